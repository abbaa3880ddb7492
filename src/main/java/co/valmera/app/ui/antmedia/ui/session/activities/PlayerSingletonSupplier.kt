package co.valmera.app.ui.antmedia.ui.session.activities

import settings.LiveSettings

/**
 * Supplies the shared LiveSettings instance each time it is invoked.
 */
object PlayerSingletonSupplier : () -> LiveSettings {
    override fun invoke() = LiveSettings.instance()
}
