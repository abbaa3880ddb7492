/*
 * Endpoints of the backend stand-in for study material and free resources: a folder's contents
 * (subfolders and files, a batch's or the institute's free ones), creating, renaming and deleting
 * folders, adding and deleting files, the tags (a folder's page filtered by them), a batch's videos
 * and video folders (kept apart, under videoFolders: making, editing and deleting them),
 * adding a YouTube video (its link looked up in the data file's youtubeVideos), making a batch's video inactive (its students'
 * list leaves it out) or active, renaming and deleting it, a batch's external study
 * material link (kept on the batch, given on its top folder's page); and file storage: a signed URL to upload a file to,
 * and /files/ itself, where a file is PUT and then read back with GET (the files of the data
 * folder's media/ are there from the start).
 */
package backend;

import backend.BackendServer.ApiException;
import backend.BackendServer.Request;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import static backend.BackendServer.ok;
import static backend.Store.intOf;
import static backend.Store.str;

class ResourceRoutes {

    private final Store store;
    /** Files PUT to /files/, by name. */
    private final Map<String, byte[]> files = new HashMap<>();

    ResourceRoutes(Store store) {
        this.store = store;
    }

    void register(BackendServer s) {
        s.route("POST", "v2/folder/{folderId}", this::folder);
        s.route("POST", "v2/folders/{batchId}", this::createFolder);
        s.route("POST", "v2/folders", this::createFolder);
        s.route("PATCH", "v2/folders/{folderId}", this::renameFolder);
        s.route("DELETE", "v2/folders", this::deleteFolders);
        s.route("POST", "v2/attachments", this::addFiles);
        s.route("POST", "v2/documents", this::addFiles);
        s.route("DELETE", "v2/attachments", this::deleteFiles);
        s.route("DELETE", "v2/documents", this::deleteFiles);
        s.route("POST", "v2/folder/file/{attachmentId}", this::renameFile);
        s.route("POST", "v2/batches/{batchCode}/study-material", this::studyMaterialLink);
        s.route("GET", "v2/tags", r -> {
            store.requireUser(r.token());
            JsonObject data = new JsonObject();
            data.add("list", store.array("tags"));
            return ok(data);
        });
        s.route("POST", "v2/users/getS3SignedUrl", this::signedUrls);
        s.route("POST", "v2/resourcesV2/{batchCode}/{parentFolderId}", this::videos);
        s.route("POST", "v2/students/resources/{batchCode}/{parentFolderId}", this::videos);
        s.route("POST", "v2/resources/{batchCode}", this::createVideoFolder);
        s.route("PATCH", "v2/resources/{batchCode}/{folderId}", this::editVideoFolder);
        s.route("DELETE", "v2/resources/{batchCode}", this::deleteVideoFolders);
        s.route("POST", "v2/youtubeCheck", this::youtubeCheck);
        s.route("POST", "batches/{batchCode}/resources", this::addVideo);
        s.route("POST", "v2/videos", this::addVideo);
        s.route("PATCH", "batches/{batchCode}/resources/{videoId}", this::hideVideo);
        s.route("DELETE", "batches/{batchCode}/resources/{videoId}", this::deleteVideo);
        s.route("POST", "v2/resource/{videoId}", this::renameVideo);
    }

    /**
     * The batch a request names (batchFreeResource 1 with its batchId), checked against the user;
     * null for the institute's free material.
     */
    private JsonObject batchOf(JsonObject user, JsonObject body) {
        if (intOf(body, "batchFreeResource") != 1) return null;
        return store.requireBatch(user, intOf(body, "batchId"), null);
    }

    private static boolean sameOwner(JsonObject record, JsonObject batch) {
        return intOf(record, "batchId") == (batch == null ? -1 : intOf(batch, "id"));
    }

