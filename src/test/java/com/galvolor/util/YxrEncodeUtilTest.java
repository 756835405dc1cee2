package com.galvolor.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class YxrEncodeUtilTest {

	private static final String CHINESE = "平台测试：中文、English 123 \u00e9\uD83D\uDE00";

	private static byte[] allBytes() {
		byte[] info = new byte[256 * 3];
		for (int i = 0; i < info.length; i++) {
			info[i] = (byte) i;
		}
		return info;
	}

	@Test
	public void basePlateIsStandardBase64() {
		// standard BASE64 (the web page and ChinaPnr read it), for every tail length
		byte[] info = allBytes();
		// Lengths 0 to 7 give every remainder modulo 3, so the padding with no '=', one and two is
		// each checked.
		for (int n = 0; n < 8; n++) {
			byte[] part = new byte[n];
			System.arraycopy(info, 250, part, 0, n);
			assertEquals(java.util.Base64.getEncoder().encodeToString(part), YxrEncodeUtil.encodeBasePlate(part));
		}
	}

	@Test(expected = IllegalArgumentException.class)
	public void truncatedSocketDataIsRefused() {
		byte[] sent = YxrEncodeUtil.encodeDefine(allBytes());
		// Half of the encoded data: decodeDefine must throw rather than return partial bytes.
		byte[] part = new byte[sent.length / 2];
		System.arraycopy(sent, 0, part, 0, part.length);
		YxrEncodeUtil.decodeDefine(part);
	}

	@Test
	public void md5AndDecoders() {
		// The MD5 of "abc" in upper-case hex.
		assertEquals("900150983CD24FB0D6963F7D28E17F72", YxrEncodeUtil.encodeMd5("abc"));
		assertEquals(32, YxrEncodeUtil.encodeMd5(CHINESE).length());
		assertEquals("{\"name\":\"中文\"}", YxrEncodeUtil.decodeUnicode("{\"name\":\"\\u4e2d\\u6587\"}"));
		// JavaScript escape("中文 a+b=é") and the UTF-8 form a browser form or curl sends
		assertEquals("中文 a+b=é", YxrEncodeUtil.escapeDecode("%u4E2D%u6587%20a+b%3D%E9"));
		assertEquals("中文 é", YxrEncodeUtil.escapeDecode("%E4%B8%AD%E6%96%87%20%C3%A9"));
		// A '%' at the end with no code after it is kept as plain text.
		assertEquals("100%", YxrEncodeUtil.escapeDecode("100%"));
	}
}
