/*
 * Zero-argument factory object that builds a new chat fragment through newInstance each time it is
 * invoked.
 */
package co.valmera.app.ui.antmedia.ui.session.activities

import app.live.settings.HMSChatFragment
import kotlin.jvm.internal.Lambda

private object HMSChatFragmentFactory :
    Lambda<HMSChatFragment>(
        /* arity = */ 0
    ), () -> HMSChatFragment {
    override fun invoke(): HMSChatFragment {
        return HMSChatFragment.newInstance()
    }

}
