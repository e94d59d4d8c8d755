package com.melnevia.xmmp.j2me;

import static com.melnevia.xmmp.j2me.Phone.*;
import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;

/** Job 3. */
public class RegisterIT extends Phone {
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
		String pin = consoleLine("SMS to 491711234567: Your Melnevia PIN is").replaceAll(".* ", "");
		past("Verify");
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
}
