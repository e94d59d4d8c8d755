package bi;

import unnamed.RosterEntry;

/**
 * The group, name, status and jid fields are declared in RosterEntry. This class adds only final
 * accessors, so a subclass cannot change how they are read or written. Setters store whatever they
 * are given, null included.
 */
public class RosterItem extends RosterEntry {
	// accessors for the group, name, status and jid of this XMPP RosterItem
	
	/**
	* Get the group of this XMPP RosterItem
	*/
	public final String getGroup() {
		return group;
	}
	/**
	* Set the group of this XMPP RosterItem
	*/
	public final void setGroup(String group) {
		this.group = group;
	}
	/**
	* Get the name of this XMPP RosterItem
	*/
	public final String getName() {
		return name;
	}
	/**
	* Set the name of this XMPP RosterItem
	*/
	public final void setName(String name) {
		this.name = name;
	}
	/**
	* Get the status of this XMPP RosterItem
	*/
	public final String getStatus() {
		return status;
	}
	/**
	* Set the status of this XMPP RosterItem
	*/
	public final void setStatus(String status) {
		this.status = status;
	}
	/**
	* Get the jid of this XMPP RosterItem
	*/
	public final String getJid() {
		return jid;
	}
	/**
	* Set the jid of this XMPP RosterItem
	*/
	public final void setJid(String jid) {
		this.jid = jid;
	}
}
