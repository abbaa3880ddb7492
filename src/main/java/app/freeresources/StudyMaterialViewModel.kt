/*
 * Runs the network calls behind the free-resource and batch study-material screens: listing folder
 * contents page by page, loading tags, adding, deleting and renaming attachments, deleting folders
 * and posting a batch study-material URL. Each call first posts Resource.loading() to its own
 * LiveData. It then sends a Gson JsonObject built by a companion helper on the io scheduler and
 * posts success or error back on the ui scheduler. The fields folderId, batchId and batchType are
 * read when a request is built, so their setters must run before the calls that depend on them.
 * Every failure packs the call's arguments into a Bundle under a tag, and onRetry uses that tag to
 * replay the same call.
 */
package app.freeresources

import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.constants.AppConstants
import app.data.DelegatingApiService
import app.mvp.ErrorResponse
import app.payment.di.isNotEmpty
import app.payment.di.isYes
import schedulers.SchedulerProvider
import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.batch.list.BatchCoownerSettings
import co.valmera.app.data.model.batch.list.BatchList
import co.valmera.app.data.model.freeresources.MultilevelFolderResponse.MultilevelFolder
import co.valmera.app.data.model.freeresources.TagsListModel.TagsList
import co.valmera.app.data.model.notices.history.Attachment
import co.valmera.app.data.model.resources.ResourceRenameModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BaseActivity2
import co.valmera.app.ui.base.BaseContract
import co.valmera.app.ui.base.Resource
import io.reactivex.disposables.CompositeDisposable
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import javax.inject.Inject

/**
 * BaseContract methods are delegated to base, except onRetry, isLoading and setLoading, which this
 * class overrides; init passes this instance to base.attach.
 */
