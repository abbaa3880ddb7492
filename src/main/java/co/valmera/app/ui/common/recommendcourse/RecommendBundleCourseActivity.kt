package co.valmera.app.ui.common.recommendcourse

import android.app.Activity
import android.os.Bundle
import app.bundle.RecommendBundleAdapter
import app.ui.binding.RecommendBundleCourseBinding
import co.valmera.app.data.model.bundlerecommendation.BaseBundleModel
import co.valmera.app.data.model.videostore.overview.CourseCouponsModel
import co.valmera.app.data.model.videostore.overview.GetOverviewModel
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject
import overview.presenter.CourseOverviewContract
import overview.presenter.CourseOverviewView

/**
 * The courses recommended with a course (PARAM_COURSE_ID), as a bundle: the user picks items and
 * checks the cart out through the course overview presenter. No payment gateway stands behind
 * it, so an order for a price stays unpaid.
 */
class RecommendBundleCourseActivity : BaseActivity(), RecommendBundleAdapter.SelectionListener, CourseOverviewView {

    @Inject
    lateinit var presenter: CourseOverviewContract<CourseOverviewView>

    private lateinit var binding: RecommendBundleCourseBinding

    /** The order the last checkout opened. */
    var orderId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RecommendBundleCourseBinding.inflate(layoutInflater)
        setContentView(binding.root)
        getActivityComponent().injectRecommendBundleCourse(this)
        presenter.attachView(this)
        binding.rvCourseList.adapter = RecommendBundleAdapter(this, GetOverviewModel.OverViewCourseModel())
        binding.btnBottom.setOnClickListener {
            presenter.checkoutCart(HashSet<Int?>(selectedIds), orderId, null, null, null, 0)
        }
        intent.getIntExtra("PARAM_COURSE_ID", -1).takeIf { it != -1 }?.let { presenter.fetchBundle(it.toString()) }
    }

    /** The ids of the bundle items the user has picked in the list. */
    var selectedIds: HashSet<Int> = HashSet()

    override fun onSelectionChanged(selectedIds: HashSet<Int>) {
        this.selectedIds = selectedIds
    }

    override fun showBundles(response: BaseBundleModel) {
        (binding.rvCourseList.adapter as RecommendBundleAdapter).setBundleModel(response)
    }

    override fun showNoBundles() {
        (binding.rvCourseList.adapter as RecommendBundleAdapter).clearAll()
    }

    override fun showCoupons(response: CourseCouponsModel?) {
    }

    override fun showPurchaseSuccess() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun showStates(states: GetOverviewModel.States?) {
    }

    override fun showCartResult(orderId: String?, status: String) {
        this.orderId = orderId
    }

    override fun onDestroy() {
        if (::presenter.isInitialized) presenter.detachView()
        super.onDestroy()
    }
}
