// Stand-in for the Java Communications API (javax.comm, Sun's comm.jar, served by no registry):
// thrown when a port refuses a setting.
package javax.comm;

public class UnsupportedCommOperationException extends Exception {

	public UnsupportedCommOperationException(String message) {
		super(message);
	}
}
