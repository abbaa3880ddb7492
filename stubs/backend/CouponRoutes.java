/*
 * The coupon queries of the backend stand-in's GraphQL endpoint (POST cams/graph-api): a tutor's
 * coupons (create, list, change, switch on and off, delete, their courses, students, details and
 * history), a student's coupons for a course, applying one to a course (a redemption that stays
 * CLAIMED until an order is paid, which never happens here) and taking it off again, and the
 * course price with the applied coupon. A query is told by the fields it names; the answer has
 * the shape the query's mapper gives the app. A refused query answers {"errors": [{"message"}]}
 * as GraphQL does. Queries of other areas pass on to the next route.
 */
package backend;

import backend.BackendServer.Pass;
import backend.BackendServer.Request;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.Instant;
import java.time.format.DateTimeParseException;

import static backend.BackendServer.ok;
import static backend.Store.intOf;
import static backend.Store.str;

class CouponRoutes {

    /** discountType of a percentage coupon (any other value is a flat amount off). */
    static final int PERCENTAGE = 2;

    private final Store store;

    CouponRoutes(Store store) {
        this.store = store;
    }

    void register(BackendServer s) {
        s.route("POST", "cams/graph-api", this::graphApi);
    }

    /** Thrown for a refused query; answered as a GraphQL error. */
    private static final class Refused extends RuntimeException {
        Refused(String message) {
            super(message);
        }
    }

    private JsonElement graphApi(Request r) {
        JsonObject body = r.body();
        String q = str(body, "query");
        if (q == null || r.query("cacheKey") != null) throw new Pass("No coupon query");
        // Variables are read as they come, with no coercion to declared types. A GraphQL server
        // refuses, for example, a string given for an Int variable, whereas here courseId arrives
        // as a string and is parsed.
        JsonObject v = body.has("variables") && body.get("variables").isJsonObject() ? body.getAsJsonObject("variables") : new JsonObject();
        String token = str(v, "token") != null ? str(v, "token") : r.token();
        try {
            // Only the first branch whose text the query contains is answered, and its answer has
            // fixed fields. A GraphQL server resolves every root field of the operation and
            // returns just the fields the query selects.
            if (q.contains("fabricate {")) return saveCoupon(store.requireTutor(token), v, null);
            if (q.contains("deleteCoupon")) return deleteCoupon(store.requireTutor(token), v);
            if (q.contains("reverse(reason")) return reverse(store.requireUser(token), v);
            if (q.contains("redeem(courseIds")) return redeem(store.requireUser(token), v);
            if (q.contains("update(appliedFiltersCourses") || q.contains("update(appliedFiltersUsers")
                    || q.contains("update(isActive") || q.contains("update(totalLimit") || q.contains("update(userLimit")
                    || q.contains("update(minimumCartValueAllowed")) return updateFields(store.requireTutor(token), v);
            if (q.contains("update(name")) return saveCoupon(store.requireTutor(token), v, ownCoupon(store.requireTutor(token), str(v, "code")));
            if (q.contains("couponListing(")) return listing(store.requireTutor(token), v);
            if (q.contains("couponApplyAndRemove(")) return studentCoupons(store.requireUser(token), v);
            if (q.contains("coursePrice(")) return q.contains("tutor {") ? tutorCourseCoupons(store.requireTutor(token), v) : price(store.requireUser(token), v);
            if (q.contains("couponUsed(")) return details(store.requireTutor(token), v);
            if (q.contains("mapHistoryUI(")) return history(store.requireTutor(token), v);
            if (q.contains("couponAmount(amount")) return amountCheck(v);
            if (q.contains("courses(limit")) return couponCourses(store.requireTutor(token), v);
            if (q.contains("students(limit")) return students(store.requireTutor(token), v);
            if (q.contains("coupon(code")) return lookup(store.requireUser(token), v);
        } catch (Refused e) {
            // The error carries only a message. A GraphQL server's error for a failed field also
            // gives its locations and path and returns a data entry alongside it.
            JsonObject error = new JsonObject();
            error.addProperty("message", e.getMessage());
            JsonArray errors = new JsonArray();
            errors.add(error);
            JsonObject answer = new JsonObject();
            answer.add("errors", errors);
            return answer;
        }
        throw new Pass("No coupon query");
    }

