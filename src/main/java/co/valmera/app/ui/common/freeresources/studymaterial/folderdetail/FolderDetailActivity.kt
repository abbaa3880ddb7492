/*
 * Defines a screen whose onCreate only runs the activity component's injection. The injected A2
 * field is therefore filled after super.onCreate and before anything else in the activity runs.
 */
package co.valmera.app.ui.common.freeresources.studymaterial.folderdetail

import android.os.Bundle
import app.folderdetail.di.FreeResourcesMvpView
import app.folderdetail.di.FreeResourcesView
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

class FolderDetailActivity : BaseActivity() {

    @Inject
    lateinit var A2: FreeResourcesView<FreeResourcesMvpView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectFolderDetail(this)
    }
}
