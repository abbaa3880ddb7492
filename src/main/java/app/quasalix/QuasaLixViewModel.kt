/*
 * Loads course content updates one page at a time and sends a content-update status through the
 * injected data manager, publishing each result as a Resource on read-only LiveData. Both requests
 * run on the io scheduler and deliver on the ui scheduler, and their subscriptions join the shared
 * CompositeDisposable. The paging state lives in this instance: a full page moves the offset
 * forward, so each later loadQuasaLix call asks for the next page, while hasMore and the fetching
 * flag tell the caller whether another call is worth making. BaseContract calls are forwarded to
 * the injected BaseActivity2.
 */
package app.quasalix

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import co.valmera.app.data.model.videostore.contentupdates.GetQuasaLixModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BaseActivity2
import co.valmera.app.ui.base.BaseContract
import co.valmera.app.ui.base.Resource
import app.data.DelegatingApiService
import io.reactivex.disposables.CompositeDisposable
import schedulers.SchedulerProvider
import javax.inject.Inject

class QuasaLixViewModel @Inject constructor(val dataManager: DelegatingApiService, private val schedulerProvider: SchedulerProvider, private val compositeDisposable: CompositeDisposable, private val base: BaseActivity2) : ViewModel(), BaseContract {

    private val quasaLixData = MutableLiveData<Resource<GetQuasaLixModel.CourseUpdateBaseModel?>>()
    val quasaLix: LiveData<Resource<GetQuasaLixModel.CourseUpdateBaseModel?>>
        get() = quasaLixData
    private val updateStatusData = MutableLiveData<Resource<Boolean?>>()
    val updateStatus: LiveData<Resource<Boolean?>>
        get() = updateStatusData
    private val pageLimit = 20
    /**
     * Offset sent with the next page request; it starts at 0 and nothing here sets it back, so
     * paging restarts only with a new instance.
     */
    private var currentOffset = 0
    private var hasMore = false
    val isHasMore: Boolean
        get() = hasMore
    /**
     * Java callers see this as isFetching(); the setter is private, and the flag is true only from
     * request start until its result or error arrives.
     */
    @get:JvmName("isFetching") @set:JvmName("setFetching")
    var isLoading = false
        private set

    /**
     * Uses setValue, so it must be called on the main thread. With pageLimit 20, a first reply of
     * 20 items sets hasMore and moves the offset to 20; a second reply of 7 clears hasMore and
     * leaves the offset at 20.
     */
    fun loadQuasaLix(course_id: Int) {
        quasaLixData.setValue(Resource.loading())
        isLoading = true

        val observable = dataManager.getQuasaLix(dataManager.userName, course_id, pageLimit, currentOffset)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())

        // When contentUpdates is null, hasMore and the offset keep their earlier values, but a
        // non-null base model is still posted as success.
        compositeDisposable.add(observable.subscribe({ getQuasaLixModel ->
            getQuasaLixModel.courseUpdateBaseModel?.contentUpdates?.let { contentUpdates ->
                // A page shorter than the limit means there is nothing more to load
                if (contentUpdates.size < pageLimit) {
                    hasMore = false
                } else {
                    hasMore = true
                    currentOffset += pageLimit
                }
            }
            isLoading = false
            // A reply without a base model counts as an error: observers get an error Resource,
            // and the handler is called with no exception.
            if (getQuasaLixModel.courseUpdateBaseModel != null) {
                quasaLixData.setValue(Resource.success(getQuasaLixModel.courseUpdateBaseModel))
            } else {
                quasaLixData.setValue(Resource.error(null))
                handleError(null, null, "API_GET_ONLINE_COURSES")
            }
        }) { throwable ->
            isLoading = false
            quasaLixData.setValue(Resource.error(null))
            // Only a RetrofitException is passed on to the handler; any other throwable is
            // reported with a null exception.
            handleError(if (throwable is RetrofitException) throwable else null, null, "API_GET_ONLINE_COURSES")
        })

    }

    /**
     * Success always posts true, whatever the reply holds; like loading, it uses setValue and so
     * needs the main thread.
     */
    fun updateCourseStatus(status: Int) {
        updateStatusData.setValue(Resource.loading())
        val observable = dataManager.acceptContentUpdates(dataManager.userName, status)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())

        compositeDisposable.add(observable.subscribe({ _ ->
            updateStatusData.setValue(Resource.success(true))
        }) { throwable ->
            updateStatusData.setValue(Resource.error(null))
            handleError(if (throwable is RetrofitException) throwable else null, null, "API_GET_ONLINE_COURSES")
        })
    }

    companion object {

        const val REFRESH_THRESHOLD = 8
    }

    /**
     * Error handling, retry, progress and the online, login and tutor checks all go to the
     * BaseActivity2.
     */
    override fun handleError(e: RetrofitException?, bundle: Bundle?, tag: String?) {
        base.handleError(e, bundle, tag)
    }

    override fun onRetry(bundle: Bundle?, tag: String?) {
        base.onRetry(bundle, tag)
    }

    override fun showProgress(flag: Boolean) {
        base.showProgress(flag)
    }

    override fun isOnline(): Boolean {
        return base.isOnline()
    }

    override fun isLoggedIn(): Boolean {
        return base.isLoggedIn()
    }

    override fun isTutor(): Boolean = base.isTutor()

    /** A student's test goes through the test-access check; others open the solutions. */
    fun shouldCheckTestAccess(): Boolean = base.isStudent()
}
