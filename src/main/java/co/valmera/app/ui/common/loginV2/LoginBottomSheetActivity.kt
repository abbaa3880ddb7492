package co.valmera.app.ui.common.loginV2

import android.os.Bundle
import co.valmera.app.ui.base.BaseActivity

class LoginBottomSheetActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectLoginBottomSheet(this)
    }
}
