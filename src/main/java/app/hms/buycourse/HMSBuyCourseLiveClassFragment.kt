/*
 * Shows a full-screen dialog offering a course for purchase during a live class, filled from the
 * livePurchasePopup flow of the activity-scoped HMSLiveClassViewModel. newInstance stores the
 * session-over flag in the arguments, onCreate reads it back, and onCreateView sets up the window,
 * inflates the binding and calls initView. initView collects the flow, and bindPopupModel fills
 * the views from each non-null model, keeps its course deeplink and wires the buy and coupon
 * actions. Each action reports to the demo tracker, notifies the optional ActionListener given
 * through setCallback, then routes a deeplink; closing reports and dismisses.
 */
package app.hms.buycourse

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.liveclass.demo.DemoTracker
import app.hms.viewmodel.HMSLiveClassViewModel
import app.constants.AppConstants
import app.constants.AppUtils
import app.constants.DeeplinkRouter
import app.constants.ViewUtils
import androidx.core.content.ContextCompat
import app.wellenia.EmblemListAdapter
import app.payment.di.isNotEmpty
import app.payment.di.isTrue
import app.payment.di.makeGone
import app.payment.di.makeVisible
import app.payment.di.visibilityOf
import app.ui.binding.BuyCourseLiveClassBinding
import co.valmera.app.data.model.antmedia.createSessionRM.LivePurchasePopupModel
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.edvin.yaakj.R
import kotlin.math.roundToInt
import kotlinx.coroutines.launch

