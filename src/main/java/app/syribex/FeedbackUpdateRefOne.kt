/*
 * Wraps WelleNiaAdapter.setFeedbackData as an (Int, FeedbackModel) -> Unit function; invoke calls
 * forwardUpdate, which passes position and model straight through.
 */
package app.syribex

import co.valmera.app.data.model.wellenia.Feedback.FeedbackModel

class FeedbackUpdateRefOne(private val adapter: WelleNiaAdapter) : Function2<Int, FeedbackModel, Unit> {

    fun forwardUpdate(position: Int, model: FeedbackModel) {
        adapter.setFeedbackData(position, model)
    }

    override fun invoke(position: Int, model: FeedbackModel) {
        forwardUpdate(position, model)
    }
}
