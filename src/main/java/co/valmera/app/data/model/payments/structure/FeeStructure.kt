package co.valmera.app.data.model.payments.structure

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

// TODO-DRAFT callers=4 methods=[] ctors=[]
@Parcelize
data class FeeStructure(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("amount")
    var amount: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("taxType")
    var taxType: Int? = null,
    @SerializedName("autoStructure")
    var autoStructure: String? = null,
    @SerializedName("paymentType")
    var paymentType: Int? = null,
    @SerializedName("ezEMIAllowed")
    var ezEMIAllowed: String? = null,
    @SerializedName("instalments")
    var instalments: ArrayList<Any>? = null,
    @SerializedName("batchIds")
    var batchIds: ArrayList<Any>? = null
) : Parcelable
