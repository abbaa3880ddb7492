/*
 * Names MvpPresenter for view type V as its own interface without adding members.
 */
package app.di.dynamic

import app.mvp.MvpPresenter
import app.mvp.MvpView

interface PresenterContract<V : MvpView>: MvpPresenter<V>
