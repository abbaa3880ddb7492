/*
 * Builds the JSON request that saves or edits a shared test or folder, sends it through the
 * injected API service, and reports the outcome as Resource values on two LiveData streams.
 * Callers set the schedule and attempt fields first, then call saveTest or editTest. Both calls
 * build their body with buildParams from that state. Each request runs on the io scheduler and
 * delivers on the ui scheduler, where loading and then success or error is posted; failures also
 * go to the attached BaseActivity2.
 */
package app.freetest

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data.DelegatingApiService
import app.payment.di.isNotEmpty
import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.freeresources.TestFolderListItem
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BaseActivity2
import co.valmera.app.ui.base.BaseContract
import co.valmera.app.ui.base.Resource
import app.constants.AppConstants
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import schedulers.SchedulerProvider

class FreeTestEditViewModel @Inject constructor(
    private val dataManager: DelegatingApiService,
    private val compositeDisposable: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    private val base: BaseActivity2,
    private val application: Application
) : ViewModel(), BaseContract {

    companion object

    /**
     * Holds the state of the last saveTest call only; editResult tracks editTest, so observers of
     * one never see the other's outcome.
     */
    private val saveResult = MutableLiveData<Resource<BaseResponseModel>>()
    private val editResult = MutableLiveData<Resource<BaseResponseModel>>()

    init {
        base.attach(this)
    }

    // -1 means the time was not set and is left out of the request
    var startTime: Long? = -1
        private set
    var endTime: Long? = -1
        private set
    var attemptsText: String = "";
    private var parentFolderId: String? = null;
    var editMode: Boolean = false;

    fun setStartTime(time: Long) {
        startTime = time
    }

    fun setEndTime(time: Long) {
        endTime = time
    }

    fun setParentFolderId(id: String?) {
        parentFolderId = id
    }

    fun getSaveResultLiveData(): LiveData<Resource<BaseResponseModel>> = saveResult

    fun getEditResultLiveData(): LiveData<Resource<BaseResponseModel>> = editResult


    /**
     * Combines the view model's current fields with the given item into the body that both
     * saveTest and editTest send.
     */
    private fun buildParams(testFolderListItem: TestFolderListItem): JsonObject {
        val params = JsonObject()
        params.addProperty("parentFolderId", parentFolderId)
        params.addProperty(
            "noOfAttempts",
            if (testFolderListItem.typeOfTest == AppConstants.TestProvider.TB_CMS.value) {
                AppConstants.TriState.YES.value
            } else {
                (attemptsText.equals("unlimited", true) || attemptsText.length == 0).let {
                    if (it) {
                        -1
                    } else {
                        attemptsText.toInt()
                    }
                }
            }
        )
        if (startTime == null || startTime != -1L) {
            params.addProperty("epochStartTime", startTime)
        }
        if (endTime == null || endTime != -1L) {
            params.addProperty("epochEndTime", endTime)
        }
        // The item's id goes into the array only when isNotEmpty holds for it; otherwise an empty
        // array is sent.
        val jArray = JsonArray()
        if (testFolderListItem.id.isNotEmpty()) {
            jArray.add(testFolderListItem.id)
        }
        // A type of "folder" in any case sends the array under folderIds, and every other type
        // sends it under testIds.
        if (testFolderListItem.type.equals("folder", true)) {
            params.add("folderIds", jArray)
        } else {
            params.add("testIds", jArray)
        }
        return params
    }

    fun saveTest(testFolderListItem: TestFolderListItem) {
        saveResult.value = Resource.ResourceFactory.loading()
        // Saving goes through moveSharedTests for the current user name; results are observed on
        // the ui scheduler because LiveData.setValue must run on the main thread.
        val observable = dataManager.moveSharedTests(dataManager.getUserName(), buildParams(testFolderListItem))
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
        compositeDisposable.add(observable.subscribe({
            saveResult.value = Resource.ResourceFactory.success(it)
        }, {
            // The error Resource carries no data; the throwable is cast to RetrofitException and
            // passed to the activity, tagged with the API name.
            saveResult.value = Resource.ResourceFactory.error(null)
            handleApiError(
                it as RetrofitException,
                null,
                "SAVE_FREE_TEST_API"
            )
        }))
    }

    fun editTest(testFolderListItem: TestFolderListItem) {
        editResult.value = Resource.ResourceFactory.loading()
        // Editing addresses the existing item by its id through updateSharedTest and sends the
        // same body that saveTest would.
        val observable = dataManager.updateSharedTest(dataManager.getUserName(), testFolderListItem.id, buildParams(testFolderListItem))
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
        compositeDisposable.add(observable.subscribe({
            editResult.value = Resource.ResourceFactory.success(it)
        }, {
            editResult.value = Resource.ResourceFactory.error(null)
            handleApiError(it as RetrofitException, null, "EDIT_FREE_TEST_API")
        }))
    }

    override fun handleApiError(error: RetrofitException?, bundle: Bundle?, apiName: String?) {
       base.handleApiError(error, bundle, apiName)
    }

    override fun onRetry(bundle: Bundle?, apiName: String?) {
        base.onRetry(bundle, apiName)

    }

    override fun showProgress(progressVisible: Boolean) {
        base.showProgress(progressVisible)
    }
}