    /** One folder's page: its subfolders, then its files, each filtered by the search. */
    private JsonElement folder(Request r) {
        JsonObject user = store.requireUser(r.token());
        JsonObject body = r.body();
        JsonObject batch = batchOf(user, body);
        int folderId = Integer.parseInt(r.param("folderId"));
        String search = str(body, "search") == null ? "" : str(body, "search").toLowerCase();
        // "tags" holds tag ids joined with commas: only what carries one of them is listed.
        String tagIds = str(body, "tags") == null ? "" : str(body, "tags");
        JsonArray folders = new JsonArray();
        for (JsonElement e : store.array("folders")) {
            JsonObject f = e.getAsJsonObject();
            if (sameOwner(f, batch) && intOf(f, "parentFolderId") == Math.max(folderId, 0)
                    && str(f, "name").toLowerCase().contains(search) && tagged(f, tagIds)) folders.add(f);
        }
        JsonArray attachments = new JsonArray();
        for (JsonElement e : store.array("materials")) {
            JsonObject a = e.getAsJsonObject();
            if (!sameOwner(a, batch) || intOf(a, "folderId") != Math.max(folderId, 0)
                    || !str(a, "fileName").toLowerCase().contains(search) || !tagged(a, tagIds)) continue;
            // A file of the data file's media/ is named by its path on this server.
            JsonObject file = a.deepCopy();
            if (str(file, "url").startsWith("/")) file.addProperty("url", "http://" + r.header("Host") + str(file, "url"));
            attachments.add(file);
        }
        int offset = intOf(body, "offset") < 0 ? 0 : intOf(body, "offset");
        int limit = intOf(body, "limit") < 0 ? Integer.MAX_VALUE : intOf(body, "limit");
        JsonArray all = new JsonArray();
        all.addAll(folders);
        all.addAll(attachments);
        JsonArray pageFolders = new JsonArray();
        JsonArray pageFiles = new JsonArray();
        for (int i = offset; i < all.size() && i < offset + (long) limit; i++) {
            (i < folders.size() ? pageFolders : pageFiles).add(all.get(i));
        }
        JsonObject data = new JsonObject();
        data.add("folders", pageFolders);
        data.add("attachments", pageFiles);
        data.addProperty("foldersCount", folders.size());
        data.addProperty("attachmentsCount", attachments.size());
        if (batch != null && folderId <= 0 && str(batch, "batchStudyMaterialUrl") != null
                && !str(batch, "batchStudyMaterialUrl").isEmpty()) {
            JsonObject link = new JsonObject();
            link.addProperty("batchStudyMaterialUrl", str(batch, "batchStudyMaterialUrl"));
            link.addProperty("name", str(batch, "name"));
            link.addProperty("createdByName", str(batch, "studyMaterialCreatedByName"));
            data.add("studyMaterialUrl", link);
        }
        return ok(data);
    }

    /** A batch's external study material link: kept on the batch, with who set it; "" removes it. */
    private JsonElement studyMaterialLink(Request r) {
        JsonObject tutor = store.requireTutor(r.token());
        JsonObject batch = store.requireBatch(tutor, null, r.param("batchCode"));
        String url = str(r.body(), "batchStudyMaterialUrl") == null ? "" : str(r.body(), "batchStudyMaterialUrl").trim();
        batch.addProperty("batchStudyMaterialUrl", url);
        batch.addProperty("studyMaterialCreatedByName", str(tutor.getAsJsonObject("user"), "name"));
        return ok(null, "Study material link saved");
    }

    /** Whether a folder or file carries one of the comma-joined tag ids; any does when none is asked. */
    private static boolean tagged(JsonObject record, String tagIds) {
        if (tagIds.trim().isEmpty()) return true;
        if (!record.has("tags")) return false;
        for (String id : tagIds.split(",")) {
            for (JsonElement tag : record.getAsJsonArray("tags")) {
                if (String.valueOf(intOf(tag.getAsJsonObject(), "id")).equals(id.trim())) return true;
            }
        }
        return false;
    }

    /** A tutor's new folder, in a batch's material (the path's batch id) or the free material. */
    private JsonElement createFolder(Request r) {
        JsonObject tutor = store.requireTutor(r.token());
        JsonObject body = r.body();
        String batchId = r.param("batchId");
        JsonObject batch = batchId == null || batchId.isEmpty() ? null : store.requireBatch(tutor, Integer.parseInt(batchId), null);
        return addFolder("folders", tutor, batch, body);
    }

    /** A new folder of the kind ("folders" or "videoFolders") in the body's parentFolderId (else the top). */
    private JsonElement addFolder(String kind, JsonObject tutor, JsonObject batch, JsonObject body) {
        String name = str(body, "name");
        if (name == null || name.trim().isEmpty()) throw new ApiException(422, "Enter the folder name");
        JsonObject folder = new JsonObject();
        folder.addProperty("id", store.newId());
        folder.addProperty("name", name.trim());
        folder.addProperty("parentFolderId", Math.max(intOf(body, "parentFolderId"), 0));
        folder.addProperty("batchId", batch == null ? -1 : intOf(batch, "id"));
        folder.addProperty("createdByName", str(tutor.getAsJsonObject("user"), "name"));
        folder.add("tags", tags(body.getAsJsonArray(body.has("tagsIdColl") ? "tagsIdColl" : "tags")));
        store.array(kind).add(folder);
        return ok(null, "Folder created");
    }

