/*
 * Endpoints of the backend stand-in for the signed-in user's account and the tutor's users: the
 * devices that receive notifications (a sign-out removes this one), the counselling videos (the
 * data file's "changemakers"), the tutor's bank accounts and profile, and the users a tutor
 * lists, makes inactive or deletes.
 */
package backend;

import backend.BackendServer.ApiException;
import backend.BackendServer.Request;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static backend.BackendServer.ok;
import static backend.Store.intOf;
import static backend.Store.str;

class AccountRoutes {

    private final Store store;

    AccountRoutes(Store store) {
        this.store = store;
    }

    void register(BackendServer s) {
        s.route("POST", "users/devices", r -> device(r, true));
        s.route("DELETE", "users/devices", r -> device(r, false));
        s.route("GET", "v2/changemakers", this::changemakers);
        s.route("PATCH", "profiles", this::updateProfile);
        s.route("GET", "v2/users", this::users);
        s.route("DELETE", "v2/users", this::deleteUsers);
    }

    /** Keeps the device (its fcmToken) among the user's devices, or removes it. */
    private JsonElement device(Request r, boolean add) {
        JsonObject record = store.requireUser(r.token());
        String token = str(r.body(), "fcmToken");
        if (token == null) throw new ApiException(422, "fcmToken is required");
        if (!record.has("devices")) record.add("devices", new JsonArray());
        JsonArray devices = record.getAsJsonArray("devices");
        for (int i = devices.size() - 1; i >= 0; i--) {
            if (token.equals(str(devices.get(i).getAsJsonObject(), "fcmToken"))) devices.remove(i);
        }
        if (add) devices.add(r.body().deepCopy());
        return ok(null, add ? "Device added" : "Device removed");
    }

    /** A page (limit, offset) of the counselling videos under data.counsellingData.videosList. */
    private JsonElement changemakers(Request r) {
        store.requireUser(r.token());
        int limit = r.query("limit") == null ? 10 : Integer.parseInt(r.query("limit"));
        int offset = r.query("offset") == null ? 0 : Integer.parseInt(r.query("offset"));
        JsonArray all = store.array("changemakers");
        JsonArray page = new JsonArray();
        for (int i = offset; i < all.size() && i < offset + limit; i++) page.add(all.get(i).deepCopy());
        JsonObject videos = new JsonObject();
        videos.add("videosList", page);
        JsonObject body = ok(null);
        body.add("counsellingData", videos);
        return body;
    }

    /**
     * Changes a profile: the user named by the userId query (the caller's own, or any user's for
     * a tutor) or else the caller; its photo (imageUrl, "" removes it), name and bio, and a tutor's
     * bank details.
     */
    private JsonElement updateProfile(Request r) {
        JsonObject caller = store.requireUser(r.token());
        JsonObject record = r.query("userId") == null ? caller : store.userById(Integer.parseInt(r.query("userId")));
        if (record == null) throw new ApiException(404, "User not found");
        if (record != caller && intOf(caller, "tutorId") < 0) throw new ApiException(403, "This profile is not yours");
        JsonObject body = r.body();
        JsonObject user = record.getAsJsonObject("user");
        if (body.has("name") && (str(body, "name") == null || str(body, "name").trim().isEmpty())) {
            throw new ApiException(422, "Name is required");
        }
        for (String key : new String[]{"imageUrl", "name", "bio"}) {
            if (body.has(key)) user.addProperty(key, str(body, key));
        }
        if (body.has("bankDetails")) {
            if (!record.has("bankDetails")) record.add("bankDetails", new JsonObject());
            for (java.util.Map.Entry<String, JsonElement> e : body.getAsJsonObject("bankDetails").entrySet()) {
                record.getAsJsonObject("bankDetails").add(e.getKey(), e.getValue().deepCopy());
            }
        }
        return ok(null, "Profile updated");
    }

