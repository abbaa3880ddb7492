/*
 * Looks up a YouTube video from a user-supplied link, lets the user pick tags, and posts the video
 * as a resource, either free or under a batch. fetchYoutubeItem keeps the first returned item in
 * selectedYoutubeItem. addResource then builds its request from that item, parentFolderId and the
 * selected entries of tags, so the lookup must finish first. Each call publishes loading, then
 * success or error, through its own LiveData. Requests run on the io scheduler and deliver on the
 * ui scheduler, with subscriptions held in the shared CompositeDisposable. RetrofitException
 * failures go to the activity, and onRetry replays a call by its endpoint key.
 */
package app.youtube

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.base.BatchBaseModel
import co.valmera.app.data.model.base.NameId
import co.valmera.app.data.model.freeresources.TagsListModel
import co.valmera.app.data.model.resources.AddBatchVideoResponseModel
import co.valmera.app.data.model.resources.YoutubeItem
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BaseActivity2
import co.valmera.app.ui.base.BaseContract
import co.valmera.app.ui.base.Resource
import co.valmera.app.ui.common.appSharability.data.ElmeRaData
import co.edvin.yaakj.R
import app.constants.AppConstants
import app.constants.AppUtils
import app.constants.DateUtils2
import app.data.DelegatingApiService
import schedulers.SchedulerProvider
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.util.ArrayList
import java.util.Calendar
import javax.inject.Inject

class YoutubeResourceViewModel @Inject constructor(private val dataManager: DelegatingApiService,
                                                   private val disposables: CompositeDisposable,
                                                   private val schedulerProvider: SchedulerProvider,
                                                   private val base: BaseActivity2)
