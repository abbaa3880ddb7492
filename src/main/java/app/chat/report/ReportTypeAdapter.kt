/*
 * Lists report reasons as checkable rows and tracks the ids of ticked rows in one set. Each holder
 * forwards checkbox changes, with its position, to an ItemCheckListener built in
 * onCreateViewHolder. That listener adds or removes the row's id and hands the whole set to the
 * SelectionListener. onBindViewHolder restores each row's tick from the set, so ticks survive
 * scrolling and recycling.
 */
package app.chat.report

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import co.valmera.app.data.model.chatV2.ReportAbuseType

import app.ui.binding.ReportTypeBinding

import java.util.ArrayList
import java.util.HashSet

class ReportTypeAdapter(
    var reportTypes: ArrayList<ReportAbuseType>,
    val listener: SelectionListener
) :
    RecyclerView.Adapter<ReportTypeAdapter.ReportTypeViewHolder>() {
    var selectedIds = hashSetOf<Int>()

    class ReportTypeViewHolder(
        val binding: ReportTypeBinding,
        private val listener: ItemCheckListener
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            // Clicking anywhere on the row toggles the box, and the change reaches the listener
            // through the checked-change callback.
            binding.root.setOnClickListener {
                binding.cbReportType.toggle()
            }
        }

        fun bind(reportAbuseType: ReportAbuseType) {
            binding.tvReportType.text = reportAbuseType.text
            binding.cbReportType.setOnCheckedChangeListener { buttonView, isChecked ->
                listener.onItemChecked(isChecked, position)
            }
        }

    }

    interface SelectionListener {
        fun onSelectionChanged(selectedIds: HashSet<Int>)
    }

    interface ItemCheckListener {
        fun onItemChecked(isSelect: Boolean, position: Int)
    }

    override fun getItemCount(): Int = reportTypes.size

    override fun onBindViewHolder(holder: ReportTypeViewHolder, position: Int) {
        // Detaching first stops the isChecked assignment from firing the old listener, which would
        // add or remove an id for a row this holder no longer shows.
        holder.binding.cbReportType.setOnCheckedChangeListener(null)
        // Example: with selectedIds {4}, a row of id 4 shows ticked and a row whose id is null
        // shows unticked.
        holder.binding.cbReportType.isChecked =
            reportTypes[position].id?.let { selectedIds.contains(it) } == true
        holder.bind(reportTypes[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReportTypeViewHolder {
        return ReportTypeViewHolder(
            ReportTypeBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ), object : ItemCheckListener {
                override fun onItemChecked(isSelect: Boolean, position: Int) {
                    if (isSelect) {
                        reportTypes[position]?.id?.let { selectedIds.add(it) }
                    } else {
                        reportTypes[position]?.id?.let { selectedIds.remove(it) }
                    }
                    // Passes the same set object, not a copy, so any holder of it sees later
                    // changes made here.
                    listener.onSelectionChanged(selectedIds)
                }

            }
        )
    }
}
