/*
 * Checks MainActivity's helpers that read manifest metadata, hash the signing certificate and open
 * URLs, plus the share, account-center and switch calls that send no result to Unity.
 */
package com.belsatec.android;

import static com.belsatec.android.UnityMessages.lastResult;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.Signature;
import android.net.Uri;

import java.security.MessageDigest;
import java.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityInfoTest {

	@Test
	public void appInfoComesFromTheManifestAndSignature() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals("Easy1", main.GetSDKID());
		// A missing key gives null, not the default passed in.
		assertNull(main.GetMetaData("absent", "default"));

		byte[] cert = { 1, 2, 3 };
		// Replaces the package's signatures with a three-byte certificate, so the expected hash
		// can be computed here.
		shadowOf(main.getPackageManager()).getInternalMutablePackageInfo(main.getPackageName()).signatures =
				new Signature[] { new Signature(cert) };
		// "SHA" is SHA-1: printKeyHash must give that digest of the certificate in Base64,
		// followed by a newline.
		String expected = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA").digest(cert)) + "\n";
		assertEquals(expected, MainActivity.printKeyHash(main));

		main.OpenUrl("https://example.com/news");
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(Uri.parse("https://example.com/news"), intent.getData());
	}

	@Test
	public void shareAccountCenterAndSwitchReachThePlatformsWithoutAResult() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		String share = "{\"desc\":\"d\",\"title\":\"t\",\"imageUrl\":\"i\",\"shareUrl\":\"s\"}";
		for (String platform : new String[] { "Easy1", "Belsatec" }) {
			assertTrue(main.share(platform, share));
			main.showAccountCenter(platform);
			main.switchAccount(platform);
		}
		// lastResult idles the looper first, so null means none of the six calls, three per
		// platform, posted a result.
		assertNull(lastResult());
	}
}
