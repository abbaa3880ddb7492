/*
 * Endpoints of the backend stand-in for the course store: the organisation's courses (searched
 * and paged), putting courses in a cart (an order), and subscribing to an order. No payment
 * service stands behind it: a free order subscribes at once, a paid one stays unpaid and its
 * subscription is refused (402), whatever payment id the app sends.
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

    private final Store store;

    CourseRoutes(Store store) {
        this.store = store;
    }

    void register(BackendServer s) {
        s.route("GET", "v2/courses", this::list);
        s.route("POST", "v2/course/cart/addNew", this::addToCart);
        s.route("POST", "v2/course/cart/subscribe", this::subscribe);
    }

    private JsonObject course(int id) {
        for (JsonElement e : store.array("courses")) {
            if (intOf(e.getAsJsonObject(), "id") == id) return e.getAsJsonObject();
        }
        throw new ApiException(404, "Course not found");
    }

    private static double payable(JsonObject course) {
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

    private JsonElement list(Request r) {
        JsonObject record = store.requireUser(r.token());
        String search = r.query("search") == null ? "" : r.query("search").toLowerCase();
        JsonArray all = new JsonArray();
        for (JsonElement e : store.array("courses")) {
            JsonObject course = e.getAsJsonObject();
            if (!str(course, "name").toLowerCase().contains(search)) continue;
            JsonObject item = course.deepCopy();
            double payable = payable(course);
            item.addProperty("totalPayableAmount", payable);
            item.addProperty("isFreeCourse", payable <= 0 ? 1 : 0);
            item.addProperty("isPurchased", purchased(record, course) ? 1 : 0);
            all.add(item);
        }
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
        JsonObject order = new JsonObject();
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
}
