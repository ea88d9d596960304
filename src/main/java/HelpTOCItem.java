// One entry of the table of contents.
public class HelpTOCItem {

    String string;
    HelpTopic topic;

    public HelpTOCItem(String str, HelpTopic dest) {
        string = str;
        topic = dest;
    }

    // Shows its own string, else its topic's TOC string, else its topic's label, then where it
    // points; one with no topic shows its string alone.
    public String toString() {
        String shown = string;
        if (topic == null) {
            return shown;
        }
        if (shown == null || shown.length() == 0) {
            shown = topic.tocString;
        }
        if (shown == null || shown.length() == 0) {
            shown = topic.label;
        }
        return shown + "  (" + topic + ")";
    }
}
