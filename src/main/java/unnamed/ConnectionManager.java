package unnamed;

public final class ConnectionManager {
	private static String host;
	/**
	 * Used until set() is called; host stays null until then.
	 */
	private static String port = "8201";

	// Set host and port
	public static final void set(String h, String p) {
		host = h;
		port = p;
	}
	
	// Get host
	public static final String getHost() {
		return host;
	}

	// Get port
	public static final String getPort() {
		return port;
	}
}
