/*
 * Shows one coupon's details and lets the tutor change it. onCreate reads the code, wires every
 * row and asks for the details. The presenter answers through showCouponDetails, which fills the
 * screen and records whether the coupon is active. Each change goes to the presenter with the
 * code; its reply through showUpdateResult or showUpdateMessage reloads the details, except that a
 * delete closes the screen. The active flag starts false and is set only by showCouponDetails, and
 * the switch row always sends its opposite.
 */
package co.valmera.app.ui.tutor.couponManagement.couponStudentDetails

import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import app.payment.di.visibilityOf
import app.ui.binding.CouponDetailsBinding
import co.edvin.yaakj.R
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.tutor.couponManagement.braneRio.BraneRio
import co.valmera.app.ui.tutor.couponManagement.couponHistory.CouponHistory
import co.valmera.app.ui.tutor.couponManagement.couponListing.CouponListing
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponDetailsModel
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponModel
import co.valmera.app.ui.tutor.couponManagement.couponSelectedCourses.CouponSelectedCourses
import coupon.presenter.CouponPresenterContract
import coupon.presenter.CouponView
import javax.inject.Inject

/**
 * A coupon's details (PARAM_COUPON_CODE): its code, name, discount, creator, status and dates, how
 * often it was used and its limits, its courses and students. The tutor changes a limit (tapping
 * it), switches the coupon on or off, deletes it, and opens its history, its courses or sharing.
 */
class CouponStudentDetails : BaseActivity(), CouponView {

    @Inject
    lateinit var presenter: CouponPresenterContract<CouponView>

    private lateinit var binding: CouponDetailsBinding

    /**
     * Empty when the extra is missing; every presenter call and every opened screen uses it.
     */
    private lateinit var code: String

    /**
     * Starts false, so a tap before the details arrive asks for activation; showCouponDetails sets
     * it from the status text.
     */
    private var active = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CouponDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        getActivityComponent().injectCouponStudentDetails(this)
        presenter.attachView(this)
        code = intent.getStringExtra(CouponListing.PARAM_COUPON_CODE) ?: ""
        // The dialog is titled with the row's current text. Total and per-student limits are cut
        // to whole numbers, so 2.7 is sent as 2, and an empty answer sends null.
        binding.couponUsageLimit.setOnClickListener { askLimit(binding.couponUsageLimitText.text) { presenter.updateTotalLimit(code, it?.toInt()) } }
        binding.usagePerStudent.setOnClickListener { askLimit(binding.usagePerStudentText.text) { presenter.updateUserLimit(code, it?.toInt()) } }
        // The minimum order value keeps its fraction as a Float.
        binding.llMinimumOrderValue.setOnClickListener { askLimit(binding.minOrderValueText.text) { presenter.updateMinCartValue(code, it?.toFloat()) } }
        // Asks for the opposite of the current state; the reply reloads the details, which sets
        // active again.
        binding.llMakeInactive.setOnClickListener { presenter.toggleCouponActive(code, !active) }
        binding.deleteLayout.setOnClickListener { presenter.deleteCoupon(code) }
        binding.tvViewHistory.setOnClickListener { open(CouponHistory::class.java) }
        binding.llAssignedcourses.setOnClickListener { open(CouponSelectedCourses::class.java) }
        binding.llShareCoupon.setOnClickListener { open(BraneRio::class.java) }
        presenter.getCouponDetails(code)
    }

    private fun open(screen: Class<*>) {
        startActivity(Intent(this, screen).putExtra(CouponListing.PARAM_COUPON_CODE, code))
    }

    /** Asks for a new limit; an empty answer takes the limit off. */
    private fun askLimit(title: CharSequence, save: (Double?) -> Unit) {
        // The keyboard takes digits and a decimal point; no signed flag is set, so the field takes
        // no minus sign.
        val field = EditText(this).apply { inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL }
        // Save passes the parsed answer, or null for empty or unreadable text; Cancel only closes
        // the dialog.
        AlertDialog.Builder(this)
            .setTitle(title)
            .setView(field)
            .setPositiveButton(R.string.save) { _, _ -> save(field.text.toString().toDoubleOrNull()) }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    override fun showCouponDetails(couponDetails: CouponModel?) {
        // Nothing changes when the response has no data.
        val details = couponDetails?.data ?: return
        binding.toolbar.title = details.name
        binding.couponCode.text = details.couponCode?.text
        binding.couponName.text = details.name
        binding.amountLabel.text = details.label
        binding.couponCreatedBy.text = details.createdBy
        binding.couponStatus.text = details.status?.text
        // Only the first ten characters show, so a value starting with yyyy-MM-dd shows just that
        // day.
        binding.startDateTime.text = details.startDateTime?.take(10)
        binding.endDateTime.text = details.endDateTime?.take(10)
        val counts = details.couponCounts ?: ArrayList()
        // Counts are matched to the six views by position: index 0 fills usage till date and index
        // 5 total students. A missing index clears its view.
        val views = listOf(binding.numberUsageTillDate, binding.numberCouponUsageLimit, binding.numberUsagePerStudent,
            binding.numberMinimumOrderValue, binding.numberAssignedcourses, binding.numberTotalStudents)
        views.forEachIndexed { i, view -> view.text = counts.getOrNull(i)?.text }
        // The exhausted banner shows only when the header has text.
        binding.usageExhaustedLayout.visibility = visibilityOf(details.header?.text != null)
        binding.usageExhaustedLayout.text = details.header?.text
        // Active only when the status text is exactly STATUS_ACTIVE; the button then offers the
        // opposite action.
        active = details.status?.text == STATUS_ACTIVE
        binding.makeinactiveBtn.setText(if (active) R.string.make_inactive else R.string.make_active)
    }

    override fun showUpdateResult(couponDetails: CouponDetailsModel?, isDelete: Boolean?, isActive: Boolean) {
        // A delete closes the screen; any other change reloads the details, so the page shows the
        // new state.
        if (isDelete == true) finish() else presenter.getCouponDetails(code)
    }

    override fun showUpdateMessage(couponDetails: CouponDetailsModel?, updateType: Int) {
        // Reloads the details whatever the update type.
        presenter.getCouponDetails(code)
    }

    override fun onDestroy() {
        // Detaches only a presenter that injection has set.
        if (::presenter.isInitialized) presenter.detachView()
        super.onDestroy()
    }

    companion object {
        /** The status text of a coupon that is switched on. */
        const val STATUS_ACTIVE = "Active"
    }
}
