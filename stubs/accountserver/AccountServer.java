// Stand-in for the account server that BelsatecCenter calls, which can't be had here: a small HTTP
// server on this machine with the accounts in memory. It checks each request's sign with its key
// and answers /openid/regist, /openid/rand_request and /openid/login with a JSON object. The
// parameters come in the query of a GET or the form body of a POST.
// Start: java -cp target/classes accountserver.AccountServer [port [key]]
package accountserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AccountServer {
	/** The port of config.xml's oss_base_url and its oss_login_key. */
	public static final int DEFAULT_PORT = 8480;
	public static final String DEFAULT_KEY = "login_key_placeholder";

	private final HttpServer server;
	private final String key;
	private final Map<String, String> accounts = new ConcurrentHashMap<String, String>();
	private final SecureRandom random = new SecureRandom();

	/** Starts the server on the loopback address; port 0 takes a free one. */
	public AccountServer(int port, String key) throws IOException {
		this.key = key;
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/openid/regist", exchange -> answer(exchange, this::register));
		server.createContext("/openid/rand_request", exchange -> answer(exchange, this::randomRegister));
		server.createContext("/openid/login", exchange -> answer(exchange, this::login));
		server.start();
	}

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
		String key = args.length > 1 ? args[1] : DEFAULT_KEY;
		AccountServer server = new AccountServer(port, key);
		System.out.println("account server listening on port " + server.getPort());
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	private interface Handler {
		String handle(Map<String, String> query);
	}

	private void answer(HttpExchange exchange, Handler handler) throws IOException {
		Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
		query.putAll(parseQuery(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
		String body = signIsRight(query) ? handler.handle(query) : refuse("wrong sign");
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(200, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	private String register(Map<String, String> query) {
		String userId = query.get("user_id");
		String pwd = query.get("pwd");
		if (userId == null || pwd == null) {
			return refuse("missing user_id or pwd");
		}
		if (accounts.putIfAbsent(userId, pwd) != null) {
			return refuse("user_id taken");
		}
		return "{\"return_code\":1,\"return_msg\":\"registered\",\"user_id\":" + quote(userId) + "}";
	}

	private String randomRegister(Map<String, String> query) {
		String pwd = new BigInteger(60, random).toString(36);
		String userId;
		do {
			userId = "u" + new BigInteger(40, random).toString(36);
		} while (accounts.putIfAbsent(userId, pwd) != null);
		return "{\"return_code\":1,\"return_msg\":\"registered\",\"user_id\":" + quote(userId) + ",\"pwd\":"
				+ quote(pwd) + "}";
	}

	private String login(Map<String, String> query) {
		String userId = query.get("user_id");
		String pwd = query.get("pwd");
		if (userId == null || pwd == null) {
			return refuse("missing user_id or pwd");
		}
		if ("1".equals(query.get("auto_reg"))) {
			accounts.putIfAbsent(userId, pwd);
		}
		String known = accounts.get(userId);
		if (known == null) {
			return refuse("unknown user_id");
		}
		if (!known.equals(pwd)) {
			return refuse("wrong pwd");
		}
		return "{\"return_code\":1,\"return_msg\":\"logged in\",\"user_id\":" + quote(userId) + "}";
	}

	/** The sign is characters 2 to 30 of the MD5 hex of the values before it, followed by the key. */
	private boolean signIsRight(Map<String, String> query) {
		StringBuilder values = new StringBuilder();
		for (Map.Entry<String, String> entry : query.entrySet()) {
			if (entry.getKey().equals("sign")) {
				return md5Hex(values.append(key).toString()).substring(2, 30).equals(entry.getValue());
			}
			values.append(entry.getValue());
		}
		return false;
	}

	private static Map<String, String> parseQuery(String rawQuery) {
		Map<String, String> query = new LinkedHashMap<String, String>();
		if (rawQuery == null || rawQuery.isEmpty()) {
			return query;
		}
		for (String pair : rawQuery.split("&")) {
			int eq = pair.indexOf('=');
			String name = eq < 0 ? pair : pair.substring(0, eq);
			String value = eq < 0 ? "" : pair.substring(eq + 1);
			query.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
		}
		return query;
	}

	private static String md5Hex(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
			return String.format("%032x", new BigInteger(1, digest));
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	private static String refuse(String message) {
		return "{\"return_code\":0,\"return_msg\":" + quote(message) + "}";
	}

	private static String quote(String text) {
		return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
	}
}
