/*
 * Recomputes the question count and the maximum marks whenever the owning fragment's
 * question-count field changes. Each edit stores the field text in the shared reference, reports
 * the parsed count and clears the error styling. It then multiplies the count by the owner's
 * per-question marks, shows and reports the total, and finally refreshes the owner's save button.
 */
package app.attachment

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.payment.di.isNotEmpty
import co.edvin.yaakj.R
import java.util.concurrent.atomic.AtomicReference

class AmountTextWatcher(
    private val amount: AtomicReference<String?>,
    private val owner: PracticeTestQuestionPaperFragment
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable) {
        // Reads noOfQue from the owner rather than using s.
        amount.set(owner.binding.noOfQue.text.toString())
        amount.get()?.toIntOrNull()?.let {
            owner.paperListener?.onTotalQuestionsChanged(it)
        }
        owner.binding.noQueError.visibility = View.GONE
        owner.binding.llNoOfQuestions.background =
            owner.context?.resources?.getDrawable(R.drawable.shape_rectangle_gray_outline_r8)
        // Total is the entered quantity times the unit rate
        amount.get()?.let { quantityText ->
            owner.correctMarksText?.let { rate ->
                if (quantityText.isNotEmpty() && rate.isNotEmpty()) {
                    val quantity = quantityText.toIntOrNull()
                    val unitRate = rate.toDoubleOrNull()
                    // Text such as "1x" fails to parse, so no total is reported and the shown
                    // total stays as it was.
                    if (quantity != null && unitRate != null) {
                        // For example, 12 questions at rate "2.5" give 30.0.
                        val total = quantity * unitRate
                        owner.binding.tvSetMaxMarks.text = total.toString()
                        owner.paperListener?.onTotalMarksChanged(total)
                    }
                } else {
                    owner.binding.tvSetMaxMarks.text = ""
                }
            }
        }
        owner.updateSaveButtonState()
    }

}
