/*
 * Provides an abstract RecyclerView view holder that card types extend, with shared lookups and
 * binding helpers for header, see-all, call-to-action, title and page-dot views. The init block
 * resolves every optional view by id once, so a layout that lacks an id leaves that reference
 * null. Each concrete holder implements bind, and the helpers act through safe calls, so they do
 * nothing for views its layout does not contain. The click listeners route a CTA model's deeplink
 * through DeeplinkRouter, and the see-all click also reports an analytics event. Factory methods
 * build the layout managers that nested lists in a card can use.
 */
package app.syribex

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewpager.widget.ViewPager
import analytics2.WebEngageEvents
import app.constants.AppConstants
import app.constants.DeeplinkRouter
import app.constants.ErrorLogger
import app.constants.ViewUtils
import app.payment.di.isNotEmpty
import app.payment.di.visibilityOf
import co.valmera.app.data.model.wellenia.CTAModel
import co.valmera.app.data.model.wellenia.cards.WelleNiaModel
import co.valmera.app.ui.custom.HeightWrappingViewPager
import co.edvin.yaakj.R
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.tabs.TabLayout

/**
 * The context passed in is the one used for colour resource lookups and deeplink routing in the
 * helpers. The see-all analytics call uses itemView.context instead.
 */
abstract class SyriBexViewHolder(
        itemView: View,
        private val viewType: Int,
        val context: Context
) : RecyclerView.ViewHolder(itemView) {

    /**
     * Each concrete card type implements this to fill its views from the model, and can call the
     * helpers below.
     */
    abstract fun bind(data: WelleNiaModel)

    /**
     * Starts as the INVALID value of AppConstants.TriState. Callers can read and assign it freely.
     */
    var state: Int = AppConstants.TriState.INVALID.value

    /**
     * Fields with a private setter can be read by subclasses and callers, but only this class
     * assigns them, which happens in init.
     */
    var backgroundImage: ImageView? = null
        private set
    var contentView: View? = null
        private set
    var facultyNotAddedText: TextView? = null
        private set
    var shimmerContainer: ShimmerFrameLayout? = null
        private set
    var subShimmer: ShimmerFrameLayout? = null
        private set
    var heading: AppCompatTextView? = null
        private set
    var headingOne : AppCompatTextView? = null
        private set
    private var seeAllLayout: LinearLayout? = null
    private var seeAllText: TextView? = null
    private var seeAllIcon: ImageView? = null
    var headingIcon: ImageView? = null
        private set
    var recyclerView: RecyclerView? = null
        private set
    var rvCarousel: RecyclerView? = null
        private set
    var adjustableViewPager: HeightWrappingViewPager? = null
        private set
    var ratingBar: AppCompatRatingBar? = null
    var viewPager: ViewPager? = null
        private set
    var mediaImage: ImageView? = null
        private set
    var videoIcon: ImageView? = null
        private set
    var dotsLayout: TabLayout? = null
        private set
    var dotsLayoutBold: TabLayout? = null
        private set
    var dotsLayoutNew: TabLayout? = null
        private set
    var feedbackInput: EditText? = null
        private set
    var submitFeedback: TextView? = null
        private set
    private var title: TextView? = null
    var viewAll: TextView? = null
        private set
    var description: TextView? = null
        private set
    var ctaLayout: LinearLayoutCompat? = null
        private set
    var ctaText: TextView? = null
        private set
    var ctaIcon: AppCompatImageView? = null
        private set
    var rootLinearLayout: LinearLayout? = null
        private set
    var rootConstraintLayout: ConstraintLayout? = null
        private set
    var image: ImageView? = null
        private set
    var bgImage: ImageView? = null
        private set
    var clBackground: ImageView? = null
        private set
    var subheading: AppCompatTextView? = null
        private set

    var emblemLayout: LinearLayout? = null
        private set
    var emblemText: AppCompatTextView? = null
    var emblemIconImage: ImageView? = null
        private set

    var emblemOneText: AppCompatTextView? = null
        private set
    var emblemTwoText: AppCompatTextView? = null
        private set
    var emblemOneIcon: ImageView? = null
        private set
    var emblemTwoIcon: ImageView? = null
        private set
    var leftArrow: ImageView? = null
        private set
    var rightArrow: ImageView? = null
        private set
    var rightArrowIcon: ImageView? = null
        private set
    var emptyCard: CardView? = null
        private set

    /**
     * Runs once per holder, so bind calls reuse these references instead of searching the view
     * tree each time. Android's findViewById returns null for an id the inflated layout does not
     * have.
     */
    init {

        emblemOneText = itemView.findViewById(R.id.emblemOneText)
        emblemTwoText = itemView.findViewById(R.id.emblemTwoText)
        subheading = itemView.findViewById(R.id.tv_subheading)
        emblemLayout = itemView.findViewById(R.id.ll_emblem)
        emblemText = itemView.findViewById(R.id.tv_emblem)
        // This id, content and title come from the Material library's R class, so a layout must
        // use those same ids for these fields to be found.
        image = itemView.findViewById(com.google.android.material.R.id.image)
        bgImage = itemView.findViewById(R.id.bgimage)
        emblemOneIcon = itemView.findViewById(R.id.emblemOneIcon)
        emblemTwoIcon = itemView.findViewById(R.id.emblemTwoIcon)
        heading = itemView.findViewById(R.id.tv_heading)
        headingOne = itemView.findViewById(R.id.tv_heading_one)
        seeAllLayout = itemView.findViewById(R.id.ll_see_all)
        seeAllText = itemView.findViewById(R.id.tv_see_all)
        seeAllIcon = itemView.findViewById(R.id.iv_see_all)
        headingIcon = itemView.findViewById(R.id.ivHeadingIcon)
        viewPager = itemView.findViewById(R.id.viewPager)
        mediaImage = itemView.findViewById(R.id.img_media)
        videoIcon = itemView.findViewById(R.id.videoIcon)
        feedbackInput = itemView.findViewById(R.id.edit_feedback_input)
        submitFeedback = itemView.findViewById(R.id.tv_submit_feedback)
        ctaText = itemView.findViewById(R.id.cta)
        ctaIcon = itemView.findViewById(R.id.iv_cta)
        ctaLayout = itemView.findViewById(R.id.ll_cta)
        backgroundImage = itemView.findViewById(R.id.img_background)
        contentView = itemView.findViewById(com.google.android.material.R.id.content)
        shimmerContainer = itemView.findViewById(R.id.shimmer_view_container)
        recyclerView = itemView.findViewById(R.id.recyclerView)
        rvCarousel = itemView.findViewById(R.id.rv_carousel)
        adjustableViewPager = itemView.findViewById(R.id.adjustable_view_pager)
        dotsLayout = itemView.findViewById(R.id.dotsLayout)
        dotsLayoutBold = itemView.findViewById(R.id.dots_layout_bold)
        dotsLayoutNew = itemView.findViewById(R.id.dots_layout_new)
        title = itemView.findViewById(com.google.android.material.R.id.title)
        viewAll = itemView.findViewById(R.id.viewAll)
        description = itemView.findViewById(R.id.description)
        emblemIconImage = itemView.findViewById(R.id.img_emblem_icon)
        leftArrow = itemView.findViewById(R.id.tv_left_arrow)
        rightArrow = itemView.findViewById(R.id.tv_right_arrow)
        facultyNotAddedText = itemView.findViewById(R.id.faculty_not_added_tv)
        clBackground = itemView.findViewById(R.id.cl_background)
        rootConstraintLayout = itemView.findViewById(R.id.cl_root)
        rootLinearLayout = itemView.findViewById(R.id.ll_root)
        rightArrowIcon = itemView.findViewById(R.id.iv_right_arrow)
        emptyCard = itemView.findViewById(R.id.cv_empty_card)
        subShimmer = itemView.findViewById(R.id.sub_shimmer_view)

    }

    /**
     * Visibility is derived from isNotEmpty on the text, and the text is assigned either way. A
     * colour is applied only when one is supplied, with the colorPrimaryText resource converted to
     * hex as the fallback argument.
     */
    fun bindHeading(headingText: String?, headingColor: String?) {

        heading?.visibility = visibilityOf(isNotEmpty(headingText))
        heading?.text = headingText

        // A mutable class property cannot be smart-cast after the null check, which is why heading
        // is dereferenced with !! inside.
        if (heading != null && isNotEmpty(headingColor)) {
            ViewUtils.setTextColorSafe(heading!!, headingColor, ViewUtils.colorToHex(context, R.color.colorPrimaryText))
        }
    }

    /**
     * Works like bindHeading but on the description view, and takes its colour from the parameter
     * named headingColor. The fallback colour argument here comes from colorSecondaryText.
     */
    fun bindDescription(descriptionText: String?, headingColor: String?) {

        description?.visibility = visibilityOf(isNotEmpty(descriptionText))
        description?.text = descriptionText

        if (description != null && isNotEmpty(headingColor)) {
            ViewUtils.setTextColorSafe(description!!, headingColor, ViewUtils.colorToHex(context, R.color.colorSecondaryText))
        }
    }

    /**
     * A non-null model shows the see-all row, and a null model hides it. openedFromScreen is only
     * added to the analytics payload, under the key "heading".
     */
    fun bindSeeAll(ctaModel: CTAModel?, openedFromScreen: String? = null) {
        if (ctaModel != null) {
            seeAllText?.text = ctaModel.text

            // The row is made visible even if both the text and the icon turn out empty, because
            // their own visibility is set separately below.
            seeAllLayout?.visibility = View.VISIBLE
            seeAllText?.visibility = visibilityOf(isNotEmpty(ctaModel.text))

            if (isNotEmpty(ctaModel.color))
                seeAllText?.run { ViewUtils.setTextColorSafe(this, ctaModel.color, ViewUtils.colorToHex(this@SyriBexViewHolder.context, R.color.colorPrimary)) }
            seeAllIcon?.visibility = visibilityOf(isNotEmpty(ctaModel.icon))
            if (isNotEmpty(ctaModel.icon))
                // The icon URL is loaded only when present, with the arrow-forward drawable passed
                // as the fallback.
                seeAllIcon?.run { ViewUtils.loadImageWithFallback(this, ctaModel.icon, R.drawable.ic_baseline_arrow_forward_24) }

            // Setting a new listener replaces the one from an earlier bind, so a recycled holder
            // routes to the current model's deeplink.
            seeAllLayout?.setOnClickListener {

                // A model without a deeplink leaves the click doing nothing, and no event is
                // tracked.
                ctaModel.deeplink?.let {
                    DeeplinkRouter.routeDeeplink(context, it, null)

                    // Routing happens before tracking, so a failure in the analytics call is
                    // logged here without blocking navigation.
                    try {
                        val map = HashMap<String, Any>()
                        openedFromScreen?.let { map["heading"] = it }

                        // Inside this call, it is the deeplink, because the inner let that sets
                        // "heading" has already closed. absoluteAdapterPosition is read at click
                        // time and can be RecyclerView.NO_POSITION (-1) if the item has been
                        // removed.
                        WebEngageEvents.trackCardClick(
                            itemView.context,
                            absoluteAdapterPosition,
                            -1,
                            "cards_generic_see_all_click",
                            null,
                            it,
                            null,
                            null,
                            null,
                            map);
                    } catch (e: Exception) {
                        ErrorLogger.logError(e)
                    }
                }
            }
        } else {
            // Only visibility changes here. The earlier listener and text stay, but a GONE view
            // receives no clicks.
            seeAllLayout?.visibility = View.GONE
        }
    }

    /**
     * Unlike bindSeeAll, a non-null model always shows the view, even with empty text. No colour
     * or icon is applied, and a click only routes the deeplink, without analytics.
     */
    fun bindViewAll(ctaModel: CTAModel?) {
        if (ctaModel != null) {
            viewAll?.text = ctaModel.text
            viewAll?.visibility = View.VISIBLE
            viewAll?.setOnClickListener {
                ctaModel.deeplink?.let {
                    DeeplinkRouter.routeDeeplink(context, it, null)
                }
            }
        } else {
            viewAll?.visibility = View.GONE
        }
    }

    /**
     * The card's call to action: its text and icon, and its deeplink on a click. A null model
     * hides the whole row.
     */
    fun bindCta(ctaModel: CTAModel?) {
        if (ctaModel != null) {
            ctaLayout?.visibility = View.VISIBLE
            ctaText?.text = ctaModel.text
            ctaText?.visibility = visibilityOf(isNotEmpty(ctaModel.text))
            if (isNotEmpty(ctaModel.color))
                ctaText?.run { ViewUtils.setTextColorSafe(this, ctaModel.color, ViewUtils.colorToHex(this@SyriBexViewHolder.context, R.color.colorPrimary)) }
            ctaIcon?.visibility = visibilityOf(isNotEmpty(ctaModel.icon))
            if (isNotEmpty(ctaModel.icon))
                ctaIcon?.run { ViewUtils.loadImageWithFallback(this, ctaModel.icon, R.drawable.ic_baseline_arrow_forward_24) }
            // As with see-all, each bind replaces the listener. A null deeplink makes the click a
            // no-op.
            ctaLayout?.setOnClickListener {
                ctaModel.deeplink?.let { DeeplinkRouter.routeDeeplink(context, it, null) }
            }
        } else {
            ctaLayout?.visibility = View.GONE
        }
    }

    /**
     * Null or empty text hides the title but leaves its earlier text in place. Otherwise the text
     * is set and the view is shown.
     */
    fun bindTitle(titleText: String?) {
        if (titleText.isNullOrEmpty()) {
            title?.visibility = View.GONE
        } else {
            title?.text = titleText
            title?.visibility = View.VISIBLE
        }
    }

    /**
     * Dots appear only for more than one page. For example, size 2 shows them, while 1 or 0 hides
     * them because a single page needs no indicator.
     */
    fun setDotsVisibility(size: Int) {
        if (size > 1) {
            dotsLayout?.visibility = View.VISIBLE
        } else {
            dotsLayout?.visibility = View.GONE
        }
    }

    fun setBoldDotsVisibility(size: Int) {
        // Same rule as setDotsVisibility, applied to the bold dots through visibilityOf.
        dotsLayoutBold?.visibility = visibilityOf(size > 1)
    }

    fun setNewDotsVisibility(size: Int) {
        dotsLayoutNew?.visibility = visibilityOf(size > 1)
    }

    /**
     * Plain factories for nested lists. Each call returns a new manager, and a RecyclerView cannot
     * share one manager with another list.
     */
    fun createHorizontalLinearLayoutManager(context: Context): LinearLayoutManager {
        return LinearLayoutManager(context).apply {
            orientation = RecyclerView.HORIZONTAL
        }
    }

    fun createVerticalLayoutManager(context: Context): LinearLayoutManager {
        return LinearLayoutManager(context).apply {
            orientation = RecyclerView.VERTICAL
        }
    }

    /**
     * GridLayoutManager with this constructor lays out vertically, with spanCount columns.
     */
    fun createGridLayoutManager(context: Context, spanCount: Int): GridLayoutManager {
        return GridLayoutManager(context, spanCount)
    }

    /**
     * Builds a vertical staggered grid with spanCount columns. The context argument plays no part
     * in it.
     */
    fun createStaggeredLayoutManager(context: Context, spanCount: Int): StaggeredGridLayoutManager {
        return StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL)
    }

    /**
     * In a horizontal staggered grid the span count is the number of rows, so items flow sideways
     * in two rows.
     */
    fun createHorizontalStaggeredLayoutManager(): RecyclerView.LayoutManager {
        return StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.HORIZONTAL)
    }

}
