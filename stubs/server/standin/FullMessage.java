package standin;

import java.util.Map;

/**
 * What the full-message screen asks beyond the folders and conversations of
 * Messages: blocking its sender and forwarding the message. Blocks are
 * Social's block table (user, blocked).
 */
final class FullMessage {
	private FullMessage() {
	}

	static void register(Map<String, StubServer.Script> scripts) {
		scripts.put("xml_BlockUser.php", FullMessage::block);
		scripts.put("xml_newforwardmessage.php", FullMessage::forward);
	}

	/**
	 * uid blocks ToUid with status 0 (the screen's "Block") and unblocks with
	 * 1 ("Unblock"): 0 done, 1 unknown user or nothing to change.
	 */
	private static String block(Request request, State state) {
		long uid = request.id("uid");
		long other = request.id("ToUid");
		long status = request.id("status");
		boolean blocked = Social.blocks(state, uid, other);
		if (Social.user(state, uid) == null || Social.user(state, other) == null || uid == other
				|| status > 1 || blocked == (status == 0)) {
			return Xml.code(1);
		}
		if (status == 0) {
			state.add("block", new Row().set("user", uid).set("blocked", other));
		} else {
			state.rows("block").removeIf(b -> b.num("user") == uid && b.num("blocked") == other);
		}
		return Xml.code(0);
	}

	/**
	 * Sends uid's copy of message MessageId, one between uid and FromUID, on
	 * to ToUID as a new message from uid: Social.send's codes, 1 also for a
	 * message that is not theirs.
	 */
	private static String forward(Request request, State state) {
		long uid = request.id("uid");
		long partner = request.id("FromUID");
		Row message = state.find("message", "id", request.id("MessageId"));
		if (message == null || !(message.num("from") == uid && message.num("to") == partner
				|| message.num("to") == uid && message.num("from") == partner)) {
			return Xml.code(1);
		}
		return Xml.code(Social.send(state, uid, request.id("ToUID"), message.text("body")));
	}
}
