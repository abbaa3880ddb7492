/*
 * Recharge request that adds an SMS count to the inherited payment id and total.
 */
package co.valmera.app.data.model.credit

class RechargeSmsData(
        var rechargedSMS: Long?,
        paymentId: String?, totalAmount: Long?
) : RechargePostData (paymentId, totalAmount)
