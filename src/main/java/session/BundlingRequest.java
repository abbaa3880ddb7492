/*
 * Gson body naming what to stop or delete: the two-argument constructor fills entity and session,
 * and the setters fill content id and class type for the other case.
 */
package session;

import com.google.gson.annotations.SerializedName;

/**
 * The body that stops or deletes a live session: the session and its entity, or the content
 * and class type of a recorded one.
 */
public class BundlingRequest {

    @SerializedName("entityName")
    private String entityName;

    /**
     * An Integer, so a body for a recorded item can leave it null.
     */
    @SerializedName("sessionId")
    private Integer sessionId;

    @SerializedName("contentId")
    private Integer contentId;

    @SerializedName("classType")
    private String classType;

    /**
     * Leaves all four fields null, for bodies built through the setters alone.
     */
    public BundlingRequest() {
    }

    public BundlingRequest(String entityName, Integer sessionId) {
        this.entityName = entityName;
        this.sessionId = sessionId;
    }

    public String getEntityName() { return entityName; }

    public void setEntityName(String entityName) { this.entityName = entityName; }

    public Integer getSessionId() { return sessionId; }

    public void setSessionId(Integer sessionId) { this.sessionId = sessionId; }

    public Integer getContentId() { return contentId; }

    public void setContentId(Integer contentId) { this.contentId = contentId; }

    public String getClassType() { return classType; }

    public void setClassType(String classType) { this.classType = classType; }
}
