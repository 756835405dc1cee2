/*
 * Static helpers that read a whole stream into bytes, or fill a fixed-size buffer from a stream or
 * from a file offset. They also restore a persistent object by decompressing a stream and parsing
 * the result as UTF-8 XML.
 */
package com.galvolor.stream;

import com.galvolor.datazip.YxrDataCompress;
import com.galvolor.permanent.AYxrPermanentObject;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.RandomAccessFile;

public class YxrInputStream {

	public static AYxrPermanentObject readObjectFromFile(String filePath) throws Exception {
		FileInputStream stream = new FileInputStream(filePath);
		return readObjectFromStream(stream);
	}

	/**
	 * Steps run in a fixed order: read everything, decompress, decode UTF-8, then parse the XML;
	 * the stream is closed after parsing.
	 */
	public static AYxrPermanentObject readObjectFromStream(InputStream stream) throws Exception {
		byte[] objByte = readInfoFromStream(stream);
		objByte = YxrDataCompress.decompressDataInfoFile(objByte);
		String objStr = new String(objByte, "UTF-8");
		AYxrPermanentObject perObj = AYxrPermanentObject.getPermanentObjectByXml(objStr);
		stream.close();
		return perObj;
	}

	public static byte[] readInfoFromFile(String filePath) throws Exception {
		FileInputStream stream = new FileInputStream(filePath);
		byte[] info = readInfoFromStream(stream);
		stream.close();
		return info;
	}

	/**
	 * Reads in 8 KiB chunks until -1 and leaves the stream open for the caller to close.
	 */
	public static byte[] readInfoFromStream(InputStream stream) throws Exception {
		ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
		byte[] cacheByte = new byte[8 * 1024];
		while (true) {
			int count = stream.read(cacheByte);
			if (count == -1) {
				break;
			}
			byteStream.write(cacheByte, 0, count);
		}
		byte[] info = byteStream.toByteArray();
		byteStream.close();
		return info;
	}

	/**
	 * Fills byteInfo from index 0 and returns fewer bytes than its length only if the stream ends
	 * first: a 256-byte buffer on a 100-byte stream returns 100.
	 */
	public static int readHeadSizeInfo(InputStream stream, byte[] byteInfo) throws Exception {
		int readSize = 0;
		int headSize = byteInfo.length;
		while (readSize < headSize) {
			int readCount = stream.read(byteInfo, readSize, headSize - readSize);
			if (readCount == -1) {
				break;
			}
			readSize += readCount;
		}
		return readSize;
	}

	public static int readFileSizeInfo(String filePath, byte[] byteInfo, int offset) throws Exception {
		RandomAccessFile read = new RandomAccessFile(filePath, "r");
		try {
			long fileLength = read.length();
			// An offset at or past the end returns 0 without reading. With a 100-byte file, a
			// 16-byte buffer and offset 90, 10 bytes are read.
			if (offset < fileLength) {
				read.seek(offset);
				int readSize = 0;
				int headSize = byteInfo.length;
				while (readSize < headSize) {
					int readCount = read.read(byteInfo, readSize, headSize - readSize);
					if (readCount == -1) {
						break;
					}
					readSize += readCount;
				}
				return readSize;
			}
			return 0;
		} finally {
			read.close();
		}
	}

	/**
	 * Prints up to the first 256 bytes of a fixed file path as text.
	 */
	public static void main(String[] args) {
		try {
			byte[] fileInfo = new byte[256];
			FileInputStream inputStream = new FileInputStream("c:/test.txt");
			int readSize = readHeadSizeInfo(inputStream, fileInfo);
			if (readSize > 0) {
				System.out.println(new String(fileInfo, 0, readSize));
			}
		} catch (Exception err) {
			err.printStackTrace();
		}
	}

}
