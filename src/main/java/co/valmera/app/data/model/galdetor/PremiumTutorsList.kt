/*
 * Carries a nullable list of UserBaseModel entries, mapped from the JSON key data, through a
 * Parcel. Writing emits a presence flag, then the size and each item through writeParcelable, and
 * the parcel constructor reads that same sequence back in the same order.
 */
package co.valmera.app.data.model.galdetor

import android.os.Parcel
import android.os.Parcelable
import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.base.UserBaseModel
import com.google.gson.annotations.SerializedName

data class PremiumTutorsList(
    @SerializedName("data")
    val tutorsList: ArrayList<UserBaseModel>?
) : BaseResponseModel(), Parcelable {
    // A leading 0 marks a null list; otherwise the size follows, then each item.
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            val list = ArrayList<UserBaseModel?>(size)
            for (i in 0 until size) {
                // readParcelable needs a class loader to resolve the class name stored by
                // writeParcelable, and this class's own loader is used; the loop count is the size
                // read just before.
                list.add(parcel.readParcelable(PremiumTutorsList::class.java.classLoader))
            }
            @Suppress("UNCHECKED_CAST")
            list as ArrayList<UserBaseModel>
        }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (tutorsList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For example, a two-item list writes 1, 2, then the two items, while a null list
            // writes only 0.
            parcel.writeInt(tutorsList.size)
            for (tutor in tutorsList) {
                parcel.writeParcelable(tutor, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PremiumTutorsList> {
        override fun createFromParcel(parcel: Parcel): PremiumTutorsList {
            return PremiumTutorsList(parcel)
        }

        override fun newArray(size: Int): Array<PremiumTutorsList?> {
            return arrayOfNulls(size)
        }
    }
}
