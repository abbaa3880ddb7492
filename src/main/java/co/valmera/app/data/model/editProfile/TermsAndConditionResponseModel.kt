package co.valmera.app.data.model.editProfile

import co.valmera.app.data.model.base.BaseResponseModel

class TermsAndConditionResponseModel : BaseResponseModel()
