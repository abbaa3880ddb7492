/*
 * Shows one course and drives its purchase. onCreate reads the course id from the intent, hides
 * both price panels and asks the presenter for the details, which come back through
 * showCourseDetail. That callback fills the texts and picks the bought or the unbought panel from
 * isPurchased; for an unbought, paid course it also adds the coupon fragment once. Checkout runs
 * in RecommendBundleCourseActivity, started for a result. A RESULT_OK from it, like
 * showPurchaseSuccess, fetches the details again so the panels switch over. courseId is shared by
 * all these calls, and the presenter is attached in onCreate and detached in onDestroy.
 */
package co.valmera.app.ui.common.videostore.coursedetail

import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import app.constants.AppConstants
import app.course.CourseOverviewFragment
import app.course2.CourseDetailView
import app.course2.CoursePresenter
import app.course2.CoursePresenterImpl
import app.payment.di.visibilityOf
import app.ui.binding.CourseDetailBinding
import co.edvin.yaakj.R
import co.valmera.app.data.model.videostore.course.CourseDetailModel
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.common.videostore.batchdetail.ContentActivity
import co.valmera.app.ui.common.recommendcourse.RecommendBundleCourseActivity
import app.constants.AppUtils
import javax.inject.Inject

/**
 * A course's details (PARAM_COURSE_ID): its name, description and price, its coupons and price
 * with the applied coupon (CourseOverviewFragment), and the purchase button, which opens the
 * checkout of the course with the bundle offered with it; a bought course starts learning: its
 * content opens.
 */
class CourseDetailActivity : BaseActivity(), CourseDetailView {

    @Inject
    lateinit var presenter: CoursePresenter<CourseDetailView>

    private lateinit var binding: CourseDetailBinding

    /**
     * Stays -1 when the intent has no course id extra, and that -1 is still sent to the presenter
     * and the checkout screen.
     */
    private var courseId = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CourseDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        getActivityComponent().injectCourseDetail(this)
        presenter.attachView(this)
        courseId = intent.getIntExtra(CoursePresenterImpl.PARAM_COURSE_ID, -1)
        // Both panels stay hidden until showCourseDetail decides which one applies, so neither
        // shows before the details arrive.
        binding.llAmountPaid.visibility = android.view.View.GONE
        binding.llUnPurchased.visibility = android.view.View.GONE
        binding.btnPurchase.setOnClickListener {
            startActivityForResult(
                Intent(this, RecommendBundleCourseActivity::class.java).putExtra(CoursePresenterImpl.PARAM_COURSE_ID, courseId),
                REQUEST_CHECKOUT
            )
        }
        presenter.fetchCourseDetail(courseId)
    }

    override fun showCourseDetail(courseDetailModel: CourseDetailModel?) {
        // A null model leaves the screen as it was, with both panels still hidden.
        val course = courseDetailModel ?: return
        binding.toolbar.title = course.name
        binding.tvCourseName.text = course.name
        binding.tvCourseDesc.text = course.courseDescription
        // isPurchased is a tri-state value; only YES counts as bought, and any other value shows
        // the purchase panel.
        val purchased = course.isPurchased == AppConstants.TriState.YES.value
        binding.llAmountPaid.visibility = visibilityOf(purchased)
        binding.tvAmountPaid.text = getString(R.string.start_learning)
        binding.llAmountPaid.setOnClickListener {
            // The last argument tells the content screen whether the course is free, using the
            // same payable-amount test as free below.
            startActivity(ContentActivity.newIntent(this, courseId, course.name, course.totalPayableAmount <= 0f))
        }
        binding.llUnPurchased.visibility = visibilityOf(!purchased)
        // A tutor sells the course rather than buying it.
        binding.llPurchase.visibility = visibilityOf(!presenter.isTutor())
        val free = course.totalPayableAmount <= 0f
        binding.tvPrice.text = AppUtils.getInstance().formatCurrency(course.price.toString())
        binding.tvPrice.paintFlags = binding.tvPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        // The struck list price and the discount show only for a paid course with a discount; e.g.
        // price 500 and discount 100 show 500 struck through, 20.0 with the percent_off text, and
        // the payable amount.
        binding.tvPrice.visibility = visibilityOf(!free && course.discount > 0f)
        binding.tvDiscount.visibility = visibilityOf(!free && course.discount > 0f)
        // The zero-price guard avoids an infinite or NaN percentage; with price 0 the discount
        // text is not set here. Example: discount 150 of price 1000 gives 150 / 1000 * 100 = 15.0.
        if (course.price > 0f) binding.tvDiscount.text = String.format("%.1f", course.discount / course.price * 100) + getString(R.string.percent_off)
        // A payable amount of zero or less shows the free string instead of a currency value.
        binding.tvFinalPrice.text = if (free) getString(R.string.free) else AppUtils.getInstance().formatCurrency(course.totalPayableAmount.toString())
        // The coupons and the price with a coupon, for a course still to be bought.
        if (!purchased && !free && supportFragmentManager.findFragmentById(binding.llCourseOverview.id) == null) {
            supportFragmentManager.beginTransaction()
                .add(binding.llCourseOverview.id, CourseOverviewFragment.newInstance(courseId))
                .commitNow()
        }
    }

    override fun showPurchaseSuccess() {
        presenter.fetchCourseDetail(courseId)
    }

    override fun showErrorMessage(msg: String) {
        showMessage(msg)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful checkout fetches the details again; a cancelled one leaves the screen
        // unchanged.
        if (requestCode == REQUEST_CHECKOUT && resultCode == Activity.RESULT_OK) presenter.fetchCourseDetail(courseId)
    }

    override fun onDestroy() {
        // isInitialized avoids the exception that reading an unset lateinit throws if injection
        // never ran.
        if (::presenter.isInitialized) presenter.detachView()
        super.onDestroy()
    }

    companion object {
        private const val REQUEST_CHECKOUT = 4101
    }
}
