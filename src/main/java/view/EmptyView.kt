package view

import app.mvp.MvpView

/**
 * View of the empty screen, bound in ActivityModule.
 */
interface EmptyView : MvpView
