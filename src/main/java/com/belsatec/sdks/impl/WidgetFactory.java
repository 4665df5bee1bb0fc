/*
 * Reads the asset config.xml into three registries and later builds widget objects by reflection
 * from them. loadConfig, reached through init, turns each widget element into an entry of
 * supperWidgets, each property element into an entry of SdkConfig's shared map, and each platform
 * element into an entry of the Platforms list. initWidget then takes the first entry whose
 * platform and type both match and calls its constructor that takes one Activity, passing the SDK
 * context. loadConfig must run before initWidget, or every lookup finds nothing and initWidget
 * returns null.
 */
package com.belsatec.sdks.impl;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.util.Log;
import android.util.Xml;

import com.belsatec.sdks.utils.ConfigUtils;
import com.belsatec.sdks.utils.Platforms;
import com.belsatec.sdks.utils.SdkConfig;

import java.io.StringReader;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

/**
 * 
 * 
 * Function:组件工厂
 *
 */
@SuppressLint("UseSparseArrays")
public class WidgetFactory {
	private static String TAG="WidgetFactory";
    /**
     * Created on the first getInstance call and then kept, so every caller shares one widget list.
     */
    private static WidgetFactory instance = null;
    private List<Widget> supperWidgets = new ArrayList<Widget>();  
    private WidgetFactory() {}   
	public static WidgetFactory getInstance(){
		if (instance==null){
			instance = new WidgetFactory(); 
		}
		return instance;
	}
	
	/**
	 * Filters by platform first, then returns the first match on type in config-file order, so a
	 * later entry with the same platform and type is never reached; returns null when nothing
	 * matches or the list is empty.
	 */
	private Widget getWidget(String platform,int type){
		List<Widget> subList = new ArrayList<Widget>();
		for(Widget widget : supperWidgets){
			if(widget.getPlatfrom().equals(platform)){
				subList.add(widget);
			}
		}
		if(subList.size()>0){
			for(Widget widget: subList){
				if(widget.getType()==type){
					return widget;
				}
			}
		}
		return null;
	}
	
	/**
	 * 初始化工厂
	 */
	public void init(){
		loadConfig();
	}

	/**
	 * Returns null both when no entry matches and when reflection fails (class not found, no
	 * Activity-only constructor, constructor throws), since every exception is caught and only
	 * printed.
	 */
	public Object initWidget(String platform,int type) {
		Log.d(TAG, "init widget platform:"+platform+"type:"+type);
		Object object = null;
		try {
			Widget widget = getWidget(platform, type);
			if(widget==null){
				Log.d(TAG, "The not fand widget platform:"+platform+"--type:"+type);
				return null;
			}
			String className = widget.getClassName();
			Class<?> cls = Class.forName(className);
			Constructor<?> cs = cls.getDeclaredConstructor(new Class[] { Activity.class });		
			object = cs.newInstance(new Object[] { BelsatecSDK.getInstance().getContext() });
		} catch (Exception e) {
			e.printStackTrace();
		}

		return object;
	}
	
	
	/**
	 * Each call appends to the existing widget list, property map and platform list rather than
	 * replacing them.
	 */
	public void loadConfig(){
		String xml = ConfigUtils.getAssetConfig(BelsatecSDK.getInstance().getContext(), "config.xml");
		XmlPullParser pullParser = Xml.newPullParser();
		try {
			pullParser.setInput(new StringReader(xml));
			int eventType = pullParser.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT) {
				switch (eventType) {
				case XmlPullParser.START_TAG: {
					String tag = pullParser.getName();
					if ("widget".equals(tag)){
						Widget wiget = new Widget();
						// Widget attributes are matched by name, so their order does not matter
						// and unknown ones are ignored; a non-numeric type throws
						// NumberFormatException, which ends the whole parse in the outer catch and
						// leaves later elements unread.
						for(int i=0;i < pullParser.getAttributeCount();i++){
							String key = pullParser.getAttributeName(i);
							if(key.equals("name")){
								wiget.setClassName(pullParser.getAttributeValue(i));
							}else if(key.equals("platform")){
								wiget.setPlatfrom(pullParser.getAttributeValue(i));
							}else if(key.equals("type")){
								wiget.setType(Integer.parseInt(pullParser.getAttributeValue(i)));
							}
						}
						supperWidgets.add(wiget);
						Log.d(TAG, "platform:"+wiget.getPlatfrom()+"type:"+wiget.getType()+"###name:"+wiget.getClassName());
					}
					
					if("property".equals(tag)){
						// Property and platform elements are read by position: the first attribute
						// is the key or platform name, the second the value.
						String key = pullParser.getAttributeValue(0);
						String value = pullParser.getAttributeValue(1);
						SdkConfig.getProps().put(key, value);
					}
					
					if("platform".equals(tag)){
						String platform = pullParser.getAttributeValue(0);
						Log.d(TAG, "read platform:"+platform);
						Platforms.getPlatforms().add(platform);
					}
					break;
				}
				}
				// Only START_TAG events are acted on; every other event just advances the parser.
				eventType = pullParser.next();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
}
