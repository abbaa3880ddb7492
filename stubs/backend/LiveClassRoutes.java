/*
 * Endpoints of the backend stand-in for live classes: the tutor creating (scheduling) a live
 * session for the organisation, a course or a batch, and the list of an entity's live classes.
 * No video service stands behind it: a session is a record with its schedule.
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

class LiveClassRoutes {

    /** AppConstants.ScopeLevel: who a session is for. */
    private static final int ORG = 1, COURSE = 2, BATCH = 3, MULTIPLE_COURSE = 4;
    /** AppConstants.ContentType of a list item (its status is the app's download state, not the session's). */
    private static final int LIVE = 5;

    private final Store store;

    LiveClassRoutes(Store store) {
        this.store = store;
    }

    void register(BackendServer s) {
        s.route("POST", "v2/live/classes/createSession", this::create);
        s.route("POST", "v2/live/create/new", this::create);
        s.route("GET", "v2/live/classes/list/videos", this::list);
    }

    private JsonObject course(int id) {
        for (JsonElement e : store.array("courses")) {
            if (intOf(e.getAsJsonObject(), "id") == id) return e.getAsJsonObject();
        }
        throw new ApiException(404, "Course not found");
    }

    /**
     * A session needs a title; a scheduled one a time in the future, and an end after it. Its
     * entity must be the tutor's batch or a course of the organisation.
     */
    private JsonElement create(Request r) {
        JsonObject tutor = store.requireTutor(r.token());
        JsonObject body = r.body();
        String title = str(body, "title");
        if (title == null || title.trim().isEmpty()) throw new ApiException(422, "Enter the class title");
        int type = intOf(body, "type");
        JsonArray entities = new JsonArray();
        if (type == MULTIPLE_COURSE && body.get("entityId").isJsonArray()) entities = body.getAsJsonArray("entityId");
        else if (type != ORG) entities.add(intOf(body, "entityId"));
        for (JsonElement id : entities) {
            if (type == BATCH) store.requireBatch(tutor, id.getAsInt(), null);
            else if (type == COURSE || type == MULTIPLE_COURSE) course(id.getAsInt());
            else throw new ApiException(422, "Unknown live class type");
        }
        boolean scheduled = intOf(body, "isSchedule") == 1;
        long now = System.currentTimeMillis();
        long start = scheduled && body.has("scheduleTime") && !body.get("scheduleTime").isJsonNull() ? body.get("scheduleTime").getAsLong() : now;
        if (scheduled && start <= now) throw new ApiException(422, "Schedule the class for a later time");
        if (body.has("expectedEndTime") && body.get("expectedEndTime").getAsLong() <= start) {
            throw new ApiException(422, "The class must end after it starts");
        }
        JsonObject session = new JsonObject();
        session.addProperty("liveSessionId", store.newId());
        session.addProperty("title", title.trim());
        session.addProperty("type", type);
        session.add("entityIds", entities);
        session.addProperty("tutorId", intOf(tutor, "tutorId"));
        session.addProperty("isSchedule", scheduled ? 1 : 0);
        session.addProperty("scheduleTime", start);
        if (body.has("expectedEndTime")) session.add("expectedEndTime", body.get("expectedEndTime"));
        session.addProperty("status", scheduled ? "scheduled" : "live");
        session.addProperty("createdAt", Instant.ofEpochMilli(now).toString());
        store.array("liveClasses").add(session);
        JsonObject body2 = ok(null, scheduled ? "Live class scheduled" : "Live class created");
        JsonObject createData = new JsonObject();
        createData.addProperty("title", str(session, "title"));
        createData.addProperty("liveSessionId", intOf(session, "liveSessionId"));
        createData.addProperty("isTrial", 0);
        body2.add("createData", createData);
        body2.addProperty("status", str(session, "status"));
        return body2;
    }

    /** The live classes of an entity (type and entityId), newest first, searched and paged. */
    private JsonElement list(Request r) {
        JsonObject record = store.requireUser(r.token());
        int type = Integer.parseInt(r.query("type"));
        String entity = r.query("entityId");
        if (type == BATCH) store.requireBatch(record, Integer.valueOf(entity), null);
        String search = r.query("search") == null ? "" : r.query("search").toLowerCase();
        JsonArray all = new JsonArray();
        for (JsonElement e : store.array("liveClasses")) {
            JsonObject session = e.getAsJsonObject();
            boolean forEntity = type == ORG ? intOf(session, "type") == ORG
                    : intOf(session, "type") != ORG && entity != null && session.getAsJsonArray("entityIds").contains(new JsonPrimitive(Integer.parseInt(entity)));
            if (!forEntity || !str(session, "title").toLowerCase().contains(search)) continue;
            JsonObject item = new JsonObject();
            item.addProperty("id", intOf(session, "liveSessionId"));
            item.addProperty("liveSessionId", intOf(session, "liveSessionId"));
            item.addProperty("name", str(session, "title"));
            item.addProperty("type", LIVE);
            item.addProperty("createdAt", str(session, "createdAt"));
            all.add(item);
        }
        int offset = r.query("offset") == null ? 0 : Integer.parseInt(r.query("offset"));
        int limit = r.query("limit") == null ? all.size() : Integer.parseInt(r.query("limit"));
        JsonArray page = new JsonArray();
        for (int i = all.size() - 1 - offset; i >= 0 && page.size() < limit; i--) page.add(all.get(i));
        JsonObject data = new JsonObject();
        data.add("list", page);
        data.addProperty("totalCount", all.size());
        data.addProperty("canGoLive", intOf(record, "tutorId") >= 0 ? 1 : 0);
        return ok(data);
    }
}
