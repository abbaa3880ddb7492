package co.valmera.app.ui.common.videostore.batchdetail

import app.mvp.MvpPresenter
import app.mvp.MvpView

/**
 * Presenter contract of the video batch detail (V2) screen; ActivityModule binds it to VideoBatchDetailV2Presenter.
 */
interface VideoBatchDetailV2Contract<V : MvpView> : MvpPresenter<V>
