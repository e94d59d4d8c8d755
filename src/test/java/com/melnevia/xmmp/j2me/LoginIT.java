package com.melnevia.xmmp.j2me;

import static com.melnevia.xmmp.j2me.Phone.*;
import static org.junit.Assert.*;

import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import unnamed.ServerConnector;

public class LoginIT {
	@BeforeClass
	public static void start() throws Exception {
		startGateway();
		ServerConnector.connect("localhost", port).submit("alice", "secret", "", null, "n_2", true);
		startMidlet();
	}

	@AfterClass
	public static void stop() throws Exception {
		stopGateway();
	}

	@Test
	public void loginShowsGroups() throws Exception {
		screen("ContactListForm");
		press("Login");
		screen("Login");
		type("Username", "alice");
		type("Password", "secret");
		press("OK");
		List groups = (List) screen("Talkbox [alice]");
		System.out.println(groups.size() + " " + groups.getString(0) + labels(groups));
		press("Back");
		screen("ContactListForm");
		System.out.println(labels(current()));
		ClassLoader l1 = org.microemu.MIDletBridge.getCurrentMIDlet().getClass().getClassLoader();
		press("Exit");
		Thread.sleep(1000);
		System.out.println("after exit: " + describe(current()) + " " + org.microemu.MIDletBridge.getCurrentMIDlet());
		startMidlet();
		System.out.println("after restart: " + describe(current()) + labels(current()));
		System.out.println("same loader: " + (l1 == org.microemu.MIDletBridge.getCurrentMIDlet().getClass().getClassLoader()));
	}
}
