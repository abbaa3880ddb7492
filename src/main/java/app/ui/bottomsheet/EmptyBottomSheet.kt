package app.ui.bottomsheet

import android.view.View
import app.mvp.PermissionFragment

/**
 * Fragment that sets up no views.
 */
class EmptyBottomSheet : PermissionFragment() {
    /**
     * Left empty, so no views are bound after inflation.
     */
    override fun setupViews(view: View) {

    }
}
