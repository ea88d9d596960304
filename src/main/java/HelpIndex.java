import java.util.Hashtable;

// The help index: each entry string maps to its HelpTopic.
public class HelpIndex extends Hashtable {
}
