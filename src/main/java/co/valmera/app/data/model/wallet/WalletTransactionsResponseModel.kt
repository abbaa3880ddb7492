/*
 * Wraps WalletData as data within the shared base response type.
 */
package co.valmera.app.data.model.wallet

import co.valmera.app.data.model.base.BaseResponseModel

data class WalletTransactionsResponseModel(val data : WalletData):BaseResponseModel()
