/*
 * Checks that the roster and preference strings survive a format and parse round trip, keeping
 * null, empty and empty-collection cases. It also checks the language tables of Localizer,
 * including what happens for an unknown language or key.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.Hashtable;
import java.util.Vector;

import org.junit.Test;

import bi.RosterItem;

/** The strings that Storage keeps, and the language tables. */
public class CodecTest {
	/**
	 * Builds a roster item from its four fields, any of which may be null.
	 */
	static RosterItem item(String group, String name, String status, String jid) {
		RosterItem item = new RosterItem();
		item.setGroup(group);
		item.setName(name);
		item.setStatus(status);
		item.setJid(jid);
		return item;
	}

	@Test
	public void rosterRoundTripKeepsNullAndEmptyFields() {
		Vector roster = new Vector();
		roster.addElement(item("talkbox", null, "", "bob@localhost"));
		// An item with every field null must come back with every field null, not empty.
		roster.addElement(item(null, null, null, null));
		roster.addElement(item("msn", "joe", "d", "joe%hotmail.com@msn.localhost"));
		Vector back = Serializer2.parseVector(Serializer2.formatVector(roster));
		assertEquals(3, back.size());
		for (int i = 0; i < 3; i++) {
			RosterItem a = (RosterItem) roster.elementAt(i), b = (RosterItem) back.elementAt(i);
			assertEquals(a.getGroup(), b.getGroup());
			assertEquals(a.getName(), b.getName());
			assertEquals(a.getStatus(), b.getStatus());
			assertEquals(a.getJid(), b.getJid());
		}
		// an empty roster too: as a string that Storage can keep (an empty record reads back as null)
		assertFalse(Serializer2.formatVector(new Vector()).isEmpty());
		assertEquals(0, Serializer2.parseVector(Serializer2.formatVector(new Vector())).size());
	}

	@Test
	public void preferencesRoundTripKeepsEmptyValues() {
		Hashtable prefs = new Hashtable();
		prefs.put("rr", "");
		prefs.put("pop.1.em", "alice@mail.test");
		prefs.put("acr", "1");
		// Hashtable equality compares every key and value, so the empty "rr" value must survive as
		// "" rather than be lost.
		assertEquals(prefs, Serializer2.parseTable(Serializer2.formatTable(prefs)));
		// An empty string must parse to an empty table, not fail.
		assertTrue(Serializer2.parseTable("").isEmpty());
	}

	@Test
	public void localizerFillsEachLanguageAndFallsBackToTheKey() {
		try {
			Localizer.setLanguage("DE");
			assertEquals("Beenden", Localizer.get("exit"));
			Localizer.setLanguage("CN");
			assertEquals("找朋友", Localizer.get("getfr_title"));
			// An unknown code like "XX" leaves the Chinese table active, so the Chinese string is
			// still returned.
			Localizer.setLanguage("XX");
			assertEquals("找朋友", Localizer.get("getfr_title"));
			// A key missing from the table is returned unchanged.
			assertEquals("no_such_key", Localizer.get("no_such_key"));
		} finally {
			// The language is reset to English so later tests see English even if an assertion
			// fails.
			Localizer.setLanguage("EN");
		}
	}
}
