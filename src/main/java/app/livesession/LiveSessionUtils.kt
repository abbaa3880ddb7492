/*
 * Answers orientation and keyboard questions for the live screen, and keeps a name bar moving
 * inside the video frame.
 */
package app.livesession

import android.app.Activity
import android.content.res.Configuration
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.random.Random

/**
 * Screen helpers of the live session screen.
 */
object LiveSessionUtils {

    private const val FLOAT_INTERVAL_MS = 5000L

    /**
     * Anything other than landscape, including an undefined orientation, counts as portrait.
     */
    fun isPortraitMode(resources: Resources): Boolean =
        resources.configuration.orientation != Configuration.ORIENTATION_LANDSCAPE

    fun isKeyboardVisible(window: Window, activity: Activity): Boolean {
        // Insets are null before the decor view is attached, which reads as no keyboard.
        val insets = ViewCompat.getRootWindowInsets(window.decorView) ?: return false
        return !activity.isFinishing && insets.isVisible(WindowInsetsCompat.Type.ime())
    }

    /**
     * Moves the bar that carries the viewer's name to a new random place inside the video frame
     * every few seconds, for as long as the scope lives.
     */
    fun startFloatingTextView(
        activity: Activity,
        frameContainer: ViewGroup?,
        floatingView: View?,
        scope: CoroutineScope
    ) {
        if (frameContainer == null || floatingView == null) return
        scope.launch {
            // The loop ends when the scope is cancelled, with delay as the cancellation point, or
            // when the activity finishes.
            while (isActive && !activity.isFinishing) {
                // Sizes are read again on every pass, so a resize is picked up. If the view is
                // larger than the frame, the range is clamped to 0.
                val maxX = (frameContainer.width - floatingView.width).coerceAtLeast(0)
                val maxY = (frameContainer.height - floatingView.height).coerceAtLeast(0)
                // nextInt needs a positive bound, hence the +1. For example, a frame 1080 wide
                // with a view 300 wide gives an offset from 0 to 780.
                floatingView.x = frameContainer.x + Random.nextInt(maxX + 1)
                floatingView.y = frameContainer.y + Random.nextInt(maxY + 1)
                delay(FLOAT_INTERVAL_MS)
            }
        }
    }
}
