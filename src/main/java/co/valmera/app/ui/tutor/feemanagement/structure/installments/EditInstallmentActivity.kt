package co.valmera.app.ui.tutor.feemanagement.structure.installments

import android.os.Bundle
import co.valmera.app.ui.base.BaseActivity

class EditInstallmentActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectEditInstallment(this)
    }
}
