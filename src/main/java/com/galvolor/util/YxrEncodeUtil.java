package com.galvolor.util;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 平台通用的编码：网络数据(Define)、文件数据(Desede)、文本中的字节(BasePlate)、MD5摘要、
 * 以及\\uXXXX和%XX/%uXXXX形式的解码。服务器和Android客户端共用此类，只用JDK中两边都有的类。
 */
public class YxrEncodeUtil {

	/** Android较低版本没有StandardCharsets */
	private static final Charset UTF_8 = Charset.forName("UTF-8");

	/** 文件格式(config/*.yxr等)的三重DES密钥，24字节 */
	private static final byte[] DESEDE_KEY = "YXR-PLATE-FILE-DESEDE-24".getBytes(Charset.forName("US-ASCII"));

	/** 三重DES的转换方式，密文长度为8的倍数 */
	private static final String DESEDE_MODE = "DESede/ECB/PKCS5Padding";

	/**
	 * Uppercase hex digits for the MD5 output.
	 */
	private static final char[] HEX_CHAR = "0123456789ABCDEF".toCharArray();

	/** BASE64的字符表(自己实现：Android较低版本没有java.util.Base64) */
	private static final char[] BASE_CHAR = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/"
			.toCharArray();
	/**
	 * Maps an ASCII code to its 6-bit value; -1 marks characters outside the alphabet. Characters
	 * at 128 or above are checked before this table is indexed.
	 */
	private static final int[] BASE_VALUE = new int[128];
	static {
		java.util.Arrays.fill(BASE_VALUE, -1);
		for (int i = 0; i < BASE_CHAR.length; i++) {
			BASE_VALUE[BASE_CHAR[i]] = i;
		}
	}

	/**
	 * 网络通讯数据的编码：zlib(Deflate)压缩
	 */
	public static byte[] encodeDefine(byte[] dataInfo) {
		// BEST_SPEED favours speed over compression ratio.
		Deflater deflater = new Deflater(Deflater.BEST_SPEED);
		try {
			deflater.setInput(dataInfo);
			deflater.finish();
			ByteArrayOutputStream byteStream = new ByteArrayOutputStream(dataInfo.length / 2 + 64);
			byte[] buffer = new byte[8 * 1024];
			// A single deflate call may not emit all output, so the loop runs until the stream
			// reports finished.
			while (!deflater.finished()) {
				int count = deflater.deflate(buffer);
				byteStream.write(buffer, 0, count);
			}
			return byteStream.toByteArray();
		} finally {
			deflater.end();
		}
	}

	/**
	 * 网络通讯数据的解码：encodeDefine的逆过程
	 */
	public static byte[] decodeDefine(byte[] dataInfo) {
		Inflater inflater = new Inflater();
		try {
			inflater.setInput(dataInfo);
			ByteArrayOutputStream byteStream = new ByteArrayOutputStream(dataInfo.length * 4 + 64);
			byte[] buffer = new byte[8 * 1024];
			while (!inflater.finished()) {
				int count = inflater.inflate(buffer);
				// No output, not finished, and a need for input or a dictionary means the data is
				// cut short; without this check the loop would never end.
				if (count == 0 && !inflater.finished() && (inflater.needsInput() || inflater.needsDictionary())) {
					throw new IllegalArgumentException("incomplete socket data");
				}
				byteStream.write(buffer, 0, count);
			}
			return byteStream.toByteArray();
		} catch (DataFormatException err) {
			throw new IllegalArgumentException("bad socket data: " + err.getMessage(), err);
		} finally {
			inflater.end();
		}
	}

	/**
	 * 文件数据的编码：三重DES加密
	 */
	public static byte[] encodeDesede(byte[] dataInfo) {
		return cryptDesede(Cipher.ENCRYPT_MODE, dataInfo);
	}

	/**
	 * 文件数据的解码：三重DES解密
	 */
	public static byte[] decodeDesede(byte[] dataInfo) {
		return cryptDesede(Cipher.DECRYPT_MODE, dataInfo);
	}

