package unnamed;

import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

public final class MailAccount {
	// Form
	private static Form form;
	// Email
	private static TextField emailField;
	// Fullname
	private static TextField nameField;
	// Password
	private static TextField passwordField;
	// Website
	private static TextField websiteField;
	
	// Create the form the first time
	public static Form createForm(boolean recreate) {

		if ((form == null) || recreate) {
			form = new Form(Localizer.translate("madac_title"));

			emailField = new TextField(Localizer.translate("madac_st1"), "", 40, TextField.EMAILADDR);
			form.append(emailField);
			
			nameField = new TextField(Localizer.translate("madac_st2"), "", 40, TextField.ANY);
			form.append(nameField);

			passwordField = new TextField(Localizer.translate("madac_st3"), "", 40, TextField.PASSWORD);
			form.append(passwordField);
			
			websiteField = new TextField(Localizer.translate("madac_st4"), "", 40, TextField.ANY);
			form.append(websiteField);	
		}
		return form;
	}
	
	// Validate form
	public static boolean isValid() {
	    if ((getEmail().length() == 0) || getEmail().indexOf("@") == -1)
	    	return false;
	    if (getName().length() == 0)
	    	return false;
	    if (getPassword().length() == 0)
	    	return false;
	    if ((getWebsite().length() == 0) || getWebsite().indexOf(".") == -1)
	    	return false;
	    	
	    return true;
	}

	public static String getEmail() {
		return emailField.getString().toLowerCase().trim();
	}

	public static String getName() {
		return nameField.getString().trim();
	}

	public static String getPassword() {
		return passwordField.getString();
	}

	public static String getWebsite() {
		return websiteField.getString().toLowerCase().trim();
	}
}
