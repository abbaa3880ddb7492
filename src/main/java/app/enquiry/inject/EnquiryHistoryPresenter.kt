/*
 * Loads enquiry history in pages of 25 on the io scheduler and hands each page to the attached
 * view on the ui scheduler. The offset and hasMore fields carry paging state between calls. A full
 * page moves the offset forward, and a short page ends paging. A RetrofitException goes to
 * handleApiError with a bundle of the request arguments, and onRetry reissues the same request
 * from that bundle.
 */
package app.enquiry.inject

import android.os.Bundle
import app.data.DelegatingApiService
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import schedulers.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import app.constants.AppConstants
import javax.inject.Inject

class EnquiryHistoryPresenter<V : EnquiryHistoryView>
@Inject constructor(dataManager: DelegatingApiService, schedulerProvider: SchedulerProvider, compositeDisposable: CompositeDisposable) :
    BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), EnquiryHistoryContract<V> {

    /**
     * Index of the first item of the next page. It grows only after a full page.
     */
    private var offset = 0
    private var loading = false
    private val pageSize = 25
    private var hasMore = true

    companion object{
        const val VISIBLE_LIMIT = 8
    }

    fun setHasMore(hasMore: Boolean) {
        this.hasMore = hasMore
    }

    override fun loadEnquiryHistory(enquiryId: Int, enquiryCaretakerId: Int) {
        mvpView.showProgress()
        setLoading(true)
        compositeDisposable.add(
            dataManager.getEnquiryHistory(
                dataManager.getUserName(),
                enquiryId,pageSize,offset,
                // -1 means no caretaker filter
                if ( enquiryCaretakerId== -1) null else enquiryCaretakerId
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    // Drops the result if the view detached while the request was in flight, so
                    // mvpView is never touched.
                    if (!isViewAttached) {
                        return@subscribe
                    }
                    if (it.enquiryHistoryList.size < pageSize) {
                        setHasMore(false)
                    } else {
                        // For example, 25 items at offset 0 move the offset to 25. A page of 24
                        // items stops paging and leaves the offset as it was.
                        offset += pageSize
                        setHasMore(true)
                    }

                    mvpView.hideProgress()
                    mvpView.showEnquiryHistory(it.enquiryHistoryList)
                }, {
                    if (!isViewAttached) {
                        return@subscribe
                    }
                    mvpView.hideProgress()
                    val bundle = Bundle()
                    // These keys must match the keys onRetry reads back.
                    bundle.putInt("PARAM_ENQUIRY_ID", enquiryId)
                    bundle.putInt("ENQUIRY_CARETAKER_TUTOR_ID", enquiryCaretakerId)
                    // Any other error type only hides the progress, and nothing is shown.
                    if (it is RetrofitException) {
                        handleApiError(it, bundle, "API_ENQUIRY_HISTORY")
                    }
                })
        )
    }

    override fun onRetry(bundle: Bundle?, tag: String?) {
        when (tag) {
            "API_ENQUIRY_HISTORY" -> {
                loadEnquiryHistory(bundle!!.getInt("PARAM_ENQUIRY_ID"), bundle.getInt("ENQUIRY_CARETAKER_TUTOR_ID"))
            }
        }
    }

    override fun hasMore() = hasMore

    override fun isLoading(): Boolean = loading

    override fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    override fun getTutorId(): Int {
        // Only the tutor role gets the cached id. Every other role gets -1.
        return if ((dataManager.getVersionCode()) == AppConstants.UserRole.TUTOR.value) {
            dataManager.getCachedCount2()
        } else {
            -1
        }
    }

    override fun sanitize(status: String?): String? {
        // Every status, null included, comes back unchanged.
        when (status) {
            else -> return status
        }
    }
}
