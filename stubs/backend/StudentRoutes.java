/*
 * Endpoints of the backend stand-in for a batch's students: the students of a batch (current,
 * active or not, or asking to join), searched and paged; accepting or rejecting join requests;
 * removing a student from a batch; marking a student active or inactive in it; adding a parent
 * to a student, and changing a parent's or student's name, number and email.
 */
package backend;

import backend.BackendServer.ApiException;
import backend.BackendServer.Request;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static backend.BackendServer.ok;
import static backend.Store.intOf;
import static backend.Store.str;

class StudentRoutes {

    private final Store store;

    StudentRoutes(Store store) {
        this.store = store;
    }

    void register(BackendServer s) {
        s.route("GET", "v2/batches/{batchCode}/students", this::students);
        s.route("PATCH", "batches/{batchCode}/requests", this::answerRequests);
        s.route("DELETE", "students/batches/{batchCode}/{studentId}", this::remove);
        s.route("PATCH", "v2/batches/student/changeStatus", this::changeStatus);
        s.route("POST", "tutors/students/{studentId}/parents", this::addParent);
        s.route("POST", "tutors/update/profile", this::updateProfile);
    }

    /** An id list of a batch (studentIds, requestIds, inactiveIds), made empty when absent. */
    private static JsonArray ids(JsonObject batch, String key) {
        if (!batch.has(key)) batch.add(key, new JsonArray());
        return batch.getAsJsonArray(key);
    }

