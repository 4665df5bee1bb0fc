/*
 * Mutable holder for one purchase: the game fills it through the setters and a pay plug-in reads
 * it back. Only the buy count, extension, order id, price and product name have getters, so the
 * other fields are written here but never read through this class.
 */
package com.belsatec.sdks.impl;

/**
 * Order that the game hands to MainActivity.pay.
 */
public class PayParams
{
	/**
	 * Number of items bought; in the Easy1 path a buyNum of 10 reaches the channel SDK as
	 * count=10.
	 */
	private int buyNum;
	private int coinNum;
	private String currency;
	/**
	 * Extra text carried with the order; this class passes it through unchanged.
	 */
	private String extension;
	/**
	 * Order id from the game; in the Easy1 path it becomes the channel's callBackInfo.
	 */
	private String orderId;
	/**
	 * Kept exactly as set; in the Easy1 path a price of 6 reaches the channel SDK as
	 * unitPrice=600, so any scaling happens after this class.
	 */
	private int price;
	private String productID;
	private String productName;
	private String roleId;
	private String roleName;
	private String serverId;
	private String serverName;
	private String userId;

	public int getBuyNum() {
		return buyNum;
	}
	public String getExtension() {
		return extension;
	}
	public String getOrderId() {
		return orderId;
	}
	public int getPrice() {
		return price;
	}
	public String getProductName() {
		return productName;
	}

	public void setBuyNum(int buyNum) {
		this.buyNum = buyNum;
	}
	public void setCoinNum(int coinNum) {
		this.coinNum = coinNum;
	}
	public void setCurrency(String currency) {
		this.currency = currency;
	}
	public void setExtension(String extension) {
		this.extension = extension;
	}
	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
	public void setPrice(int price) {
		this.price = price;
	}
	public void setProductID(String productID) {
		this.productID = productID;
	}
	public void setProductName(String productName) {
		this.productName = productName;
	}
	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}
	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}
	public void setServerId(String serverId) {
		this.serverId = serverId;
	}
	public void setServerName(String serverName) {
		this.serverName = serverName;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
}
