/*
 * Sets the caption count text from a countdown value, picking the format by the viewer's role.
 */
package co.valmera.app.ui.antmedia.ui.session.activities

class CountdownTextUpdater(
    private val activity: HMSLiveClassActivity,
    private val count: Int,
) : () -> Unit {
    override fun invoke() {
        if (activity.mLiveSessionViewModel.isHostTutor()) {
            activity.getBinding()?.captionBinding?.countText?.text =
                activity.mLiveSessionViewModel.formatCountdown(count, 1)
        } else if (activity.isTutor()) {
            // Non-host tutors see one less, floored at zero: count 3 gives "2", and count 1 or
            // below gives "0".
            activity.getBinding()?.captionBinding?.countText?.text =
                if (count <= 1) "0" else (count - 1).toString()
        } else {
            activity.getBinding()?.captionBinding?.countText?.text = count.toString()
        }
    }
}
