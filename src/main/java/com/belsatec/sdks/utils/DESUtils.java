/*
 * Encrypts and decrypts strings with DES under one class-wide key built once in the static
 * initializer from the UTF-8 bytes of KEY_STR. encode turns text into UTF-8 bytes, encrypts them
 * and Base64-encodes the result in lines; decode reverses each step.
 */
package com.belsatec.sdks.utils;

import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

@SuppressWarnings("restriction")
public class DESUtils {
	
	// 关联的算法
	private static final String DES = "DES";
	// 字符编码 UTF-8
	private static final String UTF_8 = "UTF-8";
	private static String KEY_STR = "des_key_placeholder";
	private static Key key;

	// 初始化 KEY
	static {
		try {
			SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(DES);
			key = keyFactory.generateSecret(new DESKeySpec(KEY_STR.getBytes(UTF_8)));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}

	}

	/** 解码 */
	public static String decode(String textStr) {
		try {
			byte[] text = Base64Coder.decodeLines(textStr);
			// A new Cipher is made on every call, so the two methods share only the immutable key;
			// bad Base64, a wrong key or bad padding all come out as RuntimeException.
			Cipher cipher = Cipher.getInstance(DES);
			cipher.init(Cipher.DECRYPT_MODE, key);
			return new String(cipher.doFinal(text), UTF_8);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		
	}

	/** 加码 */
	public static String encode(String textStr) {
		try {
			byte[] text = textStr.getBytes(UTF_8);
			Cipher cipher = Cipher.getInstance(DES);
			cipher.init(Cipher.ENCRYPT_MODE, key);
			return Base64Coder.encodeLines(cipher.doFinal(text));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

}
