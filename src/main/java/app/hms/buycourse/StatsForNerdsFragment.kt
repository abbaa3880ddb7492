/*
 * A floating overlay that shows live streaming statistics from the activity-scoped
 * HMSLiveClassViewModel. The view model is fetched in onCreate. onCreateView then positions the
 * window, inflates the binding and calls setupObservers. Each emission of studentStatsLive redraws
 * the same rows in one of two layouts: an HLS layout or a WebRTC/fallback layout. Every way of
 * closing the overlay sets tutorMicLiveData to true.
 */
package app.hms.buycourse

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.constants.AppLogger
import app.hms.viewmodel.HMSLiveClassViewModel
import app.payment.di.isNotEmpty
import app.payment.di.makeGone
import app.payment.di.makeVisible
import app.ui.binding.FragmentStatsForNerdsBinding
import co.valmera.app.data.model.hms.HMSStudentStats
import co.edvin.yaakj.R

class StatsForNerdsFragment : DialogFragment() {

    /**
     * Scoped to the activity through ViewModelProvider(requireActivity()). The stats observed here
     * therefore come from the instance that the host activity and its other fragments share.
     */
    private lateinit var mLiveSessionViewModel: HMSLiveClassViewModel
    private var binding: FragmentStatsForNerdsBinding? = null
    private val getBinding get() = binding!!

    companion object {
        fun newInstance() = StatsForNerdsFragment()
    }

    /**
     * Sets the mic flag before dismissing. onDismiss sets it as well, so a dismissal that skips
     * this button still ends with the flag set to true.
     */
    private fun onCloseClicked(view: View) {
        mLiveSessionViewModel.tutorMicLiveData.value = true
        this@StatsForNerdsFragment.dismiss()
    }

    /**
     * Called from onCreateView after the binding is inflated. The observer is bound to
     * viewLifecycleOwner, so updates stop once the dialog's view is destroyed.
     */
    private fun setupObservers() {

        getBinding.optionClose.setOnClickListener(::onCloseClicked)

        // Pick the stats layout that matches the current streaming mode
        mLiveSessionViewModel.studentStatsLive.observe(viewLifecycleOwner) {
            // Order matters: isWebRtc() wins even when HLS flags are also set, and HLS layout is
            // used only when HLS is on and RTC-only mode is off.
            when {

                mLiveSessionViewModel.isWebRtc-> showWebRtcStats(it)
                mLiveSessionViewModel.isHlsEnabled() && !mLiveSessionViewModel.isRtcOnlyMode() -> showHlsStats(it)
                else -> showWebRtcStats(it)
            }
        }
    }

    /**
     * Width and height fall back to "NA". The FPS row is hidden entirely when the frame rate is
     * empty. The down-link row is relabelled as frame drops, and the audio bitrate row is
     * relabelled as a single bitrate. For example, bitrate 850 shows as "850 Kbps". The rows for
     * per-track loss, per-track jitter and video bitrate are hidden. Nothing in this method makes
     * them visible again.
     */
    private fun showHlsStats(hlsStudentStats: HMSStudentStats) {
        AppLogger.d("StatsForNerdsFragment","showHlsStats: ")

        getBinding.widthValue.text = if(isNotEmpty(hlsStudentStats.video_width)) "${hlsStudentStats.video_width} px" else "NA"
        getBinding.heightValue.text = if(isNotEmpty(hlsStudentStats.video_height)) "${hlsStudentStats.video_height} px" else "NA"
        if(isNotEmpty(hlsStudentStats.frame_rate)) getBinding.tvFPSValue.text = "${hlsStudentStats.frame_rate} fps"
        else {
            getBinding.tvFPSValue.makeGone()
            getBinding.tvFps.makeGone()
        }
        getBinding.tvDownLink.text = getString(R.string.frame_drops)
        getBinding.tvDownLinkValue.text = hlsStudentStats.dropped_frames

        getBinding.tvPacketsLostV.makeGone()
        getBinding.tvPacketsLostA.makeGone()
        getBinding.tvPacketsLostAValue.makeGone()
        getBinding.tvPacketsLostVValue.makeGone()
        getBinding.tvJitterV.makeGone()
        getBinding.tvJitterA.makeGone()
        getBinding.tvJitterVValue.makeGone()
        getBinding.tvJitterAValue.makeGone()
        getBinding.tvBitrateV.makeGone()
        getBinding.tvBitrateVValue.makeGone()
        getBinding.bitrateAText.text = getString(R.string.bitrate)
        getBinding.bitrateAValue.text = "${hlsStudentStats.bitrate} Kbps"
    }

