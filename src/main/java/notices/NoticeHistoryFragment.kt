package notices

import android.os.Bundle
import android.view.View
import app.mvp.PermissionFragment

class NoticeHistoryFragment : PermissionFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectNoticeHistory(this)
    }

    override fun setupViews(view: View) {
    }
}
