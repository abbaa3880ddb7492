/*
 * Adds no fields to BaseResponseModel, so only its base fields are read.
 */
package co.valmera.app.data.model.util

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

class BlockedPackagesResponseModel : BaseResponseModel() {

}
