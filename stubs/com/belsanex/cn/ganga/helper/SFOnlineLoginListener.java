// Stand-in for the SFOnline channel SDK: the game's login listener.
package com.belsanex.cn.ganga.helper;

public interface SFOnlineLoginListener {
	void onLoginFailed(String msg, Object paramObject);

	void onLoginSuccess(SFOnlineUser user, Object paramObject);

	void onLogout(Object paramObject);
}
