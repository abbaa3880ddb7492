/*
 * Loads a batch's overview, its order settings and a resource's status through the delegating API
 * service, and exposes each as a Resource in its own LiveData that moves from loading to success
 * or error. Each fetch runs on the IO scheduler, delivers on the UI scheduler, and is held in the
 * shared CompositeDisposable. When a call fails, its arguments are packed into a Bundle with a tag
 * and passed to base.handleError. onRetry reads those same tags and bundles back and repeats the
 * matching fetch. The contract methods forward to the same base object that this view model
 * attaches itself to on creation.
 */
package app.injection.presenter

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import co.valmera.app.ValmeraApplication
import app.constants.AppConstants
import app.data.DelegatingApiService
import co.valmera.app.data.model.batch.list.BatchList
import co.valmera.app.data.model.batch.list.ResourceStatusResponseModel
import co.valmera.app.data.model.batch.overview.Timing
import co.valmera.app.data.model.batch.settings.SoldaNixOrderSettings
import co.valmera.app.data.model.days.Day
import co.valmera.app.data.model.login_signup_otp.OrganizationDetails
import co.valmera.app.data.network.retrofit.RetrofitException
import app.mvp.ErrorResponse
import co.valmera.app.ui.base.BaseActivity2
import co.valmera.app.ui.base.BaseContract
import co.valmera.app.ui.base.Resource
import co.edvin.yaakj.R
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import app.permissions.Permission as PermissionRequest
import schedulers.SchedulerProvider

