/*
 * Declares two view callbacks: opening a pair of non-null deeplinks, and a refresh request.
 */
package app.syribex

import co.valmera.app.data.model.common.deeplink.DeeplinkModel

interface NavigationView {
    fun openDeeplinkPair(first: DeeplinkModel, second: DeeplinkModel)
    fun onRefreshRequested()
}