    private JsonArray tags(JsonArray ids) {
        JsonArray tags = new JsonArray();
        if (ids == null) return tags;
        for (JsonElement tag : store.array("tags")) {
            if (ids.contains(tag.getAsJsonObject().get("id"))) tags.add(tag);
        }
        return tags;
    }

    private JsonObject record(String kind, int id) {
        for (JsonElement e : store.array(kind)) {
            if (intOf(e.getAsJsonObject(), "id") == id) return e.getAsJsonObject();
        }
        throw new ApiException(404, "Not found");
    }

    private JsonElement renameFolder(Request r) {
        store.requireTutor(r.token());
        return editFolder("folders", r);
    }

    /** The path's folder of the kind ("folders" or "videoFolders") takes the body's name and tags. */
    private JsonElement editFolder(String kind, Request r) {
        JsonObject body = r.body();
        JsonObject folder = record(kind, Integer.parseInt(r.param("folderId")));
        String name = str(body, "name");
        if (name == null || name.trim().isEmpty()) throw new ApiException(422, "Enter the folder name");
        folder.addProperty("name", name.trim());
        if (body.has("tags")) folder.add("tags", tags(body.getAsJsonArray("tags")));
        return ok(null, "Folder updated");
    }

    /** Deletes the folders named in folderIdColl, with what they hold. */
    private JsonElement deleteFolders(Request r) {
        store.requireTutor(r.token());
        for (JsonElement id : r.body().getAsJsonArray("folderIdColl")) {
            int folderId = id.getAsInt();
            store.array("folders").remove(record("folders", folderId));
            store.array("materials").asList().removeIf(e -> intOf(e.getAsJsonObject(), "folderId") == folderId);
            store.array("folders").asList().removeIf(e -> intOf(e.getAsJsonObject(), "parentFolderId") == folderId);
        }
        return ok(null, "Folder deleted");
    }

    /** Uploaded files added to a folder: a batch's documents or the free material's attachments. */
    private JsonElement addFiles(Request r) {
        JsonObject tutor = store.requireTutor(r.token());
        JsonObject body = r.body();
        JsonObject batch = batchOf(tutor, body);
        JsonArray items = body.getAsJsonArray(body.has("documents") ? "documents" : "attachments");
        if (items == null || items.isEmpty()) throw new ApiException(422, "Add a file");
        for (JsonElement e : items) {
            JsonObject file = e.getAsJsonObject().deepCopy();
            if (str(file, "url") == null || str(file, "url").isEmpty()) throw new ApiException(422, "The file was not uploaded");
            file.addProperty("id", store.newId());
            file.addProperty("folderId", Math.max(intOf(body, "folderId"), 0));
            file.addProperty("batchId", batch == null ? -1 : intOf(batch, "id"));
            file.addProperty("createdByName", str(tutor.getAsJsonObject("user"), "name"));
            store.array("materials").add(file);
        }
        return ok(null, "Files added");
    }

    private JsonElement deleteFiles(Request r) {
        store.requireTutor(r.token());
        JsonObject body = r.body();
        JsonArray ids = body.getAsJsonArray(body.has("documentsIdColl") ? "documentsIdColl" : "attachmentsIdColl");
        for (JsonElement id : ids) store.array("materials").remove(record("materials", id.getAsInt()));
        return ok(null, "File deleted");
    }

    private JsonElement renameFile(Request r) {
        store.requireTutor(r.token());
        JsonObject file = record("materials", Integer.parseInt(r.param("attachmentId")));
        String name = str(r.body(), "name");
        if (name == null || name.trim().isEmpty()) throw new ApiException(422, "Enter the file name");
        file.addProperty("fileName", name.trim());
        JsonObject data = new JsonObject();
        data.addProperty("fileName", name.trim());
        return ok(data, "File renamed");
    }

