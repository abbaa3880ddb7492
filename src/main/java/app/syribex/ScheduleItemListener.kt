/*
 * Declares the callback raised when a schedule card is clicked.
 */
package app.syribex

import co.valmera.app.data.model.wellenia.revampModels.YourScheduleCardsDataModel

interface ScheduleItemListener {
    fun onCardClicked(index: Int, model: YourScheduleCardsDataModel?)
}
