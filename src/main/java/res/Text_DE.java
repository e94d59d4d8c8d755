/*
 * Supplies the German user-interface strings by filling the inherited texts table with key/value
 * pairs, one per label, menu entry, prompt or progress message. All of the work happens in the
 * constructor, so the table is filled once for each instance and no other call is needed
 * afterwards. Keys are grouped by screen through prefixes such as set_, regf_, prog_ and shmlf_,
 * and code that reads the table finds each label by its key. Some values are fragments with
 * leading or trailing spaces, meant to be joined at run time with a name, number or reason.
 */
package res;

import unnamed.Localizer;

/**
 * German member of the Localizer family; it adds no methods and only fills the texts table it
 * inherits.
 */
public class Text_DE extends Localizer {

	static {
		new String("Login");
	}

	/**
	 * Each construction runs every put below again, so a fresh instance starts out with the
	 * complete German table.
	 */
	public Text_DE() {

		// Entries before the first group heading are general labels; several of them, such as back
		// and open, recur under screen-specific keys further down.
		texts.put("chatname", "talkbox");
		texts.put("send", "Send");
		texts.put("back", "Zurück");
		texts.put("splash_back", "Zurück");
		texts.put("gen_act", "Aktivieren");
		texts.put("username", "Username");
		texts.put("password", "Passwort");
		texts.put("open", "Öffnen");
		texts.put("add",  "Zufügen");
		texts.put("sms",  "SMS");
		texts.put("email",  "Email");
		texts.put("ssms",  "SMS Senden");


		//splash screen
		texts.put("login", "Login");
		// Splash screen menu entries; log_ and reg_ below hold the titles and prompt of the screen
		// that opens from login or register.
		texts.put("register", "Registrieren");
		texts.put("settings", "Einstellungen");
		texts.put("updates", "Update suchen");
		texts.put("ch_pw", "Passwort ändern");
		texts.put("exit", "Beenden");

		//login scrren
		texts.put("log_tite", "Login");
		texts.put("reg_tite", "Registrieren");
		texts.put("reg_text", "Bitte wählen Sie ein Username und Passwort, und drücken Sie OK.");
		texts.put("usern", "Username");
		texts.put("pw", "Passwort");
		texts.put("log_back", "Zurück");
		texts.put("log_ok", "OK");


		//settings
		texts.put("set_title", "Verbindungs Einstellungen");
		texts.put("set_stay", "Verbunden bleiben");
		texts.put("set_refr", "Aktualisierend");
		texts.put("set_mode", "Modus");
		texts.put("set_refrate", "Aktualisierungs Rate");
		texts.put("set_typ", "Typ");

		//choose
		texts.put("choose_title", "Sprache");
		// choose_title and langchoose_title head the language choice, choose_en through choose_cn
		// name the selectable languages, and set_appl labels its confirm action.
		texts.put("langchoose_title", "Sprach Auswahl");
		texts.put("choose_en", "English");
		texts.put("choose_de", "Deutsch");
		texts.put("choose_fr", "Français");
		texts.put("choose_it", "Italiano");
		texts.put("choose_cr", "Hrvatski");
		texts.put("choose_cn", "Chinese");
		texts.put("set_appl", "Bestätigen");

		//register
		texts.put("regf_title", "Aktivierung");
		// The prompt asks for the number without a leading 0 or 00; its example splits into
		// country code 41, network code 79 and number 4567890, matching the three regf_ input
		// labels that follow.
		texts.put("regf_text", "Bitte geben Sie Ihre Mobilnummer im internationalen Format, beginnend mit der Landvorwahl, Netzvorwahl und Mobilnummer ein. (ohne 0 oder 00) ZB: 41 79 4567890");
		texts.put("regf_cc", "Landvorwahl: ");
		texts.put("regf_ac", "Netzvorwahl: ");
		texts.put("regf_mob", "Mobilnummer: ");
		texts.put("regf_act", "OK");

		//verify
		texts.put("very_title", "Verifizieren");
		// The PIN asked for here is the one sent by SMS after the mobile number from the regf_
		// screen has been entered.
		texts.put("very_text", "Bitte geben Sie den PIN ein, welchen Sie per SMS erhalten haben. ");
		texts.put("very_pin", "PIN");
		texts.put("very_ok", "OK");

		//haddpin
		texts.put("regsel_title", "Registration");
		texts.put("regsel_text", "Um Ihre registrierung abzuschliessen, wähle Sie die entsprechende Option.");
		texts.put("regsel_opt", "Optionen");
		texts.put("regsel_pin", "Ich habe einen PIN");
		texts.put("regsel_mob", "Mobilnummer Registrieren");
		texts.put("regsel_ok", "OK");

		//getafiriend
		texts.put("getfr_title", "Freund einladen");
		texts.put("alert_invite", "Einladung");
		texts.put("getfr_text", "Empfehlen Sie jemandem den Chat, und senden Sie einen SMS link.");
		texts.put("getfr_mob", "Mobilnummer");
		// The example joins country code 41 with the rest of the number, giving 4179654321 with no
		// separators.
		texts.put("getfr_text2", "Eingabe im internationalen Format, z.B: 41 for CH: 4179654321");
		texts.put("getfr_back", "Zurück");
		texts.put("getfr_ok", "OK");

		//groups
		texts.put("gr_chtname", "Talkbox");
		texts.put("gr_open", "Öffnen");
		texts.put("gr_invite", "Einladen");
		texts.put("gr_ims", "IM Dienste");
		texts.put("gr_disco", "Trennen");
		texts.put("gr_smsc", "SMS Kredite");
		texts.put("gr_onlstatus", "Online Status");
		texts.put("gr_sound", "Ton");
		texts.put("group_back", "Zurück");

		//import
		texts.put("im_title", "Importiere Kontakte");
		texts.put("im_un", "Username");
		texts.put("im_pw", "Passwort");
		texts.put("im_ctitle", "Dienst");

		//buddy list
		texts.put("bud_title", "Kontakte");
		texts.put("bud_chat", "Chat");
		texts.put("bud_prot", "Protokoll");
		texts.put("bud_add", "Hinzufügen");
		texts.put("bud_rem", "Entfernen");
		texts.put("bud_grp", "Zurück");




		//chat
		texts.put("ch_title", " - Chat");
		texts.put("ch_repl", "Antworten");
		texts.put("ch_clear", "Löschen");
		texts.put("msg_send", "Senden");

		//sound
		texts.put("sound_title", "Ton");
		texts.put("sound_on", "An");
		texts.put("sound_off", "Ab");
		texts.put("sound_mod", "Modus");
		texts.put("sound_ok", "OK");

		//reply
		texts.put("rep_title", "Nachricht an: ");
		texts.put("rep_back", "Zurück");

		//add buddy
		texts.put("add_title", "Hole Kontakt von ");
		// add_title ends with a space so that a service or source name can be appended after
		// "von".
		texts.put("add_text", "Username");
		texts.put("add_send", "OK");


		//conf re
		texts.put("confre_title", "Kontakt entfernen?");
		// confre_text and confre_text2 enclose a contact name: "Sind Sie sicher, dass Sie " + name
		// + " von Ihrer Kontaktliste entfernen wollen?" forms one sentence.
		texts.put("confre_text", "Sind Sie sicher, dass Sie ");
		texts.put("confre_text2", " von Ihrer Kontaktliste entfernen wollen?");
		texts.put("confre_yes", "Ja");

		// Ends with ": " so the sender's name can follow directly.
		texts.put("alert_text", "Neue Nachricht von: ");
		texts.put("alert_title", "Bestätigung");
		texts.put("alert_netwerr", "Network Error");
		// Begins with two line breaks so the contact note stands apart from the error text it is
		// appended to.
		texts.put("alert_cont","\n\n Bitte kontaktiern Sie support@talkbox.example für mehr informationen.");

		texts.put("re_title", "Neue Nachricht ");

		texts.put("", "Chat Empfehlen");

		//change passowrd
		texts.put("chpw_title", "Passwort");
		texts.put("chpw_pw", "Passwort");
		texts.put("chpw_pwtext", "Wichtig: Geben Sie hier das Passwort ein, welches Sie in Ihrem Benützerkonto geändert haben");
		texts.put("chpw_ok", "OK");

		//subs
		texts.put("subs_text", " möchte Sie auf Ihre Kontaktliste hinzufügen");
		// subs_text above begins with a space because it follows the requesting user's name;
		// subs_acc and subs_rej label the two possible answers.
		texts.put("subs_acc", "Akzeptieren");
		texts.put("subs_rej", "Verweigern");

		//Show vis
		texts.put("showvis_title", "Sichbarkeit");
		texts.put("showvis_onl", "Verfügbar");
		texts.put("showvis_dnd", "Nicht Stören");
		texts.put("showvis_mod", "Modus");
		texts.put("showvis_ok", "OK");

		//Chedk for updates
		texts.put("upch_title", "Suche updates");
		texts.put("upch_name", "talkbox");
		texts.put("upch_newvers", "Eine neue Version vom Chat is verfügbar, wir empfehlen Ihnen, auf die aktuelle version upzugraden");
		texts.put("upch_novers", "Keine updates verfügbar: Sie haben die aktuellste Version installiert.");

		texts.put("cont_title", "Verbinde mit Chat");
		// The prog_ strings are progress messages; those ending in a space, such as prog_msgsend
		// and prog_smsend, expect a name or number appended after them.
		texts.put("prog_auth", "Authentifizerung...");
		texts.put("prog_cont", "Lade Kontakte...");
		texts.put("prog_fin", "Fertig");
		texts.put("prog_logoff", "Logge aus, bitte warten...");
		texts.put("prog_msgsend", "Sende Nachricht an ");
		texts.put("prog_refcont", "Aktualisier Kontakte...");
		texts.put("prog_refuse", " abgelehnt.");
		texts.put("prog_regwith", "Registriere mit ");
		texts.put("prog_useradd", "Hinzufügen von Benützer ");
		texts.put("prog_refusers", "Aktualisier Kontakte...");
		// prog_iniz ends with a space and prog_reg starts in lower case, so the two can be joined
		// into one phrase.
		texts.put("prog_iniz", "Initialisiere ");
		texts.put("prog_reg", "registrierung...");
		texts.put("prog_getasms", "Ihr Kontakt erhält ein SMS...");
		texts.put("prog_act", "Aktiviere...");
		texts.put("prog_wait", "Bitte warten...");
		texts.put("prog_mtest", "Teste email Verbindung...");
		texts.put("prog_smsc", "Prüfe SMS Guthaben...");
		texts.put("prog_smsend", "Sende SMS an ");
		texts.put("prog_getml", "Prüfe Emails für ");
		texts.put("prog_sndml", "Sende Email an ");

		//exceptios
		texts.put("conexcep_text", "Verbindung ausgefallen, bitte versuchein Sie es später.");
		// Ends with "Grund= " so that the failure reason can be appended.
		texts.put("conexcep_text2", "Ein Fehler ist aufgetreten beim Versuch ins Internet zu verbinden : Grund= ");

		//splash
		texts.put("sendmail", "Send Email");

		//send sms
		texts.put("sms_tick", " SMS Kredite übrig");
		// sms_tick above starts with a space because it follows a count, giving for 5 credits "5
		// SMS Kredite übrig".
		texts.put("sms_title", "SMS Nachricht");
		texts.put("sms_to", "An");
		texts.put("sms_text", "Geben Sie die Mobile Nummer im internationalen Format ein, z.b 41 für CH:, 41791234567");
		texts.put("sms_wr", "Schreiben");
		texts.put("sms_bk", "Zurück");
		texts.put("sms_snd", "Senden");
		texts.put("sms_totit", "SMS an: ");


		//EMAILS
		texts.put("mail_title", "Getamail");
		texts.put("mail_add", "Konto Hinzufügen");
		texts.put("mail_wr", "Schreiben");
		texts.put("mail_adm", "Konto Hinzufügen");

		texts.put("mset_title", "Email Einstellungen");
		texts.put("mset_st1", "Max Nachrichten");
		// The label states that the maximum message size is counted in bytes.
		texts.put("mset_st2", "Max Grösse (bytes)");
		texts.put("mset_sv", "Speichern");

		texts.put("madac_title", "Pop3 Einstellungen");
		texts.put("madac_st1", "Email Adresse");
		texts.put("madac_st2", "Username");
		texts.put("madac_st3", "Passwort");
		texts.put("madac_st4", "Pop3 Server");
		texts.put("madac_bk", "Zurück");


		texts.put("mlw_title", "Neue Email");
		texts.put("mlw_to", "an");
		texts.put("mlw_sub", "Betr.");
		texts.put("mlw_msg", "Nachricht");

		//show message screen
		texts.put("shmsgs_gm", "Get mail");
		texts.put("shmsg_to", "An:");
		texts.put("shmsg_frm", "Von:");
		texts.put("shmsg_sub", "Betr:");
		texts.put("shmsg_msg", "Text:");
		texts.put("shmsg_errmsg", "[DEVICE ERROR: Inhalt kann nicht dargestellt werden]");

		//menu
		texts.put("mrepl", "Antworten");
		texts.put("mfrw", "Weiterl.");

		// Same key and same value as the shmsg_msg entry above, so a lookup of that key yields
		// "Text:" either way.
		texts.put("shmsg_msg", "Text:");

		texts.put("shmlf_frw", "Weiterl. an");
		texts.put("shmlf_rbl", "Antw. an");
		texts.put("shmlf_to", "An");
		// shmlf_f and shmlf_r end with a space so they can be prefixed to a subject, for example
		// "re: " + subject.
		texts.put("shmlf_f", "fwd: ");
		texts.put("shmlf_r", "re: ");
		texts.put("shmlf_sht", "The original email text will be inserted here, when you send this email");
		texts.put("shmlf_sb", "Betr.");
		texts.put("shmlf_msg", "Test");
		
		// m_ok and m_open are menu labels; the org_msb entry after them wraps its marker in line
		// breaks so that quoted original text starts on a fresh line below it.
		texts.put("m_ok", "OK");
		texts.put("m_open", "Öffnen");
		
		//original message
		texts.put("org_msb","\n--- original Nachricht Text ---\n\n");

	}

}
