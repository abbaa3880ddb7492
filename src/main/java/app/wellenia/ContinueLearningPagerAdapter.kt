/*
 * Builds one continue-learning page per content item for a pager, binding text, progress, icon and
 * thumbnail, and attaching a click handler. Pages are inflated and added in instantiateItem and
 * removed in destroyItem. isViewFromObject works because instantiateItem returns the same root
 * view that it added to the container. A click first tracks the card and then routes the item's
 * deeplink if it has one.
 */
package app.wellenia

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import analytics2.WebEngageEvents
import app.constants.DeeplinkRouter
import app.constants.ViewUtils
import co.valmera.app.data.model.wellenia.ContentResponseModel
import co.edvin.yaakj.R
import app.pager.BaseCardPagerAdapter

class ContinueLearningPagerAdapter(
    private val context: Context,
    private val items: ArrayList<ContentResponseModel>?,
    private val screenName: String?,
    private val sectionId: Int
) : BaseCardPagerAdapter() {

    var pageTag: String? = null


    /**
     * The position passed in is the page index captured when the page was created.
     */
    private fun handleClick(model: ContentResponseModel?, position: Int, it: View) {

        model?.let {

            // Text and URL keys are added only when non-null, while percentage_progress is always
            // added.
            val customProps = HashMap<String, Any>().apply {
                it.heading?.let { h -> put("heading", h) }
                it.subHeading?.let { sh -> put("sub_heading", sh) }
                it.imageUrl?.let { url -> put("image_url", url) }
                put("percentage_progress", it.progress)
            }

            WebEngageEvents.trackCardClick(
                context,
                position,
                sectionId,
                "continue_card",
                null,
                it.deeplink,
                null,
                null,
                screenName,
                customProps
            )
        }


        // Routing happens after tracking. With a null model or a null deeplink, nothing is routed.
        val deeplink = model?.deeplink
        deeplink?.let {
            DeeplinkRouter.routeDeeplink(context,deeplink,null)
        }
    }

    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        collection.removeView(view as View)
    }

    override fun getCount(): Int = items?.size ?: 0

    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        // A page has no recycling, so every call inflates a new layout.
        val inflater = LayoutInflater.from(context)

        // 1. Inflate the Layout
        val root = inflater.inflate(R.layout.item_continue_learning, collection, false) as ViewGroup

        // 2. Get Data
        val item = items?.get(position)

        // 3. Bind Data and click handling
        item?.let { model ->
            root.findViewById<android.widget.TextView>(R.id.heading).text = model.heading
            root.findViewById<android.widget.TextView>(R.id.subHeading).text = model.subHeading

            // The model's progress value is assigned directly to the ProgressBar with no scaling.
            root.findViewById<ProgressBar>(R.id.pb_view_progress).progress = model.progress

            ViewUtils.loadUniversalImage(root.findViewById<ImageView>(com.google.android.material.R.id.icon),model.icon)

            ViewUtils.loadImageWithFallback(root.findViewById<ImageView>(R.id.iv_thumbnail),model.imageUrl,null)

            root.setOnClickListener {
                handleClick(model,position,it)
            }
        }

        // The page must be added to the container before it is returned, because destroyItem later
        // removes this same view.
        collection.addView(root)
        return root
    }

    /**
     * Identity comparison matches each page view to the key returned by instantiateItem.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`
}
