/*
 * Holds one bought course: thumbnail, name, buy and expiry dates as raw strings, the receipt link
 * and the id, all nullable, with hasPermission an Int rather than a Boolean.
 */
package co.valmera.app.data.model.studentprofile.course

import com.google.gson.annotations.SerializedName

class CourseModel {
    @SerializedName("thumbnail")
    var thumbnail: String? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("buyDate")
    var buyDate: String? = null

    @SerializedName("expiresAt")
    var expiresAt: String? = null

    @SerializedName("hasPermission")
    var hasPermission: Int? = null

    @SerializedName("receiptUrl")
    var receiptUrl: String? = null

    @SerializedName("id")
    var id: Int? = null
}
