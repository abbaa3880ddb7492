/*
 * Sends add-parent and edit-profile requests for the current user. Form fields are turned into
 * JSON bodies, and on success any server message is shown as a toast before the screen closes.
 * Both calls follow the same flow: show loading, subscribe on io, observe on ui, and register the
 * subscription in the shared CompositeDisposable. Add-contact failures save their raw arguments in
 * a bundle so onRetry can rebuild and resend the same request; edit failures are reported without
 * a bundle.
 */
package app.parent.di

import android.os.Bundle
import app.data.DelegatingApiService
import app.payment.di.isNotEmpty
import schedulers.SchedulerProvider
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import com.google.gson.JsonObject
import javax.inject.Inject

class ParentContactsPresenterImpl<V : ParentContactsView> @Inject constructor(
    dataManager: DelegatingApiService,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), ParentContactsPresenter<V> {

    /**
     * The body is built before the call is made, so the cleaned name and mobile are sent. The
     * error bundle keeps the raw, uncleaned values, and a retry cleans them again.
     */
    override fun addParentContacts(name: String, mobile: String, email: String, studentId: Int) {
        getMvpView().showLoading()
        getCompositeDisposable().add(
            getDataManager().addParents(
                getDataManager().getUserName(),
                buildAddContactRequest(name, mobile, email),
                studentId
            ).subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe({
                    if (!isViewAttached()) return@subscribe
                    getMvpView().hideLoading()
                    // A null response or a null message skips the toast, but the screen still
                    // closes.
                    it?.message?.let {
                        getMvpView().showToast(it)
                    }
                    getMvpView().closeScreen()
                }, {
                    if (!isViewAttached()) return@subscribe
                    // These keys must match the ones read in onRetry, or a retry will not fire.
                    val bundle = Bundle().apply {
                        putString("param_name", name)
                        putString("param_mobile", mobile)
                        putString("param_email", email)
                        putInt("param_student_id", studentId)
                    }
                    handleError(it as? RetrofitException, bundle, API_ADD_PARENT_CONTACTS)
                    getMvpView().hideLoading()
                })
        )
    }

    /**
     * Sends the edit body to updateTutorProfile. On success it toasts the message and closes the
     * screen, the same way the add flow does.
     */
    override fun editParentProfile(name: String, mobile: String, email: String, userId: Int, type: Int) {
        getMvpView().showLoading()
        getCompositeDisposable().add(
            getDataManager().updateTutorProfile(
                getDataManager().getUserName(),
                buildEditProfileRequest(name, mobile, email, userId, type)
            ).subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe({
                    if (!isViewAttached()) return@subscribe
                    getMvpView().hideLoading()
                    it?.message?.let {
                        getMvpView().showToast(it)
                    }
                    getMvpView().closeScreen()
                }, {
                    if (!isViewAttached()) return@subscribe
                    getMvpView().hideLoading()
                    val bundle = Bundle().apply {
                        putString("param_name", name)
                        putInt("param_user_id", userId)
                        putInt("param_user_type", type)
                    }
                    // No bundle is passed for this tag, and onRetry has no branch for
                    // API_EDIT_PROFILE.
                    handleError(it as? RetrofitException, null, API_EDIT_PROFILE)
                })
        )
    }

    /**
     * Builds the edit body. Mobile is added only when isNotEmpty holds for it, prefixed with the
     * trimmed organization countryISO, or with nothing when the details or countryISO are null.
     * For example, countryISO " 44 " and mobile "7700900123" give "447700900123". Email is always
     * added, even when it is empty.
     */
    fun buildEditProfileRequest(
        name: String,
        mobile: String,
        email: String,
        userId: Int,
        type: Int
    ): JsonObject {
        return JsonObject().apply {
            addProperty("name", name)
            if (mobile.isNotEmpty()) {
                addProperty("mobile", "${getOrganizationDetails()?.countryISO?.trim() ?: ""}${mobile}")
            }
            addProperty("userId", userId)
            addProperty("type", type)
            addProperty("email", email)
        }
    }

    /**
     * Builds the add body from raw form input. Unlike the edit body, it takes countryCode from the
     * view rather than from the organization details.
     */
    fun buildAddContactRequest(
        name: String,
        mobile: String,
        email: String
    ): JsonObject {
        return JsonObject().apply {
            // Keeps only ASCII letters, digits and spaces, then trims. For example, " Ann-Marie
            // O'Neil " becomes "AnnMarie ONeil", and a name made only of symbols becomes empty.
            val cleanedName = name.replace("[^a-zA-Z0-9 ]".toRegex(), "").trim()

            addProperty("name", cleanedName)
            // Strips everything but digits, so "+1 (555) 010-2000" becomes "15550102000" and any
            // leading plus is dropped.
            addProperty("mobile", mobile.replace("[^0-9]".toRegex(), "").trim())
            // Email is left out when it is empty or is the literal text "null".
            if (email.isNotEmpty() && email != "null")
                addProperty("email", email)
            addProperty("countryCode", getMvpView().getCountryCode())
        }
    }

    /**
     * These tags are passed to handleError and matched again in onRetry.
     */
    companion object {
        const val API_ADD_PARENT_CONTACTS = "Add_Parent_Contacts_API"
        const val API_EDIT_PROFILE = "Edit_Profile_API"
    }


    /**
     * Re-sends a failed add-contacts request with the parameters saved in the bundle.
     */
    override fun onRetry(bundle: Bundle?, tag: String?) {
        // The base onRetry runs first for every tag, before the add-contacts branch below.
        super<BasePresenter>.onRetry(bundle, tag)
        when (tag) {
            API_ADD_PARENT_CONTACTS -> {
                // getInt returns 0 for a missing key, so studentId is null only when the bundle
                // itself is null.
                val studentId = bundle?.getInt("param_student_id")
                val email = bundle?.getString("param_email")
                val mobile = bundle?.getString("param_mobile")
                val name = bundle?.getString("param_name")

                // A retry goes ahead only when the bundle and all three saved strings are present.
                if (name != null && mobile != null && studentId != null && email != null) {
                    addParentContacts(name, mobile, email, studentId)
                }
            }
        }
    }
}
