package listing

import app.mvp.MvpView

/**
 * View of the listing screen, bound in ActivityModule.
 */
interface ListView : MvpView