class HMSBuyCourseLiveClassFragment : DialogFragment() {
    /**
     * Scoped to the activity, so this fragment shares the instance and its popup state with the
     * activity; first access needs the fragment attached, since requireActivity throws otherwise.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity()).get(HMSLiveClassViewModel::class.java)
    }

    companion object {
        val TAG: String = HMSBuyCourseLiveClassFragment::class.java.simpleName

        /**
         * The key written here must match the one read in onCreate.
         */
        fun newInstance(showSessionOverError: Boolean): HMSBuyCourseLiveClassFragment {
            val fragment = HMSBuyCourseLiveClassFragment()
            val args = Bundle()
            args.putBoolean("PARAM_IS_LIVE_SESSION_TIME_OVER", showSessionOverError)
            fragment.arguments = args

            return fragment
        }
    }

    interface ActionListener {
        fun onActionTaken()
    }

    /**
     * Null rather than false when the fragment has no arguments bundle, because onCreate uses a
     * safe call.
     */
    private var liveSessionTimeOver: Boolean? = false
    private var courseDeeplink: DeeplinkModel? = null
    private var callback: ActionListener? = null
    /**
     * The getter returns field!!, so any access before inflation throws instead of yielding null,
     * even through the safe calls below.
     */
    private var binding: BuyCourseLiveClassBinding? = null
        get() {
            return field!!
        }

    private fun initView() {
        // Once the live session is over the popup can't be closed
        if (liveSessionTimeOver.isTrue()) {
            binding?.ivDialogClose?.makeGone()
        }
        // Runs in the fragment's lifecycleScope, so every emission until the fragment is destroyed
        // rebinds the views.
        lifecycleScope.launch {
            viewModel.livePurchasePopup.collect { popupModel ->
                popupModel?.run {
                    bindPopupModel(this)
                }
            }
        }
        binding?.viewCourse?.setOnClickListener { onCourseOpenClicked(it) }
        binding?.ivDialogClose?.setOnClickListener { onCloseClicked(it) }
    }

    /**
     * The listener is notified even when no course deeplink has arrived yet; routing happens only
     * after a model carrying redirectDeeplink was bound.
     */
    private fun onCourseOpenClicked(v: View?) {
        viewModel.getDemoTracker()?.trackModalActivity(DemoTracker.DemoActivity.OPEN_COURSE, viewModel.getModalTrackingData())

        callback?.onActionTaken()

        courseDeeplink?.run {
            DeeplinkRouter.routeDeeplink(requireContext(), this, null)
        }
    }

    private fun onCloseClicked(v: View?) {
        viewModel.getDemoTracker()?.trackModalActivity(DemoTracker.DemoActivity.CLOSE, viewModel.getModalTrackingData())
        dismiss()
    }

    private fun onBuyNowClicked(popUpData: LivePurchasePopupModel, v: View?) {
        viewModel.getDemoTracker()?.trackModalActivity(DemoTracker.DemoActivity.BUY_NOW, viewModel.getModalTrackingData())

        callback?.onActionTaken()

        popUpData.buyNowDeeplink?.run {
            DeeplinkRouter.routeDeeplink(requireContext(), this, null)
        }
    }

    private fun onCouponClicked(popUpData: LivePurchasePopupModel, v: View?) {
        viewModel.getDemoTracker()?.trackModalActivity(DemoTracker.DemoActivity.VIEW_COUPON, viewModel.getModalTrackingData())

        callback?.onActionTaken()

        popUpData.couponDeeplink?.run {
            DeeplinkRouter.routeDeeplink(requireContext(), this, null)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        liveSessionTimeOver = arguments?.getBoolean("PARAM_IS_LIVE_SESSION_TIME_OVER", false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.window?.run {
            setGravity(Gravity.CENTER)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            if (liveSessionTimeOver.isTrue()) {
                // Inside this block setCancelable resolves to the DialogFragment's method, so back
                // presses and outside taps cannot dismiss it; together with the hidden close icon
                // the dialog stays until an action leaves it.
                setCancelable(false)
            }
        }

        val params = dialog?.window?.attributes
        params?.width = ViewGroup.LayoutParams.MATCH_PARENT
        params?.height = ViewGroup.LayoutParams.MATCH_PARENT
        params?.softInputMode = 5

        dialog?.window?.attributes = params

        binding = BuyCourseLiveClassBinding.inflate(inflater, container, false)
        initView()
        return binding!!.root
    }

    fun setCallback(callback: ActionListener) {
        this.callback = callback
    }

    private fun bindPopupModel(popUpData: LivePurchasePopupModel) {
        // Only overwritten when present, so a later model without a deeplink keeps the earlier
        // one.
        popUpData.redirectDeeplink?.run {
            courseDeeplink = this
        }

        popUpData.details?.run {
            binding?.courseTitle?.setText(this.name)
            if (this.imageUrl.isNotEmpty()) {
                ViewUtils.loadImage(
                    binding?.courseImage,
                    this.imageUrl,
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.course_placeholder
                    )
                )
            }
        }

        popUpData.durationText?.run {
            binding?.apply {
                tvCourseDuration.makeVisible()
                tvCourseDuration.text = this@run.heading
            }
        }

        popUpData.resourseDataText?.run {
            binding?.apply {
                tvCourseMaterial.makeVisible()
                tvCourseMaterial.text = this@run.heading
            }
        }

        popUpData.priceDetails?.run {
            val courseDetails = this
            // For example, price 1000 and discount 250 give 750, shown as the formatted "750"
            // followed by "/-"; a result of 749.6 rounds to 750.
            val discountedPrice = courseDetails.price - courseDetails.discount

            binding?.discountPrice?.text = String.format(
                "%s/-",
                AppUtils.getInstance().formatCurrency(discountedPrice.roundToInt().toString(), 0)
            )

            // Original price and discount badge are shown only when a discount exists.
            binding?.price?.visibility = visibilityOf(courseDetails.discount > 0f)
            binding?.discount?.visibility = visibilityOf(courseDetails.discount > 0f)
            // The price check keeps the percentage below from dividing by zero; discount 250 of
            // price 1000 gives 25, shown as "25" plus the percent_off text.
            if (courseDetails.price > 0f && courseDetails.discount > 0f) {
                binding?.price?.text = String.format(
                    "%s/-",
                    AppUtils.getInstance().formatCurrency(courseDetails.price.roundToInt().toString(), 0)
                )

                val discountPercentage = courseDetails.discount / courseDetails.price * 100

                binding?.discount?.text = String.format(
                    "%s%s",
                    discountPercentage.roundToInt().toString(),
                    getString(R.string.percent_off)
                )
            }
        }

        // The adapter and horizontal layout are set only for a non-empty list; otherwise the list
        // keeps whatever it showed before.
        popUpData.courseTagList?.run {
            if (this.isNotEmpty()) {
                binding?.tagsRecyclerView?.layoutManager =
                    LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
                binding?.tagsRecyclerView?.adapter = EmblemListAdapter(
                    this,
                    AppConstants.CardType2.COURSE_IMAGE_CAROUSEL_V2.value
                )
            }
        }

        // The offer views are only made visible here, never hidden, so they stay shown if a later
        // model has no coupon text.
        if (popUpData.couponText.isNotEmpty()) {
            binding?.tvCourseOffers?.makeVisible()
            binding?.llExcitingOffers?.makeVisible()
            binding?.excitingOffers?.text = popUpData.couponText
            binding?.couponViewAll?.setOnClickListener { onCouponClicked(popUpData, it) }
        }

        // Set again on every emission so the click uses the latest model's buyNowDeeplink.
        binding?.btnBuyNow?.setOnClickListener { onBuyNowClicked(popUpData, it) }
    }

}
