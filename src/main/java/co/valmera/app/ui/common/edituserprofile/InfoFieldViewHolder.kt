/*
 * Builds every field view in code and adds them to the item root, so each row carries all field
 * kinds. Listeners that never change are set once in init, while bindRadioOptions and bindDropDown
 * swap theirs on each bind because the holder is recycled across rows. Every typed, picked or
 * dated change goes through report, which reads the holder's current adapter position and turns
 * the type stored by bindType into the email flag for onChanged.
 */
package co.valmera.app.ui.common.edituserprofile

import android.app.DatePickerDialog
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import app.constants.AppConstants
import app.editprofile.di.SectionView
import co.edvin.yaakj.R
import java.util.Calendar
import java.util.Locale

/**
 * One editable field of a profile section. The field views are built here, inside the root of
 * item_info_field_edit, in the order title, text, date, radio options, drop-down, upload.
 *
 * onChanged gets (position, text, verifyEmail, focusChanged): focusChanged is true when the text
 * field loses focus, false when a value was picked or typed.
 */
class InfoFieldViewHolder(
    itemView: View,
    private val listener: SectionView,
    private val editUserProfile: EditUserProfile,
    private val onChanged: (Int, String, Boolean, Boolean) -> Unit
) : RecyclerView.ViewHolder(itemView) {

    private val context = itemView.context

    val titleView = TextView(context)
    val mandatoryView = TextView(context).apply { text = "*" }
    val iconView = ImageView(context)
    val emailIconView = ImageView(context).apply { setImageResource(R.drawable.ic_info_blue) }
    val textContainer = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
    val valueView = EditText(context)
    /**
     * These start hidden; of the field views, bindType only toggles the text row and the upload
     * button.
     */
    val dateView = TextView(context).apply { visibility = View.GONE }
    val radioContainer = RadioGroup(context).apply { visibility = View.GONE }
    val dropDownView = Spinner(context).apply { visibility = View.GONE }
    val uploadButton = Button(context).apply { visibility = View.GONE }
    val documentIcon = ImageView(context).apply { visibility = View.INVISIBLE }
    val documentLabel = TextView(context).apply { visibility = View.INVISIBLE }

    /** Shown when "view file" is tapped on a field that has no file yet. */
    val tooltip: Toast = Toast.makeText(context, R.string.upload, Toast.LENGTH_SHORT)

    /**
     * Null until bindType runs, and report then passes false as the email flag.
     */
    private var fieldType: String? = null

    init {
        val header = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
        header.addView(iconView)
        header.addView(titleView)
        header.addView(mandatoryView)
        textContainer.addView(valueView, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        textContainer.addView(emailIconView)
        val upload = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
        upload.addView(documentIcon)
        upload.addView(documentLabel)
        upload.addView(uploadButton)
        (itemView as? ViewGroup)?.let { root ->
            listOf(header, textContainer, dateView, radioContainer, dropDownView, upload).forEach { root.addView(it) }
        }

        // Losing focus reports the text with focusChanged true, even when the text did not change.
        valueView.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) report(valueView.text.toString(), true)
        }
        valueView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Only edits made while the field has focus are reported, so text set during
                // binding, with the field unfocused, is not taken for a user edit.
                if (valueView.hasFocus()) report(s?.toString() ?: "", false)
            }
        })
        dateView.setOnClickListener { pickDate() }
    }

    /** Remembers the field type and shows the upload row only for document fields. */
    fun bindType(type: String?) {
        fieldType = type
        val isDocument = type == AppConstants.FieldType.DOCUMENT_UPLOAD.value
        uploadButton.visibility = if (isDocument) View.VISIBLE else View.GONE
        textContainer.visibility = if (isDocument) View.GONE else View.VISIBLE
    }

    /** One radio button an option; the one equal to value (ignoring case) starts checked. */
    fun bindRadioOptions(options: ArrayList<String>?, value: String?) {
        // The old listener is removed first so that the check below, which marks the bound value,
        // does not report it as a new pick.
        radioContainer.setOnCheckedChangeListener(null)
        radioContainer.removeAllViews()
        options?.forEachIndexed { index, option ->
            val button = RadioButton(context).apply {
                // A generated id lets check() and findViewById reach the button; the tag keeps its
                // option index.
                id = View.generateViewId()
                text = option
                tag = index
            }
            radioContainer.addView(button)
            // Matching ignores case, so the value yes checks the option Yes.
            if (option.equals(value, true)) radioContainer.check(button.id)
        }
        radioContainer.setOnCheckedChangeListener { group, checkedId ->
            val button = group.findViewById<RadioButton>(checkedId) ?: return@setOnCheckedChangeListener
            report(button.text.toString(), false)
        }
    }

    /**
     * The placeholder, when not empty, is the first entry and picks nothing. key names the field
     * in the request; picking never needs it here.
     */
    @Suppress("UNUSED_PARAMETER")
    fun bindDropDown(options: ArrayList<String>?, value: String?, key: String?, placeHolder: String) {
        val entries = ArrayList<String>()
        // With a placeholder every option moves down one: placeholder Select and options A, B give
        // entries Select, A, B, so a bound value of b selects index 2.
        if (placeHolder.isNotEmpty()) entries.add(placeHolder)
        options?.let { entries.addAll(it) }
        // The listener is dropped before the adapter and selection change, so they fire no stale
        // callback.
        dropDownView.onItemSelectedListener = null
        dropDownView.adapter = ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, entries)
        val selected = entries.indexOfFirst { it.equals(value, true) }
        if (selected >= 0) dropDownView.setSelection(selected, false)
        dropDownView.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (placeHolder.isNotEmpty() && position == 0) return
                val picked = entries[position]
                // Selecting the bound value again, as the spinner does when it first lays out,
                // reports nothing: with value A, position 1 is ignored and position 2 reports B.
                if (!picked.equals(value, true)) report(picked, false)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    private fun pickDate() {
        if (!dateView.isEnabled) return
        // The dialog opens on today's date, not on the field's current text.
        val calendar = Calendar.getInstance()
        DatePickerDialog(editUserProfile, { _, year, month, day ->
            val text = String.format(Locale.ENGLISH, "%04d-%02d-%02d", year, month + 1, day)
            // The text is the year, then the month plus one because the picker counts months from
            // zero, then the day, all zero-padded and in English digits; it is both shown and
            // reported.
            dateView.text = text
            report(text, false)
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
    }

    /** Email fields ask for verification when their value is typed. */
    private fun report(text: String, focusChanged: Boolean) {
        val position = bindingAdapterPosition
        // A holder with no adapter position, for example one already removed, reports nothing.
        if (position == RecyclerView.NO_POSITION) return
        onChanged(position, text, fieldType == AppConstants.FieldType.EMAIL.value, focusChanged)
    }
}
