package com.galvolor.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Serial port through the javax.comm stand-in (a loop-back port): open, configure, send, read
 * back, close.
 */
public class YxrSerialUtilTest {

	@BeforeClass
	public static void nativeLibraryPresent() throws Exception {
		// win32com.dll can't be loaded on this machine; the test plays that it was, so the
		// constructor loads the driver by name as on Windows
		Field loaded = YxrSerialUtil.class.getDeclaredField("LOAD_COM_OK");
		loaded.setAccessible(true);
		loaded.setBoolean(null, true);
	}

	@Test
	public void openConfigureSendReadClose() {
		YxrSerialUtil serial = new YxrSerialUtil();
		serial.setComName("COM3");
		assertTrue(serial.openSerialPort());
		assertTrue(serial.setParameters(9600, 8, 1, 0));
		byte[] sent = "AT+PLATE\r\n".getBytes();
		assertTrue(serial.sendSerialPortData(sent));
		byte[] info = new byte[64];
		// The port loops the bytes back, so the read returns exactly the 10 bytes sent ("AT+PLATE"
		// plus CR LF).
		int count = serial.readSeriaPortData(info);
		assertEquals(sent.length, count);
		assertArrayEquals(sent, Arrays.copyOf(info, count));
		serial.closeSerialPort();
	}
}
