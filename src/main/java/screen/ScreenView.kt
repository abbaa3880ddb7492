package screen

import app.mvp.MvpView

/**
 * View of the screen screen, bound in ActivityModule.
 */
interface ScreenView : MvpView
