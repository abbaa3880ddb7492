/*
 * Models a fee structure as Gson reads it and as Android parcels it between components. Nullable
 * boxed fields go through writeValue and readValue, instalments through the generic list path, and
 * batches through BatchBaseModel's CREATOR, in the same order on both sides. Every field except
 * paymentType has a setter, so paymentType comes only from JSON or from a parcel.
 */
package co.valmera.app.data.model.payments.structure;

import android.os.Parcel;
import android.os.Parcelable;

import co.valmera.app.data.model.base.BatchBaseModel;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

/**
 * A fee structure: its amount, tax, instalments and the batches it applies to.
 */
public class FeeStructure implements Parcelable {

    @SerializedName("id")
    private Integer id;
    @SerializedName("amount")
    private Double amount;
    @SerializedName("name")
    private String name;
    @SerializedName("taxType")
    private Integer taxType;
    @SerializedName("autoStructure")
    private Integer autoStructure;
    @SerializedName("paymentType")
    private Integer paymentType;
    @SerializedName("ezEMIAllowed")
    private Integer ezEMIAllowed;
    @SerializedName("instalments")
    private ArrayList<StructureInstalment> instalments;
    /**
     * Despite the name, this holds whole batch objects parsed from the batchIds array.
     */
    @SerializedName("batchIds")
    private ArrayList<BatchBaseModel> batchIds;

    public Integer getId() { return id; }

    public void setId(Integer id) { this.id = id; }

    public Double getAmount() { return amount; }

    public String getName() { return name; }

    public Integer getTaxType() { return taxType; }

    public Integer getAutoStructure() { return autoStructure; }

    public Integer getPaymentType() { return paymentType; }

    public Integer getEzEMIAllowed() { return ezEMIAllowed; }

    public ArrayList<StructureInstalment> getInstalments() { return instalments; }

    public ArrayList<BatchBaseModel> getBatchIds() { return batchIds; }

    public void setName(String name) { this.name = name; }

    public void setAmount(Double amount) { this.amount = amount; }

    public void setTaxType(Integer taxType) { this.taxType = taxType; }

    public void setAutoStructure(Integer autoStructure) { this.autoStructure = autoStructure; }

    public void setEzEMIAllowed(Integer ezEMIAllowed) { this.ezEMIAllowed = ezEMIAllowed; }

    public void setInstalments(ArrayList<StructureInstalment> instalments) { this.instalments = instalments; }

    public void setBatchIds(ArrayList<BatchBaseModel> batchIds) { this.batchIds = batchIds; }

    /**
     * Leaves all fields null until Gson or the setters fill them.
     */
    public FeeStructure() {
    }

    protected FeeStructure(Parcel in) {
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        amount = (Double) in.readValue(Double.class.getClassLoader());
        name = in.readString();
        taxType = (Integer) in.readValue(Integer.class.getClassLoader());
        autoStructure = (Integer) in.readValue(Integer.class.getClassLoader());
        paymentType = (Integer) in.readValue(Integer.class.getClassLoader());
        ezEMIAllowed = (Integer) in.readValue(Integer.class.getClassLoader());
        // StructureInstalment is Serializable, not Parcelable, so writeList stores each one
        // through Java serialization and readArrayList returns a new ArrayList of them; a null
        // list is written and read back as null.
        instalments = in.readArrayList(StructureInstalment.class.getClassLoader());
        // createTypedArrayList needs the element CREATOR and mirrors writeTypedList; a null list
        // comes back as null.
        batchIds = in.createTypedArrayList(BatchBaseModel.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the parcel constructor: id and amount, name, four Integers, instalments,
        // then batches; any change must keep both sides aligned.
        dest.writeValue(id);
        dest.writeValue(amount);
        dest.writeString(name);
        dest.writeValue(taxType);
        dest.writeValue(autoStructure);
        dest.writeValue(paymentType);
        dest.writeValue(ezEMIAllowed);
        dest.writeList(instalments);
        dest.writeTypedList(batchIds);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android's parcel code uses this static field to rebuild structures, and arrays of them.
     */
    public static final Creator<FeeStructure> CREATOR = new Creator<FeeStructure>() {
        @Override
        public FeeStructure createFromParcel(Parcel in) {
            return new FeeStructure(in);
        }

        @Override
        public FeeStructure[] newArray(int size) {
            return new FeeStructure[size];
        }
    };
}
