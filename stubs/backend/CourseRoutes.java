/*
 * Endpoints of the backend stand-in for the course store: the store's tabs, the organisation's
 * courses (searched, filtered, sorted and paged), its categories with their courses, a course's
 * details and the bundle offered with it, recommending a course to students (and the filters
 * that pick them), putting
 * courses in a cart (an order, less an applied coupon), and subscribing to an order. No payment
 * service stands behind it: a free order subscribes at once, a paid one stays unpaid and its
 * subscription is refused (402), whatever payment id the app sends. A subscriber (or the
 * organisation's tutor) opens the course's content, a folder at a time, and the content events
 * the app sends are kept. A student's profile has a courses tab: the courses they have.
 */
package backend;

import backend.BackendServer.ApiException;
import backend.BackendServer.Request;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static backend.BackendServer.ok;
import static backend.Store.intOf;
import static backend.Store.str;

class CourseRoutes {

    /** The tab category of a profile's courses tab, as the tabs call hands it out and the data call reads it. */
    static final int PROFILE_COURSES = 3;

    private final Store store;

    /** A profile's courses tab. */
    static JsonObject coursesTab() {
        JsonObject tab = new JsonObject();
        tab.addProperty("tabName", "Courses");
        tab.addProperty("tabNameToShow", "Courses");
        tab.addProperty("tabCategory", PROFILE_COURSES);
        return tab;
    }

    CourseRoutes(Store store) {
        this.store = store;
    }

    void register(BackendServer s) {
        s.route("GET", "v2/courses", this::list);
        s.route("POST", "v2/course/cart/addNew", this::addToCart);
        s.route("POST", "v2/course/cart/subscribe", this::subscribe);
        s.route("GET", "v2/course/coursesTabList", this::tabs);
        s.route("GET", "v2/course/recommended/courses", this::bundle);
        s.route("GET", "v2/course/category/get?catFormat=deeplink", this::categories);
        s.route("GET", "v2/course/filters", this::filters);
        s.route("GET", "v2/course/recommend/users", this::recommendUsers);
        s.route("POST", "v2/course/recommend/notify", this::recommend);
        s.route("GET", "v2/course/content/get", this::content);
        s.route("GET", "v2/profiles/users/data?tabCategoryId=" + PROFILE_COURSES, this::profileCourses);
        s.route("POST", "v2/event/{courseId}", this::contentEvent);
        s.route("GET", "v2/course/{courseId}", this::detail);
    }

    private JsonObject course(int id) {
        for (JsonElement e : store.array("courses")) {
            if (intOf(e.getAsJsonObject(), "id") == id) return e.getAsJsonObject();
        }
        throw new ApiException(404, "Course not found");
    }

    static double payable(JsonObject course) {
        return course.get("price").getAsDouble() - (course.has("discount") ? course.get("discount").getAsDouble() : 0);
    }

    /** Whether the user has subscribed to the course. */
    private boolean purchased(JsonObject record, JsonObject course) {
        int userId = intOf(record.getAsJsonObject("user"), "id");
        for (JsonElement e : store.array("orders")) {
            JsonObject order = e.getAsJsonObject();
            if (intOf(order, "userId") == userId && "paid".equals(str(order, "status"))
                    && order.getAsJsonArray("courseList").contains(course.get("id"))) return true;
        }
        return false;
    }

    /** Whether a list written "[1,2]" names the id. */
    private static boolean listed(String list, int id) {
        for (String item : list.replaceAll("[\\[\\] ]", "").split(",")) {
            if (item.equals(String.valueOf(id))) return true;
        }
        return false;
    }

