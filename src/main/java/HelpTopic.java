// One place in the help that a reader can jump to.
public class HelpTopic {

    String component;
    String page;
    String anchor;
    String label;
    String tocString;

    public HelpTopic(String comp, String pageFilename, String name, String text, String TOCstring) {
        component = comp;
        page = pageFilename;
        anchor = name;
        label = text;
        tocString = TOCstring;
    }

    // Where the topic points, as page#anchor.
    public String toString() {
        return page + "#" + anchor;
    }
}
