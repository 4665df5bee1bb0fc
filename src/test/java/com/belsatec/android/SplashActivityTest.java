/*
 * Checks that SplashActivity lays a coloured overlay and an icon over the Unity view, reads its
 * splash items, applies an item to the overlay, and removes both views when hidden.
 */
package com.belsatec.android;

import static com.belsatec.android.UnityMessages.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

	/**
	 * Overlay colours are read back from the view's ColorDrawable background.
	 */
	private static int colour(View view) {
		return ((ColorDrawable) view.getBackground()).getColor();
	}

	@Test
	public void splashOverlaysColourAndIconUntilHidden() {
		SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
		// The content's first child is the Unity view group; the overlay and the icon are its two
		// children, with the overlay first.
		ViewGroup unity = (ViewGroup) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(2, unity.getChildCount());
		View view = unity.getChildAt(0);
		assertEquals(Color.parseColor(splash.getString(R.string.SplashBlackColor)), colour(view));
		assertEquals(Float.parseFloat(splash.getString(R.string.SplashBlackAlpha)), view.getAlpha(), 0f);
		ImageView icon = (ImageView) unity.getChildAt(1);
		DisplayMetrics metrics = new DisplayMetrics();
		splash.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// The screen is portrait here, so the icon's Y scale is width over height, which is below
		// 1.
		assertTrue(metrics.widthPixels < metrics.heightPixels);
		assertEquals(metrics.widthPixels / (float) metrics.heightPixels, icon.getScaleY(), 1e-6f);

		List<SplashItemInfo> items = splash.GetSplashInfo();
		assertEquals(2, items.size());
		assertEquals(R.drawable.splash_icon, items.get(1).SplashIcon);
		assertEquals(Color.WHITE, items.get(1).BlackColor);
		assertEquals(0.5f, items.get(1).BlackAlpha, 0f);

		// An item with an icon returns true, and its colour and alpha are applied to the overlay.
		assertTrue(splash.SetSplashContent(items.get(1)));
		assertEquals(Color.WHITE, colour(view));
		assertEquals(0.5f, view.getAlpha(), 0f);
		SplashItemInfo noIcon = new SplashItemInfo();
		noIcon.BlackColor = Color.RED;
		// An item without an icon returns false but still applies its colour to the overlay.
		assertFalse(splash.SetSplashContent(noIcon));
		assertEquals(Color.RED, colour(view));

		splash.HideSplash();
		// HideSplash posts the removal, so the looper must idle before both children are gone;
		// after that SetSplashContent returns false even for a listed item.
		idle();
		assertEquals(0, unity.getChildCount());
		assertFalse(splash.SetSplashContent(items.get(0)));
	}
}
