/*
 * Computes MD5 digests of strings or byte arrays and returns them as uppercase hexadecimal. Empty
 * text gives null, and if MD5 is unavailable the byte version returns an empty string.
 */
package com.zalletia.lockscreen.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5EncodeHelper {
	/**
	 * 对字符串进行MD5 编码
	 * @param text
	 * @return
	 */
	public static String MD5Encode(String text) {
		if(StringHelper.isEmpty(text)) {
			return null;
		} else {
			// getBytes uses the platform default charset, so the digest depends on it.
			return MD5Encode(text.getBytes());
		}
	}
	
	/**
	 * 对字节数组进行MD5 编码
	 * @param bt
	 * @return
	 */
	public static String MD5Encode(byte[] bt) {
		String md5 = "";	// 将字节数组转换成MD5字符串
		MessageDigest md;
		try {
			md = MessageDigest.getInstance("MD5");	
			md.reset();				// 重置摘要	
			md.update(bt);			// 计算摘要	
			md5 = HexEncode(md.digest());		// 获取摘要
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} 	
		return md5;
	}
	
	/**
	 * 对字节数组进制转换进行编码
	 * @param bt
	 * @return
	 */
	public static String HexEncode(byte[] bt) {
		StringBuilder sb = new StringBuilder(bt.length*2);
		for (byte b:bt) {
			// Each byte gives two hex digits, high nibble first; masking avoids sign extension, so
			// byte -1 (0xFF) gives "f" then "f", and a 16-byte digest gives 32 characters.
			sb.append(Integer.toHexString((b & 0xf0) >>> 4));
			sb.append(Integer.toHexString(b & 0x0f));
		}
		return sb.toString().toUpperCase();	// 16进制
	}

}
