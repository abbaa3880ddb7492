/*
 * Holds one content-viewing record as a mutable bean. Callers fill it through the setters, and
 * Gson reads and writes it by the serialized key names. Java serialization can carry it whole
 * because every field is a String, Integer or Long. All fields are boxed, so an unset value stays
 * null and any getter may return null. isSeekOnly is the only method with logic, and it reads
 * lastSeek alone.
 */
package co.valmera.app.data.model.jwplayer;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * One viewing activity of a course content, as reported to the subscriber activity call. A
 * subscriberId of -1 or null means none. It is handed to the player in a Bundle and kept as JSON
 * while offline.
 */
public class SubscriberData implements Serializable {

    /**
     * Boxed like every field here, so null means not set rather than 0; unboxing a null throws.
     */
    @SerializedName("courseId")
    private Integer courseId;

    @SerializedName("contentId")
    private Integer contentId;

    @SerializedName("contentType")
    private String contentType;

    @SerializedName("activityType")
    private String activityType;

    @SerializedName("sourceType")
    private String sourceType;

    /**
     * Boxed, so callers handle both null and -1 when checking for no subscriber.
     */
    @SerializedName("subscriberId")
    private Integer subscriberId;

    @SerializedName("duration")
    private Long duration;

    @SerializedName("lastSeek")
    private Long lastSeek;

    public Integer getCourseId() {
        return courseId;
    }

    public void setCourseId(Integer courseId) {
        this.courseId = courseId;
    }

    public Integer getContentId() {
        return contentId;
    }

    public void setContentId(Integer contentId) {
        this.contentId = contentId;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getActivityType() {
        return activityType;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public Integer getSubscriberId() {
        return subscriberId;
    }

    public void setSubscriberId(Integer subscriberId) {
        this.subscriberId = subscriberId;
    }

    public Long getDuration() {
        return duration;
    }

    public void setDuration(Long duration) {
        this.duration = duration;
    }

    public Long getLastSeek() {
        return lastSeek;
    }

    /**
     * Any value above 0 set here makes isSeekOnly return true.
     */
    public void setLastSeek(Long lastSeek) {
        this.lastSeek = lastSeek;
    }

    /** True when the record carries a playback position past the start, e.g. a seek with no watched time. */
    public boolean isSeekOnly() {
        // The null check runs first, so a missing lastSeek returns false instead of throwing on
        // unboxing. For example, null or 0 gives false, -5 gives false, and 1500 gives true.
        return lastSeek != null && lastSeek > 0;
    }
}