    // ---- data helpers

    /** The coupon with this code (not deleted); refused when there is none. */
    private JsonObject coupon(String code) {
        if (code == null || code.trim().isEmpty()) throw new Refused("Enter a coupon code");
        JsonObject c = find(code);
        if (c == null) throw new Refused("Invalid coupon code");
        return c;
    }

    private JsonObject find(String code) {
        for (JsonElement e : store.array("coupons")) {
            JsonObject c = e.getAsJsonObject();
            if (code.trim().equalsIgnoreCase(str(c, "code")) && !flag(c, "isDeleted")) return c;
        }
        return null;
    }

    private static boolean flag(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsBoolean();
    }

    private JsonObject ownCoupon(JsonObject tutor, String code) {
        JsonObject c = coupon(code);
        if (intOf(c, "tutorId") != intOf(tutor, "tutorId")) throw new Refused("This coupon is not yours");
        return c;
    }

    private JsonObject course(int id) {
        for (JsonElement e : store.array("courses")) {
            if (intOf(e.getAsJsonObject(), "id") == id) return e.getAsJsonObject();
        }
        throw new Refused("Course not found");
    }

    private static double num(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() && !o.get(key).getAsString().isEmpty() ? o.get(key).getAsDouble() : 0;
    }

    private static String money(double amount) {
        return amount == Math.rint(amount) ? "₹" + (long) amount : String.format("₹%.2f", amount);
    }

    private static String discountText(JsonObject c) {
        return intOf(c, "discountType") == PERCENTAGE ? (long) num(c, "amount") + "% off" : money(num(c, "amount")) + " off";
    }

    /** The ids of a list of numbers or numeric strings. */
    private static JsonArray ids(JsonElement list) {
        JsonArray out = new JsonArray();
        if (list == null || !list.isJsonArray()) return out;
        for (JsonElement e : list.getAsJsonArray()) out.add(new JsonPrimitive(Integer.parseInt(e.getAsString().trim())));
        return out;
    }

    /** The ids that a list of filter selections ({"key", "values"}) picks under this key. */
    private static JsonArray picked(JsonElement selections, String key) {
        JsonArray out = new JsonArray();
        if (selections == null || !selections.isJsonArray()) return out;
        for (JsonElement e : selections.getAsJsonArray()) {
            JsonObject s = e.getAsJsonObject();
            if (key.equals(str(s, "key"))) out.addAll(ids(s.get("values")));
        }
        return out;
    }

    private static Instant instant(JsonObject o, String key) {
        try {
            return str(o, key) == null ? null : Instant.parse(str(o, key));
        } catch (DateTimeParseException e) {
            throw new Refused("Dates are written as 2026-01-31T18:30:00Z");
        }
    }

    private boolean appliesTo(JsonObject c, int courseId) {
        return flag(c, "isApplicableToAllCourses") || c.getAsJsonArray("courseIds").contains(new JsonPrimitive(courseId));
    }

    private boolean isFor(JsonObject c, JsonObject record) {
        return flag(c, "isApplicableToAllStudents")
                || c.getAsJsonArray("userIds").contains(new JsonPrimitive(intOf(record.getAsJsonObject("user"), "id")));
    }

    private int redeemCount(JsonObject c, Integer userId) {
        int n = 0;
        for (JsonElement e : store.array("redeems")) {
            JsonObject red = e.getAsJsonObject();
            if (intOf(red, "couponId") == intOf(c, "id") && !"REVERSED".equals(str(red, "state"))
                    && (userId == null || intOf(red, "userId") == userId)) n++;
        }
        return n;
    }

