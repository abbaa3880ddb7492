/*
 * Wraps the optional header counts in a response model and parcels them through HeaderData's own
 * layout, placed behind one presence flag.
 */
package co.valmera.app.data.model.credit

import android.os.Parcel
import android.os.Parcelable
import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

data class RechargeHeaderData(

        @field:SerializedName("data")
	val data: HeaderData? = null

) : BaseResponseModel(), Parcelable {

	// A presence flag precedes the nested header data
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (data == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			data.writeToParcel(parcel, flags)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<RechargeHeaderData> {
		/**
		 * The flag is read first, and HeaderData's creator reads the nested fields only when the
		 * flag is nonzero, matching what writeToParcel wrote.
		 */
		override fun createFromParcel(parcel: Parcel): RechargeHeaderData {
			return RechargeHeaderData(
				if (parcel.readInt() == 0) null else HeaderData.CREATOR.createFromParcel(parcel)
			)
		}

		override fun newArray(size: Int): Array<RechargeHeaderData?> {
			return arrayOfNulls(size)
		}
	}
}
