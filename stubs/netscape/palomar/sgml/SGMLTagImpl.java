// Stand-in for the netscape.palomar SGML library: an element of a parsed page.
package netscape.palomar.sgml;

import java.util.Hashtable;
import java.util.Vector;

public class SGMLTagImpl implements SGMLTag {

    private String type;
    // SGMLAttribute values under upper-case names.
    private Hashtable attributes;
    // The tags and texts directly beneath this tag, in document order.
    public Vector children = new Vector();

    public SGMLTagImpl(String type, Hashtable attributes) {
        this.type = type.toUpperCase();
        this.attributes = attributes;
    }

    public String getTagType() {
        return type;
    }

    public SGMLAttribute getAttribute(String name) {
        return (SGMLAttribute) attributes.get(name.toUpperCase());
    }
}
