/*
 * Exposes WelleNiaAdapter.setFeedbackData as an (Int, FeedbackModel) -> Unit function; both invoke
 * and forwardUpdate hand position and model directly to the adapter.
 */
package app.syribex

import co.valmera.app.data.model.wellenia.Feedback.FeedbackModel

class FeedbackUpdateRefThree(private val adapter: WelleNiaAdapter) : Function2<Int, FeedbackModel, Unit> {

    fun forwardUpdate(position: Int, model: FeedbackModel) {
        adapter.setFeedbackData(position, model)
    }

    override fun invoke(position: Int, model: FeedbackModel) {
        forwardUpdate(position, model)
    }
}
