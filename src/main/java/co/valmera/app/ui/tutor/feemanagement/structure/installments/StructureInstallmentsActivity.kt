package co.valmera.app.ui.tutor.feemanagement.structure.installments

import android.os.Bundle
import co.valmera.app.ui.base.BaseActivity
import feestructure.FeeStructureMvpView
import feestructure.StructureInstallmentsView
import javax.inject.Inject

class StructureInstallmentsActivity : BaseActivity() {

    @Inject
    lateinit var presenter: FeeStructureMvpView<StructureInstallmentsView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectStructureInstallments(this)
    }
}
