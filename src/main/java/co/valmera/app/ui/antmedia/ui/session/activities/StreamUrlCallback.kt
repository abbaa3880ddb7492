/*
 * Stores the received stream URL, falling back to defaultUrl on a null response or null data, then
 * opens it.
 */
package co.valmera.app.ui.antmedia.ui.session.activities

import co.valmera.app.data.model.hms.responseModel.HmsStreamUrlResponse
import java.util.concurrent.atomic.AtomicReference

class StreamUrlCallback(private val urlRef: AtomicReference<String?>, private val defaultUrl: String, private val activity: HMSLiveClassActivity) : (HmsStreamUrlResponse?) -> Unit {
    override fun invoke(response: HmsStreamUrlResponse?) {
        urlRef.set(response?.getData() ?: defaultUrl)
        // An empty URL from the response stays in urlRef, but defaultUrl is opened instead.
        if (urlRef.get()!!.isNotEmpty()) {
            activity.openStreamUrl(urlRef.get()!!)
        } else {
            activity.openStreamUrl(defaultUrl)
        }
    }
}
