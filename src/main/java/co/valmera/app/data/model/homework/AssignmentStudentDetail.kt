package co.valmera.app.data.model.homework

import com.google.gson.annotations.SerializedName

class AssignmentStudentDetail {

}
