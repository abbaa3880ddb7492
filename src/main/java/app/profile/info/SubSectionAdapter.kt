/*
 * Binds a list of InfoItemModel to rows built entirely in code and routes taps and long presses to
 * the ProfileInfoView listener. Each row is bound from the item at its position. Edit and delete
 * gestures are wired only when the constructor flags allow them.
 */
package app.profile.info

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.data.model.studentprofile.info.InfoItemModel
import co.valmera.app.data.model.studentprofile.info.SectionFooterData

/**
 * The fields of one profile section, each a label over its value. In edit mode a tap edits the
 * field and, when the section allows deletes, a long press removes it.
 */
class SubSectionAdapter(
    private val isEditable: Boolean,
    private val canAdd: Boolean,
    private val canDelete: Boolean,
    private val sectionId: Int,
    private val sectionPosition: Int,
    private val items: ArrayList<InfoItemModel>,
    private val listener: ProfileInfoView,
    private val footerData: SectionFooterData?
) : RecyclerView.Adapter<SubSectionAdapter.FieldViewHolder>() {

    /**
     * The two text views are made and added once per holder, label first, so the label sits above
     * the value in the vertical layout.
     */
    class FieldViewHolder(val root: LinearLayout) : RecyclerView.ViewHolder(root) {
        val labelView = TextView(root.context)
        val valueView = TextView(root.context)

        init {
            root.orientation = LinearLayout.VERTICAL
            root.addView(labelView)
            root.addView(valueView)
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FieldViewHolder =
        FieldViewHolder(LinearLayout(parent.context).apply {
            // RecyclerView.LayoutParams give each row the full width and only the height of its
            // content.
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
        })

    override fun onBindViewHolder(holder: FieldViewHolder, position: Int) {
        val item = items[position]
        holder.labelView.text = item.subSectionName
        holder.valueView.text = item.value
        // A null or empty value hides the value line, so only the label shows.
        holder.valueView.visibility = if (item.value.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (isEditable) {
            holder.root.setOnClickListener { listener.editSubSection(item) }
        } else {
            // Holders are reused across positions, so each bind sets or clears both listeners
            // explicitly.
            holder.root.setOnClickListener(null)
        }
        if (isEditable && canDelete) {
            holder.root.setOnLongClickListener {
                listener.removeSubSection(item)
                // Returning true consumes the long press, so no click fires after it.
                true
            }
        } else {
            holder.root.setOnLongClickListener(null)
        }
    }
}
