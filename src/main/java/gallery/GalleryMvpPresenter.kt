package gallery

import app.mvp.MvpPresenter
import app.mvp.MvpView

/**
 * Presenter contract of the gallery screen; ActivityModule binds it to GalleryPresenter.
 */
interface GalleryMvpPresenter<V : MvpView> : MvpPresenter<V>
