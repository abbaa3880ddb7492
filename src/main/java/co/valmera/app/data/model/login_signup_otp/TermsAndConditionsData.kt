/*
 * Wraps the optional terms-and-conditions metadata found under the JSON key
 * "termsAndConditionsMeta" so it can travel through an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel must stay mirror images: first an int presence flag, then the nested
 * object's own fields written inline.
 */
package co.valmera.app.data.model.login_signup_otp

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TermsAndConditionsData(
        @SerializedName("termsAndConditionsMeta")
        val termsAndConditionsMeta: TermsAndConditionsMeta? = null
) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                // Presence flag (0 = null, 1 = present), then the nested object
                if (termsAndConditionsMeta == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        // The nested object writes straight into this same parcel with no length
                        // prefix, so the reader must pass the parcel to
                        // TermsAndConditionsMeta.CREATOR at exactly this position for the reads to
                        // line up.
                        termsAndConditionsMeta.writeToParcel(parcel, flags)
                }
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR : Parcelable.Creator<TermsAndConditionsData> {
                override fun createFromParcel(parcel: Parcel): TermsAndConditionsData {
                        return TermsAndConditionsData(
                                if (parcel.readInt() == 0) null
                                else TermsAndConditionsMeta.CREATOR.createFromParcel(parcel))
                }

                override fun newArray(size: Int): Array<TermsAndConditionsData?> {
                        return arrayOfNulls(size)
                }
        }
}
