package co.valmera.app.data.model.videostore.categories

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

// TODO-DRAFT callers=4 methods=[] ctors=[]
class GetCategoryResponseModel : BaseResponseModel() {


    // TODO-DRAFT nested callers=1 methods=[] ctors=[]
    class CategoryList {

    }
}
