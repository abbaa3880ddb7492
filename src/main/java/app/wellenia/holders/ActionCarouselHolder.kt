/*
 * Shows a horizontally scrolling row of action items, with arrow buttons that move the row by a
 * fixed step. The constructor sets spacing and a horizontal layout manager once and wires up the
 * arrows. Each bind then installs a fresh ActionCarouselAdapter. When the model has a background
 * image, the row is padded and both arrows stay hidden. Otherwise a ScrollListener is attached: it
 * hides both arrows while the row moves, and when the row stops at either end it shows the arrow
 * that points back toward the other end.
 */
package app.wellenia.holders

import android.content.Context
import android.view.View
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.constants.ViewUtils
import app.syribex.SyriBexViewHolder
import app.wellenia.ActionCarouselAdapter
import app.ui.decor.EdgeSpacingDecoration
import co.valmera.app.data.model.wellenia.ActionCarousel.ActionCarouselModel
import co.valmera.app.data.model.wellenia.cards.WelleNiaModel
import co.edvin.yaakj.R

class ActionCarouselHolder(
    itemView: View,
    viewType: Int,
    mContext: Context,
    private val itemKey: String?
) : SyriBexViewHolder(itemView, viewType, mContext) {

    /**
     * -1 is the value the LinearLayoutManager find*CompletelyVisibleItemPosition calls return when
     * no item is fully on screen; bind compares against it.
     */
    private val noPosition = -1
    private var layoutManager: LinearLayoutManager
    private var actionsCard: CardView

    /**
     * Decoration and layout manager are set up here rather than in bind, so rebinding a recycled
     * holder does not add another spacing decoration.
     */
    init {
        val itemDecoration =
            EdgeSpacingDecoration(mContext.resources.getDimension(R.dimen.ayp_8dp).toInt(), 0)
        recyclerView?.addItemDecoration(itemDecoration)
        layoutManager =
            createHorizontalLinearLayoutManager(mContext)
        recyclerView?.layoutManager = createHorizontalLinearLayoutManager(mContext)
        actionsCard = itemView.findViewById<CardView>(R.id.cv_actions)

        leftArrow?.setOnClickListener {
            scrollLeft(this, it)
        }

        rightArrow?.setOnClickListener {
            scrollRight(this, it)
        }

    }

    /**
     * smoothScrollBy takes pixels, so each tap moves the row 200 pixels to the left, whatever the
     * screen density; scrollRight does the same to the right.
     */
    private fun scrollLeft(holder: ActionCarouselHolder, view: View) {
        holder.recyclerView?.smoothScrollBy(-200, 0)
    }

    private fun scrollRight(holder: ActionCarouselHolder, view: View) {
        holder.recyclerView?.smoothScrollBy(200, 0)
    }

    override fun bind(option: WelleNiaModel) {
        // If the payload is null, the let block is skipped and the adapter, padding and arrows
        // from the previous bind stay as they were.
        val model = option.data?.data as ActionCarouselModel?

        model?.let { item ->

            bindTitle(item.title)
            bindViewAll(item.viewAll)

            // Read back from the RecyclerView, so it is the manager that was actually installed
            // there.
            val linearManager: LinearLayoutManager? =
                recyclerView?.layoutManager as LinearLayoutManager

            // A new adapter is built on every bind, carrying this card's itemKey, the option's
            // cacheKey and the holder's position at bind time.
            val adapter =
                ActionCarouselAdapter(
                    context,
                    item,
                    itemKey,
                    option.cacheKey,
                    absoluteAdapterPosition
                )
            recyclerView?.adapter = adapter

            // Image path: the background image is loaded, the row gets 16dp of side padding and
            // both arrows are hidden; the return also skips attaching the scroll listener, so the
            // arrows stay hidden while scrolling.
            if (!item.imageUrl.isNullOrEmpty() && (item.imageUrl?.length ?: 0) > 0) {
                val paddingDpValue = 16f
                val px = ViewUtils.dpToPx(paddingDpValue)
                ViewUtils.loadUniversalImage(bgImage, item.imageUrl)
                recyclerView?.setPadding(px, 0, px, 0)
                rightArrow?.visibility = View.GONE
                leftArrow?.visibility = View.GONE
                return
            } else {
                // Padding is cleared because a recycled holder may still carry the 16dp set by an
                // image card.
                recyclerView?.setPadding(0, 0, 0, 0)
                // No item laid out completely yet
                if (linearManager?.findFirstCompletelyVisibleItemPosition() == noPosition &&
                    linearManager?.findLastCompletelyVisibleItemPosition() == noPosition
                ) {
                    // Start state right after a new adapter is set: only the right arrow shows,
                    // since the row begins at its first item.
                    rightArrow?.visibility = View.VISIBLE
                    leftArrow?.visibility = View.INVISIBLE
                }
            }

            recyclerView?.addOnScrollListener(ScrollListener(linearManager, this, adapter))
        }
    }

    /**
     * Only the IDLE state leaves an arrow visible. In SETTLING the end checks run, but the else
     * branch then hides both arrows. Example with 5 items: stopping with item 4 fully visible
     * shows the left arrow and hides the right. Stopping between the ends changes nothing, so both
     * arrows stay hidden.
     */
    class ScrollListener(
        private val layoutManager: LinearLayoutManager?,
        private val holder: ActionCarouselHolder,
        private val adapter: ActionCarouselAdapter
    ) :
        RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                if (layoutManager?.findFirstCompletelyVisibleItemPosition() == 0) {
                    holder.rightArrow?.visibility = View.VISIBLE
                    holder.leftArrow?.visibility = View.INVISIBLE
                }
                if (layoutManager?.findLastCompletelyVisibleItemPosition() == adapter.itemCount - 1) {
                    holder.leftArrow?.visibility = View.VISIBLE
                    holder.rightArrow?.visibility = View.INVISIBLE
                }
            }
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                if (layoutManager?.findFirstCompletelyVisibleItemPosition() == 0) {
                    holder.rightArrow?.visibility = View.VISIBLE
                    holder.leftArrow?.visibility = View.INVISIBLE
                } else if (layoutManager?.findLastCompletelyVisibleItemPosition() == adapter.itemCount - 1) {
                    holder.leftArrow?.visibility = View.VISIBLE
                    holder.rightArrow?.visibility = View.INVISIBLE
                }
            } else {
                holder.rightArrow?.visibility = View.INVISIBLE
                holder.leftArrow?.visibility = View.INVISIBLE
            }
        }
    }
}
