package co.valmera.app.data.model.payments.feerecord

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One instalment of a student's fee record; isActive, isPaid and ezEMIActive are TriState ints.
 */
@Parcelize
data class FeeRecordInstalment(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("discountedAmount")
    var discountedAmount: Double = 0.0,
    @SerializedName("dueDate")
    var dueDate: String? = null,
    @SerializedName("remarks")
    var remarks: String? = null,
    @SerializedName("ezEMIActive")
    var ezEMIActive: Int? = null,
    @get:JvmName("getIsActive") @set:JvmName("setIsActive")
    @SerializedName("isActive")
    var isActive: Int? = null,
    @get:JvmName("getIsPaid") @set:JvmName("setIsPaid")
    @SerializedName("isPaid")
    var isPaid: Int? = null
) : Parcelable
