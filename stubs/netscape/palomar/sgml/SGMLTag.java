// Stand-in for the netscape.palomar SGML library: an element of a parsed page.
package netscape.palomar.sgml;

public interface SGMLTag extends SGMLElement {
}
