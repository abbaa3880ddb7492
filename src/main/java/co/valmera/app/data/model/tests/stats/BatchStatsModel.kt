package co.valmera.app.data.model.tests.stats

import com.google.gson.annotations.SerializedName

class BatchStatsModel {
    @SerializedName("batchStats")
    var batchStats: ArrayList<Any>? = null
}
