/*
 * Empty logout listener for the qishi channel; it keeps no state and reacts to nothing.
 */
package com.belsanex.cn.ganga.qishi.stub;

import com.dalreno.sdk.http.LogOutListener;

/**
 * The qishi channel's logout listener. The stub is not used.
 */
final class VqsLogOutListener implements LogOutListener {
	VqsLogOutListener(VqsActivityStub stub) {
	}
}
