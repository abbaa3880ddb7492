/*
 * Shows validity plans and an add row in one RecyclerView, choosing the row layout from each
 * model's viewType and sharing one listener and currency symbol across all holders. updateItems
 * changes the constructor's list in place, so the caller's reference sees every update.
 */
package app.videostore.validity

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.AddValidityItemBinding
import app.ui.binding.MultipleValidityItemBinding
import co.valmera.app.data.model.videostore.course.MultipleValidityModel
import java.util.ArrayList

class ValidityAdapter(
    private val itemsList: ArrayList<MultipleValidityModel>,
    private val listener: MultipleValidityListener,
    private val currencySymbol: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * The view type comes from the data, so each model's viewType must be 0 or 1, or
     * onCreateViewHolder throws.
     */
    override fun getItemViewType(position: Int): Int {
        return itemsList[position].viewType

    }

    override fun getItemCount(): Int {
        return itemsList.size
    }


    companion object{
        const val MAX_VISIBLE_ITEMS = 8

    }

    /**
     * updatedList must not be itemsList itself, because clear would empty it before addAll copies;
     * every row is then redrawn.
     */
    fun updateItems(updatedList: ArrayList<MultipleValidityModel>) {
        itemsList.clear()
        itemsList.addAll(updatedList)
        notifyDataSetChanged()
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ValidityViewHolder -> holder.bind(itemsList[position])
            is AddValidityViewHolder -> holder.bind()
            else -> Unit
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {

            0 -> {
                ValidityViewHolder(
                    MultipleValidityItemBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    ), listener, currencySymbol
                )
            }

            1 -> AddValidityViewHolder(
                AddValidityItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ), listener
            )

            else -> {
                // Any viewType other than 0 or 1 is rejected when the holder is created.
                throw Exception("Invalid ViewType")
            }
        }
    }
}
