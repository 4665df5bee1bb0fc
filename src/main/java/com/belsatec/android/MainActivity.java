/*
 * Public SDK methods hand one BelsatecUser or BelsatecPay call to BelsatecSDK.runOnMainThread
 * inside a Runnable, after capturing their arguments as finals; submitGameData instead calls
 * BelsatecGameData directly on the caller's thread. onCreate installs a UnityBelsatecSdkListener
 * bound to this activity before calling init, so each ResultData the SDK reports returns as JSON
 * through sendCallback. Every lifecycle, activity-result, permission and state-saving callback is
 * forwarded to the BelsatecSDK singleton. The superclass runs first in each case except onDestroy
 * and onActivityResult, where the SDK is called before super.
 */
package com.belsatec.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Bundle;
import android.support.multidex.MultiDex;
import android.util.Base64;
import android.util.Log;

import com.belsatec.sdks.Widget.BelsatecGameData;
import com.belsatec.sdks.Widget.BelsatecPay;
import com.belsatec.sdks.Widget.BelsatecUser;
import com.belsatec.sdks.impl.GameData;
import com.belsatec.sdks.impl.PayParams;
import com.belsatec.sdks.impl.BelsatecSDK;
import com.belsatec.sdks.utils.ShareData;
import com.unity3d.player.UnityPlayer;

import java.security.MessageDigest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Unity-facing activity. Each public SDK method forwards to the Belsatec SDK. Results come back
 * through sendCallback to the "BelsatecSDK" GameObject.
 */
