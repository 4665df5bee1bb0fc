// Stand-in for the GP SDK, a sign-in and billing service: its API.
package com.flamingo.sdk.access;

import android.content.Context;

public interface IGPApi {
	void buy(GPSDKGamePayment payment, IGPPayObsv observer);

	void initSdk(Context context, String appId, String appKey, IGPInitObsv observer);
}
