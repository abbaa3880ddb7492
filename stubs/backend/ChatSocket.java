/*
 * Stand-in for the chat socket server (app/socket/SocketManager): socket.io over HTTP
 * long-polling (Engine.IO protocol 4, Socket.IO protocol 5, default namespace only, no websocket
 * upgrade) under /socket.io/ on the backend stand-in's port. A client connects with
 * ?token=<access token>; a "message" event of type "add" adds a message to a conversation of
 * ChatRoutes that the user is in, is acknowledged with the stored message and goes as a "message"
 * event to the conversation's other connected users; one of type "delete" marks the sender's own
 * message deleted and tells every connected participant ("messageIdList"). Other events are
 * accepted and dropped.
 */
package backend;

import backend.BackendServer.ApiException;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import static backend.Store.intOf;
import static backend.Store.str;

class ChatSocket {

    private static final long PING_INTERVAL = 25000;
    private static final String SEPARATOR = "\u001e";

    /** One client: its user (null when the token was refused) and the packets waiting for its next poll. */
    private static final class Session {
        final String sid = UUID.randomUUID().toString();
        final JsonObject user;
        final String refusal;
        final BlockingQueue<String> out = new LinkedBlockingQueue<>();
        volatile boolean connected;

        Session(JsonObject user, String refusal) {
            this.user = user;
            this.refusal = refusal;
        }
    }

    private final Store store;
    private final Map<String, Session> sessions = new ConcurrentHashMap<>();

    ChatSocket(Store store) {
        this.store = store;
    }

