/*
 * Shows live-session stream statistics in a small transparent dialog anchored to the top-start
 * corner. onCreate fetches the activity-scoped LiveSessionViewModel. onCreateView inflates the
 * binding and then subscribes to studentStatsLiveData, and one of two methods renders each emitted
 * HMSStudentStats. Tutors, guests and blocked or muted users get the WebRTC layout, while everyone
 * else gets the HLS layout, which hides the jitter, packet-loss and video-bitrate rows. The close
 * button and every dismissal post true to handRaiseFlagsLiveData on the shared view model.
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
import app.hms.viewmodel.LiveSessionViewModel
import app.payment.di.isNotEmpty
import app.payment.di.makeGone
import app.payment.di.makeVisible
import app.ui.binding.FragmentStatsForNerdsBinding
import co.valmera.app.data.model.hms.HMSStudentStats
import co.edvin.yaakj.R

class StatsForNerdsFragment2: DialogFragment() {

    /**
     * Stays null until onCreateView inflates it, so reading binding any earlier throws.
     */
    private var _binding: FragmentStatsForNerdsBinding? = null
    /**
     * Set in onCreate from the activity's ViewModelProvider, so it is the instance other screens
     * of the same activity share.
     */
    private lateinit var mLiveSessionViewModel : LiveSessionViewModel
    companion object {
        fun createInstance() = StatsForNerdsFragment2()
    }

    val binding get() = _binding!!

    /**
     * Needs both binding and mLiveSessionViewModel to be set already, which is why onCreateView
     * calls it only after inflation.
     */
    private fun observeStats() {
        binding.optionClose.setOnClickListener {
            mLiveSessionViewModel.handRaiseFlagsLiveData.postValue(true)
            dismiss()
        }
        // Observing with viewLifecycleOwner ties the subscription to the dialog's view rather than
        // to the fragment.
        mLiveSessionViewModel.studentStatsLiveData.observe(viewLifecycleOwner) {
             if (mLiveSessionViewModel.isTutorRole()) {
                showWebRtcStats(it)
            } else {
                 // For example, a muted student sees WebRTC stats, while an unmuted student who is
                 // not a guest sees HLS stats.
                 if (mLiveSessionViewModel.isGuest || mLiveSessionViewModel.isBlockedOrMuted) {
                     showWebRtcStats(it)
                 } else {
                     showHlsStats(it)
                 }
             }
        }
    }

    /**
     * Reuses the shared layout for HLS: the downlink row is relabelled as frame drops, the audio
     * bitrate row as overall bitrate, and rows used only by WebRTC are hidden.
     */
    private fun showHlsStats(stats: HMSStudentStats) {
        AppLogger.d("StatsForNerdsFragment", "showHlsStats: ")
        binding.widthValue.text = if (stats.video_width.isNotEmpty()) "${stats.video_width} px" else "NA"
        binding.heightValue.text = if (stats.video_height.isNotEmpty()) "${stats.video_height} px" else "NA"
        // With no frame rate, both the FPS label and its value are hidden instead of showing NA,
        // which differs from the WebRTC path.
        if (stats.frame_rate.isNotEmpty()) {
            binding.tvFPSValue.text = "${stats.frame_rate} fps"
        } else {
            binding.tvFPSValue.makeGone()
            binding.tvFps.makeGone()
        }
        binding.tvDownLink.text = getString(R.string.frame_drops)
        binding.tvDownLinkValue.text = stats.dropped_frames
        binding.tvPacketsLostV.makeGone()
        binding.tvPacketsLostA.makeGone()
        binding.tvPacketsLostAValue.makeGone()
        binding.tvPacketsLostVValue.makeGone()
        binding.tvJitterV.makeGone()
        binding.tvJitterA.makeGone()
        binding.tvJitterVValue.makeGone()
        binding.tvJitterAValue.makeGone()
        binding.tvBitrateV.makeGone()
        binding.tvBitrateVValue.makeGone()
        binding.bitrateAText.text = getString(R.string.bitrate)
        // For example, a bitrate of 850 is shown as "850 Kbps".
        binding.bitrateAValue.text = "${stats.bitrate} Kbps"
    }

    /**
     * Fills the bitrate, resolution, FPS, jitter and packet-loss values, then picks which rows are
     * visible by role.
     */
    private fun showWebRtcStats(stats: HMSStudentStats) {
        AppLogger.d("StatsForNerdsFragment", "showWebRtcStats: ")
        binding.tvBitrateVValue.text = "${stats.bitrateV} Kb/s"
        binding.bitrateAValue.text = "${stats.bitrateA} Kb/s"
        binding.tvDownLinkValue.text = stats.packetsLost
        binding.widthValue.text = if (stats.video_width.isNotEmpty()) "${stats.video_width} px" else "NA"
        binding.heightValue.text = if (stats.video_height.isNotEmpty()) "${stats.video_height} px" else "NA"
        // An empty value shows NA; for example, an empty frame_rate gives "NA" and 30 gives "30
        // fps".
        binding.tvFPSValue.text = if (stats.frame_rate.isNotEmpty()) "${stats.frame_rate} fps" else "NA"

        binding.tvJitterVValue.text = stats.jitterV.toString()
        binding.tvJitterAValue.text = stats.jitterA.toString()

        binding.tvDownLink.text = getString(R.string.packets_lost)
        binding.tvDownLinkValue.text = stats.packetsLost.toString()
        binding.tvPacketsLostAValue.text = stats.packetsLostA.toString()
        binding.tvPacketsLostVValue.text = stats.packetsLostV.toString()
        // Tutors see only the combined packets-lost row; other viewers see per-track jitter and
        // packet loss, with the combined row hidden.
        if (mLiveSessionViewModel.isTutorRole()) {
            binding.tvJitterV.makeGone()
            binding.tvJitterA.makeGone()
            binding.tvJitterVValue.makeGone()
            binding.tvJitterAValue.makeGone()
            binding.tvPacketsLostV.makeGone()
            binding.tvPacketsLostA.makeGone()
            binding.tvPacketsLostAValue.makeGone()
            binding.tvPacketsLostVValue.makeGone()
        } else {
            binding.tvJitterV.makeVisible()
            binding.tvJitterA.makeVisible()
            binding.tvJitterVValue.makeVisible()
            binding.tvJitterAValue.makeVisible()
            binding.tvPacketsLostV.makeVisible()
            binding.tvPacketsLostA.makeVisible()
            binding.tvPacketsLostAValue.makeVisible()
            binding.tvPacketsLostVValue.makeVisible()
            binding.tvDownLink.makeGone()
            binding.tvDownLinkValue.makeGone()
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireActivity() scopes the view model to the hosting activity and throws if the
        // fragment is not attached.
        mLiveSessionViewModel = ViewModelProvider(requireActivity())[LiveSessionViewModel::class.java]

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The safe calls skip these window settings when no dialog exists.
        dialog?.window?.setGravity(Gravity.START or Gravity.TOP)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The attributes are edited and then assigned back so the window applies the new width and
        // soft-input mode.
        val wlp = dialog?.window?.attributes
        wlp?.width= ViewGroup.LayoutParams.WRAP_CONTENT
        wlp?.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
        dialog?.window?.attributes = wlp
        _binding = FragmentStatsForNerdsBinding.inflate(inflater, container, false)
        observeStats()
        return binding.root
    }

    /**
     * The close button's dismiss() call also ends up here, and true is posted before the base
     * class completes the dismissal.
     */
    override fun onDismiss(dialog: DialogInterface) {
        mLiveSessionViewModel.handRaiseFlagsLiveData.postValue(true)
        super.onDismiss(dialog)
    }
}
