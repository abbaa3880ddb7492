/*
 * Passes captured audio to the parent settings fragment's tracker and shows the measured amplitude
 * as the highlighted dot of its step progress view, posting that change through the fragment's
 * main handler. If the tracker or handler is null, no update happens.
 */
package app.live.settings

import audio.capture.AudioDataListener
import kotlin.math.sqrt

/*
 * Updates the progress dots based on the latest audio level.
 */
class ProgressDotsCallback(private val mParent: HmsSettingsFragment) : AudioDataListener {
    override fun onAudioData(audioList: ByteArray?) {
        mParent.tracker?.rawBytes = audioList
        val audioLevel: Int? = mParent.tracker?.getMaxAmplitude()
        mParent.mainHandler?.post { updateProgressDot(mParent, audioLevel) }
    }

    companion object {
        private fun updateProgressDot(hmsSettingsFragment: HmsSettingsFragment, audioLevel: Int?) {
            if (HmsSettingsFragment.isAllowPrivateChat()) {
                hmsSettingsFragment.settingsFragmentBinding.stepProgress.currentProgressDot = -1
            } else if (audioLevel != null) {
                // The square root compresses the amplitude, for example 2500 gives 50 and then dot
                // 5, while 99 gives 9 and then dot 0.
                val dotIndex = sqrt(audioLevel.toDouble()).toInt() / 10
                hmsSettingsFragment.settingsFragmentBinding.stepProgress.currentProgressDot = dotIndex
            }
        }
    }
}
