/*
 * Shows one tab of server-driven cards in a RecyclerView and fills in each card as its own request
 * finishes. setupViews builds a HomeCardsPresenter from the host activity's data manager and
 * schedulers, attaches this fragment, wires a WelleNiaAdapter over the cards list, and starts a
 * load with the tab's query. The card list arrives in onCardsList, which marks every card as
 * loading and requests each card's content through onRetry with its position, cache key and query.
 * The per-type callbacks store the content on the card at that position and redraw that one row,
 * and onFetchingFailed marks the row as failed. onDestroyView detaches the presenter and drops the
 * binding.
 */
package app.syribex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.constants.DeeplinkRouter
import app.constants.ErrorLogger
import app.data.DelegatingApiService
import app.mvp.PermissionFragment
import app.ui.binding.FragmentWelleNiaBinding
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.data.model.wellenia.ActionCarousel.ActionCarouselModel
import co.valmera.app.data.model.wellenia.AlsaLioCard.AlsaLioCardModel
import co.valmera.app.data.model.wellenia.CardResponseModel
import co.valmera.app.data.model.wellenia.CarouselCardsWithText.CarouselCardsWithTextModel
import co.valmera.app.data.model.wellenia.CarouselEvents.CarouselEventsModel
import co.valmera.app.data.model.wellenia.CarouselFeaturedCard.CarouselFeaturedCardModel
import co.valmera.app.data.model.wellenia.ContentCarousel.ContentCarouselModel
import co.valmera.app.data.model.wellenia.Continue.ContinueLearningModel
import co.valmera.app.data.model.wellenia.Feedback.FeedbackModel
import co.valmera.app.data.model.wellenia.Fixed.FixedModel
import co.valmera.app.data.model.wellenia.FocusContent.FocusContentModel
import co.valmera.app.data.model.wellenia.Info.InfoTwoModel
import co.valmera.app.data.model.wellenia.ListingWithoutFilter.ListingWithoutFilterModel
import co.valmera.app.data.model.wellenia.PaymentCarousel.PaymentCarouselCardModel
import co.valmera.app.data.model.wellenia.ShareCard.ShareCardModel
import co.valmera.app.data.model.wellenia.StaggeredText.StaggeredTextModel
import co.valmera.app.data.model.wellenia.StatsCard.StatsCardModel
import co.valmera.app.data.model.wellenia.TextList.TextListModel
import co.valmera.app.data.model.wellenia.cards.SyriBexData
import co.valmera.app.data.model.wellenia.cards.WelleNiaModel
import co.valmera.app.data.model.wellenia.carouselFeaturedNew.CarouselCardNew
import co.valmera.app.data.model.wellenia.coursefeedback.CourseFeedbackModel
import co.valmera.app.data.model.wellenia.ezcred.EzCredCardModel
import co.valmera.app.data.model.wellenia.gamesListing.GamesModel
import co.valmera.app.data.model.wellenia.inlineVideo.InlineVideoModel
import co.valmera.app.data.model.wellenia.kycVideos.KycVideoModel
import co.valmera.app.data.model.wellenia.liveClasses.LiveClassesModel
import co.valmera.app.data.model.wellenia.liveClasses.LiveClassesModelNew
import co.valmera.app.data.model.wellenia.onboarding.OnboardingModel
import co.valmera.app.data.model.wellenia.purchaseCourse.PurchaseCourseDataModel
import co.valmera.app.data.model.wellenia.revampModels.DynamicMyScheduleCardDataModel
import co.valmera.app.data.model.wellenia.revampModels.SyriBexCommonDataModel
import co.valmera.app.data.model.wellenia.revampModels.YourScheduleCardsDataModel
import co.valmera.app.data.model.wellenia.safetynet.SafetyNetResponse
import co.valmera.app.data.model.wellenia.statsTilesCards.StatsTilesData
import co.valmera.app.data.model.wellenia.webview.WebViewModel
import io.reactivex.disposables.CompositeDisposable
import java.util.ArrayList
import java.util.HashMap

/**
 * One tab of dynamic cards: loads the tab's card list for its query, then each card's content by
 * the card's type and cache key, and shows them through WelleNiaAdapter.
 */
class WelleNiaFragment : PermissionFragment(), WelleNiaListView, WelleNiaView {

    /**
     * Set in onCreateView and cleared in onDestroyView. Every use goes through ?., so calls that
     * arrive after the view is gone touch nothing.
     */
    private var binding: FragmentWelleNiaBinding? = null
    /**
     * Assigned only in setupViews, so members that read it, such as getPresenter, must not run
     * before that.
     */
    private lateinit var cardsPresenter: HomeCardsPresenter<WelleNiaListView>
    /**
     * The list handed to the adapter. An index into it is both the position the presenter's
     * callbacks carry and the row the adapter redraws.
     */
    private val cards = ArrayList<WelleNiaModel>()
    private var adapter: WelleNiaAdapter? = null

