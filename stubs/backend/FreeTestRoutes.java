/*
 * Endpoints of the backend stand-in for the free tests (shared DIY tests): a tutor's list of a
 * folder (its subfolders from the data's freeTestFolders, then its tests from freeTests), the
 * tutor's own tests that may be shared (diyTests; a DIY organisation's batch-test mapping lists those
 * set in its batches, batchIds), saving tests into a folder with their start, end
 * and attempts (a test of diyTests becomes a shared one; a shared one moves), editing a shared
 * test, renaming and deleting folders and tests; a student's list of the organisation's free tests
 * with their own attempts, and a student appearing in one (the attempt is counted and the test's
 * page, a file of /files/, is the link).
 */
package backend;

import backend.BackendServer.ApiException;
import backend.BackendServer.Request;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Locale;

import static backend.BackendServer.ok;
import static backend.Store.intOf;
import static backend.Store.str;

class FreeTestRoutes {

    private final Store store;

    FreeTestRoutes(Store store) {
        this.store = store;
    }

    void register(BackendServer s) {
        // An empty folder id (the top folder) leaves the path without its last part.
        for (String folder : new String[]{"", "/{folderId}"}) {
            s.route("GET", "tutor/api/v2/diy/shared-test/list" + folder, r -> list(r, store.requireTutor(r.token()), false));
            s.route("GET", "student/api/v2/diy/sharedTest/listwithfolder" + folder, r -> list(r, store.requireUser(r.token()), true));
            s.route("GET", "tutor/api/v2/diy/shared-test/shareable-list" + folder, r -> shareable(r, false));
            s.route("GET", "tutor/api/v2/diy/batchtest-mapping" + folder, r -> shareable(r, true));
        }
        s.route("POST", "tutor/api/v2/diy/shared-test/multi/move", this::save);
        s.route("PATCH", "tutor/api/v2/diy/shared-test/update/{testId}", this::edit);
        s.route("PATCH", "tutor/api/v2/diy/folder", this::rename);
        s.route("DELETE", "tutor/api/v2/diy/folder", this::delete);
        s.route("GET", "student/api/v2/diy/shared-test/appear/{sharedTestid}", this::appear);
    }

    private static String folderOf(Request r) {
        return r.param("folderId") == null ? "" : r.param("folderId");
    }

    /** Whether a record is the user's to see: a tutor's own, or for a student their organisation's. */
    private static boolean visibleTo(JsonObject record, JsonObject user, boolean asStudent) {
        return asStudent ? intOf(record, "orgId") == intOf(user.getAsJsonObject("user"), "orgId")
                : intOf(record, "tutorId") == intOf(user, "tutorId");
    }

    /** One folder's page: its subfolders, then its tests, each filtered by the search. */
    private JsonElement list(Request r, JsonObject user, boolean asStudent) {
        String folderId = folderOf(r);
        String search = r.query("search") == null ? "" : r.query("search").toLowerCase(Locale.ROOT);
        JsonArray rows = new JsonArray();
        for (JsonElement e : store.array("freeTestFolders")) {
            JsonObject folder = e.getAsJsonObject();
            if (!visibleTo(folder, user, asStudent) || !folderId.equals(str(folder, "parentFolderId"))) continue;
            JsonObject row = new JsonObject();
            row.addProperty("id", str(folder, "id"));
            row.addProperty("name", str(folder, "name"));
            row.addProperty("type", "folder");
            row.addProperty("folderCount", count("freeTestFolders", "parentFolderId", str(folder, "id")));
            row.addProperty("testCount", count("freeTests", "folderId", str(folder, "id")));
            rows.add(row);
        }
        for (JsonElement e : store.array("freeTests")) {
            JsonObject test = e.getAsJsonObject();
            if (!visibleTo(test, user, asStudent) || !folderId.equals(str(test, "folderId"))) continue;
            JsonObject row = new JsonObject();
            for (String key : new String[]{"id", "name", "noOfAttempts", "epochStartTime", "epochEndTime"}) row.add(key, test.get(key));
            row.addProperty("type", "test");
            row.addProperty("sharedTestid", str(test, "id"));
            row.addProperty("testCategory", category(test));
            row.addProperty("testURL", "http://" + r.header("Host") + str(test, "url"));
            if (asStudent) {
                row.addProperty("attemptedCount", attemptsOf(test, intOf(user, "studentId")));
                row.addProperty("isReattempt", true);
            }
            rows.add(row);
        }
        return ok(page(r, rows, search));
    }

