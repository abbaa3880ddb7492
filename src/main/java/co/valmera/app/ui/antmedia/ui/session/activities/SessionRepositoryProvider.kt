package co.valmera.app.ui.antmedia.ui.session.activities

import app.live.settings.LiveSessionFragment

object SessionRepositoryProvider : () -> LiveSessionFragment {
    /**
     * Each call returns LiveSessionFragment.newInstance(); nothing is stored here.
     */
    override fun invoke(): LiveSessionFragment {
        return LiveSessionFragment.newInstance()
    }
}