    /**
     * Read from the arguments on every access. It is null when there are no arguments or no query,
     * and then neither setupViews nor onRetryRequested starts a load.
     */
    private val query: String? get() = arguments?.getString("PARAM_QUERY")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection happens in onCreate, before any view is made.
        getActivityComponent().injectWelleNia(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment's container adds the returned root itself.
        val b = FragmentWelleNiaBinding.inflate(inflater, container, false)
        binding = b
        return b.root
    }

    override fun setupViews(view: View) {
        val host = requireActivity() as BaseActivity
        // Each call builds a fresh presenter with its own CompositeDisposable.
        cardsPresenter = HomeCardsPresenter(host.dataManager, host.schedulerProvider, CompositeDisposable())
        cardsPresenter.attachView(this)
        // The screen name comes from the arguments and is null when newInstance was given null.
        val cardsAdapter = WelleNiaAdapter(requireContext(), cards, arguments?.getString("PARAM_SCREEN_NAME"), this)
        cardsAdapter.setWelleNiaView(this)
        adapter = cardsAdapter
        binding?.recyclerView?.layoutManager = LinearLayoutManager(requireContext())
        binding?.recyclerView?.adapter = cardsAdapter
        query?.let { cardsPresenter.onClearSearch(it) }
    }

    override fun onDestroyView() {
        // The guard covers a view torn down before setupViews ran, where reading the lateinit
        // property would throw.
        if (::cardsPresenter.isInitialized) cardsPresenter.detachView()
        // Dropping the binding here lets the view hierarchy be released while the fragment itself
        // lives on.
        binding = null
        super.onDestroyView()
    }

    /** Each card starts loading; its content is asked for by its type, under its cache key. */
    override fun onCardsList(cardsList: ArrayList<WelleNiaModel>?, placeholderResourceId: Int?) {
        // Cleared first so a second list replaces the rows instead of extending them. A null or
        // empty list stops here and shows the empty state.
        adapter?.clearItems()
        if (cardsList.isNullOrEmpty()) {
            onEmptyCards()
            return
        }
        // The flags are set before the cards reach the adapter, so every row first binds in its
        // loading state.
        cardsList.forEach { it.isLoading = true }
        adapter?.addItems(cardsList)
        // Iterates cards, the adapter's backing list, so each position matches a row. For example,
        // three cards send three requests with POSITION 0, 1 and 2. Each request is tagged with
        // its card type's name, or null when the type is null.
        cards.forEachIndexed { position, card ->
            val bundle = Bundle()
            bundle.putString("QUERY", query)
            bundle.putInt("POSITION", position)
            bundle.putString("CACHE_KEY", card.cacheKey)
            cardsPresenter.onRetry(bundle, card.type?.name)
        }
    }

    /**
     * A position beyond the list, such as one from a response for a list since cleared, is
     * ignored. The model is wrapped in SyriBexData so every card type is stored the same way, and
     * the loading and error flags are cleared before the row is redrawn.
     */
    private fun showCard(position: Int, model: Any?) {
        val card = cards.getOrNull(position) ?: return
        card.data = SyriBexData(model)
        card.isLoading = false
        card.hasError = false
        adapter?.notifyItemChanged(position)
    }

    override fun onCardResponse(cardResponseModel: CardResponseModel?, position: Int, signatureKey: Int?) {
        val card = cards.getOrNull(position) ?: return
        // The response is stored as the card's data directly, without the SyriBexData wrapper that
        // showCard uses.
        card.data = cardResponseModel
        card.isLoading = false
        adapter?.notifyItemChanged(position)
    }

