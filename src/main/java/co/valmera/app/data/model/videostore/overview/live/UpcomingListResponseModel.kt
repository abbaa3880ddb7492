package co.valmera.app.data.model.videostore.overview.live

import co.valmera.app.data.model.base.BaseResponseModel

class UpcomingListResponseModel : BaseResponseModel()