    void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = new java.util.HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        // A wrong EIO version gets code 0 "Transport unknown" here, where an Engine.IO server
        // answers code 5 "Unsupported protocol version"; a websocket transport is refused the same
        // way, as only long-polling is served.
        if (!"4".equals(query.get("EIO")) || !"polling".equals(query.get("transport"))) {
            reply(exchange, 400, "{\"code\":0,\"message\":\"Transport unknown\"}");
            return;
        }
        String sid = query.get("sid");
        if (sid == null) {
            reply(exchange, 200, "0" + open(query.get("token")));
            return;
        }
        Session session = sessions.get(sid);
        if (session == null) {
            reply(exchange, 400, "{\"code\":1,\"message\":\"Session ID unknown\"}");
        } else if ("GET".equals(exchange.getRequestMethod())) {
            reply(exchange, 200, poll(session));
        } else {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            try {
                for (String packet : body.split(SEPARATOR)) receive(session, packet);
            } catch (RuntimeException e) {
                // A packet that does not parse ends the session, as the protocol asks.
                sessions.remove(session.sid);
                reply(exchange, 400, "{\"code\":3,\"message\":\"Bad request\"}");
                return;
            }
            reply(exchange, 200, "ok");
        }
    }

    /** The handshake: a new session for the token's user; a refused token is told on connect. */
    private String open(String token) {
        JsonObject user = null;
        String refusal = null;
        synchronized (store) {
            try {
                user = store.requireUser(token);
            } catch (ApiException e) {
                refusal = e.getMessage();
            }
        }
        Session session = new Session(user, refusal);
        sessions.put(session.sid, session);
        JsonObject open = new JsonObject();
        open.addProperty("sid", session.sid);
        // The handshake offers no upgrades, unlike an Engine.IO server, which lists websocket, so
        // a client stays on polling.
        open.add("upgrades", new JsonArray());
        open.addProperty("pingInterval", PING_INTERVAL);
        // pingTimeout is only advertised: nothing here drops a session whose pong never comes,
        // where an Engine.IO server closes it. A session leaves the map only on a close packet or
        // a packet that fails to parse.
        open.addProperty("pingTimeout", 20000);
        open.addProperty("maxPayload", 1000000);
        return open.toString();
    }

    /** Waits for the client's packets (a ping when none come within the interval), then sends all queued. */
    private String poll(Session session) {
        StringBuilder payload = new StringBuilder();
        try {
            // A second GET on the same session while one is waiting is not refused here, so both
            // wait on the same queue. An Engine.IO server closes the session on such an
            // overlapping poll.
            String first = session.out.poll(PING_INTERVAL, TimeUnit.MILLISECONDS);
            payload.append(first != null ? first : "2");
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return "6";
        }
        for (String next; (next = session.out.poll()) != null; ) payload.append(SEPARATOR).append(next);
        return payload.toString();
    }

    /** One Engine.IO packet from the client. */
    private void receive(Session session, String packet) {
        if (packet.isEmpty()) return;
        char type = packet.charAt(0);
        if (type == '1') {
            sessions.remove(session.sid);
        } else if (type == '4' && packet.length() > 1) {
            receiveSocketIo(session, packet.substring(1));
        }
        // 3 (pong) and 6 (noop) need nothing.
    }

    /** One Socket.IO packet of the default namespace: connect, disconnect or an event. */
    private void receiveSocketIo(Session session, String packet) {
        char type = packet.charAt(0);
        // Only the type character is read, so a connect to another namespace such as "0/admin," is
        // taken as a connect to the default one. Socket.IO would connect that namespace or answer
        // with an error.
        if (type == '0') {
            if (session.user == null) {
                JsonObject error = new JsonObject();
                error.addProperty("message", session.refusal);
                session.out.add("44" + error);
            } else {
                session.connected = true;
                JsonObject connected = new JsonObject();
                connected.addProperty("sid", session.sid);
                session.out.add("40" + connected);
            }
        } else if (type == '1') {
            session.connected = false;
        } else if (type == '2' && session.connected) {
            int i = 1;
            while (i < packet.length() && Character.isDigit(packet.charAt(i))) i++;
            String ackId = packet.substring(1, i);
            JsonArray event = JsonParser.parseString(packet.substring(i)).getAsJsonArray();
            if (!"message".equals(event.get(0).getAsString()) || event.size() < 2) return;
            JsonObject answer;
            synchronized (store) {
                answer = message(session, event.get(1).getAsJsonObject());
            }
            if (!ackId.isEmpty()) {
                JsonArray args = new JsonArray();
                args.add(answer);
                session.out.add("43" + ackId + args);
            }
        }
    }

    /**
     * A message added to a conversation of the user, or the reason it was refused; it goes to the
     * conversation's other connected users.
     */
    private JsonObject message(Session session, JsonObject payload) {
        JsonObject answer = new JsonObject();
        try {
            if ("delete".equals(str(payload, "type"))) return delete(session, payload);
            if (!"add".equals(str(payload, "type"))) throw new ApiException(422, "Unknown message action");
            JsonObject conversation = ChatRoutes.requireConversation(store, session.user, str(payload, "_conversationId"));
            if (conversation.has("readOnly") && conversation.getAsJsonArray("readOnly").contains(session.user.getAsJsonObject("user").get("id"))) {
                throw new ApiException(403, "Only the group's admin can send messages here");
            }
            JsonObject details = payload.getAsJsonObject("messageDetails");
            String text = str(details, "message");
            if ((text == null || text.trim().isEmpty()) && str(details, "attachmentUrl") == null) {
                throw new ApiException(422, "Empty message");
            }
            JsonObject user = session.user.getAsJsonObject("user");
            JsonObject message = new JsonObject();
            message.addProperty("_messageId", UUID.randomUUID().toString().replace("-", ""));
            message.addProperty("_conversationId", str(payload, "_conversationId"));
            message.addProperty("mik", str(payload, "mik"));
            message.addProperty("senderUserId", intOf(user, "id"));
            message.addProperty("senderUserName", str(user, "name"));
            message.addProperty("messageType", intOf(details, "type"));
            for (Map.Entry<String, JsonElement> e : details.entrySet()) {
                if (!e.getKey().equals("type") && !e.getValue().isJsonNull()) message.add(e.getKey(), e.getValue().deepCopy());
            }
            message.addProperty("createdAt", Instant.now().toString());
            conversation.getAsJsonArray("messages").add(message);
            answer = message.deepCopy();
            answer.addProperty("type", "add");
            JsonArray event = new JsonArray();
            event.add("message");
            event.add(answer);
            for (Session other : sessions.values()) {
                if (other != session && other.connected
                        && conversation.getAsJsonArray("participantList").contains(other.user.getAsJsonObject("user").get("id"))) {
                    other.out.add("42" + event);
                }
            }
        } catch (ApiException e) {
            answer.addProperty("type", "error");
            answer.addProperty("message", e.getMessage());
        }
        return answer;
    }

    /** Marks the sender's own message deleted (its text goes) and tells the participants connected. */
    private JsonObject delete(Session session, JsonObject payload) {
        JsonObject conversation = ChatRoutes.requireConversation(store, session.user, str(payload, "_conversationId"));
        for (JsonElement e : conversation.getAsJsonArray("messages")) {
            JsonObject message = e.getAsJsonObject();
            if (!String.valueOf(str(payload, "_messageId")).equals(str(message, "_messageId"))) continue;
            if (intOf(message, "senderUserId") != intOf(session.user.getAsJsonObject("user"), "id")) {
                throw new ApiException(403, "Only your own messages can be deleted");
            }
            message.remove("message");
            message.addProperty("isDeleted", true);
            JsonObject answer = new JsonObject();
            answer.addProperty("type", "delete");
            answer.add("_conversationId", conversation.get("_conversationId"));
            JsonArray ids = new JsonArray();
            ids.add(message.get("_messageId"));
            answer.add("messageIdList", ids);
            JsonArray event = new JsonArray();
            event.add("message");
            event.add(answer);
            for (Session other : sessions.values()) {
                if (other.connected && conversation.getAsJsonArray("participantList").contains(other.user.getAsJsonObject("user").get("id"))) {
                    other.out.add("42" + event);
                }
            }
            return answer;
        }
        throw new ApiException(404, "Message not found");
    }

    private static void reply(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
