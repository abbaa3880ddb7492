/*
 * Loads poster filter tags and pages of marketing posters, and records poster exports, exposing
 * each result as a Resource in LiveData. Every request subscribes on the io scheduler, delivers on
 * the ui scheduler, and adds its disposable to the shared CompositeDisposable. fetchPosters and
 * resetPagination share the offset, hasMore and loading state. Passing clear=true restarts at
 * offset 0, and otherwise the next call continues from where the last full page ended.
 * BaseContract calls are forwarded to the injected activity, which receives this instance through
 * attach in init.
 */
package posters

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.grow.common.MarketingFilterTag
import co.valmera.app.data.model.grow.common.PosterFilterTagsResponseModel
import co.valmera.app.data.model.grow.posters.PostersModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BaseActivity2
import co.valmera.app.ui.base.BaseContract
import co.valmera.app.ui.base.Resource
import co.edvin.yaakj.R
import app.data.DelegatingApiService
import io.reactivex.disposables.CompositeDisposable
import app.mvp.ErrorResponse
import com.google.gson.JsonObject
import schedulers.SchedulerProvider
import app.payment.di.isGreaterThan
import javax.inject.Inject

class PosterListViewModel @Inject constructor(
    val dataManager: DelegatingApiService,
    private val compositeDisposable: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    private val base: BaseActivity2
) : ViewModel(),
    BaseContract by base {

    /**
     * Offset sent with the next poster request; it only grows by GET_POSTERS_LIMIT after a full
     * page.
     */
    private var offset = 0
    var hasMore = false
        private set
    /**
     * True from the start of fetchPosters until its success or error callback runs, so callers can
     * tell that a page request is in flight.
     */
    var loading = false
        private set

    init {
        base.attach(this)
    }

    var selectedFilterTag: MarketingFilterTag? = null

    private val postersLiveData = MutableLiveData<Resource<PostersModel>>()
    private var filterTagsLiveData = MutableLiveData<Resource<PosterFilterTagsResponseModel>>()
    private var actionLiveData = MutableLiveData<Resource<BaseResponseModel>>()

    companion object {
        const val GET_POSTERS_LIMIT = 20
        const val POSTER_ID = "posterId"
        const val API_POSTER_FILTER_TAGS = "API_POSTER_FILTER_TAGS"
        const val API_POSTER_LIST = "API_POSTER_LIST"
    }

    fun fetchFilterTags() {

        // setValue must run on the main thread, so this method must be called from it; the
        // callbacks below are delivered on the ui scheduler.
        filterTagsLiveData.value = Resource.loading()

        dataManager.getPosterTags(dataManager.getUserName())
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe(
                { response ->
                    if((response.marketingFilterTags?.size).isGreaterThan(0)){
                        filterTagsLiveData.value = Resource.success(response)
                    }
                    else{
                        filterTagsLiveData.value = Resource.error(Exception("Error Occurred"))

                    }
                },
                { throwable ->
                    val error = throwable as? RetrofitException

                    filterTagsLiveData.value = Resource.error(ErrorResponse(error))

                    handleApiError(error, null, API_POSTER_FILTER_TAGS)

                }
            ).also { compositeDisposable.add(it) }
    }

    fun fetchPosters(filterTagId: Int, clear: Boolean) {

        loading = true

        // The reset has to happen before the call below, because offset is read when the request
        // is built.
        if (clear) {
            resetPagination()
        }
        postersLiveData.value = Resource.loading()

        dataManager.getMarketingPosters(
            dataManager.getUserName(),
            filterTagId,
            GET_POSTERS_LIMIT,
            offset,
        )
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe(
                { models ->
                    models?.toClear = clear

                    if (models != null)
                        postersLiveData.value = Resource.success(models)
                    else
                        postersLiveData.value = Resource.error(Error(ValmeraApplication.context.getString(R.string.error_occured)))

                    // A page shorter than the limit is the last one
                    if (GET_POSTERS_LIMIT.isGreaterThan(models?.data?.size ?: 0)) hasMore = false
                    else {
                        // For example, a full page at offset 0 moves offset to 20, so the next
                        // call asks for the page starting at 20.
                        hasMore = true
                        offset += GET_POSTERS_LIMIT
                    }

                    loading = false
                },
                { throwable ->
                    val error = throwable as? RetrofitException

                    handleApiError(error, null, API_POSTER_LIST)
                    // offset and hasMore are left unchanged here, so a retry requests the same
                    // page again.
                    loading = false
                    postersLiveData.value = Resource.error(ErrorResponse(error))
                }
            ).also { compositeDisposable.add(it) }
    }

    fun updatePosterStatus(posterId: Int) {
        val params = buildPosterRequest(posterId)

        // Sends {"posterId": id} and reports only to actionLiveData; unlike the other two
        // requests, errors here do not go to handleApiError.
        dataManager.captureTemplateExport(dataManager.getUserName(), params)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe(
                {
                    // handle success
                    actionLiveData.value = Resource.success(it)

                }, {
                    // handle error
                    val error = it as? RetrofitException

                    actionLiveData.value = Resource.error(ErrorResponse(error))
                }
            ).also { compositeDisposable.add(it) }

    }

    private fun buildPosterRequest(posterId: Int): JsonObject {
        val params = JsonObject()

        params.addProperty(POSTER_ID, posterId)

        return params
    }

    fun getPosterFilterTagsLiveData(): LiveData<Resource<PosterFilterTagsResponseModel>> =
        filterTagsLiveData

    fun getPostersLiveData(): LiveData<Resource<PostersModel>> =
        postersLiveData

    /**
     * hasMore is set to true until the next fetched page decides otherwise.
     */
    fun resetPagination() {
        offset = 0
        hasMore = true
    }
}
