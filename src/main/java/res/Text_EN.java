/*
 * Supplies the English user-interface strings by filling the texts table inherited from Localizer
 * with key and value pairs each time an instance is constructed. Keys are grouped by screen or
 * feature through a shared prefix such as log_, set_, regf_, getfr_, sms_ or madac_. Each screen's
 * labels have keys of their own even where the wording repeats another screen's, so one word such
 * as Back or OK sits under many keys. Values that begin or end with spaces or newlines are
 * fragments whose padding keeps them apart from the text joined to them.
 */
package res;

import unnamed.Localizer;

/**
 * Adds no fields or methods beyond the constructor; all of its state lives in the inherited texts
 * table.
 */
public class Text_EN extends Localizer {

	static {
		new String("Login");
	}

	public Text_EN() {
		
		// Generic labels with no screen prefix; back and splash_back hold the same word but stay
		// separate keys, so either can be worded differently without touching the other.
		texts.put("chatname", "talkbox");
		texts.put("send", "Send");
		texts.put("back", "Back");
		texts.put("splash_back", "Back");
		texts.put("gen_act", "Activate");
		texts.put("username", "Username");
		texts.put("password", "Password");
		texts.put("open", "Open");
		texts.put("add",  "Add");
		texts.put("sms",  "SMS");
		texts.put("email",  "Email");
		texts.put("ssms",  "Send SMS");
		

		//splash screen
		texts.put("login", "Login");
		texts.put("register", "Register");
		texts.put("settings", "Settings");
		texts.put("updates", "Update check");
		texts.put("ch_pw", "Change password");
		texts.put("exit", "Exit");

		//login scrren
		texts.put("log_tite", "Login");
		// Login and register screens get separate title keys, while the usern and pw field labels
		// below have no login or register variant.
		texts.put("reg_tite", "Register");
		texts.put("reg_text", "Please choose a Username and Password, and press OK.");
		texts.put("usern", "Username");
		texts.put("pw", "Password");
		texts.put("log_back", "Back");
		texts.put("log_ok", "OK");

		//settings
		texts.put("set_title", "Connection Settings");
		texts.put("set_stay", "Stay connected");
		texts.put("set_refr", "Use refresh");
		texts.put("set_mode", "Mode");
		texts.put("set_refrate", "Refresh rate");
		texts.put("set_typ", "Type");

		//choose
		texts.put("choose_title", "Language");
		texts.put("langchoose_title", "Language selection");
		// Each language name is written in that language, except choose_cn, so a reader of that
		// language can find it whichever locale is active.
		texts.put("choose_en", "English");
		texts.put("choose_de", "Deutsch");
		texts.put("choose_fr", "Français");
		texts.put("choose_it", "Italiano");
		texts.put("choose_cr", "Hrvatski");
		texts.put("choose_cn", "Chinese");
		texts.put("set_appl", "Apply");

		//register
		texts.put("regf_title", "Activation");
		// The example 12 23 4567890 follows the order of the three labels below: country code 12,
		// operator code 23, then the number 4567890.
		texts.put("regf_text", "Please enter your Mobile Number in a international format starting county code, your mobile operator code and your raw number. (do not use 00) E.g. 12 23 4567890");
		texts.put("regf_cc", "Country Code: ");
		texts.put("regf_ac", "Operator Code: ");
		texts.put("regf_mob", "Mobile Number: ");
		texts.put("regf_act", "OK");

		//verify
		texts.put("very_title", "Verify");
		texts.put("very_text", "Please enter the the pincode that has been sent to you by SMS to verify your Mobile Number. ");
		texts.put("very_pin", "PIN");
		texts.put("very_ok", "OK");

		//haddpin
		texts.put("regsel_title", "Registration");
		texts.put("regsel_text", "To complete your registration select from the options below");
		texts.put("regsel_opt", "Options");
		texts.put("regsel_pin", "I have a PIN");
		texts.put("regsel_mob", "Register my mobile");
		texts.put("regsel_ok", "OK");

		//getafiriend
		texts.put("getfr_title", "Get a friend");
		texts.put("alert_invite", "Invitation");
		texts.put("getfr_text", "Invite a friend to Talkbox, enter his mobile number and Getafriend Now!");
		texts.put("getfr_mob", "Mobilenumber");
		// The example 4478654321 is country code 44 followed by the rest of the number with no
		// leading 00, the same form sms_text asks for.
		texts.put("getfr_text2", "Use international code, e.g 44 for UK: 4478654321");
		texts.put("getfr_back", "Back");
		texts.put("getfr_ok", "OK");

		//groups
		texts.put("gr_chtname", "Talkbox");
		texts.put("gr_open", "Open");
		texts.put("gr_invite", "Invite");
		texts.put("gr_ims", "IM services");
		texts.put("gr_disco", "Disconnect");
		texts.put("gr_smsc", "SMS Credits");
		texts.put("gr_onlstatus", "Online Status");
		texts.put("gr_sound", "Sound");
		texts.put("group_back", "Back");

		//import
		texts.put("im_title", "Import buddies");
		texts.put("im_un", "User name");
		texts.put("im_pw", "Password");
		texts.put("im_ctitle", "Service");

		//buddy list
		texts.put("bud_title", "Contacts");
		texts.put("bud_chat", "Chat");
		texts.put("bud_prot", "Messages");
		texts.put("bud_add", "Add");
		texts.put("bud_rem", "Remove");
		texts.put("bud_grp", "Back");





		//chat
		texts.put("ch_title", " - Chat");
		// ch_title above begins with a spaced dash, so appended after a contact name it reads
		// "name - Chat".
		texts.put("ch_repl", "Reply");
		texts.put("ch_clear", "Clear");
		texts.put("msg_send", "Send");

		//sound
		texts.put("sound_title", "Sound");
		texts.put("sound_on", "On");
		texts.put("sound_off", "Off");
		texts.put("sound_mod", "Modus");
		texts.put("sound_ok", "OK");

		//reply
		texts.put("rep_title", "Message to: ");
		texts.put("rep_back", "Back");

		//add buddy
		texts.put("add_title", "Add buddy from ");
		texts.put("add_text", "Username");
		texts.put("add_send", "OK");


		//conf re
		texts.put("confre_title", "Remove user?");
		// confre_text ends with a space and confre_text2 begins with one, so a user name placed
		// between them gives "Are you sure you want to remove NAME from your contacts list?".
		texts.put("confre_text", "Are you sure you want to remove ");
		texts.put("confre_text2", " from your contacts list?");
		texts.put("confre_yes", "Yes");

		texts.put("alert_text", "New mMessage from: ");
		texts.put("alert_title", "Confirmation");
		texts.put("alert_netwerr", "Network Error");
		// Begins with two newlines, so when appended to an alert message it leaves a blank line
		// before the contact sentence.
		texts.put("alert_cont","\n\n Please contact support@talkbox.example");

		texts.put("re_title", "New Message ");

		texts.put("", "Chat Empfehlen");

		//change passowrd
		texts.put("chpw_title", "Password");
		texts.put("chpw_pw", "Password");
		texts.put("chpw_pwtext", "Note: Enter your new password, which you have changed in your web account");
		texts.put("chpw_ok", "OK");

		//subs
		texts.put("subs_text", " wishes to add you to their contacts list");
		// subs_text above begins with a space and names no one, so the requesting user's name goes
		// in front of it.
		texts.put("subs_acc", "Accept");
		texts.put("subs_rej", "Reject");

		//Show vis
		texts.put("showvis_title", "Visibility");
		texts.put("showvis_onl", "Available");
		texts.put("showvis_dnd", "Do not disturb");
		texts.put("showvis_mod", "Mode");
		texts.put("showvis_ok", "OK");

		//Chedk for updates
		texts.put("upch_title", "Checking for updates");
		texts.put("upch_name", "Talkbox");
		texts.put("upch_newvers", "A new version of Talkbox is available, we strongly advise you to upgrade to the latest version");
		texts.put("upch_novers", "No updates available: you have the latest version of Talkbox installed.");

		// Progress messages. Those ending in a space (prog_msgsend, prog_regwith, prog_useradd,
		// prog_iniz, prog_smsend, prog_getml, prog_sndml) take a name or address after them;
		// prog_refuse begins with a space and takes one before it.
		texts.put("cont_title", "Connectig with Talkbox");
		texts.put("prog_auth", "Authenticating...");
		texts.put("prog_cont", "Loading roster...");
		texts.put("prog_fin", "Done");
		texts.put("prog_logoff", "Logging you off, please wait...");
		texts.put("prog_msgsend", "Sending message to ");
		texts.put("prog_refcont", "Updating roster...");
		texts.put("prog_refuse", " refused.");
		texts.put("prog_regwith", "Registering with ");
		texts.put("prog_useradd", "Adding user ");
		texts.put("prog_refusers", "Updating roster...");
		texts.put("prog_iniz", "Initializing ");
		texts.put("prog_reg", "Registering...");
		texts.put("prog_getasms", "Your friend Getan'SMS...");
		texts.put("prog_act", "Activating...");
		texts.put("prog_wait", "Please wait...");
		texts.put("prog_mtest", "Testing email connection...");
		texts.put("prog_smsc", "Checking SMS credits...");
		texts.put("prog_smsend", "Sending SMS to ");
		texts.put("prog_getml", "Checking emails for ");
		texts.put("prog_sndml", "Sending email to ");
		
		//exceptions
		texts.put("conexcep_text", "Connection dropped, please try again later");
		// Ends with "cause= " and a space, leaving room for a cause description to be appended.
		texts.put("conexcep_text2", "An error has occured connecting to the Internet: cause= ");

		//splash
		texts.put("sendmail", "Send Email");
		
		//send sms
		texts.put("sms_tick", " SMS credits remaining");
		texts.put("sms_title", "SMS Message");
		texts.put("sms_to", "To");
		texts.put("sms_text", "Enter mobile number with international code, e.g 44 for UK:, 4478654321");
		texts.put("sms_wr", "Write");
		texts.put("sms_bk", "Back");
		texts.put("sms_snd", "Send");
		// sms_totit ends with a space so the recipient number appended after it reads "SMS to:
		// 4478654321".
		texts.put("sms_totit", "SMS to: ");
		
		//EMAILS
		texts.put("mail_title", "Getamail");
		texts.put("mail_add", "Add email account");
		texts.put("mail_wr", "Write");
		texts.put("mail_adm", "Add account");
		
		texts.put("mset_title", "Email settings");
		texts.put("mset_st1", "Max messages");
		// Labels a size limit measured in bytes, beside mset_st1's limit counted in messages.
		texts.put("mset_st2", "Max size (bytes)");
		texts.put("mset_sv", "Save");
		
		// Account form labels for a POP3 mailbox: address, login name, password and server.
		texts.put("madac_title", "Pop3 settings");
		texts.put("madac_st1", "Email address");
		texts.put("madac_st2", "User name");
		texts.put("madac_st3", "Password");
		texts.put("madac_st4", "Pop3 server");
		texts.put("madac_bk", "Back");
		
		
		texts.put("mlw_title", "New email");
		texts.put("mlw_to", "to");
		texts.put("mlw_sub", "Subject");
		texts.put("mlw_msg", "Message");
		
		//show message screen
		texts.put("shmsgs_gm", "Get mail");
		texts.put("shmsg_to", "To:");
		texts.put("shmsg_frm", "From:");
		texts.put("shmsg_sub", "Subject:");
		texts.put("shmsg_msg", "Body:");
		// Bracketed text shown in place of message content the device cannot display.
		texts.put("shmsg_errmsg", "[DEVICE ERROR: Unable to display content]");
		
		//menu
		texts.put("mrepl", "Reply");
		texts.put("mfrw", "Forward");
		
		texts.put("shmsg_msg", "Body:");

		texts.put("shmlf_frw", "Forward to");		
		texts.put("shmlf_rbl", "Reply to");		
		texts.put("shmlf_to", "To");
		// Subject prefixes with a trailing space, so a subject "Hello" becomes "fwd: Hello" or
		// "re: Hello".
		texts.put("shmlf_f", "fwd: ");
		texts.put("shmlf_r", "re: ");
		// Shown where quoted text from the earlier email will go, since that text is added only
		// when the email is sent.
		texts.put("shmlf_sht", "The original email text will be inserted here, when you send this email");
		texts.put("shmlf_sb", "Subject");
		texts.put("shmlf_msg", "Body");
		texts.put("m_ok", "OK");
		// Generic mail-screen commands; org_msb below puts newlines around its divider, so quoted
		// body text starts two lines beneath it.
		texts.put("m_open", "Open");
		//original message
		texts.put("org_msb","\n--- original message body ---\n\n");


	}    

}
