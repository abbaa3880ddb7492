/*
 * Gson model holding only a name, used for a student's batches and courses.
 */
package app.coupon.students

import com.google.gson.annotations.SerializedName

class NamedItem {
    @SerializedName("name")
    val name: String? = null
}
