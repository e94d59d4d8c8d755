package com.melnevia.xmmp.j2me;

import static org.junit.Assert.fail;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;

import org.junit.AfterClass;
import org.microemu.MIDletBridge;
import org.microemu.app.Common;
import org.microemu.app.Headless;

import bi.XMPPPacket;
import unnamed.RemoteService;
import unnamed.ServerConnector;

/** Drives the packaged MIDlet in MicroEmulator's Headless as a user does, against the gateway stand-in in its own process;
 * the test classes extend it, and it stops the stand-in after each. */
public class Phone {
	/**
	 * Ten seconds for every waitFor.
	 */
	static final long TIMEOUT = 10000;
	static Process gateway;
	static int port;
	static File folder;
	static final List<String> console = new ArrayList<>();
	static boolean emulatorStarted;
	static Displayable pressedOn;

	/** Starts the stand-in on a free loopback port, serving a copy of the jar and a JAD that points at it. */
	static void startGateway() throws Exception {
		try (ServerSocket s = new ServerSocket(0)) {
			port = s.getLocalPort();
		}
		console.clear();
		folder = Files.createTempDirectory("melnevia").toFile();
		Files.copy(new File("target/melnevia.jar").toPath(), new File(folder, "melnevia.jar").toPath());
		Files.copy(new File("target/melnevia.jad").toPath(), new File(folder, "melnevia.jad").toPath());
		jad(":8201", ":" + port);
		jad("gatewayPort: 8201", "gatewayPort: " + port);
		jad("refreshRate: 5", "refreshRate: 1");
		gateway = new ProcessBuilder("java", "stubs/GatewayStub.java", "" + port, folder.getPath()).redirectErrorStream(true).start();
		BufferedReader out = new BufferedReader(new InputStreamReader(gateway.getInputStream()));
		Thread reader = new Thread(() -> {
			try {
				for (String line; (line = out.readLine()) != null; ) {
					synchronized (console) {
						console.add(line);
					}
				}
			} catch (Exception e) {
			}
		});
		reader.setDaemon(true);
		reader.start();
		consoleLine("Gateway stand-in on");
	}

	/** Makes alice's account, and the named users as her contacts in talkbox, left logged in; alice is logged off. */
	static Buddy[] aliceAndContacts(String... names) throws Exception {
		Buddy alice = new Buddy("alice");
		Buddy[] contacts = new Buddy[names.length];
		for (int i = 0; i < names.length; i++) {
			contacts[i] = new Buddy(names[i]);
			// Every contact goes into alice's "talkbox" group.
			alice.befriend(contacts[i], "talkbox");
		}
		alice.logOff();
		return contacts;
	}

	@AfterClass
	public static void stopGateway() throws Exception {
		gateway.destroy();
		gateway.waitFor();
	}

	/** Replaces text in the JAD that the MIDlet starts from. */
	static void jad(String text, String replacement) throws Exception {
		File f = new File(folder, "melnevia.jad");
		// Replaces every occurrence, reading and writing as UTF-8.
		Files.write(f.toPath(), new String(Files.readAllBytes(f.toPath()), "UTF-8").replace(text, replacement).getBytes("UTF-8"));
	}

	/** The last line that the stand-in printed containing text, waited for. */
	static String consoleLine(String text) throws Exception {
		return waitFor(() -> {
			synchronized (console) {
				// Searches from the newest line down.
				for (int i = console.size() - 1; i >= 0; i--)
					if (console.get(i).contains(text))
						return console.get(i);
			}
			return null;
		});
	}

	/** Starts the MIDlet from the JAD; again, in the same emulator (same record stores), through its launcher. */
	static void startMidlet() throws Exception {
		String jad = new File(folder, "melnevia.jad").getPath();
		// Headless.main starts the emulator once per JVM; later starts go through the launcher, so
		// record stores are kept.
		if (!emulatorStarted) {
			emulatorStarted = true;
			Headless.main(new String[] { "--quiet", jad });
		} else {
			Common.openMIDletUrlSafe(new File(jad).toURI().toString());
			// Waits for the launcher's list to have entries before pressing Start.
			waitFor(() -> current() instanceof javax.microedition.lcdui.List && ((javax.microedition.lcdui.List) current()).size() > 0 ? true : null);
			press("Start");
		}
		// Ready when the running MIDlet is Melnevia and it shows a screen.
		waitFor(() -> midlet().getClass().getSimpleName().equals("Melnevia") && current() != null ? true : null);
	}