    /** The tutor's own tests that may be shared; inBatches: only those set in a batch (the query's batchId, if any). */
    private JsonElement shareable(Request r, boolean inBatches) {
        JsonObject tutor = store.requireTutor(r.token());
        JsonArray rows = new JsonArray();
        for (JsonElement e : store.array("diyTests")) {
            JsonObject test = e.getAsJsonObject();
            if (!visibleTo(test, tutor, false) || !folderOf(r).equals(str(test, "folderId") == null ? "" : str(test, "folderId"))) continue;
            if (inBatches && (!test.has("batchIds") || r.query("batchId") != null
                    && !test.getAsJsonArray("batchIds").contains(new JsonPrimitive(Integer.parseInt(r.query("batchId")))))) continue;
            JsonObject row = new JsonObject();
            row.addProperty("id", str(test, "id"));
            row.addProperty("name", str(test, "name"));
            row.addProperty("type", "test");
            rows.add(row);
        }
        return ok(page(r, rows, r.query("search") == null ? "" : r.query("search").toLowerCase(Locale.ROOT)));
    }

    private static JsonObject page(Request r, JsonArray rows, String search) {
        JsonArray matching = new JsonArray();
        for (JsonElement e : rows) {
            if (str(e.getAsJsonObject(), "name").toLowerCase(Locale.ROOT).contains(search)) matching.add(e);
        }
        int offset = r.query("offset") == null ? 0 : Integer.parseInt(r.query("offset"));
        int limit = r.query("limit") == null ? matching.size() : Integer.parseInt(r.query("limit"));
        JsonArray shown = new JsonArray();
        for (int i = offset; i < Math.min(matching.size(), offset + limit); i++) shown.add(matching.get(i));
        JsonObject data = new JsonObject();
        data.add("testFolderList", shown);
        data.addProperty("total", matching.size());
        return data;
    }

    private int count(String array, String key, String value) {
        int n = 0;
        for (JsonElement e : store.array(array)) if (value.equals(str(e.getAsJsonObject(), key))) n++;
        return n;
    }

    /** UpComing before its start, Completed after its end, else OnGoing. */
    private static String category(JsonObject test) {
        long now = System.currentTimeMillis();
        if (has(test, "epochStartTime") && test.get("epochStartTime").getAsLong() > now) return "UpComing";
        if (has(test, "epochEndTime") && test.get("epochEndTime").getAsLong() < now) return "Completed";
        return "OnGoing";
    }

    private static boolean has(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull();
    }

    private static int attemptsOf(JsonObject test, int studentId) {
        int n = 0;
        for (JsonElement e : test.has("attempts") ? test.getAsJsonArray("attempts") : new JsonArray()) if (e.getAsInt() == studentId) n++;
        return n;
    }

    private JsonObject find(String array, String id, JsonObject tutor) {
        for (JsonElement e : store.array(array)) {
            JsonObject record = e.getAsJsonObject();
            if (id.equals(str(record, "id")) && visibleTo(record, tutor, false)) return record;
        }
        return null;
    }

    /** The body's start, end and attempts on a shared test; a time left out is none (any time). */
    private static void setTimeline(JsonObject test, JsonObject body) {
        for (String key : new String[]{"epochStartTime", "epochEndTime"}) test.add(key, has(body, key) ? body.get(key) : null);
        if (has(test, "epochStartTime") && has(test, "epochEndTime")
                && test.get("epochEndTime").getAsLong() <= test.get("epochStartTime").getAsLong()) {
            throw new ApiException(422, "The end time should be after the start time");
        }
        test.addProperty("noOfAttempts", intOf(body, "noOfAttempts"));
    }

