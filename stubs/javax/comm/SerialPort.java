// Stand-in for the Java Communications API (javax.comm, Sun's comm.jar, served by no registry):
// the serial port members that YxrSerialUtil calls.
package javax.comm;

public abstract class SerialPort extends CommPort {

	public abstract void setFlowControlMode(int flowcontrol) throws UnsupportedCommOperationException;

	public abstract void setDTR(boolean dtr);

	public abstract void setRTS(boolean rts);

	public abstract void setSerialPortParams(int baudrate, int dataBits, int stopBits, int parity)
			throws UnsupportedCommOperationException;

	public abstract int getBaudRate();
}
