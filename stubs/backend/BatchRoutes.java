/*
 * Endpoints of the backend stand-in for batches and their students: the tutor's batch list, the
 * batch-code check and creating a batch, adding a student (by name and mobile) to batches, and a
 * batch's overview and tabs.
 */
package backend;

import backend.BackendServer.ApiException;
import backend.BackendServer.Request;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static backend.BackendServer.ok;
import static backend.Store.intOf;
import static backend.Store.str;

class BatchRoutes {

    private final Store store;

    BatchRoutes(Store store) {
        this.store = store;
    }

    void register(BackendServer s) {
        s.route("GET", "v2/batches/details", this::listBatches);
        s.route("GET", "batches/{batchCode}/check", this::checkCode);
        s.route("POST", "v2/batches/create/{batchCode}", this::createBatch);
        s.route("POST", "batches/students/multiple", this::addStudent);
        s.route("GET", "v2/batches/{batchCode}/overview", this::overview);
        s.route("GET", "v2/batch/tabs/{batchCode}", this::tabs);
        s.route("PATCH", "v2/batch/tabs/{batchCode}", this::saveTabs);
        s.route("GET", "batches/{batchCode}/settings", this::settings);
        s.route("PATCH", "batches/{batchCode}/permissions", this::permissions);
        s.route("PATCH", "v2/batches/archive", this::archive);
        s.route("DELETE", "batches/{batchCode}", this::deleteBatch);
        s.route("GET", "v3/batches/categories", r -> catalog(r, store.array("batchCategories")));
        s.route("GET", "v2/batch/courses", r -> catalog(r, entry(store.array("batchCategories"), r.query("categoryId"), "courses")));
        s.route("GET", "v2/batch/subjects", r -> catalog(r, subjectsOf(r.query("courseId"), r.query("batchId"))));
        s.route("PATCH", "v2/batches/{batchCode}/edit", this::editBatch);
    }

