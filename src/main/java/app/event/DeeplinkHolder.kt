/*
 * Wraps one DeeplinkModel and hands it back unchanged through getDeeplink.
 */
package app.event

import co.valmera.app.data.model.common.deeplink.DeeplinkModel

class DeeplinkHolder(private val deeplink: DeeplinkModel) {

    fun getDeeplink() = deeplink
}
