// Stand-in for the netscape.palomar utility library: walks a parsed tree.
package netscape.palomar.util;

import java.util.Enumeration;
import java.util.Stack;
import java.util.Vector;

import netscape.palomar.sgml.SGMLElement;
import netscape.palomar.sgml.SGMLTagImpl;

// Gives the top element and everything beneath it, in document order.
public class TreeEnumeration implements Enumeration {

    // Elements still to give, the next one on top.
    private Stack pending = new Stack();

    public TreeEnumeration(SGMLElement top) {
        pending.push(top);
    }

    public boolean hasMoreElements() {
        return !pending.isEmpty();
    }

    public Object nextElement() {
        Object next = pending.pop();
        if (next instanceof SGMLTagImpl) {
            Vector children = ((SGMLTagImpl) next).children;
            for (int i = children.size() - 1; i >= 0; i--) {
                pending.push(children.elementAt(i));
            }
        }
        return next;
    }
}
