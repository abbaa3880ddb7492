/*
 * Endpoints of the backend stand-in for a batch's homework: the tutor creating, editing and
 * deleting homework and reviewing each student's submission, the students submitting answers,
 * and the file uploads (a signed URL on this server, then the file PUT to it) they attach; a
 * practice test set from its question paper, kept with the batch's tests.
 */
package backend;

import backend.BackendServer.ApiException;
import backend.BackendServer.Request;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;

import static backend.BackendServer.ok;
import static backend.Store.intOf;
import static backend.Store.str;

class HomeworkRoutes {

    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);

    private final Store store;

    HomeworkRoutes(Store store) {
        this.store = store;
    }

    /** Now as the app reads times: ISO-8601 UTC with milliseconds. */
    static String now() {
        return ISO.format(Instant.now());
    }

    void register(BackendServer s) {
        s.route("POST", "v3/{batchId}/homework", this::create);
        s.route("GET", "v3/{batchId}/homeworks", this::list);
        s.route("GET", "v3/student/homeworks/{batchId}", this::studentList);
        s.route("GET", "v3/student/homework/{homeworkId}", this::studentHomework);
        s.route("POST", "v3/student/homework/addattachment/{homeworkId}", r -> submit(r, false));
        s.route("POST", "v3/student/homework/resubmit/{homeworkId}", r -> submit(r, true));
        s.route("GET", "v3/homework/{homeworkId}/students", this::students);
        s.route("GET", "v3/homework/{homeworkId}/{studentId}", this::studentDetail);
        s.route("GET", "v3/homework/{homeworkId}", this::detail);
        s.route("PATCH", "v3/homework/edit/{homeworkId}", this::edit);
        s.route("DELETE", "v3/homework/delete/{homeworkId}", this::delete);
        s.route("PATCH", "v3/homework/updateStatus/{homeworkId}/{studentId}", this::updateStatus);
        s.route("POST", "v3/homework/bulkapprove/{homeworkId}", this::bulkApprove);
        s.route("POST", "v3/homework/notifyGenerate", r -> ok(null, "Reminder sent"));
        s.route("GET", "v2/batches/{batchCode}/students", this::batchStudents);
        s.route("POST", "v2/users/getS3SignedUrl", this::signedUrl);
        s.route("POST", "v3/batches/tests/create", this::createPracticeTest);
    }

    /**
     * A practice test of one of the tutor's batches from its uploaded question paper: it needs the
     * question count and at least one file, is set now and is named after the paper's first file.
     */
    private JsonElement createPracticeTest(Request r) {
        JsonObject tutor = store.requireTutor(r.token());
        JsonObject body = r.body();
        JsonObject batch = store.requireBatch(tutor, intOf(body, "batchId"), null);
        if (intOf(body, "totalQuestions") <= 0) throw new ApiException(422, "Enter the number of questions");
        JsonArray files = body.getAsJsonArray("attachments");
        if (files == null || files.size() == 0) throw new ApiException(422, "Add the question paper");
        JsonObject test = body.deepCopy();
        String name = str(files.get(0).getAsJsonObject(), "fileName");
        test.addProperty("testName", name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name);
        test.addProperty("testType", "practice");
        test.addProperty("testTime", DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneOffset.UTC).format(Instant.now()));
        test.addProperty("batchTestId", store.newId());
        test.addProperty("batchCode", str(batch, "batchCode"));
        test.addProperty("tutorName", str(tutor.getAsJsonObject("user"), "name"));
        test.add("studentMarks", new JsonArray());
        store.array("tests").add(test);
        return ok(new JsonObject(), "Practice test created");
    }

    /** Homework needs a topic and a submission date after its start. */
    private static long checkHomework(JsonObject body) {
        if (str(body, "topic") == null || str(body, "topic").trim().isEmpty()) throw new ApiException(422, "Enter the homework topic");
        if (!body.has("submissionDate") || body.get("submissionDate").isJsonNull()) throw new ApiException(422, "Select the submission date");
        // The form sends -1 when no start is picked: the homework starts now.
        long start = body.has("startDate") && !body.get("startDate").isJsonNull() && body.get("startDate").getAsLong() > 0
                ? body.get("startDate").getAsLong() : System.currentTimeMillis();
        if (body.get("submissionDate").getAsLong() <= start) throw new ApiException(422, "Submission date must be after the start date");
        return start;
    }

    private JsonElement create(Request r) {
        JsonObject tutor = store.requireTutor(r.token());
        JsonObject batch = store.requireBatch(tutor, Integer.valueOf(r.param("batchId")), null);
        JsonObject body = r.body();
        long start = checkHomework(body);
        JsonObject homework = body.deepCopy();
        homework.addProperty("id", store.newId());
        homework.addProperty("batchId", intOf(batch, "id"));
        homework.addProperty("startDate", start);
        homework.addProperty("totalStudentsInBatch", batch.getAsJsonArray("studentIds").size());
        homework.addProperty("tutorName", str(tutor.getAsJsonObject("user"), "name"));
        homework.addProperty("createdAt", now());
        homework.add("attachments", attachments(body.get("attachments")));
        store.array("homework").add(homework);
        JsonObject data = new JsonObject();
        data.addProperty("id", intOf(homework, "id"));
        return ok(data, "Homework created");
    }

    /** Attachments as the app reads them, each with an id of its own. */
    private JsonArray attachments(JsonElement sent) {
        JsonArray out = new JsonArray();
        if (sent == null || !sent.isJsonArray()) return out;
        for (JsonElement e : sent.getAsJsonArray()) {
            JsonObject a = e.getAsJsonObject();
            JsonObject attachment = new JsonObject();
            attachment.addProperty("id", a.has("id") && intOf(a, "id") > 0 ? intOf(a, "id") : store.newId());
            attachment.addProperty("url", str(a, "url") != null ? str(a, "url") : str(a, "attachment"));
            attachment.addProperty("fileName", str(a, "fileName") != null ? str(a, "fileName") : str(a, "filename"));
            attachment.addProperty("format", str(a, "format"));
            out.add(attachment);
        }
        return out;
    }

    private JsonObject homework(int id) {
        for (JsonElement e : store.array("homework")) {
            if (intOf(e.getAsJsonObject(), "id") == id) return e.getAsJsonObject();
        }
        throw new ApiException(404, "Homework not found");
    }

    /** The homework with this path id, of a batch the caller is in. */
    private JsonObject homework(Request r, JsonObject record) {
        JsonObject homework = homework(Integer.parseInt(r.param("homeworkId")));
        store.requireBatch(record, intOf(homework, "batchId"), null);
        return homework;
    }

    /** Whether the homework went to this student: all the batch but the unselected, or the selected. */
    private static boolean assigned(JsonObject homework, int studentId) {
        JsonPrimitive id = new JsonPrimitive(studentId);
        if (intOf(homework, "allSelected") != 0) {
            return !homework.has("unselectedStudents") || homework.get("unselectedStudents").isJsonNull()
                    || !homework.getAsJsonArray("unselectedStudents").contains(id);
        }
        return homework.has("selectedStudents") && !homework.get("selectedStudents").isJsonNull()
                && homework.getAsJsonArray("selectedStudents").contains(id);
    }

    private JsonObject submission(int homeworkId, int studentId) {
        for (JsonElement e : store.array("homeworkSubmissions")) {
            JsonObject s = e.getAsJsonObject();
            if (intOf(s, "homeworkId") == homeworkId && intOf(s, "studentId") == studentId) return s;
        }
        return null;
    }

    /** One student's side of a homework: status (pending until they submit), answers, remarks. */
    private JsonObject studentSide(JsonObject homework, int studentId) {
        JsonObject s = submission(intOf(homework, "id"), studentId);
        JsonObject student = store.studentById(studentId);
        JsonObject out = new JsonObject();
        out.addProperty("studentId", studentId);
        out.addProperty("name", student == null ? null : str(student.getAsJsonObject("user"), "name"));
        out.addProperty("status", s == null ? "pending" : str(s, "status"));
        out.addProperty("submittedOn", s == null ? -1 : s.get("submittedOn").getAsLong());
        out.addProperty("remarks", s == null ? null : str(s, "remarks"));
        out.add("answers", s == null ? new JsonArray() : s.getAsJsonArray("answers").deepCopy());
        return out;
    }

    /** Upcoming before its start, completed after its deadline, ongoing between. */
    private static String category(JsonObject homework) {
        long now = System.currentTimeMillis();
        if (homework.get("startDate").getAsLong() > now) return "upcoming";
        return homework.get("submissionDate").getAsLong() < now ? "completed" : "ongoing";
    }

    /** A homework as a list shows it, with the status the caller sees. */
    private static JsonObject row(JsonObject homework, String status) {
        JsonObject row = homework.deepCopy();
        row.addProperty("category", category(homework));
        row.addProperty("statusToShow", status);
        row.addProperty("statusColor", "#2E7D32");
        return row;
    }

    private static JsonElement page(Request r, JsonArray all, String key, JsonObject data) {
        int offset = r.query("offset") == null ? 0 : Integer.parseInt(r.query("offset"));
        int limit = r.query("limit") == null ? all.size() : Integer.parseInt(r.query("limit"));
        JsonArray page = new JsonArray();
        for (int i = all.size() - 1 - offset; i >= 0 && page.size() < limit; i--) page.add(all.get(i));
        data.add(key, page);
        data.addProperty("count", all.size());
        return ok(data);
    }

    /** The batch's homework, newest first, searched by topic and paged, under data.homework. */
    private JsonElement list(Request r) {
        JsonObject record = store.requireUser(r.token());
        JsonObject batch = store.requireBatch(record, Integer.valueOf(r.param("batchId")), null);
        String search = r.query("search") == null ? "" : r.query("search").toLowerCase();
        JsonArray all = new JsonArray();
        for (JsonElement e : store.array("homework")) {
            JsonObject homework = e.getAsJsonObject();
            if (intOf(homework, "batchId") != intOf(batch, "id") || !str(homework, "topic").toLowerCase().contains(search)) continue;
            int submitted = 0;
            for (JsonElement s : store.array("homeworkSubmissions")) {
                if (intOf(s.getAsJsonObject(), "homeworkId") == intOf(homework, "id")) submitted++;
            }
            all.add(row(homework, submitted + " submitted"));
        }
        JsonObject data = new JsonObject();
        data.addProperty("totalStudentsInBatch", batch.getAsJsonArray("studentIds").size());
        return page(r, all, "homework", data);
    }

    /** The student's homework of a batch, each with their own status. */
    private JsonElement studentList(Request r) {
        JsonObject record = store.requireUser(r.token());
        JsonObject batch = store.requireBatch(record, Integer.valueOf(r.param("batchId")), null);
        int studentId = intOf(record, "studentId");
        JsonArray all = new JsonArray();
        for (JsonElement e : store.array("homework")) {
            JsonObject homework = e.getAsJsonObject();
            if (intOf(homework, "batchId") != intOf(batch, "id") || !assigned(homework, studentId)) continue;
            String status = str(studentSide(homework, studentId), "status");
            all.add(row(homework, status.substring(0, 1).toUpperCase() + status.substring(1)));
        }
        return page(r, all, "homework", new JsonObject());
    }

    private JsonElement detail(Request r) {
        return ok(homework(r, store.requireTutor(r.token())).deepCopy());
    }

    private JsonElement edit(Request r) {
        JsonObject homework = homework(r, store.requireTutor(r.token()));
        JsonObject body = r.body();
        long start = checkHomework(body);
        for (String key : new String[]{"topic", "notes", "submissionDate", "allSelected", "selectedStudents", "unselectedStudents",
                "sendSms", "notifyAfterDeadline", "lateSubmission"}) {
            if (body.has(key)) homework.add(key, body.get(key).deepCopy());
        }
        homework.addProperty("startDate", start);
        if (body.has("attachments")) homework.add("attachments", attachments(body.get("attachments")));
        return ok(null, "Homework updated");
    }

    private JsonElement delete(Request r) {
        JsonObject homework = homework(r, store.requireTutor(r.token()));
        store.array("homework").remove(homework);
        return ok(null, "Homework deleted");
    }

    /** The homework's students with their status, searched by name, one status only if asked. */
    private JsonElement students(Request r) {
        JsonObject homework = homework(r, store.requireTutor(r.token()));
        String search = r.query("search") == null ? "" : r.query("search").toLowerCase();
        String status = r.query("status");
        JsonArray students = new JsonArray();
        for (JsonElement e : store.batch(intOf(homework, "batchId"), null).getAsJsonArray("studentIds")) {
            if (!assigned(homework, e.getAsInt())) continue;
            JsonObject side = studentSide(homework, e.getAsInt());
            String name = str(side, "name") == null ? "" : str(side, "name").toLowerCase();
            if (name.contains(search) && (status == null || status.equals(str(side, "status")))) students.add(side);
        }
        JsonObject data = new JsonObject();
        data.add("students", students);
        return ok(data);
    }

    private JsonElement studentDetail(Request r) {
        JsonObject homework = homework(r, store.requireTutor(r.token()));
        return ok(studentSide(homework, Integer.parseInt(r.param("studentId"))));
    }

    /** The tutor approves or rejects (with remarks) what a student submitted. */
    private JsonElement updateStatus(Request r) {
        JsonObject homework = homework(r, store.requireTutor(r.token()));
        JsonObject s = submission(intOf(homework, "id"), Integer.parseInt(r.param("studentId")));
        if (s == null) throw new ApiException(422, "The student has not submitted this homework");
        JsonObject body = r.body();
        String status = str(body, "status");
        if (!"approved".equals(status) && !"rejected".equals(status)) throw new ApiException(422, "Approve or reject the submission");
        s.addProperty("status", status);
        if (body.has("remarks")) s.addProperty("remarks", str(body, "remarks"));
        return ok(null, "Status updated");
    }

    /** Approves the submissions of the selected students, or of all but the unselected. */
    private JsonElement bulkApprove(Request r) {
        JsonObject homework = homework(r, store.requireTutor(r.token()));
        JsonObject body = r.body();
        boolean all = body.has("isAllSelected") && body.get("isAllSelected").getAsBoolean();
        for (JsonElement e : store.array("homeworkSubmissions")) {
            JsonObject s = e.getAsJsonObject();
            if (intOf(s, "homeworkId") != intOf(homework, "id")) continue;
            JsonPrimitive id = new JsonPrimitive(intOf(s, "studentId"));
            boolean chosen = all ? !body.getAsJsonArray("unselectedStudents").contains(id) : body.getAsJsonArray("selectedStudents").contains(id);
            if (chosen) s.addProperty("status", "approved");
        }
        return ok(null, "Approved");
    }

    /** The student's own side of a homework, with the homework itself. */
    private JsonElement studentHomework(Request r) {
        JsonObject record = store.requireUser(r.token());
        JsonObject homework = homework(r, record);
        if (!assigned(homework, intOf(record, "studentId"))) throw new ApiException(403, "This homework is not yours");
        JsonObject side = studentSide(homework, intOf(record, "studentId"));
        side.add("homework", homework.deepCopy());
        return ok(side);
    }

    /** The student submits answer files, or resubmits (adding files, removing attachmentIdsDel). */
    private JsonElement submit(Request r, boolean resubmit) {
        JsonObject record = store.requireUser(r.token());
        JsonObject homework = homework(r, record);
        int studentId = intOf(record, "studentId");
        if (!assigned(homework, studentId)) throw new ApiException(403, "This homework is not yours");
        JsonObject body = r.body();
        JsonObject s = submission(intOf(homework, "id"), studentId);
        if (s == null) {
            s = new JsonObject();
            s.addProperty("homeworkId", intOf(homework, "id"));
            s.addProperty("studentId", studentId);
            s.add("answers", new JsonArray());
            store.array("homeworkSubmissions").add(s);
        }
        JsonArray answers = s.getAsJsonArray("answers");
        if (resubmit && body.has("attachmentIdsDel")) {
            JsonArray removed = body.getAsJsonArray("attachmentIdsDel");
            for (int i = answers.size() - 1; i >= 0; i--) {
                if (removed.contains(answers.get(i).getAsJsonObject().get("id"))) answers.remove(i);
            }
        }
        answers.addAll(attachments(body.get("attachments")));
        if (answers.size() == 0) throw new ApiException(422, "Attach your answers");
        s.addProperty("status", "submitted");
        s.addProperty("submittedOn", System.currentTimeMillis());
        return ok(null, "Homework submitted");
    }

    /** The batch's current students, as the homework's student picker lists them. */
    private JsonElement batchStudents(Request r) {
        JsonObject record = store.requireTutor(r.token());
        JsonObject batch = store.requireBatch(record, null, r.param("batchCode"));
        JsonArray students = new JsonArray();
        for (JsonElement e : batch.getAsJsonArray("studentIds")) {
            JsonObject student = store.studentById(e.getAsInt());
            if (student == null) continue;
            JsonObject row = new JsonObject();
            row.addProperty("id", intOf(student.getAsJsonObject("user"), "id"));
            row.addProperty("studentId", e.getAsInt());
            row.addProperty("name", str(student.getAsJsonObject("user"), "name"));
            row.addProperty("mobile", str(student.getAsJsonObject("user"), "mobile"));
            students.add(row);
        }
        JsonObject data = new JsonObject();
        data.addProperty("studentsCount", students.size());
        data.add("students", students);
        return ok(data);
    }

    /** Where to PUT one file (on this server), and the key that is then its URL. */
    private JsonElement signedUrl(Request r) {
        store.requireUser(r.token());
        String extension = str(r.body(), "extension");
        String url = "http://" + r.header("Host") + "/uploads/" + store.newId() + (extension == null ? "" : "." + extension);
        JsonObject signed = new JsonObject();
        signed.addProperty("uploadSignedUrl", url);
        signed.addProperty("key", url);
        JsonArray data = new JsonArray();
        data.add(signed);
        return ok(data);
    }
}
