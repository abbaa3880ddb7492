/*
 * View contract that receives the loaded category list from the category presenter.
 */
package app.categories.di

import app.mvp.MvpView
import co.valmera.app.data.model.videostore.categories.GetCategoryResponseModel

interface VideoCategoryView : MvpView {
    fun showCategories(categories: GetCategoryResponseModel.CategoryList)
}
