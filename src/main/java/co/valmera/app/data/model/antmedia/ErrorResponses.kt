package co.valmera.app.data.model.antmedia

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

// TODO-DRAFT callers=2 methods=[] ctors=['error?.getErrorMessage().toString(), 1', 'error?.getErrorMessage().toString(), 0', 'error?.getErrorMessage().toString(), 0', 'error?.getErrorMessage().toString(), 3']
class ErrorResponses : BaseResponseModel() {

}
