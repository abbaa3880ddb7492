/*
 * Shows the dialog_message_image layout as a plain-text message dialog with an optional close icon
 * and info line. The primary constructor leaves showInfo false and infoText empty. The secondary
 * constructor runs it and then stores those two values, which onCreate reads when the dialog is
 * first shown. Confirm, cancel and close all dismiss first and then call ImageDialogListener with
 * dialogId. Cancel and close both report onCancel, so the listener cannot tell them apart.
 */
package app.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import app.payment.di.isNotEmpty
import app.payment.di.visibilityOf
import co.edvin.yaakj.R

class MessageImageDialog(
    context: Context,
    private val dialogId: Int,
    private val imageResId: Int,
    private val titleText: String,
    private val descriptionText: String,
    private val btn_text: String,
    private val listner: ImageDialogListener,
    private val showCancel: Boolean = true,
    private val can_btn_text: String = "",
    private val cancelable: Boolean = true
) : Dialog(context) {

    /**
     * These are set only by the secondary constructor. showInfo decides whether the close icon is
     * visible, while the info line follows infoText.
     */
    private var showInfo: Boolean = false
    private var infoText: String = ""

    private var iconView: ImageView? = null
    private var titleView: TextView? = null
    private var descriptionView: TextView? = null
    private var infoView: TextView? = null
    private var doneButton: TextView? = null
    private var cancelButton: TextView? = null
    private var closeButton: ImageView? = null

    /**
     * Delegates everything else to the primary constructor and assigns the two extra fields after
     * it returns, before onCreate can read them.
     */
    constructor(
        context: Context,
        dialogId: Int,
        imageResId: Int,
        titleText: String,
        descriptionText: String,
        btn_text: String,
        listner: ImageDialogListener,
        showCancel: Boolean = true,
        can_btn_text: String = "",
        cancelable: Boolean = true,
        showInfo: Boolean = false,
        infoText: String = ""
    ) : this(context, dialogId, imageResId, titleText, descriptionText, btn_text, listner, showCancel, can_btn_text, cancelable) {
        this.showInfo = showInfo
        this.infoText = infoText
    }

    interface ImageDialogListener {
        fun onConfirm(dialogId: Int)
        fun onCancel(dialogId: Int)
    }

    private fun onConfirmClicked(view: View?) {
        dismiss()
        listner.onConfirm(dialogId)
    }

    /**
     * The close icon takes the same dismiss-then-onCancel path as the cancel button.
     */
    private fun onCloseClicked(v: View?) {
        dismiss()
        listner.onCancel(dialogId)
    }

    private fun onCancelClicked(view: View?) {
        dismiss()
        listner.onCancel(dialogId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The feature request must precede setContentView, or the window rejects it.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_message_image)
        iconView = findViewById(R.id.iv_dialog_top)
        titleView = findViewById(R.id.tv_dialog_title)
        descriptionView = findViewById(R.id.tv_dialog_description)
        infoView = findViewById(R.id.tv_dialog_info)
        doneButton = findViewById(R.id.tv_done)
        cancelButton = findViewById(R.id.tv_no)
        closeButton = findViewById(R.id.ic_close_dialog)
        // The close icon depends only on showInfo. For example, showInfo = true with a blank
        // infoText still shows the close icon and no info text.
        closeButton?.visibility = showInfo.visibilityOf()
        if (showCancel) {
            cancelButton?.visibility = View.VISIBLE
            doneButton?.gravity = Gravity.END
            cancelButton?.gravity = Gravity.START
            // An empty can_btn_text (the default) falls back to the cancel_caps string resource.
            if (!TextUtils.isEmpty(can_btn_text)) {
                cancelButton?.text = can_btn_text
            } else {
                cancelButton?.text = context.getString(R.string.cancel_caps)
            }
        } else {
            cancelButton?.visibility = View.GONE
            doneButton?.gravity = Gravity.CENTER_HORIZONTAL
        }

        window?.setBackgroundDrawableResource(android.R.color.transparent)
        setCancelable(cancelable)

        iconView?.setImageResource(imageResId)
        titleView?.text = titleText
        titleView?.visibility = titleText.trim().isNotEmpty().visibilityOf()
        // The description is set as plain text, so markup tags show literally. It is trimmed
        // before its emptiness check.
        descriptionView?.text = descriptionText
        descriptionView?.visibility = descriptionText.trim().isNotEmpty().visibilityOf()
        infoView?.text = infoText
        // infoText is trimmed as well, so "  " counts as empty regardless of showInfo.
        infoView?.visibility = infoText.trim().isNotEmpty().visibilityOf()
        doneButton?.text = btn_text
        doneButton?.setOnClickListener { onConfirmClicked(it) }
        closeButton?.setOnClickListener { onCloseClicked(it) }
        cancelButton?.setOnClickListener { onCancelClicked(it) }
    }

    companion object
}
