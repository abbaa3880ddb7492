package co.valmera.app.ui.tutor.wallet

import android.os.Bundle
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject
import wallet.WalletViewModel

class WalletActivity : BaseActivity() {

    @Inject
    lateinit var viewModel: WalletViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectWallet(this)
    }
}
