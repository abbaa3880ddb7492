package co.valmera.app.data.model.studentlist

import co.valmera.app.data.model.base.BaseResponseModel

/**
 * The students of a batch test; only the call's success is used.
 */
class StudentsArrayModel : BaseResponseModel()
