/*
 * Carries one nullable conversation id through a Parcel, written with writeString and read back
 * with readString, both of which accept null.
 */
package co.valmera.app.data.model.chatV2

import android.os.Parcel
import android.os.Parcelable

data class ConversationData(
    val conversationId: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Must stay in step with the parcel constructor, which reads this same single string.
        parcel.writeString(conversationId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ConversationData> {
        override fun createFromParcel(parcel: Parcel): ConversationData {
            return ConversationData(parcel)
        }

        override fun newArray(size: Int): Array<ConversationData?> {
            return arrayOfNulls(size)
        }
    }
}
