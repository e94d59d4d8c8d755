package com.melnevia.xmmp.j2me;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;
import java.util.function.Predicate;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;

import org.microemu.MIDletBridge;
import org.microemu.app.Common;
import org.microemu.app.Headless;

/** Drives the packaged MIDlet in MicroEmulator's Headless as a user does, against the gateway stand-in in its own process. */
public class Phone {
	static final long TIMEOUT = 10000;
	static Process gateway;
	static int port;
	static File folder;
	static final List<String> console = new ArrayList<>();
	static boolean emulatorStarted;

	/** Starts the stand-in on a free loopback port, serving a copy of the jar and a JAD pointing at it. */
	static void startGateway() throws Exception {
		try (ServerSocket s = new ServerSocket(0)) {
			port = s.getLocalPort();
		}
		folder = Files.createTempDirectory("melnevia").toFile();
		Files.copy(new File("target/melnevia.jar").toPath(), new File(folder, "melnevia.jar").toPath());
		String jad = new String(Files.readAllBytes(new File("target/melnevia.jad").toPath()), "UTF-8")
				.replace(":8201", ":" + port).replace("gatewayPort: 8201", "gatewayPort: " + port)
				.replace("refreshRate: 5", "refreshRate: 1");
		Files.write(new File(folder, "melnevia.jad").toPath(), jad.getBytes("UTF-8"));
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

	static void stopGateway() throws Exception {
		gateway.destroy();
		gateway.waitFor();
	}

	/** The first console line of the stand-in that contains text, waited for. */
	static String consoleLine(String text) throws Exception {
		return waitFor(() -> {
			synchronized (console) {
				for (String line : console)
					if (line.contains(text))
						return line;
			}
			return null;
		});
	}

	/** Starts the MIDlet from the JAD, or starts it again in the same emulator (same record stores). */
	static void startMidlet() throws Exception {
		String jad = new File(folder, "melnevia.jad").getPath();
		if (!emulatorStarted) {
			emulatorStarted = true;
			Headless.main(new String[] { "--quiet", jad });
		} else {
			Common.openMIDletUrlSafe(new File(jad).toURI().toString());
			Displayable launcher = waitFor(() -> current() instanceof javax.microedition.lcdui.List && ((javax.microedition.lcdui.List) current()).size() > 0 ? current() : null);
			System.out.println("launcher: " + ((javax.microedition.lcdui.List) launcher).getString(0) + labels(launcher));
			press("Start");
		}
		waitFor(() -> MIDletBridge.getCurrentMIDlet().getClass().getSimpleName().equals("Melnevia") && current() != null ? true : null);
	}

	static Displayable current() {
		MIDlet midlet = MIDletBridge.getCurrentMIDlet();
		return midlet == null ? null : Display.getDisplay(midlet).getCurrent();
	}

	interface Probe<T> {
		T get() throws Exception;
	}

	/** Polls until the probe answers non-null, within the timeout. */
	static <T> T waitFor(Probe<T> probe) throws Exception {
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

	/** Waits for a screen whose title (or alert text) contains text. */
	static Displayable screen(String text) throws Exception {
		return waitFor(() -> {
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
		return s;
	}

	@SuppressWarnings("unchecked")
	static Vector<Command> commands(Displayable d) throws Exception {
		Method m = Displayable.class.getDeclaredMethod("getCommands");
		m.setAccessible(true);
		return (Vector<Command>) m.invoke(d);
	}

	static CommandListener listener(Displayable d) throws Exception {
		Method m = Displayable.class.getDeclaredMethod("getCommandListener");
		m.setAccessible(true);
		return (CommandListener) m.invoke(d);
	}

	static boolean has(Displayable d, String label) throws Exception {
		for (Command c : commands(d))
			if (c.getLabel().equals(label))
				return true;
		return false;
	}

	/** Presses the soft key labelled label on the current screen. */
	static void press(String label) throws Exception {
		Displayable d = current();
		for (Command c : commands(d)) {
			if (c.getLabel().equals(label)) {
				listener(d).commandAction(c, d);
				return;
			}
		}
		fail("no command " + label + " on " + describe(d) + " " + labels(d));
	}

	/** Presses the fire key (select) on the current screen. */
	static void fire() throws Exception {
		Displayable d = current();
		listener(d).commandAction(new Command("", Command.ITEM, 1), d);
	}

	static List<String> labels(Displayable d) throws Exception {
		List<String> l = new ArrayList<>();
		for (Command c : commands(d))
			l.add(c.getLabel());
		return l;
	}

	/** Types text into the field labelled label of the current form. */
	static void type(String label, String text) throws Exception {
		Form f = (Form) current();
		for (int i = 0; i < f.size(); i++) {
			Item item = f.get(i);
			if (item instanceof TextField && label.equals(item.getLabel())) {
				((TextField) item).setString(text);
				return;
			}
		}
		fail("no field " + label + " on " + describe(f));
	}
}
