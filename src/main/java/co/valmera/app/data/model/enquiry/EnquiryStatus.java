/*
 * Defines the fixed set of enquiry statuses, looks one up by name or stored value, and lets a
 * status travel in a Parcel. getEnquiryStatuses builds new instances on every call, so
 * valueOfStatusName always returns a fresh object and never null. Parceling writes value, name and
 * colorCode in that order, and the Parcel constructor reads them back in the same order.
 */
package co.valmera.app.data.model.enquiry;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The state of an enquiry: the value the server stores, the name the screens show and the colour
 * of its dot.
 */
public class EnquiryStatus implements Parcelable {

    @SerializedName("value")
    private String value;

    @SerializedName("name")
    private String name;

    @SerializedName("colorCode")
    private String colorCode;

    /** Kept on the client by the filter that picks several. */
    private boolean isSelected;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /** The name the pickers show, under the name the selection lists read. */
    public String getItemName() {
        return name;
    }

    public EnquiryStatus(String value, String name, String colorCode) {
        this.value = value;
        this.name = name;
        this.colorCode = colorCode;
    }

    /**
     * Reads the three strings in exactly the order writeToParcel writes them; changing one order
     * without the other would swap the fields.
     */
    protected EnquiryStatus(Parcel in) {
        value = in.readString();
        name = in.readString();
        colorCode = in.readString();
    }

    /**
     * The statuses an enquiry moves through, in the order the status picker lists them.
     */
    public static ArrayList<EnquiryStatus> getEnquiryStatuses(Context context) {
        ArrayList<EnquiryStatus> statuses = new ArrayList<>();
        // Colour codes are strings in the #RRGGBB form.
        statuses.add(new EnquiryStatus("OPEN", "Open", "#F5A623"));
        statuses.add(new EnquiryStatus("IN_PROGRESS", "In progress", "#009AE0"));
        statuses.add(new EnquiryStatus("CONVERTED", "Converted", "#0A7A3D"));
        statuses.add(new EnquiryStatus("CLOSED", "Closed", "#9B9B9B"));
        return statuses;
    }

    /**
     * The status whose name or stored value matches, ignoring case; the first status when none
     * does.
     */
    public static EnquiryStatus valueOfStatusName(String statusName, Context context) {
        ArrayList<EnquiryStatus> statuses = getEnquiryStatuses(context);
        for (EnquiryStatus status : statuses) {
            // Example: "in progress" matches the name In progress, and "CONVERTED" matches the
            // value. A null statusName matches nothing, because equalsIgnoreCase returns false for
            // null.
            if (status.name.equalsIgnoreCase(statusName) || status.value.equalsIgnoreCase(statusName)) {
                return status;
            }
        }
        // Unmatched input, such as "LOST", falls back to OPEN, the first entry.
        return statuses.get(0);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // isSelected is not written, so a status read back from a Parcel always has it false.
        dest.writeString(value);
        dest.writeString(name);
        dest.writeString(colorCode);
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Lets Parcelable readers, such as Bundle or Intent extras, rebuild instances through the
     * Parcel constructor.
     */
    public static final Creator<EnquiryStatus> CREATOR = new Creator<EnquiryStatus>() {
        @Override
        public EnquiryStatus createFromParcel(Parcel in) {
            return new EnquiryStatus(in);
        }

        @Override
        public EnquiryStatus[] newArray(int size) {
            return new EnquiryStatus[size];
        }
    };

    public String getValue() { return value; }

    public String getName() { return name; }

    public String getColorCode() { return colorCode; }
}
