package co.valmera.app.data.model.freeresources

import co.valmera.app.data.model.base.BaseResponseModel

class NewAddedTagModel : BaseResponseModel()
