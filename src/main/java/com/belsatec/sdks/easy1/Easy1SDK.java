/*
 * Connects the plugin layer to SFOnlineHelper through a lazily created singleton. initSdk stores
 * the activity and registers lifecycle forwarding with BelsatecSDK, while SFOnlineHelper.onCreate
 * and the login listener are installed only on the first forwarded onCreate, guarded by the static
 * inited flag. Login, logout and exit events from SFOnlineHelper become ResultData objects sent to
 * BelsatecSDK.onResult. Payment and game data calls read mActivity and mContext, so they depend on
 * initSdk having run first.
 */
package com.belsatec.sdks.easy1;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.belsanex.cn.ganga.helper.SFOnlineExitListener;
import com.belsanex.cn.ganga.helper.SFOnlineHelper;
import com.belsanex.cn.ganga.helper.SFOnlineLoginListener;
import com.belsanex.cn.ganga.helper.SFOnlinePayResultListener;
import com.belsanex.cn.ganga.helper.SFOnlineUser;
import com.belsatec.sdks.def.BelsatecSdkDef.BelsatecCode;
import com.belsatec.sdks.def.BelsatecSdkDef.BelsatecGameData;
import com.belsatec.sdks.impl.ActivityCallBackAdapter;
import com.belsatec.sdks.impl.GameData;
import com.belsatec.sdks.impl.LoginResult;
import com.belsatec.sdks.impl.PayParams;
import com.belsatec.sdks.impl.ResultData;
import com.belsatec.sdks.impl.BelsatecSDK;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Bridges BelsatecSDK and SFOnlineHelper for this platform. It is shared through getInstance, and
 * every result goes to BelsatecSDK.onResult with PLATFORM as the platform name.
 */
public class Easy1SDK {
	
	private static String PLATFORM = "Easy1";
	private static Easy1SDK instance;
	/**
	 * Static, so once set it stays true for the life of the process; a later initSdk with another
	 * activity updates mActivity but does not run init again.
	 */
	private static Boolean inited = false;
	private Activity mActivity;
	private Context mContext;
	
	/**
	 * Never assigned in this class, so channelType returns 0.
	 */
	private static int _channel = 0;
	
	/**
	 * The no-argument Handler binds to the Looper of the thread that first loads this class, and
	 * the delayed onResume runnable runs on that thread.
	 */
	public static Handler hd = new Handler();
	
	public static Easy1SDK getInstance() {
		
		if(instance == null) {
			instance = new Easy1SDK();
		}
		
		return instance;
	}
	
	/**
	 * Calls SFOnlineHelper.onCreate and installs the login listener once. Logout, login success
	 * and login failure are then forwarded as BelsatecSDK results.
	 */
	@SuppressWarnings("deprecation")
	private void init() {
		
		if(!inited) {
			// The flag is set before any SDK call, so if SFOnlineHelper.onCreate throws, a later
			// forwarded onCreate will not try again.
			inited = true;
			
			SFOnlineHelper.onCreate(mActivity);
				
			SFOnlineHelper.setLoginListener(mActivity, new SFOnlineLoginListener() {
				
				@Override
				public void onLogout(Object params) {
					logoutCallBack();
				}
				
				@Override
				public void onLoginSuccess(SFOnlineUser user, Object params) {
					loginCallBack(user);
				}
				
				@Override
				public void onLoginFailed(String msg, Object params) {
					loginFailCall(msg);
				}
			});
			
		}
	}

	public int channelType() {
		return _channel;
	}
	
	/**
	 * With an SDK exit flow, CODE_EXIT_SUCCESS carrying "withSDK" is sent only when withSdk is
	 * true, and a false value sends nothing. When no exit flow is provided, success is sent with a
	 * null expansion.
	 */
	public void exit() {
		SFOnlineHelper.exit(mActivity, new SFOnlineExitListener() {
			
			@Override
			public void onSDKExit(boolean withSdk) {
				
				if (withSdk) {
					ResultData rd = new ResultData(BelsatecCode.CODE_EXIT_SUCCESS, PLATFORM, "withSDK");
					BelsatecSDK.getInstance().onResult(rd);
				}  
				
			}
			
			@Override
			public void onNoExiterProvide() {
				ResultData rd = new ResultData(BelsatecCode.CODE_EXIT_SUCCESS, PLATFORM, null);
				BelsatecSDK.getInstance().onResult(rd);
			}
		});
	}
	
	/**
	 * Stores the activity and registers lifecycle hooks. SFOnlineHelper setup waits for the first
	 * forwarded onCreate, so call this before BelsatecSDK.onCreate runs.
	 */
	public void initSdk(Activity activiy) {
		mActivity = activiy;
		mContext = activiy;
		BelsatecSDK.getInstance().addActivityCallbacks(new ActivityCallBackAdapter() {
			
			@Override
			public void onCreate(Bundle savedInstanceState) {
				if(!inited) {
					init();
				}
			}

			@Override
			public void onResume() {
				// the SDK's onResume is deferred by one second
				hd.postDelayed(new Runnable() {
					@Override
					public void run() {
						SFOnlineHelper.onResume(mActivity);
					}
				}, 1000);
			}

			@Override
			public void onPause() {
				SFOnlineHelper.onPause(mActivity);
			}

			@Override
			public void onStop() {
				SFOnlineHelper.onStop(mActivity);
			}

			@Override
			public void onDestroy() {
				SFOnlineHelper.onDestroy(mActivity);
			}

			@Override
			public void onRestart() {
				SFOnlineHelper.onRestart(mActivity);
			}
			
		});
	}
	
