package co.valmera.app.data.model.studentprofile.course

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

// TODO-DRAFT callers=5 methods=[] ctors=[]
class CoursesTabResponse : BaseResponseModel() {


    // TODO-DRAFT nested callers=2 methods=[] ctors=[]
    class Data {

    }
}
