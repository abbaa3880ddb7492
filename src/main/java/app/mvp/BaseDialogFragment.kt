/*
 * Gives bottom sheets a loading dialog, toasts and snackbars, and reaches the host BaseActivity's
 * injector; the host must be a BaseActivity or the injector call fails its cast.
 */
package app.mvp

import android.app.ProgressDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.component.ActivityInjector
import app.constants.ErrorLogger
import co.valmera.app.ui.base.BaseActivity

open class BaseDialogFragment : BottomSheetDialogFragment() {
    var progressDialog: ProgressDialog? = null

    /** The injector of the activity this sheet is attached to. */
    fun getActivityComponent(): ActivityInjector = (requireActivity() as BaseActivity).getActivityComponent()

    fun showProgress() {
        // Any dialog still showing is cancelled first, so only one is on screen.
        hideProgress()
        progressDialog = ErrorLogger.showLoadingDialog(activity)
    }

    fun hideProgress() {
        if (progressDialog != null && progressDialog?.isShowing == true) {
            progressDialog?.cancel()
        }
    }

    fun showSnackbar(message: String?) {
        // Needs the sheet's view and context; called before the view exists or after detach,
        // requireView or requireContext throws.
        ErrorLogger.showSnackbar(requireContext(), requireView(), message)
    }

    fun showToast(message: String?) {
        ErrorLogger.showToast(requireContext(), message)
    }

    // The names the sheets call these by.
    fun showLoading() = showProgress()

    fun hideLoading() = hideProgress()

    fun showMessage(message: String?) = showToast(message)

    fun showError(message: String?) = showToast(message)
}
