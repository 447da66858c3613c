package standin;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The friends screens: the seven lists of a user (their counts and their
 * pages), top friends, notes, deleting a friend, cancelling a sent request and
 * mutual friends. Requests and their answers are Social's.
 *
 * Tables of its own: topfriend (user, friend: the user's top friends in the
 * order added) and note (user, friend, text: what the user wrote about the
 * other).
 */
final class Friends {
	/** The list types 0..6 by the names the friends home matches. */
	static final String[] TYPES = { "Friends", "Friends Request", "Friends Online", "Declined Me",
			"Request Sent", "Top Friends", "Birthdays" };
	/** Friends whose birthday comes within this many days are in the Birthdays list. */
	static final int BIRTHDAY_DAYS = 30;

	private Friends() {
	}

	static void register(Map<String, StubServer.Script> scripts) {
		scripts.put("xml_FriendsListType.php", Friends::counts);
		scripts.put("xml_Friends.php", Friends::friends);
		scripts.put("xml_AddTopFriend.php", Friends::addTop);
		scripts.put("xml_RemoveTopFriend.php", Friends::removeTop);
		scripts.put("xml_DeleteFriend.php", Friends::delete);
		scripts.put("xml_CancelRequest.php", Friends::cancel);
		scripts.put("xml_AddNote.php", Friends::addNote);
		scripts.put("xml_MutualFriends.php", Friends::mutual);
	}

	/**
	 * The users in list type of uid: 0 friends, 1 requests to uid still
	 * pending, 2 friends online, 3 users who denied uid's request, 4 uid's
	 * pending requests, 5 top friends, 6 friends with a birthday soon.
	 */
	static List<Row> list(State state, long uid, int type) {
		List<Row> users = new ArrayList<>();
		if (type == 5) {
			for (Row top : state.where("topfriend", "user", uid)) {
				users.add(Social.user(state, top.num("friend")));
			}
			return users;
		}
		for (Row f : state.rows("friend")) {
			if (f.num("from") != uid && f.num("to") != uid) {
				continue;
			}
			boolean sent = f.num("from") == uid;
			Row user = Social.user(state, sent ? f.num("to") : f.num("from"));
			if (f.is("status", 1) && (type == 0 || type == 2 && user.is("online", 1)
					|| type == 6 && daysToBirthday(user) <= BIRTHDAY_DAYS)
					|| f.is("status", 0) && type == (sent ? 4 : 1) || f.is("status", 2) && sent && type == 3) {
				users.add(user);
			}
		}
		return users;
	}

	static long daysToBirthday(Row user) {
		LocalDate today = LocalDate.now();
		LocalDate dob = LocalDate.parse(user.text("dob"));
		LocalDate next = dob.withYear(today.getYear());
		if (next.isBefore(today)) {
			next = dob.withYear(today.getYear() + 1);
		}
		return ChronoUnit.DAYS.between(today, next);
	}

	static Row top(State state, long uid, long friend) {
		for (Row top : state.where("topfriend", "user", uid)) {
			if (top.num("friend") == friend) {
				return top;
			}
		}
		return null;
	}

	static Row note(State state, long uid, long friend) {
		for (Row note : state.where("note", "user", uid)) {
			if (note.num("friend") == friend) {
				return note;
			}
		}
		return null;
	}

	static String place(State state, String table, long id) {
		Row place = state.find(table, "id", id);
		return place == null ? "" : place.text("name");
	}

	private static String counts(Request request, State state) {
		long uid = request.id("uid");
		Row user = Social.user(state, uid);
		Xml xml = new Xml().open("FriendsListType").el("ResponseCode", user == null ? 1 : 0).el("Userid", uid)
				.raw("UserName", user == null ? "" : user.get("login"));
		for (int type = 0; type < TYPES.length; type++) {
			xml.open("Name").el("TypeName", TYPES[type])
					.el("Count", user == null ? 0 : list(state, uid, type).size()).close("Name");
		}
		return xml.close("FriendsListType").toString();
	}

	private static String friends(Request request, State state) {
		long uid = request.id("uid");
		Row user = Social.user(state, uid);
		List<Row> all = user == null ? List.of() : list(state, uid, (int) request.id("Type"));
		Xml xml = new Xml().open("Friends").el("ResponseCode", user == null ? 1 : 0).el("Userid", uid)
				.raw("UserName", user == null ? "" : user.get("login")).el("TotalFriendCount", all.size());
		for (Row friend : request.page(all, "Range")) {
			long id = friend.num("id");
			Row note = note(state, uid, id);
			long days = daysToBirthday(friend);
			xml.open("Friend").el("FriendID", id).raw("FriendName", friend.get("login"))
					.el("OnlineStatus", friend.num("online")).el("isAdmin", id == 9726 ? 1 : 0)
					.raw("SmallImageurl", State.url(friend.text("image")))
					.raw("LargeImageurl", State.url(friend.text("image")))
					.raw("Note", note == null ? "" : note.text("text"))
					.raw("City", place(state, "city", friend.num("cityId"))).el("CityId", friend.num("cityId"))
					.raw("State", place(state, "region", friend.num("regionId")))
					.el("StateId", friend.num("regionId"))
					.raw("Country", place(state, "country", friend.num("countryId")))
					.el("CountryId", friend.num("countryId"))
					// The rows offer "add top friend" where this is 1, so 1 means not a top friend yet.
					.el("isTopFriend", top(state, uid, id) == null ? 1 : 0)
					.raw("DateOfBirth", friend.text("dob")).raw("BirthdayIn", days == 0 ? "Today" : days + " days")
					.close("Friend");
		}
		return xml.close("Friends").toString();
	}

