package co.valmera.app.ui.tutor.feemanagement.structure

import android.os.Bundle
import app.fees.FeeStructureMvpPresenter
import app.fees.FeeStructureMvpView
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

class FeeStructureActivity : BaseActivity() {

    @Inject
    lateinit var presenter: FeeStructureMvpPresenter<FeeStructureMvpView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectFeeStructure(this)
    }
}
