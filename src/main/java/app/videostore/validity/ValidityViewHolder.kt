/*
 * Binds one validity plan row: a title built from the duration, its unit and the price with
 * handling added, a promotion label, and edit and delete taps sent to the listener. A delete tap
 * on a disabled row shows a timed tooltip instead.
 */
package app.videostore.validity

import androidx.recyclerview.widget.RecyclerView
import app.constants.TooltipHelper
import app.payment.di.isYes
import app.payment.di.visibilityOf
import app.ui.binding.MultipleValidityItemBinding
import co.valmera.app.data.model.videostore.course.MultipleValidityModel
import co.edvin.yaakj.R

class ValidityViewHolder(
    private val binding: MultipleValidityItemBinding,
    private val listener: MultipleValidityListener,
    private val currencySymbol: String
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(model: MultipleValidityModel) {
        // Adds handlingFactor as a percentage on top of finalPrice; for example, finalPrice 200
        // and handlingFactor 10 give 200*10/100+200 = 220.
        val totalPrice = model.finalPrice * model.handlingFactor / 100 + model.finalPrice
        with(binding) {
            // A null dateType becomes 0, which maps to an empty unit text.
            validityTitleText.text = itemView.context.getString(
                R.string.course_validity_statement,
                model.dateValue.toString(),
                getDateTypeText(model.dateType ?: 0),
                "$currencySymbol${String.format("%.2f", totalPrice)}"
            )

            promotionLabelText.visibility = isYes(model.isPromoted).visibilityOf()

            // A disabled delete stays visible and clickable but is dimmed to 40% opacity, so the
            // click handler below decides the outcome.
            deleteText.alpha = if (model.isDeleteDisabled) 0.4F else 1f

            deleteText.setOnClickListener {

                if (model.isDeleteDisabled) {
                    // The tooltip message depends on whether the plan is promoted.
                    TooltipHelper.createTimedTooltip(
                        root.context,
                        root.context.getString(
                            if (isYes(model.isPromoted)) R.string.promote_other_plan_multiple_validity
                            else R.string.minimum_two_plans_required_multiple_validity
                        )
                    ).showAlignBottom(binding.deleteText)


                } else {
                    listener.onDeleteValidity(model)

                }
            }

            editText.setOnClickListener {
                listener.onEditValidity(model)
            }


        }
    }

    /**
     * Maps 1, 2 and 3 to the day, month and year strings; any other code gives an empty string.
     */
    private fun getDateTypeText(type: Int): String {
        return when (type) {
            1 -> itemView.context.getString(R.string.day)
            2 -> itemView.context.getString(R.string.month)
            3 -> itemView.context.getString(R.string.year)
            else -> {
                ""
            }
        }
    }
}
