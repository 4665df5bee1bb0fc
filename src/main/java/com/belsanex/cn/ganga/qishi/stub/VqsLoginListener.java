/*
 * Turns each Vqs sign-in outcome into an SFOnline channel login success or failure under the qishi
 * channel id.
 */
package com.belsanex.cn.ganga.qishi.stub;

import android.app.Activity;

import com.belsanex.cn.ganga.helper.SFOnlineHelper;
import com.belsanex.cn.ganga.helper.SFOnlineUser;
import com.dalreno.sdk.http.LoginListener;
import com.dalreno.sdk.http.LoginResult;

/**
 * The qishi channel's login listener: reports the Vqs sign-in to the SFOnline SDK. The stub is
 * not used; the activity's package name is the product code.
 */
final class VqsLoginListener implements LoginListener {
	private static final String CHANNEL_ID = "qishi";
	private final Activity activity;

	VqsLoginListener(VqsActivityStub stub, Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void onLogin(LoginResult result) {
		// Code 0 is the only success; any other code, such as -1, reports the result's message as
		// the channel failure.
		if (result.getCode() == 0) {
			SFOnlineHelper.onChannelLoginSuccess(new SFOnlineUser(CHANNEL_ID, result.getUserId(),
					result.getToken(), activity.getPackageName()));
		} else {
			SFOnlineHelper.onChannelLoginFailed(result.getMessage());
		}
	}
}
