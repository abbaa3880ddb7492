/*
 * Builds click-tracking events and posts them to the backend, and answers role checks by comparing
 * dataManager.versionCode with AppConstants.UserRole values. trackEvent reads the eventMetadata
 * JSON from its input and stamps it with user, organization and time fields. It then wraps the
 * result in a Gson object and sends it through dataManager.postEventMobile on the io scheduler.
 */
package tracking

import app.constants.AppConstants
import app.constants.AppLogger
import app.data.DelegatingApiService
import app.mvp.MvpView
import schedulers.SchedulerProvider
import co.valmera.app.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.json.JSONObject

class TrackingPresenter<V : MvpView> @Inject constructor(
    dataManager: DelegatingApiService,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) :
    BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), TrackingView<V> {

    override fun isParent(): Boolean {
        return dataManager.versionCode == AppConstants.UserRole.PARENT.value
    }

    override fun isStudent(): Boolean {
        return dataManager.versionCode == AppConstants.UserRole.STUDENT.value
    }

    override fun isTutor(): Boolean {
        return dataManager.versionCode == AppConstants.UserRole.TUTOR.value
    }

    override fun trackEvent(jsonString: String) {
        val params = JsonObject()
        val eventMetaData: JSONObject
        try {
            var eventMetaDataValue =
                JSONObject(jsonString).optString("eventMetadata")
            var source = "unknown"
            // If eventMetadata holds source banner, the request gets source banner. If
            // eventMetadata is absent, optString returns an empty string, so the payload starts
            // empty and source stays unknown.
            if (eventMetaDataValue.isEmpty()) {
                eventMetaData = JSONObject()
            } else {
                eventMetaData = JSONObject(eventMetaDataValue)
                source = eventMetaData.optString("source", "unknown")
            }
            // The !! throws when there is no current user. The catch below logs it, and the
            // request is still sent with whatever params were filled before the failure.
            eventMetaData.put("userId", getCurrentUser()!!.id)
            eventMetaData.put("orgId", getOrganizationDetails()?.orgId)
            eventMetaData.put("orgCode", getOrganizationDetails()?.orgCode)
            eventMetaData.put("userType", getCurrentUser()!!.type)
            eventMetaData.put("timestamp", System.currentTimeMillis().toString())

            params.addProperty("index", "notifications")
            params.addProperty("type", "clicked")
            params.addProperty("source", source)
            // The org.json payload is parsed again into a Gson tree so that it can nest inside
            // params.
            params.add("payload", JsonParser().parse(eventMetaData.toString()))

        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.e("eventMetaData Error: ", e.message)
        }

        // The subscription is kept in compositeDisposable, and both the response and any error are
        // only logged.
        compositeDisposable.add(
            dataManager.postEventMobile(dataManager.userName, params)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    AppLogger.d("Tracking Response: ", response.toString())
                }, { throwable ->
                    AppLogger.e("Tracking Error: ", throwable.message)
                })
        )
    }
}
