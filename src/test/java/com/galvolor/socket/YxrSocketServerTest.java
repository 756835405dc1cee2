/*
 * Starts one plate server process with its own working directory and port, registers MariaDB as
 * its system base through the plate RPC, and then drives that process over its three protocols:
 * plate RPC calls, file upload frames and raw HTTP on the server's port. Tests cover a SELECT
 * through the base, the request counters, refusal of unknown classes and methods, byte-exact
 * uploads including frames sent in one write, served pages and built-in icons, an empty POST, and
 * bytes that match no protocol being dropped and logged. All tests share the process, so counters
 * and uploaded files build up across them.
 */
package com.galvolor.socket;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.galvolor.file.YxrFileInfoSend;
import com.galvolor.file.YxrFileUpload;
import com.galvolor.permanent.AYxrPermanentObject;
import com.galvolor.permanent.YxrPermanentBoolean;
import com.galvolor.permanent.YxrPermanentMap;
import com.galvolor.permanent.YxrPermanentNumber;
import com.galvolor.permanent.YxrPermanentPageData;
import com.galvolor.permanent.YxrPermanentResponse;
import com.galvolor.permanent.YxrPermanentString;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.Socket;
import java.nio.file.Files;
import java.util.Random;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Starts the plate server (YxrPlateServer -port&lt;free port&gt;) in its own JVM with a temporary
 * working directory, and calls it over its three protocols: plate RPC, file upload and HTTP.
 * Needs MariaDB at 127.0.0.1:3306 (root, empty password).
 */
public class YxrSocketServerTest {
	private static final String HOST = YxrPlateServerProcess.HOST;

	private static YxrPlateServerProcess server;
	/**
	 * Copies of the server's work directory and port, read once after start.
	 */
	private static File workDir;
	private static int port;

	@BeforeClass
	public static void startServer() throws Exception {
		server = new YxrPlateServerProcess("yxrplate_sockettest");
		workDir = server.workDir;
		port = server.port;
		// first run: register MariaDB as system base through the plate RPC
		YxrPermanentResponse response = YxrPlateFirstRun.registerSystemBase(HOST, port, server.base);
		assertTrue(response.toString(), response.checkResponseStatus());
		assertTrue(((YxrPermanentBoolean) response.result).getBooleanValue());
	}

	@AfterClass
	public static void stopServer() throws Exception {
		server.close();
	}

	private static YxrPermanentResponse call(String className, String methodName, AYxrPermanentObject... paras) {
		return server.call(className, methodName, paras);
	}

	private static String httpGet(String urls) throws Exception {
		// A minimal request with only the Host header; the reply is returned with its status line
		// and headers.
		return httpAsk("GET " + urls + " HTTP/1.1\r\nHost: " + HOST + "\r\n\r\n");
	}

	/**
	 * Sends the request as UTF-8 and reads until the server closes the connection, failing after
	 * 10 seconds of silence.
	 */
	private static String httpAsk(String request) throws Exception {
		try (Socket socket = new Socket(HOST, port)) {
			socket.setSoTimeout(10000);
			socket.getOutputStream().write(request.getBytes("UTF-8"));
			InputStream input = socket.getInputStream();
			ByteArrayOutputStream answer = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			for (int count; (count = input.read(buffer)) != -1;) {
				answer.write(buffer, 0, count);
			}
			return answer.toString("UTF-8");
		}
	}

	@Test
	public void plateRpcSelectsFromTheSystemBase() {
		// The query needs no table, so it only shows the RPC reaches the base; 20+22 must come
		// back as the text 42 under ANSWER.
		YxrPermanentResponse response = call("com.galvolor.connect.server.YxrBaseOperateServer", "selectDataList",
				new YxrPermanentString("SELECT 20+22 AS ANSWER"), new YxrPermanentNumber(-1L),
				new YxrPermanentNumber(-1L), new YxrPermanentString());
		assertTrue(response.toString(), response.checkResponseStatus());
		YxrPermanentPageData pageData = (YxrPermanentPageData) response.result;
		assertEquals(1, pageData.dataList.elementValue.size());
		YxrPermanentMap row = (YxrPermanentMap) pageData.dataList.elementValue.get(0);
		assertEquals("42", row.elementValue.get(new YxrPermanentString("ANSWER")).toString());
	}

