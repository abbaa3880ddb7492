/*
 * Endpoints of the backend stand-in that the app's start calls: OTP and sign-in (a plain
 * stand-in that accepts the data file's OTP), sign-up, the organisation's settings and details,
 * the user's details, the home screen's tabs and cards, and a tutor's roadblock.
 */
package backend;

import backend.BackendServer.ApiException;
import backend.BackendServer.Request;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.util.Map;
import java.util.Objects;

import static backend.BackendServer.ok;
import static backend.Store.intOf;
import static backend.Store.str;

class StartRoutes {

    private final Store store;

    StartRoutes(Store store) {
        this.store = store;
    }

    void register(BackendServer s) {
        s.route("POST", "v2/otp/generate", this::sendOtp);
        s.route("POST", "v2/otp/retry", this::sendOtp);
        s.route("POST", "v2/otp/generate/identification", this::sendOtp);
        s.route("POST", "v2/otp/retry/identification", this::sendOtp);
        s.route("POST", "v2/users/verify", this::signIn);
        s.route("POST", "v2/users/register", this::register);
        s.route("POST", "v3/users/identityVerify", this::verifyMobile);
        s.route("POST", "v3/users/verifyemail/update", this::verifyEmail);
        s.route("GET", "v3/users/bank/tnc", r -> ok(orgOf(store.requireUser(r.token())).get("bankTnc")));
        s.route("GET", "v2/users/details", this::userDetails);
        s.route("PATCH", "users/settings", this::updateUserSettings);
        s.route("GET", "v2/org/settings/login", this::orgSettings);
        s.route("GET", "orgs/{orgCode}", this::orgByCode);
        s.route("GET", "orgs/{orgCode}/forceUpdate", this::forceUpdate);
        s.route("GET", "v2/org/details", this::orgDetails);
        s.route("GET", "v2/notifications/landingPages", this::landingPage);
        s.route("GET", "wl/v1/termsAndCondition", this::terms);
        s.route("POST", "wl/v1/termsAndCondition", this::acceptTerms);
        s.route("GET", "v2/org/home/tabs", this::homeTabs);
        s.route("POST", "cams/graph-api", this::graphApi);
        s.route("GET", "/rs/v1/roadblocks", this::roadblock);
    }

    /** The contact fields sit either at the top of the body or under "contact". */
    private static JsonObject contact(JsonObject body) {
        return body.has("contact") && body.get("contact").isJsonObject() ? body.getAsJsonObject("contact") : body;
    }

    /**
     * Sends an OTP by SMS or email: opens a session the verify calls name. A retry for the same
     * contact keeps its open session.
     */
    private JsonElement sendOtp(Request r) {
        JsonObject c = contact(r.body());
        String mobile = str(c, "mobile");
        String email = str(c, "email");
        if ((mobile == null || mobile.isEmpty()) && (email == null || email.isEmpty())) {
            throw new ApiException(400, "Enter a mobile number or an email");
        }
        Store.OtpSession session = null;
        if (r.path.contains("/retry")) {
            for (Store.OtpSession open : store.otpSessions.values()) {
                if (Objects.equals(open.mobile, mobile) && Objects.equals(open.email, email)) session = open;
            }
        }
        if (session == null) session = store.newOtpSession(str(c, "countryExt"), mobile, email);
        JsonObject data = new JsonObject();
        data.addProperty("sessionId", session.id);
        return ok(data, mobile != null ? "OTP sent to " + mobile : "OTP sent to " + email);
    }

    /** Checks the OTP of the body's session, and that it was sent to the body's contact. */
    private Store.OtpSession checkOtp(JsonObject body) {
        JsonObject c = contact(body);
        long sessionId = body.has("sessionId") && !body.get("sessionId").isJsonNull() ? body.get("sessionId").getAsLong() : -1;
        Store.OtpSession session = store.checkOtp(sessionId, str(body, "otp"));
        String mobile = str(c, "mobile");
        String email = str(c, "email");
        if ((mobile != null && !mobile.isEmpty() && !mobile.equals(session.mobile))
                || (session.mobile == null && email != null && !email.equalsIgnoreCase(session.email))) {
            throw new ApiException(400, "The OTP was sent to another number");
        }
        return session;
    }

    private int orgIdOf(JsonObject body) {
        if (body.has("orgId") && !body.get("orgId").isJsonNull()) return body.get("orgId").getAsInt();
        return intOf(store.array("orgs").get(0).getAsJsonObject(), "orgId");
    }

