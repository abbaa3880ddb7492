/*
 * Maps one chat category: an id, which defaults to 0 when absent, and a nullable sub-category
 * flag.
 */
package co.valmera.app.data.model.chatV2

import com.google.gson.annotations.SerializedName

/**
 * A chat category; only those without sub-categories (hasSubCategory, a TriState int) are posted.
 */
class Category {
    @SerializedName("id")
    var id: Int = 0

    @SerializedName("hasSubCategory")
    var hasSubCategory: Int? = null
}
