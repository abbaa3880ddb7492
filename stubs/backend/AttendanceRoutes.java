/*
 * Endpoints of the backend stand-in for a batch's attendance: marking a day (once; later changes
 * go through the update, which names the changed students), updating it, reading a day back
 * with every student of the batch, a student's remark, the attendance tab (the day's classes
 * with their marks), a student's marks of a month, and the feedback on a student's marked day
 * (from the student or their parent).
 */
package backend;

import backend.BackendServer.ApiException;
import backend.BackendServer.Request;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Objects;

import static backend.BackendServer.ok;
import static backend.Store.intOf;
import static backend.Store.str;

class AttendanceRoutes {

    private final Store store;

    AttendanceRoutes(Store store) {
        this.store = store;
    }

    void register(BackendServer s) {
        s.route("POST", "v2/batches/markAttendance/{batchId}", r -> save(r, false));
        s.route("PATCH", "v2/batches/markAttendance/{batchId}", r -> save(r, true));
        s.route("GET", "v2/batches/attendance/history/{batchId}", this::history);
        s.route("PATCH", "v2/batches/attendance/remarks", this::remark);
        s.route("GET", "v2/attendance/tab/{batchId}", this::tab);
        s.route("GET", "v2/attendance/tab/student/{batchId}", this::studentMonth);
        s.route("POST", "v2/attendance/feedback", this::feedback);
    }

    /** The day's record of a batch (and class, when one is named); null if not marked. */
    private JsonObject day(int batchId, String date, Integer classId) {
        for (JsonElement e : store.array("attendance")) {
            JsonObject a = e.getAsJsonObject();
            if (intOf(a, "batchId") == batchId && Objects.equals(str(a, "attDate"), date)
                    && intOf(a, "classId") == (classId == null ? -1 : classId)) return a;
        }
        return null;
    }

    /**
     * Marks or updates a day: each entry names a student of the batch. A second mark of the same
     * day is refused (409), as is an update of a day never marked (404).
     */
    private JsonElement save(Request r, boolean update) {
        JsonObject tutor = store.requireTutor(r.token());
        JsonObject batch = store.requireBatch(tutor, Integer.valueOf(r.param("batchId")), null);
        JsonObject body = r.body();
        String date = str(body, "attDate");
        if (date == null || date.isEmpty()) throw new ApiException(422, "Attendance date is required");
        Integer classId = body.has("classId") ? body.get("classId").getAsInt() : null;
        JsonArray students = body.has("students") && body.get("students").isJsonArray() ? body.getAsJsonArray("students") : null;
        JsonObject day = day(intOf(batch, "id"), date, classId);
        if (students != null) {
            for (JsonElement s : students) {
                int studentId = intOf(s.getAsJsonObject(), "studentId");
                if (!batch.getAsJsonArray("studentIds").contains(new JsonPrimitive(studentId))) {
                    throw new ApiException(422, "Student " + studentId + " is not in this batch");
                }
            }
        }
        if (!update) {
            if (day != null) throw new ApiException(409, "Attendance for this day is already marked");
            if (students == null || students.size() == 0) throw new ApiException(422, "Mark at least one student");
            day = new JsonObject();
            day.addProperty("id", store.newId());
            day.addProperty("batchId", intOf(batch, "id"));
            day.addProperty("attDate", date);
            if (classId != null) day.addProperty("classId", classId);
            store.array("attendance").add(day);
        } else if (day == null) {
            throw new ApiException(404, "No attendance marked for this day");
        }
        if (students != null && !update) day.add("students", students.deepCopy());
        if (students != null && update) {
            // An update names only the students whose mark changed; the others keep theirs.
            JsonArray saved = day.has("students") ? day.getAsJsonArray("students") : new JsonArray();
            for (JsonElement changed : students) {
                for (int i = saved.size() - 1; i >= 0; i--) {
                    if (intOf(saved.get(i).getAsJsonObject(), "studentId") == intOf(changed.getAsJsonObject(), "studentId")) saved.remove(i);
                }
                saved.add(changed.deepCopy());
            }
            day.add("students", saved);
        }
        if (body.has("topicName")) day.add("topicName", body.get("topicName").deepCopy());
        return ok(null, update ? "Attendance updated" : "Attendance marked");
    }

