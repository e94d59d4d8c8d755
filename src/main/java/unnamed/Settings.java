package unnamed;

import java.util.Hashtable;

import javax.microedition.rms.RecordStore;

public final class Settings {
	// RMS store name
	private static String storeName = "testapp";
	
	// RMS store
	private RecordStore store;

    // Table with key value pairs
    private Hashtable values = new Hashtable();

	// Unique instance
	private static Settings instance;

    /**
     * Instantiate the Settings instance at first and open or create the 
     * persistent database.
     */
	public static Settings getInstance() throws Exception {
		if (instance == null) 
			instance = new Settings();
		return instance;
	}
	
    // Constructor (this is a singleton class)
    private Settings() throws Exception { 

    	// Any failure is printed and ignored, leaving values empty. The store is closed afterwards
    	// because save() deletes it, and deletion needs it closed.
    	try {
	    	// Open the DB
			store = RecordStore.openRecordStore(storeName, true);

			// Load contents (if it already exists)
			if (store.getNumRecords() > 0) {
				System.out.println("Lang Num records=" + store.getNumRecords());
				// All settings live in record 1 as one encoded table.
				values = HashtableCodec.decode(store.getRecord(1));
			}
    	}
		catch (Throwable te) {
			te.printStackTrace();
		}
		finally {
			try {
				store.closeRecordStore(); 
			}
			catch (Throwable cte) {
			}
		}
    }

	// Save settings to disk
	private void save() {
		try {
			// Encode hashtable
			byte[] data = HashtableCodec.encode(values);

	    	// Delete existing record store
			RecordStore.deleteRecordStore(storeName);
	    	
	    	// Open the DB
			store = RecordStore.openRecordStore(storeName, true);

			store.addRecord(data, 0, data.length);

			store.closeRecordStore();
		}
		catch (Throwable te) {
			te.printStackTrace();
		}		
	}

	// Put item 
	public final void put(String k, String v) {
		values.put(k,v);
		// Every put rewrites the whole table. A failed write is only printed, and the new value
		// stays in memory.
		save();
	}

	// Get item
	public final String get(String k, String def) {
		String v;
		if ((v=(String)values.get(k)) == null)
			v = def;
		return v;
	}
}
