/*
 * Builds and holds one account form with email, user, password and server fields, then reads and
 * checks what the user typed. The getters and validate read the static fields that getForm sets,
 * so getForm must run first; passing recreate swaps in fresh empty fields.
 */
package unnamed;

import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

public final class MailAccount {
	// Form
	private static Form form;
	// Email
	private static TextField emailField;
	// User name
	private static TextField userField;
	// Password
	private static TextField passwordField;
	// POP3 server
	private static TextField serverField;
	
	// Create the form the first time
	public static Form getForm(boolean recreate) {

		if ((form == null) || recreate) {
			form = new Form(Localizer.translate("madac_title"));

			emailField = new TextField(Localizer.translate("madac_st1"), "", 40, TextField.EMAILADDR);
			form.append(emailField);
			
			userField = new TextField(Localizer.translate("madac_st2"), "", 40, TextField.ANY);
			form.append(userField);

			passwordField = new TextField(Localizer.translate("madac_st3"), "", 40, TextField.PASSWORD);
			form.append(passwordField);
			
			serverField = new TextField(Localizer.translate("madac_st4"), "", 40, TextField.ANY);
			form.append(serverField);	
		}
		return form;
	}
	
	// Validate form
	public static boolean validate() {
	    // Email must hold an @ and the server a dot; the password is not trimmed, so a value of
	    // only spaces passes.
	    if ((getAddress().length() == 0) || getAddress().indexOf("@") == -1)
	    	return false;
	    if (getUser().length() == 0)
	    	return false;
	    if (getPassword().length() == 0)
	    	return false;
	    if ((getServer().length() == 0) || getServer().indexOf(".") == -1)
	    	return false;
	    	
	    return true;
	}

	public static String getAddress() {
		return emailField.getString().toLowerCase().trim();
	}

	public static String getUser() {
		return userField.getString().trim();
	}

	public static String getPassword() {
		return passwordField.getString();
	}

	public static String getServer() {
		return serverField.getString().toLowerCase().trim();
	}
}
