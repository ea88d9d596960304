/*
 * Writes one HTML page into a temporary folder and scans it through HelpTopicPage. It then checks
 * the index, the contents, TextSort's order and what HelpProject.main prints.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintStream;
import java.util.Hashtable;
import java.util.Locale;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class HelpProjectTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Each part of the page tests one case: an H2 before any H1, a TOCSTRING, a two-part
     * INDEXSTRING and an H1 with no anchor.
     */
    static final String PAGE = "<HTML><BODY>\n"
        + "<H2><A NAME=\"early\">Early</A></H2>\n"
        + "<H1><A NAME=\"start\" TOCSTRING=\"Getting started\">Start</A></H1>\n"
        + "<P><A NAME=\"open\" INDEXSTRING=\"open^file\">Opening a file</A></P>\n"
        + "<H2><A NAME=\"save\">Saving</A></H2>\n"
        + "<H2><A NAME=\"print\">Printing</A></H2>\n"
        + "<H1>Reference</H1>\n"
        + "<H2><A NAME=\"keys\">Keys</A></H2>\n"
        + "</BODY></HTML>\n";

    private HelpProject project() throws Exception {
        FileWriter out = new FileWriter(new File(folder.getRoot(), "page.html"));
        out.write(PAGE);
        out.close();
        return new HelpProject(folder.getRoot().getPath(), "Editor");
    }

    @Test
    public void scanningFillsTheIndex() throws Exception {
        HelpIndex index = new HelpIndex();
        new HelpTopicPage(project(), "page.html").fetchInfo(index, new HelpContents(), new Hashtable(), new Hashtable());
        // Only the P anchor adds entries: its INDEXSTRING "open^file" gives the keys "open" and
        // "file", both for the same topic, and the heading anchors add none.
        assertEquals(2, index.size());
        assertEquals("page.html#open", index.get("open").toString());
        assertEquals("page.html#open", index.get("file").toString());
    }

    @Test
    public void scanningFillsTheContents() throws Exception {
        HelpContents contents = new HelpContents();
        new HelpTopicPage(project(), "page.html").fetchInfo(new HelpIndex(), contents, new Hashtable(), new Hashtable());
        // The two H1s give two heads, and the H2 "early" before the first H1 lands in neither.
        assertEquals(2, contents.size());
        HelpTOCHead head = (HelpTOCHead) contents.elementAt(0);
        assertEquals("Getting started  (page.html#start)", head.toString());
        // Only the H2s become items, and the P anchor between the H1 and them is left out.
        assertEquals(2, head.items.size());
        assertEquals("Saving  (page.html#save)", head.items.elementAt(0).toString());
        assertEquals("Printing  (page.html#print)", head.items.elementAt(1).toString());
        // An H1 with no anchor is a head of its own text, holding the H2s after it.
        head = (HelpTOCHead) contents.elementAt(1);
        // With no topic, toString shows the string alone, with no target in brackets.
        assertEquals("Reference", head.toString());
        assertEquals("Keys  (page.html#keys)", head.items.elementAt(0).toString());
    }

    @Test
    public void textSortUsesCollation() throws Exception {
        String words[] = { "zebra", "éclair", "Apple", "dog" };
        new TextSort(Locale.ENGLISH).sort(words);
        // Code-point order would put "éclair" after "zebra", since é is above every ASCII letter,
        // but collation places it by its base letter.
        assertEquals("Apple dog éclair zebra", String.join(" ", words));
    }

    @Test
    public void mainPrintsContentsAndSortedIndex() throws Exception {
        project();
        PrintStream stdout = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // stdout is swapped for a buffer and put back in finally, so later tests print normally
        // even if main throws.
        System.setOut(new PrintStream(printed, true));
        try {
            // No missing.html is written, yet the test expects main to finish with the full
            // output, so a page that cannot be read does not stop the scan.
            HelpProject.main(new String[] { folder.getRoot().getPath(), "Editor", "missing.html", "page.html" });
        } finally {
            System.setOut(stdout);
        }
        String text = printed.toString();
        // endsWith lets anything printed before the contents pass. The index lines come sorted,
        // "file" ahead of "open", each with page#anchor and label.
        assertTrue(text, text.endsWith("== Contents\n"
            + "Getting started  (page.html#start)\n"
            + "    Saving  (page.html#save)\n"
            + "    Printing  (page.html#print)\n"
            + "Reference\n"
            + "    Keys  (page.html#keys)\n"
            + "== Index\n"
            + "file  (page.html#open)  Opening a file\n"
            + "open  (page.html#open)  Opening a file\n"));
    }
}
