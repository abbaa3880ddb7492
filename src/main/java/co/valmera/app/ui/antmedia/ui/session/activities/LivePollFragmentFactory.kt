/*
 * Zero-argument factory object that returns a fresh poll fragment from newInstance each time it is
 * invoked.
 */
package co.valmera.app.ui.antmedia.ui.session.activities

import app.live.settings.LivePollFragment
import kotlin.jvm.internal.Lambda

private object LivePollFragmentFactory :
    Lambda<LivePollFragment>(
        /* arity = */ 0
    ), () -> LivePollFragment {
    override fun invoke(): LivePollFragment {
        return LivePollFragment.newInstance()
    }

}
