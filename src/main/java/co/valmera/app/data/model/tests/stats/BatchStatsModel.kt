package co.valmera.app.data.model.tests.stats

import com.google.gson.annotations.SerializedName

// TODO-DRAFT callers=3 methods=[] ctors=[]
class BatchStatsModel {
    @SerializedName("batchStats")
    var batchStats: ArrayList<Any>? = null
}
