/*
 * Holds a batch's identity, category, course, owner and subjects as Gson reads them, and moves
 * them between Android components as a Parcelable. The Parcel constructor and writeToParcel must
 * keep the same field order, because a parcel carries values by position, not by name. BatchList
 * extends this class and appends its own fields after these.
 */
package co.valmera.app.data.model.base;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A batch as lists and pickers carry it; isSelected is set on the device by pickers only.
 */
public class BatchBaseModel implements Parcelable {

    @SerializedName("batchId")
    private int batchId;

    @SerializedName("name")
    private String name;

    @SerializedName("batchCode")
    private String batchCode;

    @SerializedName("createdDate")
    private String createdDate;

    @SerializedName("subjects")
    private ArrayList<NameId> subjects;

    @SerializedName("categoryName")
    private String categoryName;

    @SerializedName("categoryId")
    private int categoryId;

    @SerializedName("courseName")
    private String courseName;

    @SerializedName("courseId")
    private int courseId;

    @SerializedName("ownerId")
    private int ownerId;

    /**
     * Has no JSON name of its own; it travels in a parcel as a byte, 1 for true and 0 for false.
     */
    private boolean isSelected;

    public BatchBaseModel() {
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. Moving or adding a field on only
     * one side shifts every later value, for example a string read where an int was written.
     */
    protected BatchBaseModel(Parcel in) {
        batchId = in.readInt();
        name = in.readString();
        batchCode = in.readString();
        createdDate = in.readString();
        // Rebuilds the subject list with NameId.CREATOR; a null list written by writeTypedList
        // comes back as null, not as an empty list.
        subjects = in.createTypedArrayList(NameId.CREATOR);
        categoryName = in.readString();
        categoryId = in.readInt();
        courseName = in.readString();
        courseId = in.readInt();
        ownerId = in.readInt();
        // Any non-zero byte reads as true; writeToParcel only writes 1 or 0.
        isSelected = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(batchId);
        dest.writeString(name);
        dest.writeString(batchCode);
        dest.writeString(createdDate);
        // Each subject goes through NameId.writeToParcel, so its own isSelected flag travels too.
        dest.writeTypedList(subjects);
        dest.writeString(categoryName);
        dest.writeInt(categoryId);
        dest.writeString(courseName);
        dest.writeInt(courseId);
        dest.writeInt(ownerId);
        dest.writeByte((byte) (isSelected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field by name to rebuild a BatchBaseModel; BatchList declares
     * its own so that its extra fields are read back.
     */
    public static final Creator<BatchBaseModel> CREATOR = new Creator<BatchBaseModel>() {
        @Override
        public BatchBaseModel createFromParcel(Parcel in) {
            return new BatchBaseModel(in);
        }

        @Override
        public BatchBaseModel[] newArray(int size) {
            return new BatchBaseModel[size];
        }
    };

    /**
     * There is no setter, so batchId, like ownerId, is filled only from JSON or from a parcel.
     */
    public int getBatchId() { return batchId; }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public String getBatchCode() { return batchCode; }

    public void setBatchCode(String batchCode) { this.batchCode = batchCode; }

    public String getCreatedDate() { return createdDate; }

    public void setCreatedDate(String createdDate) { this.createdDate = createdDate; }

    public ArrayList<NameId> getSubjects() { return subjects; }

    public void setSubjects(ArrayList<NameId> subjects) { this.subjects = subjects; }

    public String getCategoryName() { return categoryName; }

    public void setCategoryName(String categoryName) { this.categoryName = categoryName; }

    public int getCategoryId() { return categoryId; }

    public void setCategoryId(int categoryId) { this.categoryId = categoryId; }

    public String getCourseName() { return courseName; }

    public void setCourseName(String courseName) { this.courseName = courseName; }

    public int getCourseId() { return courseId; }

    public void setCourseId(int courseId) { this.courseId = courseId; }

    public int getOwnerId() { return ownerId; }

    public boolean isSelected() { return isSelected; }

    public void setSelected(boolean selected) { isSelected = selected; }
}
