/*
 * Round-trips permanent objects through two encodings. In the first, a request is written to a
 * file and read back; in the second, a request's XML is compressed for a socket and then
 * decompressed. Both tests compare Chinese and accented text with an emoji, and the file test also
 * compares every byte value, so errors in the character set or in signed bytes would change the
 * results.
 */
package com.galvolor.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.galvolor.datazip.YxrDataCompress;
import com.galvolor.permanent.AYxrPermanentObject;
import com.galvolor.permanent.YxrPermanentByteArray;
import com.galvolor.permanent.YxrPermanentRequest;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.stream.YxrInputStream;
import com.galvolor.stream.YxrOutputStream;

import java.io.File;

import org.junit.Test;

/**
 * The file (Desede) and socket (Define) encodings carried through the permanent object model.
 */
public class YxrEncodeUtilFileSocketTest {

	/**
	 * The last two escapes form one surrogate pair, a character outside the Basic Multilingual
	 * Plane, which takes four bytes in UTF-8.
	 */
	private static final String CHINESE = "平台测试：中文、English 123 \u00e9\uD83D\uDE00";

	private static byte[] allBytes() {
		byte[] info = new byte[256 * 3];
		for (int i = 0; i < info.length; i++) {
			// The cast wraps i modulo 256, so the 768 bytes run through 0 to 255 three times,
			// including the values Java holds as negative bytes.
			info[i] = (byte) i;
		}
		return info;
	}

	@Test
	public void permanentObjectSurvivesFile() throws Exception {
		YxrPermanentByteArray byteArray = new YxrPermanentByteArray();
		byteArray.elementValue = allBytes();
		YxrPermanentRequest request = YxrPermanentRequest.getRequestModel("YxrTest", "run",
				new AYxrPermanentObject[] {new YxrPermanentString(CHINESE), byteArray});
		File file = File.createTempFile("yxrencode", ".yxr");
		file.deleteOnExit();
		YxrOutputStream.sendObjectToFile(file.getPath(), request);
		// ISO-8859-1 maps each byte to one character, so the class name not showing up means the
		// file does not hold it as plain text.
		assertTrue(!new String(YxrInputStream.readInfoFromFile(file.getPath()), "ISO-8859-1").contains("YxrTest"));

		YxrPermanentRequest back = (YxrPermanentRequest) YxrInputStream.readObjectFromFile(file.getPath());
		assertEquals("YxrTest", back.className.toString());
		assertEquals(CHINESE, back.parameter.elementValue.get(0).toString());
		assertArrayEquals(allBytes(), ((YxrPermanentByteArray) back.parameter.elementValue.get(1)).elementValue);
	}

	@Test
	public void requestSurvivesSocketCompress() throws Exception {
		YxrPermanentRequest request = YxrPermanentRequest.getRequestModel("YxrBaseOperateServer", "selectDataList",
				new AYxrPermanentObject[] {new YxrPermanentString(CHINESE)});
		// The request's XML is taken as UTF-8 bytes before compression and decoded the same way
		// afterwards, so the text must survive both steps.
		byte[] info = request.getPermanentXml().getBytes("UTF-8");
		byte[] sent = YxrDataCompress.compressDataInfoToSocket(info);
		String xml = new String(YxrDataCompress.decompressDataInfoSocket(sent), "UTF-8");
		YxrPermanentRequest back = (YxrPermanentRequest) AYxrPermanentObject.getPermanentObjectByXml(xml);
		assertEquals("selectDataList", back.methodName.toString());
		assertEquals(CHINESE, back.parameter.elementValue.get(0).toString());
	}
}
