// Stand-in for the netscape.palomar SGML library: one attribute of an element.
package netscape.palomar.sgml;

public class SGMLAttribute {

    private String value;

    public SGMLAttribute(String value) {
        this.value = value;
    }

    public String getUnicode() {
        return value;
    }
}
