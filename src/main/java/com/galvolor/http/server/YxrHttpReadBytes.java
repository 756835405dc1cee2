/*
 * Reads one complete HTTP request from a socket. It starts from bytes the caller has already
 * consumed and appends 8192-byte reads until the request counts as complete or the stream ends. A
 * GET is complete once a blank line (CRLF CRLF) ends the headers; a POST also needs Content-Length
 * body bytes after it. The blank-line position and the parsed length are kept in fields, so the
 * getters report them after readHttpBytes returns.
 */
package com.galvolor.http.server;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.Socket;

public class YxrHttpReadBytes {

	/**
	 * Index of the first byte of the CRLF CRLF that ends the headers, or -1 until found; the body
	 * starts at contentIndex + 4.
	 */
	private int contentIndex = -1;
	/**
	 * Body length parsed from the Content-Length header; it stays -1 when that header is absent,
	 * and only the POST path sets it.
	 */
	private int contentLength = -1;

	public byte[] readHttpBytes(Socket socketLink, byte[] hasReadByte, boolean isGetRequest) throws Exception {

		InputStream read = socketLink.getInputStream();
		byte[] byteBuffer = new byte[8192];
		ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
		byteStream.write(hasReadByte);
		if (isGetRequest) {
			boolean hasReadOver = getMethodReadOver(byteStream.toByteArray());
			while (!hasReadOver) {
				int byteCount = read.read(byteBuffer);
				if (byteCount <= 0) {
					break;
				}
				byteStream.write(byteBuffer, 0, byteCount);
				hasReadOver = getMethodReadOver(byteStream.toByteArray());
			}
		} else {
			// Reset so that a previous request's header position and length cannot mark this
			// request complete too early.
			contentIndex = -1;
			contentLength = -1;
			boolean hasReadOver = postMethodReadOver(byteStream.toByteArray());
			while (!hasReadOver) {
				int byteCount = read.read(byteBuffer);
				if (byteCount <= 0) {
					break;
				}
				byteStream.write(byteBuffer, 0, byteCount);
				hasReadOver = postMethodReadOver(byteStream.toByteArray());
			}
		}

		// Only a missing header end leads to null. A POST whose body stopped short because the
		// stream ended is still returned.
		if (contentIndex == -1) {
			System.out.println("http protocol is not valid: contentIndex=-1");
			return null;
		} else {
			byte[] reqBytes = byteStream.toByteArray();
			byteStream.close();
			return reqBytes;
		}
	}

	public int getContentLength() {
		return this.contentLength;
	}

	public int getContentIndex() {
		return this.contentIndex;
	}

	private boolean getMethodReadOver(byte[] hasReadByte) {

		if (hasReadByte.length >= 4) {
			int hasReadLen = hasReadByte.length - 4;
			// Scans backwards, so when the buffer holds more than one blank line, the last one
			// sets contentIndex.
			for (int i = hasReadLen; i >= 0; i--) {
				if (hasReadByte[i] == '\r' && hasReadByte[i + 1] == '\n' && hasReadByte[i + 2] == '\r'
						&& hasReadByte[i + 3] == '\n') {
					contentIndex = i;
					return true;
				}
			}
		}

		return false;
	}

	private boolean postMethodReadOver(byte[] hasReadByte) {
		// Once Content-Length has been parsed the header is not scanned again. Without that
		// header, every new chunk starts a fresh scan from byte 0.
		if (contentLength == -1) {
			int hasReadLen = hasReadByte.length - 4;
			for (int i = 0; i <= hasReadLen; i++) {
				if (hasReadByte[i] == '\r' && hasReadByte[i + 1] == '\n' && hasReadByte[i + 2] == '\r'
						&& hasReadByte[i + 3] == '\n') {
					contentIndex = i;

					// Uppercasing lets the header name match in any letter case, but the separator
					// must be exactly ': '. A value that is not a plain integer makes
					// Integer.parseInt throw out of readHttpBytes.
					String headStr = new String(hasReadByte, 0, i).toUpperCase();
					String contentStr = "CONTENT-LENGTH: ";
					int startIndex = headStr.indexOf(contentStr);
					if (startIndex != -1) {
						startIndex = startIndex + contentStr.length();
						int endIndex = headStr.indexOf("\r\n", startIndex);
						if (endIndex != -1) {
							String lengthStr = headStr.substring(startIndex, endIndex);
							contentLength = Integer.parseInt(lengthStr);
							break;
						} else {
							// When Content-Length is the last header line, no CRLF follows it
							// before the blank line, so its value ends at contentIndex.
							String lengthStr = headStr.substring(startIndex, contentIndex);
							contentLength = Integer.parseInt(lengthStr);
							break;
						}
					}
					break;
				}
			}
		}

		boolean isPostOver = false;
		// The request is complete once the buffer holds the headers, the four blank-line bytes and
		// the body: contentIndex 100 with Content-Length 20 needs at least 124 bytes. contentIndex
		// must be above 0, and a missing Content-Length never completes.
		if (contentIndex > 0 && contentLength >= 0) {
			if (hasReadByte.length >= contentIndex + 4 + contentLength) {
				isPostOver = true;
			} else {
				isPostOver = false;
			}
		}
		return isPostOver;
	}
}
