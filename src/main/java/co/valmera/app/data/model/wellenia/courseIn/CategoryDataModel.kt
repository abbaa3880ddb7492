/*
 * The category payload nests one level down, under "data".
 */
package co.valmera.app.data.model.wellenia.courseIn

import com.google.gson.annotations.SerializedName

/** The category picker a deeplink opens: its categories and the longest name it shows. */
class CategoryDataModel {
    @SerializedName("data")
    var data: CategoryData? = null

    class CategoryData {
        /**
         * Stays -1 when the key is absent, because Gson builds the object through its no-arg
         * constructor and keeps initializers.
         */
        @SerializedName("charLimit")
        var charLimit: Int = -1

        @SerializedName("categoryList")
        var categoryList: ArrayList<CategoryItem?>? = null
    }
}
