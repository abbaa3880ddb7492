/*
 * Keeps the student rows and the ticked ids separately. setStudents replaces or appends rows
 * without touching ticked, so ticks persist across reloads and appended pages. Each bind reads a
 * checkbox's state from ticked and writes any change back to it.
 */
package co.valmera.app.ui.tutor.batchdetails.homework

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.payment.di.visibilityOf
import app.ui.binding.ItemHomeworkStatusBinding
import co.valmera.app.data.model.homework.AssignmentStudentDetail

/**
 * The students of a homework (or of its batch, while choosing who gets it), one row each with
 * their homework status. While choosing, a row's tap ticks it (ticked holds the student ids);
 * otherwise it is reported to onStudentClicked.
 */
class HomeworkStudentAdapter(
    private val choosing: Boolean,
    private val onStudentClicked: (AssignmentStudentDetail) -> Unit
) : RecyclerView.Adapter<HomeworkStudentAdapter.StudentViewHolder>() {

    val students = ArrayList<AssignmentStudentDetail>()
    /**
     * A set, so ticking a student twice keeps one id; this happens, for example, when tickAll runs
     * after a manual tick.
     */
    val ticked = LinkedHashSet<Int>()

    class StudentViewHolder(val binding: ItemHomeworkStatusBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * clear true replaces the current rows; false appends the new ones after them.
     */
    fun setStudents(clear: Boolean, list: List<AssignmentStudentDetail>) {
        if (clear) students.clear()
        students.addAll(list)
        notifyDataSetChanged()
    }

    /** Ticks every student listed (a picker's Select all). */
    fun tickAll() {
        students.forEach { ticked.add(it.studentId) }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = students.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StudentViewHolder =
        StudentViewHolder(ItemHomeworkStatusBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: StudentViewHolder, position: Int) {
        val student = students[position]
        holder.binding.tvStudentName.text = student.name
        holder.binding.tvHwStatus.text = student.status?.replaceFirstChar { it.uppercase() }
        holder.binding.cbHwStatus.visibility = visibilityOf(choosing)
        // The listener is removed before isChecked is set. Otherwise a recycled row's listener,
        // still tied to its earlier student, would fire and change ticked.
        holder.binding.cbHwStatus.setOnCheckedChangeListener(null)
        holder.binding.cbHwStatus.isChecked = student.studentId in ticked
        holder.binding.cbHwStatus.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) ticked.add(student.studentId) else ticked.remove(student.studentId)
        }
        holder.binding.root.setOnClickListener {
            // toggle goes through the checkbox listener above, which updates ticked.
            if (choosing) holder.binding.cbHwStatus.toggle() else onStudentClicked(student)
        }
    }
}
