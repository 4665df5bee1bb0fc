// Stand-in for the SFOnline channel SDK: the game's login listener.
package com.belsanex.cn.ganga.helper;

public interface SFOnlineLoginListener {
	void onLoginFailed(String msg, Object params);

	void onLoginSuccess(SFOnlineUser user, Object params);

	void onLogout(Object params);
}
