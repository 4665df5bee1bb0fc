/*
 * Connects an activity's lifecycle to the VqsManager singleton. onCreate gets the instance, builds
 * login, pay and logout listeners bound to this stub, and initialises the manager with the
 * activity plus the login and pay listeners. It then registers the logout listener on its own. The
 * resume, pause, stop and destroy hooks forward to the manager only when vqsManager is non-null,
 * so they do nothing until onCreate has run.
 */
package com.belsanex.cn.ganga.qishi.stub;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;

import com.Stack;
import com.belsanex.cn.ganga.base.IActivityStub;
import com.dalreno.sdk.VqsManager;
import com.dalreno.sdk.http.LogOutListener;
import com.dalreno.sdk.http.LoginListener;
import com.dalreno.sdk.http.PayListener;

import java.util.List;

public final class VqsActivityStub implements IActivityStub{
	
	/**
	 * Static, so the instance set in onCreate is shared by every stub object and is never cleared
	 * by onDestroy.
	 */
	public static VqsManager vqsManager; //乾饰SDK管理对象
	private LoginListener loginListener; //登录结果监听器
	private PayListener payListener; //支付结果监听器
	private LogOutListener logOutListener; //注销结果监听器
	
	/**
	 * The listeners must exist before init is called, because init receives the login and pay
	 * listeners directly.
	 */
	@Override
	public final void onCreate(Activity activity) {
		/* 获取游戏管理器实例 */
		vqsManager = VqsManager.getInstance();
		/* 初始化监听器 */
		loginListener = new VqsLoginListener(this, activity);
		// Only the login listener also holds the activity; the pay and logout listeners receive
		// just this stub.
		payListener = new VqsPayListener(this);
		logOutListener = new VqsLogOutListener(this);
		/* 游戏初始化 */
		vqsManager.init(activity, loginListener, payListener);
		/* 注册注销监听器 */
		vqsManager.setLogOutListerner(logOutListener);
	}

	@Override
	public final void onRestart(Activity activity) {
		
	}

	@Override
	public final void onResume(Activity activity) {
		// A resume that arrives before onCreate has assigned the manager is ignored rather than
		// throwing.
		if (vqsManager != null) {
			vqsManager.onResume();
		}
	}

	@Override
	public final void onPause(Activity activity) {
		if (vqsManager != null) {
			vqsManager.onPause();
		}
	}

	@Override
	public final void onStop(Activity activity) {
		// The manager is stopped first; the process lookup after it runs whether or not the
		// manager exists.
		if (vqsManager != null) {
			vqsManager.onStop();
		}
		
        ActivityManager am = (ActivityManager) activity.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);   
        String packageName = activity.getApplicationContext().getPackageName();   
        List<ActivityManager.RunningAppProcessInfo> appProcesses = Stack.getRunningAppProcesses();
        
        if (appProcesses == null) {
            return;
        }

        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.equals(packageName) && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
            	
            }
        }
	}

	@Override
	public final void onDestroy(Activity activity) {
		if (vqsManager != null) {
			vqsManager.onDestroy();
		}
	}

	@Override
	public final void onNewIntent(Intent intent) {
		
	}

	@Override
	public final void onActivityResult(Activity activity, int requestCode,
			int resultCode, Intent data) {
		
	}

	@Override
	public final void applicationInit(Activity activity) {
		
	}

	@Override
	public final void applicationDestroy(Activity activity) {
	}

}
