// Stand-in for the GP SDK: a payment that the game asks for.
package com.flamingo.sdk.access;

import android.app.Activity;

public class GPSDKGamePayment {
	public String mItemName;
	public String mPaymentDes;
	public float mItemPrice;
	public float mItemOrigPrice;
	public String mSerialNumber;
	public Activity mCurrentActivity;
	public String mItemId;
}