public class MainActivity extends UnityPlayerNativeActivity
		implements UnityCallback {
	/**
	 * UnitySendMessage looks up the GameObject by this exact name, so a scene object called
	 * BelsatecSDK must exist or callbacks are dropped.
	 */
	public static final String CALLBACK_GAMEOBJECT_NAME = "BelsatecSDK";
	/**
	 * Used by UnityBelsatecSdkListener as resultType, so every SDK result arrives in one Unity
	 * method named OnResult.
	 */
	public static final String CALLBACK_RESULT = "OnResult";
	private static final String TAG = "MainActivity";

	// 关联平台KeyHash获取
	public static String printKeyHash(Activity activity) {
		// Stays null if the package lookup fails or there are no signatures; with several
		// signatures each is logged, but only the last hash is returned.
		String keyhash=null;
		try {
			// 获取当前包的签名信息
			PackageInfo packageInfo = activity.getPackageManager().getPackageInfo(
					activity.getApplicationContext().getPackageName(),
					PackageManager.GET_SIGNATURES);

			Log.i(TAG,"Package Name=" + activity.getApplicationContext().getPackageName());

			for (Signature signature : packageInfo.signatures) {
				// "SHA" resolves to SHA-1, a 20-byte digest that Base64 encodes to 28 characters;
				// flag 0 is Base64.DEFAULT, which appends a newline to the string.
				MessageDigest messageDigest = MessageDigest.getInstance("SHA");
				messageDigest.update(signature.toByteArray());
				keyhash=new String(Base64.encode(messageDigest.digest(), 0));

				// 打印key hash
				Log.i(TAG, "HasKey=" + keyhash);
			}

		} catch (Exception e) {
			// Any failure is only logged, and whatever keyhash already holds is returned.
			Log.e(TAG, e.toString());
		}
		return  keyhash;
	}

	/**
	 * Reads meta-data from this activity's own manifest entry, not the application's. def survives
	 * only when something throws, such as a null metaData bundle; a missing key in an existing
	 * bundle gives null.
	 */
	public String GetMetaData(String key,String def){
		ActivityInfo appInfo;
		String value = def;
		try {
			appInfo = this.getPackageManager().getActivityInfo(this.getComponentName(), PackageManager.GET_META_DATA);
			value  = appInfo.metaData.getString(key);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Logged at error level on every call, including successful lookups.
		Log.e(TAG, String.format("Get Meta Data Excepation: key=%s; value=%s;", key, value));
		return value;
	}

	// 取xml中配置的SDKID
	public String GetSDKID(){
		// Returns "" only when the lookup throws; an absent key yields null.
		return GetMetaData("belsatecSDK.ID","");
	}

	/**
	 * Uri.parse does not validate; startActivity throws ActivityNotFoundException if no installed
	 * app handles the VIEW intent.
	 */
	public void OpenUrl(String url){
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		startActivity(intent);
	}

	@Override
	protected void attachBaseContext(Context newBase) {
		super.attachBaseContext(newBase);

		// Runs after super.attachBaseContext because the base context must be attached first; the
		// secondary dex files are then loaded before their classes are needed.
		MultiDex.install(this);
	}

    public void exit(final String platform) {
        Log.d(TAG, "exit");
        
        BelsatecSDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                BelsatecUser.getInstance().exit(platform);
            }
        });
    }
      
      

	public void isSupportAccountCenter(){
	}
	
	public void isSupportLogout(){
	}
	
	public void isSupportExit(){
	}
	
	
	public void login(final String platform) {
		Log.d(TAG, "Login");
		Log.d(TAG, platform);
		BelsatecSDK.getInstance().runOnMainThread(new Runnable() {
			@Override
			public void run() {
				BelsatecUser.getInstance().login(platform);
			}
		});
	}
	
    /**
     * customJson is passed to the SDK as the raw string, without parsing here.
     */
    public void loginCustom(final String platform, final String customJson) {
    	Log.d(TAG, "loginCustom");
        BelsatecSDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                BelsatecUser.getInstance().loginCustom(platform,customJson);
            }
        });
    }
	
    public void logout(final String platform) {
    	Log.d(TAG, "logout");
        BelsatecSDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                BelsatecUser.getInstance().logout(platform);
            }
        });
    }
	  
    public void registerCustom(final String platform, final String customJson) {
       	Log.d(TAG, "registerCustom");
           BelsatecSDK.getInstance().runOnMainThread(new Runnable() {
               @Override
               public void run() {
                   BelsatecUser.getInstance().registerCustom(platform,customJson);
               }
           });
       }
	
    public void quickRegisterCustom(final String platform, final String customJson) {
    	Log.d(TAG, "quickRegisterCustom");
        BelsatecSDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                BelsatecUser.getInstance().quickRegisterCustom(platform,customJson);
            }
        });
    }
    
    
    /**
     * Parsing happens on the caller's thread before anything is posted. Every key is required:
     * getInt or getString throws JSONException for a missing key or wrong type. Price is in fen,
     * so {"price":600} means 6.00 yuan.
     */
    public void pay(final String platform, String orderData) {
		// 解析数据
			try {
				JSONObject jsonObject= new JSONObject(orderData);
				final PayParams payParams = new PayParams();
				//数字货币兑换人民币的基准比例，即用户购买 1 元人民币需要购买的游戏币数量
				payParams.setBuyNum(jsonObject.getInt("buyNum"));
				//当前游戏角色可购买的游戏币数量
				payParams.setCoinNum(jsonObject.getInt("coinNum"));
				//商品的价格，按分取整
				payParams.setPrice(jsonObject.getInt("price"));
				//商品的 ID
				payParams.setProductID(jsonObject.getString("productID"));
				payParams.setBuyNum(jsonObject.getInt("buyNum"));
				//商品的名字
				payParams.setProductName(jsonObject.getString("productName"));
				//游戏系统内的订单号
				payParams.setOrderId(jsonObject.getString("orderID"));
				//游戏的用户 ID
				payParams.setUserId(jsonObject.getString("userID"));
				//在此游戏分服中，角色的 ID
				payParams.setRoleId(jsonObject.getString("roleID"));
				//货币符号
				payParams.setCurrency(jsonObject.getString("currency"));
				//扩展数据
				payParams.setExtension(jsonObject.getString("extension"));
				//在此游戏中，角色所在的分服 ID
				payParams.setServerId(jsonObject.getString("serverID"));
				//在此游戏中，角色所在的分服的服名
				payParams.setServerName(jsonObject.getString("serverName"));
				payParams.setRoleName(jsonObject.getString("roleName"));

		        // The SDK is called only after every field has parsed, so a bad payload never
		        // sends a partial order.
		        BelsatecSDK.getInstance().runOnMainThread(new Runnable() {
		            @Override
		            public void run() {
		                BelsatecPay.getInstance().pay(platform,payParams);
		            }
		        });
			} catch (JSONException e) {
				// A malformed order only prints a stack trace; neither the SDK nor Unity hears of
				// it.
				e.printStackTrace();
			}
	}

    /**
     * Unlike the other calls, this runs directly on the caller's thread and is not wrapped in
     * runOnMainThread.
     */
    public void submitGameData(final String platform,String gameJsonData) {
        Log.d(TAG, "gameData:" + gameJsonData);
    	final GameData gameData = new GameData();
    	gameData.loadJsonData(gameJsonData);
		BelsatecGameData.getInstance().submitGameData(platform,gameData);

	}

	/**
	 * Returns true as soon as the Runnable is handed over; that says nothing about whether sharing
	 * succeeded.
	 */
	public boolean share(final String platform,String shareJsonData) {
        Log.d(TAG, "share data:" + shareJsonData);
    	final ShareData shareData = new ShareData();
    	shareData.loadJsonData(shareJsonData);
        BelsatecSDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                BelsatecUser.getInstance().share(platform,shareData);
            }
        });

        return true;
	}
	
	
	public void showAccountCenter(){
	}
    public void showAccountCenter(final String platform) {
        Log.d(TAG, "showAccountCenter");
        BelsatecSDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                BelsatecUser.getInstance().showAccountCenter(platform);
            }
        });
    }
	
	
    public void switchAccount(final String platform) {
        Log.d(TAG, "switchAccount");
        BelsatecSDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                BelsatecUser.getInstance().switchAccount(platform);
            }
        });
    }
    
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The listener is registered before init, so results reported during init already have
        // somewhere to go.
        BelsatecSDK.getInstance().setSDKListener(new UnityBelsatecSdkListener(this));
        BelsatecSDK.getInstance().init(this);
        BelsatecSDK.getInstance().onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        BelsatecSDK.getInstance().onStart();
    }


    @Override
    public void onRestart() {
        super.onRestart();
        BelsatecSDK.getInstance().onRestart();
    }

    @Override
    public void onPause() {
        super.onPause();
        BelsatecSDK.getInstance().onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        BelsatecSDK.getInstance().onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        BelsatecSDK.getInstance().onStop();
    }

    @Override
    public void onDestroy() {
        // SDK teardown runs before the superclass destroys the activity.
        BelsatecSDK.getInstance().onDestory();
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The SDK sees the result before the superclass does.
        BelsatecSDK.getInstance().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        BelsatecSDK.getInstance().onNewIntent(intent);
    }

    /**
     * 请在Unity3D调用SDK接口所在Activity中实现此方法，回调结果即可被正常处理
     * 详情参见IBelsatecListener#onResult
     * @param result
     */
    @Override
    public void sendCallback(String resultType, String result) {
        // Null becomes an empty string, so Unity always receives a string argument.
        if (result == null) {
            result = "";
        }

        // Invokes the method named resultType on the callback GameObject, with result as its
        // single string argument.
        UnityPlayer.UnitySendMessage(CALLBACK_GAMEOBJECT_NAME, resultType, result);
    }

    /**
     * 请在Unity3D调用SDK接口所在Activity中覆盖父类的此方法
     * 注意：targetSdkVersion设为23以上时必选；设为23以下时可选。
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The SDK gets the permission results after the superclass has handled them.
        BelsatecSDK.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The SDK writes into the same bundle after the superclass has saved its own state.
        BelsatecSDK.getInstance().onSaveInstanceState(outState);
    }
}
