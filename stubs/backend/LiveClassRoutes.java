/*
 * Endpoints of the backend stand-in for live classes: the tutor creating (scheduling), editing,
 * cancelling, starting and ending a live session for the organisation, a course or a batch; the
 * list of an entity's live classes with the card that offers the next step (go live, edit, join);
 * joining a started class, which hands out the token of its room on the live-video stand-in
 * (stubs/live/hms); a demo class's details with its course's purchase prompt (popUpData) for a
 * student who has not bought the course, and the demo time the student has left (remainingTime, in ms; what
 * the class last reported, in seconds, once it has); and the poll answers sent from a class. No video service stands behind it: a
 * session is a record with its schedule and status (scheduled, live, ended, cancelled).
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
        s.route("PATCH", "v2/live/classes/createSession", this::update);
        s.route("GET", "v2/live/classes/{sessionId}", this::details);
        s.route("DELETE", "v2/live/classes/createSession/{sessionId}", r -> cancel(r, r.param("sessionId")));
        s.route("DELETE", "mm/v3/session", r -> cancel(r, str(r.body(), "sessionId")));
        s.route("DELETE", "v2/live/classes/{sessionId}", r -> cancel(r, r.param("sessionId")));
        s.route("POST", "mm/v3/session/forceEnd", this::forceEnd);
        s.route("PUT", "v2/live/start/{sessionId}", this::start);
        s.route("PUT", "v2/live/end/{sessionId}", this::end);
        s.route("POST", "v1/100ms/joinSession", this::join);
        s.route("POST", "v1/100ms/syncPollResult", this::pollAnswer);
        s.route("PUT", "v2/live/demo/sync", this::demoSync);
        s.route("PUT", "mm/v3/session/demo/sync", this::demoSync);
        s.route("GET", "v2/course/live/assignees", this::assignees);
        s.route("GET", "v2/course/live/upcoming", this::courseUpcoming);
        s.route("GET", "wl/v1/liveClass/availableSlots", this::freeSlots);
    }

    /** The organisation's tutors a class can be given to, paged. */
    private JsonElement assignees(Request r) {
        JsonObject tutor = store.requireTutor(r.token());
        JsonArray all = new JsonArray();
        for (JsonElement e : store.array("users")) {
            JsonObject other = e.getAsJsonObject();
            if (intOf(other, "tutorId") < 0 || intOf(other.getAsJsonObject("user"), "orgId") != intOf(tutor.getAsJsonObject("user"), "orgId")) continue;
            JsonObject a = new JsonObject();
            a.add("userId", other.getAsJsonObject("user").get("id"));
            a.add("tutorId", other.get("tutorId"));
            a.add("assigneeName", other.getAsJsonObject("user").get("name"));
            all.add(a);
        }
        int offset = r.query("offset") == null ? 0 : Integer.parseInt(r.query("offset"));
        int limit = r.query("limit") == null ? all.size() : Integer.parseInt(r.query("limit"));
        JsonArray page = new JsonArray();
        for (int i = offset; i < all.size() && page.size() < limit; i++) page.add(all.get(i));
        JsonObject data = new JsonObject();
        data.add("assigneeDataList", page);
        return ok(data);
    }

    /** The hours (9:00 to 20:00) of the day of scheduleTime that none of the tutor's classes takes, still to come. */
    private JsonElement freeSlots(Request r) {
        JsonObject tutor = store.requireTutor(r.token());
        long day = r.query("scheduleTime") == null ? System.currentTimeMillis() : Long.parseLong(r.query("scheduleTime"));
        java.time.ZonedDateTime start = Instant.ofEpochMilli(day).atZone(java.time.ZoneId.systemDefault()).toLocalDate().atStartOfDay(java.time.ZoneId.systemDefault());
        JsonArray slots = new JsonArray();
        for (int hour = 9; hour <= 20; hour++) {
            long from = start.plusHours(hour).toInstant().toEpochMilli();
            long to = from + 3600000L;
            if (from <= System.currentTimeMillis()) continue;
            boolean taken = false;
            for (JsonElement e : store.array("liveClasses")) {
                JsonObject s = e.getAsJsonObject();
                if (intOf(s, "tutorId") != intOf(tutor, "tutorId") || !"scheduled".equals(str(s, "status"))) continue;
                long sFrom = s.get("scheduleTime").getAsLong();
                long sTo = s.has("expectedEndTime") ? s.get("expectedEndTime").getAsLong() : sFrom + 3600000L;
                if (sFrom < to && from < sTo) taken = true;
            }
            if (!taken) slots.add(String.format("%02d:00 - %02d:00", hour, hour + 1));
        }
        JsonObject data = new JsonObject();
        data.add("suggestions", slots);
        data.addProperty("emptyStateText", "No free hours that day");
        return ok(data);
    }

    /** A course's classes still to come (of entity type COURSE), soonest first, paged. */
    private JsonElement courseUpcoming(Request r) {
        JsonObject record = store.requireUser(r.token());
        JsonObject course = course(Integer.parseInt(r.query("courseId")));
        java.util.List<JsonObject> classes = new java.util.ArrayList<>();
        for (JsonElement e : store.array("liveClasses")) {
            JsonObject s = e.getAsJsonObject();
            if (intOf(s, "type") == COURSE && s.getAsJsonArray("entityIds").contains(course.get("id")) && "scheduled".equals(str(s, "status"))) classes.add(s);
        }
        classes.sort(java.util.Comparator.comparingLong(s -> s.get("scheduleTime").getAsLong()));
        int offset = Integer.parseInt(r.query("offset")), limit = Integer.parseInt(r.query("limit"));
        JsonArray list = new JsonArray();
        for (JsonObject s : classes.subList(Math.min(offset, classes.size()), Math.min(offset + limit, classes.size()))) {
            JsonObject item = new JsonObject();
            item.add("title", s.get("title"));
            item.add("scheduleTime", s.get("scheduleTime"));
            item.addProperty("isTrial", Math.max(intOf(s, "isTrial"), 0));
            item.add("courseText", course.get("name"));
            JsonObject card = new JsonObject();
            for (JsonElement u : store.array("users")) {
                if (intOf(u.getAsJsonObject(), "tutorId") == intOf(s, "tutorId")) card.add("text2", u.getAsJsonObject().getAsJsonObject("user").get("name"));
            }
            JsonObject cta = new JsonObject();
            String id = String.valueOf(intOf(s, "liveSessionId"));
            cta.addProperty("text", intOf(record, "tutorId") >= 0 ? "Go live" : "Join now");
            cta.add("deeplink", deeplink("AGORA_SCHEDULED", String.valueOf(s.get("scheduleTime").getAsLong()), id, str(course, "name")));
            card.add("cta", cta);
            item.add("liveCard", card);
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return ok(data);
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
            if (!forEntity || "cancelled".equals(str(session, "status")) || "deleted".equals(str(session, "status")) || !str(session, "title").toLowerCase().contains(search)) continue;
            JsonObject item = new JsonObject();
            item.addProperty("id", intOf(session, "liveSessionId"));
            item.addProperty("liveSessionId", intOf(session, "liveSessionId"));
            item.addProperty("name", str(session, "title"));
            item.addProperty("type", LIVE);
            item.addProperty("createdAt", str(session, "createdAt"));
            // A class of the Agora stack, deleted by its id; its tutor may delete it.
            item.addProperty("isAgora", 1);
            item.addProperty("isNewService", 0);
            item.addProperty("isDeletable", intOf(session, "tutorId") == intOf(record, "tutorId") ? 1 : 0);
            if (str(session, "recordingUrl") != null) {
                // An ended class's recording, on this server's /files/: the app may download it for offline viewing.
                String url = str(session, "recordingUrl");
                item.addProperty("url", url.startsWith("/") ? "http://" + r.header("Host") + url : url);
                item.addProperty("videoType", "exo_hosted");
                item.addProperty("isDownloadable", 1);
                if (type == BATCH) item.addProperty("courseName", str(store.batch(Integer.valueOf(entity), null), "name"));
            }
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
        if (type == BATCH) {
            JsonObject batch = store.batch(Integer.valueOf(entity), null);
            data.addProperty("totalStudents", batch.getAsJsonArray("studentIds").size());
            data.add("liveCard", liveCard(store, record, batch));
        }
        return ok(data);
    }

    private JsonObject session(String id) {
        for (JsonElement e : store.array("liveClasses")) {
            if (String.valueOf(intOf(e.getAsJsonObject(), "liveSessionId")).equals(id)) return e.getAsJsonObject();
        }
        throw new ApiException(404, "Live class not found");
    }

    /** A session of the tutor's own (their batch's or the organisation's). */
    private JsonObject ownSession(JsonObject tutor, String id) {
        JsonObject session = session(id);
        if (intOf(session, "tutorId") != intOf(tutor, "tutorId")) throw new ApiException(403, "This live class is not yours");
        return session;
    }

    /** Whether the user may see the session: its tutor, or a student of one of its batches. */
    private boolean canSee(JsonObject record, JsonObject session) {
        if (intOf(session, "tutorId") == intOf(record, "tutorId")) return true;
        if (intOf(session, "type") != BATCH) return intOf(session, "type") == ORG || intOf(session, "type") == COURSE;
        for (JsonElement id : session.getAsJsonArray("entityIds")) {
            JsonObject batch = store.batch(id.getAsInt(), null);
            if (batch != null && batch.getAsJsonArray("studentIds").contains(new JsonPrimitive(intOf(record, "studentId")))) return true;
        }
        return false;
    }

    /** A scheduled class's new title and times; only a class not started yet can be changed. */
    private JsonElement update(Request r) {
        JsonObject tutor = store.requireTutor(r.token());
        JsonObject body = r.body();
        JsonObject session = ownSession(tutor, String.valueOf(intOf(body, "liveSessionId")));
        if (!"scheduled".equals(str(session, "status"))) throw new ApiException(422, "Only a class not started yet can be changed");
        String title = str(body, "title");
        if (title == null || title.trim().isEmpty()) throw new ApiException(422, "Enter the class title");
        long start = body.has("scheduleTime") && !body.get("scheduleTime").isJsonNull() ? body.get("scheduleTime").getAsLong() : -1;
        if (intOf(body, "isSchedule") == 1 && start <= System.currentTimeMillis()) throw new ApiException(422, "Schedule the class for a later time");
        if (body.has("expectedEndTime") && body.get("expectedEndTime").getAsLong() <= start) {
            throw new ApiException(422, "The class must end after it starts");
        }
        session.addProperty("title", title.trim());
        if (start > 0) session.addProperty("scheduleTime", start);
        if (body.has("expectedEndTime")) session.add("expectedEndTime", body.get("expectedEndTime"));
        else session.remove("expectedEndTime");
        JsonObject answer = ok(null, "Live class updated");
        JsonObject createData = new JsonObject();
        createData.add("title", session.get("title"));
        createData.add("liveSessionId", session.get("liveSessionId"));
        answer.add("createData", createData);
        answer.add("status", session.get("status"));
        return answer;
    }

    private JsonElement details(Request r) {
        JsonObject record = store.requireUser(r.token());
        JsonObject session = session(r.param("sessionId"));
        if (!canSee(record, session)) throw new ApiException(403, "This live class is not yours");
        JsonObject data = new JsonObject();
        data.add("title", session.get("title"));
        data.addProperty("isTextAnimation", 0);
        data.addProperty("appLogo", "");
        data.addProperty("tutorLogo", "");
        // A demo class of a course (baseCourseId) is a trial, with its purchase prompt, for whoever has not bought the course.
        boolean trial = intOf(session, "isTrial") == 1 && !bought(record, intOf(session, "baseCourseId"));
        data.addProperty("isTrial", trial ? 1 : 0);
        if (session.has("baseCourseId")) data.add("baseCourseId", session.get("baseCourseId"));
        if (trial) data.add("popUpData", session.get("popUpData"));
        JsonObject left = demoTime(record, intOf(session, "liveSessionId"));
        if (trial && left != null) data.addProperty("remainingTime", intOf(left, "remainingTime") * 1000L);
        else if (trial) data.add("remainingTime", session.get("remainingTime"));
        JsonObject body = ok(data);
        body.add("status", session.get("status"));
        return body;
    }

    /** The demo time (seconds) a student's class last reported for a session, or null. */
    private JsonObject demoTime(JsonObject record, int sessionId) {
        for (JsonElement e : store.array("demoTimes")) {
            JsonObject t = e.getAsJsonObject();
            if (intOf(t, "sessionId") == sessionId && intOf(t, "userId") == intOf(record.getAsJsonObject("user"), "id")) return t;
        }
        return null;
    }

    /** A demo class's time left for the student, as their class reports it, kept once a session and user. */
    private JsonElement demoSync(Request r) {
        JsonObject record = store.requireUser(r.token());
        JsonObject session = session(str(r.body(), "liveSessionId"));
        if (!canSee(record, session)) throw new ApiException(403, "This live class is not yours");
        JsonObject t = demoTime(record, intOf(session, "liveSessionId"));
        if (t == null) {
            t = new JsonObject();
            t.add("sessionId", session.get("liveSessionId"));
            t.add("userId", record.getAsJsonObject("user").get("id"));
            store.array("demoTimes").add(t);
        }
        t.add("remainingTime", r.body().get("remainingTime"));
        return ok(null, "Demo time saved");
    }

    /** Whether the user has a paid order of the course. */
    private boolean bought(JsonObject record, int courseId) {
        for (JsonElement e : store.array("orders")) {
            JsonObject order = e.getAsJsonObject();
            if (intOf(order, "userId") == intOf(record.getAsJsonObject("user"), "id") && "paid".equals(str(order, "status"))
                    && order.getAsJsonArray("courseList").contains(new JsonPrimitive(courseId))) return true;
        }
        return false;
    }

    /** The tutor cancels a class that has not ended, or deletes an ended class's recording (and the class). */
    private JsonElement cancel(Request r, String id) {
        JsonObject session = ownSession(store.requireTutor(r.token()), id);
        if ("ended".equals(str(session, "status")) && str(session, "recordingUrl") != null) {
            session.remove("recordingUrl");
            session.addProperty("status", "deleted");
            return ok(null, "Recording deleted");
        }
        if ("ended".equals(str(session, "status"))) throw new ApiException(422, "This class has ended");
        session.addProperty("status", "cancelled");
        return ok(null, "Live class cancelled");
    }

    /** Ends every class of the tutor that is live. */
    private JsonElement forceEnd(Request r) {
        JsonObject tutor = store.requireTutor(r.token());
        for (JsonElement e : store.array("liveClasses")) {
            JsonObject session = e.getAsJsonObject();
            if (intOf(session, "tutorId") == intOf(tutor, "tutorId") && "live".equals(str(session, "status"))) session.addProperty("status", "ended");
        }
        return ok(null, "Live classes ended");
    }

    /** The tutor starts a scheduled class (or goes back into a live one). */
    private JsonElement start(Request r) {
        JsonObject session = ownSession(store.requireTutor(r.token()), r.param("sessionId"));
        String status = str(session, "status");
        if (!"scheduled".equals(status) && !"live".equals(status)) throw new ApiException(422, "This class is " + status);
        session.addProperty("status", "live");
        session.addProperty("startedAt", Instant.now().toString());
        JsonObject createData = new JsonObject();
        createData.add("title", session.get("title"));
        createData.addProperty("appLogo", "");
        createData.addProperty("tutorLogo", "");
        createData.addProperty("isTextAnimationEnabled", 0);
        createData.addProperty("isTrial", 0);
        JsonObject body = ok(null, "Live class started");
        body.add("createData", createData);
        body.addProperty("status", "success");
        return body;
    }

    private JsonElement end(Request r) {
        JsonObject session = ownSession(store.requireTutor(r.token()), r.param("sessionId"));
        session.addProperty("status", "ended");
        return ok(null, "Live class ended");
    }

    /**
     * A user joins a class: its tutor, or a student of it once the tutor has started it. The token
     * names the class's room on the live-video stand-in, the user and their role.
     */
    private JsonElement join(Request r) {
        JsonObject record = store.requireUser(r.token());
        JsonObject session = session(str(r.body(), "sessionId"));
        if (!canSee(record, session)) throw new ApiException(403, "This live class is not yours");
        boolean tutor = intOf(session, "tutorId") == intOf(record, "tutorId");
        if (!tutor && !"live".equals(str(session, "status"))) throw new ApiException(422, "The class has not started yet");
        JsonObject claims = new JsonObject();
        claims.addProperty("room_id", "live-" + intOf(session, "liveSessionId"));
        claims.addProperty("user_id", String.valueOf(intOf(record.getAsJsonObject("user"), "id")));
        claims.addProperty("role", tutor ? "tutor" : "student");
        java.util.Base64.Encoder b64 = java.util.Base64.getUrlEncoder().withoutPadding();
        String token = b64.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(java.nio.charset.StandardCharsets.UTF_8))
                + "." + b64.encodeToString(claims.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8)) + ".";
        JsonObject data = new JsonObject();
        data.addProperty("token", token);
        data.addProperty("isStudentSubscribed", true);
        return ok(data);
    }

    /** A student's answer to a poll of a live class, kept once a poll and user. */
    private JsonElement pollAnswer(Request r) {
        JsonObject record = store.requireUser(r.token());
        JsonObject body = r.body();
        JsonObject session = session(str(body, "sessionId"));
        if (!canSee(record, session)) throw new ApiException(403, "This live class is not yours");
        JsonArray answers = store.array("pollAnswers");
        for (int i = answers.size() - 1; i >= 0; i--) {
            JsonObject a = answers.get(i).getAsJsonObject();
            if (intOf(a, "sessionId") == intOf(session, "liveSessionId") && String.valueOf(str(a, "pollId")).equals(str(body, "pollId"))
                    && intOf(a, "userId") == intOf(record.getAsJsonObject("user"), "id")) answers.remove(i);
        }
        JsonObject answer = new JsonObject();
        answer.add("sessionId", session.get("liveSessionId"));
        answer.add("pollId", body.get("pollId"));
        answer.add("userId", record.getAsJsonObject("user").get("id"));
        answer.add("selectedOption", body.get("selectedOption"));
        answer.add("correctAnswers", body.get("correctAnswers"));
        answers.add(answer);
        return ok(null, "Poll answer saved");
    }

    private static JsonObject deeplink(String screen, String paramOne, String paramTwo, String paramSeven) {
        JsonObject link = new JsonObject();
        link.addProperty("screen", screen);
        link.addProperty("paramOne", paramOne);
        link.addProperty("paramTwo", paramTwo);
        link.addProperty("paramSeven", paramSeven);
        return link;
    }

    /**
     * The live-class card of a batch for the user: its next class (live, else the first
     * scheduled), with the step it offers - the tutor goes live (a new class when none is
     * scheduled), edits or cancels it; a student joins it.
     */
    static JsonObject liveCard(Store store, JsonObject record, JsonObject batch) {
        boolean tutor = intOf(record, "tutorId") >= 0;
        JsonObject next = null;
        for (JsonElement e : store.array("liveClasses")) {
            JsonObject s = e.getAsJsonObject();
            if (intOf(s, "type") != BATCH || !s.getAsJsonArray("entityIds").contains(batch.get("id"))) continue;
            String status = str(s, "status");
            if ("live".equals(status)) {
                next = s;
                break;
            }
            if ("scheduled".equals(status) && (next == null || s.get("scheduleTime").getAsLong() < next.get("scheduleTime").getAsLong())) next = s;
        }
        JsonObject card = new JsonObject();
        card.addProperty("isLiveClassEligible", 1);
        card.addProperty("isAgora", 1);
        card.addProperty("canStartnew", tutor ? 1 : 0);
        JsonObject cta = new JsonObject();
        String name = str(batch, "name");
        if (next == null) {
            card.addProperty("text", tutor ? "No live class scheduled" : "No live class yet");
            if (tutor) {
                cta.addProperty("text", "Go live");
                cta.add("deeplink", deeplink("AGORA_NEW", String.valueOf(intOf(batch, "id")), String.valueOf(BATCH), name));
            }
        } else {
            String id = String.valueOf(intOf(next, "liveSessionId"));
            boolean live = "live".equals(str(next, "status"));
            card.add("liveSessionId", next.get("liveSessionId"));
            card.add("text", next.get("title"));
            // The card shows text1, and for a student the class's time after it.
            card.addProperty("text1", str(next, "title") + "\n");
            card.add("scheduledTime", next.get("scheduleTime"));
            card.addProperty("canEdit", tutor && !live ? 1 : 0);
            card.addProperty("canDelete", tutor ? 1 : 0);
            JsonObject emblem = new JsonObject();
            emblem.addProperty("text", live ? "Live now" : "Scheduled");
            emblem.add("startDateEpoch", next.get("scheduleTime"));
            if (next.has("expectedEndTime")) emblem.add("endDateEpoch", next.get("expectedEndTime"));
            card.add("emblem", emblem);
            cta.addProperty("text", tutor ? "Go live" : "Join now");
            cta.add("deeplink", deeplink(live ? "AGORA_LIVE" : "AGORA_SCHEDULED", live ? id : String.valueOf(next.get("scheduleTime").getAsLong()), id, name));
            JsonObject paramList = new JsonObject();
            paramList.add("sessionId", next.get("liveSessionId"));
            paramList.addProperty("entityName", "batch");
            paramList.addProperty("entityType", BATCH);
            paramList.addProperty("stackType", "hms");
            cta.getAsJsonObject("deeplink").addProperty("paramList", paramList.toString());
        }
        if (cta.has("text")) card.add("cta", cta);
        return card;
    }
}
