package co.valmera.app.data.model.signups

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

class AllStudentsResponse : BaseResponseModel() {

}
