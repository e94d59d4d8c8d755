package com.melnevia.xmmp.j2me;

import static com.melnevia.xmmp.j2me.Phone.*;
import static org.junit.Assert.*;

import static java.util.Arrays.asList;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import unnamed.RemoteService;
import unnamed.ServerConnector;

/** Jobs 2, 6, 7, 9, 24 and 23, in that order, as one user's sessions. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class LoginIT extends Phone {
	static Buddy bob;

	@BeforeClass
	public static void start() throws Exception {
		startGateway();
		Buddy[] contacts = aliceAndContacts("bob", "carol");
		bob = contacts[0];
		// carol is logged off at once, so she stays listed but offline.
		contacts[1].logOff();
		// and a contact in each of two groups of her own
		RemoteService gw = ServerConnector.connect("localhost", port);
		int session = gw.login("alice", "pw-alice", "", null, "n_1", false);
		// Type 3 puts erin and frank in alice's own groups, work and family.
		gw.sendPresence(session, new Buddy("erin").name + "@localhost", 3, -1, "work");
		gw.sendPresence(session, new Buddy("frank").name + "@localhost", 3, -1, "family");
		gw.logOff(session);
		startMidlet();
	}

	@Test
	public void job02_loginChecksItsFieldsThenOpensSessionRosterAndPoller() throws Exception {
		screen("ContactListForm");
		press("Login");
		screen("Form 'Login'");
		type("Username", "alice");
		press("OK");
		// Both steps are titled Login, so next waits for a form other than the one OK was pressed
		// on.
		next("Form 'Login'");
		type("Password", "pw-alice");
		press("OK");
		screen("Talkbox [alice]");
		assertEquals(asList("TALKBOX", "FAMILY", "WORK", "SMS", "EMAIL"), entries());
		select("WORK");
		press("Open");
		screen("Contacts [WORK]");
		assertEquals(asList("erin"), entries());
		press("Back");
		openTalkbox();
		assertEquals(asList("bob", "carol"), entries());

		// The poller brings bob's message, which opens a chat screen whose first item holds the
		// line.
		bob.gw.sendChatMessage(bob.session, "alice@localhost", "are you there?");
		assertTrue(((javax.microedition.lcdui.StringItem) ((javax.microedition.lcdui.Form) screen("bob - Chat")).get(0)).getText()
				.contains("<bob> are you there?"));
	}

	@Test
	public void job02_remoteGatewayIsLocatedAtLoginOnceItsAddressAnswers() throws Exception {
		int free;
		// Opens and closes a socket to learn a free port with nothing listening.
		try (ServerSocket s = new ServerSocket(0)) {
			free = s.getLocalPort();
		}
		// Turns on remote lookup and points the JAD's locate address at that port.
		jad("remote: false", "remote: true");
		jad(port + "/locate", free + "/locate");
		try {
			restart();
			press("Login");
			assertTrue(describe(screen("Alert")).contains("Unable to resolve gateway host"));
			dismiss();
			screen("ContactListForm");
			try (ServerSocket locator = new ServerSocket(free, 1, InetAddress.getLoopbackAddress())) {
				press("Login");
				try (Socket c = locator.accept()) {
					BufferedReader in = new BufferedReader(new InputStreamReader(c.getInputStream()));
					// Reads the HTTP request headers up to the blank line before answering.
					while (!in.readLine().isEmpty())
						;
					c.getOutputStream().write(("HTTP/1.0 200 OK\r\n\r\nlocalhost " + port + "\r\n").getBytes());
				}
			}
			screen("Talkbox [alice]");
		} finally {
			jad(free + "/locate", port + "/locate");
			jad("remote: true", "remote: false");
		}
	}

	@Test
	public void job02_storedUserLogsInWithoutTheFormWithTheStoredRoster() throws Exception {
		// meanwhile the gateway drops carol: the roster comes from the phone's storage
		RemoteService gw = ServerConnector.connect("localhost", port);
		int session = gw.login("alice", "pw-alice", "", null, "n_1", false);
		gw.sendPresence(session, "carol@localhost", 4, -1, "");
		gw.logOff(session);
		restartLoggedIn();
		openTalkbox();
		// carol is still listed after her removal, so the roster came from the phone's storage.
		assertEquals(asList("bob", "carol"), entries());
	}

	@Test
	public void job06_changedPasswordIsTheOneTheNextLoginUses() throws Exception {
		restart();
		press("Change password");
		screen("Form 'Password'");
		type("Password", "not-her-password");
		press("OK");
		screen("ContactListForm");
		press("Login");
		// The stored login now sends the changed password, which the gateway refuses.
		assertTrue(describe(screen("Alert")).contains("Invalid username or password"));
	}

	@Test
	public void job07_updateCheckComparesTheVersionOfTheServedJad() throws Exception {
		restart();
		press("Update check");
		assertTrue(describe(screen("Alert")).contains("No updates available"));
		dismiss();
		screen("ContactListForm");
		// A higher version in the served JAD makes the check report an update.
		jad("MIDlet-Version: 1.0.0", "MIDlet-Version: 1.0.1");
		try {
			press("Update check");
			assertTrue(describe(screen("Alert")).contains("A new version"));
		} finally {
			jad("MIDlet-Version: 1.0.1", "MIDlet-Version: 1.0.0");
		}
	}

	@Test
	public void job09_exitLogsOffAtTheGateway() throws Exception {
		restart();
		// Drops bob's queued packets so only presence from this login is matched.
		bob.waiting.clear();
		bob.gw.fetchPackets(bob.session, false);
		press("Login");
		screen("Talkbox [alice]");
		// A presence with a body means online, and Exit sends one with a null body.
		assertEquals("y", bob.packet("presence", "alice@localhost").getBody());
		press("Back");
		screen("ContactListForm");
		press("Exit");
		assertNull(bob.packet("presence", "alice@localhost").getBody());
	}

	@Test
	public void job23_failingPollShowsTheNetworkError() throws Exception {
		restartLoggedIn();
		stopGateway();
		screen("Network Error");
	}
}
