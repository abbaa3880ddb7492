package app.profile.info

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import app.payment.di.isYes
import co.valmera.app.data.model.studentprofile.info.InfoItemModel
import co.valmera.app.data.model.studentprofile.info.SectionFooterData
import co.edvin.yaakj.R

/**
 * ViewHolder for a single Section row in the Info list.
 *
 * Holds references to all section-level views (header, texts, icons)
 * and encapsulates binding of sub-section children with lightweight filtering.
 */

class SectionViewHolder(val root: View) : RecyclerView.ViewHolder(root) {
    // Sub-section children list (nested RecyclerView)
    val subSectionList: RecyclerView

    // Section header controls (ids currently come from layout_profile_info_basic_info)
    val editIcon: ImageView
    val addIcon: ImageView
    val editLabel: TextView
    val editContainer: LinearLayoutCompat
    val headerLayout: LinearLayoutCompat
    val sectionNameText: AppCompatTextView
    val orderText: AppCompatTextView
    val iconView: AppCompatImageView

    init {
        // Cached references
        this.editIcon = itemView.findViewById(R.id.iv_edit)
        this.addIcon = itemView.findViewById(R.id.iv_add)
        this.editLabel = itemView.findViewById(R.id.tv_edit)
        this.editContainer = itemView.findViewById(R.id.editLayout)
        this.headerLayout = itemView.findViewById(R.id.layout_header)
        this.sectionNameText = itemView.findViewById(R.id.sectionName)
        this.orderText = itemView.findViewById(R.id.order)
        subSectionList = itemView.findViewById(R.id.recyclerView)
        // Turned off so that the outer list does the scrolling instead of the nested list.
        subSectionList.isNestedScrollingEnabled = false
        // This id comes from a different R class than the other views, so the layout must include
        // a view with that id or the lookup fails.
        this.iconView = itemView.findViewById(com.google.android.material.R.id.icon)
    }


    /**
     * Bind a list of sub-section models into the nested RecyclerView.
     * Filters out models that are marked show-only-on-edit,
     * then assigns a [SubSectionAdapter] with the underlying listener.
     */
    fun bindSubSections(
            isEditable: Boolean,
            canAdd: Boolean,
            canDelete: Boolean,
            sectionId: Int,
            subSections: ArrayList<InfoItemModel>,
            listener: ProfileInfoView,
            footerData: SectionFooterData?
    ) {

        // Entries marked show-only-on-edit are always dropped, whatever isEditable is; for example
        // 5 entries with 2 such flags leave 3 rows.
        val filteredList = subSections
            .filterNot { it.showOnlyOnEdit.isYes() }
            .toMutableList()
            .let { it as? ArrayList<InfoItemModel> ?: ArrayList(it) }

        // A new adapter is built on every bind, so the nested list never keeps the state of a
        // recycled row.
        this.subSectionList.adapter = SubSectionAdapter(
            isEditable, canAdd, canDelete, sectionId,
            absoluteAdapterPosition, filteredList, listener, footerData
        )

    }


}
