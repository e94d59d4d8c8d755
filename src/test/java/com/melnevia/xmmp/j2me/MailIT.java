/*
 * Checks mail through the MIDlet: adding a POP3 account, listing and reading, reply, forward and
 * write in one test, then mail to a contact after a restart. Setup gives bob an address and sends
 * alice three mails; the mail helper reads any box back through bob's RemoteService, and the tests
 * run in name order since job21 counts on job05's reply.
 */
package com.melnevia.xmmp.j2me;

import static com.melnevia.xmmp.j2me.Phone.*;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import java.util.Vector;

import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import bi.Msg;

/** Jobs 5 and 21. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MailIT extends Phone {
	static Buddy bob;
	/**
	 * 29 characters of text and 300 dots, 329 in all, long enough to show the body cut.
	 */
	static final String LONG = "Shall we have lunch at noon? " + new String(new char[300]).replace('\0', '.');

	@BeforeClass
	public static void start() throws Exception {
		startGateway();
		bob = aliceAndContacts("bob")[0];
		bob.gw.setMailAddress("bob", "bob@mail.test");
		for (String subject : asList("Lunch", "Dinner", "Breakfast"))
			bob.gw.sendMail("!bob@mail.test", "alice@mail.test", subject, LONG);
		startMidlet();
		login("alice", "pw-alice");
	}

	/** The mail at index of a box, read as its POP3 account, waited for. */
	static Msg mail(String user, int index) throws Exception {
		// Polls until the box holds more than index mails; size 1000 fetches LONG whole.
		return waitFor(() -> {
			Vector<?> box = bob.gw.fetchMail(user, "pop-" + user, "mail.test", 0, 10, 1000);
			return box.size() > index ? (Msg) box.get(index) : null;
		});
	}

	@Test
	public void job05_mailAccountsFetchReadReplyForwardAndWrite() throws Exception {
		press("Back");
		screen("ContactListForm");
		press("Email");
		screen("Getamail");
		assertEquals(asList("Add email account"), entries());
		press("Add account");
		screen("Pop3 settings");
		type("Email address", "alice@mail.test");
		type("User name", "alice");
		type("Password", "pop-alice");
		type("Pop3 server", "localhost");
		press("OK");
		// Server localhost keeps the form open; mail.test is accepted.
		screen("Pop3 settings");
		type("Pop3 server", "mail.test");
		press("OK");
		screen("List 'Getamail'");
		assertEquals(asList("alice@mail.test"), entries());

		press("Settings");
		screen("Email settings");
		type("Max messages", "2");
		type("Max size (bytes)", "100");
		press("Save");
		screen("Getamail");
		press("Get mail");
		screen("List 'alice@mail.test'");
		// Max messages 2 lists only the first two of the three mails.
		assertEquals(asList("bob@mail.test Lunch", "bob@mail.test Dinner"), entries());
		press("Open");
		Form mail = (Form) screen("Form 'bob@mail.test'");
		// Item 3 of the mail form holds the body, cut to LONG's first 200 characters.
		assertEquals(LONG.substring(0, 200), ((StringItem) mail.get(3)).getText());

		press("Reply");
		screen("Reply to");
		assertEquals("bob@mail.test", ((javax.microedition.lcdui.TextField) item("To")).getString());
		type("Body", "Yes!");
		press("Send");
		screen("List 'alice@mail.test'");
		Msg reply = mail("bob", 0);
		assertEquals("re: Lunch", reply.getSubject());
		// The reply quotes the shown, cut body under a separator line.
		assertEquals("Yes!\n--- original message body ---\n\n" + LONG.substring(0, 200), reply.getBody());

		press("Open");
		screen("Form 'bob@mail.test'");
		press("Forward");
		screen("Forward to");
		type("To", "carol@mail.test");
		press("Send");
		screen("List 'alice@mail.test'");
		assertEquals("fwd: Lunch", mail("carol", 0).getSubject());

		press("Back");
		screen("Getamail");
		press("Write");
		screen("New email");
		type("to", "carol@mail.test");
		type("Subject", "Hi");
		type("Message", "Hello Carol");
		press("Send");
		screen("Getamail");
		// This is carol's second mail, after the forward at index 0.
		Msg written = mail("carol", 1);
		assertEquals("alice@mail.test", written.getFrom());
		assertEquals("Hello Carol", written.getBody());
	}

	@Test
	public void job21_mailToAContactGoesToTheirAddress() throws Exception {
		restartLoggedIn();
		openTalkbox();
		select("bob");
		press("Send Email");
		screen("Email to: bob@localhost");
		type("Subject", "Notes");
		type("Message", "See you");
		press("Send");
		screen("Contacts [TALKBOX]");
		// Index 1, because job05's reply is bob's first mail.
		Msg mail = mail("bob", 1);
		// The sender is the address of the account added in job05.
		assertEquals("alice@mail.test", mail.getFrom());
		assertEquals("See you", mail.getBody());
	}
}
