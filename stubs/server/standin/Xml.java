package standin;

/** Writes a reply: <?xml ...?> then elements in the order they are added. */
public final class Xml {
	private final StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>");

	public Xml open(String tag) {
		sb.append('<').append(tag).append('>');
		return this;
	}

	public Xml close(String tag) {
		sb.append("</").append(tag).append('>');
		return this;
	}

	/** An element with its text escaped for a parser that reads XML as it comes. */
	public Xml el(String tag, Object value) {
		return open(tag).text(escape(String.valueOf(value))).close(tag);
	}

	/**
	 * An element with its text as stored, for the app's replacing parse path
	 * (it turns every '&' into "&#38;" itself before parsing).
	 */
	public Xml raw(String tag, Object value) {
		return open(tag).text(String.valueOf(value).replace("<", "")).close(tag);
	}

	private Xml text(String text) {
		sb.append(text);
		return this;
	}

	public static String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	/** The usual status reply: <Response><ResponseCode>code</ResponseCode></Response>. */
	public static String code(int code) {
		return new Xml().open("Response").el("ResponseCode", code).close("Response").toString();
	}

	@Override
	public String toString() {
		return sb.toString();
	}
}
