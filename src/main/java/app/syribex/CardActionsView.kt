/*
 * Declares the presenter contract for a card list: one handler per card action, plus calls that
 * fetch a schedule item, open a sub-category and count cards. Card types and details arrive as
 * nullable strings, so every handler must cope with either being missing.
 */
package app.syribex

import app.mvp.MvpPresenter
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.data.model.wellenia.courseIn.SubCategoryModel
import co.valmera.app.data.model.wellenia.revampModels.ItemYourScheduleCardResponseModel

/**
 * V must be a WelleNiaListView, so the MvpPresenter this extends is typed to that view contract
 * and its card-rendering callbacks.
 */
interface CardActionsView<V : WelleNiaListView> : MvpPresenter<V> {
    /**
     * Most handlers share this signature: positionInList is a non-null Int, while cardType and
     * cardDetails may be null.
     */
    fun onRateCourse(cardType: String?, positionInList: Int, cardDetails: String?)
    fun onWatchVideo(cardType: String?, positionInList: Int, cardDetails: String?)
    fun onShareClicked(cardType: String?, positionInList: Int, cardDetails: String?)
    fun onNavigateBack(cardType: String?, positionInList: Int, cardDetails: String?)
    fun onBannerTapped(cardType: String?, positionInList: Int, cardDetails: String?)
    fun showCardDetails(cardType: String?, positionInList: Int, cardDetails: String?)
    fun onCloseCard(cardType: String?, positionInList: Int, cardDetails: String?)
    fun onSeeMore(cardType: String?, positionInList: Int, cardDetails: String?)
    fun onReportIssue(cardType: String?, positionInList: Int, cardDetails: String?)
    fun onSaveDraft(cardType: String?, positionInList: Int, cardDetails: String?)
    fun onSkipCard(cardType: String?, positionInList: Int, cardDetails: String?)
    fun onPurchaseClicked(cardType: String?, positionInList: Int, cardDetails: String?)
    fun onExpandSection(cardType: String?, positionInList: Int, cardDetails: String?)
    fun onCopyText(cardType: String?, positionInList: Int, cardDetails: String?)
    fun onRefreshFeed(cardType: String?, positionInList: Int, cardDetails: String?)
    fun onHideCard(cardType: String?, positionInList: Int, cardDetails: String?)
    fun onRetryLoad(cardType: String?, positionInList: Int, cardDetails: String?)
    fun onCardDismissed(cardType: String?, positionInList: Int, cardDetails: String?)
    fun onPinCard(cardType: String?, positionInList: Int, cardDetails: String?)
    fun onSubscribe(cardType: String?, positionInList: Int, cardDetails: String?)
    /**
     * Unlike its neighbours, this takes the comment text as a second nullable argument, placed
     * before the position.
     */
    fun onCommentPosted(cardType: String?, comments: String?, positionInList: Int, cardDetails: String?)
    fun onPlayAudio(cardType: String?, positionInList: Int, cardDetails: String?)
    fun onOpenCourse(cardType: String?, positionInList: Int, cardDetails: String?)
    fun onCollapseSection(cardType: String?, positionInList: Int, cardDetails: String?)
    fun onViewAll(cardType: String?, positionInList: Int, cardDetails: String?)
    fun onLikeClicked(cardType: String?, positionInList: Int, cardDetails: String?)
    fun onMuteToggle(cardType: String?, positionInList: Int, cardDetails: String?)
    fun onSortChanged(cardType: String?, positionInList: Int, cardDetails: String?)
    /**
     * This has no position argument, only the card type and details.
     */
    fun onTitleChanged(cardType: String?, cardDetails: String?)
    fun onDownloadFile(cardType: String?, positionInList: Int, cardDetails: String?)
    /**
     * This takes a nullable link string in the first slot, where other handlers take the card
     * type.
     */
    fun onContinueLearning(link: String?, positionInList: Int, cardDetails: String?)
    fun onMarkRead(cardType: String?, positionInList: Int, cardDetails: String?)
    fun onLinkOpened(cardType: String?, positionInList: Int, cardDetails: String?)
    fun onEnrollClicked(cardType: String?, positionInList: Int, cardDetails: String?)
    fun onFilterChanged(cardType: String?, positionInList: Int, cardDetails: String?)
    /**
     * This is the only handler whose single argument is a non-null String.
     */
    fun onClearSearch(phoneNumber: String)
    /**
     * This returns nothing directly; the ItemYourScheduleCardResponseModel comes back through the
     * non-null callback, which takes a non-null model.
     */
    fun fetchScheduleItem(itemId: String, callback: (ItemYourScheduleCardResponseModel) -> Unit)
    /**
     * Both models may be null; positionInList is required.
     */
    fun openSubCategory(deeplinkModel: DeeplinkModel?, subCategoryString: SubCategoryModel?, positionInList: Int)
    fun getCardCount(): Int
}
