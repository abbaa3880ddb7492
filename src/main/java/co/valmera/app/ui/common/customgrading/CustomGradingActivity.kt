/*
 * Injects its dependencies through the activity component on creation and sets no content view.
 */
package co.valmera.app.ui.common.customgrading

import android.os.Bundle
import co.valmera.app.ui.base.BaseActivity

class CustomGradingActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectCustomGrading(this)
    }
}
