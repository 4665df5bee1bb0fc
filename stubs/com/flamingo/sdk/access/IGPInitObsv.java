// Stand-in for the GP SDK: the observer of its start and sign-in.
package com.flamingo.sdk.access;

public interface IGPInitObsv {
	void onInitFinish(GPInitResult initResult);
}
