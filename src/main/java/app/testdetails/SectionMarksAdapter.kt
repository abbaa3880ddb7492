/*
 * Binds a list of test sections to one EditText per row, with each section's name as the hint, so
 * a score can be typed per section. Each row's holder watches its own field and writes the parsed
 * score straight into the TestSections object at its position, so the list passed in is changed in
 * place. The MarksChangeListener hears of every typed number and every erased score.
 * setInputEnabled switches all rows at once between editable scores and a disabled "-"
 * placeholder.
 */
package app.testdetails

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.mvp.BaseViewHolder
import co.valmera.app.data.model.tests.TestSections
import co.edvin.yaakj.R
import java.util.ArrayList

class SectionMarksAdapter(
    private val context: Context,
    private val sections: ArrayList<TestSections>,
    private val listener: MarksChangeListener
) : RecyclerView.Adapter<SectionMarksAdapter.MarksViewHolder>() {

    interface MarksChangeListener {
        fun onMarksChanged()
    }

    private val inflater = LayoutInflater.from(context)
    private var selectedPosition = -1
    /**
     * Applies to every row. When false, fields are disabled and show "-" instead of the score; the
     * watcher ignores a bare "-", so the stored score is kept.
     */
    private var inputEnabled = true

    override fun onBindViewHolder(holder: MarksViewHolder, position: Int) {
        val section = sections[position]
        holder.etMarks.hint = section.sectionName
        holder.etMarks.isEnabled = inputEnabled
        if (inputEnabled) {
            if (section.scoredMarks == null) {
                holder.etMarks.setText("", TextView.BufferType.EDITABLE)
            } else {
                // A stored score of 7.0 appears as "7.0", since no whole-number trimming is done
                // here.
                holder.etMarks.setText(section.scoredMarks.toString(), TextView.BufferType.EDITABLE)
            }
        } else {
            holder.etMarks.setText("-", TextView.BufferType.EDITABLE)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MarksViewHolder {
        val view = inflater.inflate(R.layout.item_edittext_gray_outline_marks, parent, false)
        return MarksViewHolder(view)
    }

    override fun getItemCount(): Int {
        return sections.size
    }

    /**
     * Appends to the adapter's own list and redraws every row.
     */
    fun addSections(sections: ArrayList<TestSections>) {
        this.sections.addAll(sections)
        notifyDataSetChanged()
    }

    fun clearSections() {
        this.sections.clear()
        notifyDataSetChanged()
    }

    fun setSelectedPosition(position: Int){
        this.selectedPosition = position
    }

    fun setInputEnabled(enabled: Boolean){
        this.inputEnabled = enabled
        notifyDataSetChanged()
    }


    /**
     * The watcher is registered once, when the holder is created. It looks up the section by the
     * holder's current position, so a recycled holder writes to whichever section it now shows.
     */
    inner class MarksViewHolder(itemView: View) : BaseViewHolder(context, itemView), TextWatcher {
        val etMarks = itemView.findViewById<EditText>(R.id.et_marks)

        init {
            etMarks.addTextChangedListener(this@MarksViewHolder)
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            // Text changes while the holder has no position, for example while being removed, are
            // ignored.
            if (absoluteAdapterPosition == RecyclerView.NO_POSITION) return

            val section = sections[absoluteAdapterPosition]
            // A missing maximum counts as 0, so any positive score for that section is rejected
            // below.
            val maxMarks = section.maxMarks?:0.0

            // An empty field means "not entered", which is stored as null rather than 0. The
            // listener hears of it only when a score was erased, not when an empty row is bound.
            if (TextUtils.isEmpty(s)) {
                val erased = section.scoredMarks != null
                section.scoredMarks = null
                if (erased) listener.onMarksChanged()
                return
            }
            // A lone "." is cleared back to empty. A lone "-" is treated as unfinished input and
            // changes nothing.
            when (s.toString()) {
                "." -> {
                    // This re-enters afterTextChanged with empty text, which nulls the score and
                    // notifies if one was stored.
                    etMarks.setText("")
                    section.scoredMarks = null
                    return
                }

                "-" -> return
                else -> {
                    // For example, "12.5" parses to 12.5. With a maximum of 10.0 it is rejected,
                    // and with a maximum of 20.0 it is stored.
                    val score = s.toString().toDouble()
                    if (score > maxMarks) {
                        showMessage(this@SectionMarksAdapter.context.getString(R.string.marks_cannot_be_greater_than_total_marks_exclamation))
                        onPermissionRequestDone()
                        // Clearing the field re-enters the watcher with empty text before the
                        // score is nulled here.
                        etMarks.setText("")
                        section.scoredMarks = null
                    } else if (score == 0.0) {
                        section.scoredMarks = 0.0
                    } else {
                        section.scoredMarks = score
                    }
                }
            }

            // Reached after any parsed number, whether it was accepted or rejected, but not for
            // "." or "-".
            listener.onMarksChanged()
        }


    }
}
