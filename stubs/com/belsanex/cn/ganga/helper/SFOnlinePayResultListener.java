// Stand-in for the SFOnline channel SDK: the game's payment listener.
package com.belsanex.cn.ganga.helper;

public interface SFOnlinePayResultListener {
	void onFailed(String result);

	void onOderNo(String result);

	void onSuccess(String result);
}
