/*
 * Supplies French display strings for the chat client's screens. The constructor stores each
 * string in the `texts` table inherited from Localizer, under a short key grouped by screen or
 * feature. The entries exist only after the constructor has run. Some groups, such as the email
 * and SMS screens, hold English wording under the same key scheme.
 */
package res;

import unnamed.Localizer;

public class Text_FR extends unnamed.Localizer {
    
    
    
    static {
        new String("Login");
    }
    
    /**
     * Each `put` pairs a lookup key with its displayed text. Keys share a prefix per screen, for
     * example `log_` for login and `regf_` for the mobile registration form, so related strings
     * stay together.
     */
    public Text_FR() {
        
        //main strings
        texts.put("chatname", "melnevia");
        texts.put("send", "Send");
        
        // Several keys such as `back`, `splash_back`, `log_back` and `group_back` share the same
        // word, so each screen can be reworded on its own without affecting the others.
        texts.put("back", "retour");
        texts.put("splash_back", "retour");
        texts.put("gen_act","activer");
        texts.put("username","nom d'utilisateur");
        texts.put("password","mot de passe");
        texts.put("open","ouvrir");
        texts.put("add","ajouter");
        texts.put("sms","SMS");
        texts.put("email","Email");
        // The `sms`, `email` and `ssms` labels keep their English or product wording rather than a
        // French translation.
        texts.put("ssms","Send SMS");
        
        //menu
        texts.put("login","se connecter");
        // The menu entries `login` and `register` repeat the wording of the login group's
        // `log_tite` and `reg_tite` titles.
        texts.put("register","enregistrer");
        texts.put("settings","paramètres");
        texts.put("updates","mise à jour");
        texts.put("ch_pw","changer mot de passe");
        texts.put("exit","se déconnecter");
        
        //login
        texts.put("log_tite","se connecter");
        texts.put("reg_tite","enregistrer");
        texts.put("reg_text","Veuillez choisir un nom d'utilisateur ainsi qu'un mot de passe et cliquer sur OK.");
        texts.put("usern","nom d'utilisateur");
        texts.put("pw","mot de passe");
        texts.put("log_back","retour");
        texts.put("log_ok","OK");
        
        //settings
        texts.put("set_title","paramètres de connexion");
        texts.put("set_stay","rester connecté");
        texts.put("set_refr","mise à jour");
        texts.put("set_mode","mode");
        texts.put("set_refrate","taux de mise à jour");
        texts.put("set_typ","type");
        
        //choose language
        texts.put("choose_title","langue");
        texts.put("langchoose_title","sélection d'langue");
        // Each language choice is written in its own language, not in French, so users can find
        // their language whatever the current language is. `choose_cn` is the only one given in
        // English.
        texts.put("choose_en","English");
        texts.put("choose_de","Deutsch");
        texts.put("choose_fr","Français");
        texts.put("choose_it","Italiano");
        texts.put("choose_cr","Hrvatski");
        texts.put("choose_cn","Chinese");
        texts.put("set_appl","confirmer");
        
        
        //register form
        texts.put("regf_title","activation");
        // The example number 41 79 456 7890 splits into a country code of 41, a network code of 79
        // and the subscriber number, with the leading 0 or 00 left out. This matches the three
        // fields `regf_cc`, `regf_ac` and `regf_mob`.
        texts.put("regf_text","Veuillez entrer votre numéro de portable en format international, commençant avec l'indicatif de votre pays, ainsi que l'indicatif du reseau et votre numéro de portable(sans 0 ou 00) par exemple: 41 79 456 7890");
        texts.put("regf_cc","indicatif du pays: ");
        texts.put("regf_ac","indicatif du reseau: ");
        texts.put("regf_mob","numéro de portable: ");
        texts.put("regf_act","OK");
        
        //register verification
        texts.put("very_title","vérifier");
        // The trailing space after the sentence is part of the stored value.
        texts.put("very_text","Veuillez entrer le NIP que vous venez de recevoir par message texto. ");
        texts.put("very_pin","NIP");
        texts.put("very_ok","OK");
        
        //register select form
        texts.put("regsel_title","enregistrement");
        texts.put("regsel_text","Pour finaliser votre enregistrement, veuillez choisir l'option respective.");
        texts.put("regsel_opt","options");
        // The two options let a user who already holds a PIN skip straight to verification, while
        // the other option registers a mobile number first.
        texts.put("regsel_pin","je dispose d'un NIP");
        texts.put("regsel_mob","enregistrer numéro de portable");
        texts.put("regsel_ok","OK");
        
        //get a friend form
        texts.put("getfr_title","inviter ami");
        texts.put("alert_invite","invitation");
        texts.put("getfr_text","recommandez le chat à quelqu'un et envoyez un lien par texto.");
        texts.put("getfr_mob","numéro de portable");
        // With country code 41, the sample 4179654321 is the number written without a plus sign or
        // leading zeros.
        texts.put("getfr_text2","saisi en format international, par exemple: 41 pour la Suisse: 4179654321");
        texts.put("getfr_back","retour");
        texts.put("getfr_ok","OK");
        
        //group 
        texts.put("gr_chtname","Melnevia");
        texts.put("gr_open","ouvrir");
        texts.put("gr_invite","inviter");
        // These three group-menu entries stay in English while the rest of the group is French.
        texts.put("gr_ims","IM services");
        texts.put("gr_disco","Disconnect");
        texts.put("gr_smsc","SMS Credits");
        texts.put("gr_onlstatus","status en ligne");
        texts.put("gr_sound","son");
        texts.put("group_back","retour");
        
        
        //chat import
        texts.put("im_title", "Import buddies");
        // The buddy import screen is entirely in English.
        texts.put("im_un", "User name");
        texts.put("im_pw", "Password");
        texts.put("im_ctitle", "Service");
        
        //buddies
        texts.put("bud_title", "contacts");
        texts.put("bud_chat","chat");
        texts.put("bud_prot","protocole");
        texts.put("bud_add","ajouter");
        texts.put("bud_rem","supprimer");
        texts.put("bud_grp","retour");
        
        //chat
        texts.put("ch_title"," - chat");
        texts.put("ch_repl","repondre");
        texts.put("ch_clear","effacer");
        texts.put("msg_send","envoyer");
        
        //sound menu
        texts.put("sound_title","Son");
        texts.put("sound_on", "activé");
        texts.put("sound_off","désactivé");
        texts.put("sound_mod","mode");
        texts.put("sound_ok","OK");
        
        //reply textbox
        texts.put("rep_title","message à: ");
        texts.put("rep_back","retour");
        
        //add buddy
        texts.put("add_title","cherche contact ");
        texts.put("add_text","nom d'utilisateur");
        texts.put("add_send","OK");
        
        //confirm removal
        texts.put("confre_title","supprimer contact?");
        // This text and `confre_text2` form a sentence with a gap between them: the first ends
        // with a space and the second begins with one, so text placed between them stays
        // separated.
        texts.put("confre_text","Êtes-vous sûr de bien vouloir supprimer ");
        texts.put("confre_text2"," de votre liste des contacts?");
        texts.put("confre_yes", "oui");

        //alerts
        texts.put("alert_text", "nouveau message de: ");
        texts.put("alert_title","confirmation");
        texts.put("alert_netwerr","erreur reseau");
        // The value starts with two line breaks, so when appended to another alert text it appears
        // as a separate paragraph.
        texts.put("alert_cont","\n\n"+
                " Veuillez contacter support@chatservice.example pour recevoir d'avantage d'information.");

        //recommend chat then
        texts.put("re_title","nouveau message ");
        texts.put("","recommander chat");

        //change password
        texts.put("chpw_title","mot de passe");
        texts.put("chpw_pw","mot de passe");
        texts.put("chpw_pwtext","important: Veuillez entrer ici le mot de passe que vous venez de changer au niveau de votre compte d'utilisateur");
        texts.put("chpw_ok","OK");

        //subscription
        texts.put("subs_text"," aimerait bien vous joindre à sa liste des contacts");
        texts.put("subs_acc","accepter");
        texts.put("subs_rej","refuser");

        //show presence menu
        texts.put("showvis_title","visibilité");
        texts.put("showvis_onl","joignable");
        texts.put("showvis_dnd","occupé");
        texts.put("showvis_mod","mode");
        texts.put("showvis_ok","OK");

        //update the chat
        texts.put("upch_title","cherche mise à jour");
        texts.put("upch_name","melnevia");
        texts.put("upch_newvers","une nouvelle version du chat est disponible, nous vous recommandons de toujours vous mettre à jour et installer la dernière version");
        texts.put("upch_novers","pas de nouvelle version disponible; vous avez la version la plus récente.");

        //progress
        texts.put("cont_title","connecte au chat");
        texts.put("prog_auth","authentification...");
        texts.put("prog_cont","télécharger contacts...");
        texts.put("prog_fin","terminé");
        texts.put("prog_logoff","déconnecte, veuillez patienter...");
        // Fragments such as this end with a space, or begin with one as `prog_refuse` does, so
        // they can be joined to a name or target.
        texts.put("prog_msgsend","envoie message à ");
        texts.put("prog_refcont","actualise contacts...");
        texts.put("prog_refuse"," refusé.");
        texts.put("prog_regwith","enregistrer avec ");
        texts.put("prog_useradd","joindre utilisateur ");
        texts.put("prog_refusers","actualise contacts...");
        texts.put("prog_iniz","initialise ");
        texts.put("prog_reg","enregistrement...");
        texts.put("prog_getasms","votre contact recevra un message texto...");
        texts.put("prog_act","activer...");
        texts.put("prog_wait","veuillez patienter...");

        //progress new for email and SMS
        texts.put("prog_mtest", "Testing email connection..."  );
        texts.put("prog_smsc", "Checking SMS credits..."  );
        texts.put("prog_smsend", "Sending SMS to "  );
        texts.put("prog_getml", "Checking emails for "  );
        texts.put("prog_sndml", "Sending email to "  );

        //connection exception
        texts.put("conexcep_text","connexion interrompue, veuillez essayer ultérieurement.");
        texts.put("conexcep_text2","une erreur est apparue lors de connexion avec l'internet : raison= ");

        //for the sms ui
        texts.put("sendmail", "Send Email"  );
        // Starts with a space so it can follow a credit count, for example 12 SMS credits
        // remaining.
        texts.put("sms_tick", " SMS credits remaining"  );
        texts.put("sms_title", "SMS Message"  );
        texts.put("sms_to", "To"  );
        // The example 4478654321 follows the same rule as `getfr_text2`: the country code 44, then
        // the number without its leading zero.
        texts.put("sms_text", "Enter mobile number with international code, e.g 44 for UK:, 4478654321"  );
        texts.put("sms_wr", "Write"  );
        texts.put("sms_bk", "Back"  );
        texts.put("sms_snd", "Send"  );
        // The trailing space leaves room for the recipient's number.
        texts.put("sms_totit", "SMS to: "  );

        //for mobile mail ui
        texts.put("mail_title", "Getamail"  );
        texts.put("mail_add", "Add email account"  );
        texts.put("mail_wr", "Write"  );
        texts.put("mail_adm", "Add account"  );

        texts.put("mset_title", "Email settings"  );
        texts.put("mset_st1", "Max messages"  );
        // The label states the unit, so the value entered is a byte count rather than kilobytes.
        texts.put("mset_st2", "Max size (bytes)"  );
        texts.put("mset_sv", "Save"  );

        // The fields for adding a POP3 mailbox: address, user name, password and server.
        texts.put("madac_title", "Pop3 settings"  );
        texts.put("madac_st1", "Email address"  );
        texts.put("madac_st2", "User name"  );
        texts.put("madac_st3", "Password"  );
        texts.put("madac_st4", "Pop3 server"  );

        texts.put("madac_bk", "Back"  );

        texts.put("mlw_title", "New email"  );
        texts.put("mlw_to", "to"  );
        texts.put("mlw_sub", "Subject"  );
        texts.put("mlw_msg", "Message"  );

        // `shmsg_msg` is set here and again a few lines below, and the later call stores the same
        // text.
        texts.put("shmsgs_gm"  , "Get mail"         );
        texts.put("shmsg_to"   , "To:"              );
        texts.put("shmsg_frm"  , "From:"            );
        texts.put("shmsg_sub"  , "Subject:"         );
        texts.put("shmsg_msg"  , "Body:"            );
        // The bracketed text is shown in place of a message body that cannot be rendered.
        texts.put("shmsg_errmsg" , "[DEVICE ERROR: Unable to display content]");
        texts.put("mrepl"  , "Reply"       );
        texts.put("mfrw"   , "Forward"         );
        texts.put("shmsg_msg"  , "Body:"        );

        texts.put("shmlf_frw","Forward to"); //that's for 'forward'
        texts.put("shmlf_rbl" ,"Reply to"); //that's for 'reply'
        texts.put("shmlf_to" ,"To");
        // The `fwd: ` and `re: ` prefixes end with a space so they can be put straight before an
        // existing subject.
        texts.put("shmlf_f" ,"fwd: " );
        texts.put("shmlf_r" ,"re: ");
        texts.put("shmlf_sht" , "The original email text will be inserted here, when you send this email");
        texts.put("shmlf_sb" ,"Subject" );
        texts.put("shmlf_msg" ,"Body");

        texts.put("m_ok","OK");
        texts.put("m_open","Open");
        
        // The value is wrapped in line breaks so it sits on its own line between the reply text
        // and the quoted original body.
        texts.put("org_msb","\n--- original message body ---\n\n");
    }
    
    
    
}
