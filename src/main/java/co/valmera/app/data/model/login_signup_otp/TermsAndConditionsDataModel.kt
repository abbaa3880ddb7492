/*
 * Top-level response to the terms-and-conditions request: Gson fills the "data" key, and
 * BaseResponseModel adds whatever shared response fields it declares. A full parcel write nests
 * three levels: this class's flag int, TermsAndConditionsData's flag int, then the meta's header,
 * description and list.
 */
package co.valmera.app.data.model.login_signup_otp

import android.os.Parcel
import android.os.Parcelable
import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

data class TermsAndConditionsDataModel(
        @SerializedName("data")
        val termsAndConditionsData: TermsAndConditionsData? = null
) : BaseResponseModel(), Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                // Presence flag (0 = null, 1 = present), then the nested object
                if (termsAndConditionsData == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        termsAndConditionsData.writeToParcel(parcel, flags)
                }
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR : Parcelable.Creator<TermsAndConditionsDataModel> {
                override fun createFromParcel(parcel: Parcel): TermsAndConditionsDataModel {
                        // The flag is read first; a 0 means nothing more was written for the
                        // nested object, so reading stops there and the field stays null.
                        return TermsAndConditionsDataModel(
                                if (parcel.readInt() == 0) null
                                else TermsAndConditionsData.CREATOR.createFromParcel(parcel))
                }

                override fun newArray(size: Int): Array<TermsAndConditionsDataModel?> {
                        return arrayOfNulls(size)
                }
        }
}
