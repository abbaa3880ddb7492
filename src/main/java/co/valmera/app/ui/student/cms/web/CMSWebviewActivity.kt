package co.valmera.app.ui.student.cms.web

import android.os.Bundle
import co.valmera.app.ui.base.BaseActivity

class CMSWebviewActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectCmsWebview(this)
    }
}
