package co.valmera.app.data.model.payments.feerecord

import android.os.Parcelable
import co.valmera.app.data.model.base.StudentBaseModel
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A student's fee record: the structure it follows, the amounts (rupees), tax and handling-fee
 * settings and its instalments. The local* fields hold the students picked on the device when a
 * record is created for many at once.
 */
@Parcelize
data class FeeRecord(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("structureId")
    var structureId: Int? = null,
    @get:JvmName("getIsPaid")
    @SerializedName("isPaid")
    var isPaid: Int? = null,
    @SerializedName("discountedAmount")
    var discountedAmount: Double = 0.0,
    @SerializedName("discountedAmountPaid")
    var discountedAmountPaid: Double = 0.0,
    @SerializedName("discount")
    var discount: Double? = null,
    @SerializedName("taxType")
    var taxType: Int? = null,
    @SerializedName("gstType")
    var gstType: Int = -1,
    @SerializedName("handlingFeePayerType")
    var handlingFeePayerType: Int? = null,
    @SerializedName("dateOfJoining")
    var dateOfJoining: String? = null,
    @SerializedName("instalments")
    var instalments: ArrayList<FeeRecordInstalment>? = null,
    var localSelectedStudents: ArrayList<StudentBaseModel>? = null,
    var localDeselectedStudents: ArrayList<StudentBaseModel>? = null,
    var localIsAllSelected: Int? = null,
    var localFilterString: String? = null
) : Parcelable
