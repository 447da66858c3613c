package standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Wire: news articles, their comments (with quotes and thumbs) and polls.
 *
 * Tables: wire (id, header, image: a served file or "", article: the body
 * with [img] and [video] markup, where {files} stands for the served files'
 * address, date, views, poll: a wirepoll id or 0), wirecomment (id, wire,
 * user, text as the app sent it, time, quote: the id of the quoted comment or
 * 0), wirerate (comment, voter, type 1 up, 0 down), wirepoll (id, title),
 * wireoption (poll, pos 1.., text) and wirevote (poll, user, option).
 */
final class Wire {
	private Wire() {
	}

	static void register(Map<String, StubServer.Script> scripts) {
		scripts.put("xml_wire.php", Wire::list);
		scripts.put("xml_wire_comments.php", Wire::article);
		scripts.put("xml_wire_post.php", Wire::post);
		scripts.put("xml_wire_thumbs_updown.php", Wire::rate);
		scripts.put("xml_wire_comments_delete.php", Wire::delete);
		scripts.put("xml_wire_poll.php", Wire::poll);
	}

	private static String list(Request request, State state) {
		List<Row> wires = state.rows("wire");
		Xml xml = new Xml().open("Wires").el("ResponseCode", 0).el("WireTotalCount", wires.size());
		for (Row wire : request.page(wires, "range")) {
			xml.open("Wire").raw("WireId", wire.get("id")).raw("WireHeader", wire.text("header"))
					.raw("WireImage", image(wire.text("image"))).raw("WireArticle", body(wire))
					.raw("WireAddedDate", wire.text("date")).raw("WirePageViews", wire.num("views"))
					.raw("WireTotalComments", comments(state, wire.num("id")).size()).close("Wire");
		}
		return xml.close("Wires").toString();
	}

	private static String image(String file) {
		return file.isEmpty() ? "" : State.url(file);
	}

	private static String body(Row wire) {
		return wire.text("article").replace("{files}", State.url(""));
	}

	/** An article's comments, newest first. */
	private static List<Row> comments(State state, long wire) {
		List<Row> comments = new ArrayList<>(state.where("wirecomment", "wire", wire));
		comments.sort((a, b) -> Long.compare(b.num("id"), a.num("id")));
		return comments;
	}

	/** The article and a page of its comments; the first page counts as a view. */
	private static String article(Request request, State state) {
		Row wire = state.find("wire", "id", request.id("wire_id"));
		if (wire == null) {
			return Xml.code(1);
		}
		String range = request.param("range");
		if (range == null || range.startsWith("1-")) {
			wire.set("views", wire.num("views") + 1);
		}
		List<Row> comments = comments(state, wire.num("id"));
		Xml xml = new Xml().open("WireDetail").raw("WireId", wire.get("id")).raw("WireHeader", wire.text("header"))
				.raw("WireAddedDate", wire.text("date")).raw("WirePageViews", wire.num("views"))
				.raw("WireArticle", body(wire)).raw("WireArticleQuote", "")
				.raw("WireCommentTotalCount", comments.size()).raw("WirePollArticle", wire.num("poll") != 0 ? 1 : 0)
				.open("WireImages").raw("WireMainImage", image(wire.text("image"))).close("WireImages");
		for (Row comment : request.page(comments, "range")) {
			xml.open("WireConversation").raw("WireCommentId", comment.get("id"))
					.raw("WireComment", Social.smileys(comment.text("text")));
			Row user = Social.user(state, comment.num("user"));
			long ups = votes(state, comment, 1), downs = votes(state, comment, 0);
			xml.raw("WireCommentUserId", user.get("id")).raw("WireCommentUserName", user.get("login"))
					.raw("WireCommentUserImage", image(user.text("image"))).raw("WireCommentDate", comment.text("time"))
					.raw("WireCommentThumbsUp", ups > 0 ? 1 : 0).raw("WireCommentThumbsDown", downs > 0 ? 1 : 0);
			long posts = 0, totalUp = 0, totalDown = 0;
			for (Row own : state.where("wirecomment", "user", user.get("id"))) {
				posts++;
				totalUp += votes(state, own, 1);
				totalDown += votes(state, own, 0);
			}
			xml.raw("WireTotalPosts", posts).raw("WireTotalThumbsUp", totalUp).raw("WireTotalThumbsDown", totalDown);
			for (Row quoted : quotes(state, comment)) {
				Row author = Social.user(state, quoted.num("user"));
				xml.open("WireQuote").raw("WireQuoteName", author.get("login")).raw("WireQuoteTime", quoted.text("time"))
						.raw("WireQuoteUserImage", image(author.text("image")))
						.raw("WireQuoteUserComment", Social.smileys(quoted.text("text"))).close("WireQuote");
			}
			xml.close("WireConversation");
		}
		return xml.close("WireDetail").toString();
	}

	private static long votes(State state, Row comment, int type) {
		return state.where("wirerate", "comment", comment.get("id")).stream().filter(r -> r.is("type", type)).count();
	}

