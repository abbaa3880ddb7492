package co.valmera.app.data.model.grow.posters

import co.valmera.app.data.model.base.BaseResponseModel

/**
 * One page of marketing posters; toClear is set on the client when the page replaces the list.
 */
class PostersModel : BaseResponseModel() {
    var toClear: Boolean = false
}
