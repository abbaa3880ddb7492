/*
 * Only runs the activity component's injection on creation; it sets no layout of its own.
 */
package co.valmera.app.ui.common.chatV2.options

import android.os.Bundle
import co.valmera.app.ui.base.BaseActivity

class CategoryActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectCategory(this)
    }
}
