/*
 * Callbacks the presenter calls on the UI thread: the signed URL, the IP lookup result and the DRM
 * URLs.
 */
package app.player

import app.mvp.MvpView
import co.valmera.app.data.model.jwplayer.DrmUrls
import com.google.gson.JsonObject

interface PlayerView2 : MvpView {
    fun onSignedUrl(url: String?)
    fun onIpAddress(requestParams: JsonObject?, props: HashMap<String, Any>)

    fun onDrmUrls(drmUrls: DrmUrls?)
}
