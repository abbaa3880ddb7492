package co.valmera.app.ui.common.leaderboard

import android.os.Bundle
import app.injection.leaderboard.LeaderboardPresenter
import app.injection.leaderboard.LeaderboardView
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

class LeaderboardActivity : BaseActivity() {

    @Inject
    lateinit var presenter: LeaderboardPresenter<LeaderboardView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectLeaderboard(this)
    }
}
