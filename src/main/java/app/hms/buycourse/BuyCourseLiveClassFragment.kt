/*
 * Shows a full-screen, centered dialog that offers a course for purchase during a live session.
 * The arguments say whether the session is over. If it is, the dialog can't be cancelled and its
 * close icon is hidden. initView collects the activity-scoped view model's purchasePopupFlow and
 * passes each non-null model to bindPopUpData, which fills the views and wires the buttons. Each
 * action button logs an event through the view model's click handler, asks the Callback to
 * dismiss, then routes a deeplink.
 */
package app.hms.buycourse

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.constants.AppConstants
import app.constants.AppUtils
import app.constants.DeeplinkRouter
import app.constants.ViewUtils
import app.wellenia.EmblemListAdapter
import app.hms.viewmodel.LiveSessionViewModel
import app.liveclass.demo.DemoTracker
import app.payment.di.isNotEmpty
import app.payment.di.isTrue
import app.payment.di.makeGone
import app.payment.di.makeVisible
import app.payment.di.visibilityOf
import app.ui.binding.BuyCourseLiveClassBinding
import co.valmera.app.data.model.antmedia.createSessionRM.LivePurchasePopupModel
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.edvin.yaakj.R
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

class BuyCourseLiveClassFragment : DialogFragment() {

    /**
     * Scoped to the activity, so the dialog shares its host's LiveSessionViewModel; lazy, so
     * requireActivity runs only when first used.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity())[LiveSessionViewModel::class.java]
    }
    /**
     * Assigned in onCreateView and never cleared here; getBinding throws if it is read before
     * then.
     */
    private var binding: BuyCourseLiveClassBinding? = null
    private var callback: Callback? = null
    /**
     * Nullable because arguments?.getBoolean yields null when there is no arguments bundle.
     */
    private var sessionOver: Boolean? = false
    /**
     * While this is null, the view-course button only tracks and dismisses.
     */
    private var redirectDeeplink: DeeplinkModel? = null