class BatchDetailViewModel @Inject constructor(
    private val dataManager: DelegatingApiService,
    private val compositeDisposable: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    private val base: BaseActivity2
): ViewModel(), BaseContract {
    companion object {
        // Tags and bundle keys used to retry failed API calls
        private const val API_BATCH_DETAIL = "API_BATCH_DETAIL"
        private const val API_RESOURCE_STATUS = "API_RESOURCE_STATUS"
        private const val EXTRA_BATCH_CODE = "EXTRA_BATCH_CODE"
        private const val EXTRA_YOUTUBE_KEY = "EXTRA_YOUTUBE_KEY"
        private const val API_KEY_BATCH_TABS = "BATCH_TABS"
    }

    /**
     * Attaches this instance, as a BaseContract, to base at construction; handleError and the
     * other contract overrides below then forward to that same object.
     */
    init {
        base.attach(this)
    }

    /**
     * Each LiveData carries the Resource state of one kind of request; every update uses
     * postValue, so it may be called from any thread.
     */
    private val batchDetailLiveData = MutableLiveData<Resource<BatchList>>()
    private val resourceStatusLiveData = MutableLiveData<Resource<ResourceStatusResponseModel>>()
    private val soldaNixLiveData =
        MutableLiveData<Resource<SoldaNixOrderSettings>>()

    fun getBatchDetailLiveData() : LiveData<Resource<BatchList>> {
        return batchDetailLiveData
    }

    fun getSoldaNixLiveData(): LiveData<Resource<SoldaNixOrderSettings>> {
        return soldaNixLiveData
    }

    fun getResourceStatusLiveData():  LiveData<Resource<ResourceStatusResponseModel>> {
        return resourceStatusLiveData
    }

    /**
     * True only for a non-null value equal to dataManager.getCachedCount2(); e.g. null gives false
     * without reading the cache, and 3 gives true only when the cached value is 3.
     */
    fun matchesCurrentDay(integer: Int?): Boolean {
        return integer != null && integer == dataManager.getCachedCount2() && integer == dataManager.getCachedCount2()
    }

    /**
     * Copies each selected Day's number, start and end time into a Timing, in list order; e.g.
     * days 1 to 7 with only 2 and 5 selected yields two Timings, for days 2 and 5. With none
     * selected, the count check skips the loop and an empty list is returned.
     */
    fun buildTimings(days: ArrayList<Day>): ArrayList<Timing> {
        val timingList = ArrayList<Timing>()
        if (Day.getSelectedDaysCount(days) > 0) {
            days.forEach {
                if (it.isSelected) {
                    timingList.add(
                        Timing(
                            it.dayNumber,
                            it.dayStartTime,
                            it.dayEndTime
                        )
                    )
                }
            }
        }
        return timingList
    }

    /**
     * Dispatches on the tag that was set when the failed call was made; an unknown tag, null
     * extras or a missing key does nothing.
     */
    override fun onRetry(extras: Bundle?, tag: String?) {
        if (API_BATCH_DETAIL == tag) {
            if (extras != null && extras.containsKey(EXTRA_BATCH_CODE)) {
                val batchCode = extras.getString(EXTRA_BATCH_CODE)
                // The code is passed twice because fetchBatchDetail has a second parameter that it
                // does not read.
                fetchBatchDetail(batchCode, batchCode)
            }
        } else if (API_KEY_BATCH_TABS == tag) {
            if (extras != null && extras.containsKey(EXTRA_BATCH_CODE)) {
                fetchSoldaNixOrder(extras.getString(EXTRA_BATCH_CODE))
            }
        } else if (API_RESOURCE_STATUS == tag) {
            if (extras != null) {
                var batchCode: String? = null
                var ytId: String? = null

                // This retry needs both keys; if either is absent or stored as null, no call is
                // made.
                if (extras.containsKey(EXTRA_BATCH_CODE) && extras.containsKey(EXTRA_YOUTUBE_KEY)) {
                    batchCode = extras.getString(EXTRA_BATCH_CODE)
                    ytId = extras.getString(EXTRA_YOUTUBE_KEY)
                }
                if (batchCode != null && ytId != null) {
                    fetchResourceStatus(ytId, batchCode)
                }
            }
        }
    }

    /**
     * Compares the organization's resources feature flag with the YES tri-state value; when base
     * returns no organization details, the result is false.
     */
    fun isResourcesEnabled(): Boolean {
        if (getOrganizationDetails() == null) return false
        return getOrganizationDetails()?.isResourcesFeature == AppConstants.TriState.YES.value
    }

    fun fetchSoldaNixOrder(batchCode: String?) {
        // A null or empty code posts an error with no payload and skips the network call, so
        // observers get no loading state for it.
        if (batchCode.isNullOrEmpty()) {
            soldaNixLiveData.postValue(
                Resource.error(null)
            )
            return
        }

        // Loading is posted before the request is subscribed, so observers see it before any
        // result.
        soldaNixLiveData.postValue(Resource.loading())
        compositeDisposable.add(
            dataManager.getSoldaNixOrder(dataManager.getUserName(), batchCode)
                .subscribeOn(schedulerProvider.ioScheduler())
                .observeOn(schedulerProvider.uiScheduler())
                .subscribe({
                    soldaNixLiveData.postValue(Resource.success(it))
                }, {
                    // exception is null when the failure is not a RetrofitException; handleError
                    // and ErrorResponse then receive null, but the bundle, tag and error Resource
                    // are still sent.
                    val exception = it as? RetrofitException
                    val apiErrorBundle = Bundle().apply {
                        putString(EXTRA_BATCH_CODE, batchCode)
                    }
                    handleError(exception, apiErrorBundle, API_KEY_BATCH_TABS)
                    soldaNixLiveData.postValue(
                        Resource.error(ErrorResponse(exception))
                    )
                })
        )
    }


    fun getDataManager(): DelegatingApiService {
        return dataManager
    }

    fun fetchResourceStatus(ytId: String?, batchCode: String?) {
        // Unlike the other fetches, this one posts an error that carries the localized
        // invalid-link message instead of a null payload.
        if (ytId.isNullOrEmpty() || batchCode.isNullOrEmpty()) {
            resourceStatusLiveData.postValue(
                Resource.error(
                    Error(ValmeraApplication.context.getString(R.string.invalid_link_message))
                )
            )
            return
        }
        resourceStatusLiveData.postValue(Resource.loading())
        compositeDisposable.add(
            dataManager.getResourceStatusBatch(dataManager.getUserName(), ytId, batchCode)
                .subscribeOn(schedulerProvider.ioScheduler())
                .observeOn(schedulerProvider.uiScheduler())
                .subscribe({
                    // Writes the requested ytId onto the response model before posting it as
                    // success.
                    it.youtubeKey = ytId
                    resourceStatusLiveData.postValue(Resource.success(it))
                }, {
                    val exception = it as? RetrofitException
                    // Both keys go into the bundle because the resource-status branch of onRetry
                    // needs both to repeat this call.
                    val apiErrorBundle = Bundle().apply {
                        putString(EXTRA_BATCH_CODE, batchCode)
                        putString(EXTRA_YOUTUBE_KEY, ytId)
                    }
                    handleError(exception, apiErrorBundle, API_RESOURCE_STATUS)
                    resourceStatusLiveData.postValue(
                        Resource.error(ErrorResponse(exception))
                    )
                })
        )
    }

    /**
     * This and the following contract overrides forward directly to base and add no logic of their
     * own.
     */
    override fun handleError(error: RetrofitException?, extras: Bundle?, tag: String?) {
        base.handleError(error, extras, tag)
    }

    override fun isLoggedIn(): Boolean {
        return base.isLoggedIn()
    }

    override fun getOrganizationDetails(): OrganizationDetails? {
        return base.getOrganizationDetails()
    }

    override fun isBatchLive(): Boolean {
        return base.isBatchLive()
    }

    override fun setPreviewMode(isPreviewMode: Boolean) {
        base.setPreviewMode(isPreviewMode)
    }

    override fun getSelectedOrganization(): OrganizationDetails? {
        return base.getSelectedOrganization()
    }

    override fun isTutor(): Boolean {
        return base.isTutor()
    }

    /**
     * The vararg is spread through to base unchanged.
     */
    override fun checkPermissions(vararg permissions: String): Array<PermissionRequest> {
        return base.checkPermissions(*permissions)
    }

    // Only the batch code is used for the request; the second argument is ignored
    fun fetchBatchDetail(batchCode: String?, tag: String?) {
        if (batchCode.isNullOrEmpty()) {
            batchDetailLiveData.postValue(
                Resource.error(null)
            )
            return
        }

        batchDetailLiveData.postValue(Resource.loading())
        compositeDisposable.add(
            dataManager.getBatchOverview(dataManager.getUserName(), batchCode)
                .subscribeOn(schedulerProvider.ioScheduler())
                .observeOn(schedulerProvider.uiScheduler())
                .subscribe({
                    // A response with a null data body is posted as an error with a null payload,
                    // not as a success.
                    if (it.data != null) {
                        batchDetailLiveData.postValue(Resource.success(it.data))
                    } else {
                        batchDetailLiveData.postValue(
                            Resource.error(null)
                        )
                    }
                }, {
                    val exception = it as? RetrofitException
                    val apiErrorBundle = Bundle().apply {
                        putString(EXTRA_BATCH_CODE, batchCode)
                    }
                    // Always uses the batch-detail tag, whatever the caller passed as tag, so
                    // onRetry repeats this same fetch.
                    handleError(exception, apiErrorBundle, API_BATCH_DETAIL)
                    batchDetailLiveData.postValue(
                        Resource.error(ErrorResponse(exception))
                    )
                })
        )
    }
}
