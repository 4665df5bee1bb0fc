/*
 * Recovers the results sent to Unity by parsing UnityPlayer's log lines, and reads other tags'
 * logs, so tests can check what the SDK reported without a running Unity. Results come in log
 * order, and callers idle the main looper first so that posted work has logged its message.
 */
package com.belsatec.android;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.shadows.ShadowLog;

/** Reads the results that the Unity stand-in received, and the stand-ins' logs. */
final class UnityMessages {
	/**
	 * Matches UnitySendMessage lines aimed at the callback object and result method; the JSON text
	 * follows this prefix.
	 */
	private static final String PREFIX = "UnitySendMessage(" + MainActivity.CALLBACK_GAMEOBJECT_NAME + ", "
			+ MainActivity.CALLBACK_RESULT + ", ";

	static List<JSONObject> results() throws JSONException {
		List<JSONObject> results = new ArrayList<JSONObject>();
		for (String msg : log(UnityPlayer.TAG)) {
			if (msg.startsWith(PREFIX)) {
				// Drops the prefix and the closing parenthesis, leaving only the JSON text.
				results.add(new JSONObject(msg.substring(PREFIX.length(), msg.length() - 1)));
			}
		}
		return results;
	}

	/** Runs the posted work, then gives the last result. */
	static JSONObject lastResult() throws JSONException {
		idle();
		List<JSONObject> results = results();
		return results.isEmpty() ? null : results.get(results.size() - 1);
	}

	/** Runs the main looper until a result beyond the first count arrives, for HTTP requests. */
	static JSONObject awaitResult(int count) throws Exception {
		// Up to 500 rounds of 20 ms, about ten seconds, for the HTTP thread to answer; the result
		// at index count is the first new one.
		for (int i = 0; i < 500; i++) {
			idle();
			List<JSONObject> results = results();
			if (results.size() > count) {
				return results.get(count);
			}
			Thread.sleep(20);
		}
		// Fails the test instead of returning null, so a missing answer is never mistaken for a
		// result.
		throw new AssertionError("no result from the account server");
	}

	static List<String> log(String tag) {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}
}
