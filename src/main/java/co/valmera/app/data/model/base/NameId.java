/*
 * Represents one id-and-name choice that Gson reads from JSON. Pickers show it through the
 * Selectable getters getItemId and getItemName, and it can pass between screens either as a
 * Parcelable or as a Serializable. The Parcel constructor and writeToParcel keep the order name,
 * id, isSelected, so the selection state survives the trip. BatchBaseModel parcels its subjects
 * through this CREATOR.
 */
package co.valmera.app.data.model.base;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

import co.valmera.app.ui.base.Selectable;

/**
 * A named item picked from a list (a category, course, subject, tag, tutor...). isSelected is
 * kept on the client by the lists that pick several.
 */
public class NameId implements Parcelable, Serializable, Selectable {

    @SerializedName("name")
    private String name;

    @SerializedName("id")
    private int id;

    private boolean isSelected;

    public NameId() {
    }

    public NameId(String name, int id) {
        this.name = name;
        this.id = id;
    }

    protected NameId(Parcel in) {
        name = in.readString();
        id = in.readInt();
        isSelected = in.readByte() != 0;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Override
    public String getItemId() {
        // Selectable needs a string key, so an id of 42 becomes "42".
        return String.valueOf(id);
    }

    @Override
    public String getItemName() {
        return name;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean selected) {
        isSelected = selected;
    }

    /** The name, so that a list of them reads "[Maths, Physics]" (BatchDetailsFragment joins the subjects so). */
    @Override
    public String toString() {
        // A null name prints as empty, so a joined list reads "[Maths, ]" instead of "[Maths,
        // null]".
        return name == null ? "" : name;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes in the same order the Parcel constructor reads; isSelected goes as a byte, 1 or
        // 0.
        dest.writeString(name);
        dest.writeInt(id);
        dest.writeByte((byte) (isSelected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<NameId> CREATOR = new Creator<NameId>() {
        @Override
        public NameId createFromParcel(Parcel in) {
            return new NameId(in);
        }

        @Override
        public NameId[] newArray(int size) {
            return new NameId[size];
        }
    };
}
