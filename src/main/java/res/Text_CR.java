/*
 * Fills a key-to-text table for the Croatian user interface. Creating a Text_CR runs its
 * constructor, which puts one display string per key into the strings table inherited from
 * Localizer, in groups that follow the application's screens. Text_CN puts the same key names with
 * Chinese text, so one key indexes either table. No other state is kept, and nothing here looks
 * values up.
 */
package res;

import unnamed.Localizer;

/**
 * Declares only a constructor besides the static block, so each entry exists only after an
 * instance is constructed.
 */
public class Text_CR extends Localizer {
	
	static {
	    new String("Login");
	}
	
	/**
	 * The puts run top to bottom with no conditions. The values for the IM, SMS and email screens
	 * are the same English text as in Text_CN.
	 */
	public Text_CR() {
	    //--------------------General Settings-----------------------
	    strings.put("chatname", "chatapp");
	    strings.put("send", "Send");
	    // back, splash_back, log_back, getfr_back, group_back and rep_back share one word but stay
	    // separate keys, so each screen's label can change on its own.
	    strings.put("back", "natrag");
	    strings.put("splash_back", "natrag");
	    strings.put("gen_act", "aktivirati");
	    strings.put("username", "korisnicko ime");
	    strings.put("password", "lozinka");
	    strings.put("open", "otvoriti");
	    strings.put("add", "dodati");
	    strings.put("sms", "SMS");
	    strings.put("email", "Email");
	    strings.put("ssms","Send SMS");
	    //-------------------Main Menu-------------------------------------
	    strings.put("login", "prijava");
	    strings.put("register", "registrirati");
	    strings.put("settings", "postavke");
	    strings.put("updates", "traziti dopunu");
	    strings.put("ch_pw", "promjeniti lozinku");
	    strings.put("exit", "zavrsiti");
	    
	    //-------------------Login Menu-------------------------------------
	    strings.put("log_tite", "prijava");
	    
	    //-------------------Register Menu-------------------------------------
	    strings.put("reg_tite", "registrirati");
	    // reg_text asks the user to pick a username and password and confirm with OK, the same
	    // word log_ok holds for the button on this screen.
	    strings.put("reg_text", "molimo vas, odaberite korisnicko ime i lozinku i potrvdite sa ok.");
	    strings.put("usern", "korisnicko ime");
	    strings.put("pw", "lozinka");
	    strings.put("log_back", "natrag");
	    strings.put("log_ok", "OK");
	    
	    //-------------------Settings Menu-------------------------------------
	    strings.put("set_title", "postavke spoja");
	    strings.put("set_stay", "ostati spojen");
	    strings.put("set_refr", "aktualizirajuce");
	    strings.put("set_mode", "nacin");
	    strings.put("set_refrate", "brzina aktualiziranja");
	    strings.put("set_typ", "vrsta");
	    
	    //-------------------Language Choose Menu-------------------------------------
	    strings.put("choose_title", "jezik");
	    // choose_title and langchoose_title title the language screen, and the choose_ entries
	    // list the languages; choose_cr is the entry for this table's own language.
	    strings.put("langchoose_title", "izbor jezik");
	    strings.put("choose_en", "English");
	    strings.put("choose_de", "Deutsch");
	    strings.put("choose_fr", "Français");
	    strings.put("choose_it", "Italiano");
	    strings.put("choose_cr", "Hrvatski");
	    strings.put("choose_cn", "Chinese");
	    strings.put("set_appl", "potvrditi");
	    
	    //-------------------Register Form Menu-------------------------------------
	    strings.put("regf_title", "aktiviranje");
	    // regf_text asks for the number in international form with no leading 0 or 00. Its example
	    // "385 79 4567890" splits into 385, 79 and 4567890, the parts labelled by regf_cc, regf_ac
	    // and regf_mob.
	    strings.put("regf_text", "molimo vas, unesite vas mobilni broj u medunaradnom obliku, procevsi sa pozivni broj drzave, broj mreze i mobilni broj(bez 0 ili 00) n.p. 385 79 4567890");
	    strings.put("regf_cc", "pozivni broj drzave: ");
	    strings.put("regf_ac", "pozivni broj mreze: ");
	    strings.put("regf_mob", "mobilni broj: ");
	    strings.put("regf_act", "OK");
	    
	    //-------------------Verify Form Menu-------------------------------------
	    strings.put("very_title", "provjeriti");
	    // very_text asks for the PIN received by SMS, and very_pin labels that input.
	    strings.put("very_text", "molimo vas, unesite PIN, koji ste primili preko SMS'a.");
	    strings.put("very_pin", "PIN");
	    strings.put("very_ok", "OK");
	    
	    //-------------------Register Option Menu-------------------------------------
	    strings.put("regsel_title", "registracija");
	    // The regsel_ keys offer two ways to finish registration: entering a PIN already held
	    // (regsel_pin) or registering a mobile number (regsel_mob).
	    strings.put("regsel_text", "za dovrsetak registacije odaberite odredenu opciju.");
	    strings.put("regsel_opt", "opcija");
	    strings.put("regsel_pin", "posjedujem PIN");
	    strings.put("regsel_mob", "registrirati mobilni broj");
	    strings.put("regsel_ok", "OK");
	    
	    //-------------------Invite Menu-------------------------------------
	    strings.put("getfr_title", "pozvati prijatelja");
	    strings.put("alert_invite", "pozivnica");
	    strings.put("getfr_text", "preporucite chat daljnim osobama i posaljite poruku preko poveznice.");
	    strings.put("getfr_mob", "mobilni broj");
	    // getfr_text2's example "38591654321" is country code 385 followed by 91654321, written as
	    // one run of digits without spaces.
	    strings.put("getfr_text2", "unos u medunarodnom obliku, n.p. 385 za Hrvatsku: 38591654321");
	    strings.put("getfr_back", "natrag");
	    strings.put("getfr_ok", "OK");
	    
	    //-------------------Group Menu-------------------------------------
	    strings.put("gr_chtname", "Chatapp");
	    strings.put("gr_open", "otvoriti");
	    strings.put("gr_invite", "pozvati");
	    // gr_ims, gr_disco and gr_smsc hold English text here, matching the values in Text_CN.
	    strings.put("gr_ims", "IM services");
	    strings.put("gr_disco", "Disconnect");
	    strings.put("gr_smsc", "SMS Credits");
	    strings.put("gr_onlstatus", "stanje na vezi");
	    strings.put("gr_sound", "zvuk");
	    strings.put("group_back", "natrag");
	    
	    //-------------------IM Menu-------------------------------------
	    strings.put("im_title", "Import buddies");
	    strings.put("im_un", "User name");
	    strings.put("im_pw", "Password");
	    strings.put("im_ctitle", "Service");
	    
	    //-------------------Contact Menu-------------------------------------
	    strings.put("bud_title", "kontakti");
	    strings.put("bud_chat", "chat");
	    strings.put("bud_prot", "protokol");
	    strings.put("bud_add", "dodati");
	    strings.put("bud_rem", "ukloniti");
	    strings.put("bud_grp", "natrag");
	   
	    //-------------------Chat Menu-------------------------------------
	    strings.put("ch_title", " - chat");
	    // ch_title, put just above, begins with " - ", so a contact name placed before it reads as
	    // name + " - chat". ch_repl and ch_clear label the chat screen's actions.
	    strings.put("ch_repl", "odgovoriti");
	    strings.put("ch_clear", "izbrisati");
	    strings.put("msg_send", "poslati");
	    
	    //-------------------Sound Menu-------------------------------------
	    strings.put("sound_title", "zvuk");
	    strings.put("sound_on", "ukljuceno");
	    strings.put("sound_off", "iskljuceno");
	    strings.put("sound_mod", "nacin");
	    strings.put("sound_ok", "OK");
	    
	    //-------------------Message Menu-------------------------------------
	    strings.put("rep_title", "poruka za: ");
	    // rep_title, put just above, ends with a colon and a space, so a name appended to it reads
	    // "poruka za: " + name.
	    strings.put("rep_back", "natrag");
	    
	    //-------------------Add contact Menu-------------------------------------
	    strings.put("add_title", "uzima kontakt od");
	    strings.put("add_text", "korisnicko ime");
	    strings.put("add_send", "OK");
	   
	    //-------------------Remove contact menu-------------------------------------
	    strings.put("confre_title", "ukloniti kontakt?");
	    strings.put("confre_text", "jeste sigurni da zelite");
	    // confre_text2 begins with a space and ends with the question mark, so it closes the
	    // removal question after the contact name that follows confre_text.
	    strings.put("confre_text2", " ukloniti iz vaseg popisa kontakata?");
	    strings.put("confre_yes", "da");
	    
	    //-------------------Alert text-------------------------------------
	    strings.put("alert_text", "nova poruka od: ");
	    strings.put("alert_title", "potvrda");
	    strings.put("alert_netwerr", "greska na mrezi");
	    // alert_cont begins with two newline characters, so when it is appended to another message
	    // the support text starts after a blank line.
	    strings.put("alert_cont", "\n\n Molimo vas, obratite se za daljne informacije na support@chatapp.example. ");
	    
	    //-------------------Start receive message menu-------------------------------------
	    strings.put("re_title", "nova poruka");
	    
	    //-------------------Empfehlen-------------------------------------
	    strings.put("", "preporuciti chat");
	    
	    //-------------------Change Password-------------------------------------
	    strings.put("chpw_title", "lozinka");
	    strings.put("chpw_pw", "lozinka");
	    strings.put("chpw_pwtext", "vazno: unesite lozinku, koju ste promjenili na vasem korisnickom racunu");
	    strings.put("chpw_ok", "OK");
	    
	    //-------------------Subscriptions Message-------------------------------------
	    strings.put("subs_text", " zeli te dodati na popis kontakata");
	    // subs_acc and subs_rej answer a subscription request. The request text, subs_text, starts
	    // with a space so it reads on directly after a contact name.
	    strings.put("subs_acc", "prihvatiti");
	    strings.put("subs_rej", "odbiti");
	    
	    //-------------------Change Visibility Option------------------------------------
	    strings.put("showvis_title", "vidljivost");
	    strings.put("showvis_onl", "na raspolaganju");
	    strings.put("showvis_dnd", "ne smetati");
	    strings.put("showvis_mod", "nacin");
	    strings.put("showvis_ok", "OK");
	    
	    //-------------------Application update-------------------------------------
	    strings.put("upch_title", "trazi dopune");
	    strings.put("upch_name", "chatapp");
	    strings.put("upch_newvers", "nova verzija chata stoji na raspolaganju, preporucavamo vam, da aktualizirate na novu verziju");
	    strings.put("upch_novers", "dopune nisu na raspolaganju:  posjedujete aktualnu verziju.");
	    
	    //-------------------Connecting to Chat--------------------------------------------------------------
	    strings.put("cont_title", "spaja sa chatom");
	    // The prog_ keys are progress messages. prog_regwith, prog_iniz, prog_smsend, prog_getml
	    // and prog_sndml end with a space, so a name appended directly is set apart from the text,
	    // and prog_refuse starts with a space so a name goes before it. prog_refcont and
	    // prog_refusers hold the same text.
	    strings.put("prog_auth", "provjera valjanosti...");
	    strings.put("prog_cont", "napunjava kontakte...");
	    strings.put("prog_fin", "zavrseno");
	    strings.put("prog_logoff", "odjava u tijeku, molimo pricekajte...");
	    strings.put("prog_msgsend", "saljem poruku za");
	    strings.put("prog_refcont", "aktualiziranje kontakata...");
	    strings.put("prog_refuse", " odbijeno.");
	    strings.put("prog_regwith", "registrira sa ");
	    strings.put("prog_useradd", "pridodati korisnike");
	    strings.put("prog_refusers", "aktualiziranje kontakata...");
	    strings.put("prog_iniz", "inicijalizira ");
	    strings.put("prog_reg", "registracija...");
	    strings.put("prog_getasms", "vas kontakt dobiva poruku...");
	    strings.put("prog_act", "aktiviraj..");
	    strings.put("prog_wait", "molimo pricekajte ...");
	    strings.put("prog_mtest", "Testing email connection...");
	    strings.put("prog_smsc", "Checking SMS credits...");
	    strings.put("prog_smsend", "Sending SMS to ");
	    strings.put("prog_getml", "Checking emails for ");
	    strings.put("prog_sndml", "Sending email to ");
	    
	    //----------------------General text----------------------------------------------
	    strings.put("conexcep_text", "veza prekinuta, molimo pokusajte kasnije.");
	    // conexcep_text2 ends with "razlog= ", so a failure reason appended to it follows the
	    // equals sign and a space.
	    strings.put("conexcep_text2", "nastupila je greska sa pokusajem spajanja na internet: razlog= ");
	    
	    //-------------------Email Parameters-------------------------------------
	    strings.put("sendmail", "Send Email");
	    
	    //-------------------SMS Gateway-------------------------------------
	    strings.put("sms_tick", " SMS credits remaining");
	    strings.put("sms_title", "SMS Message");
	    strings.put("sms_to", "To");
	    // sms_text's example 4478654321 is country code 44 followed by 78654321, with no plus sign
	    // or leading zeros.
	    strings.put("sms_text", "Enter mobile number with international code, e.g 44 for UK:, 4478654321");
	    strings.put("sms_wr", "Write");
	    strings.put("sms_bk", "Back");
	    strings.put("sms_snd", "Send");
	    strings.put("sms_totit", "SMS to: ");
	    
	    //-------------------Main email form-------------------------------------
	    strings.put("mail_title", "Getamail");
	    strings.put("mail_add", "Add email account");
	    strings.put("mail_wr", "Write");
	    strings.put("mail_adm", "Add account");
	    
	    
	    //-------------------Email Settings Form-------------------------------------
	    strings.put("mset_title", "Email settings");
	    strings.put("mset_st1", "Max messages");
	    // mset_st2 labels the size limit, in bytes, next to mset_st1, which labels the limit on
	    // the number of messages.
	    strings.put("mset_st2", "Max size (bytes)");
	    strings.put("mset_sv", "Save");
	    
	     //-------------------Email account Options Form-------------------------------------
	    strings.put("madac_title", "Pop3 settings");
	    strings.put("madac_st1", "Email address");
	    strings.put("madac_st2", "User name");
	    strings.put("madac_st3", "Password");
	    // The madac_ keys label the POP3 account form: address, user name, password and server,
	    // with madac_bk as its back label.
	    strings.put("madac_st4", "Pop3 server");
	    strings.put("madac_bk", "Back");
	    
	    //-------------------Write Mail Form-------------------------------------
	    strings.put("mlw_title", "New email");
	    strings.put("mlw_to", "to");
	    strings.put("mlw_sub", "Subject");
	    strings.put("mlw_msg", "Message");
	    
	    //-------------------Show messages Form-------------------------------------
	    strings.put("shmsgs_gm", "Get mail");
	    
	    //-------------------Show message Form-------------------------------------
	    strings.put("shmsg_to", "To:");
	    strings.put("shmsg_frm", "From:");
	    strings.put("shmsg_sub", "Subject:");
	    strings.put("shmsg_msg", "Body:");
	    // shmsg_errmsg is bracketed text saying that content cannot be displayed, separate from
	    // the To/From/Subject/Body labels.
	    strings.put("shmsg_errmsg", "[DEVICE ERROR: Unable to display content]");
	    strings.put("mrepl", "Reply");
	    strings.put("mfrw", "Forward");
	    
	    //-------------------Show Mail list form-------------------------------------
	    
	    strings.put("shmsg_msg", "Body:");
	    
	    strings.put("shmlf_frw", "Forward to");
	    strings.put("shmlf_rbl", "Reply to");
	    strings.put("shmlf_to", "To");
	    // shmlf_f and shmlf_r each end with a colon and a space, so prefixing a subject gives, for
	    // example, "fwd: " + "Report" = "fwd: Report".
	    strings.put("shmlf_f", "fwd: ");
	    strings.put("shmlf_r", "re: ");
	    // shmlf_sht is a note saying that the original email text will be inserted when the email
	    // is sent.
	    strings.put("shmlf_sht", "The original email text will be inserted here, when you send this email");
	    strings.put("shmlf_sb", "Subject");
	    strings.put("shmlf_msg", "Body");
	    
	    
	    strings.put("m_ok", "OK");
	    strings.put("m_open", "Open");
	    
	    // org_msb has one newline before its marker line and two after, so reply + org_msb + body
	    // puts the marker on its own line, followed by one blank line and then the quoted body.
	    strings.put("org_msb", "\n--- original message body ---\n\n");
	    
	}
}
