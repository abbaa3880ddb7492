/*
 * Adds no fields, so only the inherited BaseResponseModel fields parse.
 */
package co.valmera.app.data.model.credit

import co.valmera.app.data.model.base.BaseResponseModel

class SmsRechargeResponseModel : BaseResponseModel()
