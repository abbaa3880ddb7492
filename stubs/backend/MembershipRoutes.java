/*
 * Endpoints of the backend stand-in for who joins a batch besides its owner: a student asking to
 * join by the batch's code (kept under the batch's requests, which its tutor answers), and the
 * co-owners the owner adds (an org tutor by number, or a new tutor account) and removes (kept by
 * tutor id under the batch's coownerIds); and the tutor marking a student of the batch inactive
 * (inactiveIds) or removing them from it.
 */
package backend;

import backend.BackendServer.ApiException;
import backend.BackendServer.Request;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.Instant;

import static backend.BackendServer.ok;
import static backend.Store.intOf;
import static backend.Store.str;

class MembershipRoutes {

    private final Store store;

    MembershipRoutes(Store store) {
        this.store = store;
    }

    void register(BackendServer s) {
        s.route("POST", "students/batches/{batchCode}/requests", this::requestToJoin);
        s.route("POST", "batches/{batchCode}/coowners", this::addCoowner);
        s.route("DELETE", "v2/batches/coowner/{batchId}", this::removeCoowner);
        s.route("PATCH", "v2/batches/student/changeStatus", this::changeStatus);
        s.route("DELETE", "students/batches/{batchCode}/{studentId}", this::removeStudent);
    }

    /** An id list of a batch, made empty when absent. */
    static JsonArray ids(JsonObject batch, String key) {
        if (!batch.has(key)) batch.add(key, new JsonArray());
        return batch.getAsJsonArray(key);
    }

    /** The batch's co-owners as the app's owner model reads them: id (tutor id), name and mobile. */
    static JsonArray coowners(Store store, JsonObject batch) {
        JsonArray list = new JsonArray();
        for (JsonElement id : ids(batch, "coownerIds")) {
            for (JsonElement e : store.array("users")) {
                JsonObject record = e.getAsJsonObject();
                if (intOf(record, "tutorId") != id.getAsInt()) continue;
                JsonObject owner = new JsonObject();
                owner.addProperty("id", id.getAsInt());
                owner.addProperty("name", str(record.getAsJsonObject("user"), "name"));
                owner.addProperty("mobile", str(record.getAsJsonObject("user"), "mobile"));
                list.add(owner);
            }
        }
        return list;
    }

    /**
     * A student (or a parent, for the ward studentId names) asks to join the batch with this code;
     * the batch's tutor sees it among the batch's requests.
     */
    private JsonElement requestToJoin(Request r) {
        JsonObject caller = store.requireUser(r.token());
        int studentId = intOf(caller, "studentId");
        for (JsonElement c : caller.has("children") ? caller.getAsJsonArray("children") : new JsonArray()) {
            if (String.valueOf(intOf(c.getAsJsonObject(), "studentId")).equals(r.query("studentId"))) studentId = intOf(c.getAsJsonObject(), "studentId");
        }
        if (studentId < 0) throw new ApiException(403, "Only students can ask to join a batch");
        JsonObject batch = store.batch(null, r.param("batchCode"));
        if (batch == null) throw new ApiException(404, "No batch has the code " + r.param("batchCode"));
        JsonPrimitive id = new JsonPrimitive(studentId);
        if (batch.getAsJsonArray("studentIds").contains(id)) throw new ApiException(409, "You are already in " + str(batch, "name"));
        if (ids(batch, "requests").contains(id)) throw new ApiException(409, "You have already asked to join " + str(batch, "name"));
        ids(batch, "requests").add(id);
        return ok(null, "Request sent to join " + str(batch, "name"));
    }

