/*
 * Shows a games carousel card. A DiscreteScrollView pages through the card's contents using an
 * InfiniteScrollAdapter wrapper, and the texts below it show the title, description and play
 * button of whichever item is centered. bind fills the heading and the first centered item
 * straight away, and a scroll listener refreshes those views each time scrolling comes to rest.
 * The view-all click listener is set only once, in init. It looks the card up in the shared
 * optionsList by the holder's adapter position at click time, so that list has to match the
 * adapter's order.
 */
package app.wellenia.holders

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.data.model.wellenia.cards.WelleNiaModel
import co.valmera.app.data.model.wellenia.gamesListing.GamesModel
import co.edvin.yaakj.R
import com.yarolegovich.discretescrollview.DiscreteScrollView
import com.yarolegovich.discretescrollview.InfiniteScrollAdapter
import app.syribex.SyriBexViewHolder
import app.wellenia.GamesListAdapter
import app.constants.DeeplinkRouter
import com.yarolegovich.discretescrollview.transform.Pivot
import com.yarolegovich.discretescrollview.transform.ScaleTransformer

class GamesCarouselViewHolder(
    itemView: View,
    cardType: Int,
    mContext: Context,
    optionsList: ArrayList<WelleNiaModel>,
) : SyriBexViewHolder(itemView, cardType, mContext) {

    /**
     * Because this runs only at construction, the listener does not capture a model; it resolves
     * the card at each click.
     */
    init {
        viewAll?.setOnClickListener {
            openViewAllDeeplink(optionsList, this, mContext)
        }
    }

    /**
     * Holds the listener added by the latest bind, so that the next bind can remove it before
     * adding a new one.
     */
    private var scrollListener: RecyclerView.OnScrollListener? = null

    override fun bind(option: WelleNiaModel) {
        val gamesModel = option.data?.data as GamesModel?
        bindTitle(gamesModel?.title)
        bindViewAll(gamesModel?.viewAll)

        // A missing contents list becomes an empty one, so the adapters are still built and the
        // item views are hidden.
        val contents = gamesModel?.contents ?: arrayListOf()
        val gamesListAdapter = GamesListAdapter(context, contents)
        // The same wrapper is set on both recyclerView and the DiscreteScrollView below; positions
        // from it are mapped back to contents through getRealCurrentPosition.
        val infiniteAdapter = InfiniteScrollAdapter.wrap(gamesListAdapter)

        val discreteScrollView = itemView.findViewById<DiscreteScrollView>(R.id.picker)
        val tvHeading = itemView.findViewById<TextView>(R.id.tv_heading)
        val tvSubHeading = itemView.findViewById<TextView>(R.id.sub_heading)
        val tvGamesHeading = itemView.findViewById<TextView>(R.id.games_heading)
        val tvGamesSubHeading = itemView.findViewById<TextView>(R.id.games_sub_heading)
        val llPlay = itemView.findViewById<FrameLayout>(R.id.ll_play)
        val tvPlay = itemView.findViewById<TextView>(R.id.tv_play)

        discreteScrollView.setItemTransformer(
            ScaleTransformer.Builder()
                .setMinScale(1.0f).setMaxScale(0.75f)
                .setPivotX(Pivot.X.CENTER)
                .setPivotY(Pivot.Y.CENTER)
                .build()
        )

        // Each bind replaces the scroll listener added by the previous bind, so a recycled
        // holder keeps only the listener for its current gamesModel.
        scrollListener?.let { discreteScrollView.removeOnScrollListener(it) }
        discreteScrollView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Only the idle state updates the views, so they change once per settled item
                // rather than on every scroll step.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // The index from the wrapper comes straight from the wrapper. An empty contents
                    // list gives no item, as in the first fill below.
                    val data = if (contents.isEmpty()) null else contents[infiniteAdapter.getRealCurrentPosition()]
                    if (!TextUtils.isEmpty(data?.title)) {
                        tvGamesHeading.text = data?.title
                        tvGamesHeading.visibility = View.VISIBLE
                    } else {
                        tvGamesHeading.visibility = View.GONE
                    }
                    if (!TextUtils.isEmpty(data?.title)) {
                        tvGamesSubHeading.text = data?.description
                        tvGamesSubHeading.visibility = View.VISIBLE
                    } else {
                        tvGamesSubHeading.visibility = View.GONE
                    }

                    val text = data?.cta?.text
                    if (!TextUtils.isEmpty(text)) {
                        tvPlay.text = text
                        llPlay.visibility = View.VISIBLE
                    } else {
                        llPlay.visibility = View.GONE
                    }

                    // The play listener is reassigned after each settle, so it always opens the
                    // CTA of the item currently centered.
                    llPlay.setOnClickListener {
                        openCtaDeeplink(data, this@GamesCarouselViewHolder)
                    }
                }
            }
        }.also { scrollListener = it })

        recyclerView?.adapter = infiniteAdapter
        discreteScrollView.adapter = infiniteAdapter

        // source is set after the wrapper exists and is taken from the card title.
        gamesListAdapter.source = gamesModel?.title

        tvHeading.text = gamesModel?.heading
        tvSubHeading.text = gamesModel?.subHeading

        // Fills the views for the starting item before any scroll happens, using the same rules as
        // the idle listener.
        val data = if (contents.isEmpty()) null else contents[infiniteAdapter.getRealCurrentPosition()]
        if(!TextUtils.isEmpty(data?.title)) {
            tvGamesHeading.text = data?.title
            tvGamesHeading.visibility = View.VISIBLE
        } else {
            tvGamesHeading.visibility = View.GONE
        }
        if(!TextUtils.isEmpty(data?.title)) {
            tvGamesSubHeading.text = data?.description
            tvGamesSubHeading.visibility = View.VISIBLE
        } else {
            tvGamesSubHeading.visibility = View.GONE
        }

        val text = data?.cta?.text
        if (!TextUtils.isEmpty(text)) {
            tvPlay.text = text
            llPlay.visibility = View.VISIBLE
        } else {
            llPlay.visibility = View.GONE
        }

        llPlay.setOnClickListener {
            openCtaDeeplink(data, this)
        }
    }

    companion object {
        /**
         * An index into optionsList taken from absoluteAdapterPosition; nothing is routed when the
         * card, its viewAll or the deeplink is null.
         */
        internal fun openViewAllDeeplink(
            optionsList: ArrayList<WelleNiaModel>,
            holder: GamesCarouselViewHolder,
            context: Context
        ) {
            val gamesModel =
                optionsList[holder.absoluteAdapterPosition].data?.data as GamesModel?
            gamesModel?.viewAll?.deeplink?.let {
                DeeplinkRouter.routeDeeplink(
                    context,
                    it
                )
            }
        }

        /**
         * Does nothing if data, its cta or the deeplink is null; otherwise it routes using the
         * holder's context.
         */
        internal fun openCtaDeeplink(
            data: GamesModel.GamesData?,
            holder: GamesCarouselViewHolder
        ) {
            data?.cta?.deeplink?.let {
                DeeplinkRouter.routeDeeplink(
                    holder.context,
                    it,
                    null
                )
            }
        }
    }
}