    /**
     * Used both when isWebRtc is true and for the fallback branch of the observer. Values are
     * interpolated directly. For example, bitrateV 1200 shows as "1200 Kb/s", and an empty
     * frame_rate shows as "NA". Because tvDownLinkValue is assigned twice in this block, the later
     * "$packetsLost" text is the one displayed.
     */
    private fun showWebRtcStats(webRtcStudentStats: HMSStudentStats) {

        AppLogger.d("StatsForNerdsFragment","showWebRtcStats: ")
        with(webRtcStudentStats){
            getBinding.tvBitrateVValue.text = "$bitrateV Kb/s"
            getBinding.bitrateAValue.text = "$bitrateA Kb/s"
            getBinding.tvDownLinkValue.text = packetsLost
            getBinding.widthValue.text = if(isNotEmpty(video_width)) "$video_width px" else "NA"
            getBinding.heightValue.text = if(isNotEmpty(video_height)) "$video_height px" else "NA"
            getBinding.tvFPSValue.text = if(isNotEmpty(frame_rate)) "$frame_rate fps" else "NA"
            getBinding.tvJitterVValue.text = "$jitterV"
            getBinding.tvJitterAValue.text = "$jitterA"
            getBinding.tvDownLink.text = getString(R.string.packets_lost)
            getBinding.tvDownLinkValue.text = "$packetsLost"
            getBinding.tvPacketsLostAValue.text = "$packetsLostA"
            getBinding.tvPacketsLostVValue.text = "$packetsLostV"
        }

        // In WebRTC mode the per-track jitter and loss rows are hidden, leaving the combined
        // packets-lost row. In the fallback mode those per-track rows are shown and the combined
        // row is hidden instead.
        if(mLiveSessionViewModel.isWebRtc){
            getBinding.tvJitterV.makeGone()
            getBinding.tvJitterA.makeGone()
            getBinding.tvJitterVValue.makeGone()
            getBinding.tvJitterAValue.makeGone()
            getBinding.tvPacketsLostV.makeGone()
            getBinding.tvPacketsLostA.makeGone()
            getBinding.tvPacketsLostAValue.makeGone()
            getBinding.tvPacketsLostVValue.makeGone()
        }else{
            getBinding.tvJitterV.makeVisible()
            getBinding.tvJitterA.makeVisible()
            getBinding.tvJitterVValue.makeVisible()
            getBinding.tvJitterAValue.makeVisible()
            getBinding.tvPacketsLostV.makeVisible()
            getBinding.tvPacketsLostA.makeVisible()
            getBinding.tvPacketsLostAValue.makeVisible()
            getBinding.tvPacketsLostVValue.makeVisible()
            getBinding.tvDownLink.makeGone()
            getBinding.tvDownLinkValue.makeGone()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mLiveSessionViewModel =
            ViewModelProvider(requireActivity())[HMSLiveClassViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The window is styled before inflation; a DialogFragment already has its dialog by this
        // point. The dialog is anchored top-start with a transparent background.
        dialog?.window?.setGravity(Gravity.START or Gravity.TOP)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The attributes are read, changed and then assigned back, which makes the window apply
        // the new width and soft-input mode.
        val windowParams = dialog?.window?.attributes
        windowParams?.width = WindowManager.LayoutParams.WRAP_CONTENT
        windowParams?.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
        dialog?.window?.attributes = windowParams

        binding = FragmentStatsForNerdsBinding.inflate(inflater, container, false)
        setupObservers()
        return getBinding.root

    }

    /**
     * Runs for every dismissal route, so the mic flag is restored to true before the base class
     * finishes the dismissal.
     */
    override fun onDismiss(dialog: DialogInterface) {
        mLiveSessionViewModel.tutorMicLiveData.value = true
        super.onDismiss(dialog)
    }
}
