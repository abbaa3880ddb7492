package co.valmera.app.data.model.liveClasses

import co.valmera.app.data.model.base.BaseResponseModel

/**
 * The response to loading a live session's data; the screen reads only its message.
 */
class LiveDataResponseModel : BaseResponseModel()
