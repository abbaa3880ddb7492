/*
 * Endpoints of the backend stand-in for enquiries (leads): a tutor's enquiries, searched and
 * filtered, added, edited, deleted and assigned to a tutor; their follow-up activities and their
 * history; the sources, subjects and tutors the filters offer; and the batches a converted
 * enquiry's student can join.
 */
package backend;

import backend.BackendServer.ApiException;
import backend.BackendServer.Request;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import static backend.BackendServer.ok;
import static backend.Store.intOf;
import static backend.Store.str;

class EnquiryRoutes {

    private static final List<String> STATUSES = Arrays.asList("OPEN", "IN_PROGRESS", "CONVERTED", "CLOSED");

    private final Store store;

    EnquiryRoutes(Store store) {
        this.store = store;
    }

    void register(BackendServer s) {
        s.route("GET", "v2/enquiries", this::list);
        s.route("POST", "enquiries", this::create);
        s.route("PATCH", "enquiries/{enquiryId}", this::update);
        s.route("DELETE", "enquiries/{enquiryId}", this::delete);
        s.route("GET", "v2/enquiries/sources", r -> names(r, "source"));
        s.route("GET", "v2/enquiries/subjects", r -> names(r, "subject"));
        s.route("GET", "v2/tutors/get", this::tutors);
        s.route("POST", "v2/enquiries/caretaker/multiple", this::assign);
        s.route("GET", "v2/enquiries/{enquiryId}/activities", this::activities);
        s.route("POST", "enquiries/{enquiryId}/activities", this::addActivity);
        s.route("PATCH", "enquiries/{enquiryId}/activities/{activityId}", this::updateActivity);
        s.route("GET", "enquiries/{enquiryId}/history", this::history);
        s.route("GET", "tutors/batches", this::batches);
    }

    /** The tutor's enquiry with this id; 404 if none. */
    private JsonObject enquiry(JsonObject tutor, String id) {
        for (JsonElement e : store.array("enquiries")) {
            JsonObject enquiry = e.getAsJsonObject();
            if (String.valueOf(intOf(enquiry, "id")).equals(id) && intOf(enquiry, "tutorId") == intOf(tutor, "tutorId")) return enquiry;
        }
        throw new ApiException(404, "Enquiry not found");
    }

    private static boolean in(String filter, String value) {
        return filter == null || filter.isEmpty() || Arrays.asList(filter.split(",")).contains(value);
    }

