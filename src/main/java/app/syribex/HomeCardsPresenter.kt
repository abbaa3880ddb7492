/*
 * Drives the home screen's card feed. onClearSearch loads the list of cards in one request, and
 * each card type is then filled by its own handler, which posts the card's query and a cache key
 * to a DelegatingApiService call and gives the result to the attached view with the card's list
 * position. Card request bodies come from buildQueryBody, which wraps the query with a token and,
 * for students, a studentId. Requests subscribe on the io scheduler, are observed on the ui
 * scheduler and are added to the shared CompositeDisposable. On failure a handler saves its
 * arguments in a Bundle under a type string for handleApiError, and onRetry later reads that
 * bundle and type back to call the same handler again.
 */
package app.syribex

import android.os.Bundle
import app.constants.AppConstants
import app.data.DelegatingApiService
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.data.model.wellenia.courseIn.SubCategoryModel
import co.valmera.app.data.model.wellenia.revampModels.ItemYourScheduleCardResponseModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import schedulers.SchedulerProvider
import javax.inject.Inject

/**
 * Generic over the view type so that one presenter can serve any WelleNiaListView. The inherited
 * dataManager, schedulerProvider, compositeDisposable, view, isViewAttached and handleApiError are
 * used by every request method below, and the CardActionsView overrides are the entry points the
 * view calls.
 */
