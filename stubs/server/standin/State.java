package standin;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * The stand-in's data: tables of rows, loaded from stubs/seed.xml (each
 * element is a row of the table its name gives, its attributes the fields),
 * and the files it serves (stubs/files, and what the app uploads).
 */
public final class State {
	static final File STUBS = new File("stubs");
	private final Map<String, List<Row>> tables = new HashMap<>();
	private final Map<String, byte[]> files = new HashMap<>();

	static State load() {
		State state = new State();
		try {
			Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
					.parse(new File(STUBS, "seed.xml")).getDocumentElement();
			for (Node n = root.getFirstChild(); n != null; n = n.getNextSibling()) {
				if (n instanceof Element) {
					Row row = new Row();
					NamedNodeMap attributes = n.getAttributes();
					for (int i = 0; i < attributes.getLength(); i++) {
						row.put(attributes.item(i).getNodeName(), attributes.item(i).getNodeValue());
					}
					state.rows(n.getNodeName()).add(row);
				}
			}
		} catch (Exception e) {
			throw new IllegalStateException("stubs/seed.xml: " + e, e);
		}
		return state;
	}

	/** The live rows of a table, in seed order. */
	public List<Row> rows(String table) {
		return tables.computeIfAbsent(table, t -> new ArrayList<>());
	}

	public List<Row> where(String table, String field, Object value) {
		List<Row> found = new ArrayList<>();
		for (Row row : rows(table)) {
			if (row.is(field, value)) {
				found.add(row);
			}
		}
		return found;
	}

	/** The first row whose field has that value, or null. */
	public Row find(String table, String field, Object value) {
		List<Row> found = where(table, field, value);
		return found.isEmpty() ? null : found.get(0);
	}

	/** Adds a row; a row without an id gets the next free one. */
	public Row add(String table, Row row) {
		if (!row.containsKey("id")) {
			long max = 0;
			for (Row other : rows(table)) {
				max = Math.max(max, other.num("id"));
			}
			row.set("id", max + 1);
		}
		rows(table).add(row);
		return row;
	}

	/** Whether the two users are friends (a friend row with status 1, either way). */
	public boolean friends(long a, long b) {
		for (Row f : rows("friend")) {
			if (f.is("status", 1) && (f.num("from") == a && f.num("to") == b
					|| f.num("from") == b && f.num("to") == a)) {
				return true;
			}
		}
		return false;
	}

	/** A served file: one uploaded by the app, else one in stubs/files; null if none. */
	public byte[] file(String name) {
		if (files.containsKey(name)) {
			return files.get(name);
		}
		File file = new File(new File(STUBS, "files"), name);
		try {
			return name.isEmpty() || !file.isFile() ? null : Files.readAllBytes(file.toPath());
		} catch (IOException e) {
			return null;
		}
	}

	public void putFile(String name, byte[] data) {
		files.put(name, data);
	}

	/** The address the app fetches a served file from. */
	public static String url(String name) {
		return StubServer.address() + "files/" + name;
	}
}
