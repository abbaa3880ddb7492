/*
 * Keeps a static weak reference to whichever instance is resumed; BaseActivity2 looks it up
 * through current() to deliver view-model events, which this class turns into dialogs, snackbars
 * and toasts. Loading and the progress dialog share one ProgressDialog field, so showLoading,
 * showProgressDialog and the UiEvents for both replace or dismiss the same dialog. The lateinit
 * fields throw if read before the screen's inject call.
 */
package co.valmera.app.ui.base

import android.app.ProgressDialog
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import app.component.ActivityInjector
import app.component.DaggerActivityInjector
import app.constants.ErrorLogger
import app.constants.LocaleHelper
import app.constants.LocalePrefs
import app.constants.NetworkUtils
import app.data.DelegatingApiService
import app.di2.ActivityModule
import app.mvp.MvpView
import app.mvp.ViewModelFactory
import app.permissions.Permission
import app.permissions.PermissionChecker
import app.permissions.PermissionManager
import co.edvin.yaakj.R
import co.valmera.app.ValmeraApplication
import com.google.android.material.snackbar.Snackbar
import schedulers.SchedulerProvider
import java.lang.ref.WeakReference
import javax.inject.Inject

/**
 * The activity every screen builds on: the MvpView its presenters and fragments talk to (loading,
 * messages, errors, keyboard), and the screen the view models' BaseActivity2 events reach while
 * it is in front. app/mvp/BaseActivityMembersInjector fills the three injected fields.
 */
abstract class BaseActivity : AppCompatActivity(), MvpView {

    @Inject
    lateinit var dataManager: DelegatingApiService

    @Inject
    lateinit var schedulerProvider: SchedulerProvider

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /** The injected factory, as the screens read it. */
    val vmFactory: ViewModelFactory
        get() = viewModelFactory

    /**
     * Shared by the loading and progress-dialog calls; it is null whenever no dialog is held.
     */
    var progressDialog: ProgressDialog? = null

    /** Every screen starts in the language picked in the settings (LocalePrefs), when it is not the device's. */
    override fun attachBaseContext(newBase: Context) {
        val prefs = LocalePrefs(newBase)
        val language = prefs.getSelectedLanguage()
        // Only the language is compared. When it matches the device's, the base context is used as
        // is and the stored country never comes into play; otherwise a context built for both
        // language and country replaces it.
        if (language == LocaleHelper.getLocaleFromConfiguration(newBase.resources.configuration).language) {
            super.attachBaseContext(newBase)
        } else {
            super.attachBaseContext(newBase.createConfigurationContext(LocaleHelper.createConfigurationForCode(language, prefs.getSelectedCountry())))
        }
    }

    override fun onResume() {
        super.onResume()
        // Set on every resume, so the last screen to resume is the one that events reach; the weak
        // reference lets a finished activity be collected.
        resumed = WeakReference(this)
    }

    override fun onPause() {
        // Cleared only while this screen is still the current one, so a pause that arrives after
        // another screen's resume does not wipe that screen's reference. Between screens,
        // current() is null and posted events are dropped.
        if (resumed?.get() === this) resumed = null
        super.onPause()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Every permission result is forwarded to PermissionManager after the framework's own
        // handling.
        PermissionManager.onRequestPermissionsResult(this, requestCode, permissions, grantResults)
    }

    override fun onDestroy() {
        // Dismissing before super keeps a showing dialog from outliving its window.
        dismissProgressDialog()
        super.onDestroy()
    }

    /** Builds this activity's injector from the application's component. */
    fun getActivityComponent(): ActivityInjector =
        DaggerActivityInjector.builder()
            .appComponent((application as ValmeraApplication).appComponent)
            .activityModule(ActivityModule(this))
            .build()

