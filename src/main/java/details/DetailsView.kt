package details

import app.mvp.MvpView

/**
 * View of the details screen, bound in ActivityModule.
 */
interface DetailsView : MvpView
