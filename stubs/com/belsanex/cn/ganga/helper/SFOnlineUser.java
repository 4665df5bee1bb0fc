// Stand-in for the SFOnline channel SDK: the user that a channel signed in.
package com.belsanex.cn.ganga.helper;

public class SFOnlineUser {
	private final String channelId;
	private final String channelUserId;
	private final String token;
	private final String productCode;

	public SFOnlineUser(String channelId, String channelUserId, String token, String productCode) {
		this.channelId = channelId;
		this.channelUserId = channelUserId;
		this.token = token;
		this.productCode = productCode;
	}

	public String getChannelId() {
		return channelId;
	}

	public String getChannelUserId() {
		return channelUserId;
	}

	public String getProductCode() {
		return productCode;
	}

	public String getToken() {
		return token;
	}
}