    /** The signed-in answer: the user's record (AllUserData) with its new access token. */
    private JsonObject signedIn(JsonObject record) {
        JsonObject data = record.deepCopy();
        data.addProperty("token", store.issueToken(record));
        return ok(data, "Logged in");
    }

    /** Sign-in: the OTP session's contact must belong to a user of the organisation. */
    private JsonElement signIn(Request r) {
        JsonObject body = r.body();
        Store.OtpSession session = checkOtp(body);
        JsonObject record = store.userByContact(orgIdOf(body), session.countryExt, session.mobile, session.email);
        // The session stays open so that sign-up can use the same OTP.
        if (record == null) throw new ApiException(404, "No account found, please sign up");
        store.endOtpSession(session.id);
        return signedIn(record);
    }

    /** Sign-up after the OTP: a new tutor (3), student (1) or parent (2) of the organisation. */
    private JsonElement register(Request r) {
        JsonObject body = r.body();
        if (body.has("trueCallerProfile") || body.has("whatsappId")) {
            throw new ApiException(406, "Only OTP sign-up is available");
        }
        Store.OtpSession session = checkOtp(body);
        int orgId = orgIdOf(body);
        if (store.org(orgId, null) == null) throw new ApiException(404, "Unknown organisation");
        if (store.userByContact(orgId, session.countryExt, session.mobile, session.email) != null) {
            throw new ApiException(409, "An account with this contact exists, please log in");
        }
        int type = intOf(body, "type");
        String name = str(body, "name");
        if (type < 1 || type > 3 || name == null || name.trim().isEmpty()) {
            throw new ApiException(422, "Name and a user type are required");
        }
        JsonObject user = new JsonObject();
        user.addProperty("id", store.newId());
        user.addProperty("name", name.trim());
        user.addProperty("type", type);
        user.addProperty("orgId", orgId);
        if (session.countryExt != null) user.addProperty("countryExt", session.countryExt);
        if (session.mobile != null) user.addProperty("mobile", session.mobile);
        String email = session.email != null ? session.email : str(contact(body), "email");
        if (email != null && !email.isEmpty()) user.addProperty("email", email);
        JsonObject record = new JsonObject();
        record.add("user", user);
        record.addProperty(type == 3 ? "tutorId" : type == 1 ? "studentId" : "parentId", store.newId());
        record.addProperty("premiumStatus", 0);
        record.addProperty("notificationCount", 0);
        record.addProperty("userCreatedDate", Instant.now().toString());
        record.add("userSettings", new JsonObject());
        store.array("users").add(record);
        store.endOtpSession(session.id);
        return signedIn(record);
    }

    /** A signed-in user proves a new mobile number; it must not be another user's. */
    private JsonElement verifyMobile(Request r) {
        JsonObject record = store.requireUser(r.token());
        Store.OtpSession session = checkOtp(r.body());
        if (session.mobile == null) throw new ApiException(400, "The OTP was sent to an email");
        JsonObject user = record.getAsJsonObject("user");
        JsonObject other = store.userByContact(intOf(user, "orgId"), session.countryExt, session.mobile, null);
        if (other != null && other != record) throw new ApiException(406, "This number belongs to another account");
        user.addProperty("mobile", session.mobile);
        if (session.countryExt != null) user.addProperty("countryExt", session.countryExt);
        store.endOtpSession(session.id);
        return ok(null, "Mobile number verified");
    }

    /**
     * A signed-in user proves a new email (and may send changed bank details with it); the answer
     * carries a fresh access token beside the one in use.
     */
    private JsonElement verifyEmail(Request r) {
        JsonObject record = store.requireUser(r.token());
        JsonObject body = r.body();
        Store.OtpSession session = checkOtp(body);
        if (session.email == null) throw new ApiException(400, "The OTP was sent to a mobile number");
        JsonObject user = record.getAsJsonObject("user");
        String email = session.email;
        JsonObject other = store.userByContact(intOf(user, "orgId"), null, null, email);
        if (other != null && other != record) throw new ApiException(406, "This email belongs to another account");
        user.addProperty("email", email);
        if (body.has("bankDetails")) record.add("bankDetails", body.get("bankDetails").deepCopy());
        store.endOtpSession(session.id);
        JsonObject answer = signedIn(record);
        answer.addProperty("message", "Email verified");
        return answer;
    }

