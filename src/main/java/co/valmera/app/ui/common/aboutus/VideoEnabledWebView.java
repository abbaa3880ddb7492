/*
 * Both constructors only forward to WebView, so it behaves as a plain WebView, whether built in
 * code or inflated from XML.
 */
package co.valmera.app.ui.common.aboutus;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/** The web view that pages with embedded video use; it plays them as a plain WebView does. */
public class VideoEnabledWebView extends WebView {
    public VideoEnabledWebView(Context context) {
        super(context);
    }

    /**
     * This is the constructor that layout inflation uses.
     */
    public VideoEnabledWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
