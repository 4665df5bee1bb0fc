// Stand-in for the GP SDK, a sign-in and billing service that can't be had here. No account is
// signed in until a test or a try names one with signIn; its start answers with that account, and
// a later signIn is reported to the kept start observer. Every payment is logged and answered unpaid.
package com.flamingo.sdk.access;

import android.content.Context;
import android.util.Log;

public class GPApiFactory {
	public static final String TAG = "GPApi";
	private static final Api api = new Api();

	public static IGPApi getGPApi() {
		return api;
	}

	public static IGPApi getGPApiForMarshmellow(Context context, IGPAppObserver observer) {
		return api;
	}

	/** Signs the account uid in on the stand-in; a null uid signs out. */
	public static void signIn(String uid, String token) {
		api.uid = uid;
		api.token = token;
		if (api.initObserver != null) {
			api.initObserver.onInitFinish(api.initResult());
		}
	}

	private static final class Api implements IGPApi {
		private String uid;
		private String token;
		private IGPInitObsv initObserver;

		private GPInitResult initResult() {
			GPInitResult result = new GPInitResult();
			if (uid != null) {
				result.mResultModel = GPInitResult.RESULT_INIT_LOGINSUCCESS;
				result.mUid = uid;
				result.mToken = token;
			} else {
				result.mResultModel = GPInitResult.RESULT_INIT_SUCCESS;
			}
			return result;
		}

		@Override
		public void initSdk(Context context, String appId, String appKey, IGPInitObsv observer) {
			Log.d(TAG, "initSdk appId=" + appId);
			initObserver = observer;
			observer.onInitFinish(initResult());
		}

		@Override
		public void buy(GPSDKGamePayment payment, IGPPayObsv observer) {
			Log.i(TAG, "buy item=" + payment.mItemName + " price=" + payment.mItemPrice + " order="
					+ payment.mSerialNumber + " activity=" + payment.mCurrentActivity);
			GPPayResult result = new GPPayResult();
			result.mErrCode = GPPayResult.RESULT_UNPAID;
			observer.onPayFinish(result);
		}
	}
}
