/*
 * Backs a screen that lists resource folders and videos, either a user's free resources or a
 * batch's resources, with paging, tag filters, debounced search, rename, delete, visibility
 * toggling and tag loading. Each operation posts loading to its own MutableLiveData, runs a
 * DelegatingApiService call on the io scheduler, and posts success or error on the ui scheduler,
 * with every subscription kept in the shared CompositeDisposable. Failures go to base through
 * onRetrofitError with a string key and a Bundle of arguments, and onRetry maps that key back to
 * the same method. The listing calls share offset, pageSize, sortBy, searchQuery, tags and
 * parentFolderId, so resetPagination has to run before a fresh first page is requested.
 */
package app.resources.ui

import io.reactivex.disposables.CompositeDisposable

import android.app.Application
import android.os.Bundle
import android.util.SparseArray
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import events.SettingsChangedEvent
import app.constants.AppConstants
import app.constants.AppUtils
import app.constants.DateUtils2
import app.data.DelegatingApiService
import app.mvp.ErrorResponse
import app.payment.di.encodeBase64
import app.payment.di.isNotEmpty
import app.payment.di.isNotInvalid
import app.payment.di.isYes
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.base.BatchBaseModel
import co.valmera.app.data.model.base.NameId
import co.valmera.app.data.model.base.UserBaseModel
import co.valmera.app.data.model.batch.list.BatchCoownerSettings
import co.valmera.app.data.model.jwplayer.HelpVideoData
import co.valmera.app.data.model.login_signup_otp.OrganizationDetails
import co.valmera.app.data.model.resources.FreeResourceV2ApiModel
import co.valmera.app.data.model.resources.ResourceRenameModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BaseActivity2
import co.valmera.app.ui.base.BaseContract
import co.valmera.app.ui.base.Resource
import co.valmera.app.ui.common.appSharability.data.ElmeRaData
import co.valmera.app.ui.common.appSharability.data.TemplateData
import app.permissions.Permission as PermissionRequest
import schedulers.SchedulerProvider
import java.util.Calendar
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.text.Regex
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import io.reactivex.subjects.PublishSubject
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * The BaseContract methods at the end of the class all forward to base, so this view model can
 * stand in as the contract object that base.attach receives in init.
 */
