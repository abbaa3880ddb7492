/*
 * Reads the first-step coupon fields into a CouponCreateModel and passes it, as Gson JSON under
 * PARAM_COUPON, to CouponCreateDiscountType. The two limit checkboxes decide, through showLimits,
 * which limit inputs are shown. check reads the same checkbox states, so a hidden limit input is
 * never validated. next runs check first and stops while any error view is visible. This screen is
 * not finished when the next step opens, so it stays on the back stack.
 */
package co.valmera.app.ui.tutor.couponManagement.createCoupon

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.payment.di.visibilityOf
import app.ui.binding.CouponCreationBinding
import co.valmera.app.data.model.coupon.CouponCreateModel
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.tutor.couponManagement.couponCreationDiscountType.CouponCreateDiscountType
import com.google.gson.Gson

/**
 * The first step of a new coupon: its name and code, public or private, how often it can be used
 * in all and by each student, whether it is for all students, and whether it is active. A field
 * left empty shows its error and nothing goes on; Next carries the coupon to its discount step.
 */
class CreateCoupon : BaseActivity() {

    private lateinit var binding: CouponCreationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CouponCreationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        getActivityComponent().injectCreateCoupon(this)
        // Either checkbox redraws both limit rows, and the direct call below makes the starting
        // layout match the boxes.
        binding.chkCouponUnlimited.setOnCheckedChangeListener { _, unlimited -> showLimits() }
        binding.chkPerStudent.setOnCheckedChangeListener { _, limited -> showLimits() }
        showLimits()
        binding.button.setOnClickListener { next() }
    }

    private fun showLimits() {
        // The two boxes work in opposite senses: the total-limit input shows while unlimited is
        // unchecked, and the per-student input shows while its box is checked.
        val total = !binding.chkCouponUnlimited.isChecked
        binding.tvChkCouponUnlimited.visibility = visibilityOf(total)
        binding.editCodeMaximum.visibility = visibilityOf(total)
        binding.tvChkPerStudent.visibility = visibilityOf(binding.chkPerStudent.isChecked)
        binding.editStudentMaximum.visibility = visibilityOf(binding.chkPerStudent.isChecked)
    }

    /** Shows the error under each field that is wrong; true when none is. */
    private fun check(): Boolean {
        val name = binding.couponName.text.toString().trim()
        val code = binding.couponCode.text.toString().trim()
        binding.couponNameError.visibility = visibilityOf(name.isEmpty())
        // A code containing a space character is rejected, as is an empty one.
        binding.couponCodeError.visibility = visibilityOf(code.isEmpty() || code.contains(' '))
        // A limit that is missing, not a whole number, or 0 or below counts as wrong, but only
        // while its input is in use. For example, "abc" parses to null, becomes 0 and fails, while
        // "5" passes.
        binding.editCodeMaximumError.visibility =
            visibilityOf(!binding.chkCouponUnlimited.isChecked && (binding.editCodeMaximum.text.toString().toIntOrNull() ?: 0) <= 0)
        binding.editStudentMaximumError.visibility =
            visibilityOf(binding.chkPerStudent.isChecked && (binding.editStudentMaximum.text.toString().toIntOrNull() ?: 0) <= 0)
        // Validity is read back from the error views, so every rule above must run before this
        // line, and a new rule needs its error view added to this list.
        return listOf(binding.couponNameError, binding.couponCodeError, binding.editCodeMaximumError, binding.editStudentMaximumError)
            .none { it.visibility == View.VISIBLE }
    }

    private fun next() {
        if (!check()) return
        val model = CouponCreateModel().apply {
            name = binding.couponName.text.toString().trim()
            // The code is stored upper-cased, so "summer10" becomes "SUMMER10"; the name keeps its
            // case.
            code = binding.couponCode.text.toString().trim().uppercase()
            couponType = if (binding.privateCoupon.isChecked) TYPE_PRIVATE else TYPE_PUBLIC
            // A private coupon is marked not visible, and a public one visible.
            isVisible = !binding.privateCoupon.isChecked
            // Limits are sent as the typed text, not as numbers. Null means no limit: the total
            // limit is null when unlimited is ticked, and the per-student limit is null when its
            // box is unticked.
            totalLimit = if (binding.chkCouponUnlimited.isChecked) null else binding.editCodeMaximum.text.toString()
            userLimit = if (binding.chkPerStudent.isChecked) binding.editStudentMaximum.text.toString() else null
            // With assignSpecific unchecked, the coupon applies to all students.
            isApplicableToAllStudents = !binding.assignSpecific.isChecked
            isActive = binding.toggle.isChecked
        }
        // The model travels as a JSON string, so the next step must parse it back into
        // CouponCreateModel with Gson.
        startActivity(Intent(this, CouponCreateDiscountType::class.java).putExtra(PARAM_COUPON, Gson().toJson(model)))
    }

    companion object {
        /** The coupon being made, as JSON, handed from step to step. */
        const val PARAM_COUPON = "PARAM_COUPON"
        /**
         * Written to couponType in next(): public when privateCoupon is unchecked, private when it
         * is checked.
         */
        const val TYPE_PUBLIC = 1
        const val TYPE_PRIVATE = 2
    }
}
