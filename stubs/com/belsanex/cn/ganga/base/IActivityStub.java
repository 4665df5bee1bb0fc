// Stand-in for the SFOnline channel SDK: the interface of a channel that the SDK hosts.
package com.belsanex.cn.ganga.base;

import android.app.Activity;
import android.content.Intent;

public interface IActivityStub {
	void applicationDestroy(Activity activity);

	void applicationInit(Activity activity);

	void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

	void onCreate(Activity activity);

	void onDestroy(Activity activity);

	void onNewIntent(Intent intent);

	void onPause(Activity activity);

	void onRestart(Activity activity);

	void onResume(Activity activity);

	void onStop(Activity activity);
}
