/*
 * Hashes a string's UTF-8 bytes with MD5 and writes the 16 digest bytes as 32 lowercase hex
 * characters.
 */
package org.solvador.tool.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 类名称：MD5
 * 类描述：计算字符串的MD5摘要
 */
public class MD5 {

	/**
	 * @return 32位十六进制摘要
	 */
	public String getMD5ofStr(String str) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes(StandardCharsets.UTF_8));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest) {
				// %02x keeps leading zeros (0x0a gives "0a"); a negative byte prints unsigned, -1
				// as "ff".
				sb.append(String.format("%02x", b));
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

}
