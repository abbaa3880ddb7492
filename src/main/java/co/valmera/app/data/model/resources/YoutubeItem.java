/*
 * Mirrors the parts of a YouTube video the app reads: Snippet gives the title,
 * liveBroadcastContent and the thumbnail set, and ContentDetails gives the duration. Gson fills
 * the private fields, and callers reach values through getter chains such as
 * getSnippet().getThumbnails().getMediumVal().getUrl(), any link of which may be null.
 * LIVE_VIDEO_OPTIONS lists the string values of liveBroadcastContent, with getValue() returning
 * each one.
 */
package co.valmera.app.data.model.resources;

import com.google.gson.annotations.SerializedName;

/**
 * One YouTube video as the link check returns it: its snippet (title, thumbnails, whether it is
 * live) and its content details (duration).
 */
public class YoutubeItem {

    @SerializedName("snippet")
    private Snippet snippet;

    @SerializedName("contentDetails")
    private ContentDetails contentDetails;

    public Snippet getSnippet() {
        return snippet;
    }

    public ContentDetails getContentDetails() {
        return contentDetails;
    }

    /**
     * The values of liveBroadcastContent.
     */
    public enum LIVE_VIDEO_OPTIONS {
        LIVE("live"), UPCOMING("upcoming"), NONE("none");

        /**
         * The exact lowercase string; compare with getValue(), since name() gives the uppercase
         * constant.
         */
        private final String value;

        LIVE_VIDEO_OPTIONS(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    public static class Snippet {

        @SerializedName("title")
        private String title;

        @SerializedName("liveBroadcastContent")
        private String liveBroadcastContent;

        @SerializedName("thumbnails")
        private Thumbnails thumbnails;

        public String getTitle() {
            return title;
        }

        public String getLiveBroadcastContent() {
            return liveBroadcastContent;
        }

        public Thumbnails getThumbnails() {
            return thumbnails;
        }
    }

    public static class Thumbnails {

        /**
         * Only the medium thumbnail is mapped; the field name mediumVal differs from the JSON key
         * medium, so renaming the field leaves parsing unchanged as long as the annotation stays.
         */
        @SerializedName("medium")
        private Thumbnail mediumVal;

        public Thumbnail getMediumVal() {
            return mediumVal;
        }
    }

    public static class Thumbnail {

        @SerializedName("url")
        private String url;

        public String getUrl() {
            return url;
        }
    }

    public static class ContentDetails {

        /**
         * The raw duration string from the reply; nothing here parses it.
         */
        @SerializedName("duration")
        private String duration;

        public String getDuration() {
            return duration;
        }

        /**
         * The only setter in these classes, so duration is the one value that can be replaced
         * after parsing.
         */
        public void setDuration(String duration) {
            this.duration = duration;
        }
    }
}
