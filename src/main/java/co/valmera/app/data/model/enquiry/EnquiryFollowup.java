/*
 * Builds the fixed follow-up choices and maps a stored or displayed name back to one of them.
 * getEnquiryFollowups creates a fresh list on every call, so selection flags set on one list never
 * show in another. valueOfFollowupName matches against such a fresh list.
 */
package co.valmera.app.data.model.enquiry;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import co.edvin.yaakj.R;

/**
 * How an enquiry is followed up: the value the server stores, the name the picker shows and its
 * icon.
 */
public class EnquiryFollowup {

    @SerializedName("value")
    private String value;

    @SerializedName("name")
    private String name;

    private int icon;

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

    public EnquiryFollowup(String value, String name, int icon) {
        this.value = value;
        this.name = name;
        this.icon = icon;
    }

    /**
     * The ways a follow-up can be made, in the order the picker lists them.
     */
    public static ArrayList<EnquiryFollowup> getEnquiryFollowups(Context context) {
        ArrayList<EnquiryFollowup> followups = new ArrayList<>();
        followups.add(new EnquiryFollowup("CALL", "Call", R.drawable.ic_chevron_right_black));
        followups.add(new EnquiryFollowup("MESSAGE", "Message", R.drawable.ic_message_perm));
        followups.add(new EnquiryFollowup("VISIT", "Visit", R.drawable.ic_chevron_right_black));
        return followups;
    }

    /**
     * The follow-up whose name or stored value matches, ignoring case; the first one when none
     * does.
     */
    public static EnquiryFollowup valueOfFollowupName(String followupName, Context context) {
        ArrayList<EnquiryFollowup> followups = getEnquiryFollowups(context);
        for (EnquiryFollowup followup : followups) {
            // Example: "call" matches the name Call and "CALL" matches the value, so both return
            // the CALL entry. A null followupName makes equalsIgnoreCase false for every entry.
            if (followup.name.equalsIgnoreCase(followupName) || followup.value.equalsIgnoreCase(followupName)) {
                return followup;
            }
        }
        // Unknown or null input, such as "EMAIL", yields CALL, the first entry, so the method
        // never returns null.
        return followups.get(0);
    }

    public String getValue() { return value; }

    public String getName() { return name; }

    public int getIcon() { return icon; }
}