    private JsonElement list(Request r) {
        JsonObject record = store.requireUser(r.token());
        String search = r.query("search") == null ? "" : r.query("search").toLowerCase();
        // The store's filters ("[1]" paid, "[2]" free) and categories ("[10,11]"), as the tab offers them.
        String filters = r.query("filterId") == null ? "" : r.query("filterId");
        String categories = r.query("categoryId") == null ? "" : r.query("categoryId");
        JsonArray all = new JsonArray();
        for (JsonElement e : store.array("courses")) {
            JsonObject course = e.getAsJsonObject();
            if (!str(course, "name").toLowerCase().contains(search)) continue;
            if (!categories.isEmpty() && !listed(categories, intOf(course, "categoryId"))) continue;
            boolean free = payable(course) <= 0;
            if (!filters.isEmpty() && !(listed(filters, 1) && !free || listed(filters, 2) && free)) continue;
            all.add(storeItem(record, course));
        }
        // Sorts: 1 newest first, 2 cheapest first, 3 dearest first.
        java.util.List<JsonElement> sorted = new java.util.ArrayList<>();
        all.forEach(sorted::add);
        String sort = r.query("sortId") == null ? "" : r.query("sortId");
        if (sort.equals("1")) sorted.sort((a, b) -> intOf(b.getAsJsonObject(), "id") - intOf(a.getAsJsonObject(), "id"));
        if (sort.equals("2") || sort.equals("3")) {
            sorted.sort((a, b) -> Double.compare(payable(a.getAsJsonObject()), payable(b.getAsJsonObject())) * (sort.equals("2") ? 1 : -1));
        }
        all = new JsonArray();
        sorted.forEach(all::add);
        int offset = r.query("offset") == null ? 0 : Integer.parseInt(r.query("offset"));
        int limit = r.query("limit") == null ? all.size() : Integer.parseInt(r.query("limit"));
        JsonArray page = new JsonArray();
        for (int i = offset; i < all.size() && page.size() < limit; i++) page.add(all.get(i));
        JsonObject courseList = new JsonObject();
        courseList.add("courses", page);
        courseList.addProperty("totalCount", all.size());
        JsonObject body = ok(null);
        body.add("courseList", courseList);
        return body;
    }

    /** The store's tabs (the data file's "courseTabs"), each listing the courses. */
    private JsonElement tabs(Request r) {
        store.requireUser(r.token());
        JsonObject data = new JsonObject();
        data.add("tabs", store.array("courseTabs").deepCopy());
        return ok(data);
    }

    /** A course's details, as both the course detail and the overview read them. */
    private JsonElement detail(Request r) {
        if (!r.param("courseId").matches("\\d+")) throw new BackendServer.Pass("No such endpoint");
        JsonObject record = store.requireUser(r.token());
        JsonObject course = course(Integer.parseInt(r.param("courseId")));
        JsonObject item = course.deepCopy();
        double payable = payable(course);
        item.addProperty("totalPayableAmount", payable);
        item.addProperty("isFreeCourse", payable <= 0 ? 1 : 0);
        item.addProperty("isPurchased", purchased(record, course) ? 1 : 0);
        JsonObject metadata = new JsonObject();
        metadata.addProperty("isFreeCourse", payable <= 0 ? 1 : 0);
        item.add("metadata", metadata);
        JsonObject data = new JsonObject();
        data.add("course", item);
        // The apps the course is shared to (the data's courseShareLinks), with the course's name in their text.
        JsonArray links = new JsonArray();
        for (JsonElement e : store.array("courseShareLinks")) {
            JsonObject link = e.getAsJsonObject().deepCopy();
            link.addProperty("shareText", str(link, "shareText").replace("{course}", str(course, "name")));
            links.add(link);
        }
        data.add("links", links);
        return ok(data);
    }

    private static JsonObject bundleKey(JsonObject course) {
        JsonObject key = new JsonObject();
        key.add("id", course.get("id"));
        key.add("name", course.get("name"));
        key.addProperty("price", course.get("price").getAsInt());
        key.add("discount", course.get("discount"));
        key.addProperty("finalPrice", payable(course));
        return key;
    }

    /**
     * The bundle offered with a course: the course itself, and the other paid courses the user
     * has not bought, to add to the cart.
     */
    private JsonElement bundle(Request r) {
        JsonObject record = store.requireUser(r.token());
        JsonObject main = course(Integer.parseInt(r.query("courseId")));
        JsonArray keys = new JsonArray();
        keys.add(new JsonArray());
        keys.get(0).getAsJsonArray().add(bundleKey(main));
        JsonArray values = new JsonArray();
        for (JsonElement e : store.array("courses")) {
            JsonObject course = e.getAsJsonObject();
            if (course != main && payable(course) > 0 && !purchased(record, course)) {
                JsonArray group = new JsonArray();
                group.add(bundleKey(course));
                values.add(group);
            }
        }
        JsonObject data = new JsonObject();
        data.add("keys", keys);
        data.add("value", values);
        JsonObject heading = new JsonObject();
        heading.addProperty("text", "Frequently bought together");
        data.add("heading", heading);
        return ok(data);
    }

