/*
 * Declares the callback for choosing or cancelling a gateway method.
 */
package app.syribex

import co.valmera.app.data.model.bundlerecommendation.GatewayMethodModel

interface GatewayMethodListener {
    fun onGatewayMethodSelected(gatewayMethod: GatewayMethodModel)
    fun onCancel()

}
