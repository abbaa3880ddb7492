/*
 * Shows the answer options of one survey question as a list, as tappable chips for multi-select
 * questions or as radio rows otherwise, and keeps a shared selection set in step with what the
 * user picks. Each tap flips the isSelected flag on the SurveyQuestionOptions item itself and
 * restyles the tapped row. It then calls updateSelection, which adds or drops that option's id in
 * selectedOptions and reports the whole set through SurveyCallback.onAnswerUpdated. For radio rows
 * the adapter also tracks selectedPosition, so the previous choice can be cleared before the new
 * one is marked. The option list and the selection set are passed in and changed in place, so the
 * caller sees every change.
 */
package kyc.survey

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.payment.di.isTrue
import app.ui.binding.ItemCategoryBinding
import app.ui.binding.RadioOptionItemBinding
import co.valmera.app.data.model.kycSurvey.SurveyQuestionOptions
import co.edvin.yaakj.R
import app.constants.AppConstants
import androidx.core.content.ContextCompat
import java.util.ArrayList
import java.util.HashSet

/**
 * selectedOptions is changed directly, so the caller must pass in the set it keeps for this
 * question; itemSelectedPosition seeds selectedPosition, and null there means no radio row is
 * chosen yet.
 */
class OptionsAdapter(
    private val mContext: Context,
    private val questionId: String?,
    private val questionType: String?,
    private val options: ArrayList<SurveyQuestionOptions>,
    private val selectedOptions: HashSet<String>, // current question's selected options
    itemSelectedPosition: Int?,
    private val callback: SurveyCallback
) : RecyclerView.Adapter<RecyclerView.ViewHolder?>() {

    companion object {
        private const val SPAN_COUNT = 8
    }

    /**
     * -1 means no radio row is selected, and the single-choice click handler checks for it before
     * clearing a previous row; any other value indexes options, so it must stay below
     * options.size.
     */
    private var selectedPosition = itemSelectedPosition ?: -1

    override fun getItemCount(): Int {
        return options.size
    }

    // 102: multi-select options, 101: single-select (radio) options
    override fun getItemViewType(position: Int): Int
    {
        // The type depends only on questionType, so every row of one adapter gets the same kind of
        // holder; onCreateViewHolder and onBindViewHolder branch on the same 102 value.
        return when {
            questionType == AppConstants.QuestionType.MULTI_SELECT.value -> 102
            else -> 101
        }
    }

    /* MultiSelectionViewHolder */
    inner class OptionViewHolder(val binding: ItemCategoryBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            // The listener is set once per holder and reads absoluteAdapterPosition at click time,
            // so a recycled holder acts on the row it currently shows.
            itemView.setOnClickListener {
                options[absoluteAdapterPosition].apply {
                    // The flag is flipped on the shared model, so a later bind of this row draws
                    // the same state that updateSelection records.
                    isSelected = !isSelected
                    binding.tvOption.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            if (isSelected.isTrue()) R.color.colorPrimary else R.color.color_3C4852
                        )
                    )
                    binding.tvOption.setBackground(
                        ContextCompat.getDrawable(
                            itemView.context,
                            if (isSelected.isTrue())
                                R.drawable.shape_rectangle_blue_outline_alpha_primary_filled_r8
                            else
                                R.drawable.shape_rectangle_filled_white_r7
                        )
                    )
                    // This runs after the flag flip so that updateSelection sees the new state: a
                    // row turned on adds its id, and a row turned off removes it.
                    updateSelection(absoluteAdapterPosition)
                }
            }
        }

        fun bind(option: SurveyQuestionOptions) = option.run {
            binding.tvOption.text = option.name
            binding.tvOption.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    if (option.isSelected.isTrue()) R.color.colorPrimary else R.color.color_3C4852
                )
            )
            binding.tvOption.setBackground(
                ContextCompat.getDrawable(
                    itemView.context,
                    if (option.isSelected.isTrue())
                        R.drawable.shape_rectangle_blue_outline_alpha_primary_filled_r8
                    else
                        R.drawable.shape_rectangle_filled_white_r7
                )
            )
        }
    }

    /* SingleSelectionHolder */
    inner class SingleChoiceViewHolder(val binding: RadioOptionItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.radioButton.setOnClickListener {
                // Tapping the row that is already chosen does nothing, so the user can change a
                // radio answer but cannot clear it.
                if (!options[absoluteAdapterPosition].isSelected) {
                    // remove previous selection
                    if (selectedPosition != -1) {
                        options[selectedPosition].isSelected = false
                        // The old row is redrawn by a rebind rather than styled here, since its
                        // holder may be off screen or reused; updateSelection then drops its id
                        // and reports the set.
                        notifyItemChanged(selectedPosition)
                        updateSelection(selectedPosition)
                    }

                    // update new selection
                    options[absoluteAdapterPosition].isSelected = true
                    binding.radioButton.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            if (options[absoluteAdapterPosition].isSelected.isTrue()) R.color.colorPrimary else R.color.color_3C4852
                        )
                    )
                    binding.radioOptionLayout.setBackground(
                        ContextCompat.getDrawable(
                            itemView.context,
                            if (options[absoluteAdapterPosition].isSelected.isTrue())
                                R.drawable.shape_rectangle_blue_outline_alpha_primary_filled_r16
                            else
                                R.drawable.shape_rectangle_filled_white_r15
                        )
                    )
                    // For example, with selectedPosition 1, tapping row 3 clears row 1 (the set
                    // loses its id and the callback fires), marks row 3, and stores 3 here. The
                    // next line then adds row 3's id and fires the callback again, so a switch is
                    // reported twice.
                    setSelectedPosition(absoluteAdapterPosition)
                    updateSelection(absoluteAdapterPosition)
                }
            }
        }

        fun bind(option: SurveyQuestionOptions) = option.run {
            binding.radioButton.text = option.name
            binding.radioButton.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    if (option.isSelected.isTrue()) R.color.colorPrimary else R.color.color_3C4852
                )
            )
            binding.radioOptionLayout.setBackground(
                ContextCompat.getDrawable(
                    itemView.context,
                    if (option.isSelected.isTrue())
                        R.drawable.shape_rectangle_blue_outline_alpha_primary_filled_r16
                    else
                        R.drawable.shape_rectangle_filled_white_r15
                )
            )

            // isChecked is set from the model on every bind, so a recycled radio button does not
            // keep the checked state of the row it showed before.
            binding.radioButton.isChecked = option.isSelected.isTrue()
        }
    }

    /**
     * Only non-null ids enter the set. The callback fires only when questionId is non-null, and it
     * receives the live set and no text answer.
     */
    private fun updateSelection(position: Int) {
        if (options[position].isSelected) {
            if (options[position].id != null)
                selectedOptions.add(options[position].id!!)
        } else {
            selectedOptions.remove(options[position].id)
        }
        questionId?.let { callback.onAnswerUpdated(it, selectedOptions, null) }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            102 -> {
                val binding = ItemCategoryBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                OptionViewHolder(
                    binding
                )
            }

            else -> {    /* radio */
                val binding = RadioOptionItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                SingleChoiceViewHolder(
                    binding
                )
            }
        }
    }

    /**
     * The safe casts skip binding if a holder of the other kind arrives, which leaves that row as
     * it was.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val option = options[position]

        when (viewHolder.itemViewType) {
            102 -> {
                (viewHolder as? OptionViewHolder)?.bind(option)
            }

            else -> {       /* radio one*/
                (viewHolder as? SingleChoiceViewHolder)?.bind(option)
            }
        }
    }

    /**
     * This getter and the two below return the live position and list, not copies, so changes made
     * through them affect this adapter.
     */
    fun getSelectedPosition(): Int {
        return selectedPosition
    }

    fun getOptions(): ArrayList<SurveyQuestionOptions> {
        return options
    }

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }
}
