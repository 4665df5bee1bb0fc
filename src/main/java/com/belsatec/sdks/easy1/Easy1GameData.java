/*
 * Forwards game data submissions to the shared Easy1SDK instance and discards any JSONException it
 * throws, so a malformed expansion string is dropped without notice.
 */
package com.belsatec.sdks.easy1;

import android.app.Activity;

import com.belsatec.sdks.i.IGameData;
import com.belsatec.sdks.impl.GameData;

import org.json.JSONException;

public class Easy1GameData implements IGameData {
	
    public Easy1GameData(Activity activity) {
    }

    @Override
    public void submitGameData(GameData gameData) {
        try {
			Easy1SDK.getInstance().submitGameData(gameData);
		} catch (JSONException e) {
		}
    }

}