	/**
	 * A new Cipher on each call. PKCS5 padding makes the ciphertext a multiple of 8 bytes: 10
	 * bytes give 16. Bad padding on decrypt becomes IllegalArgumentException.
	 */
	private static byte[] cryptDesede(int mode, byte[] dataInfo) {
		try {
			Cipher cipher = Cipher.getInstance(DESEDE_MODE);
			cipher.init(mode, new SecretKeySpec(DESEDE_KEY, "DESede"));
			return cipher.doFinal(dataInfo);
		} catch (Exception err) {
			throw new IllegalArgumentException("desede " + (mode == Cipher.ENCRYPT_MODE ? "encode" : "decode")
					+ " failed: " + err.getMessage(), err);
		}
	}

	/**
	 * 字节转成文本(标准BASE64，带'='补位)，可放在XML、JSON中
	 */
	public static String encodeBasePlate(byte[] dataInfo) {
		// Four characters for each started group of 3 bytes: 5 bytes give (5+2)/3*4 = 8
		// characters.
		char[] textArr = new char[(dataInfo.length + 2) / 3 * 4];
		int pos = 0;
		for (int i = 0; i < dataInfo.length; i += 3) {
			int remain = dataInfo.length - i;
			// Packs up to 3 bytes high-first into a 24-bit block; missing bytes stay zero.
			int block = (dataInfo[i] & 0xFF) << 16;
			if (remain > 1) {
				block |= (dataInfo[i + 1] & 0xFF) << 8;
			}
			if (remain > 2) {
				block |= dataInfo[i + 2] & 0xFF;
			}
			textArr[pos++] = BASE_CHAR[(block >> 18) & 0x3F];
			textArr[pos++] = BASE_CHAR[(block >> 12) & 0x3F];
			// One leftover byte gives two '=' and two leftover bytes give one: byte 0x4D alone
			// gives block 0x4D0000, values 19 and 16, and the text "TQ==".
			textArr[pos++] = remain > 1 ? BASE_CHAR[(block >> 6) & 0x3F] : '=';
			textArr[pos++] = remain > 2 ? BASE_CHAR[block & 0x3F] : '=';
		}
		return new String(textArr);
	}

	/**
	 * encodeBasePlate的逆过程，忽略其中的换行等非编码字符，遇到'='结束
	 */
	public static byte[] decodeBasePlate(String dataStr) {
		ByteArrayOutputStream byteStream = new ByteArrayOutputStream(dataStr.length() * 3 / 4 + 3);
		int block = 0;
		int count = 0;
		for (int i = 0; i < dataStr.length(); i++) {
			char ch = dataStr.charAt(i);
			// The first '=' ends decoding, and anything after it is ignored.
			if (ch == '=') {
				break;
			}
			int value = ch < 128 ? BASE_VALUE[ch] : -1;
			if (value == -1) {
				continue;
			}
			block = (block << 6) | value;
			count++;
			if (count == 4) {
				// Four characters give 24 bits and three bytes; write keeps only the low 8 bits of
				// each shifted value.
				byteStream.write(block >> 16);
				byteStream.write(block >> 8);
				byteStream.write(block);
				block = 0;
				count = 0;
			}
		}
		// Two leftover characters hold one byte in their top 8 of 12 bits; three hold two bytes in
		// their top 16 of 18 bits. A single leftover character is dropped. Example: "TQ" gives
		// 19<<6|16 = 1232, and 1232>>4 = 77.
		if (count == 2) {
			byteStream.write(block >> 4);
		} else if (count == 3) {
			byteStream.write(block >> 10);
			byteStream.write(block >> 2);
		}
		return byteStream.toByteArray();
	}

	/**
	 * 字符串(UTF-8)的MD5摘要，32位大写十六进制
	 */
	public static String encodeMd5(String srcString) {
		try {
			MessageDigest digest = MessageDigest.getInstance("MD5");
			byte[] md5Info = digest.digest(srcString.getBytes(UTF_8));
			char[] hexArr = new char[md5Info.length * 2];
			for (int i = 0; i < md5Info.length; i++) {
				// High nibble first; & 0x0F removes the sign extension of negative bytes. 16
				// digest bytes give 32 characters.
				hexArr[i * 2] = HEX_CHAR[(md5Info[i] >> 4) & 0x0F];
				hexArr[i * 2 + 1] = HEX_CHAR[md5Info[i] & 0x0F];
			}
			return new String(hexArr);
		} catch (Exception err) {
			throw new IllegalStateException("md5 not available", err);
		}
	}

