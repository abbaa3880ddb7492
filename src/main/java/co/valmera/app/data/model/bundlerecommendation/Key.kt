/*
 * Maps one course of a bundle: id, label, tag, image, name and its price, discount and final
 * price.
 */
package co.valmera.app.data.model.bundlerecommendation

import co.valmera.app.data.model.videostore.course.Label
import com.google.gson.annotations.SerializedName

class Key {
    @SerializedName("id")
    var id: Int = 0

    @SerializedName("label")
    var label: Label? = null

    @SerializedName("tag")
    var tag: Tag? = null

    @SerializedName("imageUrl")
    var imageUrl: String? = null

    /**
     * Prices come in two types: price is read as a whole number, while finalPrice and discount may
     * carry fractions.
     */
    @SerializedName("finalPrice")
    var finalPrice: Float? = null

    @SerializedName("discount")
    var discount: Float? = null

    @SerializedName("price")
    var price: Int? = null

    @SerializedName("name")
    var name: String? = null

    /**
     * A tag's text and its three colours, all kept as the server's strings.
     */
    class Tag {
        @SerializedName("text")
        var text: String? = null

        @SerializedName("color")
        var color: String? = null

        @SerializedName("bgColor")
        var bgColor: String? = null

        @SerializedName("bgTriangleColor")
        var bgTriangleColor: String? = null
    }
}
