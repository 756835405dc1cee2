// Stand-in for Sun's Windows serial driver (com.sun.comm.Win32Driver from comm.jar with
// win32com.dll, served by no registry), which YxrSerialUtil loads by name. There is no serial
// hardware here: each opened port "COM<n>" is a loop-back device in memory, so bytes sent on it
// can be read back from it. Other names, or a port already open, give null as the real driver does.
package com.sun.comm;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashSet;
import java.util.Set;

import javax.comm.CommDriver;
import javax.comm.CommPort;
import javax.comm.SerialPort;
import javax.comm.UnsupportedCommOperationException;

public class Win32Driver implements CommDriver {

	/** Names of the ports open now. */
	private static final Set OPEN_PORTS = new HashSet();

	/** Baud rates a PC serial port accepts. */
	private static final int[] BAUD_RATES = {110, 300, 600, 1200, 2400, 4800, 9600, 14400, 19200, 38400, 57600, 115200};

	public CommPort getCommPort(String portName, int portType) {
		if (portName == null || portType != 1 || !portName.toUpperCase().matches("COM[1-9][0-9]?")) {
			return null;
		}
		synchronized (OPEN_PORTS) {
			if (!OPEN_PORTS.add(portName.toUpperCase())) {
				return null;
			}
		}
		return new LoopSerialPort(portName.toUpperCase());
	}

	/** A serial port whose output is wired back to its input. */
	private static class LoopSerialPort extends SerialPort {
		private final String name;
		private final byte[] buffer = new byte[4096];
		private int head = 0;
		private int count = 0;
		private int timeout = -1;
		private int baudRate = 9600;
		private boolean closed = false;

		LoopSerialPort(String name) {
			this.name = name;
		}

		private void checkOpen() throws IOException {
			if (closed) {
				throw new IOException("port " + name + " is closed");
			}
		}

		public InputStream getInputStream() throws IOException {
			checkOpen();
			return new InputStream() {
				public int read() throws IOException {
					byte[] one = new byte[1];
					int n = read(one, 0, 1);
					return n <= 0 ? -1 : (one[0] & 0xff);
				}

				public int read(byte[] b, int off, int len) throws IOException {
					synchronized (buffer) {
						long end = System.currentTimeMillis() + (timeout < 0 ? 0 : timeout);
						while (count == 0 && !closed) {
							long wait = end - System.currentTimeMillis();
							if (timeout >= 0 && wait <= 0) {
								return 0;
							}
							try {
								buffer.wait(timeout < 0 ? 0 : wait);
							} catch (InterruptedException e) {
								throw new IOException(e);
							}
						}
						if (count == 0) {
							return -1;
						}
						int n = Math.min(len, count);
						for (int i = 0; i < n; i++) {
							b[off + i] = buffer[(head + i) % buffer.length];
						}
						head = (head + n) % buffer.length;
						count -= n;
						return n;
					}
				}
			};
		}

		public OutputStream getOutputStream() throws IOException {
			checkOpen();
			return new OutputStream() {
				public void write(int b) throws IOException {
					synchronized (buffer) {
						checkOpen();
						if (count == buffer.length) {
							throw new IOException("port " + name + " buffer full");
						}
						buffer[(head + count) % buffer.length] = (byte) b;
						count++;
						buffer.notifyAll();
					}
				}
			};
		}

		public void enableReceiveTimeout(int rcvTimeout) throws UnsupportedCommOperationException {
			if (rcvTimeout < 0) {
				throw new UnsupportedCommOperationException("bad timeout " + rcvTimeout);
			}
			timeout = rcvTimeout;
		}

		public void setFlowControlMode(int flowcontrol) throws UnsupportedCommOperationException {
			if (flowcontrol < 0) {
				throw new UnsupportedCommOperationException("bad flow control " + flowcontrol);
			}
		}

		/**
		 * An empty body, as with setRTS; on a real port, these calls drive the DTR and RTS lines.
		 */
		public void setDTR(boolean dtr) {
		}

		public void setRTS(boolean rts) {
		}

		/**
		 * All four settings are checked, but only the baud rate is kept; a real port also applies
		 * the data bits, stop bits and parity.
		 */
		public void setSerialPortParams(int baudrate, int dataBits, int stopBits, int parity)
				throws UnsupportedCommOperationException {
			boolean known = false;
			for (int i = 0; i < BAUD_RATES.length; i++) {
				if (BAUD_RATES[i] == baudrate) {
					known = true;
				}
			}
			if (!known || dataBits < 5 || dataBits > 8 || stopBits < 1 || stopBits > 3 || parity < 0 || parity > 4) {
				throw new UnsupportedCommOperationException("unsupported parameters");
			}
			this.baudRate = baudrate;
		}

		public int getBaudRate() {
			return baudRate;
		}

		public void close() {
			synchronized (buffer) {
				closed = true;
				buffer.notifyAll();
			}
			synchronized (OPEN_PORTS) {
				OPEN_PORTS.remove(name);
			}
		}
	}
}
