/*
 * Shows a titled horizontal carousel of advertisement cards that can scroll by itself. Each bind
 * first clears any pending auto-scroll work on the handler, then attaches a new
 * AdvertisementCardAdapter and binds the title and view-all. When the model's autoScroll is 1, a
 * runnable posted on that handler moves the carousel one item every autoScrollDelay milliseconds,
 * bouncing between the two ends.
 */
package app.wellenia.holders

import android.content.Context
import android.os.Handler
import android.view.View
import app.constants.ErrorLogger
import app.syribex.SyriBexViewHolder
import app.syribex.WelleNiaView
import app.wellenia.AdvertisementCardAdapter
import app.ui.decor.CountAwareSpacingDecoration
import co.valmera.app.data.model.wellenia.ContentCarousel.ContentCarouselModel
import co.valmera.app.data.model.wellenia.cards.WelleNiaModel
import co.edvin.yaakj.R

class ContentCarouselViewHolder(
    itemView: View,
    viewType: Int,
    context: Context,
    private val sourceTag: String?,
    private val adapterCallback: WelleNiaView
) : SyriBexViewHolder(itemView, viewType, context) {

    /**
     * Milliseconds before the first step and between each later step.
     */
    val autoScrollDelay = 2400L
    var autoScrollHandler: Handler? = Handler()

    init {
        recyclerView?.layoutManager =
            createHorizontalLinearLayoutManager(context)


        recyclerView?.addItemDecoration(
            CountAwareSpacingDecoration(
                spacing = context.resources.getDimension(R.dimen.aya_4sp).toInt(),
                context = context
            )
        )

    }

    override fun bind(option: WelleNiaModel) {

        // Clears whatever runnable the holder's previous bind left pending, so a recycled holder
        // does not keep scrolling on an old model's schedule.
        autoScrollHandler?.removeCallbacksAndMessages(null)

        val data = option.data?.data as ContentCarouselModel?

        val adapter = AdvertisementCardAdapter(
            context,
            data?.images,
            data?.title,
            option.cacheKey,
            sourceTag,
            adapterCallback,
            absoluteAdapterPosition
        )

        // Bind title + view all
        bindTitle(data?.title)
        bindViewAll(data?.viewAll)


        recyclerView?.adapter = adapter

        // Auto scroll logic
        if (data?.autoScroll == 1) {
            try {
                // Each bind with autoScroll posts a new runnable; earlier ones are removed at
                // the start of bind.
                autoScrollHandler?.postDelayed(object : Runnable {
                    // Each posted runnable keeps its own position and direction, starting at item
                    // 0 and moving forward.
                    private var position = 0
                    private var isForward = true

                    override fun run() {
                        // The count comes from whichever adapter is attached when the runnable
                        // runs, not necessarily the one created in this bind.
                        val count = recyclerView?.adapter?.itemCount ?: 0
                        // The runnable stops rescheduling once the list has fewer than two items
                        // or is shorter than the current position.
                        if (position < count && count > 1) {
                            // Direction flips at the ends, so with 3 items the positions go 1, 2,
                            // 1, 0, 1, 2 and so on.
                            if (position == count - 1) {
                                isForward = false
                            } else if (position == 0) {
                                isForward = true
                            }

                            position = if (isForward) position + 1 else position - 1
                            recyclerView?.smoothScrollToPosition(position)

                            autoScrollHandler?.postDelayed(
                                this,
                                autoScrollDelay
                            )
                        }
                    }
                }, autoScrollDelay)
            } catch (e: Exception) {
                ErrorLogger.w(e)
            }
        }
    }
}
