/*
 * Loads a user's payment instalments for a tab category and sends an instalment reminder, each as
 * an RxJava request that runs on the io scheduler and reports back on the ui scheduler. Both
 * requests go into the shared composite disposable, and each callback returns early once the view
 * has detached. A failed request packs its arguments into a Bundle under a tag and passes them to
 * handleError. onRetry later reads that tag and bundle to call the matching method again. Role
 * checks compare the stored user type with the tutor and student role values.
 */
package app.base.inject

import android.os.Bundle
import app.data.DelegatingApiService
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import co.edvin.yaakj.R
import app.constants.AppConstants
import io.reactivex.disposables.CompositeDisposable
import schedulers.SchedulerProvider
import javax.inject.Inject

class PaymentReminderPresenter<V : PaymentsView> @Inject constructor(dataManager: DelegatingApiService, schedulerProvider: SchedulerProvider, compositeDisposable: CompositeDisposable) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), PaymentsPresenter<V> {

    override fun onRetry(bundle: Bundle?, tag: String?) {
        // Runs the base presenter's retry handling first; the qualified super selects
        // BasePresenter's version among the supertypes.
        super<BasePresenter>.onRetry(bundle, tag)

        // With a null bundle both ids become null, so showFeeStatus returns without a request.
        if (tag == API_FETCH_PAYMENT_DATA) {
            showFeeStatus(bundle?.getInt(EXTRA_USER_ID), bundle?.getInt(EXTRA_TAB_CATEGORY_ID))
        } else if (tag == API_REMINDER) {
            // A missing bundle turns every id into -1, so showSummaryCounts stops before sending
            // and the caretaker is treated as absent.
            showSummaryCounts(bundle?.getInt(EXTRA_RECORD_ID) ?: -1, bundle?.getInt(EXTRA_INSTALMENT_ID) ?: -1,
                    bundle?.getInt(EXTRA_CARETAKER_ID) ?: -1)
        }
    }

    // The tab category of the last fee-status request; reminders are sent under it.
    private var tabCategory: Int = -1

    // No fee setting reaches this screen, so due instalments are shown without added tax.
    override fun getTaxValue(): Double? = null

    override fun isTutorView(): Boolean = dataManager.userType == AppConstants.UserRole.TUTOR.value

    override fun isStudentView(): Boolean = dataManager.userType == AppConstants.UserRole.STUDENT.value

    override fun getTabCategory(): Int = tabCategory

    /**
     * Faculty access and fee record access both follow the tutor check, so a student view gets
     * neither.
     */
    override fun isFacultyAccessAllowed(): Boolean = isTutorView()

    override fun hasFeeRecordAccess(): Boolean = isTutorView()

    /**
     * No EMI provider is available to this app, so the EMI payment cannot start; the instalment
     * stays unpaid and the student is told so.
     */
    override fun startEzPayFlow(instalmentId: Int) {
        // With no attached view, nothing is reported.
        if (!isViewAttached)
            return
        mvpView.onError(R.string.something_went_wrong)
    }

    override fun showFeeStatus(userId: Int?, tabCategoryId: Int?) {
        if (!isViewAttached)
            return

        // A null id ends the call before tabCategory changes or a loading indicator appears.
        if (userId == null || tabCategoryId == null)
            return
        // Stored before the request, so getTabCategory returns the requested tab even if the
        // request later fails.
        tabCategory = tabCategoryId

        mvpView.showLoading()

        compositeDisposable.add(dataManager.getPaymentsTab(dataManager.userName, userId, tabCategoryId)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ paymentsResponseModel ->
                    if (!isViewAttached)
                        // A response that arrives after the view detached is dropped, so no view
                        // method is called then.
                        return@subscribe

                    mvpView.hideLoading()

                    // The empty state needs all three lists at size zero; for example, 0 due, 2
                    // paid and 0 upcoming goes to showPaymentsData.
                    if (paymentsResponseModel.data?.responseData?.instalmentData?.dueInstalments?.size!! <= 0 &&
                            paymentsResponseModel.data?.responseData?.instalmentData?.paidInstalments?.size!! <= 0 &&
                            paymentsResponseModel.data?.responseData?.instalmentData?.upcomingInstalments?.size!! <= 0) {
                        mvpView.showPaymentsEmpty()
                    } else {
                        // The whole responseData is passed, not just its instalment part.
                        mvpView.showPaymentsData(paymentsResponseModel.data?.responseData)
                    }
                },
                        { throwable ->
                            if (!isViewAttached)
                                return@subscribe

                            mvpView.hideLoading()
                            val bundle = Bundle()
                            // Only non-null ids reach here, so the retry replays exactly the same
                            // user and tab.
                            bundle.putInt(EXTRA_USER_ID, userId)
                            bundle.putInt(EXTRA_TAB_CATEGORY_ID, tabCategoryId)
                            // A throwable that is not a RetrofitException is passed on as null.
                            handleError(throwable as? RetrofitException, bundle, API_FETCH_PAYMENT_DATA)
                        }))
    }

    /**
     * Sends a reminder for one instalment of one record; a caretakerId of -1 means no caretaker.
     */
    override fun showSummaryCounts(recordId: Int, instalmentId: Int, caretakerId: Int) {
        if (!isViewAttached)
            return



        mvpView.showLoading()
        // -1 marks a missing id, as onRetry supplies when the bundle is absent; if either id is
        // -1, no reminder is sent.
        if (recordId == -1 || instalmentId == -1)
            return

        // A caretaker of -1 is sent as null; for example, (12, 34, -1) asks for a reminder on
        // record 12, instalment 34 with a null caretaker.
        compositeDisposable.add(dataManager.getInstalmentReminder(dataManager.userName, recordId, instalmentId,
                if (caretakerId == -1) null else caretakerId)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ sendReminderModel ->
                    if (!isViewAttached)
                        return@subscribe

                    // The reminder response is not read; any success shows the same fixed message.
                    mvpView.showMessage(ValmeraApplication.context.getString(R.string.reminder_sent_successfully))
                    mvpView.hideLoading()
                }, { throwable ->
                    if (!isViewAttached)
                        return@subscribe

                    mvpView.hideLoading()
                    val bundle = Bundle()
                    bundle.putInt(EXTRA_RECORD_ID, recordId)
                    bundle.putInt(EXTRA_INSTALMENT_ID, instalmentId)
                    // The caretakerId is stored as received, so -1 is stored as -1 and becomes
                    // null again on retry.
                    bundle.putInt(EXTRA_CARETAKER_ID, caretakerId)
                    handleError(throwable as? RetrofitException, bundle, API_REMINDER)
                }))
    }

    /**
     * The tags must match between handleError and onRetry, and the keys between the error bundles
     * and onRetry.
     */
    companion object{
        const val API_FETCH_PAYMENT_DATA = "API_FETCH_PAYMENT_DATA"
        const val API_REMINDER = "API_REMINDER"
        const val EXTRA_USER_ID = "EXTRA_USER_ID"
        const val EXTRA_TAB_CATEGORY_ID = "EXTRA_TAB_CATEGORY_ID"
        const val EXTRA_RECORD_ID = "EXTRA_RECORD_ID"
        const val EXTRA_INSTALMENT_ID = "EXTRA_INSTALMENT_ID"
        const val EXTRA_CARETAKER_ID = "EXTRA_CARETAKER_ID"
    }

}
