/*
 * Loads a category list for a deeplink and sends the user's category choice back, reporting each
 * call's progress through LiveData. fetchCategories and submitCategory both publish a loading
 * Resource first, run the request on the io scheduler and write the result on the ui scheduler.
 * Network errors also go to handleError, which comes from the BaseContract delegated to
 * baseCallbacks. submitCategory builds its JSON body with createSubmitRequest before anything is
 * sent. Every subscription is held in compositeDisposable, and onCleared clears it.
 */
package app.category2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data.DelegatingApiService
import app.mvp.ErrorResponse
import app.payment.di.isGreaterThan
import app.payment.di.isNotEmpty
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.data.model.wellenia.courseIn.CategoryItem
import co.valmera.app.data.model.wellenia.courseIn.SubCategoryModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BaseActivity2
import co.valmera.app.ui.base.BaseContract
import co.valmera.app.ui.base.Resource
import io.reactivex.disposables.CompositeDisposable
import schedulers.SchedulerProvider
import javax.inject.Inject
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject

class CategoryViewModel @Inject constructor(
    private val dataManager: DelegatingApiService,
    private val compositeDisposable: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    private val baseCallbacks: BaseActivity2,
) : ViewModel(), BaseContract by baseCallbacks {

    /**
     * Stays -1 until a fetch returns data, then holds that response's charLimit; only this class
     * can write it.
     */
    var charLimit: Int = -1
        private set
    private val categories = MutableLiveData<Resource<ArrayList<CategoryItem?>?>>()

    val categoriesLiveData: LiveData<Resource<ArrayList<CategoryItem?>?>> get() = categories

    private val message = MutableLiveData<Resource<String?>>()

    val messageLiveData: LiveData<Resource<String?>> get() = message

    override fun onCleared() {
        // Disposes every request still in flight so that no callback writes to the LiveData after
        // the ViewModel is gone.
        compositeDisposable.clear()
        super.onCleared()
    }

    fun fetchCategories(deeplinkModel: DeeplinkModel?) {
        categories.value = Resource.loading()
        // A null deeplink sends a null paramOne. Work runs on io and results arrive on ui, so
        // setting value happens on the main thread.
        compositeDisposable.add(dataManager.getCategoryData(dataManager.userName, deeplinkModel?.paramOne)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe(
                {
                    // If the response carries no data, neither charLimit nor categories changes,
                    // and observers keep seeing the loading state.
                    it.data?.let {
                        charLimit = it.charLimit
                        categories.value = Resource.success(it.categoryList)
                    }
                },
                {
                    // The cast gives null for any error that is not a RetrofitException; that same
                    // value is passed to handleError.
                    val errorResponse = ErrorResponse(it as? RetrofitException)
                    categories.value = Resource.error(errorResponse)
                    handleError(it as? RetrofitException, null, null)
                }
            ))
    }

    /**
     * Posts the chosen categories to updateUrl with paramTwo, then publishes the response message
     * or an error through messageLiveData.
     */
    fun submitCategory(
        deeplinkModel: DeeplinkModel?,
        categoryId: Int?,
        categoryItems: ArrayList<CategoryItem>?,
    ) {
        message.value = Resource.loading()
        val request = try {
            createSubmitRequest(deeplinkModel, categoryId, categoryItems)
        } catch (e: RuntimeException) {
            // Unless the exception is itself a RetrofitException, ErrorResponse receives null
            // here; handleError is not called and no request is sent.
            message.value = Resource.error(ErrorResponse(e as? RetrofitException))
            return
        }
        compositeDisposable.add(
            dataManager.updateUrl(
                dataManager.userName,
                deeplinkModel?.paramTwo,
                request
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    {
                        message.value = Resource.success(it.message)
                    }, {
                        val errorResponse = ErrorResponse(it as? RetrofitException)
                        message.value = Resource.error(errorResponse)
                        handleError(it as? RetrofitException, null, null)
                    }
                )
        )
    }

    private fun createSubmitRequest(
        deeplinkModel: DeeplinkModel?,
        categoryId: Int?,
        categoryItems: ArrayList<CategoryItem>?,
    ): JsonObject {
        val requestParams = JsonObject()
        // Gson writes a null categoryId as JSON null rather than dropping the key.
        requestParams.addProperty("categoryId", categoryId)
        // The body is built before the request exists, so malformed JSON here throws before
        // any request is sent; submitCategory reports it as an error.
        if (deeplinkModel?.paramThree != null) {
            val subCategoryModel = Gson().fromJson(
                deeplinkModel?.paramThree,
                SubCategoryModel::class.java
            )
            // Both flags are copied whenever paramThree is present; editScreenName is added only
            // when its isNotEmpty check passes.
            requestParams.addProperty("addCategory", subCategoryModel.addCategory)
            requestParams.addProperty("addSubCategory", subCategoryModel.addSubCategory)
            if (subCategoryModel.editScreenName.isNotEmpty()) {
                requestParams.addProperty(
                    "editScreenName",
                    subCategoryModel.editScreenName,
                )
            }
        }
        val subCategoryList = JsonArray()
        // A null list adds nothing. Each item becomes an object with id, parentId and isSelected,
        // so two items give two entries.
        categoryItems?.forEach {
            val item = JsonObject()
            item.addProperty("id", it.id)
            item.addProperty("parentId", it.parentId)
            item.addProperty("isSelected", it.isSelected)
            subCategoryList.add(item)
        }

        // The key is added only when the element count passes isGreaterThan(0), so the body can
        // leave out subCategoryList.
        if (subCategoryList.size().isGreaterThan(0)) {
            requestParams.add("subCategoryList", subCategoryList)
        }
        return requestParams
    }
}
