/*
 * Keeps a date picker to an inclusive range of epoch-millisecond days, and keeps that range when
 * the picker's constraints are parcelled.
 */
package co.valmera.app.utils

import android.os.Parcel
import android.os.Parcelable
import com.google.android.material.datepicker.CalendarConstraints

/**
 * Lets the date picker offer only the days from min to max (epoch milliseconds, both included).
 */
class CustomDateValidator(private val min: Long, private val max: Long) : CalendarConstraints.DateValidator {

    /**
     * With min 1000 and max 2000, 2000 passes and 2001 fails; if min exceeds max, no date passes.
     */
    override fun isValid(date: Long): Boolean = date in min..max

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // min is written before max, matching the read order in createFromParcel.
        dest.writeLong(min)
        dest.writeLong(max)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CustomDateValidator> {
            override fun createFromParcel(source: Parcel) = CustomDateValidator(source.readLong(), source.readLong())
            override fun newArray(size: Int) = arrayOfNulls<CustomDateValidator>(size)
        }
    }
}
