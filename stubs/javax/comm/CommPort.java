// Stand-in for the Java Communications API (javax.comm, Sun's comm.jar, served by no registry):
// a port opened through a CommDriver.
package javax.comm;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public abstract class CommPort {

	public abstract InputStream getInputStream() throws IOException;

	public abstract OutputStream getOutputStream() throws IOException;

	/** Reads give up after this many milliseconds without data. */
	public abstract void enableReceiveTimeout(int rcvTimeout) throws UnsupportedCommOperationException;

	public abstract void close();
}
