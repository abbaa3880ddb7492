/*
 * Holds the header, the description and the list of term strings for terms and conditions, mapped
 * from JSON by Gson and flattened into a Parcel. Fields go out and come back in one fixed order:
 * header, description, list. Reordering either side shifts every later read.
 */
package co.valmera.app.data.model.login_signup_otp

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class TermsAndConditionsMeta(
        @SerializedName("headerText")
        val headerText: String? = null,
        @SerializedName("descriptionText")
        val descriptionText: String? = null,
        @SerializedName("termsAndConditions")
        var termsAndConditionsList: ArrayList<String>? = null
) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                // writeString and writeStringList both accept null and record it, so each of the
                // three fields may be null without the presence flag the wrapper classes use.
                parcel.writeString(headerText)
                parcel.writeString(descriptionText)
                parcel.writeStringList(termsAndConditionsList)
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR : Parcelable.Creator<TermsAndConditionsMeta> {
                override fun createFromParcel(parcel: Parcel): TermsAndConditionsMeta {
                        // createStringArrayList gives null when a null list was written and
                        // otherwise a new ArrayList, which matches the nullable ArrayList type of
                        // the var.
                        return TermsAndConditionsMeta(
                                parcel.readString(),
                                parcel.readString(),
                                parcel.createStringArrayList())
                }

                override fun newArray(size: Int): Array<TermsAndConditionsMeta?> {
                        return arrayOfNulls(size)
                }
        }
}
