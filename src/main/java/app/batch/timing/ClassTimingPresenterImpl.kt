/*
 * Loads a batch's class timings for a selected day and deletes classes through the data manager,
 * running each call on the io scheduler and handling results on the ui scheduler. A successful
 * non-empty fetch replaces the kept timings list, which the view reads back through getTimings
 * after showTimings. On failure, the call's arguments go into a bundle with a string tag passed to
 * handleError, and onRetry reads the same keys and tag to repeat the call. Each subscription is
 * added to the composite disposable, and callbacks return early once the view is detached.
 */
package app.batch.timing

import android.os.Bundle

import co.valmera.app.data.model.batch.overview.Timing
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter

import app.constants.AppConstants
import app.data.DelegatingApiService
import app.payment.di.isInvalid
import schedulers.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable

import java.util.ArrayList

import javax.inject.Inject

class ClassTimingPresenterImpl<V : ClassTimingView> @Inject
internal constructor(dataManager: DelegatingApiService,
                     schedulerProvider: SchedulerProvider,
                     compositeDisposable: CompositeDisposable) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), ClassTimingPresenter<V> {
    // Starts empty and is replaced only by a non-empty fetch, so an empty or failed fetch leaves
    // the previous list in place.
    private var timings=ArrayList<Timing>()

    override fun deleteClass(classId: Int) {
        getView().showDeleteProgress()
        // The delete progress shown above is hidden in both the success and error callbacks,
        // unless the view has detached by then.
        getCompositeDisposable().add(getDataManager().deleteClass(getDataManager().getUserName(),
                classId).subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe({response->
                    if(!isViewAttached())
                        return@subscribe
                    getView().hideDeleteProgress()
                    getView().onClassDeleted()


                },{
                    if(!isViewAttached())
                        return@subscribe
                    val bundle = Bundle()
                    // The key and the tag below must match those read in onRetry, or a retry would
                    // delete class -1.
                    bundle.putInt("PARAM_CLASS_ID",classId)
                    // Errors that are not RetrofitException reach handleError as null.
                    handleError(it as? RetrofitException,bundle, "DELETE_CLASS_API")
                    getView().hideDeleteProgress()

                }))
    }

    // Repeats the API call named by the tag with the parameters kept in the bundle
    override fun onRetry(bundle: Bundle?, action: String?) {
        // With a null bundle the fallback is TriState.INVALID; a missing key gives -1. An unknown
        // action does nothing.
        when (action) {
            "FETCH_CLASS_TIMING" -> fetchClassTiming(bundle?.getInt("PARAM_DAY", -1) ?: AppConstants.TriState.INVALID.value,
                    bundle?.getInt("PARAM_BATCH_ID", -1) ?: AppConstants.TriState.INVALID.value)

            "DELETE_CLASS_API" -> deleteClass(bundle?.getInt("PARAM_CLASS_ID", -1) ?: AppConstants.TriState.INVALID.value)

        }
    }

    override fun isCurrentBatch(selectedBatchId:Int): Boolean {
        // True only when the id exactly equals the value from getCachedCount2.
        return (selectedBatchId==getDataManager().getCachedCount2())
    }

    override fun getTimings(): ArrayList<Timing> {
        return timings
    }

    override fun fetchClassTiming(selectedDay: Int, batchId: Int) {
        // If isInvalid flags either argument, nothing happens: no loading indicator and no view
        // callback.
        if(!isInvalid(selectedDay) && !isInvalid(batchId)){
            getView().showLoading()
            getCompositeDisposable().add(getDataManager().getBatchTiming(getDataManager().getUserName(),batchId,selectedDay)
                    .subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui())
                    .subscribe({timingResponse->
                        if(!isViewAttached())
                            return@subscribe
                        // Shows the list only when data and timings are non-null and the list has
                        // at least one entry; a list of size 0 goes to showEmptyTimings.
                        if(timingResponse.data!=null &&timingResponse.data!!.timings!=null && !(timingResponse.data!!.timings?.size==0)){
                            timings= timingResponse.data?.timings?:ArrayList()
                            getView().showTimings()
                        }
                        else
                            getView().showEmptyTimings()
                        // Runs after either branch, so loading always ends on success.
                        getView().hideLoading()
                    },{
                        if(!isViewAttached())
                            return@subscribe
                        getView().showEmptyTimings()
                        val bundle=Bundle()
                        // These keys and the FETCH_CLASS_TIMING tag match the ones onRetry reads.
                        bundle.putInt("PARAM_DAY",selectedDay)
                        bundle.putInt("PARAM_BATCH_ID",batchId)

                        handleError(it as? RetrofitException,bundle, "FETCH_CLASS_TIMING")
                        getView().hideLoading()
                    }))
        }
    }

    companion object

    }
