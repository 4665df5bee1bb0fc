/*
 * Splash screen that starts MainActivity when the inherited splash stops and then finishes itself;
 * its background colour comes from the SplashBlackColor string resource.
 */
package com.belsatec.android;

import android.content.Intent;
import android.graphics.Color;

import com.belsanex.cn.ganga.helper.SFOnlineSplashActivity;

public class Easy1SplashActivity extends SFOnlineSplashActivity {

	@Override
	public void onSplashStop() {
		Intent intent = new Intent(this,MainActivity.class);
		startActivity(intent);
		this.finish();
	}

	@Override
	public int getBackgroundColor() {
		int color = Color.parseColor(getResources().getString(R.string.SplashBlackColor));
		return color;
	}
}
