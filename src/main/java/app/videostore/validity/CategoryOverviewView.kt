/*
 * Declares the callbacks a screen implements so a presenter can push overview data, category
 * lists, filtered category lists, tax lists, errors and messages into it; every payload is
 * nullable, so implementers must handle null.
 */
package app.videostore.validity

import app.mvp.MvpView
import co.valmera.app.data.model.base.TaxGstModel
import co.valmera.app.data.model.videostore.categories.CategoryResponseModel
import co.valmera.app.data.model.videostore.overview.GetOverviewModel
import java.util.ArrayList

interface CategoryOverviewView : MvpView {
    fun showOverview(model: GetOverviewModel.OverViewModel?)

    fun showError(error: String?)

    override fun showMessage(message: String?)

    fun showCategories(categoriesList: java.util.ArrayList<CategoryResponseModel.CategoryResponse>?)

    fun showFilteredCategories(categoriesList: java.util.ArrayList<CategoryResponseModel.CategoryResponse>?)

    fun showTaxes(taxesList: ArrayList<TaxGstModel>?)
}