class FreeResourcesViewModel @Inject constructor(val dataManager: DelegatingApiService, private val compositeDisposable: CompositeDisposable, private val schedulerProvider: SchedulerProvider, private val base: BaseActivity2, private val application: Application) : ViewModel(),
    BaseContract {
    /**
     * Paging cursor sent as "offset" in every listing query; the fetch methods advance it by
     * pageSize after a full page, and resetPagination sets it back to 0.
     */
    internal var offset = 0
    var loadingMore = false
    var hasMore = false
    var searchQuery: String? = null
    var helpVideo: HelpVideoData? = null
    var sortBy: String? = null
    /**
     * Folder whose contents the listing calls request; all three fetch methods send it with the
     * query.
     */
    var parentFolderId: Int = 0
    /**
     * Not read by the fetch methods, which always pass -1 as the student id to buildResourceQuery.
     */
    var studentId: Int = 0
    /**
     * Source of the batch code for every batch-mode call; when it is null, the calls pass a null
     * batch code.
     */
    var batch: BatchBaseModel? = null
    var coownerSettings: BatchCoownerSettings? = null
    /**
     * Chooses the free-resource endpoints over the batch ones in deleteResources,
     * fetchFreeResources and fetchTags, and stops observeBatchCode from changing batch.
     */
    var isFreeResources: Boolean = false
    /**
     * Cleared by every listing response, success or error.
     */
    var isRefreshing: Boolean = false
    var isEndReached: Boolean = false
    /** Set while the add-resource sheet hands off to the next screen. */
    var isProcessing: Boolean = false
    /**
     * Filled from the shareability data of the free and student listing responses; the batch
     * listing leaves it unchanged.
     */
    var sharingData: ElmeRaData? = null

    /**
     * Page size sent as "limit"; a response with at least this many folders and videos together
     * counts as a full page.
     */
    internal var pageSize = 20
    /**
     * Tag list shown as filters; the ids of its selected entries become the "tags" query
     * parameter, and mergeTags replaces the list after each tag fetch.
     */
    var tags = arrayListOf<NameId>()

    /**
     * Search text source: the screen pushes each query here and observeSearch debounces it before
     * it reaches searchQuery.
     */
    val publisher: PublishSubject<String> by lazy { PublishSubject.create<String>() }
    var isInitialLoad = true

    /**
     * Each mutable holder below is exposed further down as a read-only LiveData, so only this view
     * model posts values.
     */
    internal val freeResourcesLiveData = MutableLiveData<Resource<FreeResourceV2ApiModel>>()
    internal val deleteResponseLiveData = MutableLiveData<Resource<BaseResponseModel>>()
    internal val searchTriggerLiveData = MutableLiveData<Boolean>()
    internal val renameLiveData = MutableLiveData<Resource<ResourceRenameModel>>()
    internal val tagsLiveData = MutableLiveData<Resource<ArrayList<NameId>>>()
    internal val visibilityLiveData = MutableLiveData<Resource<Boolean>>()
    internal val folderActionLiveData = MutableLiveData<Resource<Boolean>>()

    val freeResourcesData: LiveData<Resource<FreeResourceV2ApiModel>>
        get() = freeResourcesLiveData
    val deleteResponseData: LiveData<Resource<BaseResponseModel>>
        get() = deleteResponseLiveData
    val searchTriggerData: LiveData<Boolean>
        get() = searchTriggerLiveData
    val renameData: LiveData<Resource<ResourceRenameModel>>
        get() = renameLiveData
    val tagsData: LiveData<Resource<ArrayList<NameId>>>
        get() = tagsLiveData
    val visibilityData: LiveData<Resource<Boolean>>
        get() = visibilityLiveData
    val folderActionData: LiveData<Resource<Boolean>>
        get() = folderActionLiveData

    /**
     * base.attach runs first because loadHelpVideo reads help videos through base;
     * observeBatchCode casts application to ValmeraApplication and throws if it is any other type.
     */
    init {
        base.attach(this)
        observeSearch()
        loadHelpVideo()
        observeBatchCode()
    }

    /**
     * True for a teacher who is also a co-owner, or otherwise when the startup count and the
     * second unread count both pass isYes.
     */
    fun canShareResource(): Boolean {
        return (isTeacher() && isCoowner()) || (dataManager.getStartupCount()
            .isYes() && dataManager.getUnreadCount2().isYes())
    }

    fun updateActiveStatus(id: Int, isActive: Boolean) {
        // On success the posted value is the requested isActive, not anything read from the
        // response.
        visibilityLiveData.setValue(Resource.loading())
        val updateBody = buildActiveStatusBody(isActive)
        val updateResource = dataManager.updateBatchResource(
            dataManager.getUserName(), batch?.getBatchCode(), id, updateBody
        ).subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui())
        compositeDisposable.add(
            updateResource.subscribe({
                visibilityLiveData.setValue(Resource.success(isActive))
            }, { error ->
                val retrofitError = error as? RetrofitException
                visibilityLiveData.setValue(Resource.error(ErrorResponse(retrofitError)))
                // The bundle keys here must match the ones the "API_ACTIVE_INACTIVE" branch of
                // onRetry reads.
                val bundle = Bundle().apply {
                    putInt("PARAM_VIDEO_ID", id)
                    putBoolean("PARAM_ACTIVE_INACTIVE", isActive)
                }
                onRetrofitError(retrofitError, bundle, "API_ACTIVE_INACTIVE")
            })
        )
    }

    /**
     * Follows the application event bus for the life of this view model: a SettingsChangedEvent in
     * batch mode writes its batch code into the current batch in place, and nothing changes while
     * batch is null.
     */
    fun observeBatchCode() {
        compositeDisposable.add(
            (application as ValmeraApplication).eventBus.getSubject().subscribe {
                if (it is SettingsChangedEvent && !isFreeResources) {
                    batch?.batchCode = it.batchCode
                }
            }
        )
    }

    /**
     * Builds the JSON body for all three listing calls: tags, limit and offset are always present,
     * with Gson storing a null tags value as JSON null, while sortBy, search and studentId are
     * added only when their checks pass.
     */
    fun buildResourceQuery(
        tagIds: String?,
        limit: Int,
        offset: Int,
        sortBy: String?,
        keyword: String?,
        studentId: Int
    ) = JsonObject().apply {
        addProperty("tags", tagIds)
        addProperty("limit", limit)
        addProperty("offset", offset)
        if (sortBy.isNotEmpty()) addProperty("sortBy", sortBy)
        if (keyword.isNotEmpty()) addProperty("search", keyword)
        if (studentId.isNotInvalid) addProperty("studentId", studentId)
    }

    /**
     * Joins the ids of the selected tags with commas, in list order: tags with ids 3, 7 and 9
     * where 3 and 9 are selected give "3,9". An empty list gives null; a list with nothing
     * selected gives an empty string.
     */
    fun buildTagIds(): String? {
        return if (tags.isNotEmpty()) {
            buildString {
                for (i in tags.indices) {
                    tags[i].takeIf { it.isSelected() }?.let {
                        if (isEmpty()) append(it.getId()) else append(",").append(it.getId())
                    }
                }
            }
        } else null
    }

    fun buildActiveStatusBody(isActive: Boolean): JsonObject {
        val params = JsonObject()
        // The flag is inverted: an active resource is sent with isHidden set to the NO value, an
        // inactive one with the YES value.
        params.addProperty("isHidden", if (isActive) AppConstants.TriState.NO.getValue() else AppConstants.TriState.YES.getValue())
        return params
    }

    fun deleteResources(videoId: Int) {
        deleteResponseLiveData.setValue(Resource.loading())
        // Free resources are deleted through a body holding a one-element id array; batch
        // resources by id under the batch code.
        val deleteObservable = if (isFreeResources) {
            dataManager.deleteVideos(dataManager.getUserName(), buildDeleteVideosBody(videoId))
        } else {
            dataManager.deleteBatchResource(dataManager.getUserName(), batch?.getBatchCode(), videoId)
        }
        compositeDisposable.add(
            deleteObservable.subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui()).subscribe(
                {
                    deleteResponseLiveData.setValue(Resource.success(it))
                },
                { error ->
                    val retrofitError = error as? RetrofitException
                    deleteResponseLiveData.setValue(Resource.error(ErrorResponse(retrofitError)))
                    // Only the video id goes in the bundle; a retry through onRetry then rechecks
                    // isFreeResources to choose the endpoint again.
                    val bundle = Bundle().apply {
                        putInt("PARAM_VIDEO_ID", videoId)
                    }
                    onRetrofitError(retrofitError, bundle, "DELETE_RESOURCES_API")
                }
            )
        )
    }

    /**
     * Wraps one id as {"videosIdColl": [videoId]}, for example [42] for id 42.
     */
    fun buildDeleteVideosBody(videoId: Int): JsonObject {
        val params = JsonObject()
        val videoArray = JsonArray()
        videoArray.add(videoId)
        params.add("videosIdColl", videoArray)
        return params
    }

    /**
     * Batch resources are renamed with a "name" body, unlike renameFreeResource which sends
     * "title"; the success value carries the new name, the server message and itemPosition so the
     * screen can update that row.
     */
    fun renameBatchResource(id: Int, updatedName: String, itemPosition: Int) {
        renameLiveData.setValue(Resource.loading())
        val batchBody = buildRenameBody(updatedName)
        val renameObservable = dataManager.updateResource(
            dataManager.getUserName(), id, batchBody
        ).subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui())
        compositeDisposable.add(
            renameObservable.subscribe(
                { response ->
                    val message = response.message
                    renameLiveData.setValue(Resource.success(ResourceRenameModel(updatedName, message, itemPosition)))
                },
                RenameBatchErrorHandler(id, itemPosition, updatedName, this)
            )
        )
    }

    /**
     * Used for free-resource renames, not for folders in the code shown here.
     */
    fun buildRenameFolderBody(title: String?): JsonObject {
        val renameParams = JsonObject()
        renameParams.addProperty("title", title)
        return renameParams
    }

    fun buildRenameBody(updatedName: String?): JsonObject {
        val batchBody = JsonObject()
        batchBody.addProperty("name", updatedName)
        return batchBody
    }

    /**
     * Wraps one folder id as {"folderIdColl": [id]}; if building throws, the stack trace is
     * printed and null is returned and passed on to the delete call.
     */
    fun buildDeleteFolderBody(id: Int): JsonObject? {
        return try {
            val params = JsonObject()
            val folderIds = JsonArray()
            folderIds.add(id)
            params.add("folderIdColl", folderIds)
            params
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Same flow as renameBatchResource, but through updateVideo with a "title" body and no batch
     * code.
     */
    fun renameFreeResource(id: Int, updatedName: String, itemPosition: Int) {
        renameLiveData.setValue(Resource.loading())
        val regularBody = buildRenameFolderBody(updatedName)
        val renameObservable = dataManager.updateVideo(
            dataManager.getUserName(), id, regularBody
        ).subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui())
        compositeDisposable.add(
            renameObservable.subscribe(
                { response ->
                    val message = response.message
                    renameLiveData.setValue(Resource.success(ResourceRenameModel(updatedName, message, itemPosition)))
                },
                RenameFreeErrorHandler(id, itemPosition, updatedName, this)
            )
        )
    }

    /**
     * Lists a batch's resources from the student endpoint with the shared paging, sort, search and
     * tag state.
     */
    fun fetchFreeStudentResources() {
        freeResourcesLiveData.setValue(Resource.loading())
        val studentResourceQuery = buildResourceQuery(buildTagIds(), pageSize, offset, sortBy, searchQuery, -1)
        val studentResourcesObservable = dataManager.postStudentResources(
            dataManager.getUserName(), batch?.getBatchCode(), parentFolderId, studentResourceQuery
        ).subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui())
        compositeDisposable.add(
            studentResourcesObservable.subscribe(
                { response ->
                    isRefreshing = false
                    // Overwritten on every success, so a response without shareability data sets
                    // sharingData to null.
                    sharingData = response.getData()?.getShareabilityDialogData()
                    // Folders and videos together fill a page: with pageSize 20, 12 folders and 8
                    // videos make 20, a full page, so offset moves forward by 20 and isEndReached
                    // becomes true; 15 items in total leave offset unchanged and set isEndReached
                    // to false.
                    val totalSize = (response.getData()?.getFolders()?.size ?: 0) + (response.getData()?.getVideos()?.size ?: 0)
                    if (totalSize < pageSize) isEndReached = false else {
                        isEndReached = true
                        offset += pageSize
                    }
                    freeResourcesLiveData.setValue(Resource.success(response))
                },
                { error ->
                    isRefreshing = false
                    val retrofitError = error as? RetrofitException
                    freeResourcesLiveData.setValue(Resource.error(ErrorResponse(retrofitError)))
                    // The parent folder id is stored as a string here; onRetry does not read the
                    // bundle for this key and simply reruns the fetch with the current state.
                    val bundle = Bundle().apply {
                        putString("PARAM_PARENT_FOLDER_ID", parentFolderId.toString())
                        putString("PARAM_BATCH_ID", batch?.getBatchCode())
                    }
                    onRetrofitError(retrofitError, bundle, "GET_BATCH_RESOURCES_API_FOR_STUDENT")
                }
            )
        )
    }

    /**
     * Deletes one folder through either the video-folder or the resource-folder endpoint, both
     * taking the folderIdColl body from buildDeleteFolderBody.
     */
    fun deleteFolder(folderId: Int, isVideoResource: Boolean) {
        folderActionLiveData.setValue(Resource.loading())
        val deleteObservable = if (isVideoResource) {
            dataManager.deleteVideoFolders(dataManager.getUserName(), buildDeleteFolderBody(folderId))
        } else {
            dataManager.deleteFolders(dataManager.getUserName(), buildDeleteFolderBody(folderId))
        }
        compositeDisposable.add(
            deleteObservable.subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui()).subscribe(
                {
                    folderActionLiveData.setValue(Resource.success(true))
                },
                { error ->
                    val retrofitError = error as? RetrofitException
                    folderActionLiveData.setValue(Resource.error(ErrorResponse(retrofitError)))
                    // These keys match what the "API_DELETE_FOLDER" branch of onRetry reads back.
                    val bundle = Bundle().apply {
                        putInt("PARAM_FOLDER_ID", folderId)
                        putBoolean("PARAM_IS_VIDEO_RESOURCE", isVideoResource)
                    }
                    onRetrofitError(retrofitError, bundle, "API_DELETE_FOLDER")
                }
            )
        )
    }

    /**
     * Deletes a folder inside the current batch; errors go to DeleteFolderErrorHandler with the id
     * and this view model, and an exception thrown while building the call is printed and not
     * posted.
     */
    fun deleteBatchFolder(id: Int) {
        folderActionLiveData.setValue(Resource.loading())
        try {
            val deleteObservable = dataManager.deleteBatchResources(
                dataManager.getUserName(), batch?.getBatchCode(), buildDeleteFolderBody(id)
            ).subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui())
            compositeDisposable.add(
                deleteObservable.subscribe(
                    {
                        folderActionLiveData.setValue(Resource.success(true))
                    },
                    DeleteFolderErrorHandler(id, this)
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same paging rule as fetchFreeStudentResources, against the batch endpoint; sharingData is
     * left as it was.
     */
    fun fetchBatchResources() {
        freeResourcesLiveData.setValue(Resource.loading())
        val resourceQuery = buildResourceQuery(buildTagIds(), pageSize, offset, sortBy, searchQuery, -1)
        val batchResourcesObservable = dataManager.postResourcesV2(
            dataManager.getUserName(), batch?.getBatchCode(), parentFolderId, resourceQuery
        ).subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui())
        compositeDisposable.add(
            batchResourcesObservable.subscribe(
                { response ->
                    isRefreshing = false
                    val totalSize = (response.getData()?.getFolders()?.size ?: 0) + (response.getData()?.getVideos()?.size ?: 0)
                    if (totalSize < pageSize) isEndReached = false else {
                        isEndReached = true
                        offset += pageSize
                    }
                    freeResourcesLiveData.setValue(Resource.success(response))
                },
                { error ->
                    isRefreshing = false
                    val retrofitError = error as? RetrofitException
                    freeResourcesLiveData.setValue(Resource.error(ErrorResponse(retrofitError)))
                    val bundle = Bundle().apply {
                        putString("PARAM_PARENT_FOLDER_ID", parentFolderId.toString())
                        putString("PARAM_BATCH_ID", batch?.getBatchCode())
                    }
                    onRetrofitError(retrofitError, bundle, "GET_BATCH_RESOURCES_API")
                }
            )
        )
    }

    /**
     * Does nothing, not even the loading post, unless isFreeResources is set; the query is built
     * from the same shared state as the batch fetches, with no batch code.
     */
    fun fetchFreeResources() {
        if (isFreeResources) {
            freeResourcesLiveData.setValue(Resource.loading())
            val sortByParam = sortBy
            val searchParam = searchQuery
            val limit = pageSize
            val offsetParam = offset
            val tagIds = buildTagIds()
            val regularResourceQuery = buildResourceQuery(tagIds, limit, offsetParam, sortByParam, searchParam, -1)
            val userName = dataManager.getUserName()
            val parentFolderIdParam = parentFolderId
            val resourceObservable = dataManager.postVideoFolderResource(userName, parentFolderIdParam, regularResourceQuery)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
            compositeDisposable.add(
                resourceObservable.subscribe(
                    { response ->
                        isRefreshing = false
                        // When the response has no data, paging state and sharingData stay as they
                        // were, but success is still posted.
                        response.getData()?.let { freeResourceData ->
                            sharingData = freeResourceData.getShareabilityDialogData()
                            val totalSize = (freeResourceData.getFolders()?.size ?: 0) + (freeResourceData.getVideos()?.size ?: 0)
                            if (totalSize < pageSize) isEndReached = false else {
                                isEndReached = true
                                offset += pageSize
                            }
                        }
                        freeResourcesLiveData.setValue(Resource.success(response))
                    },
                    { error ->
                        isRefreshing = false
                        val retrofitError = error as? RetrofitException
                        freeResourcesLiveData.setValue(Resource.error(ErrorResponse(retrofitError)))
                        val bundle = Bundle().apply {
                            // Unlike the batch fetches, the parent folder id is stored as a boxed
                            // Int via putSerializable.
                            putSerializable("PARAM_PARENT_FOLDER_ID", parentFolderId)
                        }
                        onRetrofitError(retrofitError, bundle, "GET_FREE_RESOURCES_API")
                    }
                )
            )
        }
    }

    // Replaces the tag list with the fetched one, keeping the current selection
    internal fun mergeTags(list: ArrayList<NameId>?) {
        // A null list leaves tags unchanged. The fetched tags are keyed by id in a SparseArray, so
        // the new list comes out in ascending id order, and a duplicate id keeps the last entry.
        list?.let { nameIds ->
            val tagMap = SparseArray<NameId>()
            for (i in nameIds.indices) {
                val nameId = nameIds[i]
                tagMap.put(nameId.getId(), nameId)
            }
            // Selection is copied by id onto the fetched objects: if tag 7 was selected before and
            // the fetch returns a tag with id 7, that new object is marked selected; selected tags
            // missing from the fetch are dropped.
            for (i in tags.indices) {
                val nameId = tags[i]
                if (nameId.isSelected()) {
                    val selectedTag = tagMap.get(nameId.getId(), null)
                    selectedTag?.setIsSelected(true)
                }
            }
            val updatedTags = ArrayList<NameId>()
            for (i in 0 until tagMap.size()) {
                val element = tagMap.valueAt(i)
                element?.let {
                    updatedTags.add(it)
                }
            }
            this.tags = updatedTags
        }
    }

    fun fetchTags() {
        tagsLiveData.setValue(Resource.loading())
        // Batch mode asks for student-resource tags with the YES value; free mode sends null for
        // that flag.
        val isStudentResources = if (isFreeResources) null else AppConstants.TriState.YES.getValue()
        val tagsObservable = dataManager.getTags(dataManager.getUserName(), isStudentResources, batch?.getBatchCode(), null)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
        compositeDisposable.add(
            tagsObservable.subscribe(
                { response ->
                    mergeTags(response.getTagsList().getList())
                    tagsLiveData.setValue(Resource.success(response.getTagsList().getList()))
                },
                { error ->
                    val retrofitError = error as? RetrofitException
                    tagsLiveData.setValue(Resource.error(ErrorResponse(retrofitError)))
                    onRetrofitError(retrofitError, Bundle(), "GET_TAGS_API")
                }
            )
        )
    }

    /**
     * Keeps the first help video whose type matches the add-batch-material feature; because
     * forEach is inline, the return exits loadHelpVideo itself, and helpVideo stays null when
     * nothing matches or base has no videos.
     */
    fun loadHelpVideo() {
        getHelpVideos()?.forEach { helpVideoData ->
            if (helpVideoData != null && helpVideoData.getType() == AppConstants.FeatureAccess.ADD_BATCH_MATERIAL.getValue()) {
                helpVideo = helpVideoData
                return
            }
        }
    }

    /**
     * Only the last query in a 750 ms pause gets through: pushing "a", "ab" and "abc" in quick
     * succession yields just "abc". It stores the query and signals searchTriggerData but does not
     * fetch on its own.
     */
    fun observeSearch() {
        compositeDisposable.add(
            publisher.debounce(750L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { query ->
                        searchQuery = query
                        searchTriggerLiveData.setValue(true)
                    },
                    { it.printStackTrace() }
                )
        )
    }

    /**
     * Both the bundle and the key must be non-null, and an unknown key does nothing. The listing
     * and tag keys rerun with the current state, while the others read their arguments back from
     * the bundle under the same names that the error paths wrote.
     */
    override fun onRetry(result: Bundle?, key: String?) {
        if (result != null && key != null) {
            when (key) {
                "GET_FREE_RESOURCES_API" -> fetchFreeResources()
                "GET_BATCH_RESOURCES_API" -> fetchBatchResources()
                "GET_TAGS_API" -> fetchTags()
                "DELETE_RESOURCES_API" -> deleteResources(result.getInt("PARAM_VIDEO_ID"))
                "API_DELETE_BATCH_RESOURCE_FOLDER" -> deleteBatchFolder(result.getInt("PARAM_FOLDER_ID"))
                "API_RENAME_FREE_RESOURCE" -> renameFreeResource(result.getInt("PARAM_VIDEO_ID"), result.getString("PARAM_RESOURCE_NAME")!!, result.getInt("PARAM_ITEM_POSITION"))
                "API_RENAME_BATCH_RESOURCE" -> renameBatchResource(result.getInt("PARAM_VIDEO_ID"), result.getString("PARAM_RESOURCE_NAME")!!, result.getInt("PARAM_ITEM_POSITION"))
                "API_ACTIVE_INACTIVE" -> updateActiveStatus(result.getInt("PARAM_VIDEO_ID"), result.getBoolean("PARAM_ACTIVE_INACTIVE"))
                "API_DELETE_FOLDER" -> deleteFolder(result.getInt("PARAM_FOLDER_ID"), result.getBoolean("PARAM_IS_VIDEO_RESOURCE"))
                "GET_BATCH_RESOURCES_API_FOR_STUDENT" -> fetchFreeStudentResources()
            }
        }
    }

    // Fills the {videoName} and {videoId} placeholders of the template
    fun formatVideoTemplate(template: String?, videoName: String?, videoId: String?): String {
        // A null template gives an empty result, and a null name becomes an empty string.
        val source = template ?: ""
        // The id goes into the template base64-encoded via encodeBase64, with null treated as
        // empty.
        val encodedId = videoId.encodeBase64() ?: ""
        // Case-sensitive replacement of every occurrence of each placeholder, name first, then id.
        return source.replace("{videoName}", videoName ?: "", false).replace("{videoId}", encodedId, false)
    }

    /**
     * Turns a duration string into hours, minutes and seconds separated by colons; a string that
     * cannot be parsed gives an empty string.
     */
    fun formatDuration(duration: String): String {
        // Any ASCII letter anywhere routes the value to formatIsoDuration, for example "PT1H5M"; a
        // purely numeric form such as "01:05:09" is parsed as HH:mm:ss instead.
        return if (Regex(".*[a-zA-Z].*").matches(duration)) {
            AppUtils.getInstance().formatIsoDuration(duration)
        } else {
            val parsedDate = DateUtils2.parseDate(duration, "HH:mm:ss")
            if (parsedDate != null) {
                val calendar = Calendar.getInstance().apply {
                    setTime(parsedDate)
                }
                val durationBuilder = StringBuilder()
                when {
                    // Each nonzero field is passed through DateUtils2.padZero, while a zero field
                    // is written as a literal "00", so "00:05:09" comes out as "00:" followed by
                    // the padded minutes and seconds.
                    calendar.get(Calendar.HOUR_OF_DAY) != 0 -> {
                        durationBuilder.append(DateUtils2.padZero(calendar.get(Calendar.HOUR_OF_DAY).toString()))
                        durationBuilder.append(":")
                    }
                    else -> durationBuilder.append("00:")
                }
                when {
                    calendar.get(Calendar.MINUTE) != 0 -> {
                        durationBuilder.append(DateUtils2.padZero(calendar.get(Calendar.MINUTE).toString()))
                        durationBuilder.append(":")
                    }
                    else -> durationBuilder.append("00:")
                }
                when {
                    calendar.get(Calendar.SECOND) != 0 -> {
                        durationBuilder.append(DateUtils2.padZero(calendar.get(Calendar.SECOND).toString()))
                    }
                    else -> durationBuilder.append("00")
                }
                if ("00" == durationBuilder.toString()) "00:00" else durationBuilder.toString()
            } else ""
        }
    }

    /**
     * When both the given id and the cached value are -1 the result is false; otherwise it is
     * plain equality, so 12 against a cached 12 gives true.
     */
    fun isCurrentBatchId(batchId: Int): Boolean {
        return if (batchId == -1 && dataManager.getCachedCount2() == -1) {
            false
        } else {
            dataManager.getCachedCount2() == batchId
        }
    }

    /**
     * Call before reloading from the first page, for example after a new search, sort or tag
     * choice, so the next query sends offset 0 and limit 20.
     */
    fun resetPagination() {
        offset = 0
        pageSize = 20
        isEndReached = false
        isRefreshing = false
    }

    companion object {}

    /**
     * Error reports go to base along with the key and bundle, which onRetry later receives back.
     */
    override fun onRetrofitError(error: RetrofitException?, additionalData: Bundle?, key: String?) {
        base.onRetrofitError(error, additionalData, key)
    }
    override fun isGuestAccess(): Boolean {
        return base.isGuestAccess()
    }

    override fun getHelpVideos(): ArrayList<HelpVideoData>? {
        return base.getHelpVideos()
    }

    override fun getOrganizationDetails(): OrganizationDetails? {
        return base.getOrganizationDetails()
    }

    override fun isCoowner(): Boolean {
        return base.isCoowner()
    }

    override fun setProgressVisible(isVisible: Boolean) {
        base.setProgressVisible(isVisible)
    }

    /** The share template of a video: the sharing data's template type with the video's title and key. */
    fun fillVideoTemplate(templateType: String?, title: String?, key: String?): TemplateData =
        TemplateData(templateType = templateType, title = title, key = key)

    override fun getOrganizationSettings(): OrganizationDetails? {
        return base.getOrganizationSettings()
    }

    /**
     * Throws a NullPointerException when base has no user.
     */
    override fun getUser(): UserBaseModel {
        return base.getUser()!!
    }

    override fun isTeacher(): Boolean {
        return base.isTeacher()
    }

    override fun isPremiumUser(): Boolean {
        return base.isPremiumUser()
    }

    override fun checkPermissions(vararg permissions: String): Array<PermissionRequest> {
        return base.checkPermissions(*permissions)
    }

    override fun isElmeRaEnabled(): Boolean {
        return base.isElmeRaEnabled()
    }
}
