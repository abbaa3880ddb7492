/*
 * Gson model for one student entry: the user plus their course and batch names, matching the
 * students query's selection.
 */
package app.coupon.students

import java.util.ArrayList

import com.google.gson.annotations.SerializedName

class StudentRecord {
    @SerializedName("user")
    val user: StudentUser? = null

    @SerializedName("myCourses")
    val myCourses: ArrayList<NamedItem>? = null

    @SerializedName("batches")
    val batches: ArrayList<NamedItem>? = null
}
