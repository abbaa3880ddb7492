package co.valmera.app.ui.tutor.createtest

import android.os.Bundle
import co.valmera.app.ui.base.BaseActivity

class CreateTestActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectCreateTest(this)
    }
}
