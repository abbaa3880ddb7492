/*
 * Closes as soon as it opens: onCreate injects and attaches the presenter, sets RESULT_CANCELED
 * and finishes in the same call, so a caller waiting on startActivityForResult gets a cancel with
 * no data. onDestroy detaches the presenter that onCreate attached.
 */
package co.valmera.app.ui.common.utils

import android.app.Activity
import android.os.Bundle
import app.mvp.MvpPresenter
import app.mvp.MvpView
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

/**
 * The online payment of an amount (PARAM_AMOUNT, for the order PARAM_ID): it hands the order to
 * the payment gateway and answers RESULT_OK with the paid order. No payment gateway is available
 * to this app (a billing service is not rebuilt here), so no payment is ever received: the
 * screen answers RESULT_CANCELED and its caller shows the failure.
 */
class CommonOnlinePayActivity : BaseActivity() {

    @Inject
    lateinit var presenter: MvpPresenter<MvpView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectCommonOnlinePay(this)
        presenter.attachView(this)
        // The result is set before finish so that it reaches the caller.
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }
}
