package co.valmera.app.ui.antmedia.ui.session.activities

import app.live.settings.RoomFragment

/**
 * Supplies a new RoomFragment each time it is invoked.
 */
object PlayerSingletonSupplier : () -> RoomFragment {
    override fun invoke() = RoomFragment.newInstance()
}
