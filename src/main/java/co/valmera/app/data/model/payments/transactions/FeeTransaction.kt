package co.valmera.app.data.model.payments.transactions

import com.google.gson.annotations.SerializedName

// TODO-DRAFT callers=9 methods=[] ctors=[]
class FeeTransaction {
    @SerializedName("transactionName")
    var transactionName: String? = null

    @SerializedName("discountedAmount")
    var discountedAmount: String? = null

    @SerializedName("isActive")
    var isActive: Boolean? = null

    @SerializedName("ezEMIActive")
    var ezEMIActive: String? = null

    @SerializedName("dueDate")
    var dueDate: String? = null

    @SerializedName("receiptDate")
    var receiptDate: String? = null

    @SerializedName("id")
    var id: Int? = null

    @SerializedName("isPaid")
    var isPaid: Boolean? = null

    @SerializedName("student")
    var student: String? = null

    @SerializedName("instalmentNumber")
    var instalmentNumber: String? = null

    @SerializedName("taxType")
    var taxType: Int? = null

    @SerializedName("remarks")
    var remarks: ArrayList<Any>? = null

    @SerializedName("taxValue")
    var taxValue: String? = null

    @SerializedName("paymentMode")
    var paymentMode: String? = null

    @SerializedName("userFeeId")
    var userFeeId: Int? = null

    @SerializedName("receiptUrl")
    var receiptUrl: String? = null

    @SerializedName("isSelected")
    var isSelected: Boolean? = null

    @SerializedName("text")
    var text: String? = null
}
