package com.galvolor.opensrc.server;

import static org.junit.Assert.assertTrue;

import com.galvolor.permanent.YxrPermanentMap;
import com.galvolor.permanent.YxrPermanentString;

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
		String html = new YxrOpenSourceServer().getChinaPnrHttpForm(para, new YxrPermanentString("http://127.0.0.1/pnr")).toString();
		assertTrue(html, html.contains("<form id=\"YxrChinaPnrForm\" action=\"http://127.0.0.1/pnr\" method=\"POST\">"));
		assertTrue(html, html.contains("<input type=\"hidden\" name=\"CmdId\" value=\"QueryBalance\">"));
		// the refused signature replaces the source string with an empty value
		assertTrue(html, html.contains("<input type=\"hidden\" name=\"ChkValue\" value=\"\">"));
	}
}
