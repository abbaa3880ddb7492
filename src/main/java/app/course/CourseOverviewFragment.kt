/*
 * The fragment is injected in onCreate, attaches both presenters in onCreateView and detaches them
 * in onDestroyView. setupViews reads the course id, wires the lists and buttons, then starts the
 * loads through refresh and presenter2. The presenters answer through the view callbacks below:
 * showCoursePrice, showCoupons, showCysaNixClasses and showOverview fill the screen, and the rest
 * are left empty. appliedCode and redeemId are shared state; showCoursePrice sets them, and
 * removeCoupon and the apply and remove calls read them. A successful apply or remove comes back
 * through onCouponApplied or onCouponRemoved, and both call refresh.
 */
package app.course

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.bundle.PriceDetailAdapter
import app.data.DelegatingApiService
import app.mvp.PermissionFragment
import app.payment.di.visibilityOf
import app.ui.binding.OnlineOverviewBinding
import co.edvin.yaakj.R
import co.valmera.app.data.model.videostore.course.CourseListModel
import co.valmera.app.data.model.videostore.overview.CouponsModel
import co.valmera.app.data.model.videostore.overview.CourseCouponsModel
import co.valmera.app.data.model.videostore.overview.CourseMaxDiscountCouponModel
import co.valmera.app.data.model.videostore.overview.GetOverviewModel
import co.valmera.app.data.model.videostore.overview.MMCourseOverviewResponseModel
import co.valmera.app.data.model.videostore.overview.live.CysaNixModel
import co.valmera.app.ui.common.videostore.recommendCourse.RecommendCourseActivity
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponBaseModel
import cysanix.CysaNixAdapter
import sydezo.ShareIconsAdapter
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.constants.AppConstants
import app.constants.AppUtils
import app.constants.DeeplinkRouter
import javax.inject.Inject

/**
 * A course's price and coupons (PARAM_COURSE_ID), inside the course's detail screen. A student
 * sees the price rows, types a coupon code or picks one of the course's coupons to apply it, and
 * sees the lower price; an applied coupon can be removed again. A tutor sees the coupons that
 * apply to the course and recommends it to students. Both see the course's upcoming live classes
 * and share the course with an app's icon.
 */