    private JsonElement history(Request r) {
        JsonObject record = store.requireUser(r.token());
        JsonObject batch = store.requireBatch(record, Integer.valueOf(r.param("batchId")), null);
        String classId = r.query("classId");
        JsonObject day = day(intOf(batch, "id"), r.query("attDate"), classId == null || classId.isEmpty() ? null : Integer.valueOf(classId));
        JsonObject data = day == null ? new JsonObject() : day.deepCopy();
        // Every student of the batch, with the day's saved mark (attendaceId -1 and present while
        // the day is not marked).
        JsonArray students = new JsonArray();
        for (JsonElement id : batch.getAsJsonArray("studentIds")) {
            JsonObject student = new JsonObject();
            student.addProperty("studentId", id.getAsInt());
            JsonObject user = store.studentById(id.getAsInt());
            if (user != null) student.addProperty("name", str(user.getAsJsonObject("user"), "name"));
            student.addProperty("attendaceId", day == null ? -1 : intOf(day, "id"));
            student.addProperty("isPresent", 1);
            if (day != null && day.has("students")) {
                for (JsonElement e : day.getAsJsonArray("students")) {
                    JsonObject mark = e.getAsJsonObject();
                    if (intOf(mark, "studentId") != id.getAsInt()) continue;
                    if (mark.has("isPresent")) student.add("isPresent", mark.get("isPresent"));
                    if (mark.has("remarks")) student.add("remark", mark.get("remarks"));
                }
            }
            students.add(student);
        }
        data.add("students", students);
        return ok(data);
    }

    /** Sets a student's remark on a marked day (the day named by its attendance id). */
    private JsonElement remark(Request r) {
        JsonObject tutor = store.requireTutor(r.token());
        JsonObject body = r.body();
        store.requireBatch(tutor, intOf(body, "batchId"), null);
        for (JsonElement e : store.array("attendance")) {
            JsonObject day = e.getAsJsonObject();
            if (intOf(day, "id") != intOf(body, "attendanceId") || intOf(day, "batchId") != intOf(body, "batchId")) continue;
            for (JsonElement s : day.getAsJsonArray("students")) {
                if (intOf(s.getAsJsonObject(), "studentId") != intOf(body, "studentId")) continue;
                s.getAsJsonObject().addProperty("remarks", str(body, "remarks"));
                return ok(null, "Remark saved");
            }
            throw new ApiException(404, "The student has no mark that day");
        }
        throw new ApiException(404, "No attendance marked for this day");
    }

    /**
     * A batch's attendance tab on a date: the classes held that day (myClasses 1: the caller's),
     * each with whether it is marked and how many were present; the dates marked so far; and the
     * batch's student count.
     */
    private JsonElement tab(Request r) {
        JsonObject record = store.requireUser(r.token());
        JsonObject batch = store.requireBatch(record, Integer.valueOf(r.param("batchId")), null);
        String date = r.query("attDate");
        boolean owner = intOf(batch, "tutorId") == intOf(record, "tutorId");
        String search = r.query("search") == null ? "" : r.query("search").trim().toLowerCase(java.util.Locale.ROOT);
        ScheduleRoutes schedule = new ScheduleRoutes(store);
        int total = batch.getAsJsonArray("studentIds").size();
        JsonArray timings = new JsonArray();
        for (JsonObject c : schedule.classesOn(batch, ScheduleRoutes.date(date))) {
            if ("1".equals(r.query("myClasses")) && intOf(c, "facultyId") != intOf(record, "tutorId")) continue;
            JsonObject t = schedule.timing(c);
            if (!String.valueOf(str(t, "subjectName")).toLowerCase(java.util.Locale.ROOT).contains(search)) continue;
            JsonObject day = day(intOf(batch, "id"), date, intOf(c, "id"));
            int present = day == null ? 0 : present(day);
            t.addProperty("canTakeAttendance", owner ? 1 : 0);
            t.addProperty("marked", day == null ? 0 : 1);
            t.addProperty("presentStudents", present);
            t.addProperty("totalStudents", day == null ? total : day.getAsJsonArray("students").size());
            timings.add(t);
        }
        JsonArray dates = new JsonArray();
        for (JsonElement e : store.array("attendance")) {
            JsonObject day = e.getAsJsonObject();
            if (intOf(day, "batchId") == intOf(batch, "id") && !dates.contains(day.get("attDate"))) dates.add(day.get("attDate"));
        }
        JsonObject data = new JsonObject();
        data.add("timings", timings);
        data.add("selectedDates", dates);
        data.addProperty("totalStudentCount", total);
        data.addProperty("totalStudentInBatch", total);
        return ok(data);
    }