    /** A list of the data file's batchCategories (with their courses and subjects) as names and ids. */
    private JsonElement catalog(Request r, JsonArray entries) {
        store.requireTutor(r.token());
        JsonArray list = new JsonArray();
        for (JsonElement e : entries) {
            JsonObject item = new JsonObject();
            item.addProperty("id", intOf(e.getAsJsonObject(), "id"));
            item.addProperty("name", str(e.getAsJsonObject(), "name"));
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return ok(data);
    }

    /** The list under key of the entry with this id, or none. */
    private static JsonArray entry(JsonArray entries, String id, String key) {
        for (JsonElement e : entries) {
            if (String.valueOf(intOf(e.getAsJsonObject(), "id")).equals(id)) return e.getAsJsonObject().getAsJsonArray(key);
        }
        return new JsonArray();
    }

    /** The subjects of a course of the catalog, or, for no such course, those of the batch batchId names. */
    private JsonArray subjectsOf(String courseId, String batchId) {
        JsonArray subjects = subjectsOf(courseId);
        JsonObject batch = batchId == null ? null : store.batch(Integer.valueOf(batchId), null);
        return subjects.size() == 0 && batch != null ? batch.getAsJsonArray("subjects") : subjects;
    }

    private JsonArray subjectsOf(String courseId) {
        for (JsonElement category : store.array("batchCategories")) {
            JsonArray subjects = entry(category.getAsJsonObject().getAsJsonArray("courses"), courseId, "subjects");
            if (subjects.size() > 0) return subjects;
        }
        return new JsonArray();
    }

    /** A new name, code, start date and subjects (by id, from the catalog) for one of the tutor's batches. */
    private JsonElement editBatch(Request r) {
        JsonObject batch = store.requireBatch(store.requireTutor(r.token()), null, r.param("batchCode"));
        JsonObject body = r.body();
        String name = str(body, "batchName") == null ? "" : str(body, "batchName").trim();
        if (name.length() < 5) throw new ApiException(422, "Batch name must have at least 5 characters");
        String code = str(body, "batchCode");
        if (code != null && !code.equalsIgnoreCase(str(batch, "batchCode"))) {
            if (store.batch(null, code) != null) throw new ApiException(409, "Batch code already taken");
            batch.addProperty("batchCode", code);
        }
        batch.addProperty("name", name);
        if (str(body, "batchStartDate") != null && !str(body, "batchStartDate").isEmpty()) batch.addProperty("startDate", str(body, "batchStartDate"));
        if (body.has("subjectIds")) {
            JsonArray subjects = new JsonArray();
            for (JsonElement id : body.getAsJsonArray("subjectIds")) {
                for (JsonElement category : store.array("batchCategories")) {
                    for (JsonElement course : category.getAsJsonObject().getAsJsonArray("courses")) {
                        for (JsonElement subject : course.getAsJsonObject().getAsJsonArray("subjects")) {
                            if (intOf(subject.getAsJsonObject(), "id") == id.getAsInt() && !subjects.contains(subject)) subjects.add(subject.deepCopy());
                        }
                    }
                }
            }
            batch.add("subjects", subjects);
        }
        return ok(null, "Batch updated");
    }

    /** The tutor's new order and on/off state of the batch's tabs. */
    private JsonElement saveTabs(Request r) {
        JsonObject batch = store.requireBatch(store.requireTutor(r.token()), null, r.param("batchCode"));
        JsonObject body = r.body();
        if (!body.has("tabs") || !body.get("tabs").isJsonArray()) throw new ApiException(422, "Send the batch's tabs");
        batch.add("tabs", body.getAsJsonArray("tabs").deepCopy());
        return ok(null, "Tabs saved");
    }

    /** The batch's settings: what its co-owners may do and whether it is archived. */
    private JsonElement settings(Request r) {
        JsonObject batch = store.requireBatch(store.requireTutor(r.token()), null, r.param("batchCode"));
        JsonObject data = new JsonObject();
        data.add("coownerSettings", batch.has("coownerSettings") ? batch.get("coownerSettings").deepCopy() : new JsonObject());
        data.addProperty("isArchive", Math.max(0, intOf(batch, "isArchive")));
        data.add("coowners", MembershipRoutes.coowners(store, batch));
        return ok(data);
    }

    /** Grants (1) or revokes (0) the co-owners' permissions named in the body. */
    private JsonElement permissions(Request r) {
        JsonObject batch = store.requireBatch(store.requireTutor(r.token()), null, r.param("batchCode"));
        if (!batch.has("coownerSettings")) batch.add("coownerSettings", new JsonObject());
        for (String key : r.body().keySet()) {
            if (!key.endsWith("Permission")) throw new ApiException(422, "Unknown permission " + key);
            batch.getAsJsonObject("coownerSettings").addProperty(key, r.body().get(key).getAsInt() == 1 ? 1 : 0);
        }
        return ok(null, "Permissions updated");
    }

    /** Archives (isArchive 1) or unarchives (0) one of the tutor's batches; data is the new state. */
    private JsonElement archive(Request r) {
        JsonObject body = r.body();
        JsonObject batch = store.requireBatch(store.requireTutor(r.token()), null, str(body, "batchCode"));
        int archived = intOf(body, "isArchive") == 1 ? 1 : 0;
        batch.addProperty("isArchive", archived);
        JsonObject answer = ok(null, archived == 1 ? "Batch archived" : "Batch unarchived");
        answer.addProperty("data", archived);
        return answer;
    }

    /** Deletes one of the tutor's batches. */
    private JsonElement deleteBatch(Request r) {
        JsonObject batch = store.requireBatch(store.requireTutor(r.token()), null, r.param("batchCode"));
        store.array("batches").remove(batch);
        return ok(null, "Batch deleted");
    }

    /** A batch's overview for its tutor or one of its students: details, students, faculty, timings, today's attendance and the notices. */
    private JsonElement overview(Request r) {
        JsonObject batch = store.requireBatch(store.requireUser(r.token()), null, r.param("batchCode"));
        JsonObject data = new JsonObject();
        data.add("liveCard", LiveClassRoutes.liveCard(store, store.requireUser(r.token()), batch));
        data.addProperty("batchId", intOf(batch, "id"));
        data.addProperty("batchCode", str(batch, "batchCode"));
        data.addProperty("name", str(batch, "name"));
        data.addProperty("createdDate", isoDate(str(batch, "startDate")));
        data.add("subjects", batch.has("subjects") ? batch.get("subjects").deepCopy() : new JsonArray());
        for (String key : new String[] {"courseName", "courseId", "categoryName", "categoryId"}) {
            if (batch.has(key)) data.add(key, batch.get(key));
        }
        data.addProperty("ownerId", intOf(batch, "tutorId"));
        data.addProperty("isArchive", Math.max(0, intOf(batch, "isArchive")));
        JsonArray students = studentsOf(store, batch);
        data.add("students", students);
        data.addProperty("currentStudentsCount", students.size());
        data.addProperty("requestedStudentsCount", batch.has("requests") ? batch.getAsJsonArray("requests").size() : 0);
        JsonArray faculties = new JsonArray();
        JsonObject owner = tutorOf(batch);
        if (owner != null) {
            JsonObject faculty = new JsonObject();
            faculty.addProperty("id", intOf(owner, "tutorId"));
            faculty.addProperty("name", str(owner.getAsJsonObject("user"), "name"));
            faculties.add(faculty);
        }
        faculties.addAll(MembershipRoutes.coowners(store, batch));
        data.add("faculties", faculties);
        data.add("timings", batch.has("timings") ? batch.get("timings").deepCopy() : new JsonArray());
        // Today's attendance: the class marked last today, counted as the attendance tab counts it.
        JsonObject today = null;
        for (JsonElement e : store.array("attendance")) {
            JsonObject day = e.getAsJsonObject();
            if (intOf(day, "batchId") == intOf(batch, "id") && LocalDate.now().toString().equals(str(day, "attDate"))) today = day;
        }
        if (today != null) {
            int present = AttendanceRoutes.present(today);
            data.addProperty("presentStudents", present);
            data.addProperty("absentStudents", today.getAsJsonArray("students").size() - present);
        }
        data.add("announcements", NoticeRoutes.notices(store, batch, "", r));
        data.addProperty("shareMessage", "Join my batch " + str(batch, "name") + " with the code " + str(batch, "batchCode"));
        return ok(data);
    }

    /** The batch's students, as the app's student model reads them. */
    static JsonArray studentsOf(Store store, JsonObject batch) {
        JsonArray students = new JsonArray();
        for (JsonElement id : batch.getAsJsonArray("studentIds")) {
            JsonObject record = store.studentById(id.getAsInt());
            if (record == null) continue;
            JsonObject student = new JsonObject();
            student.addProperty("id", intOf(record.getAsJsonObject("user"), "id"));
            student.addProperty("studentId", id.getAsInt());
            student.addProperty("name", str(record.getAsJsonObject("user"), "name"));
            student.addProperty("mobile", str(record.getAsJsonObject("user"), "mobile"));
            students.add(student);
        }
        return students;
    }

    /** The batch's tabs in their order: the batch's own order once set, else the data file's batchTabs. */
    private JsonElement tabs(Request r) {
        JsonObject batch = store.requireBatch(store.requireUser(r.token()), null, r.param("batchCode"));
        JsonObject data = new JsonObject();
        data.add("tabs", (batch.has("tabs") ? batch.getAsJsonArray("tabs") : store.array("batchTabs")).deepCopy());
        return ok(data);
    }

    /** A start date as the app reads it (2024-06-10 or an instant), in UTC with milliseconds. */
    private static String isoDate(String date) {
        Instant instant = date == null ? Instant.now()
                : date.length() == 10 ? LocalDate.parse(date).atStartOfDay(ZoneOffset.UTC).toInstant() : Instant.parse(date);
        return DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC).format(instant);
    }

