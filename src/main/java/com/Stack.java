/*
 * Looks up the running app processes through the activity that BelsatecSDK currently holds, so
 * callers need no Context of their own.
 */
package com;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

import com.belsatec.sdks.impl.BelsatecSDK;

import java.util.List;

/**
 * Reads the running app processes through the app's activity.
 */
public class Stack {

	/** The running app processes, or null while the SDK has no activity. */
	public static List<ActivityManager.RunningAppProcessInfo> getRunningAppProcesses() {
		Activity activity = BelsatecSDK.getInstance().getContext();
		// Before the SDK holds an activity there is no Context to reach the system service, so
		// callers must handle null.
		if (activity == null) {
			return null;
		}
		ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
		return am.getRunningAppProcesses();
	}
}
