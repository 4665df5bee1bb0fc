// Stand-in for the GP SDK: the outcome of a payment.
package com.flamingo.sdk.access;

public class GPPayResult {
	public static final int RESULT_UNPAID = 1;

	public int mErrCode;
}
