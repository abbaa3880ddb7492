package app.mvp

import android.os.SystemClock
import android.view.View

/** Ignores clicks that come within one second of the last handled click. */
class DebouncedClickListener(
    private val block: () -> Unit
) : View.OnClickListener {

    /**
     * With a start value of 0, the first click passes once more than a second has run since boot.
     */
    private var lastClickTime = 0L

    override fun onClick(view: View) {
        // elapsedRealtime is monotonic, so changes to the wall clock do not affect the window.
        // Ignored clicks do not restart it.
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000L) return
        lastClickTime = SystemClock.elapsedRealtime()
        block()
    }
}
