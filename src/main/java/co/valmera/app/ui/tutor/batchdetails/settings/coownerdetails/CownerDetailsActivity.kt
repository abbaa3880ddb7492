package co.valmera.app.ui.tutor.batchdetails.settings.coownerdetails

import android.os.Bundle
import app.cowner.CownerDetailsPresenter
import app.cowner.NameSelectionView
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

class CownerDetailsActivity : BaseActivity() {

    @Inject
    lateinit var presenter: CownerDetailsPresenter<NameSelectionView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectCownerDetails(this)
    }
}