    /** Why the coupon cannot be used by this user on these courses now, or null when it can. */
    private String refusal(JsonObject c, JsonObject record, JsonArray courseIds, double cartValue) {
        Instant now = Instant.now();
        int userId = intOf(record.getAsJsonObject("user"), "id");
        if (!flag(c, "isActive")) return "This coupon is not active";
        if (instant(c, "startDateTime") != null && now.isBefore(instant(c, "startDateTime"))) return "This coupon is not valid yet";
        if (instant(c, "endDateTime") != null && now.isAfter(instant(c, "endDateTime"))) return "This coupon has expired";
        if (!isFor(c, record)) return "This coupon is not for you";
        boolean applies = false;
        for (JsonElement id : courseIds) applies |= appliesTo(c, id.getAsInt());
        if (!applies) return "This coupon does not apply to this course";
        if (intOf(c, "totalLimit") > 0 && redeemCount(c, null) >= intOf(c, "totalLimit")) return "This coupon has been used up";
        if (intOf(c, "userLimit") > 0 && redeemCount(c, userId) >= intOf(c, "userLimit")) return "You have already used this coupon";
        if (cartValue < num(c, "minimumCartValueAllowed")) return "This coupon needs a cart of at least " + money(num(c, "minimumCartValueAllowed"));
        return null;
    }

    /** What the coupon takes off these courses (of the ones it applies to). */
    private double discount(JsonObject c, JsonArray courseIds) {
        double base = 0;
        for (JsonElement id : courseIds) if (appliesTo(c, id.getAsInt())) base += CourseRoutes.payable(course(id.getAsInt()));
        double off = intOf(c, "discountType") == PERCENTAGE ? base * num(c, "amount") / 100 : num(c, "amount");
        if (intOf(c, "discountType") == PERCENTAGE && num(c, "maxAmount") > 0) off = Math.min(off, num(c, "maxAmount"));
        return Math.min(off, base);
    }

    /** The user's CLAIMED redemption on any of these courses, or null. */
    private JsonObject claimed(JsonObject record, JsonArray courseIds) {
        for (JsonElement e : store.array("redeems")) {
            JsonObject red = e.getAsJsonObject();
            if (intOf(red, "userId") == intOf(record.getAsJsonObject("user"), "id") && "CLAIMED".equals(str(red, "state"))
                    && courseIds.contains(red.get("courseId"))) return red;
        }
        return null;
    }

    private JsonObject couponById(int id) {
        for (JsonElement e : store.array("coupons")) if (intOf(e.getAsJsonObject(), "id") == id) return e.getAsJsonObject();
        return null;
    }

    /**
     * What an order of these courses costs the user with the redemption named: the coupon's
     * discount, or 0 with no redemption; refused when the redemption is not the user's claim on
     * these courses. Called by the cart.
     */
    double orderDiscount(JsonObject record, String redemptionId, JsonArray courseIds) {
        if (redemptionId == null || redemptionId.isEmpty()) return 0;
        JsonObject red = claimed(record, courseIds);
        if (red == null || !redemptionId.equals(str(red, "id"))) throw new BackendServer.ApiException(422, "The coupon is no longer applied");
        return discount(couponById(intOf(red, "couponId")), courseIds);
    }

    // ---- a tutor's coupons

    private static final String[] FIELDS = {"name", "startDateTime", "endDateTime", "amount", "maxAmount", "discountType",
        "couponType", "creditMode", "totalLimit", "userLimit", "minimumCartValueAllowed", "isApplicableToAllCourses",
        "isApplicableToAllStudents", "isVisible", "isActive"};

