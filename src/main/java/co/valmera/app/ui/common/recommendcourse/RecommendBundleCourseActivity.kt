package co.valmera.app.ui.common.recommendcourse

import android.app.Activity
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.bundle.PriceDetailAdapter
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
 * The checkout of a course (PARAM_COURSE_ID) with the courses recommended with it, as a bundle:
 * the user picks items, sees the price rows with the coupon applied on the course, and checks the
 * cart (the course, the picked items and the coupon) out through the course overview presenter.
 * No payment gateway stands behind it, so an order for a price stays unpaid.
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
        binding.rvPriceList.layoutManager = LinearLayoutManager(this)
        binding.rvPriceList.adapter = priceAdapter
        binding.btnBottom.setOnClickListener {
            val cart = HashSet<Int?>(selectedIds)
            if (courseId != -1) cart.add(courseId)
            presenter.checkoutCart(cart, orderId, redemptionId, amount?.toLong(), couponCode, if (redemptionId != null) 1 else 0)
        }
        courseId = intent.getIntExtra("PARAM_COURSE_ID", -1)
        if (courseId != -1) {
            presenter.fetchBundle(courseId.toString())
            presenter.fetchCourseCoupons(courseId.toString(), HashSet<Int?>(selectedIds))
        }
    }

    private var courseId = -1

    private val priceAdapter = PriceDetailAdapter()

    /** The coupon applied on the course, and what the cart costs with it. */
    private var redemptionId: String? = null
    private var couponCode: String? = null
    private var amount: Float? = null

    /** The ids of the bundle items the user has picked in the list. */
    var selectedIds: HashSet<Int> = HashSet()

    override fun onSelectionChanged(selectedIds: HashSet<Int>) {
        this.selectedIds = selectedIds
        if (courseId != -1) presenter.fetchCourseCoupons(courseId.toString(), HashSet<Int?>(selectedIds))
    }

    override fun showBundles(response: BaseBundleModel) {
        (binding.rvCourseList.adapter as RecommendBundleAdapter).setBundleModel(response)
    }

    override fun showNoBundles() {
        (binding.rvCourseList.adapter as RecommendBundleAdapter).clearAll()
    }

    override fun showCoupons(response: CourseCouponsModel?) {
        val data = response?.data ?: return
        priceAdapter.setItems(data.priceDetails)
        redemptionId = data.label?.redeemId
        couponCode = if (redemptionId != null) data.couponsList?.firstOrNull()?.coupon?.code else null
        amount = data.totalAmount
        binding.tvPrice.text = data.priceDetails?.lastOrNull()?.value
    }

    override fun showPurchaseSuccess() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun showStates(states: GetOverviewModel.States?) {
    }

    override fun showCartResult(orderId: String?, status: String) {
        this.orderId = orderId
        // A free order (nothing payable) subscribes at once; any other waits for its payment, which no gateway takes here.
        if (amount == 0f) presenter.purchaseCourse(orderId, "", 0, null, if (redemptionId != null) 1 else 0, redemptionId, couponCode)
        else showMessage(status)
    }

    override fun onDestroy() {
        if (::presenter.isInitialized) presenter.detachView()
        super.onDestroy()
    }
}