    /** Saves tests into a folder: one of the tutor's own tests becomes a shared one, a shared one moves there. */
    private JsonElement save(Request r) {
        JsonObject tutor = store.requireTutor(r.token());
        JsonObject body = r.body();
        String folderId = str(body, "parentFolderId") == null ? "" : str(body, "parentFolderId");
        if (!folderId.isEmpty() && find("freeTestFolders", folderId, tutor) == null) throw new ApiException(404, "Folder not found");
        for (JsonElement id : body.has("testIds") ? body.getAsJsonArray("testIds") : new JsonArray()) {
            JsonObject test = find("freeTests", id.getAsString(), tutor);
            if (test == null) {
                JsonObject own = find("diyTests", id.getAsString(), tutor);
                if (own == null) throw new ApiException(404, "Test not found");
                test = new JsonObject();
                test.addProperty("id", String.valueOf(store.newId()));
                test.addProperty("testId", str(own, "id"));
                test.addProperty("name", str(own, "name"));
                test.addProperty("url", str(own, "url"));
                test.addProperty("tutorId", intOf(tutor, "tutorId"));
                test.addProperty("orgId", intOf(tutor.getAsJsonObject("user"), "orgId"));
                test.add("attempts", new JsonArray());
                setTimeline(test, body);
                store.array("freeTests").add(test);
            } else {
                setTimeline(test, body);
            }
            test.addProperty("folderId", folderId);
        }
        for (JsonElement id : body.has("folderIds") ? body.getAsJsonArray("folderIds") : new JsonArray()) {
            JsonObject folder = find("freeTestFolders", id.getAsString(), tutor);
            if (folder == null) throw new ApiException(404, "Folder not found");
            folder.addProperty("parentFolderId", folderId);
        }
        return ok(null, "Test saved");
    }

    private JsonElement edit(Request r) {
        JsonObject tutor = store.requireTutor(r.token());
        JsonObject test = find("freeTests", r.param("testId"), tutor);
        if (test == null) throw new ApiException(404, "Test not found");
        JsonObject body = r.body();
        setTimeline(test, body);
        if (has(body, "parentFolderId")) test.addProperty("folderId", str(body, "parentFolderId"));
        return ok(null, "Test edited");
    }

    private JsonElement rename(Request r) {
        JsonObject tutor = store.requireTutor(r.token());
        JsonObject body = r.body();
        JsonObject folder = find("freeTestFolders", String.valueOf(str(body, "_id")), tutor);
        if (folder == null) throw new ApiException(404, "Folder not found");
        String name = str(body, "name") == null ? "" : str(body, "name").trim();
        if (name.isEmpty()) throw new ApiException(422, "Enter a name");
        folder.addProperty("name", name);
        return ok(null, "Folder renamed");
    }

    /** Deletes folders (with the tests in them) and tests. */
    private JsonElement delete(Request r) {
        JsonObject tutor = store.requireTutor(r.token());
        for (JsonElement id : r.body().getAsJsonArray("folderIdColl")) {
            store.array("freeTestFolders").remove(find("freeTestFolders", id.getAsString(), tutor));
            store.array("freeTests").remove(find("freeTests", id.getAsString(), tutor));
            store.array("freeTests").asList().removeIf(t -> id.getAsString().equals(str(t.getAsJsonObject(), "folderId")));
        }
        return ok(null, "Deleted");
    }

    private JsonElement appear(Request r) {
        JsonObject user = store.requireUser(r.token());
        int studentId = intOf(user, "studentId");
        JsonObject test = null;
        for (JsonElement e : store.array("freeTests")) {
            if (r.param("sharedTestid").equals(str(e.getAsJsonObject(), "id")) && visibleTo(e.getAsJsonObject(), user, true)) test = e.getAsJsonObject();
        }
        if (test == null) throw new ApiException(404, "Test not found");
        if (studentId < 0) throw new ApiException(403, "Only students can take this test");
        if (!"OnGoing".equals(category(test))) throw new ApiException(422, "This test is not open now");
        if (intOf(test, "noOfAttempts") != -1 && attemptsOf(test, studentId) >= intOf(test, "noOfAttempts")) {
            throw new ApiException(422, "No attempts left");
        }
        test.getAsJsonArray("attempts").add(new JsonPrimitive(studentId));
        JsonObject link = new JsonObject();
        link.addProperty("url", "http://" + r.header("Host") + str(test, "url"));
        return ok(link);
    }
}
