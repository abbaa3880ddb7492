/*
 * Models one fee instalment row as Gson reads it and as Android parcels it between components,
 * plus a selection flag. Every field comes from JSON or a parcel, and the class exposes only
 * getters apart from the selection setter. The parcel constructor and writeToParcel walk the
 * server fields in the same order. They use writeValue for boxed numbers so nulls survive,
 * writeString for text and writeParcelable for the nested student.
 */
package co.valmera.app.data.model.payments.transactions;

import android.os.Parcel;
import android.os.Parcelable;

import co.valmera.app.data.model.base.StudentBaseModel;
import com.google.gson.annotations.SerializedName;

/**
 * One instalment of a student's fee: amount, tax, dates, payment and receipt. is* flags are TriState ints.
 */
public class FeeTransaction implements Parcelable {

    /**
     * Primitive, so a missing id reads as 0 and is parceled with writeInt.
     */
    @SerializedName("id")
    private int id;
    @SerializedName("userFeeId")
    private Integer userFeeId;
    @SerializedName("transactionName")
    private String transactionName;
    @SerializedName("instalmentNumber")
    private Integer instalmentNumber;
    /**
     * A boxed Double, so it stays null rather than 0 when the key is absent.
     */
    @SerializedName("discountedAmount")
    private Double discountedAmount;
    @SerializedName("taxType")
    private Integer taxType;
    @SerializedName("taxValue")
    private Double taxValue;
    @SerializedName("dueDate")
    private String dueDate;
    @SerializedName("receiptDate")
    private String receiptDate;
    @SerializedName("paymentMode")
    private String paymentMode;
    @SerializedName("remarks")
    private String remarks;
    @SerializedName("receiptUrl")
    private String receiptUrl;
    @SerializedName("isActive")
    private Integer isActive;
    @SerializedName("isPaid")
    private Integer isPaid;
    @SerializedName("ezEMIActive")
    private Integer ezEMIActive;
    /**
     * Nested student, parceled through StudentBaseModel's own Parcelable code.
     */
    @SerializedName("student")
    private StudentBaseModel student;

    public int getId() { return id; }

    public Integer getUserFeeId() { return userFeeId; }

    public String getTransactionName() { return transactionName; }

    public Integer getInstalmentNumber() { return instalmentNumber; }

    public Double getDiscountedAmount() { return discountedAmount; }

    public Integer getTaxType() { return taxType; }

    public Double getTaxValue() { return taxValue; }

    public String getDueDate() { return dueDate; }

    public String getReceiptDate() { return receiptDate; }

    public String getPaymentMode() { return paymentMode; }

    public String getRemarks() { return remarks; }

    public String getReceiptUrl() { return receiptUrl; }

    public Integer getIsActive() { return isActive; }

    public Integer getIsPaid() { return isPaid; }

    public Integer getEzEMIActive() { return ezEMIActive; }

    public StudentBaseModel getStudent() { return student; }

    /**
     * Selection state with no SerializedName, changed in this class only through setIsSelected;
     * writeToParcel leaves it out, so a copy rebuilt from a parcel starts as false.
     */
    private boolean selected;

    public boolean isSelected() { return selected; }

    public void setIsSelected(boolean selected) { this.selected = selected; }

    public FeeTransaction() {
    }

    /**
     * Reads in writeToParcel's order; readValue casts back to the boxed type and returns null
     * where null was written.
     */
    protected FeeTransaction(Parcel in) {
        id = in.readInt();
        userFeeId = (Integer) in.readValue(Integer.class.getClassLoader());
        transactionName = in.readString();
        instalmentNumber = (Integer) in.readValue(Integer.class.getClassLoader());
        discountedAmount = (Double) in.readValue(Double.class.getClassLoader());
        taxType = (Integer) in.readValue(Integer.class.getClassLoader());
        taxValue = (Double) in.readValue(Double.class.getClassLoader());
        dueDate = in.readString();
        receiptDate = in.readString();
        paymentMode = in.readString();
        remarks = in.readString();
        receiptUrl = in.readString();
        isActive = (Integer) in.readValue(Integer.class.getClassLoader());
        isPaid = (Integer) in.readValue(Integer.class.getClassLoader());
        ezEMIActive = (Integer) in.readValue(Integer.class.getClassLoader());
        // StudentBaseModel's class loader lets readParcelable find its CREATOR; a null student
        // comes back as null.
        student = in.readParcelable(StudentBaseModel.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // id is the only primitive, hence writeInt; a new field must go at the same position here
        // and in the parcel constructor, or every later field is read from the wrong slot.
        dest.writeInt(id);
        dest.writeValue(userFeeId);
        dest.writeString(transactionName);
        dest.writeValue(instalmentNumber);
        dest.writeValue(discountedAmount);
        dest.writeValue(taxType);
        dest.writeValue(taxValue);
        dest.writeString(dueDate);
        dest.writeString(receiptDate);
        dest.writeString(paymentMode);
        dest.writeString(remarks);
        dest.writeString(receiptUrl);
        dest.writeValue(isActive);
        dest.writeValue(isPaid);
        dest.writeValue(ezEMIActive);
        dest.writeParcelable(student, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android's parcel code uses this static field to rebuild transactions, and arrays of them.
     */
    public static final Creator<FeeTransaction> CREATOR = new Creator<FeeTransaction>() {
        @Override
        public FeeTransaction createFromParcel(Parcel in) {
            return new FeeTransaction(in);
        }

        @Override
        public FeeTransaction[] newArray(int size) {
            return new FeeTransaction[size];
        }
    };
}
