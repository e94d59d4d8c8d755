/*
 * A mobile messaging client MIDlet that connects to a remote gateway for chat, SMS, mail and
 * account registration. The constructor loads the stored account, roster and preferences and
 * builds localized commands, and startApp reads application properties to choose a gateway and the
 * first screen. Every user action enters commandAction and then handleCommand. Screens that need
 * no network are shown at once. Other actions are stored in pendingCommand, a progress form is
 * shown, and a new thread runs run(), which dispatches on that field to gateway calls. The
 * callbacks onMessage, onPresence and onSubscribe update chatHistory, rosterItems and the groups
 * table that showGroups and showBuddyList draw.
 */
package com.melnevia.xmmp.j2me;

import bi.Msg;
import bi.RosterItem;

import java.util.Calendar;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Gauge;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;
import javax.microedition.lcdui.Ticker;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

import unnamed.Localizer;
import unnamed.UpdateChecker;
import unnamed.Settings;
import unnamed.ProgressThread;
import unnamed.GatewayLocator;
import unnamed.ContactListForm;
import unnamed.Storage;
import unnamed.MailAccount;
import unnamed.IconCache;
import unnamed.ServerConnector;
import unnamed.RemoteService;
import unnamed.PacketPoller;
import unnamed.Serializer2;

public class Melnevia extends MIDlet implements CommandListener, Runnable {

  /**
   * Starts as the default connection. startApp may set it to null or replace it with a direct host
   * and port connection, and the login path in run locates one through GatewayLocator whenever it
   * is still null.
   */
  private RemoteService   gateway     = ServerConnector.connectDefault();

  /**
   * Taken from the "gateway" application property and passed to GatewayLocator.locate at login.
   * When it is absent, startApp connects directly to gatewayHost and gatewayPort instead.
   */
  private String      gatewayUrl;

  /**
   * Read from the "server" property. Bare contact names get "@" plus this value appended to form a
   * jid, and the sendCmd path strips "@" plus this value back off before mailing.
   */
  public static String  server;

  private Storage         storage;

  /**
   * Preferences table parsed from storage. It holds the refresh and socket keys, the registration
   * flag, mail slots "pop.N.em/un/pw/sv" and mail limits "maxm"/"maxs". Each change is persisted
   * by formatting the whole table and calling savePreferences.
   */
  private Hashtable       settings;

  /**
   * Holds -1 until a gateway login assigns the returned id. It is passed to every session-bound
   * gateway call, and the logout path skips gateway.logOff only when the id is 0.
   */
  private int         sessionId     = -1;

  private String        username;

  private String        password;

  /**
   * Replaced in startApp by the "token" property, which may be null. The login path in run uses it
   * only when it is non-null and otherwise sends an empty string.
   */
  private String        token         = "";

  /**
   * Recreated after each successful login with the gateway, the session id and this MIDlet. Any
   * earlier instance is stopped first.
   */
  private PacketPoller      poller;

  /*
   * Key = contact jid Value = Vector of formatted messages
   */

  private Hashtable       chatHistory   = new Hashtable();

  /**
   * Keyed by a contact's display name (the text before % or @), with the value "1". onMessage sets
   * an entry when a message arrives while its chat is not shown, showChat removes it, and
   * showBuddyList uses it to pick the unread icon.
   */
  private Hashtable       unreadChats   = new Hashtable();

  private boolean       soundOn       = true;

  private TextField       inputField;

  private TextField       subjectField;

  private TextField       toField;

  /**
   * True when mail is composed from the mail menu, which adds a To field and sendReplyCmd. False
   * when mailing a buddy, which uses sendCmd with chatJid as the recipient.
   */
  private boolean       mailMode;

  /**
   * Set by the register command and cleared after a normal login finishes. While true, login uses
   * type "n_2" and, on success, stores the registration flag and opens the mobile number form.
   */
  private boolean       registering;

  private TextBox       smsTextBox;

  /**
   * True when the SMS number was typed into the compose form and false when it was taken from a
   * buddy's jid. It is forwarded to sendSmsInSession.
   */
  private boolean       smsToNumber;

  /**
   * Used as the label of the reply input field. showReply shortens it when it is longer than 15
   * characters.
   */
  private String        replyTitle;

  /*
   * current IM buddy
   */

  private String        chatJid;

  /**
   * Passed as an extra argument to login, confirm, roster, PIN and verify gateway calls; this
   * class only reads it, so it stays null here.
   */
  private String        extra         = null;

  /**
   * Set to "n_1" for a normal login or "n_2" for registration. The same value is reused when the
   * mail-send path and the PIN verification path log in again.
   */
  private String        loginType     = "";

  private String        chatName;

  private String        smsNumber;

  /**
   * Localized name of the default contact group. rebuildGroups always creates it, showGroups
   * places it first, and contacts without a group or protocol domain are put into it.
   */
  public static String  defaultGroup  = Localizer.get("chatname");

  /**
   * Lower-case key into groups for the group whose buddies are listed. showGroups leaves it null,
   * so the open and add commands set it again from the list selection.
   */
  private String        currentGroup;

  /*
   * Contact asking for subscription
   */

  private String        pendingContact;

  /**
   * Set once gateway.login succeeds and cleared by logOff and the logout path. It decides whether
   * run logs in again and whether the progress form offers a way back to the groups.
   */
  private boolean       connected;

  /*
   * SMS credits remaining
   */

  private int         credits       = -999;

  /*
   * 1 = xmmp roster / 0 = SMS credits / 2 = XMPP registration
   */

  private int         loginMode;

  /**
   * Flat list of RosterItem objects, either parsed from the stored roster or fetched at login. It
   * is the source for rebuildGroups, and the add, accept, presence and remove paths keep it
   * matched to groups and save it after each change.
   */
  private Vector        rosterItems;

  private String        removeTarget;

  /*
   * Key = group name Value = Vector of RosterItems
   */

  private Hashtable       groups        = new Hashtable();

  /**
   * Read by startApp to start a login thread at once and reset there to false.
   */
  private boolean       autoLogin;

  /**
   * Set by pauseApp so that the next startApp brings back the screen that was showing instead of
   * the main menu.
   */
  private boolean       leftAppFlag;

  private Displayable previousScreen;

  private Display       display;

  private TextField       userNameField   = new TextField("User name", "", 30,
                      TextField.ANY);

  private TextField       passwordField   = new TextField("Password", "", 30,
                      TextField.PASSWORD);

  private List          buddyList;

  private List          mainList;

  private Form          currentForm;

  private Form          chatForm;

  /**
   * True while a reply, SMS, mail or message form with a ticker is showing. onMessage then adds
   * incoming text to the ticker instead of replacing the screen. handleCommand clears it at the
   * start of each command.
   */
  private boolean       tickerOn;

  private Ticker        ticker;

  /**
   * Created anew for each action that reaches the worker thread. run and its ProgressThread both
   * write to it, so it must be set before the thread starts.
   */
  private Gauge progressGauge;

  private ChoiceGroup     imTypeGroup;

  /**
   * The order matters: index i here matches protocolOn[i], the icon order in showImSetup and the
   * slots after the default group in showGroups.
   */
  private String []      protocols     = { "msn", "aim", "icq", "yahoo" };

  /**
   * Set for a protocol when its group is opened through connectTransport and cleared when it is
   * disconnected. It decides whether opening that group needs a network round trip.
   */
  private boolean protocolOn[]  = new boolean[protocols.length];

  /**
   * Shared by the visibility form and the sound form. The one shown last owns it, and visOkCmd and
   * soundOkCmd read its selection.
   */
  private ChoiceGroup     choiceGroup;

  private ChoiceGroup     altChoiceGroup;

  /**
   * Index 1 of the refresh mode choice means true. When false, the poller delay is set to 0 and
   * "1" is stored under refreshModeKey.
   */
  private boolean       autoRefresh   = true;

  /**
   * Mirrors socketKey: "1" means true, and ServerConnector.setSocketMode is told the same value.
   */
  private boolean       useSocket     = false;

  private String        langChoice;

  private boolean       dndStatus     = false;

  /**
   * Text from the stored preferences, or else from the "refreshRate" property. It is parsed as an
   * int for PacketPoller.setDelay; a non-numeric value is ignored in startApp.
   */
  private String        refreshRate;

  /**
   * Makes run flush the gateway only on the first background task after startup.
   */
  private boolean       firstRun      = true;

  /**
   * Preference key for refreshRate; see the comments on the keys below for the other keys.
   */
  private static String refreshKey  = "rr";

  /*
   * 0 = auto refresh; 1 = manual refresh
   */

  private static String refreshModeKey  = "rm";

  /*
   * 0 = http; 1 = socket
   */

  private static String socketKey   = "sm";

  /*
   * 1 = new user registered
   */

  private static String regKey      = "acr";

  private Command       loginCmd;

  private Command       smsMenuCmd;

  private Command       composeMailCmd;

  private Command       registerCmd;

  private Command       updatesCmd;

  /**
   * Built with a fixed English label here rather than in buildCommands, so language changes do not
   * relabel it.
   */
  private Command       switchUserCmd = new Command("Switch user", Command.ITEM,
                      5);

  private Command       changePwCmd;

  private Command       settingsCmd;

  private Command       regSelectOkCmd;

  private Command       openCmd;

  private Command       addCmd;

  private Command       onlineStatusCmd;

  private Command       inviteCmd;

  private Command       emailCmd;

  private Command       smsComposeCmd;

  private Command       imSetupCmd;

  private Command       disconnectCmd;

  private Command       smsCreditCmd;

  private Command       changePwOkCmd;

  private Command       applySettingsCmd;

  private Command       soundCmd;

  private Command       replyLastCmd;

  private Command       chatHistoryCmd;

  private Command       addBuddyCmd;

  private Command       removeBuddyCmd;

  private Command       exitCmd;

  private Command       backToSplashCmd;

  private Command       replyCmd;

  private Command       sendMsgCmd;

  private Command       clearChatCmd;

  private Command       loginOkCmd;

  private Command       loginBackCmd;

  private Command       smsBackCmd;

  private Command       groupBackCmd;

  private Command       backToGroupsCmd;

  private Command       replyBackCmd;

  private Command       acceptCmd;

  private Command       rejectCmd;

  private Command       okCmd;

  private Command       addSendCmd;

  private Command       confirmRemoveCmd;

  private Command       visOkCmd;

  private Command       okAltCmd;

  private Command       soundOkCmd;

  private Command       smsToCmd;

  private Command       smsWriteCmd;

  private Command       sendSmsCmd;

  private Command       mailWriteCmd;

  private Command       sendMailCmd;

  private Command       sendCmd;

  private Command       logOutCmd;

  private Command       mailBackCmd;

  private Command       formBackCmd;

  private Command       msgBackCmd;

  private Command       sendReplyCmd;

  private Command       mailAdminCmd;

  private Command       mailSettingsCmd;

  private Command       mailSettingsSaveCmd;

  private Command       mailAdminOkCmd;

  private Command       openMsgCmd;

  private Command       fetchMailCmd;

  private Command       replyMailCmd;

  private Command       forwardMailCmd;

  private Command       sendForwardCmd;

  private Command       backCmd;

  private Command       getFriendBackCmd;

  /**
   * Written on the UI thread by handleCommand, startApp and logOff, and read by run on the worker
   * thread to choose which gateway task to perform. The value must be set before the thread
   * starts.
   */
  private Command         pendingCommand;

  /**
   * The last mail list shown. Its indices match messageList, which openMsgCmd relies on.
   */
  private Vector        messages;

  private List          messageList;

  private List          mailAccountList;

  private Vector        mailAccounts;

  /**
   * Address of the mail slot in use. It titles the message list, and forwarded or replied mail is
   * sent from it.
   */
  private String        currentMailAddress;

  /**
   * The message last opened in showMessage. Reply and forward read its sender, subject and body.
   */
  private Msg         currentMsg;

  /**
   * Reply or forward form whose items 0, 1 and 2 are the To, Subject and Body fields.
   * sendForwardCmd reads them by position.
   */
  private Form          formFwd;

  /**
   * Once gateway.confirm succeeds, later mail operations skip authentication for the rest of the
   * run.
   */
  private boolean       authenticated;

  /**
   * Mail settings form built once. Items 0 and 1 are the message count and size fields that
   * mailSettingsSaveCmd reads by position.
   */
  private Form          settingsForm;

  private boolean       fromMailMenu;

  /**
   * The screen on which the last command was issued. backCmd returns to it, and error and update
   * alerts go back to it when dismissed.
   */
  private Displayable     lastDisplayable;

  /**
   * Persistent store that holds the language code under the key "lang".
   */
  private Settings        settingsStore;

  private static String language;

  private Form          regForm;

  private TextField ccField;

  private TextField areaCodeField;

  private TextField mobileField;

  private Command       regActCmd;

  private Form          verifyForm;

  private TextField       verifyCodeField;

  private Command verifyActCmd;

  private Form          inviteForm;

  private TextField inviteMobileField;

  private Command inviteActCmd;

  private ChoiceGroup     regChoice;

