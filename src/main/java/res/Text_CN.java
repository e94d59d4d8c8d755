/*
 * Fills a key-to-text table for the Chinese user interface. Creating a Text_CN runs its
 * constructor, which puts one display string per key into the strings table inherited from
 * Localizer, grouped by the screen that uses it. Text_CR puts the same key names with Croatian
 * text, so one key indexes either table. No other state is kept, and nothing here reads the table
 * back.
 */
package res;

import unnamed.Localizer;

/**
 * Every entry is put in the constructor, and the class declares nothing else that stores text, so
 * none of these values exist until an instance is built.
 */
public class Text_CN extends Localizer {
	
	static {
	    new String("Login");
	}
	
	/**
	 * Each put runs unconditionally and in order, so every key below has a value once construction
	 * returns. Keys are short ASCII identifiers, while values are a mix of Chinese and English
	 * text.
	 */
	public Text_CN() {
	    //--------------------General Settings-----------------------
	    strings.put("chatname", "chatapp");
	    strings.put("send", "Send");
	    // back, splash_back, log_back, getfr_back, group_back and rep_back all hold the same word
	    // here but are separate keys, so one screen's label can be reworded without changing the
	    // others.
	    strings.put("back", "返回");
	    strings.put("splash_back", "返回");
	    strings.put("gen_act", "激活");
	    strings.put("username", "用户名");
	    strings.put("password", "密码");
	    strings.put("open", "打开");
	    strings.put("add", "添加");
	    strings.put("sms", "SMS");
	    strings.put("email", "Email");
	    strings.put("ssms","Send SMS");
	    //-------------------Main Menu-------------------------------------
	    strings.put("login", "登陆");
	    strings.put("register", "注册");
	    strings.put("settings", "设置");
	    strings.put("updates", "检查更新");
	    strings.put("ch_pw", "修改密码");
	    strings.put("exit", "出口");
	    
	    //-------------------Login Menu-------------------------------------
	    strings.put("log_tite", "登陆");
	    
	    //-------------------Register Menu-------------------------------------
	    strings.put("reg_tite", "注册");
	    strings.put("reg_text", "请选择用户名和密码，然后确定");
	    strings.put("usern", "用户名");
	    strings.put("pw", "密码");
	    strings.put("log_back", "返回");
	    strings.put("log_ok", "确定");
	    
	    //-------------------Settings Menu-------------------------------------
	    strings.put("set_title", "链接设置");
	    strings.put("set_stay", "保持链接");
	    strings.put("set_refr", "使用更新");
	    strings.put("set_mode", "模式");
	    strings.put("set_refrate", "更新进度");
	    strings.put("set_typ", "类型");
	    
	    //-------------------Language Choose Menu-------------------------------------
	    strings.put("choose_title", "语言");
	    strings.put("langchoose_title", "语言选择");
	    // In this table each choose_ value is a language's name written in that language, from
	    // English through 中文, so the list can be read without knowing Chinese.
	    strings.put("choose_en", "English");
	    strings.put("choose_de", "Deutsch");
	    strings.put("choose_fr", "Français");
	    strings.put("choose_it", "Italiano");
	    strings.put("choose_cr", "Hrvatski");
	    strings.put("choose_cn", "中文");
	    strings.put("set_appl", "申请");
	    
	    //-------------------Register Form Menu-------------------------------------
	    strings.put("regf_title", "激活");
	    // regf_text asks for the number in three parts with no leading 00. Its example "12 23
	    // 4567890" splits into 12, 23 and 4567890, the parts labelled by regf_cc, regf_ac and
	    // regf_mob.
	    strings.put("regf_text", "在国家或地区代码之后请输入手机号码, your mobile operator code and your raw number. (do not use 00) E.g. 12 23 4567890");
	    strings.put("regf_cc", "国家代码: ");
	    strings.put("regf_ac", "地区代码: ");
	    strings.put("regf_mob", "手机号码: ");
	    strings.put("regf_act", "确定");
	    
	    //-------------------Verify Form Menu-------------------------------------
	    strings.put("very_title", "重复");
	    strings.put("very_text", "请再次输入已经发到手机中的验证码. ");
	    strings.put("very_pin", "验证码");
	    strings.put("very_ok", "确定");
	    
	    //-------------------Register Option Menu-------------------------------------
	    strings.put("regsel_title", "注册");
	    // The regsel_ keys label the screen where registration is finished in one of two ways:
	    // entering a PIN already received (regsel_pin) or registering the phone (regsel_mob).
	    strings.put("regsel_text", "To complete your registration select from the options below");
	    strings.put("regsel_opt", "Options");
	    strings.put("regsel_pin", "Ich habe einen PIN");
	    strings.put("regsel_mob", "注册我的手机");
	    strings.put("regsel_ok", "确定");
	    
	    //-------------------Invite Menu-------------------------------------
	    strings.put("getfr_title", "找朋友");
	    strings.put("alert_invite", "邀请");
	    strings.put("getfr_text", "邀请朋友加入chatapp, 输入他的手机号码现在就加上他!");
	    strings.put("getfr_mob", "手机号码");
	    // getfr_text2 shows the number written with its country code in front and no separators:
	    // "88130654321" is country code 88 followed by 130654321.
	    strings.put("getfr_text2", "使用国家代码, e.g 88 for UK: 88130654321");
	    strings.put("getfr_back", "返回");
	    strings.put("getfr_ok", "确定");
	    
	    //-------------------Group Menu-------------------------------------
	    strings.put("gr_chtname", "Chatapp");
	    strings.put("gr_open", "打开");
	    strings.put("gr_invite", "邀请");
	    // gr_ims, gr_disco and gr_smsc hold English text in this table, as do the im_ keys and the
	    // sms_ keys further down.
	    strings.put("gr_ims", "IM services");
	    strings.put("gr_disco", "Disconnect");
	    strings.put("gr_smsc", "SMS Credits");
	    strings.put("gr_onlstatus", "在线状态");
	    strings.put("gr_sound", "声音");
	    strings.put("group_back", "返回");
	    
	    //-------------------IM Menu-------------------------------------
	    strings.put("im_title", "Import buddies");
	    strings.put("im_un", "User name");
	    strings.put("im_pw", "Password");
	    strings.put("im_ctitle", "Service");
	    
	    //-------------------Contact Menu-------------------------------------
	    strings.put("bud_title", "联络名单");
	    strings.put("bud_chat", "聊天");
	    strings.put("bud_prot", "留言");
	    strings.put("bud_add", "加入");
	    strings.put("bud_rem", "删除");
	    strings.put("bud_grp", "返回");
	   
	    //-------------------Chat Menu-------------------------------------
	    strings.put("ch_title", " - 聊天");
	    strings.put("ch_repl", "回复");
	    strings.put("ch_clear", "清除");
	    strings.put("msg_send", "发送");
	    
	    //-------------------Sound Menu-------------------------------------
	    strings.put("sound_title", "声音");
	    strings.put("sound_on", "开启");
	    strings.put("sound_off", "关闭");
	    strings.put("sound_mod", "Modus");
	    strings.put("sound_ok", "确定");
	    
	    //-------------------Message Menu-------------------------------------
	    strings.put("rep_title", "留言: ");
	    strings.put("rep_back", "返回");
	    
	    //-------------------Add contact Menu-------------------------------------
	    strings.put("add_title", "加为密友 ");
	    strings.put("add_text", "用户名");
	    strings.put("add_send", "确定");
	   
	    //-------------------Remove contact menu-------------------------------------
	    strings.put("confre_title", "删除用户?");
	    // confre_text ends with a space and confre_text2 starts with one, so putting a contact
	    // name between them gives "你确定要删除 " + name + " 从你的联络名单中?" with one space on each side of
	    // the name.
	    strings.put("confre_text", "你确定要删除 ");
	    strings.put("confre_text2", " 从你的联络名单中?");
	    strings.put("confre_yes", "是的");
	    
	    //-------------------Alert text-------------------------------------
	    strings.put("alert_text", "New mMessage from: ");
	    strings.put("alert_title", "确认");
	    strings.put("alert_netwerr", "网络错误");
	    // alert_cont starts with two newline characters, so when it is appended to another message
	    // its support text begins after a blank line.
	    strings.put("alert_cont", "\n\n Please contact support@chatapp.example");
	    
	    //-------------------Start receive message menu-------------------------------------
	    strings.put("re_title", "New Message ");
	    
	    //-------------------Empfehlen-------------------------------------
	    strings.put("", "Chat Empfehlen");
	    
	    //-------------------Change Password-------------------------------------
	    strings.put("chpw_title", "密码");
	    strings.put("chpw_pw", "密码");
	    strings.put("chpw_pwtext", "注意: 输入新的密码，账户已改变");
	    strings.put("chpw_ok", "确认");
	    
	    //-------------------Subscriptions Message-------------------------------------
	    strings.put("subs_text", " 愿意加入他们的名单中");
	    // subs_acc and subs_rej are the two answers to a subscription request. The request text in
	    // subs_text begins with a space, so it reads on directly after a contact name.
	    strings.put("subs_acc", "接受");
	    strings.put("subs_rej", "拒绝");
	    
	    //-------------------Change Visibility Option------------------------------------
	    strings.put("showvis_title", "联机");
	    strings.put("showvis_onl", "有空");
	    strings.put("showvis_dnd", "请勿打扰");
	    strings.put("showvis_mod", "模式");
	    strings.put("showvis_ok", "确定");
	    
	    //-------------------Application update-------------------------------------
	    strings.put("upch_title", "检查更新");
	    strings.put("upch_name", "Chatapp");
	    strings.put("upch_newvers", "Chatapp有了一个新的版本, 我们强烈建议你升级至最新版本");
	    strings.put("upch_novers", "没有可用的更新: 你已经安装了最新的Chatapp版本.");
	    
	    //-------------------Connecting to Chat--------------------------------------------------------------
	    strings.put("cont_title", "连接聊天");
	    // The prog_ keys are progress messages. prog_msgsend, prog_regwith, prog_useradd,
	    // prog_iniz, prog_smsend, prog_getml and prog_sndml end with a space, so a name appended
	    // directly reads, for example, "发送消息给 " + name. prog_refuse starts with a space, so a name
	    // goes in front of it.
	    strings.put("prog_auth", "正在鉴别...");
	    strings.put("prog_cont", "Loading roster...");
	    strings.put("prog_fin", "完成");
	    strings.put("prog_logoff", "Logging you off, please wait...");
	    strings.put("prog_msgsend", "发送消息给 ");
	    strings.put("prog_refcont", "Updating roster...");
	    strings.put("prog_refuse", " 已拒绝.");
	    strings.put("prog_regwith", "Registering with ");
	    strings.put("prog_useradd", "正在添加 用户 ");
	    strings.put("prog_refusers", "正在更新 roster...");
	    strings.put("prog_iniz", "初始化状态 ");
	    strings.put("prog_reg", "正在注册...");
	    strings.put("prog_getasms", "你的朋友得到了一条'短信...");
	    strings.put("prog_act", "正在激活...");
	    strings.put("prog_wait", "请等待...");
	    strings.put("prog_mtest", "Testing email connection...");
	    strings.put("prog_smsc", "Checking SMS credits...");
	    strings.put("prog_smsend", "Sending SMS to ");
	    strings.put("prog_getml", "Checking emails for ");
	    strings.put("prog_sndml", "Sending email to ");
	    
	    //----------------------General text----------------------------------------------
	    strings.put("conexcep_text", "链接失败, 稍后重试");
	    // conexcep_text2 ends with "= ", so a failure reason appended to it follows directly after
	    // the equals sign and a space.
	    strings.put("conexcep_text2", "错误导致连接失败: 因为= ");
	    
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
	    strings.put("mset_st2", "Max size (bytes)");
	    strings.put("mset_sv", "Save");
	    
	     //-------------------Email account Options Form-------------------------------------
	    strings.put("madac_title", "Pop3 settings");
	    strings.put("madac_st1", "Email address");
	    strings.put("madac_st2", "User name");
	    strings.put("madac_st3", "Password");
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
	    // shmsg_errmsg is bracketed text saying that the content cannot be displayed, kept apart
	    // from the To/From/Subject/Body labels above it.
	    strings.put("shmsg_errmsg", "[DEVICE ERROR: Unable to display content]");
	    strings.put("mrepl", "Reply");
	    strings.put("mfrw", "Forward");
	    
	    //-------------------Show Mail list form-------------------------------------
	    
	    strings.put("shmsg_msg", "Body:");
	    
	    strings.put("shmlf_frw", "Forward to");
	    strings.put("shmlf_rbl", "Reply to");
	    strings.put("shmlf_to", "To");
	    // shmlf_f and shmlf_r each end with a colon and a space, so prefixing a subject gives, for
	    // example, "re: " + "Hello" = "re: Hello".
	    strings.put("shmlf_f", "fwd: ");
	    strings.put("shmlf_r", "re: ");
	    strings.put("shmlf_sht", "The original email text will be inserted here, when you send this email");
	    strings.put("shmlf_sb", "Subject");
	    strings.put("shmlf_msg", "Body");
	    
	    
	    strings.put("m_ok", "OK");
	    strings.put("m_open", "Open");
	    
	    // org_msb has one newline before the marker and two after it. Joining text as reply +
	    // org_msb + body therefore puts the marker on its own line, with one blank line before the
	    // quoted body.
	    strings.put("org_msb", "\n--- original message body ---\n\n");

	}
}
