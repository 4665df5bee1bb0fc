// Stand-in for the GP SDK: the observer of app switches.
package com.flamingo.sdk.access;

public interface IGPAppObserver {
	void onAppSwitch(int prev, int cur);
}
