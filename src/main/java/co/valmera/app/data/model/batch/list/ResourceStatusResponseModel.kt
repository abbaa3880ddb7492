package co.valmera.app.data.model.batch.list

import co.valmera.app.data.model.base.BaseResponseModel

class ResourceStatusResponseModel : BaseResponseModel()