    /** Newest first, or by the sort key given (createdAt, modifiedAt, followUpAt); paged. */
    private JsonElement list(Request r) {
        JsonObject tutor = store.requireTutor(r.token());
        String search = r.query("search") == null ? "" : r.query("search").toLowerCase();
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : store.array("enquiries")) {
            JsonObject enquiry = e.getAsJsonObject();
            if (intOf(enquiry, "tutorId") != intOf(tutor, "tutorId")) continue;
            if (!search.isEmpty() && !(str(enquiry, "name") + " " + str(enquiry, "mobile")).toLowerCase().contains(search)) continue;
            if (!in(r.query("status"), str(enquiry, "status")) || !in(r.query("followUpType"), str(enquiry, "followUpType"))
                    || !in(r.query("source"), str(enquiry, "source")) || !in(r.query("subject"), str(enquiry, "subject"))
                    || !in(r.query("assignedLead"), str(enquiry, "assignedLead"))) continue;
            found.add(enquiry);
        }
        String sort = r.query("sort") == null ? "createdAt" : r.query("sort");
        found.sort((a, b) -> String.valueOf(str(b, sort)).compareTo(String.valueOf(str(a, sort))));
        int offset = r.query("offset") == null ? 0 : Integer.parseInt(r.query("offset"));
        int limit = r.query("limit") == null ? found.size() : Integer.parseInt(r.query("limit"));
        JsonArray page = new JsonArray();
        for (int i = offset; i < Math.min(found.size(), offset + limit); i++) {
            JsonObject e = found.get(i).deepCopy();
            e.remove("tutorId");
            page.add(e);
        }
        JsonObject model = new JsonObject();
        model.add("enquiries", page);
        JsonObject body = ok(null);
        body.add("enquiryModel", model);
        return body;
    }

    private void note(JsonObject enquiry, JsonObject tutor, String message) {
        JsonObject entry = new JsonObject();
        entry.addProperty("enquiryId", intOf(enquiry, "id"));
        entry.addProperty("status", str(enquiry, "status"));
        entry.addProperty("message", message);
        entry.addProperty("createdBy", str(tutor.getAsJsonObject("user"), "name"));
        entry.addProperty("createdAt", Instant.now().toString());
        store.array("enquiryHistory").add(entry);
    }

    /** The tutor the lead names (a tutor id of the org); 422 if none. */
    private JsonObject lead(String id) {
        for (JsonElement e : store.array("users")) {
            if (String.valueOf(intOf(e.getAsJsonObject(), "tutorId")).equals(id)) return e.getAsJsonObject();
        }
        throw new ApiException(422, "Select a person to assign the lead");
    }

    private JsonElement create(Request r) {
        JsonObject tutor = store.requireTutor(r.token());
        JsonObject body = r.body();
        String name = str(body, "name") == null ? "" : str(body, "name").trim();
        String mobile = str(body, "mobile") == null ? "" : str(body, "mobile").trim();
        if (name.isEmpty()) throw new ApiException(422, "Enter the name");
        if (!mobile.matches("\\+?\\d{6,15}")) throw new ApiException(422, "Enter a valid mobile number");
        String status = str(body, "status") == null ? "OPEN" : str(body, "status");
        if (!STATUSES.contains(status)) throw new ApiException(422, "Unknown status");
        JsonObject lead = lead(str(body, "assignedLead"));
        JsonObject enquiry = new JsonObject();
        enquiry.addProperty("id", store.newId());
        enquiry.addProperty("tutorId", intOf(tutor, "tutorId"));
        for (String key : new String[]{"name", "mobile", "subject", "source", "notes", "followUpType", "followUpAt"}) {
            String value = str(body, key);
            if (value != null && !value.trim().isEmpty()) enquiry.addProperty(key, value.trim());
        }
        enquiry.addProperty("status", status);
        enquiry.addProperty("assignedLead", str(body, "assignedLead"));
        enquiry.addProperty("assignedLeadName", str(lead.getAsJsonObject("user"), "name"));
        String now = Instant.now().toString();
        enquiry.addProperty("createdAt", str(body, "createdAt") != null ? str(body, "createdAt") : now);
        enquiry.addProperty("modifiedAt", now);
        store.array("enquiries").add(enquiry);
        note(enquiry, tutor, "Enquiry added");
        return ok(null, "Enquiry added");
    }

    /** Changes the fields sent; the mobile number stays. */
    private JsonElement update(Request r) {
        JsonObject tutor = store.requireTutor(r.token());
        JsonObject enquiry = enquiry(tutor, r.param("enquiryId"));
        JsonObject body = r.body();
        if (body.has("name") && (str(body, "name") == null || str(body, "name").trim().isEmpty())) throw new ApiException(422, "Enter the name");
        String status = str(body, "status");
        if (status != null && !STATUSES.contains(status)) throw new ApiException(422, "Unknown status");
        if (str(body, "assignedLead") != null) {
            enquiry.addProperty("assignedLeadName", str(lead(str(body, "assignedLead")).getAsJsonObject("user"), "name"));
        }
        for (String key : new String[]{"name", "subject", "source", "notes", "status", "assignedLead", "createdAt"}) {
            if (str(body, key) != null) enquiry.addProperty(key, str(body, key).trim());
        }
        enquiry.addProperty("modifiedAt", Instant.now().toString());
        note(enquiry, tutor, status != null && body.size() == 1 ? "Status changed" : "Enquiry edited");
        return ok(null, "Enquiry updated");
    }

    private JsonElement delete(Request r) {
        JsonObject enquiry = enquiry(store.requireTutor(r.token()), r.param("enquiryId"));
        store.array("enquiries").remove(enquiry);
        return ok(null, "Enquiry deleted");
    }

    /** The different values of a field the tutor's enquiries have, as NameIds. */
    private JsonElement names(Request r, String field) {
        JsonObject tutor = store.requireTutor(r.token());
        Set<String> values = new LinkedHashSet<>();
        for (JsonElement e : store.array("enquiries")) {
            JsonObject enquiry = e.getAsJsonObject();
            if (intOf(enquiry, "tutorId") == intOf(tutor, "tutorId") && str(enquiry, field) != null) values.add(str(enquiry, field));
        }
        JsonArray list = new JsonArray();
        int id = 1;
        for (String value : values) {
            JsonObject item = new JsonObject();
            item.addProperty("id", id++);
            item.addProperty("name", value);
            list.add(item);
        }
        return listOf(list);
    }

    private static JsonElement listOf(JsonArray list) {
        JsonObject data = new JsonObject();
        data.add("list", list);
        return ok(data);
    }

    /** The org's tutors (NameId: tutor id and name), whom enquiries can be assigned to. */
    private JsonElement tutors(Request r) {
        JsonObject caller = store.requireTutor(r.token());
        JsonArray list = new JsonArray();
        for (JsonElement e : store.array("users")) {
            JsonObject record = e.getAsJsonObject();
            if (intOf(record, "tutorId") < 0 || intOf(record.getAsJsonObject("user"), "orgId") != intOf(caller.getAsJsonObject("user"), "orgId")) continue;
            JsonObject item = new JsonObject();
            item.addProperty("id", intOf(record, "tutorId"));
            item.addProperty("name", str(record.getAsJsonObject("user"), "name"));
            list.add(item);
        }
        return listOf(list);
    }

    private JsonElement assign(Request r) {
        JsonObject tutor = store.requireTutor(r.token());
        JsonObject body = r.body();
        JsonObject lead = lead(str(body, "assignedLead"));
        JsonArray ids = body.has("enquiryIds") ? body.getAsJsonArray("enquiryIds") : new JsonArray();
        if (ids.size() == 0) throw new ApiException(422, "Select the enquiries to assign");
        for (JsonElement id : ids) {
            JsonObject enquiry = enquiry(tutor, id.getAsString());
            enquiry.addProperty("assignedLead", str(body, "assignedLead"));
            enquiry.addProperty("assignedLeadName", str(lead.getAsJsonObject("user"), "name"));
            note(enquiry, tutor, "Assigned to " + str(lead.getAsJsonObject("user"), "name"));
        }
        return ok(null, "Enquiry assigned");
    }

    private JsonElement activities(Request r) {
        JsonObject enquiry = enquiry(store.requireTutor(r.token()), r.param("enquiryId"));
        JsonArray list = new JsonArray();
        for (JsonElement e : store.array("enquiryActivities")) {
            JsonObject activity = e.getAsJsonObject();
            if (intOf(activity, "enquiryId") != intOf(enquiry, "id")) continue;
            if (r.query("status") != null && !r.query("status").equals(str(activity, "status"))) continue;
            list.add(activity);
        }
        return ok(list);
    }

    /** A follow-up (CALL, COUNSELLING or DEMO) at a time; it becomes the enquiry's next follow-up. */
    private JsonElement addActivity(Request r) {
        JsonObject tutor = store.requireTutor(r.token());
        JsonObject enquiry = enquiry(tutor, r.param("enquiryId"));
        JsonObject body = r.body();
        String type = str(body, "type");
        if (!Arrays.asList("CALL", "COUNSELLING", "DEMO").contains(type)) throw new ApiException(422, "Unknown follow-up");
        if (str(body, "time") == null || str(body, "time").isEmpty()) throw new ApiException(422, "Select the follow-up's date and time");
        JsonObject activity = new JsonObject();
        activity.addProperty("id", store.newId());
        activity.addProperty("enquiryId", intOf(enquiry, "id"));
        activity.addProperty("type", type);
        activity.addProperty("time", str(body, "time"));
        activity.addProperty("status", "created");
        store.array("enquiryActivities").add(activity);
        enquiry.addProperty("followUpType", type);
        enquiry.addProperty("followUpAt", str(body, "time"));
        if ("OPEN".equals(str(enquiry, "status"))) enquiry.addProperty("status", "IN_PROGRESS");
        enquiry.addProperty("modifiedAt", Instant.now().toString());
        note(enquiry, tutor, "Follow-up added");
        return ok(null, "Follow-up added");
    }

    private JsonElement updateActivity(Request r) {
        JsonObject tutor = store.requireTutor(r.token());
        JsonObject enquiry = enquiry(tutor, r.param("enquiryId"));
        for (JsonElement e : store.array("enquiryActivities")) {
            JsonObject activity = e.getAsJsonObject();
            if (intOf(activity, "enquiryId") != intOf(enquiry, "id") || !String.valueOf(intOf(activity, "id")).equals(r.param("activityId"))) continue;
            String status = str(r.body(), "status");
            if (status == null || status.isEmpty()) throw new ApiException(422, "Select the follow-up's status");
            activity.addProperty("status", status);
            note(enquiry, tutor, "Follow-up " + status);
            return ok(null, "Follow-up updated");
        }
        throw new ApiException(404, "Follow-up not found");
    }

    private JsonElement history(Request r) {
        JsonObject enquiry = enquiry(store.requireTutor(r.token()), r.param("enquiryId"));
        List<JsonObject> entries = new ArrayList<>();
        for (JsonElement e : store.array("enquiryHistory")) {
            if (intOf(e.getAsJsonObject(), "enquiryId") == intOf(enquiry, "id")) entries.add(e.getAsJsonObject());
        }
        int offset = r.query("offset") == null ? 0 : Integer.parseInt(r.query("offset"));
        int limit = r.query("limit") == null ? entries.size() : Integer.parseInt(r.query("limit"));
        JsonArray page = new JsonArray();
        for (int i = entries.size() - 1 - offset; i >= 0 && page.size() < limit; i--) page.add(entries.get(i));
        return ok(page);
    }

    /** The tutor's batches (BatchBaseModel), as the batch pickers read them. */
    private JsonElement batches(Request r) {
        JsonObject tutor = store.requireTutor(r.token());
        JsonArray list = new JsonArray();
        for (JsonElement e : store.array("batches")) {
            JsonObject batch = e.getAsJsonObject();
            if (intOf(batch, "tutorId") != intOf(tutor, "tutorId")) continue;
            JsonObject item = new JsonObject();
            item.addProperty("batchId", intOf(batch, "id"));
            item.addProperty("name", str(batch, "name"));
            item.addProperty("batchCode", str(batch, "batchCode"));
            item.addProperty("createdDate", str(batch, "startDate"));
            list.add(item);
        }
        return ok(list);
    }
}
