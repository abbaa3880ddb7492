/*
 * Shows a bottom sheet with a title, a description, an optional HTML steps text and an animation,
 * and reports button clicks to a DialogActionListener. The sheet stays expanded and cannot be
 * hidden by dragging. Callers build it with create or newInstance, which call populate to store
 * the fields before any view exists. onCreateView then inflates the binding, and bindContent
 * copies the stored fields into it. The save row and its text report onSecondaryAction, while the
 * close button and the back key report onPrimaryAction and dismiss. showReplacing removes any
 * fragment already under the same tag before showing.
 */
package app.dialog.sheet

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.payment.di.isFalseOrNull
import app.payment.di.isNo
import app.payment.di.visibilityOf
import app.ui.binding.BottomSheetApkUpdateBinding
import co.edvin.yaakj.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import androidx.core.text.HtmlCompat

class PermissionSheetDialog : BottomSheetDialogFragment() {

    /**
     * Assigned only in onCreateView; calling setButtonsEnabled or bindContent before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: BottomSheetApkUpdateBinding
    var title: String? = null
    var description: String? = null
    var info: String? = null
    var animationRes: Int = R.raw.apk_install_only
    var listener: DialogActionListener? = null
    /**
     * Passed to isNo(). When that holds, the close button is visible, a touch outside cancels, and
     * the back key dismisses the sheet.
     */
    var cancelable: Int = 0
    var openSettings: Boolean = false
    /**
     * Stays false until populate runs, and bindContent dismisses the sheet while it is false.
     */
    var shouldDismiss: Boolean = false


    fun dismissSheet() {
        dismiss()
    }

    fun populate(
        title: String?,
        description: String?,
        info: String?,
        animationRes: Int,
        listener: DialogActionListener?,
        cancelable: Int,
        openSettings: Boolean
    ) {
        this.title = title
        this.description = description
        this.info = info
        this.animationRes = animationRes
        this.listener = listener
        this.cancelable = cancelable
        this.openSettings = openSettings
        this.shouldDismiss = true
    }

    fun setButtonsEnabled(enable: Boolean) {
        // Disabled buttons are drawn at half opacity; for example, enable=false sets alpha 0.5 on
        // both the row and its text.
        val alpha = if (enable) 1.0f else 0.5f

        binding.tvBtnSave.isEnabled = enable
        binding.llSaveBtn.isEnabled = enable

        binding.llSaveBtn.alpha = alpha
        binding.tvBtnSave.alpha = alpha
    }

    fun bindContent() {
        // A sheet that was never populated closes right away
        if (shouldDismiss.isFalseOrNull()) dismissSheet()
        binding.tvTitle.text = title
        binding.tvDescriptionInfo.text = description

        // Non-null info is parsed as legacy-mode HTML; null info hides the steps view instead of
        // leaving stale text.
        info?.let {
            binding.tvDescriptionSteps.text = HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY)
        } ?: run { binding.tvDescriptionSteps.visibility = View.GONE }

        binding.ivStepsGif.apply {
            setAnimation(animationRes)
        }

        binding.llSaveBtn.setOnClickListener {
            listener?.onSecondaryAction()
        }

        binding.tvBtnSave.setOnClickListener {
            listener?.onSecondaryAction()
        }

        binding.closeButton.setOnClickListener {
            listener?.onPrimaryAction()
            dismissSheet()
        }

        binding.closeButton.visibility = visibilityOf(cancelable.isNo())

        // Without openSettings, the button keeps its layout text and gains a leading download
        // icon. With it, the text becomes the settings string and no icon is set.
        if (!openSettings) {
            binding.tvBtnSave.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_arrow_down_circle_download,0,0,0)
        } else {
            binding.tvBtnSave.text=getString(R.string.allow_in_settings)
        }
    }

    companion object {
        // ---- Factory (DialogFragment) ----
        fun create(
            title: String,
            descriptionInfo: String,
            info: String?,
            animationRes: Int,
            listener: DialogActionListener?,
            cancelable: Int,
            openSettings: Boolean
        ): PermissionSheetDialog =
            PermissionSheetDialog().also {
                it.populate(title, descriptionInfo, info, animationRes, listener, cancelable, openSettings)
            }

        fun newInstance(
            title: String,
            descriptionInfo: String,
            info: String?,
            animationRes: Int,
            listener: DialogActionListener?,
            cancelable: Int,
            openSettings: Boolean
        ): PermissionSheetDialog = create(title, descriptionInfo, info, animationRes, listener, cancelable, openSettings)

        // ---- Callbacks ----
        private fun PermissionSheetDialog.handleBackKey(
            dialogInterface: DialogInterface,
            keyCode: Int,
            event: KeyEvent
        ): Boolean {
            if (keyCode == KeyEvent.KEYCODE_BACK && cancelable.isNo()) {
                listener?.onPrimaryAction()
                dismissSheet()
            }
            // Returns true for every key, so all key events stop here. Back closes the sheet only
            // when cancelable.isNo() holds and otherwise does nothing.
            return true
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme).apply {
            // The system never cancels the dialog; back handling goes only through the key
            // listener below.
            setCancelable(false)
            setOnKeyListener { d, code, e -> handleBackKey(d, code, e) }
            setCanceledOnTouchOutside(cancelable.isNo())
            behavior.apply {
                // Not hideable and forced to expanded, so dragging down cannot close the sheet.
                isHideable = false
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetApkUpdateBinding.inflate(inflater, container, false)
        // Content is bound during view creation, so populate must have run before the fragment is
        // shown.
        bindContent()
        return binding.root
    }

    fun showNow(tag: String, context: FragmentActivity) = showReplacing(tag, context)

    fun show(tag: String, context: FragmentActivity) = showReplacing(tag, context)

    fun setRetryEnabled(enable: Boolean) = setButtonsEnabled(enable)

    /**
     * Removing first keeps only one sheet under the tag. The remove and the show are both queued
     * transactions and run in that order.
     */
    fun showReplacing(tag: String, context: FragmentActivity) {
        val supportFragmentManager = context.supportFragmentManager
        supportFragmentManager.findFragmentByTag(tag)?.let {
            supportFragmentManager.beginTransaction().remove(it).commit()
        }
        show(supportFragmentManager, tag)
    }
}
