/*
 * Bundles a fetched test list with its student count and an optional scoreboard summary and footer
 * card.
 */
package app.testlist

import co.valmera.app.data.model.peerchallenge.FooterCard
import co.valmera.app.data.model.peerchallenge.ScoreBoardSummary

data class BatchTestDataFetched(
    var testList: List<TestListUiModel>,
    var studentCount: Int,
    var scoreBoardSummary: ScoreBoardSummary?,
    var canWinCard: FooterCard?
)
