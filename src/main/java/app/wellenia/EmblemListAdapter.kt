/*
 * Shows emblem texts as upper-cased tags in TagsTextBinding rows, padded according to the layout
 * type. onCreateViewHolder chooses the padding sizes and stores them in adapter fields, and each
 * holder's bind reads those fields, so bind depends on a holder having been created first.
 */
package app.wellenia

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.constants.AppConstants
import app.ui.binding.TagsTextBinding
import co.valmera.app.data.model.wellenia.EmblemModel
import co.edvin.yaakj.R
import java.util.Locale

class EmblemListAdapter(
    private val emblems: ArrayList<EmblemModel?>?,
    private val layoutType: Int?
) : RecyclerView.Adapter<EmblemListAdapter.EmblemViewHolder>() {

    /**
     * Holds -1 until the first holder is created. After that it is rewritten on each creation with
     * the same values, since layoutType never changes.
     */
    private var paddingVertical: Int = -1
    private var paddingHorizontal: Int = -1

    inner class EmblemViewHolder(private val binding: TagsTextBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(emblemModel: EmblemModel) {
            // Locale.ROOT keeps the upper-casing independent of the device locale.
            binding.textView.text = emblemModel.text?.uppercase(Locale.ROOT)
            binding.textView.setPadding(
                paddingHorizontal,
                paddingVertical,
                paddingHorizontal,
                paddingVertical
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmblemViewHolder {
        // Only COURSE_IMAGE_CAROUSEL_V2 gets the larger 4sdp vertical and 8sdp horizontal padding.
        // A null type or any other type gets 2sdp and 4sdp.
        if (layoutType == null || (layoutType != AppConstants.CardType2.COURSE_IMAGE_CAROUSEL_V2.value)) {
            paddingVertical = parent.context.resources.getDimensionPixelSize(R.dimen._2sdp)
            paddingHorizontal = parent.context.resources.getDimensionPixelSize(R.dimen._4sdp)
        } else {
            paddingVertical = parent.context.resources.getDimensionPixelSize(R.dimen._4sdp)
            paddingHorizontal = parent.context.resources.getDimensionPixelSize(R.dimen._8sdp)
        }
        val binding =
            TagsTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return EmblemViewHolder(binding)
    }

    override fun getItemCount(): Int =
        emblems?.size ?: 0

    override fun onBindViewHolder(holder: EmblemViewHolder, position: Int) {
        val emblem = emblems?.get(position)
        // Null entries are not bound, so that holder keeps its earlier text and padding.
        emblem?.let { holder.bind(it) }
    }

}
