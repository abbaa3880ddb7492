/*
 * Shows LocaleModel rows through ListAdapter, which diffs each submitted list with
 * LocaleDiffCallback. Each row binds its model through data binding and reports a tap anywhere on
 * the row to the constructor callback.
 */
package locale

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.LocaleBindingBase
import co.valmera.app.data.model.LocaleModel

class LocaleAdapter(private val itemClickCallBack: (LocaleModel) -> Unit) : ListAdapter<LocaleModel, LocaleAdapter.LocaleViewHolder>(LocaleDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LocaleViewHolder {
        return LocaleViewHolder(LocaleBindingBase.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: LocaleViewHolder, position: Int) {
        holder.bind(position)
    }

    inner class LocaleViewHolder(val binding: LocaleBindingBase) : RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {
            val localeData = getItem(position)
            binding.model = localeData
            // Applies the binding now so the row shows the new model before it is drawn.
            binding.executePendingBindings()

            // The lambda keeps the item read at bind time, so a tap reports that model until the
            // row is bound again.
            itemView.setOnClickListener { itemClickCallBack.invoke(localeData) }
        }
    }
}
