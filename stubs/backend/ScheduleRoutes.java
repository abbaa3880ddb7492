/*
 * Endpoints of the backend stand-in for a batch's class timings and the timetable: a batch's
 * classes of a weekday, adding, changing and deleting a class, the batch's teachers, adding,
 * changing and deleting an event, and the timetable of a date (the classes held that day, the
 * events of that day and the tests open that day, of the caller's batches). A batch's subjects come from BatchRoutes, the
 * tutor's batches from EnquiryRoutes.
 */
package backend;

import backend.BackendServer.ApiException;
import backend.BackendServer.Request;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static backend.BackendServer.ok;
import static backend.Store.intOf;
import static backend.Store.str;

class ScheduleRoutes {

    private final Store store;

    ScheduleRoutes(Store store) {
        this.store = store;
    }

    void register(BackendServer s) {
        s.route("GET", "v2/batch/class", this::classesOfDay);
        s.route("POST", "v2/batch/class", this::addClass);
        s.route("PATCH", "v2/batch/class", this::updateClass);
        s.route("DELETE", "v2/batch/class/{classId}", this::deleteClass);
        s.route("GET", "v2/batch/coowner/{batchCode}", this::teachers);
        s.route("POST", "tutors/events", r -> saveEvent(r, false));
        s.route("PATCH", "tutors/events", r -> saveEvent(r, true));
        s.route("DELETE", "tutors/events/{id}", this::deleteEvent);
        s.route("GET", "v2/events", this::timetable);
    }

    /** The weekday of a date as the app counts it (Calendar.DAY_OF_WEEK: 1 is Sunday). */
    static int weekday(LocalDate date) {
        return date.getDayOfWeek().getValue() % 7 + 1;
    }

    static LocalDate date(String text) {
        try {
            return LocalDate.parse(text.length() > 10 ? text.substring(0, 10) : text);
        } catch (RuntimeException e) {
            throw new ApiException(422, "Invalid date: " + text);
        }
    }

    private static LocalTime time(String text) {
        try {
            return LocalTime.parse(text);
        } catch (DateTimeParseException | NullPointerException e) {
            throw new ApiException(422, "Invalid time: " + text);
        }
    }

