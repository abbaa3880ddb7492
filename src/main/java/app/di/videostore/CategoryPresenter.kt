/*
 * Loads category lists and creates subcategories through the data manager, running each request on
 * the io scheduler and delivering results on the ui scheduler. Every request shows the loading
 * state first and, if the view is still attached, hides it before passing the result on. A failure
 * with code 406 shows the server's message; any other failure goes to handleError with a Bundle of
 * the call's arguments and an API tag. onRetry reads that same Bundle and tag back to repeat the
 * call, so the keys and tags on both sides must match.
 */
package app.di.videostore

import android.os.Bundle
import app.data.DelegatingApiService
import schedulers.SchedulerProvider
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import io.reactivex.disposables.CompositeDisposable
import java.util.ArrayList
import javax.inject.Inject

class CategoryPresenter<V : CategoryView> @Inject constructor(
    dataManager: DelegatingApiService,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), CategoryPresenterContract<V> {

    override fun onRetry(data: Bundle?, apiTag: String?) {
        // A null Bundle or an unknown tag does nothing.
        if (data == null) return
        when (apiTag) {
            "API_GET_CAT" -> loadCategories(data.getInt("PARAM_CATEGORY_ID"))
            "API_CREATE_SUB_CAT" -> {
                val parentId = data.getInt("PARAM_CATEGORY_ID")
                // A missing name becomes the empty string.
                val name = data.getString("PARAM_NAME", "")
                createSubCategory(parentId, name)
            }
        }
    }

    // Wraps the parent id in brackets for the request; -1 means no parent
    fun formatParentId(parentId: Int): String {
        // For example, 5 gives "[5]" and -1 gives "".
        return if (parentId == -1) "" else "[$parentId]"
    }

    override fun loadCategories(parentId: Int) {
        getMvpView().showLoading()
        // Added to the shared disposable so the base presenter can cancel the request.
        getCompositeDisposable().add(
            getDataManager().getCategoryList(getDataManager().userName, 1, formatParentId(parentId))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe({ res ->
                    if (isViewAttached()) {
                        getMvpView().hideLoading()
                        // Data may be null, in which case null is passed on as the list.
                        getMvpView().showCategories(res.data?.categories)
                    }
                }) { throwable ->
                    if (isViewAttached()) {
                        getMvpView().hideLoading()
                        // Errors that are not RetrofitException become null, so the 406 check
                        // fails and handleError receives null.
                        val rExc = throwable as? RetrofitException
                        if (rExc?.getCode() == 406) {
                            getMvpView().showError(rExc.getErrorMessage())
                        } else {
                            // Only the parent id is stored, matching what the API_GET_CAT branch
                            // of onRetry reads.
                            val data = Bundle()
                            data.putInt("PARAM_CATEGORY_ID", parentId)
                            handleError(rExc, data, "API_GET_CAT")
                        }
                    }
                }
        )
    }

    override fun createSubCategory(parentId: Int, name: String) {
        getMvpView().showLoading()
        getCompositeDisposable().add(
            getDataManager().createSubcategory(getDataManager().userName, createSubcategoryPayload(parentId, name))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe({ res ->
                    if (isViewAttached()) {
                        getMvpView().hideLoading()
                        getMvpView().showNameList(res.data.list)
                    }
                }) { throwable ->
                    if (isViewAttached()) {
                        getMvpView().hideLoading()
                        val rExc = throwable as? RetrofitException
                        if (rExc?.getCode() == 406) {
                            getMvpView().showError(rExc.getErrorMessage())
                        } else {
                            val data = Bundle()
                            data.putInt("PARAM_CATEGORY_ID", parentId)
                            // Both keys are stored because the API_CREATE_SUB_CAT retry reads the
                            // id and the name.
                            data.putString("PARAM_NAME", name)
                            handleError(rExc, data, "API_CREATE_SUB_CAT")
                        }
                    }
                }
        )
    }

    /**
     * For parent 7 and name "Maths" this gives {"parentId":7,"subcategoryList":["Maths"]}; for -1
     * only parentId is sent and the name is dropped.
     */
    fun createSubcategoryPayload(parentId: Int, name: String?): JsonObject {
        val params = JsonObject()
        params.addProperty("parentId", parentId)
        if (parentId != -1) {
            val listSubcategory = ArrayList<String?>()
            listSubcategory.add(name)
            params.add("subcategoryList", Gson().toJsonTree(listSubcategory, object : TypeToken<ArrayList<String>?>() {}.type).asJsonArray)
        }
        return params
    }
}
