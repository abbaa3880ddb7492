/*
 * Endpoints of the backend stand-in for fees: a tutor's fee records (a student's fee in
 * instalments), their unpaid, upcoming and paid instalments as transactions with their totals,
 * recording an offline payment of an instalment, reminders, fee structures and settings; a
 * student's own instalments, and paying them online. No payment gateway stands behind the online
 * payment: it is refused (402) and the instalments stay unpaid unless a test sets
 * Store.gatewayPays.
 */
package backend;

import backend.BackendServer.ApiException;
import backend.BackendServer.Request;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;

import static backend.BackendServer.ok;
import static backend.Store.intOf;
import static backend.Store.str;

/**
 * Route handlers that read and change the Store's shared JSON arrays in place: "fees" holds each
 * record with its nested "instalments", "payments" gets an entry every time an instalment is
 * marked paid, and "feeStructures", "feeSettings" and "feeCaretakers" hold the tutor's other fee
 * data. register binds each handler to the BackendServer given, so nothing here is reachable until
 * it has been called. Tutor-facing handlers keep to records whose tutorId is the caller's.
 * Student-facing handlers keep to one studentId through the predicate from studentRecords. The
 * transactions helper builds the filtered instalment list that paging, the totals and the profile
 * payments tab all read, and markPaid is the one step shared by the offline and online payments.
 */
class FeeRoutes {

    private final Store store;

    FeeRoutes(Store store) {
        this.store = store;
    }

    /** The tab category of a student profile's payments tab, as the tabs call hands it out. */
    static final int PAYMENTS = 5;

    /** A student profile's payments tab (ProfileRoutes lists it; its data is answered here). */
    static JsonObject paymentsTab() {
        JsonObject tab = new JsonObject();
        tab.addProperty("tabName", "Payments");
        tab.addProperty("tabNameToShow", "Payments");
        tab.addProperty("tabCategory", PAYMENTS);
        return tab;
    }

    void register(BackendServer s) {
        s.route("GET", "v2/profiles/users/data?tabCategoryId=" + PAYMENTS, this::profilePayments);
        s.route("POST", "fees/record/payment", this::recordPayment);
        s.route("GET", "fees/student/{studentId}/transactions", this::transactions);
        s.route("GET", "fees/transactions", this::tutorTransactions);
        s.route("GET", "fees/summary", this::tutorSummary);
        s.route("GET", "students/fees/transactions", this::studentTransactions);
        s.route("GET", "students/fees/summary", this::studentSummary);
        s.route("POST", "students/fees/transactions/pay", this::pay);
        s.route("GET", "fees/record/{recordId}/instalment/{instalmentId}/reminder", this::reminder);
        s.route("POST", "fees/record", this::createRecord);
        s.route("PATCH", "fees/record", this::updateRecord);
        s.route("GET", "fees/record/{recordId}", this::record);
        s.route("DELETE", "fees/record/{recordId}", this::deleteRecord);
        s.route("GET", "v2/users?type=1", this::students);
        s.route("GET", "fees/structure", this::structures);
        s.route("POST", "fees/structure", this::createStructure);
        s.route("PATCH", "fees/structure", this::updateStructure);
        s.route("DELETE", "fees/structure/{structureId}", this::deleteStructure);
        s.route("GET", "v2/tutors/batches", this::tutorBatches);
        // No EMI provider stands behind the stand-in: it offers the data file's schemes.
        s.route("GET", "v2/fees/ezCred/emi/schemes", r -> {
            store.requireUser(r.token());
            JsonObject data = new JsonObject();
            data.add("schemes", store.array("emiSchemes"));
            return ok(data);
        });
        s.route("GET", "fees/settings", this::settings);
        s.route("PATCH", "fees/settings", this::updateSettings);
        s.route("POST", "v2/fees/caretakers", this::addCaretaker);
    }

