/*
 * View and device helpers: status-bar height lookup, a short vibration across API levels, toggling
 * a strike-through flag, and a moving text overlay. startRotationTextView fills a TextView with an
 * identifier string and launches a coroutine that moves it to a random spot over the player view
 * every three seconds. The coroutine is kept in the shared rotationJob, so starting again cancels
 * the previous loop. stopRotationTextView ends it.
 */
package app.constants

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Paint
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.util.DisplayMetrics
import android.view.View
import android.widget.TextView
import co.valmera.app.ValmeraApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Random

object ViewUtilsKt {
    /**
     * Holds the single active overlay loop shared by the start and stop methods.
     */
    var rotationJob: Job? = null
    fun buildRotationText(): String {
        var text = ValmeraApplication.getInstance().dataManager.deviceId6
        // The text shows deviceId6 plus a second line, and that second line shows a hex hash of
        // sessionBearer when it is set, or of accessToken2 when sessionBearer is null or empty.
        text += if (ValmeraApplication.getInstance().dataManager.sessionBearer.isNullOrEmpty()) "\n${Integer.toHexString(ValmeraApplication.getInstance().dataManager.accessToken2.hashCode())}"
        else "\n${Integer.toHexString(ValmeraApplication.getInstance().dataManager.sessionBearer.hashCode())}"

        return text ?: ""
    }
    /**
     * Reads the framework's status_bar_height dimension; returns 0 when the resource id is not
     * found.
     */
    fun getStatusBarHeight(resources: Resources): Int {
        var result = 0
        val resourceId: Int = resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            result = resources.getDimensionPixelSize(resourceId)
        }
        return result
    }
    fun vibrate(context: Context, duration: Long) {
        // Android 12 and later get the default vibrator from VibratorManager, and Android 8 and
        // later use a one-shot effect at default amplitude. Older versions fall back to the
        // deprecated vibrate(duration) call.
        val vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val vibratorManager =
                context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
            vibratorManager.defaultVibrator
        } else {
            @Suppress("DEPRECATION")
            context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(
                VibrationEffect.createOneShot(
                    duration,
                    VibrationEffect.DEFAULT_AMPLITUDE
                )
            )
        } else {
            @Suppress("DEPRECATION")
            vibrator.vibrate(duration)
        }
    }
    fun setStrikeThrough(addStrikethrough: Boolean, textViewValue: TextView) {
        if (addStrikethrough) {
            textViewValue.paintFlags = textViewValue.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            // Setting the flag and then masking it out leaves strike-through cleared whatever its
            // earlier state was.
            textViewValue.paintFlags = textViewValue.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            textViewValue.paintFlags = textViewValue.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        }
    }
    fun startRotationTextView(
        activity: Activity,
        playerView: View,
        rotationView: TextView,
        coroutineScope: CoroutineScope
    ) {
        println("Job started")
        rotationView.text = buildRotationText()
        val metrics = DisplayMetrics()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // For API 30 and above
            activity.display?.getRealMetrics(metrics)
        } else {
            // For below API 30
            @Suppress("DEPRECATION")
            activity.windowManager.defaultDisplay.getMetrics(metrics)
        }
        // Cancels any earlier loop so that two coroutines never move the same view.
        if (rotationJob?.isActive == true) rotationJob?.cancel()

        rotationJob = coroutineScope.launch {
            if (!isActive) return@launch
            // The first move happens three seconds after start; after that the view moves once
            // every three seconds until cancelled.
            delay(3000)
            while (true) {
                // View properties are changed on the main dispatcher, whatever dispatcher
                // coroutineScope uses.
                withContext(Dispatchers.Main) {
                    val random = Random()
                    var randomX = random.nextFloat() * playerView.width
                    var randomY = random.nextFloat() * playerView.height
                    // This pulls far positions back toward the origin. A 1080-wide view with
                    // random 0.9 gives 972, which becomes 572. A 720-high view with random 0.9
                    // gives 648, which becomes 448.
                    if (randomX > 800) randomX -= 400
                    if (randomY > 600) randomY -= 200
                    rotationView.animate()
                        ?.x(randomX)
                        ?.y(randomY)
                        ?.setDuration(0)
                        ?.start()
                }
                if (!isActive) return@launch
                delay(3000)
            }
        }
    }
    fun stopRotationTextView() {
        // Cancellation takes effect at the next delay or isActive check; the view keeps its last
        // position.
        rotationJob?.cancel()
    }
}