	/**
	 * 将文本中的\\uXXXX转成对应字符，其它内容不变
	 */
	public static String decodeUnicode(String srcString) {
		if (srcString == null || srcString.indexOf("\\u") == -1) {
			return srcString;
		}
		StringBuilder sb = new StringBuilder(srcString.length());
		int length = srcString.length();
		for (int i = 0; i < length; i++) {
			char ch = srcString.charAt(i);
			if (ch == '\\' && i + 1 < length && srcString.charAt(i + 1) == 'u') {
				int code = parseHex(srcString, i + 2, 4);
				if (code != -1) {
					sb.append((char) code);
					i += 5;
					continue;
				}
			}
			sb.append(ch);
		}
		return sb.toString();
	}

	/**
	 * JavaScript escape()的逆过程：%uXXXX为一个字符，%XX为一个字节(0-255的字符)；
	 * 连续的%XX若是一段完整的UTF-8多字节编码(表单或curl按UTF-8提交)，则按UTF-8解码。'+'保持不变
	 */
	public static String escapeDecode(String srcString) {
		if (srcString == null || srcString.indexOf('%') == -1) {
			return srcString;
		}
		StringBuilder sb = new StringBuilder(srcString.length());
		int length = srcString.length();
		// Collects consecutive %XX bytes so a multi-byte UTF-8 sequence is decoded as a whole.
		ByteArrayOutputStream byteRun = new ByteArrayOutputStream();
		for (int i = 0; i < length; i++) {
			char ch = srcString.charAt(i);
			if (ch == '%') {
				if (i + 1 < length && (srcString.charAt(i + 1) == 'u' || srcString.charAt(i + 1) == 'U')) {
					int code = parseHex(srcString, i + 2, 4);
					if (code != -1) {
						// Pending bytes are flushed before the %u character so the output keeps
						// the input order.
						appendByteRun(sb, byteRun);
						sb.append((char) code);
						i += 5;
						continue;
					}
				}
				// If neither %uXXXX nor %XX parses, control falls through and the '%' is output as
				// a plain character.
				int code = parseHex(srcString, i + 1, 2);
				if (code != -1) {
					byteRun.write(code);
					i += 2;
					continue;
				}
			}
			appendByteRun(sb, byteRun);
			sb.append(ch);
		}
		appendByteRun(sb, byteRun);
		return sb.toString();
	}

	/** 输出一段连续的%XX字节：完整的UTF-8按UTF-8，否则每个字节一个字符 */
	private static void appendByteRun(StringBuilder sb, ByteArrayOutputStream byteRun) {
		if (byteRun.size() == 0) {
			return;
		}
		byte[] runInfo = byteRun.toByteArray();
		// Reset so the shared stream starts empty for the next run.
		byteRun.reset();
		boolean hasHigh = false;
		for (int i = 0; i < runInfo.length; i++) {
			// Only a run with a byte of 0x80 or more (negative as a Java byte) is tried as UTF-8;
			// pure ASCII goes straight to one character per byte.
			if (runInfo[i] < 0) {
				hasHigh = true;
				break;
			}
		}
		if (hasHigh) {
			try {
				// The strict decoder reports malformed input instead of inserting replacement
				// characters. A complete 3-byte sequence such as %E4%B8%AD becomes one character,
				// while a lone %E4 falls back to character U+00E4.
				sb.append(UTF_8.newDecoder().onMalformedInput(CodingErrorAction.REPORT)
						.onUnmappableCharacter(CodingErrorAction.REPORT).decode(ByteBuffer.wrap(runInfo)));
				return;
			} catch (CharacterCodingException err) {
			}
		}
		for (int i = 0; i < runInfo.length; i++) {
			sb.append((char) (runInfo[i] & 0xFF));
		}
	}

	/** 读取count位十六进制数，不是十六进制返回-1 */
	private static int parseHex(String srcString, int start, int count) {
		// A count of digits that runs past the end gives -1, the same as a non-hex character.
		if (start + count > srcString.length()) {
			return -1;
		}
		int value = 0;
		for (int i = start; i < start + count; i++) {
			int digit = Character.digit(srcString.charAt(i), 16);
			if (digit == -1) {
				return -1;
			}
			// Builds the value digit by digit: "4F" gives 4*16+15 = 79. Character.digit accepts
			// both cases of A-F.
			value = value * 16 + digit;
		}
		return value;
	}

}
