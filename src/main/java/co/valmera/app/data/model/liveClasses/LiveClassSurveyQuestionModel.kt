package co.valmera.app.data.model.liveClasses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as c_2

data class LiveClassSurveyQuestionModel(
        @c_2("_id") var id: String? = null,
        @c_2("type") var type: String? = null,
        @c_2("isRequired") var isRequired: Boolean = false,
        @c_2("answerText") var answerText: String? = null
) : Parcelable {

        /**
         * Field order here must match the reads in createFromParcel exactly; the boolean travels
         * as an int, 1 for true and 0 for false.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(id)
        parcel.writeString(type)
        parcel.writeInt(if (isRequired) 1 else 0)
                parcel.writeString(answerText)
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR : Parcelable.Creator<LiveClassSurveyQuestionModel> {
                /**
                 * Strings are read back as nullable, so a null id, type or answerText survives the
                 * round trip.
                 */
                override fun createFromParcel(parcel: Parcel): LiveClassSurveyQuestionModel {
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
