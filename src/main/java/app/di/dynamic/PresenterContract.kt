package app.di.dynamic

import app.mvp.MvpPresenter

/**
 * Marker type that binds a presenter for view V to the shared MvpPresenter contract.
 */
interface PresenterContract<V>: MvpPresenter<V>
