package co.valmera.app.ui.common.chatV2.createBroadcast

import android.os.Bundle
import app.broadcast.di.BroadcastContract
import app.broadcast.di.BroadcastView
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

class CreateBroadcastActivity : BaseActivity() {

    @Inject
    lateinit var presenter: BroadcastContract<BroadcastView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectCreateBroadcast(this)
    }
}