    /** A course as the store lists it to the user: with its payable total, free or bought. */
    private JsonObject storeItem(JsonObject record, JsonObject course) {
        JsonObject item = course.deepCopy();
        double payable = payable(course);
        item.addProperty("totalPayableAmount", payable);
        item.addProperty("isFreeCourse", payable <= 0 ? 1 : 0);
        item.addProperty("isPurchased", purchased(record, course) ? 1 : 0);
        return item;
    }

    /**
     * A store category with its courses (tabCategoryId; 0 or none for every category of the
     * store's tabs).
     */
    private JsonElement categories(Request r) {
        JsonObject record = store.requireUser(r.token());
        int wanted = r.query("tabCategoryId") == null ? 0 : Integer.parseInt(r.query("tabCategoryId"));
        JsonArray categories = new JsonArray();
        String name = "Course categories";
        for (JsonElement t : store.array("courseTabs")) {
            for (JsonElement c : t.getAsJsonObject().getAsJsonArray("categories")) {
                JsonObject category = c.getAsJsonObject();
                if (wanted != 0 && intOf(category, "id") != wanted) continue;
                if (wanted != 0) name = str(category, "name");
                JsonArray courses = new JsonArray();
                for (JsonElement e : store.array("courses")) {
                    if (intOf(e.getAsJsonObject(), "categoryId") == intOf(category, "id")) courses.add(storeItem(record, e.getAsJsonObject()));
                }
                JsonObject item = category.deepCopy();
                item.add("courses", courses);
                categories.add(item);
            }
        }
        if (categories.size() == 0) throw new ApiException(404, "No such category");
        JsonObject data = new JsonObject();
        data.addProperty("name", name);
        data.add("categories", categories);
        return ok(data);
    }

    /**
     * The filter groups a screen offers: recommending picks students by batch (the tutor's
     * batches), a coupon's courses (storeSortAndFilter) are picked by category (the store tabs'
     * categories). Without typeId each group comes with its count and no options (the app lists
     * them on their own screen); with typeId that group's options, searched and paged (the
     * all-filters screen names the recommend screen for every group, so the typeId picks it).
     */
    private JsonElement filters(Request r) {
        JsonObject record = store.requireTutor(r.token());
        String screen = r.query("screenName");
        String typeId = r.query("typeId");
        JsonArray groups = new JsonArray();
        if (typeId == null ? "recommend".equals(screen) : typeId.equals("1")) {
            JsonArray batches = new JsonArray();
            for (JsonElement e : store.array("batches")) {
                JsonObject batch = e.getAsJsonObject();
                if (intOf(batch, "tutorId") == intOf(record, "tutorId")) batches.add(batch);
            }
            groups.add(filterGroup(r, "Batches", "batchId", 1, batches));
        }
        if (typeId == null ? "storeSortAndFilter".equals(screen) : typeId.equals("2")) {
            JsonArray categories = new JsonArray();
            for (JsonElement t : store.array("courseTabs")) categories.addAll(t.getAsJsonObject().getAsJsonArray("categories"));
            groups.add(filterGroup(r, "Categories", "categoryId", 2, categories));
        }
        JsonObject data = new JsonObject();
        data.add("list", groups);
        return ok(data);
    }

