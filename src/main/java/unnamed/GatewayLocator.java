package unnamed;

import java.io.InputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

// Find actual gateway to use
public final class GatewayLocator implements Runnable {
	// Result if no failure occured
	private static RemoteService result;

	// Host serving the gateway address
	private String host;

	// Failure reason
	private static Exception failure;

	// Constructor
	private GatewayLocator(String h) {
		host = h;
	}
	
	// Fetch gateway synchronously and return it
	public static RemoteService locate(String host) throws Exception {
		GatewayLocator locator = new GatewayLocator(host);
		failure = null;
		Thread t = new Thread(locator);
		t.start();
		t.join();
		if (failure != null) 
			throw failure;
		return result;
	}
	
	// Connect in background
	public final void run() {
		try {
			connect();
		} 
		catch (Exception e) {
			failure = e;
		}

	}

	// Connect synchronously
	private void connect() throws Exception {
		String url = "http://"+host;
		try {
			HttpConnection conn = null;
			InputStream is = null;
			try {
				// Connect to URL
				conn = (HttpConnection) Connector.open(url);
				is = conn.openInputStream();
				byte rdata[] = new byte[256];
				int length = is.read(rdata);

				// Extract host and port
				String line = new String(rdata, 0, length);
				int idx,ridx;
				idx = line.indexOf(' ');
				ridx = line.indexOf('\r');
				String hostname = line.substring(0,idx);
				String port = line.substring(idx+1,ridx);
				
				System.out.println("Connecting to gateway "+hostname+":"+port);
				result = ServerConnector.connect(hostname, Integer.parseInt(port));
			} 
			catch (Throwable t) {
				throw new Exception("Unable to resolve gateway host: "+t.getMessage());
			}
			finally {
				// Close connection
				try {
					if (is != null) 
						is.close();
				} 
				catch (Throwable t) {
				}
				try {
					if (conn != null) 
						conn.close();
				} 
				catch (Throwable t) {
				}
			}
		} 
		catch (Exception e) {
			throw e;
		}
	}
}