    /**
     * A page (limit, offset) of the organisation's users of the types asked ("1,2": students and
     * parents), whose name or mobile holds the search, under deleteUsersData.users; and the same
     * students under data, as a student list reads them, in the batches of batchIdColl ("[4,12]")
     * when given.
     */
    private JsonElement users(Request r) {
        JsonObject tutor = store.requireTutor(r.token());
        int orgId = intOf(tutor.getAsJsonObject("user"), "orgId");
        java.util.List<String> types = java.util.Arrays.asList((r.query("type") == null ? "1,2" : r.query("type")).split(","));
        String search = r.query("search") == null ? null : r.query("search").toLowerCase(java.util.Locale.ROOT);
        int limit = r.query("limit") == null ? 20 : Integer.parseInt(r.query("limit"));
        int offset = r.query("offset") == null ? 0 : Integer.parseInt(r.query("offset"));
        java.util.Set<Integer> inBatches = null;
        if (r.query("batchIdColl") != null) {
            inBatches = new java.util.HashSet<>();
            for (String id : r.query("batchIdColl").replaceAll("[\\[\\] ]", "").split(",")) {
                JsonObject batch = id.isEmpty() ? null : store.batch(Integer.parseInt(id), null);
                if (batch != null) for (JsonElement student : batch.getAsJsonArray("studentIds")) inBatches.add(student.getAsInt());
            }
        }
        JsonArray found = new JsonArray();
        for (JsonElement e : store.array("users")) {
            JsonObject user = e.getAsJsonObject().getAsJsonObject("user");
            if (intOf(user, "orgId") != orgId || !types.contains(String.valueOf(intOf(user, "type")))) continue;
            if (inBatches != null && !inBatches.contains(intOf(e.getAsJsonObject(), "studentId"))) continue;
            String name = str(user, "name") == null ? "" : str(user, "name").toLowerCase(java.util.Locale.ROOT);
            if (search != null && !name.contains(search) && !String.valueOf(str(user, "mobile")).contains(search)) continue;
            JsonObject copy = user.deepCopy();
            copy.addProperty("studentId", intOf(e.getAsJsonObject(), "studentId"));
            found.add(copy);
        }
        JsonArray page = new JsonArray();
        for (int i = offset; i < found.size() && i < offset + limit; i++) page.add(found.get(i));
        JsonObject users = new JsonObject();
        users.add("users", page);
        JsonObject body = ok(page);
        body.add("deleteUsersData", users);
        return body;
    }

    /** Deletes the organisation's students and parents named by userIds ("3,7,9"), and unlinks them. */
    private JsonElement deleteUsers(Request r) {
        JsonObject tutor = store.requireTutor(r.token());
        String ids = r.query("userIds");
        if (ids == null || ids.isEmpty()) throw new ApiException(422, "Pick the users to delete");
        for (String id : ids.split(",")) {
            JsonObject record = store.userById(Integer.parseInt(id.trim()));
            if (record == null || intOf(record.getAsJsonObject("user"), "orgId") != intOf(tutor.getAsJsonObject("user"), "orgId")) {
                throw new ApiException(404, "User " + id + " not found");
            }
            if (intOf(record, "tutorId") >= 0) throw new ApiException(403, "A tutor cannot be deleted here");
        }
        for (String id : ids.split(",")) {
            JsonObject record = store.userById(Integer.parseInt(id.trim()));
            int studentId = intOf(record, "studentId");
            store.array("users").remove(record);
            for (JsonElement e : store.array("batches")) {
                e.getAsJsonObject().getAsJsonArray("studentIds").remove(new com.google.gson.JsonPrimitive(studentId));
            }
            for (JsonElement e : store.array("users")) {
                JsonArray children = e.getAsJsonObject().getAsJsonArray("children");
                if (children == null) continue;
                for (int i = children.size() - 1; i >= 0; i--) {
                    if (intOf(children.get(i).getAsJsonObject(), "studentId") == studentId && studentId >= 0) children.remove(i);
                }
            }
        }
        return ok(null, "Users deleted");
    }
}
