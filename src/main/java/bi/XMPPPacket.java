package bi;

import unnamed.UserRecord;

/**
 * All fields are declared in UserRecord. From, type and size have only getters here, so body is
 * the one field this class lets callers change.
 */
public class XMPPPacket extends UserRecord {

	//Stores the attributes of an XMPP Packet
	
	/**
	* Get the sender of this XMPP packet
	*/
	public final String getFrom() {
		return from;
	}
	
	/**
	* Get the body for this XMPP packet
	*/
	public final String getBody() {
		return body;
	}
	
	/**
	* Set the body for this XMPP packet
	*/
	public final void setBody(String body) {
		this.body = body;
	}
	
	/**
	* Get the type for this XMPP packet
	*/
	public final String getType() {
		return type;
	}
	
	/**
	* Get the size for this XMPP packet
	*/
	public final int getSize() {
		return size;
	}
}
