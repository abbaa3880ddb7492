/*
 * Adds nothing, so only the fields of BaseResponseModel are read from the reply.
 */
package co.valmera.app.data.model.videostore.overview

import co.valmera.app.data.model.base.BaseResponseModel

class SubscribeCartResponseModel : BaseResponseModel()
