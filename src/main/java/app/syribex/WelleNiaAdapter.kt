/*
 * Renders a feed of WelleNiaModel cards in a RecyclerView, with one holder class and layout for
 * each card kind. AppConstants.CardType2.valueOfType turns each card's type name into an int view
 * type. onCreateViewHolder turns that int back into the enum with getInstance to choose the
 * holder. onBindViewHolder then puts the holder into an error, shimmer-loading or content state
 * before handing it the model. The backing ArrayList is held by reference and the same object is
 * passed to many holders, so adds and clears made here reach them too. The internal setters swap a
 * card's data in place and report the position to the optional listener.
 */
package app.syribex

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import co.valmera.app.data.model.wellenia.Feedback.FeedbackModel
import co.valmera.app.data.model.wellenia.cards.SyriBexData
import co.valmera.app.data.model.wellenia.cards.WelleNiaModel
import co.valmera.app.data.model.wellenia.coursefeedback.CourseFeedbackModel
import co.valmera.app.data.model.wellenia.webview.WebViewModel
import co.edvin.yaakj.R

import java.util.ArrayList

import app.constants.AppConstants
import app.constants.ViewUtils

import app.wellenia.holders.FeedbackInputCardViewHolder
import app.wellenia.holders.FeedbackOptionsCardViewHolder
import app.wellenia.holders.StaggeredTextCardViewHolder
import app.wellenia.holders.FeedbackStarCardHolder
import app.wellenia.holders.StatsCardHolder
import app.wellenia.holders.KycVideoHolder
import app.wellenia.holders.StatsTilesHolder
import app.wellenia.holders.FixedCardViewHolder
import app.wellenia.holders.StatsTilesViewHolder
import app.wellenia.holders.ListingWithoutFilterViewHolder
import app.wellenia.holders.TextListViewHolder
import app.wellenia.holders.ContentCarouselViewHolder
import app.wellenia.holders.LiveClassesCardHolder
import app.wellenia.holders.LiveClassesViewHolder
import app.wellenia.holders.FocusContentViewHolder
import app.wellenia.holders.CarouselCardsWithTextHolder
import app.wellenia.holders.StatsTilesCardHolder
import app.wellenia.holders.WebViewCardHolder
import app.wellenia.holders.CarouselTextCardHolder
import app.wellenia.holders.CarouselTextCardHolder2
import app.wellenia.holders.DownloadCardHolder
import app.wellenia.holders.WebViewV2CardHolder
import app.wellenia.holders.PurchaseCourseCardHolder
import app.wellenia.holders.YourScheduleCardHolder
import app.wellenia.holders.CourseCategoriesCardViewHolder
import app.wellenia.holders.ActionCarouselHolder
import app.wellenia.holders.ActionCarouselViewHolder
import app.wellenia.holders.CarouselEventsCardHolder
import app.wellenia.holders.ImageCarouselCardHolder
import app.wellenia.holders.ContinueLearningCardHolder
import app.wellenia.holders.ContentCarouselCardHolder
import app.wellenia.holders.FeaturedCarouselCardHolder
import app.wellenia.holders.PaymentCarouselCardHolder
import app.wellenia.holders.AlsaLioViewHolder
import app.wellenia.holders.GamesCarouselViewHolder
import app.wellenia.holders.ImageCarouselTitleTagCardViewHolder
import app.wellenia.holders.ShareAppNewCardViewHolder
import app.wellenia.holders.InfoOneCardViewHolder
import app.wellenia.holders.EmptyCardViewHolder
import app.wellenia.holders.ShareCardViewHolder2
import app.wellenia.holders.InfoTwoCardViewHolder
import app.wellenia.holders.InlineVideoCardViewHolder
import app.wellenia.holders.EzCredCardViewHolder
import app.wellenia.holders.ShareCardViewHolder3
import app.wellenia.holders.CourseFeedbackViewHolder
import app.wellenia.holders.KycChangeCardViewHolder
import app.wellenia.holders.OnboardingCardHolder
import app.wellenia.holders.EmptyCardHolder
import app.wellenia.holders.TabbedCardViewHolder