  /**
   * Builds the localized commands and restores the account, roster, refresh and socket
   * preferences, and up to three mail addresses from storage. Any exception is printed and leaves
   * the remaining fields at their defaults.
   */
  public Melnevia() {

    this.mailAccounts = new Vector();

    // These three are created before the stored language is applied below and are not rebuilt by
    // buildCommands, so their labels do not follow later language changes.
    verifyCodeField = new TextField(Localizer.get("very_pin" ),"",10,TextField.NUMERIC);
    verifyActCmd = new Command(Localizer.get("very_ok"),Command.OK,0);
    inviteActCmd = new Command(Localizer.get("getfr_ok"),Command.OK,3);

    display = Display.getDisplay(this);

    // Icons are loaded before any screen that uses IconCache images can be built.
    IconCache.loadImages();

    try {
      settingsStore = Settings.getInstance();

      // The default "EN" is written back, so showSettings always finds a stored value.
      // buildCommands runs only after setLanguage, so its labels use this language.
      language = settingsStore.get("lang", "EN");
      System.out.println("LANG=" + language);
      System.out.println("LANG CHOICE=Number");
      settingsStore.put("lang", language);
      Localizer.setLanguage(language);
      this.buildCommands();
    } catch (Exception e) {
      e.printStackTrace();
    }

    try {
      storage = Storage.getInstance();
      // A null username means no stored account. showMainMenu uses that to offer registration
      // instead of the SMS, mail and password commands.
      username = storage.getUsername();
      password = storage.getPassword();

      String rosterStorage = storage.roster;
      // A parse failure jumps to the catch and leaves settings unassigned, which startApp and
      // later settings reads depend on.
      settings = Serializer2.parseTable(storage.preferences);

      refreshRate = (String) this.settings.get(refreshKey);
      String val = null;
      // Only the exact value "1" switches to manual refresh; a missing or other value keeps
      // automatic refresh.
      if ((val = (String) this.settings.get(refreshModeKey)) != null
          && val.equals("1")) {
        autoRefresh = false;
      }

      if ((val = (String) this.settings.get(socketKey)) != null
          && val.equals("1")) {
        useSocket = true;
      }

      // "none" is the marker logOff writes when there is no roster. With it, rosterItems stays
      // null and login fetches the roster from the gateway.
      if (rosterStorage != null && !rosterStorage.equals("none")) {
        rosterItems = Serializer2.parseVector(rosterStorage);
      }

      // Mail addresses come from consecutive slots pop.1.em to pop.3.em and stop at the first gap.
      // For example, with slots 1 and 2 filled and slot 3 empty, two addresses are loaded.
      int count = 1;

      for (int i = 0; i < 3; i++) {
        Object address = this.settings.get("pop." + count + ".em");
        // This return leaves the constructor, which has nothing after this loop.
        if (address == null) return;
        System.out.println("Loaded email account: " + address);
        mailAccounts.addElement(address);
        count++;
      }

    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Creates every localized command. applySettings calls it again after a language change.
   * handleCommand compares commands by identity, so a screen only reacts to commands created by
   * the latest call if it was built after that call.
   */
  private void buildCommands() {

    exitCmd = new Command(Localizer.get("exit"), Command.EXIT, 10); 
    settingsCmd = new Command(Localizer.get("settings"), Command.ITEM, 7); 
    loginCmd = new Command(Localizer.get("login"), Command.ITEM, 1);
    registerCmd = new Command(Localizer.get("register"), Command.ITEM, 4);
    updatesCmd = new Command(Localizer.get("updates"), Command.ITEM, 5);
    changePwCmd = new Command(Localizer.get("ch_pw"), Command.ITEM, 6);

    // Confirms the choice in regChoice. Index 1 opens the mobile number form and any other index
    // opens the PIN form.
    regSelectOkCmd = new Command(Localizer.get("regsel_ok"), Command.OK, 0);

    openCmd = new Command(Localizer.get("open"), Command.ITEM, 0);

    addCmd = new Command(Localizer.get("add"), Command.ITEM, 1);

    onlineStatusCmd = new Command(Localizer.get("gr_onlstatus"), Command.ITEM, 2);

    inviteCmd = new Command(Localizer.get("gr_invite"), Command.ITEM, 2);

    changePwOkCmd = new Command(Localizer.get("chpw_ok"), Command.OK, 1);

    applySettingsCmd = new Command(Localizer.get("set_appl"), Command.OK, 0);

    soundCmd = new Command(Localizer.get("gr_sound"), Command.ITEM, 7);

    replyLastCmd = new Command(Localizer.get("bud_chat"),
        Command.ITEM, 1);

    chatHistoryCmd = new Command(Localizer.get("bud_prot"), Command.ITEM, 2);

    addBuddyCmd = new Command(Localizer.get("bud_add"),Command.ITEM, 3);

    removeBuddyCmd = new Command(Localizer.get("bud_rem"), Command.ITEM, 4);

    backToSplashCmd = new Command(Localizer.get("splash_back"), Command.BACK, 0);

    replyCmd = new Command(Localizer.get("ch_repl"), Command.ITEM, 1);

    sendMsgCmd = new Command(Localizer.get("msg_send"), Command.OK, 0);

    clearChatCmd = new Command(Localizer.get("ch_clear"), Command.ITEM, 2);

    loginOkCmd = new Command(Localizer.get("log_ok"), Command.ITEM, 1);

    loginBackCmd = new Command(Localizer.get("log_back"), Command.BACK, 0);

    groupBackCmd = new Command(Localizer.get("group_back"), Command.BACK, 0);
    backToGroupsCmd = new Command(Localizer.get("bud_grp"), Command.BACK, 0);
    replyBackCmd = new Command(Localizer.get("rep_back"), Command.BACK, 0);
    acceptCmd = new Command(Localizer.get("subs_acc"), Command.ITEM, 1);
    rejectCmd = new Command(Localizer.get("subs_rej"), Command.ITEM, 2);
    // Used by the IM setup form. Its plain "OK" label is not localized.
    okCmd = new Command("OK", Command.OK, 1);
    addSendCmd = new Command(Localizer.get("add_send"), Command.ITEM, 1);
    confirmRemoveCmd = new Command(Localizer.get("confre_yes"), Command.OK, 0);
    visOkCmd = new Command( Localizer.get("showvis_ok" ),Command.ITEM, 2);
    okAltCmd = new Command( "OK", Command.ITEM, 2);
    soundOkCmd = new Command(Localizer.get("sound_ok"), Command.ITEM, 3);
    logOutCmd = new Command("Log out", Command.ITEM, 1);
    backCmd = new Command( Localizer.get("back"), Command.BACK, 0);
    getFriendBackCmd = new Command(Localizer.get("getfr_back"), Command.BACK,0 );
  // Index 0 is the PIN entry and index 1 is the mobile number. regSelectOkCmd depends on this
  // order.
  regChoice = new ChoiceGroup(Localizer.get("regsel_opt"),Choice.EXCLUSIVE,new 
  String[]{Localizer.get("regsel_pin" ),Localizer.get("regsel_mob" )} 
  ,null);
  		// Country, area and mobile fields are numeric and capped at 3, 4 and 8 digits. regActCmd
  		// requires all three to be non-empty.
  		ccField = new TextField(Localizer.get("regf_cc" ),"",3,TextField.NUMERIC);
  		areaCodeField = new TextField(Localizer.get("regf_ac"),null,4,TextField.NUMERIC);
   mobileField = new TextField(Localizer.get("regf_mob" ),null, 8, 
            TextField.NUMERIC);
  		regActCmd = new Command(Localizer.get("regf_act"),Command.OK,0);
  		// The invite number allows up to 20 digits, and inviteActCmd requires at least 4.
  		inviteMobileField = new TextField(Localizer.get("getfr_mob"),"",20,TextField.NUMERIC);
    smsWriteCmd = new Command( Localizer.get("sms_wr"),Command.ITEM,1);

    emailCmd = new Command(Localizer.get("email"), Command.ITEM, 3);

    smsComposeCmd = new Command(Localizer.get("ssms"), Command.ITEM, 4);

    imSetupCmd = new Command( Localizer.get("gr_ims" ),Command.ITEM,5);

    disconnectCmd = new Command(Localizer.get("gr_disco"), Command.ITEM, 5);

    smsCreditCmd = new Command(Localizer.get("gr_smsc"), Command.ITEM, 6);

    smsBackCmd = new Command(Localizer.get("sms_bk"), Command.BACK, 0);

    smsMenuCmd = new Command(Localizer.get("sms"), Command.ITEM, 2);

    composeMailCmd = new Command(Localizer.get("email"), Command.ITEM, 3);

    smsToCmd = new Command( "SMS", Command.ITEM, 3);

    sendSmsCmd = new Command(Localizer.get("sms_snd") , Command.ITEM, 1);

    mailWriteCmd = new Command( Localizer.get("mail_wr" ),Command.ITEM, 0);
    sendMailCmd = new Command(Localizer.get("sendmail"), Command.ITEM, 4);

    sendCmd = new Command("Send", Command.ITEM, 1);

    mailBackCmd = new Command(Localizer.get("back"), Command.BACK, 0);

    formBackCmd = new Command(Localizer.get("back"), Command.BACK, 0);

    msgBackCmd = new Command(Localizer.get("back"), Command.BACK, 0);

    sendReplyCmd = new Command(Localizer.get("send" ),Command.ITEM,1);

    mailAdminCmd = new Command(Localizer.get("mail_adm"), Command.ITEM, 3);

    mailSettingsCmd = new Command(Localizer.get("settings"), Command.ITEM, 4);

    mailSettingsSaveCmd = new Command(Localizer.get("mset_sv"), Command.OK, 0);

    mailAdminOkCmd = new Command(Localizer.get("m_ok"), Command.OK, 0);

    openMsgCmd = new Command(Localizer.get("m_open"), Command.ITEM, 0);

    fetchMailCmd = new Command(Localizer.get("shmsgs_gm"), Command.ITEM, 2);

    replyMailCmd = new Command(Localizer.get("mrepl"), Command.ITEM, 0);

    forwardMailCmd = new Command(Localizer.get("mfrw"), Command.ITEM, 0);

    sendForwardCmd = new Command(Localizer.get("send"), Command.ITEM, 0);

  }

  /**
   * Reads the gateway, token, refresh and server properties, chooses the transport, then decides
   * the first screen. The order is pending registration, then auto login, then the screen saved at
   * pause, then the main menu. It also warns when storage is nearly full.
   */
  public void startApp() throws MIDletStateChangeException {

    this.gatewayUrl = getAppProperty("gateway");

    String host = getAppProperty("gatewayHost");

    String port = getAppProperty("gatewayPort");

    String remote = getAppProperty("remote");

    token = getAppProperty("token");

    if (this.refreshRate == null) {
      this.refreshRate = getAppProperty("refreshRate");
    }
    // The delay is applied only in automatic mode. A non-numeric rate is silently ignored and the
    // poller keeps its current delay.
    if (this.autoRefresh && this.refreshRate != null) {
      try {
        long rate = Integer.parseInt(this.refreshRate);

        PacketPoller.setDelay(rate);
      } catch (Exception e) {

      }
    }

    server = getAppProperty("server");

    if (this.useSocket) {
      ServerConnector.setSocketMode(true);
    }

    // remote=true drops the default gateway so login locates one through GatewayLocator. The next
    // check still connects directly when no gateway URL is set. That direct path needs a numeric
    // gatewayPort, or parseInt throws out of startApp.
    if (remote != null && remote.equals("true")) {
      gateway = null;
    }

    if (this.gatewayUrl == null || (remote != null && remote.equals("false"))) {
      gateway = ServerConnector.connect(host, Integer.parseInt(port));
    }

    // The registration flag survives restarts, so an unfinished registration reopens the choice
    // between PIN entry and the mobile number form.
    boolean reg = this.settings.get(regKey) != null;
    if (reg) {
      this.regSelectForm();
    } else if (autoLogin) {
      this.showMainMenu();
      pendingCommand = loginOkCmd;
      new Thread(this).start();
    } else if (leftAppFlag) {
      // With no saved screen after a pause, the groups list is rebuilt from the current groups
      // table.
      if (previousScreen == null) {
        showGroups();
      } else {
        display.setCurrent(previousScreen);
      }
    } else {
      this.showMainMenu();
    }

    // Both flags apply to one start only and are reset here so a later resume behaves normally.
    autoLogin = false;

    leftAppFlag = false;

    final int freeBytes = storage.getFreeSpace();

    // -1 is treated as unknown free space and causes no warning. Any known value under 500 bytes
    // shows an alarm alert that stays until dismissed.
    if (freeBytes != -1 && freeBytes < 500) {
      final Alert alert = new Alert("Device info", "Low on storage space:"
          + " Less than 500 bytes available", null, AlertType.ALARM);
      alert.setTimeout(Alert.FOREVER);
      display.setCurrent(alert);
    }

  }

  /**
   * Remembers the visible screen for the next startApp and clears the display while the MIDlet is
   * paused.
   */
  public void pauseApp() {
    leftAppFlag = true;

    previousScreen = display.getCurrent();

    display.setCurrent(null);
  }

  /**
   * When connected, logs off synchronously, because logOff calls run on this thread and saves the
   * roster, before notifying the platform that the MIDlet is destroyed.
   */
  public void destroyApp(final boolean unconditional) {

    if (connected) {

      tickerOn = false;
      this.logOff();
    }

    this.notifyDestroyed();
  }

  /**
   * backCmd returns to the last screen and records the now-current one, so two presses move back
   * and forth between two screens. Every other command records its source screen before dispatch,
   * and any Throwable becomes a debug alert.
   */
  public void commandAction(final Command c, final Displayable d) {
    try {
      if (c == backCmd) {

        display.setCurrent(this.lastDisplayable);
        this.lastDisplayable = display.getCurrent();

        return;
      }

      this.lastDisplayable = d;
      this.handleCommand(c, d);

    } catch (final Throwable t) {

      showDebug(t);
      t.printStackTrace();
    }

    // handleCommand has no branch for getFriendBackCmd, so it passes through the progress form and
    // an empty worker run. This call then replaces that screen with the main list.
    if (c == getFriendBackCmd) {
      display.setCurrent(this.mainList);
    }

  }

  /**
   * Shows screens directly for local actions. Network actions, and actions whose checks pass, fall
   * through to the end, which shows a progress form and starts run() with pendingCommand already
   * set.
   */
  private void handleCommand(Command c, final Displayable d) {

    // Clearing these makes onMessage open an incoming chat directly unless the screen shown next
    // installs a new ticker.
    tickerOn = false;

    ticker = null;

    // An empty label is the implicit List selection. It is mapped to the action for that screen:
    // open a group, open a buddy's history or reply to them, log in from the start screen, open a
    // message, or fetch or add mail. Any other screen only plays an error sound.
    if (c.getLabel().length() == 0 && d != null) {
      if (d == mainList) {

        c = openCmd;
      } else if (d == buddyList) {

        // The history is tried first without an error sound. If there is none, a reply is offered,
        // and replyToLast plays the error when the buddy is offline.
        if (this.openChatHistory(false) || this.replyToLast(true)) {
          return;
        }
      } else if (d instanceof ContactListForm) {
        c = loginCmd;
      } else if (d == messageList) {
        c = openMsgCmd;
      } else if (d == mailAccountList) {
        if (mailAccounts.size() > 0) {
          c = fetchMailCmd;
        } else {
          c = mailAdminCmd;
        }
      } else {
        this.playAlert(AlertType.ERROR);
        return;
      }
    }

    this.pendingCommand = c;

    if (c == exitCmd) {

      this.destroyApp(true);
      return;
    } else if (c == this.backToSplashCmd) {
      this.showMainMenu();
      return;
    } else if (c == loginCmd) {
      this.registering = false;
      // Mode 1 is the roster login. With stored credentials the fields are prefilled and the
      // command becomes loginOkCmd, so the code falls through to a background login without
      // showing the form.
      loginMode = 1;
      if (this.username == null) {
        this.showLoginForm();
        return;
      } else {
        userNameField.setString(username);
        passwordField.setString(password);
        pendingCommand = loginOkCmd;
      }
    } else if (c == this.changePwCmd) {
      this.showChangePassword();
      return;
    } else if (c == this.changePwOkCmd) {
      // The new password is kept only in memory. The next login form and login use it, and nothing
      // here sends it to the gateway or saves it.
      this.password = passwordField.getString();
      this.showMainMenu();
      return;
    } else if (c == this.loginBackCmd) {
      this.showMainMenu();
      return;
    } else if (c == smsMenuCmd) {
      this.registering = false;
      // Mode 0 logs in only to check credentials and fetch SMS credits; no session or roster is
      // loaded. smsNumber is cleared so the compose form starts empty.
      loginMode = 0;
      if (this.username == null) {
        this.showLoginForm();
        return;
      } else {

        userNameField.setString(username);
        passwordField.setString(password);
        smsNumber = null;
        pendingCommand = loginOkCmd;
      }

    } else if (c == registerCmd) {
      registering = true;
      loginMode = 2;
      // The flag means the account already exists from an earlier registration, so the user goes
      // straight to the mobile number form.
      boolean reg = this.settings.get(regKey) != null;
      if (reg) {
        this.showRegisterForm();
      } else {
        this.showLoginForm();
      }
      return;
    } else if (c == this.switchUserCmd) {
      registering = false;
      loginMode = 1;
      this.showLoginForm();
      return;
    } else if (c == imSetupCmd) {

      this.showImSetup();
      return;

    } else if (c == smsBackCmd) {

      this.showSmsCompose();
      return;

    } else if (c == groupBackCmd) {

      // When disconnected, back from a group screen returns to the login form. When connected, the
      // current group's buddies are shown if it still exists, the main menu if there are no
      // groups, and otherwise the group list.
      if (!connected) {
      	userNameField = new TextField(Localizer.get("username" ),"",30,TextField.ANY);
  	passwordField = new TextField(Localizer.get("password" ),"",30,TextField.PASSWORD);
        this.showLoginForm();
        return;
      } else {
        if (this.currentGroup != null) {
          final Vector buddies = (Vector) groups.get(currentGroup);
          if (buddies != null) {
            this.showBuddyList(buddies);
            return;
          }
        } else if (this.groups.size() == 0) {
          this.showMainMenu();
          return;
        }

        this.showGroups();
      }

      return;
    } else if (c == this.replyBackCmd) {
      // The chat is shown again if history exists for the contact being replied to; otherwise the
      // group list is shown.
      final Vector chat = (Vector) chatHistory.get(this.chatJid);
      if (chat == null) {
        this.showGroups();
      } else {
        this.showChat(chat, this.chatJid, this.chatName);
      }
      return;
    } else if (c == this.replyLastCmd) {
      this.replyToLast(true);
      return;
    } else if (c == this.chatHistoryCmd) {
      this.openChatHistory(true);
      return;
    } else if (c == this.openCmd) {
      // Names in the main list are upper-case group names plus the fixed "SMS" and "EMAIL"
      // entries. Those entries are matched before lower-casing, and the SMS screen opens only with
      // a positive credit balance.
      final List list = (List) d;

      final int selected = list.getSelectedIndex();
      currentGroup = list.getString(selected);
      if (currentGroup.equals("EMAIL")) {
        this.fromMailMenu = true;
        this.showMailMenu();
        return;
      }

      if (currentGroup.equals("SMS")) {
        if (this.credits > 0) {
          this.smsNumber = null;
          this.showSmsCompose();
        } else {
          this.playAlert(AlertType.ERROR);
        }
        return;
      }

      // Group keys are lower case. A protocol group that is not connected yet falls through to the
      // worker, which calls connectTransport. Any other group is shown at once when it exists in
      // groups.
      currentGroup = currentGroup.toLowerCase();
      boolean notConnected = false;
      for (int i = 0; i < this.protocols.length; i++) {
        if (currentGroup.equals(this.protocols[i])
            && this.protocolOn[i] == false) {
          notConnected = true;
          break;
        }
      }
      if (notConnected == false) {
        final Vector buddies = (Vector) groups.get(currentGroup);
        if (buddies != null) {
          this.showBuddyList(buddies);
        }
        return;

      }

    } else if (c == backToGroupsCmd) {

      this.showGroups();
      return;

    } else if (c.getLabel() == null || c.getLabel().length() == 0) {
      return;
    }

    else {
      if (this.pendingCommand == replyCmd) {
        // Replying needs the chat contact to be online according to the roster status.
        if (this.chatJid != null && this.isContactOnline(this.chatJid)) {
          this.showReply(false);
          return;
        } else {
          this.playAlert(AlertType.ERROR);

          return;
        }
      } else if (this.pendingCommand == addCmd) {
        // Adding from the main list takes the selected group. Protocol groups refuse additions
        // because their contacts arrive through the transport.
        final List list = (List) d;

        final int selected = list.getSelectedIndex();
        currentGroup = list.getString(selected).toLowerCase();
        System.out.println("Selected group=" + currentGroup);

        if (this.isServiceGroup(currentGroup)) {
          this.playAlert(AlertType.ERROR);

          return;
        }

        this.showAddContact();
        return;

      } else if (c == disconnectCmd) {
        // Disconnect makes sense only for a protocol group. A valid choice falls through to the
        // worker, which sends the disconnect presence.
        final List list = (List) d;

        final int selected = list.getSelectedIndex();
        currentGroup = list.getString(selected).toLowerCase();

        if (!this.isServiceGroup(currentGroup)) {
          this.playAlert(AlertType.ERROR);

          return;
        }
      } else if (this.pendingCommand == addBuddyCmd) {

        this.showAddContact();
        return;

      } else if (this.pendingCommand == onlineStatusCmd) {
        this.showVisibility();
        return;
      } else if (this.pendingCommand == inviteCmd) {
        this.showGetFriendForm();
        return;
      } else if (c == this.soundCmd) {
        this.showSoundSettings();
        return;
      } else if (c == this.soundOkCmd) {
        // Index 0 of the sound choice is "on".
        this.soundOn = this.choiceGroup.getSelectedIndex() == 0;
        this.showGroups();
        return;
      } else if (c == this.smsWriteCmd) {
        // Keeps only the digits of the typed number and drops leading zeros. For example, "+0049
        // 170 55" becomes "00491705" and then "491705". A number left empty plays an error and
        // returns to the groups.
        this.smsToNumber = true;
        this.smsNumber = inputField.getString();
        final StringBuffer b = new StringBuffer();
        final char num[] = this.smsNumber.toCharArray();
        for (int i = 0; i < num.length; i++) {
          if (Character.isDigit(num[i])) {
            b.append(num[i]);
          }
        }

        this.smsNumber = b.toString();
        // strip leading zeros
        while (this.smsNumber.startsWith("0") && this.smsNumber.length() > 0) {
          this.smsNumber = this.smsNumber.substring(1);
        }

        if (this.smsNumber.length() == 0) {
          this.playAlert(AlertType.ERROR);

          this.showGroups();
          return;
        }

        this.showSmsTo(this.smsNumber);

        return;

      } else if (this.pendingCommand == this.removeBuddyCmd) {
        // The selected row indexes the group vector directly. That works because showBuddyList
        // sorts the same vector in place before building the list.
        final Vector buddies = (Vector) groups.get(currentGroup);
        final int buddyIndex = buddyList.getSelectedIndex();
        if (buddyIndex == -1) {
          this.playAlert(AlertType.ERROR);
          return;
        }

        final RosterItem item = (RosterItem) buddies.elementAt(buddyIndex);
        this.removeTarget = item.getJid();
        this.showRemoveConfirm();
        return;
      } else if (c == this.clearChatCmd) {
        final Vector chat = new Vector();
        this.chatHistory.put(this.chatJid, chat);
        this.showChat(chat, this.chatJid, this.chatName);
        return;
      } else if (c == this.sendMailCmd) {

        // Mails the selected buddy. A jid with "%" holds an external address behind the gateway
        // domain. For example, "user%host@gw" becomes "user@host".
        this.mailMode = false;
        final Vector buddies = (Vector) groups.get(currentGroup);
        final RosterItem item = (RosterItem) buddies.elementAt(buddyList
            .getSelectedIndex());
        this.chatJid = item.getJid();
        this.chatName = item.getName();

        int t = this.chatJid.indexOf("%");
        if (t != -1) {
          t = this.chatJid.indexOf("@");
          if (t != -1) {
            // drop the gateway domain and restore the original address
            this.chatJid = this.chatJid.substring(0, t);
            this.chatJid = this.chatJid.replace('%', '@');
          } else {
            AlertType.ERROR.playSound(this.display);
          }
        }
        this.showMailCompose();
        return;

      } else if (c == this.composeMailCmd) {
        // Mail needs an account, so without a stored username the login form is shown first.
        if (this.username == null) {
          this.showLoginForm();
          return;
        }
        this.mailMode = true;
        this.showMailMenu();
        return;
      } else if (c == this.mailWriteCmd) {
        // Mail slots are numbered from 1, so list row 0 maps to "pop.1.em".
        final int account = this.mailAccountList.getSelectedIndex() + 1;
        this.currentMailAddress = (String) settings.get("pop." + account
            + ".em");
        this.mailMode = true;
        this.showMailCompose();
        return;

      } else if (c == this.settingsCmd) {
        this.showSettings();
        return;
      } else if (c == applySettingsCmd) {
        // The item order comes from showSettings: 0 is the refresh mode, 1 the rate, 2 the
        // transport and 3 the language. Mode index 0 means manual refresh and delay 0, and index 1
        // means automatic.
        final Form form = (Form) d;
        final ChoiceGroup modeGroup = (ChoiceGroup) form.get(0);

        final ChoiceGroup typeGroup = (ChoiceGroup) form.get(2);
        final TextField field = (TextField) form.get(1);
        this.refreshRate = field.getString();
        this.settings.put(refreshKey, field.getString());

        if (modeGroup.getSelectedIndex() != 0) {
          this.autoRefresh = true;
          try {
            // An invalid rate shows an alert and returns before the transport, language and
            // preferences are saved. refreshRate and the in-memory table already hold the rejected
            // text.
            final int period = Integer.parseInt(field.getString());
            PacketPoller.setDelay(period);
          } catch (final Exception e) {

            e.printStackTrace();
            this.playAlert(AlertType.ERROR);
            this.showAlert(server, "Invalid refresh value "
                + field.getString());

            return;
          }
          this.settings.put(refreshModeKey, "0");
        } else {
          this.settings.put(refreshModeKey, "1");
          this.autoRefresh = false;

          PacketPoller.setDelay(0);
        }

        boolean socket;

        if (typeGroup.getSelectedIndex() != 0) {
          settings.put(socketKey, "1");
          this.useSocket = true;
          socket = true;
        } else {
          settings.put(socketKey, "0");
          this.useSocket = false;
          socket = false;
        }

        ServerConnector.setSocketMode(socket);
        final ChoiceGroup langGroup = (ChoiceGroup) form.get(3);
        int lang = langGroup.getSelectedIndex();
        // The choice index must match Localizer.languages, which is why showSettings lists the
        // languages in that order.
        language = Localizer.languages[lang];
        Localizer.setLanguage(language);
        settingsStore.put("lang", language);
        System.out.println("Selected LANG="+language);
        System.out.println("CHOICE LANG="+langGroup.getSelectedIndex());
        // Commands are rebuilt so that screens built from now on carry labels in the new language.
        buildCommands();
        
        this.storage.savePreferences(Serializer2.formatTable(this.settings));
        this.playAlert(AlertType.CONFIRMATION);
        this.showMainMenu();
        return;
      } else if (c == emailCmd) {
        this.fromMailMenu = true;
        this.showMailMenu();
        return;
      } else if (c == this.mailBackCmd) {
        this.showMailMenu();

        return;
      } else if (c == mailAdminCmd) {
        // The form comes from MailAccount and gets its OK and back commands attached here.
        // mailAdminOkCmd validates it and then tests it on the worker.
        final Displayable form = MailAccount.getForm(true);
        form.addCommand(mailAdminOkCmd);
        form.addCommand(mailBackCmd);

        form.setCommandListener(this);
        display.setCurrent(form);

        return;
      } else if (c == mailAdminOkCmd) {
        // Validation happens on the UI thread. A valid form falls through to the worker, which
        // tests the account against the gateway and saves it.
        if (MailAccount.validate() == false) {
          this.playAlert(AlertType.ERROR);
          return;
        }

      } else if (c == formBackCmd) {
        final Form form = MailAccount.getForm(false);
        display.setCurrent(form);
        return;
      } else if (c == openMsgCmd) {
        final int message = this.messageList.getSelectedIndex();
        if (message == -1) {
          return;
        }
        this.showMessage((Msg) messages.elementAt(message));
        return;
      } else if (c == msgBackCmd) {
        // Back from a message returns to the last fetched list, or to the mail menu if nothing was
        // fetched.
        if (this.messages != null) {
          this.showMessages(this.messages, true);
        } else {
          this.showMailMenu();
        }
        return;
      } else if (c == fetchMailCmd) {
        final int account = this.mailAccountList.getSelectedIndex();

        // Fetching needs a selected account row; a valid selection falls through to the worker.
        if (account == -1) {
          this.playAlert(AlertType.ERROR);
          return;
        }
      } else if (c == replyMailCmd || c == forwardMailCmd) {
        this.showMailForm(c == forwardMailCmd);
        return;
      } else if (c == mailSettingsCmd) {
        this.showMailSettings();
        return;
      } else if (c == mailSettingsSaveCmd) {
        // The values are saved as typed. fetchMail parses them later and applies its defaults and
        // minimum.
        final TextField max = (TextField) this.settingsForm.get(0);
        final TextField size = (TextField) this.settingsForm.get(1);
        this.settings.put("maxm", max.getString());
        this.settings.put("maxs", size.getString());

        this.storage.savePreferences(Serializer2.formatTable(this.settings));

        this.showMailMenu();
        return;
      }
      else if(c==regActCmd ){
          // All three phone fields must be filled before the worker sends the PIN request.
          if (ccField.getString().length()==0 ||
              areaCodeField.getString().length()==0 ||
              mobileField.getString().length()==0){
            this.playAlert(AlertType.ERROR);
            return;
          }
        }
        else if(c==verifyActCmd){
          // The verification code must have at least 2 characters before it is sent.
          if(verifyCodeField.getString().length()<2){
            this.playAlert(AlertType.ERROR);
            return;
          }
        }
        else if(c==regSelectOkCmd){
          // Registration choice: index 1 sends the user to the mobile number form and index 0 to
          // PIN entry.
          if(this.regChoice.getSelectedIndex()==1 ){
            this.showRegisterForm();
          }else{
            this.showVerifyForm();
          }
          return;
        }
        else if(c==inviteActCmd){
          // Invite numbers need at least 4 digits. On error the invite form is shown again.
          if(this.inviteMobileField.getString().length()<4){
            this.playAlert(AlertType.ERROR);
            this.showGetFriendForm();
            return;
          }
        }
    }
    // Progress screen for every background action. The gauge is non-interactive and runs from 0 to
    // 100, and a way back to the groups is offered only when a session exists.
    this.progressGauge = new Gauge(Localizer.get("prog_wait"), false, 100,
        0); 

    Form blank = new Form(Localizer.get("cont_title")); 
    blank.append(IconCache.logo);
    blank.append(this.progressGauge);

    blank.addCommand(this.exitCmd);

    if (this.connected) {
      blank.addCommand(this.groupBackCmd);
    }

    blank.setCommandListener(this);
    display.setCurrent(blank);

    new Thread(this).start();
  }

  /**
   * Runs on a separate thread, or directly from logOff, and performs the gateway work for
   * pendingCommand. Each branch updates the gauge label and ends by showing a screen. Any
   * Throwable becomes an error alert over the last screen.
   */
  public void run() {
    ProgressThread progress = new ProgressThread(this.progressGauge);
    try {
      this.progressGauge.setValue(5);
      progress.start();
      // The gateway is flushed only before the first background task, and only when a gateway
      // exists.
      if (firstRun && this.gateway != null) {
        firstRun = false;
        this.gateway.flush();
      }


      if (this.pendingCommand == updatesCmd) {

        System.out.println(Localizer.get("upch_title"));

        // The update result shows for 5 seconds and then returns to the screen the command came
        // from.
        Alert alert = new Alert(Localizer.get("upch_name"));
        alert.setType(AlertType.INFO);

        alert.setTimeout(5000);

        alert.setString(UpdateChecker.isUpdateAvailable(this) ? Localizer.get("upch_newvers") : Localizer
            .get("upch_novers"));
        display.setCurrent(alert,this.lastDisplayable);

        return;
      } else if (this.pendingCommand == loginOkCmd) {

        if (gateway == null) {
          this.progressGauge.setLabel("Locating gateway...");
          gateway = GatewayLocator.locate(this.gatewayUrl);
        }

        // The groups table is emptied before every login and filled again by rebuildGroups. The
        // cached roster is dropped when a different user logs in, so that user's roster is
        // fetched.
        groups = new Hashtable();
        final String newUsername = this.userNameField.getString();
        if (this.username != null && this.username.equals(newUsername) == false) {
          rosterItems = null;
        }

        this.username = this.userNameField.getString();
        this.password = passwordField.getString();
        System.out.println(extra);

        // Empty credentials play an error and reopen the login form without a network call.
        if (this.username.length() == 0 || this.password.length() == 0) {

          this.playAlert(AlertType.ERROR);

          this.showLoginForm();
          return;
        }

        this.progressGauge.setLabel(Localizer.get("prog_auth"));

        // The SMS-only mode checks the credentials and reads the credit balance. The compose form
        // opens only when the balance is positive.
        if (loginMode == 0) {

          if (this.gateway.confirm(username, password, extra, false) == false) {

            throw new Exception("Invalid username or password");
          }

          this.progressGauge.setLabel(Localizer.get("prog_smsc"));

          credits = this.gateway.getCredits(username);
          if (credits > 0) {
            this.showSmsCompose();
          } else {
            this.playAlert(AlertType.ERROR);

            this.showMainMenu();
          }
        } else {
          // An existing session is reused. Otherwise login runs with the token, or an empty string
          // when the token property is missing.
          if (connected == false) {

            String tmpToken = "";

            loginType = "n_1";

            if (this.token != null) {
              tmpToken = token;

            }

            final String tmpUsername = this.username;

            // For registration, username is nulled while the call runs and restored afterwards. If
            // login throws, both credentials stay null, so the main menu offers registration
            // again.
            if (registering) {
              loginType = "n_2";
              this.username = null;

            }

            try {
              sessionId = this.gateway.login(tmpUsername, this.passwordField
                  .getString(), tmpToken, extra, loginType, registering);

              connected = true;

            } catch (final Exception e) {
              this.username = null;
              this.password = null;
              throw e;
            }
            this.username = tmpUsername;

          }

          // After registering, the flag, the account and a "none" roster are saved and the mobile
          // number form opens. The flag makes startApp return to registration on the next launch.
          if (this.registering) {
            this.settings.put(regKey, "1");
            this.storage.saveAccount(this.username, passwordField.getString(), "none");

            this.storage.savePreferences(Serializer2.formatTable(this.settings));
            this.showRegisterForm();
            return;
          }

          // The roster is fetched only when none was loaded from storage or kept from the same
          // user.
          if (this.rosterItems == null) {

            this.progressGauge.setLabel(Localizer.get("prog_cont"));
            this.rosterItems = this.gateway.fetchRoster(sessionId,
                extra);

          }

          if (this.storage != null) {
            this.storage.saveAccount(this.username, passwordField.getString(),
                Serializer2.formatVector(this.rosterItems));
          }

          this.progressGauge.setLabel(Localizer.get("prog_smsc"));
          credits = this.gateway.getCredits(this.username);
          // groups must be rebuilt from rosterItems before showGroups, which reads only the groups
          // table.
          this.rebuildGroups();

          this.progressGauge.setLabel(Localizer.get("prog_fin"));
          this.progressGauge.setValue(100);

          this.showGroups();

          registering = false;

          // The previous poller is stopped so that only one is tied to the session.
          if (this.poller != null) {
            this.poller.stop();
          }

          poller = new PacketPoller(this.gateway, sessionId, this);
        }
      } else if (this.pendingCommand == this.logOutCmd) {
        this.progressGauge.setLabel(Localizer.get("prog_logoff"));

        this.playAlert(AlertType.INFO);

        if (this.poller != null) {
          this.poller.stop();
        }

        // gateway.logOff is skipped only for session id 0; the local connected flag is cleared in
        // every case.
        if (sessionId != 0) {
          this.gateway.logOff(sessionId);
        }

        connected = false;

      } else if (this.pendingCommand == this.sendMsgCmd) {
        // Empty text plays an error and reopens the reply form. Otherwise the message is sent,
        // recorded in the contact's history with the user's own name, and the chat is shown.
        final String txt = inputField.getString();
        if (txt.length() == 0) {
          this.playAlert(AlertType.ERROR);
          this.showReply(false);
          return;
        }
        final String contact = chatJid;
        final String to = chatName == null ? this.displayName(chatJid)
            : this.displayName(chatName);
        this.progressGauge.setLabel(Localizer.get("prog_msgsend") + to);
        this.gateway.sendChatMessage(sessionId, contact, inputField
            .getString());

        this.progressGauge.setValue(100);
        Vector chat = (Vector) this.chatHistory.get(this.chatJid);
        if (chat == null) {
          chat = new Vector();
          chatHistory.put(this.chatJid, chat);
        }
        chat.addElement(this.formatMessage(this.username, txt));

        this.showChat(chat, this.chatJid, this.chatName);
        return;
      }

      else if (this.pendingCommand == acceptCmd) {
        // Accepting sends two presence packets for the pending contact, types 3 and 1. The first
        // names the default group.
        this.progressGauge.setLabel(Localizer.get("prog_refcont"));

        this.gateway.sendPresence(sessionId, this.pendingContact, 3, -1,
            defaultGroup);
        this.gateway.sendPresence(sessionId, this.pendingContact, 1, -1, "");

        Vector buddies = (Vector) groups.get(defaultGroup);
        if (buddies == null) {
          buddies = new Vector();
          groups.put(defaultGroup, buddies);
        }
        // A roster item matching "contact@server" is marked "y". Otherwise a new item is created,
        // with "@server" appended when the contact has no "@", then added to the default group and
        // saved.
        boolean found = false;
        final int count = this.rosterItems.size();
        for (int i = 0; i < count; i++) {
          final RosterItem item = (RosterItem) rosterItems.elementAt(i);
          if (item.getJid().equals(
              this.pendingContact + "@" + server)) {
            found = true;
            item.setStatus("y");
            break;
          }
        }

        if (found == false) {
          final RosterItem item = new RosterItem();
          String contact = this.pendingContact;
          int t = contact.indexOf("@");
          if (t == -1) {
            contact = contact + "@" + server;
          }
          item.setJid(contact);
          item.setName(this.pendingContact);
          item.setStatus("y");
          item.setGroup(defaultGroup);
          buddies.addElement(item);
          this.rosterItems.addElement(item);
          this.storage.saveRoster(Serializer2.formatVector(rosterItems));
        }

        this.currentGroup = defaultGroup;
        this.showBuddyList(buddies);
        return;

      } else if (this.pendingCommand == rejectCmd) {
        // Rejecting sends presence type 0 for the pending contact and returns to the groups.
        this.progressGauge
            .setLabel(this.pendingContact + Localizer.get("prog_refuse"));
        this.gateway.sendPresence(sessionId, this.pendingContact, 0, -1,
            "");

        this.progressGauge.setValue(95);
        this.showGroups();
      } else if (this.pendingCommand == okCmd) {
        // The IM account is sent as "user,password" with the lower-cased protocol name. An empty
        // group is created so the protocol appears in the group list before any contact arrives.
        final String username = inputField.getString();
        final String password = passwordField.getString();
        final int index = imTypeGroup.getSelectedIndex();

        if (index == -1 || username.length() == 0
            || password.length() == 0) {
          this.playAlert(AlertType.ERROR);
        } else {
          final String type = imTypeGroup.getString(index).toLowerCase();
          final String account = username + "," + password;
          this.progressGauge.setLabel(Localizer.get("prog_regwith") + type
              + "...");
          this.gateway.sendPresence(sessionId, account, 5, 0, type);
          this.progressGauge.setValue(progressGauge.getValue() + 10);
          if (this.groups.get(type) == null) {
            groups.put(type, new Vector());
          }
        }
        this.showGroups();
      } else if (this.pendingCommand == addSendCmd) {
        // An empty name, or the user's own name, plays an error and redraws the current view. A
        // bare name gets "@server". A contact already in the roster only jumps to its group with
        // an info sound.
        final String rawName = inputField.getString();
        if (rawName.length() != 0 && rawName.equals(this.username) == false) {

          String jid = rawName;
          if (rawName.indexOf("@") == -1) {
            jid = rawName + "@" + server;
          }

          final int count = rosterItems.size();
          for (int i = 0; i < count; i++) {
            final RosterItem item = (RosterItem) rosterItems.elementAt(i);
            if (item.getJid().equals(jid)) {
              final Vector buddies = (Vector) groups.get(item.getGroup());
              this.currentGroup = item.getGroup();
              this.showBuddyList(buddies);
              this.playAlert(AlertType.INFO);
              return;
            }
          }

          this.progressGauge.setLabel(Localizer.get("prog_useradd")
              + rawName);
          // New contacts are requested with presence type 3 in the current group. The item's name
          // is the jid's local part, for example "user" for "user@server".
          this.gateway.sendPresence(sessionId, jid, 3, -1,
              currentGroup);
          this.progressGauge.setValue(progressGauge.getValue() + 10);
          Vector buddies = (Vector) groups.get(currentGroup);
          if (buddies == null) {
            buddies = new Vector();
            groups.put(currentGroup, buddies);
          }
          final RosterItem item = new RosterItem();

          String name = jid;
          final int t = name.indexOf("@");
          if (t != -1) {
            name = name.substring(0, t);
          }

          item.setJid(jid);
          item.setName(name);
          item.setGroup(currentGroup);
          this.rosterItems.addElement(item);
          this.storage.saveRoster(Serializer2.formatVector(rosterItems));

          buddies.addElement(item);

          this.showBuddyList(buddies);
        } else {
          this.playAlert(AlertType.ERROR);
          this.refreshContacts();
        }

        return;

      } else if (this.pendingCommand == confirmRemoveCmd) {
        this.progressGauge.setLabel(Localizer.get("prog_refusers"));
        final Vector buddies = (Vector) groups.get(currentGroup);

        // Removal sends presence type 4 and then drops the contact from groups and rosterItems,
        // after making sure the jid carries "@server".
        if (this.removeTarget == null) {
          this.playAlert(AlertType.ERROR);
        } else {
          this.gateway.sendPresence(sessionId, removeTarget, 4, -1, "");
          this.progressGauge.setValue(progressGauge.getValue() + 10);
          if (this.removeTarget.indexOf("@") == -1) {
            this.removeTarget = this.removeTarget + "@" + server;
          }
          this.removeContact(this.removeTarget);
        }

        this.progressGauge.setValue(100);

        this.showBuddyList(buddies);

      } else if (this.pendingCommand == visOkCmd) {

        // Index 1 is do-not-disturb. The chosen index is sent as the presence value, and dndStatus
        // keeps it for preselection in showVisibility.
        final int choice = choiceGroup.getSelectedIndex();
        dndStatus = choice == 1;
        this.gateway.sendPresence(sessionId, "", 2, choice, "");
        this.progressGauge.setValue(progressGauge.getValue() + 10);
        this.progressGauge.setValue(100);
        this.showGroups();

      } else if (this.pendingCommand == okAltCmd) {
        final int choice = this.altChoiceGroup.getSelectedIndex();
        dndStatus = choice == 1;
        this.gateway.sendPresence(sessionId, "", 2, choice, "");
        this.progressGauge.setValue(progressGauge.getValue() + 10);
        this.progressGauge.setValue(100);

        this.showGroups();

      } else if (this.pendingCommand == smsComposeCmd) {
        // A zero balance is refused at once. A negative balance, such as the initial -999, means
        // it was never fetched, so it is read from the gateway first.
        if (this.credits == 0) {
          this.playAlert(AlertType.ERROR);
          this.showGroups();
          return;
        }
        if (this.credits < 0) {
          this.credits = this.gateway.getCredits(this.username);
        }
        this.showSmsCompose();
      } else if (this.pendingCommand == this.sendSmsCmd) {

        this.progressGauge.setLabel(Localizer.get("prog_smsend") + smsNumber);

        // The SMS-only mode sends by account and returns to compose. A session login sends within
        // the session and returns to the groups. Both store the returned balance.
        if (this.loginMode == 0) {
          this.credits = this.gateway.sendSms(this.username, smsNumber,
              this.smsTextBox.getString());
          this.showSmsCompose();
        } else {
          this.credits = this.gateway.sendSmsInSession(sessionId, smsNumber,
              this.smsTextBox.getString(), this.smsToNumber);
          this.showGroups();
        }

        this.progressGauge.setValue(100);
        this.playAlert(AlertType.CONFIRMATION);

      } else if (this.pendingCommand == smsToCmd) {
        // The buddy's jid local part is used as the number. For example, "4917055@server" becomes
        // "4917055". The balance is checked the same way as for composing.
        this.smsToNumber = false;
        final Vector buddies = (Vector) groups.get(currentGroup);
        final int idx = buddyList.getSelectedIndex();
        if (this.credits == 0) {
          this.playAlert(AlertType.ERROR);
          this.showBuddyList(buddies);
          return;
        }
        this.smsNumber = ((RosterItem) buddies.elementAt(idx)).getJid();

        final int t = this.smsNumber.indexOf("@");
        if (t != -1) {
          this.smsNumber = this.smsNumber.substring(0, t);
        }
        if (this.credits < 0) {
          this.credits = this.gateway.getCredits(this.username);
        }
        this.showSmsTo(this.displayName(this.smsNumber));
      } else if (this.pendingCommand == this.smsCreditCmd) {
        this.progressGauge.setLabel(Localizer.get("prog_smsc"));
        this.credits = this.gateway.getCredits(this.username);
        this.progressGauge.setLabel("Credits=" + this.credits);
        this.progressGauge.setValue(100);
        this.playAlert(AlertType.CONFIRMATION);
        Thread.sleep(3000);
        this.showGroups();
        return;

      } else if (this.pendingCommand == openCmd) {

        // Connects the protocol transport for the chosen group, marks it connected so later opens
        // skip this step, and shows its buddies.
        this.progressGauge.setLabel(Localizer.get("prog_iniz")
            + currentGroup);
        this.gateway.connectTransport(sessionId, currentGroup);

        for (int i = 0; i < this.protocols.length; i++) {
          if (currentGroup.equals(this.protocols[i])) {
            this.protocolOn[i] = true;

          }
        }

        final Vector buddies = (Vector) groups.get(currentGroup);
        this.showBuddyList(buddies);
        return;

      } else if (this.pendingCommand == disconnectCmd) {

        // Sends presence type 6 for the protocol group and marks that protocol disconnected.
        System.out.println("Disconnecting from=" + currentGroup);
        this.gateway.sendPresence(sessionId, this.currentGroup, 6, 0, "");
        for (int i = 0; i < this.protocols.length; i++) {
          if (currentGroup.equals(this.protocols[i])) {
            this.protocolOn[i] = false;

          }
        }
        this.showGroups();
        return;

      } else if (this.pendingCommand == sendCmd) {

        // Mails the buddy set by sendMailCmd. The "@server" suffix is stripped from the recipient,
        // and a new session is opened with the stored credentials when none exists.
        String tmpChatJid = this.chatJid;
        final int t = this.chatJid.indexOf("@" + server);
        if (t != -1) {
          tmpChatJid = tmpChatJid.substring(0, t);
        }
        this.progressGauge.setLabel("Authenticating...");

        if (this.connected == false) {
          if (this.username.length() == 0 || this.password.length() == 0) {

            this.playAlert(AlertType.ERROR);

            this.showLoginForm();
            return;

          } else {
            sessionId = this.gateway.login(this.username, this.password,
                "mobile", this.extra, this.loginType, false);

            this.connected = true;

          }
        }

        String to = Localizer.get("prog_sndml") + tmpChatJid + "...";
        this.progressGauge.setLabel(to);
        this.gateway.sendMessage(sessionId, tmpChatJid, this.subjectField
            .getString(), this.inputField.getString());

        this.playAlert(AlertType.CONFIRMATION);
        this.showBuddyList((Vector) groups.get(currentGroup));
      }

      else if (this.pendingCommand == mailAdminOkCmd) {

        // A new mail account is checked by fetching with indices 0 to 0 and size 100. Only when
        // that call succeeds is the address registered with the gateway, saved to a slot and shown
        // in the menu.
        authenticate();

        this.progressGauge.setLabel(Localizer.get("prog_mtest"));
        this.currentMailAddress = MailAccount.getAddress();
        this.gateway.fetchMail(MailAccount.getUser(), MailAccount
            .getPassword(), MailAccount.getServer(), 0, 0, 100);
        this.gateway.setMailAddress(this.username, this.currentMailAddress);
        this.saveMailAccount();
        this.showMailMenu();
      }

      else if (this.pendingCommand == fetchMailCmd) {
        authenticate();
        this.fetchMail();

      } else if (this.pendingCommand == sendForwardCmd) {

        // The forwarded text is the user's body, then a localized separator, then the original
        // body. It is sent from the current slot's address with a leading "!".
        authenticate();

        final TextField to = (TextField) formFwd.get(0);
        final TextField subject = (TextField) formFwd.get(1);
        final TextField body = (TextField) formFwd.get(2);

        final StringBuffer msg = new StringBuffer().append(body.getString())
            .append(Localizer.get("org_msb")).append(this.currentMsg.getBody());

        final String label = Localizer.get("prog_sndml") + to.getString() + "...";
        this.progressGauge.setLabel(label);
        this.gateway.sendMail("!" + currentMailAddress, to.getString(),
            subject.getString(), msg.toString());

        this.playAlert(AlertType.CONFIRMATION);
        this.showMessages(this.messages, true);

      } else if (this.pendingCommand == sendReplyCmd) {
        // Sends a new mail or a reply from the current address using the To, Subject and message
        // fields of the compose form.
        authenticate();

        final String to = this.toField.getString();
        final String label = Localizer.get("prog_sndml") + to + "...";

        this.progressGauge.setLabel(label);
        this.gateway.sendMail("!" + currentMailAddress, to,
            this.subjectField.getString(), this.inputField.getString());

        this.playAlert(AlertType.CONFIRMATION);
        this.showMailMenu();
      }

      else if (this.pendingCommand == regActCmd) {
          // Sends the phone number for a PIN, then shows the gateway's reply in an alert over the
          // verification form.
          progressGauge.setLabel(Localizer.get("prog_reg"));
          String result= gateway.sendPin(this.username,
          		this.ccField.getString(),areaCodeField.getString(),
              this.mobileField.getString(),extra); 
          this.showVerifyForm();
          Alert alert =new Alert(Localizer.get("alert_title"));
          alert.setType(AlertType.CONFIRMATION);
          alert.setString(result);
          alert.setTimeout(Alert.FOREVER);
          display.setCurrent(alert,this.verifyForm );
        }
        else if(this.pendingCommand==inviteActCmd){
          this.progressGauge.setLabel(Localizer.get("prog_getasms"));
          String result= gateway.invite(username, 
              inviteMobileField.getString());
          Alert alert =new Alert(Localizer.get("alert_invite"));
          alert.setType(AlertType.CONFIRMATION);
          alert.setString(result);
          alert.setTimeout(Alert.FOREVER);
          display.setCurrent(alert,this.mainList  );
        }
        else if(this.pendingCommand==this.verifyActCmd){
          // After the PIN is checked, this logs in with type "verify", fetches and saves the
          // roster, clears the registration flag, and then finishes like a normal login with
          // groups, credits and a new poller.
          this.progressGauge.setLabel(Localizer.get("prog_act"));
          String result= gateway.checkPin(username,
          		this.verifyCodeField.getString(),extra); 
          // The password may be null when registration failed earlier, so the typed password is
          // used instead.
          if(password==null||password.length()==0){
            password =passwordField.getString();
          }
          sessionId=gateway.login(username,password,"verify",extra,loginType,false );
          this.progressGauge.setLabel(Localizer.get("prog_refcont"));
          rosterItems = gateway.fetchRoster(sessionId,extra);
          if (storage != null) {
            storage.saveAccount(username, password,
                Serializer2.formatVector(rosterItems));
            this.settings.remove(regKey);
            this.storage.savePreferences(Serializer2.formatTable(settings));
          }
          this.progressGauge.setLabel(Localizer.get("prog_smsc"));
          credits = gateway.getCredits(username);
          rebuildGroups();
          this.progressGauge.setLabel(Localizer.get("prog_fin"));
          this.progressGauge.setValue(100);
          this.showGroups();
          if (this.poller != null) {
            this.poller.stop();
          }
          poller = new PacketPoller(gateway, sessionId, this);
          Alert alert =new Alert("Success");
          alert.setType(AlertType.CONFIRMATION);
          alert.setString(result);
          alert.setTimeout(Alert.FOREVER);
          display.setCurrent(alert,this.mainList   );
        }
      
    } catch (final Throwable t) {
      // Errors with a message show as an alert over the last screen. Errors without one show the
      // debug alert. finish also runs again in the finally block.
      progress.finish();

      t.printStackTrace();

      String msg = t.getMessage();
      if (msg == null || msg.length() == 0) {

        this.showDebug(t);
      } else {

        msg = msg + Localizer.get("alert_cont");
        final Alert alert = new Alert("Error", msg, null, AlertType.ERROR);

        alert.setTimeout(Alert.FOREVER);

        display.setCurrent(alert, this.lastDisplayable);
      }
    } finally {
      progress.finish();
    }
  }

  /**
   * Saves the roster, or "none" when there is none, and then runs the logout branch of run on the
   * calling thread.
   */
  private void logOff() {
    this.pendingCommand = this.logOutCmd;
    connected = false;

    if (this.rosterItems != null) {
      this.storage.saveRoster(Serializer2.formatVector(this.rosterItems));
    } else {
      this.storage.saveRoster("none");
    }

    this.run();
  }

  /**
   * Start screen. Without a stored username it offers registration; with one it offers SMS, mail,
   * password change and update checks. Its implicit selection maps to login in handleCommand.
   */
  private void showMainMenu() {
    try {
      this.fromMailMenu = false;
      Displayable list = new ContactListForm();
      list.addCommand(exitCmd);

      list.addCommand(this.loginCmd);
      if (this.username == null) {
        list.addCommand(registerCmd);
      } else {
        list.addCommand(this.smsMenuCmd);
        list.addCommand(this.composeMailCmd);
        list.addCommand(this.changePwCmd);
        list.addCommand(this.updatesCmd);
      }
      list.addCommand(settingsCmd);
      list.setCommandListener(this);
      display.setCurrent(list);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Preselects do-not-disturb when it was the last status sent.
   */
  private void showVisibility() {
    final Form form = new Form(Localizer.get("showvis_title" ));
    final String status[] = { Localizer.get("showvis_onl"), Localizer.get("showvis_dnd") };
    this.choiceGroup = new ChoiceGroup(Localizer.get("showvis_mod" ), Choice.EXCLUSIVE,  status, null);
    if (this.dndStatus ) {
      this.choiceGroup.setSelectedIndex(1, true);
    }

    form.append(this.choiceGroup);
    form.addCommand(this.visOkCmd);

    form.addCommand(this.groupBackCmd);
    form.setCommandListener(this);
    display.setCurrent(form);

  }

  private void showSoundSettings() {
    final Form form = new Form(Localizer.get("sound_title" ));
    final String status[] = { Localizer.get("sound_on"), Localizer.get("sound_off") };
    this.choiceGroup = new ChoiceGroup(Localizer.get("sound_mod"), Choice.EXCLUSIVE, status,null);

    form.append(this.choiceGroup);
    form.addCommand(this.soundOkCmd);
    form.addCommand(this.groupBackCmd);
    form.setCommandListener(this);
    display.setCurrent(form);

  }

  /**
   * Clears the unread mark for this contact and shows its history newest first, one line per
   * message. The empty ticker gives onMessage a place to append other incoming messages.
   */
  private void showChat(final Vector chat, String target, String contact) {

    String jid = this.displayName(target);
    this.unreadChats.remove(jid);

    String name = contact == null ? jid : this.displayName(contact);

    this.chatForm = new Form(name + Localizer.get("ch_title"));

    try {
      ticker = new Ticker("");
      this.chatForm.setTicker(ticker);
    } catch (final Throwable t) {

    }
    final StringBuffer text = new StringBuffer();
    final int count = chat.size();
    // Messages are stored oldest first, so walking backwards puts the newest at the top.
    for (int i = count - 1; i >= 0; i--) {
      final String message = (String) chat.elementAt(i);
      text.append(message);
      
      text.append("\n");
    }

    this.chatForm.append(text.toString());

    this.chatForm.setCommandListener(this);
    this.chatForm.addCommand(this.groupBackCmd);
    this.chatForm.addCommand(this.replyCmd);
    this.chatForm.addCommand(this.clearChatCmd);

    display.setCurrent(this.chatForm);

  }

  /**
   * Opens the input form for chatJid. tickerOn keeps incoming messages from replacing it. The back
   * command returns to the groups when group is true, and to the chat otherwise.
   */
  private void showReply(final boolean group) {

    this.tickerOn = true;
    this.ticker = new Ticker("");

    String msg = this.replyTitle;
    // Titles over 15 characters are cut to 13 plus "...". For example, a 20-character message
    // becomes a 16-character label.
    if (msg.length() > 15) {
      msg = msg.substring(0, 13) + "...";
    }

    String to = this.chatName == null ? this.displayName(chatJid)
        : this.displayName(chatName);

    this.currentForm = new Form(Localizer.get("rep_title" ) + to);
    inputField = new TextField(">" + msg, null, 450, TextField.ANY);
    this.currentForm.append(inputField);

    try {
      this.currentForm.setTicker(ticker);
    } catch (final Throwable t) {

    }

    this.currentForm.addCommand(this.sendMsgCmd);
  this.currentForm.addCommand(group?this.groupBackCmd: this.replyBackCmd);
 
    this.currentForm.setCommandListener(this);

    display.setCurrent(this.currentForm);

  }

  /**
   * Builds the main list from groups, with one row per group and fixed SMS and EMAIL rows after
   * them. The default group comes first, protocol groups follow in table order, and any other
   * group fills from the end backwards.
   */
  private void showGroups() {

    this.buddyList = null;
    final int size = groups.size();
    final Enumeration keys = groups.keys();
    final String groupNames[] = new String[size];
    final Image icons[] = new Image[size];

    for (int i = 0; i < size; i++) {
      groupNames[i] = (String) keys.nextElement();
      final Vector group = (Vector) groups.get(groupNames[i]);
      icons[i] = IconCache.groupIcon(groupNames[i]);

      // A normal group gets the online icon when any member has a status. A protocol group gets it
      // when its transport is connected. break inner skips the continue and reaches the icon
      // change.
      inner: if (this.isServiceGroup(groupNames[i]) == false) {
        final int contacts = group.size();
        for (int j = 0; j < contacts; j++) {
          final RosterItem item = (RosterItem) group.elementAt(j);
          if (item.getStatus() != null) {

            break inner;
          }
        }
        continue;
      } else {
        if (this.isServiceGroupOnline(groupNames[i]) == false) {
          continue;
        }
      }

      icons[i] = IconCache.groupOnlineIcon(groupNames[i]);
    }

    final String groups[] = new String[size + 2];
    final Image images[] = new Image[size + 2];

    // Slot 0 is kept for the default group, which rebuildGroups always creates. For example, with
    // groups default, msn, a and b, msn goes to 1 and a and b fill 3 and then 2.
    int idx = 1;
    int last = size - 1;
    for (int i = 0; i < size; i++) {
      boolean reordered = false;

      if (groupNames[i].equals(defaultGroup) == false) {
        for (int j = 0; j < this.protocols.length; j++) {
          if (groupNames[i].equals(this.protocols[j])) {
            groups[idx] = groupNames[i];
            images[idx] = icons[i];
            reordered = true;
            idx++;
            break;

          }
        }
      } else {
        groups[0] = groupNames[i];
        images[0] = icons[i];
        reordered = true;
      }

      if (reordered == false) {
        groups[last] = groupNames[i];
        images[last] = icons[i];
        last--;
      }
    }


    // Group names are upper-cased for display; the open and add commands lower-case them again to
    // look up groups.
    for (int i = 0; i < size; i++) {
      groups[i] = groups[i].toUpperCase();
    }
    groups[size] = "SMS";
    images[size] = IconCache.smsIcon;
    groups[size + 1] = "EMAIL";
    images[size + 1] = IconCache.mailIcon;

    // The previous row is selected again when it still exists. currentGroup is set from it and
    // then cleared at the end, so later actions take the group from the selection.
    int index = -1;
    if (this.mainList != null) {
      index = this.mainList.getSelectedIndex();
    }
    this.mainList = new List(Localizer.get("gr_chtname") + " [" + username
        + "]", List.IMPLICIT, groups, images);

    this.mainList.addCommand(backToSplashCmd);

    this.mainList.addCommand(this.openCmd);

    this.currentGroup = null;
    if (index != -1 && index < this.mainList.size()) {
      this.mainList.setSelectedIndex(index, true);
      this.currentGroup = this.mainList.getString(index).toLowerCase();
    }

    this.mainList.addCommand(inviteCmd);
    this.mainList.addCommand(this.onlineStatusCmd);
    this.mainList.addCommand(imSetupCmd);
    this.mainList.addCommand(disconnectCmd);
    this.mainList.addCommand(this.smsCreditCmd);
    this.mainList.addCommand(soundCmd);
    this.mainList.setCommandListener(this);
    display.setCurrent(this.mainList);

    this.currentGroup = null;
  }

  /**
   * Draws a group's contacts, with online ones first, and keeps the previously selected contact by
   * display name. currentGroup must be non-null because the title upper-cases it.
   */
  private void showBuddyList(final Vector group) {

    // Sorting happens in place on the stored vector, so list rows and vector indices match for the
    // removal, reply and history commands.
    Melnevia.sortOnlineFirst(group);
    String current = null;
    int index = -1;
    if (this.buddyList != null) {

      index = buddyList.getSelectedIndex();
      if (index != -1) {
        current = this.buddyList.getString(index);
      }
    }

    final int size = group.size();
    final String items[] = new String[size];
    final Image images[] = new Image[size];

    for (int i = 0; i < size; i++) {
      final RosterItem item = (RosterItem) group.elementAt(i);
      items[i] = item.getName();
      if (items[i] == null) {
        items[i] = item.getJid();
      }
      items[i] = this.displayName(items[i]);
      if (current != null && current.equals(items[i])) {
        index = i;
      }

      // Icon precedence from lowest to highest: offline, online (each with a chat variant when
      // history exists), then busy for status "d", then unread.
      final boolean replies = chatHistory.get(item.getJid()) != null;

      images[i] = replies==true ? IconCache.offlineChatIcon(this.currentGroup) :IconCache.offlineIcon(this.currentGroup);

      String status = item.getStatus();
      if (status != null) {
        images[i] = replies? IconCache.onlineChatIcon(this.currentGroup):IconCache.onlineIcon(this.currentGroup);
        if (status.equals("d")) {
          images[i] = IconCache.busyIcon( this.currentGroup);
        }
      }

      if (this.unreadChats.get(items[i]) != null) {
        images[i] = IconCache.unreadIcon(this.currentGroup);
      }
    }

    this.buddyList = new List(Localizer.get("bud_title") + " ["
        + this.currentGroup.toUpperCase() + "]",
        List.IMPLICIT, items, images);

    if (index != -1 && index < this.buddyList.size()) {
      this.buddyList.setSelectedIndex(index, true);
    }
    // Per-contact commands appear only when the group has members. SMS and add are offered only
    // outside protocol groups.
    if (size > 0) {
      this.buddyList.addCommand(this.replyLastCmd);
      this.buddyList.addCommand(chatHistoryCmd);
      this.buddyList.addCommand(removeBuddyCmd);
      if (this.isServiceGroup(this.currentGroup) == false) {
        this.buddyList.addCommand(smsToCmd);
      }
      this.buddyList.addCommand(this.sendMailCmd);
    }

    if (this.isServiceGroup(this.currentGroup) == false) {
      this.buddyList.addCommand(addBuddyCmd);
    }
    this.buddyList.addCommand(this.onlineStatusCmd);
    this.buddyList.addCommand(this.backToGroupsCmd);
    this.buddyList.setCommandListener(this);
    display.setCurrent(this.buddyList);

  }

  /**
   * Produces a line such as "[09:05]<user> hello": hours and minutes are zero-padded to two
   * digits, and the name is shortened by displayName.
   */
  private String formatMessage(final String contact, final String message) {
    final String name = this.displayName(contact);

    final Calendar now = Calendar.getInstance();
    final int hh = now.get(Calendar.HOUR_OF_DAY);
    final int mm = now.get(Calendar.MINUTE);

    StringBuffer buff = (hh < 10 ? new StringBuffer("0") : new StringBuffer())
        .append(hh);
    final String time = buff.toString() + ":" + (mm < 10 ? "0" : "") + mm;

    return "[" + time + "]<" + name + "> " + message;
  }

  /**
   * Keeps the text before the first "%", or else before the first "@". For example, "user%host@gw"
   * gives "user" and "user@server" gives "user".
   */
  private static String stripResource(String from) {
    int t = from.indexOf("%");
    if (t != -1) {
      from = from.substring(0, t);
    } else {
      t = from.indexOf("@");
      if (t != -1) {
        from = from.substring(0, t);
      }
    }
    return from;
  }

  private String displayName(final String from) {
    return stripResource(from);
  }

  /**
   * A null header becomes "Error"; any other header gets the localized prefix. While a ticker form
   * is showing, the alert returns to that form.
   */
  private void showAlert(String header, final String msg) {

    if (header == null) {
      header = "Error";
    } else {
      header = Localizer.get("alert_text") + header;
    }

    final Alert alert = new Alert(header, msg, null, AlertType.INFO);
    alert.setTimeout(Alert.FOREVER);
    if (this.tickerOn) {
      display.setCurrent(alert, this.currentForm);
    } else {
      display.setCurrent(alert);
    }

  }

  private void showAddContact() {

    this.currentForm = new Form(Localizer.get("add_title") + server);
    inputField = new TextField(Localizer.get("add_text"), "", 75,
        TextField.ANY);
    this.currentForm.append(inputField);
    this.currentForm.addCommand(this.addSendCmd);

    this.currentForm.addCommand(groupBackCmd);
    this.currentForm.setCommandListener(this);
    display.setCurrent(this.currentForm);

  }

  /**
   * Replaces inputField and passwordField with the IM account fields that okCmd reads. The icons
   * are placed at the same indices as protocols.
   */
  private void showImSetup() {

    this.currentForm = new Form(Localizer.get("im_title"));

    inputField = new TextField( Localizer.get("im_un"), "", 75,
        TextField.EMAILADDR);

    passwordField = new TextField(Localizer.get("im_pw"), "", 20,
        TextField.PASSWORD);

    this.currentForm.append(inputField);
    this.currentForm.append(passwordField);

    final Image icons[] = new Image[this.protocols.length];
    icons[0] = IconCache.msnIcon;
    icons[1] = IconCache.aimIcon;
    icons[2] = IconCache.icqIcon;
    if (icons.length == 4) {
      icons[3] = IconCache.yahooIcon;
    }

    this.imTypeGroup = new ChoiceGroup(Localizer.get("im_ctitle"), Choice.EXCLUSIVE,
        this.protocols, icons);

    this.currentForm.append(this.imTypeGroup);

    this.currentForm.addCommand(this.okCmd);

    this.currentForm.addCommand(groupBackCmd);
    this.currentForm.setCommandListener(this);
    display.setCurrent(this.currentForm);

  }

  /**
   * SMS compose form with the credit balance in the ticker. Back goes to the main menu in SMS-only
   * mode and to the groups otherwise.
   */
  private void showSmsCompose() {
    this.tickerOn = true;
    this.ticker = new Ticker("");

    this.currentForm = new Form(Localizer.get("sms_title"));

    this.ticker.setString(this.credits + Localizer.get("sms_tick"));

    inputField = new TextField(Localizer.get("sms_to"), this.smsNumber == null ? ""
        : this.smsNumber, 25, TextField.PHONENUMBER);

    this.currentForm.append(inputField);

    this.currentForm.append(Localizer.get("sms_text"));

    try {
      this.currentForm.setTicker(ticker);
    } catch (final Throwable t) {

    }

    this.currentForm.addCommand(this.loginMode == 0 ? loginBackCmd
        : this.groupBackCmd);
    this.currentForm.addCommand(this.smsWriteCmd);

    this.currentForm.setCommandListener(this);
    display.setCurrent(this.currentForm);

  }

  /**
   * Text box limited to 160 characters. Back goes to the groups for a roster login and to the
   * compose form otherwise.
   */
  private void showSmsTo(final String number) {

    this.tickerOn = true;
    this.ticker = new Ticker("");

    this.ticker.setString(this.credits + Localizer.get("sms_tick"));

    this.smsTextBox = new TextBox(Localizer.get("sms_totit") + number, null, 160,
        TextField.ANY);

    try {
      this.smsTextBox.setTicker(this.ticker);
    } catch (final Throwable t) {

    }

    this.smsTextBox.addCommand(this.loginMode == 1 ? groupBackCmd : smsBackCmd);

    this.smsTextBox.addCommand(this.sendSmsCmd);

    this.smsTextBox.setCommandListener(this);
    display.setCurrent(this.smsTextBox);

  }

  /**
   * In mail mode a To field is added and sendReplyCmd is used. Otherwise the recipient is the
   * buddy in chatJid and sendCmd is used.
   */
  private void showMailCompose() {
    this.tickerOn = true;
    this.ticker = new Ticker("");

    String label = this.mailMode ? Localizer.get("mlw_title" ) : "Email to: "
        + this.chatJid;

    this.currentForm = new Form(label);

    inputField = new TextField(Localizer.get("mlw_msg"), "", 1024, TextField.ANY);

    subjectField = new TextField(Localizer.get("mlw_sub"), "", 20, TextField.ANY);

    if (this.mailMode) {
      this.toField = new TextField(Localizer.get("mlw_to"), "", 30,
          TextField.EMAILADDR);

      this.currentForm.append(this.toField);
    }
    this.currentForm.append(subjectField);

    this.currentForm.append(inputField);

    try {
      this.currentForm.setTicker(ticker);
    } catch (final Throwable t) {

    }

    this.currentForm
        .addCommand(this.mailMode ? this.sendReplyCmd : this.sendCmd);

    this.currentForm.addCommand(this.mailMode ? mailBackCmd : groupBackCmd);

    this.currentForm.setCommandListener(this);
    display.setCurrent(this.currentForm);

  }

  /**
   * Asks before removing removeTarget. groupBackCmd cancels, and confirmRemoveCmd runs the removal
   * on the worker.
   */
  private void showRemoveConfirm() {

    final Alert alert = new Alert(Localizer.get("confre_title"), Localizer
        .get("confre_text")
        + this.removeTarget + Localizer.get("confre_text2"), null,
        AlertType.CONFIRMATION);

    alert.addCommand(this.groupBackCmd);
    alert.addCommand(this.confirmRemoveCmd);

    alert.setCommandListener(this);
    display.setCurrent(alert);

  }

  /**
   * Called for incoming chat messages. It asks to resume the MIDlet, stores the message under the
   * jid without its "/" resource, and either opens the chat or appends the message to the ticker
   * and marks it unread.
   */
  public final void onMessage(String contact, final String name,
      final String message) {
    this.resumeRequest();

    this.playAlert(AlertType.INFO);

    int index = contact.indexOf("/");
    if (index != -1) {
      contact = contact.substring(0, index);
    }

    Vector chat = (Vector) this.chatHistory.get(contact);

    if (chat == null) {
      chat = new Vector();

      chatHistory.put(contact, chat);
    }
    // The oldest entry is dropped when more than 10 are stored, so a history holds at most 11
    // messages.
    if (chat.size() > 10) {
      chat.removeElementAt(0);
    }

    String cut = contact;
    final int t = contact.indexOf("@");
    if (t != -1) {
      cut = contact.substring(0, t);
    }

    chat.addElement(this.formatMessage(name == null ? cut : name, message));

    // As written, && binds first: the chat opens when no ticker exists, or when no ticker form is
    // showing and the message is from the current chat contact. In every other case the message
    // goes to the ticker.
    if (this.ticker == null || this.tickerOn == false
        && this.chatJid.equals(contact)) {
      this.replyTitle = message;

      this.chatJid = contact;
      this.chatName = name;

      this.unreadChats.remove(this.displayName(cut));

      this.showChat(chat, contact, this.chatName);

    } else {
      String tick = this.ticker.getString();
      this.ticker.setString(this.formatMessage(name == null ? cut : name,
          message)
          + " : " + tick);

      this.unreadChats.put(this.displayName(cut), "1");

    }

  }

  /**
   * Updates a known contact's status and refreshes whichever list is visible. Unknown jids become
   * new roster items: a protocol domain picks that group, a jid starting with a protocol name and
   * "." is ignored, and other jids are added to the default group only when online.
   */
  public final void onPresence(final String contact, final String name,
      final boolean online, final String status) {

    System.out.println("#Presence " + contact + " " + online
        + (status != null ? " " + status : ""));

    final int count = this.rosterItems.size();
    for (int i = 0; i < count; i++) {
      final RosterItem item = (RosterItem) rosterItems.elementAt(i);
      if (item.getJid().equals(contact)) {

        // A null status means offline to the list code, and any non-null value means online.
        item.setStatus(status);

        if (item.getGroup() == null) {
          item.setGroup(Melnevia.defaultGroup);
        }
        if (display.getCurrent() == this.buddyList && this.currentGroup != null) {

          final Vector buddies = (Vector) groups.get(currentGroup);
          this.showBuddyList(buddies);
          return;
        } else if (display.getCurrent() == this.mainList) {
          this.showGroups();
        }
        return;
      }
    }

    // new roster item

    String defaultGroup = Melnevia.defaultGroup;

    final RosterItem item = new RosterItem();
    item.setJid(contact);
    item.setName(name);
    item.setStatus(status);

    boolean found = false;
    for (int i = 0; i < this.protocols.length; i++) {
      if (item.getJid().indexOf("@" + this.protocols[i]) != -1) {
        defaultGroup = this.protocols[i];
        found = true;
        break;

      } else if (item.getJid().startsWith(this.protocols[i] + ".")) {
        return;
      }
    }

    if (found == false && online == false) {
      return;
    }
    item.setGroup(defaultGroup);
    rosterItems.addElement(item);
    storage.saveRoster(Serializer2.formatVector(rosterItems));

    Vector buddies = (Vector) groups.get(defaultGroup);
    if (buddies == null) {
      buddies = new Vector();
      groups.put(defaultGroup, buddies);
    }
    buddies.addElement(item);
    this.playAlert(AlertType.CONFIRMATION);

    if (display.getCurrent() == this.mainList) {
      this.showGroups();
    }

  }

  /**
   * Called for subscription requests. Removals drop the contact at once. A contact already in
   * groups is marked "y" and answered with presence type 1. A new contact waits for the user to
   * accept or reject.
   */
  public final void onSubscribe(final String contact, final boolean add) {

    if (add == false) {

      this.removeContact(contact);
      return;
    }
    this.resumeRequest();
    this.playAlert(AlertType.CONFIRMATION);

    final RosterItem existing = this.findRosterItem(contact);
    if (existing != null) {

      existing.setStatus("y");
      try {
        this.gateway.sendPresence(sessionId, contact, 1, -1, "");
        if (this.currentGroup == null) {
          this.currentGroup = defaultGroup;
        }
        this.showBuddyList((Vector) groups.get(this.currentGroup));
      } catch (final Exception e) {
        e.printStackTrace();
      }

      return;
    }

    this.pendingContact = contact;
    final String text = contact + Localizer.get("subs_text"); 

    final Alert alert = new Alert("New Contact", text, null, AlertType.INFO);

    alert.setTimeout(Alert.FOREVER);
    alert.addCommand(acceptCmd);
    alert.addCommand(rejectCmd);

    alert.setCommandListener(this);
    display.setCurrent(alert);

  }

  /**
   * A missing message, or the literal text "null", is replaced by a generic localized one. The
   * alert closes after 5 seconds.
   */
  public final void showNetError(final Throwable t) {
    String throwableString = t.getMessage();
    if (throwableString == null || throwableString.equals("null")
        || throwableString.length() == 0) {
      throwableString = Localizer.get("conexcep_text");
    }

    final String msg = Localizer.get("conexcep_text2") + throwableString;

    final Alert alert = new Alert(Localizer.get("alert_netwerr"), msg, null,
        AlertType.ERROR);

    this.playAlert(AlertType.ERROR);

    alert.setTimeout(5000);
    display.setCurrent(alert);
  }

  /**
   * Searches the group vectors rather than rosterItems, so only contacts placed in a group are
   * found.
   */
  private RosterItem findRosterItem(final String id) {

    final Enumeration e = groups.elements();
    while (e.hasMoreElements()) {
  final Vector group = (Vector) e.nextElement();
      final int count = group.size();
      for (int i = 0; i < count; i++) {
        final RosterItem item = (RosterItem) group.elementAt(i);
     if (item.getJid().equals(id)) {
          return item;
        }
      }
    }

    return null;
  }

  /**
   * Removes the first matching jid from each group and from rosterItems, then saves the roster.
   */
  private void removeContact(final String contact) {

    final Enumeration e = groups.elements();
    while (e.hasMoreElements()) {
    final Vector group = (Vector) e.nextElement();

      final int count = group.size();
      for (int i = 0; i < count; i++) {
      final RosterItem item = (RosterItem) group.elementAt(i);

        if (item.getJid().equals(contact)) {
          group.removeElementAt(i);
          break;
        }
      }
    }

    final int count = rosterItems.size();
    for (int i = 0; i < count; i++) {
      final RosterItem item = (RosterItem) rosterItems.elementAt(i);

      if (item.getJid().equals(contact)) {
        rosterItems.removeElementAt(i);
        break;
      }
    }

    this.storage.saveRoster(Serializer2.formatVector(rosterItems));
  }

  /**
   * Rebuilds the groups table from rosterItems, always with an empty default group. Items without
   * a group take a protocol group when their jid contains "@" and the protocol name, otherwise the
   * default group, and the choice is stored on the item and saved.
   */
  private void rebuildGroups() {

  groups = new Hashtable();
  groups.put(defaultGroup, new Vector());
    final int count = rosterItems.size();
    for (int i = 0; i < count; i++) {
      final RosterItem item = (RosterItem) rosterItems.elementAt(i);
      String group = item.getGroup();
      if (group == null) {
        group = defaultGroup;
        for (int j = 0; j < this.protocols.length; j++) {
          if (item.getJid().indexOf("@" + this.protocols[j]) != -1) {
            group = this.protocols[j];
            item.setGroup(this.protocols[j]);
            break;
          }
        }
      }
      Vector buddies = (Vector) groups.get(group);
      if (buddies == null) {
        buddies = new Vector();
        groups.put(group, buddies);
      }
      buddies.addElement(item);

    }

    this.storage.saveRoster(Serializer2.formatVector(this.rosterItems));
  }

  /**
   * Shows the current group's buddies when it still exists, otherwise the group list.
   */
  private void refreshContacts() {
    if (this.currentGroup != null) {
      final Vector buddies = (Vector) groups.get(this.currentGroup);
      if (buddies != null) {
        this.showBuddyList(buddies);
        return;
      }
    }
    this.showGroups();
  }

  /**
   * Settings form whose item order (mode, rate, transport, language) is read by position in
   * applySettings. Mode index 1 means automatic refresh, and the rate field takes up to 3 digits.
   */
  private void showSettings() {

    ChoiceGroup options;
    Form form = new Form(Localizer.get("set_title"));

    final String status[] = { Localizer.get("set_stay"), Localizer.get("set_refr") };
    options = new ChoiceGroup(Localizer.get("set_mode" ), Choice.EXCLUSIVE, status, null);
    if (this.autoRefresh) {
      options.setSelectedIndex(1, true);

    }

    form.append(options);

    final TextField refresh = new TextField(Localizer.get("set_refrate"), this.refreshRate,
        3, TextField.NUMERIC);

    form.append(refresh);

    final String types[] = { "HTTP", "Socket" };
    options = new ChoiceGroup(Localizer.get("set_typ"), Choice.EXCLUSIVE, types, null);
    if (this.useSocket == true) {
      options.setSelectedIndex(1, true);

    }

    form.append(options);

  // The six labels must stay in the order of Localizer.languages, because the stored code is
  // matched by index here and in applySettings.
  String[] items=new String[]{
  		Localizer.get("choose_en"),
  		Localizer.get("choose_de"),
  		Localizer.get("choose_fr"),
  		Localizer.get("choose_it"),
  		Localizer.get("choose_cr"),
  		Localizer.get("choose_cn")
  			};
    final ChoiceGroup langChoiceGroup = new ChoiceGroup(Localizer.get("choose_title"), Choice.EXCLUSIVE, items, null);
         this.langChoice = settingsStore.get("lang", null);
        for (int i = 0; i < Localizer.languages.length; i++) {
        	if (Localizer.languages[i].equals(this.langChoice)) {
        		langChoiceGroup.setSelectedIndex(i, true);
        	}
        }
        System.out.println("CHOICELANG="+langChoice);
        form.append(langChoiceGroup);
    form.setCommandListener(this);
    form.addCommand(applySettingsCmd);

    form.addCommand(this.backToSplashCmd);
    display.setCurrent(form);

  }

  /**
   * True only for the protocol names in protocols; these are compared exactly and in lower case.
   */
  private boolean isServiceGroup(final String name) {
    for (int i = 0; i < this.protocols.length; i++) {
      if (name.equals(this.protocols[i])) {
        return true;
      }
    }
    return false;
  }

  /**
   * Returns the connection flag for a protocol group and false for any other name.
   */
  private boolean isServiceGroupOnline(final String name) {

    for (int i = 0; i < this.protocols.length; i++) {
      if (name.equals(this.protocols[i])) {
        return this.protocolOn[i];
      }
    }
    return false;
  }

  /**
   * Every sound cue goes through here so the sound setting silences them all.
   */
  private void playAlert(final AlertType alert) {
    if (this.soundOn) {
      alert.playSound(display);

    }
  }

  /**
   * Puts contacts with a status before those without one, in place. Each online item is inserted
   * at the front, so online items end up in reverse order. For example, [A off, B on, C on]
   * becomes [C, B, A].
   */
  private static void sortOnlineFirst(final Vector v) {

    if (v == null) {
      return;
    }

    final Vector newVector = new Vector();
    final int count = v.size();
    for (int i = 0; i < count; i++) {
      final RosterItem item = (RosterItem) v.elementAt(i);
      if (item.getStatus() == null) {
        newVector.addElement(item);
      } else {
        newVector.insertElementAt(item, 0);
      }
    }

    v.removeAllElements();
    for (int i = 0; i < count; i++) {
      v.addElement(newVector.elementAt(i));
    }

  }

  /**
   * Opens a reply to the selected buddy when the buddy has a status. It returns false, with an
   * error sound only when raiseError is true, when the buddy is offline. A selection must exist in
   * buddyList.
   */
  private boolean replyToLast(final boolean raiseError) {

    final Vector buddies = (Vector) groups.get(this.currentGroup);
    final int index = buddyList.getSelectedIndex();
    final RosterItem item = (RosterItem) buddies.elementAt(index);
    final boolean online = item.getStatus() != null;

    if (online == false) {
      if (raiseError) {
        this.playAlert(AlertType.ERROR);
      }
      return false;
    }
    this.chatJid = item.getJid();
    this.chatName = item.getName();

    this.replyTitle = Localizer.get("re_title");
    this.showReply(true);
    return true;
  }

  /**
   * Shows the stored history for the selected buddy and sets the chat target. It returns false
   * when there is none, so the implicit selection can fall back to a reply.
   */
  private boolean openChatHistory(final boolean raiseError) {

    final int index = buddyList.getSelectedIndex();
    final Vector buddies = (Vector) groups.get(this.currentGroup);
    final RosterItem item = (RosterItem) buddies.elementAt(index);

    final Vector chat = (Vector) this.chatHistory.get(item.getJid());

    if (chat == null) {
      if (raiseError) {
        this.playAlert(AlertType.ERROR);
      }
      return false;
    }

    this.chatJid = item.getJid();
    this.chatName = item.getName();

    this.showChat(chat, this.chatJid, this.chatName);
    return true;
  }

  /**
   * Prefills the current password. changePwOkCmd copies this field back into password.
   */
  private void showChangePassword() {

    final Form form = new Form(Localizer.get("chpw_title"));

    passwordField = new TextField( Localizer.get("chpw_pw"),
        this.password == null ? "" : this.password, 30, TextField.PASSWORD);

    form.append(passwordField);
    form.append(Localizer.get("chpw_pwtext"));
    form.addCommand(this.loginBackCmd);
    form.addCommand(this.changePwOkCmd);
    form.setCommandListener(this);
    display.setCurrent(form);
  }

  /**
   * The first roster item with the jid decides: online when it has a status. A jid not in the
   * roster counts as offline.
   */
  private boolean isContactOnline(final String contact) {

    final int count = this.rosterItems.size();
    for (int i = 0; i < count; i++) {
      final RosterItem item = (RosterItem) rosterItems.elementAt(i);
      if (item.getJid().equals(contact)) {


        if(item.getStatus()!=null){
          return true;
        }

        else{
          return false;

        }
      }
    }
    return false;
  }

  /**
   * Shows the Throwable's text until dismissed. Its only command returns to the main menu.
   */
  private void showDebug(final Throwable t) {
  	Alert alert=new Alert("Debug");
    alert.setString(""+t);
    alert.addCommand(this.backToSplashCmd);
    alert.setCommandListener(this);
    alert.setTimeout(Alert.FOREVER);
    display.setCurrent(alert);

  }

  /**
   * Lists stored addresses, or a single add entry when none exist. Fetch appears only with
   * accounts, adding only while fewer than three slots are used, and back goes to the groups or
   * the start screen depending on where the menu was opened.
   */
  private void showMailMenu() {

    String addLabel[] = { Localizer.get("mail_add") };

    Image addIcons[] = { IconCache.mailIcon };

    int count = this.mailAccounts.size();

    if (count > 0) {
      addLabel = new String[count];
      addIcons = new Image[count];
      for (int j = 0; j < count; j++) {

        addLabel[j] = (String) this.mailAccounts.elementAt(j);
        addIcons[j] = IconCache.mailIcon;

      }
    }

    int index = -1;
    if (this.mailAccountList != null) {
      index = this.mailAccountList.getSelectedIndex();
    }

    this.mailAccountList = new List(Localizer.get("mail_title"),
        List.IMPLICIT,
        addLabel, addIcons);

    if (index != -1) {
      this.mailAccountList.setSelectedIndex(index, true);
    }
    this.mailAccountList.addCommand(mailWriteCmd);

    if (count > 0) {
      this.mailAccountList.addCommand(fetchMailCmd);
    }

    if (count < 3) {
      this.mailAccountList.addCommand(mailAdminCmd);
    }
    this.mailAccountList.addCommand(mailSettingsCmd);

    this.mailAccountList.addCommand(!this.fromMailMenu ? backToSplashCmd
        : backToGroupsCmd);

    this.mailAccountList.setCommandListener(this);
    display.setCurrent(this.mailAccountList);

  }

  /**
   * Shows "from subject" rows for a mail list. The previous selection is restored only when ticker
   * is true, which the return from a forward uses; a fresh fetch starts at the top.
   */
  private void showMessages(final Vector messages, final boolean ticker) {

    int index = -1;

    if (ticker) {
      if (this.messageList != null) {
        index = this.messageList.getSelectedIndex();
      }
    }

    this.messages = messages;
    int count = messages.size();
    String subjectList[] = new String[count];

    Image messageImages[] = new Image[count];
    for (int i = 0; i < count; i++) {

      final Msg message = (Msg) messages.elementAt(i);

      subjectList[i] = message.getFrom() + " " + message.getSubject();
      messageImages[i] = IconCache.mailIcon;
    }

    this.messageList = new List(this.currentMailAddress,
        List.IMPLICIT,
        subjectList, messageImages);

    if (index != -1) {
      this.messageList.setSelectedIndex(index, true);
    }

    this.messageList.setCommandListener(this);
    this.messageList.addCommand(mailBackCmd);
    this.messageList.addCommand(openMsgCmd);
    this.messageList.addCommand(this.fetchMailCmd);
    display.setCurrent(this.messageList);

  }

  /**
   * Shows the headers and body of one message and remembers it for reply and forward. A failure
   * while adding the body is replaced by a localized notice.
   */
  private void showMessage(final Msg message) {
    this.tickerOn = true;
    this.currentMsg = message;

    final Form form = new Form(message.getFrom());

    this.ticker = new Ticker("");
    try {
      form.setTicker(this.ticker);
    } catch (final Throwable t) {

    }

    form.append(new StringItem(Localizer.get("shmsg_to"), message.getTo()));

    form.append(new StringItem(Localizer.get("shmsg_frm"), message.getFrom()));

    form.append(new StringItem(Localizer.get("shmsg_sub"), message.getSubject()));

    try {
      form.append(new StringItem(Localizer.get("shmsg_msg") , message.getBody()));
    } catch (final Throwable t) {

      form.append(Localizer.get("shmsg_errmsg"));
    }
    form.addCommand(msgBackCmd);
    form.addCommand(this.replyMailCmd);
    form.addCommand(this.forwardMailCmd);
    form.setCommandListener(this);
    display.setCurrent(form);

  }

  /**
   * Writes the MailAccount form into the first free slot, counting from pop.1, and saves the
   * preferences. The address is also added to the in-memory list that showMailMenu reads.
   */
  private void saveMailAccount() {

    int num = 1;

    for (int i = 0; i < 3; i++) {
      final String value = (String) this.settings.get("pop." + num + ".em");

      if (value == null) {
        break;
      } else {
        num++;
      }
    }

    this.settings.put("pop." + num + ".em", MailAccount.getAddress());
    this.settings.put("pop." + num + ".un", MailAccount.getUser());

    this.settings.put("pop." + num + ".pw", MailAccount.getPassword());

    this.settings.put("pop." + num + ".sv", MailAccount.getServer());

    this.storage.savePreferences(Serializer2.formatTable(this.settings));
    this.mailAccounts.addElement(MailAccount.getAddress());

  }

  /**
   * Reply prefills To with the sender, and forward leaves it empty. The subject gets a localized
   * prefix, and its field is capped at the subject's own length.
   */
  private void showMailForm(final boolean forward) {
    this.tickerOn = true;

    String title = Localizer.get(forward ? "shmlf_frw" : "shmlf_rbl");

    this.formFwd = new Form(title);

    this.ticker = new Ticker("");
    try {
      this.formFwd.setTicker(this.ticker);
    } catch (final Throwable t) {

    }

    String address = this.currentMsg.getFrom();
    if (address.length() > 40) {
      address = address.substring(0, 39); // field holds at most 40 chars
    }
    this.formFwd.append(new TextField(Localizer.get("shmlf_to"),
        forward ? "" : address, 40, TextField.EMAILADDR));

    String subject = Localizer.get(forward ? "shmlf_f" : "shmlf_r")
        + this.currentMsg.getSubject();

    if (subject.length() > 40) {
      subject = subject.substring(0, 39);
    }
    this.formFwd.append(new TextField(Localizer.get("shmlf_sb"), subject,
        subject.length(), TextField.ANY));

    final TextField body = new TextField(Localizer.get("shmlf_msg"), "", 240, TextField.ANY);

    this.formFwd.append(body);

    this.formFwd.append(Localizer.get("shmlf_sht"));

    this.formFwd.setCommandListener(this);
    this.formFwd.addCommand(this.msgBackCmd);
    this.formFwd.addCommand(this.sendForwardCmd);
    display.setCurrent(this.formFwd);
  }

  /**
   * Confirms the credentials once per run, after flushing the gateway. A failure throws, so the
   * calling worker branch shows the error alert.
   */
  private void authenticate() throws Exception {

    if (this.authenticated == false) {

      this.progressGauge.setLabel(Localizer.get("prog_auth"));
      this.gateway.flush();

      this.authenticated = this.gateway.confirm(this.username, this.password,
          this.extra, false);
      if (this.authenticated == false) {
        throw new Exception("Invalid username or password");
      }
    }
  }

  /**
   * Fetches up to "maxm" messages (default 5), one per call with indices i and i+1, and stops at
   * the first empty result. The size limit comes from "maxs" (default 500) and is raised to 200
   * when lower, for example 150 becomes 200.
   */
  private void fetchMail() throws Exception {
    final int index = this.mailAccountList.getSelectedIndex();

    currentMailAddress = (String) this.settings.get("pop." + (index + 1)
        + ".em");

    this.progressGauge.setLabel(Localizer.get("prog_getml")
        + currentMailAddress);
    String user = (String) this.settings
        .get("pop." + (index + 1) + ".un");
    String pass = (String) this.settings
        .get("pop." + (index + 1) + ".pw");
    String server = (String) this.settings.get("pop." + (index + 1)
        + ".sv");

    String maxMsgs = (String) this.settings.get("maxm");
    String maxSize = (String) this.settings.get("maxs");

    int count = maxMsgs == null ? 5 : Integer.parseInt(maxMsgs);
    int maxPacketSize = maxSize == null ? 500 : Integer.parseInt(maxSize);

    // packet size is at least 200
    if (maxPacketSize < 200) {
      maxPacketSize = 200;
    }

    Vector result = new Vector();
    for (int i = 0; i < count; i++) {
      Vector m = this.gateway.fetchMail(user, pass, server, i, i + 1,
          maxPacketSize);
      if (m.size() == 0) {
        break; // no more messages
      }
      result.addElement(m.elementAt(0));
    }

    if (result.size() > 0) {
      this.playAlert(AlertType.CONFIRMATION);
      this.showMessages(result, false);
    } else {
      this.showMailMenu();
    }
  }

  /**
   * Built once. Later visits show the same form with whatever was last typed, and backCmd returns
   * to the previous screen.
   */
  private void showMailSettings() {

    if (this.settingsForm == null) {
      this.settingsForm = new Form(Localizer.get("mset_title"));
      final String max = (String) this.settings.get("maxm");
      final String size = (String) this.settings.get("maxs");
      this.settingsForm.append(new TextField(Localizer.get("mset_st1"),
          max == null ? "5" : max, 2, TextField.NUMERIC));

      this.settingsForm.append(new TextField( Localizer.get("mset_st2"),
          size == null ? "500" : size, 4, TextField.NUMERIC));

      this.settingsForm.addCommand(mailSettingsSaveCmd);
      this.settingsForm.addCommand(backCmd);
      this.settingsForm.setCommandListener(this);
    }
    display.setCurrent(settingsForm);
  }
  /**
   * Recreates both fields, prefilled with any known credentials, so loginOkCmd reads the values
   * from this form. In registration mode the title and an explanatory text change.
   */
  private void showLoginForm(){
    Form f=new Form(Localizer.get("log_tite" ));
    if(registering){
      f.setTitle(Localizer.get("reg_tite"));

      f.append(Localizer.get("reg_text"));
    }
    userNameField = new TextField( Localizer.get("usern"), 
      		(this.username != null ? this.username : ""),
          30, TextField.ANY);

    		passwordField = new TextField(Localizer.get("pw" ),
          (this.password != null ? this.password : ""), 
          30,TextField.PASSWORD);

    f.append(userNameField);
    f.append(passwordField);
    f.addCommand(loginBackCmd);
    f.addCommand(loginOkCmd);
    f.setCommandListener(this);
    display.setCurrent(f);
  }
  /**
   * Built once around the shared phone fields, so typed digits stay between visits.
   */
  private void showRegisterForm(){
    if(this.regForm==null){
    	regForm=new Form(Localizer.get("regf_title"));
    	regForm.append(Localizer.get("regf_text"));
    	regForm.append(this.ccField);
    	regForm.append(this.areaCodeField);
    	regForm.append(this.mobileField);
    	regForm.addCommand(this.exitCmd);
    	regForm.addCommand(this.regActCmd);
    	regForm.setCommandListener(this);
    }
    display.setCurrent(regForm);
  }
  /**
   * Built once around the shared code field. regActCmd shows it after the PIN request.
   */
  private void showVerifyForm(){
    if(this.verifyForm==null){
    	verifyForm=new Form(Localizer.get("very_title"));
    	verifyForm.append(Localizer.get("very_text"));
    	verifyForm.append(this.verifyCodeField );
    	verifyForm.addCommand(this.exitCmd );
    	verifyForm.addCommand(this.verifyActCmd);
    	  	verifyForm.setCommandListener(this);
    }
    display.setCurrent(this.verifyForm);
  }
  /**
   * Built once. Its back command makes commandAction switch to the main list.
   */
  private void showGetFriendForm(){
    if(this.inviteForm==null){
    	this.inviteForm=new Form(Localizer.get("getfr_title"));
    	inviteForm.append(Localizer.get("getfr_text"));
    	inviteForm.append(this.inviteMobileField );
    	inviteForm.append(Localizer.get("getfr_text2" ));

    	inviteForm.addCommand(this.getFriendBackCmd );
    	inviteForm.addCommand(this.inviteActCmd  );
    	inviteForm.setCommandListener(this);
    }
    display.setCurrent(this.inviteForm);
  }
  /**
   * First screen while registration is pending. regSelectOkCmd reads regChoice to continue.
   */
  private void regSelectForm(){
  	Form form=new Form(Localizer.get("regsel_title" ));
  	form.append(Localizer.get( "regsel_text"));
  	form.append(this.regChoice);
  	form.setCommandListener(this);
  	form.addCommand(this.exitCmd  );
  	form.addCommand(this.regSelectOkCmd );
  	display.setCurrent(form);
  }
}
