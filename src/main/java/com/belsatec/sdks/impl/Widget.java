/*
 * Plain holder for a plugin component's int type, platform name and class name, with a getter and
 * setter for each and no logic of its own.
 */
package com.belsatec.sdks.impl;

/**
 * 插件组件
 */
public class Widget {
	private int type;
	private String platfrom;
	private String className;
	
	public String getClassName() {
		return className;
	}

	public String getPlatfrom() {
		return platfrom;
	}

	public int getType() {
		return type;
	}

	public void setClassName(String className) {
		this.className = className;
	}

	public void setPlatfrom(String platfrom) {
		this.platfrom = platfrom;
	}

	public void setType(int type) {
		this.type = type;
	}
}