	@Test
	public void plateRpcCountsRequests() throws Exception {
		// An HTTP request is made first so the HTTP count checked below is at least one.
		httpGet("/yxrdevelop/YxrHttpDeveloperModuleJson");
		YxrPermanentResponse response = call("com.galvolor.capability.YxrCapabilityServer", "getRequestThreadCount");
		assertTrue(response.toString(), response.checkResponseStatus());
		String[] counts = response.result.toString().split(",");
		// The counts come as seven comma-separated numbers.
		assertEquals(7, counts.length);
		// the asking connection itself is running; this PC request and the HTTP request are counted
		assertTrue(Integer.parseInt(counts[0]) >= 1);
		assertTrue(Integer.parseInt(counts[3]) >= 1);
		assertTrue(Integer.parseInt(counts[6]) >= 1);
	}

	@Test
	public void plateRpcRefusesUnknownClassAndMethod() {
		// A class the server cannot instantiate is refused with a message naming the class.
		YxrPermanentResponse response = call("com.galvolor.nothing.YxrNoSuchServer", "anyMethod");
		assertFalse(response.checkResponseStatus());
		assertEquals("没有获取到[com.galvolor.nothing.YxrNoSuchServer]的实例", response.result.toString());

		// A known class with an unknown method is refused with a message naming the method.
		response = call("com.galvolor.capability.YxrCapabilityServer", "noSuchMethod");
		assertFalse(response.checkResponseStatus());
		assertEquals("没有获取到[noSuchMethod]的方法", response.result.toString());
	}

	@Test
	public void uploadWritesTheFileByteForByte() throws Exception {
		byte[] fileInfo = new byte[10000];
		// The fixed seed makes the 10000 bytes the same on every run.
		new Random(6902).nextBytes(fileInfo);
		final boolean[] over = new boolean[1];
		// uploadFileOver is overridden to record that the sender reached the end of the upload.
		YxrFileInfoSend fileSend = new YxrFileInfoSend(fileInfo, 0, "sockettest.bin", HOST, port) {
			protected void uploadFileOver() {
				over[0] = true;
			}
		};
		// run is called on this thread, so the flag is set before the next assertion reads it.
		fileSend.run();
		assertTrue(over[0]);
		assertArrayEquals(fileInfo, Files.readAllBytes(new File(workDir, "fileupload/sockettest.bin").toPath()));
	}

	@Test
	public void uploadTakesFramesSentBackToBack() throws Exception {
		try (Socket socket = new Socket(HOST, port)) {
			socket.setSoTimeout(5000);
			socket.getOutputStream().write(YxrFileUpload.getRequestUploadFile("backtoback.txt"));
			// The upload request must be answered with RESPONSE_UPLOAD before any chunk is sent.
			assertEquals(YxrFileUpload.RESPONSE_UPLOAD, YxrFileUpload.readFileInfoMore(socket, null)[0]);
			// two chunks and the end in one write, each answered in turn
			ByteArrayOutputStream frames = new ByteArrayOutputStream();
			frames.write(YxrFileUpload.assembleInfoSize(YxrFileUpload.assembleSendInfo(YxrFileUpload.REQUEST_FILEINFO, "ab".getBytes(), 0, 2)));
			frames.write(YxrFileUpload.assembleInfoSize(YxrFileUpload.assembleSendInfo(YxrFileUpload.REQUEST_FILEINFO, "cd".getBytes(), 0, 2)));
			frames.write(YxrFileUpload.assembleInfoSize(new byte[] { YxrFileUpload.REQUEST_OVER }));
			socket.getOutputStream().write(frames.toByteArray());
			// Each chunk is answered with RESPONSE_FILEINFO and the end with RESPONSE_OVER, in the
			// order sent.
			assertArrayEquals(new byte[] { YxrFileUpload.RESPONSE_FILEINFO }, YxrFileUpload.readFileInfoMore(socket, null));
			assertArrayEquals(new byte[] { YxrFileUpload.RESPONSE_FILEINFO }, YxrFileUpload.readFileInfoMore(socket, null));
			assertArrayEquals(new byte[] { YxrFileUpload.RESPONSE_OVER }, YxrFileUpload.readFileInfoMore(socket, null));
		}
		// The two 2-byte chunks land in order, giving abcd.
		assertEquals("abcd", new String(Files.readAllBytes(new File(workDir, "fileupload/backtoback.txt").toPath())));
	}