class CourseOverviewFragment : PermissionFragment(), CourseOverviewView, coupon2.CouponView,
    StudentCouponAdapter.StudentCouponSheetListener, CouponsAdapter.CouponSelectionListener,
    CysaNixAdapter.OnCysaNixActionListener, ShareIconsAdapter.ShareListener {

    /**
     * All course loads and coupon apply and remove calls of this screen go through presenter2; it
     * is attached in onCreateView and detached in onDestroyView.
     */
    @Inject
    lateinit var presenter2: ContentDownloadView<CourseOverviewView>

    /**
     * Used only to pass getVersionCode to CysaNixAdapter.
     */
    @Inject
    lateinit var dataManager: DelegatingApiService

    /**
     * Used only to look up a typed coupon code; its answer arrives in showCoupon or
     * showCouponError.
     */
    @Inject
    lateinit var couponPresenter: coupon2.CouponPresenter<coupon2.CouponView>

    private lateinit var binding: OnlineOverviewBinding

    /**
     * Built with the fragment rather than the view, so the same adapter is set again whenever the
     * view is recreated; showCoursePrice fills it.
     */
    private val priceAdapter = PriceDetailAdapter()

    /**
     * Clicks on its icons come back to onShareClicked.
     */
    private val shareIconsAdapter = ShareIconsAdapter(this)

    /**
     * Created in setupViews, so showCysaNixClasses depends on setupViews having run first.
     */
    private lateinit var cysaNixAdapter: CysaNixAdapter

    /**
     * Stays -1 until setupViews reads PARAM_COURSE_ID, and stays -1 if that argument is absent.
     */
    private var courseId = -1

    /** The applied coupon's code and redemption, while one is applied. */
    private var appliedCode: String? = null
    /**
     * Taken from the price response's label; appliedCode is kept only while this is non-null.
     */
    private var redeemId: String? = null

    companion object {
        fun newInstance(courseId: Int): CourseOverviewFragment {
            val fragment = CourseOverviewFragment()
            // The id goes under PARAM_COURSE_ID, the key that setupViews reads back.
            fragment.arguments = Bundle().apply { putInt("PARAM_COURSE_ID", courseId) }
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs before onCreateView so that the lateinit presenters exist when they are
        // attached.
        getActivityComponent().injectCourseOverview(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = OnlineOverviewBinding.inflate(inflater, container, false)
        // Both presenters are attached before setupViews starts any load, so every answer has a
        // view to reach.
        presenter2.attachView(this)
        couponPresenter.attachView(this)
        return binding.root
    }

    override fun setupViews(view: View) {
        // A missing Bundle or key gives -1.
        courseId = arguments?.getInt("PARAM_COURSE_ID", -1) ?: -1
        binding.rvPriceDetails.layoutManager = LinearLayoutManager(requireContext())
        binding.rvPriceDetails.adapter = priceAdapter
        binding.rvCouponDisplay.layoutManager = LinearLayoutManager(requireContext())
        // The role is read once, and it picks which price, promo and recommend blocks are shown.
        val student = !presenter2.isTutor()
        binding.llStudentPriceDetails.visibility = visibilityOf(student)
        binding.llPromoCode.visibility = visibilityOf(student)
        binding.tvCouponAction.text = getString(R.string.apply_caps)
        binding.tvCouponAction.setOnClickListener {
            // The code is trimmed before lookup, and an empty field is still sent to applyCoupon.
            couponPresenter.applyCoupon(binding.root.findViewById<android.widget.EditText>(R.id.et_coupon_code).text.toString().trim())
        }
        // A tutor recommends the course to students.
        binding.llRecommendCourse.visibility = visibilityOf(!student)
        binding.llRecommendCourse.setOnClickListener {
            // Passes the same course id on under PARAM_COURSE_ID.
            startActivity(android.content.Intent(requireContext(), RecommendCourseActivity::class.java).putExtra("PARAM_COURSE_ID", courseId))
        }
        binding.tvAnotherCoupon.text = getString(R.string.remove_caps)
        // removeCoupon does nothing when no coupon is applied.
        binding.tvAnotherCoupon.setOnClickListener { removeCoupon() }
        cysaNixAdapter = CysaNixAdapter(requireContext(), this, dataManager.getVersionCode(), false, viewLifecycleOwner.lifecycleScope)
        binding.llUpcomingNew.vpUpcomingLive.adapter = cysaNixAdapter
        // Hidden until showCysaNixClasses brings at least one class.
        binding.llUpcomingNew.root.visibility = View.GONE
        binding.root.findViewById<RecyclerView>(R.id.rv_share_icons).apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            adapter = shareIconsAdapter
        }
        // refresh runs first, then the share links and upcoming classes are requested.
        refresh()
        // The course's share links, and its upcoming live classes.
        presenter2.getOnlineBatchOverview(courseId, false)
        presenter2.updateLikeStatus(true, courseId, null)
    }

    /** Loads the price (with the applied coupon) and the course's coupons again. */
    private fun refresh() {
        // Only students get this call; a tutor's refresh makes only the updateBatchOverview call.
        if (!presenter2.isTutor()) presenter2.onContentDeleted(courseId)
        presenter2.updateBatchOverview(true, courseId, false, -1, -1)
    }

    private fun removeCoupon() {
        // Returns early when nothing is applied; a missing redeemId is sent as an empty string.
        val code = appliedCode ?: return
        presenter2.openContentUrl(code, redeemId ?: "")
    }

    override fun onDestroyView() {
        // Detaching here pairs with the attach in onCreateView, before the binding goes away with
        // the view.
        presenter2.detachView()
        couponPresenter.detachView()
        super.onDestroyView()
    }

    // The typed code, looked up first, then applied to the course.
    override fun showCoupon(couponList: CouponBaseModel) {
        // The code is read from the field again at this point, and couponList is not used.
        val code = binding.root.findViewById<android.widget.EditText>(R.id.et_coupon_code).text.toString().trim()
        presenter2.showPlayerError(code, courseId, redeemId ?: "")
    }

    override fun showCouponError(couponCode: String) {
        // couponCode is ignored; every failed lookup shows the same generic message.
        showToast(R.string.something_went_wrong)
    }

    override fun onCouponApply(coupon: CouponsModel) {
        // A coupon without a code does nothing.
        coupon.coupon?.code?.let { presenter2.showPlayerError(it, courseId, redeemId ?: "") }
    }

    override fun onCouponRemove(coupon: CouponsModel) {
        // The coupon's own redeemId is preferred, then the screen's, then an empty string.
        coupon.coupon?.code?.let { presenter2.openContentUrl(it, coupon.coupon?.redeemId ?: redeemId ?: "") }
    }

    override fun onCouponSelected(coupon: CouponsModel) {
    }

    override fun onCouponApplied(couponCode: String, redemptionId: Int?) {
        // The field is cleared, and refresh reloads the price, which sets appliedCode again from
        // the response.
        binding.root.findViewById<android.widget.EditText>(R.id.et_coupon_code).setText("")
        refresh()
    }

    override fun onCouponRemoved(couponCode: String, redemptionId: Int?) {
        refresh()
    }

    /** The price rows, and the applied coupon with its remove action. */
    override fun showCoursePrice(model: CourseCouponsModel?) {
        // A null model passes null to setItems.
        priceAdapter.setItems(model?.data?.priceDetails)
        // Only the first coupon of the list is treated as the applied one.
        val applied = model?.data?.couponsList?.firstOrNull()?.coupon
        redeemId = model?.data?.label?.redeemId
        // Example: label.redeemId "r1" and a first coupon with code "SAVE10" give appliedCode
        // "SAVE10" and show the row. Without a redeemId, appliedCode is null, the row hides and
        // removeCoupon does nothing.
        appliedCode = if (redeemId != null) applied?.code else null
        binding.llCouponAssigned.visibility = visibilityOf(appliedCode != null)
        binding.tvCouponCode.text = appliedCode
        binding.tvCouponDiscount.text = applied?.label
    }

    override fun showCoupons(isScrolling: Boolean, model: CourseCouponsModel?, loadAll: Boolean) {
        // A null model or list gives an empty list.
        val coupons = model?.data?.couponsList ?: ArrayList()
        if (presenter2.isTutor()) {
            val adapter = binding.rvCouponDisplay.adapter as? CouponsAdapter
            // A new adapter replaces the old one when none of the role's type is set yet or when
            // isScrolling is true; otherwise the coupons are appended.
            if (adapter == null || isScrolling) binding.rvCouponDisplay.adapter = CouponsAdapter(requireContext(), coupons, this)
            else adapter.addCoupons(coupons)
        } else {
            val adapter = binding.rvCouponDisplay.adapter as? StudentCouponAdapter
            if (adapter == null || isScrolling) binding.rvCouponDisplay.adapter = StudentCouponAdapter(coupons, this)
            else adapter.addCoupons(coupons)
        }
    }

    override fun showNotAcceptableError(message: String?) {
        // message may be null and is passed on as it is.
        showToast(message)
    }

    override fun showMaxDiscountCoupon(model: CourseMaxDiscountCouponModel) {}

    override fun hideMaxDiscountCoupon() {}

    override fun showCoupon(discount: Int) {}

    override fun hideCouponLoading() {}

    override fun showCouponPrice(couponCode: String, coupon: String) {}

    override fun showCouponError(couponCode: String, coupon: String) {}

    override fun showCouponApplied(success: Boolean, coupon: CourseCouponsModel, discount: Int) {}

    override fun showOverviewState(response: GetOverviewModel.OverViewModel?, rescheduleCount: GetOverviewModel.States?) {}

    override fun showCourseCoupons(courseCoupons: CourseCouponsModel) {}

    override fun updateCouponStatus(success: Boolean, couponData: CourseCouponsModel, isApplied: Boolean) {}

    override fun showCourseList(adapterPosition: Int, courseList: CourseListModel.CourseList) {}

    override fun showCourseTitle(courseTitle: String?) {}

    override fun showUpcomingLives(hasSocialLinks: Boolean, data: ArrayList<CysaNixModel>?) {}

    override fun showMmCourseOverview(courseOverview: MMCourseOverviewResponseModel.MMCourseOverviewModel?) {}

    override fun showOcvmCoupons(isScrolling: Boolean, model: CourseCouponsModel?, scopeLevelId: Int) {}

    override fun showCysaNixClasses(isScrolling: Boolean, classes: ArrayList<CysaNixModel>) {
        cysaNixAdapter.updateList(isScrolling, false, classes)
        // The block shows only while the adapter holds at least one class after the update.
        binding.llUpcomingNew.root.visibility = visibilityOf(cysaNixAdapter.count > 0)
    }

    override fun onJoinClick(event: CysaNixModel, position: Int) {
        // A null deeplink is passed on as it is.
        DeeplinkRouter.routeDeeplink(requireContext(), event.liveCard?.cta?.deeplink)
    }

    override fun onEditClick(event: CysaNixModel, position: Int) {}

    override fun onMenuClick(event: CysaNixModel, position: Int) {}

    override fun onShareClicked(linkModel: GetOverviewModel.Links) {
        // Only links whose type equals the WHATSAPP constant's name go to WhatsApp; all others use
        // the generic text share.
        if (linkModel.type == AppConstants.ShareTarget.WHATSAPP.name) AppUtils.getInstance().shareViaWhatsApp(linkModel.shareText, requireContext())
        else AppUtils.getInstance().shareText(requireContext(), linkModel.shareText)
    }

    override fun onLikeStatusUpdated(status: Int?) {}

    override fun showOverview(overview: GetOverviewModel.OverViewModel?, states: GetOverviewModel.States?) {
        // A null overview or link list clears the icons to an empty list.
        shareIconsAdapter.updateLinks(overview?.links ?: ArrayList(), null)
    }
}
