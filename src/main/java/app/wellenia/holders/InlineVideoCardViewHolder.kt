/*
 * Shows a horizontal or vertical list of inline video items inside a card and reports player
 * actions through the application's event bus. The inner RecyclerView gets its snap helper once in
 * init. Each bind then builds a fresh ContentPlayerAdapter and layout manager from the model's
 * autoPlay and isVertical flags. Two listeners are kept in fields so that the next bind can remove
 * them before adding new ones. When the list detaches it posts a pause action, and each time
 * scrolling settles it posts a play action with the first visible item position.
 */
package app.wellenia.holders

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.constants.AppConstants
import app.syribex.SyriBexViewHolder
import app.wellenia.ContentPlayerAdapter
import app.event.PlayerEvent
import app.payment.di.isYes
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.wellenia.cards.WelleNiaModel
import co.valmera.app.data.model.wellenia.inlineVideo.InlineVideoModel

class InlineVideoCardViewHolder(itemView: View, viewType: Int, mContext: Context) :
    SyriBexViewHolder(itemView, viewType, mContext) {

    private var attachStateListener: View.OnAttachStateChangeListener? = null
    private var scrollListener: RecyclerView.OnScrollListener? = null

    init {
        // This default manager is replaced on every bind.
        recyclerView?.layoutManager = createHorizontalLinearLayoutManager(mContext)

        // The snap helper is attached only here, since bind only swaps the adapter and layout
        // manager on the same RecyclerView.
        val snapHelper = LinearSnapHelper()
        snapHelper.attachToRecyclerView(recyclerView)
    }

    override fun bind(option: WelleNiaModel) {
        var dataItem = option.data?.data as InlineVideoModel?
        bindTitle(dataItem?.title)
        bindViewAll(dataItem?.viewAll)
        // A new adapter is built on each bind from the model's contents, so no adapter instance is
        // shared between cards. Null flags are passed through isYes.
        val adapter = ContentPlayerAdapter(context, dataItem?.contents, dataItem?.autoPlay.isYes(), dataItem?.isVertical.isYes())
        recyclerView?.layoutManager = if (dataItem?.isVertical.isYes()) createVerticalLayoutManager(context)
        else createHorizontalLinearLayoutManager(context)
        recyclerView?.adapter = adapter
        // Each bind replaces the listener added by the previous bind, so a recycled holder fires
        // one pause event on detach.
        attachStateListener?.let { recyclerView?.removeOnAttachStateChangeListener(it) }
        recyclerView?.addOnAttachStateChangeListener(object :
            View.OnAttachStateChangeListener {

            override fun onViewAttachedToWindow(v: View) {

            }

            override fun onViewDetachedFromWindow(v: View) {
                (context.applicationContext as ValmeraApplication).eventBus
                    .post(
                        PlayerEvent(
                            AppConstants.PlayerAction.PLAYER_ACTION_PAUSE
                        )
                    )
            }
        }.also { attachStateListener = it })

        // This is the same removal step as for the attach listener; without it, each rebind would
        // add one more scroll listener and post duplicate play events.
        scrollListener?.let { recyclerView?.removeOnScrollListener(it) }
        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Only the settled state posts an event, so one fling gives one event. For
                // example, stopping with item 2 as the first visible item sends position 2.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    (context.applicationContext as ValmeraApplication).eventBus
                        .post(
                            PlayerEvent(

                                AppConstants.PlayerAction.PLAYER_ACTION,
                                (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                            )
                        )
                }
            }
        }.also { scrollListener = it })


        // The card title, which may be null, is handed to the adapter after the adapter is
        // attached to the list.
        adapter.setCurrentTag(dataItem?.title)

    }
}
