/*
 * Two presenter calls, each taking a set of categories, so a category chosen twice counts once by
 * Category's equality.
 */
package co.valmera.app.ui.common.chatV2.options

import app.chat.options.CategoryOptionsView
import app.mvp.MvpPresenter
import co.valmera.app.data.model.chatV2.Category

/**
 * The category picker's presenter: loads the categories under the chosen ones and maps the
 * chosen leaf categories to the organisation.
 */
interface CategoryOptionsMvpPresenter<V : CategoryOptionsView> : MvpPresenter<V> {

    fun loadCategories(selectedCategory: HashSet<Category>)

    fun submitSelectedCategories(selectedItems: HashSet<Category>)
}
