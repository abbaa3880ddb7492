/*
 * Extends the base batch with the overview a batch screen shows: timings, attendance and member
 * counts, students, faculties, notices, a scoreboard summary and two live cards, all filled by
 * Gson. As a Parcelable, it writes the base fields first and then its own counts and strings. Its
 * Parcel constructor reads them back in that same order through super(in). clone gives a shallow
 * copy, and the nested LiveCard and Emblem are read-only holders whose fields only Gson sets.
 */
package co.valmera.app.data.model.batch.list;

import android.os.Parcel;

import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.data.model.base.StudentBaseModel;
import co.valmera.app.data.model.batch.overview.Timing;
import co.valmera.app.data.model.batch.settings.BatchOwner;
import co.valmera.app.data.model.liveClasses.CreditsExhaustedMessage;
import co.valmera.app.data.model.wellenia.CTAModel;
import co.valmera.app.data.model.notices.history.NoticeHistory;
import co.valmera.app.data.model.peerchallenge.ScoreBoardSummary;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

/**
 * A batch with its overview: counts, students, faculties, notices and live cards.
 */
public class BatchList extends BatchBaseModel implements Cloneable {

    /**
     * Not parcelled, so it is null in a BatchList rebuilt from a parcel until setTimings is
     * called.
     */
    @SerializedName("timings")
    private ArrayList<Timing> timings;
    /**
     * Boxed, so a missing value is null rather than 0; it goes into the parcel with writeValue to
     * keep that null.
     */
    @SerializedName("isArchive")
    private Integer isArchive;
    /**
     * Primitive, so a missing key leaves 0, the same as a real zero.
     */
    @SerializedName("presentStudents")
    private int presentStudents;
    @SerializedName("absentStudents")
    private int absentStudents;
    @SerializedName("currentStudentsCount")
    private Integer currentStudentsCount;
    @SerializedName("requestedStudentsCount")
    private Integer requestedStudentsCount;
    /**
     * This list and the other lists and cards below are not parcelled.
     */
    @SerializedName("students")
    private ArrayList<StudentBaseModel> students;
    @SerializedName("faculties")
    private ArrayList<BatchOwner> faculties;
    @SerializedName("announcements")
    private ArrayList<NoticeHistory> announcements;
    @SerializedName("scoreboardSummary")
    private ScoreBoardSummary scoreboardSummary;
    /**
     * Two keys map to the same LiveCard type; either may be null when the overview sends no such
     * card.
     */
    @SerializedName("liveCard")
    private LiveCard liveCard;
    @SerializedName("zoomLiveCard")
    private LiveCard zoomLiveCard;
    /**
     * shareMessage and batchStudyMaterialUrl are the only strings of this class that travel in the
     * parcel.
     */
    @SerializedName("shareMessage")
    private String shareMessage;
    @SerializedName("batchStudyMaterialUrl")
    private String batchStudyMaterialUrl;

    public ArrayList<Timing> getTimings() { return timings; }

    public void setTimings(ArrayList<Timing> timings) { this.timings = timings; }

    public Integer getIsArchive() { return isArchive; }

    public int getPresentStudents() { return presentStudents; }

    public int getAbsentStudents() { return absentStudents; }

    public Integer getCurrentStudentsCount() { return currentStudentsCount; }

    public Integer getRequestedStudentsCount() { return requestedStudentsCount; }

    public ArrayList<StudentBaseModel> getStudents() { return students; }

    public ArrayList<BatchOwner> getFaculties() { return faculties; }

    public ArrayList<NoticeHistory> getAnnouncements() { return announcements; }

    public ScoreBoardSummary getScoreboardSummary() { return scoreboardSummary; }

    public LiveCard getLiveCard() { return liveCard; }

    public LiveCard getZoomLiveCard() { return zoomLiveCard; }

    public String getShareMessage() { return shareMessage; }

    public String getBatchStudyMaterialUrl() { return batchStudyMaterialUrl; }

    /**
     * Besides setTimings, this is the only setter this class adds.
     */
    public void setBatchStudyMaterialUrl(String batchStudyMaterialUrl) { this.batchStudyMaterialUrl = batchStudyMaterialUrl; }

    public BatchList() {
    }

    /**
     * super(in) must run first because writeToParcel writes the base fields first. The reads after
     * it follow writeToParcel's order: isArchive, presentStudents, absentStudents,
     * currentStudentsCount, requestedStudentsCount, shareMessage, batchStudyMaterialUrl.
     */
    protected BatchList(Parcel in) {
        super(in);
        // readValue returns the boxed Integer or null, matching writeValue; a plain readInt here
        // would misread the type tag that writeValue puts first.
        isArchive = (Integer) in.readValue(Integer.class.getClassLoader());
        presentStudents = in.readInt();
        absentStudents = in.readInt();
        currentStudentsCount = (Integer) in.readValue(Integer.class.getClassLoader());
        requestedStudentsCount = (Integer) in.readValue(Integer.class.getClassLoader());
        shareMessage = in.readString();
        batchStudyMaterialUrl = in.readString();
    }

