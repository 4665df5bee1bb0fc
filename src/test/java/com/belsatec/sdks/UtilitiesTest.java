/*
 * Unit checks for the SDK's helpers: DES round trips, SdkCache persistence by value type, SdkTools
 * hashing and query building, SdkConfig parsing and defaults, the single wait dialog, and toasts.
 */
package com.belsatec.sdks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import com.belsatec.sdks.impl.ToastText;
import com.belsatec.sdks.impl.WaitDialog;
import com.belsatec.sdks.utils.DESUtils;
import com.belsatec.sdks.utils.SdkCache;
import com.belsatec.sdks.utils.SdkConfig;
import com.belsatec.sdks.utils.SdkTools;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UtilitiesTest {

	@Test
	public void desDecodesWhatItEncodes() {
		// Mixed Chinese and Latin text, long enough that the encoded form wraps onto a new line.
		String text = "账号 account 0123456789 0123456789 0123456789 0123456789 0123456789";
		String encoded = DESUtils.encode(text);
		assertNotEquals(text, encoded);
		assertTrue(encoded.contains("\n"));
		assertEquals(text, DESUtils.decode(encoded));
		// A valid Base64 string that is not DES output must throw rather than return text.
		assertThrows(RuntimeException.class, () -> DESUtils.decode("bm90IGRlcw=="));
		// Encoded in an earlier run: the key is the same in every run.
		assertEquals("saved account 账号", DESUtils.decode("yohzYalahc6TfPVQ2T1aBzWqjsvDTu0i"));
	}

	@Test
	public void sdkCacheKeepsTheFiveTypesOnly() {
		// Six types are saved, but only boolean, string, int, float and long come back; the double
		// is dropped.
		Bundle bundle = new Bundle();
		bundle.putBoolean("b", true);
		bundle.putString("s", "text");
		bundle.putInt("i", 7);
		bundle.putFloat("f", 1.5f);
		bundle.putLong("l", 1L << 40);
		bundle.putDouble("d", 2.5);
		// A second SdkCache with the same name reads what the first one saved, so storage belongs
		// to the name, not to the instance.
		new SdkCache(RuntimeEnvironment.getApplication(), "cache").Save(bundle);

		Bundle loaded = new SdkCache(RuntimeEnvironment.getApplication(), "cache").load();
		assertTrue(loaded.getBoolean("b"));
		assertEquals("text", loaded.getString("s"));
		assertEquals(7, loaded.getInt("i"));
		assertEquals(1.5f, loaded.getFloat("f"), 0f);
		assertEquals(1L << 40, loaded.getLong("l"));
		assertFalse(loaded.containsKey("d"));
	}

	@Test
	public void sdkToolsHashEncodeAndParse() {
		// Md5 returns lowercase hex; this is the digest of abc.
		assertEquals("900150983cd24fb0d6963f7d28e17f72", SdkTools.Md5("abc"));
		Map<String, Object> params = new LinkedHashMap<String, Object>();
		params.put("user_id", "a b&c");
		params.put("auto_reg", 1);
		// makeGetString URL-encodes each value and keeps the map's order, so a LinkedHashMap fixes
		// the order; the space becomes + and & becomes %26.
		assertEquals("user_id=a+b%26c&auto_reg=1", SdkTools.makeGetString(params));
		// makeMd5Str hashes the raw values joined in order, without keys or encoding: "a b&c"
		// followed by "1".
		assertEquals(SdkTools.Md5("a b&c1"), SdkTools.makeMd5Str(params));

		Map<String, Object> map = SdkTools.jsonStrToMap("{\"z\":1,\"a\":\"x\"}");
		// jsonStrToMap keeps the JSON key order and number types, and bad JSON gives null instead
		// of throwing.
		assertEquals(Arrays.asList("z", "a"), Arrays.asList(map.keySet().toArray()));
		assertEquals(1, map.get("z"));
		assertNull(SdkTools.jsonStrToMap("not json"));
	}

	@Test
	public void sdkConfigParsesValuesAndGivesDefaults() throws Exception {
		// getProps returns the live properties, so these puts are seen by every getter.
		SdkConfig.getProps().put("test.int", "42");
		SdkConfig.getProps().put("test.bool", "true");
		SdkConfig.getProps().put("test.float", "0.25");
		assertEquals(42, SdkConfig.getInteger("test.int"));
		// getShort parses the same text as getInteger.
		assertEquals(42, SdkConfig.getShort("test.int"));
		assertTrue(SdkConfig.getBoolean("test.bool"));
		assertEquals(0.25f, SdkConfig.getFloat("test.float"), 0f);
		assertEquals(0.25, SdkConfig.getDouble("test.float"), 0);

		// Absent keys give 0, false, the empty string or the default passed in; a value that does
		// not parse as the asked type throws NumberFormatException.
		assertEquals(0, SdkConfig.getInteger("test.absent"));
		assertEquals(9, SdkConfig.getInteger("test.absent", 9));
		assertFalse(SdkConfig.getBoolean("test.absent"));
		assertEquals("", SdkConfig.getString("test.absent"));
		assertEquals(0.0, SdkConfig.getDouble("test.absent"), 0);
		assertThrows(NumberFormatException.class, () -> SdkConfig.getInteger("test.float"));
	}

	@Test
	public void waitDialogShowsOneDialogAtATime() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		WaitDialog.getInstance().showWaitDialog(activity, "first");
		Dialog first = ShadowDialog.getLatestDialog();
		WaitDialog.getInstance().showWaitDialog(activity, "second");
		// A second show while one dialog is visible keeps that first dialog instead of opening
		// another.
		assertSame(first, ShadowDialog.getLatestDialog());
		assertTrue(first.isShowing());

		// Hiding dismisses the shown dialog.
		WaitDialog.getInstance().hideWaitDialog(activity);
		assertFalse(first.isShowing());
		// After a hide, a new show builds a new dialog with the new message; the three-argument
		// form accepts null for its last argument.
		WaitDialog.getInstance().showWaitDialog(activity, "again", null);
		assertNotEquals(first, ShadowDialog.getLatestDialog());
		assertEquals("again", shadowOf((android.app.ProgressDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
		WaitDialog.getInstance().hideWaitDialog(activity);
	}

	@Test
	public void toastTextShowsTheText() {
		// The toast shows exactly the text passed in.
		ToastText.getInstance().toastText(RuntimeEnvironment.getApplication(), "saved");
		assertEquals("saved", ShadowToast.getTextOfLatestToast());
	}
}
