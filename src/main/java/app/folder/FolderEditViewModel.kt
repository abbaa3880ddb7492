/*
 * Collects a folder form's state (name, ids, batch code and two tag lists) that callers set on
 * public fields, turns it into Gson request bodies, and sends add, edit and tag-load requests
 * through the injected DelegatingApiService. Each request subscribes on the io scheduler and
 * observes on the ui scheduler, posts loading, then success or error to its LiveData, and adds its
 * subscription to the injected CompositeDisposable. Fields must be set before an add or edit call,
 * since the body builders read them at call time. On a RetrofitException the failing call saves
 * its inputs in a Bundle and hands it, with a tag, to the attached BaseActivity2. onRetry later
 * restores those inputs and dispatches on the tag to run the same call again.
 */
package app.folder

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import app.constants.AppConstants
import app.data.DelegatingApiService
import app.payment.di.isNotEmpty
import schedulers.SchedulerProvider

import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.base.NameId
import co.valmera.app.data.model.freeresources.TagsListModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BaseContract
import co.valmera.app.ui.base.BaseActivity2
import co.valmera.app.ui.base.Resource

import io.reactivex.disposables.CompositeDisposable

import java.util.ArrayList

import javax.inject.Inject

import com.google.gson.JsonArray
import com.google.gson.JsonObject

/**
 * Injected with the data service, a disposable container, the schedulers and the view. The view
 * receives errors and retry bundles and calls back into onRetry.
 */
class FolderEditViewModel @Inject constructor(private val dataManager: DelegatingApiService, private val compositeDisposable: CompositeDisposable, private val schedulerProvider: SchedulerProvider, private val baseView: BaseActivity2) : ViewModel(), BaseContract {
    /**
     * The free study add and batch videos add both report here, so one observer sees both flows.
     */
    private val freeStudyAddState = MutableLiveData<Resource<BaseResponseModel?>?>()
    private val batchAddState = MutableLiveData<Resource<BaseResponseModel?>?>()
    private val folderEditState = MutableLiveData<Resource<BaseResponseModel?>?>()
    /**
     * Folder, batch videos and free videos edits all report through this one state.
     */
    private val batchEditState = MutableLiveData<Resource<BaseResponseModel?>?>()
    private val tagsState = MutableLiveData<Resource<ArrayList<NameId?>?>?>()
    private val testEditState = MutableLiveData<Resource<BaseResponseModel?>?>()
    /**
     * String folder id, read only by the test folder edit body; the other edits use
     * folderNumericId.
     */
    var folderId: String? = null
    /**
     * String parent id, read only by buildEditTestParams; the add builders use the numeric
     * parentId.
     */
    var parentFolderId: String? = null
    var folderName: String? = null
    var batchCode: String? = null
    var enabledFlag: Boolean? = null
    var folderType = -1
    /**
     * -1 means no parent, and the add builders then leave parentFolderId out of the body.
     */
    var parentId = -1
    var folderNumericId = -1
    /**
     * Tag list used by the edit builders when isFreeResource is false; tags is used when it is
     * true.
     */
    var otherTags = ArrayList<NameId?>()
    /**
     * -1 means no batch: addFreeStudyFolder then sends an empty batch id, and no batch fields are
     * added to the bodies.
     */
    var batchId = -1
    var tags = ArrayList<NameId?>()
    fun getFreeStudyAddLiveData(): LiveData<Resource<BaseResponseModel?>?> {
        return freeStudyAddState
    }

    fun getBatchAddLiveData(): LiveData<Resource<BaseResponseModel?>?> {
        return batchAddState
    }

    fun getFolderEditLiveData(): LiveData<Resource<BaseResponseModel?>?> {
        return folderEditState
    }

    fun getBatchEditLiveData(): LiveData<Resource<BaseResponseModel?>?> {
        return batchEditState
    }

    fun getTestEditLiveData(): LiveData<Resource<BaseResponseModel?>?> {
        return testEditState
    }

    val tagsLiveData: LiveData<Resource<ArrayList<NameId?>?>?>
        get() = tagsState