	/** Ends the MIDlet as the phone does (destroyApp) and starts it again. */
	static void restart() throws Exception {
		// destroyApp(true) runs the MIDlet's own shutdown before it starts again.
		MIDletBridge.getMIDletAccess(midlet()).destroyApp(true);
		startMidlet();
	}

	static MIDlet midlet() {
		return MIDletBridge.getCurrentMIDlet();
	}

	static Displayable current() {
		MIDlet midlet = midlet();
		return midlet == null ? null : Display.getDisplay(midlet).getCurrent();
	}

	/** A field of the running MIDlet's class (loaded by the emulator's class loader), static or not. */
	static Object state(String className, String name) throws Exception {
		// The class is loaded through the MIDlet's class loader, because the test's own copy of it
		// is a different class; for a static field the midlet argument is ignored.
		Field f = midlet().getClass().getClassLoader().loadClass(className).getDeclaredField(name);
		f.setAccessible(true);
		return f.get(midlet());
	}

	interface Probe<T> {
		T get() throws Exception;
	}

	/** Polls until the probe answers non-null, within the timeout. */
	static <T> T waitFor(Probe<T> probe) throws Exception {
		// Probes every 50 ms; on timeout fail throws, naming the current screen, so the final
		// return is never reached.
		long end = System.currentTimeMillis() + TIMEOUT;
		while (System.currentTimeMillis() < end) {
			T value = probe.get();
			if (value != null)
				return value;
			Thread.sleep(50);
		}
		fail("timed out; screen: " + describe(current()));
		return null;
	}

	/** Waits for a screen whose class, title or alert text contains text. */
	static Displayable screen(String text) throws Exception {
		return waitFor(() -> {
			Displayable d = current();
			return d != null && describe(d).contains(text) ? d : null;
		});
	}

	/** Waits for a screen other than the one of the last key press, whose class, title or alert text contains text. */
	static Displayable next(String text) throws Exception {
		return waitFor(() -> {
			Displayable d = current();
			// Compared by identity with the screen of the last press; a null screen reads as
			// "none" and doesn't match.
			return d != pressedOn && describe(d).contains(text) ? d : null;
		});
	}

	/** Waits for a screen whose title contains text, closing alerts on the way. (MicroEmulator shows an alert at
	 * once but queues a plain setCurrent: a screen set just before the alert may come over it.) */
	static Displayable past(String text) throws Exception {
		return waitFor(() -> {
			// An alert that comes over the wanted screen is closed and the check repeats.
			if (current() instanceof Alert)
				dismiss();
			Displayable d = current();
			return d != null && describe(d).contains(text) ? d : null;
		});
	}

	static String describe(Displayable d) {
		if (d == null)
			return "none";
		String s = d.getClass().getSimpleName() + " '" + d.getTitle() + "'";
		if (d instanceof Alert)
			s += " " + ((Alert) d).getString();
		if (d.getTicker() != null)
			s += " ticker: " + d.getTicker().getString();
		return s;
	}

	@SuppressWarnings("unchecked")
	static Vector<Command> commands(Displayable d) throws Exception {
		// getCommands and getCommandListener aren't public lcdui methods, so they are called by
		// reflection on the emulator's Displayable.
		Method m = Displayable.class.getDeclaredMethod("getCommands");
		m.setAccessible(true);
		return (Vector<Command>) m.invoke(d);
	}

	static List<String> labels(Displayable d) throws Exception {
		List<String> l = new ArrayList<>();
		for (Command c : commands(d))
			l.add(c.getLabel());
		return l;
	}

	static void act(Command c) throws Exception {
		// Kept for next(), which waits for a screen other than this one.
		Displayable d = pressedOn = current();
		Method m = Displayable.class.getDeclaredMethod("getCommandListener");
		m.setAccessible(true);
		((CommandListener) m.invoke(d)).commandAction(c, d);
	}

	/** Presses the soft key labelled label on the current screen. */
	static void press(String label) throws Exception {
		for (Command c : commands(current())) {
			if (c.getLabel().equals(label)) {
				act(c);
				return;
			}
		}
		fail("no command " + label + " on " + describe(current()) + " " + labels(current()));
	}

	/** Presses the fire key (select) on the current screen. */
	static void fire() throws Exception {
		act(new Command("", Command.ITEM, 1));
	}

	/** Closes the alert on screen. */
	static void dismiss() throws Exception {
		act(Alert.DISMISS_COMMAND);
	}

	/** Selects the entry of the current list that reads text. */
	static void select(String text) throws Exception {
		javax.microedition.lcdui.List list = (javax.microedition.lcdui.List) current();
		for (int i = 0; i < list.size(); i++) {
			if (list.getString(i).equals(text)) {
				// Only moves the selection; no command runs until press() or fire().
				list.setSelectedIndex(i, true);
				return;
			}
		}
		fail("no entry " + text + " on " + describe(list));
	}

