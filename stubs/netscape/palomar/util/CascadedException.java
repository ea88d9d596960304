// Stand-in for the netscape.palomar utility library: reports an exception that a caller caught.
package netscape.palomar.util;

public class CascadedException {

    // Prints where the exception was caught and the exception; the caller goes on.
    public static void printException(Exception e, String where) {
        System.err.println(where + ": " + e);
    }
}
