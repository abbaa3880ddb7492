/*
 * Hides the loading state, then posts HideLiveViewsAction with zero delay instead of running it
 * inline.
 */
package co.valmera.app.ui.antmedia.ui.session.activities

import kotlinx.coroutines.CoroutineScope

class DisposeHlsViewJob(private val activity: HMSLiveClassActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.hideLoadingState()
        activity.postDelayedAction(HideLiveViewsAction(activity), 0L)
    }
}
