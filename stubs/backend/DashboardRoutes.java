/*
 * Endpoint of the backend stand-in for the tutor's dashboard: the tutor's totals counted from the
 * data (batches, their students, marked attendance, classes and tests), the SMS and live-class
 * credit the tutor's record gives, and the tutor's coins from the credits history.
 */
package backend;

import backend.BackendServer.Request;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.HashSet;
import java.util.Set;

import static backend.BackendServer.ok;
import static backend.Store.intOf;
import static backend.Store.str;

class DashboardRoutes {

    private final Store store;

    DashboardRoutes(Store store) {
        this.store = store;
    }

    void register(BackendServer s) {
        s.route("GET", "tutors/dashboard", this::dashboard);
    }

    /** How many records of the array belong to one of the batches (by batchId). */
    private int countIn(String array, Set<Integer> batchIds) {
        int count = 0;
        for (JsonElement e : store.array(array)) {
            if (batchIds.contains(intOf(e.getAsJsonObject(), "batchId"))) count++;
        }
        return count;
    }

    private JsonElement dashboard(Request r) {
        JsonObject tutor = store.requireTutor(r.token());
        Set<Integer> batchIds = new HashSet<>();
        Set<Integer> students = new HashSet<>();
        for (JsonElement e : store.array("batches")) {
            JsonObject batch = e.getAsJsonObject();
            if (intOf(batch, "tutorId") != intOf(tutor, "tutorId")) continue;
            batchIds.add(intOf(batch, "id"));
            for (JsonElement id : batch.getAsJsonArray("studentIds")) students.add(id.getAsInt());
        }
        int signedUp = 0;
        for (int studentId : students) {
            JsonObject record = store.studentById(studentId);
            if (record != null && str(record, "userCreatedDate") != null) signedUp++;
        }
        // Coins: the tutor's credits less what was redeemed; those of the last 30 days, and of the 30 before.
        long total = 0, lastMonth = 0, monthBefore = 0;
        Instant now = Instant.now();
        for (JsonElement e : store.array("creditsHistory")) {
            JsonObject c = e.getAsJsonObject();
            if (intOf(c, "userId") != intOf(tutor.getAsJsonObject("user"), "id")) continue;
            int amount = "debit".equals(str(c, "type")) ? -intOf(c, "amount") : intOf(c, "amount");
            total += amount;
            Instant at = c.has("createdAt") ? Instant.parse(str(c, "createdAt")) : now.minus(intOf(c, "daysAgo"), ChronoUnit.DAYS);
            if (amount > 0 && at.isAfter(now.minus(30, ChronoUnit.DAYS))) lastMonth += amount;
            else if (amount > 0 && at.isAfter(now.minus(60, ChronoUnit.DAYS))) monthBefore += amount;
        }
        JsonObject data = new JsonObject();
        data.addProperty("batches", batchIds.size());
        data.addProperty("students", students.size());
        data.addProperty("signedUpStudents", signedUp);
        data.addProperty("attendances", countIn("attendance", batchIds));
        data.addProperty("classes", countIn("classes", batchIds));
        data.addProperty("tests", countIn("tests", batchIds));
        data.addProperty("sms", Math.max(0, intOf(tutor, "smsSent")));
        data.addProperty("totalSMS", Math.max(0, intOf(tutor, "smsTotal")));
        data.addProperty("totalCoins", String.valueOf(total));
        data.addProperty("lastMonthCoins", String.valueOf(lastMonth));
        data.addProperty("projectedCoins", (double) lastMonth);
        data.addProperty("projectedTrend", lastMonth >= monthBefore ? 1 : 0);
        data.addProperty("isLiveClassEnabled", str(tutor, "liveVideoCreditLeft") != null ? 1 : 0);
        data.addProperty("liveVideoCreditLeft", str(tutor, "liveVideoCreditLeft"));
        return ok(data);
    }
}
