package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

// A roster entry as the gateway sends it: group name, display name, presence (null when offline) and jid
public class RosterEntry implements Wireable {
	protected String group;
	protected String name;
	protected String status;
	protected String jid;

	/**
	 * The order group, name, status, jid must match deserialize and the gateway; each field is a
	 * presence flag then the string.
	 */
	public byte[] serialize() throws Exception {
		ByteArrayOutputStream bout = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bout);
		RemoteService.writeString(out, group);
		RemoteService.writeString(out, name);
		RemoteService.writeString(out, status);
		RemoteService.writeString(out, jid);
		return bout.toByteArray();
	}

	/**
	 * Same order as serialize; a null status means the contact is offline.
	 */
	public void deserialize(DataInputStream in) throws Exception {
		group = RemoteService.readString(in);
		name = RemoteService.readString(in);
		status = RemoteService.readString(in);
		jid = RemoteService.readString(in);
	}
}
