/*
 * Endpoints of the backend stand-in for notices (announcements): the tutor sending a notice to a
 * batch, editing or deleting it, and the batch's notice history.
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

class NoticeRoutes {

    private final Store store;

    NoticeRoutes(Store store) {
        this.store = store;
    }

    void register(BackendServer s) {
        s.route("POST", "v1/announcement/add", this::add);
        s.route("POST", "v1/announcement/update", this::update);
        s.route("GET", "v1/announcement/get", this::list);
    }

    private static boolean hasText(JsonObject body) {
        String text = str(body, "description");
        return (text != null && !text.trim().isEmpty()) || (body.has("attachments") && body.getAsJsonArray("attachments").size() > 0);
    }

    /** A notice to one of the tutor's batches (entityId); it needs a text or an attachment. */
    private JsonElement add(Request r) {
        JsonObject tutor = store.requireTutor(r.token());
        JsonObject body = r.body();
        JsonObject batch = store.requireBatch(tutor, intOf(body, "entityId"), null);
        if (!hasText(body)) throw new ApiException(422, "Write the notice or attach a file");
        JsonObject notice = new JsonObject();
        notice.addProperty("id", store.newId());
        notice.addProperty("entityId", intOf(batch, "id"));
        notice.addProperty("type", body.has("type") ? intOf(body, "type") : 1);
        notice.addProperty("description", str(body, "description"));
        notice.add("attachments", body.has("attachments") ? body.get("attachments").deepCopy() : new JsonArray());
        notice.addProperty("tutorName", str(tutor.getAsJsonObject("user"), "name"));
        notice.addProperty("tutorId", intOf(tutor, "tutorId"));
        notice.addProperty("time", HomeworkRoutes.now());
        store.array("notices").add(notice);
        JsonObject data = new JsonObject();
        data.addProperty("announcementId", intOf(notice, "id"));
        return ok(data, "Notice sent");
    }

    /** Edits (description, attachments), accepts or rejects, or with toDelete 1 deletes one of the tutor's notices. */
    private JsonElement update(Request r) {
        JsonObject tutor = store.requireTutor(r.token());
        JsonObject body = r.body();
        JsonArray notices = store.array("notices");
        for (int i = 0; i < notices.size(); i++) {
            JsonObject notice = notices.get(i).getAsJsonObject();
            if (intOf(notice, "id") != intOf(body, "announcementId")) continue;
            store.requireBatch(tutor, intOf(notice, "entityId"), null);
            if (intOf(body, "toDelete") == 1) {
                notices.remove(i);
                return ok(null, "Notice deleted");
            }
            // A co-tutor's notice waits (status 0) until the batch's tutor accepts (1) or rejects it (2).
            if (body.has("accept")) {
                notice.addProperty("status", intOf(body, "accept") == 1 ? 1 : 2);
                return ok(null, "Notice updated");
            }
            if (body.has("description")) notice.addProperty("description", str(body, "description"));
            if (body.has("attachments")) notice.add("attachments", body.get("attachments").deepCopy());
            if (!hasText(notice)) throw new ApiException(422, "Write the notice or attach a file");
            return ok(null, "Notice updated");
        }
        throw new ApiException(404, "Notice not found");
    }

    /** The notices of a batch the caller is in, newest first, searched and paged. */
    private JsonElement list(Request r) {
        JsonObject record = store.requireUser(r.token());
        JsonObject batch = store.requireBatch(record, Integer.valueOf(r.query("entityId")), null);
        JsonArray all = notices(store, batch, r.query("search") == null ? "" : r.query("search"), r);
        int offset = r.query("offset") == null ? 0 : Integer.parseInt(r.query("offset"));
        int limit = r.query("limit") == null ? all.size() : Integer.parseInt(r.query("limit"));
        JsonArray page = new JsonArray();
        for (int i = offset; i < all.size() && page.size() < limit; i++) page.add(all.get(i));
        JsonObject data = new JsonObject();
        data.add("announcementData", page);
        data.addProperty("count", all.size());
        return ok(data);
    }

    /** A batch's notices whose text holds search, newest first, with their attachments' URLs. */
    static JsonArray notices(Store store, JsonObject batch, String search, Request r) {
        JsonArray all = new JsonArray();
        JsonArray notices = store.array("notices");
        for (int i = notices.size() - 1; i >= 0; i--) {
            JsonObject notice = notices.get(i).getAsJsonObject();
            String text = str(notice, "description") == null ? "" : str(notice, "description").toLowerCase();
            if (intOf(notice, "entityId") != intOf(batch, "id") || !text.contains(search.toLowerCase())) continue;
            JsonObject copy = notice.deepCopy();
            // A file of the data file's media/ is named by its path on this server.
            for (JsonElement a : copy.getAsJsonArray("attachments")) {
                if (str(a.getAsJsonObject(), "url").startsWith("/")) a.getAsJsonObject().addProperty("url", "http://" + r.header("Host") + str(a.getAsJsonObject(), "url"));
            }
            all.add(copy);
        }
        return all;
    }
}
