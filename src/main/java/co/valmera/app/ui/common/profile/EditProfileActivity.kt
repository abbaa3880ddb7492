/*
 * Screen that, on creation, injects its dependencies through the activity component before
 * anything else runs.
 */
package co.valmera.app.ui.common.profile

import android.os.Bundle
import co.valmera.app.ui.base.BaseActivity

class EditProfileActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectEditProfile(this)
    }
}