    /** Shows what a view model reported through its BaseActivity2. */
    open fun onUiEvent(event: BaseActivity2.UiEvent) {
        // Runs on the main thread, because BaseActivity2 posts every event through a main-looper
        // Handler.
        when (event) {
            is BaseActivity2.UiEvent.Loading -> if (event.show) showLoading() else hideLoading()
            is BaseActivity2.UiEvent.ProgressDialog -> {
                if (event.show) {
                    showProgressDialog()
                    // Cancellable is applied after the dialog is created, because
                    // showProgressDialog builds a fresh dialog each time.
                    progressDialog?.setCancelable(event.cancellable)
                } else dismissProgressDialog()
            }
            is BaseActivity2.UiEvent.Message.Text -> showMessage(event.text)
            is BaseActivity2.UiEvent.Message.Toast -> showToast(event.text)
            is BaseActivity2.UiEvent.DialogEvent.ErrorData -> AlertDialog.Builder(this)
                .setTitle(event.title)
                .setMessage(event.message)
                .setPositiveButton(android.R.string.ok, null)
                .show()
            is BaseActivity2.UiEvent.DialogEvent.Prompt -> AlertDialog.Builder(this)
                .setTitle(event.title)
                .setMessage(event.message)
                .setPositiveButton(event.positiveText ?: getString(android.R.string.ok), null)
                .setNegativeButton(event.negativeText, null)
                .show()
            is BaseActivity2.UiEvent.Error -> {
                val retry = event.retry
                val snackbar = Snackbar.make(findViewById(android.R.id.content), event.message ?: getString(R.string.error_occured), Snackbar.LENGTH_LONG)
                // The snackbar gets a Retry action only for errors that carry a retry;
                // BaseActivity2 supplies one when the failed call had a tag.
                if (retry != null) snackbar.setAction(R.string.retry) { retry() }
                snackbar.show()
            }
        }
    }

    /** What a view model asked of the screen; a screen that acts on one overrides this. */
    open fun onAction(action: BaseActivity2.Action) {}

    open fun onFragmentAttached() {}

    /** Asks the system for these permissions; the answer comes back to onRequestPermissionsResult. */
    fun requestAppPermissions(requestCode: Int, vararg permissions: Permission) =
        ActivityCompat.requestPermissions(this, permissions.map { it.toString() }.toTypedArray(), requestCode)

    override fun getContext(): Context? = this

    override fun getViewContext(): Context? = this

    override fun showLoading() {
        // Creates a dialog only when none is showing, so repeated showLoading calls keep a single
        // dialog; showProgressDialog instead always replaces it.
        if (progressDialog?.isShowing != true) progressDialog = ErrorLogger.showLoadingDialog(this)
    }

    override fun hideLoading() = dismissProgressDialog()

    override fun showProgress() = showLoading()

    override fun hideProgress() = hideLoading()

    override fun showProgressDialog() {
        dismissProgressDialog()
        progressDialog = ErrorLogger.showLoadingDialog(this)
    }

    override fun dismissProgressDialog() {
        // cancel also fires any cancel listener the dialog has. The field is cleared either way,
        // so the next show starts fresh.
        if (progressDialog?.isShowing == true) progressDialog?.cancel()
        progressDialog = null
    }

    /**
     * A null message falls back to the generic error string, shown as an auto-dismissing snackbar.
     */
    override fun onError(message: String?) = showMessage(message ?: getString(R.string.error_occured))

    override fun onError(messageRes: Int) = onError(getString(messageRes))

    override fun showToast(message: String?) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    override fun showToast(messageRes: Int) = showToast(getString(messageRes))

    override fun showMessage(message: String?) = showMessage(message, true)

    override fun showMessage(messageRes: Int) = showMessage(getString(messageRes))

    /** A snackbar over the content; one that does not auto-dismiss stays until swiped. */
    fun showMessage(message: String?, autoDismiss: Boolean) {
        // Without a content view, the message goes out as a toast instead.
        val content: View = findViewById(android.R.id.content) ?: return showToast(message)
        Snackbar.make(content, message ?: "", if (autoDismiss) Snackbar.LENGTH_LONG else Snackbar.LENGTH_INDEFINITE).show()
    }

    override fun showSnackbar(message: String) = showMessage(message)

    override fun isNetworkConnected(): Boolean = NetworkUtils.isConnected(this)

    /**
     * Takes a manifest permission name, such as android.permission.CAMERA, and maps it to a
     * Permission before checking.
     */
    fun hasPermission(permission: String): Boolean =
        PermissionChecker.isGranted(this, Permission.fromManifestPermission(permission))

    override fun hideKeyboard() {
        // Without a focused view there is no window token to target, so nothing happens.
        val view = currentFocus ?: return
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun showKeyboard() {
        // SHOW_IMPLICIT lets the system decline to open the keyboard; without focus, no request is
        // made at all.
        val view = currentFocus ?: return
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /** Loads the screen again; a screen with data to reload overrides this. */
    open fun refreshScreen() {}

    open fun getCoursesTabList() {}

    companion object {
        /**
         * Process-wide and shared by every BaseActivity. It is written by the lifecycle callbacks
         * and read by the events that BaseActivity2 posts, all on the main thread.
         */
        private var resumed: WeakReference<BaseActivity>? = null

        /** The BaseActivity in front, if any. */
        fun current(): BaseActivity? = resumed?.get()
    }
}
