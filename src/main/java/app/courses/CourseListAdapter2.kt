/*
 * Shows course cards in a RecyclerView, one RecentCourseBinding row per CourseBaseModel, and
 * reports taps through a CourseClickListener. The adapter keeps a reference to the caller's list.
 * addCourses appends to it and clearCourses empties it, and each is followed by a full refresh. On
 * bind, each holder fills the title, image, coupon emblem, price block and tag strip from one
 * course. It sets every view on both sides of each branch so that a recycled row keeps nothing
 * from its previous course.
 */
package app.courses

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.constants.AppConstants
import app.constants.AppUtils
import app.constants.ErrorLogger
import app.constants.ViewUtils
import app.wellenia.EmblemListAdapter
import app.payment.di.isNotEmpty
import app.payment.di.isYes
import app.payment.di.visibilityOf
import app.ui.binding.RecentCourseBinding
import co.valmera.app.data.model.videostore.course.CourseBaseModel
import co.edvin.yaakj.R
import kotlin.math.roundToInt

/**
 * Lint's warning against whole-list refreshes is silenced here, because addCourses and
 * clearCourses both call notifyDataSetChanged.
 */
@SuppressLint("NotifyDataSetChanged")
class CourseListAdapter2(context: Context, courseList: ArrayList<CourseBaseModel>, onCourseClickListener: CourseClickListener) : RecyclerView.Adapter<CourseListAdapter2.CourseViewHolder>() {
    val context: Context
    private var inflater: LayoutInflater
    /**
     * Click handling reads this list at tap time. Only this class can replace the list, but
     * callers can still change its contents.
     */
    var courses: ArrayList<CourseBaseModel>? = null
        private set
    private var allCourses: ArrayList<CourseBaseModel>? = null
    var enabled: Boolean = false
    private var clickListener: CourseClickListener


    init {
        this.clickListener = onCourseClickListener
        this.context = context
        // Both fields hold the constructor's list object itself, not a copy, so appends and clears
        // here also change the caller's list.
        this.courses = courseList
        this.allCourses = courseList
        inflater = LayoutInflater.from(context)
    }

    override fun getItemCount(): Int {
        // A null list counts as zero rows.
        return if (courses != null) courses!!.size else 0
    }

    /**
     * A null argument is ignored and causes no refresh. Otherwise the items are appended after the
     * current ones and every row is rebound.
     */
    fun addCourses(list: ArrayList<CourseBaseModel>?) {
        if (list != null) {
            courses?.addAll(list)
            notifyDataSetChanged()
        }
    }

