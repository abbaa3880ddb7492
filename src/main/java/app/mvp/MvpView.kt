/*
 * Gathers every call a presenter can make on its screen, from progress, messages and error states
 * to steps, tabs, payment results and refresh events. Several calls come in two forms, a text and
 * a string resource id, and a screen answers only the ones it overrides.
 */
package app.mvp

import android.content.Context
import android.os.Bundle
import co.valmera.app.data.model.payments.zentelix.CreateLeadResponse
import co.valmera.app.data.model.payments.settings.FeeSettingsModel

/**
 * The screen side of a presenter. getContext and getErrorCode may return null, so callers must
 * handle a missing context or code. Every member has a body, so a screen overrides only what its
 * presenter calls.
 */
interface MvpView {

    fun showProgress() {}

    fun hideProgress() {}

    fun onError(message: String?) {}

    fun showToast(message: String?) {}

    fun showSnackbar(message: String) {}

    fun hideKeyboard() {}

    fun getContext(): Context? = null

    fun showNoInternet() {}

    fun setTab(index: Int) {}

    fun onRetry() {}

    fun onSuccess() {}

    fun onLeadCreated(response: CreateLeadResponse) {}

    /**
     * True by default, so a screen without its own check always passes validation.
     */
    fun isFormValid(): Boolean = true

    fun getErrorCode(): Int? = null

    fun setStep(step: Int) {}

    fun showStep(step: Int) {}

    fun openPaymentPage(bundle: Bundle, url: String, icId: String) {}

    fun showFeeSettings(feeSettingsResponse: FeeSettingsModel) {}

    fun dismiss() {}

    fun showEmptyState() {}

    fun showErrorState(bundle: Bundle?, tag: String?, msg: String?) {}

    fun showToast(messageRes: Int) {}

    fun showMessage(message: String?) {}

    fun showMessage(messageRes: Int) {}

    fun onError(messageRes: Int) {}

    fun showLoading() {}

    fun hideLoading() {}

    fun showProgressDialog() {}

    fun dismissProgressDialog() {}

    /**
     * Falls back to getContext, so a screen that overrides only getContext answers both with the
     * same context.
     */
    fun getViewContext(): Context? = getContext()

    /**
     * Defaults to true: a screen that does not override it is treated as online.
     */
    fun isNetworkConnected(): Boolean = true

    fun onContentUpdated() {}

    fun onSessionRefresh() {}

    fun onScreenRefresh() {}

    fun logScreenEvent(bundle: Bundle?, screenName: String?, screenClass: String?) {}

    fun onFeeSettingsLoaded(feeSettingsModel: FeeSettingsModel?) {}

    /**
     * Null by default, like getLiveTab and getErrorCode.
     */
    fun getRequestCode(): Int? = null

    fun onBatchTabSelected() {}

    fun onRefresh() {}

    fun setNotificationCount(notificationCount: Int) {}

    fun setSessionKey(sessionKey: String?) {}

    fun setSelectedBatchCode(batchCode: Int) {}

    fun getLiveTab(): Int? = null

    fun setPreviousIndex(index: Int) {}

    fun setActiveBatchIndex() {}

    fun getOrgId() {}

    fun onVideoFolderUpdated() {}

    fun onFolderListLoaded(bundle: Bundle?, src: String?, pkg: String?) {}

    fun onActivityPosted() {}

    fun onFeeSummaryLoaded() {}

    fun onPaymentCarouselLoaded() {}
}
