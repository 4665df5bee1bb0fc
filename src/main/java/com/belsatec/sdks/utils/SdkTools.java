/*
 * Helpers for request parameters: an MD5 hex digest, Unix time in seconds, JSON text to an ordered
 * map, and a map to a query string or to an MD5 of its values.
 */
package com.belsatec.sdks.utils;

import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SdkTools {
	private static final String TAG = "SdkTools";

	/** Md5加密 */
	public static String Md5(String string) {
		byte[] hash;
		String out = null;
		try {
			MessageDigest md5 = MessageDigest.getInstance("MD5");
			md5.update(string.getBytes());
			hash = md5.digest();
			StringBuffer hexString = new StringBuffer("");

			for (int i = 0; i < hash.length; ++i) {
				int b = hash[i];
				if (b < 0) {
					b += 256;
				}
				if (b < 16) {
					hexString.append("0");
				}
				hexString.append(Integer.toHexString(b));
			}
			out = hexString.toString();

		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return out;
	}

	/** 取得linux时间戳 */
	public static long getLinuxTime() {
		// Integer division truncates, so 12999 ms gives 12.
		return System.currentTimeMillis() / 1000L;
	}

	/** 把json字符串转换成json对象 */
	public static Map<String, Object> jsonStrToMap(String jsonStr) {
		Map<String, Object> jsonMap = null;
		try {
			JSONObject jo = new JSONObject(jsonStr);
			jsonMap = new LinkedHashMap();
			for (Iterator en = jo.keys(); en.hasNext();) {
				String key = en.next().toString();
				Object value = jo.get(key);
				jsonMap.put(key, value);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			jsonMap = null;
		}

		return jsonMap;
	}

	/** 把json对象转换成get的字符串 */
	public static String makeGetString(Map<String, Object> postParams) {

		Iterator<Map.Entry<String, Object>> en = postParams.entrySet().iterator();
		StringBuilder sb = new StringBuilder();
		while (en.hasNext()) {
			Map.Entry<String, Object> entry = en.next();
			String value = entry.getValue() + "";
			sb.append(entry.getKey()).append("=").append(URLEncoder.encode(value)).append("&"); // 在编码前对value形参进行强制类型转换
		}
		String tmp = sb.toString();
		return tmp.isEmpty() ? tmp : tmp.substring(0, tmp.length() - 1);
	}

	/** 把json对象转换成md5的字符串 */
	public static String makeMd5Str(Map<String, Object> postParams) {
		StringBuilder sb = new StringBuilder();
		for (Object obj : postParams.values()) {
			sb.append(obj);
		}
		return SdkTools.Md5(sb.toString());
	}
}
