package co.valmera.app.data.model.signups

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

// TODO-DRAFT callers=2 methods=[] ctors=[]
class AllStudentsResponse : BaseResponseModel() {

}
