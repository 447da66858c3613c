package standin;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The message folders and conversations: each user sees the messages to and
 * from them grouped by the other party (a user, or the negative id of a
 * system-message kind), in the folders 0 Unread, 1 Inbox, 2 Saved, 3 Sent and
 * 4 Deleted.
 *
 * State beyond Social's message table: each message has a state for each of
 * its two sides, toDeleted (the recipient's) and fromDeleted (the sender's):
 * 0 (or absent) kept, 1 in the Deleted folder, 2 deleted for good; read (the
 * recipient's) turns 1 when the conversation is opened; the saved table (user,
 * partner) holds saved conversations; the user row's nameChange (absent: 1)
 * is whether the user hears of friends' name changes.
 */
final class Messages {
	private Messages() {
	}

	static void register(Map<String, StubServer.Script> scripts) {
		scripts.put("xml_inboxmessages.php", Messages::folder);
		scripts.put("xml_inboxdetails.php", Messages::conversation);
		scripts.put("xml_delete.php", Messages::delete);
		scripts.put("xml_saveuser.php", Messages::save);
		scripts.put("xml_namechanged.php", Messages::nameChanged);
	}

	/** The other party of the message for the user. */
	private static long partner(Row m, long uid) {
		return m.num("to") == uid ? m.num("from") : m.num("to");
	}

	/** The user's state of the message: 0 kept, 1 deleted, 2 gone (or not the user's). */
	private static long side(Row m, long uid) {
		if (m.num("to") == uid) {
			return m.num("toDeleted");
		}
		return m.num("from") == uid ? m.num("fromDeleted") : 2;
	}

	private static void setSide(Row m, long uid, long value) {
		if (m.num("to") == uid) {
			m.set("toDeleted", value);
		}
		if (m.num("from") == uid) {
			m.set("fromDeleted", value);
		}
	}

	private static boolean saved(State state, long uid, long partner) {
		return state.where("saved", "user", uid).stream().anyMatch(s -> s.num("partner") == partner);
	}

	/** Whether the user's message belongs in the folder. */
	private static boolean inFolder(State state, Row m, long uid, long folder) {
		long side = side(m, uid);
		boolean received = m.num("to") == uid;
		switch ((int) folder) {
		case 0:
			return received && side == 0 && m.is("read", 0);
		case 1:
			return received && side == 0;
		case 2:
			return side == 0 && saved(state, uid, partner(m, uid));
		case 3:
			return m.num("from") == uid && side == 0;
		case 4:
			return side == 1;
		default:
			return false;
		}
	}

	/** The user's messages with the partner that the folder's conversation shows, newest first. */
	private static List<Row> talk(State state, long uid, long partner, long folder) {
		List<Row> found = new ArrayList<>();
		for (Row m : state.rows("message")) {
			if (partner(m, uid) == partner && side(m, uid) == (folder == 4 ? 1 : 0)) {
				found.add(m);
			}
		}
		found.sort(Comparator.comparing((Row m) -> m.text("time")).thenComparing(m -> m.num("id")).reversed());
		return found;
	}

	/** A user's login, or the kind of a system sender. */
	private static String name(State state, long id) {
		for (Map.Entry<String, Integer> kind : Social.KINDS.entrySet()) {
			if (kind.getValue() == id) {
				return kind.getKey();
			}
		}
		Row user = Social.user(state, id);
		return user == null ? "" : user.text("login");
	}

	/** A user's picture; system messages show the site's own. */
	private static String picture(State state, long id) {
		Row user = Social.user(state, id > 0 ? id : 9726);
		return user == null ? "" : State.url(user.text("image"));
	}

	private static boolean online(State state, long id) {
		Row user = Social.user(state, id);
		return user != null && user.is("online", 1);
	}

