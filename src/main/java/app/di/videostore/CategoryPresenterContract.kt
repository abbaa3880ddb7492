/*
 * Declares the two category operations a presenter must offer its view.
 */
package app.di.videostore

import app.mvp.MvpPresenter
import app.mvp.MvpView

interface CategoryPresenterContract<V : MvpView> : MvpPresenter<V> {
    fun loadCategories(parentId: Int)
    fun createSubCategory(parentId: Int, name: String)
}
