/*
 * Shows a list of CourseModel rows in a RecyclerView, each with a thumbnail, name, enrollment and
 * expiry dates and an options icon. onCreateViewHolder inflates the row layout once per holder,
 * and onBindViewHolder fills it from the course at that position, turning UTC timestamps into the
 * DateUtil display pattern. Taps go back to the caller through OnCourseClickListener: the whole
 * row calls onMoreClick and the options icon calls onCourseClick. setCourses replaces the list
 * content in place and redraws every row.
 */
package alsalio

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.data.model.studentprofile.course.CourseModel
import co.edvin.yaakj.R
import app.constants.AppConstants
import app.constants.DateUtils3 as DateUtil
import app.constants.ViewUtils
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class CourseAdapter(
    private val context: Context,
    courseList: ArrayList<CourseModel>,
    private val onCourseClickListener: OnCourseClickListener
) :
    RecyclerView.Adapter<CourseAdapter.CourseViewHolder>() {
    /**
     * Holds the same ArrayList object passed to the constructor, so setCourses clears and refills
     * the caller's list as well.
     */
    private val courseList: ArrayList<CourseModel>? = courseList
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * The pattern takes 'Z' as a literal, so the zone is set to UTC to read timestamps as UTC.
     */
    private val enrollmentDateFormat: SimpleDateFormat =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
            .apply { timeZone = TimeZone.getTimeZone("UTC") }
    /**
     * Same pattern and UTC zone as enrollmentDateFormat, kept as a separate instance for
     * expiresAt.
     */
    private val expiryDateFormat: SimpleDateFormat =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
            .apply { timeZone = TimeZone.getTimeZone("UTC") }
    /**
     * Uses the device's default time zone, so a parsed UTC instant is shown in local time.
     */
    private val displayDateFormat: SimpleDateFormat =
        SimpleDateFormat(DateUtil.dateFormat, Locale.getDefault())

    override fun getItemCount(): Int {
        // A null list counts as empty.
        return courseList?.size ?: 0
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: CourseViewHolder, position: Int) {
        val course = courseList!![position]

        ViewUtils.loadImageWithFallback(
            holder.thumbnail,
            course.thumbnail,
            R.drawable.course_placeholder
        )

        holder.title.text = course.name

        // A null or empty buyDate hides the block with INVISIBLE, which still keeps its space in
        // the row.
        if (!TextUtils.isEmpty(course.buyDate)) {
            holder.enrollDateLayout.visibility = View.VISIBLE
            try {
                val date = enrollmentDateFormat.parse(course.buyDate)
                holder.enrollDateValue.text = displayDateFormat.format(date!!)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            holder.enrollDateLayout.visibility = View.INVISIBLE
        }

        if (!TextUtils.isEmpty(course.expiresAt)) {
            holder.expiryDateLayout.visibility = View.VISIBLE
            try {
                val date = expiryDateFormat.parse(course.expiresAt)
                holder.expiryDateValue.text = displayDateFormat.format(date!!)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            holder.expiryDateLayout.visibility = View.INVISIBLE
        }

        // The listener is set on every bind and replaces the one from the row this holder showed
        // before, so the captured course matches the current position.
        holder.itemView.setOnClickListener {
            trackEvent(holder.itemView.context, "ProfileIndvCourseClick")
            onCourseClickListener.onMoreClick(course)
        }

        // Only rows whose hasPermission equals the YES value get a visible, clickable options
        // icon; others hide it but keep its space.
        if (course.hasPermission == AppConstants.TriState.YES.value) {
            holder.optionsIcon.visibility = View.VISIBLE
            holder.optionsIcon.setOnClickListener {
                trackEvent(holder.itemView.context, "ProfileMoreIconClick")
                onCourseClickListener.onCourseClick(course)
            }
        } else {
            holder.optionsIcon.visibility = View.INVISIBLE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CourseViewHolder {
        // attachToRoot is false because RecyclerView adds the view itself; parent is still passed
        // so the root's layout params are read.
        val view: View =
            inflater.inflate(R.layout.layout_user_profile_course_item, parent, false)
        return CourseViewHolder(view)
    }

    fun setCourses(courses: ArrayList<CourseModel>?) {
        // A null argument is ignored and leaves the current rows as they are; an empty list clears
        // them.
        if (courses != null) {
            this.courseList?.clear()
            this.courseList?.addAll(courses)
            notifyDataSetChanged()
        }
    }

    /**
     * Looks up each child view once when the holder is created, so binding only sets values.
     */
    inner class CourseViewHolder internal constructor(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val thumbnail: ImageView = itemView.findViewById(R.id.iv_thumbnail)
        val title: TextView = itemView.findViewById(R.id.tv_title)
        val enrollDateValue: TextView = itemView.findViewById(R.id.tvEnrollDateValue)
        val expiryDateValue: TextView = itemView.findViewById(R.id.tvExpiryDateValue)
        val optionsIcon: ImageView= itemView.findViewById(R.id.ivOptions)
        val enrollDateLayout: LinearLayout= itemView.findViewById(R.id.llEnrollDate)
        val expiryDateLayout: LinearLayout= itemView.findViewById(R.id.llEnrollDate)
    }

    private fun trackEvent(context: Context, label: String) {
    }

    interface OnCourseClickListener {
        fun onCourseClick(course: CourseModel)
        fun onMoreClick(course: CourseModel)
    }
}
