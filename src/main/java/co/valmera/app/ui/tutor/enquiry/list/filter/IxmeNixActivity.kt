package co.valmera.app.ui.tutor.enquiry.list.filter

import android.os.Bundle
import co.valmera.app.ui.base.BaseActivity
import ixmenix.IxmeNixPresenter
import ixmenix.IxmeNixView
import javax.inject.Inject

class IxmeNixActivity : BaseActivity() {

    @Inject
    lateinit var presenter: IxmeNixPresenter<IxmeNixView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectIxmeNix(this)
    }
}
