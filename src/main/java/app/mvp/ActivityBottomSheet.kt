/*
 * Base bottom sheet that shows itself under a tag, remembers its host BaseActivity for dependency
 * injection and manages a loading dialog.
 */
package app.mvp

import android.app.ProgressDialog
import android.content.Context
import app.component.ActivityInjector
import co.valmera.app.ui.base.BaseActivity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.constants.ErrorLogger
import javax.inject.Inject

open class ActivityBottomSheet : BottomSheetDialogFragment() {
    @Inject
    lateinit var vmFactory: ViewModelFactory
    var progressDialog: ProgressDialog? = null
    private lateinit var mActivity: BaseActivity

    fun showSheet(tag: String, context: BaseActivity){
        val fm = context.supportFragmentManager
        // An existing fragment with the same tag is removed first, so showing the sheet again does
        // not leave two copies.
        val fragment = fm.findFragmentByTag(tag)
        if (fragment != null) {
            fm.beginTransaction().remove(fragment).commit()
        }
        this.show(fm, tag)
    }
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is BaseActivity) {
            // Set only for a BaseActivity host; with any other host the lateinit field stays unset
            // and getActivityComponent throws.
            mActivity = context
        }
    }

    fun showProgress() {
        hideProgress()
        progressDialog = ErrorLogger.showLoadingDialog(activity)
    }

    open fun getActivityComponent(): ActivityInjector {
        return mActivity.getActivityComponent()
    }

    fun hideProgress() {
        if (progressDialog != null && progressDialog!!.isShowing) {
            progressDialog?.cancel()
        }
    }
}
