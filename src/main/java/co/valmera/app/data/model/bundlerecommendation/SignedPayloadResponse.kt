/*
 * Maps a signed payload response with only the fields it inherits from BaseResponseModel.
 */
package co.valmera.app.data.model.bundlerecommendation

import co.valmera.app.data.model.base.BaseResponseModel

class SignedPayloadResponse : BaseResponseModel()
