/*
 * Mirrors the Android Activity callbacks with the same names and parameters, so the host can
 * forward each event to a plug-in unchanged.
 */
package com.belsatec.sdks.i;

import android.content.Intent;
import android.os.Bundle;

/**
 * Host activity callbacks that BelsatecSDK passes on to the plug-ins.
 */
public interface IActivityListener {
    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onBackPressed();

    void onCreate(Bundle savedInstanceState);

    void onDestroy();

    void onNewIntent(Intent intent);

    void onPause();

    /**
     * The two arrays are the platform's permission names and grant results, matched index for
     * index.
     */
    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    void onRestart();

    void onResume();

    void onSaveInstanceState(Bundle outState);

    void onStart();

    void onStop();
}
