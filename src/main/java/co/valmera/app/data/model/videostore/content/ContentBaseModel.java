/*
 * Holds one content item as Gson reads it: each private field takes the JSON key named in its
 * @SerializedName. The getters and setters only read or assign that field, with no checks. Apart
 * from id, every number is boxed, so a missing key leaves null instead of 0. Code that unboxes
 * one, such as comparing getType() with an int, throws NullPointerException on such an item. Being
 * Serializable, the whole item, nested Label and FolderResources values included, can be written
 * through Java serialization. Setters change a loaded item in place; nothing recomputes other
 * fields afterwards.
 */
package co.valmera.app.data.model.videostore.content;

import co.valmera.app.data.model.videostore.course.Label;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One item of a course or batch content list: a video, document, test, live recording or folder.
 * Flags named is* and locked hold TriState ints.
 */
public class ContentBaseModel implements Serializable {

    /**
     * The one primitive field: it reads 0 when the key is absent, so 0 cannot tell a missing id
     * from a sent one.
     */
    @SerializedName("id")
    private int id;
    /**
     * An Integer code for the kind of item; null when absent, so check it before unboxing.
     */
    @SerializedName("type")
    private Integer type;
    @SerializedName("name")
    private String name;
    @SerializedName("description")
    private String description;
    /**
     * url and format are kept as the raw strings of the reply.
     */
    @SerializedName("url")
    private String url;
    @SerializedName("format")
    private String format;
    /**
     * host is an Integer code read as given, null when absent; vidKey beside it is plain text.
     */
    @SerializedName("host")
    private Integer host;
    @SerializedName("vidKey")
    private String vidKey;
    @SerializedName("thumbnailUrl")
    private String thumbnailUrl;
    @SerializedName("watermarkUrl")
    private String watermarkUrl;
    @SerializedName("status")
    private Integer status;
    /**
     * duration is a String while durationInMiliSecond is a Long; only the Long takes arithmetic
     * without parsing.
     */
    @SerializedName("duration")
    private String duration;
    @SerializedName("durationInMiliSecond")
    private Long durationInMiliSecond;
    /**
     * A boxed Long that setLastSeek can change after loading; null means the reply sent none.
     */
    @SerializedName("lastSeek")
    private Long lastSeek;
    @SerializedName("courseName")
    private String courseName;
    /**
     * Arrives as a Long number, unlike createdAt, which stays a String.
     */
    @SerializedName("expiryDate")
    private Long expiryDate;
    /**
     * courseId, originalCourseId, subscriberId and contentCourseId are separate keys, each null
     * when missing, so none is ever filled from another.
     */
    @SerializedName("courseId")
    private Integer courseId;
    @SerializedName("originalCourseId")
    private Integer originalCourseId;
    @SerializedName("subscriberId")
    private Integer subscriberId;
    @SerializedName("contentCourseId")
    private Integer contentCourseId;
    /**
     * The video count and duration fields come in Available and Max pairs. The model holds them as
     * read and derives nothing from them, so any ratio, such as 3 of 5, is the caller's to compute
     * after null checks.
     */
    @SerializedName("videoCountAvailable")
    private Integer videoCountAvailable;
    @SerializedName("videoDurationAvailable")
    private Long videoDurationAvailable;
    @SerializedName("videoMaxDuration")
    private Long videoMaxDuration;
    @SerializedName("videoMaxCount")
    private Integer videoMaxCount;
    /**
     * Each text key comes with a colour string of its own; the colour is kept as raw text and not
     * parsed here.
     */
    @SerializedName("videoCountKey")
    private String videoCountKey;
    @SerializedName("videoCountColor")
    private String videoCountColor;
    @SerializedName("videoDurationKey")
    private String videoDurationKey;
    @SerializedName("videoDurationColor")
    private String videoDurationColor;
    /**
     * thresholdText and thresholdColor form a third text and colour pair in the same style.
     */
    @SerializedName("thresholdText")
    private String thresholdText;
    @SerializedName("thresholdColor")
    private String thresholdColor;
    /**
     * An Integer value like the flags below it, null when absent.
     */
    @SerializedName("securedDownloads")
    private Integer securedDownloads;
    @SerializedName("isAllowOutSideAppPdfDownload")
    private Integer isAllowOutSideAppPdfDownload;
    @SerializedName("isPDFEncrypted")
    private Integer isPDFEncrypted;
    @SerializedName("isAgora")
    private Integer isAgora;
    @SerializedName("isNewService")
    private Integer isNewService;
    /**
     * liveSessionId and contentHashId are identifiers separate from id; nothing here ties them
     * together.
     */
    @SerializedName("liveSessionId")
    private Integer liveSessionId;
    @SerializedName("contentHashId")
    private String contentHashId;
    /**
     * videoType is a String while sourceType is an Integer code; both are read as given.
     */
    @SerializedName("videoType")
    private String videoType;
    @SerializedName("sourceType")
    private Integer sourceType;
    @SerializedName("isSamplingEnabled")
    private Integer isSamplingEnabled;
    /**
     * Read next to the isSamplingEnabled flag; the model does not check that one is set when the
     * other is.
     */
    @SerializedName("samplingDuration")
    private Long samplingDuration;
    /**
     * Test fields start here: the test kind, attempt counts, marks and links, each null when the
     * reply omits it.
     */
    @SerializedName("typeOfTest")
    private Integer typeOfTest;
    /**
     * totalAttempts and numberOfAttemptsRemaining are separate keys; the remaining count is read,
     * not derived, so 3 total and 1 remaining both come straight from the reply.
     */
    @SerializedName("totalAttempts")
    private Integer totalAttempts;
    @SerializedName("numberOfAttemptsRemaining")
    private Integer numberOfAttemptsRemaining;
    /**
     * scoredMarks and maxMarks are boxed Doubles, so a missing score stays null rather than 0.0. A
     * percentage, such as 18 of 24 giving 75, is left to the caller after null checks.
     */
    @SerializedName("scoredMarks")
    private Double scoredMarks;
    @SerializedName("maxMarks")
    private Double maxMarks;
    @SerializedName("isTestNative")
    private Integer isTestNative;
    @SerializedName("testId")
    private Integer testId;
    /**
     * Stored and returned as given, and written out with the rest of the object when it is
     * serialized.
     */
    @SerializedName("cmsAccessToken")
    private String cmsAccessToken;
    @SerializedName("solutionUrl")
    private String solutionUrl;
    @SerializedName("testUrl")
    private String testUrl;
    /**
     * isDownloadable, isLockedForStudent, isDeletable and isGlobalCourse have getters named like
     * the field, without get; locked uses getLocked.
     */
    @SerializedName("isDownloadable")
    private Integer isDownloadable;
    /**
     * locked and isLockedForStudent are separate keys; neither is derived from the other.
     */
    @SerializedName("locked")
    private Integer locked;
    @SerializedName("isLockedForStudent")
    private Integer isLockedForStudent;
    @SerializedName("isDeletable")
    private Integer isDeletable;
    @SerializedName("isGlobalCourse")
    private Integer isGlobalCourse;
    @SerializedName("courseLiveVideos")
    private Integer courseLiveVideos;
    /**
     * actionType, createdAt, createdByText and scheduledMessage are kept as raw strings; createdAt
     * is not parsed into a date here.
     */
    @SerializedName("actionType")
    private String actionType;
    @SerializedName("createdAt")
    private String createdAt;
    @SerializedName("createdByText")
    private String createdByText;
    @SerializedName("scheduledMessage")
    private String scheduledMessage;
    /**
     * The emblem fields and tag are nested Label objects. Label must also be Serializable, or
     * serializing an item with one of them set throws NotSerializableException.
     */
    @SerializedName("emblem")
    private Label emblem;
    @SerializedName("emblem2")
    private Label emblem2;
    @SerializedName("emblem3")
    private Label emblem3;
    @SerializedName("emblemTrial")
    private Label emblemTrial;
    @SerializedName("tag")
    private Label tag;
    /**
     * Counts for a folder item; null when the reply has no such object.
     */
    @SerializedName("contentFolderResourceModel")
    private FolderResources contentFolderResourceModel;

