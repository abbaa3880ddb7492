/*
 * Declares the view side of the card list. Its callbacks hand the view the whole list, single card
 * responses and each typed card model, and they also signal loading, emptiness, failure and
 * retries. Most typed-card callbacks take the model, the card's position and a nullable Int third
 * argument, whose name varies between signatureKey, isRefreshing, maxShelfPrice and type. Some
 * models are nullable and others are not, so an implementer must check each signature before
 * dereferencing. CardActionsView bounds its view type by this interface.
 */
package app.syribex

import app.mvp.MvpView
import co.valmera.app.data.model.wellenia.ActionCarousel.ActionCarouselModel
import co.valmera.app.data.model.wellenia.CardResponseModel
import co.valmera.app.data.model.wellenia.CarouselCardsWithText.CarouselCardsWithTextModel
import co.valmera.app.data.model.wellenia.CarouselEvents.CarouselEventsModel
import co.valmera.app.data.model.wellenia.CarouselFeaturedCard.CarouselFeaturedCardModel
import co.valmera.app.data.model.wellenia.ContentCarousel.ContentCarouselModel
import co.valmera.app.data.model.wellenia.Continue.ContinueLearningModel
import co.valmera.app.data.model.wellenia.AlsaLioCard.AlsaLioCardModel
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
import co.valmera.app.data.model.wellenia.revampModels.SyriBexCommonDataModel
import co.valmera.app.data.model.wellenia.revampModels.DynamicMyScheduleCardDataModel
import co.valmera.app.data.model.wellenia.safetynet.SafetyNetResponse
import co.valmera.app.data.model.wellenia.statsTilesCards.StatsTilesData
import co.valmera.app.data.model.wellenia.webview.WebViewModel
import java.util.ArrayList

interface WelleNiaListView : MvpView {
    /**
     * This receives the full card list, which may be null, with an optional placeholder resource
     * id.
     */
    fun onCardsList(cardsList: ArrayList<WelleNiaModel>?, placeholderResourceId: Int?)
    /**
     * This delivers a generic card response for one position; the response itself may be null.
     */
    fun onCardResponse(cardResponseModel: CardResponseModel?, position: Int, signatureKey: Int?)
    fun onDataRefreshed()
    fun onTabSelected(position: Int)
    fun onStaggeredTextCard(textModel: StaggeredTextModel, position: Int, signatureKey: Int?)
    /**
     * Here the StatsTilesData argument is the one named signatureKey, and the trailing nullable
     * Int is named isRefreshing, so named-argument calls must use these names.
     */
    fun onStatsTilesCard(
        signatureKey: StatsTilesData,
        position: Int,
        isRefreshing: Int?
    )

    fun onGamesCard(gamesModel: GamesModel, position: Int, signatureKey: Int?)
    /**
     * This follows the same naming as onStatsTilesCard: the CourseFeedbackModel is signatureKey
     * and the nullable Int is isRefreshing.
     */
    fun onCourseFeedbackCard(signatureKey: CourseFeedbackModel, position: Int, isRefreshing: Int?)
    fun onFixedCard(
        fixedModel: FixedModel,
        position: Int,
        signatureKey: Int?
    )

    fun onListingCard(listingCardModel: ListingWithoutFilterModel, position: Int, signatureKey: Int?)
    fun onCarouselEventsCard(eventsCardModel: CarouselEventsModel?, position: Int, signatureKey: Int?)
    fun onCarouselWithTextCard(carouselCardsWithTextModel: CarouselCardsWithTextModel?, position: Int, signatureKey: Int?)
    fun onCommonCard(syriBexCommonDataModel: SyriBexCommonDataModel, position: Int, signatureKey: Int?)
    fun onPaymentCarouselCard(paymentCarouselCardModel: PaymentCarouselCardModel?, position: Int, signatureKey: Int?)
    fun onFeedbackCard(feedbackCardModel: FeedbackModel?, position: Int, signatureKey: Int?)
    fun onLiveClassCard(liveClassModel: LiveClassesModelNew?, position: Int, signatureKey: Int?)
    fun onWebViewCard(webViewModel: WebViewModel?, position: Int, signatureKey: Int?)
    fun onEzCredCard(ezCredCardModel: EzCredCardModel?, position: Int,signatureKey: Int?)
    fun onShareCard(shareCardModel: ShareCardModel, position: Int, signatureKey: Int?)
    fun onActionCarouselCard(actionCarouselModel: ActionCarouselModel?, position: Int, signatureKey: Int?)
    /**
     * It is redeclared abstract with override, so implementers must supply a body even if MvpView
     * provides one.
     */
    override fun showEmptyState()
    fun onMyScheduleCard(myScheduleCardDataModel: DynamicMyScheduleCardDataModel, position: Int, signatureKey: Int?)
    /**
     * This carries a position, while onEmptyCards below carries nothing.
     */
    fun onCardsLoaded(position: Int)
    fun onEmptyCards()
    fun onContentCarouselCard(contentCarouselModel: ContentCarouselModel, position: Int, signatureKey: Int?)
    fun onFocusContentCard(focusContentModel: FocusContentModel, position: Int, signatureKey: Int?)
    /**
     * This takes LiveClassesModel, while onLiveClassCard above takes LiveClassesModelNew; the two
     * method names differ by one letter.
     */
    fun onLiveClassesCard(liveClassModel: LiveClassesModel?, position: Int, signatureKey: Int?)
    fun onInlineVideoCard(inlineVideoModel: InlineVideoModel?, position: Int, signatureKey: Int?)
    fun onAlsaLioCard(alsaLioCardModel: AlsaLioCardModel?, position: Int, signatureKey: Int?)
    fun onCarouselFeaturedCard(carouselFeaturedCardModel: CarouselFeaturedCardModel,position: Int,signatureKey: Int?)
    fun onContinueLearningCard(continueLearningModel: ContinueLearningModel?, position: Int,signatureKey: Int?)
    /**
     * This has the exact signature of onShareCardRefresh, a non-null ShareCardModel with position
     * and isRefreshing, so only the method name tells the two apart.
     */
    fun onShareCardLegacy(shareCardModel: ShareCardModel, position: Int, isRefreshing: Int?)
    /**
     * The trailing nullable Int is named maxShelfPrice here.
     */
    fun onCarouselNewCard(carouselCardNew: CarouselCardNew, position: Int, maxShelfPrice: Int?)
    fun onShareCardRefresh(shareCardModel: ShareCardModel, position: Int, isRefreshing: Int?)
    fun onOnboardingCard(onboardingModel: OnboardingModel?, position: Int, signatureKey: Int?)
    /**
     * placeholderResourceId defaults to null, so callers may pass only the position.
     */
    fun onFetchingFailed(position: Int, placeholderResourceId: Int?=null)
    fun onInfoTwoCard(infoTwoModel : InfoTwoModel, position: Int, signatureKey: Int?)
    /**
     * The trailing nullable Int is named type here.
     */
    fun onKycVideoCard(kycVideoModel: KycVideoModel, position: Int, type: Int?)
    fun onStatsCard(statsCardModel: StatsCardModel,position: Int,signatureKey: Int?)
    /**
     * This takes only a non-null SafetyNetResponse, with no position or trailing Int.
     */
    fun onSafetyNetResult(safetyNetResponse: SafetyNetResponse)
    fun onTextListCard(textListModel: TextListModel, position: Int, isRefreshing: Int?)
    fun onPurchaseCard(purchaseCourseDataModel: PurchaseCourseDataModel?, position: Int, signatureKey: Int?)
    /**
     * This takes no arguments, like onDataRefreshed and onEmptyCards.
     */
    fun onRetryRequested()
}
