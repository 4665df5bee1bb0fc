/*
 * Holds the role and server details that the game reports and converts them to and from a JSON
 * object keyed dataType, level, roleID, roleName, serverID, serverName and expansion. expansion is
 * a string, which Easy1SDK parses as its own JSON object for extra fields.
 */
package com.belsatec.sdks.impl;

import org.json.JSONException;
import org.json.JSONObject;

public class GameData
{
	private String dataType;
	private int level;
	private String roleID;
	private String roleName;
	private int serverId;
	private String serverName;
	private String expansion;
	public String getDataType() {
		return dataType;
	}
	
	public String getExpansion() {
		return expansion;
	}
	public int getLevel() {
		return level;
	}
	public String getRoleID() {
		return roleID;
	}
	public String getRoleName() {
		return roleName;
	}
	public int getServerId() {
		return serverId;
	}
	public String getServerName() {
		return serverName;
	}

	/**
	 * Fields are set in key order. If a key is missing, the getter throws, the stack trace is
	 * printed, and the fields set before it keep their new values while the rest keep their old
	 * ones. E.g. JSON lacking serverName updates dataType through serverId only.
	 */
	public void loadJsonData(String jsonData)
	{
		try {
			JSONObject json = new JSONObject(jsonData);
			setDataType(json.getString("dataType"));
			setLevel(json.getInt("level"));
			setRoleID(json.getString("roleID"));
			setRoleName(json.getString("roleName"));
			setServerId(json.getInt("serverID"));
			setServerName(json.getString("serverName"));
			setExpansion(json.getString("expansion"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	public void setDataType(String dataType) {
		this.dataType = dataType;
	}
	
	public void setExpansion(String expansion) {
		this.expansion = expansion;
	}
	public void setLevel(int level) {
		this.level = level;
	}
	public void setRoleID(String roleID) {
		this.roleID = roleID;
	}
	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}
	public void setServerId(int serverId) {
		this.serverId = serverId;
	}
	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	public String toJsonString()
	{
		JSONObject json = new JSONObject();
		try {
			json.put("dataType", getDataType());
			json.put("level", getLevel());
			json.put("roleID", getRoleID());
			json.put("roleName", getRoleName());
			json.put("serverID", getServerId());
			json.put("serverName", getServerName());
			json.put("expansion", getExpansion());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return json.toString();
	}
}
