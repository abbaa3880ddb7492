/*
 * Binds one batch progress row for a RecyclerView. It shows names and attendance, gates the
 * options icon on management rights, and fills a progress bar whose color follows the attendance
 * percentage. Clicks on the row and on the options icon go to an optional BatchClickListener.
 */
package app.batch

import android.annotation.SuppressLint
import android.graphics.drawable.LayerDrawable
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.constants.AppConstants
import app.constants.ViewUtils
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.studentprofile.batch.BatchProgressModel
import co.edvin.yaakj.R
import java.util.Locale

/**
 * canManage is mutable, so a holder can be rebound after the caller's management rights change.
 */
class BatchViewHolder(itemView: View, var canManage: Boolean) : RecyclerView.ViewHolder(itemView) {
    val batchNameView: TextView = itemView.findViewById(R.id.tvBatchName)
    val courseNameView: TextView = itemView.findViewById(R.id.tvCourseName)
    val categoryNameView: TextView = itemView.findViewById(R.id.tvCategoryName)
    val inactiveLabelView: TextView = itemView.findViewById(R.id.tv_inactive_label)
    val optionsView: ImageView = itemView.findViewById(R.id.ivOptions)
    val attendancePercentView: TextView = itemView.findViewById(R.id.tvAttendancePercentage)
    val attendanceView: TextView = itemView.findViewById(R.id.tvAttendance)
    val progressBar: ProgressBar = itemView.findViewById(R.id.pb_view_progress)

    /**
     * Every view state is set on both branches, so a recycled holder keeps nothing from the batch
     * it showed before.
     */
    @SuppressLint("SetTextI18n")
    fun bindBatch(batch: BatchProgressModel, listener: BatchListAdapter.BatchClickListener?) {
        // Passes whether hasPermission equals TriState.YES, together with the batch code.
        itemView.setOnClickListener { listener?.onBatchClick(batch.hasPermission==AppConstants.TriState.YES.value,batch.batchCode) }
        batchNameView.text = batch.name
        courseNameView.text = batch.courseName
        categoryNameView.text = batch.categoryName
        // Options appear when the holder can manage or the batch grants permission. INVISIBLE
        // keeps the icon's space, so the row layout does not shift.
        if (canManage || batch.hasPermission == AppConstants.TriState.YES.value) {
            optionsView.visibility = View.VISIBLE
            optionsView.setOnClickListener {
                // The condition is checked again at click time, so it reads the canManage value
                // held when the click happens.
                if (canManage || batch.hasPermission == AppConstants.TriState.YES.value)
                    listener?.onBatchOptionsClick(batch.batchId, batch.batchCode,batch.isActive,batch.createdDate)
                else
                    Toast.makeText(itemView.context, ValmeraApplication.context.getString(R.string.you_dont_have_permission),Toast.LENGTH_SHORT).show()

            }
        } else
            optionsView.visibility = View.INVISIBLE

        // Only TriState.YES hides the inactive label; any other value shows it.
        if (batch.isActive == AppConstants.TriState.YES.value)
            inactiveLabelView.visibility = View.INVISIBLE
        else
            inactiveLabelView.visibility = View.VISIBLE

        // Progress stays 0 when attendance is null or totalClasses is 0, which avoids a division
        // by zero.
        var progress = 0F
        if(batch.attendace == null) {
            attendanceView.text = "0/0"
        }
        batch.attendace?.let { batchMeta->
            attendanceView.text = String.format(Locale.getDefault(), "%d/%d", batch.attendace?.classesAttended, batch.attendace?.totalClasses)
            if (batchMeta.totalClasses > 0) {
                // For example, 3 attended of 8 gives 37.5.
                progress = ((batch.attendace?.classesAttended?.toFloat() ?: 0F) / batchMeta.totalClasses) * 100
            }
        }
        // An exact 0 uses the dedicated zero string. Any other value fills the formatted resource
        // string with the float, and "%)" is appended.
        if(progress == 0F) {
            attendancePercentView.text = ValmeraApplication.context.getString(R.string.class_attended_zero)
        } else {
            attendancePercentView.text = String.format(Locale.getDefault(), ValmeraApplication.context.getString(R.string.classes_attended_per), progress) + "%)"
        }

        // Bands are below 31, below 60, and the rest, so 37.5 takes progress_31_60.
        val progressColor = if (progress < 31) R.color.progress_0_30 else if (progress < 60) R.color.progress_31_60 else R.color.progress_61_100
        // The cast needs the bar's progress drawable to be a LayerDrawable; otherwise it throws
        // ClassCastException. Only the progress layer is tinted.
        ViewUtils.setDrawableColorFilter((progressBar.progressDrawable as LayerDrawable).findDrawableByLayerId(android.R.id.progress), ContextCompat.getColor(itemView.context, progressColor))
        // toInt truncates, so 37.5 sets the bar to 37.
        progressBar.progress = progress.toInt()
    }
}
