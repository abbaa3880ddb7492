/*
 * Read-only rejoin data filled by Gson. Its shape is close to the session-creation data, but it
 * carries a streamKey and isLocalLogEnabled and has no logos, popup or remaining time.
 */
package co.valmera.app.data.model.antmedia.getExistingSession;

import com.google.gson.annotations.SerializedName;

/**
 * A live session already running: its stream key, branding and flags.
 */
public class ExistingData {

    @SerializedName("title")
    private String title;
    @SerializedName("streamKey")
    private String streamKey;
    @SerializedName("isTextAnimationEnabled")
    private int isTextAnimationEnabled;
    /**
     * A primitive int flag, so an absent key reads as 0, the same as an explicit 0.
     */
    @SerializedName("isLocalLogEnabled")
    private int isLocalLogEnabled;
    @SerializedName("isTrial")
    private int isTrial;
    @SerializedName("baseCourseId")
    private Integer baseCourseId;
    @SerializedName("promotedCourseId")
    private Integer promotedCourseId;

    public String getTitle() { return title; }

    public String getStreamKey() { return streamKey; }

    public int getIsTextAnimationEnabled() { return isTextAnimationEnabled; }

    public int getIsLocalLogEnabled() { return isLocalLogEnabled; }

    public int getIsTrial() { return isTrial; }

    /**
     * Boxed, so it is null when the server omits the id, and it must be checked before unboxing.
     */
    public Integer getBaseCourseId() { return baseCourseId; }

    public Integer getPromotedCourseId() { return promotedCourseId; }
}
