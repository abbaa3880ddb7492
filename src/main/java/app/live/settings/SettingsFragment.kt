package app.live.settings

import androidx.lifecycle.Observer
import audio.capture.AudioDataListener
import kotlin.jvm.internal.FunctionAdapter
import kotlin.math.sqrt

class AudioLevelListener(private val fragment: SettingsFragment) : AudioDataListener {

    override fun onAudioData(audioData: ByteArray?) {
        // With no sessionState, nothing is stored and the amplitude stays null.
        fragment.sessionState?.rawBytes = audioData
        val maxAmplitude = fragment.sessionState?.maxAmplitude
        // The amplitude is read here, not inside the posted block; with no handler the dot is not
        // updated.
        fragment.handler?.post { updateProgressDot(fragment, maxAmplitude) }
    }

    companion object {
        // Shows the amplitude as a progress dot; -1 clears the indicator.
        fun updateProgressDot(
            fragment: SettingsFragment,
            amplitude: Int?
        ) {
            // When muted, the dot is always cleared, whatever the amplitude.
            if (SettingsFragment.isMuted()) {
                fragment.settingsFragmentBinding.stepProgressBar.setCurrentProgressDot(-1)
            } else {
                if (amplitude == null) return
                val volume = sqrt(amplitude.toDouble())
                // For example, amplitude 2500 gives volume 50 and dot 5; 99 gives 9.95 and dot 0.
                val progressDot = volume.toInt() / 10
                fragment.settingsFragmentBinding.stepProgressBar.setCurrentProgressDot(progressDot)
            }
        }
    }
}

// Wraps a function as a LiveData observer; equality follows the wrapped function.
class SettingsObserverAdapter(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun onChanged(t: Any?) {
        function(t)
    }

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
