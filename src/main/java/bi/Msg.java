package bi;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import unnamed.Wireable;

public class Msg implements Wireable {

	//Stores a mail message as the gateway reads it from a POP3 box
	private String from;
	private String to;
	private String subject;
	private String body;

	public byte[] serialize() throws Exception {
		ByteArrayOutputStream bout = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bout);
		out.writeUTF(from);
		out.writeUTF(to);
		out.writeUTF(subject);
		out.writeUTF(body);
		return bout.toByteArray();
	}

	public void deserialize(DataInputStream in) throws Exception {
		from = in.readUTF();
		to = in.readUTF();
		subject = in.readUTF();
		body = in.readUTF();
	}

	/**
	* Get the sender of this message
	*/
	public final String getFrom() {
		return from;
	}

	/**
	* Get the recipient of this message
	*/
	public final String getTo() {
		return to;
	}

	/**
	* Get the subject of this message
	*/
	public final String getSubject() {
		return subject;
	}

	/**
	* Get the body of this message
	*/
	public final String getBody() {
		return body;
	}
}