    private JsonElement userDetails(Request r) {
        JsonObject record = store.requireUser(r.token());
        JsonObject data = new JsonObject();
        data.addProperty("type", intOf(record.getAsJsonObject("user"), "type"));
        data.add("responseData", record.deepCopy());
        return ok(data);
    }

    private JsonElement updateUserSettings(Request r) {
        JsonObject record = store.requireUser(r.token());
        if (!record.has("userSettings")) record.add("userSettings", new JsonObject());
        JsonObject settings = record.getAsJsonObject("userSettings");
        for (Map.Entry<String, JsonElement> e : r.body().entrySet()) settings.add(e.getKey(), e.getValue().deepCopy());
        return ok(null, "Settings updated");
    }

    private JsonObject orgOf(JsonObject record) {
        JsonObject org = store.org(intOf(record.getAsJsonObject("user"), "orgId"), null);
        if (org == null) throw new ApiException(404, "Unknown organisation");
        return org;
    }

    private JsonObject requireOrg(Integer orgId, String orgCode) {
        JsonObject org = store.org(orgId, orgCode);
        if (org == null) throw new ApiException(404, "Unknown organisation");
        return org;
    }

    /**
     * The organisation's details, with the drawer options of the caller's user type (the
     * organisation's "drawerOptions" entry for that type) under organizationDetails.drawerOptions.
     */
    private JsonElement orgDetails(Request r) {
        JsonObject record = store.requireUser(r.token());
        JsonObject org = orgOf(record);
        JsonObject details = org.getAsJsonObject("details").deepCopy();
        JsonObject options = org.getAsJsonObject("drawerOptions");
        String type = String.valueOf(intOf(record.getAsJsonObject("user"), "type"));
        if (options != null && options.has(type)) {
            details.getAsJsonObject("organizationDetails").add("drawerOptions", options.get(type).deepCopy());
        }
        return ok(details);
    }

    /** The organisation's "termsAndConditions", for a user who has not accepted them yet (else none). */
    private JsonElement terms(Request r) {
        JsonObject record = store.requireUser(r.token());
        JsonObject data = new JsonObject();
        if (intOf(record, "tcAccepted") != 1) data.add("termsAndConditionsMeta", orgOf(record).get("termsAndConditions"));
        return ok(data);
    }

    /** The user accepts the organisation's terms: they are not shown again. */
    private JsonElement acceptTerms(Request r) {
        JsonObject record = store.requireUser(r.token());
        record.addProperty("tcAccepted", 1);
        return ok(null, "Terms accepted");
    }

    /** The settings the app reads before sign-in, with the server's clock. */
    private JsonElement orgSettings(Request r) {
        String orgId = r.query("orgId");
        JsonObject org = requireOrg(orgId == null || orgId.isEmpty() ? null : Integer.valueOf(orgId), r.query("orgCode"));
        JsonObject data = org.getAsJsonObject("settings").deepCopy();
        data.addProperty("dateTimeStamp", System.currentTimeMillis());
        return ok(data);
    }

    private JsonElement orgByCode(Request r) {
        JsonObject org = requireOrg(null, r.param("orgCode"));
        JsonObject data = new JsonObject();
        data.addProperty("orgCode", str(org, "orgCode"));
        data.addProperty("orgId", intOf(org, "orgId"));
        data.addProperty("isReviewerOn", Math.max(0, intOf(org, "isReviewerOn")));
        return ok(data);
    }

    /** Whether the app's version is below the organisation's latest or its minimum version. */
    private JsonElement forceUpdate(Request r) {
        JsonObject org = requireOrg(null, r.param("orgCode"));
        String version = r.query("versionName");
        String latest = str(org, "latestVersion");
        String minimum = str(org, "minVersion");
        JsonObject update = new JsonObject();
        update.addProperty("latestVersion", latest);
        update.addProperty("isUpdateAvailable", latest != null && compareVersions(version, latest) < 0 ? 1 : 0);
        update.addProperty("isForceUpdate", minimum != null && compareVersions(version, minimum) < 0 ? 1 : 0);
        JsonObject body = ok(null);
        body.add("forceUpdate", update);
        return body;
    }

