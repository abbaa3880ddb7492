/*
 * Holds three optional counts mapped from JSON by Gson and passes them between Android components
 * as a Parcelable. writeToParcel and CREATOR.createFromParcel must use the same field order and
 * flag layout, or every later value is misread.
 */
package co.valmera.app.data.model.credit

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HeaderData(

	@field:SerializedName("smsCount")
	val smsCount: Long? = null,

	@field:SerializedName("liveCreditCount")
	val liveCreditCount: Long? = null,

	@field:SerializedName("emailCount")
	val emailCount: Int? = null
) : Parcelable {

	// Each nullable value is written after a presence flag (0 = null, 1 = present)
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// For example, smsCount 5, liveCreditCount null and emailCount 2 write the values 1, 5, 0,
		// 1, 2 in that order.
		if (smsCount == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeLong(smsCount)
		}
		if (liveCreditCount == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeLong(liveCreditCount)
		}
		if (emailCount == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(emailCount)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<HeaderData> {
		override fun createFromParcel(parcel: Parcel): HeaderData {
			// Arguments are evaluated left to right, so each flag is read just before its value.
			// The inverted test for emailCount means the same thing as the other two tests.
			return HeaderData(
				if (parcel.readInt() == 0) null else parcel.readLong(),
				if (parcel.readInt() == 0) null else parcel.readLong(),
				if (parcel.readInt() != 0) parcel.readInt() else null
			)
		}

		override fun newArray(size: Int): Array<HeaderData?> {
			return arrayOfNulls(size)
		}
	}
}
