/*
 * Endpoints of the backend stand-in for push notifications: the tutor choosing recipients
 * (all their students, or some of their batches) and sending, editing or deleting a
 * notification; each user's received and sent lists and marking them read.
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

class NotificationRoutes {

    private final Store store;

    NotificationRoutes(Store store) {
        this.store = store;
    }

    void register(BackendServer s) {
        s.route("GET", "v2/notifications/receivers/data", this::receivers);
        s.route("GET", "v2/notifications", this::list);
        s.route("POST", "v2/notifications", this::create);
        s.route("PUT", "v2/notifications", this::markAllRead);
        s.route("PUT", "v2/notifications/{id}", this::markRead);
        s.route("PATCH", "v2/notifications/{id}", this::edit);
        s.route("DELETE", "v2/notifications/{id}", this::delete);
    }

    /** Without a type, the kinds of recipients (batches to choose from: id -1); with one, its members. */
    private JsonElement receivers(Request r) {
        JsonObject tutor = store.requireTutor(r.token());
        JsonArray out = new JsonArray();
        if (r.query("type") == null) {
            out.add(recipient("all_students", 0, "All students"));
            out.add(recipient("batches", -1, "Batches"));
        } else if ("batches".equals(r.query("type"))) {
            for (JsonElement e : store.array("batches")) {
                JsonObject batch = e.getAsJsonObject();
                if (intOf(batch, "tutorId") == intOf(tutor, "tutorId")) out.add(recipient("batches", intOf(batch, "id"), str(batch, "name")));
            }
        }
        return ok(out);
    }

    private static JsonObject recipient(String type, int id, String name) {
        JsonObject o = new JsonObject();
        o.addProperty("type", type);
        o.addProperty("id", id);
        o.addProperty("name", name);
        return o;
    }

    /** A notification needs a title, a message and a recipient among the tutor's own. */
    private void fill(JsonObject tutor, JsonObject notification, JsonObject body) {
        if (str(body, "title") == null || str(body, "title").trim().isEmpty()) throw new ApiException(422, "Enter the title");
        if (str(body, "message") == null || str(body, "message").trim().isEmpty()) throw new ApiException(422, "Enter the message");
        JsonArray recipients = body.has("recipients") ? body.getAsJsonArray("recipients") : new JsonArray();
        if (recipients.size() == 0) throw new ApiException(422, "Select the recipients");
        for (JsonElement e : recipients) {
            if ("batches".equals(str(e.getAsJsonObject(), "type"))) store.requireBatch(tutor, intOf(e.getAsJsonObject(), "id"), null);
        }
        notification.addProperty("title", str(body, "title"));
        notification.addProperty("message", str(body, "message"));
        notification.add("recipients", recipients.deepCopy());
    }

    private JsonElement create(Request r) {
        JsonObject tutor = store.requireTutor(r.token());
        JsonObject notification = new JsonObject();
        fill(tutor, notification, r.body());
        notification.addProperty("id", String.valueOf(store.newId()));
        notification.addProperty("tutorId", intOf(tutor, "tutorId"));
        notification.addProperty("createdBy", str(tutor.getAsJsonObject("user"), "name"));
        notification.addProperty("createdAt", HomeworkRoutes.now());
        notification.add("readBy", new JsonArray());
        store.array("notifications").add(notification);
        return ok(null, "Notification sent");
    }

    private JsonObject notification(String id) {
        for (JsonElement e : store.array("notifications")) {
            if (id.equals(str(e.getAsJsonObject(), "id"))) return e.getAsJsonObject();
        }
        throw new ApiException(404, "Notification not found");
    }

    /** The sender's own notification; 406 for anyone else's. */
    private JsonObject own(Request r, JsonObject tutor) {
        JsonObject notification = notification(r.param("id"));
        if (intOf(notification, "tutorId") != intOf(tutor, "tutorId")) throw new ApiException(406, "Only its sender can change it");
        return notification;
    }

    private JsonElement edit(Request r) {
        JsonObject tutor = store.requireTutor(r.token());
        fill(tutor, own(r, tutor), r.body());
        return ok(null, "Notification updated");
    }

    private JsonElement delete(Request r) {
        JsonObject tutor = store.requireTutor(r.token());
        store.array("notifications").remove(own(r, tutor));
        return ok(null, "Notification deleted");
    }

    /** Whether the user is among a notification's recipients: a student of a batch, or of the sender. */
    private boolean receives(JsonObject notification, JsonObject record) {
        int studentId = intOf(record, "studentId");
        if (studentId < 0) return false;
        JsonPrimitive id = new JsonPrimitive(studentId);
        for (JsonElement e : notification.getAsJsonArray("recipients")) {
            JsonObject to = e.getAsJsonObject();
            for (JsonElement b : store.array("batches")) {
                JsonObject batch = b.getAsJsonObject();
                boolean inBatch = "batches".equals(str(to, "type")) ? intOf(batch, "id") == intOf(to, "id")
                        : intOf(batch, "tutorId") == intOf(notification, "tutorId");
                if (inBatch && batch.getAsJsonArray("studentIds").contains(id)) return true;
            }
        }
        return false;
    }

    /** The user's received or sent notifications, newest first and paged, under data.list. */
    private JsonElement list(Request r) {
        JsonObject record = store.requireUser(r.token());
        boolean sent = "sent".equals(r.query("type"));
        JsonPrimitive userId = new JsonPrimitive(intOf(record.getAsJsonObject("user"), "id"));
        JsonArray all = new JsonArray();
        for (JsonElement e : store.array("notifications")) {
            JsonObject notification = e.getAsJsonObject();
            boolean mine = sent ? intOf(record, "tutorId") >= 0 && intOf(notification, "tutorId") == intOf(record, "tutorId")
                    : receives(notification, record);
            if (!mine) continue;
            JsonObject row = notification.deepCopy();
            row.addProperty("isRead", sent || notification.getAsJsonArray("readBy").contains(userId) ? 1 : 0);
            row.remove("readBy");
            all.add(row);
        }
        int offset = r.query("offset") == null ? 0 : Integer.parseInt(r.query("offset"));
        int limit = r.query("limit") == null ? all.size() : Integer.parseInt(r.query("limit"));
        JsonArray page = new JsonArray();
        for (int i = all.size() - 1 - offset; i >= 0 && page.size() < limit; i--) page.add(all.get(i));
        JsonObject data = new JsonObject();
        data.add("list", page);
        return ok(data);
    }

    private JsonElement markRead(Request r) {
        JsonObject record = store.requireUser(r.token());
        JsonObject notification = notification(r.param("id"));
        if (!receives(notification, record)) throw new ApiException(403, "This notification is not yours");
        read(notification, record);
        return ok(null, "Marked as read");
    }

    private JsonElement markAllRead(Request r) {
        JsonObject record = store.requireUser(r.token());
        for (JsonElement e : store.array("notifications")) {
            if (receives(e.getAsJsonObject(), record)) read(e.getAsJsonObject(), record);
        }
        return ok(null, "Marked as read");
    }

    private static void read(JsonObject notification, JsonObject record) {
        JsonPrimitive userId = new JsonPrimitive(intOf(record.getAsJsonObject("user"), "id"));
        if (!notification.getAsJsonArray("readBy").contains(userId)) notification.getAsJsonArray("readBy").add(userId);
    }
}
