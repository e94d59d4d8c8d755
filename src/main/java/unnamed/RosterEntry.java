package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

// A roster entry as the gateway sends it: group name, display name, presence (null when offline) and jid
public class RosterEntry implements Wireable {
	protected String name;
	protected String jid;
	protected String group;
	protected String status;

	public byte[] serialize() throws Exception {
		ByteArrayOutputStream bout = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bout);
		RemoteService.writeString(out, name);
		RemoteService.writeString(out, jid);
		RemoteService.writeString(out, group);
		RemoteService.writeString(out, status);
		return bout.toByteArray();
	}

	public void deserialize(DataInputStream in) throws Exception {
		name = RemoteService.readString(in);
		jid = RemoteService.readString(in);
		group = RemoteService.readString(in);
		status = RemoteService.readString(in);
	}
}
