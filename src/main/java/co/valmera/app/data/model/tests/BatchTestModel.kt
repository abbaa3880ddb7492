/*
 * Reads the data object of a batch's test list into BatchTests: the tests, the student count, a
 * scoreboard summary and a footer challenge card.
 */
package co.valmera.app.data.model.tests

import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.base.TestBaseModel
import co.valmera.app.data.model.peerchallenge.FooterCard
import co.valmera.app.data.model.peerchallenge.ScoreBoardSummary
import com.google.gson.annotations.SerializedName

/**
 * A page of a batch's tests, with the student count, the scoreboard summary and the challenge
 * card shown under the list.
 */
class BatchTestModel : BaseResponseModel() {
    /**
     * Null when data is missing, so check it before reaching tests.
     */
    @SerializedName("data")
    var batchTests: BatchTests? = null

    class BatchTests {
        /**
         * An empty list and 0 are what callers get when these keys are absent.
         */
        @SerializedName("tests")
        var tests: ArrayList<TestBaseModel> = ArrayList()

        @SerializedName("studentCount")
        var studentCount: Int = 0

        @SerializedName("scoreboardSummary")
        var scoreboardSummary: ScoreBoardSummary? = null

        @SerializedName("canWinCard")
        var canWinCard: FooterCard? = null
    }
}
