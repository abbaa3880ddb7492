/*
 * Parses data.tag into a NameId. Both levels start as fresh default objects, so they are non-null
 * when their keys are absent.
 */
package co.valmera.app.data.model.freeresources

import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.base.NameId
import com.google.gson.annotations.SerializedName

class NewAddedTagModel : BaseResponseModel() {

    @SerializedName("data")
    var tag: AddedTag = AddedTag()

    /** The tag just created, with its new id. */
    class AddedTag {
        @SerializedName("tag")
        var nameId: NameId = NameId()
    }
}
