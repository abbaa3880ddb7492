/*
 * One picker category; all fields are nullable.
 */
package co.valmera.app.data.model.wellenia.courseIn

import com.google.gson.annotations.SerializedName

class CategoryItem {
    @SerializedName("id")
    var id: Int? = null

    @SerializedName("parentId")
    var parentId: Int? = null

    @SerializedName("name")
    var name: String? = null

    /**
     * Renames the Java setter to setIsSelected; Kotlin would otherwise emit setSelected for an
     * is-prefixed property.
     */
    @SerializedName("isSelected")
    @set:JvmName("setIsSelected")
    var isSelected: Int? = null

    @SerializedName("iconUrl")
    var iconUrl: String? = null
}
