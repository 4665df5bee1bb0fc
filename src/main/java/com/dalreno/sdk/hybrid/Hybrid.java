/*
 * Adapts static game-side calls onto the GP SDK reached through GPApiFactory. init stores the
 * Activity in a static field that Pay later hands to the SDK as the current activity, so init must
 * run before Pay. Login keeps the three listeners in static fields, registers an app observer and
 * then initialises the SDK, turning the init outcome into a LoginResult for the login listener.
 * Pay builds a GPSDKGamePayment from its arguments and passes it to buy.
 */
package com.dalreno.sdk.hybrid;

import android.app.Activity;
import android.content.Context;

import com.flamingo.sdk.access.GPApiFactory;
import com.flamingo.sdk.access.GPInitResult;
import com.flamingo.sdk.access.GPPayResult;
import com.flamingo.sdk.access.GPSDKGamePayment;
import com.flamingo.sdk.access.GPUploadPlayerInfoResult;
import com.flamingo.sdk.access.IGPApi;
import com.flamingo.sdk.access.IGPAppObserver;
import com.flamingo.sdk.access.IGPInitObsv;
import com.flamingo.sdk.access.IGPPayObsv;
import com.flamingo.sdk.access.IGPUploadPlayerInfoObsv;
import com.dalreno.sdk.http.LogOutListener;
import com.dalreno.sdk.http.LoginListener;
import com.dalreno.sdk.http.LoginResult;
import com.dalreno.sdk.http.PayListener;

public class Hybrid {
	/**
	 * Set only by init; Pay and the upload observer read it, so both rely on init having run
	 * first.
	 */
	private static Activity activitys;
	private static LoginListener loginListener;
	private static PayListener payListener;
	private static LogOutListener logoutListener;	
	static IGPApi mIGPApi;



	private static final String APP_ID = "YOUR_APP_ID"; // 申请游戏的应用Id
	private static final String APP_KEY = "YOUR_APP_KEY"; // 申请游戏的应用Id对应的key

	
	public static void init(final Activity activity) {
		activitys = activity;
	}
	public static void Login(final Activity activity,final LoginListener vqs_loginlistener, final PayListener vqs_paylistener,final LogOutListener vqs_logoutlistener){
		payListener = vqs_paylistener;
		logoutListener = vqs_logoutlistener;
		loginListener = vqs_loginlistener;

		IGPAppObserver obs = new IGPAppObserver() {
			public void onAppSwitch(int prev, int cur) {
			};
		};
		// The observer is registered before initSdk is called; its onAppSwitch does nothing.
		GPApiFactory.getGPApiForMarshmellow(activity, obs);
		
		GPApiFactory.getGPApi().initSdk(activity,"YOUR_GP_APP_ID", "YOUR_GP_APP_KEY", new IGPInitObsv() {
			@Override
			public void onInitFinish(GPInitResult initResult) {
				
				// Only RESULT_INIT_LOGINSUCCESS yields code 0 with 1 in the third slot; any other
				// result model yields -1, the message "缺少参数" and 0, while token and uid are passed
				// through either way.
				if(initResult.mResultModel==GPInitResult.RESULT_INIT_LOGINSUCCESS){
					LoginResult vqs_result= new LoginResult(0,"",1,"",initResult.mToken,initResult.mUid,"");
					vqs_loginlistener.onLogin(vqs_result);
				}else{
					LoginResult vqs_result= new LoginResult(-1,"缺少参数",0,"",initResult.mToken,initResult.mUid,"");
					vqs_loginlistener.onLogin(vqs_result);
				}
				
			}
		});

	}
	public static void Register(){
		
	}
	public static void Pay(Context context, String productname,String userid,String orderid, float money){
		GPSDKGamePayment payParam=new GPSDKGamePayment();
		payParam.mItemName = productname; // 商品名称
		payParam.mPaymentDes = "游戏充值";
		// money becomes the price as given, so 6.0f charges 6.0f; original price and item id are
		// fixed for every product.
		payParam.mItemPrice = money;
		payParam.mItemOrigPrice = 0.0f;
		payParam.mSerialNumber = orderid; // 商户订单号
		payParam.mCurrentActivity = activitys;
		payParam.mItemId ="1";
		GPApiFactory.getGPApi().buy(payParam, new IGPPayObsv() {
			
			@Override
			public void onPayFinish(GPPayResult payResult) {
				
				
			}
		});
		
	}
	public static void Exit(){
		
	}
	private IGPUploadPlayerInfoObsv mGPUploadPlayerInfoObsv = new IGPUploadPlayerInfoObsv() {
		
		@Override
		public void onUploadFinish(final GPUploadPlayerInfoResult gpUploadPlayerInfoResult) {
			// The result is read on the UI thread of the Activity stored by init.
			activitys.runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					int mResultCode = gpUploadPlayerInfoResult.mResultCode;
				}
			});
		}
		
	};
	public static void onResume(Activity activity){
		
	}
	public static void onStop(Activity activity){
		
	}
	public static void onPause(Activity activity){
		
	}
	public static void onDestory(Activity activity){
		
	}
	
	private IGPPayObsv mPayObsv = new IGPPayObsv() {
		@Override
		public void onPayFinish(GPPayResult payResult) {
		}
	};
}
