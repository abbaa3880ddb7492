/*
 * Shows an in-layout toast: after waiting 800 ms it writes the message into the reaction text,
 * shows the preview layout and optionally an icon, keeps it up for 3000 ms, then hides the layout
 * again. Every view is reached through null-checked calls, so a null binding makes each view step
 * do nothing while both delays still run.
 */
package co.valmera.app.ui.antmedia.ui.session.activities

import android.graphics.PorterDuff
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import co.edvin.yaakj.R
import app.payment.di.makeGone
import app.payment.di.makeVisible
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

class GenericCustomToastCoroutine(private val activity: HMSLiveClassActivity, private val message: String, private val iconRes: Int?) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(800L)
        activity.binding?.reactionText?.text = message
        activity.binding?.previewLayout?.makeVisible()

        // A null iconRes hides the icon view; otherwise the drawable is loaded with the activity's
        // theme before the view is shown.
        if (iconRes != null) {
            activity.binding?.hangUpIcon?.setImageDrawable(ResourcesCompat.getDrawable(activity.resources, iconRes, activity.theme))
            activity.binding?.hangUpIcon?.makeVisible()
        } else {
            activity.binding?.hangUpIcon?.makeGone()
        }

        // The white tint is applied whether or not an icon was set.
        activity.binding?.hangUpIcon?.setColorFilter(
                ContextCompat.getColor(activity, R.color.white),
                PorterDuff.Mode.SRC_IN
        )
        delay(3000L)
        activity.binding?.previewLayout?.makeGone()
    }
}
