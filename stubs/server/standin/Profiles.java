package standin;

import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Profiles: the profile page and full description, the caption, the edit
 * form, location, peeps, recent viewers, the tag board, rating details and
 * the settings update.
 *
 * Tables: profile (user, and the edit form's fields under the names
 * xml_GetEditProfile gives them, caption, lastLogin, inactive 1 when the
 * account may not be viewed); the user row keeps first, last, gender, dob,
 * sexuality, status, ethnicity, zip and the place ids; view (viewer, viewed,
 * time) records who looked at whose profile; tag, album, image and settings as
 * Social describes them.
 */
final class Profiles {
	/** Edit-form fields kept on the user row, by their edit-form name. */
	private static final Map<String, String> ON_USER = Map.of("FirstName", "first", "LastName", "last",
			"ZipCode", "zip", "Gender", "gender", "Ethnicity", "ethnicity", "Status", "status",
			"Sexuality", "sexuality", "DateOfBirth", "dob");
	private static final String[] EDIT = { "FirstName", "LastName", "TelAreacode", "ZipCode", "Gender",
			"Ethnicity", "Status", "Sexuality", "Sign", "Iamseekinga", "Wholiveswithin", "Mypurposeis", "Height",
			"BodyType", "Looks", "Hair", "Eyes", "Tobacco", "Alcohol", "Drugs", "Marijuana", "Education",
			"Career", "WantKids", "HaveKids", "Personalities", "Interest", "YourIdealPartner",
			"YouWishToMention", "DateOfBirth", "Spirituality" };
	/** The update names the app posts where they differ from the edit-form names. */
	private static final Map<String, String> POSTED_AS = Map.of("Sexuality", "Sextuatility", "BodyType", "Body");
	/** The full description's names for edit-form fields. */
	private static final String[][] DESCRIPTION = { { "Firstname", "FirstName" }, { "Lastname", "LastName" },
			{ "Ethnicity", "Ethnicity" }, { "Looks", "Looks" }, { "BodyType", "BodyType" }, { "Height", "Height" },
			{ "Hair", "Hair" }, { "Eyes", "Eyes" }, { "Status", "Status" }, { "Seeking", "Iamseekinga" },
			{ "Sign", "Sign" }, { "Education", "Education" }, { "Career", "Career" }, { "WantKids", "WantKids" },
			{ "HaveKids", "HaveKids" }, { "Drink", "Alcohol" }, { "Cigarettes", "Tobacco" },
			{ "Joints", "Marijuana" }, { "Drugs", "Drugs" }, { "Personalities", "Personalities" },
			{ "Interests", "Interest" }, { "Justme", "YouWishToMention" } };

	private Profiles() {
	}

	static void register(Map<String, StubServer.Script> scripts) {
		scripts.put("xml_profileDescription.php", Profiles::profile);
		scripts.put("xml_UpdateMessageStatus.php", Profiles::caption);
		scripts.put("xml_GetEditProfile.php", Profiles::editForm);
		scripts.put("xml_UpdateProfile.php", Profiles::update);
		scripts.put("xml_profile_location.php", Profiles::location);
		scripts.put("xml_FriendList.php", Profiles::peeps);
		scripts.put("xml_recentviewers.php", Profiles::viewers);
		scripts.put("xml_tagboard_comments.php", Profiles::tagBoard);
		scripts.put("xml_tagboard_post.php", Profiles::postTag);
		scripts.put("xml_DeleteTag.php", Profiles::deleteTag);
		scripts.put("xml_ViewRatingDetails.php", Profiles::ratings);
		scripts.put("xml_UpdateProfileSettings.php", Profiles::updateSettings);
	}

	/** The user's profile row; an empty one if the user has none (made is true: add it). */
	private static Row extra(State state, long user, boolean made) {
		Row row = state.find("profile", "user", user);
		if (row == null) {
			row = new Row().set("user", user);
			if (made) {
				state.add("profile", row);
			}
		}
		return row;
	}

	/** An edit-form field of the user, from the user row or the profile row. */
	private static String field(State state, Row user, String name) {
		String column = ON_USER.get(name);
		return column != null ? user.text(column) : extra(state, user.num("id"), false).text(name);
	}

