/*
 * Shows a message dialog built from the dialog_message_image layout, with an icon, a title, an
 * HTML description, an optional info line and one or two buttons. The constructor values are read
 * only in onCreate, which looks up each view, sets its text and visibility, and wires the buttons.
 * Both buttons dismiss the dialog and then report to MessageDialogListener with the dialogId given
 * at construction, so one listener can tell several dialogs apart.
 */
package app.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.payment.di.isNotEmpty
import app.payment.di.visibilityOf
import co.edvin.yaakj.R

/**
 * showInfo only adds the info icon and sets the text size, while infoText decides whether the info
 * line appears. An empty can_btn_text falls back to the cancel_caps string.
 */
class MessageDialog2(
    context: Context,
    private val dialogId: Int,
    private val imageResId: Int,
    private val titleText: String,
    private val descriptionText: String,
    private val btn_text: String,
    private val listner: MessageDialogListener,
    private val showCancel: Boolean = true,
    private val can_btn_text: String = "",
    private val cancelable: Boolean = true,
    private val infoText: String? = "",
    private val showInfo: Boolean = true
) : Dialog(context) {

    /**
     * These references stay null until onCreate calls findViewById, and the ?. calls below skip
     * any id the layout does not have.
     */
    private var iconView: ImageView? = null
    private var titleView: TextView? = null
    private var descriptionView: TextView? = null
    private var infoView: TextView? = null
    private var doneButton: TextView? = null
    private var cancelButton: TextView? = null

    interface MessageDialogListener {
        fun onConfirm(dialogId: Int)
        fun onCancel(dialogId: Int)
    }

    /**
     * Dismisses before notifying, so the dialog is already closing when onConfirm runs.
     */
    private fun onConfirmClicked(view: View?) {
        dismiss()
        listner.onConfirm(dialogId)
    }

    private fun onCancelClicked(view: View?) {
        dismiss()
        listner.onCancel(dialogId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requestWindowFeature has to come before setContentView, because Android throws if a
        // window feature is requested after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_message_image)
        iconView = findViewById(R.id.iv_dialog_top)
        titleView = findViewById(R.id.tv_dialog_title)
        descriptionView = findViewById(R.id.tv_dialog_description)
        infoView = findViewById(R.id.tv_dialog_info)
        doneButton = findViewById(R.id.tv_done)
        cancelButton = findViewById(R.id.tv_no)
        infoView?.text = infoText
        infoView?.visibility = infoText.isNotEmpty().visibilityOf()
        // Puts the blue info icon in the left compound slot at its intrinsic size and sets the
        // text to 12, which setTextSize reads as sp.
        if(showInfo){
            val image = ContextCompat.getDrawable(context, R.drawable.ic_info_blue)
            infoView?.textSize = 12f
            infoView?.setCompoundDrawablesWithIntrinsicBounds(image, null, null,null)
        }

        // With cancel shown, the done text aligns to the end and the cancel text to the start.
        // Without it, the done text is centred on its own.
        if (showCancel) {
            cancelButton?.visibility = View.VISIBLE
            doneButton?.gravity = Gravity.END
            cancelButton?.gravity = Gravity.START
            if (!TextUtils.isEmpty(can_btn_text)) {
                cancelButton?.text = can_btn_text
            } else {
               cancelButton?.text = context.getString(R.string.cancel_caps)
            }
        } else {
            cancelButton?.visibility = View.GONE
            doneButton?.gravity = Gravity.CENTER_HORIZONTAL
        }

        // A transparent window background leaves only the layout's own drawing visible, without
        // the default dialog frame.
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        setCancelable(cancelable)

        iconView?.setImageResource(imageResId)
        titleView?.text = titleText
        // The title is trimmed before the emptiness check, so a title of "  " counts as empty. The
        // description check on the next line is not trimmed.
        titleView?.visibility = titleText.trim().isNotEmpty().visibilityOf()
        descriptionView?.visibility = descriptionText.isNotEmpty().visibilityOf()
        // FROM_HTML_MODE_LEGACY exists from API 24 (N), and older versions use the single-argument
        // overload. With either, "<b>Paid</b>" shows as bold text.
        descriptionView?.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(descriptionText, Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(descriptionText)
        }
        doneButton?.text = btn_text
        doneButton?.setOnClickListener { onConfirmClicked(it) }
        cancelButton?.setOnClickListener { onCancelClicked(it) }
    }

    companion object
}