    /**
     * Each per-type callback passes its first argument, the card's model, to showCard and ignores
     * the trailing Int?, whatever that parameter is named.
     */
    override fun onStaggeredTextCard(textModel: StaggeredTextModel, position: Int, signatureKey: Int?) = showCard(position, textModel)
    override fun onStatsTilesCard(signatureKey: StatsTilesData, position: Int, isRefreshing: Int?) = showCard(position, signatureKey)
    override fun onGamesCard(gamesModel: GamesModel, position: Int, signatureKey: Int?) = showCard(position, gamesModel)
    override fun onCourseFeedbackCard(signatureKey: CourseFeedbackModel, position: Int, isRefreshing: Int?) = showCard(position, signatureKey)
    override fun onFixedCard(fixedModel: FixedModel, position: Int, signatureKey: Int?) = showCard(position, fixedModel)
    override fun onListingCard(listingCardModel: ListingWithoutFilterModel, position: Int, signatureKey: Int?) = showCard(position, listingCardModel)
    override fun onCarouselEventsCard(eventsCardModel: CarouselEventsModel?, position: Int, signatureKey: Int?) = showCard(position, eventsCardModel)
    override fun onCarouselWithTextCard(carouselCardsWithTextModel: CarouselCardsWithTextModel?, position: Int, signatureKey: Int?) = showCard(position, carouselCardsWithTextModel)
    override fun onCommonCard(syriBexCommonDataModel: SyriBexCommonDataModel, position: Int, signatureKey: Int?) = showCard(position, syriBexCommonDataModel)
    override fun onPaymentCarouselCard(paymentCarouselCardModel: PaymentCarouselCardModel?, position: Int, signatureKey: Int?) = showCard(position, paymentCarouselCardModel)
    override fun onFeedbackCard(feedbackCardModel: FeedbackModel?, position: Int, signatureKey: Int?) = showCard(position, feedbackCardModel)
    override fun onLiveClassCard(liveClassModel: LiveClassesModelNew?, position: Int, signatureKey: Int?) = showCard(position, liveClassModel)
    override fun onWebViewCard(webViewModel: WebViewModel?, position: Int, signatureKey: Int?) = showCard(position, webViewModel)
    override fun onEzCredCard(ezCredCardModel: EzCredCardModel?, position: Int,signatureKey: Int?) = showCard(position, ezCredCardModel)
    override fun onShareCard(shareCardModel: ShareCardModel, position: Int, signatureKey: Int?) = showCard(position, shareCardModel)
    override fun onActionCarouselCard(actionCarouselModel: ActionCarouselModel?, position: Int, signatureKey: Int?) = showCard(position, actionCarouselModel)
    override fun onMyScheduleCard(myScheduleCardDataModel: DynamicMyScheduleCardDataModel, position: Int, signatureKey: Int?) = showCard(position, myScheduleCardDataModel)
    override fun onContentCarouselCard(contentCarouselModel: ContentCarouselModel, position: Int, signatureKey: Int?) = showCard(position, contentCarouselModel)
    override fun onFocusContentCard(focusContentModel: FocusContentModel, position: Int, signatureKey: Int?) = showCard(position, focusContentModel)
    override fun onLiveClassesCard(liveClassModel: LiveClassesModel?, position: Int, signatureKey: Int?) = showCard(position, liveClassModel)
    override fun onInlineVideoCard(inlineVideoModel: InlineVideoModel?, position: Int, signatureKey: Int?) = showCard(position, inlineVideoModel)
    override fun onAlsaLioCard(alsaLioCardModel: AlsaLioCardModel?, position: Int, signatureKey: Int?) = showCard(position, alsaLioCardModel)
    override fun onCarouselFeaturedCard(carouselFeaturedCardModel: CarouselFeaturedCardModel,position: Int,signatureKey: Int?) = showCard(position, carouselFeaturedCardModel)
    override fun onContinueLearningCard(continueLearningModel: ContinueLearningModel?, position: Int,signatureKey: Int?) = showCard(position, continueLearningModel)
    override fun onShareCardLegacy(shareCardModel: ShareCardModel, position: Int, isRefreshing: Int?) = showCard(position, shareCardModel)
    override fun onCarouselNewCard(carouselCardNew: CarouselCardNew, position: Int, maxShelfPrice: Int?) = showCard(position, carouselCardNew)
    override fun onShareCardRefresh(shareCardModel: ShareCardModel, position: Int, isRefreshing: Int?) = showCard(position, shareCardModel)
    override fun onOnboardingCard(onboardingModel: OnboardingModel?, position: Int, signatureKey: Int?) = showCard(position, onboardingModel)
    override fun onInfoTwoCard(infoTwoModel : InfoTwoModel, position: Int, signatureKey: Int?) = showCard(position, infoTwoModel)
    override fun onKycVideoCard(kycVideoModel: KycVideoModel, position: Int, type: Int?) = showCard(position, kycVideoModel)
    override fun onStatsCard(statsCardModel: StatsCardModel,position: Int,signatureKey: Int?) = showCard(position, statsCardModel)
    override fun onTextListCard(textListModel: TextListModel, position: Int, isRefreshing: Int?) = showCard(position, textListModel)
    override fun onPurchaseCard(purchaseCourseDataModel: PurchaseCourseDataModel?, position: Int, signatureKey: Int?) = showCard(position, purchaseCourseDataModel)

