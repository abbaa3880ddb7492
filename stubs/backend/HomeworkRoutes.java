/*
 * Endpoints of the backend stand-in for a batch's homework: the tutor creating homework and the
 * batch's homework list.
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

class HomeworkRoutes {

    private final Store store;

    HomeworkRoutes(Store store) {
        this.store = store;
    }

    void register(BackendServer s) {
        s.route("POST", "v3/{batchId}/homework", this::create);
        s.route("GET", "v3/{batchId}/homeworks", this::list);
    }

    /** Homework needs a topic and a submission date after its start. */
    private JsonElement create(Request r) {
        JsonObject tutor = store.requireTutor(r.token());
        JsonObject batch = store.requireBatch(tutor, Integer.valueOf(r.param("batchId")), null);
        JsonObject body = r.body();
        if (str(body, "topic") == null || str(body, "topic").trim().isEmpty()) throw new ApiException(422, "Enter the homework topic");
        if (!body.has("submissionDate") || body.get("submissionDate").isJsonNull()) throw new ApiException(422, "Select the submission date");
        // The form sends -1 when no start is picked: the homework starts now.
        long start = body.has("startDate") && !body.get("startDate").isJsonNull() && body.get("startDate").getAsLong() > 0
                ? body.get("startDate").getAsLong() : System.currentTimeMillis();
        if (body.get("submissionDate").getAsLong() <= start) throw new ApiException(422, "Submission date must be after the start date");
        JsonObject homework = body.deepCopy();
        homework.addProperty("id", store.newId());
        homework.addProperty("batchId", intOf(batch, "id"));
        homework.addProperty("startDate", start);
        homework.addProperty("totalStudentsInBatch", batch.getAsJsonArray("studentIds").size());
        store.array("homework").add(homework);
        JsonObject data = new JsonObject();
        data.addProperty("id", intOf(homework, "id"));
        return ok(data, "Homework created");
    }

    /** The batch's homework, newest first, searched by topic and paged, under data.homework. */
    private JsonElement list(Request r) {
        JsonObject record = store.requireUser(r.token());
        JsonObject batch = store.requireBatch(record, Integer.valueOf(r.param("batchId")), null);
        String search = r.query("search") == null ? "" : r.query("search").toLowerCase();
        JsonArray all = new JsonArray();
        for (JsonElement e : store.array("homework")) {
            JsonObject homework = e.getAsJsonObject();
            if (intOf(homework, "batchId") == intOf(batch, "id") && str(homework, "topic").toLowerCase().contains(search)) all.add(homework.deepCopy());
        }
        int offset = r.query("offset") == null ? 0 : Integer.parseInt(r.query("offset"));
        int limit = r.query("limit") == null ? all.size() : Integer.parseInt(r.query("limit"));
        JsonArray page = new JsonArray();
        for (int i = all.size() - 1 - offset; i >= 0 && page.size() < limit; i--) page.add(all.get(i));
        JsonObject data = new JsonObject();
        data.add("homework", page);
        data.addProperty("count", all.size());
        data.addProperty("totalStudentsInBatch", batch.getAsJsonArray("studentIds").size());
        return ok(data);
    }
}