    public int getId() { return id; }

    public void setId(int id) { this.id = id; }

    /**
     * Returns the boxed value, possibly null; Java code like getType() == 1 unboxes it and throws
     * on null.
     */
    public Integer getType() { return type; }

    public void setType(Integer type) { this.type = type; }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public String getDescription() { return description; }

    public void setDescription(String description) { this.description = description; }

    public String getUrl() { return url; }

    public void setUrl(String url) { this.url = url; }

    public String getFormat() { return format; }

    public void setFormat(String format) { this.format = format; }

    public Integer getHost() { return host; }

    public void setHost(Integer host) { this.host = host; }

    public String getVidKey() { return vidKey; }

    public void setVidKey(String vidKey) { this.vidKey = vidKey; }

    public String getThumbnailUrl() { return thumbnailUrl; }

    public void setThumbnailUrl(String thumbnailUrl) { this.thumbnailUrl = thumbnailUrl; }

    public String getWatermarkUrl() { return watermarkUrl; }

    public void setWatermarkUrl(String watermarkUrl) { this.watermarkUrl = watermarkUrl; }

    public Integer getStatus() { return status; }

    public void setStatus(Integer status) { this.status = status; }

    public String getDuration() { return duration; }

    public void setDuration(String duration) { this.duration = duration; }

