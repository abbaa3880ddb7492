/*
 * Holds one store course as Gson reads it from the course list JSON. Every field is private and
 * read through a getter, and there are no setters, so values come only from deserialization. Flags
 * are boxed Integers and stay null when a key is missing, while the float prices default to 0.
 * Label, Likes and EmblemModel nest the card's badges and counters.
 */
package co.valmera.app.data.model.videostore.course;

import co.valmera.app.data.model.wellenia.EmblemModel;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

/**
 * A course as store lists show it. Prices are in rupees; the is* flags are TriState ints.
 */
public class CourseBaseModel {

    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("thumbnail")
    private String thumbnail;
    @SerializedName("courseDescription")
    private String courseDescription;
    @SerializedName("expiresAt")
    private String expiresAt;
    @SerializedName("freeResources")
    private String freeResources;
    /**
     * Price, discount and totalPayableAmount are primitive floats, so a missing key reads as 0
     * rather than null, and an absent price cannot be told from a zero one here.
     */
    @SerializedName("price")
    private float price;
    @SerializedName("discount")
    private float discount;
    @SerializedName("totalPayableAmount")
    private float totalPayableAmount;
    /**
     * Boxed Integer, so a missing key stays null rather than 0; check for null before unboxing,
     * since unboxing null throws.
     */
    @SerializedName("isPurchased")
    private Integer isPurchased;
    @SerializedName("isReselling")
    private Integer isReselling;
    @SerializedName("isOwn")
    private Integer isOwn;
    @SerializedName("isFreeCourse")
    private Integer isFreeCourse;
    @SerializedName("unpaidInstallment")
    private Integer unpaidInstallment;
    @SerializedName("isNew")
    private Integer isNew;
    @SerializedName("isGlobal")
    private Integer isGlobal;
    @SerializedName("isLifetime")
    private Integer isLifetime;
    @SerializedName("isFeatured")
    private Integer isFeatured;
    @SerializedName("faded")
    private Integer faded;
    /**
     * label and tag share the Label type, so either can show a date range through its epoch
     * fields.
     */
    @SerializedName("label")
    private Label label;
    @SerializedName("tag")
    private Label tag;
    @SerializedName("likes")
    private Likes likes;
    @SerializedName("couponTagEmblem")
    private EmblemModel couponTagEmblem;
    /**
     * Null, not an empty list, when the key is absent.
     */
    @SerializedName("courseTags")
    private ArrayList<EmblemModel> courseTags;

    public int getId() { return id; }

    public String getName() { return name; }

    public String getThumbnail() { return thumbnail; }

    public String getCourseDescription() { return courseDescription; }

    public String getExpiresAt() { return expiresAt; }

    public String getFreeResources() { return freeResources; }

    public float getPrice() { return price; }

    public float getDiscount() { return discount; }

    public float getTotalPayableAmount() { return totalPayableAmount; }

    public Integer getIsPurchased() { return isPurchased; }

    public Integer getIsReselling() { return isReselling; }

    public Integer getIsOwn() { return isOwn; }

    public Integer getIsFreeCourse() { return isFreeCourse; }

    public Integer getUnpaidInstallment() { return unpaidInstallment; }

    public Integer getIsNew() { return isNew; }

    public Integer getIsGlobal() { return isGlobal; }

    public Integer getIsLifetime() { return isLifetime; }

    public Integer getIsFeatured() { return isFeatured; }

    public Integer getFaded() { return faded; }

    public Label getLabel() { return label; }

    public Label getTag() { return tag; }

    public Likes getLikes() { return likes; }

    public EmblemModel getCouponTagEmblem() { return couponTagEmblem; }

    /**
     * Returns the list itself, so changes a caller makes to it show in this model too.
     */
    public ArrayList<EmblemModel> getCourseTags() { return courseTags; }

    /**
     * How many liked the course, and the icon shown beside the count.
     */
    public static class Likes {

        /**
         * A string, so the count is shown exactly as sent rather than counted here.
         */
        @SerializedName("value")
        private String value;
        @SerializedName("icon")
        private String icon;

        public String getValue() { return value; }

        public String getIcon() { return icon; }
    }
}
