/*
 * Drives MainActivity through the Easy1 platform, whose plug-ins sit on the SFOnline channel SDK
 * and Vqs. GPApiFactory.signIn sets the account that the next login reports. SFOnlineHelper,
 * VqsManager and GPApiFactory log the calls they receive under their tags, and the tests read
 * those logs back through UnityMessages.log to see what reached each SDK.
 */
package com.belsatec.android;

import static com.belsatec.android.UnityMessages.idle;
import static com.belsatec.android.UnityMessages.lastResult;
import static com.belsatec.android.UnityMessages.log;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.Stack;
import com.belsanex.cn.ganga.helper.SFOnlineHelper;
import com.dalreno.sdk.hybrid.Hybrid;
import com.flamingo.sdk.access.GPApiFactory;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class Easy1Test {
	/**
	 * A complete order with every key the Easy1 pay path reads; price 6 and buyNum 10 are what the
	 * pay test traces to unitPrice=600 and count=10.
	 */
	private static final String ORDER = "{\"buyNum\":10,\"coinNum\":100,\"price\":6,\"productID\":\"p1\","
			+ "\"productName\":\"Gem\",\"orderID\":\"order-7\",\"userID\":\"u1\",\"roleID\":\"r1\","
			+ "\"currency\":\"CNY\",\"extension\":\"x\",\"serverID\":\"s1\",\"serverName\":\"One\","
			+ "\"roleName\":\"Hero\"}";
	/**
	 * Escaped twice because it is spliced into gameData's JSON as a string value: the outer parse
	 * leaves plain quotes, which form the inner JSON.
	 */
	private static final String EXPANSION = "{\\\"balance\\\":\\\"5\\\",\\\"vip\\\":\\\"2\\\","
			+ "\\\"partyName\\\":\\\"Guild\\\",\\\"roleCTime\\\":\\\"1700000000\\\"}";

	private static MainActivity startMain() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/**
	 * serverID is a JSON number while the other ids are strings; the logged zoneId shows 9 either
	 * way.
	 */
	private static String gameData(String type, String expansion) {
		return "{\"dataType\":\"" + type + "\",\"level\":3,\"roleID\":\"r1\",\"roleName\":\"Hero\","
				+ "\"serverID\":9,\"serverName\":\"Nine\",\"expansion\":\"" + expansion + "\"}";
	}

	@Test
	public void loginReportsTheGpAccountElseTheChannelsFailure() throws Exception {
		MainActivity main = startMain();
		// The token holds a slash, which reaches the result URL-encoded as tok%2Fen.
		GPApiFactory.signIn("gp-42", "tok/en");
		main.login("Easy1");
		JSONObject result = lastResult();
		assertEquals(4, result.getInt("resultCode"));
		assertEquals("Easy1", result.getString("platform"));
		JSONObject login = new JSONObject(result.getString("expansion"));
		assertEquals("gp-42", login.getString("sid"));
		// The channel is qishi, the Vqs-backed channel, not the platform name.
		assertEquals("qishi", login.getString("channel"));
		assertEquals("Easy1", login.getString("platform"));
		JSONObject expansion = new JSONObject(login.getString("expansion"));
		assertEquals("tok%2Fen", expansion.getString("token"));
		// appID is the package name, the same value VqsLoginListener passes as the product code.
		assertEquals(main.getPackageName(), expansion.getString("appID"));

		// Null user and token make the channel report a failure: the result carries 5, and its
		// expansion holds the channel's message.
		GPApiFactory.signIn(null, null);
		main.login("Easy1");
		result = lastResult();
		assertEquals(5, result.getInt("resultCode"));
		assertEquals("缺少参数", result.getString("expansion"));
	}

	@Test
	public void logoutAndExitReportTheirCodes() throws Exception {
		MainActivity main = startMain();
		// Logout reports 8, and exit reports 23 with no expansion key at all.
		main.logout("Easy1");
		assertEquals(8, lastResult().getInt("resultCode"));
		main.exit("Easy1");
		JSONObject result = lastResult();
		assertEquals(23, result.getInt("resultCode"));
		assertFalse(result.has("expansion"));
	}

	@Test
	public void payHandsTheOrderToTheChannelSdkOnlyWhenComplete() throws Exception {
		MainActivity main = startMain();
		// Renaming roleName to name leaves the order incomplete, so no log message starting with
		// pay appears.
		main.pay("Easy1", ORDER.replace("\"roleName\":\"Hero\"", "\"name\":\"Hero\""));
		// The pay work is posted to the main looper, so idle runs it before the log is read.
		idle();
		assertTrue(log(SFOnlineHelper.TAG).stream().noneMatch(m -> m.startsWith("pay")));

		main.pay("Easy1", ORDER);
		idle();
		// Price 6 becomes unitPrice=600, buyNum gives count=10, and orderID gives callBackInfo.
		assertTrue(log(SFOnlineHelper.TAG).contains("pay unitPrice=600 itemName=Gem count=10 callBackInfo=order-7"
				+ " callBackUrl=http://billing.example/pay_yijie/exchange_universal"));
	}

	@Test
	public void gameDataGoesToRoleDataOrSetDataByType() throws Exception {
		MainActivity main = startMain();
		// enter_game with an empty expansion still produces the setRoleData call checked below;
		// only the other three types produce setData.
		main.submitGameData("Easy1", gameData("enter_game", ""));
		main.submitGameData("Easy1", gameData("create_role", EXPANSION));
		main.submitGameData("Easy1", gameData("level_up", EXPANSION));
		main.submitGameData("Easy1", gameData("select_server", EXPANSION));
		// exit_game's expansion lacks vip, partyName and roleCTime: nothing is sent.
		main.submitGameData("Easy1", gameData("exit_game", "{\\\"balance\\\":\\\"5\\\"}"));

		List<String> sent = log(SFOnlineHelper.TAG);
		assertTrue(sent.contains("setRoleData roleId=r1 roleName=Hero roleLevel=3 zoneId=9 zoneName=Nine"));
		// Every value is sent as a string, level 3 and server 9 included, and roleLevelMTime is -1
		// since the expansion gives none.
		String data = "{\"roleId\":\"r1\",\"roleName\":\"Hero\",\"roleLevel\":\"3\",\"zoneId\":\"9\","
				+ "\"zoneName\":\"Nine\",\"balance\":\"5\",\"vip\":\"2\",\"partyName\":\"Guild\","
				+ "\"roleCTime\":\"1700000000\",\"roleLevelMTime\":\"-1\"}";
		// The filtered list keeps the submit order: create_role, level_up, then select_server as
		// enterServer.
		List<String> setData = sent.stream().filter(m -> m.startsWith("setData")).toList();
		assertEquals(Arrays.asList("setData createrole " + data, "setData levelup " + data,
				"setData enterServer " + data), setData);
	}

	@Test
	public void lifecycleReachesTheChannelSdkAndVqs() {
		// setup() runs create, start and resume, so the checks begin from a resumed activity.
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		controller.pause();
		assertTrue(log(SFOnlineHelper.TAG).contains("onPause"));
		assertTrue(log("VqsManager").contains("onPause"));

		controller.resume();
		// The channel SDK gets no onResume; Vqs's onResume is checked only after the main looper
		// advances one second, which runs work posted with a delay.
		assertFalse(log(SFOnlineHelper.TAG).contains("onResume"));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertTrue(log("VqsManager").contains("onResume"));

		controller.pause().stop();
		assertTrue(log("VqsManager").contains("onStop"));
		// Stack reaches the processes through the SDK's activity, and the first one is the app's
		// own process.
		assertEquals(controller.get().getPackageName(), Stack.getRunningAppProcesses().get(0).processName);

		// Restarting the stopped activity reaches the channel SDK as onRestart.
		controller.restart();
		assertTrue(log(SFOnlineHelper.TAG).contains("onRestart"));

		controller.pause().stop().destroy();
		assertTrue(log("VqsManager").contains("onDestroy"));
	}

	@Test
	public void hybridPaysOnTheActivityOfInit() {
		MainActivity main = startMain();
		// Hybrid.init records the activity that Pay later hands to GPApiFactory, as the logged
		// activity shows.
		Hybrid.init(main);
		Hybrid.Pay(main, "Gem", "u1", "order-9", 6.0f);
		assertTrue(log(GPApiFactory.TAG).contains("buy item=Gem price=6.0 order=order-9 activity=" + main));
	}
}
