/*
 * In-memory data of the backend stand-in: the JSON data file as loaded (organisations, users in
 * the shape of AllUserData, home tabs and cards, batches, courses, fee records, and what the jobs
 * add: attendance, tests, homework, payments, notices, conversations, live classes), plus the OTP sessions and access
 * tokens handed out while it runs. Every change the app makes lands here.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class Store {

    /** A sent OTP waiting to be verified. */
    static final class OtpSession {
        final long id;
        final String countryExt;
        final String mobile;
        final String email;

        OtpSession(long id, String countryExt, String mobile, String email) {
            this.id = id;
            this.countryExt = countryExt;
            this.mobile = mobile;
            this.email = email;
        }
    }

    public final JsonObject root;
    /** The data file's folder (its media/ files are served under /files/); null when loaded otherwise. */
    Path folder;
    /**
     * The payment gateway stand-in: false, so no online payment is ever received; only a test's
     * own call may set it.
     */
    public boolean gatewayPays;
    final Map<Long, OtpSession> otpSessions = new HashMap<>();
    final Map<String, Integer> tokens = new HashMap<>();
    private long nextSessionId = 1000;
    private int nextId;

    public Store(JsonObject root) {
        this.root = root;
        int max = 0;
        for (JsonElement e : array("users")) {
            JsonObject u = e.getAsJsonObject();
            // Nobody has paid at start, whatever the file says; only setPremium changes that.
            u.addProperty("premiumStatus", 0);
            u.remove("premiumExpiry");
            max = Math.max(max, intOf(u.getAsJsonObject("user"), "id"));
            for (String key : new String[]{"tutorId", "studentId", "parentId"}) max = Math.max(max, intOf(u, key));
        }
        // Records the file already holds keep their ids; new ones of any kind count on from them.
        for (String kind : new String[]{"batches", "courses", "fees", "coupons"}) {
            for (JsonElement e : array(kind)) max = Math.max(max, intOf(e.getAsJsonObject(), "id"));
        }
        nextId = max + 1;
    }

    public static Store load(Path file) throws IOException {
        Store store = new Store(JsonParser.parseString(new String(Files.readAllBytes(file), StandardCharsets.UTF_8)).getAsJsonObject());
        store.folder = file.toAbsolutePath().getParent();
        return store;
    }

    public JsonArray array(String key) {
        if (!root.has(key)) root.add(key, new JsonArray());
        return root.getAsJsonArray(key);
    }

    int newId() {
        return nextId++;
    }

    /** The OTP the stand-in sign-in accepts (the data file's "otp"). */
    String otp() {
        return str(root, "otp");
    }

    /** The organisation by id or by code; null if neither matches. */
    JsonObject org(Integer orgId, String orgCode) {
        for (JsonElement e : array("orgs")) {
            JsonObject org = e.getAsJsonObject();
            if (orgId != null && intOf(org, "orgId") == orgId) return org;
            if (orgCode != null && orgCode.equalsIgnoreCase(str(org, "orgCode"))) return org;
        }
        return null;
    }

    /** The user record (AllUserData shape) whose user has this mobile or email in the org. */
    JsonObject userByContact(int orgId, String countryExt, String mobile, String email) {
        for (JsonElement e : array("users")) {
            JsonObject record = e.getAsJsonObject();
            JsonObject user = record.getAsJsonObject("user");
            if (intOf(user, "orgId") != orgId) continue;
            if (mobile != null && !mobile.isEmpty() && mobile.equals(str(user, "mobile"))
                    && (countryExt == null || digits(countryExt).equals(digits(str(user, "countryExt"))))) return record;
            if (email != null && !email.isEmpty() && email.equalsIgnoreCase(str(user, "email"))) return record;
        }
        return null;
    }

    /** A country code as the app sends it ("+91") or stores it ("91"). */
    private static String digits(String countryExt) {
        return countryExt == null ? "" : countryExt.replace("+", "");
    }

    JsonObject userById(int id) {
        for (JsonElement e : array("users")) {
            if (intOf(e.getAsJsonObject().getAsJsonObject("user"), "id") == id) return e.getAsJsonObject();
        }
        return null;
    }

    OtpSession newOtpSession(String countryExt, String mobile, String email) {
        OtpSession session = new OtpSession(nextSessionId++, countryExt, mobile, email);
        otpSessions.put(session.id, session);
        return session;
    }

    /**
     * Checks an OTP against its session: 400 when the session is unknown or the code is not the
     * one the data file gives. The session stays until {@link #endOtpSession}.
     */
    OtpSession checkOtp(long sessionId, String otp) {
        OtpSession session = otpSessions.get(sessionId);
        if (session == null) throw new BackendServer.ApiException(400, "OTP session expired, request a new OTP");
        if (otp == null || !otp.equals(otp())) throw new BackendServer.ApiException(400, "Invalid OTP");
        return session;
    }

    void endOtpSession(long sessionId) {
        otpSessions.remove(sessionId);
    }

    String issueToken(JsonObject record) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, intOf(record.getAsJsonObject("user"), "id"));
        return token;
    }

    /** The signed-in user's record for an access token; 401 when the token is unknown. */
    JsonObject requireUser(String token) {
        Integer id = token == null ? null : tokens.get(token);
        JsonObject record = id == null ? null : userById(id);
        if (record == null) throw new BackendServer.ApiException(401, "Session expired, please log in again");
        return record;
    }

    /** The signed-in user's record if it is a tutor's; 403 for students and parents. */
    JsonObject requireTutor(String token) {
        JsonObject record = requireUser(token);
        if (intOf(record, "tutorId") < 0) throw new BackendServer.ApiException(403, "Only tutors can do this");
        return record;
    }

    /** The batch with this id or code (codes compare ignoring case); null if none. */
    JsonObject batch(Integer id, String code) {
        for (JsonElement e : array("batches")) {
            JsonObject batch = e.getAsJsonObject();
            if (id != null && intOf(batch, "id") == id) return batch;
            if (code != null && code.equalsIgnoreCase(str(batch, "batchCode"))) return batch;
        }
        return null;
    }

    /**
     * The batch a user may work on: the tutor's own batch, or a batch the student (or one of the
     * parent's children) is in; 404 when there is none, 403 when it is someone else's.
     */
    JsonObject requireBatch(JsonObject record, Integer id, String code) {
        JsonObject batch = batch(id, code);
        if (batch == null) throw new BackendServer.ApiException(404, "Batch not found");
        int tutorId = intOf(record, "tutorId");
        boolean member = tutorId >= 0 ? intOf(batch, "tutorId") == tutorId
                : batch.getAsJsonArray("studentIds").contains(new com.google.gson.JsonPrimitive(intOf(record, "studentId")));
        for (JsonElement c : record.has("children") ? record.getAsJsonArray("children") : new JsonArray()) {
            member |= batch.getAsJsonArray("studentIds").contains(new com.google.gson.JsonPrimitive(intOf(c.getAsJsonObject(), "studentId")));
        }
        if (!member) throw new BackendServer.ApiException(403, "This batch is not yours");
        return batch;
    }

    /** The user record of a student id; null if none. */
    JsonObject studentById(int studentId) {
        for (JsonElement e : array("users")) {
            if (intOf(e.getAsJsonObject(), "studentId") == studentId) return e.getAsJsonObject();
        }
        return null;
    }

    /**
     * Sets whether a user has paid. Everything answers unpaid (premiumStatus 0) unless a test
     * calls this; no HTTP call reaches it.
     */
    public void setPremium(int userId, int premiumStatus, Long premiumExpiry) {
        JsonObject record = userById(userId);
        record.addProperty("premiumStatus", premiumStatus);
        if (premiumExpiry == null) record.remove("premiumExpiry");
        else record.addProperty("premiumExpiry", premiumExpiry);
    }

    static String str(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    static int intOf(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsInt() : -1;
    }
}
