/*
 * Pairs a survey id with its list of response items and parcels both. The bytes of each item are
 * left to LiveSurveyResponseModel's own writer and creator.
 */
package co.valmera.app.data.model.liveClasses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LiveClassSurveyData(
        @SerializedName("surveyId") var surveyId: String,
        @SerializedName("surveyData") var surveyDataList: ArrayList<LiveSurveyResponseModel>
):Parcelable {

    // The list is written as its size followed by each item's own parcel data
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(surveyId)
        parcel.writeInt(surveyDataList.size)
        for (model in surveyDataList) {
            model.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LiveClassSurveyData> {
        override fun createFromParcel(parcel: Parcel): LiveClassSurveyData {
            // Reads follow the write order: the id, then the size, then exactly that many items. A
            // null id throws on the non-null assertion.
            val surveyId = parcel.readString()!!
            val size = parcel.readInt()
            // The capacity is preset from the stored size. When the size is 0, the loop is skipped
            // and an empty list is returned.
            val list = ArrayList<LiveSurveyResponseModel>(size)
            for (i in 0 until size) {
                list.add(LiveSurveyResponseModel.CREATOR.createFromParcel(parcel))
            }
            return LiveClassSurveyData(surveyId, list)
        }

        override fun newArray(size: Int): Array<LiveClassSurveyData?> {
            return arrayOfNulls(size)
        }
    }
}
