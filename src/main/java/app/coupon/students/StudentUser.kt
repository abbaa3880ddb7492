/*
 * Gson model of a student's basic profile: name, mobile, image URL and id, all nullable.
 */
package app.coupon.students

import com.google.gson.annotations.SerializedName

class StudentUser {
    @SerializedName("name")
    val name: String? = null

    @SerializedName("mobile")
    val mobile: String? = null

    @SerializedName("imageUrl")
    val imageUrl: String? = null

    @SerializedName("id")
    val id: String? = null
}
