/*
 * Shows a fixed list of strings in a RecyclerView, one TextView per string. Each view is built in
 * code, full width and content height, and binding only swaps its text.
 */
package liveinfo

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * The facts of a live class (its liveInfo lines) in the details sheet's grid, one line a cell.
 */
class LiveInfoAdapter(private val items: List<String>) : RecyclerView.Adapter<LiveInfoAdapter.InfoViewHolder>() {

    class InfoViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InfoViewHolder {
        val textView = TextView(parent.context)
        textView.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        /**
         * Turns 8dp into pixels. On a density of 2.0 this gives 16px, and toInt() drops any
         * fraction.
         */
        val padding = (8 * parent.resources.displayMetrics.density).toInt()
        textView.setPadding(padding, padding, padding, padding)
        return InfoViewHolder(textView)
    }

    override fun onBindViewHolder(holder: InfoViewHolder, position: Int) {
        holder.textView.text = items[position]
    }

    override fun getItemCount(): Int = items.size
}
