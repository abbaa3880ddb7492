/*
 * Collects app analytics events, adds shared device and session fields, mirrors a fixed set of
 * them to Firebase Analytics, and sends each one as a JSON payload through the data manager.
 * trackEvent is the entry point that queues payloads, and trackAppLaunched and trackCardClick only
 * build parameter maps for it. Each payload goes into a bounded in-memory deque. A GlobalScope
 * coroutine then either drains the deque or, when no session id is stored, first requests a
 * session token and drains on success. Two atomic flags keep token fetches and drains from
 * overlapping, and a volatile flag lets a failed send stop the current drain.
 */
package analytics2

import android.content.Context
import android.os.Bundle
import android.util.Log

import androidx.core.os.bundleOf

import app.info.AnalyticsParams
import app.config.UrlProvider
import app.payment.di.isNo
import app.payment.di.isNotEmpty
import app.payment.di.isNotInvalid

import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.base.SessionResponseModel
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.data.model.wellenia.CTAModel
import co.valmera.app.data.model.videostore.overview.CourseMaxCouponModel

import com.google.firebase.analytics.FirebaseAnalytics

import app.constants.AppLogger
import app.constants.ErrorLogger

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject

import kotlinx.coroutines.launch

import java.util.Locale
import java.util.concurrent.ConcurrentLinkedDeque
import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope

object WebEngageEvents {
    /**
     * Set while a token request is in flight, so a second caller returns at once instead of
     * starting another request.
     */
    private val sessionTokenFetching = AtomicBoolean(false)
    /**
     * Set while sendQueuedEvents is looping, so only one drain runs at a time.
     */
    private val queueSending = AtomicBoolean(false)
    /**
     * Turned off by a failed or sessionless send to end the drain loop, and turned back on at the
     * start of every drain.
     */
    @Volatile private var queueEnabled: Boolean = true
    /**
     * Thread-safe deque shared by the caller threads, the drain coroutine and the IO send
     * coroutines; failed payloads return to its head with addFirst.
     */
    private val queuedEvents = ConcurrentLinkedDeque<JsonObject>()
    private val whitelistedEvents = hashSetOf<String>()

    init {
        // Events that are also logged to Firebase Analytics
        whitelistedEvents.addAll(
            listOf(
                "signed_up",
                "store_icon_click",
                "course_overview",
                "course_content_tab_click",
                "course_like_click",
                "course_coupon_applied",
                "course_buy_now_click",
                "course_pay_via_installments",
                "course_pay_via_installments_with_pending_amount",
                "course_payment_failed",
                "course_payment_successful",
                "course_share_click"
            )
        )
    }

    /**
     * Resolved on each access rather than stored, so every read goes through the application's
     * current data manager.
     */
    private val apiService
        get() = ValmeraApplication.getInstance().getDataManager()

    /**
     * Builds the body for the session-token request from values read fresh from the data manager
     * on each call, with datetime set to the current time in milliseconds.
     */
    private fun buildUserPayload(): JsonObject {
        val requestParams = JsonObject()
        requestParams.addProperty("token", apiService.getSessionId3())
        requestParams.addProperty("name", apiService.getDeviceId6())
        requestParams.addProperty("org_code", UrlProvider.getOrgCode())
        requestParams.addProperty("org_id", UrlProvider.getOrgId().toInt())
        requestParams.addProperty("phone", apiService.getSessionBearer())
        requestParams.addProperty("email", apiService.getAccessToken2())
        requestParams.addProperty("org_created_date", apiService.getLastSyncTime2())
        requestParams.addProperty("datetime", System.currentTimeMillis())
        requestParams.addProperty("is_renewed", apiService.getCurrentPage().isNo())
        requestParams.addProperty("is_store", apiService.getTabIndex())
        requestParams.addProperty("premium_expiry", apiService.getOrgId())
        // The three optional fields are added only when their values pass isNotInvalid; otherwise
        // the key is left out of the body.
        if (apiService.getVersionCode().isNotInvalid()) requestParams.addProperty(
            "user_type", apiService.getVersionCode()
        )
        if (apiService.getPageSize().isNotInvalid()) requestParams.addProperty(
            "premium_status", apiService.getPageSize()
        )
        if (apiService.getCurrentTabId().isNotInvalid()) requestParams.addProperty(
            "source_user_id", apiService.getCurrentTabId().toString()
        )
        // getUtmData is read again for each field, and the utm keys are added only when it
        // returned non-null.
        if (apiService.getUtmData() != null) {
            requestParams.addProperty("utm_source", apiService.getUtmData()?.utm_source)
            requestParams.addProperty("utm_medium", apiService.getUtmData()?.utm_medium)
            requestParams.addProperty("utm_campaign", apiService.getUtmData()?.utm_campaign)
        }

        return requestParams
    }