    /**
     * A batch's video folders and videos in one folder (the path's parentFolderId, 0 the top; its
     * members see them, its students the active videos); a video of the data folder's media/ is named by its URL here.
     * A batch whose record holds a "shareability" card sends it along, for the share sheet of its videos.
     */
    private JsonElement videos(Request r) {
        JsonObject user = store.requireUser(r.token());
        JsonObject batch = store.requireBatch(user, null, r.param("batchCode"));
        int parentFolderId = Math.max(Integer.parseInt(r.param("parentFolderId")), 0);
        JsonArray folders = new JsonArray();
        for (JsonElement e : store.array("videoFolders")) {
            JsonObject f = e.getAsJsonObject();
            if (intOf(f, "batchId") == intOf(batch, "id") && intOf(f, "parentFolderId") == parentFolderId) folders.add(f);
        }
        JsonArray videos = new JsonArray();
        for (JsonElement e : store.array("videos")) {
            if (intOf(e.getAsJsonObject(), "batchId") != intOf(batch, "id")) continue;
            if (Math.max(intOf(e.getAsJsonObject(), "parentFolderId"), 0) != parentFolderId) continue;
            if (r.path.startsWith("/v2/students/") && intOf(e.getAsJsonObject(), "isHidden") == 1) continue;
            JsonObject video = e.getAsJsonObject().deepCopy();
            if (str(video, "url").startsWith("/")) video.addProperty("url", "http://" + r.header("Host") + str(video, "url"));
            videos.add(video);
        }
        JsonObject data = new JsonObject();
        data.add("folders", folders);
        data.add("videos", videos);
        data.addProperty("foldersCount", folders.size());
        data.addProperty("videoCount", videos.size());
        if (batch.has("shareability")) data.add("shareabilityDialogData", batch.get("shareability").deepCopy());
        return ok(data);
    }

    /** A tutor's new video folder in a batch's videos, in the body's parentFolderId (else the top). */
    private JsonElement createVideoFolder(Request r) {
        JsonObject tutor = store.requireTutor(r.token());
        return addFolder("videoFolders", tutor, store.requireBatch(tutor, null, r.param("batchCode")), r.body());
    }

    /** A video folder's new name and tags. */
    private JsonElement editVideoFolder(Request r) {
        store.requireBatch(store.requireTutor(r.token()), null, r.param("batchCode"));
        return editFolder("videoFolders", r);
    }

    /** Deletes the video folders named in folderIdColl, with their videos and subfolders. */
    private JsonElement deleteVideoFolders(Request r) {
        store.requireBatch(store.requireTutor(r.token()), null, r.param("batchCode"));
        for (JsonElement id : r.body().getAsJsonArray("folderIdColl")) deleteVideoFolder(id.getAsInt());
        return ok(null, "Folder deleted");
    }

    private void deleteVideoFolder(int folderId) {
        store.array("videoFolders").remove(record("videoFolders", folderId));
        store.array("videos").asList().removeIf(e -> intOf(e.getAsJsonObject(), "parentFolderId") == folderId);
        for (JsonElement e : store.array("videoFolders").deepCopy()) {
            if (intOf(e.getAsJsonObject(), "parentFolderId") == folderId) deleteVideoFolder(intOf(e.getAsJsonObject(), "id"));
        }
    }

    /** count upload URLs for files of the extension: the file is PUT to the URL and read at the key. */
    private JsonElement signedUrls(Request r) {
        store.requireUser(r.token());
        JsonObject body = r.body();
        String extension = str(body, "extension") == null ? "" : str(body, "extension").replaceFirst("^\\.", "");
        JsonArray data = new JsonArray();
        for (int i = 0; i < Math.max(intOf(body, "count"), 1); i++) {
            String url = "http://" + r.header("Host") + "/files/" + store.newId() + (extension.isEmpty() ? "" : "." + extension);
            JsonObject item = new JsonObject();
            item.addProperty("uploadSignedUrl", url);
            item.addProperty("key", url);
            data.add(item);
        }
        return ok(data);
    }

