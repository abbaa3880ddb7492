/*
 * Recharge request for live hours that adds a credit count to the inherited payment fields.
 */
package co.valmera.app.data.model.credit

class RechargeLiveHoursData(
        paymentId: String?,
        totalAmount: Long?,
        var credits: Long?
) : RechargePostData (paymentId, totalAmount)
