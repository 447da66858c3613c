package standin;

import java.util.LinkedHashMap;

/** One record of the stand-in's state: named text fields. */
public final class Row extends LinkedHashMap<String, String> {

	public long num(String field) {
		String value = get(field);
		return value == null || value.isBlank() ? 0 : Long.parseLong(value.trim());
	}

	public String text(String field) {
		String value = get(field);
		return value == null ? "" : value;
	}

	public boolean is(String field, Object value) {
		return String.valueOf(value).equals(get(field));
	}

	public Row set(String field, Object value) {
		put(field, String.valueOf(value));
		return this;
	}
}