	private static String place(State state, String table, long id) {
		Row place = state.find(table, "id", id);
		return place == null ? "" : place.text("name");
	}

	static int age(String dob) {
		try {
			String[] ymd = dob.trim().split("-");
			LocalDate born = LocalDate.of(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]),
					Integer.parseInt(ymd[2]));
			return Period.between(born, LocalDate.now()).getYears();
		} catch (RuntimeException e) {
			return 0;
		}
	}

	/** Albums of the owner the viewer may see: everyone's, friends' to friends, all to the owner. */
	static List<Row> albums(State state, long owner, long viewer) {
		List<Row> seen = new ArrayList<>();
		for (Row album : state.where("album", "owner", owner)) {
			long access = album.num("access");
			if (owner == viewer || access == 0 || access == 1 && state.friends(owner, viewer)) {
				seen.add(album);
			}
		}
		return seen;
	}

	/**
	 * uid's profile as ToUID sees it; a look at another's profile is recorded
	 * as a recent view unless the viewer hides such visits. Code 1 for an
	 * unknown or inactive user (the app reads the rest of an inactive one's).
	 */
	private static String profile(Request request, State state) {
		long uid = request.id("uid");
		long viewer = request.id("ToUID");
		Row user = Social.user(state, uid);
		Xml xml = new Xml().open("ProfileDescription");
		if (user == null) {
			return xml.raw("ResponseCode", 1).close("ProfileDescription").toString();
		}
		boolean inactive = extra(state, uid, false).is("inactive", 1);
		if (!inactive && uid != viewer && Social.user(state, viewer) != null
				&& Social.setting(state, viewer, "Showmeasarecentvisitorwhenvisitingprofile") == 1) {
			Row view = null;
			for (Row v : state.where("view", "viewed", uid)) {
				view = v.num("viewer") == viewer ? v : view;
			}
			if (view == null) {
				view = state.add("view", new Row().set("viewer", viewer).set("viewed", uid));
			}
			view.set("time", Social.now());
		}
		long images = 0;
		List<Row> albums = albums(state, uid, viewer);
		for (Row album : albums) {
			images += state.where("image", "album", album.get("id")).size();
		}
		int friend = state.friends(uid, viewer) ? 1 : 0;
		xml.raw("ResponseCode", inactive ? 1 : 0).raw("UserId", uid).raw("UserName", user.text("login"))
				.raw("ImageUrl", State.url(user.text("image"))).raw("OnlineStatus", user.num("online"))
				.raw("BlockStatus", Social.blocks(state, viewer, uid) ? 1 : 0).raw("NoofUserImages", images)
				.raw("TotalAlbumCount", albums.size()).raw("MemberSince", user.text("since"))
				.raw("LastLoginTime", extra(state, uid, false).text("lastLogin"))
				.raw("StatusMessage", extra(state, uid, false).text("caption")).raw("Age", age(user.text("dob")))
				.raw("City", place(state, "city", user.num("cityId")))
				.raw("State", place(state, "region", user.num("regionId")))
				.raw("Country", place(state, "country", user.num("countryId"))).raw("ZipCode", user.text("zip"))
				.raw("CountryId", user.num("countryId")).raw("StateId", user.num("regionId"))
				.raw("CityId", user.num("cityId")).raw("Gender", user.text("gender"))
				.raw("Sexuality", user.text("sexuality")).raw("Stealtmode", 0).raw("IsAlreadyFriend", friend)
				.raw("isAlreadyFriend", friend).raw("IsSpammer", user.num("spammer"))
				.raw("IsHeBlockedMe", Social.blocks(state, uid, viewer) ? 1 : 0);
		for (String[] name : DESCRIPTION) {
			xml.raw(name[0], field(state, user, name[1]));
		}
		return xml.close("ProfileDescription").toString();
	}

	private static String caption(Request request, State state) {
		if (request.xml() == null) {
			return Xml.code(0);
		}
		Row user = Social.user(state, Long.parseLong(request.field("UserId").trim()));
		String message = request.field("Message");
		if (user == null || message == null) {
			return Xml.code(1);
		}
		extra(state, user.num("id"), true).set("caption", message);
		return Xml.code(0);
	}

	private static String editForm(Request request, State state) {
		Row user = Social.user(state, request.id("uid"));
		Xml xml = new Xml().open("EditProfile").raw("ResponseCode", user == null ? 1 : 0);
		if (user != null) {
			xml.raw("UserId", user.get("id")).raw("UserName", user.text("login"));
			for (String name : EDIT) {
				xml.raw(name, field(state, user, name));
			}
		}
		return xml.close("EditProfile").toString();
	}

	/** Stores the posted form under the edit-form names (Sextuatility, Body are mapped). */
	private static String update(Request request, State state) {
		Row user = Social.user(state, request.id("uid"));
		int code = request.xml() != null && user == null ? 1 : 0;
		if (request.xml() != null && user != null) {
			for (String name : EDIT) {
				String value = request.field(POSTED_AS.getOrDefault(name, name));
				if (value != null) {
					if (ON_USER.containsKey(name)) {
						user.set(ON_USER.get(name), value);
					} else {
						extra(state, user.num("id"), true).set(name, value);
					}
				}
			}
		}
		return new Xml().open("EditProfile").el("ResponseCode", code).close("EditProfile").toString();
	}

	private static String location(Request request, State state) {
		if (request.xml() == null) {
			return Xml.code(0);
		}
		Row user = Social.user(state, Long.parseLong(request.field("UserId").trim()));
		if (user == null) {
			return Xml.code(1);
		}
		user.set("countryId", number(request.field("CountryId"))).set("regionId", number(request.field("RegionId")))
				.set("cityId", number(request.field("CityId"))).set("zip", request.field("ZipCode"));
		return Xml.code(0);
	}

	private static long number(String text) {
		return text == null || text.isBlank() ? 0 : Long.parseLong(text.trim());
	}

	/** The user's friends, by name. */
	private static String peeps(Request request, State state) {
		long uid = request.id("uid");
		List<Row> friends = new ArrayList<>();
		for (Row user : state.rows("user")) {
			if (state.friends(uid, user.num("id"))) {
				friends.add(user);
			}
		}
		Xml xml = new Xml().open("FriendList").raw("TotalFriendCount", friends.size());
		for (Row f : request.page(friends, "range")) {
			xml.open("Friend").raw("FriendID", f.get("id")).raw("FriendName", f.text("login"))
					.raw("SmallImageurl", State.url(f.text("image"))).raw("LargeImageurl", State.url(f.text("image")))
					.raw("City", place(state, "city", f.num("cityId")))
					.raw("State", place(state, "region", f.num("regionId")))
					.raw("Country", place(state, "country", f.num("countryId"))).raw("OnlineStatus", f.num("online"))
					.raw("BlockedStatus", Social.blocks(state, uid, f.num("id")) ? 1 : 0)
					.raw("isAdmin", f.num("id") == 9726 ? 1 : 0).close("Friend");
		}
		return xml.close("FriendList").toString();
	}

	/** Who viewed the user's profile, the latest first. */
	private static String viewers(Request request, State state) {
		long uid = request.id("uid");
		List<Row> views = state.where("view", "viewed", uid);
		views.sort(Comparator.comparing((Row v) -> v.text("time")).reversed());
		Xml xml = new Xml().open("RecentViewers").raw("TotalViews", views.size())
				.raw("RecentVisitorsON", Social.setting(state, uid, "ShowRecentVisitorList"));
		for (Row view : request.page(views, "range")) {
			Row viewer = Social.user(state, view.num("viewer"));
			xml.open("Viewers").raw("ViewerID", viewer.get("id")).raw("ViewerName", viewer.text("login"))
					.raw("LastViewDate", view.text("time")).raw("SmallImageurl", State.url(viewer.text("image")))
					.raw("OnlineStatus", viewer.num("online")).close("Viewers");
		}
		return xml.close("RecentViewers").toString();
	}

	/** The accepted tags on to_uid's board, the latest first. */
	private static String tagBoard(Request request, State state) {
		List<Row> tags = new ArrayList<>();
		for (Row tag : state.where("tag", "board", request.id("to_uid"))) {
			if (tag.is("pending", 0)) {
				tags.add(tag);
			}
		}
		tags.sort(Comparator.comparing((Row t) -> t.text("time")).reversed());
		Xml xml = new Xml().open("TagBoard").raw("TagCommentCount", tags.size());
		for (Row tag : request.page(tags, "range")) {
			Row from = Social.user(state, tag.num("from"));
			xml.open("TagConversation").raw("TagId", tag.get("id")).raw("TagCommentUserId", from.get("id"))
					.raw("TagCommentUserName", from.text("login"))
					.raw("TagCommentUserImage", State.url(from.text("image")))
					.raw("TagCommentDate", tag.text("time")).raw("TagComment", Social.smileys(tag.text("text")))
					.raw("TagCommentUserOnline", from.num("online")).close("TagConversation");
		}
		return xml.close("TagBoard").toString();
	}

	/**
	 * 0 posted (the owner or a friend), 2 waiting for the owner, who gets a
	 * tag_received message, 1 unknown user or empty text, 3 a script in it.
	 */
	private static String postTag(Request request, State state) {
		if (request.xml() == null) {
			return Xml.code(0);
		}
		long from = Long.parseLong(request.field("TagUserId").trim());
		long board = Long.parseLong(request.field("TagProfileUserId").trim());
		String text = request.field("TagMessage");
		if (Social.user(state, from) == null || Social.user(state, board) == null || text == null
				|| text.isBlank()) {
			return Xml.code(1);
		}
		if (text.toLowerCase().replace("&#60;", "<").contains("<script")) {
			return Xml.code(3);
		}
		boolean direct = from == board || state.friends(from, board);
		Row tag = state.add("tag", new Row().set("board", board).set("from", from).set("text", text)
				.set("time", Social.now()).set("pending", direct ? 0 : 1));
		if (direct) {
			return Xml.code(0);
		}
		Social.system(state, "tag_received", board, new Row().set("tagid", tag.get("id")).set("tagType", 0)
				.set("tagStatus", 3).set("tagPending", 1).set("requester", from).set("body", text));
		return Xml.code(2);
	}

	private static String deleteTag(Request request, State state) {
		Row tag = state.find("tag", "id", request.id("TagId"));
		if (tag == null || tag.num("board") != request.id("uid")) {
			return Xml.code(1);
		}
		state.rows("tag").remove(tag);
		return Xml.code(0);
	}

	/** The ratings of the user's images (ImageId 0: all of them). */
	private static String ratings(Request request, State state) {
		long uid = request.id("uid");
		long imageId = request.id("ImageId");
		List<Row> images = new ArrayList<>();
		for (Row image : state.where("image", "owner", uid)) {
			if (imageId == 0 || image.num("id") == imageId) {
				images.add(image);
			}
		}
		Xml xml = new Xml().open("RatingDetails").el("ResponseCode", Social.user(state, uid) == null ? 1 : 0)
				.el("TotalImagecount", images.size());
		for (Row image : images) {
			xml.open("Image").el("SmallImgUrl", State.url(image.text("file")))
					.el("LargeImgUrl", State.url(image.text("file"))).el("Rating", image.text("rating"))
					.el("RatedTimes", image.num("ratedTimes")).close("Image");
		}
		return xml.close("RatingDetails").toString();
	}

	/** Stores the 13 flags of xml_settings for uid (the posted UserId may be another's). */
	private static String updateSettings(Request request, State state) {
		long uid = request.id("uid");
		if (request.xml() == null) {
			return Xml.code(0);
		}
		if (Social.user(state, uid) == null) {
			return Xml.code(1);
		}
		Row settings = state.find("settings", "user", uid);
		if (settings == null) {
			settings = state.add("settings", new Row().set("user", uid));
		}
		for (String name : Social.SETTINGS) {
			String value = request.field(name);
			if (value != null) {
				settings.set(name, "1".equals(value.trim()) ? 1 : 0);
			}
		}
		return Xml.code(0);
	}
}