    /** A check group of the items' ids and names, searched; its options only when typeId is asked. */
    private static JsonObject filterGroup(Request r, String name, String returnKey, int typeId, JsonArray items) {
        String search = r.query("search") == null ? "" : r.query("search").toLowerCase();
        JsonArray options = new JsonArray();
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            if (!str(item, "name").toLowerCase().contains(search)) continue;
            JsonObject option = new JsonObject();
            option.add("id", item.get("id"));
            option.add("name", item.get("name"));
            options.add(option);
        }
        JsonObject group = new JsonObject();
        group.addProperty("name", name);
        group.addProperty("returnKey", returnKey);
        group.addProperty("type", "check");
        group.addProperty("typeId", typeId);
        group.addProperty("count", options.size());
        JsonArray page = new JsonArray();
        if (r.query("typeId") != null) {
            int offset = r.query("offset") == null ? 0 : Integer.parseInt(r.query("offset"));
            int limit = r.query("limit") == null ? options.size() : Integer.parseInt(r.query("limit"));
            for (int i = offset; i < options.size() && page.size() < limit; i++) page.add(options.get(i));
        }
        group.add("list", page);
        return group;
    }

    /**
     * The organisation's students who have not bought the course (recommendCourseId), searched,
     * in the batches picked (batchId "[301]") and paged.
     */
    private JsonElement recommendUsers(Request r) {
        JsonObject tutor = store.requireTutor(r.token());
        JsonObject course = course(Integer.parseInt(r.query("recommendCourseId")));
        String search = r.query("search") == null ? "" : r.query("search").toLowerCase();
        String batches = r.query("batchId") == null ? "" : r.query("batchId");
        JsonArray all = new JsonArray();
        for (JsonElement e : store.array("users")) {
            JsonObject record = e.getAsJsonObject();
            JsonObject user = record.getAsJsonObject("user");
            if (intOf(record, "studentId") < 0 || intOf(user, "orgId") != intOf(tutor.getAsJsonObject("user"), "orgId")) continue;
            if (purchased(record, course) || !str(user, "name").toLowerCase().contains(search)) continue;
            if (!batches.isEmpty()) {
                boolean in = false;
                for (JsonElement b : store.array("batches")) {
                    JsonObject batch = b.getAsJsonObject();
                    in |= listed(batches, intOf(batch, "id"))
                            && batch.getAsJsonArray("studentIds").contains(new com.google.gson.JsonPrimitive(intOf(record, "studentId")));
                }
                if (!in) continue;
            }
            JsonObject item = new JsonObject();
            for (String f : new String[]{"id", "name", "mobile", "imageUrl"}) item.add(f, user.get(f));
            item.addProperty("isNew", 0);
            all.add(item);
        }
        int offset = r.query("offset") == null ? 0 : Integer.parseInt(r.query("offset"));
        int limit = r.query("limit") == null ? all.size() : Integer.parseInt(r.query("limit"));
        JsonArray page = new JsonArray();
        for (int i = offset; i < all.size() && page.size() < limit; i++) page.add(all.get(i));
        JsonObject data = new JsonObject();
        data.add("list", page);
        return ok(data);
    }

    /** Recommends a course to students: kept as a recommendation (a notification to each). */
    private JsonElement recommend(Request r) {
        JsonObject tutor = store.requireTutor(r.token());
        JsonObject body = r.body();
        course(intOf(body, "courseId"));
        // 406: a message the app shows as it is.
        if (str(body, "title") == null || str(body, "title").isEmpty()) throw new ApiException(406, "Enter a title");
        JsonArray ids = body.has("studentIds") ? body.getAsJsonArray("studentIds") : new JsonArray();
        if (ids.size() == 0) throw new ApiException(406, "Pick the students to recommend the course to");
        JsonObject recommendation = body.deepCopy();
        recommendation.addProperty("id", store.newId());
        recommendation.addProperty("tutorId", intOf(tutor, "tutorId"));
        store.array("recommendations").add(recommendation);
        return ok(null, "Recommended to " + ids.size() + (ids.size() == 1 ? " student" : " students"));
    }

    /** An order of the courses given, at their payable total; it starts unpaid. */
    private JsonElement addToCart(Request r) {
        JsonObject record = store.requireUser(r.token());
        JsonObject body = r.body();
        JsonArray ids = body.has("courseList") ? body.getAsJsonArray("courseList") : new JsonArray();
        if (ids.size() == 0) throw new ApiException(422, "The cart is empty");
        double total = 0;
        for (JsonElement id : ids) {
            JsonObject course = course(id.getAsInt());
            if (purchased(record, course)) throw new ApiException(409, str(course, "name") + " is already purchased");
            total += payable(course);
        }
        // An applied coupon (the user's CLAIMED redemption on these courses) takes its discount off.
        String redemptionId = intOf(body, "isCouponApplied") == 1 ? str(body, "redemptionId") : null;
        double couponDiscount = new CouponRoutes(store).orderDiscount(record, redemptionId, ids);
        total -= couponDiscount;
        JsonObject order = new JsonObject();
        if (couponDiscount > 0) {
            order.addProperty("redemptionId", redemptionId);
            order.add("couponCode", body.get("couponCode"));
            order.addProperty("couponDiscount", couponDiscount);
        }
        order.addProperty("orderId", store.newId());
        order.addProperty("userId", intOf(record.getAsJsonObject("user"), "id"));
        order.add("courseList", ids.deepCopy());
        order.addProperty("totalAmount", total);
        order.addProperty("status", "unpaid");
        store.array("orders").add(order);
        JsonObject data = new JsonObject();
        data.addProperty("orderId", intOf(order, "orderId"));
        JsonObject answer = ok(data);
        answer.addProperty("status", str(order, "status"));
        return answer;
    }

    /** Subscribes the user's order: only a free one, since no payment is ever received here. */
    private JsonElement subscribe(Request r) {
        JsonObject record = store.requireUser(r.token());
        JsonObject body = r.body();
        for (JsonElement e : store.array("orders")) {
            JsonObject order = e.getAsJsonObject();
            if (intOf(order, "orderId") != intOf(body, "orderId")) continue;
            if (intOf(order, "userId") != intOf(record.getAsJsonObject("user"), "id")) throw new ApiException(403, "Not your order");
            if ("paid".equals(str(order, "status"))) throw new ApiException(409, "This order is already subscribed");
            if (order.get("totalAmount").getAsDouble() > 0) {
                // The payment id the app names is kept with the order; no payment stands behind it.
                order.add("paymentTransactionId", body.get("paymentTransactionId"));
                throw new ApiException(402, "Payment not received");
            }
            order.addProperty("status", "paid");
            return ok(null, "Subscribed");
        }
        throw new ApiException(404, "Order not found");
    }

    /** The items of a course's folder (folderId; none for the course's top level), paged, to a subscriber or a tutor. */
    private JsonElement content(Request r) {
        JsonObject record = store.requireUser(r.token());
        JsonObject course = course(Integer.parseInt(r.query("courseId")));
        if (intOf(record, "tutorId") < 0 && !purchased(record, course)) throw new ApiException(403, "Subscribe to the course to open its content");
        String folder = r.query("folderId") == null ? "" : r.query("folderId");
        String search = r.query("search") == null ? "" : r.query("search").toLowerCase();
        int offset = r.query("offset") == null ? 0 : Integer.parseInt(r.query("offset"));
        int limit = r.query("limit") == null ? 20 : Integer.parseInt(r.query("limit"));
        JsonArray items = new JsonArray();
        for (JsonElement e : store.array("courseContent")) {
            JsonObject item = e.getAsJsonObject();
            String parent = item.has("folderId") && !item.get("folderId").isJsonNull() ? item.get("folderId").getAsString() : "";
            if (intOf(item, "courseId") != intOf(course, "id") || !parent.equals(folder) || !str(item, "name").toLowerCase().contains(search)) continue;
            items.add(item);
        }
        JsonArray page = new JsonArray();
        for (int i = offset; i < Math.min(items.size(), offset + limit); i++) page.add(items.get(i));
        JsonObject data = new JsonObject();
        data.add("contentList", page);
        return ok(data);
    }

    /** Keeps a content event (an item opened) of the user in a course. */
    private JsonElement contentEvent(Request r) {
        JsonObject record = store.requireUser(r.token());
        JsonObject event = r.body().deepCopy();
        event.addProperty("courseId", Integer.parseInt(r.param("courseId")));
        event.addProperty("userId", intOf(record.getAsJsonObject("user"), "id"));
        store.array("courseEvents").add(event);
        return ok(null, "Saved");
    }

    /**
     * A student's courses tab under data.responseData.courses: the courses of their subscribed
     * orders, with the order's date; to the student and the organisation's tutors.
     */
    private JsonElement profileCourses(Request r) {
        JsonObject caller = store.requireUser(r.token());
        JsonObject record = r.query("userId") == null ? null : store.userById(Integer.parseInt(r.query("userId")));
        if (record == null || intOf(record, "studentId") < 0) throw new ApiException(404, "User not found");
        if (record != caller && intOf(caller, "tutorId") < 0) throw new ApiException(403, "This profile is not yours");
        JsonArray courses = new JsonArray();
        for (JsonElement e : store.array("orders")) {
            JsonObject order = e.getAsJsonObject();
            if (intOf(order, "userId") != intOf(record.getAsJsonObject("user"), "id") || !"paid".equals(str(order, "status"))) continue;
            for (JsonElement id : order.getAsJsonArray("courseList")) {
                JsonObject course = course(id.getAsInt());
                JsonObject item = new JsonObject();
                item.add("id", course.get("id"));
                item.add("name", course.get("name"));
                item.add("buyDate", order.get("createdAt"));
                item.addProperty("hasPermission", 1);
                courses.add(item);
            }
        }
        JsonObject list = new JsonObject();
        list.add("courses", courses);
        JsonObject data = new JsonObject();
        data.add("responseData", list);
        return ok(data);
    }
}