    /**
     * On a successful response the returned token is stored with setCourseName and the queue is
     * drained. A failed response or an exception only clears the guard flag, so queued events stay
     * in place for a later attempt.
     */
    private suspend fun fetchSessionToken() {
        // Atomically claims the fetch; if another fetch already holds it, this call returns
        // without waiting for that fetch.
        if (!sessionTokenFetching.compareAndSet(false, true)) return
        try {
            val token = apiService.getUserName()
            val params = buildUserPayload()
            val response = apiService.createSessionToken(token, params)
            if (response.isSuccessful) {
                val sessionResponse = response.body() as SessionResponseModel?
                apiService.setCourseName(sessionResponse?.data?.token)
                sendQueuedEvents()
            }
            sessionTokenFetching.set(false)
        } catch (ex: Exception) {
            sessionTokenFetching.set(false)
        }
    }

    /**
     * Fire-and-forget, so trackEvent never blocks on the network; an empty session id sends the
     * work through fetchSessionToken, which drains the queue only if the token request succeeds.
     */
    private fun launchSendQueuedEvents() {
        GlobalScope.launch {
            val sessionId = apiService.getSessionId3();
            if (sessionId.isNullOrEmpty()) {
                fetchSessionToken()
            } else {
                sendQueuedEvents()
            }
        }
    }

    /**
     * Takes events from the head, so they leave in the order trackEvent queued them, apart from
     * failed ones pushed back to the front.
     */
    private suspend fun sendQueuedEvents() {
        // Returns early on an empty queue and when another drain already holds the flag.
        if (queuedEvents.isEmpty() || !queueSending.compareAndSet(false, true)) return
        queueEnabled = true
        while (!queuedEvents.isEmpty() && queueEnabled) {
            val event = queuedEvents.poll()
            sendEvent(event)
        }
        queueSending.set(false)
    }

