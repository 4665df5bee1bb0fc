/*
 * Converts each ResultData from the Belsatec SDK to its JSON string, logs it, and passes it to the
 * UnityCallback under the OnResult method name.
 */
package com.belsatec.android;

import android.util.Log;

import com.belsatec.sdks.i.IBelsatecListener;
import com.belsatec.sdks.impl.ResultData;

public class UnityBelsatecSdkListener implements IBelsatecListener {
    private UnityCallback context;

    public UnityBelsatecSdkListener(UnityCallback context) {
        this.context = context;
    }

    @Override
    public void onResult(ResultData data) {
        Log.i("Listener",data.toJsonStr());

        context.sendCallback(MainActivity.CALLBACK_RESULT, data.toJsonStr());
    }
}