    // Comma-separated names of the selected tags
    val selectedTagsText: String
        get() {
            // Keeps list order. With tags A (selected), B (not selected) and C (selected), the
            // result is "A,C". An emptiness check on the builder decides whether a comma is
            // needed.
            val selectedTags = StringBuilder()
            for (i in tags.indices) {
                val tag = tags[i]
                // A null element in tags throws here.
                if (tag!!.isSelected) {
                    if (selectedTags.toString().isEmpty()) {
                        selectedTags.append(tag.name)
                    } else {
                        selectedTags.append(",").append(tag.name)
                    }
                }
            }
            return selectedTags.toString()
        }

    /**
     * Builds the test folder edit body. The "_id" and parentFolderId keys are sent only when
     * isNotEmpty holds for them. The name key is always written, and a null folderName becomes
     * JSON null in Gson.
     */
    fun buildEditTestParams(isFreeResource: Boolean): JsonObject? {
        val params = JsonObject()
        if (isNotEmpty(folderId)) {
            params.addProperty("_id", folderId)
        }
        params.addProperty("name", folderName)
        if (isNotEmpty(parentFolderId)) {
            params.addProperty("parentFolderId", parentFolderId)
        }
        val tagIdColl = JsonArray()
        // isFreeResource picks which tag list supplies the ids. Only entries with isSelected set
        // are sent, under the "tags" key.
        val list = if (isFreeResource) tags else otherTags
        for (baseModel in list) {
            if (baseModel!!.isSelected) {
                tagIdColl.add(baseModel.id)
            }
        }
        params.add("tags", tagIdColl)
        return params
    }

    /**
     * Builds the free study add body. The name is left out when null, unlike the edit builders.
     * The parent is sent as a number, batchFreeResource is 1 when a batch is set, and tag ids go
     * under "tagsIdColl". Example: parentId 7, batchId -1 and selected tag ids 3 and 5 give name,
     * parentFolderId 7 and tagsIdColl [3,5], with no batchFreeResource key.
     */
    fun buildAddFreeStudyParams(): JsonObject? {
        val params = JsonObject()
        folderName?.let { params.addProperty("name", it) }
        if (parentId != -1) {
            params.addProperty("parentFolderId", parentId)
        }
        if (batchId != -1) {
            params.addProperty("batchFreeResource", 1)
        }
        val tagIdColl = JsonArray()
        for (baseModel in tags) {
            if (baseModel!!.isSelected) {
                tagIdColl.add(baseModel.id)
            }
        }
        params.add("tagsIdColl", tagIdColl)
        return params
    }

