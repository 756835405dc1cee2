package com.galvolor.opensrc.server;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.galvolor.permanent.YxrPermanentMap;
import com.galvolor.permanent.YxrPermanentString;

import org.junit.Test;

/**
 * The ChinaPnr signing library is a stand-in that answers unpaid: signing is refused.
 */
public class YxrOpenSourceServerTest {

	@Test
	public void refusedSignGivesNoCheckValue() {
		assertNull(YxrOpenSourceServer.signCheckValue("10530543100"));
	}

	@Test
	public void formCarriesNoSignatureWhenSignIsRefused() {
		YxrPermanentMap para = new YxrPermanentMap();
		para.elementValue.put(new YxrPermanentString("CmdId"), new YxrPermanentString("QueryBalance"));
		para.elementValue.put(new YxrPermanentString("ChkValue"), new YxrPermanentString("QueryBalance530543"));
		String html = new YxrOpenSourceServer().getChinaPnrHttpForm(para, new YxrPermanentString("http://127.0.0.1/pnr")).toString();
		assertTrue(html, html.contains("name=\"CmdId\" value=\"QueryBalance\""));
		// the source string was not replaced by a signature
		assertFalse(html, html.contains("QueryBalance530543"));
		assertTrue(html, html.contains("name=\"ChkValue\" value=\"\"") || html.contains("name=\"ChkValue\" value=\"null\""));
	}
}
