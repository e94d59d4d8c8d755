package com.melnevia.xmmp.j2me;

import static com.melnevia.xmmp.j2me.Phone.*;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.util.Hashtable;
import java.util.Objects;
import java.util.Vector;

import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** Jobs 10 to 17 and 19: alice on the phone, her contacts played through RemoteService. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ChatIT extends Phone {
	/**
	 * Tests run in name order and build on each other's state: roster changes, logins and unread
	 * chats carry over to later tests.
	 */
	static Buddy bob, carol, dan;

	@BeforeClass
	public static void start() throws Exception {
		startGateway();
		// Contacts come back in name order: erin, dan, bob.
		Buddy[] contacts = aliceAndContacts("erin", "dan", "bob");
		// erin logs off at once, so alice's list always has one offline contact.
		contacts[0].logOff();
		dan = contacts[1];
		bob = contacts[2];
		// carol is registered but isn't a contact yet; job11 adds her.
		carol = new Buddy("carol");
		startMidlet();
		login("alice", "pw-alice");
	}

	static Object phone(String field) throws Exception {
		return state("com.melnevia.xmmp.j2me.Melnevia", field);
	}

	static Object field(Object rosterItem, String name) throws Exception {
		// The jid and status fields are declared on the superclass of the roster item's class, so
		// they are read there.
		Field f = rosterItem.getClass().getSuperclass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(rosterItem);
	}

	/** Waits until the buddy list shows the contact with that presence ("y" online, "d" busy, null offline).
	 * (MicroEmulator drops the images of an implicit List: the icon is read from the roster item it is drawn from.) */
	static void shows(String contact, String presence) throws Exception {
		// Returning null keeps waitFor polling; the contact must be on screen and its item must
		// have the expected status.
		waitFor(() -> {
			if (!entries().contains(contact))
				return null;
			for (Object item : (Vector<?>) phone("rosterItems")) {
				if (field(item, "jid").equals(contact + "@localhost") && Objects.equals(presence, field(item, "status")))
					return true;
			}
			return null;
		});
	}

	/**
	 * Compares regardless of order; entries() returns a new list, so sorting leaves the screen
	 * alone.
	 */
	static java.util.List<String> sorted() {
		java.util.List<String> l = entries();
		java.util.Collections.sort(l);
		return l;
	}

	@Test
	public void job10_groupsOpenToTheirBuddyListsOnlineFirst() throws Exception {
		screen("Talkbox [alice]");
		select("SMS");
		press("Open");
		screen("SMS Message");
		press("Back");
		screen("Talkbox [alice]");
		select("EMAIL");
		press("Open");
		screen("Getamail");
		press("Back");
		openTalkbox();
		// Online contacts come first, so the offline erin is last.
		assertEquals(asList("bob", "dan", "erin"), sorted());
		assertEquals("erin", entries().get(2));
		shows("bob", "y");
		shows("erin", null);
	}

	@Test
	public void job11_addContact() throws Exception {
		press("Add");
		screen("Add buddy from localhost");
		// An empty name, alice herself and the existing bob all leave the roster unchanged.
		type("Username", "");
		press("OK");
		screen("Contacts [TALKBOX]");
		press("Add");
		screen("Add buddy from localhost");
		type("Username", "alice");
		press("OK");
		screen("Contacts [TALKBOX]");
		assertEquals(asList("bob", "dan", "erin"), sorted());
		press("Add");
		screen("Add buddy from localhost");
		type("Username", "bob");
		press("OK");
		screen("Contacts [TALKBOX]");
		assertEquals(asList("bob", "dan", "erin"), sorted());

		press("Add");
		screen("Add buddy from localhost");
		type("Username", "carol");
		press("OK");
		shows("carol", null);
		// carol takes alice's subscription request, then accepts it (type 1), which makes her show
		// online.
		carol.packet("subscribe", "alice@localhost");
		carol.gw.sendPresence(carol.session, "alice@localhost", 1, -1, "");
		shows("carol", "y");
	}

	@Test
	public void job12_removeContactAfterConfirmation() throws Exception {
		openTalkbox();    // afresh: carol's presence redraws the list, and its selection with it
		select("carol");
		press("Remove");
		assertTrue(describe(screen("Remove user?")).contains("remove carol@localhost from"));
		press("Yes");
		waitFor(() -> sorted().equals(asList("bob", "dan", "erin")) ? true : null);
		// Takes the unsubscribe the removal sent, so it doesn't turn up in carol's later fetches.
		carol.packet("unsubscribe", "alice@localhost");
	}

	@Test
	public void job13_chatHistoryClearAndIncomingMessages() throws Exception {
		// erin is offline: Chat stays on the contact list and opens no chat.
		select("erin");
		press("Chat");
		screen("Contacts [TALKBOX]");
		select("bob");
		press("Chat");
		screen("Message to: bob");
		type(">New Message ", "hello bob");
		press("Send");
		// The message reaches bob's session at the gateway with the typed body.
		assertEquals("hello bob", bob.packet("message", "alice@localhost").getBody());
		Form chat = (Form) screen("bob - Chat");
		assertTrue(((StringItem) chat.get(0)).getText().endsWith("<alice> hello bob\n"));
		press("Clear");
		waitFor(() -> ((StringItem) ((Form) screen("bob - Chat")).get(0)).getText().isEmpty() ? true : null);

		bob.gw.sendChatMessage(bob.session, "alice@localhost", "hi alice");
		waitFor(() -> ((StringItem) ((Form) screen("bob - Chat")).get(0)).getText().contains("<bob> hi alice") ? true : null);
		// dan writes while bob's chat is open: his message shows in the screen text and is kept as
		// unread under dan.
		dan.gw.sendChatMessage(dan.session, "alice@localhost", "psst");
		screen("<dan> psst");
		press("Back");
		screen("Contacts [TALKBOX]");
		assertTrue(((Hashtable<?, ?>) phone("unreadChats")).containsKey("dan"));
		select("bob");
		press("Messages");
		assertTrue(((StringItem) ((Form) screen("bob - Chat")).get(0)).getText().contains("<bob> hi alice"));
		press("Back");
		screen("Contacts [TALKBOX]");
	}

	@Test
	public void job14_presenceOfContactsAndNewContacts() throws Exception {
		openTalkbox();
		// Type 2 sets bob's own status; mode 1 (busy) shows as "d", then mode 0 makes him online
		// again.
		bob.gw.sendPresence(bob.session, "", 2, 1, "");
		shows("bob", "d");
		bob.gw.sendPresence(bob.session, "", 2, 0, "");
		dan.logOff();
		shows("dan", null);

		Buddy frank = new Buddy("frank");
		// frank accepts alice without her asking, and the roster grows to bob, dan, erin and
		// frank.
		frank.gw.sendPresence(frank.session, "alice@localhost", 1, -1, "");
		waitFor(() -> ((Vector<?>) phone("rosterItems")).size() == 4 ? true : null);
		openTalkbox();
		shows("frank", "y");
	}

	@Test
	public void job14_restartedPhoneShowsThePresenceOfNow() throws Exception {
		// while alice is logged off, bob goes offline and dan comes online
		restart();
		// This logoff happens while the MIDlet is down, so only the login's fresh roster can show
		// bob offline.
		bob.logOff();
		// dan logs back in with n_1 and without registering.
		dan.session = dan.gw.login("dan", "pw-dan", "", null, "n_1", false);
		press("Login");
		loggedIn("alice");
		openTalkbox();
		shows("bob", null);
		shows("dan", "y");
		select("dan");
		press("Chat");
		screen("Message to: dan");
		type(">New Message ", "back again");
		press("Send");
		assertEquals("back again", dan.packet("message", "alice@localhost").getBody());
		screen("dan - Chat");
		press("Back");
		screen("Contacts [TALKBOX]");
		// bob comes back online for the later tests, which need his session to receive alice's
		// presence.
		bob.session = bob.gw.login("bob", "pw-bob", "", null, "n_1", false);
	}

	@Test
	public void job15_subscriptionAcceptRejectAndUnsubscription() throws Exception {
		Buddy gina = new Buddy("gina");
		// Type 3 asks alice to subscribe in group "friends", which opens the New Contact prompt.
		gina.gw.sendPresence(gina.session, "alice@localhost", 3, -1, "friends");
		assertTrue(describe(screen("New Contact")).contains("gina@localhost wishes to add you"));
		press("Accept");
		shows("gina", "y");
		// Accepting sends gina alice's presence "y"; gina's subscribe packet is then taken so it
		// doesn't linger.
		assertEquals("y", gina.packet("presence", "alice@localhost").getBody());
		gina.packet("subscribe", "alice@localhost");

		Buddy harry = new Buddy("harry");
		harry.gw.sendPresence(harry.session, "alice@localhost", 3, -1, "friends");
		screen("New Contact");
		press("Reject");
		// Rejecting sends harry an unsubscribe.
		harry.packet("unsubscribe", "alice@localhost");
		screen("Talkbox [alice]");

		// gina removes alice (type 4); alice's roster drops back to four.
		gina.gw.sendPresence(gina.session, "alice@localhost", 4, -1, "");
		waitFor(() -> ((Vector<?>) phone("rosterItems")).size() == 4 ? true : null);
		openTalkbox();
		assertFalse(entries().contains("gina"));
	}

	@Test
	public void job16_onlineStatusIsSentToTheGateway() throws Exception {
		press("Online Status");
		screen("Visibility");
		choose("Mode", "Do not disturb");
		press("OK");
		screen("Talkbox [alice]");
		// bob.packet takes one presence from alice per probe, so earlier presences are used up
		// until the "d" arrives.
		waitFor(() -> "d".equals(bob.packet("presence", "alice@localhost").getBody()) ? true : null);
	}

	@Test
	public void job17_imTransportAccountsConnectAndDisconnect() throws Exception {
		press("IM services");
		screen("Import buddies");
		// Without a password nothing connects, and no MSN group appears.
		type("User name", "alice@hotmail.example");
		press("OK");
		screen("Talkbox [alice]");
		assertFalse(entries().contains("MSN"));
		press("IM services");
		screen("Import buddies");
		type("User name", "alice@hotmail.example");
		type("Password", "msn-secret");
		choose("Service", "msn");
		press("OK");
		waitFor(() -> entries().contains("MSN") ? true : null);
		select("MSN");
		press("Open");
		screen("Contacts [MSN]");
		press("Back");
		screen("Talkbox [alice]");
		select("MSN");
		press("Disconnect");
		// Disconnect returns to a screen with the same title, so wait for a new one.
		next("Talkbox [alice]");
		select("MSN");
		// Disconnecting a second time gives an alert instead.
		press("Disconnect");
		assertTrue(describe(screen("Alert")).contains("Not connected to msn"));
	}

	@Test
	public void job19_soundOnOrOff() throws Exception {
		restartLoggedIn();
		press("Sound");
		screen("Sound");
		choose("Modus", "Off");
		press("OK");
		screen("Talkbox [alice]");
		assertEquals(false, phone("soundOn"));
	}
}