    /** The owner adds a co-owner by name and mobile: the org's tutor with that number, or a new tutor account. */
    private JsonElement addCoowner(Request r) {
        JsonObject owner = store.requireTutor(r.token());
        JsonObject batch = store.requireBatch(owner, null, r.param("batchCode"));
        JsonObject body = r.body();
        String name = str(body, "name") == null ? "" : str(body, "name").trim();
        String mobile = str(body, "mobile");
        if (name.isEmpty() || mobile == null || !mobile.matches("\\d{6,15}")) {
            throw new ApiException(422, "Enter the co-owner's name and a valid mobile number");
        }
        int orgId = intOf(owner.getAsJsonObject("user"), "orgId");
        JsonObject tutor = store.userByContact(orgId, null, mobile, null);
        if (tutor != null && intOf(tutor, "tutorId") < 0) throw new ApiException(409, "This number belongs to a student or parent");
        if (tutor == null) {
            JsonObject user = new JsonObject();
            user.addProperty("id", store.newId());
            user.addProperty("name", name);
            user.addProperty("type", 3);
            user.addProperty("orgId", orgId);
            user.addProperty("countryExt", str(body, "countryCode"));
            user.addProperty("mobile", mobile);
            if (str(body, "email") != null) user.addProperty("email", str(body, "email"));
            tutor = new JsonObject();
            tutor.add("user", user);
            tutor.addProperty("tutorId", store.newId());
            tutor.addProperty("isCaretaker", 0);
            tutor.addProperty("userCreatedDate", Instant.now().toString());
            tutor.add("userSettings", new JsonObject());
            store.array("users").add(tutor);
        }
        JsonPrimitive id = new JsonPrimitive(intOf(tutor, "tutorId"));
        if (intOf(tutor, "tutorId") == intOf(batch, "tutorId")) throw new ApiException(409, "You own this batch");
        if (ids(batch, "coownerIds").contains(id)) throw new ApiException(409, "Already a co-owner of this batch");
        ids(batch, "coownerIds").add(id);
        JsonObject added = new JsonObject();
        added.addProperty("id", id.getAsInt());
        added.addProperty("name", str(tutor.getAsJsonObject("user"), "name"));
        JsonObject data = new JsonObject();
        data.add("coownersDataAddedNow", added);
        return ok(data, "Co-owner added");
    }

    /** The owner removes a co-owner (coownerId, a tutor id) from the batch. */
    private JsonElement removeCoowner(Request r) {
        JsonObject owner = store.requireTutor(r.token());
        JsonObject batch = store.requireBatch(owner, Integer.valueOf(r.param("batchId")), null);
        if (!ids(batch, "coownerIds").remove(new JsonPrimitive(intOf(r.body(), "coownerId")))) {
            throw new ApiException(404, "Not a co-owner of this batch");
        }
        return ok(null, "Co-owner removed");
    }

    /** The tutor's batch with this code, which must hold the student. */
    private JsonObject batchOf(Request r, String code, JsonPrimitive studentId) {
        JsonObject batch = store.requireBatch(store.requireTutor(r.token()), null, code);
        if (!batch.getAsJsonArray("studentIds").contains(studentId)) throw new ApiException(404, "Not a student of this batch");
        return batch;
    }

    /** The tutor makes a student of the batch active (isActive 1) or inactive (0) in it. */
    private JsonElement changeStatus(Request r) {
        JsonObject body = r.body();
        JsonPrimitive id = new JsonPrimitive(intOf(body, "studentId"));
        JsonObject batch = batchOf(r, str(body, "batchCode"), id);
        ids(batch, "inactiveIds").remove(id);
        if (intOf(body, "isActive") == 0) ids(batch, "inactiveIds").add(id);
        return ok(null, intOf(body, "isActive") == 0 ? "Student made inactive" : "Student made active");
    }

    /** The tutor removes a student from the batch. */
    private JsonElement removeStudent(Request r) {
        JsonPrimitive id = new JsonPrimitive(Integer.valueOf(r.param("studentId")));
        JsonObject batch = batchOf(r, r.param("batchCode"), id);
        batch.getAsJsonArray("studentIds").remove(id);
        ids(batch, "inactiveIds").remove(id);
        return ok(null, "Student removed from " + str(batch, "name"));
    }
}
