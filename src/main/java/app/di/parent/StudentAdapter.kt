/*
 * Shows students as contact-style rows in a RecyclerView, binding each row's image, name, masked
 * mobile number and optional email. The adapter holds the ArrayList passed to its constructor and
 * edits it in place, so the caller's list and the adapter's rows stay the same object. Tapping a
 * row passes the student at that row to the optional callback.
 */
package app.di.parent

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.constants.ViewUtils
import app.payment.di.isNotEmpty
import app.studentlist.StudentCallback
import app.ui.binding.ItemAddFromContactsBinding
import co.valmera.app.data.model.base.StudentBaseModel
import java.util.ArrayList

class StudentAdapter(
    private val studentsList: ArrayList<StudentBaseModel>,
    context: Context?,
    private val listener: StudentCallback?
) :
    RecyclerView.Adapter<StudentAdapter.StudentViewHolder>() {

    /**
     * Built once from the given context and reused for every row inflated.
     */
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun onCreateViewHolder(parent: ViewGroup, pos: Int): StudentViewHolder {
        return StudentViewHolder(ItemAddFromContactsBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: StudentViewHolder, position: Int) {
        val student = studentsList[position]

        ViewUtils.loadUserPlaceholder(holder.binding.ivContactImage, student.imageUrl, student.name);

        holder.binding.tvContactName.text = student.name

        // Only numbers longer than four characters are masked, e.g. "9876543210" shows
        // "XXXXXX3210"; otherwise the number text is cleared.
        if (student.mobile.isNotEmpty() && student.mobile.length > 4) {
            val last4Digits: String = student.mobile.substring(student.mobile.length - 4)
            holder.binding.tvContactNumber.text = "XXXXXX$last4Digits"
        } else {
            // Cleared explicitly because holders are recycled and would otherwise keep a previous
            // student's number.
            holder.binding.tvContactNumber.text = ""
        }

        // Visibility is set in both branches so a recycled row that hid the email shows it again.
        if (student.email.isNotEmpty()) {
            holder.binding.tvEmail.text = student.email
            holder.binding.tvEmail.setVisibility(View.VISIBLE)
        } else {
            holder.binding.tvEmail.setVisibility(View.GONE)
        }

    }

    override fun getItemCount(): Int {
        return studentsList.size
    }

    /**
     * Empties and refills the constructor's list, which the caller may still hold; the argument
     * must not be null.
     */
    fun replaceStudents(studentList: ArrayList<StudentBaseModel>?) {
        studentsList.clear()
        studentsList.addAll(studentList!!)
        notifyDataSetChanged()
    }


    inner class StudentViewHolder(val binding: ItemAddFromContactsBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Rows here only display and pick a student, so the checkbox and footer from the shared
         * layout are hidden once per holder.
         */
        init {
            binding.cbContactSelect.visibility = View.GONE
            binding.commonLayoutFooter.footerContainer.visibility= View.GONE
            binding.layoutAddFromContacts.setOnClickListener {
                    listener?.let {
                        // The position is read at click time; NO_POSITION means the row is no
                        // longer bound to data and the click is ignored.
                        if (absoluteAdapterPosition != RecyclerView.NO_POSITION) {
                            it.onStudentReceived(studentsList[absoluteAdapterPosition])
                        }
                    }
                }
        }
    }
}
