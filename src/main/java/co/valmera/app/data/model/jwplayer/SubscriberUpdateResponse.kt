/*
 * The subscriber update reply adds nothing to BaseResponseModel; only the base fields are read.
 */
package co.valmera.app.data.model.jwplayer

import co.valmera.app.data.model.base.BaseResponseModel

class SubscriberUpdateResponse : BaseResponseModel()
