/*
 * Drives one new user, dave, through registration, the mobile and PIN activation, a restart at
 * each stage and a final login, reading the PIN from the shared console output. It then saves that
 * user's settings and a mail account and checks both after a restart. Last, it accepts a contact's
 * subscription and checks the presence that contact receives before and after exit. The tests run
 * in name order on one gateway and MIDlet, so each one relies on the account and saved data left
 * by the one before.
 */
package com.melnevia.xmmp.j2me;

import static com.melnevia.xmmp.j2me.Phone.*;
import static org.junit.Assert.*;

import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.TextField;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** Job 3; then, as the new user, 8 and 24 with no contacts, and 9. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class RegisterIT extends Phone {
	/**
	 * Starts one gateway and one MIDlet for the whole class, so account, settings and mail data
	 * carry from one test to the next.
	 */
	@BeforeClass
	public static void start() throws Exception {
		startGateway();
		startMidlet();
	}

	@Test
	public void job03_registerSendsAndChecksThePinAndResumesAfterARestart() throws Exception {
		screen("ContactListForm");
		press("Register");
		screen("Register");
		type("Username", "dave");
		type("Password", "pw-dave");
		press("OK");
		screen("Activation");
		type("Country Code: ", "49");
		type("Mobile Number: ", "1234567");
		press("OK");
		screen("Activation");
		// The console is read under its monitor. No PIN may appear yet, because this first attempt
		// gave no operator code.
		synchronized (console) {
			assertFalse(console.toString().contains("PIN is"));
		}

		// mid-way: the phone restarts and offers the mobile form or the PIN form
		restart();
		screen("Registration");
		choose("Options", "Register my mobile");
		press("OK");
		screen("Activation");
		type("Country Code: ", "49");
		type("Operator Code: ", "171");
		type("Mobile Number: ", "1234567");
		press("OK");
		// The greedy pattern strips everything up to the last space, so "…PIN is 4821" leaves
		// "4821".
		String pin = consoleLine("SMS to 491711234567: Your Melnevia PIN is").replaceAll(".* ", "");
		past("Verify");
		// A PIN of "1" is wrong, so the Verify screen must stay.
		type("PIN", "1");
		press("OK");
		screen("Verify");

		restart();
		screen("Registration");
		choose("Options", "I have a PIN");
		press("OK");
		screen("Verify");
		type("PIN", pin);
		press("OK");
		past("Talkbox [dave]");
	}

	@Test
	public void job08_settingsAndMailAccountsOfAUserWithNoContactsSurviveARestart() throws Exception {
		// logged in again, as users do after registering (the PIN's Success alert may still come over the groups)
		Thread.sleep(500);
		past("Talkbox [dave]");
		press("Back");
		screen("ContactListForm");
		press("Login");
		past("Talkbox [dave]");
		press("Back");
		screen("ContactListForm");
		press("Settings");
		screen("Settings");
		type("Refresh rate", "2");
		choose("Type", "Socket");
		press("Apply");
		screen("ContactListForm");
		press("Email");
		screen("Getamail");
		press("Add account");
		screen("Pop3 settings");
		type("Email address", "dave@mail.test");
		type("User name", "dave");
		type("Password", "pop-dave");
		type("Pop3 server", "mail.test");
		press("OK");
		screen("List 'Getamail'");

		restart();
		press("Settings");
		screen("Settings");
		// These values are read back from the widgets after the restart, which proves they were
		// stored rather than held in memory.
		assertEquals("2", ((TextField) item("Refresh rate")).getString());
		assertEquals("Socket", ((ChoiceGroup) item("Type")).getString(((ChoiceGroup) item("Type")).getSelectedIndex()));
		press("Back");
		screen("ContactListForm");
		press("Email");
		screen("Getamail");
		assertTrue(entries().contains("dave@mail.test"));
	}

	@Test
	public void job09_aRegisteredUserThatExitsIsShownOfflineToItsContacts() throws Exception {
		restart();
		press("Login");
		screen("Talkbox [dave]");
		Buddy erin = new Buddy("erin");
		// Erin sends type 3, a subscription request to dave, which must bring up the New Contact
		// screen.
		erin.gw.sendPresence(erin.session, "dave@localhost", 3, -1, "friends");
		screen("New Contact");
		press("Accept");
		// Once dave accepts, erin's next presence packet from dave must carry "y", meaning online.
		assertEquals("y", erin.packet("presence", "dave@localhost").getBody());
		screen("Contacts [TALKBOX]");
		press("Back");
		screen("Talkbox [dave]");
		press("Back");
		screen("ContactListForm");
		press("Exit");
		// After Exit, dave's presence reaching erin must have a null body, meaning offline.
		assertNull(erin.packet("presence", "dave@localhost").getBody());
	}
}
