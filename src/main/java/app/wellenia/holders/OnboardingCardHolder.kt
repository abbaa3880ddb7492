/*
 * Binds an onboarding progress card: a heading with an optional coloured label, a progress bar and
 * a vertical list of progress items. The constructor installs the divider and layout manager once
 * and wires the view-all click. That click finds this row's model in optionsList at click time,
 * logs a card click and routes its deeplink. Each bind fills the views inside a try block and then
 * always attaches a new ProgressTrackAdapter.
 */
package app.wellenia.holders

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.constants.DeeplinkRouter
import app.constants.logException
import app.constants.setDrawableColorFilter
import app.constants.setTextColorSafe
import app.syribex.SyriBexViewHolder
import app.wellenia.ProgressTrackAdapter
import app.ui.decor.DividerDecoration
import analytics2.WebEngageEvents
import co.valmera.app.data.model.wellenia.cards.WelleNiaModel
import co.valmera.app.data.model.wellenia.onboarding.OnboardingModel
import co.edvin.yaakj.R

class OnboardingCardHolder(itemView: View, viewType: Int, mContext: Context, optionsList: ArrayList<WelleNiaModel>) :
    SyriBexViewHolder(itemView, viewType, mContext) {

    init {
        // The !! makes construction fail with a NullPointerException if the divider drawable
        // cannot be loaded.
        val dividerDecoration = DividerDecoration(ContextCompat.getDrawable(mContext, R.drawable.divider)!!)
        rvCarousel?.addItemDecoration(dividerDecoration)
        rvCarousel?.layoutManager = createVerticalLayoutManager(mContext)


        viewAll?.setOnClickListener {
            // optionsList must be indexed the same way as the adapter's rows, because the position
            // is read when the click happens, not when the holder was bound.
            val data = optionsList.get(absoluteAdapterPosition).data
            val onboardingModel = data?.data as OnboardingModel?
            val labels = HashMap<String, Any>()
            // The heading is added only when present, so a card without one is tracked with an
            // empty label map.
            onboardingModel?.heading?.let { labels.put("heading",it) }
            WebEngageEvents.trackCardClick(mContext,
                -1,
                absoluteAdapterPosition,
                "onboarding_progress_card",
                onboardingModel?.viewAll,
                onboardingModel?.viewAll?.deeplink,
                null,
                onboardingModel?.title,
                optionsList.get(absoluteAdapterPosition).cacheKey, labels)
            // The click is tracked even when there is no deeplink. Routing happens only when one
            // exists.
            onboardingModel?.viewAll?.deeplink?.let { deeplink ->
                DeeplinkRouter.routeDeeplink(mContext,deeplink)
            }
        }
    }

    override fun bind(option: WelleNiaModel) {
        val cardResponseModel = option.data
        val onboardingModel = cardResponseModel?.data as OnboardingModel?


        try {
            itemView.findViewById<TextView>(R.id.title_heading).text = onboardingModel?.heading ?: ""
            itemView.findViewById<TextView>(R.id.title_heading).setTextColorSafe(onboardingModel?.headingColor ?: "#DE000000", "#DE000000")
            val statusText = onboardingModel?.emblem?.text ?: ""
            // An empty or missing emblem text sets the label container to GONE, and a non-empty
            // one sets it back to VISIBLE, so a reused row never shows an earlier card's label.
            if (!TextUtils.isEmpty(statusText)) {
                itemView.findViewById<LinearLayout>(R.id.ll_label_container_heading).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.title_label_heading).text = onboardingModel?.emblem?.text ?: ""
                itemView.findViewById<TextView>(R.id.title_label_heading).setTextColorSafe(onboardingModel?.emblem?.color ?: "#DE000000", "#DE000000")
                // Color.parseColor throws IllegalArgumentException on an unparseable bgColor. The
                // catch below then skips the progress bar, title and view-all updates for this
                // bind.
                itemView.findViewById<LinearLayout>(R.id.ll_label_container_heading).background.setDrawableColorFilter(Color.parseColor(onboardingModel?.emblem?.bgColor ?: "#FFFFFF"))

            } else {
                itemView.findViewById<LinearLayout>(R.id.ll_label_container_heading).visibility = View.GONE

            }
            itemView.findViewById<ProgressBar>(R.id.pb_onboard_progress).max = 100
            // With max set to 100, progess reads as a percentage. For example, 40 fills 40
            // percent, and null shows 0. ProgressBar clamps values outside 0..100.
            itemView.findViewById<ProgressBar>(R.id.pb_onboard_progress).progress = onboardingModel?.progess ?: 0
            bindTitle(onboardingModel?.title)
            bindViewAll(onboardingModel?.viewAll)
        } catch (e: Exception) {
            e.logException()
        }
        // The adapter is built outside the try, so the list is still replaced even when view
        // binding threw.
        val adapter = ProgressTrackAdapter(context, onboardingModel?.contents)
        adapter.query = onboardingModel?.title
        rvCarousel?.adapter = adapter


    }
}
