// Stand-in for the netscape.palomar HTML parser: builds the page's tree from the callbacks of
// the JDK's own HTML parser.
package netscape.palomar.htmllite;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Stack;
import javax.swing.text.MutableAttributeSet;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLEditorKit;
import javax.swing.text.html.parser.ParserDelegator;

import netscape.palomar.sgml.SGMLAttribute;
import netscape.palomar.sgml.SGMLTag;
import netscape.palomar.sgml.SGMLTagImpl;
import netscape.palomar.sgml.SGMLTextImpl;

public class LiteParser extends HTMLEditorKit.ParserCallback {

    // Tags not yet closed, the innermost on top.
    private Stack open;

    public static LiteParser getParser() {
        return new LiteParser();
    }

    // Returns a root tag with no type that holds the whole page.
    public SGMLTag parseStream(InputStream in) throws IOException {
        SGMLTagImpl top = new SGMLTagImpl("", new Hashtable());
        open = new Stack();
        open.push(top);
        new ParserDelegator().parse(new InputStreamReader(in, "UTF-8"), this, true);
        return top;
    }

    private SGMLTagImpl add(HTML.Tag t, MutableAttributeSet a) {
        Hashtable attributes = new Hashtable();
        for (Enumeration e = a.getAttributeNames(); e.hasMoreElements(); ) {
            Object name = e.nextElement();
            attributes.put(name.toString().toUpperCase(), new SGMLAttribute(a.getAttribute(name).toString()));
        }
        SGMLTagImpl tag = new SGMLTagImpl(t.toString(), attributes);
        ((SGMLTagImpl) open.peek()).children.addElement(tag);
        return tag;
    }

    public void handleStartTag(HTML.Tag t, MutableAttributeSet a, int pos) {
        open.push(add(t, a));
    }

    public void handleSimpleTag(HTML.Tag t, MutableAttributeSet a, int pos) {
        add(t, a);
    }

    public void handleEndTag(HTML.Tag t, int pos) {
        if (open.size() > 1) {
            open.pop();
        }
    }

    public void handleText(char[] data, int pos) {
        ((SGMLTagImpl) open.peek()).children.addElement(new SGMLTextImpl(new String(data)));
    }
}
