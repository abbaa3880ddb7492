/*
 * Shows the courses attached to one coupon, page by page. onCreate reads the code and wires the
 * list, paging and the edit button, but the first load comes from onResume with reset true. The
 * presenter answers through showCourses, which replaces the adapter's rows on a reset and appends
 * them otherwise. Coming back from CouponCourseDetails reloads from the first page.
 */
package co.valmera.app.ui.tutor.couponManagement.couponSelectedCourses

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.coupon.courses.CouponCoursesAdapter
import app.coupon.courses.CouponCoursesContract
import app.coupon.courses.CouponCoursesView
import app.ui.binding.CouponCourseSelectedBinding
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.tutor.couponManagement.couponCourseDetails.CouponCourseDetails
import co.valmera.app.ui.tutor.couponManagement.couponListing.CouponListing
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponStudentBaseModel
import javax.inject.Inject

/** The courses a coupon (PARAM_COUPON_CODE) applies to, paged; the tutor can change them. */
class CouponSelectedCourses : BaseActivity(), CouponCoursesView {

    @Inject
    lateinit var presenter: CouponCoursesContract<CouponCoursesView>

    private lateinit var binding: CouponCourseSelectedBinding

    private val adapter by lazy { CouponCoursesAdapter(this) }

    /**
     * The coupon code from PARAM_COUPON_CODE, null when the extra is missing; it is passed to
     * every fetch as it is.
     */
    private var code: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CouponCourseSelectedBinding.inflate(layoutInflater)
        setContentView(binding.root)
        getActivityComponent().injectCouponSelectedCourses(this)
        presenter.attachView(this)
        code = intent.getStringExtra(CouponListing.PARAM_COUPON_CODE)
        binding.rvCourses.layoutManager = LinearLayoutManager(this)
        binding.rvCourses.adapter = adapter
        binding.rvCourses.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val last = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                // Fetches the next page once the last row is visible, counting by the adapter,
                // unless the presenter has no more pages or is still loading.
                if (last + 1 == adapter.itemCount && presenter.hasMore() && !presenter.isLoading()) presenter.fetchCourses(false, code)
            }
        })
        binding.editList.setOnClickListener {
            // Edit hands the same code to CouponCourseDetails.
            startActivity(Intent(this, CouponCourseDetails::class.java).putExtra(CouponListing.PARAM_COUPON_CODE, code))
        }
    }

    /** Loaded each time the screen shows, so changed courses show on coming back. */
    override fun onResume() {
        super.onResume()
        presenter.fetchCourses(true, code)
    }

    override fun showCourses(reset: Boolean, couponData: CouponStudentBaseModel?) {
        val courses = couponData?.data?.coupon?.courses
        // A reset with no courses clears the rows through an empty list; an append passes null on
        // as it is.
        if (reset) adapter.setCourses(courses ?: ArrayList()) else adapter.addCourses(courses)
    }

    override fun onDestroy() {
        if (::presenter.isInitialized) presenter.detachView()
        super.onDestroy()
    }
}
