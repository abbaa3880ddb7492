package review

import app.mvp.MvpView

/**
 * View of the review screen, bound in ActivityModule.
 */
interface ReviewView : MvpView
