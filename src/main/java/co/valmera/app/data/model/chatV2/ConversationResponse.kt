/*
 * Wraps an optional ConversationData as the payload of a BaseResponseModel subclass and flattens
 * it into a Parcel as a presence flag followed by the nested data's own fields.
 */
package co.valmera.app.data.model.chatV2

import android.os.Parcel
import android.os.Parcelable
import co.valmera.app.data.model.base.BaseResponseModel

data class ConversationResponse(
    val data: ConversationData?
) : BaseResponseModel(), Parcelable  {
    // A leading 0 marks null data; otherwise the data is written inline.
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else ConversationData.CREATOR.createFromParcel(parcel)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Writes the nested fields inline rather than with writeParcelable, so no class name
            // is stored and the constructor reads them straight back through
            // ConversationData.CREATOR; null data writes only the int 0.
            data.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ConversationResponse> {
        override fun createFromParcel(parcel: Parcel): ConversationResponse {
            return ConversationResponse(parcel)
        }

        override fun newArray(size: Int): Array<ConversationResponse?> {
            return arrayOfNulls(size)
        }
    }
}