    /**
     * Starts an IO coroutine per event and returns without waiting for it. A missing session id or
     * an unsuccessful response puts the event back at the head and stops the drain, and a 401 also
     * requests a new token.
     */
    private suspend fun sendEvent(requestParams: JsonObject) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val sessionId = apiService.getSessionId3();
                if (sessionId.isNullOrEmpty()) {
                    // No session yet: keep the event at the head of the queue
                    queuedEvents.addFirst(requestParams)
                    queueEnabled = false
                } else {
                    val response = apiService.captureAnalyticsEvent(apiService.getSessionId3(), requestParams)
                    if (!response.isSuccessful) {
                        queuedEvents.addFirst(requestParams)
                        queueEnabled = false
                        if (response.code() == 401) {
                            fetchSessionToken()
                        }
                    }
                }
            } catch (ex: Exception) {
                // An exception from the call is logged here, and the event is not put back on the
                // queue.
                AppLogger.e("Send WebEngage Error", ex.message)
            }
        }
    }

    /**
     * Spreads the map entries as pairs into bundleOf, which accepts only value types a Bundle can
     * hold and throws on any other; sendFirebaseEvent catches that.
     */
    private fun toBundle(webEngageData: HashMap<String, Any?>): Bundle {
        val params = webEngageData.toList().toTypedArray()
        return bundleOf(*params)
    }


    /**
     * Sends the app_launched event, with the stored course coupon details when they belong to this user.
     * **/
    fun trackAppLaunched(
        couponJson: String?,
        userId: Int,
        tutorId: Int,
        context: Context
    ) {
        // Any failure here, including coupon JSON that Gson cannot parse, is logged and no event
        // is sent.
        try {
            val params = HashMap<String, Any?>()
            // A tutorId of -1 means no tutor, so the key is left out.
            if (tutorId != -1) {
                params["tutor_id"] = tutorId
            }
            if (couponJson.isNotEmpty()) {
                val model = Gson().fromJson(
                    couponJson, CourseMaxCouponModel::class.java
                )
                // Coupon fields are added only for the user who owns them: with userId 42 and a
                // stored userID of 42 they are included, while a stored userID of 7 leaves only
                // tutor_id and the common fields.
                if (model.userID == userId) {
                    params["course_id"] = model.courseID
                    params["course_name"] = model.courseName.orEmpty()
                    params["has_coupon"] = model.hasCoupon
                    params["course_price"] = model.coursePrice
                    params["final_amount"] = model.finalAmount
                    params["max_discount"] = model.maxDiscount
                    params["coupon_code"] = model.couponCode.orEmpty()
                }
            }
            // Passes the map on to trackEvent, which adds the common fields and last_action before
            // queuing.
            trackEvent("app_launched", params, context)
        } catch (ex: Exception) {
            ErrorLogger.logException(ex)
        }
    }

    /**
     * Errors from Firebase or from building the Bundle are logged and never reach trackEvent's
     * caller.
     */
    private fun sendFirebaseEvent(
        ctx: Context,
        eventName: String,
        params: HashMap<String, Any?>
    ) {
        try {
            val mFirebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(ctx)
            mFirebaseAnalytics.logEvent(eventName, toBundle(params))
        } catch (ex: Exception) {
            AppLogger.log("GTM Error", ex.message.toString())
        }
    }

    fun trackEvent(
        eventName: String,
        params: HashMap<String, out Any?>,
        ctx: Context
    ) {
        // Callers build the map as HashMap<String, Any> or <String, Any?>; fields are added to the same map.
        @Suppress("UNCHECKED_CAST") val params = params as HashMap<String, Any?>
        try {
            // Common fields override any caller value under the same key, because putAll replaces
            // existing entries.
            params.putAll(AnalyticsParams.buildParams(ctx))
            val lastAction: String? = ValmeraApplication.lastWEAnalyticsAction;
            // Chains each event to the previous one: sending course_overview and then
            // course_like_click gives the second event last_action course_overview.
            params["last_action"] = lastAction
            ValmeraApplication.lastWEAnalyticsAction = eventName;

            // Firebase receives the map before event_name is added, so that key is only in the
            // backend payload.
            if (whitelistedEvents.contains(eventName)) {
                sendFirebaseEvent(ctx, eventName, params)
            }
            Log.d(
                "WEBENGAGE_EVENT",
                "$eventName: ${params}"
            )

            params["event_name"] = eventName;
            val payload = JsonObject();
            val eventsArray = JsonArray();
            // The map is added as a single JSON string, so the payload has the form {"events":
            // ["{...}"]} rather than a nested object.
            eventsArray.add(Gson().toJson(params));
            payload.add("events", eventsArray);
            println("ClickHouse Events: $payload")
            // Events past the queue limit are dropped
            if (queuedEvents.size < 50) {
                // With 50 payloads already queued, the 51st is dropped without notice.
                queuedEvents.add(payload)
            }
            // A drain is requested even when the payload was dropped, so the queued backlog still
            // gets sent.
            launchSendQueuedEvents()
        } catch (e: Exception) {
            Log.e("WEBENGAGE_EVENT", "triggerWebEngage Exception " + e.message)
        }
    }

    fun trackCardClick(
        ctx: Context,
        horizontalPosition: Int,
        verticalPosition: Int,
        cardName: String,
        ctaModel: CTAModel?,
        deeplinkModel: DeeplinkModel?,
        screenName: String?,
        title: String?,
        cacheKey: String?,
        params: HashMap<String, out Any?>
    ) {
        @Suppress("UNCHECKED_CAST") val params = params as HashMap<String, Any?>
        // A position of -1 means no position, so the key is left out; horizontalPosition 2 with
        // verticalPosition -1 yields only horizontal_position.
        if (horizontalPosition != -1)
            params["horizontal_position"] = horizontalPosition
        if (verticalPosition != -1)
            params["vertical_position"] = verticalPosition
        if (title != null)
            params["title"] = title
        if (screenName != null)
            // Locale.ROOT keeps the lowercase form the same on every device locale.
            params["screen_name"] = screenName.lowercase(Locale.ROOT)
        if (cacheKey != null)
            params["cache_key"] = cacheKey
        ctaModel?.let {
            if (it.text != null)
                params["cta_text"] = it.text
            if (it.type != null)
                params["cta_type"] = it.type
        }
        deeplinkModel?.let {
            if (it.paramOne != null)
                params["deeplink_param_one"] = it.paramOne
            if (it.paramTwo != null)
                params["deeplink_param_two"] = it.paramTwo
            if (it.screen != null)
                params["deeplink_screen"] = it.screen
            if (it.paramThree != null)
                params["deeplink_param_three"] = it.paramThree
            if (it.paramFour != null)
                params["deeplink_param_four"] = it.paramFour
            if (it.paramFive != null)
                params["deeplink_param_five"] = it.paramFive
            if (it.paramTracking != null)
                params["deeplink_param_tracking"] = it.paramTracking
        }
        // cardName becomes the event name, and the caller's map now holds every field added above.
        trackEvent(cardName, params, ctx)
    }

}
