/*
 * Holds fee transactions read by Gson from the transactionList key; the list stays null when that
 * key is absent.
 */
package co.valmera.app.data.model.payments.transactions

import com.google.gson.annotations.SerializedName

class FeeTransactionModel {
    @SerializedName("transactionList")
    var transactionList: ArrayList<FeeTransaction>? = null
}