    /**
     * Empties the shared list in place and redraws, so the caller's list is left empty too.
     */
    fun clearCourses() {
        courses?.clear()
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: CourseViewHolder, position: Int) {
        if (courses != null) {
            val course = courses!![position]
            if (course != null) {
                holder.bind(course)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CourseViewHolder {
        val binding = RecentCourseBinding.inflate(LayoutInflater.from(context), parent, false)
        return CourseViewHolder(binding)
    }

    inner class CourseViewHolder(val binding: RecentCourseBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // The white background is set once per holder, not on each bind, since it does not
            // depend on the course.
            itemView.setBackgroundColor(ContextCompat.getColor(itemView.context, com.otpless.R.color.white))
            itemView.setOnClickListener{ view ->
                onItemClick(this@CourseListAdapter2, this@CourseViewHolder, view)
            }
        }

        private fun onItemClick(
            adapter: CourseListAdapter2,
            holder: CourseViewHolder,
            view: View
        ) {
            // The position is read at click time, not captured at bind time, so clicks stay
            // correct after items are added or cleared. A holder that has no position yet reports
            // -1, which getOrNull turns into no click.
            val course = adapter.courses?.getOrNull(holder.absoluteAdapterPosition)
            course?.let { adapter.clickListener.onCourseClick(it) }
        }


        fun bind(course: CourseBaseModel?) {
            binding.courseTitle.text = course?.name
            ViewUtils.loadRoundedImage(binding.courseImage, course?.thumbnail, ContextCompat.getDrawable(itemView.context, R.drawable.ic_default_placeholder_course), 4f)
            // The call-to-action shows for a purchased course or for one with an unpaid
            // instalment. An unpaid instalment relabels it as a payment prompt.
            binding.continueLearning.visibility = visibilityOf(course?.isPurchased.isYes() || course?.unpaidInstallment.isYes())
            val continueLearning = binding.continueLearning
            continueLearning.text = if (course?.unpaidInstallment.isYes()) itemView.context.getString(R.string.pay_instalment) else itemView.context.getString(R.string.continue_learning)
            val priceInfoLayout = binding.priceInfoLayout
            // The price block and the call-to-action are mutually exclusive: prices show only when
            // the button did not end up VISIBLE, so an owned course shows no price.
            priceInfoLayout.visibility = visibilityOf(!(continueLearning.visibility == View.VISIBLE))
            // The coupon badge appears only when the course has a coupon emblem. Without one, the
            // badge's text, icon and colours keep whatever an earlier bind left while the badge is
            // hidden.
            binding.couponDiscountLayout.visibility = visibilityOf(course?.couponTagEmblem != null)
            course?.couponTagEmblem?.let {
                binding.couponDiscount.text = it.text
                binding.iconCoupon.visibility = visibilityOf(it.icon?.isNotEmpty())
                ViewUtils.loadImageWithFallback(binding.iconCoupon, it.icon, R.drawable.ic_list)
                // Text and background colours come from the emblem, with white and color_FC7C49
                // passed as the fallback hex values.
                ViewUtils.setTextColorSafe(binding.couponDiscount, it.color, ViewUtils.colorToHex(context, com.otpless.R.color.white))
                ViewUtils.setBackgroundWithColor(ErrorLogger.getResourceDrawable(R.drawable.shape_rectangle_filled_orange_r2, context), binding.couponDiscountLayout, it.bgColor, ViewUtils.colorToHex(context, R.color.color_FC7C49))
            }
            // A free course shows only the discountedPrice view, which is reused to hold the free
            // label, and hides the list price and the discount.
            val isFree = course?.isFreeCourse.isYes()
            binding.price.visibility = visibilityOf(!isFree)
            binding.discount.visibility = visibilityOf(!isFree)
            binding.discountedPrice.visibility = visibilityOf(isFree)
            if (isFree) {
                binding.discountedPrice.text = binding.discountedPrice.context.getString(R.string.free)
                binding.discountedPrice.setTextColor(ContextCompat.getColor(binding.discountedPrice.context,R.color.admin_text))
            } else {
                binding.discountedPrice.setTextColor(ContextCompat.getColor(binding.discountedPrice.context,R.color.color_3C4852))
                val price = binding.price
                // The price is rounded before formatting, so 499.6 becomes "500", and is then
                // passed to formatCurrency with 0 as its second argument.
                price.text = String.format("%s", AppUtils.getInstance().formatCurrency(course?.price?.roundToInt().toString(), 0))
                // With no discount, only the list price shows, in bold at 16sp in the dark text
                // colour.
                if (course?.discount == 0f) {
                    binding.discountedPrice.visibility = View.GONE
                    binding.discount.visibility = View.GONE
                    price.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                    price.setTypeface(price.typeface, Typeface.BOLD)
                    price.setTextColor(ContextCompat.getColor(itemView.context,R.color.color_3C4852))
                    // Setting and then clearing the flag leaves strike-through off, which undoes
                    // the strike a recycled row may carry over from the discounted branch.
                    price.paintFlags = price.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    price.paintFlags = price.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                } else {
                    // With a discount, the list price turns small, grey and struck through, shown
                    // beside the discounted price and the percentage.
                    binding.discountedPrice.visibility = View.VISIBLE
                    binding.discount.visibility = View.VISIBLE
                    price.setTypeface(price.typeface, Typeface.NORMAL)
                    price.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                    price.setTextColor(ContextCompat.getColor(itemView.context,R.color.color_7A8B94))
                    price.paintFlags = price.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                }
                // The discount is an absolute amount: a price of 1000 with a discount of 250 gives
                // a shown price of 750.
                val discountedAmount = course?.let { it.price - it.discount }
                binding.discountedPrice.text = String.format("%s", AppUtils.getInstance().formatCurrency(discountedAmount?.roundToInt().toString(), 0))
                // The same numbers give (250 / 1000) * 100 = 25, shown as "25" followed by the
                // percent_off text. A zero or negative price or discount gives 0.
                val discountPercentage = course?.discount
                    ?.takeIf { it > 0f }
                    ?.let { discount ->
                        val price = course.price.takeIf { it > 0f } ?: 0f
                        if (price > 0f) (discount / price) * 100 else 0f
                    } ?: 0f
                binding.discount.text = String.format("%s%s", discountPercentage.roundToInt().toString(), context.getString(R.string.percent_off))
            }
            // A new layout manager and adapter are made on each bind. An empty or null tag list
            // leaves the row with no tags.
            binding.tagsList.adapter = null
            course?.courseTags?.let { tags ->
                if (tags.isNotEmpty()) {
                    val tagsList = binding.tagsList
                    tagsList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                    // EmblemListAdapter draws the tag chips in a horizontal strip using the
                    // RECENTLY_ADDED_COURSE_DESIGN_CARD_NEW card type.
                    val adapter = EmblemListAdapter(tags,AppConstants.CardType2.RECENTLY_ADDED_COURSE_DESIGN_CARD_NEW.value)
                    tagsList.adapter = adapter
                }
            }
        }
    }
}
