/*
 * Exercises two gateway paths: building an HTML form from a parameter map, and a module cell that
 * POSTs its configured parameters to a server URL. The second test starts a JDK HttpServer on a
 * free loopback port. That server records the request body and answers with an empty JSON object,
 * so the test can check how the sent values were encoded.
 */
package com.galvolor.opensrc.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.galvolor.permanent.YxrPermanentMap;
import com.galvolor.permanent.YxrPermanentModuleCellFromChinaPnr;
import com.galvolor.permanent.YxrPermanentNumber;
import com.galvolor.permanent.YxrPermanentString;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;

/**
 * The ChinaPnr signing library is a stand-in that answers unpaid: signing is refused.
 */
public class YxrOpenSourceServerTest {

	@Test
	public void formCarriesNoSignatureWhenSignIsRefused() {
		YxrPermanentMap para = new YxrPermanentMap();
		para.elementValue.put(new YxrPermanentString("CmdId"), new YxrPermanentString("QueryBalance"));
		para.elementValue.put(new YxrPermanentString("ChkValue"), new YxrPermanentString("QueryBalance530543"));
		// The second argument becomes the form's action URL, and each map entry becomes one hidden
		// input.
		String html = new YxrOpenSourceServer().getChinaPnrHttpForm(para, new YxrPermanentString("http://127.0.0.1/pnr")).toString();
		assertTrue(html, html.contains("<form id=\"YxrChinaPnrForm\" action=\"http://127.0.0.1/pnr\" method=\"POST\">"));
		assertTrue(html, html.contains("<input type=\"hidden\" name=\"CmdId\" value=\"QueryBalance\">"));
		// the refused signature replaces the source string with an empty value
		assertTrue(html, html.contains("<input type=\"hidden\" name=\"ChkValue\" value=\"\">"));
	}

	@Test
	public void moduleCellSendsValuesWithPlusAndAmpersandIntact() throws Exception {
		final AtomicReference<String> body = new AtomicReference<String>();
		HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		http.createContext("/pnr", exchange -> {
			InputStream in = exchange.getRequestBody();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[1024];
			// Copies the whole request body in 1 KB chunks until read reports the end of the
			// stream.
			for (int n; (n = in.read(buf)) > 0;) out.write(buf, 0, n);
			body.set(out.toString("UTF-8"));
			byte[] reply = "{}".getBytes("UTF-8");
			exchange.sendResponseHeaders(200, reply.length);
			exchange.getResponseBody().write(reply);
			exchange.close();
		});
		http.start();
		try {
			YxrPermanentModuleCellFromChinaPnr cell = new YxrPermanentModuleCellFromChinaPnr();
			cell.chinaPnrServer.elementValue = "http://127.0.0.1:" + http.getAddress().getPort() + "/pnr";
			cell.chinaPnrParam.elementValue.add(new YxrPermanentString("UsrId"));
			// The value holds '+', '&' and '=', which a form body would split or turn into a space
			// unless encoded; the surrounding single quotes are not expected back, as the
			// assertion below shows.
			cell.chinaPnrValue.elementValue.add(new YxrPermanentString("'a+b&c=d'"));
			cell.chinaPnrFill.elementValue.add(new YxrPermanentString("1"));
			cell.chinaPnrCheck.elementValue.add(new YxrPermanentString("0"));
			cell.getModuleCellDataList(new YxrPermanentMap(), new YxrPermanentNumber(0L), new YxrPermanentNumber(-1L));
			String[] pair = body.get().split("&");
			// A single pair proves that the '&' inside the value was percent-encoded rather than
			// sent raw.
			assertEquals(body.get(), 1, pair.length);
			assertEquals("a+b&c=d", URLDecoder.decode(pair[0].substring(pair[0].indexOf('=') + 1), "UTF-8"));
		} finally {
			// Stopped in finally so the port and handler thread are released even when an
			// assertion fails.
			http.stop(0);
		}
	}
}
