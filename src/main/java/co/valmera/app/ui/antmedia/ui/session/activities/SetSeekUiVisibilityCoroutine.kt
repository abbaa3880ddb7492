/*
 * Sets the caption controls layout and the seek layout to the same visibilityOf(visible) value, so
 * they always match; a null binding or caption binding changes nothing.
 */
package co.valmera.app.ui.antmedia.ui.session.activities

import app.payment.di.visibilityOf
import kotlinx.coroutines.CoroutineScope

class SetSeekUiVisibilityCoroutine(private val activity: HMSLiveClassActivity, private val visible: Boolean) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.binding?.captionBinding?.run {
            controlsLayout.visibility = visibilityOf(visible)
            seekLayout.visibility = visibilityOf(visible)
        }
    }
}
