package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Vector;

import javax.microedition.io.Connection;
import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.io.StreamConnection;

// The gateway that does all network work (chat, SMS, mail, registration).
// Each call is one request: the operation and its arguments as strings, sent by HTTP POST or
// over a plain socket (ServerConnector.setSocketMode); the reply starts with a flag, false when the
// gateway refused, followed by the refusal's message or the result.
public final class RemoteService {
	private String host;
	private int port;

	/**
	 * Package-private: callers get instances through ServerConnector.connect.
	 */
	RemoteService(String h, int p) {
		host = h;
		port = p;
	}

	public final void flush() throws Exception {
		call("flush", new String[] {});
	}

	// Check a user's credentials
	public final boolean confirm(String user, String password, String extra, boolean registering) throws Exception {
		// Every argument goes as a string, so booleans travel as "true" or "false".
		return call("confirm", new String[] { user, password, extra, String.valueOf(registering) }).readBoolean();
	}

	// SMS credits of a user
	public final int getCredits(String user) throws Exception {
		return call("getCredits", new String[] { user }).readInt();
	}

	// Log in, or register a new user: returns the session id
	public final int login(String user, String password, String token, String extra, String loginType, boolean registering) throws Exception {
		return call("login", new String[] { user, password, token, extra, loginType, String.valueOf(registering) }).readInt();
	}

	// The session user's roster, a Vector of bi.RosterItem
	public final Vector fetchRoster(int sessionId, String extra) throws Exception {
		return readList(call("fetchRoster", new String[] { String.valueOf(sessionId), extra }), "bi.RosterItem");
	}

	// Packets waiting for the session, a Vector of bi.XMPPPacket; wait: the gateway holds the request until one comes
	public final Vector fetchPackets(int sessionId, boolean wait) throws Exception {
		// The wait flag lets PacketPoller hold the connection open at the gateway (delay 0)
		// instead of polling.
		return readList(call("fetchPackets", new String[] { String.valueOf(sessionId), String.valueOf(wait) }), "bi.XMPPPacket");
	}

	// Log off
	public final void logOff(int sessionId) throws Exception {
		call("logOff", new String[] { String.valueOf(sessionId) });
	}

	// Chat message to a contact
	public final void sendChatMessage(int sessionId, String contact, String text) throws Exception {
		call("sendChatMessage", new String[] { String.valueOf(sessionId), contact, text });
	}

	// Type 0 reject, 1 accept, 2 own status (mode 0 online, 1 busy), 3 subscribe in a group,
	// 4 remove, 5 register a transport account "user,password" for a protocol, 6 disconnect a transport
	public final void sendPresence(int sessionId, String target, int type, int mode, String group) throws Exception {
		call("sendPresence", new String[] { String.valueOf(sessionId), target, String.valueOf(type), String.valueOf(mode), group });
	}

	// SMS without a session: returns the credits left
	public final int sendSms(String user, String number, String text) throws Exception {
		return call("sendSms", new String[] { user, number, text }).readInt();
	}

	// SMS in a session, to a number (toNumber) or to a contact's mobile: returns the credits left
	public final int sendSmsInSession(int sessionId, String number, String text, boolean toNumber) throws Exception {
		return call("sendSmsInSession", new String[] { String.valueOf(sessionId), number, text, String.valueOf(toNumber) }).readInt();
	}

	// Connect an IM transport group
	public final void connectTransport(int sessionId, String group) throws Exception {
		call("connectTransport", new String[] { String.valueOf(sessionId), group });
	}

	// Mail to a contact, by user name or address
	public final void sendMessage(int sessionId, String user, String subject, String body) throws Exception {
		call("sendMessage", new String[] { String.valueOf(sessionId), user, subject, body });
	}

	// POP3 messages from index to index (exclusive), each cut to size: a Vector of bi.Msg
	public final Vector fetchMail(String user, String password, String server, int from, int to, int size) throws Exception {
		return readList(call("fetchMail", new String[] { user, password, server, String.valueOf(from), String.valueOf(to), String.valueOf(size) }), "bi.Msg");
	}

	// Mail address of a user
	public final void setMailAddress(String user, String address) throws Exception {
		call("setMailAddress", new String[] { user, address });
	}

	// Mail from "!address"
	public final void sendMail(String from, String to, String subject, String body) throws Exception {
		call("sendMail", new String[] { from, to, subject, body });
	}

