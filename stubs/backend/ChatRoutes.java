/*
 * Endpoints of the backend stand-in for chat: starting a conversation (one-to-one or a group of
 * the organisation's users) and reading a conversation's messages.
 */
package backend;

import backend.BackendServer.ApiException;
import backend.BackendServer.Request;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.Instant;
import java.util.UUID;

import static backend.BackendServer.ok;
import static backend.Store.intOf;
import static backend.Store.str;

class ChatRoutes {

    private final Store store;

    ChatRoutes(Store store) {
        this.store = store;
    }

    void register(BackendServer s) {
        s.route("POST", "v2/chats/conversations/add", this::create);
        s.route("GET", "v2/chats/conversations/get", this::messages);
    }

    /** The conversation with this id that the user takes part in; 404/403 otherwise. */
    static JsonObject requireConversation(Store store, JsonObject record, String id) {
        for (JsonElement e : store.array("conversations")) {
            JsonObject c = e.getAsJsonObject();
            if (!c.get("_conversationId").getAsString().equals(id)) continue;
            if (!c.getAsJsonArray("participantList").contains(record.getAsJsonObject("user").get("id"))) {
                throw new ApiException(403, "You are not in this conversation");
            }
            return c;
        }
        throw new ApiException(404, "Conversation not found");
    }

    /**
     * A conversation of the caller with the users given (all of the caller's organisation). A
     * one-to-one conversation that exists already is handed back instead of a second one.
     */
    private JsonElement create(Request r) {
        JsonObject record = store.requireUser(r.token());
        JsonObject body = r.body();
        JsonObject user = record.getAsJsonObject("user");
        JsonArray participants = new JsonArray();
        participants.add(user.get("id"));
        JsonArray given = body.has("participantList") ? body.getAsJsonArray("participantList") : new JsonArray();
        for (JsonElement id : given) {
            JsonObject other = store.userById(id.getAsInt());
            if (other == null || intOf(other.getAsJsonObject("user"), "orgId") != intOf(user, "orgId")) {
                throw new ApiException(404, "User " + id + " not found");
            }
            if (!participants.contains(id)) participants.add(id);
        }
        if (participants.size() < 2) throw new ApiException(422, "Select who to chat with");
        String name = str(body, "conversationName");
        boolean group = participants.size() > 2 || (name != null && !name.trim().isEmpty());
        if (group && (name == null || name.trim().isEmpty())) throw new ApiException(422, "Enter the group name");
        if (!group) {
            for (JsonElement e : store.array("conversations")) {
                JsonObject c = e.getAsJsonObject();
                JsonArray p = c.getAsJsonArray("participantList");
                if (!c.get("isGroup").getAsBoolean() && p.size() == 2 && p.contains(participants.get(0)) && p.contains(participants.get(1))) {
                    return created(c);
                }
            }
        }
        JsonObject c = new JsonObject();
        c.addProperty("_conversationId", UUID.randomUUID().toString().replace("-", ""));
        c.addProperty("conversationType", body.has("conversationType") ? intOf(body, "conversationType") : group ? 2 : 1);
        c.addProperty("isGroup", group);
        if (group) c.addProperty("conversationName", name.trim());
        c.add("participantList", participants);
        c.add("createdBy", user.get("id"));
        c.addProperty("createdAt", Instant.now().toString());
        c.add("messages", new JsonArray());
        store.array("conversations").add(c);
        return created(c);
    }

    private static JsonElement created(JsonObject c) {
        JsonObject data = new JsonObject();
        data.add("conversationId", c.get("_conversationId"));
        return ok(data);
    }

    /** The messages of a conversation, oldest first; with _lastMessageId only those after it. */
    private JsonElement messages(Request r) {
        JsonObject record = store.requireUser(r.token());
        JsonObject c = requireConversation(store, record, r.query("_conversationId"));
        String last = r.query("_lastMessageId");
        JsonArray list = new JsonArray();
        boolean after = last == null || last.isEmpty();
        for (JsonElement m : c.getAsJsonArray("messages")) {
            if (after) list.add(m.deepCopy());
            else if (new JsonPrimitive(last).equals(m.getAsJsonObject().get("_messageId"))) after = true;
        }
        JsonObject data = new JsonObject();
        data.add("messages", list);
        return ok(data);
    }
}
