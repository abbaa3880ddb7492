/*
 * Callbacks a category screen implements to receive categories, a server error message, and the
 * name/id list returned after creating a subcategory.
 */
package app.di.videostore

import app.mvp.MvpView
import co.valmera.app.data.model.base.NameId
import co.valmera.app.data.model.videostore.categories.CategoryResponseModel
import java.util.ArrayList

interface CategoryView : MvpView {
    fun showCategories(list: ArrayList<CategoryResponseModel.CategoryResponse?>?)
    fun showError(msg: String)
    fun showNameList(list: ArrayList<NameId?>)
}
