/*
 * Copies simple values between a Bundle and a private SharedPreferences file whose name is fixed
 * at construction, so Save and load on equal names share one store.
 */
package com.belsatec.sdks.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.util.Map;

public class SdkCache {
	private  SharedPreferences cache;
	private Context mContext;
	private String  mName;
	
	public  SdkCache( Context context,String name){
		this.mContext = context;
		this.mName = name;
		this.cache = this.mContext.getSharedPreferences(this.mName, Context.MODE_PRIVATE);
	}
	
	/**
	 * Writes only Boolean, String, Integer, Float and Long values; null and any other type are
	 * skipped. The editor is never cleared, so stored keys missing from the bundle are kept.
	 * commit writes synchronously.
	 */
	public void Save(Bundle b){
		SharedPreferences.Editor editor=cache.edit();
		 for (String key : b.keySet()) {
			 Object obj = b.get(key);
			if(obj instanceof Boolean){
				editor.putBoolean(key, (Boolean)obj);
			}
			if(obj instanceof String){
				editor.putString(key, (String)obj);
			}
			if(obj instanceof Integer){
				editor.putInt(key, (Integer)obj);
			}
			if(obj instanceof Float){
				editor.putFloat(key, (Float)obj);
			}
			if(obj instanceof Long){
				editor.putLong(key, (Long)obj);
			}
		   }
		editor.commit();
	}
	
	/**
	 * Rebuilds a Bundle with the same five types, so an Integer 3 saved under a key comes back
	 * through getInt on that key; string sets held in the preferences are not copied.
	 */
	public Bundle load(){
		Bundle b = new Bundle();
		Map<String,?> allMap = cache.getAll();
		for(String key : allMap.keySet()){
			Object obj = allMap.get(key);
			if(obj instanceof Boolean){
				b.putBoolean(key, (Boolean)obj);
			}
			if(obj instanceof String){
				b.putString(key, (String)obj);
			}
			if(obj instanceof Integer){
				b.putInt(key, (Integer)obj);
			}
			if(obj instanceof Float){
				b.putFloat(key, (Float)obj);
			}
			if(obj instanceof Long){
				b.putLong(key, (Long)obj);
			}
		}
		return b;
	}

}
