/*
 * Shows a list of advertisement cards, each with a heading, a call-to-action label and an optional
 * background image. Each view holder sets its own width when it is created, and wires its click
 * handler at the same time. A click routes the card's CTA deeplink after stamping source fields on
 * it, then tracks the click. It then asks the callback to show a dialog on every click. A null
 * items list counts as zero items.
 */
package app.wellenia

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import analytics2.WebEngageEvents
import app.constants.AppConstants
import app.constants.DeeplinkRouter
import app.constants.ErrorLogger
import app.constants.ViewUtils
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.data.model.wellenia.CardImageResponse
import co.edvin.yaakj.R
import app.syribex.WelleNiaView

/**
 * sourceTag is a var read at click time, so changing it after construction affects later clicks.
 */
class AdvertisementCardAdapter(
    private val context: Context,
    private val items: ArrayList<CardImageResponse>?,
    var sourceTag : String?,
    private val screenName: String?,
    private val source: String?,
    private val callback: WelleNiaView,
    private val sectionId: Int
) : RecyclerView.Adapter<AdvertisementCardAdapter.AdCardViewHolder>() {

    private val inflater = LayoutInflater.from(context)

    inner class AdCardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById(R.id.heading)
        val ctaView: TextView = itemView.findViewById(R.id.cta)
        val imageView: ImageView = itemView.findViewById(com.google.android.material.R.id.image)

        init {
            // The holder passes itself, so the item position is resolved when the click happens,
            // not when the holder is created.
            itemView.setOnClickListener { view -> handleClick(this, view) }

            val screenWidth = context.resources.displayMetrics.widthPixels

            // Width is decided once per holder from the list size at creation. Holders that
            // already exist keep their width if the list size changes later. For example, on a
            // 1080px-wide screen a multi-item card is (1080 * 0.8).toInt() = 864px wide.
            val params = if (items?.size == 1) {
                // A single card takes the screen width minus 16dp converted to pixels.
                RecyclerView.LayoutParams(
                    screenWidth - ViewUtils.dpToPx(16f),
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            } else {
                RecyclerView.LayoutParams(
                    (screenWidth * 0.8).toInt(),
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
            itemView.layoutParams = params



        }


        fun handleClick(holder: AdCardViewHolder, v: View) {
            // The item is read at the holder's current absolute adapter position.
            val item = items?.get(holder.absoluteAdapterPosition)


            if (item != null) {
                item.cta?.let { cta ->
                    cta.deeplink?.let { deeplinks ->

                        deeplinks.paramSource = source
                        // This is a case-sensitive substring match on screenName, and it is false
                        // when screenName is null.
                        val isTutorSpecific =
                            screenName?.contains("tutorBannerForSpecific",ignoreCase = false) == true
                        if (isTutorSpecific) {
                            deeplinks.clickSource = "Home_Screen_Sale_Banner"
                        } else {
                            deeplinks.clickSource = ViewUtils.getAnalyticsScreenName(
                                source,
                                screenName
                            )
                        }

                        // The deeplink object is changed in place, so paramSource and clickSource
                        // stay set on the item in the list after routing.
                        DeeplinkRouter.routeDeeplink(context, deeplinks,null)
                    }

                }
            }
            
            // Click tracking; failures are logged
            if(item != null){
                // Tracking runs only when the item has a CTA, even if that CTA's deeplink is null.
                // Any exception is logged so that the dialog call below is still reached.
                item.cta?.let {
                    try {
                        val customProps = HashMap<String, Any>()

                        WebEngageEvents.trackCardClick(
                            context,
                            holder.absoluteAdapterPosition,
                            sectionId, "banner_carousel_card", null,
                            it.deeplink,
                            source,
                            item.title,
                            screenName,
                            customProps
                        )

                    }catch (e1: Exception){
                        ErrorLogger.logException(e1)
                    }
                }
            }
            // This runs on every click, including when the item or its CTA is null.
            callback.showDialog(sourceTag, AppConstants.CardType2.BANNER_CAROUSEL.name)

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdCardViewHolder {
        val view = inflater.inflate(R.layout.item_advertisement_card, parent, false)
        return AdCardViewHolder(view)
    }

    override fun getItemCount(): Int = items?.size ?: 0

    override fun onBindViewHolder(holder: AdCardViewHolder, position: Int) {
        val item = items?.get(position)
        item?.let {
            holder.titleView.text = it.heading
            holder.ctaView.text = it.cta?.text

            // Visibility is set in both branches because recycled holders may carry the state of
            // an earlier item.
            if (!it.bgImage.isNullOrEmpty()){
                holder.imageView.visibility = View.VISIBLE
                ViewUtils.loadImageWithFallback(holder.imageView,it.bgImage,null)
            }else{
                holder.imageView.visibility = View.GONE
            }
        }
    }
}