    /** Creates a coupon (existing null) or changes one, after checking what the tutor gave. */
    private JsonElement saveCoupon(JsonObject tutor, JsonObject v, JsonObject existing) {
        String code = str(v, "code") == null ? "" : str(v, "code").trim();
        if (existing == null) {
            if (code.isEmpty()) throw new Refused("Enter a coupon code");
            if (find(code) != null) throw new Refused("A coupon with the code " + code + " already exists");
        }
        if (str(v, "name") == null || str(v, "name").trim().isEmpty()) throw new Refused("Enter a coupon name");
        if (num(v, "amount") <= 0) throw new Refused("Enter the discount amount");
        if (intOf(v, "discountType") == PERCENTAGE && num(v, "amount") > 100) throw new Refused("A percentage discount can be at most 100");
        Instant start = instant(v, "startDateTime");
        Instant end = instant(v, "endDateTime");
        if (start == null || end == null) throw new Refused("Enter the coupon's start and end");
        if (!end.isAfter(start)) throw new Refused("The coupon ends before it starts");
        JsonObject c = existing != null ? existing : new JsonObject();
        if (existing == null) {
            c.addProperty("id", store.newId());
            c.addProperty("code", code.toUpperCase());
            c.addProperty("tutorId", intOf(tutor, "tutorId"));
            c.addProperty("createdById", intOf(tutor.getAsJsonObject("user"), "id"));
            c.addProperty("createdBy", str(tutor.getAsJsonObject("user"), "name"));
            c.addProperty("createdAt", String.valueOf(System.currentTimeMillis()));
            c.addProperty("isDeleted", false);
            c.add("history", new JsonArray());
            c.add("courseIds", new JsonArray());
            c.add("userIds", new JsonArray());
        }
        for (String f : FIELDS) {
            if (existing != null && c.has(f) && !String.valueOf(c.get(f)).equals(String.valueOf(v.get(f)))) addHistory(tutor, c, f, v.get(f));
            c.add(f, v.has(f) ? v.get(f) : null);
        }
        if (!c.has("isActive") || c.get("isActive").isJsonNull()) c.addProperty("isActive", true);
        for (String f : new String[]{"isApplicableToAllCourses", "isApplicableToAllStudents", "isVisible"}) {
            if (c.get(f) == null || c.get(f).isJsonNull()) c.addProperty(f, false);
        }
        setCourses(c, v);
        if (v.has("appliedFiltersUsers") && !v.get("appliedFiltersUsers").isJsonNull()) c.add("userIds", picked(v.get("appliedFiltersUsers"), "userId"));
        if (existing == null) store.array("coupons").add(c);
        return couponAnswer(c);
    }

    private void setCourses(JsonObject c, JsonObject v) {
        JsonArray courses = picked(v.get("appliedFiltersCourses"), "courseId");
        courses.addAll(ids(v.get("courseIds")));
        for (JsonElement id : courses) course(id.getAsInt());
        if (v.has("appliedFiltersCourses") || v.has("courseIds")) c.add("courseIds", courses);
        if (!flag(c, "isApplicableToAllCourses") && c.getAsJsonArray("courseIds").size() == 0) {
            throw new Refused("Pick the courses the coupon applies to");
        }
    }

    private void addHistory(JsonObject tutor, JsonObject c, String key, JsonElement newVal) {
        JsonObject h = new JsonObject();
        h.addProperty("key", key);
        h.addProperty("value", newVal == null || newVal.isJsonNull() ? "" : newVal.getAsString());
        h.addProperty("userId", String.valueOf(intOf(tutor.getAsJsonObject("user"), "id")));
        h.addProperty("updatedAt", String.valueOf(System.currentTimeMillis()));
        c.getAsJsonArray("history").add(h);
    }

    private static JsonElement couponAnswer(JsonObject c) {
        JsonObject out = new JsonObject();
        for (String f : new String[]{"id", "name", "code"}) out.add(f, c.get(f));
        JsonObject data = new JsonObject();
        data.add("coupon", out);
        return ok(data);
    }

    /** One field changed: the courses, the students, switched on or off, or a limit. */
    private JsonElement updateFields(JsonObject tutor, JsonObject v) {
        JsonObject c = ownCoupon(tutor, str(v, "code"));
        if (v.has("appliedFiltersCourses")) setCourses(c, v);
        if (v.has("appliedFiltersUsers")) {
            c.add("userIds", picked(v.get("appliedFiltersUsers"), "userId"));
            c.addProperty("isApplicableToAllStudents", c.getAsJsonArray("userIds").size() == 0);
        }
        for (String f : new String[]{"isActive", "totalLimit", "userLimit", "minimumCartValueAllowed"}) {
            if (v.has(f)) {
                addHistory(tutor, c, f, v.get(f));
                c.add(f, v.get(f));
            }
        }
        JsonObject id = new JsonObject();
        id.add("id", c.get("id"));
        return ok(id);
    }

