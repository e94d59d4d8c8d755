/*
 * Turns a table into bytes and back as flat text of key, "_EQ", value, "_CR" entries, so decode
 * reads what encode wrote, with every key and value coming back as a String.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Hashtable;

public final class HashtableCodec {
    private static String kvSep = "_EQ";
    private static String eSep = "_CR";
    
    public static byte[] encode(Hashtable t) {
    	StringBuffer buf = new StringBuffer();
    	Object key;
    	Enumeration e;
  		
		for (e=t.keys();e.hasMoreElements();) {
			key = e.nextElement();
			buf.append(key);
			buf.append(kvSep);
			buf.append(t.get(key));
			buf.append(eSep);
		}
			
		return buf.toString().getBytes();
    }

    public static Hashtable decode(byte[] data) {
    	String line = new String(data,0,data.length);

    	Hashtable hash = new Hashtable();

    	String e;
    	int epos,sep,s;
    	s = 0;
		if ((epos = line.indexOf(eSep)) == -1)
			return hash;
    	
    	// Decoding stops at the text's end or at the first entry with no "_EQ"; a key ends at the
    	// first "_EQ", so "a_EQb_EQc_CR" gives a mapped to b_EQc.
    	while ((epos != -1 ) && ((sep = (e = line.substring(s,epos)).indexOf(kvSep)) != -1)) {
    		hash.put(e.substring(0,sep),e.substring(sep + kvSep.length()));
    		s = epos+eSep.length();
    		epos = line.indexOf(eSep, s);
    	}
    	return hash;
    }
}
