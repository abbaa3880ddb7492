/*
 * Wraps the students array of a homework's student list, which is null when absent.
 */
package co.valmera.app.data.model.homework

import com.google.gson.annotations.SerializedName

class AssignmentStudentDetailsModel {
    @SerializedName("students")
    var students: ArrayList<AssignmentStudentDetail>? = null


}