    private JsonElement deleteCoupon(JsonObject tutor, JsonObject v) {
        JsonObject c = ownCoupon(tutor, str(v, "code"));
        c.addProperty("isDeleted", true);
        c.addProperty("isActive", false);
        JsonObject data = new JsonObject();
        data.addProperty("deleteCoupon", true);
        data.add("id", c.get("id"));
        return ok(data);
    }

    private JsonObject listItem(JsonObject c) {
        JsonObject item = new JsonObject();
        for (String f : new String[]{"id", "name", "code", "amount", "maxAmount", "discountType", "couponType",
            "startDateTime", "endDateTime", "isActive"}) item.add(f, c.get(f));
        item.addProperty("label", discountText(c));
        item.addProperty("redeemCount", redeemCount(c, null));
        Instant end = instant(c, "endDateTime");
        item.addProperty("isExpired", end != null && Instant.now().isAfter(end));
        return item;
    }

    private JsonElement listing(JsonObject tutor, JsonObject v) {
        String search = str(v, "search") == null ? "" : str(v, "search").toLowerCase();
        JsonArray all = new JsonArray();
        for (JsonElement e : store.array("coupons")) {
            JsonObject c = e.getAsJsonObject();
            if (intOf(c, "tutorId") != intOf(tutor, "tutorId") || flag(c, "isDeleted")) continue;
            if (!(str(c, "code") + " " + str(c, "name")).toLowerCase().contains(search)) continue;
            all.add(listItem(c));
        }
        JsonObject data = new JsonObject();
        data.add("coupons", page(all, v));
        data.addProperty("totalCount", all.size());
        return ok(data);
    }

    private static JsonArray page(JsonArray all, JsonObject v) {
        int offset = Math.max(intOf(v, "offset"), 0);
        int limit = intOf(v, "limit") > 0 ? intOf(v, "limit") : all.size();
        JsonArray page = new JsonArray();
        for (int i = offset; i < all.size() && page.size() < limit; i++) page.add(all.get(i));
        return page;
    }

    /** A coupon's details as the details mapper lays them out (CouponDetails2). */
    private JsonElement details(JsonObject tutor, JsonObject v) {
        JsonObject c = ownCoupon(tutor, str(v, "code"));
        JsonObject d = new JsonObject();
        d.add("name", c.get("name"));
        d.add("code", text(str(c, "code")));
        d.addProperty("label", discountText(c));
        d.add("couponType", text(intOf(c, "couponType") == 2 ? "Private" : "Public"));
        d.add("status", text(flag(c, "isActive") ? "Active" : "Inactive"));
        d.add("startDateTime", c.get("startDateTime"));
        d.add("endDateTime", c.get("endDateTime"));
        d.addProperty("createdBy", "Created by " + str(c, "createdBy")
                + (intOf(c, "createdById") == intOf(tutor.getAsJsonObject("user"), "id") ? " (Self)" : ""));
        d.add("amount", c.get("amount"));
        d.add("type", c.get("discountType"));
        int used = redeemCount(c, null);
        if (intOf(c, "totalLimit") > 0 && used >= intOf(c, "totalLimit")) d.add("header", text("This coupon has been used up"));
        JsonArray counts = new JsonArray();
        counts.add(text(String.valueOf(used)));
        counts.add(text(intOf(c, "totalLimit") > 0 ? String.valueOf(intOf(c, "totalLimit")) : "Unlimited"));
        counts.add(text(intOf(c, "userLimit") > 0 ? String.valueOf(intOf(c, "userLimit")) : "Unlimited"));
        counts.add(text(num(c, "minimumCartValueAllowed") > 0 ? money(num(c, "minimumCartValueAllowed")) : "None"));
        counts.add(text(flag(c, "isApplicableToAllCourses") ? "All" : String.valueOf(c.getAsJsonArray("courseIds").size())));
        counts.add(text(flag(c, "isApplicableToAllStudents") ? "All" : String.valueOf(c.getAsJsonArray("userIds").size())));
        d.add("list", counts);
        return ok(d);
    }