    /** The caller's batches (a tutor's own, a student's joined), newest first or by name, searched and paged. */
    private JsonElement listBatches(Request r) {
        JsonObject record = store.requireUser(r.token());
        String search = r.query("search") == null ? "" : r.query("search").toLowerCase(Locale.ROOT);
        List<JsonObject> batches = new ArrayList<>();
        // A parent sees the batches of the ward the app names (studentId), when it is one of theirs.
        int studentId = intOf(record, "studentId");
        for (JsonElement c : record.has("children") ? record.getAsJsonArray("children") : new JsonArray()) {
            if (String.valueOf(intOf(c.getAsJsonObject(), "studentId")).equals(r.query("studentId"))) studentId = intOf(c.getAsJsonObject(), "studentId");
        }
        for (JsonElement e : store.array("batches")) {
            JsonObject batch = e.getAsJsonObject();
            boolean mine = intOf(record, "tutorId") >= 0 ? intOf(batch, "tutorId") == intOf(record, "tutorId")
                    : batch.getAsJsonArray("studentIds").contains(new JsonPrimitive(studentId));
            if (mine && str(batch, "name").toLowerCase(Locale.ROOT).contains(search)) batches.add(batch);
        }
        if ("batchName".equals(r.query("sortBy"))) batches.sort((a, b) -> str(a, "name").compareToIgnoreCase(str(b, "name")));
        else batches.sort((a, b) -> Integer.compare(intOf(b, "id"), intOf(a, "id")));
        int offset = r.query("offset") == null ? 0 : Integer.parseInt(r.query("offset"));
        int limit = r.query("limit") == null ? batches.size() : Integer.parseInt(r.query("limit"));
        JsonArray list = new JsonArray();
        for (JsonObject batch : batches.subList(Math.min(offset, batches.size()), Math.min(offset + limit, batches.size()))) {
            JsonObject item = new JsonObject();
            item.addProperty("batchId", intOf(batch, "id"));
            item.addProperty("batchCode", str(batch, "batchCode"));
            item.addProperty("name", str(batch, "name"));
            item.addProperty("currentStudentsCount", batch.getAsJsonArray("studentIds").size());
            item.add("students", studentsOf(store, batch));
            item.addProperty("requestedStudentsCount", batch.has("requests") ? batch.getAsJsonArray("requests").size() : 0);
            JsonObject owner = tutorOf(batch);
            if (owner != null) item.addProperty("ownerName", str(owner.getAsJsonObject("user"), "name"));
            list.add(item);
        }
        JsonObject total = new JsonObject();
        total.addProperty("totalBatchesCount", batches.size());
        total.add("batchList", list);
        JsonObject data = new JsonObject();
        data.add("batchesList", list); // as a batch filter (TotalBatchesModel) reads it
        JsonObject body = ok(data);
        body.add("totalBatches", total);
        return body;
    }

