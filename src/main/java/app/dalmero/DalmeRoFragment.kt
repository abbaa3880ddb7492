package app.dalmero

import android.os.Bundle
import android.view.View
import app.mvp.PermissionFragment

class DalmeRoFragment : PermissionFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectDalmeRo(this)
    }

    override fun setupViews(view: View) {
    }
}
