/*
 * Loads the organisation's categories for the current user and submits the categories the user
 * picked, moving a CategoryOptionsView through its loading, result and success states. Both
 * requests take the user name from the data manager, run on the io scheduler and deliver on the UI
 * scheduler. Each subscription is added to the shared CompositeDisposable. Loading is shown first
 * and hidden on success and on error alike, so an error only removes the spinner. Submission first
 * filters the selection, then builds its JSON body with buildCategoryIdsBody.
 */
package app.chat.options

import app.data.DelegatingApiService
import schedulers.SchedulerProvider
import co.valmera.app.data.model.chatV2.Category
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.ui.common.chatV2.options.CategoryOptionsMvpPresenter
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import app.constants.AppConstants
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class CategoryOptionsPresenter<V : CategoryOptionsView> @Inject constructor(
    dataManager: DelegatingApiService,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), CategoryOptionsMvpPresenter<V> {
    override fun loadCategories(selectedCategory: HashSet<Category>) {
        view.showLoading()

        // Collects the ids of the already selected categories; an empty selection gives an empty
        // list either way.
        val categoryIds = if (selectedCategory.isNotEmpty()) ArrayList<Int>(0).apply {
            selectedCategory.forEach {
                this.add(it.id)
            }
        } else ArrayList()

        // The ids are sent as the list's toString text, so ids 4 and 9 go as "[4, 9]" and no
        // selection goes as "[]". The order follows the HashSet's iteration.
        val dataSource = dataManager.getOrgCategories(dataManager.getUserName(), categoryIds.toString())
            .subscribeOn(schedulerProvider.ioThread())
            .observeOn(schedulerProvider.uiThread())
            .subscribe({
                view.hideLoading()
                view.showCategories(it.categoryResponse)
            }, {
                view.hideLoading()
            })

        compositeDisposable.add(dataSource)
    }

    override fun submitSelectedCategories(selectedItems: HashSet<Category>) {
        view.showLoading()

        val list = HashSet<Category>()

        selectedItems.forEach {
            // Only categories whose hasSubCategory differs from TriState.YES are sent; categories
            // marked as having subcategories are dropped.
            if (it.hasSubCategory != AppConstants.TriState.YES.value) {
                list.add(it)
            }
        }

        val dataSource = dataManager.mapOrgCategory(
            dataManager.getUserName(),
            buildCategoryIdsBody(list)
        )
            .subscribeOn(schedulerProvider.ioThread())
            .observeOn(schedulerProvider.uiThread())
            .subscribe({
                view.hideLoading()
                view.showPostSuccess(it.message, it.categoryResponse?.deeplink)
            }, {
                view.hideLoading()
            })
        compositeDisposable.add(dataSource)
    }

    /**
     * For kept ids 3 and 7 this returns {"categoryIds":[3,7]}; an empty set gives
     * {"categoryIds":[]}.
     */
    private fun buildCategoryIdsBody(list: HashSet<Category>): JsonObject {
        val jsonArray = JsonArray().apply {
            list.forEach {
                this.add(it.id)
            }
        }

        return JsonObject().apply {
            this.add("categoryIds", jsonArray)
        }
    }
}
