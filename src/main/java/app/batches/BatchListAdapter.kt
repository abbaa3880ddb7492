/*
 * Renders a scrolling list of batches, one row per BatchNew, showing its name, an optional label,
 * up to three student avatars, a student count or an add-students prompt, and a join-request
 * count. Row taps go to a single BatchClickListener that is registered after construction. The
 * adapter holds the batch list and changes it only through updateBatches, which either replaces
 * the contents or appends a page and then rebinds every row.
 */
package app.batches

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.data.model.base.StudentBaseModel
import co.valmera.app.data.model.batchV2.BatchesListingModel.BatchNew
import co.edvin.yaakj.R
import app.ui.binding.BatchItemBinding
import app.payment.di.isGreaterThan
import app.payment.di.isNotInvalid
import app.payment.di.visibilityOf
import app.constants.ViewUtils

class BatchListAdapter(private val context : Context,
                       private var batches : ArrayList<BatchNew>):
    RecyclerView.Adapter<BatchListAdapter.BatchViewHolder>() {

    /**
     * Null until setBatchClickListener is called; every click path checks it, so taps before
     * registration are dropped.
     */
    private var batchClickListener : BatchClickListener? = null

    override fun getItemCount(): Int = batches.size

    override fun onBindViewHolder(holder: BatchViewHolder, position: Int) {
        val batch = batches[position]
        holder.binding.tvBatchName.text = batch.name
        // The label is hidden for null or empty text, and its text is written only when shown, so
        // a recycled row may keep stale text while hidden.
        holder.binding.tvLabel.visibility = (!TextUtils.isEmpty(batch.labelDesc)).visibilityOf()
        if (!TextUtils.isEmpty(batch.labelDesc)) {
            holder.binding.tvLabel.text = batch.labelDesc
        }

        val students = batch.students
        bindStudentAvatars(students, holder)
        // The add-students link passes true and the avatar strip passes false to the same callback
        // so the listener can tell them apart; join requests use onBatchClicked with true instead.
        holder.binding.tvAddStudents.setOnClickListener { dispatchClick(position, batch, true) }
        holder.binding.layoutStudentList.setOnClickListener { dispatchClick(position, batch, false) }
        holder.binding.tvJoinRequests.setOnClickListener { batchClickListener?.takeIf { position != -1 }?.onBatchClicked(batch, true) }
        val hasStudents = students != null && students.size > 0
        holder.binding.tvStudentCount.visibility = hasStudents.visibilityOf()
        holder.binding.tvAddStudents.visibility = (!hasStudents).visibilityOf()
        if (hasStudents) {
            // The count text comes from currentStudentsCount, not from the list size, with null
            // counted as 0; for example a count of 1 picks the singular plural form.
            holder.binding.tvStudentCount.text = context.resources.getQuantityString(R.plurals.student, batch.currentStudentsCount ?: 0, batch.currentStudentsCount ?: 0)
        } else {
            holder.binding.tvAddStudents.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_add_circle_outline_color_primary, 0, 0, 0)
        }
        // Join requests are shown only when requestedStudentsCount passes isNotInvalid and is
        // greater than 0.
        val remainingStudents = batch.requestedStudentsCount.isNotInvalid && (batch.requestedStudentsCount.isGreaterThan(0))
        with(holder.binding){
            tvJoinRequests.visibility = remainingStudents.visibilityOf()
            if (remainingStudents) {
                tvJoinRequests.text = context.getString(R.string.x_asked_to_join, batch.requestedStudentsCount)
            }
            // Only the last row shows the bottom strip; with 5 batches that is position 4.
            // Appending moves this position, so updateBatches must rebind every row.
            val shouldShowBottomStrip = position == batches.size - 1
            bottomStrip.root.visibility = shouldShowBottomStrip.visibilityOf()
        }
    }
    fun dispatchClick(position: Int, batch: BatchNew, starActionClicked: Boolean) {
        if (batchClickListener != null && position != -1) batchClickListener?.onBatchStudentsAction(batch, starActionClicked)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BatchViewHolder {
        val binding: BatchItemBinding = BatchItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return BatchViewHolder(binding)
    }
    fun setBatchClickListener(batchClickedListener: BatchClickListener) {
        batchClickListener = batchClickedListener
    }
    inner class BatchViewHolder(val binding: BatchItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Interface to listen to batch clicked events
     */
    interface BatchClickListener {
        fun onBatchClicked(batch: BatchNew, isClickedGenerally: Boolean)
        fun onBatchStudentsAction(batch: BatchNew, isStudentActionClicked: Boolean)
    }
    /**
     * Fills up to three avatar slots from the first three students. Every path sets the visibility
     * of all three slots, so a recycled row never shows avatars from its previous batch: with 2
     * students slots one and two show and slot three is hidden, and with null or empty input all
     * are hidden.
     */
    fun bindStudentAvatars(studentsList: ArrayList<StudentBaseModel>?, holder: BatchViewHolder) {
        val hasStudents: Boolean = studentsList?.size.isGreaterThan(0)
        holder.binding.ivStudentOne.visibility = hasStudents.visibilityOf()

        if (studentsList != null && studentsList.size > 0) {
                ViewUtils.loadUserPlaceholder(holder.binding.ivStudentOne, studentsList[0].imageUrl, studentsList[0].name)
                val hasSecondStudent: Boolean = studentsList.size >= 2
                holder.binding.ivStudentTwo.visibility =
                    hasSecondStudent.visibilityOf()
                if (hasSecondStudent) {
                    ViewUtils.loadUserPlaceholder(holder.binding.ivStudentTwo, studentsList[1].imageUrl, studentsList[1].name)
                    val hasThirdStudent: Boolean = studentsList.size >= 3
                    holder.binding.ivStudentThree.visibility =
                        hasThirdStudent.visibilityOf()
                    if (hasThirdStudent) {
                        ViewUtils.loadUserPlaceholder(holder.binding.ivStudentThree, studentsList[2].imageUrl, studentsList[2].name)
                    }
                } else {
                    holder.binding.ivStudentThree.visibility = View.GONE
                }
        } else {
            holder.binding.ivStudentTwo.visibility = View.GONE
            holder.binding.ivStudentThree.visibility = View.GONE
        }
    }
    /**
     * With clearExisting the current list instance is emptied and refilled in place, so the list
     * handed to the constructor is changed unless it was replaced earlier; otherwise the page is
     * appended, after a fresh list is swapped in when the current one is empty.
     */
    fun updateBatches(batchList: ArrayList<BatchNew>, clearExisting: Boolean) {
        if (clearExisting) {
            batches.clear()
            batches.addAll(batchList)
        } else {
            if (batches.isEmpty()) {
                batches = ArrayList<BatchNew>()
            }
            batches.addAll(batchList)
        }
        notifyDataSetChanged()
    }

}
