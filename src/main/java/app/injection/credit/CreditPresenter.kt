/*
 * Declares the presenter contract for a view that loads credit information.
 */
package app.injection.credit

import app.mvp.MvpPresenter

interface CreditPresenter<V : CreditView> : MvpPresenter<V> {

    fun fetchCreditInfo()
}
