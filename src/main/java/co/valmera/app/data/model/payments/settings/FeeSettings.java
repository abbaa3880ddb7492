/*
 * Holds an institute's fee settings as Gson reads them and as Android parcels them between
 * components. The outer class nests a Notifications object for reminder flags. Each class writes
 * its own fields, and the outer class hands the nested object to writeParcelable. Every numeric
 * field is a boxed Integer written with writeValue, so a null from a key the server left out
 * survives parceling instead of turning into 0.
 */
package co.valmera.app.data.model.payments.settings;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * An institute's fee settings: tax, GST number, billing details and due-date reminders.
 */
public class FeeSettings implements Parcelable {

    /**
     * No setter exists, so the id comes only from JSON or from a parcel.
     */
    @SerializedName("id")
    private Integer id;
    @SerializedName("tax")
    private Integer tax;
    @SerializedName("gstNumber")
    private String gstNumber;
    @SerializedName("billingDetails")
    private String billingDetails;
    @SerializedName("address")
    private String address;
    @SerializedName("notifications")
    private Notifications notifications;

    public Integer getId() { return id; }

    public Integer getTax() { return tax; }

    public String getGstNumber() { return gstNumber; }

    public String getBillingDetails() { return billingDetails; }

    public String getAddress() { return address; }

    public Notifications getNotifications() { return notifications; }

    public void setTax(Integer tax) { this.tax = tax; }

    public void setGstNumber(String gstNumber) { this.gstNumber = gstNumber; }

    public void setBillingDetails(String billingDetails) { this.billingDetails = billingDetails; }

    public void setAddress(String address) { this.address = address; }

    public void setNotifications(Notifications notifications) { this.notifications = notifications; }

    /**
     * Leaves every field null until Gson fills them from JSON.
     */
    public FeeSettings() {
    }

    protected FeeSettings(Parcel in) {
        // readValue with Integer's class loader returns the boxed value, or null, matching
        // writeValue below.
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        tax = (Integer) in.readValue(Integer.class.getClassLoader());
        gstNumber = in.readString();
        billingDetails = in.readString();
        address = in.readString();
        // Reads the nested reminders through their own CREATOR; a null written by writeParcelable
        // comes back as null.
        notifications = in.readParcelable(Notifications.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the parcel constructor field for field; a new setting goes at the
        // same position in both places.
        dest.writeValue(id);
        dest.writeValue(tax);
        dest.writeString(gstNumber);
        dest.writeString(billingDetails);
        dest.writeString(address);
        dest.writeParcelable(notifications, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FeeSettings> CREATOR = new Creator<FeeSettings>() {
        @Override
        public FeeSettings createFromParcel(Parcel in) {
            return new FeeSettings(in);
        }

        @Override
        public FeeSettings[] newArray(int size) {
            return new FeeSettings[size];
        }
    };

    /**
     * Which reminders go out: 1, 3 and 7 days before a due date (TriState ints).
     */
    public static class Notifications implements Parcelable {

        /**
         * Gson maps the JSON keys "1", "3" and "7" onto these fields, since a Java field name
         * cannot start with a digit.
         */
        @SerializedName("1")
        private Integer _1;
        @SerializedName("3")
        private Integer _3;
        @SerializedName("7")
        private Integer _7;

        /**
         * Accessors named by day count; each returns null when its key was absent or null.
         */
        public Integer get1() { return _1; }

        public Integer get3() { return _3; }

        public Integer get7() { return _7; }

        public void set1(Integer value) { _1 = value; }

        public void set3(Integer value) { _3 = value; }

        public void set7(Integer value) { _7 = value; }

        public Notifications() {
        }

        /**
         * Reads the three flags in the same 1, 3, 7 order that writeToParcel uses; each stays null
         * if it was written as null.
         */
        protected Notifications(Parcel in) {
            _1 = (Integer) in.readValue(Integer.class.getClassLoader());
            _3 = (Integer) in.readValue(Integer.class.getClassLoader());
            _7 = (Integer) in.readValue(Integer.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(_1);
            dest.writeValue(_3);
            dest.writeValue(_7);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Notifications> CREATOR = new Creator<Notifications>() {
            @Override
            public Notifications createFromParcel(Parcel in) {
                return new Notifications(in);
            }

            @Override
            public Notifications[] newArray(int size) {
                return new Notifications[size];
            }
        };
    }
}
