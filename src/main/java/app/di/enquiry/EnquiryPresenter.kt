/*
 * Creates and assigns enquiries and loads the tutor list, reporting progress and results to an
 * EnquiryView. Each call shows progress, runs its dataManager request on the io scheduler,
 * delivers on ui, and keeps the subscription in compositeDisposable. The callbacks act only while
 * the view is attached. On a RetrofitException, the call's inputs go into a Bundle that is passed
 * to handleApiError with an API label. onRetry later uses that label to rebuild the same call,
 * while other errors only hide progress.
 */
package app.di.enquiry

import android.os.Bundle
import app.constants.AppConstants
import app.data.DelegatingApiService
import co.valmera.app.data.model.enquiry.Enquiry
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import co.edvin.yaakj.R
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import schedulers.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class EnquiryPresenter<V : EnquiryView>  @Inject constructor(
        dataManager: DelegatingApiService, schedulerProvider: SchedulerProvider,
        compositeDisposable: CompositeDisposable) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), EnquiryViewProvider<V> {

    /**
     * Bundle keys and API labels shared by the error handlers and onRetry; a label and the keys
     * saved under it must match on both sides for a retry to rebuild its call.
     */
    companion object {
        private const val PARAM_ENQUIRY = "param_enquiry"
        private const val PARAM_CARETAKER_TUTOR_ID = "ENQUIRY_CARETAKER_TUTOR_ID"
        private const val API_ASSIGN_MULTI_ENQUIRY = "Assign_Multi_Enquiry_API"
        private const val API_GET_TUTORS = "Get_Tutors_API"
        private const val API_ADD_ENQUIRY = "Add_Enquiry_API"
    }

    /**
     * The request body is sent unchanged along with userName; on success the view switches to the
     * assigned tab message and closes the dialog.
     */
    override fun assignEnquiries(requestParams: JsonObject) {
        mvpView.showProgress()
        compositeDisposable.add(dataManager.assignCaretakers(dataManager.userName, requestParams)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ generalResponse ->
                    if (isViewAttached) {
                        mvpView.hideProgress()
                        mvpView.setTab(R.string.enquiry_assigned)
                        mvpView.closeDialog()
                    }
                }, { throwable ->
                    if (isViewAttached) {
                        mvpView.hideProgress()
                        val params = Bundle()
                        // The JSON is stored as text so it fits in a Bundle; onRetry parses it
                        // back into a JsonObject.
                        params.putString(PARAM_ENQUIRY, requestParams.toString())
                        if (throwable is RetrofitException) {
                            handleApiError(throwable,params, API_ASSIGN_MULTI_ENQUIRY)
                        }
                    }
                }))
    }

    /**
     * Maps enquiry fields to request keys, renaming recentFollowUpType and recentFollowUpTime to
     * followUpType and followUpAt; with a null enquiry every key is still added, holding JSON
     * null.
     */
    private fun buildEnquiryBody(enquiry: Enquiry?): JsonObject {
        val body = JsonObject()
        body.addProperty("name", enquiry?.name)
        body.addProperty("mobile", enquiry?.mobile)
        body.addProperty("subject", enquiry?.subject)
        body.addProperty("source", enquiry?.source)
        body.addProperty("status", enquiry?.status)
        body.addProperty("assignedLead", enquiry?.assignedLead)
        body.addProperty("notes", enquiry?.notes)
        body.addProperty("followUpType", enquiry?.recentFollowUpType)
        body.addProperty("followUpAt", enquiry?.recentFollowUpTime)
        body.addProperty("createdAt", enquiry?.createdAt)
        body.addProperty("sendSMS", enquiry?.sendSms)
        return body
    }

    // Repeats a failed API call with the parameters saved in its error handler.
    override fun onRetry(params: Bundle?, apiLabel: String?) {
        // A null or unrecognised label matches no branch, so nothing is retried.
        when(apiLabel){
            API_ASSIGN_MULTI_ENQUIRY -> {
                // Rebuilds the body from the text that assignEnquiries' error handler saved under
                // PARAM_ENQUIRY.
                val body = JsonParser().parse(params?.getString(PARAM_ENQUIRY, "")) as JsonObject
                assignEnquiries(body)
            }
            API_GET_TUTORS -> {
                fetchTutors()
            }
            API_ADD_ENQUIRY -> {
                // With no bundle there is no saved enquiry, so the add is not retried.
                if (params != null) {
                    val enquiry = params.getParcelable<Enquiry>(PARAM_ENQUIRY)
                    // Bundle.getInt returns 0 when the key is absent; the add error handler always
                    // saves it, including -1.
                    val id = params.getInt(PARAM_CARETAKER_TUTOR_ID)

                    addEnquiry(enquiry, id)
                }
            }

        }
    }

    /**
     * Returns dataManager.cachedCount2 only when dataManager.versionCode equals
     * AppConstants.UserRole.TUTOR.value; every other case gives -1, which addEnquiry sends as no
     * caretaker.
     */
    override fun getCaretakerId(): Int {
        return if (dataManager.versionCode == AppConstants.UserRole.TUTOR.value) {
            dataManager.cachedCount2
        }else -1

    }

    override fun addEnquiry(enquiry: Enquiry?, caretakerTutorId: Int) {
        mvpView.showProgress()
        // -1 is sent as null; any other id, 0 included, is passed as is.
        compositeDisposable.add(dataManager.createEnquiry(dataManager.userName, buildEnquiryBody(enquiry),
                if (caretakerTutorId == -1) null else caretakerTutorId)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    if (isViewAttached) {
                        mvpView.hideProgress()
                        mvpView.setTab(R.string.enquiry_added)
                        mvpView.closeDialog()
                    }
                }, { throwable ->
                    if (isViewAttached) {
                        mvpView.hideProgress()
                        val params = Bundle()
                        // The enquiry and the original caretaker id, -1 included, are saved so
                        // that onRetry sends the same request again.
                        params.putParcelable(PARAM_ENQUIRY, enquiry)
                        params.putInt(PARAM_CARETAKER_TUTOR_ID, caretakerTutorId)
                        if (throwable is RetrofitException) {
                            handleApiError(throwable,params, API_ADD_ENQUIRY)
                        }
                    }
                }))
    }

    override fun fetchTutors() {
        mvpView.showProgress()
        compositeDisposable.add(dataManager.getTutorById(dataManager.userName)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    if (isViewAttached) {
                        mvpView.hideProgress()
                        // showTutors is called only for a non-null list; otherwise the view just
                        // loses its progress indicator.
                        if (response.data?.list != null)
                            mvpView.showTutors(response.data?.list)
                    }
                }, { throwable ->
                    if (isViewAttached) {
                        mvpView.hideProgress()
                        // The bundle stays empty because fetchTutors takes no input to replay.
                        val params = Bundle()
                        if (throwable is RetrofitException) {
                            handleApiError(throwable,params, API_GET_TUTORS)
                        }
                    }
                }))
    }
}
