package standin;

import java.util.Map;

/** Sign-in, sign-out, the app-version list, the unread count and push registration. */
final class Account {
	private Account() {
	}

	static void register(Map<String, StubServer.Script> scripts) {
		scripts.put("xml_apps_versions.php", Account::versions);
		scripts.put("xml_newlogin.php", Account::login);
		scripts.put("xml_logOut.php", Account::logout);
		scripts.put("xml_messageList.php", Account::messageCount);
		scripts.put("cron-gcm-send-message.php", Account::registerDevice);
	}

	/** Entry i of the version rows is version 1_i. */
	private static String versions(Request request, State state) {
		Xml xml = new Xml().open("AppVersions");
		int i = 0;
		for (Row version : state.rows("version")) {
			String tag = "APP_VERSION_1_" + i++ + "_ALLOW";
			xml.open(tag).el("APP_VERSION_STATUS", version.num("status"))
					.el("APP_VERSION_URL", State.url(version.text("file")))
					.el("APP_VERSION_TEST", version.num("test")).close(tag);
		}
		return xml.close("AppVersions").toString();
	}

	/** uid is the user name here. */
	private static String login(Request request, State state) {
		Row user = state.find("user", "login", request.param("uid"));
		Xml xml = new Xml().open("Response").open("UserAuthentication");
		if (user == null || !user.is("password", request.param("pass"))) {
			xml.el("ResponseCode", 1);
		} else {
			user.set("online", 1);
			long id = user.num("id");
			xml.el("ResponseCode", 0).el("UserId", id).el("UserName", user.get("login"))
					.el("CountryID", user.num("countryId")).el("RegionID", user.num("regionId"))
					.el("CityID", user.num("cityId")).el("IsSpammer", user.num("spammer"))
					.el("AdminID", 9726).el("isLoginUserAdmin", id == 9726)
					.el("isAdminAlreadyFriend", state.friends(id, 9726) ? 2 : 0)
					.el("Checkunreadmessages", unread(state, id));
		}
		return xml.close("UserAuthentication").close("Response").toString();
	}

	private static String logout(Request request, State state) {
		Row user = state.find("user", "id", request.id("uid"));
		if (user == null) {
			return Xml.code(1);
		}
		user.set("online", 0);
		return Xml.code(0);
	}

	private static String messageCount(Request request, State state) {
		long uid = request.id("uid");
		return new Xml().open("MessageList").el("ResponseCode", 0).el("UserId", uid)
				.el("UnreadCount", unread(state, uid)).close("MessageList").toString();
	}

	/** Messages to the user that the user has not read (nor deleted, see Messages). */
	static long unread(State state, long uid) {
		return state.where("message", "to", uid).stream().filter(m -> m.is("read", 0) && m.num("toDeleted") == 0)
				.count();
	}

	/** The push server records which device belongs to which user. */
	private static String registerDevice(Request request, State state) {
		String regId = request.param("regId");
		if (regId == null || state.find("user", "id", request.id("uid")) == null) {
			return Xml.code(1);
		}
		state.add("device", new Row().set("regId", regId).set("uid", request.id("uid")));
		return Xml.code(0);
	}
}
