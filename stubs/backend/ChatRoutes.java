/*
 * Endpoints of the backend stand-in for chat: the user's conversations (listed, searched, or
 * checked by id or by the other user), starting a conversation (one-to-one or a group of the
 * organisation's users), managing a group (name, participants, who may reply), the users and
 * batches a chat can pick from, a student's tutors, and a conversation's messages; the chat
 * list's create links (the data's chatCreateLinks, by user type), the user's contacts (who shares
 * a batch with them), broadcasts (one message into each recipient's one-to-one chat) and reports
 * of a conversation (the reasons are the data's chatReportMeta; reports are kept in chatReports).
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
        s.route("GET", "v2/chats/conversationList/get", this::conversations);
        s.route("GET", "v3/careTaker/tutors?type=chats", this::tutors);
        s.route("GET", "v2/chats/users/get", this::users);
        s.route("GET", "v2/chats/filter/get", this::filters);
        s.route("GET", "v2/chats/participants/get", this::participants);
        s.route("POST", "v2/chats/conversations/update", this::rename);
        s.route("POST", "v2/chats/permissions/update", this::permission);
        s.route("POST", "v2/chats/participants/update", this::updateParticipants);
        s.route("GET", "conversationContacts", this::contacts);
        s.route("GET", "v2/chats/report/meta/get", r -> ok(store.root.get("chatReportMeta")));
        s.route("POST", "v2/chats/report/conversation/new", this::report);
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
        if (str(body, "_conversationId") != null) return addParticipants(record, body);
        if (intOf(body, "conversationType") == 3) return broadcast(record, body);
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
            JsonObject c = oneToOne(participants.get(0), participants.get(1));
            if (c != null) return created(c);
        }
        int type = body.has("conversationType") ? intOf(body, "conversationType") : group ? 2 : 1;
        JsonObject c = newConversation(user, participants, type, group ? name.trim() : null);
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

    /** The conversation as a list row for this user: a one-to-one chat is named after the other user. */
    private JsonObject row(JsonObject c, JsonObject record) {
        JsonObject item = new JsonObject();
        item.add("_conversationId", c.get("_conversationId"));
        item.add("conversationType", c.get("conversationType"));
        String name = str(c, "conversationName");
        if (!c.get("isGroup").getAsBoolean()) {
            for (JsonElement id : c.getAsJsonArray("participantList")) {
                if (!id.equals(record.getAsJsonObject("user").get("id"))) name = str(store.userById(id.getAsInt()).getAsJsonObject("user"), "name");
            }
        }
        item.addProperty("conversationName", name);
        JsonArray messages = c.getAsJsonArray("messages");
        if (messages.size() > 0) {
            JsonObject last = messages.get(messages.size() - 1).getAsJsonObject();
            item.addProperty("lastMessage", last.has("isDeleted") ? "This message was deleted" : str(last, "message"));
        }
        return item;
    }

    private static JsonElement conversationList(JsonArray list, String title) {
        JsonObject response = new JsonObject();
        response.add("conversationList", list);
        response.addProperty("headerText", "");
        response.addProperty("title", title);
        response.add("createLinks", new JsonArray());
        JsonObject body = ok(null);
        body.add("conversationResponse", response);
        return body;
    }

    /**
     * With _conversationId: that conversation, or (given a user id) the one-to-one conversation
     * with that user, started when there is none. Else the user's conversations, last active first,
     * by name (search) and type (filterId), paged.
     */
    private JsonElement conversations(Request r) {
        JsonObject record = store.requireUser(r.token());
        JsonObject user = record.getAsJsonObject("user");
        String id = r.query("_conversationId");
        JsonArray list = new JsonArray();
        if (id != null) {
            for (JsonElement e : store.array("conversations")) {
                if (str(e.getAsJsonObject(), "_conversationId").equals(id)) {
                    list.add(row(requireConversation(store, record, id), record));
                    return conversationList(list, "");
                }
            }
            JsonObject other = id.matches("\\d+") ? store.userById(Integer.parseInt(id)) : null;
            if (other == null || other == record || intOf(other.getAsJsonObject("user"), "orgId") != intOf(user, "orgId")) {
                throw new ApiException(404, "Conversation not found");
            }
            JsonObject c = null;
            for (JsonElement e : store.array("conversations")) {
                JsonObject each = e.getAsJsonObject();
                JsonArray p = each.getAsJsonArray("participantList");
                if (!each.get("isGroup").getAsBoolean() && p.contains(user.get("id")) && p.contains(other.getAsJsonObject("user").get("id"))) c = each;
            }
            if (c == null) {
                JsonArray participants = new JsonArray();
                participants.add(user.get("id"));
                participants.add(other.getAsJsonObject("user").get("id"));
                c = newConversation(user, participants, 1, null);
            }
            list.add(row(c, record));
            return conversationList(list, "");
        }
        String search = r.query("search") == null ? "" : r.query("search").toLowerCase();
        String filter = r.query("filterId");
        java.util.List<JsonObject> mine = new java.util.ArrayList<>();
        for (JsonElement e : store.array("conversations")) {
            JsonObject c = e.getAsJsonObject();
            if (!c.getAsJsonArray("participantList").contains(user.get("id"))) continue;
            if (filter != null && !filter.equals(String.valueOf(intOf(c, "conversationType")))) continue;
            JsonObject item = row(c, record);
            if (str(item, "conversationName") != null && str(item, "conversationName").toLowerCase().contains(search)) mine.add(c);
        }
        mine.sort((a, b) -> lastActive(b).compareTo(lastActive(a)));
        int offset = r.query("offset") == null ? 0 : Integer.parseInt(r.query("offset"));
        int limit = r.query("limit") == null ? mine.size() : Integer.parseInt(r.query("limit"));
        for (int i = offset; i < mine.size() && list.size() < limit; i++) list.add(row(mine.get(i), record));
        JsonObject body = (JsonObject) conversationList(list, mine.isEmpty() ? "No chats yet" : "");
        JsonObject links = store.root.getAsJsonObject("chatCreateLinks");
        String type = String.valueOf(intOf(user, "type"));
        if (links != null && links.has(type)) body.getAsJsonObject("conversationResponse").add("createLinks", links.get(type).deepCopy());
        return body;
    }

    /** A participant reports a conversation for one or more of the listed reasons, with a comment. */
    private JsonElement report(Request r) {
        JsonObject record = store.requireUser(r.token());
        JsonObject body = r.body();
        JsonObject c = requireConversation(store, record, str(body, "_conversationId"));
        JsonArray reasons = body.has("reportIds") ? body.getAsJsonArray("reportIds") : new JsonArray();
        if (reasons.size() == 0) throw new ApiException(422, "Pick what is wrong");
        java.util.Set<Integer> known = new java.util.HashSet<>();
        for (JsonElement o : store.root.getAsJsonObject("chatReportMeta").getAsJsonArray("options")) known.add(intOf(o.getAsJsonObject(), "id"));
        for (JsonElement id : reasons) if (!known.contains(id.getAsInt())) throw new ApiException(422, "Unknown reason " + id);
        JsonObject kept = new JsonObject();
        kept.addProperty("_reportId", UUID.randomUUID().toString().replace("-", ""));
        kept.add("_conversationId", c.get("_conversationId"));
        kept.add("reportedBy", record.getAsJsonObject("user").get("id"));
        kept.add("reportIds", reasons.deepCopy());
        kept.addProperty("comment", str(body, "comment") == null ? "" : str(body, "comment"));
        kept.addProperty("createdAt", Instant.now().toString());
        store.array("chatReports").add(kept);
        return ok(null, "Thanks, the chat has been reported");
    }

    /** The other users in the caller's batches (as tutor or student), each with the batches they share. */
    private JsonElement contacts(Request r) {
        JsonObject record = store.requireUser(r.token());
        java.util.Map<Integer, JsonObject> byId = new java.util.LinkedHashMap<>();
        for (JsonElement e : store.array("batches")) {
            JsonObject batch = e.getAsJsonObject();
            JsonArray students = batch.getAsJsonArray("studentIds");
            boolean mine = intOf(batch, "tutorId") == intOf(record, "tutorId") || students.contains(new JsonPrimitive(intOf(record, "studentId")));
            if (!mine) continue;
            for (JsonElement u : store.array("users")) {
                JsonObject other = u.getAsJsonObject();
                boolean in = intOf(other, "tutorId") == intOf(batch, "tutorId") || students.contains(new JsonPrimitive(intOf(other, "studentId")));
                if (other == record || !in) continue;
                int id = intOf(other.getAsJsonObject("user"), "id");
                JsonObject contact = byId.get(id);
                if (contact == null) {
                    contact = new JsonObject();
                    contact.addProperty("userId", id);
                    contact.addProperty("name", str(other.getAsJsonObject("user"), "name"));
                    contact.addProperty("imageUrl", "");
                    byId.put(id, contact);
                }
                String batches = str(contact, "batches");
                contact.addProperty("batches", batches == null ? str(batch, "name") : batches + ", " + str(batch, "name"));
            }
        }
        JsonArray list = new JsonArray();
        byId.values().forEach(list::add);
        JsonObject body = ok(null);
        body.add("contacts", list);
        return body;
    }

    /**
     * A broadcast: its message goes into the sender's one-to-one chat with each recipient
     * (participantList), and the broadcast is kept (broadcasts). Tutors only.
     */
    private JsonElement broadcast(JsonObject record, JsonObject body) {
        if (intOf(record, "tutorId") < 0) throw new ApiException(403, "Only tutors can do this");
        JsonObject user = record.getAsJsonObject("user");
        JsonObject details = body.getAsJsonObject("messageDetails");
        String text = str(details, "message");
        if (text == null || text.trim().isEmpty()) throw new ApiException(422, "Enter a message");
        JsonArray recipients = body.has("participantList") ? body.getAsJsonArray("participantList") : new JsonArray();
        if (recipients.size() == 0) throw new ApiException(422, "Select who to send it to");
        for (JsonElement id : recipients) {
            JsonObject other = store.userById(id.getAsInt());
            if (other == null || other == record || intOf(other.getAsJsonObject("user"), "orgId") != intOf(user, "orgId")) {
                throw new ApiException(404, "User " + id + " not found");
            }
            JsonObject c = oneToOne(user.get("id"), id);
            if (c == null) {
                JsonArray participants = new JsonArray();
                participants.add(user.get("id"));
                participants.add(id);
                c = newConversation(user, participants, 1, null);
            }
            JsonObject message = new JsonObject();
            message.addProperty("_messageId", UUID.randomUUID().toString().replace("-", ""));
            message.add("_conversationId", c.get("_conversationId"));
            message.add("senderUserId", user.get("id"));
            message.add("senderUserName", user.get("name"));
            message.addProperty("messageType", 1);
            message.addProperty("message", text);
            message.addProperty("createdAt", Instant.now().toString());
            c.getAsJsonArray("messages").add(message);
        }
        JsonObject kept = new JsonObject();
        kept.addProperty("_broadcastId", UUID.randomUUID().toString().replace("-", ""));
        kept.add("createdBy", user.get("id"));
        kept.add("participantList", recipients.deepCopy());
        kept.addProperty("message", text);
        kept.addProperty("createdAt", Instant.now().toString());
        store.array("broadcasts").add(kept);
        JsonObject data = new JsonObject();
        data.add("broadcastId", kept.get("_broadcastId"));
        return ok(data);
    }

    /** The one-to-one conversation of these two users, or null. */
    private JsonObject oneToOne(JsonElement a, JsonElement b) {
        for (JsonElement e : store.array("conversations")) {
            JsonObject c = e.getAsJsonObject();
            JsonArray p = c.getAsJsonArray("participantList");
            if (!c.get("isGroup").getAsBoolean() && p.size() == 2 && p.contains(a) && p.contains(b)) return c;
        }
        return null;
    }

    private static String lastActive(JsonObject c) {
        JsonArray messages = c.getAsJsonArray("messages");
        return messages.size() == 0 ? str(c, "createdAt") : str(messages.get(messages.size() - 1).getAsJsonObject(), "createdAt");
    }

    private JsonObject newConversation(JsonObject user, JsonArray participants, int type, String name) {
        JsonObject c = new JsonObject();
        c.addProperty("_conversationId", UUID.randomUUID().toString().replace("-", ""));
        c.addProperty("conversationType", type);
        c.addProperty("isGroup", name != null);
        if (name != null) c.addProperty("conversationName", name);
        c.add("participantList", participants);
        c.add("createdBy", user.get("id"));
        c.addProperty("createdAt", Instant.now().toString());
        c.add("messages", new JsonArray());
        c.add("readOnly", new JsonArray());
        store.array("conversations").add(c);
        return c;
    }

    /** The tutors of the batches a student (or a parent's ward) is in. */
    private JsonElement tutors(Request r) {
        JsonObject record = store.requireUser(r.token());
        JsonArray list = new JsonArray();
        for (JsonElement e : store.array("batches")) {
            JsonObject batch = e.getAsJsonObject();
            if (!batch.getAsJsonArray("studentIds").contains(new JsonPrimitive(intOf(record, "studentId")))) continue;
            for (JsonElement u : store.array("users")) {
                JsonObject tutor = u.getAsJsonObject();
                if (intOf(tutor, "tutorId") != intOf(batch, "tutorId")) continue;
                JsonObject item = new JsonObject();
                item.add("id", tutor.getAsJsonObject("user").get("id"));
                item.add("tutorId", tutor.get("tutorId"));
                item.addProperty("name", str(tutor.getAsJsonObject("user"), "name"));
                item.addProperty("mobile", str(tutor.getAsJsonObject("user"), "mobile"));
                item.addProperty("imageUrl", "");
                if (!list.contains(item)) list.add(item);
            }
        }
        return ok(list);
    }

    private static JsonObject chatUser(JsonObject record) {
        JsonObject u = new JsonObject();
        u.add("id", record.getAsJsonObject("user").get("id"));
        u.add("name", record.getAsJsonObject("user").get("name"));
        u.addProperty("imageUrl", "");
        return u;
    }

    /**
     * The organisation's users the caller can chat with, by name (search) and batch ("[301,302]",
     * the batches' students), less those already in _idleConversationId; paged.
     */
    private JsonElement users(Request r) {
        JsonObject record = store.requireUser(r.token());
        JsonObject user = record.getAsJsonObject("user");
        String search = r.query("search") == null ? "" : r.query("search").toLowerCase();
        JsonArray batchIds = r.query("batchId") == null ? null : com.google.gson.JsonParser.parseString(r.query("batchId")).getAsJsonArray();
        JsonArray already = new JsonArray();
        if (r.query("_idleConversationId") != null) {
            already = requireConversation(store, record, r.query("_idleConversationId")).getAsJsonArray("participantList");
        }
        JsonArray all = new JsonArray();
        for (JsonElement e : store.array("users")) {
            JsonObject other = e.getAsJsonObject();
            JsonObject o = other.getAsJsonObject("user");
            if (other == record || intOf(o, "orgId") != intOf(user, "orgId") || already.contains(o.get("id"))) continue;
            if (!str(o, "name").toLowerCase().contains(search)) continue;
            if (batchIds != null) {
                boolean inBatch = false;
                for (JsonElement b : batchIds) {
                    JsonObject batch = store.batch(b.getAsInt(), null);
                    if (batch != null && batch.getAsJsonArray("studentIds").contains(new JsonPrimitive(intOf(other, "studentId")))) inBatch = true;
                }
                if (!inBatch) continue;
            }
            all.add(chatUser(other));
        }
        int offset = r.query("offset") == null ? 0 : Integer.parseInt(r.query("offset"));
        int limit = r.query("limit") == null ? all.size() : Integer.parseInt(r.query("limit"));
        JsonArray page = new JsonArray();
        for (int i = offset; i < all.size() && page.size() < limit; i++) page.add(all.get(i));
        JsonObject data = new JsonObject();
        data.add("users", page);
        data.addProperty("offset", offset + page.size());
        data.addProperty("totalCount", all.size());
        data.addProperty("recipientAllowed", all.size());
        return ok(data);
    }

    /** What a chat's users can be filtered by: the caller's batches (type 1) or the courses (type 2). */
    private JsonElement filters(Request r) {
        JsonObject record = store.requireUser(r.token());
        JsonArray list = new JsonArray();
        boolean courses = "2".equals(r.query("type"));
        for (JsonElement e : store.array(courses ? "courses" : "batches")) {
            JsonObject item = e.getAsJsonObject();
            if (!courses && intOf(item, "tutorId") != intOf(record, "tutorId")
                    && !item.getAsJsonArray("studentIds").contains(new JsonPrimitive(intOf(record, "studentId")))) continue;
            JsonObject f = new JsonObject();
            f.add("id", item.get("id"));
            f.add("name", item.has("name") ? item.get("name") : item.get("title"));
            list.add(f);
        }
        JsonObject holder = new JsonObject();
        holder.add(courses ? "coursesList" : "batchesList", list);
        JsonObject data = new JsonObject();
        data.add(courses ? "courseData" : "batchData", holder);
        return ok(data);
    }

    /** A group's participants, by name, with whether each may reply; paged. */
    private JsonElement participants(Request r) {
        JsonObject record = store.requireUser(r.token());
        JsonObject c = requireConversation(store, record, r.query("_conversationId"));
        String search = r.query("search") == null ? "" : r.query("search").toLowerCase();
        JsonArray all = new JsonArray();
        for (JsonElement id : c.getAsJsonArray("participantList")) {
            JsonObject u = chatUser(store.userById(id.getAsInt()));
            if (!str(u, "name").toLowerCase().contains(search)) continue;
            u.addProperty("canReply", c.has("readOnly") && c.getAsJsonArray("readOnly").contains(id) ? 0 : 1);
            all.add(u);
        }
        int offset = r.query("offset") == null ? 0 : Integer.parseInt(r.query("offset"));
        int limit = r.query("limit") == null ? all.size() : Integer.parseInt(r.query("limit"));
        JsonArray page = new JsonArray();
        for (int i = offset; i < all.size() && page.size() < limit; i++) page.add(all.get(i));
        JsonObject data = new JsonObject();
        data.add("participantList", page);
        return ok(data);
    }

    /** A group that its creator manages; 403 for the other participants, 422 for a one-to-one chat. */
    private JsonObject requireOwnGroup(JsonObject record, String id) {
        JsonObject c = requireConversation(store, record, id);
        if (!c.get("isGroup").getAsBoolean()) throw new ApiException(422, "This is not a group");
        if (!c.get("createdBy").equals(record.getAsJsonObject("user").get("id"))) throw new ApiException(403, "Only the group's creator can change it");
        return c;
    }

    private JsonElement rename(Request r) {
        JsonObject body = r.body();
        JsonObject c = requireOwnGroup(store.requireUser(r.token()), str(body, "_conversationId"));
        String name = str(body, "conversationName");
        if (name == null || name.trim().isEmpty()) throw new ApiException(422, "Enter the group name");
        c.addProperty("conversationName", name.trim());
        return ok(null, "Group updated");
    }

    /** canReply 0 makes a participant read-only in the group, 1 lets them reply again. */
    private JsonElement permission(Request r) {
        JsonObject body = r.body();
        JsonObject c = requireOwnGroup(store.requireUser(r.token()), str(body, "_conversationId"));
        JsonElement id = body.get("participantId");
        if (id == null || !c.getAsJsonArray("participantList").contains(id)) throw new ApiException(404, "Not in this group");
        if (!c.has("readOnly")) c.add("readOnly", new JsonArray());
        JsonArray readOnly = c.getAsJsonArray("readOnly");
        readOnly.remove(id);
        if (intOf(body, "canReply") == 0) readOnly.add(id);
        return ok(null, "Permission updated");
    }

    /** action 0 removes the listed participants from the group (never its creator), 1 adds them. */
    private JsonElement updateParticipants(Request r) {
        JsonObject record = store.requireUser(r.token());
        JsonObject body = r.body();
        JsonObject c = requireOwnGroup(record, str(body, "_conversationId"));
        JsonArray participants = c.getAsJsonArray("participantList");
        for (JsonElement id : body.getAsJsonArray("participantIdList")) {
            if (intOf(body, "action") == 0) {
                if (id.equals(c.get("createdBy"))) throw new ApiException(422, "The group's creator cannot be removed");
                participants.remove(id);
            } else {
                addParticipant(record, participants, id);
            }
        }
        return ok(null, "Participants updated");
    }

    private void addParticipant(JsonObject record, JsonArray participants, JsonElement id) {
        JsonObject other = store.userById(id.getAsInt());
        if (other == null || intOf(other.getAsJsonObject("user"), "orgId") != intOf(record.getAsJsonObject("user"), "orgId")) {
            throw new ApiException(404, "User " + id + " not found");
        }
        if (!participants.contains(id)) participants.add(id);
    }

    /** The recipient picker adding users (participantIdList) to a group it was opened for. */
    private JsonElement addParticipants(JsonObject record, JsonObject body) {
        JsonObject c = requireOwnGroup(record, str(body, "_conversationId"));
        JsonArray given = body.has("participantIdList") ? body.getAsJsonArray("participantIdList") : new JsonArray();
        if (given.size() == 0) throw new ApiException(422, "Select who to add");
        for (JsonElement id : given) addParticipant(record, c.getAsJsonArray("participantList"), id);
        return created(c);
    }
}
