/*
 * Holds one integer chats field, filled from JSON by Gson and passed between Android components as
 * a Parcelable that writes and reads that single int.
 */
package co.valmera.app.data.model.base

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CaretakerPermissionsModel (
        @Expose
        @SerializedName("chats")
        val chats: Int
) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The parcel constructor reads this one int back, so any added field must be written and
        // read in the same position.
        parcel.writeInt(chats)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CaretakerPermissionsModel> {
        override fun createFromParcel(parcel: Parcel): CaretakerPermissionsModel {
            return CaretakerPermissionsModel(parcel)
        }

        override fun newArray(size: Int): Array<CaretakerPermissionsModel?> {
            return arrayOfNulls(size)
        }
    }
}
