// Stand-in for the Unity engine's player: no engine runs here. It is a plain view for the game's
// content, and UnitySendMessage logs what the game would receive.
package com.unity3d.player;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {
	public static final String TAG = "UnityPlayer";

	public UnityPlayer(Context context) {
		super(context);
	}

	public static void UnitySendMessage(String gameObject, String method, String message) {
		// Here this only logs, while Unity calls the named method on the named GameObject.
		Log.i(TAG, "UnitySendMessage(" + gameObject + ", " + method + ", " + message + ")");
	}
}
