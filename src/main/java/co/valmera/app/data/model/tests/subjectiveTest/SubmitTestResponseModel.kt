package co.valmera.app.data.model.tests.subjectiveTest

import co.valmera.app.data.model.base.BaseResponseModel

class SubmitTestResponseModel : BaseResponseModel()
