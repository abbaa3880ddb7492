/*
 * Feeds a list of course cards into a RecyclerView with a single view type. Every card is drawn by
 * a CourseImageCarouselViewHolder inflated from the popular course card layout.
 */
package app.wellenia

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.constants.AppConstants
import app.syribex.WelleNiaView
import app.wellenia.holders.CourseImageCarouselViewHolder
import app.ui.binding.PopularCourseCardBinding
import co.valmera.app.data.model.wellenia.CardResponseModel

class WelleNiaAdapter(
    private val cards: ArrayList<CardResponseModel>,
    private val adapterCallback: WelleNiaView,
    private val sourceScreen: String?,
) : RecyclerView.Adapter<CourseImageCarouselViewHolder>() {
    
    /**
     * This stays null until setLayoutType is called. It reaches holders only on bind, so a new
     * value shows only on cards bound afterwards.
     */
    private var layoutType: String? = null

    /**
     * A null or empty layout type falls back to the COURSE_IMAGE_CAROUSEL_V2 name.
     */
    fun getLayoutType(): String = layoutType?.takeIf { it.isNotEmpty() } ?: AppConstants.CardType2.COURSE_IMAGE_CAROUSEL_V2.name

    fun setLayoutType(layoutType: String?) {
        this.layoutType = layoutType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CourseImageCarouselViewHolder {
        val binding = PopularCourseCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CourseImageCarouselViewHolder(binding, adapterCallback, sourceScreen)
    }

    override fun getItemCount(): Int = cards.size

    override fun onBindViewHolder(holder: CourseImageCarouselViewHolder, position: Int) {
        // The screen name is set on every bind, before bind runs, so recycled holders never keep
        // an older value.
        holder.setScreenName(getLayoutType())
        holder.bind(cards[position])
    }
}
