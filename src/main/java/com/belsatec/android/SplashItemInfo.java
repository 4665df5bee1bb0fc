/*
 * Holds one splash entry as parsed by SplashActivity.GetSplashInfo: drawable resource id (0 if not
 * found), background colour and alpha.
 */
package com.belsatec.android;

import android.view.View;
import android.widget.ImageView;

public class SplashItemInfo
{
	public int SplashIcon;
	public int BlackColor;
	public float BlackAlpha;
	public SplashItemInfo NextSplash;

	public void Sart(View blackView, ImageView iconView)
	{

	}

	public void OnCreatMain()
	{

	}

	public void End()
	{
		
	}

}
