/*
 * Lets a plug-in follow the host's lifecycle while writing only the callbacks it needs; every
 * method here returns at once and keeps no state.
 */
package com.belsatec.sdks.impl;

import android.content.Intent;
import android.os.Bundle;

import com.belsatec.sdks.i.IActivityListener;

/**
 * An IActivityListener whose callbacks do nothing; plug-ins override the ones they need.
 */
public class ActivityCallBackAdapter implements IActivityListener {

	/**
	 * A subclass that overrides any of these loses nothing by skipping the super call, because
	 * every body here is empty.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	@Override
	public void onBackPressed() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
	}

	@Override
	public void onDestroy() {
	}

	@Override
	public void onNewIntent(Intent intent) {
	}

	@Override
	public void onPause() {
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
	}

	@Override
	public void onRestart() {
	}

	@Override
	public void onResume() {
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onStop() {
	}
}
