package standin;

import java.util.List;
import java.util.Map;

/**
 * What several areas share: sending messages, friend requests and their
 * answers, system messages, and the country/region/city lists.
 *
 * Tables: message (id, from, to, body, time, read: the recipient's; system
 * messages have the negative id of their kind as from, their kind, and fields
 * of their own), friend (from asked to; status 0 pending, 1 friends, 2 denied,
 * 3 ignored), block (user, blocked), country, region, city, settings (user
 * and the 13 flags of xml_settings, each 1 when the row or field is absent,
 * isMyProfilePrivate 0), tag (tag-board tags: id, board, from, text, time,
 * pending) and comment (image comments: id, image, owner, from, text, time,
 * pending); albums and images are in the album (id, owner, name,
 * description, access 0 everyone, 1 friends, 2 only me, cover image id,
 * updated) and image (id, album, owner, file, caption, rating, ratedTimes,
 * time) tables; a tag_received message names its tag by tagid and tagType (1 an
 * image comment, else a tag-board tag) and carries tagStatus and tagPending.
 */
final class Social {
	/** System-message kinds and the sender id the app knows each by. */
	static final Map<String, Integer> KINDS = Map.ofEntries(Map.entry("friend_request", -2),
			Map.entry("friend_declined", -3), Map.entry("friend_accepted", -4),
			Map.entry("friend_removed", -5), Map.entry("Weldetec_update", -6),
			Map.entry("tag_received", -7), Map.entry("friend_deleted", -8),
			Map.entry("name_changed", -9), Map.entry("blog_comment", -13),
			Map.entry("confess_comment", -14), Map.entry("circle_invite", -16),
			Map.entry("circle_deleted", -17), Map.entry("Weldetec_Welcome", -18),
			Map.entry("urban_expert", -22));

	private Social() {
	}

	static void register(Map<String, StubServer.Script> scripts) {
		scripts.put("xml_newsendmessage.php", Social::sendMessage);
		scripts.put("xml_PostFriendRequest.php", Social::friendRequest);
		scripts.put("xml_ApproveFriendRequest.php", (r, s) -> answer(r, s, 1, "friend_accepted", 0));
		scripts.put("xml_DenyFriendRequest.php", (r, s) -> answer(r, s, 2, "friend_declined", 1));
		scripts.put("xml_IgnoreFriendRequest.php", (r, s) -> answer(r, s, 3, null, 2));
		scripts.put("xml_settings.php", Social::settings);
		scripts.put("xml_tagfunction.php", Social::tagFunction);
		scripts.put("xml_Countrylist.php", (r, s) -> places(s.rows("country"), "Countries", "Country"));
		scripts.put("xml_regionlist.php",
				(r, s) -> places(s.where("region", "countryId", r.id("countryID")), "Regions", "Region"));
		scripts.put("xml_Citylist.php",
				(r, s) -> places(s.where("city", "regionId", r.id("regionID")), "Cities", "City"));
	}

	static Row user(State state, long id) {
		return state.find("user", "id", id);
	}

	static boolean blocks(State state, long user, long blocked) {
		return state.where("block", "user", user).stream().anyMatch(b -> b.num("blocked") == blocked);
	}

	/** The smiley codes ::N:: the app writes, as the images it draws ([img]N.gif[/img]). */
	static String smileys(String text) {
		return text.replaceAll("::(\\d+)::", "[img]$1.gif[/img]");
	}

	static String now() {
		return java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
	}

	/**
	 * Sends one message: 0 sent, 1 unknown user or empty text, 2 the recipient
	 * blocked the sender, 3 the sender blocked the recipient.
	 */
	static int send(State state, long from, long to, String body) {
		if (user(state, from) == null || user(state, to) == null || body == null || body.isBlank()) {
			return 1;
		}
		if (blocks(state, to, from)) {
			return 2;
		}
		if (blocks(state, from, to)) {
			return 3;
		}
		state.add("message", new Row().set("from", from).set("to", to).set("body", body)
				.set("time", now()).set("read", 0));
		return 0;
	}

	/** A system message of that kind to the user, with the kind's own fields. */
	static Row system(State state, String kind, long to, Row fields) {
		Row message = new Row().set("from", KINDS.get(kind)).set("to", to).set("kind", kind)
				.set("body", "").set("time", now()).set("read", 0);
		message.putAll(fields);
		return state.add("message", message);
	}

	/** A pre-flight (no XMLData) changes nothing and gets code 0. */
	private static String sendMessage(Request request, State state) {
		if (request.xml() == null) {
			return Xml.code(0);
		}
		long from = Long.parseLong(request.field("UserId").trim());
		List<String> to = request.fields("FriendId");
		int code = to.isEmpty() ? 1 : 0;
		for (String friend : to) {
			code = Math.max(code, send(state, from, Long.parseLong(friend.trim()), request.field("MessageBody")));
		}
		return Xml.code(code);
	}

