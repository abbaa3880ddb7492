/*
 * Recharge request that carries an email count plus the inherited payment id and amount.
 */
package co.valmera.app.data.model.credit

class RechargeEmailData(
        var rechargedEmail: Long?,
        paymentId: String?,
        totalAmount: Long?
) : RechargePostData (paymentId, totalAmount)
