package app.mvp

import android.content.Context
import android.os.Bundle
import co.valmera.app.data.model.payments.zentelix.CreateLeadResponse
import co.valmera.app.data.model.payments.settings.FeeSettingsModel

/**
 * The screen side of a presenter. getContext and getErrorCode may return null, so callers must
 * handle a missing context or code.
 */
interface MvpView {

    fun showProgress()

    fun hideProgress()

    fun onError(message: String?)

    fun showToast(message: String?)

    fun showSnackbar(message: String)

    fun hideKeyboard()

    fun getContext(): Context?

    fun showNoInternet()

    fun setTab(index: Int)

    fun onRetry()

    fun onSuccess()

    fun onLeadCreated(response: CreateLeadResponse)

    fun isFormValid(): Boolean

    fun getErrorCode(): Int?

    fun setStep(step: Int)

    fun showStep(step: Int)

    fun openPaymentPage(bundle: Bundle, url: String, icId: String)

    fun showFeeSettings(feeSettingsResponse: FeeSettingsModel)

    fun dismiss()

    fun showEmptyState()

}