	/**
	 * One row per conversation of the folder, newest first (the app's [N]
	 * parse: escaped); ServerTime is that of its newest message in the folder,
	 * by which the push receiver knows what it has notified.
	 */
	private static String folder(Request request, State state) {
		long uid = request.id("uid");
		long folder = request.id("messagetype");
		Map<Long, List<Row>> talks = new LinkedHashMap<>();
		List<Row> messages = new ArrayList<>(state.rows("message"));
		messages.sort(Comparator.comparing((Row m) -> m.text("time")).thenComparing(m -> m.num("id")).reversed());
		for (Row m : messages) {
			if (inFolder(state, m, uid, folder)) {
				talks.computeIfAbsent(partner(m, uid), p -> new ArrayList<>()).add(m);
			}
		}
		Xml xml = new Xml().open("InboxMessages").el("ResponseCode", Social.user(state, uid) == null ? 1 : 0)
				.el("UserId", uid).el("TotalMessageCount", talks.size())
				.el("TotalUnreadMessageCount", Account.unread(state, uid));
		List<Long> partners = new ArrayList<>(talks.keySet());
		int serial = 0;
		String range = request.param("Range");
		try {
			serial = Integer.parseInt(range.split("-")[0].trim()) - 1;
		} catch (RuntimeException e) {
			serial = 0;
		}
		for (long partner : request.page(partners, "Range")) {
			List<Row> shown = talk(state, uid, partner, folder == 4 ? 4 : 0);
			long unread = shown.stream().filter(m -> m.num("to") == uid && m.is("read", 0)).count();
			boolean sent = folder == 3;
			long from = sent ? uid : partner;
			long to = sent ? partner : uid;
			xml.open("Sender").el("SerialNo", ++serial).el("FromUserID", from).el("FromUserName", name(state, from))
					.el("ToUserID", to).el("ToName", name(state, to)).el("SenderType", partner > 0 ? 0 : 1)
					.el("SenderImage", picture(state, partner)).el("Time", talks.get(partner).get(0).text("time"))
					.el("NoOfMessagesUnread", unread + " new").el("ViewStatus", unread == 0 ? 1 : 0)
					.el("ReplyStatus", shown.get(0).num("from") == uid ? 1 : 0)
					.el("OnlineStatus", online(state, partner) ? 1 : 0)
					.el("BlockStatus", Social.blocks(state, uid, partner) ? 1 : 0)
					.el("ServerTime", talks.get(partner).get(0).text("time")).close("Sender");
		}
		return xml.close("InboxMessages").toString();
	}

	/**
	 * One conversation of the folder, a page of it newest first; the user's
	 * received messages in it are read from now on. Text goes out raw (the
	 * app's [R] parse).
	 */
	private static String conversation(Request request, State state) {
		long uid = request.id("uid");
		long partner = request.id("FromUID");
		long folder = request.id("messagetype");
		List<Row> all = talk(state, uid, partner, folder);
		Xml xml = new Xml().open("Conversations").el("ResponseCode", Social.user(state, uid) == null ? 1 : 0)
				.el("MessageType", folder).el("UserId", uid).el("TotalMessageCount", all.size());
		for (Row m : request.page(all, "Range")) {
			long from = m.num("from");
			long to = m.num("to");
			xml.open("Conversation").el("MessageID", m.num("id")).el("FromUserID", from)
					.raw("FromUserName", name(state, from)).el("ToUserID", to).raw("ToName", name(state, to))
					.el("SenderType", from > 0 ? 0 : 1).el("IsAdmin", from == 9726 ? 1 : 0)
					.raw("SenderImageURL", picture(state, m.containsKey("requester") ? m.num("requester") : from))
					.raw("body", Social.smileys(m.text("body"))).el("bbcode", 1).raw("Time", m.text("time"))
					.el("ViewStatus", to == uid ? m.num("read") : 1).el("ReplyStatus", from == uid ? 1 : 0)
					.el("OnlineStatus", online(state, partner) ? 1 : 0)
					.el("BlockStatus", Social.blocks(state, uid, partner) ? 1 : 0)
					.el("FriendStatus", state.friends(uid, partner) ? 1 : 0)
					.el("SaveStatus", saved(state, uid, partner) ? 1 : 0).el("DeleteStatus", side(m, uid));
			system(state, m, uid, xml);
			xml.close("Conversation");
			if (to == uid) {
				m.set("read", 1);
			}
		}
		return xml.close("Conversations").toString();
	}

