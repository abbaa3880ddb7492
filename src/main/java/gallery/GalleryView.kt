package gallery

import app.mvp.MvpView

/**
 * View of the gallery screen, bound in ActivityModule.
 */
interface GalleryView : MvpView