    public Long getDurationInMiliSecond() { return durationInMiliSecond; }

    public void setDurationInMiliSecond(Long durationInMiliSecond) { this.durationInMiliSecond = durationInMiliSecond; }

    /**
     * Returns the stored value or null. setLastSeek below overwrites it with no range check, so a
     * negative value is kept as passed.
     */
    public Long getLastSeek() { return lastSeek; }

    public void setLastSeek(Long lastSeek) { this.lastSeek = lastSeek; }

    public String getCourseName() { return courseName; }

    public void setCourseName(String courseName) { this.courseName = courseName; }

    /**
     * Returns the raw Long; the model does not compare it with any clock.
     */
    public Long getExpiryDate() { return expiryDate; }

    public void setExpiryDate(Long expiryDate) { this.expiryDate = expiryDate; }

    public Integer getCourseId() { return courseId; }

    public void setCourseId(Integer courseId) { this.courseId = courseId; }

    public Integer getOriginalCourseId() { return originalCourseId; }

    public void setOriginalCourseId(Integer originalCourseId) { this.originalCourseId = originalCourseId; }

    public Integer getSubscriberId() { return subscriberId; }

    public void setSubscriberId(Integer subscriberId) { this.subscriberId = subscriberId; }

    public Integer getContentCourseId() { return contentCourseId; }

    public void setContentCourseId(Integer contentCourseId) { this.contentCourseId = contentCourseId; }

    public Integer getVideoCountAvailable() { return videoCountAvailable; }

    public void setVideoCountAvailable(Integer videoCountAvailable) { this.videoCountAvailable = videoCountAvailable; }

    public Long getVideoDurationAvailable() { return videoDurationAvailable; }

    public void setVideoDurationAvailable(Long videoDurationAvailable) { this.videoDurationAvailable = videoDurationAvailable; }

    public Long getVideoMaxDuration() { return videoMaxDuration; }

    public void setVideoMaxDuration(Long videoMaxDuration) { this.videoMaxDuration = videoMaxDuration; }

    public Integer getVideoMaxCount() { return videoMaxCount; }

    public void setVideoMaxCount(Integer videoMaxCount) { this.videoMaxCount = videoMaxCount; }

    public String getVideoCountKey() { return videoCountKey; }

    public void setVideoCountKey(String videoCountKey) { this.videoCountKey = videoCountKey; }

    public String getVideoCountColor() { return videoCountColor; }

    public void setVideoCountColor(String videoCountColor) { this.videoCountColor = videoCountColor; }

    public String getVideoDurationKey() { return videoDurationKey; }

