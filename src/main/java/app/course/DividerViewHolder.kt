package app.course

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.DividerBinding

/**
 * Holds a divider row; it has no data to bind.
 */
class DividerViewHolder(val binding: DividerBinding) : RecyclerView.ViewHolder(binding.root)
