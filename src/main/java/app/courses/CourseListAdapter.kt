/*
 * Binds course records into store cards in a RecyclerView. The adapter keeps one list, shared with
 * the caller: addCourses appends to it, clearCourses empties it, and each call is followed by a
 * full refresh. onCreateViewHolder inflates a card and CourseViewHolder looks up its child views
 * once. onBindViewHolder then resets the optional parts and turns them back on from the course's
 * purchase state, label, likes, tag, featured flag and pricing. Card clicks go to the
 * CourseClickListener given at construction, and setFeaturedEnabled affects only rows bound after
 * it is called.
 */
package app.courses

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.constants.AppConstants
import app.constants.AppUtils
import app.constants.DateUtils3
import app.constants.ViewUtils
import app.payment.di.isYes
import app.payment.di.visibilityOf
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.videostore.course.CourseBaseModel
import co.edvin.yaakj.R
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale
import java.util.TimeZone

class CourseListAdapter(
    val context: Context,
    courseList: ArrayList<CourseBaseModel>,
    onCourseClickListener: CourseClickListener
) : RecyclerView.Adapter<CourseListAdapter.CourseViewHolder>() {

    private var inflater: LayoutInflater = LayoutInflater.from(context)
    private var listener: CourseClickListener
    /**
     * Holds the very list passed to the constructor, not a copy, so the appends and clears below
     * also change the caller's list.
     */
    private var courses: ArrayList<CourseBaseModel>? = courseList
    /**
     * Read only in onBindViewHolder; while false, every featured badge stays hidden.
     */
    private var showFeatured = false
    private var allCourses: ArrayList<CourseBaseModel>? = courseList

    init {
        listener = onCourseClickListener
    }

    /**
     * Caches each card's child views once per inflated layout, so binding a recycled card needs no
     * lookups.
     */
    inner class CourseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val thumbnail: ImageView = itemView.findViewById(R.id.iv_thumbnail)
        val featuredImage: ImageView = itemView.findViewById(R.id.iv_featured_course)
        val newTag: TextView = itemView.findViewById(R.id.tv_new)
        val title: TextView = itemView.findViewById(R.id.tv_title)
        val description: TextView = itemView.findViewById(R.id.tv_description)
        val discountPrice: TextView = itemView.findViewById(R.id.tv_disc_price)
        val price: TextView = itemView.findViewById(R.id.tv_price)
        val priceFromWeb: TextView = itemView.findViewById(R.id.tv_price_from_web)
        val discount: TextView = itemView.findViewById(R.id.tv_discount)
        val freeContentLayout: View = itemView.findViewById(R.id.ll_free_content)
        val freeContentText: TextView = itemView.findViewById(R.id.tv_free_content)
        val purchasedText: TextView = itemView.findViewById(R.id.tv_purchased)
        val priceDetailsLayout: View = itemView.findViewById(R.id.ll_price_details)
        val courseEndCautionLayout: LinearLayout = itemView.findViewById(R.id.ll_course_end_caution)
        val courseEndCautionText: TextView = itemView.findViewById(R.id.tv_course_end_caution)
        val leftLabelLayout: LinearLayout = itemView.findViewById(R.id.ll_left_label)
        val leftLabelText: TextView = itemView.findViewById(R.id.tv_left_label)
        val leftLabelTriangle: ImageView = itemView.findViewById(R.id.iv_left_label_triangle)
        val mainLayout: RelativeLayout = itemView.findViewById(R.id.rv_main)

        val labelLayout: LinearLayout = itemView.findViewById(R.id.llLabel)
        val labelImage: ImageView = itemView.findViewById(R.id.ivLabelImage)
        val labelText: TextView = itemView.findViewById(R.id.tvLabel)

        val likesValue: TextView = itemView.findViewById(R.id.tv_likes_value)
        val likesIcon: ImageView = itemView.findViewById(R.id.iv_likes_icon)
        val likeStatusLayout: LinearLayout = itemView.findViewById(R.id.ll_like_status)

        val freeCourseText: TextView = itemView.findViewById(R.id.tv_free_course)

    }

    override fun getItemCount(): Int {
        return courses!!.size
    }

    /**
     * A null list is ignored; otherwise items go after the current ones and the whole list is
     * redrawn, not only the new range.
     */
    fun addCourses(courseList: ArrayList<CourseBaseModel>?) {
        if (courseList != null) {
            courses?.addAll(courseList)
            notifyDataSetChanged()
        }
    }

    fun clearCourses() {
        courses?.clear()
        notifyDataSetChanged()
    }

    /**
     * Returns the live list, so changes made through it are not followed by any notify call from
     * the adapter.
     */
    fun getCourseList(): ArrayList<CourseBaseModel>? {
        return courses
    }

    @SuppressLint("SetTextI18n", "Range")

    override fun onBindViewHolder(holder: CourseViewHolder, position: Int) {
        val course = courses!![position]
        ViewUtils.loadRoundedImage(holder.thumbnail, course.thumbnail, ContextCompat.getDrawable(holder.itemView.context, R.drawable.ic_default_placeholder_course), 8.0f)
        // Views are recycled, so these optional parts are hidden first and only the branches below
        // turn the relevant ones back on.
        holder.freeContentLayout.visibility = View.GONE
        holder.priceDetailsLayout.visibility = View.GONE
        holder.purchasedText.visibility = View.GONE
        holder.courseEndCautionLayout.visibility = View.GONE
        holder.priceFromWeb.visibility = View.GONE
        holder.leftLabelLayout.visibility = View.GONE
        // A faded value of 1 dims the whole card to 60% opacity; any other value restores full
        // opacity.
        if (course.faded == 1) {
            holder.itemView.alpha = 0.6f
        } else {
            holder.itemView.alpha = 1f
        }
        holder.title.text = course.name
        if (course.courseDescription != null && !TextUtils.isEmpty(course.courseDescription)) {
            holder.description.text = course.courseDescription + "\n"
        }

        holder.newTag.visibility =
            if (course.isNew == AppConstants.TriState.YES.value)
                View.VISIBLE
            else
                View.GONE

        // The free-resources count is formatted into the string, while its row keeps the hidden
        // state set above.
        holder.freeContentText.text = String.format(
            ValmeraApplication.context.getString(R.string.free_content_inside),
            course.freeResources
        )

        // An isPurchased of -1 skips this block. An unpurchased global course gets a "view price
        // details" text instead of the price row, unless isReselling is -1. A purchased course
        // reads "start learning". The later free-course check sets priceDetailsLayout again by
        // isFreeCourse alone, replacing what this block chose for that view.
        if (course.isPurchased != -1) {
            if (course.isPurchased == AppConstants.TriState.NO.value) {
                if (course.isReselling == null || course.isReselling != -1) {
                    if (course.isGlobal != null && course.isGlobal == 1) {
                        holder.purchasedText.text = ValmeraApplication.context.getString(R.string.view_price_details)
                        holder.purchasedText.visibility = View.VISIBLE
                    } else {
                        holder.priceDetailsLayout.visibility = View.VISIBLE
                    }
                } else {
                    holder.priceDetailsLayout.visibility = View.VISIBLE
                }

            } else if (course.isPurchased == AppConstants.TriState.YES.value) {
                holder.purchasedText.visibility = View.VISIBLE
                holder.purchasedText.text = ValmeraApplication.context.getString(R.string.start_learning)
                // Only time-limited courses, with isLifetime equal to NO and a non-empty
                // expiresAt, get the end caution.
                if (course.isLifetime != null && course.isLifetime == AppConstants.TriState.NO.value && !TextUtils.isEmpty(course.expiresAt)) {
                    // expiresAt is read as a UTC timestamp with milliseconds and printed with
                    // DateUtils3.dateFormat in the device's default time zone, so the shown day
                    // can differ from the UTC day.
                    val actualDate =
                        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
                            .apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(course.expiresAt)
                    val parsedDate = SimpleDateFormat(DateUtils3.dateFormat, Locale.getDefault())
                    holder.courseEndCautionLayout.visibility = View.VISIBLE
                    holder.courseEndCautionText.text = String.format(
                        ValmeraApplication.context.getString(R.string.your_course_is_ending_on_date)
                        , parsedDate.format(actualDate)
                    )

                }
            }
        }

        // A label appears only when its text is non-empty; its icon loads only for a non-empty
        // iconUrl, and the pill background is tinted with bgColor.
        if (course.label != null) {
            val label = course.label
            if (label != null) {
                if (!TextUtils.isEmpty(label.text)) {
                    if (!TextUtils.isEmpty(label.iconUrl)) {
                        holder.labelImage.visibility = View.VISIBLE
                        ViewUtils.loadUserImage(holder.labelImage, label.iconUrl, null)
                    } else {
                        holder.labelImage.visibility = View.GONE
                    }
                    holder.labelLayout.visibility = View.VISIBLE
                    ViewUtils.setDrawableColorFilter(holder.labelLayout.background, Color.parseColor(label.bgColor))
                    holder.labelText.text = label.text
                    ViewUtils.setTextColorSafe(holder.labelText, label.color ,"#DE000000")
                } else {
                    holder.labelLayout.visibility = View.GONE
                }
            }
        } else {
            holder.labelLayout.visibility = View.GONE
        }

        // The likes row appears only for a non-empty value other than the literal string "0"; the
        // value is shown as text and never parsed.
        if (course.likes != null) {
            val likes = course.likes
            if (likes != null) {
                if (!TextUtils.isEmpty(likes.value) && likes.value != "0") {
                    holder.likeStatusLayout.visibility = View.VISIBLE
                    holder.likesValue.text = likes.value
                    ViewUtils.loadImage(
                        holder.likesIcon,
                        likes.icon,
                        ContextCompat.getDrawable(holder.itemView.context, R.drawable.ic_like_placeholder)
                    )
                } else {
                    holder.likeStatusLayout.visibility = View.GONE
                }
            }
        } else {
            holder.likeStatusLayout.visibility = View.GONE
        }

        // bgColor tints both the tag text background and the triangle image, so the two read as
        // one shape; empty color fields leave the views' current colors in place.
        if (course.tag != null) {
            val tag = course.tag
            if (tag != null) {
                if (!TextUtils.isEmpty(tag.text)) {
                    holder.leftLabelLayout.visibility = View.VISIBLE
                    holder.leftLabelText.text = tag.text
                    if (!TextUtils.isEmpty(tag.color)) {
                        holder.leftLabelText.setTextColor(Color.parseColor(tag.color))
                    }
                    if (!TextUtils.isEmpty(tag.bgColor)) {
                        holder.leftLabelText.setBackgroundColor(Color.parseColor(tag.bgColor))
                    }
                    if (!TextUtils.isEmpty(tag.bgColor)) {
                        holder.leftLabelTriangle.setColorFilter(Color.parseColor(tag.bgColor))
                    }
                } else {
                    holder.leftLabelLayout.visibility = View.GONE
                }
            }
        } else {
            holder.leftLabelLayout.visibility = View.GONE
        }

        // The click passes the course captured at this bind; rebinding the holder replaces the
        // listener, so it always matches the shown row.
        holder.mainLayout.setOnClickListener { listener.onCourseClick(course) }
        // The badge needs both the course's isFeatured flag and an earlier
        // setFeaturedEnabled(true).
        holder.featuredImage.visibility =
            visibilityOf(isYes(course.isFeatured) && showFeatured)

        val isFreeCourse = isYes(course.isFreeCourse)

        // Free courses hide the price row and show the free-course text instead, and all pricing
        // below is skipped for them.
        holder.priceDetailsLayout.visibility = visibilityOf(!isFreeCourse)
        holder.freeCourseText.visibility = visibilityOf(isFreeCourse)

        if (!isFreeCourse) {
            with(holder) {
                // The price goes through Float.toString before formatting, so 500f arrives as
                // "500.0".
                price.text = AppUtils.getInstance().formatCurrency(course.price.toString())
                // Strike through the original price only when a discount applies
                if (course.discount == 0.0f) {
                    discountPrice.visibility = View.GONE
                    discount.visibility = View.GONE
                    // Setting and then clearing the flag leaves strike-through off, which a
                    // recycled card that once showed a discount needs.
                    price.paintFlags = price.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    price.paintFlags = price.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                } else {
                    discountPrice.visibility = View.VISIBLE
                    discount.visibility = View.VISIBLE
                    price.paintFlags = price.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                }
                // discount is an amount, not a rate: a price of 500 with a discount of 100 gives a
                // sale price of "400.0" and a label of "20.0" followed by the percent-off text.
                discountPrice.text = AppUtils.getInstance().formatCurrency(
                    (course.price - course.discount).toString()
                )
                // A zero price skips the percentage so nothing is divided by zero; the label then
                // keeps its earlier text.
                if (course.price != 0.0f) {
                    discount.text = String.format(
                        "%.1f",
                        course.discount / course.price * 100
                    ) + context?.getString(R.string.percent_off)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CourseViewHolder {
        val courseView = inflater.inflate(R.layout.item_video_store_course, parent, false)
        return CourseViewHolder(courseView)
    }

    /**
     * Does not refresh any rows; only cards bound afterwards use the new value.
     */
    fun setFeaturedEnabled(enabled: Boolean) {
        showFeatured = enabled
    }
}
