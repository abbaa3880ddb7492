/*
 * Response whose data field is a non-null list of tutor entries.
 */
package co.valmera.app.data.model.chatV2

import co.valmera.app.data.model.base.BaseResponseModel

data class TutorListResponseModel(
    val data: List<TutorListItemModel>
) : BaseResponseModel()
