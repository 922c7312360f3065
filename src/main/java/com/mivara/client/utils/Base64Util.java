/*
 * Converts between byte arrays and standard Base64 text, using the A-Z, a-z, 0-9, '+', '/'
 * alphabet with '=' padding. encode packs each three input bytes into a 24-bit value and emits
 * four six-bit characters, with a space after every fifteenth group. decode reverses this: it
 * skips whitespace between groups and stops at the first padding character.
 */
package com.mivara.client.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class Base64Util {
	
	private static final char[] alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/"
            .toCharArray();

    /**
     * Maps one Base64 character to its six-bit value. '=' counts as 0 so padded groups can be
     * summed like full ones; any other character throws a RuntimeException.
     */
    private static int sixBitValue(char ch) {
            if (ch >= 'A' && ch <= 'Z') {
                    return ch - 'A';
            } else if (ch >= 'a' && ch <= 'z') {
                    return ch - 'a' + 26;
            } else if (ch >= '0' && ch <= '9') {
                    return ch - '0' + 26 + 26;
            } else if (ch == '+') {
                    return 62;
            } else if (ch == '/') {
                    return 63;
            } else if (ch == '=') {
                    return 0;
            }

            throw new RuntimeException("unexpected code: " + ch);
    }

    private static void decodeTo(String s, OutputStream out) throws IOException {
            int i = 0, len = s.length();

            while (true) {
                    // Characters at or below space, such as the spaces encode inserts or line
                    // breaks, are skipped only before a group starts. Each group is then read as
                    // four consecutive characters, so fewer than four remaining throws
                    // StringIndexOutOfBoundsException.
                    while (i < len && s.charAt(i) <= ' ') {
                            i++;
                    }

                    if (i == len) {
                            break;
                    }

                    int tri = (sixBitValue(s.charAt(i)) << 18)
                                    + (sixBitValue(s.charAt(i + 1)) << 12)
                                    + (sixBitValue(s.charAt(i + 2)) << 6)
                                    + (sixBitValue(s.charAt(i + 3)));

                    out.write((tri >> 16) & 255);

                    // '=' in the third position means the group held one byte, and in the fourth
                    // position two bytes. Either ends decoding, so anything after the padding is
                    // ignored.
                    if (s.charAt(i + 2) == '=') {
                            break;
                    }

                    out.write((tri >> 8) & 255);

                    if (s.charAt(i + 3) == '=') {
                            break;
                    }

                    out.write(tri & 255);

                    i += 4;
            }
    }

    public static byte[] decode(String s) {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            try {
                    decodeTo(s, bos);
            } catch (IOException e) {
                    throw new RuntimeException();
            }
            byte[] decodedBytes = bos.toByteArray();
            try {
                    bos.close();
            } catch (IOException ex) {
                    LogUtils.d("test","Error while decoding BASE64: " + ex.toString());
            }
            return decodedBytes;
    }

    public static String encode(byte[] in) {
            int iLen = in.length;

            StringBuffer out = new StringBuffer(in.length * 3 / 2);
            int ip = 0;
            int iEnd = iLen - 3;
            int i = 0;
            int n = 0;

            // Full three-byte groups are encoded while at least three bytes remain. For a 4-byte
            // input iEnd is 1, so one group is encoded here and one byte is left for the tail.
            while (ip <= iEnd) {
                    i = ((in[ip++] & 0xff) << 16) | ((in[ip++] & 0xff) << 8)
                                    | (in[ip++] & 0xff);
                    out.append(alphabet[(i >> 18) & 0x3f]);
                    out.append(alphabet[(i >> 12) & 0x3f]);
                    out.append(alphabet[(i >> 6) & 0x3f]);
                    out.append(alphabet[i & 0x3f]);

                    // n counts groups since the last space and is compared before it is
                    // incremented. It reads 14 on the fifteenth group, so a space follows every 60
                    // output characters.
                    if (n++ >= 14) {
                            n = 0;
                            out.append(" ");
                    }
            }

            // Two leftover bytes give three characters plus '=', and one leftover byte gives two
            // characters plus '=='. For the single byte 77, i is 77<<16, giving indices 19 and 16,
            // which is 'TQ=='.
            if (ip == iLen - 2) {
                    i = ((in[ip++] & 0xff) << 16) | ((in[ip++] & 0xff) << 8);
                    out.append(alphabet[(i >> 18) & 0x3f]);
                    out.append(alphabet[(i >> 12) & 0x3f]);
                    out.append(alphabet[(i >> 6) & 0x3f]);
                    out.append("=");
            } else if (ip == iLen - 1) {
                    i = ((in[ip++] & 0xff) << 16);
                    out.append(alphabet[(i >> 18) & 0x3f]);
                    out.append(alphabet[(i >> 12) & 0x3f]);
                    out.append("==");
            }
            return out.toString();
    }

}
