// Stand-in for the SFOnline channel SDK, a sign-in and billing service that can't be had here.
// It hosts the channel packaged with the app (qishi's VqsActivityStub), hands on the sign-in
// outcome that the channel reports, has no exit dialog, answers every payment unpaid and logs
// what the game gives it.
package com.belsanex.cn.ganga.helper;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.belsanex.cn.ganga.base.IActivityStub;
import com.belsanex.cn.ganga.qishi.stub.VqsActivityStub;

public class SFOnlineHelper {
	public static final String TAG = "SFOnlineHelper";
	private static IActivityStub channel;
	private static SFOnlineLoginListener loginListener;
	private static SFOnlineUser channelUser;
	private static String channelMessage;

	public static void onCreate(Activity activity) {
		Log.d(TAG, "onCreate");
		channel = new VqsActivityStub();
		channel.onCreate(activity);
	}

	public static void onResume(Activity activity) {
		Log.d(TAG, "onResume");
		if (channel != null) {
			channel.onResume(activity);
		}
	}

	public static void onPause(Activity activity) {
		Log.d(TAG, "onPause");
		if (channel != null) {
			channel.onPause(activity);
		}
	}

	public static void onStop(Activity activity) {
		Log.d(TAG, "onStop");
		if (channel != null) {
			channel.onStop(activity);
		}
	}

	public static void onDestroy(Activity activity) {
		Log.d(TAG, "onDestroy");
		if (channel != null) {
			channel.onDestroy(activity);
		}
	}

	public static void onRestart(Activity activity) {
		Log.d(TAG, "onRestart");
		if (channel != null) {
			channel.onRestart(activity);
		}
	}

	/** Called by the hosted channel when a user has signed in. */
	public static void onChannelLoginSuccess(SFOnlineUser user) {
		channelUser = user;
		channelMessage = null;
	}

	/** Called by the hosted channel when its sign-in failed. */
	public static void onChannelLoginFailed(String message) {
		channelUser = null;
		channelMessage = message;
	}

	public static void setLoginListener(Activity activity, SFOnlineLoginListener listener) {
		loginListener = listener;
	}

	public static void login(Activity activity, Object params) {
		Log.d(TAG, "login");
		if (channelUser != null) {
			loginListener.onLoginSuccess(channelUser, params);
		} else {
			loginListener.onLoginFailed(channelMessage, params);
		}
	}

	public static void logout(Activity activity, Object params) {
		Log.d(TAG, "logout");
		loginListener.onLogout(params);
	}

	public static void exit(Activity activity, SFOnlineExitListener listener) {
		listener.onNoExiterProvide();
	}

	public static void pay(Context context, int unitPrice, String itemName, int count, String callBackInfo,
			String callBackUrl, SFOnlinePayResultListener listener) {
		Log.i(TAG, "pay unitPrice=" + unitPrice + " itemName=" + itemName + " count=" + count
				+ " callBackInfo=" + callBackInfo + " callBackUrl=" + callBackUrl);
		listener.onFailed("unpaid");
	}

	public static void setRoleData(Context context, String roleId, String roleName, String roleLevel,
			String zoneId, String zoneName) {
		Log.i(TAG, "setRoleData roleId=" + roleId + " roleName=" + roleName + " roleLevel=" + roleLevel
				+ " zoneId=" + zoneId + " zoneName=" + zoneName);
	}

	public static void setData(Context context, String key, String value) {
		Log.i(TAG, "setData " + key + " " + value);
	}
}
