package co.valmera.app.ui.common.dynamicscreen

import app.mvp.MvpView
import android.os.Bundle
import app.di.dynamic.PresenterContract
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

class DynamicScreenActivity : BaseActivity() {

    @Inject
    lateinit var presenter: PresenterContract<MvpView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectDynamicScreen(this)
    }
}