	/** The fields of a system message's kind. */
	private static void system(State state, Row m, long uid, Xml xml) {
		long who = m.num("requester");
		xml.el("FriendRequeststatus", m.num("requestStatus")).el("FromwhichUserid", who)
				.raw("FromwhichUsername", name(state, who)).el("Fromwhichuserid", who)
				.raw("Fromwhichusername", name(state, who)).raw("UsersOldname", m.text("oldName"))
				.raw("UsersNewname", m.text("newName"))
				.el("Namechangestatus", Social.user(state, uid).is("nameChange", 0) ? 0 : 1)
				.el("Noofmembersincircle", m.num("circleMembers")).raw("CircleDescription", m.text("circleDescription"))
				.el("CircleStatus", m.num("circleStatus")).el("UserStatusincircle", m.num("inCircle"))
				.raw("Circlename", m.text("circleName")).raw("timeofdeletion", m.text("deletedTime"))
				.raw("Reasonfordeletion", m.text("deletedReason")).raw("blogmessage", m.text("blog"))
				.el("QuestionId", m.num("questionId")).raw("Questionasked", m.text("question"))
				.raw("Questionansweredby", name(state, m.num("answeredBy")));
		boolean image = m.num("tagType") == 1;
		Row tag = state.find(image ? "comment" : "tag", "id", m.num("tagid"));
		Row picture = tag == null || !image ? null : state.find("image", "id", tag.num("image"));
		// the app offers Accept while tagpending is 0: a tag still pending (tagPending 1) goes out as 0
		xml.el("tagid", m.num("tagid")).el("TagType", m.num("tagType")).el("tagstatus", m.num("tagStatus"))
				.el("tagpending", m.num("tagPending") == 1 ? 0 : 1)
				.raw("Tagbody", tag == null ? "" : Social.smileys(tag.text("text")))
				.raw("Tagdetails", tag == null ? "" : "Posted on " + tag.text("time") + " by")
				.raw("Tagsendername", tag == null ? "" : name(state, tag.num("from")))
				.raw("tagimageurl", picture == null ? "" : State.url(picture.text("file")))
				.el("tagimageid", picture == null ? 0 : picture.num("id"));
	}

	/**
	 * Moves the conversations with each FriendId out of the MessageType folder
	 * into Deleted (DeleteType 0), back (1) or away for good (2), for the user
	 * only: 0 done, 1 unknown user or nothing to move. A pre-flight changes
	 * nothing.
	 */
	private static String delete(Request request, State state) {
		if (request.xml() == null) {
			return Xml.code(0);
		}
		long uid = Long.parseLong(request.field("UserId").trim());
		String type = request.field("DeleteType");
		long folder = Long.parseLong(request.field("MessageType").trim());
		long deleteType = type == null ? -1 : Long.parseLong(type.trim());
		if (Social.user(state, uid) == null || deleteType < 0 || deleteType > 2) {
			return Xml.code(1);
		}
		long from = deleteType == 0 ? 0 : deleteType == 1 ? 1 : folder == 4 ? 1 : 0;
		long into = deleteType == 0 ? 1 : deleteType == 1 ? 0 : 2;
		int moved = 0;
		for (String friend : request.fields("FriendId")) {
			for (Row m : talk(state, uid, Long.parseLong(friend.trim()), from == 1 ? 4 : 0)) {
				setSide(m, uid, into);
				moved++;
			}
		}
		return Xml.code(moved == 0 ? 1 : 0);
	}

	/** save=1 lists the conversation with FromUID in Saved, 0 takes it out: 0 done, 1 nothing to (un)save. */
	private static String save(Request request, State state) {
		long uid = request.id("uid");
		long partner = request.id("FromUID");
		boolean on = request.id("save") == 1;
		if (Social.user(state, uid) == null || talk(state, uid, partner, 0).isEmpty()
				|| saved(state, uid, partner) == on) {
			return Xml.code(1);
		}
		if (on) {
			state.add("saved", new Row().set("user", uid).set("partner", partner));
		} else {
			state.rows("saved").removeIf(s -> s.num("user") == uid && s.num("partner") == partner);
		}
		return Xml.code(0);
	}

	/** Status 1 turns the user's name-change notifications on, 0 off. */
	private static String nameChanged(Request request, State state) {
		Row user = Social.user(state, request.id("UserId"));
		long status = request.id("Status");
		if (user == null || status > 1) {
			return Xml.code(1);
		}
		user.set("nameChange", status);
		return Xml.code(0);
	}
}
