/*
 * Sends a new category name to the server and passes the created tag to the view. addCategory
 * shows loading, runs addTags on the io scheduler and delivers the result on the ui scheduler. On
 * a RetrofitException, handleError gets the name saved in a bundle under the API_ADD_CATEGORY tag,
 * and onRetry reads the name back to repeat the call.
 */
package app.category

import android.os.Bundle
import app.data.DelegatingApiService
import schedulers.SchedulerProvider
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class AddCategoryPresenterImpl<V : AddCategoryView> @Inject constructor(dataManager: DelegatingApiService, schedulerProvider: SchedulerProvider, compositeDisposable: CompositeDisposable) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), AddCategoryPresenter<V> {

    /**
     * Only the API_ADD_CATEGORY tag is retried; any other tag, including null, is ignored.
     */
    override fun onRetry(bundle: Bundle?, api: String?) {
        when (api) {
            API_ADD_CATEGORY -> addCategory(bundle?.getString(PARAM_NAME))
            else -> {}
        }
    }

    override fun addCategory(topicName: String?) {
        getView().showLoading()
        getCompositeDisposable().add(getDataManager().addTags(getDataManager().getAccessToken(), createNameRequest(topicName))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe({
                    // The response can arrive after the view has detached, so the view is touched
                    // only while it is attached.
                    if (isViewAttached()) {
                        getView().hideLoading()
                        getView().onCategoryAdded(it.tag.nameId)
                    }
                }) {
                    if (isViewAttached()) {
                        val errorBundle = Bundle().apply {
                            putString(PARAM_NAME, topicName)
                        }
                        // Errors of any other type get no handling beyond hiding the loader.
                        if (it is RetrofitException)
                            handleError(it, errorBundle, API_ADD_CATEGORY)
                        getView().hideLoading()
                    }
                })
    }

    /**
     * Builds the body {"name": name}, so "Work" gives {"name":"Work"}; Gson stores a null name as
     * JSON null.
     */
    fun createNameRequest(name: String?): JsonObject {
        val requestParams = JsonObject()
        requestParams.addProperty("name", name)
        return requestParams
    }

    companion object {
        private const val API_ADD_CATEGORY = "Add_Category_API"
        private const val PARAM_NAME = "PARAM_NAME"
    }

}
