/*
 * Shows a web page inside a list card and lets the page call back into the app. Init configures
 * the WebView once, with JavaScript, DOM storage and cookies turned on, and records each page URL
 * as it starts loading. Bind sets the title and view-all link, sizes the view from the model
 * height in dp and loads the model URL. The page reaches the app through the JavaScript object
 * "mobile". exceuteDeeplink routes a deeplink only while the current page matches the card URL's
 * scheme, host and port. updateHeight passes a new height, with this holder's position, to the
 * constructor callback.
 */
package app.wellenia.holders

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.widget.LinearLayoutCompat
import analytics2.WebEngageEvents
import app.constants.DeeplinkRouter
import app.constants.ErrorLogger.logException
import app.constants.ViewUtils.getDeeplinkFromJson
import app.constants.ViewUtils.dpToPx
import app.syribex.SyriBexViewHolder
import co.valmera.app.data.model.wellenia.cards.WelleNiaModel
import co.valmera.app.data.model.wellenia.webview.WebViewModel
import co.valmera.app.ui.common.aboutus.VideoEnabledWebView
import co.edvin.yaakj.R
import org.json.JSONException
import org.json.JSONObject

@SuppressLint("AddJavascriptInterface")
class WebViewCardHolder(
    itemView: View,
    viewType: Int,
    mContext: Context,
    val updateHeight: (Int, Int) -> Unit
) :
    SyriBexViewHolder(itemView, viewType, mContext) {

    private var webView: VideoEnabledWebView
    var webViewModel: WebViewModel? = null
    @Volatile
    private var currentPageUrl: String? = null
    init {
        webView = itemView.findViewById(R.id.webView)
        webView.apply {
            settings.javaScriptEnabled = true
            webViewClient = object : WebViewClient() {
                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    currentPageUrl = url
                    super.onPageStarted(view, url, favicon)
                }
            }
            CookieManager.getInstance().setAcceptCookie(true)
            CookieManager.allowFileSchemeCookies()
            // Third-party cookie acceptance is set per WebView, so this view is passed in.
            CookieManager.getInstance().setAcceptThirdPartyCookies(this, true)
            addJavascriptInterface(WebViewJsBridge(), "mobile")
            setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            settings.javaScriptCanOpenWindowsAutomatically = true
            settings.domStorageEnabled = true
            settings.pluginState = WebSettings.PluginState.ON_DEMAND
            settings.cacheMode = WebSettings.LOAD_DEFAULT
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            // Of the two setLayerType calls, the later one wins and leaves the view on a hardware
            // layer.
            setLayerType(View.LAYER_TYPE_HARDWARE, null)
        }
    }

    override fun bind(option: WelleNiaModel) {
        val model = option.data?.data as? WebViewModel
        webViewModel = model
        // A null model leaves the view and its loaded page untouched. webViewModel is still
        // cleared, though, which makes the bridge's origin check return false.
        if(model != null){
            bindViewAll(model.viewAll)
            bindTitle(model.title)
            webView.apply {
                // Width wraps content; height is the model's dp value converted to pixels.
                this.layoutParams = LinearLayoutCompat.LayoutParams(
                    LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
                    dpToPx(model.height)
                )
                model.url?.let { this.loadUrl(it) }
            }
        }
    }

    private fun isPageFromCardOrigin(): Boolean {
        // A missing card URL or page URL yields false. Same scheme and host with different paths
        // match. An http page against an https card does not. A page with port 443 written out
        // does not match a card URL without a port, because Uri reports -1 there.
        val expected = webViewModel?.url?.let { Uri.parse(it) } ?: return false
        val actual = currentPageUrl?.let { Uri.parse(it) } ?: return false
        return expected.scheme.equals(actual.scheme, ignoreCase = true) &&
            expected.host.equals(actual.host, ignoreCase = true) &&
            expected.port == actual.port
    }

    // Methods callable from the loaded page through the "mobile" object
    inner class WebViewJsBridge {
        @JavascriptInterface
        @Throws(JSONException::class)
        fun exceuteDeeplink(state: String) {
            // Calls from a page outside the card's origin are dropped before the JSON is parsed.
            if (!isPageFromCardOrigin()) return
            // Parsing sits outside the try, so malformed JSON throws JSONException to the caller
            // and nothing is tracked or routed.
            var deeplinkModel = getDeeplinkFromJson(JSONObject(state))
            try {
                val params = HashMap<String, Any>()
                webViewModel?.url?.apply { params["url"] = this }
                // Failures inside tracking are only logged, and routing below still happens.
                WebEngageEvents.trackCardClick(
                    itemView.context,
                    -1,
                    bindingAdapterPosition,
                    "webview_card",
                    null,
                    deeplinkModel,
                    null,
                    webViewModel?.title,
                    webViewModel?.cacheKey,
                    params
                )
            } catch (e: Exception) {
                logException(e);
            }
            DeeplinkRouter.routeDeeplink(context, deeplinkModel, null)
        }

        // The page reports its content height so the list can resize this card
        @JavascriptInterface
        fun updateHeight(height: String) {
            // Text that is not a whole number makes parseInt throw, so no height is reported in
            // that case.
            val x = Integer.parseInt(height)
            // With two Int arguments, this call resolves to the constructor's updateHeight
            // callback, not to this one-String method.
            updateHeight(absoluteAdapterPosition, x)
        }
    }


}
