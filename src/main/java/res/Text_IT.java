/*
 * Supplies the Italian set of user-interface strings by filling the inherited texts table with
 * key–value pairs when a Text_IT is constructed. Keys are short identifiers grouped by screen
 * (menu, login, settings, registration, buddies, chat, alerts, progress, SMS and mail), mostly
 * with a prefix per screen, and values are the display text. The class holds no logic of its own:
 * it reads nothing back, and any lookup goes through the texts field inherited from Localizer.
 * Changing a key here, rather than its value, changes the name under which that text is stored.
 */
package res;

import unnamed.Localizer;

/**
 * Inherits the texts field from Localizer and adds only data; no methods are overridden here.
 */
public class Text_IT extends unnamed.Localizer {
    
    
    
    static {
        new String("Login");
    }
    
        /**
         * Every entry is put in this constructor, so the table holds these strings only once
         * construction has run; nothing is added later.
         */
        public Text_IT () {

        //main strings
        texts.put("chatname", "melnevia");
        texts.put("send", "Send");

        // Several keys (back, splash_back, log_back, getfr_back, group_back, rep_back, exit,
        // bud_grp) share the value Esci; as separate keys, each can be changed without affecting
        // the others.
        texts.put("back", "Esci");
        texts.put("splash_back", "Esci");
        texts.put("gen_act","Attiva");
        texts.put("username","Nome Utente");
        texts.put("password","Password");
        texts.put("open","Apri");
        texts.put("add","Aggiungi");
        texts.put("sms","SMS");
        texts.put("email","Email");
        texts.put("ssms","Send SMS");

        //menu
        texts.put("login","Login");
        texts.put("register","Registra");
        texts.put("settings","Impostazioni");
        texts.put("updates","Cerca Aggiornamento");
        texts.put("ch_pw","Cambia Password");
        texts.put("exit","Esci");

        //login
        texts.put("log_tite","Login");
        texts.put("reg_tite","Registra");
        texts.put("reg_text","Scegli un Nome Utente e una Password e conferma con OK.");
        // usern keeps a trailing space after Nome Utente, unlike username, and is stored exactly
        // as written.
        texts.put("usern","Nome Utente ");
        texts.put("pw","Password");
        texts.put("log_back","Esci");
        texts.put("log_ok","OK");

        //settings
        texts.put("set_title","Impostazioni Collegamento");
        texts.put("set_stay","Collegamento continuo");
        texts.put("set_refr","Aggiorna");
        texts.put("set_mode","Modo");
        texts.put("set_refrate","Imposta intervallo aggiornamento");
        texts.put("set_typ","Tipo");

        //choose language
        texts.put("choose_title","Lingua");
        texts.put("langchoose_title","Selezione lingua");
        texts.put("choose_en","English");
        texts.put("choose_de","Deutsch");
        texts.put("choose_fr","Français");
        texts.put("choose_it","Italiano");
        texts.put("choose_cr","Hrvatski");
        texts.put("choose_cn","Chinese");
        texts.put("set_appl","Conferma");


        //register form
        texts.put("regf_title","Aggiorna");
        // regf_cc, regf_ac and regf_mob below label the three parts described here; with the
        // sample 41 79 4567890, 41 is the country code, 79 the operator code and 4567890 the
        // mobile number, entered without a leading 0 or 00.
        texts.put("regf_text","Digitare il numero di cellulare con formato internazionale, iniziando con Codice internazionale, Codice di operatore e numero di cellulare. (senza 0 o 00) P.Es.: 41 79 4567890");
        texts.put("regf_cc","Codice Internazionale: ");
        texts.put("regf_ac","Codice di operatore: ");
        texts.put("regf_mob","Numero di cellulare: ");
        texts.put("regf_act","OK");

        //register verification
        texts.put("very_title","Verifica");
        texts.put("very_text","Digitare il numero di PIN, ricevuto per SMS.");
        texts.put("very_pin","PIN");
        texts.put("very_ok","OK");

        //register select form
        texts.put("regsel_title","Registra");
        texts.put("regsel_text","Per completare la Registrazione, seleziona la relativa opzione.");
        texts.put("regsel_opt","Opzioni");
        texts.put("regsel_pin","Ho già un PIN");
        texts.put("regsel_mob","Registra numero di cellulare");
        texts.put("regsel_ok","OK");

        //get a friend form
        texts.put("getfr_title","Invita un amico");
        texts.put("alert_invite","Invito");
        texts.put("getfr_text","Consiglia a qualcuno la Chat e invia il link per SMS.");
        texts.put("getfr_mob","Numero di cellulare");
        // Here the sample is written unspaced: 4179654321 is country code 41 followed directly by
        // 79654321, unlike the spaced form in regf_text.
        texts.put("getfr_text2","Inserire in formato internazionale, p. es.: 41 per CH: 4179654321");
        texts.put("getfr_back","Esci");
        texts.put("getfr_ok","OK");
        
        //group 
        texts.put("gr_chtname","Melnevia");
        texts.put("gr_open","Apri");
        texts.put("gr_invite","Invita");
        texts.put("gr_ims","IM services");
        texts.put("gr_disco","Disconnect");
        texts.put("gr_smsc","SMS Credits");
        texts.put("gr_onlstatus","Online Status");
        texts.put("gr_sound","Tono");
        texts.put("group_back","Esci");
        
        //chat import
        texts.put("im_title", "Import buddies");
        texts.put("im_un", "User name");
        texts.put("im_pw", "Password");
        texts.put("im_ctitle", "Service");
        
        //buddies
        texts.put("bud_title", "Contatto");
        texts.put("bud_chat","Chat");
        texts.put("bud_prot","Protocollo");
        texts.put("bud_add","Aggiungi");
        texts.put("bud_rem","Elimina");
        texts.put("bud_grp","Esci");

        //chat
        texts.put("ch_title"," - Chat");
        texts.put("ch_repl","Rispondi");
        texts.put("ch_clear","Elimina");
        texts.put("msg_send","Invia");
        
        //sound menu
        texts.put("sound_title","Tono");
        texts.put("sound_on","Attiva Tono");
        texts.put("sound_off","Disattiva Tono");
        texts.put("sound_mod","Modo");
        texts.put("sound_ok","OK");

        //reply textbox
        texts.put("rep_title","Messaggio a: ");
        texts.put("rep_back","Esci");

        //add buddy
        texts.put("add_title","Aggiungi contatto");
        texts.put("add_text","Nome Utente");
        texts.put("add_send","OK");

        //confirm removal
        texts.put("confre_title","Elimina contatto?");
        // confre_text and confre_text2 are two halves of one sentence: the first ends with a space
        // and the second starts with one, so anything placed between them is separated on both
        // sides.
        texts.put("confre_text","Sei sicuro di ");
        texts.put("confre_text2"," eliminare il contatto dalla lista?");
        texts.put("confre_yes", "Si");

        //alerts
        texts.put("alert_text", "Nuovo messaggio: ");
        texts.put("alert_title","Conferma");
        texts.put("alert_netwerr","Errore di rete");
        // The value opens with two newlines, so when it is appended to other text it starts after
        // a blank line.
        texts.put("alert_cont","\n\n"+
                " Contatta support@chatservice.example per maggiori informazioni.");

        //recommend chat then
        texts.put("re_title","Nuovo Messaggio ");
        texts.put("","Consiglia Chat");

        //change password
        texts.put("chpw_title","Password");
        texts.put("chpw_pw","Password");
        texts.put("chpw_pwtext","importante: Digitare la Password che è stata modificata nel proprio Conto");
        texts.put("chpw_ok","OK");

        //subscription
        texts.put("subs_text"," vuole aggiungerti nella sua rubrica di contatti");
        texts.put("subs_acc","Accetta");
        texts.put("subs_rej","Rifiuta");

        //show presence menu
        texts.put("showvis_title","Sicurezza");
        texts.put("showvis_onl","Disponibilità");
        texts.put("showvis_dnd","Non disturbare");
        texts.put("showvis_mod","Modo");
        texts.put("showvis_ok","OK");

        //update the chat
        texts.put("upch_title","Cerca Aggiornamenti");
        texts.put("upch_name","melnevia");
        texts.put("upch_newvers","È disponibile una nuova versione della Chat, si consiglia di eseguire l'aggiornamento");
        texts.put("upch_novers","Non è possibile un aggiornamento. La versione attuale è la più nuova.");

        //progress
        texts.put("cont_title","Collega a Chat");
        texts.put("prog_auth","Identificazione...");
        texts.put("prog_cont","Carica contatti...");
        texts.put("prog_fin","Terminato");
        texts.put("prog_logoff","Attendere, uscita collegamento...");
        // Several progress strings end in a space (prog_msgsend, prog_regwith, prog_useradd,
        // prog_iniz) or begin with one (prog_refuse); these are fragments to be joined with other
        // text, and the spaces must be kept.
        texts.put("prog_msgsend","Invia Messaggio a ");
        // prog_refcont and prog_refusers carry the same text under two keys.
        texts.put("prog_refcont","Aggiorna contatti...");
        texts.put("prog_refuse"," rifiutato.");
        texts.put("prog_regwith","Registra con ");
        texts.put("prog_useradd","Aggiungi utente ");
        texts.put("prog_refusers","Aggiorna contatti...");
        texts.put("prog_iniz","Inizializzare ");
        texts.put("prog_reg","registrazione...");
        texts.put("prog_getasms","Il contatto riceve un SMS...");
        texts.put("prog_act","Attiva...");
        texts.put("prog_wait","Attendere...");
        
        //progress new for email and SMS
        texts.put("prog_mtest", "Testing email connection..."  );
        texts.put("prog_smsc", "Checking SMS credits..."  );
        texts.put("prog_smsend", "Sending SMS to "  );
        texts.put("prog_getml", "Checking emails for "  );
        texts.put("prog_sndml", "Sending email to "  );

        //connection exception
        texts.put("conexcep_text","Collegamento interrotto, riprovare più tardi.");
        // conexcep_text2 ends with "= " so a reason can be appended directly after it.
        texts.put("conexcep_text2","Errore di collegamento in Internet: Motivo= ");
        
        //for the sms ui
        texts.put("sendmail", "Send Email"  );
        // sms_tick begins with a space, so it reads as a suffix after preceding text.
        texts.put("sms_tick", " SMS credits remaining"  );
        texts.put("sms_title", "SMS Message"  );
        texts.put("sms_to", "To"  );
        texts.put("sms_text", "Enter mobile number with international code, e.g 44 for UK:, 4478654321"  );
        texts.put("sms_wr", "Write"  );
        texts.put("sms_bk", "Back"  );
        texts.put("sms_snd", "Send"  );
        // sms_totit ends with a colon and space, leaving room for a recipient to follow.
        texts.put("sms_totit", "SMS to: "  );
        
        //for mobile mail ui
        texts.put("mail_title", "Getamail"  );
        texts.put("mail_add", "Add email account"  );
        texts.put("mail_wr", "Write"  );
        texts.put("mail_adm", "Add account"  );
        
        texts.put("mset_title", "Email settings"  );
        texts.put("mset_st1", "Max messages"  );
        texts.put("mset_st2", "Max size (bytes)"  );
        texts.put("mset_sv", "Save"  );
        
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
        
        texts.put("shmsgs_gm"  , "Get mail"         );
        texts.put("shmsg_to"   , "To:"              );
        texts.put("shmsg_frm"  , "From:"            );
        texts.put("shmsg_sub"  , "Subject:"         );
        texts.put("shmsg_msg"  , "Body:"            );
        texts.put("shmsg_errmsg" , "[DEVICE ERROR: Unable to display content]");
        texts.put("mrepl"  , "Reply"       );
        texts.put("mfrw"   , "Forward"         );
        // This puts the same key and value as the earlier shmsg_msg entry, so the stored text is
        // Body: either way.
        texts.put("shmsg_msg"  , "Body:"        );
        
        texts.put("shmlf_frw","Forward to"); //that's for 'forward'
        texts.put("shmlf_rbl" ,"Reply to"); //that's for 'reply'
        texts.put("shmlf_to" ,"To");
        // shmlf_f and shmlf_r end in a space so other text can follow them directly.
        texts.put("shmlf_f" ,"fwd: " );
        texts.put("shmlf_r" ,"re: ");
        texts.put("shmlf_sht" , "The original email text will be inserted here, when you send this email");
        texts.put("shmlf_sb" ,"Subject" );
        texts.put("shmlf_msg" ,"Body");

        texts.put("m_ok","OK");
        texts.put("m_open","Open");
        
        // org_msb is wrapped in newlines, one before the marker and two after, so the marker sits
        // on its own line with a blank line below it before whatever follows.
        texts.put("org_msb","\n--- original message body ---\n\n");
    }
    

    
}
