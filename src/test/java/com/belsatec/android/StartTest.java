/*
 * Follows the launch path. Easy1SplashActivity shows the splash colour and, after one second,
 * starts MainActivity and finishes. MainActivity then hosts a UnityPlayer and sets up the SDK from
 * config. The widget checks show how WidgetFactory maps a platform name and a widget type (1 user,
 * 2 pay, 3 game data) to a plug-in class.
 */
package com.belsatec.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.ViewGroup;

import com.belsanex.cn.ganga.qishi.stub.VqsActivityStub;
import com.belsatec.sdks.center.BelsatecUser;
import com.belsatec.sdks.easy1.Easy1GameData;
import com.belsatec.sdks.easy1.Easy1Pay;
import com.belsatec.sdks.impl.WidgetFactory;
import com.belsatec.sdks.utils.Platforms;
import com.belsatec.sdks.utils.SdkConfig;
import com.dalreno.sdk.VqsManager;
import com.unity3d.player.UnityPlayer;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void launcherShowsSplashThenStartsGameWithSdkFromConfig() {
		Easy1SplashActivity splash = Robolectric.setupActivity(Easy1SplashActivity.class);
		ViewGroup content = splash.findViewById(android.R.id.content);
		assertEquals(Color.parseColor(splash.getString(R.string.SplashBlackColor)),
				((ColorDrawable) content.getChildAt(0).getBackground()).getColor());
		// The splash is still running before the delay has passed.
		assertFalse(splash.isFinishing());

		// Advancing the main looper one second fires the delayed start of MainActivity.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());

		// MainActivity is built with the captured intent, so it starts the way the splash launched
		// it.
		MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		ViewGroup gameContent = main.findViewById(android.R.id.content);
		assertTrue(gameContent.getChildAt(0) instanceof UnityPlayer);
		// Both platforms named in config.xml are registered under those names.
		assertTrue(Platforms.getPlatforms().containsAll(Arrays.asList("Easy1", "Belsatec")));
		assertEquals("belsatec", SdkConfig.getString("channel"));
		// Easy1 gives its own pay and game data plug-ins, while the Belsatec platform gives the
		// user plug-in.
		assertTrue(WidgetFactory.getInstance().initWidget("Easy1", 2) instanceof Easy1Pay);
		assertTrue(WidgetFactory.getInstance().initWidget("Easy1", 3) instanceof Easy1GameData);
		assertTrue(WidgetFactory.getInstance().initWidget("Belsatec", 1) instanceof BelsatecUser);
		// The SFOnline SDK hosts the qishi channel, which started the Vqs SDK.
		assertSame(VqsManager.getInstance(), VqsActivityStub.vqsManager);
	}
}