    private JsonObject tutorOf(JsonObject batch) {
        for (JsonElement e : store.array("users")) {
            if (intOf(e.getAsJsonObject(), "tutorId") == intOf(batch, "tutorId")) return e.getAsJsonObject();
        }
        return null;
    }

    private JsonElement checkCode(Request r) {
        store.requireTutor(r.token());
        JsonObject data = new JsonObject();
        data.addProperty("isAvailable", store.batch(null, r.param("batchCode")) == null ? 1 : 0);
        return ok(data);
    }

    /** A new batch of the tutor under a code nobody uses, with a name of at least 5 letters. */
    private JsonElement createBatch(Request r) {
        JsonObject tutor = store.requireTutor(r.token());
        JsonObject body = r.body();
        String code = r.param("batchCode");
        String name = str(body, "name") == null ? "" : str(body, "name").trim();
        if (name.length() < 5) throw new ApiException(422, "Batch name must have at least 5 characters");
        if (code.trim().isEmpty()) throw new ApiException(422, "Enter a batch code");
        if (store.batch(null, code) != null) throw new ApiException(409, "Batch code already taken");
        JsonObject batch = new JsonObject();
        batch.addProperty("id", store.newId());
        batch.addProperty("batchCode", code);
        batch.addProperty("name", name);
        batch.addProperty("tutorId", intOf(tutor, "tutorId"));
        batch.add("subjects", body.has("subjects") ? body.get("subjects").deepCopy() : new JsonArray());
        batch.add("studentIds", new JsonArray());
        String start = str(body, "startDate") != null ? str(body, "startDate") : str(body, "createdDate");
        batch.addProperty("startDate", start != null ? start : Instant.now().toString());
        batch.addProperty("batchType", 1);
        store.array("batches").add(batch);
        JsonObject data = new JsonObject();
        data.addProperty("batchId", intOf(batch, "id"));
        data.addProperty("batchCode", code);
        return ok(data, "Batch created");
    }

    /**
     * Adds a student to the tutor's batches: the org's user with that mobile number, or a new
     * student account made with the name, mobile and email given.
     */
    private JsonElement addStudent(Request r) {
        JsonObject tutor = store.requireTutor(r.token());
        JsonObject body = r.body();
        String name = str(body, "name") == null ? "" : str(body, "name").trim();
        String mobile = str(body, "mobile");
        JsonArray codes = body.has("batchCodeColl") ? body.getAsJsonArray("batchCodeColl") : new JsonArray();
        if (name.isEmpty() || mobile == null || !mobile.matches("\\d{6,15}")) {
            throw new ApiException(422, "Enter the student's name and a valid mobile number");
        }
        if (codes.size() == 0) throw new ApiException(422, "Select at least one batch");
        List<JsonObject> batches = new ArrayList<>();
        for (JsonElement code : codes) batches.add(store.requireBatch(tutor, null, code.getAsString()));
        int orgId = intOf(tutor.getAsJsonObject("user"), "orgId");
        JsonObject student = store.userByContact(orgId, null, mobile, null);
        if (student != null && intOf(student, "studentId") < 0) throw new ApiException(409, "This number belongs to a tutor or parent");
        if (student == null) {
            JsonObject user = new JsonObject();
            user.addProperty("id", store.newId());
            user.addProperty("name", name);
            user.addProperty("type", 1);
            user.addProperty("orgId", orgId);
            user.addProperty("countryExt", str(store.org(orgId, null).getAsJsonObject("settings"), "countryCode"));
            user.addProperty("mobile", mobile);
            String email = str(body, "email");
            if (email != null && !email.isEmpty()) user.addProperty("email", email);
            student = new JsonObject();
            student.add("user", user);
            student.addProperty("studentId", store.newId());
            student.addProperty("premiumStatus", 0);
            student.addProperty("notificationCount", 0);
            student.addProperty("userCreatedDate", Instant.now().toString());
            student.add("userSettings", new JsonObject());
            store.array("users").add(student);
        }
        JsonPrimitive studentId = new JsonPrimitive(intOf(student, "studentId"));
        int added = 0;
        for (JsonObject batch : batches) {
            JsonArray ids = batch.getAsJsonArray("studentIds");
            if (!ids.contains(studentId)) {
                ids.add(studentId);
                added++;
            }
        }
        if (added == 0) throw new ApiException(409, "The student is already in these batches");
        return ok(null, "Student added to " + added + (added == 1 ? " batch" : " batches"));
    }
}
