package unnamed;

// Makes the RemoteService of a gateway and holds the connection type that all of them use
public final class ServerConnector {
	// Socket (true) or HTTP (false)
	static boolean socketMode;

	// Gateway at host and port
	public static RemoteService connect(String host, int port) {
		return new RemoteService(host, port);
	}

	// Gateway named by ConnectionManager
	public static RemoteService connectDefault() {
		// The port comes as a string; a value that isn't a number throws NumberFormatException.
		return connect(ConnectionManager.getHost(), Integer.parseInt(ConnectionManager.getPort()));
	}

	// Use a plain socket (true) or HTTP (false) from the next request on
	public static void setSocketMode(boolean socket) {
		// Static and shared by every RemoteService; a request already running keeps the transport
		// it opened.
		socketMode = socket;
	}
}
