package co.valmera.app.data.model.videostore.categories

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

// TODO-DRAFT callers=2 methods=[] ctors=[]
class CategoryResponseModel : BaseResponseModel() {


    // TODO-DRAFT nested callers=2 methods=[] ctors=[]
    class CategoryResponse {

    }
}