    public void setVideoDurationKey(String videoDurationKey) { this.videoDurationKey = videoDurationKey; }

    public String getVideoDurationColor() { return videoDurationColor; }

    public void setVideoDurationColor(String videoDurationColor) { this.videoDurationColor = videoDurationColor; }

    public String getThresholdText() { return thresholdText; }

    public void setThresholdText(String thresholdText) { this.thresholdText = thresholdText; }

    public String getThresholdColor() { return thresholdColor; }

    public void setThresholdColor(String thresholdColor) { this.thresholdColor = thresholdColor; }

    public Integer getSecuredDownloads() { return securedDownloads; }

    public void setSecuredDownloads(Integer securedDownloads) { this.securedDownloads = securedDownloads; }

    /**
     * Keeps the is prefix yet returns Integer, so Java cannot use it as a condition; compare it
     * with a value after checking for null. Its setter is setIsAllowOutSideAppPdfDownload.
     */
    public Integer isAllowOutSideAppPdfDownload() { return isAllowOutSideAppPdfDownload; }

    public void setIsAllowOutSideAppPdfDownload(Integer isAllowOutSideAppPdfDownload) { this.isAllowOutSideAppPdfDownload = isAllowOutSideAppPdfDownload; }

    /**
     * Unlike the getter above, this flag's getter keeps the get prefix.
     */
    public Integer getIsPDFEncrypted() { return isPDFEncrypted; }

    public void setIsPDFEncrypted(Integer isPDFEncrypted) { this.isPDFEncrypted = isPDFEncrypted; }

    public Integer getIsAgora() { return isAgora; }

    public void setIsAgora(Integer isAgora) { this.isAgora = isAgora; }

    public Integer getIsNewService() { return isNewService; }

    public void setIsNewService(Integer isNewService) { this.isNewService = isNewService; }

    public Integer getLiveSessionId() { return liveSessionId; }

    public void setLiveSessionId(Integer liveSessionId) { this.liveSessionId = liveSessionId; }

    public String getContentHashId() { return contentHashId; }

    public void setContentHashId(String contentHashId) { this.contentHashId = contentHashId; }

    public String getVideoType() { return videoType; }

    public void setVideoType(String videoType) { this.videoType = videoType; }

    public Integer getSourceType() { return sourceType; }

    public void setSourceType(Integer sourceType) { this.sourceType = sourceType; }

    public Integer getIsSamplingEnabled() { return isSamplingEnabled; }

    public void setIsSamplingEnabled(Integer isSamplingEnabled) { this.isSamplingEnabled = isSamplingEnabled; }

    public Long getSamplingDuration() { return samplingDuration; }

    public void setSamplingDuration(Long samplingDuration) { this.samplingDuration = samplingDuration; }

    public Integer getTypeOfTest() { return typeOfTest; }

    public void setTypeOfTest(Integer typeOfTest) { this.typeOfTest = typeOfTest; }

    public Integer getTotalAttempts() { return totalAttempts; }

    public void setTotalAttempts(Integer totalAttempts) { this.totalAttempts = totalAttempts; }

    public Integer getNumberOfAttemptsRemaining() { return numberOfAttemptsRemaining; }

    public void setNumberOfAttemptsRemaining(Integer numberOfAttemptsRemaining) { this.numberOfAttemptsRemaining = numberOfAttemptsRemaining; }

    /**
     * Null when no score was sent; check it before dividing by getMaxMarks, and handle a 0.0
     * maximum as well.
     */
    public Double getScoredMarks() { return scoredMarks; }

    public void setScoredMarks(Double scoredMarks) { this.scoredMarks = scoredMarks; }

    public Double getMaxMarks() { return maxMarks; }

    public void setMaxMarks(Double maxMarks) { this.maxMarks = maxMarks; }

    public Integer getIsTestNative() { return isTestNative; }

    public void setIsTestNative(Integer isTestNative) { this.isTestNative = isTestNative; }

    public Integer getTestId() { return testId; }

    public void setTestId(Integer testId) { this.testId = testId; }

