package co.valmera.app.data.model.payments.transactions

import com.google.gson.annotations.SerializedName

// TODO-DRAFT callers=6 methods=[] ctors=[]
class FeeTransactionModel {
    @SerializedName("transactionList")
    var transactionList: ArrayList<FeeTransaction>? = null
}
