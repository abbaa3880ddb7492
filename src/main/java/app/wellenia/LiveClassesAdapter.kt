/*
 * Builds the pages of a swipeable row of live-class cards, one inflated item_live_classes view per
 * LiveClassResponse. instantiateItem fills the heading, thumbnail, one label badge and three
 * emblem badges. It then wires a click that logs an analytics event and follows the card's
 * deeplink. Each inflated view is added to the container and also returned as the page key, so
 * isViewFromObject compares by identity and destroyItem removes that same view. Badge styling
 * catches and logs any exception, so a bad color string does not abort building the page.
 */
package app.wellenia

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import analytics2.WebEngageEvents
import app.constants.DateUtils3
import app.constants.DeeplinkRouter
import app.constants.ErrorLogger
import app.constants.ViewUtils
import app.syribex.WelleNiaListView
import co.valmera.app.data.model.wellenia.LiveClassResponse
import co.valmera.app.data.model.videostore.course.Label
import co.edvin.yaakj.R
import app.pager.BaseCardPagerAdapter

/**
 * A null cards list gives zero pages. source and cardPosition are passed unchanged into every
 * click event.
 */
class LiveClassesAdapter(
    private val context: Context,
    private val cards: ArrayList<LiveClassResponse>?,
    private val callback: WelleNiaListView?,
    private val source: String?,
    private val cardPosition: Int
): BaseCardPagerAdapter() {

    private var sectionTitle: String? = null

    fun setSectionTitle(title: String?){
        sectionTitle = title
    }

    override fun getCount(): Int = cards?.size ?: 0

    /**
     * The view is inflated without attaching so it can be filled first and added at the end. When
     * the model at i is null, the bare layout is still added, with no click listener.
     */
    override fun instantiateItem(collection: ViewGroup, i: Int): Any {
        val resId = R.layout.item_live_classes
        val view = LayoutInflater.from(context)
            .inflate(resId, collection, false) as ViewGroup

        // find views
        val btMoreInfo = view.findViewById<TextView>(R.id.heading)
        val thumbnail = view.findViewById<android.widget.ImageView>(R.id.iv_thumbnail)

        val data = cards?.get(i)
        data?.run {
            btMoreInfo.text = this.heading
            ViewUtils.loadImageWithFallback(thumbnail, imageUrl, null)
            // emblem1 uses the label style, and emblem2 to emblem4 use the emblem style, each in
            // its own fixed slot of the layout.
            emblem1.applyLabel(
                view.findViewById(R.id.llLabel),
                view.findViewById(R.id.tv_label)
            )

            emblem2.applyEmblem(
                view.findViewById(R.id.llEmblem1),
                view.findViewById(R.id.tv_emblem1),
                view.findViewById(R.id.iv_emblem1)
            )
            emblem3.applyEmblem(
                view.findViewById(R.id.llEmblem2),
                view.findViewById(R.id.tv_emblem2),
                view.findViewById(R.id.iv_emblem2)
            )
            emblem4.applyEmblem(
                view.findViewById(R.id.llEmblem3),
                view.findViewById(R.id.tv_emblem3),
                view.findViewById(R.id.iv_emblem3)
            )

            view.setOnClickListener {
                onLiveCardClick(i, it)
            }
        }

        return view.apply {
            collection.addView(this)
        }
    }

    /**
     * The badge shows only for a non-null label with non-empty text; otherwise it collapses with
     * GONE. Color.parseColor throws on a malformed bgColor, and the catch below logs it. White is
     * passed as the text color fallback.
     */
    private fun Label?.applyLabel(
        layout: LinearLayout,
        tvLabel: TextView
    ) {
        try {
            val model = this
            if (model != null && !TextUtils.isEmpty(model.text)){
                layout.visibility = View.VISIBLE
                ViewUtils.setDrawableColorFilter(layout.background, Color.parseColor(model.bgColor))
                tvLabel.text = model.text
                ViewUtils.setTextColorSafe(tvLabel, model.color, "#FFFFFF")

            }else{
                layout.visibility = View.GONE
            }
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }
    }


    /**
     * Follows the same visibility rule as applyLabel, with an icon shown only for a non-empty
     * iconUrl. When either epoch is set, a date range replaces the label text.
     */
    private fun Label?.applyEmblem(
        layout: LinearLayout,
        tvLabel: TextView,
        ivLabel: ImageView,
    ) {
        try {
            val model = this
            if (model != null){
                if(!TextUtils.isEmpty(model.text)){

                    if (!TextUtils.isEmpty(model.iconUrl)) {
                        ivLabel?.visibility = View.VISIBLE
                        ViewUtils.loadUserImage(ivLabel, model.iconUrl, null)
                    } else {
                        ivLabel?.visibility = View.GONE
                    }

                    layout.visibility = View.VISIBLE
                    ViewUtils.setDrawableColorFilter(layout.background, Color.parseColor(model.bgColor))
                    if (model.epoch1 != null || model.epoch2 != null) {
                        tvLabel.setDateRangeText(model.txt,model.epoch1,model.epoch2)
                    }else{
                        tvLabel.text = model.text

                    }

                    ViewUtils.setTextColorSafe(tvLabel, model.color, "#DE000000")
                }else{
                    layout.visibility = View.GONE
                }
            }else{
                layout.visibility = View.GONE
            }
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }
    }

    /**
     * Appends the prefix, then the start, then " - " and the end, each timestamp formatted as date
     * and time through comma_separated_full_date_time. Example: prefix "Starts " with both epochs
     * gives "Starts A - B". With only epoch2 it gives "Starts  - B", and a null prefix adds
     * nothing.
     */
    fun TextView.setDateRangeText(txt:String?,epoch1: Long?, epoch2: Long?) {
        var date = ""

        txt?.let {
            date += txt
        }

        epoch1?.let {
            date += String.format(this.context.getString(R.string.comma_separated_full_date_time),  DateUtils3.formatMillis( it, DateUtils3.dateFormat),DateUtils3.formatMillis( it, DateUtils3.timeFormat))
        }

        epoch2?.let {
            date += " - " +String.format(this.context.getString(R.string.comma_separated_full_date_time),  DateUtils3.formatMillis( it, DateUtils3.dateFormat),DateUtils3.formatMillis( it, DateUtils3.timeFormat))
        }

        this.text = date

    }




    override fun isViewFromObject(view: View, o: Any): Boolean = view === o

    override fun destroyItem(collection: ViewGroup, i: Int, view: Any) {
        collection.removeView(view as View)
    }

    /**
     * The click is tracked first, with page index i, the section's cardPosition and the heading
     * when present. A card without a deeplink is still tracked but navigates nowhere.
     */
    private fun LiveClassResponse.onLiveCardClick(i: Int, v: View){
        val widgetMetaData: HashMap<String,Any?> = HashMap()
        heading?.let { heading ->
            widgetMetaData["heading"] = heading
        }

        WebEngageEvents.trackCardClick(
            context,
            i,
            cardPosition,
            "live_session_card",
            null,
            deeplink,
            null,
            null,
            source,
            widgetMetaData
        )
        deeplink?.run { DeeplinkRouter.routeDeeplink(context,this, null) }
    }
}
