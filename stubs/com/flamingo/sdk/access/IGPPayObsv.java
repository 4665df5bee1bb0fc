// Stand-in for the GP SDK: the observer of a payment.
package com.flamingo.sdk.access;

public interface IGPPayObsv {
	void onPayFinish(GPPayResult payResult);
}
