/*
 * Endpoints of the backend stand-in for a batch's tests: assigning a test to a batch, the batch's
 * test list, the tutor entering the students' marks (first upload, and later edits), the results
 * (a student sees only their own row) and the leaderboard of a test whose result is shown; a
 * student taking an online test open until its end (the quiz provider's link, a file of /files/);
 * the performance tab of a student's profile (the tests they have marks in); a student's stats in a
 * test of a course's content, and a native test's instructions (to the holder of its CMS access
 * token). A test's students are picked from its batch's students. An online test is picked from the
 * organisation's test bank (the data's "testBank": chapters, each with its tests): a tutor's own
 * tests and the others, for one of their batches; the batch test keeps the picked test's id, name
 * and provider. A DIY organisation's class test comes with its sections and total marks.
 */
package backend;

import backend.BackendServer.ApiException;
import backend.BackendServer.Request;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import static backend.BackendServer.ok;
import static backend.Store.intOf;
import static backend.Store.str;

/**
 * Keeps every batch test in the Store's "tests" array. createTest appends a record with a new
 * batchTestId, its batchId and an empty studentMarks list, and the other handlers find it by those
 * fields. saveMarks checks every entry before it replaces any, so one bad mark leaves none saved.
 * stats, listTests, performance and leaderboard read the saved marks, and a rank is 1 plus the
 * number of higher marks. appear appends the student's id to the test's "attempts", which
 * attemptsOf counts to give listTests the attempts left. Times are read by timeOf and endOf as UTC
 * "yyyy-MM-dd HH:mm:ss" and sent in the ISO form.
 */
class TestRoutes {

