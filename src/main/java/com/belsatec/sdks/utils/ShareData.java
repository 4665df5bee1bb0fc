/*
 * Holds the description, title, image URL and link for one share, filled from a JSON object by
 * loadJsonData or set one by one.
 */
package com.belsatec.sdks.utils;

import org.json.JSONException;
import org.json.JSONObject;

public class ShareData {
	private String desc;
	private String title;
	private String imageUrl;
	private String shareUrl;
	
	public String getDesc() {
		return desc;
	}

	public String getImageUrl() {
		return imageUrl;
	}
	
	public String getShareUrl() {
		return shareUrl;
	}

	public String getTitle() {
		return title;
	}

	/**
	 * getString throws when a key is missing; fields set before that key keep their new values,
	 * later fields keep their old ones, and the exception is only printed.
	 */
	public void loadJsonData(String data){
		try {
			JSONObject jsonObject = new JSONObject(data);
			setDesc(jsonObject.getString("desc"));
			setTitle(jsonObject.getString("title"));
			setImageUrl(jsonObject.getString("imageUrl"));
			setShareUrl(jsonObject.getString("shareUrl"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	public void setDesc(String desc) {
		this.desc = desc;
	}
	
	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
	
	public void setShareUrl(String shareUrl) {
		this.shareUrl = shareUrl;
	}
	public void setTitle(String title) {
		this.title = title;
	}

}
