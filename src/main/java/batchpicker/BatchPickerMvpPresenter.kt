package batchpicker

import app.mvp.MvpPresenter
import app.mvp.MvpView

/**
 * Presenter contract of the batch picker screen; ActivityModule binds it to BatchPickerPresenter.
 */
interface BatchPickerMvpPresenter<V : MvpView> : MvpPresenter<V>
