/*
 * Because the element type is Any, Gson builds each poster in data as untyped maps and primitives;
 * toClear defaults to false.
 */
package co.valmera.app.data.model.grow.posters

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

/**
 * One page of marketing posters; toClear is set on the client when the page replaces the list.
 */
class PostersModel : BaseResponseModel() {
    var toClear: Boolean = false

    /** The page's posters; the list only counts them to tell the last page. */
    @SerializedName("data")
    var data: ArrayList<Any>? = null
}
