package co.valmera.app.ui.tutor.batchdetails.resources.ytcustom

import android.content.Context
import android.content.Intent
import android.os.Bundle
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.common.appSharability.data.ElmeRaData

class YTPlayerActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectYtPlayer(this)
    }

    companion object {
        @JvmStatic
        fun newIntent(
            context: Context,
            isHtmlPlayer: Boolean,
            speedControl: Boolean,
            videoKey: String?,
            sourceId: String?,
            source: String?,
            contentId: Int?,
            shareData: ElmeRaData?
        ): Intent = Intent(context, YTPlayerActivity::class.java)
            .putExtra("PARAM_IS_HTML_PLAYER", isHtmlPlayer)
            .putExtra("PARAM_SPEED_CONTROL", speedControl)
            .putExtra("PARAM_VIDEO_ID", videoKey)
            .putExtra("PARAM_SOURCE_ID", sourceId)
            .putExtra("PARAM_SOURCE", source)
            .putExtra("PARAM_CONTENT_ID", contentId)
            .putExtra("PARAM_SHARE_DATA", shareData)
    }
}
