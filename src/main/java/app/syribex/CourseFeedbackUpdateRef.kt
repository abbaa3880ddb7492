/*
 * Adapts WelleNiaAdapter.setCourseFeedbackData into an (Int, CourseFeedbackModel) -> Unit
 * function, so invoke and forwardUpdate both push a model into the adapter at a position.
 */
package app.syribex

import co.valmera.app.data.model.wellenia.coursefeedback.CourseFeedbackModel

class CourseFeedbackUpdateRef(private val adapter: WelleNiaAdapter) : Function2<Int, CourseFeedbackModel, Unit> {

    fun forwardUpdate(position: Int, model: CourseFeedbackModel) {
        adapter.setCourseFeedbackData(position, model)
    }

    override fun invoke(position: Int, model: CourseFeedbackModel) {
        forwardUpdate(position, model)
    }
}
