package co.valmera.app.ui.common.userprofile.editparent

import android.os.Bundle
import app.parent.di.ParentContactsPresenter
import app.parent.di.ParentContactsView
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

class AddEditParentActivity : BaseActivity() {

    @Inject
    lateinit var presenter: ParentContactsPresenter<ParentContactsView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectAddEditParent(this)
    }
}
