/*
 * Covers the splash menu, and the settings form's validation, saving and effect across a restart,
 * including switching to French. It then logs in over the saved socket connection and receives a
 * chat from bob. Last, it switches to Chinese and checks the online-status choices. The tests run
 * in name order and share one gateway, MIDlet and bob, so each depends on the language and
 * settings saved before it.
 */
package com.melnevia.xmmp.j2me;

import static com.melnevia.xmmp.j2me.Phone.*;
import static org.junit.Assert.*;

import java.util.Arrays;

import javax.microedition.lcdui.ChoiceGroup;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** Jobs 1 and 8, the language surviving a restart (24), and 16 in Chinese. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class StartIT extends Phone {
	/**
	 * Bob is created once in setup and used in job08 to send alice a chat.
	 */
	static Buddy bob;

	@BeforeClass
	public static void start() throws Exception {
		startGateway();
		bob = aliceAndContacts("bob")[0];
		startMidlet();
	}

	@Test
	public void job01_splashOffersItsMenuAndTheFireKeyLogsIn() throws Exception {
		// The labels are sorted so the check does not depend on menu order.
		assertEquals(Arrays.asList("Exit", "Login", "Register", "Settings"), sorted(labels(screen("ContactListForm"))));
		fire();
		screen("Login");
		press("Back");
		screen("ContactListForm");
	}

	@Test
	public void job08_settingsAreCheckedSavedAppliedAndSurviveARestart() throws Exception {
		screen("ContactListForm");
		press("Settings");
		screen("Settings");
		choose("Mode", "Use refresh");
		// An empty refresh rate in refresh mode must be refused with an alert.
		type("Refresh rate", "");
		press("Apply");
		assertTrue(describe(screen("Alert")).contains("Invalid refresh value"));
		dismiss();
		screen("Settings");
		type("Refresh rate", "2");
		choose("Mode", "Stay connected");
		choose("Type", "Socket");
		choose("Language", "Français");
		press("Apply");
		// Once applied, French takes effect at once, so the splash shows "paramètres".
		assertTrue(labels(screen("ContactListForm")).contains("paramètres"));

		restart();
		assertTrue(labels(screen("ContactListForm")).contains("se connecter"));
		press("paramètres");
		screen("paramètres");
		ChoiceGroup language = (ChoiceGroup) item("langue");
		assertEquals("Français", language.getString(language.getSelectedIndex()));
		assertEquals("2", ((javax.microedition.lcdui.TextField) item("taux de mise à jour")).getString());
		press("confirmer");
		assertTrue(labels(screen("ContactListForm")).contains("se connecter"));

		// stay connected over a socket, as saved: the login goes through, and so do chat messages
		press("se connecter");
		screen("Form 'se connecter'");
		type("nom d'utilisateur", "alice");
		type("mot de passe", "pw-alice");
		press("OK");
		screen("Melnevia [alice]");
		// A chat from bob must open a chat screen, which proves the saved socket session is live.
		bob.gw.sendChatMessage(bob.session, "alice@localhost", "still there?");
		screen("bob - chat");
	}

	@Test
	public void job16_chineseOnlineStatusOffersAvailableOrDoNotDisturb() throws Exception {
		restart();
		press("paramètres");
		screen("paramètres");
		choose("langue", "Chinese");
		press("confirmer");
		screen("ContactListForm");
		// The language chosen here persists, so the login command is labelled in Chinese.
		press("登陆");
		screen("Chatapp [alice]");
		Thread.sleep(500);    // the first poll shows the groups again
		press("在线状态");
		screen("联机");
		ChoiceGroup mode = (ChoiceGroup) item("模式");
		// The first two mode choices must be the Chinese for "available" and "do not disturb".
		assertEquals(Arrays.asList("有空", "请勿打扰"), Arrays.asList(mode.getString(0), mode.getString(1)));
	}

	/**
	 * The list is sorted in place, and the same list is returned.
	 */
	static java.util.List<String> sorted(java.util.List<String> l) {
		java.util.Collections.sort(l);
		return l;
	}
}
