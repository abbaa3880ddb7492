/*
 * Coroutine job that posts true to the fallback alert LiveData held by the view model's fallback
 * state; its scope argument is not used.
 */
package co.valmera.app.ui.antmedia.ui.session.activities

import kotlinx.coroutines.CoroutineScope

class FallbackAlertJob(private val activity: HMSLiveClassActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val liveSessionViewModel = activity.mLiveSessionViewModel
        val fallbackState = liveSessionViewModel.getFallbackState()
        // When getFallbackState returns null, the safe calls make the whole job do nothing.
        val fallbackAlertLiveData = fallbackState?.fallbackAlertLiveData
        fallbackAlertLiveData?.postValue(true)
    }
}
