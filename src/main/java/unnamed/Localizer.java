package unnamed;

import java.util.Hashtable;

public class Localizer {
	// Languages supported
    public static final String[] languages = new String[] {"EN","DE","FR","IT","CR","CN",};
    // Current language to use for translations
    private static String currentLanguage = languages[0];
    // Cache of localizer instances
    private static Hashtable instances = new Hashtable();
    
	// Hashtable containing the translations (<k,v> both strings)
    public Hashtable translations = new Hashtable();
    // The same table, under the names that the language classes fill
    protected Hashtable texts = translations, strings = translations;

	// Set current language to use for translations
    public static void setLanguage(String lang) {
    	for (int i=0;i<languages.length;i++) {
    		if (languages[i].equals(lang)) {
    			currentLanguage = new String(lang);
    			return;
    		}    			
    	}
    	return;
    }
    
    // Get the localized text for the current selected language
    public static synchronized String translate(String text) {
    	Localizer localizer = null;
    	synchronized (instances) {
	    	if ((localizer = (Localizer)instances.get(currentLanguage)) == null) {
	    		localizer = loadLocalizer(currentLanguage);
	    	}
    	}
    	return localizer.lookup(text);
    }
    
    // Get the localized text (short form of translate)
    public static String get(String text) {
    	return translate(text);
    }
    
    // Load a localized language class (one class per language)
    public static Localizer loadLocalizer(String localizerId) {
    	Localizer localizer = null;
    	
		try {
			localizer = (Localizer)Class.forName("res.Text_"+localizerId).newInstance();
		}
		catch (Exception e) {
		}

		instances.put(localizerId, localizer); 

		return localizer;
    }

    // Lookup the translation for an element
    public final String lookup(String text) {
    	String item;
    	if ((item=(String)translations.get(text)) != null) {
    		return item;
    	}
    	return text;
    }
}