    /** /files/NAME (and /uploads/NAME): PUT stores the body, GET answers it (or the data folder's media/NAME). */
    void serveFile(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring(exchange.getHttpContext().getPath().length());
        byte[] body;
        int status = 200;
        if ("PUT".equals(exchange.getRequestMethod())) {
            files.put(name, exchange.getRequestBody().readAllBytes());
            body = new byte[0];
        } else {
            Path media = store.folder == null ? null : store.folder.resolve("media").resolve(name).normalize();
            body = files.get(name);
            if (body == null && media != null && media.startsWith(store.folder.resolve("media")) && Files.isRegularFile(media)) {
                body = Files.readAllBytes(media);
            }
            if (body == null) {
                status = 404;
                body = new byte[0];
            }
        }
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * The YouTube details of a link (body "id"), from the data file's youtubeVideos by the video's
     * key (the link's v= or its last path segment); "items" is left out for a link it doesn't know.
     */
    private JsonElement youtubeCheck(Request r) {
        store.requireTutor(r.token());
        String link = str(r.body(), "id") == null ? "" : str(r.body(), "id");
        java.net.URI uri;
        try {
            uri = java.net.URI.create(link.trim());
        } catch (IllegalArgumentException e) {
            throw new ApiException(422, "Invalid video link url");
        }
        String key = null;
        for (String part : uri.getRawQuery() == null ? new String[0] : uri.getRawQuery().split("&")) {
            if (part.startsWith("v=")) key = part.substring(2);
        }
        if (key == null && uri.getPath() != null) key = uri.getPath().replaceFirst(".*/", "");
        JsonObject answer = new JsonObject();
        for (JsonElement e : store.array("youtubeVideos")) {
            JsonObject video = e.getAsJsonObject();
            if (key == null || !key.equals(str(video, "key"))) continue;
            JsonObject snippet = new JsonObject();
            snippet.addProperty("title", str(video, "title"));
            snippet.addProperty("liveBroadcastContent", str(video, "liveBroadcastContent"));
            JsonObject medium = new JsonObject();
            medium.addProperty("url", str(video, "thumbnailUrl"));
            JsonObject thumbnails = new JsonObject();
            thumbnails.add("medium", medium);
            snippet.add("thumbnails", thumbnails);
            JsonObject details = new JsonObject();
            details.addProperty("duration", str(video, "duration"));
            JsonObject item = new JsonObject();
            item.add("snippet", snippet);
            item.add("contentDetails", details);
            JsonArray list = new JsonArray();
            list.add(item);
            JsonObject items = new JsonObject();
            items.add("items", list);
            answer.add("items", items);
        }
        return answer;
    }

    /**
     * A tutor's new video: to a batch (the path's code) or, on v2/videos, to the free videos; the
     * batch's "shareability" card comes back for the share sheet.
     */
    private JsonElement addVideo(Request r) {
        JsonObject tutor = store.requireTutor(r.token());
        JsonObject body = r.body();
        String code = r.param("batchCode");
        JsonObject batch = code == null ? null : store.requireBatch(tutor, null, code);
        if (str(body, "url") == null || str(body, "url").trim().isEmpty() || str(body, "title") == null)
            throw new ApiException(422, "Invalid video link url");
        JsonObject video = new JsonObject();
        video.addProperty("id", store.newId());
        video.addProperty("batchId", batch == null ? -1 : intOf(batch, "id"));
        for (String field : new String[] {"title", "url", "key", "thumbnailUrl", "type", "duration"}) {
            video.addProperty(field, str(body, field));
        }
        video.addProperty("parentFolderId", Math.max(intOf(body, "parentFolderId"), 0));
        video.add("tags", tags(body.getAsJsonArray("tags")));
        video.addProperty("createdByName", str(tutor.getAsJsonObject("user"), "name"));
        store.array("videos").add(video);
        JsonObject data = new JsonObject();
        if (batch != null && batch.has("shareability")) data.add("shareabilityData", batch.get("shareability").deepCopy());
        return ok(data, "Video added");
    }

    /** A video of one of the tutor's batches: the path's batch code (when it names one) and video id. */
    private JsonObject batchVideo(Request r) {
        JsonObject tutor = store.requireTutor(r.token());
        JsonObject video = record("videos", Integer.parseInt(r.param("videoId")));
        JsonObject batch = store.requireBatch(tutor, intOf(video, "batchId"), null);
        if (r.param("batchCode") != null && !r.param("batchCode").equalsIgnoreCase(str(batch, "batchCode")))
            throw new ApiException(404, "Not found");
        return video;
    }

    /** Keeps the body's isHidden (1 inactive, 0 active) on the video. */
    private JsonElement hideVideo(Request r) {
        JsonObject video = batchVideo(r);
        video.addProperty("isHidden", intOf(r.body(), "isHidden") == 1 ? 1 : 0);
        return ok(null, "Video updated");
    }

    private JsonElement deleteVideo(Request r) {
        store.array("videos").remove(batchVideo(r));
        return ok(null, "Video deleted");
    }

    private JsonElement renameVideo(Request r) {
        JsonObject video = batchVideo(r);
        String name = str(r.body(), "name");
        if (name == null || name.trim().isEmpty()) throw new ApiException(422, "Enter the video name");
        video.addProperty("title", name.trim());
        return ok(null, "Video renamed");
    }
}
