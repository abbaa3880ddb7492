/*
 * Loads study-material tags and the status of a free video resource over the network, exposing
 * each as a LiveData of Resource that moves from loading to success or error. Each fetch
 * subscribes on the io scheduler, delivers on the ui scheduler and keeps its subscription in the
 * shared CompositeDisposable. On failure the error goes to handleError with a tag and, for the
 * status call, a Bundle of its arguments; onRetry reads that tag and Bundle back to repeat the
 * same call. The class also holds screen state such as the current, pending and default tab.
 */
package app.studymaterial

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import co.valmera.app.data.model.base.NameId
import co.valmera.app.data.model.batch.list.ResourceStatusResponseModel
import co.valmera.app.data.model.tabs.StudyMaterialTabModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BaseActivity2
import co.valmera.app.ui.base.BaseContract
import co.valmera.app.ui.base.Resource
import app.constants.AppConstants
import app.data.DelegatingApiService
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import schedulers.SchedulerProvider

class ResourceViewModel @Inject constructor(private val dataManager: DelegatingApiService,
                                            private val compositeDisposable: CompositeDisposable,
                                            private val schedulerProvider: SchedulerProvider,
                                            private val base: BaseActivity2):
    ViewModel(), BaseContract by base {

    val resourceStatus: LiveData<Resource<ResourceStatusResponseModel>>
        get() = _resourceStatusLiveData

    private val _resourceStatusLiveData = MutableLiveData<Resource<ResourceStatusResponseModel>>()

    val tagsLiveData: LiveData<Resource<ArrayList<NameId?>>>
        get() = _tagsLiveData

    private val _tagsLiveData = MutableLiveData<Resource<ArrayList<NameId?>>>()

    /**
     * Plain screen state that callers set and read; keeping it on the ViewModel lets it outlive
     * configuration changes.
     */
    var tags: ArrayList<NameId>? = null

    var currentTab: StudyMaterialTabModel? = null
    var pendingTab: StudyMaterialTabModel? = null

    var defaultTab: StudyMaterialTabModel? = null

    var firstLoad: Boolean = true

    var youtubeKey: String? = null
    var searchKey: String? = null

    init {
        // Hands this instance to base, which also serves every BaseContract call not overridden
        // here, such as handleError.
        base.attach(this)
    }

    fun fetchTags() {
        // This setValue runs on the calling thread, so fetchTags must be called from the main
        // thread; later updates arrive via the ui scheduler.
        _tagsLiveData.setValue(Resource.loading())
        compositeDisposable.add(dataManager
            .getTags(dataManager.getUserName(), AppConstants.TriState.YES.value, null, null)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ tagsListResponse ->
                val list = tagsListResponse
                    ?.getTagsList()
                    ?.getList()
                // Either safe call can yield null, so success may carry a null list and observers
                // must allow for it.
                _tagsLiveData.setValue(Resource.success(list))
            }, { throwable ->
                _tagsLiveData.setValue(Resource.error(null))
                // A failure that is not a RetrofitException is passed on as null; no Bundle is
                // built because fetchTags takes no arguments to replay.
                handleError(
                    throwable as? RetrofitException,
                    null,
                    GET_TAGS_API
                )
            }))
    }

    fun fetchResourceStatus(youtubeKey: String?, orgId: Int) {
        _resourceStatusLiveData.setValue(Resource.loading())
        compositeDisposable.add(dataManager
            .getResourceVideoStatus(dataManager.getUserName(),
                youtubeKey,
                FREE_RESOURCE_TYPE,
                orgId)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ resourceResponse ->
                youtubeKey?.let { resourceResponse.youtubeKey = it }
                // The parameter youtubeKey shadows the property of the same name; a non-null key
                // is written onto the response before it is emitted, while a null one leaves the
                // response's own value.
                _resourceStatusLiveData.setValue(Resource.success(resourceResponse))
            }, { throwable ->
                _resourceStatusLiveData.setValue(Resource.error(null))
                handleError(
                    throwable as? RetrofitException,
                    Bundle().apply {
                        // These keys must match the reads in onRetry; if the org id were missing,
                        // getInt there would yield 0.
                        putString(PARAM_YOUTUBE_KEY, youtubeKey)
                        putInt(PARAM_ORG_ID, orgId)
                    },
                    API_RESOURCE_STATUS)
            }))
    }

    // Re-issues the API call identified by tag
    override fun onRetry(data: android.os.Bundle?, tag: String?) {
        // Tags match those given to handleError; an unknown tag, or the status tag without a
        // Bundle, does nothing.
        if (tag == GET_TAGS_API) {
            fetchTags()
        } else if (tag == API_RESOURCE_STATUS && data != null) {
            fetchResourceStatus(data.getString(PARAM_YOUTUBE_KEY),
                data.getInt(PARAM_ORG_ID))
        }
    }

    companion object {

        /**
         * Resource type sent with every request made by fetchResourceStatus.
         */
        const val FREE_RESOURCE_TYPE  = "free"

        const val PARAM_YOUTUBE_KEY = "PARAM_YOUTUBE_KEY"
        const val PARAM_ORG_ID = "PARAM_ORG_ID"
        const val API_RESOURCE_STATUS = "API_RESOURCE_STATUS"
        const val GET_TAGS_API = "GET_TAGS_API"

    }
}
