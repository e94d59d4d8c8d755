package unnamed;

import java.util.Hashtable;
import java.util.Vector;

import bi.RosterItem;

// Turns the preferences and the roster into the strings that Storage keeps, and back
public final class Serializer2 {
	// Roster field separator, item separator, and the marks put before a null or a set field
	private static char fSep = '\t';
	private static char iSep = '\n';
	private static char nullMark = '-';
	private static char valueMark = '+';

	public static String formatTable(Hashtable t) {
		return new String(HashtableCodec.encode(t));
	}

	public static Hashtable parseTable(String s) {
		return HashtableCodec.decode(s.getBytes());
	}

	// One line per roster item: group, name, status and jid, each one marked null or set. An empty roster is
	// one empty line, as Storage can't keep an empty string (an empty record reads back as null)
	public static String formatVector(Vector v) {
		StringBuffer buf = new StringBuffer();
		for (int i = 0; i < v.size(); i++) {
			RosterItem item = (RosterItem) v.elementAt(i);
			String[] fields = { item.getGroup(), item.getName(), item.getStatus(), item.getJid() };
			for (int j = 0; j < fields.length; j++) {
				if (fields[j] == null) {
					buf.append(nullMark);
				} else {
					buf.append(valueMark).append(fields[j]);
				}
				// Fields end with fSep, the last one with iSep. Example: group "talkbox", name
				// null, status "y", jid "bob@localhost" gives "+talkbox\t-\t+y\t+bob@localhost\n".
				buf.append(j < fields.length - 1 ? fSep : iSep);
			}
		}
		// An empty roster is stored as "\n", which parseVector reads back as an empty Vector.
		return v.size() == 0 ? String.valueOf(iSep) : buf.toString();
	}

	public static Vector parseVector(String s) {
		Vector v = new Vector();
		String[] fields = new String[4];
		int start = 0;
		// The loop stops at the end of s or at a line that starts with iSep, so "\n" gives no
		// items; j cycles through 0 to 3, one step per field.
		for (int j = 0; start < s.length() && s.charAt(start) != iSep; j = (j + 1) % fields.length) {
			int end = s.indexOf(j < fields.length - 1 ? fSep : iSep, start);
			// The mark character is dropped: "-" gives null, and "+" followed directly by a
			// separator gives "".
			fields[j] = s.charAt(start) == nullMark ? null : s.substring(start + 1, end);
			start = end + 1;
			// The fields array is reused, but all four entries are set again before each item is
			// built.
			if (j == fields.length - 1) {
				RosterItem item = new RosterItem();
				item.setGroup(fields[0]);
				item.setName(fields[1]);
				item.setStatus(fields[2]);
				item.setJid(fields[3]);
				v.addElement(item);
			}
		}
		return v;
	}
}
