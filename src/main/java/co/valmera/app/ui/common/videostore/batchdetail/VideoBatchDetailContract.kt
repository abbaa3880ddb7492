package co.valmera.app.ui.common.videostore.batchdetail

import app.mvp.MvpPresenter
import app.mvp.MvpView

/**
 * Presenter contract of the video batch detail screen; ActivityModule binds it to VideoBatchDetailPresenter.
 */
interface VideoBatchDetailContract<V : MvpView> : MvpPresenter<V>
