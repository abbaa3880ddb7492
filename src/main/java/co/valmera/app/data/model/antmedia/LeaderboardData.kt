/*
 * Holds one leaderboard row and lets it travel in a Parcel. writeToParcel and createFromParcel
 * must handle the fields in the same order. Each nullable count is preceded by an int flag: 0
 * means null, and 1 means the value follows.
 */
package co.valmera.app.data.model.antmedia

import android.os.Parcel
import android.os.Parcelable

data class LeaderboardData(
    val userId: String,
    val name: String,
    val correctAnswers: Int?,
    val wrongAnswers: Int?,
    val rank: Int,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(userId)
            writeString(name)
            // Example: a null correctAnswers writes only 0, while 7 writes 1 and then 7.
            if(correctAnswers == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(correctAnswers)
            }
            if(wrongAnswers == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(wrongAnswers)
            }
            writeInt(rank)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LeaderboardData> {
        override fun createFromParcel(parcel: Parcel): LeaderboardData {
            return LeaderboardData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt().let { if(it == 0) null else parcel.readInt() },
                parcel.readInt().let { if(it == 0) null else parcel.readInt() },
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<LeaderboardData?> {
            return arrayOfNulls(size)
        }
    }
}
