package standin;

import java.util.Base64;
import java.util.List;
import java.util.Map;

/**
 * Albums, their images, the owner's personal comment on an image, the
 * profile picture and visitors' image comments (tables album, image, comment
 * and the user's image/profileImage, described in Social). The album and
 * image scripts name no viewer, only the owner, so every album of the owner
 * is listed; the access level is kept and shown to the owner.
 */
final class Albums {
	private Albums() {
	}

	static void register(Map<String, StubServer.Script> scripts) {
		scripts.put("xml_album.php", Albums::albums);
		scripts.put("xml_addPhotoAlbum.php", Albums::addAlbum);
		scripts.put("xml_EditAlbumSettings.php", Albums::editAlbum);
		scripts.put("xml_DeleteAlbum.php", Albums::deleteAlbum);
		scripts.put("xml_albumDetails.php", Albums::images);
		scripts.put("xml_DeleteImage.php", Albums::deleteImage);
		scripts.put("xml_SetAsAlbumMainPage.php", Albums::cover);
		scripts.put("xml_SetAsProfileMainPage.php", Albums::profilePicture);
		scripts.put("xml_ViewImageComments.php", Albums::comments);
		scripts.put("xml_PostCommentRating.php", Albums::postComment);
		scripts.put("xml_AddPersonalImageComment.php", Albums::caption);
		scripts.put("xml_EditPersonalImageComment.php", Albums::caption);
		scripts.put("xml_UploadImage.php", Albums::upload);
	}

	/** The album of that id owned by that user, or null. */
	private static Row album(State state, long owner, long id) {
		Row album = state.find("album", "id", id);
		return album != null && album.num("owner") == owner ? album : null;
	}

	/** The image of that id in that album of that owner, or null. */
	private static Row image(State state, long owner, long album, long id) {
		Row image = state.find("image", "id", id);
		return image != null && image.num("album") == album && album(state, owner, album) != null ? image : null;
	}

	private static List<Row> visibleComments(State state, Object image) {
		return state.where("comment", "image", image).stream().filter(c -> c.is("pending", 0)).toList();
	}

