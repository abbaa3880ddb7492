/*
 * Carries one survey question through Gson by its _id, question and type keys, and through a
 * Parcel by hand. writeToParcel and createFromParcel must keep the same order (id, then question,
 * then type) because a Parcel stores values without names.
 */
package co.valmera.app.data.model.liveClasses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One survey entry; parcelled by hand so LiveClassSurveyData can read it inline.
 */
data class LiveSurveyResponseModel(
        @SerializedName("_id") var id: String? = null,
        @SerializedName("question") var question: String? = null,
        @SerializedName("type") var type: String? = null
) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(id)
                parcel.writeString(question)
                parcel.writeString(type)
        }

        /**
         * 0 because no file descriptors are written.
         */
        override fun describeContents(): Int {
                return 0
        }

        /**
         * Named CREATOR so the framework finds it as the static field the Parcelable contract
         * requires.
         */
        companion object CREATOR : Parcelable.Creator<LiveSurveyResponseModel> {
                override fun createFromParcel(parcel: Parcel): LiveSurveyResponseModel {
                        // The three readString calls run left to right, matching the write order;
                        // a null written comes back as null.
                        return LiveSurveyResponseModel(parcel.readString(), parcel.readString(), parcel.readString())
                }

                override fun newArray(size: Int): Array<LiveSurveyResponseModel?> {
                        return arrayOfNulls(size)
                }
        }
}
