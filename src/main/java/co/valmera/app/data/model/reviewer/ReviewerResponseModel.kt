/*
 * Wraps a ReviewerDataModel as the non-null data payload of BaseResponseModel.
 */
package co.valmera.app.data.model.reviewer

import co.valmera.app.data.model.base.BaseResponseModel

data class ReviewerResponseModel(val data : ReviewerDataModel): BaseResponseModel()
