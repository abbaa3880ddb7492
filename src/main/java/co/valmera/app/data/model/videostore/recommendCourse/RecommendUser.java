/*
 * Carries a recommendable student both from Gson and across Parcels. The Parcel constructor reads
 * fields in exactly the order writeToParcel writes them. selected travels in the Parcel even
 * though Gson skips it as transient.
 */
package co.valmera.app.data.model.videostore.recommendCourse;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A student a course can be recommended to.
 */
public class RecommendUser implements Parcelable {

    @SerializedName("id")
    private Integer id;

    @SerializedName("name")
    private String name;

    @SerializedName("mobile")
    private String mobile;

    @SerializedName("joinDate")
    private String joinDate;

    @SerializedName("imageUrl")
    private String imageUrl;

    @SerializedName("isNew")
    private Integer isNew;

    // Whether the user is ticked in the recommend list; kept on the device only.
    private transient boolean selected;

    /**
     * A public no-arg constructor, so Gson builds instances by calling it and selected starts
     * false.
     */
    public RecommendUser() {
    }

    protected RecommendUser(Parcel in) {
        // readValue with Integer's class loader gives back null when null was written, so id stays
        // nullable across the Parcel.
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        name = in.readString();
        mobile = in.readString();
        joinDate = in.readString();
        imageUrl = in.readString();
        isNew = (Integer) in.readValue(Integer.class.getClassLoader());
        // Byte 1 means selected and 0 means not; this read must stay last to match the write
        // order.
        selected = in.readByte() != 0;
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getJoinDate() {
        return joinDate;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * Returns the boxed value, so it may be null.
     */
    public Integer isNew() {
        return isNew;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setIsSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeString(name);
        dest.writeString(mobile);
        dest.writeString(joinDate);
        dest.writeString(imageUrl);
        dest.writeValue(isNew);
        // Written last, after isNew, just as the constructor reads it; a new field must go in the
        // same position in both places.
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    public static final Creator<RecommendUser> CREATOR = new Creator<RecommendUser>() {
        @Override
        public RecommendUser createFromParcel(Parcel in) {
            return new RecommendUser(in);
        }

        @Override
        public RecommendUser[] newArray(int size) {
            return new RecommendUser[size];
        }
    };
}