    /**
     * Only the batch and its counts travel in a parcel; the overview cards and lists are fetched
     * again by the screen that receives it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeValue stores a type tag with the value, so a null Integer survives the round trip.
        dest.writeValue(isArchive);
        dest.writeInt(presentStudents);
        dest.writeInt(absentStudents);
        dest.writeValue(currentStudentsCount);
        dest.writeValue(requestedStudentsCount);
        dest.writeString(shareMessage);
        dest.writeString(batchStudyMaterialUrl);
    }

    /**
     * Declared again so that unparceling yields a BatchList and reads the extra fields; the
     * inherited BatchBaseModel.CREATOR would build only the base.
     */
    public static final Creator<BatchList> CREATOR = new Creator<BatchList>() {
        @Override
        public BatchList createFromParcel(Parcel in) {
            return new BatchList(in);
        }

        @Override
        public BatchList[] newArray(int size) {
            return new BatchList[size];
        }
    };

    /**
     * Object.clone copies field references, so the copy shares timings, students, faculties,
     * announcements and the cards with the original; changing a list in place changes both.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * The live-class card of a batch overview; can* and isLiveClassEligible are TriState ints.
     */
    public static class LiveCard {

        /**
         * Every field here has only a getter, so a card's values change only when Gson reads a new
         * response.
         */
        @SerializedName("imageUrl")
        private String imageUrl;
        @SerializedName("text")
        private String text;
        @SerializedName("text1")
        private String text1;
        @SerializedName("text2")
        private String text2;
        /**
         * Boxed, so it is null when the response leaves it out.
         */
        @SerializedName("scheduledTime")
        private Long scheduledTime;
        @SerializedName("canEdit")
        private Integer canEdit;
        @SerializedName("canDelete")
        private Integer canDelete;
        @SerializedName("canStartnew")
        private Integer canStartnew;
        @SerializedName("isLiveClassEligible")
        private Integer isLiveClassEligible;
        @SerializedName("liveSessionId")
        private Integer liveSessionId;
        @SerializedName("isAgora")
        private Integer isAgora;
        @SerializedName("eligibilityText")
        private String eligibilityText;
        @SerializedName("showRechargeButton")
        private Integer showRechargeButton;
        @SerializedName("cta")
        private CTAModel cta;
        /**
         * Two separate labels for the card; each is null when it is absent.
         */
        @SerializedName("emblem")
        private Emblem emblem;
        @SerializedName("emblem2")
        private Emblem emblem2;
        @SerializedName("creditsExhaustedMessage")
        private CreditsExhaustedMessage creditsExhaustedMessage;

        public String getImageUrl() { return imageUrl; }

        public String getText() { return text; }

        public String getText1() { return text1; }

        public String getText2() { return text2; }

        public Long getScheduledTime() { return scheduledTime; }

        public Integer getCanEdit() { return canEdit; }

        public Integer getCanDelete() { return canDelete; }

        public Integer getCanStartnew() { return canStartnew; }

        public Integer getIsLiveClassEligible() { return isLiveClassEligible; }

        public Integer getLiveSessionId() { return liveSessionId; }

        public Integer getIsAgora() { return isAgora; }

        public String getEligibilityText() { return eligibilityText; }

        public Integer getShowRechargeButton() { return showRechargeButton; }

        public CTAModel getCta() { return cta; }

        public Emblem getEmblem() { return emblem; }

        public Emblem getEmblem2() { return emblem2; }

        public CreditsExhaustedMessage getCreditsExhaustedMessage() { return creditsExhaustedMessage; }
    }

    /**
     * A label on the card; with start/end epochs (millis) it shows a time range.
     */
    public static class Emblem {

        @SerializedName("text")
        private String text;
        @SerializedName("iconUrl")
        private String iconUrl;
        @SerializedName("color")
        private String color;
        @SerializedName("bgColor")
        private String bgColor;
        /**
         * Boxed, so an emblem sent without a range has both values null.
         */
        @SerializedName("startDateEpoch")
        private Long startDateEpoch;
        @SerializedName("endDateEpoch")
        private Long endDateEpoch;

        public String getText() { return text; }

        public String getIconUrl() { return iconUrl; }

        public String getColor() { return color; }

        public String getBgColor() { return bgColor; }

        public Long getStartDateEpoch() { return startDateEpoch; }

        public Long getEndDateEpoch() { return endDateEpoch; }
    }
}
