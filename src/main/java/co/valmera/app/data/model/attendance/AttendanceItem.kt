/*
 * One student's row in a batch's attendance list, parsed from JSON and cloneable. Every field is
 * nullable, so a row missing isPresent or rating reads null rather than 0.
 */
package co.valmera.app.data.model.attendance

import com.google.gson.annotations.SerializedName

class AttendanceItem : Cloneable {
    @SerializedName("name")
    var name: String? = null

    @SerializedName("imageUrl")
    var imageUrl: String? = null

    @SerializedName("rating")
    var rating: Int? = null

    @SerializedName("feedback")
    var feedback: String? = null

    @SerializedName("isPresent")
    @get:JvmName("getIsPresent") @set:JvmName("setIsPresent")
    var isPresent: Int? = null

    @SerializedName("studentId")
    var studentId: Int? = null

    @SerializedName("remark")
    var remark: String? = null

    /**
     * The property name matches the JSON key's spelling; renaming the property alone would still
     * keep the key.
     */
    @SerializedName("attendaceId")
    var attendaceId: Int? = null

    /** A field-by-field copy, so an edited list leaves the original items as they were. */
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any = super.clone()
}
