// Stand-in for the Java Communications API (javax.comm, Sun's comm.jar, served by no registry):
// the driver interface through which YxrSerialUtil opens a port.
package javax.comm;

public interface CommDriver {

	/**
	 * Opens the named port.
	 * @param portName  e.g. "COM1"
	 * @param portType  1 for a serial port
	 * @return the port, or null when it cannot be opened
	 */
	CommPort getCommPort(String portName, int portType);
}
