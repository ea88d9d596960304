// Stand-in for the netscape.palomar SGML library: any node of a parsed page.
package netscape.palomar.sgml;

public interface SGMLElement {
}
