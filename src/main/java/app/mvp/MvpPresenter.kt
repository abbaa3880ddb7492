package app.mvp

import app.data.DelegatingApiService
import co.valmera.app.ui.base.BaseContract

/**
 * attachView and detachView bracket the period during which the presenter holds a view.
 */
interface MvpPresenter<V : MvpView> : BaseContract {

    fun getDataManager(): DelegatingApiService

    fun attachView(view: V)

    fun detachView()
}