    static int compareVersions(String a, String b) {
        String[] x = a == null ? new String[0] : a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parseOrZero(x[i]) : 0;
            int q = i < y.length ? parseOrZero(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    private static int parseOrZero(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * The screen shown once after sign-in: the organisation's "landingPages" entry for the user's
     * type. With none the app hears 406, which it takes as nothing to show.
     */
    private JsonElement landingPage(Request r) {
        JsonObject record = store.requireUser(r.token());
        JsonObject pages = orgOf(record).getAsJsonObject("landingPages");
        String type = String.valueOf(intOf(record.getAsJsonObject("user"), "type"));
        if (pages == null || !pages.has(type)) throw new ApiException(406, "No landing page");
        return ok(pages.get(type).deepCopy());
    }

    /**
     * The data file's first "roadblocks" entry for the caller (its userIds), with its image's URL on
     * this server; with none, no data.
     */
    private JsonElement roadblock(Request r) {
        JsonObject user = store.requireUser(r.token()).getAsJsonObject("user");
        for (JsonElement e : store.array("roadblocks")) {
            JsonObject roadblock = e.getAsJsonObject();
            if (!roadblock.getAsJsonArray("userIds").contains(user.get("id"))) continue;
            JsonObject data = new JsonObject();
            data.addProperty("imageUrl", "http://" + r.header("Host") + str(roadblock, "imageUrl"));
            data.add("roadblockData", roadblock.get("roadblockData").deepCopy());
            return ok(data);
        }
        return ok(null);
    }

    /** The caller's record, or null for a guest; an unknown token is refused. */
    private JsonObject optionalUser(String token) {
        return token == null || token.isEmpty() ? null : store.requireUser(token);
    }

    /** The home tabs of the user's type ("0" for a guest), without their cards. */
    private JsonArray tabsFor(JsonObject record) {
        String type = record == null ? "0" : String.valueOf(intOf(record.getAsJsonObject("user"), "type"));
        JsonObject home = store.root.getAsJsonObject("home");
        return home != null && home.has(type) ? home.getAsJsonArray(type) : new JsonArray();
    }

    private JsonElement homeTabs(Request r) {
        JsonObject record = optionalUser(r.token());
        JsonArray tabs = new JsonArray();
        for (JsonElement e : tabsFor(record)) {
            JsonObject tab = e.getAsJsonObject().deepCopy();
            tab.remove("cards");
            tabs.add(tab);
        }
        JsonObject data = new JsonObject();
        JsonObject org = record == null ? store.array("orgs").get(0).getAsJsonObject() : orgOf(record);
        data.addProperty("isReviewer", Math.max(0, intOf(org, "isReviewerOn")));
        data.add("tabs", tabs);
        return ok(data);
    }

    /**
     * The home cards. Without a cacheKey the query names a tab or page (its "query") and the answer
     * is its card list under data.withAuth.cards; with a cacheKey it is one card's content.
     */
    private JsonElement graphApi(Request r) {
        JsonObject body = r.body();
        JsonObject variables = body.has("variables") && body.get("variables").isJsonObject()
                ? body.getAsJsonObject("variables") : new JsonObject();
        String token = str(variables, "token") != null ? str(variables, "token") : r.token();
        JsonObject record = optionalUser(token);
        String query = str(body, "query");
        String cacheKey = r.query("cacheKey");
        // The home tabs' cards, then the cards of the pages that deeplinks open (the data file's "pages").
        JsonArray pages = tabsFor(record).deepCopy();
        if (store.root.has("pages")) pages.addAll(store.root.getAsJsonArray("pages"));
        for (JsonElement t : pages) {
            JsonObject tab = t.getAsJsonObject();
            JsonArray cards = tab.has("cards") ? tab.getAsJsonArray("cards") : new JsonArray();
            if (cacheKey == null && query != null && query.equals(str(tab, "query"))) {
                JsonArray list = new JsonArray();
                for (JsonElement c : cards) {
                    JsonObject card = c.getAsJsonObject().deepCopy();
                    card.remove("data");
                    list.add(card);
                }
                JsonObject withAuth = new JsonObject();
                withAuth.add("cards", list);
                JsonObject data = new JsonObject();
                data.add("withAuth", withAuth);
                return ok(data);
            }
            for (JsonElement c : cards) {
                JsonObject card = c.getAsJsonObject();
                if (cacheKey != null && cacheKey.equals(str(card, "cacheKey"))) return ok(card.get("data"));
            }
        }
        throw new BackendServer.Pass("Nothing on the home screen answers this query");
    }
}