    companion object {
        val TAG: String = BuyCourseLiveClassFragment::class.java.simpleName

        /**
         * The key written here must match the one read back in onCreate.
         */
        fun newInstance(sessionOver: Boolean): BuyCourseLiveClassFragment {
            val bundle = Bundle()
            val fragment = BuyCourseLiveClassFragment()
            bundle.putBoolean("PARAM_IS_LIVE_SESSION_TIME_OVER", sessionOver)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * The host implements this to close the dialog before a deeplink is routed; the close icon
     * calls dismiss() directly instead.
     */
    interface Callback {
        fun onDismissRequested()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sessionOver = arguments?.getBoolean("PARAM_IS_LIVE_SESSION_TIME_OVER", false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The window is styled before inflation: centered, with a transparent background so only
        // the layout's own drawing shows.
        dialog?.window?.apply {
            setGravity(Gravity.CENTER)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // When the session is over, back and outside taps can't close the dialog.
            if (sessionOver.isTrue()) {
                this@BuyCourseLiveClassFragment.isCancelable = false
            }
        }
        // The changed attributes are written back through the setter so the full-screen size and
        // keyboard mode take effect.
        dialog?.window?.attributes?.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.MATCH_PARENT
            softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
        }?.let { dialog?.window?.attributes = it }

        binding = BuyCourseLiveClassBinding.inflate(inflater, container, false)
        initView()
        return getBinding().root
    }

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    /**
     * Called for every emitted model; null sections leave the views as they were, and views are
     * only made visible here, never hidden.
     */
    fun bindPopUpData(model: LivePurchasePopupModel) {
        // This only overwrites on a non-null link, so a later model without one keeps the earlier
        // link.
        model.redirectDeeplink?.let { redirectDeeplink = it }
        model.details?.let {
            getBinding().courseTitle.text = it.name
            if (it.imageUrl.isNotEmpty()) {
                ViewUtils.loadImage(
                    getBinding().courseImage, it.imageUrl, ContextCompat.getDrawable(
                        requireContext(), R.drawable.course_placeholder
                    )
                )
            }
        }
        model.durationText?.let {
            getBinding().tvCourseDuration.makeVisible()
            getBinding().tvCourseDuration.text = it.heading
        }
        model.resourseDataText?.let {
            getBinding().tvCourseMaterial.makeVisible()
            getBinding().tvCourseMaterial.text = it.heading
        }
        model.priceDetails?.let {
            // For example, price 4999.4 with discount 1000 gives 3999.4, which is shown as the
            // formatted "3999" followed by "/-".
            val discountPrice = it.price - it.discount
            getBinding().discountPrice.text =
                "${AppUtils.getInstance().formatCurrency((discountPrice.roundToInt()).toString(), 0)}/-"
            // The struck price and the percent badge appear only for a positive discount.
            getBinding().price.visibility = (it.discount > 0.0f).visibilityOf()
            getBinding().discount.visibility = (it.discount > 0.0f).visibilityOf()
            // The positive-price check keeps the percentage from dividing by zero.
            if (it.price > 0.0f && it.discount > 0.0f) {
                getBinding().price.text =
                    "${AppUtils.getInstance().formatCurrency((it.price.roundToInt()).toString(), 0)}/-"
                // For example, discount 1000 over price 4000 gives 0.25, times 100, rounded to 25.
                val discountPercentage = (it.discount / it.price).run {
                    (times(100)).roundToInt()
                }
                getBinding().discount.text = "${discountPercentage}${getString(R.string.percent_off)}"
            }
        }
        model.courseTagList?.let {
            // An empty tag list leaves the recycler without an adapter.
            if (it.isNotEmpty()) {
                getBinding().tagsRecyclerView.layoutManager =
                    LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
                getBinding().tagsRecyclerView.adapter =
                    EmblemListAdapter(
                        it,
                        AppConstants.CardType2.COURSE_IMAGE_CAROUSEL_V2.value
                    )
            }
        }

        if (model.couponText.isNotEmpty()) {
            getBinding().tvCourseOffers.makeVisible()
            getBinding().llExcitingOffers.makeVisible()
            getBinding().excitingOffers.text = model.couponText
            // Order matters: track first, then ask the host to dismiss, then open the coupon
            // deeplink if one is present.
            getBinding().couponViewAll.setOnClickListener {
                viewModel.getClickHouseHandler()?.trackModalActivity(
                    DemoTracker.DemoActivity.VIEW_COUPON,
                    viewModel.currentPollId
                )
                callback?.onDismissRequested()
                model.couponDeeplink?.let {
                    DeeplinkRouter.routeDeeplink(requireContext(), it, null)
                }
            }
        }

        // The listener is replaced on each bind, so it always captures the newest model's
        // buyNowDeeplink.
        getBinding().btnBuyNow.setOnClickListener {
            viewModel.getClickHouseHandler()?.trackModalActivity(
                DemoTracker.DemoActivity.BUY_NOW,
                viewModel.currentPollId
            )
            callback?.onDismissRequested()
            model.buyNowDeeplink?.let {
                DeeplinkRouter.routeDeeplink(requireContext(), it, null)
            }
        }

    }

    /**
     * Throws NullPointerException if it is called before onCreateView sets binding.
     */
    private fun getBinding(): BuyCourseLiveClassBinding {
        return binding!!
    }

    /**
     * Runs from onCreateView once binding is set.
     */
    fun initView() {
        if (sessionOver.isTrue()) {
            getBinding().ivDialogClose.makeGone()
        }
        // Collection is tied to the fragment's lifecycleScope, so it ends when the fragment is
        // destroyed; null emissions are skipped.
        lifecycleScope.launch {
            viewModel.purchasePopupFlow
                .collect {
                    it?.let {
                        bindPopUpData(it)
                    }
                }
        }
        // redirectDeeplink is read at click time, so it reflects the last bound model.
        getBinding().viewCourse.setOnClickListener {
            viewModel.getClickHouseHandler()
                ?.trackModalActivity(DemoTracker.DemoActivity.OPEN_COURSE, viewModel.currentPollId)
            callback?.onDismissRequested()
            redirectDeeplink?.let {
                DeeplinkRouter.routeDeeplink(requireContext(), it, null)
            }

        }
        // Closes through dismiss() without notifying the callback.
        getBinding().ivDialogClose.setOnClickListener {
            viewModel.getClickHouseHandler()
                ?.trackModalActivity(DemoTracker.DemoActivity.CLOSE, viewModel.currentPollId)
            dismiss()
        }
    }
}
