// Gateway stand-in for Melnevia. Not the real gateway, which bridges to XMPP, SMS, POP3/SMTP and the
// MSN/AIM/ICQ/Yahoo transports and can't be had: a plain Java SE server on one loopback port that keeps
// accounts, sessions, rosters, presence, subscriptions, chat packets, SMS credits, transport accounts and
// mail boxes in memory, and computes every answer from the requests it was sent. It speaks the protocol of
// unnamed.RemoteService both by HTTP POST and over a plain socket, answers GatewayLocator (GET /locate) with
// its "host port" line, serves the files of a folder (the JAD that the update check reads), and prints on
// its console each SMS it would send (PINs, invitations, SMS texts) and each mail it delivers.
//
// Start: java stubs/GatewayStub.java [port] [folder] [domain]      (defaults: 8201 target localhost)

import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.*;

public class GatewayStub {
	static final int CREDITS = 10;      // SMS credits of a new account
	static final long HOLD = 20000;     // how long a waiting poll is held, in ms

	static class Account {
		String password, mail, mobile, pendingMobile, pin;
		String show = "y";              // "y" online, "d" busy
		int credits = CREDITS;
		Map<String, String> roster = new LinkedHashMap<>();    // contact -> group
		Set<String> followers = new HashSet<>();              // users allowed to see this one's presence
		Map<String, String> transports = new HashMap<>();    // protocol -> "user,password"
		Set<String> connected = new HashSet<>();
		List<String[]> packets = new ArrayList<>();          // {from, body, type} waiting for a poll
	}

	final int port;
	final File folder;
	final String domain;
	final Map<String, Account> accounts = new HashMap<>();
	final Map<Integer, String> sessions = new HashMap<>();
	final Map<String, List<String[]>> boxes = new HashMap<>();   // address -> {from, to, subject, body}
	final Map<String, String> boxPasswords = new HashMap<>();
	final Random random = new Random();
	int nextSession = 1;

	GatewayStub(int port, File folder, String domain) {
		this.port = port;
		this.folder = folder;
		this.domain = domain;
	}

	public static void main(String[] args) throws Exception {
		GatewayStub stub = new GatewayStub(args.length > 0 ? Integer.parseInt(args[0]) : 8201,
				new File(args.length > 1 ? args[1] : "target"), args.length > 2 ? args[2] : "localhost");
		ServerSocket server = new ServerSocket(stub.port, 50, InetAddress.getLoopbackAddress());
		System.out.println("Gateway stand-in on localhost:" + stub.port + ", serving " + stub.folder);
		while (true) {
			Socket s = server.accept();
			new Thread(() -> stub.serve(s)).start();
		}
	}

	// A request starting with a zero byte is the socket protocol; anything else is HTTP
	void serve(Socket s) {
		try (Socket socket = s) {
			BufferedInputStream in = new BufferedInputStream(socket.getInputStream());
			OutputStream out = socket.getOutputStream();
			in.mark(1);
			int first = in.read();
			in.reset();
			if (first == 0) {
				out.write(answer(new DataInputStream(in)));
			} else {
				http(in, out);
			}
			out.flush();
		} catch (Exception e) {
			System.out.println("Connection failed: " + e);
		}
	}

