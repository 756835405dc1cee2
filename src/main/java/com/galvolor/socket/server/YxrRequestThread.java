/*
 * Serves one accepted client connection on its own thread. It reads up to 4096 bytes and offers
 * the growing prefix to each registered protocol analyser until one accepts it. It then records
 * the client IP, checks access, and hands the socket and the bytes read to that analyser before
 * closing. Static counters shared by every instance track how many of these threads are running
 * now, the peak, and the total ever run. A static helper renders bytes as a hex dump with an ASCII
 * column.
 */
package com.galvolor.socket.server;

import com.galvolor.socket.protocol.AYxrProtocolAnalyse;
import com.galvolor.util.YxrByteUtil;
import com.galvolor.util.YxrIpAddrUtil;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.Socket;
import java.net.SocketAddress;
import java.util.List;

public class YxrRequestThread extends Thread {
	/**
	 * CUR_THREAD_COUNT goes up at the start of run and down at its end, MAX_THREAD_COUNT keeps the
	 * highest CUR value seen, and ALL_THREAD_COUNT only grows.
	 */
	private static int CUR_THREAD_COUNT = 0;
	private static int MAX_THREAD_COUNT = 0;
	private static int ALL_THREAD_COUNT = 0;

	public static int getMaxRequstThread() {
		return MAX_THREAD_COUNT;
	}

	public static int getCurRequstThread() {
		return CUR_THREAD_COUNT;
	}

	public static int getAllRequstThread() {
		return ALL_THREAD_COUNT;
	}

	private Socket socket;

	public YxrRequestThread(Socket socket) throws Exception {
		this.socket = socket;
	}

	@Override
	public void run() {
		CUR_THREAD_COUNT++;
		ALL_THREAD_COUNT++;

		if (CUR_THREAD_COUNT > MAX_THREAD_COUNT) {
			MAX_THREAD_COUNT = CUR_THREAD_COUNT;
		}

		AYxrProtocolAnalyse analyse = null;
		int readIndex = 0;
		byte[] rByteBuffer = new byte[4096];
		try {
			InputStream read = this.socket.getInputStream();
			List protocolList = AYxrProtocolAnalyse.getProtocolAnalyseList();
			// Reading stops when an analyser matches, when the 4096-byte buffer is full, or when
			// read returns -1 or 0. Each pass re-tests the whole prefix from offset 0, so a header
			// that arrives over several reads can still match once enough bytes are in.
			while (analyse == null && readIndex < rByteBuffer.length) {
				int readCount = read.read(rByteBuffer, readIndex, rByteBuffer.length - readIndex);
				if (readCount == -1 || readCount == 0) {
					break;
				}

				readIndex += readCount;
				for (int i = 0; i < protocolList.size(); i++) {
					AYxrProtocolAnalyse tempAnalyse = (AYxrProtocolAnalyse) protocolList.get(i);
					// Analysers are tried in list order and the first that accepts wins.
					if (tempAnalyse.isAccordProtocal(rByteBuffer, 0, readIndex)) {
						analyse = tempAnalyse;
						break;
					}
				}
			}

			// Trims to the bytes actually read, so 37 bytes received gives a 37-byte array.
			byte[] readBuffer = new byte[readIndex];
			System.arraycopy(rByteBuffer, 0, readBuffer, 0, readIndex);

			if (analyse != null) {
				SocketAddress clientAddr = this.socket.getRemoteSocketAddress();
				String clientIpAddr = YxrIpAddrUtil.getNetIpAddress(clientAddr);
				// The IP must be set before hasAuthorityAccess, which is called next.
				analyse.setAccessIpAddr(clientIpAddr);

				boolean hasAccess = analyse.hasAuthorityAccess();
				if (hasAccess) {
					analyse.performRequest(this.socket, readBuffer);
				} else {
					System.out.println(clientIpAddr + "被系统拒绝");
					analyse.unAccessServer(this.socket);
				}
			} else if (readBuffer != null && readBuffer.length > 0) {
				// Only the first 16 bytes at most are logged as hex when no analyser matched.
				int minCount = Math.min(readBuffer.length, 16);
				System.out.println("no protocol: " + YxrByteUtil.printByteArrayHex(readBuffer, 0, minCount));
			}
		} catch (Exception err) {
			err.printStackTrace();
		}

		// A matched protocol closes through its analyser; an unmatched socket is closed directly.
		if (analyse != null) {
			try {
				analyse.closeAnalyse(this.socket);
			} catch (Exception err) {
			}
		} else {
			try {
				this.socket.close();
			} catch (Exception err) {
			}
		}
		// Runs even when the main block threw, because its exceptions are caught above.
		CUR_THREAD_COUNT--;
	}

	// Hex dump: 16 bytes per line, each line followed by its printable characters
	public static byte[] getProtocolByteInfo(byte[] readByte) {
		if (readByte == null) {
			readByte = new byte[0];
		}

		// Pads with zero bytes to a multiple of 16 so every line is full: 20 bytes gives lestInt 4
		// and a 32-byte array, and the last 12 bytes print as "00" and '.'.
		int lestInt = readByte.length % 16;
		byte[] lastByte;
		if (lestInt != 0) {
			lastByte = new byte[readByte.length + 16 - lestInt];
			System.arraycopy(readByte, 0, lastByte, 0, readByte.length);
		} else {
			lastByte = readByte;
		}

		byte[] hexByte = "0123456789ABCDEF".getBytes();
		byte blankByte = ' ';
		byte unknownByte = '.';
		byte enterByte = '\r';
		byte lineByte = '\n';

		ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
		for (int i = 0; i < lastByte.length; i++) {
			// The & 0x0F drops the sign extension of negative bytes: (byte)0xA5 >> 4 is -6, and
			// masking gives 10, which prints as 'A'.
			int high = ((lastByte[i] >> 4) & 0x0F);
			byteStream.write(hexByte[high]);
			int lowe = (lastByte[i] & 0x0F);
			byteStream.write(hexByte[lowe]);
			byteStream.write(blankByte);

			// After each 16th byte (i = 15, 31, ...), that line's characters and CRLF are
			// appended.
			if ((i % 16) == 15) {
				int startIndex = i - 15;
				for (int j = startIndex; j <= i; j++) {
					// Only values 32 to 125 print as themselves; 126 and up and negative bytes
					// print '.'.
					if (lastByte[j] >= ' ' && lastByte[j] < 126) {
						byteStream.write(lastByte[j]);
					} else {
						byteStream.write(unknownByte);
					}
				}
				byteStream.write(enterByte);
				byteStream.write(lineByte);
			}
		}
		return byteStream.toByteArray();
	}

}
