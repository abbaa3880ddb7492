package co.valmera.app.data.model.notifications

import co.valmera.app.data.model.base.BaseResponseModel

class NotificationRecipientsModel : BaseResponseModel()
