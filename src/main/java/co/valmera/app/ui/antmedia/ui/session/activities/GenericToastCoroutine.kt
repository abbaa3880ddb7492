/*
 * Shows a standard Android Toast with the activity as context, passing the message and the
 * duration value straight to Toast.makeText.
 */
package co.valmera.app.ui.antmedia.ui.session.activities

import android.widget.Toast
import kotlinx.coroutines.CoroutineScope

class GenericToastCoroutine(private val activity: HMSLiveClassActivity, private val message: String, private val duration: Int) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        Toast.makeText(activity, message, duration).show()
    }
}
