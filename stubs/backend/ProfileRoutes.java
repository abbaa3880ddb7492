/*
 * Endpoints of the backend stand-in for a user's profile: the profile's user and tabs, and a
 * tab's data. The stand-in keeps two tabs: the user's batches (a student's joined, a tutor's own)
 * and the info tab, whose sections (basic details; a student's parents; a tutor's bank details)
 * are read from the user's record and saved back into it. A tutor adds and removes a student's
 * parents.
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

class ProfileRoutes {

    /** The tab category of the batches tab, as the tabs call hands it out and the data call reads it. */
    private static final int BATCHES = 1;

    /** The tab category of the info tab. */
    private static final int INFO = 2;

    /** The bank details' field keys (as the app names them) and the record's names for them. */
    private static final String[][] BANK_FIELDS = {
            {"beneficiary_name", "beneficiaryName", "Beneficiary name"},
            {"account_number", "accountNumber", "Account number"},
            {"ifsc_Code", "ifscCode", "IFSC code"}};

    private final Store store;

    ProfileRoutes(Store store) {
        this.store = store;
    }

    void register(BackendServer s) {
        s.route("GET", "v2/profiles/users/tabs", this::tabs);
        s.route("GET", "v2/profiles/users/data", this::data);
        s.route("POST", "v2/profiles/users/details/update", this::updateDetails);
        s.route("POST", "tutors/students/{studentId}/parents", this::addParent);
        s.route("DELETE", "v2/tutors/remove/parent/{studentId}/{parentId}", this::removeParent);
        s.route("POST", "tutors/update/profile", this::updateUser);
    }

    /**
     * The profile a caller may see: a tutor's of anyone in the org, anyone else's only their own;
     * 404 when there is no such user.
     */
    private JsonObject profile(Request r) {
        JsonObject caller = store.requireUser(r.token());
        JsonObject record = r.query("userId") == null ? null : store.userById(Integer.parseInt(r.query("userId")));
        if (record == null || intOf(record.getAsJsonObject("user"), "orgId") != intOf(caller.getAsJsonObject("user"), "orgId")) {
            throw new ApiException(404, "User not found");
        }
        if (record != caller && intOf(caller, "tutorId") < 0) throw new ApiException(403, "This profile is not yours");
        return record;
    }

    /** The user under data.metaData and the profile's tabs under data.tabs. */
    private JsonElement tabs(Request r) {
        JsonObject record = profile(r);
        JsonObject user = record.getAsJsonObject("user");
        JsonObject metaData = new JsonObject();
        metaData.addProperty("userId", intOf(user, "id"));
        if (intOf(record, "studentId") >= 0) metaData.addProperty("studentId", intOf(record, "studentId"));
        for (String key : new String[]{"name", "imageUrl", "mobile", "email"}) metaData.addProperty(key, str(user, key));
        metaData.addProperty("type", intOf(user, "type"));
        JsonObject tab = new JsonObject();
        tab.addProperty("tabName", "Batches");
        tab.addProperty("tabNameToShow", "Batches");
        tab.addProperty("tabCategory", BATCHES);
        JsonArray tabs = new JsonArray();
        tabs.add(tab);
        JsonObject info = new JsonObject();
        info.addProperty("tabName", "Info");
        info.addProperty("tabNameToShow", "Info");
        info.addProperty("tabCategory", INFO);
        tabs.add(info);
        if (intOf(record, "studentId") >= 0) tabs.add(FeeRoutes.paymentsTab());
        if (intOf(record, "studentId") >= 0) tabs.add(CourseRoutes.coursesTab());
        if (intOf(record, "studentId") >= 0) tabs.add(TestRoutes.performanceTab());
        JsonObject data = new JsonObject();
        data.add("metaData", metaData);
        data.add("tabs", tabs);
        return ok(data);
    }

    /** A tab's list under data.responseData: for the batches tab, the user's batches, each open to the caller or not. */
    private JsonElement data(Request r) {
        JsonObject record = profile(r);
        JsonObject caller = store.requireUser(r.token());
        if (String.valueOf(INFO).equals(r.query("tabCategoryId"))) return info(record, caller);
        if (!String.valueOf(BATCHES).equals(r.query("tabCategoryId"))) throw new ApiException(404, "No such tab");
        JsonArray list = new JsonArray();
        for (JsonElement e : store.array("batches")) {
            JsonObject batch = e.getAsJsonObject();
            boolean member = intOf(record, "tutorId") >= 0 ? intOf(batch, "tutorId") == intOf(record, "tutorId")
                    : batch.getAsJsonArray("studentIds").contains(new JsonPrimitive(intOf(record, "studentId")));
            if (!member) continue;
            JsonObject item = new JsonObject();
            item.addProperty("batchId", intOf(batch, "id"));
            item.addProperty("batchCode", str(batch, "batchCode"));
            item.addProperty("name", str(batch, "name"));
            item.addProperty("createdDate", str(batch, "startDate"));
            // The caller may open the batch: it is the tutor's own, or the caller's own profile.
            item.addProperty("hasPermission", caller == record || intOf(batch, "tutorId") == intOf(caller, "tutorId") ? 1 : 0);
            // Inactive while the batch's tutor has marked the student so (inactiveIds).
            boolean inactive = batch.has("inactiveIds") && batch.getAsJsonArray("inactiveIds").contains(new JsonPrimitive(intOf(record, "studentId")));
            item.addProperty("isActive", inactive ? 0 : 1);
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("responseData", list);
        return ok(data);
    }

    /** One field of an info section. */
    private static JsonObject field(int sectionId, int subSectionId, String name, String key, String value, String type, boolean editable) {
        JsonObject f = new JsonObject();
        f.addProperty("id", subSectionId);
        f.addProperty("sectionId", sectionId);
        f.addProperty("subSectionId", subSectionId);
        f.addProperty("subSectionName", name);
        f.addProperty("key", key);
        f.addProperty("value", value);
        f.addProperty("type", type);
        f.addProperty("isActive", 1);
        f.addProperty("isValueEditable", editable ? 1 : 0);
        f.addProperty("isMandatory", "name".equals(key) ? 1 : 0);
        return f;
    }

    private static JsonObject section(int sectionId, String name, boolean editable, JsonArray fields) {
        JsonObject section = new JsonObject();
        section.addProperty("sectionId", sectionId);
        section.addProperty("sectionName", name);
        section.addProperty("sectionNameToShow", name);
        section.addProperty("isValueEditable", editable ? 1 : 0);
        section.add("subSections", fields);
        return section;
    }

    /**
     * The info tab's sections under data.responseData: the basic details (name and about editable
     * by the user and the tutor), a student's parents, a tutor's own bank details.
     */
    private JsonElement info(JsonObject record, JsonObject caller) {
        JsonObject user = record.getAsJsonObject("user");
        boolean editable = caller == record || intOf(caller, "tutorId") >= 0;
        JsonArray basic = new JsonArray();
        basic.add(field(1, 1, "Name", "name", str(user, "name"), "TEXT", editable));
        basic.add(field(1, 2, "About", "about", str(user, "bio"), "TEXT", editable));
        basic.add(field(1, 3, "Email", "email", str(user, "email"), "EMAIL", false));
        basic.add(field(1, 4, "Mobile", "mobile", str(user, "mobile"), "MOBILE", false));
        JsonArray list = new JsonArray();
        list.add(section(1, "Basic details", editable, basic));
        if (intOf(record, "studentId") >= 0) {
            JsonArray parents = new JsonArray();
            for (JsonElement e : store.array("users")) {
                JsonObject parent = e.getAsJsonObject();
                if (!parent.has("children")) continue;
                for (JsonElement c : parent.getAsJsonArray("children")) {
                    if (intOf(c.getAsJsonObject(), "studentId") != intOf(record, "studentId")) continue;
                    JsonObject p = parent.getAsJsonObject("user");
                    JsonObject f = field(2, intOf(p, "id"), str(p, "name"), "parent", str(p, "mobile"), "PARENT", editable);
                    f.addProperty("parentId", intOf(parent, "parentId"));
                    f.addProperty("value2", str(p, "email"));
                    f.addProperty("signedUp", "1");
                    parents.add(f);
                }
            }
            list.add(section(2, "Parent details", editable, parents));
        }
        if (intOf(record, "tutorId") >= 0 && caller == record) {
            JsonObject bank = record.has("bankDetails") ? record.getAsJsonObject("bankDetails") : new JsonObject();
            JsonArray fields = new JsonArray();
            for (int i = 0; i < BANK_FIELDS.length; i++) {
                fields.add(field(3, 11 + i, BANK_FIELDS[i][2], BANK_FIELDS[i][0], str(bank, BANK_FIELDS[i][1]), "TEXT", true));
            }
            list.add(section(3, "Bank Details", true, fields));
        }
        JsonObject data = new JsonObject();
        data.add("responseData", list);
        return ok(data);
    }

    /**
     * Saves an info section's fields (body.studentDetails, one {key, value} a field) into the user's
     * record: name and about, and bank details; an empty name is refused.
     */
    private JsonElement updateDetails(Request r) {
        JsonObject record = profile(r);
        JsonObject caller = store.requireUser(r.token());
        if (caller != record && intOf(caller, "tutorId") < 0) throw new ApiException(403, "This profile is not yours");
        JsonArray details = r.body().has("studentDetails") ? r.body().getAsJsonArray("studentDetails") : new JsonArray();
        JsonObject user = record.getAsJsonObject("user");
        for (JsonElement e : details) {
            JsonObject d = e.getAsJsonObject();
            if ("name".equals(str(d, "key")) && (str(d, "value") == null || str(d, "value").trim().isEmpty())) {
                throw new ApiException(422, "Name is required");
            }
        }
        for (JsonElement e : details) {
            JsonObject d = e.getAsJsonObject();
            String key = str(d, "key");
            String value = str(d, "value");
            if ("name".equals(key)) user.addProperty("name", value.trim());
            else if ("about".equals(key)) user.addProperty("bio", value);
            for (String[] bank : BANK_FIELDS) {
                if (!bank[0].equals(key)) continue;
                if (!record.has("bankDetails")) record.add("bankDetails", new JsonObject());
                record.getAsJsonObject("bankDetails").addProperty(bank[1], value);
            }
        }
        return ok(null, "Profile updated");
    }

    /**
     * A tutor adds a parent to a student: the organisation's parent with that mobile, or a new one,
     * gets the student among their children.
     */
    private JsonElement addParent(Request r) {
        JsonObject tutor = store.requireTutor(r.token());
        JsonObject student = store.studentById(Integer.parseInt(r.param("studentId")));
        if (student == null) throw new ApiException(404, "Student not found");
        JsonObject body = r.body();
        String name = str(body, "name");
        String mobile = str(body, "mobile");
        if (name == null || name.isEmpty() || mobile == null || mobile.isEmpty()) throw new ApiException(422, "Name and mobile are required");
        int orgId = intOf(tutor.getAsJsonObject("user"), "orgId");
        JsonObject parent = store.userByContact(orgId, null, mobile, null);
        if (parent != null && intOf(parent, "parentId") < 0) throw new ApiException(406, "This number belongs to another user");
        if (parent == null) {
            JsonObject user = new JsonObject();
            user.addProperty("id", store.newId());
            user.addProperty("name", name);
            user.addProperty("type", 2);
            user.addProperty("orgId", orgId);
            user.addProperty("mobile", mobile);
            if (str(body, "email") != null) user.addProperty("email", str(body, "email"));
            parent = new JsonObject();
            parent.add("user", user);
            parent.addProperty("parentId", store.newId());
            parent.add("children", new JsonArray());
            parent.add("userSettings", new JsonObject());
            store.array("users").add(parent);
        }
        JsonObject child = new JsonObject();
        JsonObject s = student.getAsJsonObject("user");
        child.addProperty("id", intOf(s, "id"));
        child.addProperty("studentId", intOf(student, "studentId"));
        child.addProperty("name", str(s, "name"));
        child.addProperty("mobile", str(s, "mobile"));
        child.addProperty("signedUp", 1);
        parent.getAsJsonArray("children").add(child);
        return ok(null, "Parent added");
    }

    /** A tutor removes a parent from a student: the student leaves the parent's children. */
    private JsonElement removeParent(Request r) {
        store.requireTutor(r.token());
        int studentId = Integer.parseInt(r.param("studentId"));
        for (JsonElement e : store.array("users")) {
            JsonObject parent = e.getAsJsonObject();
            if (!parent.has("children") || intOf(parent, "parentId") != Integer.parseInt(r.param("parentId"))) continue;
            JsonArray children = parent.getAsJsonArray("children");
            for (int i = 0; i < children.size(); i++) {
                if (intOf(children.get(i).getAsJsonObject(), "studentId") == studentId) {
                    children.remove(i);
                    return ok(null, "Parent removed");
                }
            }
        }
        throw new ApiException(404, "Parent not found");
    }

    /** A tutor changes a user's name, email and (when sent) mobile. */
    private JsonElement updateUser(Request r) {
        store.requireTutor(r.token());
        JsonObject body = r.body();
        JsonObject record = store.userById(intOf(body, "userId"));
        if (record == null) throw new ApiException(404, "User not found");
        String name = str(body, "name");
        if (name == null || name.trim().isEmpty()) throw new ApiException(422, "Name is required");
        JsonObject user = record.getAsJsonObject("user");
        user.addProperty("name", name.trim());
        if (str(body, "email") != null) user.addProperty("email", str(body, "email"));
        // The app puts the organisation's country code in front of the number.
        if (str(body, "mobile") != null) user.addProperty("mobile", str(body, "mobile").replaceAll("^[A-Za-z+]*", ""));
        return ok(null, "Profile updated");
    }
}
