/*
 * A response that carries only the base response fields.
 */
package co.valmera.app.data.model.offline

import co.valmera.app.data.model.base.BaseResponseModel

class OfflineActivityResponse : BaseResponseModel()
