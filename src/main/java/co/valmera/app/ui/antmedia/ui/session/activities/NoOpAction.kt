/*
 * Zero-argument action that does nothing, usable wherever a () -> Unit is required.
 */
package co.valmera.app.ui.antmedia.ui.session.activities

import kotlin.jvm.internal.Lambda

private object NoOpAction :
    Lambda<Unit>(
        /* arity = */ 0
    ), () -> Unit {
    override fun invoke() {
    }

}
