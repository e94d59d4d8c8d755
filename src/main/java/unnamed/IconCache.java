package unnamed;

import javax.microedition.lcdui.Image;

// Images of the splash screen, the menus and the contact lists, loaded once from the jar
public final class IconCache {
	public static Image splash;
	public static Image logo;
	public static Image smsIcon;
	public static Image mailIcon;
	public static Image msnIcon;
	public static Image aimIcon;
	public static Image icqIcon;
	public static Image yahooIcon;

	private static Image group;
	private static Image groupOnline;
	private static Image online;
	private static Image onlineChat;
	private static Image offline;
	private static Image offlineChat;
	private static Image busy;
	private static Image unread;

	// Load all images (a missing one stays null: the list shows no icon)
	public static void loadImages() {
		splash = load("splash");
		logo = load("logo");
		smsIcon = load("sms");
		mailIcon = load("mail");
		msnIcon = load("msn");
		aimIcon = load("aim");
		icqIcon = load("icq");
		yahooIcon = load("yahoo");
		group = load("group");
		groupOnline = load("group_online");
		online = load("online");
		onlineChat = load("online_chat");
		offline = load("offline");
		offlineChat = load("offline_chat");
		busy = load("busy");
		unread = load("unread");
	}

	private static Image load(String name) {
		try {
			return Image.createImage("/" + name + ".png");
		}
		catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	// Group with no contact online, or a transport not connected
	public static Image groupIcon(String name) {
		return group;
	}

	// Group with a contact online; a connected transport shows its own icon
	public static Image groupOnlineIcon(String name) {
		if (name.equals("msn"))
			return msnIcon;
		if (name.equals("aim"))
			return aimIcon;
		if (name.equals("icq"))
			return icqIcon;
		if (name.equals("yahoo"))
			return yahooIcon;
		return groupOnline;
	}

	// Contact icons in the buddy list of a group
	public static Image onlineIcon(String group) {
		return online;
	}

	public static Image onlineChatIcon(String group) {
		return onlineChat;
	}

	public static Image offlineIcon(String group) {
		return offline;
	}

	public static Image offlineChatIcon(String group) {
		return offlineChat;
	}

	public static Image busyIcon(String group) {
		return busy;
	}

	public static Image unreadIcon(String group) {
		return unread;
	}
}