class HomeCardsPresenter<V : WelleNiaListView> @Inject constructor(
    dataManager: DelegatingApiService, schedulerProvider: SchedulerProvider, compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable),
    CardActionsView<V> {

    // Request body holding the card query and the auth variables.
    fun buildQueryBody(query: String?): JsonObject {

        // Example: query "q" for a student gives
        // {"query":"q","variables":{"token":userName,"studentId":...}}, and for a non-student the
        // same body without studentId. The variables object is rebuilt on each call, so a change
        // in userName or student status shows up in the next request.
        val pQuery = JsonObject()
        pQuery.addProperty("query",query)
        pQuery.add("variables", buildAuthVariables())
        return pQuery
    }

    /**
     * The token comes from dataManager.userName. studentId is added only when isStudent() is true,
     * and its value is dataManager.maxRetries turned into a string with toString, so a non-student
     * gets an object with the token key alone.
     */
    fun buildAuthVariables(): JsonObject {
            val pVars = JsonObject()
            pVars.addProperty("token", dataManager.userName)
            if (isStudent()) pVars.addProperty("studentId", dataManager.maxRetries.toString())
            return pVars
        }

    /**
     * Loads the whole card list for the home screen. The view is told onDataRefreshed before the
     * request starts, so it can reset while the list loads. Unlike the per-card handlers, there is
     * no empty-query guard here, because the parameter is a non-null String and is sent as it is.
     */
    override fun onClearSearch(query : String) {
        view.onDataRefreshed()
        compositeDisposable.add(
            dataManager.fetchCards(buildQueryBody(query))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ fetchCardsResponseModel ->
                    if (!isViewAttached) {
                    // A response that arrives after the view has detached is dropped here, before
                    // any view method is called.
                    return@subscribe
                }
                view.hideProgress()

                    // Both values come through safe calls, so a response with no data or no
                    // withAuth passes null cards and a null isFromRenderedData instead of
                    // throwing. The view has to accept those nulls.
                    view.onCardsList(fetchCardsResponseModel?.data?.withAuth?.cards,fetchCardsResponseModel?.data?.isFromRenderedData)
            },
                { throwable ->
                    if (!isViewAttached) {
                        return@subscribe
                    }
                    view.hideProgress()
                    // Only the query is saved. FETCH_HOME_CARDS_API is the first branch in
                    // onRetry, which reads FETCH_HOME_QUERY back with an empty-string default and
                    // calls this method again with it.
                    val bundle = Bundle()
                    bundle.putString("FETCH_HOME_QUERY", query)
                    // The safe cast gives null for any throwable that is not a RetrofitException,
                    // so handleApiError then receives null as the error.
                    handleApiError(throwable as? RetrofitException,bundle,"FETCH_HOME_CARDS_API")
                })
        )
    }

    /**
     * Counterpart of the error bundles built in this class. functionType is the type string that a
     * handler passed to handleApiError, and pData is the bundle it filled. If either is null the
     * call returns and nothing is retried.
     */
    override fun onRetry(pData: Bundle?, functionType: String?) {
        val cardType = functionType?: return
        val bundle = pData ?: return
        val query = bundle.getString("QUERY")
        // Bundle.getInt returns 0 when POSITION is absent, as in the FETCH_HOME_CARDS_API bundle,
        // whose branch does not use it. QUERY and CACHE_KEY read as null when absent, and the card
        // handlers then fail that slot at their empty-input guard.
        val position = bundle.getInt("POSITION")
        val cacheKey = bundle.getString("CACHE_KEY")

        // Re-runs the request that failed, with the arguments saved in the bundle.
        when (cardType) {
            "FETCH_HOME_CARDS_API" -> onClearSearch(bundle.getString("FETCH_HOME_QUERY", ""))

            // Each branch calls the handler whose own error path reports that same type. Example:
            // onCardDismissed("q", 3, "k") fails and stores QUERY "q", CACHE_KEY "k" and POSITION
            // 3 under TEXT_LIST. This branch then calls onCardDismissed("q", 3, "k") again. A type
            // not matched below reaches the empty else and nothing happens.
            AppConstants.CardType2.TEXT_LIST.type -> onCardDismissed(query, position, cacheKey)
            AppConstants.CardType2.STAGGERED_TEXT.type -> onReportIssue(query, position, cacheKey)
            AppConstants.CardType2.INFO_1.type -> onFilterChanged(query, position, cacheKey)
            AppConstants.CardType2.FEEDBACK_CONTENT_RATING.type -> onEnrollClicked(query, position, cacheKey)
            AppConstants.CardType2.FEEDBACK_STAR.type -> onRetryLoad(query, position, cacheKey)
            AppConstants.CardType2.COURSE_LISTING_FILTER_SORT_1.type -> onLikeClicked(query, position, cacheKey)
            AppConstants.CardType2.CONTINUE.type -> onContinueLearning(query, position, cacheKey)
            AppConstants.CardType2.FIXED.type -> onMuteToggle(query, position, cacheKey)
            AppConstants.CardType2.SHARE.type -> onOpenCourse(query, position, cacheKey)
            AppConstants.CardType2.FOCUS_CONTENT.type -> onSeeMore(query, position, cacheKey)
            AppConstants.CardType2.COURSE_IMAGE_CAROUSEL_DESCRIPTION_TAG.type  -> onWatchVideo(query, position, cacheKey)
            AppConstants.CardType2.LISTING_WITHOUT_FILTER_SORT.type -> onHideCard(query, position, cacheKey)
            AppConstants.CardType2.CAROUSEL_CARDS_WITH_TEXT_1.type-> onCopyText(query, position, cacheKey)
            AppConstants.CardType2.PAYMENT_CAROUSEL_CARDS.type -> onSaveDraft(query, position, cacheKey)
            AppConstants.CardType2.EMPTY_RESOURCE.type -> onCollapseSection(query, position, cacheKey)
            AppConstants.CardType2.STATS.type -> onSubscribe(query, position, cacheKey)
            AppConstants.CardType2.ACTION_CAROUSEL.type -> onExpandSection(query, position, cacheKey)
            AppConstants.CardType2.CAROUSEL_EVENTS.type -> onDownloadFile(query, position, cacheKey)
            AppConstants.CardType2.BANNER_CAROUSEL.type -> onRateCourse(query, position, cacheKey)
            AppConstants.CardType2.WEB_VIEW.type -> onCloseCard(query, position, cacheKey)
            AppConstants.CardType2.EZ_CREDIT.type -> onPlayAudio(query, position, cacheKey)
            // The constant name is spelled ONBOARDING_PROGESS in AppConstants, and showCardDetails
            // reports its errors under that same constant, so the two stay in step.
            AppConstants.CardType2.ONBOARDING_PROGESS.type -> showCardDetails(query, position, cacheKey)
            AppConstants.CardType2.SHARE_APP_NEW.type -> onNavigateBack(query, position, cacheKey)
            AppConstants.CardType2.GAMES_LISTING.type -> onMarkRead(query, position, cacheKey)
            AppConstants.CardType2.SIMPLE_CTA_HEADING.type -> onPinCard(query, position, cacheKey)
            AppConstants.CardType2.LISTING_VIDEOS.type -> onPurchaseClicked(query, position, cacheKey)
            AppConstants.CardType2.COURSE_IMAGE_CAROUSEL_NEW.type -> onSkipCard(query, position, cacheKey)
            AppConstants.CardType2.STATS_TILES_CARD.type -> onViewAll(query, position, cacheKey)

            else -> {}
        }
    }

    companion object

    /**
     * Copies addCategory, addSubCategory and editScreenName from the model, then builds one object
     * per sub-category holding id, parentId and isSelected. isSelected gets the same position
     * argument for every entry: with position 2 and three sub-categories, all three carry
     * isSelected 2.
     */
    fun buildSubCategoryBody(deeplinkSubCategoryModel: SubCategoryModel?,position:Int): JsonObject {
        val requestParams = JsonObject()
        requestParams.addProperty("addCategory",deeplinkSubCategoryModel?.addCategory)
        requestParams.addProperty("addSubCategory",deeplinkSubCategoryModel?.addSubCategory)
        requestParams.addProperty("editScreenName",deeplinkSubCategoryModel?.editScreenName)
        val array = JsonArray()
        deeplinkSubCategoryModel?.subCategoryList?.forEach {
            val requestParams2 = JsonObject()
            requestParams2.addProperty("id",it.id)
            requestParams2.addProperty("parentId",it.parentId)
            requestParams2.addProperty("isSelected",position)
            array.add(requestParams2)
        }
        // The array is attached only when it has at least one element. A null model or an empty
        // list leaves subCategoryList out of the body, while the three top-level keys are still
        // written, as JSON nulls when the model is null.
        if(array.size()>0)
            requestParams.add("subCategoryList", array)
        return requestParams
    }

    /**
     * Posts the sub-category body to dataManager.updateUrl together with userName and
     * deeplinkModel.paramOne, which is null when deeplinkModel is null. Neither callback checks
     * isViewAttached, so both reach the view directly.
     */
    override fun openSubCategory(deeplinkModel: DeeplinkModel?,deeplinkSubCategoryModel: SubCategoryModel?,position:Int) {
        val pData = buildSubCategoryBody(deeplinkSubCategoryModel,position)
        compositeDisposable.add(
            dataManager.updateUrl(
                dataManager.userName,deeplinkModel?.paramOne,pData
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ baseResponse ->
                    view.showEmptyState()
                    // After a successful update the view first gets showEmptyState and then
                    // onRetryRequested. The response body itself is not read.
                    view.onRetryRequested()
                },
                { throwable ->
                    view.showEmptyState()
                    // The error is passed with a null bundle and a null type, so this call records
                    // nothing under which onRetry could run it again.
                    handleApiError(throwable as? RetrofitException, null, null)
                })
        )
    }

    /**
     * Loads a live-class card. The card handlers below share this shape: a null or empty query or
     * cacheKey fails the slot at once with no request; otherwise the body and cacheKey go to the
     * fetch, and the view receives the data with the original position and the response's
     * newPosition. This handler reports errors as UPCOMING_LIVE_CLASSES, a type that onRetry's
     * when does not name.
     */
    override fun onShareClicked(query: String?, position: Int, cacheKey: String?) {
        if (query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            view.onFetchingFailed(position)
            return
        }
        compositeDisposable.add(
            dataManager.fetchLiveClassesNew(buildQueryBody(query), cacheKey)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    if (!isViewAttached) return@subscribe
                    view.hideProgress()
                    // A response whose data is null counts as a failure for this position, the
                    // same as a thrown error, so the view always hears back about the slot.
                    response.data?.let {
                        view.onLiveClassCard(it, position, response.newPosition)
                    } ?: view.onFetchingFailed(position)
                },{ throwable ->
                    view.onFetchingFailed(position)
                    if (!isViewAttached) return@subscribe
                    view.hideProgress()
                    // The keys QUERY, CACHE_KEY and POSITION are exactly the ones onRetry reads
                    // back, so renaming any of them here breaks the retry for this card.
                    val bundle = Bundle()
                    bundle.putString("QUERY", query)
                    bundle.putString("CACHE_KEY",cacheKey)
                    bundle.putInt("POSITION",position)
                    handleApiError(throwable as? RetrofitException,bundle,AppConstants.CardType2.UPCOMING_LIVE_CLASSES.type)
                })
        )
    }

    /**
     * Loads the onboarding-progress card through fetchOnboarding and passes it to
     * onOnboardingCard. Errors are tagged ONBOARDING_PROGESS, which onRetry maps back to this
     * method with the saved query, position and cache key.
     */
    override fun showCardDetails(query: String?, position: Int, cacheKey: String?) {
        if (query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            view.onFetchingFailed(position)
            return
        }
        compositeDisposable.add(
            dataManager.fetchOnboarding(buildQueryBody(query), cacheKey)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    if (!isViewAttached) return@subscribe
                    view.hideProgress()
                    // position is the slot the view asked to fill, and newPosition is taken from
                    // the response, so the view gets both and decides where the card ends up.
                    response.data?.let {
                        view.onOnboardingCard(it, position, response.newPosition)
                    } ?: view.onFetchingFailed(position)
                },{ throwable ->
                    view.onFetchingFailed(position)
                    if (!isViewAttached) return@subscribe
                    view.hideProgress()
                    val bundle = Bundle()
                    bundle.putString("QUERY", query)
                    bundle.putString("CACHE_KEY",cacheKey)
                    bundle.putInt("POSITION",position)
                    handleApiError(throwable as? RetrofitException,bundle,AppConstants.CardType2.ONBOARDING_PROGESS.type)
                })
        )
    }

    /**
     * Loads the share card through fetchShareCardTwo and passes it to onShareCard. Errors are
     * tagged SHARE, and onRetry sends that type back to this method.
     */
    override fun onOpenCourse(query: String?, position: Int, cacheKey: String?) {
        if (query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            view.onFetchingFailed(position)
            return
        }
        compositeDisposable.add(
            dataManager.fetchShareCardTwo(buildQueryBody(query),cacheKey)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    if (!isViewAttached) return@subscribe
                    view.hideProgress()
                    response.data?.let {
                        view.onShareCard(it, position, response.newPosition)
                    } ?: view.onFetchingFailed(position)
                },{ throwable ->
                    view.onFetchingFailed(position)
                    if (!isViewAttached) return@subscribe
                    view.hideProgress()
                    val bundle = Bundle()
                    bundle.putString("QUERY", query)
                    bundle.putString("CACHE_KEY",cacheKey)
                    bundle.putInt("POSITION",position)
                    handleApiError(throwable as? RetrofitException,bundle,AppConstants.CardType2.SHARE.type)
                })
        )
    }

    /**
     * Loads the featured carousel through fetchCarouselFeatured and passes it to
     * onCarouselFeaturedCard. Errors are tagged COURSE_IMAGE_CAROUSEL_DESCRIPTION_TAG, which
     * onRetry maps back here.
     */
    override fun onWatchVideo(query: String?, position: Int, cacheKey: String?) {
        if (query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            view.onFetchingFailed(position)
            return
        }
        compositeDisposable.add(
            dataManager.fetchCarouselFeatured(buildQueryBody(query),cacheKey)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    if (!isViewAttached) return@subscribe
                    view.hideProgress()
                    response.data?.let {
                        view.onCarouselFeaturedCard(it, position, response.newPosition)
                    } ?: view.onFetchingFailed(position)
                },{ throwable ->
                    view.onFetchingFailed(position)
                    if (!isViewAttached) return@subscribe
                    view.hideProgress()
                    val bundle = Bundle()
                    bundle.putString("QUERY", query)
                    bundle.putString("CACHE_KEY",cacheKey)
                    bundle.putInt("POSITION",position)
                    handleApiError(throwable as? RetrofitException,bundle,AppConstants.CardType2.COURSE_IMAGE_CAROUSEL_DESCRIPTION_TAG.type)
                })
        )
    }

    /**
     * Loads the star-feedback card through fetchFeedbackCard and passes it to onFeedbackCard.
     * Errors are tagged FEEDBACK_STAR, and onRetry sends that type back to this method.
     */
    override fun onRetryLoad(query: String?, position: Int, cacheKey: String?) {
        if (query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            view.onFetchingFailed(position)
            return
        }
        compositeDisposable.add(
            dataManager.fetchFeedbackCard(buildQueryBody(query),cacheKey)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    if (!isViewAttached) return@subscribe
                    view.hideProgress()
                    response.data?.let {
                        view.onFeedbackCard(it, position, response.newPosition)
                    } ?: view.onFetchingFailed(position)
                },{ throwable ->
                    view.onFetchingFailed(position)
                    if (!isViewAttached) return@subscribe
                    view.hideProgress()
                    val bundle = Bundle()
                    bundle.putString("QUERY", query)
                    bundle.putString("CACHE_KEY",cacheKey)
                    bundle.putInt("POSITION",position)
                    handleApiError(throwable as? RetrofitException,bundle,AppConstants.CardType2.FEEDBACK_STAR.type)
                })
        )
    }

    /**
     * Loads the credit card through fetchEzCredCard and passes it to onEzCredCard. Errors are
     * tagged EZ_CREDIT, which onRetry maps back here.
     */
    override fun onPlayAudio(query: String?, position: Int, cacheKey: String?) {
        if (query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            view.onFetchingFailed(position)
            return
        }
        compositeDisposable.add(
            dataManager.fetchEzCredCard(buildQueryBody(query),cacheKey)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    if (!isViewAttached) return@subscribe
                    view.hideProgress()
                    response.data?.let {
                        view.onEzCredCard(it, position, response.newPosition)
                    } ?: view.onFetchingFailed(position)
                },{ throwable ->
                    view.onFetchingFailed(position)
                    if (!isViewAttached) return@subscribe
                    view.hideProgress()
                    val bundle = Bundle()
                    bundle.putString("QUERY", query)
                    bundle.putString("CACHE_KEY",cacheKey)
                    bundle.putInt("POSITION",position)
                    handleApiError(throwable as? RetrofitException,bundle,AppConstants.CardType2.EZ_CREDIT.type)
                })
        )
    }

    /**
     * Loads the stats-tiles card through fetchStatsTiles and passes it to onStatsTilesCard. Errors
     * are tagged STATS_TILES_CARD, which onRetry maps back here, so a failed tile at position 5 is
     * retried at position 5.
     */
    override fun onViewAll(query: String?, position: Int, cacheKey: String?) {
        if (query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            view.onFetchingFailed(position)
            return
        }
        compositeDisposable.add(
            dataManager.fetchStatsTiles(buildQueryBody(query),cacheKey)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    if (!isViewAttached) return@subscribe
                    view.hideProgress()
                    response.data?.let {
                        view.onStatsTilesCard(it, position, response.newPosition)
                    } ?: view.onFetchingFailed(position)
                },{ throwable ->
                    view.onFetchingFailed(position)
                    if (!isViewAttached) return@subscribe
                    view.hideProgress()
                    val bundle = Bundle()
                    bundle.putString("QUERY", query)
                    bundle.putString("CACHE_KEY",cacheKey)
                    bundle.putInt("POSITION",position)
                    handleApiError(throwable as? RetrofitException,bundle,AppConstants.CardType2.STATS_TILES_CARD.type)
                })
        )
    }

    /**
     * Loads the text-list card through fetchTextList and passes it to onTextListCard. Errors are
     * tagged TEXT_LIST, the first card type in onRetry, which calls this method again.
     */
    override fun onCardDismissed(query: String?, position: Int, cacheKey: String?) {
        if (query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            view.onFetchingFailed(position)
            return
        }
        compositeDisposable.add(
            dataManager.fetchTextList(buildQueryBody(query),cacheKey)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    if (!isViewAttached) return@subscribe
                    view.hideProgress()
                    response.data?.let {
                        view.onTextListCard(it, position, response.newPosition)
                    } ?: view.onFetchingFailed(position)
                },{ throwable ->
                    view.onFetchingFailed(position)
                    if (!isViewAttached) return@subscribe
                    view.hideProgress()
                    val bundle = Bundle()
                    bundle.putString("QUERY", query)
                    bundle.putString("CACHE_KEY",cacheKey)
                    bundle.putInt("POSITION",position)
                    handleApiError(throwable as? RetrofitException,bundle,AppConstants.CardType2.TEXT_LIST.type)
                })
        )
    }

    /**
     * Loads the inline-video card through fetchInlineVideo and passes it to onInlineVideoCard.
     * Errors are tagged JW_INLINE_LIST, a type that onRetry's when does not name.
     */
    override fun onBannerTapped(query: String?, position: Int, cacheKey: String?) {
        if (query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            view.onFetchingFailed(position)
            return
        }
        compositeDisposable.add(
            dataManager.fetchInlineVideo(buildQueryBody(query),cacheKey)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    if (!isViewAttached) return@subscribe
                    view.hideProgress()
                    response.data?.let {
                        view.onInlineVideoCard(it, position, response.newPosition)
                    } ?: view.onFetchingFailed(position)
                },{ throwable ->
                    view.onFetchingFailed(position)
                    if (!isViewAttached) return@subscribe
                    view.hideProgress()
                    val bundle = Bundle()
                    bundle.putString("QUERY", query)
                    bundle.putString("CACHE_KEY",cacheKey)
                    bundle.putInt("POSITION",position)
                    handleApiError(throwable as? RetrofitException,bundle,AppConstants.CardType2.JW_INLINE_LIST.type)
                })
        )
    }

    /**
     * Loads the course listing with filter and sort through fetchAlsaLioCard and passes it to
     * onAlsaLioCard. Errors are tagged COURSE_LISTING_FILTER_SORT_1, which onRetry maps back here.
     */
    override fun onLikeClicked(query: String?, position: Int, cacheKey: String?) {
        if (query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            view.onFetchingFailed(position)
            return
        }
        compositeDisposable.add(
            dataManager.fetchAlsaLioCard(buildQueryBody(query),cacheKey)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    if (!isViewAttached) return@subscribe
                    view.hideProgress()
                    response.data?.let {
                        view.onAlsaLioCard(it, position, response.newPosition)
                    } ?: view.onFetchingFailed(position)
                },{ throwable ->
                    view.onFetchingFailed(position)
                    if (!isViewAttached) return@subscribe
                    view.hideProgress()
                    val bundle = Bundle()
                    bundle.putString("QUERY", query)
                    bundle.putString("CACHE_KEY",cacheKey)
                    bundle.putInt("POSITION",position)
                    handleApiError(throwable as? RetrofitException,bundle,AppConstants.CardType2.COURSE_LISTING_FILTER_SORT_1.type)
                })
        )
    }

    /**
     * Loads the continue-learning card through fetchContinueCard and passes it to
     * onContinueLearningCard. Errors are tagged CONTINUE, which onRetry maps back here.
     */
    override fun onContinueLearning(query: String?, position: Int, cacheKey: String?) {
        if (query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            view.onFetchingFailed(position)
            return
        }
        compositeDisposable.add(
            dataManager.fetchContinueCard(buildQueryBody(query),cacheKey)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    if (!isViewAttached) return@subscribe
                    view.hideProgress()
                    response.data?.let {
                        view.onContinueLearningCard(it, position, response.newPosition)
                    } ?: view.onFetchingFailed(position)
                },{ throwable ->
                    view.onFetchingFailed(position)
                    if (!isViewAttached) return@subscribe
                    view.hideProgress()
                    val bundle = Bundle()
                    bundle.putString("QUERY", query)
                    bundle.putString("CACHE_KEY",cacheKey)
                    bundle.putInt("POSITION",position)
                    handleApiError(throwable as? RetrofitException,bundle,AppConstants.CardType2.CONTINUE.type)
                })
        )
    }

    /**
     * Loads the listing without filter or sort through fetchListingWithoutFilter and passes it to
     * onListingCard. Errors are tagged LISTING_WITHOUT_FILTER_SORT, which onRetry maps back here.
     */
    override fun onHideCard(query: String?, position: Int, cacheKey: String?) {
        if (query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            view.onFetchingFailed(position)
            return
        }
        compositeDisposable.add(
            dataManager.fetchListingWithoutFilter(buildQueryBody(query),cacheKey)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    if (!isViewAttached) return@subscribe
                    view.hideProgress()
                    // With data present the failure callback is not reached, so a slot gets either
                    // the card or onFetchingFailed from this subscription, never both.
                    response.data?.let {
                        view.onListingCard(it, position, response.newPosition)
                    } ?: view.onFetchingFailed(position)
                },{ throwable ->
                    view.onFetchingFailed(position)
                    if (!isViewAttached) return@subscribe
                    view.hideProgress()
                    val bundle = Bundle()
                    bundle.putString("QUERY", query)
                    bundle.putString("CACHE_KEY",cacheKey)
                    bundle.putInt("POSITION",position)
                    handleApiError(throwable as? RetrofitException,bundle,AppConstants.CardType2.LISTING_WITHOUT_FILTER_SORT.type)
                })
        )
    }

    /**
     * Loads the staggered-text card through fetchStaggeredText and passes it to
     * onStaggeredTextCard. Errors are tagged STAGGERED_TEXT, which onRetry maps back here.
     */
    override fun onReportIssue(query: String?, position: Int, cacheKey: String?) {
        if (query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            view.onFetchingFailed(position)
            return
        }
        compositeDisposable.add(
            dataManager.fetchStaggeredText(buildQueryBody(query),cacheKey)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    if (!isViewAttached) return@subscribe
                    view.hideProgress()
                    response.data?.let {
                        view.onStaggeredTextCard(it, position, response.newPosition)
                    } ?: view.onFetchingFailed(position)
                },{ throwable ->
                    view.onFetchingFailed(position)
                    if (!isViewAttached) return@subscribe
                    view.hideProgress()
                    val bundle = Bundle()
                    bundle.putString("QUERY", query)
                    bundle.putString("CACHE_KEY",cacheKey)
                    bundle.putInt("POSITION",position)
                    handleApiError(throwable as? RetrofitException,bundle,AppConstants.CardType2.STAGGERED_TEXT.type)
                })
        )
    }

    /**
     * Loads the info card through fetchInfoCard and passes it to onInfoTwoCard. Errors are tagged
     * INFO_1, which onRetry maps back here.
     */
    override fun onFilterChanged(query: String?, position: Int, cacheKey: String?) {
        if (query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            view.onFetchingFailed(position)
            return
        }
        compositeDisposable.add(
            dataManager.fetchInfoCard(buildQueryBody(query),cacheKey)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    if (!isViewAttached) return@subscribe
                    view.hideProgress()
                    response.data?.let {
                        view.onInfoTwoCard(it, position, response.newPosition)
                    } ?: view.onFetchingFailed(position)
                },{ throwable ->
                    view.onFetchingFailed(position)
                    if (!isViewAttached) return@subscribe
                    view.hideProgress()
                    val bundle = Bundle()
                    bundle.putString("QUERY", query)
                    bundle.putString("CACHE_KEY",cacheKey)
                    bundle.putInt("POSITION",position)
                    handleApiError(throwable as? RetrofitException,bundle,AppConstants.CardType2.INFO_1.type)
                })
        )
    }

    /**
     * Loads the main live-classes card through fetchLiveClassesMain and passes it to
     * onLiveClassesCard. Errors are tagged LIVE, a type that onRetry's when does not name.
     */
    override fun onSortChanged(query: String?, position: Int, cacheKey: String?) {
        if (query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            view.onFetchingFailed(position)
            return
        }
        compositeDisposable.add(
            dataManager.fetchLiveClassesMain(buildQueryBody(query),cacheKey)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    if (!isViewAttached) return@subscribe
                    view.hideProgress()
                    response.data?.let {
                        view.onLiveClassesCard(it, position, response.newPosition)
                    } ?: view.onFetchingFailed(position)
                },{ throwable ->
                    view.onFetchingFailed(position)
                    if (!isViewAttached) return@subscribe
                    view.hideProgress()
                    val bundle = Bundle()
                    bundle.putString("QUERY", query)
                    bundle.putString("CACHE_KEY",cacheKey)
                    bundle.putInt("POSITION",position)
                    handleApiError(throwable as? RetrofitException,bundle,AppConstants.CardType2.LIVE.type)
                })
        )
    }

    /**
     * Loads the fixed card through fetchFixedCard and passes it to onFixedCard. Errors are tagged
     * FIXED, which onRetry maps back here.
     */
    override fun onMuteToggle(query: String?, position: Int, cacheKey: String?) {
        if (query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            view.onFetchingFailed(position)
            return
        }
        compositeDisposable.add(
            dataManager.fetchFixedCard(buildQueryBody(query),cacheKey)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    if (!isViewAttached) return@subscribe
                    view.hideProgress()
                    response.data?.let {
                        view.onFixedCard(it, position, response.newPosition)
                    } ?: view.onFetchingFailed(position)
                },{ throwable ->
                    view.onFetchingFailed(position)
                    if (!isViewAttached) return@subscribe
                    view.hideProgress()
                    val bundle = Bundle()
                    bundle.putString("QUERY", query)
                    bundle.putString("CACHE_KEY",cacheKey)
                    bundle.putInt("POSITION",position)
                    handleApiError(throwable as? RetrofitException,bundle,AppConstants.CardType2.FIXED.type)
                })
        )
    }

    /**
     * Loads the games listing through fetchGames and passes it to onGamesCard. Errors are tagged
     * GAMES_LISTING, which onRetry maps back here.
     */
    override fun onMarkRead(query: String?, position: Int, cacheKey: String?) {
        if (query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            view.onFetchingFailed(position)
            return
        }
        compositeDisposable.add(
            dataManager.fetchGames(buildQueryBody(query),cacheKey)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    if (!isViewAttached) return@subscribe
                    view.hideProgress()
                    response.data?.let {
                        view.onGamesCard(it, position, response.newPosition)
                    } ?: view.onFetchingFailed(position)
                },{ throwable ->
                    view.onFetchingFailed(position)
                    if (!isViewAttached) return@subscribe
                    view.hideProgress()
                    val bundle = Bundle()
                    bundle.putString("QUERY", query)
                    bundle.putString("CACHE_KEY",cacheKey)
                    bundle.putInt("POSITION",position)
                    handleApiError(throwable as? RetrofitException,bundle,AppConstants.CardType2.GAMES_LISTING.type)
                })
        )
    }

    /**
     * Loads the video listing through fetchKycVideos and passes it to onKycVideoCard. Errors are
     * tagged LISTING_VIDEOS, which onRetry maps back here.
     */
    override fun onPurchaseClicked(query: String?, position: Int, cacheKey: String?) {
        if (query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            view.onFetchingFailed(position)
            return
        }
        compositeDisposable.add(
            dataManager.fetchKycVideos(buildQueryBody(query),cacheKey)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    if (!isViewAttached) return@subscribe
                    view.hideProgress()
                    response.data?.let {
                        view.onKycVideoCard(it, position, response.newPosition)
                    } ?: view.onFetchingFailed(position)
                },{ throwable ->
                    view.onFetchingFailed(position)
                    if (!isViewAttached) return@subscribe
                    view.hideProgress()
                    val bundle = Bundle()
                    bundle.putString("QUERY", query)
                    bundle.putString("CACHE_KEY",cacheKey)
                    bundle.putInt("POSITION",position)
                    handleApiError(throwable as? RetrofitException,bundle,AppConstants.CardType2.LISTING_VIDEOS.type)
                })
        )
    }

    /**
     * Loads the action carousel through fetchActionCarousel and passes it to onActionCarouselCard.
     * Errors are tagged ACTION_CAROUSEL, which onRetry maps back here.
     */
    override fun onExpandSection(query: String?, position: Int, cacheKey: String?) {
        if (query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            view.onFetchingFailed(position)
            return
        }
        compositeDisposable.add(
            dataManager.fetchActionCarousel(buildQueryBody(query),cacheKey)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    if (!isViewAttached) return@subscribe
                    view.hideProgress()
                    response.data?.let {
                        view.onActionCarouselCard(it, position, response.newPosition)
                    } ?: view.onFetchingFailed(position)
                },{ throwable ->
                    view.onFetchingFailed(position)
                    if (!isViewAttached) return@subscribe
                    view.hideProgress()
                    val bundle = Bundle()
                    bundle.putString("QUERY", query)
                    bundle.putString("CACHE_KEY",cacheKey)
                    bundle.putInt("POSITION",position)
                    handleApiError(throwable as? RetrofitException,bundle,AppConstants.CardType2.ACTION_CAROUSEL.type)
                })
        )
    }

    /**
     * Loads the empty-resource card through fetchEmptyResource and passes it to the view's
     * onCardResponse. Errors are tagged EMPTY_RESOURCE, which onRetry maps back here.
     */
    override fun onCollapseSection(query: String?, position: Int, cacheKey: String?) {
        if (query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            view.onFetchingFailed(position)
            return
        }
        compositeDisposable.add(
            dataManager.fetchEmptyResource(buildQueryBody(query), cacheKey)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    if (!isViewAttached) return@subscribe
                    view.hideProgress()
                    response.data?.let {
                        view.onCardResponse(it, position, response.newPosition)
                    } ?: view.onFetchingFailed(position)
                },{ throwable ->
                    view.onFetchingFailed(position)
                    if (!isViewAttached) return@subscribe
                    view.hideProgress()
                    val bundle = Bundle()
                    bundle.putString("QUERY", query)
                    bundle.putString("CACHE_KEY",cacheKey)
                    bundle.putInt("POSITION",position)
                    handleApiError(throwable as? RetrofitException,bundle,AppConstants.CardType2.EMPTY_RESOURCE.type)
                })
        )
    }

    /**
     * Loads the purchase-course card through fetchPurchaseCourse and passes it to onPurchaseCard.
     * Errors are tagged PURCHASE_COURSE_DESIGN_CARD, a type that onRetry's when does not name.
     */
    override fun onLinkOpened(query: String?, position: Int, cacheKey: String?) {
        if (query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            view.onFetchingFailed(position)
            return
        }
        compositeDisposable.add(
            dataManager.fetchPurchaseCourse(buildQueryBody(query), cacheKey)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    if (!isViewAttached) return@subscribe
                    view.hideProgress()
                    response.data?.let {
                        view.onPurchaseCard(it, position, response.newPosition)
                    } ?: view.onFetchingFailed(position)
                },{ throwable ->
                    view.onFetchingFailed(position)
                    if (!isViewAttached) return@subscribe
                    view.hideProgress()
                    val bundle = Bundle()
                    bundle.putString("QUERY", query)
                    bundle.putString("CACHE_KEY",cacheKey)
                    bundle.putInt("POSITION",position)
                    handleApiError(throwable as? RetrofitException,bundle,AppConstants.CardType2.PURCHASE_COURSE_DESIGN_CARD.type)
                })
        )
    }

    /**
     * Loads the schedule card through fetchDynamicSchedule and passes it to onMyScheduleCard.
     * Errors are tagged UPCOMING_LIVE_CLASSES, the same type that onShareClicked uses, so the two
     * failures cannot be told apart by type alone.
     */
    override fun onRefreshFeed(query: String?, position: Int, cacheKey: String?) {
        if (query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            view.onFetchingFailed(position)
            return
        }
        compositeDisposable.add(
            dataManager.fetchDynamicSchedule(buildQueryBody(query), cacheKey)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    if (!isViewAttached) return@subscribe
                    view.hideProgress()
                    response.data?.let {
                        view.onMyScheduleCard(it, position, response.newPosition)
                    } ?: view.onFetchingFailed(position)
                },{ throwable ->
                    view.onFetchingFailed(position)
                    if (!isViewAttached) return@subscribe
                    view.hideProgress()
                    val bundle = Bundle()
                    bundle.putString("QUERY", query)
                    bundle.putString("CACHE_KEY",cacheKey)
                    bundle.putInt("POSITION",position)
                    handleApiError(throwable as? RetrofitException,bundle,AppConstants.CardType2.UPCOMING_LIVE_CLASSES.type)
                })
        )
    }

    /**
     * Loads a share card through fetchShareCard and passes it to onShareCardLegacy. Errors are
     * tagged SIMPLE_CTA_HEADING, which onRetry maps back here.
     */
    override fun onPinCard(query: String?, position: Int, cacheKey: String?) {
        if (query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            view.onFetchingFailed(position)
            return
        }
        compositeDisposable.add(
            dataManager.fetchShareCard(buildQueryBody(query), cacheKey)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    if (!isViewAttached) return@subscribe
                    view.hideProgress()
                    response.data?.let {
                        view.onShareCardLegacy(it, position, response.newPosition)
                    } ?: view.onFetchingFailed(position)
                },{ throwable ->
                    view.onFetchingFailed(position)
                    if (!isViewAttached) return@subscribe
                    view.hideProgress()
                    val bundle = Bundle()
                    bundle.putString("QUERY", query)
                    bundle.putString("CACHE_KEY",cacheKey)
                    bundle.putInt("POSITION",position)
                    handleApiError(throwable as? RetrofitException,bundle,AppConstants.CardType2.SIMPLE_CTA_HEADING.type)
                })
        )
    }

    /**
     * Uses the same fetchShareCard call as onPinCard, but passes the result to onShareCardRefresh
     * and tags errors SHARE_APP_NEW. The different tag is what lets onRetry send a failure back
     * here and not to onPinCard.
     */
    override fun onNavigateBack(query: String?, position: Int, cacheKey: String?) {
        if (query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            view.onFetchingFailed(position)
            return
        }
        compositeDisposable.add(
            dataManager.fetchShareCard(buildQueryBody(query), cacheKey)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    if (!isViewAttached) return@subscribe
                    view.hideProgress()
                    response.data?.let {
                        view.onShareCardRefresh(it, position, response.newPosition)
                    } ?: view.onFetchingFailed(position)
                },{ throwable ->
                    view.onFetchingFailed(position)
                    if (!isViewAttached) return@subscribe
                    view.hideProgress()
                    val bundle = Bundle()
                    bundle.putString("QUERY", query)
                    bundle.putString("CACHE_KEY",cacheKey)
                    bundle.putInt("POSITION",position)
                    handleApiError(throwable as? RetrofitException,bundle,AppConstants.CardType2.SHARE_APP_NEW.type)
                })
        )
    }

    /**
     * Loads a generic card through fetchDynamicCommon and passes it to onCommonCard. The caller's
     * cardType does not change the request; it is used only as the error tag, so a retry goes
     * wherever onRetry maps that type, and a null cardType makes onRetry return without retrying.
     */
    override fun onCommentPosted(cardType: String?, query: String?, position: Int, cacheKey: String?) {
        if (query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            view.onFetchingFailed(position)
            return
        }
        compositeDisposable.add(
            dataManager.fetchDynamicCommon(buildQueryBody(query), cacheKey)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    if (!isViewAttached) return@subscribe
                    view.hideProgress()
                    response.data?.let {
                        view.onCommonCard(it, position, response.newPosition)
                    } ?: view.onFetchingFailed(position)
                },{ throwable ->
                    view.onFetchingFailed(position)
                    if (!isViewAttached) return@subscribe
                    view.hideProgress()
                    val bundle = Bundle()
                    bundle.putString("QUERY", query)
                    bundle.putString("CACHE_KEY",cacheKey)
                    bundle.putInt("POSITION",position)
                    handleApiError(throwable as? RetrofitException,bundle,cardType)
                })
        )
    }

    /**
     * Fetches a single schedule item for a caller-supplied callback instead of a view method. No
     * progress is hidden and no empty-query guard is applied. If the view has detached, neither
     * path runs the callback.
     */
    override fun fetchScheduleItem(
        query: String,
        callback: (ItemYourScheduleCardResponseModel) -> Unit
    ) {
        compositeDisposable.add(
            dataManager.fetchItemSchedule(buildQueryBody(query))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ scheduleModel ->
                    if (!isViewAttached) return@subscribe
                    // responseStatus is set to 0 on success, so the caller can tell this model
                    // apart from the failure model below, which carries 1.
                    scheduleModel.responseStatus = 0
                    callback(scheduleModel)
                },
                { throwable ->
                    if (!isViewAttached) return@subscribe
                    // On failure the callback still runs, with a new empty model marked 1, and
                    // only then is the error passed on.
                    callback(ItemYourScheduleCardResponseModel().apply {
                        responseStatus = 1
                    })
                    // The error is tagged FETCH_HOME_CARDS_API with this query under
                    // FETCH_HOME_QUERY, so onRetry's first branch runs onClearSearch with this
                    // query, not fetchScheduleItem.
                    val bundle = Bundle()
                    bundle.putString("FETCH_HOME_QUERY", query)
                    handleApiError(throwable as? RetrofitException,bundle,"FETCH_HOME_CARDS_API")
                })
        )
    }

    /**
     * Loads the web-view card through fetchWebView and passes it to onWebViewCard. Errors are
     * tagged WEB_VIEW, which onRetry maps back here.
     */
    override fun onCloseCard(query: String?, position: Int, cacheKey: String?) {
        if (query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            view.onFetchingFailed(position)
            return
        }
        compositeDisposable.add(
            dataManager.fetchWebView(buildQueryBody(query), cacheKey)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    if (!isViewAttached) return@subscribe
                    view.hideProgress()
                    response.data?.let {
                        view.onWebViewCard(it, position, response.newPosition)
                    } ?: view.onFetchingFailed(position)
                },{ throwable ->
                    view.onFetchingFailed(position)
                    if (!isViewAttached) return@subscribe
                    view.hideProgress()
                    val bundle = Bundle()
                    bundle.putString("QUERY", query)
                    bundle.putString("CACHE_KEY",cacheKey)
                    bundle.putInt("POSITION",position)
                    handleApiError(throwable as? RetrofitException,bundle,AppConstants.CardType2.WEB_VIEW.type)
                })
        )
    }

    /**
     * Loads the content-rating feedback card through fetchCourseFeedback and passes it to
     * onCourseFeedbackCard. Errors are tagged FEEDBACK_CONTENT_RATING, which onRetry maps back
     * here.
     */
    override fun onEnrollClicked(query: String?, position: Int, cacheKey: String?) {
        if (query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            view.onFetchingFailed(position)
            return
        }
        compositeDisposable.add(
            dataManager.fetchCourseFeedback(buildQueryBody(query), cacheKey)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    if (!isViewAttached) return@subscribe
                    view.hideProgress()
                    response.data?.let {
                        view.onCourseFeedbackCard(it, position, response.newPosition)
                    } ?: view.onFetchingFailed(position)
                },{ throwable ->
                    view.onFetchingFailed(position)
                    if (!isViewAttached) return@subscribe
                    view.hideProgress()
                    val bundle = Bundle()
                    bundle.putString("QUERY", query)
                    bundle.putString("CACHE_KEY",cacheKey)
                    bundle.putInt("POSITION",position)
                    handleApiError(throwable as? RetrofitException,bundle,AppConstants.CardType2.FEEDBACK_CONTENT_RATING.type)
                })
        )
    }

    /**
     * Loads the focus-content card through fetchFocusContent and passes it to onFocusContentCard.
     * Errors are tagged FOCUS_CONTENT, which onRetry maps back here.
     */
    override fun onSeeMore(query: String?, position: Int, cacheKey: String?) {
        if (query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            view.onFetchingFailed(position)
            return
        }
        compositeDisposable.add(
            dataManager.fetchFocusContent(buildQueryBody(query), cacheKey)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    if (!isViewAttached) return@subscribe
                    view.hideProgress()
                    response.data?.let {
                        view.onFocusContentCard(it, position, response.newPosition)
                    } ?: view.onFetchingFailed(position)
                },{ throwable ->
                    view.onFetchingFailed(position)
                    if (!isViewAttached) return@subscribe
                    view.hideProgress()
                    val bundle = Bundle()
                    bundle.putString("QUERY", query)
                    bundle.putString("CACHE_KEY",cacheKey)
                    bundle.putInt("POSITION",position)
                    handleApiError(throwable as? RetrofitException,bundle,AppConstants.CardType2.FOCUS_CONTENT.type)
                })
        )
    }

    /**
     * Returns dataManager.versionCode as it is. No request is made and no view method is called.
     */
    override fun getCardCount(): Int {
        return dataManager.versionCode
    }

    /**
     * Loads the content carousel through fetchContentCarousel and passes it to
     * onContentCarouselCard. Errors are tagged BANNER_CAROUSEL, which onRetry maps back here.
     */
    override fun onRateCourse(query: String?, position: Int, cacheKey: String?) {
        if (query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            view.onFetchingFailed(position)
            return
        }
        compositeDisposable.add(
            dataManager.fetchContentCarousel(buildQueryBody(query), cacheKey)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    if (!isViewAttached) return@subscribe
                    view.hideProgress()
                    response.data?.let {
                        view.onContentCarouselCard(it, position, response.newPosition)
                    } ?: view.onFetchingFailed(position)
                },{ throwable ->
                    view.onFetchingFailed(position)
                    if (!isViewAttached) return@subscribe
                    view.hideProgress()
                    val bundle = Bundle()
                    bundle.putString("QUERY", query)
                    bundle.putString("CACHE_KEY",cacheKey)
                    bundle.putInt("POSITION",position)
                    handleApiError(throwable as? RetrofitException,bundle,AppConstants.CardType2.BANNER_CAROUSEL.type)
                })
        )
    }

    /**
     * Loads the payment carousel through fetchPaymentCarousel and passes it to
     * onPaymentCarouselCard. Errors are tagged PAYMENT_CAROUSEL_CARDS, which onRetry maps back
     * here.
     */
    override fun onSaveDraft(query: String?, position: Int, cacheKey: String?) {
        if (query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            view.onFetchingFailed(position)
            return
        }
        compositeDisposable.add(
            dataManager.fetchPaymentCarousel(buildQueryBody(query), cacheKey)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    if (!isViewAttached) return@subscribe
                    view.hideProgress()
                    response.data?.let {
                        view.onPaymentCarouselCard(it, position, response.newPosition)
                    } ?: view.onFetchingFailed(position)
                },{ throwable ->
                    view.onFetchingFailed(position)
                    if (!isViewAttached) return@subscribe
                    view.hideProgress()
                    val bundle = Bundle()
                    bundle.putString("QUERY", query)
                    bundle.putString("CACHE_KEY",cacheKey)
                    bundle.putInt("POSITION",position)
                    handleApiError(throwable as? RetrofitException,bundle,AppConstants.CardType2.PAYMENT_CAROUSEL_CARDS.type)
                })
        )
    }

    /**
     * Loads the new course-image carousel through fetchCarouselNew and passes it to
     * onCarouselNewCard. Errors are tagged COURSE_IMAGE_CAROUSEL_NEW, which onRetry maps back
     * here.
     */
    override fun onSkipCard(query: String?, position: Int, cacheKey: String?) {
        if (query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            view.onFetchingFailed(position)
            return
        }
        compositeDisposable.add(
            dataManager.fetchCarouselNew(buildQueryBody(query), cacheKey)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    if (!isViewAttached) return@subscribe
                    view.hideProgress()
                    response.data?.let {
                        view.onCarouselNewCard(it, position, response.newPosition)
                    } ?: view.onFetchingFailed(position)
                },{ throwable ->
                    view.onFetchingFailed(position)
                    if (!isViewAttached) return@subscribe
                    view.hideProgress()
                    val bundle = Bundle()
                    bundle.putString("QUERY", query)
                    bundle.putString("CACHE_KEY",cacheKey)
                    bundle.putInt("POSITION",position)
                    handleApiError(throwable as? RetrofitException,bundle,AppConstants.CardType2.COURSE_IMAGE_CAROUSEL_NEW.type)
                })
        )
    }

    /**
     * Loads the stats card through fetchStatsCard and passes it to onStatsCard. Errors are tagged
     * STATS, which onRetry maps back here.
     */
    override fun onSubscribe(query: String?, position: Int, cacheKey: String?) {
        if (query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            view.onFetchingFailed(position)
            return
        }
        compositeDisposable.add(
            dataManager.fetchStatsCard(buildQueryBody(query), cacheKey)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    if (!isViewAttached) return@subscribe
                    view.hideProgress()
                    response.data?.let {
                        view.onStatsCard(it, position, response.newPosition)
                    } ?: view.onFetchingFailed(position)
                },{ throwable ->
                    view.onFetchingFailed(position)
                    if (!isViewAttached) return@subscribe
                    view.hideProgress()
                    val bundle = Bundle()
                    bundle.putString("QUERY", query)
                    bundle.putString("CACHE_KEY",cacheKey)
                    bundle.putInt("POSITION",position)
                    handleApiError(throwable as? RetrofitException,bundle,AppConstants.CardType2.STATS.type)
                })
        )
    }

    /**
     * Loads the events carousel through fetchCarouselEvents and passes it to onCarouselEventsCard.
     * Errors are tagged CAROUSEL_EVENTS, which onRetry maps back here.
     */
    override fun onDownloadFile(query: String?, position: Int, cacheKey: String?) {
        if (query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            view.onFetchingFailed(position)
            return
        }
        compositeDisposable.add(
            dataManager.fetchCarouselEvents(buildQueryBody(query), cacheKey)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    if (!isViewAttached) return@subscribe
                    view.hideProgress()
                    response.data?.let {
                        view.onCarouselEventsCard(it, position, response.newPosition)
                    } ?: view.onFetchingFailed(position)
                },{ throwable ->
                    view.onFetchingFailed(position)
                    if (!isViewAttached) return@subscribe
                    view.hideProgress()
                    val bundle = Bundle()
                    bundle.putString("QUERY", query)
                    bundle.putString("CACHE_KEY",cacheKey)
                    bundle.putInt("POSITION",position)
                    handleApiError(throwable as? RetrofitException,bundle,AppConstants.CardType2.CAROUSEL_EVENTS.type)
                })
        )
    }

    /**
     * Sends a fetchSafetyNet request that has no card slot. With a null or empty query or cacheKey
     * it returns silently, with no onFetchingFailed, because there is no position to report.
     */
    override fun onTitleChanged(query: String?, cacheKey: String?) {
        if (query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) return
        compositeDisposable.add(
            dataManager.fetchSafetyNet(buildQueryBody(query), cacheKey)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    if (!isViewAttached) return@subscribe
                    view.hideProgress()
                    // Null data is ignored, and the error callback does nothing beyond its attach
                    // check: no progress is hidden, no retry bundle is saved and handleApiError is
                    // not called.
                    response.data?.let { view.onSafetyNetResult(it) }
                },{ throwable ->
                    if (!isViewAttached) return@subscribe
                })
        )
    }

    /**
     * Loads the carousel cards with text through fetchCarouselCardsWithText and passes them to
     * onCarouselWithTextCard. Errors are tagged CAROUSEL_CARDS_WITH_TEXT_1, which onRetry maps
     * back here.
     */
    override fun onCopyText(query: String?, position: Int, cacheKey: String?) {
        if (query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            view.onFetchingFailed(position)
            return
        }
        compositeDisposable.add(
            dataManager.fetchCarouselCardsWithText(buildQueryBody(query), cacheKey)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    if (!isViewAttached) return@subscribe
                    view.hideProgress()
                    response.data?.let {
                        // As in the other handlers, newPosition is passed on unchanged from the
                        // response, next to the position the view asked for.
                        view.onCarouselWithTextCard(it, position, response.newPosition)
                    } ?: view.onFetchingFailed(position)
                },{ throwable ->
                    view.onFetchingFailed(position)
                    if (!isViewAttached) return@subscribe
                    view.hideProgress()
                    val bundle = Bundle()
                    bundle.putString("QUERY", query)
                    bundle.putString("CACHE_KEY",cacheKey)
                    bundle.putInt("POSITION",position)
                    handleApiError(throwable as? RetrofitException,bundle,AppConstants.CardType2.CAROUSEL_CARDS_WITH_TEXT_1.type)
                })
        )
    }
}
