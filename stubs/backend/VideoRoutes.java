/*
 * Endpoints of the backend stand-in for playing videos: the signed URL of a video, named by its
 * URL or by the id of the content (a course's content or a batch's video) that the data holds. A
 * URL of this server's /files/ is answered as it is; a path of the data folder's media/ becomes one.
 * A YouTube video's watch session (its key, source and seconds watched) is kept under
 * "youtubeActivity", one record a session; a course content's viewing (time watched, where it
 * stopped) under "subscriberActivity", one record a report.
 */
package backend;

import backend.BackendServer.ApiException;
import backend.BackendServer.Request;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

import static backend.BackendServer.ok;
import static backend.Store.intOf;
import static backend.Store.str;

class VideoRoutes {

    private final Store store;

    VideoRoutes(Store store) {
        this.store = store;
    }

    void register(BackendServer s) {
        s.route("GET", "cams/uploader/video/jw-signed-url", this::signedUrl);
        s.route("POST", "v2/users/youtube/subscriberActivity", this::youtubeActivity);
        s.route("POST", "v2/course/content/updateSubscriberActivity", this::subscriberActivity);
    }

    /** The app sends an org.json object through Gson, which writes its fields under "nameValuePairs". */
    private JsonElement youtubeActivity(Request r) {
        JsonObject user = store.requireUser(r.token());
        JsonObject body = r.body();
        if (body.has("nameValuePairs")) body = body.getAsJsonObject("nameValuePairs");
        JsonObject session = new JsonObject();
        session.addProperty("userId", intOf(user.getAsJsonObject("user"), "id"));
        for (String field : new String[] {"videoId", "source", "sourceId", "duration"}) {
            session.addProperty(field, str(body, field));
        }
        store.array("youtubeActivity").add(session);
        return ok(null);
    }

    private JsonElement subscriberActivity(Request r) {
        JsonObject user = store.requireUser(r.token());
        JsonObject activity = r.body().deepCopy();
        activity.addProperty("userId", intOf(user.getAsJsonObject("user"), "id"));
        store.array("subscriberActivity").add(activity);
        return ok(null);
    }

    private JsonElement signedUrl(Request r) {
        store.requireUser(r.token());
        String url = r.query("url");
        String id = r.query("contentId") != null ? r.query("contentId")
                : r.query("videoId") != null ? r.query("videoId") : r.query("resourceId");
        if (url == null && id != null) url = urlOf(store.root, id);
        if (url == null) throw new ApiException(404, "Video not found");
        JsonObject body = new JsonObject();
        body.addProperty("url", url.startsWith("/") ? "http://" + r.header("Host") + url : url);
        return body;
    }

    /** The url of the first record of the data, at any depth, whose id is this one. */
    private static String urlOf(JsonElement e, String id) {
        if (e.isJsonArray()) {
            for (JsonElement item : e.getAsJsonArray()) {
                String url = urlOf(item, id);
                if (url != null) return url;
            }
        } else if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            if (id.equals(str(o, "id")) && str(o, "url") != null) return str(o, "url");
            for (Map.Entry<String, JsonElement> field : o.entrySet()) {
                String url = urlOf(field.getValue(), id);
                if (url != null) return url;
            }
        }
        return null;
    }
}