	@Test
	public void httpServesIndexAndDeveloperPage() throws Exception {
		String index = httpGet("/");
		assertTrue(index, index.startsWith("HTTP/1.1 200 OK"));
		assertTrue(index, index.contains("/yxrdevelop/YxrHttpDeveloperModuleHttp"));

		String page = httpGet("/yxrdevelop/YxrHttpDeveloperModuleHttp?birthday=1977-11-20");
		assertTrue(page, page.startsWith("HTTP/1.1 200 OK"));
		assertTrue(page, page.contains("<table border=1><tr><td>"));
		// Splitting at <tr> gives one more piece than there are rows, so the birthday filter must
		// leave exactly one row.
		assertEquals(1, page.split("<tr>").length - 1);
	}

	@Test
	public void builtInIconsOfThePagesAreImages() throws Exception {
		// One name has no extension and is checked as a PNG like the others.
		String[] icons = { "yxrradioselected.png", "yxrradiounselect.png", "yxrdialogback.png", "yxrdialogicon",
				"yxrcombobox.png", "yxrloading.gif", "yxrrotateimage.gif", "yxrplateicon.png", "yxr_tree_folder.png" };
		for (String icon : icons) {
			String answer = httpGet("/yxrresource/" + icon);
			String body = answer.substring(answer.indexOf("\r\n\r\n") + 4);
			// The body is decoded as UTF-8, where a PNG's first byte alone is not valid and
			// becomes U+FFFD, hence the expected start.
			assertTrue(icon + ": " + answer, body.startsWith(icon.endsWith(".gif") ? "GIF89a" : "\uFFFDPNG"));
		}
	}

	@Test
	public void httpPostWithEmptyBodyIsAnswered() throws Exception {
		// A POST declaring a zero-length body must still be answered; with no filter the JSON page
		// counts 3 users.
		String page = httpAsk("POST /yxrdevelop/YxrHttpDeveloperModuleJson HTTP/1.1\r\nHost: " + HOST
				+ "\r\nContent-Length: 0\r\n\r\n");
		assertTrue(page, page.startsWith("HTTP/1.1 200 OK"));
		assertTrue(page, page.contains("\"UserCount\":\"3\""));
	}

	@Test
	public void bytesOfNoProtocolAreDropped() throws Exception {
		try (Socket socket = new Socket(HOST, port)) {
			socket.getOutputStream().write("HELLO PLATE, NO PROTOCOL HERE\r\n".getBytes());
			// Closing the output side means the server has all the bytes it will get.
			socket.shutdownOutput();
			// nothing is answered on that connection, and the server closes it
			socket.setSoTimeout(1500);
			// Reading -1 within 1.5 seconds shows the server closed the connection without
			// answering.
			assertEquals(-1, socket.getInputStream().read());
		}
		// the server shows the first 16 bytes it dropped
		String log = new String(Files.readAllBytes(new File(workDir, "server.log").toPath()), "UTF-8");
		// The hex pairs are the first 16 of the bytes written above, cut at 16 though the line is
		// longer.
		assertTrue(log, log.contains("no protocol: 48,45,4C,4C,4F,20,50,4C,41,54,45,2C,20,4E,4F,20\n"));
	}
}
