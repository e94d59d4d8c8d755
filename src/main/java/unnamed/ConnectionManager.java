package unnamed;

public final class ConnectionManager {
	private static String name;
	private static String code = "8201";

	// Set name and code
	public static final void set(String n, String c) {
		name = n;
		code = c;
	}
	
	// Get name
	public static final String getName() {
		return name;
	}

	// Get code
	public static final String getCode() {
		return code;
	}
}
