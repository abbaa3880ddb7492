/*
 * Shows a student's assignments in a RecyclerView under one header row: position 0 is the header
 * and position n holds items[n - 1], so the count is always one more than the list. setItems and
 * clearItems replace the list and redraw every row, while setHeaderEnabled redraws only the
 * header. A tap on an assignment row either shows a toast for upcoming work or goes to the
 * listener set through setListener.
 */
package app.assignment.filter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import co.valmera.app.data.model.studentprofile.Assignment.AssignmentModel
import co.edvin.yaakj.R

/**
 * clickListener is never called here; it is handed to the header's filter row through bindFilter.
 */
class AssignmentProfileAdapter(
    private val clickListener: (Unit) -> Unit
) : RecyclerView.Adapter<AssignmentViewHolder>() {

    private val items = mutableListOf<AssignmentModel>()
    private var listener: OnAssignmentClickListener? = null

    private var headerEnabled = false


    fun setItems(items: ArrayList<AssignmentModel>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()

    }

    fun clearItems() {
        this.items.clear()
        notifyDataSetChanged()

    }

    /**
     * Only view type 0 inflates the header layout, and because getItemViewType returns the
     * position itself, that is exactly the first row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AssignmentViewHolder {
        return when (viewType) {
            0 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.fragment_assignment_profile_header, parent, false)
                AssignmentViewHolder(view)
            }

            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.layout_student_profile_assignment_item, parent, false)
                AssignmentViewHolder(view)
            }
        }
    }

    override fun onBindViewHolder(holder: AssignmentViewHolder, position: Int) {

        // The header binds on every pass, so with an empty list its filter row shows a zero count.
        if (position == 0) {
            holder.bindFilter(clickListener, items.size, headerEnabled)
        } else {
            val assessmentPosition = position - 1
            // Skips binding when position - 1 falls outside the list; with 3 items, positions 1 to
            // 3 bind an assignment.
            if (assessmentPosition in items.indices) {
                val item = items[assessmentPosition]
                holder.bindAssignment(item)

                holder.itemView.setOnClickListener {

                    // The item is read again at tap time using the position captured at bind time;
                    // category "upcoming" only shows a toast, and any other category goes to the
                    // listener, or nowhere if none was set.
                    when (items[position - 1].category) {

                        "upcoming" -> {
                            Toast.makeText(
                                holder.itemView.context,
                                R.string.Assignment_not_started,
                                Toast.LENGTH_SHORT
                            ).show()
                        }

                        else -> {
                            listener?.onAssignmentClick(items[position - 1])
                            trackEvent(holder.itemView.context, "Profile_Assignment_Click")
                        }

                    }

                }
            }
        }

    }

    override fun getItemCount(): Int {
        return items.size + 1
    }

    /**
     * Each position is its own view type, so a row is only reused for the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    companion object


    fun setListener(listener: OnAssignmentClickListener) {
        this.listener = listener
    }

    fun setHeaderEnabled(enabled: Boolean) {
        headerEnabled = enabled
        notifyItemChanged(0)
    }

    // Does nothing; no event is sent.
    fun trackEvent(context: Context, event: String) {}

    fun interface OnAssignmentClickListener {
        fun onAssignmentClick(assignment: AssignmentModel)
    }
}
