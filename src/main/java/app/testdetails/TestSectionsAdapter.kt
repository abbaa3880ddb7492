/*
 * Shows a test's sections in one of two modes fixed at construction: editable rows where each
 * section's name and maximum marks can be typed or the row deleted, or read-only stats rows
 * showing the name and scored/maximum marks. statsMode picks both the layout and the holder class,
 * and onBindViewHolder sends each row to the matching bind method, which casts the holder. Edit
 * rows write typed text straight into the shared TestSections list, which getSections hands back
 * and areSectionsValid checks. The SectionsChangeListener hears of deletions and of every
 * maximum-marks edit, but not of name edits or addSection.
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
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import app.constants.ErrorLogger
import co.valmera.app.data.model.tests.TestSections
import co.edvin.yaakj.R
import java.util.ArrayList

class TestSectionsAdapter(
    private val context: Context,
    private val sections: ArrayList<TestSections>,
    private var editable: Boolean,
    private val statsMode: Boolean,
    private val listener: SectionsChangeListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface SectionsChangeListener {
        fun onSectionsChanged()
    }

    override fun getItemCount(): Int {
        return sections.size
    }

    /**
     * The view type is the layout id itself, so onCreateViewHolder can inflate viewType directly.
     * All rows share one type within a mode.
     */
    override fun getItemViewType(position: Int): Int {
        return if (statsMode) R.layout.item_single_row_two_texts
        else R.layout.item_test_section
    }

    /**
     * Appends a blank section at the end without calling the listener.
     */
    fun addSection() {
        sections.add(TestSections())
        notifyItemInserted(sections.size - 1)
    }

    /**
     * Returns the same list the edit rows write into, so callers see their latest input.
     */
    fun getSections(): ArrayList<TestSections> {
        return sections
    }

    /**
     * Listeners are attached once, in init, and resolve the section by the current
     * adapterPosition, so a reused holder edits the section it now shows.
     */
    inner class EditViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val etSectionName = itemView.findViewById<EditText>(R.id.et_section_name)
        val etSectionMarks = itemView.findViewById<EditText>(R.id.et_section_marks)
        val ivDelete = itemView.findViewById<ImageView>(R.id.iv_delete)

        init {
            ivDelete.setOnClickListener {
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener

                // Deletion is refused unless at least three sections exist, so two always remain.
                // With 3 sections a delete leaves 2; with 2, only the toast appears.
                if(sections.size < 3){
                    Toast.makeText(context, context.getString(R.string.minimul_two_sections_required_exclamation), Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }

                // The list changes before the notify, and both calls use the position read before
                // RecyclerView learns of the removal.
                sections.removeAt(adapterPosition)
                notifyItemRemoved(adapterPosition)
                listener.onSectionsChanged()
            }

            etSectionName.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    if (adapterPosition == RecyclerView.NO_POSITION) return
                    // Name edits are stored silently, with no listener call.
                    sections[adapterPosition].sectionName = s.toString()
                }
            })

            etSectionMarks.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    if (adapterPosition == RecyclerView.NO_POSITION) return
                    try {
                        // For example, "40" is stored as 40.0. Empty or non-numeric text throws,
                        // and the catch stores null, which makes areSectionsValid fail.
                        sections[adapterPosition].maxMarks = s.toString().toDouble()
                    } catch (e: Exception) {
                        sections[adapterPosition].maxMarks = null
                        ErrorLogger.logException(e)
                    }
                    // Called after every edit to the maximum, including one that left it null.
                    listener.onSectionsChanged()
                }
            })
        }


    }

    /**
     * The parameter named sections is a single section. The binding is skipped by stats mode,
     * which uses bindStatsViewHolder instead.
     */
    fun bindEditViewHolder(sections: TestSections, holder: RecyclerView.ViewHolder) {
        val holder = holder as EditViewHolder
        holder.etSectionName.setText(sections.sectionName, TextView.BufferType.EDITABLE)
        sections.maxMarks?.let {
            // A whole maximum is shown without decimals, e.g. 40.0 displays as "40"; a fractional
            // one such as 40.5 is shown in full.
            holder.etSectionMarks.setText(if (it % 1.0 == 0.0) it.toInt().toString() else it.toString(), TextView.BufferType.EDITABLE)
        }?:holder.etSectionMarks.setText("", TextView.BufferType.EDITABLE)

        // The editable flag enables or disables both fields and shows or hides the delete icon.
        if (editable) {
            holder.etSectionName.isEnabled = true
            holder.etSectionMarks.isEnabled = true
            holder.ivDelete.visibility = View.VISIBLE
        }
        else {
            holder.etSectionName.isEnabled = false
            holder.etSectionMarks.isEnabled = false
            holder.ivDelete.visibility = View.GONE
        }
    }

    /**
     * Declared as a nested rather than inner class because it reads no adapter state.
     */
    class StatsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvFirst = itemView.findViewById<TextView>(R.id.tv_first)
        val tvSecond = itemView.findViewById<TextView>(R.id.tv_second)
    }

    fun bindStatsViewHolder(sections: TestSections, holder: RecyclerView.ViewHolder) {
        val holder = holder as StatsViewHolder
        holder.tvFirst.text = sections.sectionName
        // Without a scored value, the n_a string is shown in place of the ratio.
        if(sections.scoredMarks == null) holder.tvSecond.text = context.getString(R.string.n_a)
        else{
            try {
                val attempted = sections.scoredMarks?.toDouble()
                if (attempted != null) {
                    if (attempted % 1.0f == 0.0) {
                        // For example, 7.0 scored out of 10.0 displays as "7.00 / 10.00".
                        holder.tvSecond.text = "%.2f / %.2f".format(attempted, sections.maxMarks)
                    } else {
                        holder.tvSecond.text = "%.2f / %.2f".format(attempted, sections.maxMarks)
                    }
                }
            }catch (e: Exception){
                // The fallback formats the raw scored and maximum values with the same two-decimal
                // pattern.
                holder.tvSecond.text = "%.2f / %.2f".format(sections.scoredMarks, sections.maxMarks)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val section = sections[position]
        if (statsMode) bindStatsViewHolder(section, holder)
        else bindEditViewHolder(section, holder)
    }

    /**
     * viewType carries the layout id from getItemViewType, and statsMode decides which holder
     * wraps the inflated view.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (statsMode) {
            val view = LayoutInflater.from(context).inflate(viewType, parent, false)
            return StatsViewHolder(view)
        }
        else {
            val view = LayoutInflater.from(context).inflate(viewType, parent, false)
            return EditViewHolder(view)
        }

    }

    /**
     * Only edit rows react to this; every row is rebound so fields and delete icons follow the new
     * flag.
     */
    fun setEditable(editable: Boolean) {
        this.editable = editable
        notifyDataSetChanged()
    }

    /**
     * Passes only if every section has a non-empty name and a parsed maximum. An empty list
     * passes, and the maximum's size is not checked.
     */
    fun areSectionsValid(): Boolean {
        for (section in sections) {
            if (TextUtils.isEmpty(section.sectionName)) return false
            if (section.maxMarks == null) return false
        }
        return true
    }

}