    public String getCmsAccessToken() { return cmsAccessToken; }

    public void setCmsAccessToken(String cmsAccessToken) { this.cmsAccessToken = cmsAccessToken; }

    public String getSolutionUrl() { return solutionUrl; }

    public void setSolutionUrl(String solutionUrl) { this.solutionUrl = solutionUrl; }

    public String getTestUrl() { return testUrl; }

    public void setTestUrl(String testUrl) { this.testUrl = testUrl; }

    /**
     * Same shape as isAllowOutSideAppPdfDownload: an Integer behind an is name, paired with
     * setIsDownloadable.
     */
    public Integer isDownloadable() { return isDownloadable; }

    public void setIsDownloadable(Integer isDownloadable) { this.isDownloadable = isDownloadable; }

    /**
     * Of the lock flags, only this one has a get getter; isLockedForStudent below does not.
     */
    public Integer getLocked() { return locked; }

    public void setLocked(Integer locked) { this.locked = locked; }

    public Integer isLockedForStudent() { return isLockedForStudent; }

    public void setIsLockedForStudent(Integer isLockedForStudent) { this.isLockedForStudent = isLockedForStudent; }

    /**
     * Integer, null when absent; the name reads like a boolean but the value is not one.
     */
    public Integer isDeletable() { return isDeletable; }

    public void setIsDeletable(Integer isDeletable) { this.isDeletable = isDeletable; }

    public Integer isGlobalCourse() { return isGlobalCourse; }

    public void setIsGlobalCourse(Integer isGlobalCourse) { this.isGlobalCourse = isGlobalCourse; }

    public Integer getCourseLiveVideos() { return courseLiveVideos; }

    public void setCourseLiveVideos(Integer courseLiveVideos) { this.courseLiveVideos = courseLiveVideos; }

    public String getActionType() { return actionType; }

    public void setActionType(String actionType) { this.actionType = actionType; }

    public String getCreatedAt() { return createdAt; }

    public void setCreatedAt(String createdAt) { this.createdAt = createdAt; }

    public String getCreatedByText() { return createdByText; }

    public void setCreatedByText(String createdByText) { this.createdByText = createdByText; }

    public String getScheduledMessage() { return scheduledMessage; }

    public void setScheduledMessage(String scheduledMessage) { this.scheduledMessage = scheduledMessage; }

    /**
     * Returns the Label instance the field holds, so changes made through it show in this item.
     */
    public Label getEmblem() { return emblem; }

    public void setEmblem(Label emblem) { this.emblem = emblem; }

    public Label getEmblem2() { return emblem2; }

    public void setEmblem2(Label emblem2) { this.emblem2 = emblem2; }

    public Label getEmblem3() { return emblem3; }

    public void setEmblem3(Label emblem3) { this.emblem3 = emblem3; }

    public Label getEmblemTrial() { return emblemTrial; }

    public void setEmblemTrial(Label emblemTrial) { this.emblemTrial = emblemTrial; }

    public Label getTag() { return tag; }

    public void setTag(Label tag) { this.tag = tag; }

    /**
     * Returns null for items whose reply carried no contentFolderResourceModel object.
     */
    public FolderResources getContentFolderResourceModel() { return contentFolderResourceModel; }

    public void setContentFolderResourceModel(FolderResources contentFolderResourceModel) { this.contentFolderResourceModel = contentFolderResourceModel; }

    /**
     * How many videos, files and tests a folder holds.
     */
    public static class FolderResources implements Serializable {

        /**
         * Read-only counts: there are no setters, so only Gson fills them, and each is null when
         * its key is missing.
         */
        @SerializedName("videos")
        private Integer videos;

        @SerializedName("files")
        private Integer files;

        @SerializedName("tests")
        private Integer tests;

        public Integer getVideos() { return videos; }

        public Integer getFiles() { return files; }

        /**
         * A folder with 2 videos, 0 files and no tests key gives 2, 0 and null from these three
         * getters.
         */
        public Integer getTests() { return tests; }
    }
}
