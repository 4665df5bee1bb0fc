/*
 * Empty pay listener for the qishi channel; it holds nothing and handles no payment outcome.
 */
package com.belsanex.cn.ganga.qishi.stub;

import com.dalreno.sdk.http.PayListener;

/**
 * The qishi channel's pay listener. The stub is not used.
 */
final class VqsPayListener implements PayListener {
	VqsPayListener(VqsActivityStub stub) {
	}
}
