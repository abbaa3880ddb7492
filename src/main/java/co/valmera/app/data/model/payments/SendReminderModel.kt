/*
 * A response that carries nothing beyond the base response fields.
 */
package co.valmera.app.data.model.payments

import co.valmera.app.data.model.base.BaseResponseModel

class SendReminderModel : BaseResponseModel()
