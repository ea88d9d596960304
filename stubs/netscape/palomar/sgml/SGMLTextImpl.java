// Stand-in for the netscape.palomar SGML library: a run of text of a parsed page.
package netscape.palomar.sgml;

public class SGMLTextImpl implements SGMLText {

    private String text;

    public SGMLTextImpl(String text) {
        this.text = text;
    }

    public String getUnicode() {
        return text;
    }
}