	/** The app writes its text XML-escaped into the form. */
	private static String unescape(String text) {
		return text == null ? "" : text.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"")
				.replace("&apos;", "'").replace("&amp;", "&");
	}

	private static String albums(Request request, State state) {
		long uid = request.id("uid");
		Row user = Social.user(state, uid);
		List<Row> albums = state.where("album", "owner", uid);
		Xml xml = new Xml().open("Albums").el("ResponseCode", user == null ? 1 : 0).el("UserID", uid)
				.raw("UserName", user == null ? "" : user.get("login")).el("TotalAlbumCount", albums.size());
		for (Row album : albums) {
			Row cover = state.find("image", "id", album.text("cover"));
			xml.open("Album").el("AlbumID", album.get("id")).raw("AlbumName", album.text("name"))
					.raw("AlbumDescription", album.text("description")).el("AccessLevel", album.num("access"))
					.el("AlbumTotalImage", state.where("image", "album", album.get("id")).size())
					.raw("AlbumDefaultImage", cover == null ? "" : State.url(cover.get("file")))
					.raw("AlbumLastUpdatedDate", album.text("updated")).close("Album");
		}
		return xml.close("Albums").toString();
	}

	private static String addAlbum(Request request, State state) {
		String name = unescape(request.field("AlbumName"));
		if (request.xml() == null) {
			return Xml.code(0);
		}
		if (Social.user(state, request.id("uid")) == null || name.isBlank()) {
			return Xml.code(1);
		}
		state.add("album", new Row().set("owner", request.id("uid")).set("name", name)
				.set("description", unescape(request.field("AlbumCoverImageData")))
				.set("access", request.field("AccessLevel").trim()).set("cover", "").set("updated", Social.now()));
		return Xml.code(0);
	}

	private static String editAlbum(Request request, State state) {
		if (request.xml() == null) {
			return Xml.code(0);
		}
		Row album = album(state, Long.parseLong(request.field("UserId").trim()),
				Long.parseLong(request.field("AlbumId").trim()));
		String name = unescape(request.field("Title"));
		if (album == null || name.isBlank()) {
			return Xml.code(1);
		}
		album.set("name", name).set("description", unescape(request.field("Description")))
				.set("access", request.field("AlbumStatus").trim()).set("updated", Social.now());
		return Xml.code(0);
	}

	/** Removes an image with its comments; the album's cover moves to its first other image. */
	private static void removeImage(State state, Row image) {
		state.rows("image").remove(image);
		state.rows("comment").removeAll(state.where("comment", "image", image.get("id")));
		Row album = state.find("album", "id", image.get("album"));
		if (album != null && album.is("cover", image.get("id"))) {
			List<Row> rest = state.where("image", "album", album.get("id"));
			album.set("cover", rest.isEmpty() ? "" : rest.get(0).get("id"));
		}
		Row owner = Social.user(state, image.num("owner"));
		if (owner != null && owner.is("profileImage", image.get("id"))) {
			owner.remove("profileImage");
		}
	}

	private static String deleteAlbum(Request request, State state) {
		Row album = album(state, request.id("uid"), request.id("AlbumId"));
		if (album == null) {
			return Xml.code(1);
		}
		for (Row image : state.where("image", "album", album.get("id"))) {
			removeImage(state, image);
		}
		state.rows("album").remove(album);
		return Xml.code(0);
	}

	private static String images(Request request, State state) {
		long uid = request.id("uid");
		Row album = album(state, uid, request.id("AlbumID"));
		List<Row> images = album == null ? List.of() : state.where("image", "album", album.get("id"));
		Row user = Social.user(state, uid);
		Xml xml = new Xml().open("AlbumDetails").el("ResponseCode", album == null ? 1 : 0).el("UserID", uid)
				.el("AlbumID", request.id("AlbumID")).el("TotalImageCount", images.size());
		for (Row image : images) {
			String url = State.url(image.get("file"));
			String caption = image.text("caption");
			xml.open("Image").el("ImageID", image.get("id"))
					.el("ImageCommentCount", visibleComments(state, image.get("id")).size())
					.raw("ImageSmallurl", url).raw("ImageLargeurl", url)
					.raw("personalComment", caption.isEmpty() ? "No Comments Found" : caption)
					.el("ProfilemainImage", user.is("profileImage", image.get("id")) ? 1 : 0)
					.el("AlbumMainImage", album.is("cover", image.get("id")) ? 1 : 0).close("Image");
		}
		return xml.close("AlbumDetails").toString();
	}

	private static String deleteImage(Request request, State state) {
		Row image = image(state, request.id("uid"), request.id("AlbumId"), request.id("ImageId"));
		if (image == null) {
			return Xml.code(1);
		}
		removeImage(state, image);
		state.find("album", "id", image.get("album")).set("updated", Social.now());
		return Xml.code(0);
	}

	private static String cover(Request request, State state) {
		Row image = image(state, request.id("uid"), request.id("AlbumId"), request.id("ImageId"));
		if (image == null) {
			return Xml.code(1);
		}
		state.find("album", "id", image.get("album")).set("cover", image.get("id"));
		return Xml.code(0);
	}

	/** The user's profile picture becomes that image. */
	private static String profilePicture(Request request, State state) {
		Row image = image(state, request.id("uid"), request.id("AlbumId"), request.id("ImageId"));
		if (image == null) {
			return Xml.code(1);
		}
		Social.user(state, request.id("uid")).set("image", image.get("file")).set("profileImage", image.get("id"));
		return Xml.code(0);
	}

	/**
	 * The accepted comments of ProfileId's image, in the range asked, for the
	 * gallery (which reads them replacing '&' itself) and the rate comment list.
	 */
	private static String comments(Request request, State state) {
		Row image = state.find("image", "id", request.id("ImageId"));
		boolean known = image != null && image.num("owner") == request.id("ProfileId");
		List<Row> comments = known ? visibleComments(state, image.get("id")) : List.of();
		Row owner = Social.user(state, request.id("ProfileId"));
		Xml xml = new Xml().open("ImageComments").el("ResponseCode", known ? 0 : 1)
				.el("UserID", request.id("ProfileId")).el("UserName", owner == null ? "" : owner.get("login"))
				.el("ImageId", request.id("ImageId"));
		xml.el("TotalCount", comments.size());
		for (Row comment : request.page(comments, "range")) {
			Row poster = Social.user(state, comment.num("from"));
			String picture = State.url(poster.text("image"));
			xml.open("User").el("FriendId", comment.get("from")).el("FriendName", poster.get("login"))
					.el("OnlineStatus", poster.num("online")).raw("SmallImgUrl", picture).raw("LargeImgUrl", picture)
					.raw("PostedDate", comment.text("time"));
			xml.raw("Comment", Social.smileys(comment.text("text")));
			xml.el("CommentId", comment.get("id")).el("isAdmin", comment.num("from") == 9726 ? 1 : 0).close("User");
		}
		return xml.close("ImageComments").toString();
	}

	/**
	 * 0 posted; 2 kept until the owner accepts it (the poster is not the
	 * owner's friend, or the owner takes no image tags), the owner hearing of
	 * it by a tag_received message; 1 unknown image, owner or user, or no text.
	 */
	private static String postComment(Request request, State state) {
		long uid = request.id("uid");
		long owner = request.id("ProfileId");
		Row image = state.find("image", "id", request.id("ImageId"));
		String text = request.param("Comment");
		if (image == null || image.num("owner") != owner || Social.user(state, uid) == null || text == null
				|| text.isBlank()) {
			return Xml.code(1);
		}
		boolean direct = uid == owner
				|| state.friends(uid, owner) && Social.setting(state, owner, "AllowImagetag") == 1;
		Row comment = state.add("comment", new Row().set("image", image.get("id")).set("owner", owner)
				.set("from", uid).set("text", text).set("time", Social.now()).set("pending", direct ? 0 : 1));
		if (direct) {
			return Xml.code(0);
		}
		Social.system(state, "tag_received", owner, new Row().set("tagid", comment.get("id")).set("tagType", 1)
				.set("tagStatus", 4).set("tagPending", 1).set("requester", uid).set("image", image.get("id"))
				.set("body", text));
		return Xml.code(2);
	}

	/** The owner's personal comment on an image (add and edit alike). */
	private static String caption(Request request, State state) {
		if (request.xml() == null) {
			return Xml.code(0);
		}
		Row image = image(state, Long.parseLong(request.field("UserId").trim()),
				Long.parseLong(request.field("AlbumId").trim()), Long.parseLong(request.field("ImageId").trim()));
		String text = unescape(request.field("Comment"));
		if (image == null || text.isBlank()) {
			return Xml.code(1);
		}
		image.set("caption", text);
		return Xml.code(0);
	}

	/**
	 * Stores the Base64 image as a served file and adds it to the album; an
	 * album without a cover takes it as its cover. The owner comes from the
	 * XML (the app's address names "uid" without a value).
	 */
	private static String upload(Request request, State state) {
		if (request.xml() == null) {
			return Xml.code(0);
		}
		Row album = album(state, Long.parseLong(request.field("UserId").trim()),
				Long.parseLong(request.field("AlbumID").trim()));
		byte[] data;
		try {
			data = Base64.getMimeDecoder().decode(request.field("ImageBody").trim());
		} catch (IllegalArgumentException | NullPointerException e) {
			data = new byte[0];
		}
		if (album == null || data.length == 0) {
			return Xml.code(1);
		}
		Row image = state.add("image", new Row().set("album", album.get("id")).set("owner", album.get("owner"))
				.set("caption", "").set("rating", 0).set("ratedTimes", 0).set("time", Social.now()));
		String file = "upload" + image.get("id") + ".jpg";
		image.set("file", file);
		state.putFile(file, data);
		if (album.text("cover").isEmpty()) {
			album.set("cover", image.get("id"));
		}
		album.set("updated", Social.now());
		return Xml.code(0);
	}
}
