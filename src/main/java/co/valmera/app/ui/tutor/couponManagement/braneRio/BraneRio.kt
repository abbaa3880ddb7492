package co.valmera.app.ui.tutor.couponManagement.braneRio

import app.mvp.MvpView
import android.os.Bundle
import branerio.SharePresenter
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

class BraneRio : BaseActivity() {

    @Inject
    lateinit var presenter: SharePresenter<MvpView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectBraneRio(this)
    }
}
