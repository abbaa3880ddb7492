package app.profile.info

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.constants.AppConstants
import co.valmera.app.data.model.studentprofile.info.InfoAdapterModel
import co.edvin.yaakj.R
import java.util.Locale

/**
 * Adapter for top-level sections in the Info list.
 *
 * Each item represents one section card with a header and a nested sub-section list.
 * Responsibilities:
 * - Build section header (order number + title).
 * - Toggle visibility of the sub-section container (expand/collapse).
 * - Show/hide the "edit" affordance based on per-section editability.
 * - Bind nested sub-sections into the child RecyclerView with proper callbacks.
 *
 * Notes:
 * - This adapter delegates all user actions to [ProfileInfoView] (listener contract).
 */

class SectionAdapter(
        private val isEditable: Boolean,
        private val isAddable: Boolean,
        private val isDeletable: Boolean,
        private val options: ArrayList<InfoAdapterModel>, // Top-level data models
        private val listener: ProfileInfoView       // Event sink for UI actions

) : RecyclerView.Adapter<SectionViewHolder>() {

    /**
     * Inflate the section card layout and create the ViewHolder.
     * NOTE: Uses the "layout_profile_info_basic_info" card layout for sections.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionViewHolder {
        return SectionViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.layout_profile_info_basic_info, parent, false)
        )
    }

    override fun getItemCount(): Int = options.size
    fun onSectionClick(position: Int) {
        // Forwards a section click together with its index in the master list.
        var model = options[position]
        listener.editSection(model, position)
    }

    /**
     * Bind section data, header actions, and nested sub-section list.
     */
    override fun onBindViewHolder(holder: SectionViewHolder, position: Int) {
        val model = options[position]

        // Header basics
        holder.orderText.text = (position + 1).toString()
        // orderText is 1-based: position 0 shows "1".
        holder.sectionNameText.text = model.sectionNameToShow

        // Expand/collapse state: show/hide nested RecyclerView & rotate icon
        holder.subSectionList.visibility = if (model.isExpended) View.VISIBLE else View.GONE
        // 180 degrees marks an expanded section, 0 a collapsed one.
        holder.iconView.rotation = if (model.isExpended) 180f else 0f

        // Header click: toggle expand/collapse
        holder.headerLayout.setOnClickListener {
            // The captured position becomes stale after a move or removal until the row is bound
            // again.
            listener.toggleSection(position)
        }

        // Edit affordance only for editable, expanded sections;
        // section 2 only when its name does not mention "parent"
        if (model.isValueEditable == AppConstants.TriState.YES.value && model.isExpended) {
            if (model.sectionId == 2) {
                // A null name makes the test false, so the edit control is hidden for section 2
                // when the name is missing or mentions "parent".
                if (model.sectionName?.lowercase(Locale.getDefault())?.contains("parent") == false) {
                    holder.editContainer.visibility = View.VISIBLE
                } else {
                    holder.editContainer.visibility = View.GONE
                }
            } else {
                holder.editContainer.visibility = View.VISIBLE
            }
        } else {
            holder.editContainer.visibility = View.GONE
        }

        // A tutor adds a parent from the parents' section, which has no edit control.
        holder.addIcon.visibility = if (isAddable && model.sectionId == 2) View.VISIBLE else View.GONE
        holder.addIcon.setOnClickListener { listener.addSectionView() }

        // Edit trigger for this section
        holder.editContainer.setOnClickListener {
            // The listener is set even when the container is hidden, but it cannot be clicked
            // while hidden.
            listener.editSection(model, position)
        }

        // Build nested sub-section list for this section
        model.let { section ->
            model.subSections?.let {
                // Runs only when subSections is non-null; otherwise the nested adapter from a
                // recycled row stays in place.
                holder.bindSubSections(
                        isEditable = isEditable,
                        canAdd = isAddable,
                        canDelete = isDeletable,
                        sectionId = section.sectionId,
                        subSections = it,
                        listener = listener,
                        footerData = model.sectionFooter
                )
            }


        }
    }
}