    private static JsonObject text(String s) {
        JsonObject t = new JsonObject();
        t.addProperty("text", s);
        return t;
    }

    /** A coupon's changes, after its making (CouponHistoryBaseModel). */
    private JsonElement history(JsonObject tutor, JsonObject v) {
        JsonObject c = ownCoupon(tutor, str(v, "code"));
        JsonArray list = new JsonArray();
        JsonObject made = new JsonObject();
        made.addProperty("key", "Created");
        made.addProperty("value", str(c, "createdBy") + ": " + discountText(c));
        made.addProperty("userId", String.valueOf(intOf(c, "createdById")));
        made.add("updatedAt", c.get("createdAt"));
        list.add(made);
        list.addAll(c.getAsJsonArray("history").deepCopy());
        JsonObject data = new JsonObject();
        data.add("list", list);
        return ok(data);
    }

    private static JsonElement amountCheck(JsonObject v) {
        JsonObject check = new JsonObject();
        check.addProperty("couponAmount", num(v, "amount") > 0 && num(v, "amount") <= 100);
        JsonObject data = new JsonObject();
        data.add("validator", check);
        return ok(data);
    }

    /** The courses a coupon applies to (CouponStudentBaseModel). */
    private JsonElement couponCourses(JsonObject tutor, JsonObject v) {
        JsonObject c = ownCoupon(tutor, str(v, "code"));
        JsonArray all = new JsonArray();
        for (JsonElement e : store.array("courses")) {
            JsonObject course = e.getAsJsonObject();
            if (!appliesTo(c, intOf(course, "id"))) continue;
            JsonObject item = new JsonObject();
            for (String f : new String[]{"id", "name", "price", "discount", "imageUrl"}) item.add(f, course.get(f));
            JsonObject createdBy = new JsonObject();
            createdBy.add("name", tutor.getAsJsonObject("user").get("name"));
            item.add("createdBy", createdBy);
            all.add(item);
        }
        JsonObject coupon = new JsonObject();
        coupon.add("name", c.get("name"));
        coupon.add("courses", page(all, v));
        coupon.addProperty("courseCount", all.size());
        JsonObject data = new JsonObject();
        data.add("coupon", coupon);
        return ok(data);
    }

