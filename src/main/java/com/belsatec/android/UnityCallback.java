/*
 * Lets the SDK listener send results to MainActivity without depending on the activity class.
 */
package com.belsatec.android;

public interface UnityCallback {
    void sendCallback(String resultType, String result);
}