	// Send a registration PIN to a mobile number
	public final String sendPin(String user, String countryCode, String areaCode, String mobile, String extra) throws Exception {
		return call("sendPin", new String[] { user, countryCode, areaCode, mobile, extra }).readUTF();
	}

	// Check the registration PIN
	public final String checkPin(String user, String pin, String extra) throws Exception {
		return call("checkPin", new String[] { user, pin, extra }).readUTF();
	}

	// Invite a friend by SMS
	public final String invite(String user, String mobile) throws Exception {
		return call("invite", new String[] { user, mobile }).readUTF();
	}

	// Send one request, return the reply after its flag, or throw the refusal
	private DataInputStream call(String op, String[] args) throws Exception {
		// The whole request is built in memory first, so a failure while encoding opens no
		// connection.
		ByteArrayOutputStream bout = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bout);
		out.writeUTF(op);
		// The count is a short, so a call can carry at most 32767 arguments; each argument may be
		// null (see writeString).
		out.writeShort(args.length);
		for (int i = 0; i < args.length; i++) {
			writeString(out, args[i]);
		}
		byte[] request = bout.toByteArray();

		Connection conn = null;
		InputStream is = null;
		OutputStream os = null;
		try {
			// socketMode is read on every call, so setSocketMode affects the next request even on
			// an existing RemoteService.
			if (ServerConnector.socketMode) {
				conn = Connector.open("socket://" + host + ":" + port);
			}
			else {
				// HTTP mode posts the same bytes to the root path; only the transport differs from
				// socket mode.
				conn = Connector.open("http://" + host + ":" + port + "/");
				((HttpConnection) conn).setRequestMethod(HttpConnection.POST);
			}
			os = ((StreamConnection) conn).openOutputStream();
			os.write(request);
			os.flush();
			// Only HTTP has a status code; any status other than 200 throws before the body is
			// read.
			if (conn instanceof HttpConnection && ((HttpConnection) conn).getResponseCode() != HttpConnection.HTTP_OK)
				throw new Exception("Gateway error " + ((HttpConnection) conn).getResponseCode());
			is = ((StreamConnection) conn).openInputStream();
			// The reply is read to end of stream, so the gateway must close or end it; reading in
			// 256-byte chunks copes with short reads.
			ByteArrayOutputStream reply = new ByteArrayOutputStream();
			byte[] chunk = new byte[256];
			int n;
			while ((n = is.read(chunk)) != -1) {
				reply.write(chunk, 0, n);
			}
			// The parsed reply lives in memory, so the caller can still read it after the finally
			// block closes the connection.
			DataInputStream in = new DataInputStream(new ByteArrayInputStream(reply.toByteArray()));
			// A false flag means refusal: the next UTF string is its message, thrown as the
			// exception text.
			if (!in.readBoolean())
				throw new Exception(in.readUTF());
			return in;
		}
		finally {
			// Close each, even when another fails
			try {
				if (os != null)
					os.close();
			}
			catch (Throwable t) {
			}
			try {
				if (is != null)
					is.close();
			}
			catch (Throwable t) {
			}
			try {
				if (conn != null)
					conn.close();
			}
			catch (Throwable t) {
			}
		}
	}

	private static Vector readList(DataInputStream in, String className) throws Exception {
		Vector v = new Vector();
		// A count of zero or less gives an empty Vector.
		int count = in.readInt();
		for (int i = 0; i < count; i++) {
			// className must name a Wireable with a public no-argument constructor; items are read
			// in order from the same stream, so each deserialize must read exactly its own bytes.
			Wireable w = (Wireable) Class.forName(className).newInstance();
			w.deserialize(in);
			v.addElement(w);
		}
		return v;
	}

	// A string that may be null, as the gateway writes it: a flag, then the string when set
	public static void writeString(DataOutputStream out, String s) throws Exception {
		// writeUTF allows at most 65535 encoded bytes, so longer strings throw here.
		out.writeBoolean(s != null);
		if (s != null)
			out.writeUTF(s);
	}

	/**
	 * Reads what writeString wrote: a false flag gives null, with no string following.
	 */
	public static String readString(DataInputStream in) throws Exception {
		return in.readBoolean() ? in.readUTF() : null;
	}
}