	/** The chain a comment quotes: the quoted comment's own chain, then the quoted comment. */
	private static List<Row> quotes(State state, Row comment) {
		List<Row> chain = new ArrayList<>();
		Row quoted = state.find("wirecomment", "id", comment.num("quote"));
		if (comment.num("quote") != 0 && quoted != null) {
			chain.addAll(quotes(state, quoted));
			chain.add(quoted);
		}
		return chain;
	}

	/** A comment (WireType 0) or a quote of one (1): 0 posted, 1 refused. */
	private static String post(Request request, State state) {
		if (request.xml() == null) {
			return Xml.code(1);
		}
		Row wire = state.find("wire", "id", Long.parseLong(request.field("WireId").trim()));
		long user = Long.parseLong(request.field("WireUserId").trim());
		String text = request.field("WireMessage");
		if (wire == null || Social.user(state, user) == null || text == null || text.isBlank()) {
			return Xml.code(1);
		}
		Row quoted = null;
		if ("1".equals(request.field("WireType").trim())) {
			quoted = state.find("wirecomment", "id", request.field("WireCommentId").trim());
			if (quoted == null || !quoted.is("wire", wire.get("id"))) {
				return Xml.code(1);
			}
		}
		state.add("wirecomment", new Row().set("wire", wire.get("id")).set("user", user).set("text", text)
				.set("time", Social.now()).set("quote", quoted == null ? 0 : quoted.get("id")));
		return Xml.code(0);
	}

	/** WireUserId rates the comment: 0 rated, 1 unknown user, 2 no such comment, 3 already rated. */
	private static String rate(Request request, State state) {
		if (request.xml() == null) {
			return Xml.code(1);
		}
		Row comment = state.find("wirecomment", "id", request.field("WireCommentId").trim());
		String voter = request.field("WireUserId").trim();
		if (comment == null || !comment.is("wire", request.field("WireId").trim())) {
			return Xml.code(2);
		}
		if (state.find("user", "id", voter) == null) {
			return Xml.code(1);
		}
		for (Row rate : state.where("wirerate", "comment", comment.get("id"))) {
			if (rate.is("voter", voter)) {
				return Xml.code(3);
			}
		}
		state.add("wirerate", new Row().set("comment", comment.get("id")).set("voter", voter)
				.set("type", "1".equals(request.field("WireThumbsType").trim()) ? 1 : 0));
		return Xml.code(0);
	}

	/** The author deletes a comment: 0 deleted, 1 not the author's, 2 no such comment. */
	private static String delete(Request request, State state) {
		Row comment = state.find("wirecomment", "id", request.id("WireCommentId"));
		if (comment == null || comment.num("wire") != request.id("WireId")) {
			return Xml.code(2);
		}
		if (comment.num("user") != request.id("WireUserId")) {
			return Xml.code(1);
		}
		state.rows("wirecomment").remove(comment);
		state.rows("wirerate").removeIf(r -> r.is("comment", comment.get("id")));
		return Xml.code(0);
	}

	/**
	 * The article's poll for WireUserId (WireVoteType 2), or a vote on option
	 * WireVoteOptionId (1-based; 0). ResponseCode 2 once the user has voted (the
	 * results are shown), else 0; 1 for no such poll or option.
	 */
	private static String poll(Request request, State state) {
		if (request.xml() == null) {
			return Xml.code(1);
		}
		Row wire = state.find("wire", "id", request.field("WireId").trim());
		Row poll = wire == null ? null : state.find("wirepoll", "id", wire.get("poll"));
		String user = request.field("WireUserId").trim();
		if (poll == null || state.find("user", "id", user) == null) {
			return Xml.code(1);
		}
		List<Row> options = state.where("wireoption", "poll", poll.get("id"));
		List<Row> votes = state.where("wirevote", "poll", poll.get("id"));
		boolean voted = votes.stream().anyMatch(v -> v.is("user", user));
		if ("0".equals(request.field("WireVoteType").trim()) && !voted) {
			String option = request.field("WireVoteOptionId").trim();
			if (!poll.is("id", request.field("WireVoteId").trim())
					|| options.stream().noneMatch(o -> o.is("pos", option))) {
				return Xml.code(1);
			}
			votes.add(state.add("wirevote", new Row().set("poll", poll.get("id")).set("user", user).set("option", option)));
			voted = true;
		}
		Xml xml = new Xml().open("WirePoll").el("ResponseCode", voted ? 2 : 0).el("WireVoteId", poll.get("id"))
				.el("WireVoteTitle", poll.text("title")).el("WireVoteTotalReceived", votes.size());
		for (Row option : options) {
			long received = votes.stream().filter(v -> v.is("option", option.get("pos"))).count();
			xml.open("WireVoteOptions").el("WireVoteOption", option.text("text"))
					.el("WireVotePercentage", (votes.isEmpty() ? 0 : received * 100 / votes.size()) + "%")
					.el("WireVoteReceived", received).close("WireVoteOptions");
		}
		return xml.close("WirePoll").toString();
	}
}
