/*
 * Collects the discount step of a new coupon and passes it on. onCreate reads the coupon built so
 * far from the PARAM_COUPON extra as JSON, then wires the type switch, the day pickers and Next.
 * next() checks the amount and both days on the screen, then either asks the presenter to validate
 * a percentage or calls showAmountResult directly. showAmountResult is the CouponView callback; it
 * fills the model, turns the days into UTC timestamps and sends the model as JSON to
 * CouponCourseDetails. next() must pass before showAmountResult runs, because showAmountResult
 * parses both days again with !!.
 */
package co.valmera.app.ui.tutor.couponManagement.couponCreationDiscountType

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.di.coupon.CouponMvpPresenter
import app.di.coupon.CouponView
import app.dialogs.DatePickerFragment
import app.payment.di.visibilityOf
import app.ui.binding.CouponCreateStepBinding
import co.valmera.app.data.model.coupon.CouponCreateModel
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.tutor.couponManagement.couponCourseDetails.CouponCourseDetails
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponBaseModel
import co.valmera.app.ui.tutor.couponManagement.createCoupon.CreateCoupon
import com.google.gson.Gson
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject

/**
 * The discount step of a new coupon: a flat amount or a percentage (checked by the presenter's
 * amount validation, with an optional maximum), the minimum order value, and the first and last
 * day it is valid (typed or picked). Each wrong field shows its error; Next carries the coupon on
 * to picking its courses.
 */
class CouponCreateDiscountType : BaseActivity(), CouponView {

    @Inject
    lateinit var presenter: CouponMvpPresenter<CouponView>

    @Inject
    lateinit var datePicker: DatePickerFragment

    private lateinit var binding: CouponCreateStepBinding

    /**
     * The coupon being built: read from the incoming JSON in onCreate, then filled in
     * showAmountResult before it is passed on as JSON.
     */
    private lateinit var model: CouponCreateModel

    /**
     * Non-lenient, so a month 13 or a day past the month's end fails to parse instead of rolling
     * over into the next month. It uses the device's time zone, so a parsed day starts at local
     * midnight.
     */
    private val dayFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US).apply { isLenient = false }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CouponCreateStepBinding.inflate(layoutInflater)
        setContentView(binding.root)
        getActivityComponent().injectCouponCreateDiscountType(this)
        presenter.attachView(this)
        // Gson fills the model from the previous step's JSON, so this screen must be started with
        // the PARAM_COUPON extra.
        model = Gson().fromJson(intent.getStringExtra(CreateCoupon.PARAM_COUPON), CouponCreateModel::class.java)
        binding.couponType.setOnCheckedChangeListener { _, _ -> showType() }
        // Switching type runs showType again; this direct call sets the fields for the starting
        // check state.
        showType()
        binding.startDateTimePicker.setOnClickListener { pickDay(binding.startDateTime) }
        binding.endDateTimePicker.setOnClickListener { pickDay(binding.endDateTime) }
        binding.button.setOnClickListener { next() }
    }

    private fun percentage() = binding.percentageDisc.isChecked

    private fun showType() {
        // In percentage mode the percent layout and percent symbol show and the flat amount symbol
        // hides; flat mode is the reverse.
        binding.percentLayout.visibility = visibilityOf(percentage())
        binding.percentageDiscountAmountSymbol.visibility = visibilityOf(percentage())
        binding.discountAmountSymbol.visibility = visibilityOf(!percentage())
    }

    private fun pickDay(field: android.widget.EditText) {
        // The shared picker gets a new listener on each tap, so it writes to whichever field was
        // tapped last. The month is written one higher than the listener gives it, so month 0
        // appears as 01. The pattern matches dayFormat, so a picked day parses back in day().
        datePicker.setListener { year, month, day ->
            field.setText(String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day))
        }
        // Days before now cannot be picked; a typed day is checked only in next().
        datePicker.setMinDate(System.currentTimeMillis())
        datePicker.show(supportFragmentManager, DatePickerFragment.TAG)
    }

    /**
     * Returns the typed day at local midnight, or null when the trimmed text does not parse as
     * yyyy-MM-dd; an empty field also gives null.
     */
    private fun day(text: CharSequence): Calendar? = try {
        Calendar.getInstance().apply { time = dayFormat.parse(text.toString().trim())!! }
    } catch (e: ParseException) {
        null
    }

    private fun next() {
        val amount = binding.discountAmount.text.toString().toDoubleOrNull()
        binding.discountAmountError.visibility = visibilityOf(amount == null || amount <= 0)
        val start = day(binding.startDateTime.text)
        // A coupon may start today, but not on a day already over.
        binding.startDateTimeError.visibility = visibilityOf(start == null || presenter.isTimeInPast(start, 23, 59))
        val end = day(binding.endDateTime.text)
        // The end error also shows whenever the start day is unreadable, since there is nothing to
        // compare the end with.
        binding.endDateTimeError.visibility =
            visibilityOf(end == null || start == null || presenter.isTimeNotBeforeStart(end, start, 0, 0))
        val fields = listOf(binding.discountAmountError, binding.startDateTimeError, binding.endDateTimeError)
        // All three checks run before this return, so every wrong field shows its error at once,
        // not only the first.
        if (fields.any { it.visibility == View.VISIBLE }) return
        // A percentage is checked by the amount validation before going on.
        if (percentage()) presenter.validateCouponAmount(amount!!.toInt()) else showAmountResult(true)
    }

    override fun showAmountResult(result: Boolean?) {
        // Any result other than true, including null, shows the amount error and stops here.
        binding.discountAmountError.visibility = visibilityOf(result != true)
        if (result != true) return
        // Timestamps are written in UTC with a literal Z, so local days shift by the device's
        // offset: at UTC+5:30, local midnight of the start day becomes 18:30 of the day before.
        val utc = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
        // Relies on next() having parsed both days just before; the !! throws if either field no
        // longer parses.
        val start = day(binding.startDateTime.text)!!
        // The end runs to 23:59 local time on its last day, with seconds left at zero.
        val end = day(binding.endDateTime.text)!!.apply { set(Calendar.HOUR_OF_DAY, 23); set(Calendar.MINUTE, 59) }
        model.discountType = if (percentage()) DISCOUNT_PERCENTAGE else DISCOUNT_FLAT
        model.amount = binding.discountAmount.text.toString()
        // The maximum is kept only for a percentage. A blank maximum sends null, and so does a
        // blank minimum order value.
        model.maxAmount = if (percentage()) binding.maximumDiscountUpto.text.toString().takeIf { it.isNotBlank() } else null
        model.minimumCartValueAllowed = binding.minOrderValue.text.toString().takeIf { it.isNotBlank() }
        model.startDateTime = utc.format(start.time)
        model.endDateTime = utc.format(end.time)
        // The filled model travels on under the same PARAM_COUPON key this screen read it from.
        startActivity(Intent(this, CouponCourseDetails::class.java).putExtra(CreateCoupon.PARAM_COUPON, Gson().toJson(model)))
    }

    override fun showCouponResult(couponBaseModel: CouponBaseModel?) {
    }

    override fun onDestroy() {
        // The guard skips detachView if onCreate stopped before injection set the presenter.
        if (::presenter.isInitialized) presenter.detachView()
        super.onDestroy()
    }

    companion object {
        /**
         * discountType gets 1 for a flat amount and 2 for a percentage.
         */
        const val DISCOUNT_FLAT = 1
        const val DISCOUNT_PERCENTAGE = 2
    }
}
