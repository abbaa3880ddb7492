/*
 * Wraps a wallet balance in the shared base response type, mapping the JSON key data onto
 * walletBalanceModel.
 */
package co.valmera.app.data.model.wallet

import co.valmera.app.data.model.base.BaseResponseModel

import com.google.gson.annotations.SerializedName

 data class WalletBalanceResponseModel(
    @SerializedName("data")
    val walletBalanceModel: WalletBalanceModel
):BaseResponseModel()