    /**
     * The batch's students of a type ("requested": asking to join; else its current students,
     * isActive 0 the inactive ones and 1 the active ones, each with its isActive), by name,
     * searched and paged.
     */
    private JsonElement students(Request r) {
        JsonObject tutor = store.requireTutor(r.token());
        JsonObject batch = store.requireBatch(tutor, null, r.param("batchCode"));
        boolean requested = "requested".equals(r.query("type"));
        String active = r.query("isActive");
        String search = r.query("search") == null ? "" : r.query("search").trim().toLowerCase(Locale.ROOT);
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement id : ids(batch, requested ? "requests" : "studentIds")) {
            JsonObject record = store.studentById(id.getAsInt());
            if (record == null) continue;
            boolean inactive = ids(batch, "inactiveIds").contains(id);
            if (!requested && active != null && !active.isEmpty() && inactive != "0".equals(active)) continue;
            JsonObject user = record.getAsJsonObject("user");
            if (!str(user, "name").toLowerCase(Locale.ROOT).contains(search)) continue;
            JsonObject student = new JsonObject();
            student.addProperty("id", intOf(user, "id"));
            student.addProperty("studentId", id.getAsInt());
            student.addProperty("name", str(user, "name"));
            student.addProperty("mobile", str(user, "mobile"));
            if (str(user, "email") != null) student.addProperty("email", str(user, "email"));
            student.addProperty("signedUp", 1);
            if (!requested) student.addProperty("isActive", inactive ? 0 : 1);
            found.add(student);
        }
        found.sort((a, b) -> str(a, "name").compareToIgnoreCase(str(b, "name")));
        int offset = r.query("offset") == null ? 0 : Integer.parseInt(r.query("offset"));
        int limit = r.query("limit") == null ? found.size() : Integer.parseInt(r.query("limit"));
        JsonArray list = new JsonArray();
        for (JsonObject s : found.subList(Math.min(offset, found.size()), Math.min(offset + limit, found.size()))) list.add(s);
        JsonObject data = new JsonObject();
        data.addProperty("studentsCount", found.size());
        data.add("students", list);
        return ok(data);
    }

    /** Accepts (type 1) or rejects (type 2) one join request, or all of them with joinAllStudents 1. */
    private JsonElement answerRequests(Request r) {
        JsonObject tutor = store.requireTutor(r.token());
        JsonObject batch = store.requireBatch(tutor, null, r.param("batchCode"));
        JsonObject body = r.body();
        int type = intOf(body, "type");
        if (type != 1 && type != 2) throw new ApiException(422, "Accept or reject the request");
        JsonArray requests = ids(batch, "requests");
        List<JsonElement> answered = new ArrayList<>();
        for (JsonElement id : requests) {
            if (intOf(body, "joinAllStudents") == 1 || id.getAsInt() == intOf(body, "studentId")) answered.add(id);
        }
        if (answered.isEmpty()) throw new ApiException(404, "No such join request");
        for (JsonElement id : answered) {
            requests.remove(id);
            if (type == 1 && !ids(batch, "studentIds").contains(id)) ids(batch, "studentIds").add(id);
        }
        return ok(null, type == 1 ? "Request accepted" : "Request rejected");
    }

    private JsonElement remove(Request r) {
        JsonObject tutor = store.requireTutor(r.token());
        JsonObject batch = store.requireBatch(tutor, null, r.param("batchCode"));
        JsonPrimitive id = new JsonPrimitive(Integer.parseInt(r.param("studentId")));
        if (!ids(batch, "studentIds").remove(id)) throw new ApiException(404, "The student is not in this batch");
        ids(batch, "inactiveIds").remove(id);
        return ok(null, "Student removed from the batch");
    }

    private JsonElement changeStatus(Request r) {
        JsonObject tutor = store.requireTutor(r.token());
        JsonObject body = r.body();
        JsonObject batch = store.requireBatch(tutor, null, str(body, "batchCode"));
        JsonPrimitive id = new JsonPrimitive(intOf(body, "studentId"));
        if (!ids(batch, "studentIds").contains(id)) throw new ApiException(404, "The student is not in this batch");
        JsonArray inactive = ids(batch, "inactiveIds");
        inactive.remove(id);
        if (intOf(body, "isActive") == 0) inactive.add(id);
        return ok(null, intOf(body, "isActive") == 0 ? "Student marked inactive" : "Student marked active");
    }

    /** The student of one of the tutor's batches; 404 when the tutor teaches no such student. */
    private JsonObject requireStudent(JsonObject tutor, int studentId) {
        for (JsonElement e : store.array("batches")) {
            JsonObject batch = e.getAsJsonObject();
            if (intOf(batch, "tutorId") == intOf(tutor, "tutorId") && ids(batch, "studentIds").contains(new JsonPrimitive(studentId))) {
                return store.studentById(studentId);
            }
        }
        throw new ApiException(404, "Student not found in your batches");
    }

    /**
     * Adds a parent to a tutor's student: the org's parent with that number, or a new parent
     * account with the name, number and email given.
     */
    private JsonElement addParent(Request r) {
        JsonObject tutor = store.requireTutor(r.token());
        JsonObject student = requireStudent(tutor, Integer.parseInt(r.param("studentId")));
        JsonObject body = r.body();
        String name = str(body, "name") == null ? "" : str(body, "name").trim();
        String mobile = str(body, "mobile");
        if (name.isEmpty() || mobile == null || !mobile.matches("\\d{6,15}")) {
            throw new ApiException(422, "Enter the parent's name and a valid mobile number");
        }
        int orgId = intOf(tutor.getAsJsonObject("user"), "orgId");
        JsonObject parent = store.userByContact(orgId, null, mobile, null);
        if (parent != null && intOf(parent, "parentId") < 0) throw new ApiException(409, "This number belongs to a student or tutor");
        if (parent == null) {
            JsonObject user = new JsonObject();
            user.addProperty("id", store.newId());
            user.addProperty("name", name);
            user.addProperty("type", 2);
            user.addProperty("orgId", orgId);
            user.addProperty("countryExt", str(body, "countryCode"));
            user.addProperty("mobile", mobile);
            if (str(body, "email") != null && !str(body, "email").isEmpty()) user.addProperty("email", str(body, "email"));
            parent = new JsonObject();
            parent.add("user", user);
            parent.addProperty("parentId", store.newId());
            parent.add("userSettings", new JsonObject());
            store.array("users").add(parent);
        }
        // The parent's children, as ParentRoutes keeps them.
        JsonArray children = ids(parent, "children");
        for (JsonElement child : children) {
            if (intOf(child.getAsJsonObject(), "studentId") == intOf(student, "studentId")) throw new ApiException(409, "This parent is already added");
        }
        JsonObject child = new JsonObject();
        child.addProperty("id", intOf(student.getAsJsonObject("user"), "id"));
        child.addProperty("studentId", intOf(student, "studentId"));
        child.addProperty("name", str(student.getAsJsonObject("user"), "name"));
        child.addProperty("mobile", str(student.getAsJsonObject("user"), "mobile"));
        child.addProperty("signedUp", 1);
        children.add(child);
        return ok(null, "Parent added");
    }

    /** Changes the name, number (digits at its end) and email of a tutor's student or of a parent of one. */
    private JsonElement updateProfile(Request r) {
        JsonObject tutor = store.requireTutor(r.token());
        JsonObject body = r.body();
        JsonObject record = store.userById(intOf(body, "userId"));
        if (record == null) throw new ApiException(404, "User not found");
        // The student, or the parent's children, must be the tutor's students.
        java.util.List<Integer> students = new ArrayList<>();
        if (intOf(record, "studentId") >= 0) students.add(intOf(record, "studentId"));
        if (record.has("children")) {
            for (JsonElement child : record.getAsJsonArray("children")) students.add(intOf(child.getAsJsonObject(), "studentId"));
        }
        boolean mine = false;
        for (int studentId : students) {
            try {
                requireStudent(tutor, studentId);
                mine = true;
            } catch (ApiException notTaught) {
                // another tutor's student
            }
        }
        if (!mine) throw new ApiException(403, "You can edit only your students and their parents");
        String name = str(body, "name") == null ? "" : str(body, "name").trim();
        if (name.isEmpty()) throw new ApiException(422, "Enter the name");
        JsonObject user = record.getAsJsonObject("user");
        user.addProperty("name", name);
        String mobile = str(body, "mobile") == null ? null : str(body, "mobile").replaceAll("^\\D+", "");
        if (mobile != null && !mobile.isEmpty()) user.addProperty("mobile", mobile);
        if (str(body, "email") != null) user.addProperty("email", str(body, "email"));
        return ok(null, "Profile updated");
    }
}
