/*
 * Reads a named category group and its categories, each with its CourseBaseModel courses.
 */
package co.valmera.app.data.model.videostore.categories

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

class GetCategoryResponseModel : BaseResponseModel() {

    /**
     * Starts as an empty CategoryList, so it is not null when the data key is missing.
     */
    @SerializedName("data")
    var categoryList: CategoryList = CategoryList()

    /** A store category (or all of them) with the courses in each. */
    class CategoryList {
        @SerializedName("name")
        var name: String? = null

        @SerializedName("categories")
        var categories: ArrayList<Category>? = null
    }

    class Category {
        /**
         * A nullable Int, so a category without an id stays null, not 0.
         */
        @SerializedName("id")
        var id: Int? = null

        @SerializedName("name")
        var name: String? = null

        @SerializedName("courses")
        var courses: ArrayList<co.valmera.app.data.model.videostore.course.CourseBaseModel>? = null
    }
}
