/*
 * Supplies ViewPager pages, one per card, each an item_assignment_status layout filled with a
 * heading, a subheading, a footer date or heading line, an optional second footer, and up to two
 * emblem labels. instantiateItem inflates the page, adds it to the container and returns the view
 * itself as the page key. isViewFromObject compares against that key, and destroyItem removes it.
 * Tapping a page records a card-click event and then routes the card's deeplink; tracking failures
 * are logged so that routing still happens. bindDateLabel builds the date text from an optional
 * label and one or two epoch values.
 */
package app.wellenia

import analytics2.WebEngageEvents
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import app.constants.DateUtils3
import app.constants.DeeplinkRouter
import app.constants.ErrorLogger
import app.constants.ViewUtils
import co.valmera.app.data.model.wellenia.CardResponseModel
import co.edvin.yaakj.R

class CarouselCardsPagerAdapter(
    private val context: Context,
    private val cards: ArrayList<CardResponseModel>?,
    private val source: String?,
    private val sectionId: Int
) : PagerAdapter() {

    private var label: String? = null
    override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
        // The key returned by instantiateItem is the page view, so it can be cast back and removed
        // directly.
        container.removeView(view as View)
    }

    override fun getCount(): Int {
        return cards?.size ?: 0
    }

    /**
     * card supplies the heading, sub-heading and title that are recorded, and clickedCard supplies
     * the deeplink. instantiateItem passes the same card for both.
     */
    private fun handleCardClick(card: CardResponseModel?, position: Int, clickedCard: CardResponseModel?) {
        try {
            val map = HashMap<String, Any>()

            card?.heading?.let { map["heading"]= it }
            card?.subHeading?.let { map["sub_heading"]= it }
            // Compared with ActionCarouselAdapter, the slot before the title is null here, and
            // source takes the slot after the title.
            WebEngageEvents.trackCardClick(
                context,
                position,
                sectionId,
                "carousel_cards_with_text_1_card",
                null,
                clickedCard?.deeplink,
                null,
                card?.title,
                source,
                map
            )
        } catch (e: Exception) {
            ErrorLogger.logError(e)
        }

        // Routing sits outside the try, after tracking. A card without a deeplink is tracked but
        // not opened.
        clickedCard?.deeplink?.let { deeplink ->
            DeeplinkRouter.routeDeeplink(context, deeplink, null)
        }
    }



    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.item_assignment_status, container, false) as ViewGroup
        // item and content are the same card at this position: the headings come from item, and
        // the footers and emblems come from content.
        val item = cards?.get(position)
        val content = cards?.get(position)

        // The drawable is fetched twice, one result for each emblem's background.
        val greyGradient = ErrorLogger.getDrawable(
            R.drawable.shape_rectangle_filled_white_outline_gray_r17,
            context
        )

        val greyGradient2 = ErrorLogger.getDrawable(
            R.drawable.shape_rectangle_filled_white_outline_gray_r17,
            context
        )

        // Card views
        val tvHeading = view.findViewById<TextView>(R.id.tv_heading)
        val tvSubHeading = view.findViewById<TextView>(R.id.tv_subheading)
        val tvEmblem1 = view.findViewById<TextView>(R.id.tvEmblem1)
        val image = view.findViewById<ImageView>(com.google.android.material.R.id.image)
        val tvEmblem2 = view.findViewById<TextView>(R.id.tvEmblem2)
        val tvDate = view.findViewById<TextView>(R.id.tv_dateTime)
        val tvHeading2 = view.findViewById<TextView>(R.id.tv_heading2)
        val image2 = view.findViewById<ImageView>(R.id.image2)


        // Bind data
        tvHeading.text = item?.heading
        tvSubHeading.text = item?.subHeading

        // Bind footer 1 date + icon
        val footer1 = content?.footer1
        val startEpoch = footer1?.epoch1
        val endEpoch = footer1?.epoch2
        // If either epoch is present, the footer line shows the formatted date text; otherwise it
        // shows footer1's heading. A missing footer1 leaves the line null.
        if(startEpoch != null || endEpoch != null)
            bindDateLabel(tvDate, footer1?.txt, startEpoch, endEpoch)
        else
            tvDate.text = footer1?.heading

        val footer1Icon = footer1?.icon
        ViewUtils.loadImageWithFallback(image, footer1Icon, null)

        // Bind footer 2 icon + heading
        val footer2 = content?.footer2
        // The second footer's icon is shown only when its heading is non-empty. A missing or empty
        // heading hides it.
        if (footer2?.heading.isNullOrEmpty()) {
            image2.visibility = View.GONE
        } else {
            image2.visibility = View.VISIBLE
            val footer2Icon = footer2?.icon

            ViewUtils.loadImageWithFallback(image2, footer2Icon, null)
            tvHeading2.text = footer2?.heading
        }

        // Emblem 1
        val emblem1 = content?.emblem1
        // The emblem is shown only when it has non-empty text. A background is applied only when
        // bgColor is also given; otherwise the layout's own background stays.
        if (emblem1?.text.isNullOrEmpty()) {
            tvEmblem1.visibility = View.GONE
        } else {
            tvEmblem1.visibility = View.VISIBLE
            ViewUtils.setTextColorSafe(tvEmblem1, emblem1?.color, "ffffff")
            tvEmblem1.text = emblem1?.text

            if (!emblem1?.bgColor.isNullOrEmpty()) {
                ViewUtils.setBackgroundWithColor(greyGradient, tvEmblem1, emblem1?.bgColor, "#F5A623")
            }
        }

        // Emblem 2
        val emblem2 = content?.emblem2
        if (emblem2?.text.isNullOrEmpty()) {
            tvEmblem2.visibility = View.GONE
        } else {
            tvEmblem2.visibility = View.VISIBLE
            tvEmblem2.text = emblem2?.text
            ViewUtils.setTextColorSafe(tvEmblem2, emblem2?.color, "ffffff")

            if (!emblem2?.bgColor.isNullOrEmpty()) {
                ViewUtils.setBackgroundWithColor(greyGradient2, tvEmblem2, emblem2?.bgColor, "#F5A623")
            }
        }

        // Click listener
        view.setOnClickListener {
            // The listener captures this page's position, so the event reports the index the page
            // was created for.
            handleCardClick(content, position, item)
        }

        container.addView(view)
        return view
    }

    /**
     * The label parameter is used here, not the label field. Each epoch fills the
     * comma_separated_full_date_time format with its date part, then its time part. The pieces are
     * joined with no separator between the label and the start. For example, epoch1 and epoch2
     * both set give label + start + " - " + end, while only epoch2 gives label + " - " + end. With
     * everything null the text becomes empty.
     */
    fun bindDateLabel(view: TextView, label: String?, epoch1: Long?, epoch2: Long?) {
        var date = ""
        if (label != null) {
            date += label
        }
        if (epoch1 != null) {
            val effectiveStartDate = String.format(view.context.getString(R.string.comma_separated_full_date_time), DateUtils3.formatMillis(epoch1, DateUtils3.dateFormat), DateUtils3.formatMillis(epoch1, DateUtils3.timeFormat))
            date += effectiveStartDate
        }
        if (epoch2 != null) {
            val effectiveEndDate = String.format(view.context.getString(R.string.comma_separated_full_date_time), DateUtils3.formatMillis(epoch2, DateUtils3.dateFormat), DateUtils3.formatMillis(epoch2, DateUtils3.timeFormat))
            date += " - $effectiveEndDate"
        }

        view.text = date
    }

    fun setLabel(label: String?) {
        this.label = label
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // The view itself was returned as the key, so a page matches only its own view.
        return view == `object`
    }
}