import ui.wellenia.CardPagerViewHolder
import ui.wellenia.CardListViewHolder
import ui.wellenia.ViewAllCardViewHolder
import ui.wellenia.CardStackViewHolder
import ui.wellenia.CardTabPagerViewHolder
import ui.wellenia.FooterCtaCardHolder
import ui.wellenia.TabCardHolder


/**
 * mContext is what the holders receive, while layouts are inflated with the parent's own context.
 * optionsList is stored without copying, so the caller's list and this adapter's contents are the
 * same object.
 */
class WelleNiaAdapter(private val mContext: Context, private val optionsList: ArrayList<WelleNiaModel>, private val cacheKey: String?, private val adapterCallback: WelleNiaView) : RecyclerView.Adapter<SyriBexViewHolder>() {

    /**
     * A screen-wide value copied into every holder's state on each bind. It starts at the invalid
     * TriState value, and a change through setViewType reaches a holder only when that holder is
     * next bound. Inside onCreateViewHolder, the parameter of the same name shadows it.
     */
    private var viewType: Int = AppConstants.TriState.INVALID.value
    /**
     * Optional listener. While it is null, the loading/loaded callbacks below are silently
     * skipped, and holders created before setWelleNiaView is called receive null.
     */
    private var welleNiaView: WelleNiaListView? = null

    /**
     * Reads the list size live. Any change made to the shared list from outside this class must be
     * followed by a notify call from whoever made it, or RecyclerView's idea of the count goes
     * stale.
     */
    override fun getItemCount(): Int = optionsList.size

    /**
     * The value returned here is the int that onCreateViewHolder receives and maps back with
     * getInstance. valueOfType and getInstance must therefore agree for every supported card kind,
     * and a kind with no case in that when falls through to the empty holder.
     */
    override fun getItemViewType(position: Int): Int =
        AppConstants.CardType2.valueOfType(optionsList[position].type?.name)

    /**
     * Appends the given cards to the end of the backing list. An empty argument sends an
     * insert notification for zero items.
     */
    fun addItems(optionsList: ArrayList<WelleNiaModel>) {
        // Read before addAll, because afterwards the size already counts the new cards and the
        // reported range would begin past them.
        val startPosition = this.optionsList.size
        // The parameter shadows the property, so this. is needed to reach the backing list. The
        // added cards are the caller's own objects.
        this.optionsList.addAll(optionsList)
        // The insert is reported from the old end over the added count. For example, with 3
        // existing cards and 2 added, this reports positions 3–4 as inserted.
        notifyItemRangeInserted(startPosition, optionsList.size)
    }