    /** The tab category of a student profile's performance tab. */
    static final int PERFORMANCE = 4;

    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);

    private final Store store;

    TestRoutes(Store store) {
        this.store = store;
    }

    void register(BackendServer s) {
        s.route("POST", "v2/batches/tests", this::createTest);
        s.route("GET", "wl/v1/{batchCode}/batchTest/students", this::testStudents);
        s.route("POST", "v2/batches/tests/stats", this::saveMarks);
        s.route("PATCH", "v3/batches/tests/stats/update", this::saveMarks);
        s.route("PATCH", "tests/stats/update", this::saveMarks);
        s.route("PATCH", "wl/v1/batches/tests/stats/assignMarks", this::saveMarks);
        s.route("GET", "v3/batch/tests/stats/{batchTestId}", this::stats);
        s.route("GET", "wl/v1/batches/tests/stats/{batchTestId}", this::stats);
        s.route("GET", "v3/batch/tests/{batchCode}", this::listTests);
        s.route("GET", "v2/leaderboard/batches/tests/stats/{testId}", this::leaderboard);
        s.route("GET", "students/tests/{batchTestId}/appear", this::appear);
        s.route("GET", "v2/profiles/users/data?tabCategoryId=" + PERFORMANCE, this::performance);
        s.route("GET", "v2/course/content/testStats/{courseId}/{testId}/{contentId}", this::courseTestStats);
        s.route("GET", "v2/course/content/leaderboard/{contentId}", this::courseTestLeaderboard);
        s.route("GET", "test/{testId}/instructions", this::instructions);
        s.route("GET", "v2/tests/chapters", this::chapters);
        s.route("GET", "tests/chapters/{chapterId}/batchId/{batchId}", this::topics);
    }

    /** A test of one of the tutor's batches; an offline test needs its name, every test its time. */
    private JsonElement createTest(Request r) {
        JsonObject tutor = store.requireTutor(r.token());
        JsonObject body = r.body();
        JsonObject batch = store.requireBatch(tutor, null, str(body, "batchCode"));
        String type = str(body, "testType");
        if ("offline".equals(type) && (str(body, "testName") == null || str(body, "testName").trim().isEmpty())) {
            throw new ApiException(422, "Enter the test name");
        }
        if (str(body, "testTime") == null) throw new ApiException(422, "Select the test date and time");
        JsonObject test = body.deepCopy();
        if ("online".equals(type)) {
            JsonObject picked = bankTest(intOf(body, "testId"));
            test.addProperty("testName", str(picked, "name"));
            test.addProperty("onlineTestType", intOf(picked, "onlineTestType"));
        }
        if (body.has("sections")) { // a DIY class test: named sections whose marks make its total
            double sum = 0;
            for (JsonElement e : body.getAsJsonArray("sections")) {
                JsonObject section = e.getAsJsonObject();
                if (str(section, "name") == null || str(section, "name").trim().isEmpty()) throw new ApiException(422, "Name every section");
                sum += section.get("marks").getAsDouble();
            }
            if (!body.has("totalMarks") || sum != body.get("totalMarks").getAsDouble()) throw new ApiException(422, "The sections' marks must make the total marks");
        }
        if (body.has("totalMarks")) test.add("maxMarks", body.get("totalMarks"));
        test.addProperty("batchTestId", store.newId());
        test.addProperty("batchId", intOf(batch, "id"));
        test.addProperty("tutorName", str(tutor.getAsJsonObject("user"), "name"));
        test.add("studentMarks", new JsonArray());
        store.array("tests").add(test);
        JsonObject data = new JsonObject();
        data.addProperty("batchTestId", intOf(test, "batchTestId"));
        return ok(data, "Test assigned");
    }

    /** The test bank's test with this id. */
    private JsonObject bankTest(int testId) {
        for (JsonElement c : store.array("testBank")) {
            for (JsonElement t : c.getAsJsonObject().getAsJsonArray("tests")) {
                if (intOf(t.getAsJsonObject(), "id") == testId) return t.getAsJsonObject();
            }
        }
        throw new ApiException(404, "Test not found");
    }

    /** The test bank's chapters, for one of the tutor's batches. */
    private JsonElement chapters(Request r) {
        store.requireBatch(store.requireTutor(r.token()), Integer.valueOf(r.query("batchId")), null);
        JsonArray list = new JsonArray();
        for (JsonElement c : store.array("testBank")) {
            JsonObject chapter = new JsonObject();
            chapter.add("id", c.getAsJsonObject().get("id"));
            chapter.add("name", c.getAsJsonObject().get("name"));
            list.add(chapter);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return ok(data);
    }

    /**
     * A chapter's tests for one of the tutor's batches: the tutor's own, and the others; each says
     * whether the batch has it already, and its preview (a path names a file of this server).
     */
    private JsonElement topics(Request r) {
        JsonObject tutor = store.requireTutor(r.token());
        JsonObject batch = store.requireBatch(tutor, Integer.valueOf(r.param("batchId")), null);
        JsonObject data = new JsonObject();
        data.add("tutorTopics", new JsonArray());
        data.add("otherTopics", new JsonArray());
        for (JsonElement c : store.array("testBank")) {
            if (!r.param("chapterId").equals(str(c.getAsJsonObject(), "id"))) continue;
            for (JsonElement t : c.getAsJsonObject().getAsJsonArray("tests")) {
                JsonObject topic = t.getAsJsonObject().deepCopy();
                for (JsonElement e : store.array("tests")) {
                    JsonObject test = e.getAsJsonObject();
                    if (intOf(test, "batchId") == intOf(batch, "id") && "online".equals(str(test, "testType")) && intOf(test, "testId") == intOf(topic, "id")) topic.addProperty("isAssigned", 1);
                }
                if (str(topic, "previewUrl") != null && str(topic, "previewUrl").startsWith("/")) topic.addProperty("previewUrl", "http://" + r.header("Host") + str(topic, "previewUrl"));
                data.getAsJsonArray(intOf(topic, "tutorId") == intOf(tutor, "tutorId") ? "tutorTopics" : "otherTopics").add(topic);
            }
            return ok(data);
        }
        throw new ApiException(404, "Chapter not found");
    }

    /** The students of one of the tutor's batches, to pick whom a test is for. */
    private JsonElement testStudents(Request r) {
        JsonObject batch = store.requireBatch(store.requireTutor(r.token()), null, r.param("batchCode"));
        JsonArray students = BatchRoutes.studentsOf(store, batch);
        JsonObject data = new JsonObject();
        data.addProperty("studentsCount", students.size());
        data.add("students", students);
        return ok(data);
    }

    /**
     * Saves marks of the test's students: each must be in the test's batch, and no mark may be
     * negative or above the test's maximum. A student's earlier mark is replaced.
     */
    private JsonElement saveMarks(Request r) {
        JsonObject tutor = store.requireTutor(r.token());
        JsonObject body = r.body();
        JsonObject test = null;
        for (JsonElement e : store.array("tests")) {
            if (intOf(e.getAsJsonObject(), "batchTestId") == intOf(body, "batchTestId")) test = e.getAsJsonObject();
        }
        if (test == null) throw new ApiException(404, "Test not found");
        JsonObject batch = store.requireBatch(tutor, intOf(test, "batchId"), null);
        if (body.has("maxMarks")) test.add("maxMarks", body.get("maxMarks"));
        double max = test.has("maxMarks") && !test.get("maxMarks").isJsonNull() ? test.get("maxMarks").getAsDouble() : -1;
        JsonArray marks = body.has("studentMarks") ? body.getAsJsonArray("studentMarks") : new JsonArray();
        JsonArray saved = test.getAsJsonArray("studentMarks");
        for (JsonElement e : marks) {
            JsonObject mark = e.getAsJsonObject();
            int studentId = intOf(mark, "studentId");
            if (!batch.getAsJsonArray("studentIds").contains(new JsonPrimitive(studentId))) {
                throw new ApiException(422, "Student " + studentId + " is not in this batch");
            }
            if (mark.has("scoredMarks") && !mark.get("scoredMarks").isJsonNull()) {
                double scored = mark.get("scoredMarks").getAsDouble();
                if (scored < 0 || (max >= 0 && scored > max)) throw new ApiException(422, "Marks must be between 0 and the maximum marks");
            }
        }
        for (JsonElement e : marks) {
            int studentId = intOf(e.getAsJsonObject(), "studentId");
            for (int i = saved.size() - 1; i >= 0; i--) {
                if (intOf(saved.get(i).getAsJsonObject(), "studentId") == studentId) saved.remove(i);
            }
            saved.add(e.deepCopy());
        }
        return ok(null, "Marks saved");
    }

    /**
     * A test's results: every student of its batch with the marks saved for them and their rank
     * (a page of them; a student gets only their own row), how many have marks, and their average.
     */
    private JsonElement stats(Request r) {
        JsonObject user = store.requireUser(r.token());
        JsonObject test = test(r.param("batchTestId"));
        JsonObject batch = store.requireBatch(user, intOf(test, "batchId"), null);
        int own = intOf(user, "tutorId") < 0 ? intOf(user, "studentId") : -1;
        JsonArray students = new JsonArray();
        int appeared = 0;
        double total = 0;
        for (JsonElement id : batch.getAsJsonArray("studentIds")) {
            JsonObject student = new JsonObject();
            student.addProperty("studentId", id.getAsInt());
            JsonObject record = store.studentById(id.getAsInt());
            if (record != null) student.addProperty("name", str(record.getAsJsonObject("user"), "name"));
            for (JsonElement e : test.getAsJsonArray("studentMarks")) {
                JsonObject mark = e.getAsJsonObject();
                if (intOf(mark, "studentId") != id.getAsInt()) continue;
                student.addProperty("isPresent", mark.has("isPresent") ? intOf(mark, "isPresent") : 1);
                if (mark.has("scoredMarks") && !mark.get("scoredMarks").isJsonNull()) {
                    student.add("scoredMarks", mark.get("scoredMarks"));
                    appeared++;
                    total += mark.get("scoredMarks").getAsDouble();
                }
            }
            if (own < 0 || own == id.getAsInt()) students.add(student);
        }
        for (JsonElement e : students) {
            JsonObject student = e.getAsJsonObject();
            if (student.has("scoredMarks")) student.addProperty("rank", rankOf(test, student.get("scoredMarks").getAsDouble()));
        }
        int offset = r.query("offset") == null ? 0 : Integer.parseInt(r.query("offset"));
        int limit = r.query("limit") == null ? students.size() : Integer.parseInt(r.query("limit"));
        JsonArray page = new JsonArray();
        for (int i = offset; i < Math.min(offset + limit, students.size()); i++) page.add(students.get(i));
        JsonObject data = new JsonObject();
        data.add("students", page);
        data.addProperty("totalStudents", batch.getAsJsonArray("studentIds").size());
        data.addProperty("appearedStudents", appeared);
        if (test.has("maxMarks")) data.add("maxMarks", test.get("maxMarks"));
        data.addProperty("avgMarks", appeared == 0 ? 0 : total / appeared);
        data.addProperty("isSectionsEnabled", test.has("isSectionsEnabled") ? intOf(test, "isSectionsEnabled") : 0);
        // A class test has no test of its own: its leaderboard goes by the batch test.
        JsonObject details = new JsonObject();
        details.addProperty("testId", "online".equals(str(test, "testType")) && test.has("testId") ? intOf(test, "testId") : intOf(test, "batchTestId"));
        data.add("testDetails", details);
        return ok(data);
    }

    private JsonObject test(String batchTestId) {
        for (JsonElement e : store.array("tests")) {
            if (String.valueOf(intOf(e.getAsJsonObject(), "batchTestId")).equals(batchTestId)) return e.getAsJsonObject();
        }
        throw new ApiException(404, "Test not found");
    }

    /** 1 + how many of the test's students scored more; equal marks share a rank. */
    private static int rankOf(JsonObject test, double scored) {
        int rank = 1;
        for (JsonElement e : test.getAsJsonArray("studentMarks")) {
            JsonObject mark = e.getAsJsonObject();
            if (mark.has("scoredMarks") && !mark.get("scoredMarks").isJsonNull() && mark.get("scoredMarks").getAsDouble() > scored) rank++;
        }
        return rank;
    }

    /** The test's time as the app lists it (ISO UTC); it was sent as "yyyy-MM-dd HH:mm:ss" in UTC. */
    private static Instant timeOf(JsonObject test) {
        String time = str(test, "testTime");
        return LocalDateTime.parse(time, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")).toInstant(ZoneOffset.UTC);
    }

    /**
     * A batch's tests, newest first, as TestBaseModel reads them: type 1 online, 2 offline, 3 practice; date
     * type 0 upcoming, 2 completed (once its time has passed); a peer challenge with its attempt
     * link and the organisation's peer flag. A search keeps tests whose name holds it.
     */
    private JsonElement listTests(Request r) {
        JsonObject user = store.requireUser(r.token());
        JsonObject batch = store.requireBatch(user, null, r.param("batchCode"));
        List<JsonObject> tests = new ArrayList<>();
        for (JsonElement e : store.array("tests")) {
            JsonObject test = e.getAsJsonObject();
            if (intOf(test, "batchId") != intOf(batch, "id")) continue;
            String search = r.query("search");
            if (search != null && (str(test, "testName") == null || !str(test, "testName").toLowerCase().contains(search.toLowerCase()))) continue;
            tests.add(0, test);
        }
        int offset = r.query("offset") == null ? 0 : Integer.parseInt(r.query("offset"));
        int limit = r.query("limit") == null ? tests.size() : Integer.parseInt(r.query("limit"));
        JsonArray page = new JsonArray();
        for (int i = offset; i < Math.min(offset + limit, tests.size()); i++) {
            JsonObject test = tests.get(i);
            JsonObject item = new JsonObject();
            item.addProperty("batchTestId", intOf(test, "batchTestId"));
            item.addProperty("testName", str(test, "testName"));
            boolean online = "online".equals(str(test, "testType"));
            item.addProperty("testType", online ? 1 : "practice".equals(str(test, "testType")) ? 3 : 2);
            item.addProperty("batchId", intOf(batch, "id"));
            item.addProperty("batchCode", str(batch, "batchCode"));
            item.addProperty("batchName", str(batch, "name"));
            item.addProperty("tutorName", str(test, "tutorName"));
            Instant time = timeOf(test);
            if (test.has("testEndTime")) { // open from its time to its end: 1 ongoing
                item.addProperty("startTime", ISO.format(time));
                item.addProperty("endTime", ISO.format(endOf(test)));
                item.addProperty("testDateType", time.isAfter(Instant.now()) ? 0 : endOf(test).isAfter(Instant.now()) ? 1 : 2);
            } else {
                item.addProperty(online ? "endTime" : "startTime", ISO.format(time));
                item.addProperty("testDateType", time.isAfter(Instant.now()) ? 0 : 2);
            }
            if (online && test.has("numberOfAttempts")) {
                int taken = attemptsOf(test, intOf(user, "studentId"));
                item.addProperty("onlineTestType", intOf(test, "onlineTestType"));
                item.addProperty("isAttempted", taken > 0 ? 1 : 0);
                item.addProperty("numberOfAttempts", Math.max(0, intOf(test, "numberOfAttempts") - taken));
            }
            item.addProperty("resultCheck", test.has("isResultVisible") ? intOf(test, "isResultVisible") : 0);
            if (test.has("peerEnabledForOrg")) item.add("peerEnabledForOrg", test.get("peerEnabledForOrg"));
            if (test.has("attemptDeeplink")) { // a peer challenge's page; a path names a file of this server
                JsonObject link = test.getAsJsonObject("attemptDeeplink").deepCopy();
                if (str(link, "paramOne") != null && str(link, "paramOne").startsWith("/")) link.addProperty("paramOne", "http://" + r.header("Host") + str(link, "paramOne"));
                item.add("attemptDeeplink", link);
            }
            page.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("tests", page);
        data.addProperty("studentCount", batch.getAsJsonArray("studentIds").size());
        return ok(data);
    }

    private static Instant endOf(JsonObject test) {
        return LocalDateTime.parse(str(test, "testEndTime"), DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")).toInstant(ZoneOffset.UTC);
    }

    /** How many times the student has opened the test. */
    private static int attemptsOf(JsonObject test, int studentId) {
        int taken = 0;
        for (JsonElement e : test.has("attempts") ? test.getAsJsonArray("attempts") : new JsonArray()) {
            if (e.getAsInt() == studentId) taken++;
        }
        return taken;
    }

    /**
     * A student of the batch opens an online test while it is open and they have attempts left:
     * the attempt is counted, and the answer is the test's link at its provider.
     */
    private JsonElement appear(Request r) {
        JsonObject user = store.requireUser(r.token());
        JsonObject test = test(r.param("batchTestId"));
        store.requireBatch(user, intOf(test, "batchId"), null);
        int studentId = intOf(user, "studentId");
        if (studentId < 0 || !"online".equals(str(test, "testType"))) throw new ApiException(403, "Only students can take this test");
        Instant now = Instant.now();
        if (timeOf(test).isAfter(now) || !test.has("testEndTime") || endOf(test).isBefore(now)) {
            throw new ApiException(422, "This test is not open now");
        }
        if (attemptsOf(test, studentId) >= intOf(test, "numberOfAttempts")) throw new ApiException(422, "No attempts left");
        if (!test.has("attempts")) test.add("attempts", new JsonArray());
        test.getAsJsonArray("attempts").add(studentId);
        JsonObject link = new JsonObject();
        link.addProperty("url", "http://" + r.header("Host") + str(test, "url"));
        link.addProperty("onlineTestType", intOf(test, "onlineTestType"));
        return ok(link);
    }

    /** A student profile's performance tab (ProfileRoutes lists it), with its one sub-tab, the tests. */
    static JsonObject performanceTab() {
        JsonObject tests = new JsonObject();
        tests.addProperty("id", 1);
        tests.addProperty("name", "Tests");
        tests.addProperty("nameToShow", "Tests");
        JsonObject tab = new JsonObject();
        tab.addProperty("tabName", "Performance");
        tab.addProperty("tabNameToShow", "Performance");
        tab.addProperty("tabCategory", PERFORMANCE);
        JsonArray subTabs = new JsonArray();
        subTabs.add(tests);
        tab.add("subTabs", subTabs);
        return tab;
    }

    /**
     * The tests a student has marks in, newest first, with their batch, marks and percentage; to
     * the student and the tutors of their batches.
     */
    private JsonElement performance(Request r) {
        JsonObject caller = store.requireUser(r.token());
        JsonObject record = r.query("userId") == null ? null : store.userById(Integer.parseInt(r.query("userId")));
        if (record == null || intOf(record, "studentId") < 0) throw new ApiException(404, "User not found");
        if (record != caller && intOf(caller, "tutorId") < 0) throw new ApiException(403, "This profile is not yours");
        List<JsonObject> tests = new ArrayList<>();
        for (JsonElement e : store.array("tests")) {
            JsonObject test = e.getAsJsonObject();
            JsonObject batch = store.batch(intOf(test, "batchId"), null);
            if (caller != record && intOf(batch, "tutorId") != intOf(caller, "tutorId")) continue;
            for (JsonElement m : test.getAsJsonArray("studentMarks")) {
                JsonObject mark = m.getAsJsonObject();
                if (intOf(mark, "studentId") != intOf(record, "studentId") || !mark.has("scoredMarks") || mark.get("scoredMarks").isJsonNull()) continue;
                JsonObject item = new JsonObject();
                item.addProperty("testName", str(test, "testName"));
                item.addProperty("tutorName", str(test, "tutorName"));
                item.addProperty("testType", "online".equals(str(test, "testType")) ? 1 : 2);
                item.addProperty("batchName", str(batch, "name"));
                item.addProperty("startTime", ISO.format(timeOf(test)));
                item.addProperty("endTime", ISO.format(test.has("testEndTime") ? endOf(test) : timeOf(test)));
                item.add("scoredMarks", mark.get("scoredMarks"));
                if (test.has("maxMarks")) {
                    item.add("maxMarks", test.get("maxMarks"));
                    item.addProperty("percentage", 100 * mark.get("scoredMarks").getAsDouble() / test.get("maxMarks").getAsDouble());
                }
                tests.add(0, item);
            }
        }
        JsonObject data = new JsonObject();
        data.add("performanceData", BackendServer.GSON.toJsonTree(tests));
        return ok(data);
    }

    /**
     * The ranks of a test's students who have marks, best first, once the tutor shows its result;
     * the test is named by its batch test id (a class test's test id is that id too). Without a
     * batch test id, an online test's ranks across the caller's batches that took it (the
     * batches listed, narrowed to batchIdArray's when given).
     */
    private JsonElement leaderboard(Request r) {
        JsonObject user = store.requireUser(r.token());
        List<JsonObject> tests = new ArrayList<>();
        if (r.query("batchTestId") == null) {
            for (JsonElement e : store.array("tests")) {
                JsonObject t = e.getAsJsonObject();
                if ("online".equals(str(t, "testType")) && r.param("testId").equals(str(t, "testId"))) tests.add(t);
            }
        }
        if (tests.isEmpty()) tests.add(test(r.query("batchTestId") != null ? r.query("batchTestId") : r.param("testId")));
        String picked = r.query("batchIdArray") == null ? null : "," + r.query("batchIdArray") + ",";
        JsonArray batches = new JsonArray();
        List<JsonObject> marks = new ArrayList<>();
        for (JsonObject test : tests) {
            JsonObject batch = store.requireBatch(user, intOf(test, "batchId"), null);
            if (intOf(test, "isResultVisible") != 1) throw new ApiException(403, "The result of this test is not shown");
            JsonObject nameId = new JsonObject();
            nameId.addProperty("name", str(batch, "name"));
            nameId.addProperty("id", intOf(batch, "id"));
            batches.add(nameId);
            if (picked != null && !picked.contains("," + intOf(batch, "id") + ",")) continue;
            for (JsonElement e : test.getAsJsonArray("studentMarks")) {
                JsonObject mark = e.getAsJsonObject();
                if (mark.has("scoredMarks") && !mark.get("scoredMarks").isJsonNull()) marks.add(mark);
            }
        }
        List<JsonObject> ranked = new ArrayList<>();
        for (JsonObject mark : marks) {
            JsonObject row = new JsonObject();
            JsonObject record = store.studentById(intOf(mark, "studentId"));
            row.addProperty("name", record == null ? null : str(record.getAsJsonObject("user"), "name"));
            row.add("scoredMarks", mark.get("scoredMarks"));
            int rank = 1;
            for (JsonObject other : marks) if (other.get("scoredMarks").getAsDouble() > mark.get("scoredMarks").getAsDouble()) rank++;
            row.addProperty("rank", rank);
            ranked.add(row);
        }
        ranked.sort((a, b) -> Integer.compare(intOf(a, "rank"), intOf(b, "rank")));
        int offset = r.query("offset") == null ? 0 : Integer.parseInt(r.query("offset"));
        int limit = r.query("limit") == null ? ranked.size() : Integer.parseInt(r.query("limit"));
        JsonArray page = new JsonArray();
        for (int i = offset; i < Math.min(offset + limit, ranked.size()); i++) page.add(ranked.get(i));
        JsonObject sharing = new JsonObject();
        sharing.addProperty("sharingText", "Leaderboard of " + str(tests.get(0), "testName"));
        JsonObject data = new JsonObject();
        data.add("leaderboardList", page);
        if (r.query("batchTestId") == null) data.add("batches", batches);
        data.add("sharingDialogData", sharing);
        return ok(data);
    }

    /** The caller's own stats in a test of a course's content (the data's courseTestStats); 404 when they have none. */
    private JsonElement courseTestStats(Request r) {
        JsonObject user = store.requireUser(r.token());
        for (JsonElement e : store.array("courseTestStats")) {
            JsonObject stats = e.getAsJsonObject();
            if (intOf(stats, "userId") == intOf(user.getAsJsonObject("user"), "id") && r.param("courseId").equals(str(stats, "courseId"))
                    && r.param("testId").equals(str(stats, "testId")) && r.param("contentId").equals(str(stats, "contentId"))) return ok(stats);
        }
        throw new ApiException(404, "No stats for this test yet");
    }

    /** The ranks of all who took a test of a course's content (the data's courseTestStats), best first, a page of them. */
    private JsonElement courseTestLeaderboard(Request r) {
        store.requireUser(r.token());
        List<JsonObject> taken = new ArrayList<>();
        for (JsonElement e : store.array("courseTestStats")) {
            JsonObject stats = e.getAsJsonObject();
            if (r.param("contentId").equals(str(stats, "contentId")) && String.valueOf(r.query("courseId")).equals(str(stats, "courseId"))) taken.add(stats);
        }
        taken.sort((a, b) -> Double.compare(b.get("scoredMarks").getAsDouble(), a.get("scoredMarks").getAsDouble()));
        int offset = r.query("offset") == null ? 0 : Integer.parseInt(r.query("offset"));
        int limit = r.query("limit") == null ? taken.size() : Integer.parseInt(r.query("limit"));
        JsonArray page = new JsonArray();
        for (int i = offset; i < Math.min(offset + limit, taken.size()); i++) {
            JsonObject stats = taken.get(i);
            JsonObject row = new JsonObject();
            JsonObject user = store.userById(intOf(stats, "userId"));
            row.addProperty("name", user == null ? null : str(user.getAsJsonObject("user"), "name"));
            row.add("scoredMarks", stats.get("scoredMarks"));
            row.add("duration", stats.get("timeTaken"));
            int rank = 1;
            for (JsonObject other : taken) if (other.get("scoredMarks").getAsDouble() > stats.get("scoredMarks").getAsDouble()) rank++;
            row.addProperty("rank", rank);
            page.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("leaderboardList", page);
        return ok(data);
    }

    /** A native test's instructions (the data's testInstructions), to a caller with the test's CMS access token. */
    private JsonElement instructions(Request r) {
        for (JsonElement e : store.array("testInstructions")) {
            JsonObject test = e.getAsJsonObject();
            if (!r.param("testId").equals(str(test, "testId"))) continue;
            if (str(test, "cmsAccessToken") == null || !str(test, "cmsAccessToken").equals(r.header("x-cms-access-token"))) throw new ApiException(401, "Invalid test access token");
            JsonObject data = new JsonObject();
            data.add("testInstructions", test);
            return ok(data);
        }
        throw new ApiException(404, "Test not found");
    }
}
