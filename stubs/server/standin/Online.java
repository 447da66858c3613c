package standin;

import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Who is online: the users with online 1 (sign-in sets it) other than the
 * requester, in the requester's city, region or country, everywhere, or
 * matching the custom criteria (place ids, gender as its index in GENDERS,
 * an age range; 0 or empty is "any"). Lists come in id order, sliced by range.
 */
final class Online {
	static final String[] GENDERS = { "", "Male", "Female", "Couple" };

	private Online() {
	}

	static void register(Map<String, StubServer.Script> scripts) {
		scripts.put("xml_onlineUserCity.php", (r, s) -> near(r, s, "cityId"));
		scripts.put("xml_onlineUserState.php", (r, s) -> near(r, s, "regionId"));
		scripts.put("xml_onlineUserCountry.php", (r, s) -> near(r, s, "countryId"));
		scripts.put("xml_onlineUserWorld.php", (r, s) -> list(r, s, u -> true));
		scripts.put("xml_onlineUserCustom.php", Online::custom);
	}

	private static String near(Request request, State state, String place) {
		Row me = Social.user(state, request.id("uid"));
		return list(request, state, u -> me != null && u.is(place, me.get(place)));
	}

	private static String custom(Request request, State state) {
		long country = number(request.param("countryid"));
		long region = number(request.param("regionid"));
		long city = number(request.param("cityid"));
		long gender = number(request.param("genderid"));
		long from = number(request.param("age_from"));
		long to = number(request.param("age_to"));
		return list(request, state, u -> (country == 0 || u.num("countryId") == country)
				&& (region == 0 || u.num("regionId") == region) && (city == 0 || u.num("cityId") == city)
				&& (gender == 0 || gender < GENDERS.length && u.is("gender", GENDERS[(int) gender]))
				&& (from == 0 || age(u) >= from) && (to == 0 || age(u) <= to));
	}

	/** Online users but the requester that pass the test: 1 and no rows when none do. */
	private static String list(Request request, State state, Predicate<Row> test) {
		long uid = request.id("uid");
		List<Row> found = new ArrayList<>();
		for (Row u : state.rows("user")) {
			if (u.is("online", 1) && u.num("id") != uid && test.test(u)) {
				found.add(u);
			}
		}
		Xml xml = new Xml().open("OnlineUsers")
				.el("ResponseCode", Social.user(state, uid) == null || found.isEmpty() ? 1 : 0)
				.el("UserId", uid).el("TotalOnlineUserCount", found.size());
		for (Row u : request.page(found, "range")) {
			xml.open("OnlineUser").el("OnlineUserId", u.get("id")).raw("UserName", u.get("login"))
					.el("OnlineStatus", 1).raw("ImgUrl", State.url(u.get("image")))
					.raw("Status", u.text("status")).raw("Sexuality", u.text("sexuality"));
			place(xml, state, u);
			xml.el("Age", age(u)).el("isAdmin", u.num("id") == 9726 ? 1 : 0).close("OnlineUser");
		}
		return xml.close("OnlineUsers").toString();
	}

	/** City, State and Country names, then the three ids. */
	static void place(Xml xml, State state, Row user) {
		xml.raw("City", name(state, "city", user.num("cityId")))
				.raw("State", name(state, "region", user.num("regionId")))
				.raw("Country", name(state, "country", user.num("countryId")))
				.el("CountryId", user.num("countryId")).el("StateId", user.num("regionId"))
				.el("CityId", user.num("cityId"));
	}

	static String name(State state, String table, long id) {
		Row place = state.find(table, "id", String.valueOf(id));
		return place == null ? "" : place.text("name");
	}

	static long age(Row user) {
		return user.text("dob").isEmpty() ? 0
				: Period.between(LocalDate.parse(user.get("dob")), LocalDate.now()).getYears();
	}

	/** A number, or 0 for an empty or blank value. */
	static long number(String value) {
		return value == null || value.isBlank() ? 0 : Long.parseLong(value.trim());
	}
}
