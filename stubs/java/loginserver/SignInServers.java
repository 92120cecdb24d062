// Stand-in for the two sign-in servers that this program talks to (served by no registry): one
// JDK-only server program on this machine, which prints each request and its answer.
// - /login, the channel framework's login server: takes the Guopan loginUin and loginToken (a
//   form) and issues {"s_uid":…,"s_token":…}.
// - /belvazo/verify?token=…, BelvaZoCore's server: takes {"puid":…} and the s_token, checks
//   that token against the uid it was issued for and answers {"token":…,"gid":…,"pid":…}.
// - /belvazo/role, BelvaZoCore's server: takes a role report, a JSON object with a roleId.
// What it can't accept gets HTTP 400 and {"error":…}.
// Start: java -cp target/classes loginserver.SignInServers <port>
package loginserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.function.BiFunction;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SignInServers {
	private static final Map<String, String> issuedTokens = new HashMap<>();
	private static final Map<String, Integer> gameIds = new HashMap<>();
	private static HttpServer server;

	public static void main(String[] args) throws IOException {
		start(Integer.parseInt(args[0]));
	}

	/** Starts the servers on the loopback address, once per process. */
	public static synchronized void start(int port) throws IOException {
		if (server != null) {
			return;
		}
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		serve("/login", (exchange, body) -> login(form(body)));
		serve("/belvazo/verify", (exchange, body) ->
				verify(field(body, "puid"), form(String.valueOf(exchange.getRequestURI().getRawQuery())).get("token")));
		serve("/belvazo/role", (exchange, body) -> {
			if (field(body, "roleId").isEmpty()) {
				throw new IllegalArgumentException("roleId is required");
			}
			return "{\"code\":0}";
		});
		server.start();
	}

	private static synchronized String login(Map<String, String> form) {
		String uin = form.getOrDefault("loginUin", "");
		if (uin.isEmpty() || form.getOrDefault("loginToken", "").isEmpty()) {
			throw new IllegalArgumentException("loginUin and loginToken are required");
		}
		String uid = "gp" + uin;
		String token = UUID.randomUUID().toString();
		issuedTokens.put(uid, token);
		return "{\"s_uid\":\"" + uid + "\",\"s_token\":\"" + token + "\"}";
	}

	private static synchronized String verify(String puid, String token) {
		if (token == null || !token.equals(issuedTokens.get(puid))) {
			throw new IllegalArgumentException("token refused for " + puid);
		}
		int gid = gameIds.computeIfAbsent(puid, newUid -> gameIds.size() + 1);
		return "{\"token\":\"" + UUID.randomUUID() + "\",\"gid\":" + gid + ",\"pid\":\"" + puid + "\"}";
	}

	private static void serve(String path, BiFunction<HttpExchange, String, String> handler) {
		server.createContext(path, exchange -> {
			String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			int status = 200;
			String answer;
			try {
				answer = handler.apply(exchange, body);
			} catch (IllegalArgumentException refused) {
				status = 400;
				answer = "{\"error\":\"" + refused.getMessage() + "\"}";
			}
			System.out.println("servers stand-in " + path + " <- " + body + " -> " + status + " " + answer);
			byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(status, bytes.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(bytes);
			}
		});
	}

	private static Map<String, String> form(String body) {
		Map<String, String> form = new HashMap<>();
		for (String pair : body.split("&")) {
			String[] keyValue = pair.split("=", 2);
			if (keyValue.length == 2) {
				form.put(URLDecoder.decode(keyValue[0], StandardCharsets.UTF_8),
						URLDecoder.decode(keyValue[1], StandardCharsets.UTF_8));
			}
		}
		return form;
	}

	/** The string value of a key in a flat JSON object, or "". */
	private static String field(String json, String key) {
		Matcher matcher = Pattern.compile("\"" + Pattern.quote(key) + "\"\\s*:\\s*\"([^\"]*)\"").matcher(json);
		return matcher.find() ? matcher.group(1) : "";
	}
}
