/*
 * A sign-up reply carrying only BaseResponseModel's fields; it adds nothing of its own.
 */
package co.valmera.app.data.model.signups

import co.valmera.app.data.model.base.BaseResponseModel

class SignUpsModel : BaseResponseModel()
