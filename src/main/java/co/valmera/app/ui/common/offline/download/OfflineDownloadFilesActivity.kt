package co.valmera.app.ui.common.offline.download

import android.os.Bundle
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject
import offline.download.OfflineDownloadMvp
import offline.download.OfflineDownloadView

class OfflineDownloadFilesActivity : BaseActivity() {

    @Inject
    lateinit var presenter: OfflineDownloadMvp<OfflineDownloadView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectOfflineDownloadFiles(this)
    }
}
