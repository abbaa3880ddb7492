package co.valmera.app.ui.antmedia.ui.session.activities

import app.live.settings.SessionRepository

object SessionRepositoryProvider : () -> SessionRepository {
    /**
     * Each call returns SessionRepository.getInstance(); nothing is stored here.
     */
    override fun invoke(): SessionRepository {
        return SessionRepository.getInstance()
    }
}
