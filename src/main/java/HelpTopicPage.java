/*
 * Scans one HTML page of a help project and feeds the links and headings it finds into a help
 * index and a table of contents. fetchInfo opens the page's URL, parses the stream with LiteParser
 * and walks the resulting tree in order. Each A tag becomes a HelpTopic whose INDEXSTRING entries
 * go into the index, and each H1 becomes a HelpTOCHead appended to the contents. Each H2 adds
 * items to the head built by the most recent H1, so the order of tags in the page decides the
 * nesting. An error while handling one tag is printed and the scan moves on to the next element.
 */
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Hashtable;

import netscape.palomar.htmllite.LiteParser;
import netscape.palomar.sgml.SGMLAttribute;
import netscape.palomar.sgml.SGMLElement;
import netscape.palomar.sgml.SGMLTag;
import netscape.palomar.sgml.SGMLTagImpl;
import netscape.palomar.sgml.SGMLText;
import netscape.palomar.sgml.SGMLTextImpl;
import netscape.palomar.util.CascadedException;
import netscape.palomar.util.TreeEnumeration;

// The HelpTopicPage class represents an individual
// HTML page of a help project.
public class HelpTopicPage {

        /**
         * Built by the constructor as the project's directory string followed directly by the file
         * name, with no separator added; for example "help/" and "intro.htm" give
         * "help/intro.htm".
         */
        URL page;
        /**
         * Supplies the component passed to every HelpTopic this page creates.
         */
        HelpProject project;
        /**
         * The file name as given to the constructor, recorded in each HelpTopic built from this
         * page.
         */
        String pageFilename;

        /**
         * Throws MalformedURLException when the joined string is not a valid URL, in which case no
         * object is created.
         */
        public HelpTopicPage(HelpProject proj, String infile) throws MalformedURLException {

                page = new URL(proj.getDirectory() + infile);
                project = proj;
                pageFilename = infile;
        }

        /**
         * indexf receives index entries and cntsf receives one head per H1; both must be non-null
         * when the page contains tags that use them.
         */
        public void fetchInfo(HelpIndex indexf, HelpContents cntsf, Hashtable t, Hashtable h) {

    		// Placeholder head that H2 items attach to if they appear before any H1; it is never
    		// added to cntsf.
    		HelpTOCHead Head = new HelpTOCHead(" - no title - ", null);	
    		InputStream in = null;

                try {
					URLConnection connection;

                        System.out.println("== Scanning page: " + page);

						connection = page.openConnection();

                        in = connection.getInputStream();

                        // Returning here still runs the finally block below.
                        if (in == null) {
                                System.out.println("Stream is null");
                                return;
                        }
                        // Parses the entire stream into a tree before any tag is handled; a null
                        // root ends the scan with nothing added.
                        SGMLTag top = LiteParser.getParser().parseStream(in);
                        if (top == null) {
                                System.out.println("SGMLTag is null");
                                return;
                        }

                        SGMLTagImpl elemT;

						TreeEnumeration e2 = new TreeEnumeration(top);
						if (e2 == null) {
							System.out.println("Tree Enumeration is null");
							return;
						}


                        while (e2.hasMoreElements()) {
                                SGMLElement obj = (SGMLElement) e2.nextElement();
                                if (obj instanceof SGMLTag) {
                                        // The cast sits outside the per-tag try, so a tag object
                                        // of another SGMLTag class would end the whole scan
                                        // through the outer catch.
                                        elemT = (SGMLTagImpl) obj;
                                        try {
                                                // The tag type is compared case-sensitively with
                                                // upper-case names, so a tag reported in lower case
                                                // would match none of the three checks.
                                                if ("A".equals(elemT.getTagType())) {
                                                      // Passing null as the TOC string means the topic
                                                      // keeps a null TOC string whatever TOCSTRING
                                                      // attribute the tag has.
                                                      processTagA(elemT, indexf, null);
                                                }
											if ("H1".equals(elemT.getTagType())) {
                                                      // From here on, H2 items attach to this head instead
                                                      // of the previous one.
                                                      Head = createTOCHead(elemT);
													  cntsf.addElement(Head);
                                            	}
											if ("H2".equals(elemT.getTagType())) {
                                                      createTOCSubhead(elemT, Head);
                                            }
                                        } catch (Exception ee) {
    	                                        CascadedException.printException(ee, "Scanning the page");
                                        }

                                }
                        }
                } catch (Exception e) {
	                CascadedException.printException(e, "HelpTopicPage.fetchInfo");
                } finally {
                        // Closes the page's stream on every path, the early returns too.
                        try {
                                if (in != null) in.close();
                        } catch (Exception e) {
                                CascadedException.printException(e, "HelpTopicPage.fetchInfo");
                        }
                }
        }