	/** The entries of the list on screen (none when no list is on screen). */
	static List<String> entries() {
		List<String> l = new ArrayList<>();
		if (!(current() instanceof javax.microedition.lcdui.List))
			return l;
		javax.microedition.lcdui.List list = (javax.microedition.lcdui.List) current();
		for (int i = 0; i < list.size(); i++)
			l.add(list.getString(i));
		return l;
	}

	static Item item(String label) throws Exception {
		Form f = (Form) current();
		for (int i = 0; i < f.size(); i++)
			if (label.equals(f.get(i).getLabel()))
				return f.get(i);
		fail("no item " + label + " on " + describe(f));
		return null;
	}

	/** Types text into the field labelled label of the current form. */
	static void type(String label, String text) throws Exception {
		((TextField) item(label)).setString(text);
	}

	/** Chooses an option of the choice group labelled label of the current form. */
	static void choose(String label, String option) throws Exception {
		ChoiceGroup g = (ChoiceGroup) item(label);
		for (int i = 0; i < g.size(); i++)
			if (g.getString(i).equals(option))
				g.setSelectedIndex(i, true);
	}

	/** From the splash screen: log in with the login form. */
	static void login(String user, String password) throws Exception {
		screen("ContactListForm");
		press("Login");
		screen("Login");
		type("Username", user);
		type("Password", password);
		press("OK");
		loggedIn(user);
	}

	/** Waits for the groups screen of a login, and for the first poll: it brings the contacts' presence, which shows the
	 * groups screen again, over a screen opened before it. */
	static void loggedIn(String user) throws Exception {
		screen("Talkbox [" + user + "]");
		// Gives the first poll time to bring presences, which show the groups screen again.
		Thread.sleep(500);
	}

	/** Opens the TALKBOX group afresh, from its buddy list or from the groups. */
	static void openTalkbox() throws Exception {
		// Accepts either screen; from the buddy list it goes back first, so the list is rebuilt
		// from the current roster.
		if (describe(waitFor(() -> describe(current()).matches(".*(Contacts \\[TALKBOX\\]|Talkbox \\[alice\\]).*") ? current() : null))
				.contains("Contacts")) {
			press("Back");
			screen("Talkbox [alice]");
		}
		select("TALKBOX");
		press("Open");
		screen("Contacts [TALKBOX]");
	}

	/** Starts the MIDlet again and logs the stored user (alice) in. */
	static void restartLoggedIn() throws Exception {
		restart();
		press("Login");
		loggedIn("alice");
	}

	/** A user of the stand-in played through the project's own RemoteService: registered and logged in. */
	static class Buddy {
		final String name;
		/**
		 * The port is read when a Buddy is made, so startGateway must run first.
		 */
		final RemoteService gw = ServerConnector.connect("localhost", port);
		int session;
		final Vector<Object> waiting = new Vector<>();

		Buddy(String name) throws Exception {
			this.name = name;
			// Logs in as registering (true, "n_2") with password "pw-" plus the name, the password
			// alice's logins use.
			session = gw.login(name, "pw-" + name, "", null, "n_2", true);
		}

		/** Makes this user and other contacts of each other in group, as both accepting; their waiting packets are dropped. */
		void befriend(Buddy other, String group) throws Exception {
			// Order: this user asks, other accepts, other asks, this user accepts; after that each
			// side drops the packets the exchange left waiting.
			gw.sendPresence(session, other.name + "@localhost", 3, -1, group);
			other.gw.sendPresence(other.session, name + "@localhost", 1, -1, "");
			other.gw.sendPresence(other.session, name + "@localhost", 3, -1, group);
			gw.sendPresence(session, other.name + "@localhost", 1, -1, "");
			gw.fetchPackets(session, false);
			other.gw.fetchPackets(other.session, false);
		}

		void logOff() throws Exception {
			gw.logOff(session);
		}

		/** Waits for a packet of that type from that jid; the others stay waiting for a later call. */
		XMPPPacket packet(String type, String from) throws Exception {
			return waitFor(() -> {
				// Fetches without waiting on each probe; packets that don't match stay in waiting,
				// and only the match is removed.
				waiting.addAll(gw.fetchPackets(session, false));
				for (Object o : waiting) {
					XMPPPacket p = (XMPPPacket) o;
					if (p.getType().equals(type) && p.getFrom().equals(from)) {
						waiting.remove(p);
						return p;
					}
				}
				return null;
			});
		}
	}
}
