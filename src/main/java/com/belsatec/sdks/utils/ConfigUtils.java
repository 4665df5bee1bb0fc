/*
 * Reads files from the given activity's assets folder, either as one text string or as key/value
 * properties.
 */
package com.belsatec.sdks.utils;

import android.app.Activity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

public class ConfigUtils {
	
	/**
	 * Appends "\n" after every line, so non-empty content always ends with a newline; if the asset
	 * cannot be opened, the null stream's close also fails inside its own catch, and an empty
	 * string is returned.
	 */
	public static String getAssetConfig(Activity activity,String fileName) {
		StringBuffer sb=new StringBuffer();
		InputStream is=null;
		try {
			String line = "";
			is=activity.getAssets().open(fileName);
			BufferedReader reader = new BufferedReader(new InputStreamReader(is));
			while ((line = reader.readLine()) != null) {
				sb.append(line+"\n");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			try {
				is.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return sb.toString();
	}
	
	/**
	 * Unlike getAssetConfig, open and load failures propagate as IOException; try-with-resources
	 * closes the stream even when load throws.
	 */
	public static Map<String,String > getAssetPropConfig(Activity activity,String fileName) throws IOException{
		 Map<String,String>  configMap = new HashMap<String, String>();
	     Properties p = new  Properties();
		 try (InputStream inputStream = activity.getAssets().open(fileName)) {
			 p.load(inputStream);
		 }
		 Set<Object> set = p.keySet();
	     for(Object key : set ){
	    	 configMap.put(key+"", p.getProperty((String)key));
	     }
	     return configMap;
	}

}
