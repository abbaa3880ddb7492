package co.valmera.app.data.model.videostore.categories

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

class GetCategoryResponseModel : BaseResponseModel() {

    @SerializedName("data")
    var categoryList: CategoryList = CategoryList()

    class CategoryList {

    }
}
