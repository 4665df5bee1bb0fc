/*
 * Process-wide singleton that remembers the activity given to init and forwards resume, pause,
 * stop and destroy to Hybrid with that activity. setLogOutListerner must run before init, because
 * init hands the stored logout listener to Hybrid.Login at that moment and a later call only
 * changes the field.
 */
package com.dalreno.sdk;

import android.app.Activity;
import android.util.Log;

import com.dalreno.sdk.http.LogOutListener;
import com.dalreno.sdk.http.LoginListener;
import com.dalreno.sdk.http.PayListener;
import com.dalreno.sdk.hybrid.Hybrid;

/**
 * Entry of the Vqs SDK: starts Hybrid on the game's activity and passes the lifecycle on to it.
 */
public class VqsManager {
	private static final String TAG = "VqsManager";
	private static VqsManager instance;
	private Activity activity;
	private LogOutListener logOutListener;

	/**
	 * The first caller creates the instance; every later call returns that same object.
	 */
	public static VqsManager getInstance() {
		if (instance == null) {
			instance = new VqsManager();
		}
		return instance;
	}

	public void init(Activity activity, LoginListener loginListener, PayListener payListener) {
		this.activity = activity;
		Hybrid.init(activity);
		Hybrid.Login(activity, loginListener, payListener, logOutListener);
	}

	public void setLogOutListerner(LogOutListener listener) {
		logOutListener = listener;
	}

	/**
	 * Each lifecycle forward uses the activity stored by init, so before init it passes null to
	 * Hybrid.
	 */
	public void onResume() {
		Log.d(TAG, "onResume");
		Hybrid.onResume(activity);
	}

	public void onPause() {
		Log.d(TAG, "onPause");
		Hybrid.onPause(activity);
	}

	public void onStop() {
		Log.d(TAG, "onStop");
		Hybrid.onStop(activity);
	}

	public void onDestroy() {
		Log.d(TAG, "onDestroy");
		Hybrid.onDestory(activity);
	}
}
