/*
 * Declares the presenter contract for adding a category by name.
 */
package app.category

import app.mvp.MvpPresenter

interface AddCategoryPresenter<V : AddCategoryView> : MvpPresenter<V> {
    fun addCategory(topicName: String?)
}
