/*
 * Lists gateway methods in a RecyclerView through view binding, showing each method's name and
 * image. A tapped method is passed to the callback given at construction. onCreateViewHolder
 * inflates the binding, and onBindViewHolder delegates to the holder's bind. The click listener,
 * set once in the holder's init, reads methodsList at the row's position when tapped.
 */
package app.wellenia

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.constants.loadImageWithPlaceholder
import app.ui.binding.ItemGatewayMethodBinding
import co.valmera.app.data.model.bundlerecommendation.GatewayMethodModel
import co.edvin.yaakj.R

class GatewayMethodAdapter(
    private val methodsList: ArrayList<GatewayMethodModel>,
    private val onItemListener: (GatewayMethodModel) -> Unit
) :
    RecyclerView.Adapter<GatewayMethodAdapter.GatewayMethodViewHolder>() {

    override fun getItemCount(): Int {
        return methodsList.size
    }

    override fun onBindViewHolder(holder: GatewayMethodViewHolder, position: Int) {
        holder.bind(methodsList[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): GatewayMethodViewHolder {
        val binding =
            ItemGatewayMethodBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GatewayMethodViewHolder(binding)
    }


    inner class GatewayMethodViewHolder(val binding: ItemGatewayMethodBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            itemView.setOnClickListener {
                // The position is read at tap time rather than captured in bind, so the callback
                // receives the model currently at that row.
                onItemListener.invoke(methodsList[absoluteAdapterPosition])
            }
        }

        fun bind(model: GatewayMethodModel) {
            binding.methodName.text = model.methodName
            // A gray image drawable from resources is passed as the placeholder for the image
            // load.
            binding.methodImage.loadImageWithPlaceholder(
                model.imageUrl,
                ContextCompat.getDrawable(itemView.context, R.drawable.ic_image_gray)
            )
        }
    }

}
