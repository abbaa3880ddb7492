/*
 * No-argument callback that shows the localized no-internet error through the activity's error
 * message display.
 */
package co.valmera.app.ui.antmedia.ui.session.activities

import co.edvin.yaakj.R

class NoInternetErrorHandler(private val activity: HMSLiveClassActivity) : () -> Unit {

    override fun invoke() {
        activity.showErrorMessage(activity.getString(R.string.no_internet_error))
    }
}
