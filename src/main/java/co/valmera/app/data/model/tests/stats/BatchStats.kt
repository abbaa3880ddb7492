/*
 * Holds a test's batch-wide results as Gson fills them from the data object, and moves them
 * between Android components through a Parcel. A Parcel has no field names, so each read takes
 * whatever bytes come next. writeToParcel and the Parcel constructor must therefore touch the same
 * fields in the same order. CREATOR is the entry point the platform calls to rebuild an instance
 * from that stream.
 */
package co.valmera.app.data.model.tests.stats

import android.os.Parcel
import android.os.Parcelable
import co.valmera.app.data.model.tests.TestSections
import com.google.gson.annotations.SerializedName

/**
 * A test's results across a batch: each student's marks, how many appeared, the highest and
 * average marks and time, the grade spread and the test's sections. isSectionsEnabled is a
 * TriState int. Parcelled by hand; the lists travel as values, so their items parcel themselves.
 */
class BatchStats() : Parcelable {
    @SerializedName("students")
    var students: ArrayList<StudentMarks>? = null

    @SerializedName("testSections")
    var testSections: ArrayList<TestSections>? = null

    @SerializedName("appearedStudents")
    var appearedStudents: Int = 0

    @SerializedName("totalStudents")
    var totalStudents: Int = 0

    @SerializedName("maxMarks")
    var maxMarks: Double = 0.0

    @SerializedName("avgMarks")
    var avgMarks: Double = 0.0

    @SerializedName("avgTimeTaken")
    var avgTimeTaken: String? = null

    @SerializedName("avgGrade")
    var avgGrade: String? = null

    @get:JvmName("getIsSectionsEnabled")
    @SerializedName("isSectionsEnabled")
    var isSectionsEnabled: Int? = null

    @SerializedName("grades")
    var grades: TestGrades? = null

    @SerializedName("testDetails")
    var testDetails: TestDetails? = null

    class TestDetails {
        @SerializedName("testId")
        var testId: Int? = null
    }

    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this() {
        // readArrayList rebuilds each item with the given class loader, which has to reach
        // StudentMarks and TestSections. The cast is unchecked, so a list of other types would
        // fail only where an item is used.
        students = parcel.readArrayList(BatchStats::class.java.classLoader) as ArrayList<StudentMarks>?
        testSections = parcel.readArrayList(BatchStats::class.java.classLoader) as ArrayList<TestSections>?
        appearedStudents = parcel.readInt()
        totalStudents = parcel.readInt()
        maxMarks = parcel.readDouble()
        avgMarks = parcel.readDouble()
        avgTimeTaken = parcel.readString()
        avgGrade = parcel.readString()
        // readValue pairs with writeValue, which writes a type tag before the value, so a null
        // isSectionsEnabled comes back null rather than 0.
        isSectionsEnabled = parcel.readValue(Int::class.java.classLoader) as Int?
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The order here is the wire format: two lists, two ints, two doubles, two strings, then
        // the tagged value. Change it only together with the constructor above.
        parcel.writeList(students)
        parcel.writeList(testSections)
        parcel.writeInt(appearedStudents)
        parcel.writeInt(totalStudents)
        parcel.writeDouble(maxMarks)
        parcel.writeDouble(avgMarks)
        parcel.writeString(avgTimeTaken)
        parcel.writeString(avgGrade)
        parcel.writeValue(isSectionsEnabled)
    }

    /**
     * 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<BatchStats> {
        override fun createFromParcel(parcel: Parcel): BatchStats = BatchStats(parcel)

        override fun newArray(size: Int): Array<BatchStats?> = arrayOfNulls(size)
    }
}
