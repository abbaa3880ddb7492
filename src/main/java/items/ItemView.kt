package items

import app.mvp.MvpView

/**
 * View of the items screen, bound in ActivityModule.
 */
interface ItemView : MvpView
