/*
 * Response wrapper whose parcel form is exactly that of its LiveClassSurveyData. It writes and
 * reads through that class and adds no bytes of its own.
 */
package co.valmera.app.data.model.liveClasses

import android.os.Parcel
import android.os.Parcelable
import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

data class LiveClassSurveyResponseModel(
        @SerializedName("data") var data: LiveClassSurveyData
) : BaseResponseModel(), Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                data.writeToParcel(parcel, flags)
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR : Parcelable.Creator<LiveClassSurveyResponseModel> {
                override fun createFromParcel(parcel: Parcel): LiveClassSurveyResponseModel {
                        // The wrapper writes no presence flag, and data is a non-null type, so the
                        // nested creator reads the whole segment that writeToParcel wrote.
                        return LiveClassSurveyResponseModel(LiveClassSurveyData.CREATOR.createFromParcel(parcel))
                }

                override fun newArray(size: Int): Array<LiveClassSurveyResponseModel?> {
                        return arrayOfNulls(size)
                }
        }
}