    fun addFreeStudyFolder() {
        freeStudyAddState.setValue(Resource.loading())
        // The batch id travels as a string argument, and as "" when batchId is -1.
        compositeDisposable.add(dataManager.postBatchFolder(dataManager.userName, if (batchId != -1) batchId.toString() else "", buildAddFreeStudyParams())
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response: BaseResponseModel? -> freeStudyAddState.setValue(Resource.success(response)) }) { throwable: Throwable ->
                    val error = if (throwable is RetrofitException) throwable else null
                    // Saves the inputs the retry needs. onRetry reads PARAM_FOLDER_ID back into
                    // folderNumericId, not parentId, so a retried body uses the parentId this view
                    // model still holds.
                    val bundle = Bundle()
                    bundle.putInt("PARAM_FOLDER_ID", parentId)
                    bundle.putInt("PARAM_BATCH_ID", batchId)
                    bundle.putString("PARAM_FOLDER_NAME", folderName)
                    bundle.putParcelableArrayList("PARAM_FOLDER_TAGS", tags)
                    // Only Retrofit failures reach the view for retry handling. Any other
                    // throwable just yields an error Resource with a null message.
                    if (error != null) {
                        handleError(if (error is RetrofitException) error else null, bundle, "API_ADD_FREE_STUDY_FOLDER")
                    }
                    freeStudyAddState.setValue(Resource.error(Error(error?.errorMessage)))
                })
    }

    /**
     * Sends the shared add body to the resources endpoint for batchCode. Success and failure are
     * posted to freeStudyAddState, not batchAddState.
     */
    fun addBatchVideosFolder() {
        freeStudyAddState.setValue(Resource.loading())
        compositeDisposable.add(dataManager.postResources(dataManager.userName, batchCode, buildAddFolderParams())
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response: BaseResponseModel? ->
                    freeStudyAddState.setValue(Resource.success(response))
                }) { throwable: Throwable ->
                    val bundle = Bundle()
                    bundle.putInt("PARAM_FOLDER_ID", parentId)
                    bundle.putString("PARAM_BATCH_CODE", batchCode)
                    bundle.putString("PARAM_FOLDER_NAME", folderName)
                    bundle.putParcelableArrayList("PARAM_FOLDER_TAGS", tags)
                    val error = if (throwable is RetrofitException) throwable else null
                    if (error != null) {
                        handleError(if (error is RetrofitException) error else null, bundle, "API_ADD_BATCH_VIDEOS_FOLDER")
                    }
                    freeStudyAddState.setValue(Resource.error(Error(error?.errorMessage)))
                })
    }

    /**
     * Sends the shared add body to the video folder endpoint with no batch argument, and reports
     * through batchAddState.
     */
    fun addFreeVideosFolder() {
        batchAddState.setValue(Resource.loading())
        compositeDisposable.add(dataManager.postVideoFolders(dataManager.userName, buildAddFolderParams())
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response: BaseResponseModel? -> batchAddState.setValue(Resource.success(response)) }) { throwable: Throwable ->
                    val bundle = Bundle()
                    bundle.putInt("PARAM_FOLDER_ID", parentId)
                    bundle.putString("PARAM_FOLDER_NAME", folderName)
                    bundle.putParcelableArrayList("PARAM_FOLDER_TAGS", tags)
                    val error = if (throwable is RetrofitException) throwable else null
                    if (error != null) {
                        // The retry tag is API_ADD_FREE_VIDEOS_FOLDER, so retryApi runs
                        // addFreeVideosFolder again.
                        handleError(if (error is RetrofitException) error else null, bundle, "API_ADD_FREE_VIDEOS_FOLDER")
                    }
                    batchAddState.setValue(Resource.error(Error(error?.errorMessage)))
                })
    }

    /**
     * Restores the fields the failed call saved into its bundle before re-running it; a missing
     * key falls back to -1, null or an empty list, and a missing bundle leaves the fields as they are.
     */
    override fun onRetry(bundle: Bundle?, callBackTag: String?) {
        // A bundle that is present overwrites all five fields, including ones the failed call did
        // not save. For example, a batch videos retry resets batchId to -1, and a free study retry
        // sets batchCode to null. folderId and parentId are never restored.
        if (bundle != null) {
            folderNumericId = bundle.getInt("PARAM_FOLDER_ID", -1)
            folderName = bundle.getString("PARAM_FOLDER_NAME")
            tags = bundle.getParcelableArrayList("PARAM_FOLDER_TAGS")?: ArrayList()
            batchId = bundle.getInt("PARAM_BATCH_ID", -1)
            batchCode = bundle.getString("PARAM_BATCH_CODE")
        }
        // Tag-load failures pass a null bundle, so they reach this dispatch with fields untouched.
        if (callBackTag == null) return
        // Unknown tags fall through and do nothing. The edit flag defaults to true for the folder
        // and video edits and to false for the test edit when the bundle or key is missing.
        when (callBackTag) {
            "API_ADD_FREE_STUDY_FOLDER" -> addFreeStudyFolder()
            "API_ADD_BATCH_VIDEOS_FOLDER" -> addBatchVideosFolder()
            "API_ADD_FREE_VIDEOS_FOLDER" -> addFreeVideosFolder()
            "API_EDIT_BATCH_VIDEOS_FOLDER" -> editBatchVideosFolder(bundle?.getBoolean("PARAM_IS_FREE_RESOURCE", true) ?: true)
            "API_EDIT_FOLDER" -> editFolder(bundle?.getBoolean("PARAM_IS_FREE_RESOURCE", true) ?: true)
            "API_EDIT_FREE_VIDEOS_FOLDER" -> editFreeVideosFolder(bundle?.getBoolean("PARAM_IS_FREE_RESOURCE", true) ?: true)
            "API_EDIT_FREE_TEST_FOLDER" -> editTestFolder(bundle?.getBoolean("PARAM_IS_FREE_RESOURCE", false) ?: false)
            "Get_Tags_API" -> loadTags()
        }
    }

    /**
     * Updates the folder folderNumericId under batchCode, with a body holding only the name and
     * the selected tags.
     */
    fun editBatchVideosFolder(isFreeResource: Boolean) {
        batchEditState.setValue(Resource.loading())
        compositeDisposable.add(dataManager.updateResourcesFolder(dataManager.userName, batchCode, folderNumericId, buildEditVideosParams(isFreeResource))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response: BaseResponseModel? -> batchEditState.setValue(Resource.success(response)) }
                ) { throwable: Throwable ->
                    val bundle = Bundle()
                    // isFreeResource is saved so the retry picks the same tag list again.
                    bundle.putInt("PARAM_FOLDER_ID", folderNumericId)
                    bundle.putBoolean("PARAM_IS_FREE_RESOURCE", isFreeResource)
                    bundle.putString("PARAM_BATCH_CODE", batchCode)
                    bundle.putString("PARAM_FOLDER_NAME", folderName)
                    bundle.putParcelableArrayList("PARAM_FOLDER_TAGS", tags)
                    val error = if (throwable is RetrofitException) throwable else null
                    if (error != null) {
                        handleError(if (error is RetrofitException) error else null, bundle, "API_EDIT_BATCH_VIDEOS_FOLDER")
                    }
                    batchEditState.setValue(Resource.error(Error(error?.errorMessage)))
                })
    }

    /**
     * Updates folder folderNumericId with a body that also carries the batch fields when batchId
     * is set. It reports through batchEditState.
     */
    fun editFolder(isFreeResource: Boolean) {
        batchEditState.setValue(Resource.loading())
        compositeDisposable.add(dataManager.updateFolder(dataManager.userName, folderNumericId, buildEditFolderParams(isFreeResource))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response: BaseResponseModel? -> batchEditState.setValue(Resource.success(response)) }
                ) { throwable: Throwable ->
                    val bundle = Bundle()
                    bundle.putInt("PARAM_FOLDER_ID", folderNumericId)
                    bundle.putString("PARAM_FOLDER_NAME", folderName)
                    bundle.putParcelableArrayList("PARAM_FOLDER_TAGS", tags)
                    bundle.putInt("PARAM_BATCH_ID", batchId)
                    bundle.putBoolean("PARAM_IS_FREE_RESOURCE", isFreeResource)
                    val error = if (throwable is RetrofitException) throwable else null
                    if (error != null) {
                        handleError(if (error is RetrofitException) error else null, bundle, "API_EDIT_FOLDER")
                    }
                    batchEditState.setValue(Resource.error(Error(error?.errorMessage)))
                })
    }

    /**
     * Same body as the batch videos edit, sent to the video folder endpoint by numeric id with no
     * batch code.
     */
    fun editFreeVideosFolder(isFreeResource: Boolean) {
        batchEditState.setValue(Resource.loading())
        compositeDisposable.add(dataManager.updateVideoFolder(dataManager.userName, folderNumericId, buildEditVideosParams(isFreeResource))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response: BaseResponseModel? -> batchEditState.setValue(Resource.success(response)) }
                ) { throwable: Throwable ->
                    val bundle = Bundle()
                    bundle.putInt("PARAM_FOLDER_ID", folderNumericId)
                    bundle.putString("PARAM_FOLDER_NAME", folderName)
                    bundle.putParcelableArrayList("PARAM_FOLDER_TAGS", tags)
                    val error = if (throwable is RetrofitException) throwable else null
                    bundle.putBoolean("PARAM_IS_FREE_RESOURCE", isFreeResource)
                    if (error != null) {
                        handleError(if (error is RetrofitException) error else null, bundle, "API_EDIT_FREE_VIDEOS_FOLDER")
                    }
                    batchEditState.setValue(Resource.error(Error(error?.errorMessage)))
                })
    }

    /**
     * The folder and parent ids for this call travel inside the body from buildEditTestParams, not
     * as arguments.
     */
    fun editTestFolder(isFreeResource: Boolean) {
        testEditState.setValue(Resource.loading())
        compositeDisposable.add(dataManager.updateDiyFolder(dataManager.userName, buildEditTestParams(isFreeResource))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response: BaseResponseModel? -> testEditState.setValue(Resource.success(response)) }
                ) { throwable: Throwable ->
                    val bundle = Bundle()
                    // The id is stored as a String under the key that onRetry reads with getInt,
                    // so the retry leaves folderId as it is and sets folderNumericId to -1.
                    bundle.putString("PARAM_FOLDER_ID", folderId)
                    bundle.putBoolean("PARAM_IS_FREE_RESOURCE", isFreeResource)
                    bundle.putString("PARAM_FOLDER_NAME", folderName)
                    bundle.putParcelableArrayList("PARAM_FOLDER_TAGS", tags)
                    val error = if (throwable is RetrofitException) throwable else null
                    if (error != null) {
                        handleError(if (error is RetrofitException) error else null, bundle, "API_EDIT_FREE_TEST_FOLDER")
                    }
                    testEditState.setValue(Resource.error(Error(error?.errorMessage)))
                })
    }

    /**
     * Same as buildAddFreeStudyParams without the batch flag: the name is left out when null, and
     * the parent is sent only when set.
     */
    fun buildAddFolderParams(): JsonObject? {
        val params = JsonObject()
        folderName?.let { params.addProperty("name", it) }
        if (parentId != -1) {
            params.addProperty("parentFolderId", parentId)
        }
        val tagIdColl = JsonArray()
        for (baseModel in tags) {
            if (baseModel!!.isSelected) {
                tagIdColl.add(baseModel.id)
            }
        }
        params.add("tagsIdColl", tagIdColl)
        return params
    }

    /**
     * The name is always written, so a null folderName is sent as JSON null. When batchId is set,
     * batchId and batchFreeResource 1 are both added. For example, batchId 12 gives batchId 12 and
     * batchFreeResource 1.
     */
    fun buildEditFolderParams(isFreeResource: Boolean): JsonObject {
        val params = JsonObject()
        params.addProperty("name", folderName)
        if (batchId != -1) {
            params.addProperty("batchId", batchId)
        }
        if (batchId != -1) {
            params.addProperty("batchFreeResource", 1)
        }
        val tagIdColl = JsonArray()
        val list = if (isFreeResource) tags else otherTags
        for (baseModel in list) {
            if (baseModel!!.isSelected) {
                tagIdColl.add(baseModel.id)
            }
        }
        params.add("tags", tagIdColl)
        return params
    }

    /**
     * The smallest edit body: just the name and the selected ids from the list that isFreeResource
     * picks.
     */
    fun buildEditVideosParams(isFreeResource: Boolean): JsonObject? {
        val params = JsonObject()
        params.addProperty("name", folderName)
        val tagIdColl = JsonArray()
        val list = if (isFreeResource) tags else otherTags
        for (baseModel in list) {
            if (baseModel!!.isSelected) {
                tagIdColl.add(baseModel.id)
            }
        }
        params.add("tags", tagIdColl)
        return params
    }

    /**
     * Requests tags for batchCode with the NO tri-state value and a null last argument. Only the
     * inner list of the response is posted.
     */
    fun loadTags() {
        tagsState.setValue(Resource.loading())
        compositeDisposable.add(dataManager.getTags(dataManager.userName, AppConstants.TriState.NO.value, batchCode, null)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ result: TagsListModel -> tagsState.setValue(Resource.success(result.tagsList.list)) }
                ) { throwable: Throwable ->
                    val error = if (throwable is RetrofitException) throwable else null
                    if (error != null) {
                        // No bundle is saved, since a retry needs no restored fields.
                        handleError(if (error is RetrofitException) error else null, null, "Get_Tags_API")
                    }
                    tagsState.setValue(Resource.error(Error(error?.errorMessage)))
                })
    }

    init {
        // Registers this view model with the view, so the view can call onRetry on it. The field
        // resets repeat the declared defaults and set enabledFlag to true.
        baseView.attach(this)
        enabledFlag = true
        folderType = -1
        parentId = -1
        folderNumericId = -1
        otherTags = ArrayList()
        batchId = -1
        tags = ArrayList()
    }

    /**
     * Passes errors straight to the view, which owns retry and display.
     */
    override fun handleError(error: RetrofitException?, bundle: Bundle?, callbackTag: String?) {
        baseView.handleError(error, bundle, callbackTag)
    }

    /**
     * Forwards the cancellable flag to the view unchanged.
     */
    override fun setCancellable(cancellable: Boolean) {
        baseView.setCancellable(cancellable)
    }

    companion object
}
