/*
 * Keeps one account's user name, password, roster and preferences in a record store as up to four
 * records in that order, loading them once when the single instance is created. Each save rewrites
 * the whole store from scratch and reopens it, so the store stays open between calls for
 * getFreeSpace. Unset credentials are held as a tag and reported as null.
 */
package unnamed;

import javax.microedition.rms.RecordStore;

public final class Storage {
	// RMS store name
	private static String storeName = "melnevia";
	
	// RMS store
	private RecordStore store;

	// User name and password (nullTag means unset)
	private static String nullTag = "_null-tag";
	private String username = nullTag;
	private String password = nullTag;
	
	// Roster
	public String roster = "none"; 

	// Preferences
	public String preferences = "";
	
	// Unique instance
	private static Storage instance;
	
	public static Storage getInstance() throws Exception {
		if (instance == null) 
			instance = new Storage();
		return instance;		
		
	}
	
	// Constructor (this is a singleton class)
	private Storage() throws Exception {

    	try {
	    	// Open the DB
			store = RecordStore.openRecordStore(storeName, true);

			// Load contents (if it already exists)
			if (store.getNumRecords() > 0) {
				System.out.println("Num records=" + store.getNumRecords());
				System.out.println("DB size=" + store.getSize());
				System.out.println("DB available size=" + store.getSizeAvailable());
				load();
			}

    	}
		catch (Throwable te) {
			te.printStackTrace();
		}
	}
	
	public final int getFreeSpace() {
		try {
			return store.getSizeAvailable();
		}
		catch (Exception e) {
			e.printStackTrace();
			return -1;
		}
	}
	
	public final void saveRoster(String roster) {
		// Reuses the stored credentials and current preferences; the roster field itself is only
		// updated inside saveAccount.
		saveAccount(username,password,roster);
	}

	public final void savePreferences(String preferences) {
		this.preferences = preferences;
		saveAccount(username,password,roster);
	}

	// Save data to disk
	public final void saveAccount(String p, String s, String st) {
		username = p;
		password = s;
		roster = st;
		
		try {
			// The store must be closed before deleteRecordStore, which fails on an open store;
			// records are then added as ids 1 to 4 so load can read them by id.
			store.closeRecordStore();

			// Delete existing record store
			RecordStore.deleteRecordStore(storeName);	    	
			
	    	// Open the DB
			store = RecordStore.openRecordStore(storeName, true);

			store.addRecord(p.getBytes(), 0, p.getBytes().length);
			store.addRecord(s.getBytes(), 0, s.getBytes().length);
			store.addRecord(st.getBytes(), 0, st.getBytes().length);
			store.addRecord(preferences.getBytes(), 0, preferences.getBytes().length);

			store.closeRecordStore();

			// Reopened so later calls such as getFreeSpace have an open store.
			store = RecordStore.openRecordStore(storeName, true);
		}
		catch (Throwable te) {
			te.printStackTrace();
		}
	}
	
	private void load() {

		try {
			byte[] data = store.getRecord(1);
	    	username = new String(data,0,data.length);
	    	
			data = store.getRecord(2);
	    	password = new String(data,0,data.length);
			
	    	data = store.getRecord(3);
	    	roster = new String(data,0,data.length);
	    	
	    	// Preferences are read only when exactly four records exist, so a store with three
	    	// keeps the default empty string.
	    	if (store.getNumRecords() == 4) {
	    		data = store.getRecord(4);
	    		preferences = new String(data,0,data.length);
	    	}
		}
		catch (Throwable t) {
			t.printStackTrace();
			System.out.println("Error accessing database");
		}
	}

	public final String getPassword() {
		// Gives null until a value other than the tag has been loaded or saved.
		if (password.equals(nullTag))
			return null;
		return password;
	}

	public final String getUsername() {
		if (username.equals(nullTag))
			return null;
		return username;
	}
}