		/**
		 * Builds a HelpTopic from an A tag and, if list is non-null, indexes it under each
		 * INDEXSTRING entry. Returns null only if an exception occurs before the topic is
		 * constructed.
		 */
		private HelpTopic processTagA(SGMLTagImpl tag, HelpIndex list, String TOCstring) {

				String label = "";
				String iString = "";

				HelpTopic target = null;

                                try {

                                TreeEnumeration e1 = new TreeEnumeration(tag);
								
								if (e1 == null) {
									System.out.println("A<> Tree Enumeration is null");
									return (null);
								}
								while (e1.hasMoreElements()) {
                                                SGMLElement obj2 = (SGMLElement) e1.nextElement();
                                                if (obj2 instanceof SGMLText) {
                                                        // Each text node overwrites label, so the topic gets
                                                        // the text of the last text node under the tag.
                                                        label = ((SGMLTextImpl) obj2).getUnicode();
                                                        // strip off NL
                                                        while (true) {
                                                                // Replaces every newline with a space; for example
                                                                // "Getting\nStarted" becomes "Getting Started".
                                                                int idx = label.indexOf('\n');
                                                                if (idx == -1) break;
                                                                else label = label.substring(0, idx) + " " + label.substring(idx + 1);
                                                        }

                                                }
                                }

									SGMLAttribute nameAttr = tag.getAttribute("NAME");
									if (nameAttr != null) {
										// Without a NAME attribute the topic's name stays "".
										iString = nameAttr.getUnicode();
									} 

									SGMLAttribute mytoc = tag.getAttribute("TOCSTRING");
									// TOCSTRING replaces the passed value only when both are
									// non-null.
									if (mytoc != null && TOCstring != null ) {
										TOCstring = mytoc.getUnicode();
									}

									target = new HelpTopic(project.getComponent(), pageFilename, iString, label, TOCstring);

									SGMLAttribute indexAttr = tag.getAttribute("INDEXSTRING");
									// Heading handlers pass a null list, so topics made for
									// headings are not put into the index.
									if (indexAttr != null && list != null ) {
										int index = 0;
										int offset;
										String name = indexAttr.getUnicode();

										// entries are separated by '^'
										do {
										 	// Splits on '^'; for "print^output" the first pass
										 	// takes "print" and moves index to 6, and the second
										 	// finds no '^' and takes "output". A doubled '^'
										 	// yields an empty entry, and every entry maps to the
										 	// same topic.
										 	offset = name.indexOf('^', index);
											String entry;
									     	if (offset == -1) {
											   entry = name.substring(index);
					                        } else {
											   entry = name.substring(index, offset);
                    	    			  	   index = offset + 1;
								    		}
										   list.put(entry, target);

								    	} while (offset != -1);
									}
                                } catch (Exception e2) {
                                        CascadedException.printException(e2, "HelpTopicPage.processTagA");
                                }
				return (target);
		}

		/**
		 * Returns a head for the last A found under the H1, or one with the H1's text and no
		 * topic if it holds none.
		 */
		private HelpTOCHead createTOCHead(SGMLTagImpl tag) {

				// Keeps the text of the last text node under the H1, with newlines flattened; it
				// is used only in the fallback head below.
				String label = "";
				String iString = "";

				HelpTOCHead tochead = null;
				HelpTopic dest = null;

                                try {

                                TreeEnumeration e1 = new TreeEnumeration(tag);

								if (e1 == null) {
								System.out.println("H<> Tree Enumeration is null");
								return (null);
								}

                                while (e1.hasMoreElements()) {
                                                SGMLElement obj2 = (SGMLElement) e1.nextElement();
                                                if (obj2 instanceof SGMLTag) {
														SGMLTagImpl target = (SGMLTagImpl) obj2;
                                                        if ("A".equals(target.getTagType())) {
														   dest = processTagA(target, null, iString);
		                                                   tochead = new HelpTOCHead(iString, dest);
														}
                                                }
                                                else if (obj2 instanceof SGMLText) {
                                                        label = ((SGMLTextImpl) obj2).getUnicode();

                                                        // strip off NL
                                                        while (true) {
                                                                int idx = label.indexOf('\n');
                                                                if (idx == -1) break;
                                                                else label = label.substring(0, idx) + " " + label.substring(idx + 1);
                                                        }

                                                }
                                }

                                } catch (Exception e2) {
                                        CascadedException.printException(e2, "HelpTopicPage.processTagH");
                                }
				// Fallback used when the heading has no A tag or an exception occurred before one
				// was handled.
				if (tochead == null) tochead = new HelpTOCHead(label, null);
				return (tochead);
		}

		/**
		 * Appends one HelpTOCItem to Header for each A tag found under the H2, in document order,
		 * each pointing at a topic that is not indexed. Header must be non-null, which fetchInfo
		 * guarantees through its placeholder head.
		 */
		private void createTOCSubhead(SGMLTagImpl tag, HelpTOCHead Header) {

				String label = "";
				String iString = "";

				HelpTOCItem tocitem = null;
				HelpTopic dest = null;

                                try {

                                TreeEnumeration e1 = new TreeEnumeration(tag);

								if (e1 == null) {
									System.out.println("H<> Tree Enumeration is null");
									return;
								}


                                while (e1.hasMoreElements()) {
                                                SGMLElement obj2 = (SGMLElement) e1.nextElement();
                                                if (obj2 instanceof SGMLTag) {
													SGMLTagImpl target = (SGMLTagImpl) obj2;
                                                        if ("A".equals(target.getTagType())) {
															dest = processTagA(target, null, iString);
															tocitem = new HelpTOCItem(iString, dest);

	                                                        if (tocitem != null)
												          Header.addElement(tocitem);

														}
                                                        else if (obj2 instanceof SGMLText) {
                                                                label = ((SGMLTextImpl) obj2).getUnicode();

                                                                // strip off NL
                                                                while (true) {
                                                                        int idx = label.indexOf('\n');
                                                                        if (idx == -1) break;
                                                                        else label = label.substring(0, idx) + " " + label.substring(idx + 1);
                                                                }

                                                        }
                                                }
                                }

                                } catch (Exception e2) {
                                        // Items added before an exception stay in Header; the
                                        // remaining A tags of this H2 are skipped.
                                        CascadedException.printException(e2, "HelpTopicPage.processTagH");
                                }
		}

}
