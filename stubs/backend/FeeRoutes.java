/*
 * Endpoints of the backend stand-in for fees: the tutor recording an offline payment of a
 * student's instalment (a fee record's transaction), and a student's transactions.
 */
package backend;

import backend.BackendServer.ApiException;
import backend.BackendServer.Request;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;

import static backend.BackendServer.ok;
import static backend.Store.intOf;
import static backend.Store.str;

class FeeRoutes {

    private final Store store;

    FeeRoutes(Store store) {
        this.store = store;
    }

    void register(BackendServer s) {
        s.route("POST", "fees/record/payment", this::recordPayment);
        s.route("GET", "fees/student/{studentId}/transactions", this::transactions);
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
        instalment.addProperty("isPaid", 1);
        instalment.addProperty("paymentMode", mode);
        instalment.addProperty("receiptDate", date);
        if (str(body, "remarks") != null) instalment.addProperty("remarks", str(body, "remarks"));
        JsonObject payment = new JsonObject();
        payment.addProperty("id", store.newId());
        payment.addProperty("userFeeId", intOf(fee, "id"));
        payment.addProperty("instalmentId", id);
        payment.add("amount", instalment.get("discountedAmount"));
        payment.addProperty("paymentMode", mode);
        payment.addProperty("receiptDate", date);
        store.array("payments").add(payment);
        return ok(null, "Payment recorded");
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
}
