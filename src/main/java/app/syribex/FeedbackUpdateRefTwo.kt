/*
 * Turns WelleNiaAdapter.setFeedbackData into an (Int, FeedbackModel) -> Unit function; invoke
 * routes through forwardUpdate, passing position and model unchanged.
 */
package app.syribex

import co.valmera.app.data.model.wellenia.Feedback.FeedbackModel

class FeedbackUpdateRefTwo(private val adapter: WelleNiaAdapter) : Function2<Int, FeedbackModel, Unit> {

    fun forwardUpdate(position: Int, model: FeedbackModel) {
        adapter.setFeedbackData(position, model)
    }

    override fun invoke(position: Int, model: FeedbackModel) {
        forwardUpdate(position, model)
    }
}
