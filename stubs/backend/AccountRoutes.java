/*
 * Endpoints of the backend stand-in for the signed-in user's account and the tutor's users: the
 * devices that receive notifications (a sign-out removes this one), the counselling videos (the
 * data file's "changemakers"), the tutor's bank accounts and profile, and the users a tutor
 * lists, makes inactive or deletes.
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

class AccountRoutes {

    private final Store store;

    AccountRoutes(Store store) {
        this.store = store;
    }

    void register(BackendServer s) {
        s.route("POST", "users/devices", r -> device(r, true));
        s.route("DELETE", "users/devices", r -> device(r, false));
        s.route("GET", "v2/changemakers", this::changemakers);
    }

    /** Keeps the device (its fcmToken) among the user's devices, or removes it. */
    private JsonElement device(Request r, boolean add) {
        JsonObject record = store.requireUser(r.token());
        String token = str(r.body(), "fcmToken");
        if (token == null) throw new ApiException(422, "fcmToken is required");
        if (!record.has("devices")) record.add("devices", new JsonArray());
        JsonArray devices = record.getAsJsonArray("devices");
        for (int i = devices.size() - 1; i >= 0; i--) {
            if (token.equals(str(devices.get(i).getAsJsonObject(), "fcmToken"))) devices.remove(i);
        }
        if (add) devices.add(r.body().deepCopy());
        return ok(null, add ? "Device added" : "Device removed");
    }

    /** A page (limit, offset) of the counselling videos under data.counsellingData.videosList. */
    private JsonElement changemakers(Request r) {
        store.requireUser(r.token());
        int limit = r.query("limit") == null ? 10 : Integer.parseInt(r.query("limit"));
        int offset = r.query("offset") == null ? 0 : Integer.parseInt(r.query("offset"));
        JsonArray all = store.array("changemakers");
        JsonArray page = new JsonArray();
        for (int i = offset; i < all.size() && i < offset + limit; i++) page.add(all.get(i).deepCopy());
        JsonObject videos = new JsonObject();
        videos.add("videosList", page);
        JsonObject body = ok(null);
        body.add("counsellingData", videos);
        return body;
    }
}
