package unnamed;

import java.util.Vector;

import bi.XMPPPacket;

import com.melnevia.xmmp.j2me.Melnevia;

// Brings the packets waiting at the gateway for a session to the MIDlet, until stopped or a request fails
public final class PacketPoller implements Runnable {
	// Seconds between two polls; 0 stays connected: each request waits at the gateway for packets
	private static long delay;

	private RemoteService gateway;
	private int sessionId;
	private Melnevia midlet;
	private boolean stopRequested;

	// Start polling
	public PacketPoller(RemoteService g, int session, Melnevia m) {
		gateway = g;
		sessionId = session;
		midlet = m;
		new Thread(this).start();
	}

	public static void setDelay(long seconds) {
		delay = seconds;
	}

	public final void stop() {
		stopRequested = true;
	}

	public final void run() {
		try {
			while (!stopRequested) {
				// When delay is 0 the gateway holds each request until packets come, so the loop
				// runs again at once without sleeping.
				Vector packets = gateway.fetchPackets(sessionId, delay == 0);
				// A stop between packets drops the rest of this batch undispatched.
				for (int i = 0; i < packets.size() && !stopRequested; i++) {
					dispatch((XMPPPacket) packets.elementAt(i));
				}
				if (delay > 0)
					Thread.sleep(delay * 1000);
			}
		}
		catch (Throwable t) {
			// Once stop() was called, a failing request ends the thread silently; only an
			// unrequested failure reaches the user as a network error.
			if (!stopRequested)
				midlet.showNetError(t);
		}
	}

	// message: body from the sender; presence: the sender's status in body, null when offline; subscribe or unsubscribe from the sender
	private void dispatch(XMPPPacket packet) {
		String type = packet.getType();
		// Any type besides message and presence counts as a subscription change: "subscribe" gives
		// true, anything else false.
		if (type.equals("message"))
			midlet.onMessage(packet.getFrom(), null, packet.getBody());
		else if (type.equals("presence"))
			midlet.onPresence(packet.getFrom(), null, packet.getBody() != null, packet.getBody());
		else
			midlet.onSubscribe(packet.getFrom(), type.equals("subscribe"));
	}
}
