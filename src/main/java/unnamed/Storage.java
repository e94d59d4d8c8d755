package unnamed;

import javax.microedition.rms.RecordStore;

public final class Storage {
	// RMS store name
	private static String storeName = "melnevia";
	
	// RMS store
	private RecordStore store;

	// Stored values (nullTag means unset)
	private static String nullTag = "_null-tag";
	private String primary = nullTag;
	private String secondary = nullTag;
	
	// Misc state
	public String state = "none"; 

	// Misc note
	public String note = "";
	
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
			return;
		}
	}
	
	public final int availableSize() {
		try {
			return store.getSizeAvailable();
		}
		catch (Exception e) {
			e.printStackTrace();
			return -1;
		}
	}
	
	public final void setState(String state) {
		save(primary,secondary,state);
	}

	public final void setNote(String note) {
		this.note = note;
		save(primary,secondary,state);
	}

	// Save data to disk
	public final void save(String p, String s, String st) {
		primary = p;
		secondary = s;
		state = st;
		
		try {
			store.closeRecordStore();

			// Delete existing record store
			RecordStore.deleteRecordStore(storeName);	    	
			
	    	// Open the DB
			store = RecordStore.openRecordStore(storeName, true);

			store.addRecord(p.getBytes(), 0, p.getBytes().length);
			store.addRecord(s.getBytes(), 0, s.getBytes().length);
			store.addRecord(st.getBytes(), 0, st.getBytes().length);
			store.addRecord(note.getBytes(), 0, note.getBytes().length);

			store.closeRecordStore();

			store = RecordStore.openRecordStore(storeName, true);
		}
		catch (Throwable te) {
			te.printStackTrace();
		}
	}
	
	private void load() {

		try {
			byte[] data = store.getRecord(1);
	    	primary = new String(data,0,data.length);
	    	
			data = store.getRecord(2);
	    	secondary = new String(data,0,data.length);
			
	    	data = store.getRecord(3);
	    	state = new String(data,0,data.length);
	    	
	    	if (store.getNumRecords() == 4) {
	    		data = store.getRecord(4);
	    		note = new String(data,0,data.length);
	    	}
		}
		catch (Throwable t) {
			t.printStackTrace();
			System.out.println("Error accessing database");
		}
	}

	public final String getSecondary() {
		if (secondary.equals(nullTag))
			return null;
		return secondary;
	}

	public final String getPrimary() {
		if (primary.equals(nullTag))
			return null;
		return primary;
	}
}
