package com.mivara.client.utils;

/**
 * 字符串转十六进制工具
 */
public class StringMatchUtils {

	public static String bin2hex(String bin) {
		if (null == bin) {
			return "";
		}
		char[] digital = "0123456789ABCDEF".toCharArray();
		StringBuilder sb = new StringBuilder("");
		// Uses the platform default charset. Each byte becomes two uppercase hex digits, so "A"
		// gives "41".
		byte[] bs = bin.getBytes();
		int bit;
		for (int i = 0; i < bs.length; i++) {
			bit = (bs[i] & 0x0F0) >> 4;
			sb.append(digital[bit]);
			bit = bs[i] & 0x0F;
			sb.append(digital[bit]);
		}
		return sb.toString().trim();
	}

	/**
	 * The reverse of bin2hex: two hex digits per byte, read back in the platform default charset.
	 * Null gives "".
	 */
	public static String toStringHex(String hex) {
		if (null == hex) {
			return "";
		}
		byte[] bs = new byte[hex.length() / 2];
		for (int i = 0; i < bs.length; i++) {
			bs[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
		}
		return new String(bs);
	}
}
