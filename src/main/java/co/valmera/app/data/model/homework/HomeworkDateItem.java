/*
 * Gson builds the ordinary rows of a batch's homework list through the empty constructor. The
 * two-argument constructor builds header rows in code. Every field except isOnlyHeader is boxed,
 * so a missing key comes back as null. A header row has only categoryType and isOnlyHeader set and
 * everything else null, which is why callers check getIsOnlyHeader before reading the rest.
 */
package co.valmera.app.data.model.homework;

import com.google.gson.annotations.SerializedName;

/**
 * A homework of a batch list, or a header row that groups the homeworks below it.
 */
public class HomeworkDateItem {

    @SerializedName("id")
    private Integer id;
    @SerializedName("topic")
    private String topic;
    @SerializedName("category")
    private String category;
    @SerializedName("createdAt")
    private String createdAt;
    @SerializedName("statusToShow")
    private String statusToShow;
    @SerializedName("statusColor")
    private String statusColor;
    @SerializedName("tutorName")
    private String tutorName;
    @SerializedName("submissionDate")
    private Long submissionDate;
    @SerializedName("categoryType")
    private String categoryType;
    /**
     * A primitive boolean, so a server row without this key reads as false and is treated as a
     * homework row.
     */
    @SerializedName("isOnlyHeader")
    private boolean isOnlyHeader;

    public Integer getId() { return id; }

    public String getTopic() { return topic; }

    public String getCategory() { return category; }

    public String getCreatedAt() { return createdAt; }

    public String getStatusToShow() { return statusToShow; }

    public String getStatusColor() { return statusColor; }

    public String getTutorName() { return tutorName; }

    /**
     * Null for header rows and when the key is absent, so check before unboxing to long.
     */
    public Long getSubmissionDate() { return submissionDate; }

    public String getCategoryType() { return categoryType; }

    public boolean getIsOnlyHeader() { return isOnlyHeader; }

    /**
     * Gson uses this constructor, which leaves every field null (isOnlyHeader false) until parsing
     * sets it.
     */
    public HomeworkDateItem() {
    }

    /**
     * A header row of the grouped homework list, titled by its category or month.
     */
    public HomeworkDateItem(boolean isOnlyHeader, String categoryType) {
        this.isOnlyHeader = isOnlyHeader;
        this.categoryType = categoryType;
    }
}
