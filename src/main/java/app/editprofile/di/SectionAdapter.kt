/*
 * Binds each InfoItemModel to an InfoFieldViewHolder, choosing which container shows, the input
 * type and the hint from the item's type, and enabling input only when isValueEditable is
 * non-zero. Each holder gets a callback that either records focused text into currentText or
 * writes the edited text back into subSections and reports it through the listener's
 * onValueChanged. The caller's list is changed in place, so it always sees the latest edits.
 * Document rows call listener.openDocument when the value is a valid URL or an existing local
 * file; otherwise they show the holder's tooltip.
 */
package app.editprofile.di

import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.constants.AppConstants
import app.constants.TooltipHelper
import app.constants.ViewUtils
import app.payment.di.isNotEmpty
import app.payment.di.visibilityOf
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.studentprofile.info.InfoItemModel
import co.valmera.app.ui.common.edituserprofile.EditUserProfile
import co.valmera.app.ui.common.edituserprofile.InfoFieldViewHolder
import co.edvin.yaakj.R
import com.skydoves.balloon.Balloon
import java.io.File

/**
 * subSections is shared with the caller and edited in place. listener and editUserProfile are
 * passed unchanged to every holder, and listener also receives openDocument and onValueChanged.
 */
class SectionAdapter(
    private val subSections: ArrayList<InfoItemModel>,
    val listener: SectionView,
    private val editUserProfile: EditUserProfile
) : RecyclerView.Adapter<InfoFieldViewHolder>() {

    /**
     * Overwritten by each onCreateViewHolder call, so it holds only the most recently created
     * holder.
     */
    private var viewHolder: InfoFieldViewHolder? = null
    /**
     * One field is shared by all rows, so the latest focus report from any row replaces earlier
     * ones. It starts empty, so getTrimmedText returns an empty string until a focus change is
     * reported.
     */
    private var currentText: String = ""

    override fun getItemCount(): Int {
        return subSections.size
    }

    // Text last reported with a focus change, without surrounding whitespace
    fun getTrimmedText(): String {
        return currentText.trim()
    }

    override fun onBindViewHolder(holder: InfoFieldViewHolder, position: Int) {
        val subSection = subSections[position]

        with(holder) {
            titleView.text = subSection.subSectionName
            valueView.setText(subSection.value)
            // Only the exact TriState.YES value shows the mandatory marker; any other value,
            // including null, hides it.
            mandatoryView.visibility = if (subSection.isMandatory == AppConstants.TriState.YES.value) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // dateView gets the value and calendar icon on every bind, but only the DATE branch
            // below makes it visible.
            dateView.text = subSection.value
            dateView.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_calendar,
                    0
            )
            bindType(subSection.type)
            ViewUtils.loadImage(iconView, subSection.iconUrl, ContextCompat.getDrawable(holder.itemView.context, R.drawable.ic_edit))
            // Enabled state is set on every bind, so a recycled holder does not keep a previous
            // bind's state.
            if (subSection.isValueEditable == 0) {
                valueView.isEnabled = false
                valueView.setBackgroundResource(R.drawable.shape_rectangle_disabled)
            } else {
                valueView.isEnabled = true
                valueView.setBackgroundResource(R.drawable.shape_rectangle_gray_outline_r2)
            }

            // Padding is set again after setBackgroundResource, because changing a background
            // drawable can replace a view's padding with the drawable's own.
            val horizontalPadding: Int =
                ValmeraApplication.context.getResources().getDimension(R.dimen.ayp_16dp).toInt()

            val verticalPadding: Int =
                ValmeraApplication.context.getResources().getDimension(R.dimen.ayp_12dp).toInt()
            valueView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);

            // The key comparison ignores case, so a key such as "new_email_id" in any casing
            // matches; a null key yields null instead of a Boolean.
            emailIconView.visibility =
                subSection.key?.equals(
                    AppConstants.BankDetailField.NEW_EMAIL_ID.value,
                    true
                ).visibilityOf()
            // Tapping the icon builds a new styled tooltip each time and shows it below the icon.
            emailIconView.setOnClickListener {
                val balloon: Balloon = TooltipHelper.createStyledTooltip(
                    holder.itemView.context,
                    holder.itemView.context.getString(R.string.new_email_id_is_required_msg)
                )
                balloon.showAlignBottom(emailIconView)
            }

            when {
                subSection.type == AppConstants.FieldType.DOCUMENT_UPLOAD.value -> {

                    // Treated as empty when the value is neither a valid URL nor an existing file
                    // path. For example, an existing "/sdcard/a.pdf" counts as present and gives
                    // the "View file" label.
                    val isEmpty =
                        !URLUtil.isValidUrl(subSection.value) && !File("${subSection.value}").exists()
                    uploadButton.text =
                        ValmeraApplication.context.getString(
                            if (isEmpty) {
                                R.string.upload
                            } else {
                                R.string.view_file
                            }
                        )
                    // The button stays usable when there is a file to view or the field is
                    // editable, so only a non-editable row with no file disables it.
                    uploadButton.isEnabled = (!isEmpty || subSection.isValueEditable == 1)
                    // INVISIBLE rather than GONE keeps the icon and label space reserved, so the
                    // row layout does not shift.
                    if (!subSection.value.isNullOrEmpty() && subSection.isValueEditable == 1) {
                        documentIcon.visibility = View.VISIBLE
                        documentLabel.visibility = View.VISIBLE
                    } else {
                        documentIcon.visibility = View.INVISIBLE
                        documentLabel.visibility = View.INVISIBLE
                    }
                    // The check runs again at click time against the item's current value, which
                    // the holder callback may have changed since this bind.
                    uploadButton.setOnClickListener {
                        if (!subSection.value.isNullOrEmpty() && (URLUtil.isValidUrl(subSection.value) || File(
                                "${subSection.value}"
                            ).exists())
                        ) {
                            listener.openDocument(subSection)
                        } else {
                            tooltip.show()
                        }
                    }
                }
                // Only editable radio items swap the text field for options; non-editable ones
                // keep the plain text field showing the value.
                subSection.type == AppConstants.FieldType.RADIO.value -> {
                    if (subSection.isValueEditable == 1) {
                        textContainer.visibility = View.GONE
                        radioContainer.visibility = View.VISIBLE
                        bindRadioOptions(subSection.options, subSection.value)
                    }
                }
                subSection.type == AppConstants.FieldType.EMAIL.value -> {
                    valueView.inputType =
                        InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                    if (subSection.placeHolder.isNotEmpty()) {
                        valueView.hint = subSection.placeHolder
                    }
                }
                subSection.type == AppConstants.FieldType.DATE.value -> {
                    // The text field is hidden in favour of the calendar-decorated dateView.
                    textContainer.visibility = View.GONE
                    dateView.visibility = View.VISIBLE
                    // Editable date fields are enabled; others are disabled.
                    if (subSection.isValueEditable == 0) {
                        dateView.isEnabled = false
                    } else {
                        dateView.isEnabled = true
                    }
                }
                subSection.type == AppConstants.FieldType.NUMBER.value -> {
                    if (subSection.placeHolder.isNotEmpty()) {
                        valueView.hint = subSection.placeHolder
                    }
                    // TYPE_CLASS_NUMBER alone accepts digits only, so "12.5" cannot be typed here.
                    valueView.inputType = InputType.TYPE_CLASS_NUMBER
                }

                subSection.type == AppConstants.FieldType.PERCENT.value -> {
                    if (subSection.placeHolder.isNotEmpty()) {
                        valueView.hint = subSection.placeHolder
                    }
                    // The decimal flag allows values such as "72.5", unlike the NUMBER and MOBILE
                    // branches.
                    valueView.inputType =
                        InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_CLASS_NUMBER
                }

                subSection.type == AppConstants.FieldType.MOBILE.value -> {
                    if (subSection.placeHolder.isNotEmpty()) {
                        valueView.hint = subSection.placeHolder
                    }
                    valueView.inputType = InputType.TYPE_CLASS_NUMBER
                }

                subSection.type == AppConstants.FieldType.DROP_DOWN.value -> {
                    textContainer.visibility = View.GONE
                    dropDownView.visibility = View.VISIBLE
                    // A null placeholder is passed as an empty string.
                    bindDropDown(subSection.options, subSection.value, subSection.key, subSection.placeHolder ?: "")
                }
                else -> {
                    // Any type not matched above, including unknown values, falls back to a plain
                    // text field.
                    valueView.inputType =
                        InputType.TYPE_CLASS_TEXT
                    if (subSection.placeHolder.isNotEmpty()) {
                        valueView.hint = subSection.placeHolder
                    }
                }
            }
        }
    }

    /**
     * A single layout serves every field type; the lambda passed to the holder is how edits flow
     * back into subSections and the listener.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InfoFieldViewHolder {
        return InfoFieldViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_info_field_edit,
                parent,
                false
            ), listener, editUserProfile
        ) { position, text, verifyEmail, focusChanged ->
            if (focusChanged) {
                // A focus report only records the text; the list is not changed and the listener
                // is not called.
                currentText = text
            } else {
                if (subSections[position].value !== text) {
                    // The previous value is kept so that a stored file path can be put back.
                    val old = subSections[position].value
                    subSections[position].value = text.toString()
                    // A previously chosen file keeps its path instead of the typed text
                    old?.let {
                        // The suffix match is case-sensitive. For example, an old value
                        // "/x/report.pdf" is restored and the typed text is dropped, while
                        // "/x/report.PDF" is replaced by the typed text.
                        if (old.endsWith(".jpg") || old.endsWith(
                                ".png"
                            ) || old.endsWith(".pdf") || old.endsWith(".doc")
                            || old.endsWith(".ppt") || old.endsWith(".xls") || old.endsWith(
                                ".txt"
                            ) || old.endsWith(".gif") || old.endsWith(
                                ".m4a"
                            ) || old.endsWith(".mp4")
                        ) {
                            subSections[position].value = old
                        }
                    }
                    // The listener is notified even when the old path was restored. The holder's
                    // verifyEmail flag is passed through as the third argument.
                    listener.onValueChanged(position, subSections[position], verifyEmail)
                }

            }
        }.also {
            viewHolder = it
        }
    }
}
