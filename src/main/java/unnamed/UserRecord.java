/*
 * Moves one record over the gateway wire: serialize writes from, body and type as flag-prefixed
 * strings through RemoteService.writeString, then size as a four-byte int, and deserialize reads
 * the same four in the same order, so any change must touch both.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

// A packet waiting for a session at the gateway: sender jid, body, type and body size
public class UserRecord implements Wireable {
	protected String from;
	protected String body;
	protected String type;
	protected int size;

	public byte[] serialize() throws Exception {
		ByteArrayOutputStream bout = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bout);
		RemoteService.writeString(out, from);
		RemoteService.writeString(out, body);
		RemoteService.writeString(out, type);
		out.writeInt(size);
		return bout.toByteArray();
	}

	public void deserialize(DataInputStream in) throws Exception {
		from = RemoteService.readString(in);
		body = RemoteService.readString(in);
		type = RemoteService.readString(in);
		size = in.readInt();
	}
}
