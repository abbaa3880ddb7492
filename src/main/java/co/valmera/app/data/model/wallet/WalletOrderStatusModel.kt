/*
 * Wraps a WalletOrderStatus as data within the shared base response type.
 */
package co.valmera.app.data.model.wallet

import co.valmera.app.data.model.base.BaseResponseModel

data class WalletOrderStatusModel(val data : WalletOrderStatus):BaseResponseModel()
