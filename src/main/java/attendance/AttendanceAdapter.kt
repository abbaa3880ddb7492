/*
 * Lists a student's attendance rows in a RecyclerView. updateItems either replaces the backing
 * list or appends to it, then redraws. Each bound row shows its topic, or a fallback label, and
 * present or absent from the isPresent flag, and a tap hands the row's item to the Listener.
 */
package attendance

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.data.model.attendance.StudentAttendance
import co.edvin.yaakj.R

/**
 * One row per class of the student's attendance: its topic and whether the student was present.
 * A tap hands the row to the listener.
 */
class AttendanceAdapter(
    private val items: ArrayList<StudentAttendance>,
    private val context: Context?,
    private val presenter: AttendancePresenter<AttendanceView>,
    private val listener: Listener
) : RecyclerView.Adapter<AttendanceAdapter.AttendanceViewHolder>() {

    interface Listener {
        fun onAttendanceClicked(studentAttendance: StudentAttendance)
    }

    class AttendanceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val topicView: TextView = itemView.findViewById(R.id.tv_topic)
        val statusView: TextView = itemView.findViewById(R.id.tv_status)
    }

    /**
     * A refresh replaces the rows; otherwise the page is appended.
     */
    fun updateItems(newItems: ArrayList<StudentAttendance>?, isRefresh: Boolean) {
        // The list passed to the constructor is mutated in place, so any other holder of that list
        // sees the same changes.
        if (isRefresh) items.clear()
        // A null page adds nothing. With isRefresh true it still clears the list, leaving it
        // empty.
        newItems?.let { items.addAll(it) }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttendanceViewHolder {
        // Falls back to the parent's context when the adapter was given none.
        val view = LayoutInflater.from(context ?: parent.context).inflate(R.layout.item_student_attendance, parent, false)
        return AttendanceViewHolder(view)
    }

    override fun onBindViewHolder(holder: AttendanceViewHolder, position: Int) {
        val item = items[position]
        // A null topic shows the label_not_available string instead.
        holder.topicView.text = item.topicName ?: holder.itemView.context.getString(R.string.label_not_available)
        // Only isPresent equal to 1 counts as present. Every other value, for example 0, shows
        // absent.
        holder.statusView.setText(if (item.isPresent == 1) R.string.present else R.string.absent)
        // Captures the item bound at this position, so a tap reports that item until the row is
        // rebound.
        holder.itemView.setOnClickListener { listener.onAttendanceClicked(item) }
    }

    override fun getItemCount(): Int = items.size
}
