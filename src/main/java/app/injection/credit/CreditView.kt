/*
 * Screen contract for showing loaded credit information or a failure.
 */
package app.injection.credit

import app.mvp.MvpView
import co.valmera.app.data.model.credit.CreditInfo

interface CreditView : MvpView {

    fun showCreditInfo(creditInfo: CreditInfo)

    fun showError()
}