    /**
     * placeholderResourceId is not used; the row is redrawn in its error state.
     */
    override fun onFetchingFailed(position: Int, placeholderResourceId: Int?) {
        val card = cards.getOrNull(position) ?: return
        card.isLoading = false
        card.hasError = true
        adapter?.notifyItemChanged(position)
    }

    /**
     * Only redraws the row; the card's fields are not touched.
     */
    override fun onCardsLoaded(position: Int) {
        adapter?.notifyItemChanged(position)
    }

    override fun onDataRefreshed() {
        // Only shows the loading indicator; hideProgress is what hides it.
        showLoading()
    }

    /**
     * Tab selection, SafetyNet results and countdown ticks need nothing from this tab, so these
     * methods stay empty.
     */
    override fun onTabSelected(position: Int) {}

    override fun onEmptyCards() {
        // An empty tab is shown as an empty list, since showEmptyState only clears the adapter.
        showEmptyState()
    }

    override fun showEmptyState() {
        adapter?.clearItems()
    }

    override fun onSafetyNetResult(safetyNetResponse: SafetyNetResponse) {}

    override fun onRetryRequested() {
        // Reloads the whole tab from the query, not just the failed card.
        query?.let { cardsPresenter.onClearSearch(it) }
    }

    override fun updateCountdown(millisUntilFinished: Long, isLive: Boolean) {}

    override fun showProgress() {
        showLoading()
    }

    override fun hideProgress() {
        hideLoading()
    }

    override fun showDialog(message: String?, header: String?) {
        // The header is dropped; only the message is shown.
        showMessage(message)
    }

    /**
     * Exposes the presenter's data manager, so setupViews must have run first.
     */
    override fun getPresenter(): DelegatingApiService = cardsPresenter.getDataManager()

    override fun openDeeplink(deeplinkModel: DeeplinkModel?) {
        DeeplinkRouter.routeDeeplink(context, deeplinkModel)
    }

    override fun openDeeplinkWithFallback(validDeeplink: DeeplinkModel?, fallbackDeeplink: DeeplinkModel?) {
        // Any exception from routing the first link is logged and the fallback link is routed
        // instead. An exception from the fallback is not caught here.
        try {
            DeeplinkRouter.routeDeeplink(context, validDeeplink)
        } catch (e: Exception) {
            ErrorLogger.logException(e)
            DeeplinkRouter.routeDeeplink(context, fallbackDeeplink)
        }
    }

    override fun handleDeeplink(deeplinkModel: DeeplinkModel?, isIntent: Boolean) {
        // isIntent makes no difference; this routes exactly as openDeeplink does.
        DeeplinkRouter.routeDeeplink(context, deeplinkModel)
    }

    override fun openDeeplinkWithParams(deeplinkModel: DeeplinkModel, paramMap: HashMap<String, Any>) {
        // paramMap is not used; only the link itself is routed.
        DeeplinkRouter.routeDeeplink(context, deeplinkModel)
    }

    /** Selects the tapped tab of the schedule card that holds it, and shows that card again. */
    override fun updateScheduleCard(position: Int, myScheduleCardDataModel: YourScheduleCardsDataModel?) {
        // Here position is the tab to select inside a schedule card, not a row index. Every card
        // whose data holds a DynamicMyScheduleCardDataModel listing the given model (compared by
        // equals) gets that tab index and is redrawn. All other cards are skipped.
        cards.forEachIndexed { cardPosition, card ->
            val schedule = card.data?.data as? DynamicMyScheduleCardDataModel ?: return@forEachIndexed
            if (schedule.yourScheduleCards?.contains(myScheduleCardDataModel) == true) {
                schedule.index = position
                adapter?.notifyItemChanged(cardPosition)
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(
            query: String?,
            title: String?,
            showSearch: Int,
            tabCategoryId: Int?,
            isNested: Boolean,
            screenName: String?
        ): WelleNiaFragment {
            // Of these arguments, only PARAM_QUERY and PARAM_SCREEN_NAME are read in this class.
            val fragment = WelleNiaFragment()
            fragment.arguments = Bundle().apply {
                putString("PARAM_QUERY", query)
                putString("PARAM_TITLE", title)
                putInt("PARAM_SHOW_SEARCH", showSearch)
                // A null tabCategoryId leaves the key out instead of storing a default value.
                tabCategoryId?.let { putInt("PARAM_TAB_CATEGORY_ID", it) }
                putBoolean("PARAM_IS_NESTED", isNested)
                putString("PARAM_SCREEN_NAME", screenName)
            }
            return fragment
        }
    }
}
