package co.valmera.app.ui.antmedia.ui.session.activities

import app.hms.buycourse.HMSBuyCourseLiveClassFragment
import app.liveclass.demo.DemoTracker
import app.ui.binding.PurchaseBinding
import app.payment.di.isGreaterThan
import live.chat.LiveChatHmsEvents
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import duration.TimeFormatter

class DemoTimerTick(
    val counter: Ref.IntRef,
    val activity: HMSLiveClassActivity,
    val purchaseBinding: PurchaseBinding
) : Lambda<Unit>(1), (Long) -> Unit {
    /**
     * Reports roughly every tenth tick: the counter resets to 1 once above 10, then increments, so
     * updates fire when it passes 11.
     */
    override fun invoke(millisUntilFinished: Long) {
        // Periodically reports the remaining seconds to the view model
        if (counter.element.isGreaterThan(10)) {
            counter.element = 1
            // Whole seconds, truncated; 9999 ms reports 9.
            val duration = (millisUntilFinished / 1000).toInt()
            activity.mLiveSessionViewModel.updateRemainingTime(duration, activity.getSessionId())
        }
        counter.element++
        purchaseBinding.tvTimeRemaining.text = TimeFormatter.formatDuration(millisUntilFinished)
        // -1 marks the end of the timer, so the label is forced to zero and the session is closed.
        if (millisUntilFinished == -1L) {
            // set time to zero
            purchaseBinding.tvTimeRemaining.text = "0sec"

            // End the class through its end button; without an RTC manager just leave the SDK
            if (!activity.isSessionEnded() && activity.rtcManager != null) {
                activity.getBinding()?.captionBinding?.endClassButton?.performClick()
            }
            if (activity.rtcManager==null) {
                LiveChatHmsEvents.sdk?.leave()
            }
            activity.mLiveSessionViewModel.getDemoTracker()?.trackPurchaseModalOpen(
                DemoTracker.DemoEntrypoint.TIMES_UP, activity.mLiveSessionViewModel.demoSessionId
            )
            // Set last so the end-button check above still sees the session as running.
            activity.mLiveSessionViewModel.sessionEnded = true
            // The time is up: the prompt stays until the course is bought (no close).
            HMSBuyCourseLiveClassFragment.newInstance(true).show(activity.supportFragmentManager, HMSBuyCourseLiveClassFragment.TAG)
        }
    }
}
