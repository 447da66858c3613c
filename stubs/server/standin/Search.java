package standin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * User search: by part of the user name (NameOrUserName 0), of "first last"
 * (1) or of the e-mail (2), and the advanced criteria (place ids, an age
 * range, and comma lists of genders, sexualities, statuses and ethnicities;
 * blank or 0 is "any"; the state keeps no distance, purpose or area code, so
 * those criteria are not applied). The requester is not listed. SortSearch 1
 * puts the users online first, then the latest sign-in (login table: user,
 * time), 2 the latest joined (since); else id order. Sliced by Range.
 */
final class Search {
	private Search() {
	}

	static void register(Map<String, StubServer.Script> scripts) {
		scripts.put("xml_SearchByName.php", Search::byName);
		scripts.put("xml_Advancesearch.php", Search::advanced);
	}

	private static String byName(Request request, State state) {
		String text = String.valueOf(request.param("SearchName")).trim().toLowerCase();
		long field = Online.number(request.param("NameOrUserName"));
		return list(request, state, u -> (field == 0 ? u.text("login")
				: field == 1 ? u.text("first") + " " + u.text("last") : u.text("email")).toLowerCase()
				.contains(text), request.param("SortSearch"), false);
	}

	/** The reply is read as it comes (not the replacing path), so its text is escaped. */
	private static String advanced(Request request, State state) {
		if (request.xml() == null) {
			return Xml.code(0);
		}
		long country = Online.number(request.field("CountryId"));
		long region = Online.number(request.field("RegionId"));
		long city = Online.number(request.field("CityId"));
		long from = Online.number(request.field("FromAge"));
		long to = Online.number(request.field("ToAge"));
		Predicate<Row> gender = among(request.field("Gender"), "gender");
		Predicate<Row> sexuality = among(request.field("WhosSexualityIs"), "sexuality");
		Predicate<Row> status = among(request.field("WhosStatusIs"), "status");
		Predicate<Row> ethnicity = among(request.field("WhosEthnicityIs"), "ethnicity");
		return list(request, state, u -> (country == 0 || u.num("countryId") == country)
				&& (region == 0 || u.num("regionId") == region) && (city == 0 || u.num("cityId") == city)
				&& (from == 0 || Online.age(u) >= from) && (to == 0 || Online.age(u) <= to)
				&& gender.test(u) && sexuality.test(u) && status.test(u) && ethnicity.test(u),
				request.field("SortSearch"), true);
	}

	/** Whether the user's field is one of a comma list; any user for a blank list. */
	private static Predicate<Row> among(String list, String field) {
		List<String> values = new ArrayList<>();
		for (String value : String.valueOf(list).split(",")) {
			if (!value.isBlank() && !value.trim().equals("null")) {
				values.add(value.trim());
			}
		}
		return u -> values.isEmpty() || values.contains(u.text(field));
	}

	private static String list(Request request, State state, Predicate<Row> test, String sort, boolean escaped) {
		long uid = request.id("uid");
		List<Row> found = new ArrayList<>();
		for (Row u : state.rows("user")) {
			if (u.num("id") != uid && test.test(u)) {
				found.add(u);
			}
		}
		long by = Online.number(sort);
		if (by == 1) {
			found.sort(Comparator.comparing((Row u) -> u.is("online", 1))
					.thenComparing(u -> lastLogin(state, u)).reversed());
		} else if (by == 2) {
			found.sort(Comparator.comparing((Row u) -> u.text("since")).reversed());
		}
		Row me = Social.user(state, uid);
		Xml xml = new Xml().open("SearchResult").el("ResponseCode", me == null || found.isEmpty() ? 1 : 0)
				.el("UserId", uid);
		text(xml, escaped, "UserName", me == null ? "" : me.text("login")).el("TotalCount", found.size());
		for (Row u : request.page(found, "Range")) {
			xml.open("Friend").el("FriendId", u.get("id"));
			text(xml, escaped, "FriendName", u.text("login")).el("isAdmin", u.num("id") == 9726 ? 1 : 0);
			text(xml, escaped, "SmallImageUrl", State.url(u.text("image")));
			text(xml, escaped, "LargeImageUrl", State.url(u.text("image"))).el("OnlineStatus", u.num("online"));
			for (String[] place : Arrays.asList(new String[] { "City", "city", "cityId" },
					new String[] { "State", "region", "regionId" }, new String[] { "Country", "country", "countryId" })) {
				text(xml, escaped, place[0], Online.name(state, place[1], u.num(place[2])));
			}
			text(xml, escaped, "LastLogin", lastLogin(state, u)).el("Age", Online.age(u)).close("Friend");
		}
		return xml.close("SearchResult").toString();
	}

	private static Xml text(Xml xml, boolean escaped, String tag, String value) {
		return escaped ? xml.el(tag, value) : xml.raw(tag, value);
	}

	private static String lastLogin(State state, Row user) {
		Row login = state.find("login", "user", user.get("id"));
		return login == null ? "" : login.text("time");
	}
}
