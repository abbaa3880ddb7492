package app.testlist

import co.valmera.app.data.model.peerchallenge.FooterCard
import co.valmera.app.data.model.peerchallenge.ScoreBoardSummary

/**
 * The first page of a batch's tests as the list shows it, with the student count, the scoreboard
 * summary and the challenge card shown under it.
 */
data class BatchTestData(
    val testList: List<TestListUiModel>,
    val studentCount: Int,
    val scoreBoardSummary: ScoreBoardSummary?,
    val canWinCard: FooterCard?
)
