/*
 * One page of students. studentsCount starts at -1 until a value is read.
 */
package app.coupon.students

import com.google.gson.annotations.SerializedName

class StudentsPage {
    @SerializedName("list")
    var list: List<StudentRecord>? = null

    @SerializedName("studentsCount")
    var studentsCount: Int? = -1
}
