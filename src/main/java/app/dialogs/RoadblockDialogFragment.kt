package app.dialogs

import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import analytics2.WebEngageEvents
import app.constants.DeeplinkRouter
import androidx.core.content.ContextCompat
import app.data.DelegatingApiService
import app.payment.di.visibilityOf
import app.ui.binding.FullScreenDialogBinding
import androidx.fragment.app.DialogFragment
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.common.InAppRoadblockDataModel
import co.edvin.yaakj.R

/**
 * Bitmap and service are constructor arguments, not saved in arguments, so a fragment recreated by
 * the system cannot restore them; only the model survives in the Bundle, and such a fragment closes.
 */
class RoadblockDialogFragment(private val bitmap: Bitmap?, private val dataManager: DelegatingApiService?) :
    DialogFragment() {

    /** The system's constructor, for a dialog it recreates (rotation, a restored process). */
    constructor() : this(null, null)

    private lateinit var binding: FullScreenDialogBinding

    companion object {
        fun newInstance(
            model: InAppRoadblockDataModel?,
            bitmap: Bitmap?,
            dataManager: DelegatingApiService
        ): RoadblockDialogFragment {
            val dialogFragment = RoadblockDialogFragment(bitmap, dataManager)
            val args = Bundle().apply {
                putParcelable("ROADBLOCK_DATA", model)
            }
            dialogFragment.arguments = args
            return dialogFragment
        }
    }

    private fun trackEvent(eventName: String, campaignName: String?) {
        val map = hashMapOf<String, Any>().apply {
            // Without a campaign name the event is sent with an empty attribute map.
            campaignName?.let { put("campaign_name", campaignName) }
        }
        WebEngageEvents.trackEvent(
            eventName = eventName,
            params = map,
            ctx = requireContext()
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fullscreen theme covers the whole screen, and onStart then adjusts the status bar on
        // top of it.
        setStyle(STYLE_NORMAL, android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FullScreenDialogBinding.inflate(layoutInflater)
        // A recreated dialog has no image or service, which only its creator holds: it closes and
        // clears the app-wide flag, so the home can show the roadblock again.
        val dataManager = dataManager ?: return binding.root.also {
            (requireActivity().application as ValmeraApplication).isRoadblockVisible = false
            dismiss()
        }

        // Prevent dismissal by back press or outside tap
        dialog?.setCancelable(false)

        // Retrieve Model
        val model = arguments?.let {
            // From API 33 the typed getParcelable overload is used; older versions fall back to a
            // cast, which yields null on a type mismatch.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("ROADBLOCK_DATA", InAppRoadblockDataModel::class.java)
            } else {
                it.getParcelable<Parcelable>("ROADBLOCK_DATA") as? InAppRoadblockDataModel
            }
        }



// Set the Image
        binding.roadblockImage.setImageBitmap(bitmap)

        // The impression is logged each time the view is created, so again when the home shows the
        // roadblock anew after a recreation.
        trackEvent("in_app_notification_impression", model?.roadblockName)

// UI State (Close Button Visibility)
        binding.closeButton.visibility = visibilityOf(model?.closeButton)
// Interaction
// Close Button Logic
        binding.closeButton.setOnClickListener {
            trackEvent("in_app_notification_dismiss", model?.roadblockName)
            model?.roadblockCategoryId?.let {
                // The map is fetched, mutated and assigned back, so the service's setter runs with
                // the updated map.
                dataManager.idNameMap = dataManager.idNameMap
                    .apply {
                        put(
                            it.toLong(),
                            "roadblock_category_id"
                        )
                    }
            }
            // Clear the app-wide roadblock flag
            (requireActivity().application as ValmeraApplication).isRoadblockVisible = false
            dialog?.dismiss()
        }

// Root Click Logic (Deeplink)
        binding.root.setOnClickListener {

            // Without a deeplink, a tap on the image does nothing at all, so the dialog can then
            // only close via the close button if it is shown.
            model?.deeplinkModel?.let { deeplinkModel ->
                model.roadblockCategoryId?.let {
                    dataManager.idNameMap = dataManager.idNameMap
                        .apply {
                            put(
                                it.toLong(),
                                "roadblock_category_id"
                            )
                        }
                }
                trackEvent("in_app_notification_click", model.roadblockName)
                // The app-wide flag is cleared before routing, so the destination screen does not
                // see a roadblock still marked visible.
                dialog?.dismiss()
                (requireActivity().application as ValmeraApplication).isRoadblockVisible = false
                DeeplinkRouter.routeDeeplink(
                    requireContext(),
                    deeplinkModel, null
                )
            }
        }


        return binding.root
    }

    override fun onStart() {
        super.onStart()

        dialog?.let {
            // Drop the legacy fullscreen flag
            it.window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)

            // Hide the status bar (API 30+)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                it.window?.insetsController?.hide(android.view.WindowInsets.Type.statusBars())
            }

            // Paint the status bar with the primary dark color
            it.window?.statusBarColor = ContextCompat.getColor(requireContext(), R.color.colorPrimaryDark)
        }
    }
}
