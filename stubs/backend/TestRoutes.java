/*
 * Endpoints of the backend stand-in for a batch's tests: assigning a test to a batch, and the
 * tutor entering the students' marks (first upload, and later edits).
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

class TestRoutes {

    private final Store store;

    TestRoutes(Store store) {
        this.store = store;
    }

    void register(BackendServer s) {
        s.route("POST", "v2/batches/tests", this::createTest);
        s.route("POST", "v2/batches/tests/stats", this::saveMarks);
        s.route("PATCH", "v3/batches/tests/stats/update", this::saveMarks);
        s.route("PATCH", "tests/stats/update", this::saveMarks);
        s.route("PATCH", "wl/v1/batches/tests/stats/assignMarks", this::saveMarks);
        s.route("GET", "v3/batch/tests/stats/{batchTestId}", this::stats);
        s.route("GET", "wl/v1/batches/tests/stats/{batchTestId}", this::stats);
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
        test.addProperty("batchTestId", store.newId());
        test.addProperty("batchId", intOf(batch, "id"));
        test.add("studentMarks", new JsonArray());
        store.array("tests").add(test);
        JsonObject data = new JsonObject();
        data.addProperty("batchTestId", intOf(test, "batchTestId"));
        return ok(data, "Test assigned");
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
     * A test's results: every student of its batch with the marks saved for them (a page of them),
     * how many have marks, and their average.
     */
    private JsonElement stats(Request r) {
        JsonObject tutor = store.requireTutor(r.token());
        JsonObject test = null;
        for (JsonElement e : store.array("tests")) {
            if (String.valueOf(intOf(e.getAsJsonObject(), "batchTestId")).equals(r.param("batchTestId"))) test = e.getAsJsonObject();
        }
        if (test == null) throw new ApiException(404, "Test not found");
        JsonObject batch = store.requireBatch(tutor, intOf(test, "batchId"), null);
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
            students.add(student);
        }
        int offset = r.query("offset") == null ? 0 : Integer.parseInt(r.query("offset"));
        int limit = r.query("limit") == null ? students.size() : Integer.parseInt(r.query("limit"));
        JsonArray page = new JsonArray();
        for (int i = offset; i < Math.min(offset + limit, students.size()); i++) page.add(students.get(i));
        JsonObject data = new JsonObject();
        data.add("students", page);
        data.addProperty("totalStudents", students.size());
        data.addProperty("appearedStudents", appeared);
        if (test.has("maxMarks")) data.add("maxMarks", test.get("maxMarks"));
        data.addProperty("avgMarks", appeared == 0 ? 0 : total / appeared);
        data.addProperty("isSectionsEnabled", test.has("isSectionsEnabled") ? intOf(test, "isSectionsEnabled") : 0);
        return ok(data);
    }
}
