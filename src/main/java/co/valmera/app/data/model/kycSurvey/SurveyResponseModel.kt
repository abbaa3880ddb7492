package co.valmera.app.data.model.kycSurvey

import co.valmera.app.data.model.base.BaseResponseModel

class SurveyResponseModel : BaseResponseModel()
