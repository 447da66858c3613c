/*
 * STAND-IN for the app's own XML-over-HTTP server, which can't be had. A small
 * working replacement: the JDK's HTTP server on 127.0.0.1 and a free port
 * serves each script the app calls under the same name, computing every answer
 * from in-memory state that is loaded from stubs/seed.xml. It compiles with the
 * tests, not into the app. start() points the app's one server setting
 * (system property weldetec.server, read by Constant.ServerAddress) at it.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;

public final class StubServer {
	/** One script of the server: the XML reply to a request, from the state. */
	public interface Script {
		String answer(Request request, State state);
	}

	private static final Map<String, Script> SCRIPTS = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
	private static HttpServer server;
	private static State state;
	private static int busy;
	/** Per script: the status it fails with, and how many requests it answers first. */
	private static final Map<String, int[]> FAILING = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

	static {
		Account.register(SCRIPTS);
		Social.register(SCRIPTS);
		Friends.register(SCRIPTS);
		Albums.register(SCRIPTS);
		Profiles.register(SCRIPTS);
		Wire.register(SCRIPTS);
		Online.register(SCRIPTS);
		Search.register(SCRIPTS);
		Messages.register(SCRIPTS);
		FullMessage.register(SCRIPTS);
	}

	private StubServer() {
	}

	/** Starts the server once and returns the app's server address on it. */
	public static synchronized String start() throws IOException {
		if (server == null) {
			reset();
			server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
			server.createContext("/", StubServer::handle);
			server.start();
			System.setProperty("weldetec.server", address() + "mobile/");
		}
		return System.getProperty("weldetec.server");
	}

	/** "http://127.0.0.1:port/" */
	public static String address() {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
	}

	/** Reloads the seed: every request after this sees the first state. */
	public static synchronized void reset() {
		state = State.load();
		FAILING.clear();
	}

	/**
	 * After answering that many more requests, the script fails every request
	 * with that status, or with 0 closes the connection unanswered, as a
	 * dropped network does.
	 */
	public static synchronized void fail(String script, int status, int after) {
		FAILING.put(script, new int[] { status, after });
	}

	public static synchronized State state() {
		return state;
	}

	/** Whether no request is being answered. */
	public static synchronized boolean idle() {
		return busy == 0;
	}

	private static synchronized void busy(int change) {
		busy += change;
	}

	private static void handle(HttpExchange exchange) throws IOException {
		busy(1);
		try {
			answer(exchange);
		} finally {
			busy(-1);
		}
	}

	private static void answer(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getRawPath();
		String name = path.substring(path.lastIndexOf('/') + 1);
		int status = 200;
		byte[] body;
		String type = "text/xml; charset=utf-8";
		try {
			Request request = new Request(exchange);
			synchronized (StubServer.class) {
				Script script = SCRIPTS.get(name);
				byte[] file = state.file(name);
				int[] failing = FAILING.get(name);
				if (failing != null && failing[1]-- <= 0) {
					if (failing[0] == 0) {
						exchange.close();
						return;
					}
					status = failing[0];
					body = "failing".getBytes(StandardCharsets.UTF_8);
				} else if (script != null) {
					body = script.answer(request, state).getBytes(StandardCharsets.UTF_8);
				} else if (file != null) {
					body = file;
					type = name.endsWith(".apk") ? "application/vnd.android.package-archive" : "image/png";
				} else {
					status = 404;
					body = ("no script " + name).getBytes(StandardCharsets.UTF_8);
				}
			}
		} catch (RuntimeException e) {
			e.printStackTrace();
			status = 500;
			body = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
		}
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
