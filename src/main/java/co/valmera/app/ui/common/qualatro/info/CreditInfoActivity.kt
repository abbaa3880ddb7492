package co.valmera.app.ui.common.qualatro.info

import android.os.Bundle
import app.injection.credit.CreditPresenter
import app.injection.credit.CreditView
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

class CreditInfoActivity : BaseActivity() {

    @Inject
    lateinit var presenter: CreditPresenter<CreditView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectCreditInfo(this)
    }
}
