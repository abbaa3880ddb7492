/*
 * Binds a feedback card whose answers are chosen from a horizontal list of options.
 * FeedbackOptionsAdapter reports each changed option back through updateModel. updateModel writes
 * it into the FeedbackModel stored in optionsList at this holder's position and passes the model
 * to onFeedbackUpdated. Submitting joins the ids of the selected options into selectedValue and
 * routes the card's deeplink with that string.
 */
package app.wellenia.holders

import android.content.Context
import android.view.View
import app.constants.DeeplinkRouter
import app.syribex.SyriBexViewHolder
import app.wellenia.FeedbackOptionsAdapter
import app.ui.decor.EdgeSpacingDecoration
import co.valmera.app.data.model.wellenia.Feedback.FeedbackModel
import co.valmera.app.data.model.wellenia.FeedbackOptionsModel
import co.valmera.app.data.model.wellenia.cards.WelleNiaModel
import co.edvin.yaakj.R
import com.google.gson.JsonObject

class FeedbackOptionsCardViewHolder(
    itemView: View, type: Int,
    context: Context,
    val onFeedbackUpdated: (Int, FeedbackModel) -> Unit,
    val optionsList: ArrayList<WelleNiaModel>
)
    : SyriBexViewHolder(itemView, type, context), View.OnClickListener {

    /**
     * The decoration and layout manager are set once here rather than in bind, so rebinding does
     * not stack spacing decorations.
     */
    init {
        val spacing = context.resources.getDimension(R.dimen.ayp_8dp).toInt()
        recyclerView?.addItemDecoration(EdgeSpacingDecoration(spacing, 0))
        recyclerView?.layoutManager = createHorizontalLinearLayoutManager(context)
        submitFeedback?.setOnClickListener(this)
    }

    private fun updateModel(position: Int, o: FeedbackOptionsModel) {
        // Hard cast: the item at this holder's position must hold a FeedbackModel.
        val data = optionsList[absoluteAdapterPosition].data?.data as FeedbackModel
        data.options?.set(position, o)
        onFeedbackUpdated(absoluteAdapterPosition, data)
    }

    override fun bind(option: WelleNiaModel) {

        val data = option.data?.data as? FeedbackModel

        if (data != null) {

            bindTitle(data.title)

            heading?.text = data.heading
            subheading?.text = data.subHeading

            val selected = data.options?.count { it.isSelected == true } ?: 0
            val adapter = FeedbackOptionsAdapter(
                context,
                data.options,
                ::updateModel,
                selected,
                data.maxSelection,
                data.selectedValue.isNullOrEmpty().not(),
                option.cacheKey,
                absoluteAdapterPosition
            )
            recyclerView?.adapter = adapter

            // Submit shows only when at least one option is selected and nothing has been sent
            // yet. For example, two selections with a null selectedValue show it, while a
            // selectedValue of "3,7" hides it.
            if (selected > 0 && data.selectedValue.isNullOrEmpty()) {
                submitFeedback?.visibility = View.VISIBLE
            } else {
                submitFeedback?.visibility = View.GONE
            }

        }
    }

    override fun onClick(view: View?) {
        if (view?.id == R.id.tv_submit_feedback) {
            val data = optionsList[absoluteAdapterPosition].data?.data as? FeedbackModel
            if (data != null) {
                // Selected ids are joined with commas, so ids 3 and 7 give "3,7". No selection
                // gives an empty string, which bind still treats as unsubmitted.
                val maxValue = data.options?.filter { it.isSelected }?.map { it.id }?.joinToString(",")
                data.selectedValue = maxValue
                onFeedbackUpdated(absoluteAdapterPosition, data)
                data.deeplink?.let {
                    val params = JsonObject().apply {
                        addProperty("value",maxValue)
                    }
                    it.variables = params
                    DeeplinkRouter.routeDeeplink(context, it, null)
                }
            }
        }
    }

}
