/*
 * Builds Balloon tooltips from one shared builder; the two public methods differ only in whether
 * an auto-dismiss time is set.
 */
package app.constants

import android.content.Context
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation

/**
 * The app's tooltips: a dark rounded balloon with an arrow pointing at the view it is shown on.
 */
object TooltipHelper {

    /** A tooltip that stays until the user taps outside it. */
    @JvmStatic
    fun createStyledTooltip(context: Context, text: String): Balloon =
        builder(context, text).build()

    /** A tooltip that closes by itself after three seconds. */
    @JvmStatic
    fun createTimedTooltip(context: Context, text: String): Balloon =
        builder(context, text).setAutoDismissDuration(3000L).build()

    /**
     * ArrowOrientation.TOP puts the arrow on the balloon's top edge, which suits a balloon shown
     * below its anchor view. Callers must still show the returned Balloon on a view themselves,
     * since building it displays nothing.
     */
    private fun builder(context: Context, text: String): Balloon.Builder =
        Balloon.Builder(context)
            .setText(text)
            .setTextSize(12f)
            .setPadding(8)
            .setCornerRadius(6f)
            .setArrowSize(10)
            .setArrowOrientation(ArrowOrientation.TOP)
            .setBackgroundColor(android.graphics.Color.DKGRAY)
            .setTextColor(android.graphics.Color.WHITE)
            .setBalloonAnimation(BalloonAnimation.FADE)
            .setDismissWhenTouchOutside(true)
}
