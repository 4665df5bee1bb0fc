/*
 * Central singleton between the game and the plugin SDKs. init stores the main activity and
 * initialises WidgetFactory, then for each name from Platforms.getPlatforms asks BelsatecUser,
 * BelsatecPay and BelsatecGameData to init that platform. Plugins register IActivityListener
 * objects through addActivityCallbacks, and each lifecycle method here passes the event to all of
 * them in registration order. Results flow the other way: plugins call onResult, which hands them
 * to the single listener set by setSDKListener.
 */
package com.belsatec.sdks.impl;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.belsatec.sdks.Widget.BelsatecGameData;
import com.belsatec.sdks.Widget.BelsatecPay;
import com.belsatec.sdks.Widget.BelsatecUser;
import com.belsatec.sdks.i.IActivityListener;
import com.belsatec.sdks.i.IBelsatecListener;
import com.belsatec.sdks.utils.Platforms;

import java.util.ArrayList;
import java.util.List;

public class BelsatecSDK
{
	private static final String TAG = "BelsatecSDK";
	
	private Activity context = null;
	private static BelsatecSDK instance = null;
	private IBelsatecListener listener;
	/**
	 * Listeners are called in the order they were added, and the same object added twice is called
	 * twice per event.
	 */
	private List<IActivityListener> activityCallbacks = new ArrayList<IActivityListener>();
	/**
	 * Bound to the main Looper when the singleton is built, so actions posted from any thread run
	 * on the UI thread.
	 */
	private Handler mainThreadHandler = new Handler(Looper.getMainLooper());
	
	public static BelsatecSDK getInstance() {
		
		if(instance == null) {
			instance = new BelsatecSDK();
		}
		return instance;
	}
	
	private BelsatecSDK() {
		
	}
	
	public void addActivityCallbacks(IActivityListener listener) {
		activityCallbacks.add(listener);
	}

	/**
	 * 获取程序主进程的 Activity
	 * @return main activity
	 */
	public Activity getContext() {
		return context;
	}

	
	/**
	 * 初始化插件sdk里需要初始化的类
	 * @param mContext
	 */
	public void init(Activity mContext) {
		// Set first, so getContext already returns this activity while the widgets below are
		// created.
		this.context = mContext;

		WidgetFactory.getInstance().init();

		// For each platform the order is user, then pay, then game data.
		for(String plat : Platforms.getPlatforms())
		{
			Log.d(TAG, "init platform:" + plat);

			BelsatecUser.getInstance().init(plat);
			BelsatecPay.getInstance().init(plat);
			BelsatecGameData.getInstance().init(plat);
		}
	}
	
	public void onActivityResult (int requestCode, int resultCode, Intent data) {
		 if(activityCallbacks != null) {
	        	for(IActivityListener tmpCallback : activityCallbacks)
	        	{
	        		tmpCallback.onActivityResult(requestCode, resultCode, data);
	        	}
	        }
	}
	
	public void onBackPressed()
    {
        if(activityCallbacks != null) {
        	for(IActivityListener tmpCallback : activityCallbacks)
        	{
        		tmpCallback.onBackPressed();
        	}
        }
    }

    /**
     * Listeners added after this call miss the event; for Easy1SDK that would mean
     * SFOnlineHelper.onCreate and its login listener are never set up.
     */
    public void onCreate(Bundle savedInstanceState) {
        if(activityCallbacks != null) {
        	for(IActivityListener tmpCallback : activityCallbacks)
        	{
        		tmpCallback.onCreate(savedInstanceState);
        	}
        }
    }

    public void onDestory()
    {
        if(activityCallbacks != null) {
        	for(IActivityListener tmpCallback : activityCallbacks)
        	{
        		tmpCallback.onDestroy();
        	}
        }
    }

    public void onNewIntent(Intent intent)
    {
        if(activityCallbacks != null) {
        	for(IActivityListener tmpCallback : activityCallbacks)
        	{
        		tmpCallback.onNewIntent(intent);
        	}
        }
    }

    public void onPause()
    {
        if(activityCallbacks != null) {
        	for(IActivityListener tmpCallback : activityCallbacks)
        	{
        		tmpCallback.onPause();
        	}
        }
    }

	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        if(activityCallbacks != null) {
        	for(IActivityListener tmpCallback : activityCallbacks)
        	{
        		tmpCallback.onRequestPermissionsResult(requestCode, permissions, grantResults);
        	}
        }
    }
    
    public void onRestart()
	{
	    if(activityCallbacks != null) {
        	for(IActivityListener tmpCallback : activityCallbacks)
        	{
        		tmpCallback.onRestart();
        	}
        }	
	}

    /**
     * Results are dropped when no listener is set. The listener runs on the caller's thread, with
     * no switch to the main thread.
     */
    public void onResult(ResultData resultData)
	{
	    if(listener != null) {
        	listener.onResult(resultData);
        }	
	}
    
    public void onResume()
    {
        if(activityCallbacks != null) {
        	for(IActivityListener tmpCallback : activityCallbacks)
        	{
        		tmpCallback.onResume();
        	}
        }
    }
    
    public void onSaveInstanceState(Bundle outState)
    {
        if(activityCallbacks != null) {
        	for(IActivityListener tmpCallback : activityCallbacks)
        	{
        		tmpCallback.onSaveInstanceState(outState);
        	}
        }
    }

    public void onStart()
    {
        if(activityCallbacks != null) {
        	for(IActivityListener tmpCallback : activityCallbacks)
        	{
        		tmpCallback.onStart();
        	}
        }
    }

    public void onStop()
    {
        if(activityCallbacks != null) {
        	for(IActivityListener tmpCallback : activityCallbacks)
        	{
        		tmpCallback.onStop();
        	}
        }
    }
    
    /**
     * Handler.post always queues the action, so it runs later even when called from the main
     * thread.
     */
    public void runOnMainThread(Runnable action) {
		if(mainThreadHandler != null) {
			mainThreadHandler.post(action);
		} else if (context != null) {
			context.runOnUiThread(action);
		}
	}
	
	/**
	 * Replaces any previous listener, so only one receives results; results sent before this call
	 * are lost.
	 */
	public void setSDKListener(IBelsatecListener listener) {
		this.listener = listener;
	}

}
