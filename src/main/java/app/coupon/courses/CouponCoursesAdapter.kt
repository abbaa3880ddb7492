/*
 * Shows a coupon's courses as rows with a thumbnail, name, creator line, the price struck through
 * when a discount exists, the price after discount and the percent off. Data comes in through
 * setCourses, which keeps the given list as the adapter's own, or through addCourses, which
 * appends to whatever list is held. Both ignore null and redraw every row.
 */
package app.coupon.courses

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.constants.AppUtils
import app.constants.ViewUtils
import co.valmera.app.ui.tutor.couponManagement.couponModels.CoursesModel
import co.edvin.yaakj.R
import androidx.core.content.ContextCompat

class CouponCoursesAdapter(val context: Context) : RecyclerView.Adapter<CouponCoursesAdapter.CourseViewHolder>() {

    /**
     * Replaced by setCourses and grown by addCourses; getItemCount and onBindViewHolder both read
     * it, so positions index into this list.
     */
    private var courses = ArrayList<CoursesModel>()

    /**
     * Appends to the held list, which after setCourses is the caller's own ArrayList, so that list
     * is changed too.
     */
    fun addCourses(courses:ArrayList<CoursesModel>?){
        courses?.let {
            this.courses.addAll(it)
            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(holder: CourseViewHolder, position: Int) {
        val courseDetails = courses[position]
        holder.bindCourse(courseDetails)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CourseViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.coupon_course_selected_item,parent,false)
        return CourseViewHolder(view)
    }

    fun setCourses(courses: ArrayList<CoursesModel>?){
        courses?.let {
            // Keeps the passed reference instead of copying it, so edits the caller later makes to
            // that list show up once the adapter redraws.
            this.courses = it
            notifyDataSetChanged()
        }
    }
    override fun getItemCount(): Int = courses.size


    inner class CourseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        @SuppressLint("SetTextI18n")
        fun bindCourse(
            courseDetails: CoursesModel
        ) {
            val thumbnail = itemView.findViewById<View>(R.id.img_Thumbnail) as ImageView
            val heading = itemView.findViewById<TextView>(R.id.heading)
            val subHeading = itemView.findViewById<TextView>(R.id.tv_subheading)
            val discPriceTextView = itemView.findViewById<TextView>(R.id.tv_disc_price_text)
            val strikedPriceTextView = itemView.findViewById<TextView>(R.id.tv_striked_price_text)
            val offPercentTextView = itemView.findViewById<TextView>(R.id.tv_off_percent_text)
            heading.text = courseDetails.name
            subHeading.text = context?.getString(R.string.created_by)+courseDetails.createdBy?.name

            // Setting Prices
            strikedPriceTextView.text = AppUtils.getInstance().formatCurrency(courseDetails.price.toString())
            // With no discount, the strike flag is set and then cleared, so the full price shows
            // as plain text and the percent label is hidden.
            if(courseDetails.discount == 0f) {
                courseDetails.price
                offPercentTextView.visibility = View.GONE
                strikedPriceTextView.paintFlags = strikedPriceTextView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                strikedPriceTextView.paintFlags = strikedPriceTextView.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            }else{
                strikedPriceTextView.visibility = View.VISIBLE
                offPercentTextView.visibility = View.VISIBLE
                strikedPriceTextView.paintFlags = strikedPriceTextView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                courseDetails.price
                courseDetails.discount
            }

            // Example: price 500 and discount 100 give a shown price formatted from 400, and an
            // off label of 20.0 followed by the percent_off text.
            discPriceTextView.text = AppUtils.getInstance().formatCurrency(
                (courseDetails.price - courseDetails.discount).toString()
            )

            // Setting Tex Percents Difference
            offPercentTextView.text = String.format("%.1f", courseDetails.discount / courseDetails.price * 100) + context?.getString(R.string.percent_off)

            // Setting Course Banner Image
            ViewUtils.loadImage(thumbnail,courseDetails.imageUrl,
                ContextCompat.getDrawable(
                    itemView.context,
                    R.drawable.ic_default_placeholder_course
                ))
        }
    }
}
