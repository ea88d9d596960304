import java.util.Vector;

// The table of contents: its HelpTOCHeads in page order.
public class HelpContents extends Vector {
}
