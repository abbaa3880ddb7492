/*
 * A process-wide holder for the watermark text and whether it is shown. Both can be read anywhere
 * but change only through the two static setters.
 */
package co.valmera.app.utils

/**
 * The moving watermark laid over played videos: the signed-in user's short name and phone (or
 * email). The drawer screens set it on every resume and switch it on for one pending account only.
 */
object RevolveTextView {

    var text: String? = null
        private set

    var shown: Boolean = false
        private set

    @JvmStatic
    fun setMessage(message: String) {
        text = message
    }

    @JvmStatic
    fun setVisible(visible: Boolean) {
        shown = visible
    }
}
