/*
 * Gson body for creating or updating a live session: the constructor sets batch code, device,
 * session id and entity ids, and the setters fill the rest. Only the annotated names reach the
 * JSON, so renaming a Java field or accessor leaves the wire format alone, while changing a
 * SerializedName value changes what the server receives. The object only holds values; no field is
 * checked against or derived from another.
 */
package session;

import java.util.ArrayList;

import app.request.DeviceInfo;
import com.google.gson.annotations.SerializedName;

/**
 * The body of a request to create or update a live session: what it is for (entity and batch),
 * when (now or scheduled), how it is shown and the device it is started from.
 */
public class SessionRequestModel {

    @SerializedName("batchCode")
    private String batchCode;

    @SerializedName("deviceInfo")
    private DeviceInfo deviceInfo;

    /**
     * An Integer, so it can be left null; as an int it would default to 0.
     */
    @SerializedName("sessionId")
    private Integer sessionId;

    /**
     * Set only by the constructor, with no setter; the getter returns this same list, so adding to
     * it changes the body.
     */
    @SerializedName("entityIds")
    private ArrayList<String> entityIds;

    @SerializedName("entityName")
    private String entityName;

    @SerializedName("entityType")
    private Integer entityType;

    /**
     * isWeb, isSchedule, sendSms and showVideoOnWeb are primitive booleans: never null and false
     * until set, unlike Integer flags such as isTrialClass.
     */
    @SerializedName("isWeb")
    private boolean isWeb;

    @SerializedName("isSchedule")
    private boolean isSchedule;

    @SerializedName("isTrialClass")
    private Integer isTrialClass;

    /**
     * A plain string; nothing here ties it to isSchedule or checks its format.
     */
    @SerializedName("scheduleTime")
    private String scheduleTime;

    @SerializedName("sendSms")
    private boolean sendSms;

    @SerializedName("showVideoOnWeb")
    private boolean showVideoOnWeb;

    @SerializedName("stackType")
    private String stackType;

    @SerializedName("title")
    private String title;

    // Sent only for multiple-course sessions on the course service.
    @SerializedName("assigneeUserId")
    private Integer assigneeUserId;

    @SerializedName("assigneeTutorId")
    private Integer assigneeTutorId;

    @SerializedName("assigneeName")
    private String assigneeName;

    @SerializedName("parentFolderId")
    private Integer parentFolderId;

    @SerializedName("promotedCourseId")
    private Integer promotedCourseId;

    /**
     * Like scheduleTime, an unchecked string.
     */
    @SerializedName("expectedEndTime")
    private String expectedEndTime;

    /**
     * Kept apart from entityIds with its own setter; nothing here keeps the two lists in step.
     */
    @SerializedName("multipleEntityIds")
    private ArrayList<String> multipleEntityIds;

    /**
     * Every field not taken here stays at its default, null or false, until its setter runs.
     */
    public SessionRequestModel(String batchCode, DeviceInfo deviceInfo, Integer sessionId, ArrayList<String> entityIds) {
        this.batchCode = batchCode;
        this.deviceInfo = deviceInfo;
        this.sessionId = sessionId;
        this.entityIds = entityIds;
    }

    public String getBatchCode() {
        return batchCode;
    }

    public void setBatchCode(String batchCode) {
        this.batchCode = batchCode;
    }

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    public void setDeviceInfo(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public Integer getSessionId() {
        return sessionId;
    }

    public void setSessionId(Integer sessionId) {
        this.sessionId = sessionId;
    }

    public ArrayList<String> getEntityIds() {
        return entityIds;
    }

    public String getEntityName() {
        return entityName;
    }

    public void setEntityName(String entityName) {
        this.entityName = entityName;
    }

    public Integer getEntityType() {
        return entityType;
    }

    public void setEntityType(Integer entityType) {
        this.entityType = entityType;
    }

    public boolean isWeb() {
        return isWeb;
    }

    /**
     * The is-prefixed booleans get bean-style accessors (isWeb and setWeb, isSchedule and
     * setSchedule); Gson reads the fields, so only the annotations fix the JSON names.
     */
    public void setWeb(boolean web) {
        isWeb = web;
    }

    public boolean isSchedule() {
        return isSchedule;
    }

    public void setSchedule(boolean schedule) {
        isSchedule = schedule;
    }

    public Integer getIsTrialClass() {
        return isTrialClass;
    }

    public void setIsTrialClass(Integer isTrialClass) {
        this.isTrialClass = isTrialClass;
    }

    public String getScheduleTime() {
        return scheduleTime;
    }

    public void setScheduleTime(String scheduleTime) {
        this.scheduleTime = scheduleTime;
    }

    /**
     * getSendSms and getShowVideoOnWeb keep the get prefix even though they return primitive
     * booleans.
     */
    public boolean getSendSms() {
        return sendSms;
    }

    public void setSendSms(boolean sendSms) {
        this.sendSms = sendSms;
    }

    public boolean getShowVideoOnWeb() {
        return showVideoOnWeb;
    }

    public void setShowVideoOnWeb(boolean showVideoOnWeb) {
        this.showVideoOnWeb = showVideoOnWeb;
    }

    public String getStackType() {
        return stackType;
    }

    public void setStackType(String stackType) {
        this.stackType = stackType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getAssigneeUserId() {
        return assigneeUserId;
    }

    public void setAssigneeUserId(Integer assigneeUserId) {
        this.assigneeUserId = assigneeUserId;
    }

    public Integer getAssigneeTutorId() {
        return assigneeTutorId;
    }

    public void setAssigneeTutorId(Integer assigneeTutorId) {
        this.assigneeTutorId = assigneeTutorId;
    }

    public String getAssigneeName() {
        return assigneeName;
    }

    public void setAssigneeName(String assigneeName) {
        this.assigneeName = assigneeName;
    }

    public Integer getParentFolderId() {
        return parentFolderId;
    }

    public void setParentFolderId(Integer parentFolderId) {
        this.parentFolderId = parentFolderId;
    }

    public Integer getPromotedCourseId() {
        return promotedCourseId;
    }

    public void setPromotedCourseId(Integer promotedCourseId) {
        this.promotedCourseId = promotedCourseId;
    }

    public String getExpectedEndTime() {
        return expectedEndTime;
    }

    public void setExpectedEndTime(String expectedEndTime) {
        this.expectedEndTime = expectedEndTime;
    }

    /**
     * Returns the stored list itself, which is null when setMultipleEntityIds was never called.
     */
    public ArrayList<String> getMultipleEntityIds() {
        return multipleEntityIds;
    }

    public void setMultipleEntityIds(ArrayList<String> multipleEntityIds) {
        this.multipleEntityIds = multipleEntityIds;
    }
}
