import java.util.Vector;

// A head of the table of contents, with its HelpTOCItems in order.
public class HelpTOCHead extends HelpTOCItem {

    Vector items = new Vector();

    public HelpTOCHead(String str, HelpTopic dest) {
        super(str, dest);
    }

    public void addElement(HelpTOCItem item) {
        items.addElement(item);
    }
}
