/*
 * Carries the login outcome that a platform plugin sends inside a CODE_LOGIN_SUCCESS ResultData:
 * sid, platform, channel and an expansion string, which toJsonString turns into one JSON object.
 */
package com.belsatec.sdks.impl;

import org.json.JSONObject;

public class LoginResult
{
	private String sid;
	private String platform;
	private String channel;
	private String expansion;
	
	public LoginResult() {
		
	}
	
	public LoginResult(String sid, String platform, String channel, String expansion) {
		this.sid = sid;
		this.platform = platform;
		this.channel = channel;
		this.expansion = expansion;
	}
	
	public String getChannel() {
		return channel;
	}
	public String getExpansion() {
		return expansion;
	}
	public String getPlatform() {
		return platform;
	}
	public String getSid() {
		return sid;
	}
	public void setChannel(String channel) {
		this.channel = channel;
	}
	public void setExpansion(String expansion) {
		this.expansion = expansion;
	}
	public void setPlatform(String platform) {
		this.platform = platform;
	}
	public void setSid(String sid) {
		this.sid = sid;
	}
	
	/**
	 * Any exception during put is swallowed and the partly filled object is still returned. Null
	 * fields are left out, since JSONObject.put with a null value removes the key.
	 */
	public String toJsonString()
	{
		JSONObject json = new JSONObject();
		try {
			json.put("sid", getSid());
			json.put("channel", getChannel());
			json.put("platform", getPlatform());
			json.put("expansion", getExpansion());
		} catch (Exception e) {
			e.getStackTrace();
		}
		
		return json.toString();
	}
}
