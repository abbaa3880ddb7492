/*
 * Sends profile edits to the server through dataManager. saveSubSections turns the editable items
 * into a JSON body for updateUserDetails, and verifyEmail checks an address for the current user
 * name. Both calls show loading first, run on the io scheduler, deliver on the ui scheduler, and
 * add their subscription to compositeDisposable. Results reach the SectionView through
 * onSectionsSaved and onEmailVerified. On failure loading is hidden, and RetrofitException errors
 * are passed to handleApiError.
 */
package app.editprofile.di

import android.os.Bundle
import app.constants.AppConstants
import app.constants.DateUtils3
import app.data.DelegatingApiService
import app.payment.di.isNotEmpty
import schedulers.SchedulerProvider
import co.valmera.app.data.model.studentprofile.info.InfoItemModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import javax.inject.Inject

class SectionPresenter<V : SectionView> @Inject constructor(
    dataManager: DelegatingApiService,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: io.reactivex.disposables.CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), SectionContract<V> {

    override fun saveSubSections(position: Int, subSections: ArrayList<InfoItemModel>) {
        view.showLoading()
        compositeDisposable.add(
            dataManager.updateUserDetails(
                dataManager.getUserName(),
                position,
                buildStudentDetails(subSections)
            )
                .subscribeOn(schedulerProvider.ioScheduler())
                .observeOn(schedulerProvider.uiScheduler())
                .subscribe({
                    // The response can arrive after the view has detached, so both the success and
                    // error handlers return without touching the view in that case.
                    if (!isViewAttached()) {
                        return@subscribe
                    }
                    view.onSectionsSaved(it)
                    view.hideLoading()
                }) {
                    if (!isViewAttached()) {
                        return@subscribe
                    }
                    view.hideLoading()
                    // A 406 status and non-Retrofit errors only hide loading. Other Retrofit
                    // errors reach handleApiError with the position stored under PARAM_USER_ID and
                    // the API_UPDATE_FIELDS tag.
                    if (it is RetrofitException && it.statusCode != 406) {
                        val bundle = Bundle();
                        bundle.putInt("PARAM_USER_ID", position);
                        handleApiError(it, bundle, "API_UPDATE_FIELDS");
                    }
                }
        )
    }

    override fun verifyEmail(emailId: String?) {
        view.showLoading()
        compositeDisposable.add(dataManager.verifyEmail(dataManager.getUserName(), emailId)
            .subscribeOn(schedulerProvider.ioScheduler())
            .observeOn(schedulerProvider.uiScheduler())
            .subscribe ({
                view.hideLoading()
                view.onEmailVerified(emailId, it)
            }) {
                view.hideLoading()
                // Any RetrofitException is handled with no bundle or tag; other errors only hide
                // loading.
                if(it is RetrofitException){
                    handleApiError(it, null, null);
                }
            })
    }

    // Only editable fields are sent; date values are converted to dd/MM/yyyy
    private fun buildStudentDetails(subSections: ArrayList<InfoItemModel>): JsonObject {
        val requestParams = JsonObject()
        val details: JsonArray = JsonArray()
        // isValueEditable must equal exactly 1 for an item to be sent. If no item qualifies, an
        // empty studentDetails array is still sent.
        val selected = subSections.filter { it.isValueEditable == 1 }
        selected.forEach {
            val detail: JsonObject = JsonObject()
            detail.addProperty("orgId", it.orgId)
            detail.addProperty("sectionId", it.sectionId)
            detail.addProperty("subSectionId", it.subSectionId)
            detail.addProperty("isActive", it.isActive)
            if (it.type == AppConstants.FieldType.DATE.value) {
                detail.addProperty(
                    "value",
                    DateUtils3.convertDateFormat(
                        it.value,
                        DateUtils3.dateFormat,
                        "dd/MM/yyyy"
                    )
                )
            } else {
                detail.addProperty("value", it.value)
            }
            detail.addProperty("key", it.key)
            // When paymentMethodKey is empty, the property is left out of that detail entirely.
            if (it.paymentMethodKey.isNotEmpty()) {
                detail.addProperty("paymentMethodKey", it.paymentMethodKey)
            }
            details.add(detail)
        }
        // The resulting body is {"studentDetails":[{orgId, sectionId, subSectionId, isActive,
        // value, key, optional paymentMethodKey}, ...]}.
        requestParams.add("studentDetails", details)
        return requestParams
    }

    companion object

}