    /** The classes of a batch held on a date: its weekly classes of that weekday, and its one-time classes of that date. */
    List<JsonObject> classesOn(JsonObject batch, LocalDate date) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : store.array("classes")) {
            JsonObject c = e.getAsJsonObject();
            if (intOf(c, "batchId") != intOf(batch, "id")) continue;
            boolean held = intOf(c, "isOneTimeClass") == 1 ? date.toString().equals(str(c, "classDate")) : intOf(c, "day") == weekday(date);
            if (held) out.add(c);
        }
        out.sort((a, b) -> str(a, "start").compareTo(str(b, "start")));
        return out;
    }

    /** A class as the app's Timing reads it. */
    JsonObject timing(JsonObject c) {
        JsonObject t = new JsonObject();
        t.addProperty("classId", intOf(c, "id"));
        t.addProperty("day", intOf(c, "day"));
        t.addProperty("start", str(c, "start"));
        t.addProperty("end", str(c, "end"));
        t.addProperty("subjectName", intOf(c, "isOneTimeClass") == 1 ? str(c, "className") : str(c, "subjectName"));
        t.addProperty("facultyName", str(c, "facultyName"));
        t.addProperty("isOneTimeClass", Math.max(0, intOf(c, "isOneTimeClass")));
        if (c.has("classDate")) t.addProperty("date", str(c, "classDate"));
        if (c.has("className")) t.addProperty("className", str(c, "className"));
        return t;
    }

    private JsonElement classesOfDay(Request r) {
        JsonObject record = store.requireUser(r.token());
        JsonObject batch = store.requireBatch(record, Integer.valueOf(r.query("batchId")), null);
        int day = Integer.parseInt(r.query("day"));
        JsonArray timings = new JsonArray();
        for (JsonElement e : store.array("classes")) {
            JsonObject c = e.getAsJsonObject();
            if (intOf(c, "batchId") == intOf(batch, "id") && intOf(c, "day") == day) timings.add(timing(c));
        }
        JsonObject data = new JsonObject();
        data.add("timings", timings);
        return ok(data);
    }

    /** The teacher named by facultyId: the batch's owner (the only teacher a batch has here). */
    private JsonObject teacher(JsonObject batch, JsonObject body) {
        JsonObject owner = tutorOf(batch);
        if (body.has("facultyId") && !body.get("facultyId").isJsonNull() && body.get("facultyId").getAsInt() != intOf(batch, "tutorId")) {
            throw new ApiException(422, "This teacher does not teach the batch");
        }
        return owner;
    }

    /** The subject named by subjectId among the batch's subjects; a weekly class needs one. */
    private JsonObject subject(JsonObject batch, JsonObject body) {
        int id = body.has("subjectId") && !body.get("subjectId").isJsonNull() ? body.get("subjectId").getAsInt() : -1;
        for (JsonElement e : batch.getAsJsonArray("subjects")) {
            if (intOf(e.getAsJsonObject(), "id") == id) return e.getAsJsonObject();
        }
        throw new ApiException(422, "Select a subject of the batch");
    }

    /**
     * Adds a batch's classes: one for each start and end of each weekday given; a one-time class
     * is one class on its date, with its own name.
     */
    private JsonElement addClass(Request r) {
        JsonObject tutor = store.requireTutor(r.token());
        JsonObject body = r.body();
        JsonObject batch = store.requireBatch(tutor, body.get("batchId").getAsInt(), null);
        JsonObject teacher = teacher(batch, body);
        boolean oneTime = intOf(body, "isOneTimeClass") == 1;
        JsonObject subject = oneTime ? null : subject(batch, body);
        if (oneTime && (str(body, "className") == null || str(body, "className").trim().isEmpty())) {
            throw new ApiException(422, "Enter the class name");
        }
        JsonArray days = body.has("timings") ? body.getAsJsonArray("timings") : new JsonArray();
        List<JsonObject> added = new ArrayList<>();
        for (JsonElement d : days) {
            JsonObject day = d.getAsJsonObject();
            for (JsonElement t : day.getAsJsonArray("classTimings")) {
                String start = str(t.getAsJsonObject(), "start");
                String end = str(t.getAsJsonObject(), "end");
                if (!time(end).isAfter(time(start))) throw new ApiException(422, "The class must end after it starts");
                JsonObject c = new JsonObject();
                c.addProperty("id", store.newId());
                c.addProperty("batchId", intOf(batch, "id"));
                c.addProperty("day", oneTime ? weekday(date(str(body, "classDate"))) : intOf(day, "day"));
                c.addProperty("start", start);
                c.addProperty("end", end);
                c.addProperty("facultyId", intOf(batch, "tutorId"));
                c.addProperty("facultyName", str(teacher.getAsJsonObject("user"), "name"));
                c.addProperty("isOneTimeClass", oneTime ? 1 : 0);
                if (oneTime) {
                    c.addProperty("classDate", date(str(body, "classDate")).toString());
                    c.addProperty("className", str(body, "className").trim());
                } else {
                    c.addProperty("subjectId", intOf(subject, "id"));
                    c.addProperty("subjectName", str(subject, "name"));
                }
                added.add(c);
            }
        }
        if (added.isEmpty()) throw new ApiException(422, "Select a day and the class timings");
        for (JsonObject c : added) store.array("classes").add(c);
        return ok(null, added.size() == 1 ? "Class added" : added.size() + " classes added");
    }

    private JsonObject requireClass(JsonObject tutor, int classId) {
        for (JsonElement e : store.array("classes")) {
            JsonObject c = e.getAsJsonObject();
            if (intOf(c, "id") != classId) continue;
            store.requireBatch(tutor, intOf(c, "batchId"), null);
            return c;
        }
        throw new ApiException(404, "Class not found");
    }

    /** Changes a class's teacher, subject (or name and date, for a one-time class), day and times. */
    private JsonElement updateClass(Request r) {
        JsonObject tutor = store.requireTutor(r.token());
        JsonObject body = r.body();
        JsonObject c = requireClass(tutor, body.get("classId").getAsInt());
        JsonObject batch = store.batch(intOf(c, "batchId"), null);
        teacher(batch, body);
        String start = str(body, "startTime");
        String end = str(body, "endTime");
        if (!time(end).isAfter(time(start))) throw new ApiException(422, "The class must end after it starts");
        if (intOf(c, "isOneTimeClass") == 1) {
            String name = str(body, "className");
            if (name == null || name.trim().isEmpty()) throw new ApiException(422, "Enter the class name");
            c.addProperty("className", name.trim());
            c.addProperty("classDate", date(str(body, "classDate")).toString());
            c.addProperty("day", weekday(date(str(body, "classDate"))));
        } else {
            JsonObject subject = subject(batch, body);
            c.addProperty("subjectId", intOf(subject, "id"));
            c.addProperty("subjectName", str(subject, "name"));
            if (intOf(body, "day") >= 1 && intOf(body, "day") <= 7) c.addProperty("day", intOf(body, "day"));
        }
        c.addProperty("start", start);
        c.addProperty("end", end);
        return ok(null, "Class updated");
    }

    private JsonElement deleteClass(Request r) {
        JsonObject tutor = store.requireTutor(r.token());
        JsonObject c = requireClass(tutor, Integer.parseInt(r.param("classId")));
        store.array("classes").remove(c);
        return ok(null, "Class deleted");
    }

    private JsonObject tutorOf(JsonObject batch) {
        for (JsonElement e : store.array("users")) {
            if (intOf(e.getAsJsonObject(), "tutorId") == intOf(batch, "tutorId")) return e.getAsJsonObject();
        }
        throw new ApiException(404, "The batch has no tutor");
    }

    /** The batch's teachers (its owner), as names and tutor ids. */
    private JsonElement teachers(Request r) {
        JsonObject record = store.requireUser(r.token());
        JsonObject batch = store.requireBatch(record, null, r.param("batchCode"));
        JsonObject owner = tutorOf(batch);
        JsonObject teacher = new JsonObject();
        teacher.addProperty("name", str(owner.getAsJsonObject("user"), "name"));
        teacher.addProperty("id", intOf(owner, "tutorId"));
        JsonArray list = new JsonArray();
        list.add(teacher);
        JsonObject data = new JsonObject();
        data.add("list", list);
        return ok(data);
    }

    /**
     * Adds an event for the tutor's batches named by code, or changes one; an event needs a name
     * and a start ("yyyy-MM-dd HH:mm:ss").
     */
    private JsonElement saveEvent(Request r, boolean update) {
        JsonObject tutor = store.requireTutor(r.token());
        JsonObject body = r.body();
        String name = str(body, "name") == null ? "" : str(body, "name").trim();
        if (name.isEmpty()) throw new ApiException(422, "Enter the event name");
        String start = str(body, "startTime");
        if (start == null || start.length() < 16) throw new ApiException(422, "Select the event's date and time");
        date(start);
        time(start.substring(11));
        JsonObject event;
        if (update) {
            event = null;
            for (JsonElement e : store.array("events")) {
                JsonObject candidate = e.getAsJsonObject();
                if (intOf(candidate, "id") == intOf(body, "id") && intOf(candidate, "tutorId") == intOf(tutor, "tutorId")) event = candidate;
            }
            if (event == null) throw new ApiException(404, "Event not found");
        } else {
            JsonArray codes = body.has("batchCode") ? body.getAsJsonArray("batchCode") : new JsonArray();
            if (codes.size() == 0) throw new ApiException(422, "Select at least one batch");
            JsonArray batchIds = new JsonArray();
            for (JsonElement code : codes) batchIds.add(intOf(store.requireBatch(tutor, null, code.getAsString()), "id"));
            event = new JsonObject();
            event.addProperty("id", store.newId());
            event.addProperty("tutorId", intOf(tutor, "tutorId"));
            event.add("batchIds", batchIds);
            store.array("events").add(event);
        }
        event.addProperty("name", name);
        event.addProperty("startTime", start);
        event.addProperty("sendSMS", Math.max(0, intOf(body, "sendSMS")));
        return ok(null, update ? "Event updated" : "Event created");
    }

    private JsonElement deleteEvent(Request r) {
        JsonObject tutor = store.requireTutor(r.token());
        for (JsonElement e : store.array("events")) {
            JsonObject event = e.getAsJsonObject();
            if (intOf(event, "id") == Integer.parseInt(r.param("id")) && intOf(event, "tutorId") == intOf(tutor, "tutorId")) {
                store.array("events").remove(event);
                return ok(null, "Event deleted");
            }
        }
        throw new ApiException(404, "Event not found");
    }

    /** The caller's batches: a tutor's own, a student's joined (a parent's ward's, by studentId). */
    private List<JsonObject> batchesOf(JsonObject record, String studentId) {
        int tutorId = intOf(record, "tutorId");
        int student = studentId != null && !studentId.isEmpty() ? Integer.parseInt(studentId) : intOf(record, "studentId");
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : store.array("batches")) {
            JsonObject batch = e.getAsJsonObject();
            if (tutorId >= 0 ? intOf(batch, "tutorId") == tutorId : batch.getAsJsonArray("studentIds").contains(new JsonPrimitive(student))) out.add(batch);
        }
        return out;
    }

    /**
     * The timetable of a date: the classes (filter 1), events (filter 2) and tests open that day
     * (filter 3) of the caller's batches, by start time; the filter is a set such as "[1, 2]" (all when absent),
     * myClasses 1 keeps the classes the caller teaches, search matches names.
     */
    private JsonElement timetable(Request r) {
        JsonObject record = store.requireUser(r.token());
        LocalDate date = date(r.query("date"));
        String filter = r.query("filter") == null ? "" : r.query("filter");
        boolean classes = filter.isEmpty() || filter.contains("1");
        boolean events = filter.isEmpty() || filter.contains("2");
        boolean tests = filter.isEmpty() || filter.contains("3");
        boolean mine = "1".equals(r.query("myClasses")) && intOf(record, "tutorId") >= 0;
        String search = r.query("search") == null ? "" : r.query("search").trim().toLowerCase(Locale.ROOT);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject batch : batchesOf(record, r.query("studentId"))) {
            if (classes) {
                for (JsonObject c : classesOn(batch, date)) {
                    if (mine && intOf(c, "facultyId") != intOf(record, "tutorId")) continue;
                    JsonObject item = new JsonObject();
                    item.addProperty("id", intOf(c, "id"));
                    item.addProperty("name", intOf(c, "isOneTimeClass") == 1 ? str(c, "className") : str(c, "subjectName"));
                    item.addProperty("type", "batch");
                    item.addProperty("batchName", str(batch, "name"));
                    item.addProperty("facultyName", str(c, "facultyName"));
                    item.addProperty("startDate", date.toString());
                    item.addProperty("endDate", date.toString());
                    item.addProperty("startTime", str(c, "start"));
                    item.addProperty("endTime", str(c, "end"));
                    found.add(item);
                }
            }
            if (events) {
                for (JsonElement e : store.array("events")) {
                    JsonObject event = e.getAsJsonObject();
                    if (!event.getAsJsonArray("batchIds").contains(new JsonPrimitive(intOf(batch, "id")))) continue;
                    if (!str(event, "startTime").startsWith(date.toString())) continue;
                    if (found.stream().anyMatch(f -> "custom".equals(str(f, "type")) && intOf(f, "id") == intOf(event, "id"))) continue;
                    JsonObject item = new JsonObject();
                    item.addProperty("id", intOf(event, "id"));
                    item.addProperty("name", str(event, "name"));
                    item.addProperty("type", "custom");
                    item.addProperty("batchName", str(batch, "name"));
                    item.addProperty("startDate", date.toString());
                    item.addProperty("startTime", str(event, "startTime").substring(11));
                    found.add(item);
                }
            }
            if (tests) {
                for (JsonElement e : store.array("tests")) {
                    JsonObject test = e.getAsJsonObject();
                    String start = str(test, "testTime"), end = test.has("testEndTime") ? str(test, "testEndTime") : start;
                    if (intOf(test, "batchId") != intOf(batch, "id") || start == null) continue;
                    if (date.isBefore(date(start)) || date.isAfter(date(end))) continue;
                    JsonObject item = new JsonObject();
                    item.addProperty("id", intOf(test, "batchTestId"));
                    item.addProperty("name", str(test, "testName"));
                    item.addProperty("type", "online".equals(str(test, "testType")) ? "onlineTest" : "practice".equals(str(test, "testType")) ? "practiceTest" : "offlineTest");
                    item.addProperty("batchName", str(batch, "name"));
                    item.addProperty("startDate", start.substring(0, 10));
                    item.addProperty("startTime", start.substring(11));
                    if (test.has("testEndTime")) {
                        item.addProperty("endDate", end.substring(0, 10));
                        item.addProperty("endTime", end.substring(11));
                    }
                    found.add(item);
                }
            }
        }
        found.removeIf(f -> !(str(f, "name") + " " + str(f, "batchName")).toLowerCase(Locale.ROOT).contains(search));
        found.sort((a, b) -> str(a, "startTime").compareTo(str(b, "startTime")));
        int offset = r.query("offset") == null ? 0 : Integer.parseInt(r.query("offset"));
        int limit = r.query("limit") == null ? found.size() : Integer.parseInt(r.query("limit"));
        JsonArray list = new JsonArray();
        for (JsonObject item : found.subList(Math.min(offset, found.size()), Math.min(offset + limit, found.size()))) list.add(item);
        JsonObject data = new JsonObject();
        data.add("events", list);
        return ok(data);
    }
}
