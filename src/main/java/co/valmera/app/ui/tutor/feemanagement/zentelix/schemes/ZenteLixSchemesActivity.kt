package co.valmera.app.ui.tutor.feemanagement.zentelix.schemes

import android.os.Bundle
import co.valmera.app.ui.base.BaseActivity

class ZenteLixSchemesActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectZenteLixSchemes(this)
    }
}
