// Stand-in for the GP SDK: the outcome of its start; mUid and mToken name the signed-in account.
package com.flamingo.sdk.access;

public class GPInitResult {
	public static final int RESULT_INIT_SUCCESS = 0;
	public static final int RESULT_INIT_LOGINSUCCESS = 1;

	public int mResultModel;
	public String mUid;
	public String mToken;
}
