/*
 * Singleton function object usable wherever a no-argument supplier of RoomFragment2 is expected.
 */
package co.valmera.app.ui.antmedia.ui.session.activities

import app.live.settings.RoomFragment2

/**
 * Each call returns RoomFragment2.create().
 */
object InstanceProvider : () -> RoomFragment2 {
    override fun invoke(): RoomFragment2 = RoomFragment2.create()
}
