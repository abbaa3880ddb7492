package co.valmera.app.ui.common.offline.player

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.player.OnlinePlayerPresenter
import app.player.PlayerView2
import co.valmera.app.data.model.videostore.content.ContentBaseModel
import co.valmera.app.ui.base.BaseActivity
import com.google.gson.Gson
import javax.inject.Inject

class OnlineExoPlayerActivity : BaseActivity() {

    @Inject
    lateinit var presenter: OnlinePlayerPresenter<PlayerView2>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectOnlineExoPlayer(this)
    }

    companion object {
        @JvmStatic
        fun newIntent(
            context: Context,
            content: ContentBaseModel,
            source: Int,
            courseName: String? = null,
            isOffline: Boolean = false,
            contentHashId: String? = null,
            sessionId: String? = null
        ): Intent = Intent(context, OnlineExoPlayerActivity::class.java)
            .putExtra("PARAM_CONTENT", Gson().toJson(content))
            .putExtra("PARAM_SOURCE", source)
            .putExtra("PARAM_COURSE_NAME", courseName)
            .putExtra("PARAM_IS_OFFLINE", isOffline)
            .putExtra("PARAM_CONTENT_HASH_ID", contentHashId)
            .putExtra("PARAM_SESSION_ID", sessionId)
    }
}
