/*
 * Turns a string into a lowercase hex SHA-256 or MD5 digest, or chains the two by hashing the MD5
 * hex text with SHA-256. Both digest methods read the input in the platform default charset, and
 * any exception, a null input included, makes them return null.
 */
package com.welnorex.hunanqx.tool.tools;

import java.security.MessageDigest;

/**
 * 密码加密
 *
 */
public class PasswordConvert {
	/**
	 * 用于建立十六进制字符的输出的小写字符数组
	 */
	private static final char[] DIGITS_LOWER = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b',
		'c', 'd', 'e', 'f' };

	/**
	 * SHA加密
	 * @param strSource
	 * @return
	 */
	public static String toSHA(String strSource) {
		try {
			byte[] strBytes = strSource.getBytes();
			MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
			messageDigest.update(strBytes);
			byte[] strDigests = messageDigest.digest();
			// Each digest byte becomes two hex characters, so the 32 SHA-256 bytes give a
			// 64-character string.
			char[] strDigest = new char[strDigests.length * 2];
			int k =0;
			int t;
			for(int j=0;j<strDigests.length;j++) {
				t = strDigests[j];
				// The byte is sign-extended into t, so the unsigned shift and the mask keep only
				// the high nibble; for byte 0xFF, t is -1 and both nibbles give 'f', producing
				// "ff".
				strDigest[k++] = DIGITS_LOWER[t>>>4&15];
				strDigest[k++] = DIGITS_LOWER[t&15];
			}
			return new String(strDigest);
		}catch (Exception e) {
			return null;
		}
	}



    /**
     * MD5加密
     * @param strSource
     * @return
     */
    public static String toMd5(String strSource) {
        try {
            byte[] strBytes = strSource.getBytes();
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(strBytes);
            byte[] strDigests = messageDigest.digest();
            // The 16 MD5 bytes give a 32-character string, with the same nibble split as the
            // SHA-256 path.
            char[] strDigest = new char[strDigests.length * 2];
            int k =0;
            int t;
            for(int j=0;j<strDigests.length;j++) {
                t = strDigests[j];
                strDigest[k++] = DIGITS_LOWER[t>>>4&15];
                strDigest[k++] = DIGITS_LOWER[t&15];
            }
            return new String(strDigest);
        }catch (Exception e) {
            return null;
        }
    }



    /**
     * MD5-SHA加密
     * @param strSource
     * @return
     */
    public static String toAll(String strSource) {
        // A null from toMd5 makes toSHA throw inside its try block, so the chained result is then
        // null as well.
        return toSHA(toMd5(strSource));
    }
}
