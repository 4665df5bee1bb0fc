/*
 * Single sink for plug-in results: each ResultData arrives through one onResult call.
 */
package com.belsatec.sdks.i;

import com.belsatec.sdks.impl.ResultData;

/**
 * Receives every result that the plug-ins report through BelsatecSDK.onResult.
 */
public interface IBelsatecListener {
    void onResult(ResultData data);
}
