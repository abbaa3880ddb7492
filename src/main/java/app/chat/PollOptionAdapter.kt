/*
 * Renders poll or quiz options in a RecyclerView in one of two layouts: selectable option rows
 * while optionLayoutEnabled is true, or read-only result bars otherwise. Setting pollType decides
 * whether the list acts as a poll or a quiz. On the quiz path, correctOptionId is compared against
 * adapter positions to colour the bars and to record lastAnswerValue. Taps on option rows reach
 * onOptionSelectListener. A change to optionLayoutEnabled shows only in rows bound after the
 * change.
 */
package app.chat

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.constants.AppConstants
import app.constants.ViewUtilsKt
import app.payment.di.isGreaterThan
import app.payment.di.isTrue
import app.payment.di.visibilityOf
import app.ui.binding.ItemPollResultBinding
import app.ui.binding.PollOptionBinding
import co.valmera.app.data.model.antmedia.OptionData
import co.edvin.yaakj.R

class PollOptionAdapter(
    private val onOptionSelectListener: (OptionData) -> Unit
) : ListAdapter<OptionData, PollOptionAdapter.OptionViewHolder>(OptionDiffCallback()) {

    /**
     * Applies to the whole list, not to single items: both getItemViewType and onCreateViewHolder
     * read it, so every row uses the same layout.
     */
    var optionLayoutEnabled = true
    val viewTypeOption = 1337
    val viewTypeResult = 1338

    var pollType:String = ""
        set(value) {
            field = value
            // The match ignores case, so any pollType other than the POLL value is treated as a
            // quiz; isPollType stays true until this setter first runs.
            this.isPollType = value.equals(AppConstants.PollType.POLL.value, true)
            // Clears the recorded quiz outcome so that a new question starts without an answer.
            this.lastAnswerValue = -1
        }

    var isPollType = true
        private set
    /**
     * Compared with the bound row's adapter position, so it works as a list index.
     */
    var correctOptionId:Int? = -1

    var lastAnswerValue:Int? = -1

    /**
     * Set during result binding to the position of the selected row bound most recently.
     */
    var selectedPosition:Int? = -1

    var clickEnabled = true

    override fun getItemViewType(position: Int): Int {
        return if (optionLayoutEnabled) viewTypeOption else viewTypeResult
    }

    /**
     * Holds either binding type; onBindViewHolder casts it to the type that matches the view type.
     */
    inner class OptionViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        val item = getItem(position)
        if (holder.itemViewType == viewTypeOption) {
            (holder.binding as? PollOptionBinding)?.let {
                it.option = item
                it.executePendingBindings()

                // The radio button appears only for quizzes; poll rows are chosen by tapping the
                // whole row.
                it.optionRadio.visibility = visibilityOf(isPollType.not())
                if (isPollType.not()) {
                    it.optionRadio.isEnabled = clickEnabled
                    it.optionRadio.isChecked = item.isSelected == true
                    it.optionRadio.setOnClickListener { view -> onOptionClick(item, view) }
                }
                it.root.isSelected = item.isSelected == true
                // Row taps always reach the listener, even when clickEnabled is false; in that
                // case onResultClick only adds a vibration.
                it.root.setOnClickListener { view -> onResultClick(it, item, view) }
            }
        } else if (holder.itemViewType == viewTypeResult) {
            (holder.binding as? ItemPollResultBinding)?.let {
                it.option = item
                it.executePendingBindings()
                val context = holder.binding.root.context
                if (item.isSelected.isTrue()) selectedPosition = holder.absoluteAdapterPosition

                // A selected quiz row turns green when its position equals correctOptionId and red
                // otherwise, and lastAnswerValue records YES or NO to match; for example,
                // selecting position 2 with correctOptionId 2 gives green and YES.
                if (!isPollType && item.isSelected.isTrue()) {
                    println("OnLeaderboard: $lastAnswerValue")
                    it.optionSeekBar.progressDrawable = ContextCompat.getDrawable(
                        context,
                        if (correctOptionId != null && position == correctOptionId!!)
                            R.drawable.poll_result_selector_green
                        else
                            R.drawable.poll_result_selector_red
                    )
                    lastAnswerValue = if (correctOptionId != null && position == correctOptionId!!) {
                        AppConstants.TriState.YES.value
                    } else AppConstants.TriState.NO.value
                } else if(!isPollType && item.isSelected.isTrue().not()) {
                    // Unselected quiz rows still show the correct answer with a borderless green
                    // bar, and the other rows get borderless red.
                    if (correctOptionId != null && position == correctOptionId!!) {
                        it.optionSeekBar.progressDrawable = ContextCompat.getDrawable(
                            context,
                            R.drawable.poll_result_selector_green_no_border
                        )
                    } else {
                        it.optionSeekBar.progressDrawable = ContextCompat.getDrawable(
                            context,
                            if(!isPollType) R.drawable.poll_result_selector_red_no_border else R.drawable.poll_result_selector
                        )
                    }


                } else it.optionSeekBar.progressDrawable = ContextCompat.getDrawable(
                    context,
                    if(!isPollType) R.drawable.poll_result_selector_red_no_border else R.drawable.poll_result_selector
                )

                // Quiz bars are always full. Poll bars show percentInt once it is above 2 and
                // otherwise show 3, so a 0 or 2 percent option still shows a sliver, while 45
                // shows 45.
                val progress = if(!isPollType){
                    100
                }else {
                    if (item.percentInt.isGreaterThan(2)) {
                        item.percentInt ?: 3
                    } else {
                        3
                    }
                }
                it.optionSeekBar.progress = progress
                // The string resource depends on the mode (votes for polls, answers for quizzes)
                // and is filled with the option's selection count.
                it.votesText.text = context.getString(
                    if (isPollType) R.string.live_class_poll_votes_text else R.string.live_class_poll_answers_text,
                    item.selection.toString()
                )
                it.optionSeekBar.isSelected = item.isSelected == true
                // Swallowing touches stops the user from dragging the result bar.
                it.optionSeekBar.setOnTouchListener(::blockTouch)
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
        // The layout is chosen from optionLayoutEnabled rather than from viewType, so it matches
        // getItemViewType only while the flag stays the same between the two calls.
        val binding: ViewDataBinding = if (optionLayoutEnabled) {
            PollOptionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        } else {
            ItemPollResultBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }
        return OptionViewHolder(binding)
    }

    private fun onOptionClick(data: OptionData, view: View) {
        onOptionSelectListener.invoke(data)
    }

    /**
     * Vibrates as feedback when clicks are disabled, then still passes the option to the listener.
     */
    private fun onResultClick(binding: PollOptionBinding, data: OptionData, view: View) {
        if(!clickEnabled){
            ViewUtilsKt.vibrate(binding.root.context, 100)
        }
        onOptionSelectListener.invoke(data)
    }

    // Result bars are display-only, so every touch is consumed.
    private fun blockTouch(v: View, e: MotionEvent): Boolean = true

}
