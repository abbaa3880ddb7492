/*
 * Declares the presenter contract for loading one category by id into an MVP view.
 */
package app.categories.di

import app.mvp.MvpPresenter
import app.mvp.MvpView

interface VideoCategoryPresenter <V:MvpView> : MvpPresenter<V>{
    fun fetchCategory(categoryId: Int)
}
