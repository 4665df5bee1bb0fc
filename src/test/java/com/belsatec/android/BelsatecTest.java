/*
 * Runs the Belsatec account flows end to end under Robolectric: each test starts MainActivity and
 * an AccountServer and points oss_base_url at that server, so loginCustom, registerCustom and
 * quickRegisterCustom make real HTTP requests. Answers come back as JSON results sent to Unity.
 * answer() counts the results before each call so that it waits for the new one instead of reading
 * an older one. The codes checked are 4 and 5 for login, 15 and 16 for register, 18 for quick
 * register, 6, 17 and 20 when no server answers, and 8 for logout.
 */
package com.belsatec.android;

import static com.belsatec.android.UnityMessages.awaitResult;
import static com.belsatec.android.UnityMessages.lastResult;
import static com.belsatec.android.UnityMessages.results;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;

import com.belsatec.sdks.utils.SdkConfig;

import accountserver.AccountServer;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BelsatecTest {
	private AccountServer server;
	private MainActivity main;

	@Before
	public void startServerAndGame() throws Exception {
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The server is built with the same oss_login_key that the SDK reads from SdkConfig, so
		// both sides share that key.
		server = new AccountServer(0, SdkConfig.getString("oss_login_key"));
		// Putting oss_base_url into the live properties redirects every later SDK request; a test
		// that stops the server keeps this URL, so its requests get no answer.
		SdkConfig.getProps().put("oss_base_url", "http://localhost:" + server.getPort());
	}

	@After
	public void stopServer() {
		// Runs after every test, including the one that has already stopped the server itself.
		server.stop();
	}

	/**
	 * Builds the custom account JSON with account_system_id 7; values are spliced in unescaped, so
	 * ids and passwords must not contain quotes.
	 */
	private static String account(String userId, String pwd) {
		return "{\"account_system_id\":\"7\",\"user_id\":\"" + userId + "\",\"pwd\":\"" + pwd + "\"}";
	}

	/** Makes the game's call, then waits for the account server's answer to reach Unity. */
	private static JSONObject answer(Runnable call) throws Exception {
		// Counting first lets awaitResult return the result at index count, the first one this
		// call produced, even when earlier calls in the test have already logged results.
		int count = results().size();
		call.run();
		return awaitResult(count);
	}

	private JSONObject loginCustom(String json) throws Exception {
		return answer(() -> main.loginCustom("Belsatec", json));
	}

	private JSONObject registerCustom(String json) throws Exception {
		return answer(() -> main.registerCustom("Belsatec", json));
	}

	private JSONObject quickRegisterCustom() throws Exception {
		// Quick register sends only the account system id; the server's answer carries the new
		// user_id and pwd, as quickRegisterGivesAnAccountThatLogsIn reads them.
		return answer(() -> main.quickRegisterCustom("Belsatec", "{\"account_system_id\":\"7\"}"));
	}

	@Test
	public void loginAcceptsAKnownAccountOnlyWithItsPassword() throws Exception {
		// The server starts empty and auto_reg is absent, so the first login of ann is refused
		// with 5.
		assertEquals(5, loginCustom(account("ann", "pw1")).getInt("resultCode"));
		// The wait dialog was shown with the belsatecLogin text and is already dismissed once the
		// answer has arrived.
		ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertFalse(dialog.isShowing());
		assertEquals(SdkConfig.getString("belsatecLogin"), shadowOf(dialog).getMessage().toString());

		// Adding auto_reg 1 before the closing brace registers ann on the fly, so the same
		// credentials now give 4.
		JSONObject result = loginCustom(account("ann", "pw1").replace("}", ",\"auto_reg\":1}"));
		assertEquals(4, result.getInt("resultCode"));
		assertEquals("Belsatec", result.getString("platform"));
		// The result nests JSON inside strings twice: expansion holds the login with sid and
		// channel, and that login's own expansion holds the account's user_id.
		JSONObject login = new JSONObject(result.getString("expansion"));
		assertEquals("ann", login.getString("sid"));
		// The channel is the lowercase config value, while the result's platform keeps the
		// caller's Belsatec.
		assertEquals("belsatec", login.getString("channel"));
		assertEquals("ann", new JSONObject(login.getString("expansion")).getString("user_id"));

		assertEquals(4, loginCustom(account("ann", "pw1")).getInt("resultCode"));
		assertEquals(5, loginCustom(account("ann", "wrong")).getInt("resultCode"));
	}

	@Test
	public void passwordsGoInTheRequestBodyNotInTheUrl() throws Exception {
		// Copy-on-write because the recorder's handler adds entries on the HTTP server's thread
		// while the test thread reads them.
		List<String> requests = new CopyOnWriteArrayList<String>();
		// Bound to loopback on port 0 so that the system picks a free port, which is read back
		// below.
		HttpServer recorder = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		recorder.createContext("/", exchange -> {
			// Each entry is the request URI, a space, then the body; the body is form-encoded and
			// holds no spaces, so split(" ") gives the URI at index 0 and the body at index 1.
			requests.add(exchange.getRequestURI() + " " + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
			exchange.sendResponseHeaders(404, -1);
			exchange.close();
		});
		recorder.start();
		SdkConfig.getProps().put("oss_base_url", "http://localhost:" + recorder.getAddress().getPort());
		try {
			// The 404 with no body still produces a result, so each call returns instead of
			// waiting out awaitResult's limit.
			loginCustom(account("ann", "secret"));
			registerCustom(account("ann", "secret"));
		} finally {
			recorder.stop(0);
		}
		// Exactly one request per call, so both the URL and the body of each one are checked
		// below.
		assertEquals(2, requests.size());
		for (String request : requests) {
			assertFalse(request, request.split(" ")[0].contains("secret"));
			assertTrue(request, request.split(" ")[1].contains("pwd=secret"));
		}
	}

	@Test
	public void registerRefusesATakenUserId() throws Exception {
		// 15 means the register succeeded and 16 means the user id is taken.
		assertEquals(15, registerCustom(account("bob", "pw")).getInt("resultCode"));
		assertEquals(16, registerCustom(account("bob", "other")).getInt("resultCode"));
		// The first password still works, so the refused register did not overwrite the account.
		assertEquals(4, loginCustom(account("bob", "pw")).getInt("resultCode"));
	}

	@Test
	public void quickRegisterGivesAnAccountThatLogsIn() throws Exception {
		JSONObject result = quickRegisterCustom();
		// 18 is a quick-register success; its expansion holds the generated credentials, which
		// must then log in with 4.
		assertEquals(18, result.getInt("resultCode"));
		JSONObject account = new JSONObject(result.getString("expansion"));
		assertEquals(4, loginCustom(account(account.getString("user_id"), account.getString("pwd")))
				.getInt("resultCode"));
	}

	@Test
	public void noServerAnsweringReportsEachTimeout() throws Exception {
		// With the server stopped, each call gets no answer and reports its own code: 6 for login,
		// 17 for register, 20 for quick register.
		server.stop();
		assertEquals(6, loginCustom(account("ann", "pw1")).getInt("resultCode"));
		assertEquals(17, registerCustom(account("ann", "pw1")).getInt("resultCode"));
		assertEquals(20, quickRegisterCustom().getInt("resultCode"));
	}

	@Test
	public void logoutReportsItsCode() throws Exception {
		// Logout sends no request; lastResult idles the looper so that the posted result 8 is
		// logged first.
		main.logout("Belsatec");
		assertEquals(8, lastResult().getInt("resultCode"));
	}

	@Test
	public void aJsonLackingAKeySendsNoRequestAndFails() throws Exception {
		// Without pwd the login fails locally with 5; the null dialog check at the end shows that
		// none of these three calls opened the wait dialog.
		main.loginCustom("Belsatec", "{\"account_system_id\":\"7\",\"user_id\":\"ann\"}");
		assertEquals(5, lastResult().getInt("resultCode"));
		// Without account_system_id the register fails locally with 16.
		main.registerCustom("Belsatec", "{\"user_id\":\"ann\",\"pwd\":\"pw\"}");
		assertEquals(16, lastResult().getInt("resultCode"));
		// An empty JSON makes quick register fail locally with 19.
		main.quickRegisterCustom("Belsatec", "{}");
		assertEquals(19, lastResult().getInt("resultCode"));
		assertNull(ShadowDialog.getLatestDialog());
	}
}
