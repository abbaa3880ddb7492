/*
 * Binds a card with a title, an optional view-all link and a horizontal staggered list of items
 * filled by StaggeredAdapter. The constructor wires view-all to onCardClick, which sends a
 * card-click event and routes the view-all deeplink. bind replaces that listener with
 * onViewAllClick whenever the card has a view-all entry, and hides the link otherwise.
 */
package app.wellenia.holders

import android.content.Context
import android.view.View
import analytics2.WebEngageEvents
import app.constants.DeeplinkRouter
import app.syribex.SyriBexViewHolder
import app.wellenia.StaggeredAdapter
import co.valmera.app.data.model.wellenia.StaggeredText.StaggeredTextModel
import co.valmera.app.data.model.wellenia.cards.WelleNiaModel
import java.util.HashMap

class StaggeredTextCardViewHolder(
    itemView: View,
    type: Int,
    context: Context,
    optionsList: ArrayList<WelleNiaModel>,
    val screenType: String?
) : SyriBexViewHolder(itemView, type, context) {

    init {
        recyclerView?.layoutManager = createHorizontalStaggeredLayoutManager()
        viewAll?.setOnClickListener { onCardClick(optionsList, context, it) }
    }

    private fun onCardClick(
        optionsList: ArrayList<WelleNiaModel>,
        context: Context,
        it: View
    ) {
        // Reads the model at the holder's current adapter position when clicked, rather than the
        // one captured in bind.
        val data = optionsList[absoluteAdapterPosition].data?.data as StaggeredTextModel?

        //Webengage Event
        WebEngageEvents.trackCardClick(
            context,
            -1,
            absoluteAdapterPosition,
            "staggered_text_card",
            null,
            data?.viewAll?.deeplink,
            screenType,
            data?.title,
            optionsList[absoluteAdapterPosition].cacheKey,
            HashMap<String,Any>()
        )

        data?.viewAll?.let {
            it.deeplink?.let {
                DeeplinkRouter.routeDeeplink(context, it)
            }
        }
    }

    private fun onViewAllClick(model: StaggeredTextModel, it: View) {
        // Store screens opening a category listing are tagged with a click source before routing;
        // a null screenType fails the check.
        model.viewAll?.deeplink?.let {
            if (it.screen != null &&
                it.screen.equals("SCREEN_CATEGORY_LISTING") &&
                screenType.equals("SCREEN_STORE")
            ) {
                it.clickSource = "Store_Screen_Category_Listing";
            }
            DeeplinkRouter.routeDeeplink(context, it, null)
        }
    }

    override fun bind(option: WelleNiaModel) {
        // Cast to a nullable type, so a missing payload gives null but a payload of another type
        // throws.
        val data = option.data?.data as StaggeredTextModel?
        bindTitle(data?.title)

        if (data != null && data.viewAll != null) {
            viewAll?.text = data.viewAll?.text
            viewAll?.visibility = View.VISIBLE
            viewAll?.setOnClickListener { onViewAllClick(data, it) }
        } else viewAll?.visibility = View.GONE

        // The adapter is built even without data, receiving null items.
        val adapter = StaggeredAdapter(
            context,
            data?.items,
            screenType,
            option.cacheKey,
            absoluteAdapterPosition
        )
        recyclerView?.adapter = adapter
        adapter.setSourceTitle(data?.title)

    }

}
