/*
 * Base recharge body: paymentId defaults to an empty string, while totalAmount must always be
 * given.
 */
package co.valmera.app.data.model.credit

open class RechargePostData(
        var paymentId: String? = "",
        var totalAmount: Long?
)