	void http(InputStream in, OutputStream out) throws Exception {
		String[] request = line(in).split(" ");
		int length = 0;
		for (String header; !(header = line(in)).isEmpty(); ) {
			if (header.toLowerCase().startsWith("content-length:"))
				length = Integer.parseInt(header.substring(15).trim());
		}
		byte[] body;
		String status = "200 OK";
		if (request[0].equals("POST")) {
			byte[] data = new byte[length];
			new DataInputStream(in).readFully(data);
			body = answer(new DataInputStream(new ByteArrayInputStream(data)));
		} else if (request[1].equals("/locate")) {
			body = ("localhost " + port + "\r\n").getBytes(StandardCharsets.US_ASCII);
		} else {
			File file = new File(folder, request[1].substring(request[1].lastIndexOf('/') + 1));
			if (file.isFile()) {
				body = Files.readAllBytes(file.toPath());
			} else {
				status = "404 Not Found";
				body = new byte[0];
			}
		}
		out.write(("HTTP/1.0 " + status + "\r\nContent-Type: application/octet-stream\r\nContent-Length: " + body.length
				+ "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
		out.write(body);
	}

	static String line(InputStream in) throws IOException {
		StringBuilder b = new StringBuilder();
		for (int c; (c = in.read()) != -1 && c != '\n'; ) {
			if (c != '\r')
				b.append((char) c);
		}
		return b.toString();
	}

	// One request: the operation, then its arguments as strings that may be null. The reply: true and the
	// result, or false and the refusal's message.
	byte[] answer(DataInputStream in) throws IOException {
		String op = in.readUTF();
		String[] a = new String[in.readShort()];
		for (int i = 0; i < a.length; i++)
			a[i] = in.readBoolean() ? in.readUTF() : null;
		ByteArrayOutputStream bout = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bout);
		try {
			out.writeBoolean(true);
			handle(op, a, out);
		} catch (Exception e) {
			System.out.println(op + " refused: " + e.getMessage());
			bout.reset();
			out.writeBoolean(false);
			out.writeUTF(e.getMessage() == null ? e.toString() : e.getMessage());
		}
		return bout.toByteArray();
	}

	synchronized void handle(String op, String[] a, DataOutputStream out) throws Exception {
		switch (op) {
		case "flush":
			break;
		case "confirm": {
			Account acc = accounts.get(a[0]);
			out.writeBoolean(acc != null && acc.password.equals(a[1]));
			break;
		}
		case "getCredits":
			out.writeInt(account(a[0]).credits);
			break;
		case "login": {
			Account acc = accounts.get(a[0]);
			if (Boolean.parseBoolean(a[5])) {
				if (acc != null)
					throw new Exception("User " + a[0] + " already exists");
				acc = new Account();
				acc.password = a[1];
				accounts.put(a[0], acc);
			} else if (acc == null || !acc.password.equals(a[1])) {
				throw new Exception("Invalid username or password");
			}
			int id = nextSession++;
			boolean again = sessions.values().remove(a[0]);     // a login ends the user's earlier session
			sessions.put(id, a[0]);
			if (!again)
				broadcast(a[0]);
			// the presence of now of each contact this user may see, to the new session
			for (String contact : acc.roster.keySet()) {
				if (accounts.get(contact).followers.contains(a[0]))
					queue(acc, contact + "@" + domain, show(contact), "presence");
			}
			notifyAll();
			out.writeInt(id);
			break;
		}
		case "fetchRoster": {
			String me = user(a[0]);
			Map<String, String> roster = accounts.get(me).roster;
			out.writeInt(roster.size());
			for (Map.Entry<String, String> e : roster.entrySet()) {
				Account contact = accounts.get(e.getKey());
				writeString(out, e.getValue());
				writeString(out, e.getKey());
				writeString(out, contact != null && contact.followers.contains(me) ? show(e.getKey()) : null);
				writeString(out, e.getKey() + "@" + domain);
			}
			break;
		}
		case "fetchPackets": {
			Account acc = accounts.get(user(a[0]));
			long end = System.currentTimeMillis() + HOLD;
			while (Boolean.parseBoolean(a[1]) && acc.packets.isEmpty() && sessions.containsKey(Integer.valueOf(a[0]))
					&& System.currentTimeMillis() < end)
				wait(end - System.currentTimeMillis());
			user(a[0]);
			out.writeInt(acc.packets.size());
			for (String[] p : acc.packets) {
				writeString(out, p[0]);
				writeString(out, p[1]);
				writeString(out, p[2]);
				out.writeInt(p[1] == null ? 0 : p[1].length());
			}
			acc.packets.clear();
			break;
		}
		case "logOff": {
			String me = user(a[0]);
			sessions.remove(Integer.valueOf(a[0]));
			broadcast(me);
			notifyAll();
			break;
		}
		case "sendChatMessage": {
			String me = user(a[0]);
			queue(account(bare(a[1])), me + "@" + domain, a[2], "message");
			break;
		}
		case "sendPresence":
			presence(user(a[0]), a[1], Integer.parseInt(a[2]), Integer.parseInt(a[3]), a[4]);
			break;
		case "sendSms":
			out.writeInt(sms(a[0], a[1], a[2]));
			break;
		case "sendSmsInSession": {
			String number = a[1];
			if (!Boolean.parseBoolean(a[3])) {
				number = account(number).mobile;
				if (number == null)
					throw new Exception(a[1] + " has no mobile number");
			}
			out.writeInt(sms(user(a[0]), number, a[2]));
			break;
		}
		case "connectTransport": {
			Account acc = account(user(a[0]));
			if (!acc.transports.containsKey(a[1]))
				throw new Exception("No " + a[1] + " account registered");
			acc.connected.add(a[1]);
			break;
		}
		case "sendMessage": {
			String me = user(a[0]);
			String to = a[1].indexOf('@') != -1 ? a[1] : account(a[1]).mail;
			if (to == null)
				throw new Exception(a[1] + " has no mail address");
			Account acc = accounts.get(me);
			deliver(acc.mail != null ? acc.mail : me + "@" + domain, to, a[2], a[3]);
			break;
		}
		case "fetchMail": {
			String address = a[0] + "@" + a[2];
			String known = boxPasswords.putIfAbsent(address, a[1]);
			if (known != null && !known.equals(a[1]))
				throw new Exception("POP3 login failed for " + address);
			List<String[]> box = boxes.getOrDefault(address, new ArrayList<>());
			int from = Integer.parseInt(a[3]), to = Math.min(Integer.parseInt(a[4]), box.size()), size = Integer.parseInt(a[5]);
			out.writeInt(Math.max(0, to - from));
			for (int i = from; i < to; i++) {
				String[] m = box.get(i);
				out.writeUTF(m[0]);
				out.writeUTF(m[1]);
				out.writeUTF(m[2]);
				out.writeUTF(m[3].length() > size ? m[3].substring(0, size) : m[3]);
			}
			break;
		}
		case "setMailAddress":
			account(a[0]).mail = a[1];
			break;
		case "sendMail":
			deliver(a[0].startsWith("!") ? a[0].substring(1) : a[0], a[1], a[2], a[3]);
			break;
		case "sendPin": {
			Account acc = account(a[0]);
			acc.pendingMobile = a[1] + a[2] + a[3];
			acc.pin = String.valueOf(1000 + random.nextInt(9000));
			System.out.println("SMS to " + acc.pendingMobile + ": Your Melnevia PIN is " + acc.pin);
			out.writeUTF("A PIN was sent to " + acc.pendingMobile);
			break;
		}
		case "checkPin": {
			Account acc = account(a[0]);
			if (acc.pin == null || !acc.pin.equals(a[1]))
				throw new Exception("Wrong PIN");
			acc.mobile = acc.pendingMobile;
			acc.pin = null;
			out.writeUTF("Mobile number " + acc.mobile + " activated");
			break;
		}
		case "invite":
			account(a[0]);
			System.out.println("SMS to " + a[1] + ": " + a[0] + " invites you to Melnevia");
			out.writeUTF("Invitation sent to " + a[1]);
			break;
		default:
			throw new Exception("Unknown request " + op);
		}
	}

	// 0 reject, 1 accept, 2 own status, 3 subscribe, 4 remove, 5 register a transport, 6 disconnect one
	void presence(String me, String target, int type, int mode, String group) throws Exception {
		Account acc = accounts.get(me);
		if (type == 2) {
			acc.show = mode == 1 ? "d" : "y";
			broadcast(me);
			return;
		}
		if (type == 5) {
			acc.transports.put(group, target);
			return;
		}
		if (type == 6) {
			if (!acc.connected.remove(target))
				throw new Exception("Not connected to " + target);
			return;
		}
		String other = bare(target);
		Account contact = account(other);
		if (type == 0) {
			contact.roster.remove(me);
			queue(contact, me + "@" + domain, null, "unsubscribe");
		} else if (type == 1) {
			acc.followers.add(other);
			queue(contact, me + "@" + domain, show(me), "presence");
		} else if (type == 3) {
			acc.roster.put(other, group);
			if (contact.followers.contains(me))
				queue(acc, other + "@" + domain, show(other), "presence");
			else
				queue(contact, me + "@" + domain, null, "subscribe");
		} else if (type == 4) {
			acc.roster.remove(other);
			acc.followers.remove(other);
			contact.roster.remove(me);
			contact.followers.remove(me);
			queue(contact, me + "@" + domain, null, "unsubscribe");
		}
	}

	// Presence of a user (null when offline) to each follower that has a session
	void broadcast(String user) {
		Account acc = accounts.get(user);
		for (String f : acc.followers) {
			if (sessions.containsValue(f))
				queue(accounts.get(f), user + "@" + domain, show(user), "presence");
		}
	}

	// A user's presence: its status while it has a session, else null
	String show(String user) {
		return sessions.containsValue(user) ? accounts.get(user).show : null;
	}

	int sms(String user, String number, String text) throws Exception {
		Account acc = account(user);
		if (acc.credits <= 0)
			throw new Exception("No SMS credits left");
		System.out.println("SMS to " + number + " from " + user + ": " + text);
		return --acc.credits;
	}

	void deliver(String from, String to, String subject, String body) {
		boxes.computeIfAbsent(to, k -> new ArrayList<>()).add(new String[] { from, to, subject, body });
		System.out.println("Mail from " + from + " to " + to + ": " + subject);
	}

	void queue(Account acc, String from, String body, String type) {
		acc.packets.add(new String[] { from, body, type });
		notifyAll();
	}

	String user(String session) throws Exception {
		String user = sessions.get(Integer.valueOf(session));
		if (user == null)
			throw new Exception("Unknown session " + session);
		return user;
	}

	Account account(String user) throws Exception {
		Account acc = accounts.get(user);
		if (acc == null)
			throw new Exception("Unknown user " + user);
		return acc;
	}

	static String bare(String jid) {
		return jid.indexOf('@') == -1 ? jid : jid.substring(0, jid.indexOf('@'));
	}

	static void writeString(DataOutputStream out, String s) throws IOException {
		out.writeBoolean(s != null);
		if (s != null)
			out.writeUTF(s);
	}
}