    /** The instalment with this id among the tutor's fee records, with its record; 404 if none. */
    private JsonObject[] instalment(JsonObject tutor, int id) {
        for (JsonElement f : store.array("fees")) {
            JsonObject fee = f.getAsJsonObject();
            if (intOf(fee, "tutorId") != intOf(tutor, "tutorId")) continue;
            for (JsonElement i : fee.getAsJsonArray("instalments")) {
                if (intOf(i.getAsJsonObject(), "id") == id) return new JsonObject[]{fee, i.getAsJsonObject()};
            }
        }
        throw new ApiException(404, "Instalment not found");
    }

    /**
     * Marks an active, unpaid instalment paid with the mode and date given; the payment joins the
     * record's payments.
     */
    private JsonElement recordPayment(Request r) {
        JsonObject tutor = store.requireTutor(r.token());
        JsonObject body = r.body();
        int id = body.has("instalmentId") ? intOf(body, "instalmentId") : intOf(body, "id");
        JsonObject[] found = instalment(tutor, id);
        JsonObject fee = found[0];
        JsonObject instalment = found[1];
        if (body.has("userFeeId") && intOf(body, "userFeeId") != intOf(fee, "id")) throw new ApiException(422, "The instalment is not of this fee record");
        if (intOf(instalment, "isActive") != 1) throw new ApiException(422, "Make the instalment active first");
        if (intOf(instalment, "isPaid") == 1) throw new ApiException(409, "This instalment is already paid");
        String mode = str(body, "paymentMode");
        if (mode == null || !java.util.Arrays.asList("card", "cash", "cheque", "others", "dd").contains(mode)) {
            throw new ApiException(422, "Select the payment mode");
        }
        String date = str(body, "receiptDate") != null ? str(body, "receiptDate") : Instant.now().toString();
        markPaid(fee, instalment, mode, date);
        if (str(body, "remarks") != null) instalment.addProperty("remarks", str(body, "remarks"));
        return ok(null, "Payment recorded");
    }

    private void markPaid(JsonObject fee, JsonObject instalment, String mode, String date) {
        instalment.addProperty("isPaid", 1);
        instalment.addProperty("paymentMode", mode);
        instalment.addProperty("receiptDate", date);
        JsonObject payment = new JsonObject();
        payment.addProperty("id", store.newId());
        payment.addProperty("userFeeId", intOf(fee, "id"));
        payment.addProperty("instalmentId", intOf(instalment, "id"));
        payment.add("amount", instalment.get("discountedAmount"));
        payment.addProperty("paymentMode", mode);
        payment.addProperty("receiptDate", date);
        store.array("payments").add(payment);
    }

    /** A student's instalments as transactions: ?type=paid or unpaid, else all. */
    private JsonElement transactions(Request r) {
        JsonObject record = store.requireUser(r.token());
        int studentId = Integer.parseInt(r.param("studentId"));
        if (intOf(record, "tutorId") < 0 && intOf(record, "studentId") != studentId) throw new ApiException(403, "Not your fees");
        String type = r.query("type");
        JsonArray list = new JsonArray();
        for (JsonElement f : store.array("fees")) {
            JsonObject fee = f.getAsJsonObject();
            if (intOf(fee, "studentId") != studentId) continue;
            if (intOf(record, "tutorId") >= 0 && intOf(fee, "tutorId") != intOf(record, "tutorId")) continue;
            for (JsonElement i : fee.getAsJsonArray("instalments")) {
                JsonObject t = i.getAsJsonObject().deepCopy();
                boolean paid = intOf(t, "isPaid") == 1;
                if (("paid".equals(type) && !paid) || ("unpaid".equals(type) && paid)) continue;
                t.addProperty("userFeeId", intOf(fee, "id"));
                t.addProperty("transactionName", str(fee, "name"));
                list.add(t);
            }
        }
        JsonObject body = ok(null);
        body.add("transactionList", list);
        return body;
    }

