package standin;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One request as the app sends it: parameters from the query string or a form
 * body (names matched without case), and the XML of the XMLData form field,
 * split and decoded as a form server does, and read leniently since the app
 * does not always write it well-formed.
 */
public final class Request {
	private final Map<String, String> params = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
	private String xml;

	Request(HttpExchange exchange) throws IOException {
		addParams(exchange.getRequestURI().getRawQuery());
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		addParams(body);
		xml = params.remove("XMLData");
	}

	private void addParams(String raw) {
		if (raw == null) {
			return;
		}
		for (String pair : raw.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				params.putIfAbsent(pair.substring(0, eq), decode(pair.substring(eq + 1)));
			}
		}
	}

	private static String decode(String text) {
		try {
			return URLDecoder.decode(text, "UTF-8");
		} catch (IllegalArgumentException | java.io.UnsupportedEncodingException e) {
			return text;
		}
	}

	/** A query or form parameter, or null. */
	public String param(String name) {
		return params.get(name);
	}

	public long id(String name) {
		String value = param(name);
		return value == null || value.isBlank() ? 0 : Long.parseLong(value.trim());
	}

	/**
	 * Items first..last of the "first-last" range in that parameter (1-based,
	 * inclusive; empty past the end); all of them for any other value.
	 */
	public <T> List<T> page(List<T> all, String name) {
		try {
			String[] ends = param(name).split("-");
			int first = Math.max(Integer.parseInt(ends[0].trim()), 1);
			int last = Math.min(Integer.parseInt(ends[1].trim()), all.size());
			return first > last ? new ArrayList<T>() : all.subList(first - 1, last);
		} catch (RuntimeException e) {
			return all;
		}
	}

	/** The posted XML, or null for a request without XMLData (a pre-flight). */
	public String xml() {
		return xml;
	}

	/** The text of the first element of that name in the posted XML, or null. */
	public String field(String tag) {
		List<String> all = fields(tag);
		return all.isEmpty() ? null : all.get(0);
	}

	public List<String> fields(String tag) {
		List<String> values = new ArrayList<>();
		if (xml != null) {
			Matcher m = Pattern.compile("<" + tag + ">(.*?)</" + tag + ">",
					Pattern.DOTALL | Pattern.CASE_INSENSITIVE).matcher(xml);
			while (m.find()) {
				values.add(m.group(1));
			}
		}
		return values;
	}
}
