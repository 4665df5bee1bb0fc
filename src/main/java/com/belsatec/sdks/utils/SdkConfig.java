/*
 * Holds one process-wide map of string settings, filled by WidgetFactory.loadConfig from property
 * elements, and reads them back as typed values. Every typed getter looks the key up, returns its
 * default only when the key is absent, and otherwise parses the stored string.
 */
package com.belsatec.sdks.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * 
 * Function:SdkConfig
 *
 */
public class SdkConfig {
	/**
	 * getProps hands out this live map, so any put through it is seen by every getter.
	 */
	private static Map<String, String> properties = new HashMap<String, String>();
	
	public static boolean getBoolean(String key){
		return getBoolean(key, false);
	}
	
	/**
	 * parseBoolean gives true only for "true" in any letter case; a stored "1" or "yes" returns
	 * false, not the default.
	 */
	public static boolean getBoolean(String key,boolean defaultValue){
		String value = properties.get(key);
		if(value != null){
			return Boolean.parseBoolean(value);
		}else{
			return defaultValue;
		}
	}

	public static double getDouble(String key) throws Exception {
		return getDouble(key, 0.0);
    }
	
	/**
	 * A present but malformed value throws NumberFormatException; the default covers only a
	 * missing key.
	 */
	public static double getDouble(String key,double defaultValue){
		String value = properties.get(key);
		if(value != null){
			return Double.parseDouble(value);
		}else{
			return defaultValue;
		}
	}
	
	public static float getFloat(String key) throws Exception {
		return getFloat(key, 0.0f);
    }
	
	public static float getFloat(String key,float defaultValue){
		String value = properties.get(key);
		if(value != null){
			return Float.parseFloat(value);
		}else{
			return defaultValue;
		}
	}
	
	
	public static int getInteger(String key){
		return getInteger(key, 0);
	}
	
	/**
	 * "12" gives 12, while "12.0" or a value beyond the int range throws.
	 */
	public static int getInteger(String key,int defaultValue){
		String value = properties.get(key);
		if(value != null){
			return Integer.valueOf(value);
		}else{
			return defaultValue;
		}
	}
	
	public static Map<String, String> getProps(){
		return  properties;
	}
	
	
	public static short getShort(String key){
		return getShort(key,(short) 0);
	}
	
	/**
	 * Values must fit -32768..32767, so a stored "40000" throws.
	 */
	public static short getShort(String key,short defaultValue){
		String value = properties.get(key);
		if(value != null){
			return Short.parseShort(value);
		}else{
			return defaultValue;
		}
	}
	
	
	/**
	 * A missing key returns "", so callers cannot tell an absent key from an empty value.
	 */
	public static String getString(String key){
		return getString(key, "");
	}
	
	public static String getString(String key,String defaultValue){
		String value = properties.get(key);
		if(value != null){
			return value;
		}else{
			return defaultValue;
		}
	}
}
