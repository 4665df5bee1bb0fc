// Stand-in for the GP SDK: the outcome of a player info upload.
package com.flamingo.sdk.access;

public class GPUploadPlayerInfoResult {
	public int mResultCode;
}
