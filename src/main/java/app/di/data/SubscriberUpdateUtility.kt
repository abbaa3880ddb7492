/*
 * Updates the local subscriber activity record and posts playback activity to the backend through
 * DelegatingApiService. The local path finds the record by content id and picks one of four writes
 * by activityType. The remote path checks the payload, sets a refreshing flag and runs a blocking
 * request on the IO dispatcher. It then records the outcome with setProfileCompleted and calls
 * optional listeners on the main dispatcher, with buildSubscriberParams shaping the request body.
 */
package app.di.data

import app.constants.AppConstants
import app.constants.DateUtils2
import app.data.DelegatingApiService
import app.payment.di.isNotInvalid
import com.google.gson.Gson
import com.google.gson.JsonObject
import co.valmera.app.data.model.jwplayer.SubscriberData
import co.valmera.app.data.model.jwplayer.SubscriberUpdateResponse
import co.valmera.app.data.network.retrofit.RetrofitException
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Keeps subscriber activity in the local store and posts it to the backend.
 *
 * Call [updateSubscriber] to post a playback activity payload.
 * Call [updateLocalSubscriber] when only the locally stored record must be updated.
 */
class SubscriberUpdateUtility @Inject constructor(
    private val dataManager: DelegatingApiService
) {

    // ── Local DB update ──────────────────────────────────────────────────────

    /**
     * Updates the stored record for [contentId], if there is one.
     *
     * @param isDelta  `true`  – [count]/[duration] are subtracted from the stored values.
     *                 `false` – the values are written as they are.
     */
    suspend fun updateLocalSubscriber(
        contentId: String,
        duration: Long,
        count: Int,
        lastSeek: Long,
        activityType: Int,
        updatedAt: String = DateUtils2.getCurrentTimeInUtc(
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"), isDelta: Boolean = true
    ) {
        withContext(Dispatchers.IO) {
            // When findItem returns null nothing is written, so this never creates a record for an
            // unknown contentId.
            dataManager.findItem(contentId)?.let {
                when (activityType) {
                    // With isDelta, a stored count of 10 and a count of 3 writes 7; without
                    // isDelta, 3 is written as given.
                    1 ->
                        dataManager.countItems(
                            contentId,
                            updatedAt,
                            if (isDelta) it.count - count else count
                        )
                    2 ->
                        dataManager.insertTest(
                            contentId,
                            updatedAt,
                            if (isDelta) it.duration - duration else duration,
                            lastSeek
                        )
                    // Only lastSeek is written for type 3, and any type other than 1, 2 or 3
                    // writes TriState.NO instead.
                    3 ->
                        dataManager.insertCourseDetail(contentId, updatedAt, lastSeek)
                    else ->
                        dataManager.countCompleted(
                            contentId, updatedAt, AppConstants.TriState.NO.value
                        )
                }
            }
        }
    }

    // ── Remote update ────────────────────────────────────────────────────────

    /**
     * Posts the activity payload to the backend and reports the result to
     * [callback] on the main thread.
     *
     * Nothing is sent when [data.courseId] is not valid, or when
     * [data.duration] is zero/negative for VIEW-type events.
     *
     * @param data     Subscriber payload built from the current playback session.
     * @param callback Optional response / error callbacks.
     */
    suspend fun updateSubscriber(data: SubscriberData, callback: UpdateCallback?) = withContext(Dispatchers.IO) {
            // Returns Unit before any network work, so neither listener hears about a skipped
            // update.
            if (!data.courseId.isNotInvalid) return@withContext

            if (data.activityType == AppConstants.ViewMode.VIEW.value) {
                // A zero or negative duration ends the call for VIEW events only; other types post
                // whatever duration they carry.
                if (data.duration <= 0) {
                    return@withContext
                }
                // The whole payload is serialized and handed to setPreference before the request
                // is sent, so this happens even if the post later fails.
                dataManager.setPreference(Gson().toJson(data), false)
            }

            // Set before the request; the finally block clears it on every path after this line,
            // including thrown exceptions.
            dataManager.setRefreshing(true)
            val call = dataManager.postSubscriberActivity(
                dataManager.getUserName(),
                buildSubscriberParams(data)
            )
            try {
                // execute() blocks until the response arrives, which is why this work runs under
                // the IO dispatcher.
                val response = call.execute()

                // Only 200 counts as success; any other code, including other 2xx codes, goes to
                // an error branch.
                when (response.code()) {
                    200 -> {
                        dataManager.setProfileCompleted(true)
                        dataManager.setRefreshing(false)
                        withContext(Dispatchers.Main) {
                            callback?.getResponseListener()?.onSuccess(response.body())
                        }
                    }
                    401 -> {
                        dataManager.setProfileCompleted(false)
                        dataManager.setRefreshing(false)
                        val error = RetrofitException.create(
                            response.raw().request.url.toString(), response, null
                        )
                        // When isApiError holds, onApiCall receives the tag before onError, so
                        // listeners see both in that order.
                        if (error.isApiError()) {
                            withContext(Dispatchers.Main) {
                                callback?.getErrorListener()?.onApiCall("API_UPDATE_SUBSCRIBER")
                            }
                        }
                        withContext(Dispatchers.Main) {
                            callback?.getErrorListener()?.onError(error)
                        }
                    }
                    else -> {
                        dataManager.setProfileCompleted(false)
                        dataManager.setRefreshing(false)
                        withContext(Dispatchers.Main) {
                            callback?.getErrorListener()?.onError(null)
                        }
                    }
                }
            } catch (e: IOException) {
                // Only IOException is caught here; any other exception propagates to the caller
                // after the finally block runs.
                e.printStackTrace()
                dataManager.setProfileCompleted(false)
                withContext(Dispatchers.Main) {
                    callback?.getErrorListener()?.onError(null)
                }
            } finally {
                dataManager.setRefreshing(false)
            }
        }

    // ── Request builder ──────────────────────────────────────────────────────

    private fun buildSubscriberParams(data: SubscriberData): JsonObject {
        return JsonObject().apply {
            addProperty("courseId", data.courseId)
            addProperty("contentId", data.contentId)
            addProperty("contentType", data.contentType)
            addProperty("activityType", data.activityType)
            addProperty("sourceType", data.sourceType)
            // subscriberId is sent only when it passes isNotInvalid and is not -1; with -1 the
            // field is left out.
            if (data.subscriberId.isNotInvalid && data.subscriberId != -1) {
                addProperty("subscriberId", data.subscriberId)
            }
            // duration and lastSeek are left out when activityType is "count" in any letter case,
            // such as "COUNT".
            if (!data.activityType.equals("count", ignoreCase = true)) {
                addProperty("duration", data.duration)
                addProperty("lastSeek", data.lastSeek)
            }
        }
    }

    // ── Callback contracts ───────────────────────────────────────────────────

    interface UpdateCallback {
        /**
         * Both getters are called when a result is dispatched and may return null, in which case
         * that result is dropped.
         */
        fun getResponseListener(): ResponseListener?
        fun getErrorListener(): ErrorListener?

        interface ResponseListener {
            fun onSuccess(data: SubscriberUpdateResponse?)
        }

        interface ErrorListener {
            fun onError(error: RetrofitException?)
            /**
             * Has an empty default body, so implementers only need to override onError.
             */
            fun onApiCall(apiTag: String) {}
        }
    }
}
