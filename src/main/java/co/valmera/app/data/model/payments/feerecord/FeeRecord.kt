package co.valmera.app.data.model.payments.feerecord

import com.google.gson.annotations.SerializedName

class FeeRecord {
    @SerializedName("id")
    var id: Int? = null

    @SerializedName("isPaid")
    var isPaid: Boolean? = null

    @SerializedName("discountedAmount")
    var discountedAmount: String? = null

    @SerializedName("discountedAmountPaid")
    var discountedAmountPaid: Int? = null

    @SerializedName("taxType")
    var taxType: Int? = null

    @SerializedName("structureId")
    var structureId: Int? = null

    @SerializedName("localSelectedStudents")
    var localSelectedStudents: ArrayList<Any>? = null

    @SerializedName("localFilterString")
    var localFilterString: String? = null

    @SerializedName("localIsAllSelected")
    var localIsAllSelected: String? = null

    @SerializedName("localDeselectedStudents")
    var localDeselectedStudents: ArrayList<Any>? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("handlingFeePayerType")
    var handlingFeePayerType: Int? = null

    @SerializedName("gstType")
    var gstType: Int? = null

    @SerializedName("discount")
    var discount: Int? = null

    @SerializedName("dateOfJoining")
    var dateOfJoining: String? = null

    @SerializedName("instalments")
    var instalments: ArrayList<Any>? = null
}
