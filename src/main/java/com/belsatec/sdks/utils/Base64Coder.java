/*
 * Thin wrapper over Android Base64 with DEFAULT flags, so encoded text carries line breaks and a
 * closing newline, and decoding uses the same flags.
 */
package com.belsatec.sdks.utils;

import android.util.Base64;

/**
 * Base64 in lines of 76 characters, through the platform's Base64.
 */
public class Base64Coder {

	public static byte[] decodeLines(String s) {
		return Base64.decode(s, Base64.DEFAULT);
	}

	public static String encodeLines(byte[] in) {
		return Base64.encodeToString(in, Base64.DEFAULT);
	}
}
