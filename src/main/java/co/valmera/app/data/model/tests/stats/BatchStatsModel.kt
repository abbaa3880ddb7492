/*
 * Wraps the data object of the reply as a BatchStats, null when data is missing.
 */
package co.valmera.app.data.model.tests.stats

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

/**
 * A test's results across a batch.
 */
class BatchStatsModel : BaseResponseModel() {
    @SerializedName("data")
    var batchStats: BatchStats? = null
}
