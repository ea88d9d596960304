/*
 * Holds a help project's page folder, as a file: URI ending in a slash, and its component name.
 * main uses HelpTopicPage.fetchInfo to scan each named page into one shared HelpIndex and
 * HelpContents. It then prints the contents heads with their items indented, and the index entries
 * in collation order.
 */
import java.io.File;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;

// A help project: the folder that holds its pages and the component its topics belong to.
public class HelpProject {

    String directory;
    String component;

    public HelpProject(String dir, String comp) {
        // File.toURI resolves a relative path against the working directory, and it ends the URI
        // in a slash only if the directory exists at that moment.
        directory = new File(dir).toURI().toString();
        // HelpTopicPage appends the page's file name to it.
        if (!directory.endsWith("/")) {
            directory += "/";
        }
        component = comp;
    }

    public String getDirectory() {
        return directory;
    }

    public String getComponent() {
        return component;
    }

    // Scans the pages given, then prints the contents and the sorted index.
    public static void main(String args[]) throws Exception {
        if (args.length < 3) {
            System.out.println("Usage: java HelpProject <directory> <component> <page>...");
            return;
        }
        HelpProject project = new HelpProject(args[0], args[1]);
        HelpIndex index = new HelpIndex();
        HelpContents contents = new HelpContents();
        for (int i = 2; i < args.length; i++) {
            // The index and contents are shared, so the entries of all pages add up, while the two
            // Hashtables are new for each page.
            new HelpTopicPage(project, args[i]).fetchInfo(index, contents, new Hashtable(), new Hashtable());
        }

        System.out.println("== Contents");
        for (Enumeration e = contents.elements(); e.hasMoreElements(); ) {
            HelpTOCHead head = (HelpTOCHead) e.nextElement();
            System.out.println(head);
            for (Enumeration f = head.items.elements(); f.hasMoreElements(); ) {
                System.out.println("    " + f.nextElement());
            }
        }

        System.out.println("== Index");
        // Hashtable keys come out in no set order, so they are copied into an array to be sorted.
        String entries[] = new String[index.size()];
        int n = 0;
        for (Enumeration e = index.keys(); e.hasMoreElements(); ) {
            entries[n++] = (String) e.nextElement();
        }
        new TextSort(Locale.getDefault()).sort(entries);
        for (int i = 0; i < entries.length; i++) {
            HelpTopic topic = (HelpTopic) index.get(entries[i]);
            System.out.println(entries[i] + "  (" + topic + ")  " + topic.label);
        }
    }
}
