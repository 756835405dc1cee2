/*
 * Static helpers that write raw bytes, or a persistent object as compressed UTF-8 XML, to streams
 * and files. They also append timestamped lines to a log under ./system/, and a static initializer
 * creates that folder when the class loads.
 */
package com.galvolor.stream;

import com.galvolor.datazip.YxrDataCompress;
import com.galvolor.permanent.AYxrPermanentObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.text.SimpleDateFormat;
import java.util.Date;

public class YxrOutputStream {
	static {
		File file = new File("./system/");
		if (!file.exists()) {
			file.mkdirs();
		}
	}

	public static void sendObjectToFile(String filePath, AYxrPermanentObject perObj) throws Exception {
		File path = new File(filePath);
		File pntPath = path.getParentFile();
		// getParentFile is null for a bare file name, and then no directory is created.
		if (pntPath != null && !pntPath.exists()) {
			pntPath.mkdirs();
		}

		FileOutputStream stream = new FileOutputStream(filePath);
		// The file stream is closed inside sendObjectToStream.
		sendObjectToStream(stream, perObj);
	}

	/**
	 * Mirrors readObjectFromStream in reverse: XML to UTF-8, then compress, then write, then
	 * close.
	 */
	public static void sendObjectToStream(OutputStream stream, AYxrPermanentObject perObj) throws Exception {
		byte[] objByte = perObj.getPermanentXml().getBytes("UTF-8");
		objByte = YxrDataCompress.compressDataInfoToFile(objByte);
		sendInfoToStream(stream, objByte);
		stream.close();
	}

	public static void sendInfoToFile(String filePath, byte[] info) throws Exception {
		File path = new File(filePath);
		File pntPath = path.getParentFile();
		if (pntPath != null && !pntPath.exists()) {
			pntPath.mkdirs();
		}

		FileOutputStream stream = new FileOutputStream(filePath);
		sendInfoToStream(stream, info);
		stream.close();
	}

	public static void sendInfoToStream(OutputStream stream, byte[] info) throws Exception {
		// Neither flushes nor closes, so callers own the stream.
		stream.write(info);
	}

	/**
	 * Synchronized so that callers within this JVM append whole lines one at a time. Seeking to
	 * the current length appends, and any failure is ignored, so logging never throws.
	 */
	public static synchronized void writePlateSystemLog(String message) {
		File logFile = new File("./system/systemlog.yxr");
		try {
			RandomAccessFile rFile = new RandomAccessFile(logFile, "rw");
			rFile.seek(rFile.length());
			rFile.write(
					(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()) + ">> " + message + "\n").getBytes());
			rFile.close();
		} catch (Exception err) {
		}
	}
}
