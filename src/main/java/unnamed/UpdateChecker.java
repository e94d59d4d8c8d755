package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.midlet.MIDlet;

// Check if a new version of the app is available by downloading the JAD
// and parsing the MIDlet-version attribut
public final class UpdateChecker {
	private static String jadUrl;
	private static HttpConnection hconn = null;
	
	// Check if a new version of of the app has been released
	public static boolean isUpdateAvailable(MIDlet midlet) {
		// Get current version
		final String versionString = "MIDlet-Version";
		final String version = midlet.getAppProperty(versionString);
		String url;

		// Get jar URL
		if ((url = midlet.getAppProperty("MIDlet-Jar-URL")) == null)
			return false;
		
		// Form JAD URL from jar URL by changing extension
		jadUrl = url.substring(0,url.length()-1)+"d";

		// We can't access the web to check
		if (!jadUrl.startsWith("http:"))
			return false;
		
		System.out.println("jadUrl=" + jadUrl);
		
		// Connect to update URL
		hconn = null;
		DataInputStream in = null;
		try {
			hconn = (HttpConnection)Connector.open(jadUrl);
			if (hconn.getResponseCode() == HttpConnection.HTTP_OK) 
			{
				in = hconn.openDataInputStream();
				long length = hconn.getLength();
				ByteArrayOutputStream bout = new ByteArrayOutputStream();
				byte[] chunk = new byte[256];
				String header = "";
				
				// Read until the version line is complete, the declared length is reached or the stream ends
				int first = -1, last = -1;
				int n;
				while ((n = in.read(chunk)) != -1) {
					bout.write(chunk, 0, n);
					header = new String(bout.toByteArray());
					if ((first=header.indexOf(versionString)) != -1 && (last = header.indexOf("\n",first)) != -1)
						break;
					// getLength() is -1 when the server sends no length, so only a known length
					// ends the read early.
					if (length >= 0 && bout.size() >= length)
						break;
				}
				
				// Find version string (the last line may have no line end)
				if (first != -1 && last == -1)
					last = header.length();
				if (first != -1 && last != -1) {
					// Skips the name and the one separator character after it; for example,
					// "MIDlet-Version: 1.2.0\r\n" yields "1.2.0". Any difference, older or newer,
					// counts as an update.
					String newVersion = header.substring(first+versionString.length()+1,last).trim();
					if (version.equals(newVersion))
						return false;
					else
						return true;
				}
			}
		}
		catch (Throwable t) {
			// A failure, a non-200 response or a missing version line all end in false.
			t.printStackTrace();
		}
		finally {
			// Close all connections
			try {
				if (in != null)
					in.close();
			}
			catch (Throwable cit) {
			}
			try {
				if (hconn != null)
					hconn.close();
			}
			catch (Throwable cct) {
			}
			hconn = null;
		}			
		return false;
    }
}
