/*
 * Carries a phone contact from JSON and across a Parcel, ordered by name.
 */
package co.valmera.app.data.model.contact

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Only the name is compared: "alice" and "Bob" become "ALICE" and "BOB", so alice sorts first,
 * while equals from the data class also weighs mobile and the check fields.
 */
@Parcelize
data class ContactModel(
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("mobile")
    var mobile: String? = null,
    @SerializedName("isCheck")
    var isCheck: Boolean? = false,
    @SerializedName("check")
    var check: String? = null
) : Parcelable, Comparable<ContactModel> {

    /** By name, ignoring case, as the contacts query sorts them; a missing name comes first. */
    override fun compareTo(other: ContactModel): Int =
        compareValues(name?.uppercase(), other.name?.uppercase())
}