	/** 0 added, 1 not a friend or already a top friend. */
	private static String addTop(Request request, State state) {
		long uid = request.id("uid");
		long to = request.id("ToUid");
		if (!state.friends(uid, to) || top(state, uid, to) != null) {
			return Xml.code(1);
		}
		state.add("topfriend", new Row().set("user", uid).set("friend", to));
		return Xml.code(0);
	}

	/** 0 removed, 1 not a top friend. */
	private static String removeTop(Request request, State state) {
		Row top = top(state, request.id("uid"), request.id("ToUid"));
		if (top == null) {
			return Xml.code(1);
		}
		state.rows("topfriend").remove(top);
		return Xml.code(0);
	}

	/**
	 * Ends a friendship (and the top-friend entries of both; the other hears
	 * of it), or drops a denied request of uid from the Declined Me list.
	 * 0 done, 1 neither.
	 */
	private static String delete(Request request, State state) {
		long uid = request.id("uid");
		long to = request.id("ToUid");
		Row f = Social.request(state, uid, to);
		if (f == null || !f.is("status", 1) && !(f.is("status", 2) && f.num("from") == uid)) {
			return Xml.code(1);
		}
		state.rows("friend").remove(f);
		if (f.is("status", 1)) {
			state.rows("topfriend").removeIf(t -> t.num("user") == uid && t.num("friend") == to
					|| t.num("user") == to && t.num("friend") == uid);
			Social.system(state, "friend_removed", to, new Row().set("requester", uid)
					.set("body", Social.user(state, uid).get("login")));
		}
		return Xml.code(0);
	}

	/** Withdraws uid's pending request to ToUid and its friend_request message: 0, else 1. */
	private static String cancel(Request request, State state) {
		long uid = request.id("uid");
		long to = request.id("ToUid");
		Row f = Social.request(state, uid, to);
		if (f == null || f.num("from") != uid || !f.is("status", 0)) {
			return Xml.code(1);
		}
		state.rows("friend").remove(f);
		state.rows("message").removeIf(m -> m.num("to") == to && m.is("kind", "friend_request")
				&& m.num("requester") == uid);
		return Xml.code(0);
	}

	/** Sets UserId's note about ToUid (the app only looks at the HTTP status). */
	private static String addNote(Request request, State state) {
		if (request.xml() == null) {
			return Xml.code(0);
		}
		long uid = Long.parseLong(request.field("UserId").trim());
		long to = Long.parseLong(request.field("ToUid").trim());
		String text = request.field("Note");
		if (Social.user(state, uid) == null || Social.user(state, to) == null || text == null) {
			return Xml.code(1);
		}
		Row note = note(state, uid, to);
		if (note == null) {
			note = state.add("note", new Row().set("user", uid).set("friend", to));
		}
		note.set("text", text);
		return Xml.code(0);
	}

	/** The friends uid and ProfileId share; code 1 when there are none. */
	private static String mutual(Request request, State state) {
		long uid = request.id("uid");
		long other = request.id("ProfileId");
		List<Row> all = new ArrayList<>();
		for (Row friend : list(state, uid, 0)) {
			if (friend.num("id") != other && state.friends(other, friend.num("id"))) {
				all.add(friend);
			}
		}
		Xml xml = new Xml().open("MutualFriends").el("ResponseCode", all.isEmpty() ? 1 : 0).el("UserId", uid)
				.el("TotalFriendCount", all.size());
		for (Row friend : request.page(all, "Range")) {
			long id = friend.num("id");
			xml.open("Friend").el("FriendID", id).raw("FriendName", friend.get("login"))
					.raw("SmallImageurl", State.url(friend.text("image")))
					.raw("LargeImageurl", State.url(friend.text("image")))
					.raw("City", place(state, "city", friend.num("cityId")))
					.raw("State", place(state, "region", friend.num("regionId")))
					.raw("Country", place(state, "country", friend.num("countryId")))
					.el("OnlineStatus", friend.num("online")).el("BlockedStatus", Social.blocks(state, uid, id) ? 1 : 0)
					.el("isAdmin", id == 9726 ? 1 : 0).close("Friend");
		}
		return xml.close("MutualFriends").toString();
	}
}