: ViewModel(), BaseContract {

    init {
        // Registers this contract with the activity. The handleError, showProgress and isLoading
        // overrides below also delegate to that same activity.
        base.attach(this)
    }

    /**
     * Chooses the endpoint in addResource. True calls addBatchVideo with no batch code, and false
     * calls addBatchResources with batch?.batchCode.
     */
    private var freeResource: Boolean = false
    private var batch: BatchBaseModel? = null
    private var selectedYoutubeItem: YoutubeItem? = null
    /**
     * Sent unchanged as parentFolderId when setParentFolderId is never called.
     */
    private var parentFolderId = -1
    /**
     * The isSelected flags on these entries drive both selectedTagIds and selectedTagsText.
     * Callers fill or replace this list themselves.
     */
    var tags: ArrayList<NameId> = arrayListOf()
    var urlValid: Boolean? = true

    companion object

    private val youtubeItemResult: MutableLiveData<Resource<YoutubeItem>> = MutableLiveData()
    private val sharingResult: MutableLiveData<Resource<ElmeRaData>> = MutableLiveData()
    private val tagsResult: MutableLiveData<Resource<ArrayList<NameId>>> = MutableLiveData()

    fun setParentFolderId(parentFolderId: Int) {
        this.parentFolderId = parentFolderId
    }

    val sharingLiveData: LiveData<Resource<ElmeRaData>>
    get() {
        return sharingResult
    }


    fun setBatch(batch: BatchBaseModel?) {
        this.batch = batch
    }

    /**
     * A null url sends a null body, because buildAddResourceParams only runs for a non-null url.
     */
    fun addResource(url: String?) {
        sharingResult?.setValue(
            Resource.loading()
        )
        var observable: Observable<AddBatchVideoResponseModel>? = null

        observable = if (freeResource) {
            dataManager.addBatchVideo(dataManager.userName,
                url?.let { buildAddResourceParams(it) }
            )
        } else {
            dataManager.addBatchResources(dataManager.userName,
                batch?.batchCode,
                url?.let { buildAddResourceParams(it) }
            )
        }

        disposables.add(observable
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ addBatchVideoResponseModel ->
                val responseData = addBatchVideoResponseModel.component1()
                // When component1 is null, no new value is posted, so observers keep the loading
                // state.
                if (responseData != null) {
                    sharingResult?.setValue(
                        Resource.success(responseData.shareabilityData)
                    )
                }
            }, { error ->

                val b = Bundle()
                val e = error as? RetrofitException
                // Saved under the same key that onRetry reads, so a retry resends the same link.
                b.putString("param_url", url)
                if (error is RetrofitException) {
                    // Only Retrofit failures reach the activity's handler. Any other throwable
                    // yields an error Resource whose message is null.
                    handleError(e, b, "Add_Resource_API")
                }
                sharingResult?.setValue(
                    Resource.error(Error(e?.getErrorMessage()))
                )
            }))
    }


    fun getDataManager(): DelegatingApiService {
        return dataManager
    }

    /**
     * Reads selectedYoutubeItem, so it depends on fetchYoutubeItem or setSelectedYoutubeItem
     * having run. If that item is null, the title, thumbnail and duration values are null. The
     * duration sent is the string already reformatted by convertDuration, not the raw ISO value.
     */
    private fun buildAddResourceParams(url: String): JsonObject {
        val params = JsonObject()
        params.addProperty("title", selectedYoutubeItem?.snippet?.title)
        params.addProperty("url", url)
        params.addProperty("thumbnailUrl", selectedYoutubeItem?.snippet?.thumbnails?.mediumVal?.url)
        params.addProperty("key", DateUtils2.extractVideoId(url))
        params.addProperty("parentFolderId", parentFolderId)
        // Only an exact match with the LIVE option marks the video as live. Any other value,
        // including null, is sent as hosted.
        val youtubeType = if (selectedYoutubeItem?.snippet?.liveBroadcastContent == YoutubeItem.LIVE_VIDEO_OPTIONS.LIVE.value) {
            AppConstants.YoutubeMode.YOUTUBE_LIVE.value
        } else {
            AppConstants.YoutubeMode.YOUTUBE_HOSTED.value
        }
        params.addProperty("type", youtubeType)
        params.addProperty("duration", selectedYoutubeItem?.contentDetails?.duration)
        val tagIds = selectedTagIds
        // The tags key is left out entirely when nothing is selected. It is not sent as an empty
        // array.
        if (tagIds.size() > 0) params.add("tags", tagIds)

        return params
    }

    /**
     * Fetches tags list
     */
    fun fetchTags() {
        tagsResult?.setValue(
            Resource.loading()
        )
        disposables.add(
            dataManager.getTags(dataManager.userName, AppConstants.TriState.YES.value, null, null)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ value: TagsListModel ->
                    tagsResult.setValue(
                        Resource.success(value.tagsList.list)
                    )
                }, { error ->
                    val e = error as? RetrofitException
                    // Non-Retrofit errors skip the activity handler and only post an error
                    // Resource with a null message.
                    if (error is RetrofitException) handleError(e, null, "Get_Tags_API")
                    tagsResult.setValue(
                        Resource.error(Error(e?.getErrorMessage()))
                    )
                })
        )
    }

    /**
     * Keeps list order. For example, tags A(id 1, selected), B(id 2), C(id 3, selected) give [1,
     * 3].
     */
    val selectedTagIds: JsonArray
        get() {
            val tagIds = JsonArray()
            for (tag in tags) {
                if (tag.isSelected) tagIds.add(tag.id)
            }
            return tagIds
        }
    /**
     * Joins the selected names with ", " and no trailing separator. The same A, B, C example gives
     * "A, C", and an empty string when nothing is selected.
     */
    val selectedTagsText: String
        get() {
            val tagName = StringBuilder()
            for (i in 0 until tags.size) {
                val tag = tags[i]
                if (tag.isSelected) if (tagName.isEmpty()) tagName.append(tag.name) else tagName.append(", ").append(tag.name)
            }
            return tagName.toString()
        }

    fun getTagsLiveData(): LiveData<Resource<ArrayList<NameId>>> {
        return tagsResult
    }

    /**
     * The given string is sent under the key "id". A null items field, an empty list, or a null
     * first entry all produce the same invalid-link error. Otherwise only the first item is used.
     */
    fun fetchYoutubeItem(url: String?) {
        youtubeItemResult?.setValue(
            Resource.loading()
        )

        disposables.add(
            dataManager.getYoutubeItem(dataManager.userName, url?.let { buildYoutubeIdParams(it) })
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                if (response.items == null) {
                    youtubeItemResult.setValue(
                        Resource.error(Error(ValmeraApplication.context.getString(R.string.invalid_video_link_url)))
                    )
                } else if (response.items.youtubeItems != null && response.items.youtubeItems.size > 0 && response.items.youtubeItems[0] != null) {
                    val contentDetails: YoutubeItem.ContentDetails? = (response.items.youtubeItems[0] as YoutubeItem)
                        .contentDetails

                    // Rewrites the duration in place before posting. Observers and the later
                    // addResource therefore see the converted form, not the ISO string.
                    contentDetails?.duration = convertDuration((response.items.youtubeItems[0] as YoutubeItem)
                        .contentDetails
                        .duration)
                    youtubeItemResult.setValue(
                        Resource.success(response.items.youtubeItems[0])
                    )
                    // Stored only on success, so a failed lookup leaves the previously selected
                    // item in place.
                    selectedYoutubeItem = response.items.youtubeItems[0]
                } else {
                    youtubeItemResult.setValue(
                        Resource.error(Error(ValmeraApplication.context.getString(R.string.invalid_video_link_url)))
                    )
                }
            }) { error ->
                    val e = error as? RetrofitException
                    youtubeItemResult.setValue(
                        Resource.error(Error(e?.getErrorMessage()))
                    )
                    // Called whether or not the error is a RetrofitException. onRetry has no
                    // branch for this key, so a retry for it does nothing.
                    handleError(e, null, "API_YOUTUBE_TYPES")
            })
    }

    fun getBatch(): BatchBaseModel? {
        return batch
    }

    fun getSelectedYoutubeItem(): YoutubeItem? {
        return selectedYoutubeItem
    }

    fun setSelectedYoutubeItem(selectedYoutubeItem: YoutubeItem?) {
        this.selectedYoutubeItem = selectedYoutubeItem
    }

    fun getYoutubeItemLiveData(): LiveData<Resource<YoutubeItem>> {
        return youtubeItemResult
    }

    fun getFreeResource(): Boolean {
        return freeResource
    }

    fun setFreeResource(freeResource: Boolean) {
        this.freeResource = freeResource
    }

    private fun buildYoutubeIdParams(id: String): JsonObject {
        val params = JsonObject()
        params.addProperty("id", id)
        return params
    }

    private fun formatTime(s1: String): String {
        var durationString = ""
        val date = DateUtils2.parseDate(s1, "HH:mm:ss")

        val calendar = Calendar.getInstance()
        calendar.time = date
        if (calendar[Calendar.HOUR_OF_DAY] != 0)
            durationString += DateUtils2.padZero(calendar[Calendar.HOUR_OF_DAY].toString()) + ":"
        if (calendar[Calendar.MINUTE] != 0)
            durationString += DateUtils2.padZero(calendar[Calendar.MINUTE].toString()) + ":"
        durationString += DateUtils2.padZero(calendar[Calendar.SECOND].toString())
        if (durationString == "00") durationString = "00:00"
        return durationString
    }

    /**
     * The output format is whatever AppUtils.formatIsoDuration returns.
     */
    private fun convertDuration(s1: String): String {
        return AppUtils.getInstance().formatIsoDuration(s1)
    }

    /**
     * Dispatches on the endpoint keys passed to handleError. Add_Resource_API replays with the URL
     * saved in the bundle, and a null bundle replays with a null URL. Get_Tags_API simply
     * refetches.
     */
    override fun onRetry(bundle: Bundle?, endPoint: String?) {
        if (endPoint == "Add_Resource_API")
            addResource(bundle?.getString("param_url"))
        else if (endPoint == "Get_Tags_API")
            fetchTags()
    }

    override fun handleError(error: RetrofitException?, bundle: Bundle?, endPoint: String?) {
        base.handleError(error, bundle, endPoint)
    }

    override fun showProgress(show: Boolean) {
        base.showProgress(show)
    }

    override fun isLoading(): Boolean {
        return base.isLoading()
    }

}
