/*
 * Wraps one event for the game: a code, the name of the platform that produced it, and a free-form
 * expansion string such as a LoginResult JSON or an error message. toJsonStr puts all three into
 * one JSON object.
 */
package com.belsatec.sdks.impl;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Result sent to the game listener; resultCode holds a BelsatecCode value.
 */
public class ResultData
{
	private int resultCode;
	private String expansion;
	private String platform;
	
	public ResultData(int resultCode, String platform, String expansion) {
		this.platform = platform;
		this.resultCode = resultCode;
		this.expansion = expansion;
	}
	
	public String getExpansion() {
		return expansion;
	}

	public String getPlatform() {
		return platform;
	}
	
	public int getResultCode() {
		return resultCode;
	}
	
	public void setExpansion(String expansion) {
		this.expansion = expansion;
	}
	public void setPlatform(String platform) {
		this.platform = platform;
	}

	public void setResultCode(int resultCode) {
		this.resultCode = resultCode;
	}

	/**
	 * A null expansion or platform is left out of the output, because JSONObject.put drops null
	 * values.
	 */
	public String toJsonStr()
	{
		JSONObject json = new JSONObject();
		try {
			json.put("resultCode", getResultCode());
			json.put("expansion", getExpansion());
			json.put("platform", getPlatform());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return json.toString();
	}
}