	public void login() {
		SFOnlineHelper.login(mActivity, "Login");
	}
	
	/**
	 * Builds the login payload. The channel user id becomes sid and the channel id becomes
	 * channel, each URL-encoded as UTF-8. Token and product code go into an expansion JSON under
	 * token and appID. The LoginResult JSON string is then the expansion of a CODE_LOGIN_SUCCESS
	 * result.
	 */
	void loginCallBack(SFOnlineUser user) {
		
		String sid = null;
		String channel = null;
		String platform = PLATFORM;
		JSONObject eJson = null;
		
		try {
			// URL encoding turns reserved characters into escapes, e.g. a user id of "user@1"
			// becomes "user%401" and a space becomes "+".
			sid = URLEncoder.encode(user.getChannelUserId(), "utf-8");
			channel = URLEncoder.encode(user.getChannelId(), "utf-8");
			
			String token = "";
			String productCode = "";
			
			token = URLEncoder.encode(user.getToken(), "utf-8");
			productCode = URLEncoder.encode(user.getProductCode(), "utf-8");
			
			eJson = new JSONObject();
			eJson.put("token", token);
			eJson.put("appID", productCode);
			
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		
		LoginResult lr = new LoginResult();
		lr.setChannel(channel);
		lr.setPlatform(platform);
		lr.setSid(sid);
		lr.setExpansion(eJson.toString());
		
		ResultData rd = new ResultData(BelsatecCode.CODE_LOGIN_SUCCESS, PLATFORM, lr.toJsonString());
		
		BelsatecSDK.getInstance().onResult(rd);
	}
	
	void loginFailCall(String message) {
		ResultData rd = new ResultData(BelsatecCode.CODE_LOGIN_FAIL, PLATFORM, message);
		BelsatecSDK.getInstance().onResult(rd);
	}
	
	public void logout() {
		SFOnlineHelper.logout(mActivity, "LoginOut");
	}
	
	void logoutCallBack() {
		ResultData rd = new ResultData(BelsatecCode.CODE_LOGOUT_SUCCESS, PLATFORM, null);
		BelsatecSDK.getInstance().onResult(rd);
	}
	
	SFOnlinePayResultListener payCallBack = new SFOnlinePayResultListener() {

		@Override
		public void onSuccess(String result) {
		}

		@Override
		public void onFailed(String result) {
		}

		@Override
		public void onOderNo(String result) {
		}
		
	};
	
	public void pay(PayParams pay_Params) {
		
		// The order id replaces whatever extension the caller set, so the SDK receives the order
		// id as its extension.
		pay_Params.setExtension(pay_Params.getOrderId());
		
		// Price is scaled by 100 before the call, e.g. a price of 6 is sent as 600, together with
		// product name, buy count, extension and a fixed notify URL.
		SFOnlineHelper.pay(mContext, pay_Params.getPrice() * 100, pay_Params.getProductName(), pay_Params.getBuyNum(), pay_Params.getExtension(), "http://billing.example/pay_yijie/exchange_universal", payCallBack);
	}

	/**
	 * TYPE_ENTER_GAME goes through setRoleData with level and server id as decimal strings. Any
	 * other type builds a JSON of role fields plus balance, vip, partyName and roleCTime read from
	 * the expansion JSON string. getString throws JSONException if one of those keys is missing,
	 * and nothing is sent then. roleLevelMTime is always "-1".
	 */
	public void submitGameData(GameData gameData) throws JSONException {
		
		if (gameData.getDataType().equals(BelsatecGameData.TYPE_ENTER_GAME)) {
			SFOnlineHelper.setRoleData(mContext, gameData.getRoleID(), gameData.getRoleName(), Integer.toString(gameData.getLevel()), Integer.toString(gameData.getServerId()), gameData.getServerName());
		} else {
			
			JSONObject jObject = new JSONObject();
			jObject.put("roleId", gameData.getRoleID());
			jObject.put("roleName", gameData.getRoleName());
			jObject.put("roleLevel", Integer.toString(gameData.getLevel()));
			jObject.put("zoneId", Integer.toString(gameData.getServerId()));
			jObject.put("zoneName", gameData.getServerName());
			
			JSONObject eJObject = new JSONObject(gameData.getExpansion());
			jObject.put("balance", eJObject.getString("balance"));
			jObject.put("vip", eJObject.getString("vip"));
			jObject.put("partyName", eJObject.getString("partyName"));
			jObject.put("roleCTime", eJObject.getString("roleCTime"));
			jObject.put("roleLevelMTime", "-1");
			
			// create_role maps to createrole and level_up to levelup. Every other type, including
			// select_server, exit_game and pay_info, is sent as enterServer.
			if (gameData.getDataType().equals(BelsatecGameData.TYPE_CREATE_ROLE)) {
				SFOnlineHelper.setData(mContext, "createrole", jObject.toString());
			} else if (gameData.getDataType().equals(BelsatecGameData.TYPE_LEVEL_UP)) {
				SFOnlineHelper.setData(mContext, "levelup", jObject.toString());
			} else{
				SFOnlineHelper.setData(mContext, "enterServer", jObject.toString());
			}
		}
	}
}
