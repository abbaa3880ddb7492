/*
 * Describes one live-class survey question by its id, type, required flag and answer text. It
 * parcels these four values in a fixed order, and the creator reads them back in that same order.
 */
package co.valmera.app.data.model.liveClasses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LiveClassSurveyQuestionModel(
        @SerializedName("_id") var id: String? = null,
        @SerializedName("type") var type: String? = null,
        @SerializedName("isRequired") var isRequired: Boolean = false,
        @SerializedName("answerText") var answerText: String? = null
) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(id)
        parcel.writeString(type)
        // The flag is stored as an int, 1 for true and 0 for false. The reader treats any nonzero
        // value as true.
        parcel.writeInt(if (isRequired) 1 else 0)
                parcel.writeString(answerText)
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR : Parcelable.Creator<LiveClassSurveyQuestionModel> {
                override fun createFromParcel(parcel: Parcel): LiveClassSurveyQuestionModel {
                        // Arguments are evaluated left to right, so the reads match the write
                        // order of id, type, flag and answer. A null string written by writeString
                        // comes back as null from readString.
                        return LiveClassSurveyQuestionModel(
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readInt() != 0,
                                parcel.readString())
                }

                override fun newArray(size: Int): Array<LiveClassSurveyQuestionModel?> {
                        return arrayOfNulls(size)
                }
        }
}