    /** How many of a marked day's students were present. */
    static int present(JsonObject day) {
        int present = 0;
        for (JsonElement s : day.getAsJsonArray("students")) if (intOf(s.getAsJsonObject(), "isPresent") == 1) present++;
        return present;
    }

    /** The student a call is about: the student signed in, or for a tutor the studentId asked. */
    private int studentOf(JsonObject record, Request r) {
        if (intOf(record, "studentId") >= 0) return intOf(record, "studentId");
        if (r.query("studentId") == null) throw new ApiException(422, "Name the student");
        return Integer.parseInt(r.query("studentId"));
    }

    /**
     * A student's marks in a batch in a month (month 1-12 and year; the month of each marked day),
     * newest first and paged, with their present counts in the month and overall.
     */
    private JsonElement studentMonth(Request r) {
        JsonObject record = store.requireUser(r.token());
        JsonObject batch = store.requireBatch(record, Integer.valueOf(r.param("batchId")), null);
        int studentId = studentOf(record, r);
        String month = String.format(java.util.Locale.ROOT, "%s-%02d", r.query("year"), Integer.parseInt(r.query("month")));
        java.util.List<JsonObject> marks = new java.util.ArrayList<>();
        int present = 0, total = 0, monthPresent = 0;
        for (JsonElement e : store.array("attendance")) {
            JsonObject day = e.getAsJsonObject();
            if (intOf(day, "batchId") != intOf(batch, "id")) continue;
            for (JsonElement s : day.getAsJsonArray("students")) {
                JsonObject mark = s.getAsJsonObject();
                if (intOf(mark, "studentId") != studentId) continue;
                total++;
                if (intOf(mark, "isPresent") == 1) present++;
                if (!str(day, "attDate").startsWith(month)) continue;
                if (intOf(mark, "isPresent") == 1) monthPresent++;
                JsonObject item = new JsonObject();
                item.addProperty("attendanceId", intOf(day, "id"));
                item.addProperty("attDate", str(day, "attDate"));
                item.addProperty("isPresent", intOf(mark, "isPresent"));
                item.addProperty("rating", Math.max(0, intOf(mark, "rating")));
                if (mark.has("feedback")) item.add("feedback", mark.get("feedback"));
                if (day.has("topicName")) item.add("topicName", day.get("topicName"));
                if (mark.has("remarks")) item.add("remark", mark.get("remarks"));
                marks.add(item);
            }
        }
        marks.sort((a, b) -> str(b, "attDate").compareTo(str(a, "attDate")));
        int offset = r.query("offset") == null ? 0 : Integer.parseInt(r.query("offset"));
        int limit = r.query("limit") == null ? marks.size() : Integer.parseInt(r.query("limit"));
        JsonArray list = new JsonArray();
        for (JsonObject m : marks.subList(Math.min(offset, marks.size()), Math.min(offset + limit, marks.size()))) list.add(m);
        JsonObject data = new JsonObject();
        data.addProperty("totalPresentCount", present);
        data.addProperty("totalAttendance", total);
        data.addProperty("monthPresentCount", monthPresent);
        data.addProperty("monthTotalCount", marks.size());
        data.add("studentAttendances", list);
        return ok(data);
    }

    /** A rating (1-5) and feedback on a day marked for the student, or for one of the parent's children. */
    private JsonElement feedback(Request r) {
        JsonObject record = store.requireUser(r.token());
        JsonArray students = new JsonArray();
        if (intOf(record, "studentId") >= 0) students.add(intOf(record, "studentId"));
        for (JsonElement c : record.has("children") ? record.getAsJsonArray("children") : new JsonArray()) {
            students.add(intOf(c.getAsJsonObject(), "studentId"));
        }
        if (students.size() == 0) throw new ApiException(403, "Only students and parents can send feedback");
        JsonObject body = r.body();
        int rating = intOf(body, "rating");
        if (rating < 1 || rating > 5) throw new ApiException(422, "Give a rating from 1 to 5");
        for (JsonElement e : store.array("attendance")) {
            JsonObject day = e.getAsJsonObject();
            if (intOf(day, "id") != intOf(body, "attendanceId")) continue;
            for (JsonElement s : day.getAsJsonArray("students")) {
                JsonObject mark = s.getAsJsonObject();
                if (!students.contains(new JsonPrimitive(intOf(mark, "studentId")))) continue;
                mark.addProperty("rating", rating);
                mark.addProperty("feedback", str(body, "feedback"));
                return ok(null, "Thanks for your feedback");
            }
        }
        throw new ApiException(404, "No attendance of yours that day");
    }
}
