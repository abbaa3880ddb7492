/*
 * Endpoints of the backend stand-in for a user's profile: the profile's user and tabs, and a
 * tab's data. The stand-in keeps one tab, the user's batches (a student's joined, a tutor's own).
 */
package backend;

import backend.BackendServer.ApiException;
import backend.BackendServer.Request;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import static backend.BackendServer.ok;
import static backend.Store.intOf;
import static backend.Store.str;

class ProfileRoutes {

    /** The tab category of the batches tab, as the tabs call hands it out and the data call reads it. */
    private static final int BATCHES = 1;

    private final Store store;

    ProfileRoutes(Store store) {
        this.store = store;
    }

    void register(BackendServer s) {
        s.route("GET", "v2/profiles/users/tabs", this::tabs);
        s.route("GET", "v2/profiles/users/data", this::data);
    }

    /**
     * The profile a caller may see: a tutor's of anyone in the org, anyone else's only their own;
     * 404 when there is no such user.
     */
    private JsonObject profile(Request r) {
        JsonObject caller = store.requireUser(r.token());
        JsonObject record = r.query("userId") == null ? null : store.userById(Integer.parseInt(r.query("userId")));
        if (record == null || intOf(record.getAsJsonObject("user"), "orgId") != intOf(caller.getAsJsonObject("user"), "orgId")) {
            throw new ApiException(404, "User not found");
        }
        if (record != caller && intOf(caller, "tutorId") < 0) throw new ApiException(403, "This profile is not yours");
        return record;
    }

    /** The user under data.metaData and the profile's tabs under data.tabs. */
    private JsonElement tabs(Request r) {
        JsonObject record = profile(r);
        JsonObject user = record.getAsJsonObject("user");
        JsonObject metaData = new JsonObject();
        metaData.addProperty("userId", intOf(user, "id"));
        if (intOf(record, "studentId") >= 0) metaData.addProperty("studentId", intOf(record, "studentId"));
        for (String key : new String[]{"name", "imageUrl", "mobile", "email"}) metaData.addProperty(key, str(user, key));
        metaData.addProperty("type", intOf(user, "type"));
        JsonObject tab = new JsonObject();
        tab.addProperty("tabName", "Batches");
        tab.addProperty("tabNameToShow", "Batches");
        tab.addProperty("tabCategory", BATCHES);
        JsonArray tabs = new JsonArray();
        tabs.add(tab);
        if (intOf(record, "studentId") >= 0) tabs.add(FeeRoutes.paymentsTab());
        JsonObject data = new JsonObject();
        data.add("metaData", metaData);
        data.add("tabs", tabs);
        return ok(data);
    }

    /** A tab's list under data.responseData: for the batches tab, the user's batches, each open to the caller or not. */
    private JsonElement data(Request r) {
        JsonObject record = profile(r);
        JsonObject caller = store.requireUser(r.token());
        if (!String.valueOf(BATCHES).equals(r.query("tabCategoryId"))) throw new ApiException(404, "No such tab");
        JsonArray list = new JsonArray();
        for (JsonElement e : store.array("batches")) {
            JsonObject batch = e.getAsJsonObject();
            boolean member = intOf(record, "tutorId") >= 0 ? intOf(batch, "tutorId") == intOf(record, "tutorId")
                    : batch.getAsJsonArray("studentIds").contains(new JsonPrimitive(intOf(record, "studentId")));
            if (!member) continue;
            JsonObject item = new JsonObject();
            item.addProperty("batchId", intOf(batch, "id"));
            item.addProperty("batchCode", str(batch, "batchCode"));
            item.addProperty("name", str(batch, "name"));
            item.addProperty("createdDate", str(batch, "startDate"));
            // The caller may open the batch: it is the tutor's own, or the caller's own profile.
            item.addProperty("hasPermission", caller == record || intOf(batch, "tutorId") == intOf(caller, "tutorId") ? 1 : 0);
            item.addProperty("isActive", 1);
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("responseData", list);
        return ok(data);
    }
}