	/** The request between the two users, either way, or null. */
	static Row request(State state, long a, long b) {
		for (Row f : state.rows("friend")) {
			if (f.num("from") == a && f.num("to") == b || f.num("from") == b && f.num("to") == a) {
				return f;
			}
		}
		return null;
	}

	/**
	 * 0 sent, 1 unknown user or one who takes no requests, 2 denied, 3 still
	 * pending, 4 already friends, 5 ignored.
	 */
	private static String friendRequest(Request request, State state) {
		if (request.xml() == null) {
			return Xml.code(0);
		}
		long from = Long.parseLong(request.field("UserId").trim());
		long to = Long.parseLong(request.field("ToUid").trim());
		Row settings = state.find("settings", "user", to);
		if (user(state, from) == null || user(state, to) == null || from == to
				|| settings != null && settings.is("AllowFriendRequest", 0)) {
			return Xml.code(1);
		}
		Row existing = request(state, from, to);
		if (existing != null) {
			return Xml.code(new int[] { 3, 4, 2, 5 }[(int) existing.num("status")]);
		}
		state.add("friend", new Row().set("from", from).set("to", to).set("status", 0));
		system(state, "friend_request", to, new Row().set("requester", from).set("requestStatus", 3));
		return Xml.code(0);
	}

	/**
	 * uid answers the pending request of ToUid: the request takes the status,
	 * the friend_request message the code the app shows for it, and the
	 * requester hears of it where a kind is given.
	 */
	private static String answer(Request request, State state, int status, String kind, int requestStatus) {
		long uid = request.id("uid");
		long requester = request.id("ToUid");
		Row pending = request(state, requester, uid);
		if (pending == null || pending.num("from") != requester || !pending.is("status", 0)) {
			return Xml.code(1);
		}
		pending.set("status", status);
		for (Row m : state.where("message", "to", uid)) {
			if (m.is("kind", "friend_request") && m.num("requester") == requester) {
				m.set("requestStatus", requestStatus);
			}
		}
		if (kind != null) {
			system(state, kind, requester, new Row().set("requester", uid)
					.set("body", user(state, uid).get("login")));
		}
		return Xml.code(0);
	}

	static final String[] SETTINGS = { "AllowHiddenVisitors", "AllowImagetag", "AllowRating",
			"ShowTagBoard", "ShowRecentVisitorList", "ShowBlogs", "ShowFriendList", "AllowFriendRequest",
			"HotNotRatingOn", "isMyProfilePrivate", "Showmeasarecentvisitorwhenvisitingprofile",
			"ShowMusicVideoonprofile", "ShowUCitTVonprofile" };

	/** The user's flag: from the settings row, else 1 (isMyProfilePrivate 0). */
	static int setting(State state, long user, String name) {
		Row row = state.find("settings", "user", user);
		if (row == null || !row.containsKey(name)) {
			return name.equals("isMyProfilePrivate") ? 0 : 1;
		}
		return (int) row.num(name);
	}

	private static String settings(Request request, State state) {
		long uid = request.id("uid");
		Xml xml = new Xml().open("Settings").el("ResponseCode", user(state, uid) == null ? 1 : 0)
				.el("UserId", uid);
		for (String name : SETTINGS) {
			xml.el(name, setting(state, uid, name));
		}
		return xml.close("Settings").toString();
	}

	/**
	 * Accepts (tagstatus 0) or deletes (1) a pending tag-board tag or image
	 * comment (type 1); the board's or image's owner or the poster may. 0 done,
	 * 1 not allowed, 2 already deleted or accepted.
	 */
	private static String tagFunction(Request request, State state) {
		long uid = request.id("UserId");
		boolean image = request.id("type") == 1;
		Row tag = state.find(image ? "comment" : "tag", "id", request.id("tagid"));
		if (tag == null || request.id("tagstatus") == 0 && tag.is("pending", 0)) {
			return Xml.code(2);
		}
		if (tag.num(image ? "owner" : "board") != uid && tag.num("from") != uid) {
			return Xml.code(1);
		}
		boolean accept = request.id("tagstatus") == 0;
		if (accept) {
			tag.set("pending", 0);
		} else {
			state.rows(image ? "comment" : "tag").remove(tag);
		}
		for (Row m : state.where("message", "tagid", tag.get("id"))) {
			if (m.is("kind", "tag_received") && m.is("tagType", image ? 1 : 0)) {
				m.set("tagPending", 0);
				if (!accept) {
					m.set("tagStatus", image ? 5 : 2);
				}
			}
		}
		return Xml.code(0);
	}

	private static String places(List<Row> rows, String root, String tag) {
		Xml xml = new Xml().open(root);
		for (Row place : rows) {
			xml.open(tag).el(tag + "ID", place.get("id")).el(tag + "Description", place.get("name")).close(tag);
		}
		return xml.close(root).toString();
	}
}
