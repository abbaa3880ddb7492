/*
 * Lists students as rows with image and name, optionally followed by one footer row, and forwards
 * taps: a student row passes its StudentBaseModel to StudentCallback.onStudentReceived and the
 * footer calls RetryCallback.onRetry. View type 98 marks a student row and 99 the footer;
 * getItemCount, getItemViewType and onCreateViewHolder have to agree, with the footer at index
 * students.size.
 */
package app.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.constants.ViewUtils
import app.dialog.callback.RetryCallback
import app.studentlist.StudentCallback
import app.ui.binding.ItemStudentBinding
import app.ui.binding.LoadMoreBinding
import co.valmera.app.data.model.base.StudentBaseModel

class StudentListAdapter(
    private val students: ArrayList<StudentBaseModel>?,
    private val showFooter: Boolean
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object

    private var studentListener: StudentCallback? = null
    /**
     * Both listeners are set together through setListeners; until then taps do nothing.
     */
    private var clickListener: RetryCallback? = null

    fun setListeners(listener: StudentCallback?, clickListener: RetryCallback?) {
        this.studentListener = listener
        this.clickListener = clickListener
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            // Only student rows are bound; the footer row has no data to show.
            98 -> {
                val student = students?.get(position)
                val mHolder = holder as StudentViewHolder
                student?.run {
                    ViewUtils.loadUserPlaceholder(
                        mHolder.binding.ivStudentImage,
                        imageUrl,
                        name
                    )
                    mHolder.binding.tvStudentName.text = name
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Any view type other than 99 inflates a student row.
            99 -> {
                LoadMoreViewHolder(
                    LoadMoreBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            else -> {
                StudentViewHolder(
                    ItemStudentBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent, false
                    )
                )
            }
        }
    }

    override fun getItemCount(): Int {
        // E.g. 3 students with showFooter gives 4 rows, indexes 0–2 students and 3 the footer;
        // without the footer 3 rows; a null list gives 0.
        return when {
            students != null -> {
                if (showFooter)
                    students.size + 1
                else
                    students.size

            }
            else -> 0
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            students != null -> {
                // The footer is only the position just past the last student.
                return if (showFooter && position == students.size)
                    99
                else 98
            }
            else -> 99
        }
    }


    inner class StudentViewHolder(
        val binding: ItemStudentBinding
    ) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener { view ->
                onStudentClick(view)
            }
            // Hidden once when the holder is created; binding never touches these views, so they
            // stay hidden on every reuse.
            binding.clFollowUp.visibility = View.GONE
            binding.ivDots.visibility = View.GONE
        }

        private fun onStudentClick(view: View) {
            if (adapterPosition != RecyclerView.NO_POSITION) {
                studentListener?.onStudentReceived(students?.get(adapterPosition))
            }
        }

    }

    inner class LoadMoreViewHolder(val binding: LoadMoreBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener { view ->
                onLoadMoreClick(view)
            }
        }

        private fun onLoadMoreClick(view: View) {
            clickListener?.onRetry()
        }
    }
}
