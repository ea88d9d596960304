// Stand-in for the netscape.palomar SGML library: a run of text of a parsed page.
package netscape.palomar.sgml;

public interface SGMLText extends SGMLElement {
}
