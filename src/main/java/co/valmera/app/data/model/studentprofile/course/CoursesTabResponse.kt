package co.valmera.app.data.model.studentprofile.course

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

class CoursesTabResponse : BaseResponseModel() {


    class Data {

    }
}