    /** The organisation's students, for picking a coupon's students (StudentsResponse), searched and in the batches picked. */
    private JsonElement students(JsonObject tutor, JsonObject v) {
        String search = str(v, "search") == null ? "" : str(v, "search").toLowerCase();
        JsonArray batches = v.has("batches") && v.get("batches").isJsonArray() ? v.getAsJsonArray("batches") : new JsonArray();
        JsonArray all = new JsonArray();
        for (JsonElement e : store.array("users")) {
            JsonObject record = e.getAsJsonObject();
            JsonObject user = record.getAsJsonObject("user");
            if (intOf(record, "studentId") < 0 || intOf(user, "orgId") != intOf(tutor.getAsJsonObject("user"), "orgId")) continue;
            if (!str(user, "name").toLowerCase().contains(search)) continue;
            if (batches.size() > 0 && !inBatch(record, batches)) continue;
            JsonObject u = new JsonObject();
            for (String f : new String[]{"id", "name", "mobile", "imageUrl"}) u.add(f, user.get(f));
            JsonObject item = new JsonObject();
            item.add("user", u);
            item.add("batches", new JsonArray());
            item.add("myCourses", new JsonArray());
            all.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("list", page(all, v));
        data.addProperty("studentsCount", all.size());
        return ok(data);
    }

    /** Whether the student is in one of the batches (their ids, as strings). */
    private boolean inBatch(JsonObject record, JsonArray batchIds) {
        for (JsonElement b : store.array("batches")) {
            JsonObject batch = b.getAsJsonObject();
            if (batchIds.contains(new JsonPrimitive(String.valueOf(intOf(batch, "id"))))
                    && batch.getAsJsonArray("studentIds").contains(new JsonPrimitive(intOf(record, "studentId")))) return true;
        }
        return false;
    }

    /** The tutor's coupons on a course, with its price (the course overview's coupon page). */
    private JsonElement tutorCourseCoupons(JsonObject tutor, JsonObject v) {
        int courseId = Integer.parseInt(str(v, "courseId"));
        JsonArray list = new JsonArray();
        for (JsonElement e : store.array("coupons")) {
            JsonObject c = e.getAsJsonObject();
            if (intOf(c, "tutorId") == intOf(tutor, "tutorId") && !flag(c, "isDeleted") && appliesTo(c, courseId)) {
                list.add(row(c, null));
            }
        }
        JsonArray courseIds = new JsonArray();
        courseIds.add(courseId);
        JsonObject data = priceData(null, courseIds, null);
        data.add("couponsList", page(list, v));
        data.addProperty("totalCount", list.size());
        return ok(data);
    }

    /** One row of a coupon list (CouponsModel): its label, validity and the action it offers. */
    private JsonObject row(JsonObject c, String action) {
        JsonObject coupon = new JsonObject();
        coupon.add("code", c.get("code"));
        coupon.add("name", c.get("name"));
        coupon.addProperty("label", discountText(c));
        if (str(c, "endDateTime") != null) {
            JsonObject expire = new JsonObject();
            expire.addProperty("text", "Valid till " + str(c, "endDateTime").substring(0, 10));
            coupon.add("expire", expire);
        }
        if (action != null) {
            JsonObject link = new JsonObject();
            link.addProperty("text", action);
            link.addProperty("color", action.equals("REMOVE") ? "#cd0000" : "#009AE0");
            coupon.add("link", link);
        }
        JsonObject row = new JsonObject();
        row.add("coupon", coupon);
        return row;
    }

    // ---- a student's coupons on a course

    /** The public coupons the student may use on the course, and the one applied (to remove). */
    private JsonElement studentCoupons(JsonObject record, JsonObject v) {
        int courseId = Integer.parseInt(str(v, "courseId"));
        JsonArray courseIds = new JsonArray();
        courseIds.add(courseId);
        JsonObject red = claimed(record, courseIds);
        JsonArray list = new JsonArray();
        for (JsonElement e : store.array("coupons")) {
            JsonObject c = e.getAsJsonObject();
            boolean applied = red != null && intOf(red, "couponId") == intOf(c, "id");
            boolean offered = !flag(c, "isDeleted") && flag(c, "isVisible")
                    && refusal(c, record, courseIds, CourseRoutes.payable(course(courseId))) == null;
            if (applied || offered) list.add(row(c, applied ? "REMOVE" : "APPLY"));
        }
        JsonObject data = new JsonObject();
        data.add("couponsList", page(list, v));
        data.addProperty("totalCount", list.size());
        return ok(data);
    }

    /** A coupon by code, for a user who may use it (the coupon lookup). */
    private JsonElement lookup(JsonObject record, JsonObject v) {
        JsonObject c = coupon(str(v, "code"));
        boolean own = intOf(c, "tutorId") >= 0 && intOf(c, "tutorId") == intOf(record, "tutorId");
        if (!own && (!flag(c, "isActive") || !isFor(c, record))) throw new Refused("Invalid coupon code");
        JsonObject found = new JsonObject();
        found.add("id", c.get("id"));
        JsonObject data = new JsonObject();
        data.add("coupon", found);
        return ok(data);
    }

    /** Applies a coupon to a course: a CLAIMED redemption, replacing the one the user had there. */
    private JsonElement redeem(JsonObject record, JsonObject v) {
        JsonObject c = coupon(str(v, "code"));
        int courseId = Integer.parseInt(str(v, "courseId"));
        JsonObject course = course(courseId);
        int userId = intOf(record.getAsJsonObject("user"), "id");
        for (JsonElement e : store.array("orders")) {
            JsonObject order = e.getAsJsonObject();
            if (intOf(order, "userId") == userId && "paid".equals(str(order, "status"))
                    && order.getAsJsonArray("courseList").contains(new JsonPrimitive(courseId))) throw new Refused("You already own this course");
        }
        JsonArray courseIds = new JsonArray();
        courseIds.add(courseId);
        JsonObject old = claimed(record, courseIds);
        if (old != null && intOf(old, "couponId") == intOf(c, "id")) throw new Refused("This coupon is already applied");
        String why = refusal(c, record, courseIds, CourseRoutes.payable(course));
        if (why != null) throw new Refused(why);
        if (old != null) old.addProperty("state", "REVERSED");
        JsonObject red = new JsonObject();
        red.addProperty("id", String.valueOf(store.newId()));
        red.add("couponId", c.get("id"));
        red.add("code", c.get("code"));
        red.addProperty("courseId", courseId);
        red.addProperty("userId", userId);
        red.addProperty("state", "CLAIMED");
        red.addProperty("discount", discount(c, courseIds));
        store.array("redeems").add(red);
        JsonObject data = new JsonObject();
        data.addProperty("id", Integer.parseInt(str(red, "id")));
        return ok(data);
    }

    /** Takes an applied coupon off again. */
    private JsonElement reverse(JsonObject record, JsonObject v) {
        for (JsonElement e : store.array("redeems")) {
            JsonObject red = e.getAsJsonObject();
            if (!String.valueOf(str(red, "id")).equals(str(v, "redemptionId"))) continue;
            if (intOf(red, "userId") != intOf(record.getAsJsonObject("user"), "id")) throw new Refused("This coupon was not applied by you");
            if (!"CLAIMED".equals(str(red, "state"))) throw new Refused("This coupon is not applied");
            red.addProperty("state", "REVERSED");
            JsonObject data = new JsonObject();
            data.addProperty("id", Integer.parseInt(str(red, "id")));
            data.add("state", red.get("state"));
            return ok(data);
        }
        throw new Refused("This coupon is not applied");
    }

    /** The price of the courses for the user: each course's price, its discount, the coupon and what is payable. */
    private JsonElement price(JsonObject record, JsonObject v) {
        JsonArray courseIds = v.has("courseIds") ? ids(v.get("courseIds")) : new JsonArray();
        if (str(v, "courseId") != null) courseIds.add(Integer.parseInt(str(v, "courseId")));
        JsonArray unique = new JsonArray();
        for (JsonElement id : courseIds) if (!unique.contains(id)) unique.add(id);
        return ok(priceData(record, unique, claimed(record, unique)));
    }

    private JsonObject priceData(JsonObject record, JsonArray courseIds, JsonObject red) {
        double price = 0;
        double off = 0;
        for (JsonElement id : courseIds) {
            JsonObject course = course(id.getAsInt());
            price += num(course, "price");
            off += num(course, "discount");
        }
        JsonArray details = new JsonArray();
        details.add(priceRow("Price", money(price), null));
        if (off > 0) details.add(priceRow("Discount", "-" + money(off), null));
        double payable = price - off;
        JsonObject data = new JsonObject();
        JsonObject label = new JsonObject();
        JsonArray list = new JsonArray();
        if (red != null) {
            JsonObject c = couponById(intOf(red, "couponId"));
            double couponOff = discount(c, courseIds);
            details.add(priceRow("Coupon " + str(c, "code"), "-" + money(couponOff), null));
            payable -= couponOff;
            label.add("redeemId", red.get("id"));
            JsonObject row = row(c, "REMOVE");
            row.getAsJsonObject("coupon").add("redeemId", red.get("id"));
            list.add(row);
        }
        details.add(priceRow("Amount payable", money(payable), "bold"));
        data.add("couponsList", list);
        data.add("label", label);
        data.add("priceDetails", details);
        data.addProperty("totalAmount", payable);
        return data;
    }

    private static JsonObject priceRow(String label, String value, String weight) {
        JsonObject row = new JsonObject();
        row.addProperty("label", label);
        row.addProperty("value", value);
        if (weight != null) {
            row.addProperty("fontWeight", weight);
            row.addProperty("line", "solid");
        }
        return row;
    }
}
