/*
 * Lets an object turn itself into bytes and rebuild itself from a data stream.
 */
package unnamed;

import java.io.DataInputStream;

public interface Wireable {
	public byte[] serialize() throws Exception;
	public void deserialize(DataInputStream in) throws Exception;
}