class StudyMaterialViewModel @Inject constructor(
    private val dataManager: DelegatingApiService,
    private val compositeDisposable: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    private val base: BaseActivity2
) : ViewModel(), BaseContract by base {


    /**
     * Pure body builders: they read no ViewModel state, so every value comes in through their
     * parameters.
     */
    companion object {
        /**
         * With batchType 1 the body also carries batchId and the batchFreeResource flag. Example:
         * folderId 7, batchType 0 and two attachments give {folderId:7, attachments:[two objects]}
         * with no batchId key.
         */
        fun buildAddAttachmentBody(
            folderId: Int,
            attachmentArray: ArrayList<Attachment>,
            batchId: Int,
            batchType: Int
        ): JsonObject = JsonObject().apply {
            addProperty("folderId", folderId)
            if (batchType == 1) {
                addProperty("batchId", batchId)
                addProperty("batchFreeResource", 1)
            }
            val documents = JsonArray()
            // Each attachment becomes one object with fileName, format, public_id and url; an
            // empty list still yields an empty array under the key, not a missing key.
            for (attachment in attachmentArray) {
                val item = JsonObject()
                item.addProperty("fileName", attachment.fileName)
                item.addProperty("format", attachment.format)
                item.addProperty("public_id", attachment.public_id)
                item.addProperty("url", attachment.url)
                documents.add(item)
            }
            // Batch resources are stored as documents, free resources as attachments
            if (batchType == 1) {
                add("documents", documents)
            } else {
                add("attachments", documents)
            }
        }

        /**
         * Body for deleting one batch document: the single attachment id is wrapped in the
         * documentsIdColl array, and batchId and batchFreeResource are added only when batchType
         * is 1.
         */
        fun buildDeleteAttachmentBody(
            folderId: Int,
            attachment: Attachment,
            batchType: Int,
            batchId: Int
        ): JsonObject = JsonObject().apply {
            addProperty("folderId", folderId)
            if (batchType == 1) {
                addProperty("batchId", batchId)
                addProperty("batchFreeResource", 1)
            }
            val ids = JsonArray()
            ids.add(attachment.id)
            add("documentsIdColl", ids)
        }

        /**
         * Unlike the other builders, batchId is added whenever it is non-zero, independent of
         * batchType, while batchFreeResource still needs batchType 1. Example: batchId 0 with
         * batchType 1 gives batchFreeResource 1 and no batchId key.
         */
        fun buildDeleteFolderBody(folderId: Int, batchId: Int, batchType: Int): JsonObject =
            JsonObject().apply {
                if (batchId != 0) {
                    addProperty("batchId", batchId)
                }
                if (batchType == 1) {
                    addProperty("batchFreeResource", 1)
                }
                val ids = JsonArray()
                ids.add(folderId)
                add("folderIdColl", ids)
            }

        /**
         * Body for deleting one free-resource attachment. It has no batch fields and uses the
         * attachmentsIdColl key, which is what deleteAttachment sends when batchType is not 1.
         */
        fun buildDeleteAttachmentsBody(folderId: Int, attachment: Attachment): JsonObject =
            JsonObject().apply {
                addProperty("folderId", folderId)
                val ids = JsonArray()
                ids.add(attachment.id)
                add("attachmentsIdColl", ids)
            }

        /**
         * Query for one page of folder contents. batchFreeResource receives batchType as passed
         * rather than a fixed 1, and tags, search and sortBy are always present, as empty strings
         * when the caller had nothing.
         */
        fun buildFoldersQuery(
            batchType: Int,
            batchId: Int,
            tags: String,
            search: String,
            sortBy: String,
            pageSize: Int,
            pageOffset: Int
        ): JsonObject = JsonObject().apply {
            addProperty("batchFreeResource", batchType)
            addProperty("batchId", batchId)
            addProperty("tags", tags)
            addProperty("search", search)
            addProperty("sortBy", sortBy)
            addProperty("limit", pageSize)
            addProperty("offset", pageOffset)
        }

        /**
         * An empty URL is still sent, as an empty string under batchStudyMaterialUrl, so the key
         * is always present.
         */
        fun buildStudyMaterialBody(studyMaterialUrl: String): JsonObject = JsonObject().apply {
            addProperty(
                "batchStudyMaterialUrl",
                if (TextUtils.isEmpty(studyMaterialUrl)) "" else studyMaterialUrl
            )
        }
    }

    /**
     * The Boolean is the toClear argument of the request that produced the folder, which
     * distinguishes a reset listing from a following page.
     */
    private val folderApiResponseResult =
        MutableLiveData<Resource<Pair<MultilevelFolder, Boolean>>>()
    val foldersResult: LiveData<Resource<Pair<MultilevelFolder, Boolean>>>
        get() = folderApiResponseResult

    private val _tagsResult = MutableLiveData<Resource<TagsList>>()
    /**
     * Offset of the next page to request. It advances by 20 after each full page and is reset to 0
     * by resetPagination.
     */
    private var pageOffset: Int = 0
    /**
     * Folder addressed by fetchFolders, addAttachments and deleteAttachment; it stays 0 until
     * setFolderId runs. deleteFolder does not use it and takes its own id.
     */
    private var folderId: Int = 0

    private var batchId: Int = 0
    /**
     * A value of 1 routes add and delete to the document endpoints and adds the batch fields; the
     * default 0 uses the attachment endpoints.
     */
    private var batchType: Int = 0
    val tagsResult: LiveData<Resource<TagsList>> get() = _tagsResult
    /**
     * Set true at the start of fetchFolders and false in either of its callbacks; no other request
     * changes it.
     */
    private var loading: Boolean = false
    /**
     * Set true in init and changed only by setReady; within this class only isReady reads it.
     */
    private var ready: Boolean = false
    /**
     * Whether another page may exist. It is true initially and after resetPagination, then each
     * folders response sets it.
     */
    private var hasMore: Boolean = false

    private val studyMaterialApiResponseResult =
        MutableLiveData<Resource<Pair<String, Boolean>>>()
    val studyMaterialResult: LiveData<Resource<Pair<String, Boolean>>>
        get() = studyMaterialApiResponseResult

    private val _deleteFolderResult = MutableLiveData<Resource<BaseResponseModel>>()
    val deleteFolderResult: LiveData<Resource<BaseResponseModel>> get() = _deleteFolderResult

    private val _addAttachmentResult = MutableLiveData<Resource<BaseResponseModel>>()
    val addAttachmentResult: LiveData<Resource<BaseResponseModel>> get() = _addAttachmentResult

    private val _deleteAttachmentResult = MutableLiveData<Resource<BaseResponseModel>>()
    val deleteAttachmentResult: LiveData<Resource<BaseResponseModel>> get() = _deleteAttachmentResult

    private val _renameResult = MutableLiveData<Resource<ResourceRenameModel>>()
    val renameResult: MutableLiveData<Resource<ResourceRenameModel>> get() = _renameResult

    /**
     * Fetches folders and updates state with pagination, search, filters.
     */
    fun fetchFolders(toClear: Boolean, tags: String?, searchKey: String?, sortBy: String?) {
        folderApiResponseResult.value = Resource.loading()
        if (toClear) {
            // The reset runs before the query is built, so a cleared fetch always asks for offset
            // 0.
            resetPagination()
        }

        setLoading(true)

        // The page size 20 here must match the 20 used in the success callback, which detects a
        // full page and advances the offset.
        compositeDisposable.add(
            dataManager.postFolder(
                dataManager.userName,
                folderId,
                buildFoldersQuery(
                    batchType = batchType,
                    batchId = batchId,
                    tags = tags.orEmpty(),
                    search = searchKey.orEmpty(),
                    sortBy = sortBy.orEmpty(),
                    pageSize = 20,
                    pageOffset = pageOffset
                )
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    setLoading(false)

                    val folder = response.multilevelFolder
                    // Folders and attachments together count toward the page size; a null folder
                    // or a null list counts as 0.
                    val totalItems =
                        (folder?.folders?.size ?: 0) + (folder?.attachments?.size ?: 0)

                    // Update pagination state
                    if (totalItems >= 20) {
                        // Example: a page of 15 folders and 5 attachments totals 20, so hasMore
                        // becomes true and the offset moves from 0 to 20. A later page of 12 sets
                        // hasMore false and leaves the offset at 20.
                        hasMore = true
                        pageOffset += 20
                    } else {
                        hasMore = false
                    }

                    // The folder may be null here; it is passed on unchanged with the request's
                    // toClear flag.
                    folderApiResponseResult.value =
                        Resource.success(Pair(response.multilevelFolder, toClear))
                }, { error ->
                    setLoading(false)
                    // An error that is not a RetrofitException becomes null here, and
                    // ErrorResponse and onApiError receive that null.
                    val exception = error as? RetrofitException
                    folderApiResponseResult.value = Resource.error(ErrorResponse(exception))
                    // These keys and the API_GET_FOLDERS tag must match the branch in onRetry,
                    // which reads them back to repeat this request.
                    val bundle = Bundle()
                    bundle.putBoolean("PARAM_TO_CLEAR", toClear)
                    bundle.putString("PARAM_TAGS", tags)
                    bundle.putString("PARAM_SEARCH", searchKey)
                    bundle.putString("PARAM_SORT_BY", sortBy)
                    onApiError(exception, bundle, "API_GET_FOLDERS")
                })
        )
    }

    /**
     * A non-empty batchCode is sent with flag 1. A null or empty one is replaced by null with flag
     * 0, so the empty-string default used by onRetry behaves like having no batch.
     */
    fun fetchTags(batchCode: String?) {
        _tagsResult.value = Resource.loading()

        compositeDisposable.add(
            dataManager.getTags(
                dataManager.userName,
                AppConstants.TriState.YES.value,
                if (batchCode?.isNotEmpty() == true) batchCode else null,
                if (batchCode?.isNotEmpty() == true) 1 else 0
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { response -> _tagsResult.value = Resource.success(response.tagsList) },
                    { error ->
                        val exception = error as? RetrofitException
                        _tagsResult.value = Resource.error(ErrorResponse(exception))
                        // This key and tag feed the Get_Tags_API branch of onRetry.
                        val bundle = Bundle()
                        bundle.putString("PARAM_BATCH_CODE", batchCode)
                        onApiError(exception, bundle, "Get_Tags_API")
                    }
                )
        )
    }

    /**
     * Sends the whole list in one request. batchType 1 calls createDocuments and any other value
     * calls addAttachments, both with the same builder, which picks the matching JSON key. Success
     * posts a null payload, so observers learn only that the call finished.
     */
    fun addAttachments(attachment: ArrayList<Attachment>) {
        _addAttachmentResult.value = Resource.loading()
        compositeDisposable.add(
            (if (batchType == 1) dataManager.createDocuments(
                dataManager.userName,
                buildAddAttachmentBody(folderId, attachment, batchId, batchType)
            ) else dataManager.addAttachments(
                dataManager.userName,
                buildAddAttachmentBody(folderId, attachment, batchId, batchType)
            ))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    _addAttachmentResult.value = Resource.success(null)
                }, { error ->
                    val exception = error as? RetrofitException
                    _addAttachmentResult.value = Resource.error(ErrorResponse(exception))
                    val bundle = Bundle()
                    // The list is stored as parcelables so a retry resends the same attachments;
                    // onRetry falls back to an empty list if the bundle is missing.
                    bundle.putParcelableArrayList("PARAM_ATTACHMENT", attachment)
                    onApiError(exception, bundle, "API_ADD_ATTACHMENT")
                })
        )
    }

    /**
     * Deletes one attachment by id. batchType 1 uses deleteDocuments with the batch body, and any
     * other value uses deleteAttachments with the plain body. Success posts a null payload.
     */
    fun deleteAttachment(attachment: Attachment) {
        _deleteAttachmentResult.value = Resource.loading()
        compositeDisposable.add(
            (if (batchType == 1) dataManager.deleteDocuments(
                dataManager.userName,
                buildDeleteAttachmentBody(folderId, attachment, batchType, batchId)
            ) else dataManager.deleteAttachments(
                dataManager.userName,
                buildDeleteAttachmentsBody(folderId, attachment)
            ))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response -> _deleteAttachmentResult.value = Resource.success(null) },
                    { error ->
                        val exception = error as? RetrofitException
                        _deleteAttachmentResult.value =
                            Resource.error(ErrorResponse(exception))
                        val bundle = Bundle()
                        // onRetry replays this only if the key is present and the parcelable reads
                        // back non-null.
                        bundle.putParcelable("PARAM_ATTACHMENT", attachment)
                        onApiError(exception, bundle, "API_DELETE_ATTACHMENT")
                    })
        )
    }

    /**
     * The parameter shadows the folderId field, so the folder deleted is the one passed in, not
     * the current one; batchId and batchType still come from the fields.
     */
    fun deleteFolder(folderId: Int) {
        _deleteFolderResult.value = Resource.loading()
        compositeDisposable.add(dataManager.deleteFolders(
            dataManager.userName,
            buildDeleteFolderBody(
                folderId = folderId,
                batchId = batchId,
                batchType = batchType
            )
        )
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ response -> _deleteFolderResult.value = Resource.success(null) },
                { error ->
                    val exception = error as? RetrofitException
                    _deleteFolderResult.value = Resource.error(ErrorResponse(exception))
                    val bundle = Bundle()
                    bundle.putInt("PARAM_FOLDER_ID", folderId)
                    onApiError(exception, bundle, "API_DELETE_FOLDER")
                })
        )
    }

    /**
     * Replays a failed request from the tag and bundle given to onApiError. A null bundle skips
     * every branch except Get_Tags_API and API_ADD_ATTACHMENT, which retry with an empty batch
     * code and an empty list. Unknown tags do nothing.
     */
    override fun onRetry(bundle: Bundle?, tag: String?) {
        when (tag) {
            "API_GET_FOLDERS" -> bundle?.let {
                // A missing PARAM_TO_CLEAR defaults to true, so such a retry restarts from the
                // first page. Null strings stored by fetchFolders come back as the "" defaults,
                // which fetchFolders treats the same as null through orEmpty.
                fetchFolders(
                    toClear = bundle.getBoolean("PARAM_TO_CLEAR", true),
                    tags = bundle.getString("PARAM_TAGS", ""),
                    searchKey = bundle.getString("PARAM_SEARCH", ""),
                    sortBy = bundle.getString("PARAM_SORT_BY", "")
                )
            }

            "Get_Tags_API" -> fetchTags(bundle?.getString("PARAM_BATCH_CODE", "") ?: "")

            "API_ADD_ATTACHMENT" -> addAttachments(bundle?.getParcelableArrayList("PARAM_ATTACHMENT") ?: arrayListOf())

            "API_DELETE_ATTACHMENT" -> bundle?.let {
                // The attachment is read twice; the first read guards the non-null assertion on
                // the second, so a bundle without it retries nothing.
                if (it.containsKey("PARAM_ATTACHMENT") && it.getParcelable<Attachment>("PARAM_ATTACHMENT") != null)
                    deleteAttachment(it.getParcelable("PARAM_ATTACHMENT")!!)
            }

            "API_DELETE_FOLDER" -> bundle?.let {
                deleteFolder(it.getInt("PARAM_FOLDER_ID"))
            }

            "API_RENAME_STUDY_MATERIAL_ATTACHMENT" -> bundle?.let {
                // This class writes none of these keys. A bundle without PARAM_UPDATED_NAME makes
                // the non-null assertion throw, and missing ints read as 0.
                renameAttachment(
                    it.getInt("PARAM_VIDEO_ID"),
                    it.getString("PARAM_UPDATED_NAME")!!,
                    it.getInt("PARAM_ITEM_POSITION")
                )
            }

            "Post_Study_Material_API" -> bundle?.let {
                // Missing or null strings come back as empty strings, and isEdit defaults to
                // false.
                uploadStudyMaterial(
                    it.getString("PARAM_BATCH_CODE", ""),
                    it.getString("PARAM_STUDY_MATERIAL_URL", ""),
                    it.getBoolean("PARAM_IS_EDIT", false)
                )
            }
        }
    }

    /**
     * Called by fetchFolders when toClear is true. Setting hasMore to true lets paging resume
     * after a short page had ended it.
     */
    fun resetPagination() {
        pageOffset = 0
        hasMore = true
    }

    override fun isLoading(): Boolean {
        return loading
    }

    fun isReady(): Boolean {
        return ready
    }

    fun isHasMore(): Boolean {
        return hasMore
    }

    override fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    fun setReady(ready: Boolean) {
        this.ready = ready
    }

    /**
     * Runs after the property initializers above, so the flags set here override their false
     * defaults.
     */
    init {
        ready = true
        hasMore = true

        base.attach(this)
    }

    fun isOwnerId(id: Int): Boolean {
        return id == dataManager.cachedCount2
    }

    fun setFolderId(folderId: Int) {
        this.folderId = folderId
    }

    fun getDataManager(): DelegatingApiService {
        return dataManager
    }

    fun canEditStudyMaterial(
        batch: BatchList?, batchCoownerSettings: BatchCoownerSettings?
    ): Boolean {
        // With no batch or no ownerId, -1 is compared instead. Otherwise editing needs isTeacher()
        // plus co-owner settings whose studyMaterialPermission equals the value of TriState.YES;
        // null settings deny that path.
        return this.isOwnerId(batch?.ownerId ?: -1) ||
                (isTeacher() && batchCoownerSettings != null && batchCoownerSettings.studyMaterialPermission == AppConstants.TriState.YES.value)
    }

    /**
     * True when isTeacher() and isCoowner() both hold, or else when dataManager.startupCount and
     * dataManager.unreadCount2 both pass isYes(); false otherwise.
     */
    fun canManageResources(): Boolean {
        var canManage = false
        if (isTeacher() && isCoowner()) {
            canManage = true
        } else if (dataManager.startupCount.isYes() && dataManager.unreadCount2.isYes()) {
            canManage = true
        }
        return canManage
    }

    /**
     * Renames through uploadFolderFile with a body from buildRenameRequest. Success posts the new
     * name, the response message and the list position together. A failure goes to a
     * RenameFailureHandler built with the same id, position and name plus this ViewModel.
     */
    fun renameAttachment(attachmentId: Int, updatedName: String, itemPosition: Int) {
        _renameResult.value = Resource.loading()

        compositeDisposable.add(
            dataManager.uploadFolderFile(
                dataManager.userName,
                attachmentId,
                buildRenameRequest(updatedName = updatedName)
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { response ->
                        _renameResult.value = Resource.success(
                            ResourceRenameModel(
                                updatedName,
                                response.message,
                                itemPosition
                            )
                        )
                    },
                    RenameFailureHandler(
                        attachmentId,
                        itemPosition,
                        updatedName,
                        this
                    )::invoke
                )
        )
    }

    /**
     * Unlike the companion builders, this one reads batchType and batchId from the fields, so
     * setBatchType and setBatchId must run first. The batch fields are added only when batchType
     * passes isYes().
     */
    fun buildRenameRequest(updatedName: String?): JsonObject = JsonObject().apply {
        addProperty("name", updatedName)
        if (batchType.isYes()) {
            addProperty("batchFreeResource", 1)
            addProperty("batchId", batchId)
        }
    }

    /**
     * Success echoes the URL and isEdit back rather than reading them from the response. A failure
     * stores all three arguments under Post_Study_Material_API for onRetry.
     */
    fun uploadStudyMaterial(batchCode: String?, studyMaterialUrl: String, isEdit: Boolean) {
        studyMaterialApiResponseResult.value = Resource.loading()
        compositeDisposable.add(
            dataManager.addBatchStudyMaterial(
                dataManager.userName,
                batchCode,
                buildStudyMaterialBody(studyMaterialUrl)
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { response ->
                        studyMaterialApiResponseResult.value =
                            Resource.success(Pair(studyMaterialUrl, isEdit))
                    },
                    { error ->
                        val exception = error as? RetrofitException
                        studyMaterialApiResponseResult.value =
                            Resource.error(ErrorResponse(exception))
                        val bundle = Bundle()
                        bundle.putString("PARAM_BATCH_CODE", batchCode)
                        bundle.putString("PARAM_STUDY_MATERIAL_URL", studyMaterialUrl)
                        bundle.putBoolean("PARAM_IS_EDIT", isEdit)
                        onApiError(exception, bundle, "Post_Study_Material_API")
                    })
        )

    }

    /**
     * Read each time a request is built, so a change affects only later calls, not requests
     * already sent.
     */
    fun setBatchType(_batchType: Int) {
        batchType = _batchType
    }

    /**
     * Like batchType, this is read when each request body is built, and the default 0 means no
     * batch.
     */
    fun setBatchId(_batchId: Int) {
        batchId = _batchId
    }
}