    fun clearItems() {
        // Empties the shared list itself, so the caller's list and any holder that holds it are
        // emptied too. With no range to report, the whole data set is marked changed.
        optionsList.clear()
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: SyriBexViewHolder, position: Int) {
        // Set on every bind because holders are recycled, and a previous card may have left a
        // different background.
        holder.itemView.setBackgroundColor(Color.parseColor("#f1f1f1"))
        val item = optionsList[position]
        // Written on each bind so a recycled holder takes the current setViewType value, not the
        // one it had for its last card.
        holder.state = viewType
        // Hidden first so a recycled holder that last showed the empty-state text does not carry
        // it onto another card. Only the error branch below turns it back on.
        holder.facultyNotAddedText?.visibility = View.GONE
        // Branch order matters: a card flagged both as failed and as loading is shown as failed.
        when {
            item.hasError                                                                -> {
                holder.shimmerContainer?.visibility = View.GONE
                holder.contentView?.visibility = View.GONE
                // Only the co-owner course listing shows its empty-state text when the card failed
                if (holder is AlsaLioViewHolder && item.cacheKey.equals("coowner_my_courses", true))
                    holder.facultyNotAddedText?.visibility = View.VISIBLE
                // Returns before holder.bind, so a failed card is never bound and its content view
                // stays hidden.
                return
            }

            item.isLoading                                                               -> {
                // Loading shows only the shimmer. bind still runs afterwards, with the content
                // view hidden.
                holder.shimmerContainer?.visibility = View.VISIBLE
                holder.contentView?.visibility = View.GONE
                // The shimmer gets the same 8f-derived padding at top and bottom, and zero at left
                // and right.
                holder.shimmerContainer?.setPadding(0, ViewUtils.pxToDp(8f).toInt(), 0, ViewUtils.pxToDp(8f).toInt())
                holder.shimmerContainer?.startShimmer()
                // Called on every bind of a loading card, so scrolling a loading card back into
                // view calls it again. Nothing is sent while no listener is set.
                welleNiaView?.onTabSelected(position)
            }

            else                                                                         -> {
                // Stopped explicitly because the holder may have been recycled from a loading card
                // whose shimmer was started.
                holder.shimmerContainer?.stopShimmer()
                holder.shimmerContainer?.visibility = View.GONE
                holder.contentView?.visibility = View.VISIBLE
            }
        }
        // Runs for both loading and loaded cards, after visibility has been set.
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SyriBexViewHolder {
        // The inflater uses the parent's context, but the holders are given mContext.
        val inflater = LayoutInflater.from(parent.context)
        val outHolder: SyriBexViewHolder
        // Every branch inflates with attachToRoot false, because RecyclerView attaches item views
        // itself.
        val type = AppConstants.CardType2.getInstance(viewType)
        when (type) {
            // Holders differ in what they are handed. Some get the shared optionsList, some the
            // cacheKey, some adapterCallback, and a few get this adapter through a wrapper.
            AppConstants.CardType2.SIMPLE_CTA_HEADING                -> outHolder = KycChangeCardViewHolder(inflater.inflate(R.layout.kyc_change_card, parent, false), viewType, mContext, optionsList)
            AppConstants.CardType2.ACTION_CAROUSEL                   -> outHolder = ActionCarouselHolder(inflater.inflate(R.layout.major_actions_cards, parent, false), viewType, mContext, cacheKey)
            // WebViewHeightRefOne is built with this adapter, so the holder keeps a reference to
            // it for as long as the holder lives.
            AppConstants.CardType2.WEB_VIEW                          -> outHolder = WebViewCardHolder(inflater.inflate(R.layout.card_web_view, parent, false), viewType, mContext, WebViewHeightRefOne(this))
            AppConstants.CardType2.GAMES_LISTING                     -> outHolder = GamesCarouselViewHolder(inflater.inflate(R.layout.games_cards, parent, false), viewType, mContext, optionsList)
            // The COURSE_IMAGE_CAROUSEL_NEW case uses this layout with a different holder, so a
            // change to the layout affects both.
            AppConstants.CardType2.COURSE_IMAGE_CAROUSEL_DESCRIPTION_TAG  -> outHolder = FeaturedCarouselCardHolder(inflater.inflate(R.layout.content_carousel_image_description, parent, false), viewType, mContext, cacheKey, adapterCallback)
            AppConstants.CardType2.COURSE_IMAGE_CAROUSEL_DESCRIPTION_TAG_V2   -> outHolder = CardListViewHolder(inflater.inflate(R.layout.layout_free_contents_header, parent, false), viewType, mContext, adapterCallback)
            AppConstants.CardType2.COURSE_IMAGE_CAROUSEL_V2   -> outHolder = CardStackViewHolder(inflater.inflate(R.layout.dynamic_card_root_popular_courses, parent, false), viewType, mContext, adapterCallback)
            // PURCHASE_COURSE_DESIGN_CARD_NEW shares this layout but uses TabCardHolder instead.
            AppConstants.CardType2.BUY_NOW_PAYMENT_CARD   -> outHolder = CardPagerViewHolder(inflater.inflate(R.layout.dynamic_card_root_purchase_course_new, parent, false), viewType, mContext, adapterCallback)
            AppConstants.CardType2.CONTENT_LISTING                         -> outHolder =  ViewAllCardViewHolder(inflater.inflate(R.layout.layout_free_contents_footer, parent, false), viewType, mContext)
            AppConstants.CardType2.CAROUSEL_CATEGORIES_CARD                  -> outHolder = CourseCategoriesCardViewHolder(inflater.inflate(R.layout.dynamic_card_course_categories, parent, false), viewType, mContext, cacheKey, adapterCallback)
            AppConstants.CardType2.COURSE_IMAGE_CAROUSEL_NEW        -> outHolder = ContentCarouselCardHolder(inflater.inflate(R.layout.content_carousel_image_description, parent, false), viewType, mContext, cacheKey)
            AppConstants.CardType2.LISTING_WITHOUT_FILTER_SORT       -> outHolder = ListingWithoutFilterViewHolder(inflater.inflate(R.layout.enquiries_cards, parent, false), viewType, mContext, optionsList)
            // onBindViewHolder's error branch checks for this holder class when deciding whether
            // to show the co-owner empty-state text.
            AppConstants.CardType2.COURSE_LISTING_FILTER_SORT_1      -> outHolder = AlsaLioViewHolder(inflater.inflate(R.layout.carousel_featured_cards, parent, false), viewType, mContext, cacheKey, adapterCallback)

            AppConstants.CardType2.MY_DOWNLOADS                      -> outHolder = DownloadCardHolder(inflater.inflate(R.layout.dynamic_card_my_downloads, parent, false), viewType, mContext)

            AppConstants.CardType2.CAROUSEL_CARDS_WITH_TEXT_2        -> outHolder = CarouselTextCardHolder2(inflater.inflate(R.layout.carousel_text_2, parent, false), viewType, mContext)
            AppConstants.CardType2.CAROUSEL_CARDS_WITH_TEXT_3        -> outHolder = CarouselTextCardHolder(inflater.inflate(R.layout.carousel_text_3, parent, false), viewType, mContext)
            AppConstants.CardType2.CAROUSEL_CARDS_WITH_TEXT_1        -> outHolder = CarouselCardsWithTextHolder(inflater.inflate(R.layout.carousel_text_1, parent, false), viewType, mContext)
            AppConstants.CardType2.CAROUSEL_CARDS_WITH_TEXT_4_ANNOUNCEMENT        -> outHolder = TabbedCardViewHolder(inflater.inflate(R.layout.dynamic_card_root_announcements, parent, false), viewType, mContext)
            AppConstants.CardType2.STATS_TILES_CARD                  -> outHolder = StatsTilesHolder(inflater.inflate(R.layout.stats_tiles_cards, parent, false), viewType, mContext, cacheKey)
            AppConstants.CardType2.STATS_TILES_CARD_V2                  -> outHolder = StatsTilesViewHolder(inflater.inflate(R.layout.stats_tiles_cards_v2, parent, false), viewType, mContext, cacheKey)
            AppConstants.CardType2.ACTION_CAROUSEL_V2                   -> outHolder = ActionCarouselViewHolder(inflater.inflate(R.layout.major_actions_cards_v2, parent, false), viewType, mContext, cacheKey)

            AppConstants.CardType2.CAROUSEL_PURCHASE_CARD_V2        -> outHolder = CardTabPagerViewHolder(inflater.inflate(R.layout.dynamic_card_root_purchased_courses, parent, false), viewType, mContext, adapterCallback)

            AppConstants.CardType2.TEXT_LIST                         -> outHolder = TextListViewHolder(inflater.inflate(R.layout.text_list, parent, false), viewType, mContext)
            AppConstants.CardType2.STAGGERED_TEXT                    -> outHolder = StaggeredTextCardViewHolder(inflater.inflate(R.layout.staggered_cards, parent, false), viewType, mContext, optionsList, cacheKey)
            AppConstants.CardType2.IMAGE_CAROUSEL_TITLE_TAG          -> outHolder = ImageCarouselTitleTagCardViewHolder(inflater.inflate(R.layout.content_carousel_title_tag, parent, false), viewType, mContext, cacheKey, adapterCallback)
            AppConstants.CardType2.BANNER_CAROUSEL                   -> outHolder = ContentCarouselViewHolder(inflater.inflate(R.layout.advertisement_cards, parent, false), viewType, mContext, cacheKey, adapterCallback)

            AppConstants.CardType2.MYSCHEDULE_CARD                   -> outHolder = YourScheduleCardHolder(inflater.inflate(R.layout.dynamic_card_your_schedule_card, parent, false), viewType, mContext, adapterCallback)
            AppConstants.CardType2.PURCHASE_COURSE_DESIGN_CARD              -> outHolder = PurchaseCourseCardHolder(inflater.inflate(R.layout.dynamic_card_root_purchase_course, parent, false), viewType, mContext)
            AppConstants.CardType2.PURCHASE_COURSE_DESIGN_CARD_NEW              -> outHolder = TabCardHolder(inflater.inflate(R.layout.dynamic_card_root_purchase_course_new, parent, false), viewType, mContext, adapterCallback)
            AppConstants.CardType2.RECENTLY_ADDED_COURSE_DESIGN_CARD_NEW              -> outHolder = FooterCtaCardHolder(inflater.inflate(R.layout.dynamic_card_root_recently_added_course, parent, false), viewType, mContext, adapterCallback)
            AppConstants.CardType2.CAROUSEL_EVENTS                   -> outHolder = CarouselEventsCardHolder(inflater.inflate(R.layout.upcoming_events_cards, parent, false), viewType, mContext)
            AppConstants.CardType2.CONTENT_CAROUSEL                  -> outHolder = ImageCarouselCardHolder(inflater.inflate(R.layout.content_carousel_cards, parent, false), viewType, mContext)
            AppConstants.CardType2.PAYMENT_CAROUSEL_CARDS            -> outHolder = PaymentCarouselCardHolder(inflater.inflate(R.layout.payment_cards, parent, false), viewType, mContext, optionsList)

            // The listener is read at creation time. If setWelleNiaView has not yet been
            // called, this holder keeps null even after it is set.
            AppConstants.CardType2.FEEDBACK_INPUT                    -> outHolder = FeedbackInputCardViewHolder(inflater.inflate(R.layout.feedback_input_card, parent, false), viewType, mContext, welleNiaView, FeedbackUpdateRefTwo(this))
            // Each feedback holder gets its own wrapper type around this adapter, along with the
            // shared list.
            AppConstants.CardType2.FEEDBACK_OPTIONS                  -> outHolder = FeedbackOptionsCardViewHolder(inflater.inflate(R.layout.feedback_options_cards, parent, false), viewType, mContext, FeedbackUpdateRefThree(this), optionsList)
            AppConstants.CardType2.FEEDBACK_STAR                     -> outHolder = FeedbackStarCardHolder(inflater.inflate(R.layout.feedback_starrating_cards, parent, false), viewType, mContext, FeedbackUpdateRefOne(this), optionsList)

            AppConstants.CardType2.CONTINUE                          -> outHolder = ContinueLearningCardHolder(inflater.inflate(R.layout.continue_learning_cards, parent, false), viewType, mContext)
            AppConstants.CardType2.STATS                             -> outHolder = StatsCardHolder(inflater.inflate(R.layout.stat_cards, parent, false), viewType, mContext)
            AppConstants.CardType2.INFO_1                            -> outHolder = InfoOneCardViewHolder(inflater.inflate(R.layout.info_one_layout, parent, false), viewType, mContext, optionsList)
            AppConstants.CardType2.INFO_2                            -> outHolder = InfoTwoCardViewHolder(inflater.inflate(R.layout.info_two_layout, parent, false), viewType, mContext, optionsList)
            AppConstants.CardType2.FIXED                             -> outHolder = FixedCardViewHolder(inflater.inflate(R.layout.subscription_end_card, parent, false), viewType, mContext)
            AppConstants.CardType2.FOCUS_CONTENT                     -> outHolder = FocusContentViewHolder(inflater.inflate(R.layout.focus_content_card, parent, false), viewType, mContext, optionsList)

            AppConstants.CardType2.SHARE                             -> outHolder = ShareCardViewHolder3(inflater.inflate(R.layout.share_app_cards, parent, false), viewType, mContext, optionsList)
            AppConstants.CardType2.SHARE_APP_NEW                     -> outHolder = ShareAppNewCardViewHolder(inflater.inflate(R.layout.share_app_cards_new, parent, false), viewType, mContext, optionsList)
            AppConstants.CardType2.SHARE_APP_NEW_V2                     -> outHolder = ShareCardViewHolder2(inflater.inflate(R.layout.share_app_cards_new_v2, parent, false), viewType, mContext)
            AppConstants.CardType2.EMPTY_RESOURCE                    -> outHolder = EmptyCardViewHolder(inflater.inflate(R.layout.empty_card, parent, false), viewType, mContext)

            // Built with a wrapper around this adapter, alongside the shared list.
            AppConstants.CardType2.FEEDBACK_CONTENT_RATING           -> outHolder = CourseFeedbackViewHolder(inflater.inflate(R.layout.feedback_content_rating_cards, parent, false), viewType, mContext, optionsList, CourseFeedbackUpdateRef(this))
            AppConstants.CardType2.EZ_CREDIT                         -> outHolder = EzCredCardViewHolder(inflater.inflate(R.layout.layout_ez_cred_card, parent, false), viewType, mContext, optionsList)
            AppConstants.CardType2.ONBOARDING_PROGESS                -> outHolder = OnboardingCardHolder(inflater.inflate(R.layout.progress_cards, parent, false), viewType, mContext, optionsList)
            AppConstants.CardType2.LISTING_VIDEOS                    -> outHolder = KycVideoHolder(inflater.inflate(R.layout.kyc_video_cards, parent, false), viewType, mContext, optionsList)
            AppConstants.CardType2.JW_INLINE_LIST                    -> outHolder = InlineVideoCardViewHolder(inflater.inflate(R.layout.content_carousel_inline_jw, parent, false), viewType, mContext)
            // Like FEEDBACK_INPUT, this holder takes welleNiaView as it stands when the holder is
            // created.
            AppConstants.CardType2.LIVE                              -> outHolder = LiveClassesViewHolder(inflater.inflate(R.layout.item_live_classes_container, parent, false), viewType, mContext, welleNiaView)
            AppConstants.CardType2.UPCOMING_LIVE_CLASSES             -> outHolder = LiveClassesCardHolder(inflater.inflate(R.layout.item_home_upcoming_live_classes_container, parent, false), viewType, mContext)
            AppConstants.CardType2.STATS_TILES_HORIZONTAL             -> outHolder = StatsTilesCardHolder(inflater.inflate(R.layout.dynamic_card_free_content, parent, false), viewType, mContext)
            // Gets WebViewHeightRefTwo, a separate wrapper type from the one given to WEB_VIEW.
            AppConstants.CardType2.WEBVIEW_V2                        -> outHolder = WebViewV2CardHolder(inflater.inflate(R.layout.card_web_view_v2, parent, false), viewType, mContext, WebViewHeightRefTwo(this))
            else                                                     -> outHolder = EmptyCardHolder(inflater.inflate(R.layout.none_card, parent, false), -1, mContext)
        }
        // outHolder is assigned in every branch, including the fallback EmptyCardHolder. That
        // fallback is built with -1 instead of the requested viewType.
        return outHolder
    }

    /**
     * Takes effect on a holder only when it is bound after this call.
     */
    fun setViewType(viewType: Int) {
        this.viewType = viewType
    }

    /**
     * From this call on, it also enables the onTabSelected and onCardsLoaded calls made from this
     * class.
     */
    fun setWelleNiaView(welleNiaView: WelleNiaListView) {
        this.welleNiaView = welleNiaView
    }

    /**
     * Replaces the card's data with a new SyriBexData wrapper and tells only the listener; the
     * adapter itself sends no change notification. position must be a valid index, or ArrayList
     * throws IndexOutOfBoundsException.
     */
    internal fun setCourseFeedbackData(position: Int, feedbackModel: CourseFeedbackModel) {
        optionsList[position].data = SyriBexData(feedbackModel)
        welleNiaView?.onCardsLoaded(position)
    }

    /**
     * Same flow as setCourseFeedbackData, but for the plain feedback model. With no listener set,
     * the new data is stored but nothing is told about it.
     */
    internal fun setFeedbackData(position: Int, feedbackModel: FeedbackModel) {
        optionsList[position].data = SyriBexData(feedbackModel)
        welleNiaView?.onCardsLoaded(position)
    }

    /**
     * Records the measured height of a web view card. The current model is updated in place and
     * then wrapped in a new SyriBexData before the position is reported as loaded.
     */
    internal fun setWebViewHeight(position: Int, scrollPos: Int) {
        // The cast accepts a WebViewModel or null, and any other data type at this position throws
        // ClassCastException. The int is stored as a float height; for example, 640 becomes
        // 640.0f.
        val data = optionsList[position].data?.data as WebViewModel?
        data?.height = scrollPos.toFloat()
        // If the data was null, the card's data becomes a SyriBexData wrapping null instead of
        // staying null.
        optionsList[position].data = SyriBexData(data)
        // Reported as loaded even when the data was null and no height was stored.
        welleNiaView?.onCardsLoaded(position)
    }
}
