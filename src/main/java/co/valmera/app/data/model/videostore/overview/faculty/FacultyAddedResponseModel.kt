/*
 * Has an empty body, so only BaseResponseModel's fields are read from the reply.
 */
package co.valmera.app.data.model.videostore.overview.faculty

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

class FacultyAddedResponseModel : BaseResponseModel() {

}
