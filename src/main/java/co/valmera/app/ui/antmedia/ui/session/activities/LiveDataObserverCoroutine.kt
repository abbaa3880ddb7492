/*
 * Subscribes a StreamUrlCallback to the view model's stream URL LiveData, with the activity as
 * lifecycle owner, so each emitted response updates urlRef and opens a URL.
 */
package co.valmera.app.ui.antmedia.ui.session.activities

import app.di.session.CallbackObserver
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

class LiveDataObserverCoroutine(private val activity: HMSLiveClassActivity, private val urlRef: AtomicReference<String?>, private val defaultUrl: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.mLiveSessionViewModel.hmsStreamUrlResponse.observe(activity, CallbackObserver(StreamUrlCallback(urlRef, defaultUrl, activity)))
    }
}
