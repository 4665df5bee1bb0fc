// Stand-in for the SFOnline channel SDK: the game's exit listener.
package com.belsanex.cn.ganga.helper;

public interface SFOnlineExitListener {
	void onNoExiterProvide();

	void onSDKExit(boolean withSdk);
}
