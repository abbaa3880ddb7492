/*
 * Endpoints of the backend stand-in for a parent's wards: searching the organisation's students
 * by name or mobile, and linking one to the parent with the OTP sent to the student (the data
 * file's OTP, as sign-in takes it).
 */
package backend;

import backend.BackendServer.ApiException;
import backend.BackendServer.Request;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Locale;

import static backend.BackendServer.ok;
import static backend.Store.intOf;
import static backend.Store.str;

class ParentRoutes {

    private final Store store;

    ParentRoutes(Store store) {
        this.store = store;
    }

    void register(BackendServer s) {
        s.route("POST", "parents/students/search", this::search);
        s.route("POST", "parents/students", this::link);
    }

    private JsonObject requireParent(Request r) {
        JsonObject record = store.requireUser(r.token());
        if (intOf(record, "parentId") < 0) throw new ApiException(403, "Only a parent can link a student");
        return record;
    }

    /** A student as the parent's lists show it (StudentBaseModel). */
    private static JsonObject ward(JsonObject record) {
        JsonObject user = record.getAsJsonObject("user");
        JsonObject ward = new JsonObject();
        ward.addProperty("id", intOf(user, "id"));
        ward.addProperty("studentId", intOf(record, "studentId"));
        for (String key : new String[]{"name", "imageUrl", "mobile", "email"}) {
            if (str(user, key) != null) ward.addProperty(key, str(user, key));
        }
        ward.addProperty("signedUp", 1);
        return ward;
    }

    /** The org's students whose name or mobile holds the keyword, under data. */
    private JsonElement search(Request r) {
        JsonObject parent = requireParent(r);
        String keyword = str(r.body(), "keyword");
        if (keyword == null || keyword.trim().isEmpty()) throw new ApiException(422, "Enter a name or mobile number");
        String key = keyword.trim().toLowerCase(Locale.ROOT);
        JsonArray found = new JsonArray();
        for (JsonElement e : store.array("users")) {
            JsonObject record = e.getAsJsonObject();
            JsonObject user = record.getAsJsonObject("user");
            if (intOf(record, "studentId") < 0 || intOf(user, "orgId") != intOf(parent.getAsJsonObject("user"), "orgId")) continue;
            String name = str(user, "name") == null ? "" : str(user, "name").toLowerCase(Locale.ROOT);
            String mobile = str(user, "mobile") == null ? "" : str(user, "mobile");
            if (name.contains(key) || mobile.contains(key)) found.add(ward(record));
        }
        return ok(found);
    }

    /** Links the student to the parent once the student's OTP checks; the parent's children list grows. */
    private JsonElement link(Request r) {
        JsonObject parent = requireParent(r);
        JsonObject body = r.body();
        if (!store.otp().equals(str(body, "otp"))) throw new ApiException(400, "Invalid OTP");
        int studentId = intOf(body, "studentId");
        JsonObject student = null;
        for (JsonElement e : store.array("users")) {
            if (intOf(e.getAsJsonObject(), "studentId") == studentId && studentId >= 0) student = e.getAsJsonObject();
        }
        if (student == null) throw new ApiException(404, "Student not found");
        if (!parent.has("children")) parent.add("children", new JsonArray());
        JsonArray children = parent.getAsJsonArray("children");
        for (JsonElement c : children) {
            if (intOf(c.getAsJsonObject(), "studentId") == studentId) throw new ApiException(409, "This student is already linked");
        }
        children.add(ward(student));
        return ok(null, "Student linked");
    }
}