    /** A date as the app reads it: the server's UTC timestamp with milliseconds. */
    private static String iso(String date) {
        if (date == null) return null;
        return date.length() == 10 ? date + "T00:00:00.000Z" : Instant.parse(date).toString().replaceFirst("(\\d\\d:\\d\\d:\\d\\d)Z$", "$1.000Z");
    }

    /** paid, unpaid (due by now) or upcoming (due later); a paid instalment is never due. */
    private static String status(JsonObject instalment) {
        if (intOf(instalment, "isPaid") == 1) return "paid";
        return Instant.parse(iso(str(instalment, "dueDate"))).isAfter(Instant.now()) ? "upcoming" : "unpaid";
    }

    /**
     * The instalments of the fee records that pass the filter, as the app's FeeTransaction, of the
     * given status, in the date range (due date, or receipt date once paid) and matching the search
     * (student or record name).
     */
    private List<JsonObject> transactions(java.util.function.Predicate<JsonObject> records, Request r, String type) {
        String search = r.query("search") == null ? "" : r.query("search").toLowerCase();
        String from = r.query("startDate");
        String to = r.query("endDate");
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement f : store.array("fees")) {
            JsonObject fee = f.getAsJsonObject();
            if (!records.test(fee)) continue;
            JsonObject student = store.studentById(intOf(fee, "studentId"));
            String studentName = student == null ? "" : str(student.getAsJsonObject("user"), "name");
            if (!search.isEmpty() && !(studentName + " " + str(fee, "name")).toLowerCase().contains(search)) continue;
            for (JsonElement i : fee.getAsJsonArray("instalments")) {
                JsonObject instalment = i.getAsJsonObject();
                if (type != null && !type.equals(status(instalment))) continue;
                String day = iso(str(instalment, "paid".equals(type) ? "receiptDate" : "dueDate")).substring(0, 10);
                if ((from != null && day.compareTo(from) < 0) || (to != null && day.compareTo(to) > 0)) continue;
                JsonObject t = instalment.deepCopy();
                t.addProperty("dueDate", iso(str(instalment, "dueDate")));
                if (instalment.has("receiptDate")) t.addProperty("receiptDate", iso(str(instalment, "receiptDate")));
                t.addProperty("userFeeId", intOf(fee, "id"));
                t.addProperty("transactionName", str(fee, "name"));
                t.addProperty("taxType", fee.has("taxType") ? intOf(fee, "taxType") : 0);
                t.addProperty("taxValue", 0);
                if (!t.has("ezEMIActive")) t.addProperty("ezEMIActive", 0);
                JsonObject who = new JsonObject();
                who.addProperty("studentId", intOf(fee, "studentId"));
                if (student != null) {
                    who.addProperty("id", intOf(student.getAsJsonObject("user"), "id"));
                    who.addProperty("name", studentName);
                    who.addProperty("mobile", str(student.getAsJsonObject("user"), "mobile"));
                }
                t.add("student", who);
                list.add(t);
            }
        }
        return list;
    }

    private static JsonElement page(List<JsonObject> list, Request r) {
        int offset = r.query("offset") == null ? 0 : Integer.parseInt(r.query("offset"));
        int limit = r.query("limit") == null ? list.size() : Integer.parseInt(r.query("limit"));
        JsonArray page = new JsonArray();
        for (int i = offset; i < Math.min(list.size(), offset + limit); i++) page.add(list.get(i));
        JsonObject body = ok(null);
        body.add("transactionList", page);
        return body;
    }

    private static JsonElement total(List<JsonObject> list) {
        double amount = 0;
        for (JsonObject t : list) amount += t.get("discountedAmount").getAsDouble();
        JsonObject data = new JsonObject();
        data.addProperty("amount", amount);
        return ok(data);
    }

    /** The tutor's records, narrowed to the batches given (?batchIds=1,2). */
    private java.util.function.Predicate<JsonObject> tutorRecords(Request r) {
        JsonObject tutor = store.requireTutor(r.token());
        String batchIds = r.query("batchIds");
        List<String> batches = batchIds == null || batchIds.isEmpty() ? null : java.util.Arrays.asList(batchIds.split(","));
        return fee -> intOf(fee, "tutorId") == intOf(tutor, "tutorId")
                && (batches == null || batches.contains(String.valueOf(intOf(fee, "batchId"))));
    }

    /** A student's own records, or a parent's ward's (?studentId). */
    private java.util.function.Predicate<JsonObject> studentRecords(Request r) {
        JsonObject user = store.requireUser(r.token());
        int studentId = r.query("studentId") != null ? Integer.parseInt(r.query("studentId")) : intOf(user, "studentId");
        if (studentId != intOf(user, "studentId") && intOf(user, "parentId") < 0) throw new ApiException(403, "Not your fees");
        return fee -> intOf(fee, "studentId") == studentId;
    }

    private JsonElement tutorTransactions(Request r) {
        return page(transactions(tutorRecords(r), r, r.query("type")), r);
    }

    private JsonElement tutorSummary(Request r) {
        return total(transactions(tutorRecords(r), r, r.query("type")));
    }

    private JsonElement studentTransactions(Request r) {
        return page(transactions(studentRecords(r), r, r.query("type")), r);
    }

    private JsonElement studentSummary(Request r) {
        return total(transactions(studentRecords(r), r, r.query("type")));
    }

    /**
     * Pays the student's active, unpaid instalments online (?type=1): the gateway stand-in takes
     * no payment unless a test set Store.gatewayPays, so they stay unpaid and the call is refused.
     */
    private JsonElement pay(Request r) {
        java.util.function.Predicate<JsonObject> own = studentRecords(r);
        JsonArray ids = r.body().has("instalmentIds") ? r.body().getAsJsonArray("instalmentIds") : new JsonArray();
        if (ids.size() == 0) throw new ApiException(422, "Select the instalments to pay");
        List<JsonObject[]> due = new ArrayList<>();
        for (JsonElement id : ids) {
            JsonObject[] found = null;
            for (JsonElement f : store.array("fees")) {
                if (!own.test(f.getAsJsonObject())) continue;
                for (JsonElement i : f.getAsJsonObject().getAsJsonArray("instalments")) {
                    if (intOf(i.getAsJsonObject(), "id") == id.getAsInt()) found = new JsonObject[]{f.getAsJsonObject(), i.getAsJsonObject()};
                }
            }
            if (found == null) throw new ApiException(404, "Instalment not found");
            if (intOf(found[1], "isActive") != 1) throw new ApiException(422, "You can pay fees of active instalments only");
            if (intOf(found[1], "isPaid") == 1) throw new ApiException(409, "This instalment is already paid");
            due.add(found);
        }
        if (!store.gatewayPays) throw new ApiException(402, "Payment not received");
        for (JsonObject[] found : due) markPaid(found[0], found[1], "online", Instant.now().toString());
        return ok(null, "Fees paid");
    }

    private JsonElement reminder(Request r) {
        JsonObject tutor = store.requireTutor(r.token());
        JsonObject[] found = instalment(tutor, Integer.parseInt(r.param("instalmentId")));
        if (intOf(found[0], "id") != Integer.parseInt(r.param("recordId"))) throw new ApiException(404, "Instalment not found");
        if (intOf(found[1], "isPaid") == 1) throw new ApiException(409, "This instalment is already paid");
        found[1].addProperty("remindedAt", Instant.now().toString());
        return ok(null, "Reminder sent");
    }

    /** The tutor's fee record with this id; 404 if none. */
    private JsonObject fee(JsonObject tutor, int id) {
        for (JsonElement f : store.array("fees")) {
            JsonObject fee = f.getAsJsonObject();
            if (intOf(fee, "id") == id && intOf(fee, "tutorId") == intOf(tutor, "tutorId")) return fee;
        }
        throw new ApiException(404, "Fee record not found");
    }

    /** The instalments the app sends, numbered in order; each needs an amount and a due date. */
    private JsonArray instalments(JsonArray sent, JsonArray kept) {
        JsonArray list = new JsonArray();
        for (JsonElement e : sent) {
            JsonObject i = e.getAsJsonObject();
            JsonObject old = null;
            for (JsonElement k : kept) if (i.has("id") && intOf(k.getAsJsonObject(), "id") == intOf(i, "id")) old = k.getAsJsonObject();
            if (old != null && intOf(old, "isPaid") == 1) {
                list.add(old);
                continue;
            }
            if (!i.has("instalmentAmount") || i.get("instalmentAmount").getAsDouble() <= 0) throw new ApiException(422, "Enter the amount of every instalment");
            if (str(i, "dueDate") == null) throw new ApiException(422, "Select the due date of every instalment");
            JsonObject instalment = old != null ? old : new JsonObject();
            if (old == null) instalment.addProperty("id", store.newId());
            instalment.add("discountedAmount", i.get("instalmentAmount"));
            instalment.addProperty("dueDate", iso(str(i, "dueDate")));
            instalment.addProperty("isActive", i.has("isActive") ? intOf(i, "isActive") : 1);
            instalment.addProperty("isPaid", 0);
            instalment.addProperty("ezEMIActive", intOf(i, "ezEMIActive") == 1 ? 1 : 0);
            if (str(i, "remarks") != null) instalment.addProperty("remarks", str(i, "remarks"));
            else instalment.remove("remarks");
            list.add(instalment);
        }
        if (list.size() == 0) throw new ApiException(422, "Add at least one instalment");
        for (int n = 0; n < list.size(); n++) list.get(n).getAsJsonObject().addProperty("instalmentNumber", n + 1);
        return list;
    }

    private static double sum(JsonArray instalments, boolean paidOnly) {
        double amount = 0;
        for (JsonElement i : instalments) {
            if (!paidOnly || intOf(i.getAsJsonObject(), "isPaid") == 1) amount += i.getAsJsonObject().get("discountedAmount").getAsDouble();
        }
        return amount;
    }

    /** One fee record for each student named, with the instalments given. */
    private JsonElement createRecord(Request r) {
        JsonObject tutor = store.requireTutor(r.token());
        JsonObject body = r.body();
        String name = str(body, "name") == null ? "" : str(body, "name").trim();
        if (name.isEmpty()) throw new ApiException(422, "Enter the fee record's name");
        JsonArray students = body.has("studentId") && body.get("studentId").isJsonArray() ? body.getAsJsonArray("studentId") : new JsonArray();
        if (students.size() == 0) throw new ApiException(422, "Please select students");
        JsonArray sent = body.has("instalments") ? body.getAsJsonArray("instalments") : new JsonArray();
        for (JsonElement s : students) {
            if (store.studentById(s.getAsInt()) == null) throw new ApiException(404, "Student not found");
        }
        for (JsonElement s : students) {
            JsonObject fee = new JsonObject();
            fee.addProperty("id", store.newId());
            fee.addProperty("name", name);
            fee.addProperty("tutorId", intOf(tutor, "tutorId"));
            fee.addProperty("studentId", s.getAsInt());
            if (body.has("structureId") && !body.get("structureId").isJsonNull()) fee.add("structureId", body.get("structureId"));
            fee.addProperty("discount", body.has("discount") && !body.get("discount").isJsonNull() ? body.get("discount").getAsDouble() : 0);
            fee.addProperty("dateOfJoining", str(body, "dateOfJoining"));
            JsonArray list = instalments(sent, new JsonArray());
            fee.add("instalments", list);
            fee.addProperty("amount", sum(list, false));
            store.array("fees").add(fee);
        }
        return ok(new JsonObject(), "Record created successfully");
    }

    /** Replaces the record's unpaid instalments with those sent; paid ones stay as paid. */
    private JsonElement updateRecord(Request r) {
        JsonObject tutor = store.requireTutor(r.token());
        JsonObject body = r.body();
        JsonObject fee = fee(tutor, intOf(body, "id"));
        JsonArray kept = fee.getAsJsonArray("instalments");
        JsonArray list = instalments(body.has("instalments") ? body.getAsJsonArray("instalments") : new JsonArray(), kept);
        for (JsonElement k : kept) {
            if (intOf(k.getAsJsonObject(), "isPaid") == 1 && !list.contains(k)) throw new ApiException(422, "A paid instalment cannot be removed");
        }
        fee.add("instalments", list);
        fee.addProperty("amount", sum(list, false));
        if (body.has("discount") && !body.get("discount").isJsonNull()) fee.add("discount", body.get("discount"));
        return ok(new JsonObject(), "Record updated successfully");
    }

    /** The record as the app's FeeRecord. */
    private JsonElement record(Request r) {
        JsonObject fee = fee(store.requireTutor(r.token()), Integer.parseInt(r.param("recordId")));
        JsonObject data = new JsonObject();
        data.addProperty("id", intOf(fee, "id"));
        data.addProperty("name", str(fee, "name"));
        if (fee.has("structureId")) data.add("structureId", fee.get("structureId"));
        JsonArray instalments = new JsonArray();
        for (JsonElement i : fee.getAsJsonArray("instalments")) {
            JsonObject t = i.getAsJsonObject().deepCopy();
            t.addProperty("dueDate", iso(str(t, "dueDate")));
            if (!t.has("ezEMIActive")) t.addProperty("ezEMIActive", 0);
            instalments.add(t);
        }
        data.add("instalments", instalments);
        data.addProperty("discountedAmount", sum(instalments, false));
        data.addProperty("discountedAmountPaid", sum(instalments, true));
        data.addProperty("isPaid", sum(instalments, true) >= sum(instalments, false) ? 1 : 0);
        data.addProperty("discount", fee.has("discount") ? fee.get("discount").getAsDouble() : 0);
        data.addProperty("taxType", fee.has("taxType") ? intOf(fee, "taxType") : 0);
        data.addProperty("dateOfJoining", str(fee, "dateOfJoining"));
        return ok(data);
    }

    private JsonElement deleteRecord(Request r) {
        JsonObject fee = fee(store.requireTutor(r.token()), Integer.parseInt(r.param("recordId")));
        store.array("fees").remove(fee);
        return ok(null, "Record deleted successfully");
    }

    /** The institute's students (StudentBaseModel), searched by name, in the batches of batchIdColl ("[4,12]") when given. */
    private JsonElement students(Request r) {
        JsonObject tutor = store.requireTutor(r.token());
        String search = r.query("search") == null ? "" : r.query("search").toLowerCase();
        JsonArray inBatches = r.query("batchIdColl") == null ? null : new JsonArray();
        for (String id : inBatches == null ? new String[0] : r.query("batchIdColl").replaceAll("[\\[\\] ]", "").split(",")) {
            JsonObject batch = id.isEmpty() ? null : store.batch(Integer.parseInt(id), null);
            if (batch != null) inBatches.addAll(batch.getAsJsonArray("studentIds"));
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : store.array("users")) {
            JsonObject record = e.getAsJsonObject();
            JsonObject user = record.getAsJsonObject("user");
            if (intOf(record, "studentId") < 0 || intOf(user, "orgId") != intOf(tutor.getAsJsonObject("user"), "orgId")) continue;
            if (!search.isEmpty() && !String.valueOf(str(user, "name")).toLowerCase().contains(search)) continue;
            if (inBatches != null && !inBatches.contains(record.get("studentId"))) continue;
            JsonObject student = new JsonObject();
            student.addProperty("id", intOf(user, "id"));
            student.addProperty("studentId", intOf(record, "studentId"));
            student.addProperty("name", str(user, "name"));
            student.addProperty("mobile", str(user, "mobile"));
            student.addProperty("signedUp", 1);
            list.add(student);
        }
        return ok(list);
    }

    /** The tutor's fee structures (FeeStructure): name, amount, instalments with their triggers. */
    private JsonElement structures(Request r) {
        JsonObject tutor = store.requireTutor(r.token());
        JsonArray list = new JsonArray();
        for (JsonElement e : store.array("feeStructures")) {
            if (intOf(e.getAsJsonObject(), "tutorId") == intOf(tutor, "tutorId")) list.add(e);
        }
        JsonObject body = ok(null);
        body.add("structures", list);
        return body;
    }

    /** A structure from the app's body, with its instalments as FeeStructure reads them. */
    private JsonObject structure(JsonObject body, JsonObject structure) {
        String name = str(body, "name") == null ? "" : str(body, "name").trim();
        if (name.isEmpty()) throw new ApiException(422, "Enter the structure's name");
        JsonArray instalments = new JsonArray();
        for (JsonElement e : body.has("instalments") ? body.getAsJsonArray("instalments") : new JsonArray()) {
            JsonObject i = e.getAsJsonObject();
            if (!i.has("instalmentAmount") || i.get("instalmentAmount").getAsDouble() <= 0) throw new ApiException(422, "Enter the amount of every instalment");
            JsonObject instalment = new JsonObject();
            instalment.add("amount", i.get("instalmentAmount"));
            instalment.addProperty("trigger", str(i, "triggerDate"));
            instalment.addProperty("triggerValue", intOf(i, "triggerDateValue") < 0 ? 0 : intOf(i, "triggerDateValue"));
            instalments.add(instalment);
        }
        if (instalments.size() == 0) throw new ApiException(422, "Add at least one instalment");
        structure.addProperty("name", name);
        structure.addProperty("amount", body.has("amount") ? body.get("amount").getAsDouble() : 0);
        structure.addProperty("taxType", intOf(body, "taxType") < 0 ? 0 : intOf(body, "taxType"));
        structure.addProperty("autoStructure", intOf(body, "autoStructure") == 1 ? 1 : 0);
        structure.addProperty("ezEMIAllowed", intOf(body, "ezEMIAllowed") == 1 ? 1 : 0);
        structure.add("instalments", instalments);
        return structure;
    }

    private JsonObject ownStructure(JsonObject tutor, int id) {
        for (JsonElement e : store.array("feeStructures")) {
            JsonObject s = e.getAsJsonObject();
            if (intOf(s, "id") == id && intOf(s, "tutorId") == intOf(tutor, "tutorId")) return s;
        }
        throw new ApiException(404, "Fee structure not found");
    }

    private JsonElement createStructure(Request r) {
        JsonObject tutor = store.requireTutor(r.token());
        JsonObject s = new JsonObject();
        s.addProperty("id", store.newId());
        s.addProperty("tutorId", intOf(tutor, "tutorId"));
        store.array("feeStructures").add(structure(r.body(), s));
        JsonObject body = ok(null, "Structure created");
        body.add("feeStructure", s);
        return body;
    }

    private JsonElement updateStructure(Request r) {
        JsonObject tutor = store.requireTutor(r.token());
        structure(r.body(), ownStructure(tutor, intOf(r.body(), "id")));
        return ok(null, "Structure updated");
    }

    private JsonElement deleteStructure(Request r) {
        JsonObject tutor = store.requireTutor(r.token());
        store.array("feeStructures").remove(ownStructure(tutor, Integer.parseInt(r.param("structureId"))));
        return ok(null, "Structure deleted");
    }

    /** The tutor's fee settings, as FeeSettingsModel reads them; empty until first saved. */
    private JsonObject feeSettings(JsonObject tutor) {
        for (JsonElement e : store.array("feeSettings")) {
            if (intOf(e.getAsJsonObject(), "tutorId") == intOf(tutor, "tutorId")) return e.getAsJsonObject();
        }
        JsonObject settings = new JsonObject();
        settings.addProperty("tutorId", intOf(tutor, "tutorId"));
        store.array("feeSettings").add(settings);
        return settings;
    }

    private JsonElement settings(Request r) {
        JsonObject settings = feeSettings(store.requireTutor(r.token())).deepCopy();
        settings.remove("tutorId");
        return ok(settings);
    }

    /** A caretaker who may manage the tutor's fees: name and contact (mobile, country code, email). */
    private JsonElement addCaretaker(Request r) {
        JsonObject tutor = store.requireTutor(r.token());
        JsonObject contact = r.body().has("contact") ? r.body().getAsJsonObject("contact") : new JsonObject();
        String name = str(r.body(), "name");
        if (name == null || name.trim().isEmpty()) throw new ApiException(422, "Enter the caretaker's name");
        if (str(contact, "mobile") == null || str(contact, "mobile").trim().isEmpty()) throw new ApiException(422, "Enter the caretaker's mobile number");
        JsonObject caretaker = new JsonObject();
        caretaker.addProperty("id", store.newId());
        caretaker.addProperty("tutorId", intOf(tutor, "tutorId"));
        caretaker.addProperty("name", name.trim());
        caretaker.add("contact", contact);
        store.array("feeCaretakers").add(caretaker);
        return ok(null, "Caretaker added");
    }

    /** Keeps every setting sent. */
    private JsonElement updateSettings(Request r) {
        JsonObject settings = feeSettings(store.requireTutor(r.token()));
        for (java.util.Map.Entry<String, JsonElement> e : r.body().entrySet()) settings.add(e.getKey(), e.getValue());
        return ok(null, "Settings updated");
    }

    /**
     * A student profile's payments tab (PaymentsResponseModel): the student's due, upcoming and
     * paid instalments with their totals; a tutor sees those of their own records.
     */
    private JsonElement profilePayments(Request r) {
        JsonObject caller = store.requireUser(r.token());
        JsonObject record = r.query("userId") == null ? null : store.userById(Integer.parseInt(r.query("userId")));
        if (record == null || intOf(record, "studentId") < 0) throw new ApiException(404, "User not found");
        if (record != caller && intOf(caller, "tutorId") < 0) throw new ApiException(403, "This profile is not yours");
        int studentId = intOf(record, "studentId");
        java.util.function.Predicate<JsonObject> records = fee -> intOf(fee, "studentId") == studentId
                && (intOf(caller, "tutorId") < 0 || intOf(fee, "tutorId") == intOf(caller, "tutorId"));
        JsonObject instalments = new JsonObject();
        JsonObject summary = new JsonObject();
        double total = 0;
        for (String[] kind : new String[][]{{"unpaid", "dueInstalments", "totalUnpaid"}, {"upcoming", "upcomingInstalments", null}, {"paid", "paidInstalments", "totalPaid"}}) {
            JsonArray list = new JsonArray();
            double sum = 0;
            for (JsonObject t : transactions(records, r, kind[0])) {
                list.add(t);
                sum += t.get("discountedAmount").getAsDouble();
            }
            instalments.add(kind[1], list);
            if (kind[2] != null) summary.addProperty(kind[2], sum);
            total += sum;
        }
        summary.addProperty("totalFees", total);
        JsonObject responseData = new JsonObject();
        responseData.add("summary", summary);
        responseData.add("instalmentData", instalments);
        JsonObject data = new JsonObject();
        data.add("responseData", responseData);
        return ok(data);
    }

    /** The tutor's batches (GetBatchesModel) a fee structure can apply to. */
    private JsonElement tutorBatches(Request r) {
        JsonObject tutor = store.requireTutor(r.token());
        JsonArray list = new JsonArray();
        for (JsonElement e : store.array("batches")) {
            JsonObject batch = e.getAsJsonObject();
            if (intOf(batch, "tutorId") != intOf(tutor, "tutorId")) continue;
            JsonObject item = new JsonObject();
            item.addProperty("batchId", intOf(batch, "id"));
            item.addProperty("name", str(batch, "name"));
            item.addProperty("batchCode", str(batch, "batchCode"));
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("batches", list);
        return ok(data);
    }
}
