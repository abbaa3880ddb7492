/*
 * Declares the presenter contract for loading and recharging live-video credits and SMS units.
 */
package recharge

import app.mvp.MvpPresenter
import app.mvp.MvpView

interface LiveRechargePresenter<V : MvpView> : MvpPresenter<V> {

    fun rechargeLive(paymentId: String, amount: Long, units: Long)

    fun loadLiveData()

    fun loadSmsData()

    fun rechargeSms(paymentId: String, amount: Long, units: Long)
}
