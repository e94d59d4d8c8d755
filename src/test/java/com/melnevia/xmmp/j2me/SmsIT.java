/*
 * Exercises SMS with alice logged in: sending from the splash menu, credit counting, sending to a
 * contact's mobile, and inviting a friend. Setup gives alice a contact, bob, and activates bob's
 * mobile number with the PIN read from the console. The tests run in name order, so the credit
 * count of 10 goes down to 9 and the later tests expect 9.
 */
package com.melnevia.xmmp.j2me;

import static com.melnevia.xmmp.j2me.Phone.*;
import static org.junit.Assert.*;

import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Gauge;
import javax.microedition.lcdui.TextBox;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** Jobs 4, 18, 20 and 22. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class SmsIT extends Phone {
	@BeforeClass
	public static void start() throws Exception {
		startGateway();
		Buddy bob = aliceAndContacts("bob")[0];
		// Country 44, operator 20 and number 5550100 make the mobile 44205550100 that job20
		// expects.
		bob.gw.sendPin("bob", "44", "20", "5550100", null);
		bob.gw.checkPin("bob", consoleLine("Your Melnevia PIN is").replaceAll(".* ", ""), null);
		startMidlet();
		login("alice", "pw-alice");
		press("Back");
	}

	static void sendSms(String text) throws Exception {
		((TextBox) screen("TextBox 'SMS to: ")).setString(text);
		press("Send");
	}

	@Test
	public void job04_smsFromTheSplashChecksCredentialsCleansTheNumberAndCountsCredits() throws Exception {
		screen("ContactListForm");
		press("Change password");
		screen("Form 'Password'");
		// A wrong stored password makes the SMS command fail its credential check with an alert.
		type("Password", "wrong");
		press("OK");
		screen("ContactListForm");
		press("SMS");
		assertTrue(describe(screen("Alert")).contains("Invalid username or password"));
		dismiss();
		screen("ContactListForm");
		press("Change password");
		screen("Form 'Password'");
		type("Password", "pw-alice");
		press("OK");
		screen("ContactListForm");
		press("SMS");
		screen("10 SMS credits remaining");
		// Writing to "(none)" returns to the Talkbox without a send, so the count is still 10 when
		// 189 expects 9.
		type("To", "(none)");
		press("Write");
		screen("Talkbox [alice]");

		select("SMS");
		press("Open");
		screen("SMS Message");
		// Leading 00, spaces, brackets and dashes are stripped, so "0044 (20) 555-0199" becomes
		// 44205550199.
		type("To", "0044 (20) 555-0199");
		press("Write");
		sendSms("hello from the splash");
		screen("9 SMS credits remaining");
		consoleLine("SMS to 44205550199 from alice: hello from the splash");
	}

	@Test
	public void job18_creditsAreCountedAndShown() throws Exception {
		restartLoggedIn();
		press("SMS Credits");
		// waitFor keeps polling while the lambda returns null, until the form's second item is a
		// gauge labelled "Credits=9".
		waitFor(() -> current() instanceof Form && ((Form) current()).get(1) instanceof Gauge
				&& "Credits=9".equals(((Form) current()).get(1).getLabel()) ? true : null);
		screen("Talkbox [alice]");
	}

	@Test
	public void job20_smsToAContactGoesToTheirMobile() throws Exception {
		openTalkbox();
		select("bob");
		press("SMS");
		sendSms("hello bob");
		consoleLine("SMS to 44205550100 from alice: hello bob");
		screen("Talkbox [alice]");
	}

	@Test
	public void job22_inviteAFriendByMobileNumber() throws Exception {
		press("Invite");
		screen("Get a friend");
		// "123" is refused, so the form stays, and 224 checks that no SMS went to it.
		type("Mobilenumber", "123");
		press("OK");
		screen("Get a friend");
		type("Mobilenumber", "5550123");
		press("OK");
		assertTrue(describe(screen("Invitation")).contains("Invitation sent to 5550123"));
		consoleLine("SMS to 5550123: alice invites you to Melnevia");
		synchronized (console) {
			assertFalse(console.toString().contains("SMS to 123:"));
		}
	}
}
