/*
 * Gson shape of a sub-category choice: two int flags, an edit screen name and the chosen
 * sub-categories.
 */
package co.valmera.app.data.model.wellenia.courseIn

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * The sub-category choice a deeplink carries; sent back when the sub-category screen opens.
 */
class SubCategoryModel {
    @SerializedName("addCategory")
    var addCategory: Int? = null

    @SerializedName("addSubCategory")
    var addSubCategory: Int? = null

    @SerializedName("editScreenName")
    var editScreenName: String? = null

    @SerializedName("subCategoryList")
    var subCategoryList: ArrayList<SubCategory>? = null

    /**
     * Identifies a sub-category only by its own id and its parent's id; it carries no name.
     */
    class SubCategory {
        @SerializedName("id")
        var id: Int? = null

        @SerializedName("parentId")
        var parentId: Int? = null
    }
}
