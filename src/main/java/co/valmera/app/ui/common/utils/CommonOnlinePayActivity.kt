package co.valmera.app.ui.common.utils

import android.os.Bundle
import app.mvp.MvpPresenter
import app.mvp.MvpView
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

class CommonOnlinePayActivity : BaseActivity() {

    @Inject
    lateinit var presenter: MvpPresenter<MvpView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectCommonOnlinePay(this)
    }
}
