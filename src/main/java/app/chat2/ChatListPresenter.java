/*
 * Drives a chat list screen by paging conversations from the data manager in three separate
 * streams, a text search, a type 2 list and a type 3 list, and by looking up one conversation by
 * participant and loading tutors. Each paged load checks isRequestBlocked, shows loading, may
 * reset its offset, raises its loading flag, then subscribes on the io scheduler and delivers on
 * the ui scheduler into a handler kept in the shared CompositeDisposable. Every handler returns
 * early when no view is attached. Search, check and tutor-list failures that are
 * RetrofitExceptions go to handleError with an API tag, which onRetry later switches on.
 */
package app.chat2;

import android.os.Bundle;
import android.text.TextUtils;

import co.valmera.app.data.model.chatV2.Conversation;
import co.valmera.app.data.model.chatV2.ConversationModelV2;
import co.valmera.app.data.model.chatV2.TutorListResponseModel;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;

import java.util.ArrayList;

import javax.inject.Inject;

import app.data.DelegatingApiService;
import io.reactivex.disposables.CompositeDisposable;
import app.payment.di.ExtensionsKt;
import schedulers.SchedulerProvider;

public class ChatListPresenter<V extends ChatConversationView> extends BasePresenter<V> implements ChatListView<V> {

    /**
     * Only compared with 1: the search request sends null for that argument on page 1 and sends 1
     * on any other page.
     */
    public int page = 1;
    /**
     * Offset of the next search page; it grows by 50 after each full page and returns to 0 on
     * reset.
     */
    public int searchOffset = 0;
    /**
     * Offsets for the two typed streams follow the same rule as searchOffset, each moved only by
     * its own stream.
     */
    public int offsetType3 = 0;
    public int offsetType2 = 0;
    /**
     * Stays true until a search page with fewer than 50 items arrives; a reset sets it back to
     * true.
     */
    public boolean hasMoreSearch = true;
    public boolean hasMoreType3 = true;
    public boolean hasMoreType2 = true;
    /**
     * Raised when a search request starts and lowered when it succeeds or fails; the typed streams
     * keep their own flags below.
     */
    public boolean isLoading = false;
    public boolean isLoadingType3 = false;
    public boolean isLoadingType2 = false;

    /**
     * Hands all three dependencies to BasePresenter, which supplies getDataManager,
     * getSchedulerProvider and getCompositeDisposable used throughout.
     */
    @Inject
    public ChatListPresenter(DelegatingApiService delegatingApiService,
                             SchedulerProvider schedulerProvider,
                             CompositeDisposable compositeDisposable) {

        super(delegatingApiService, schedulerProvider, compositeDisposable);
    }

    @Override
    public void setPage(int page) {
        this.page = page;
    }

    @Override
    public void loadConversations(boolean reset, String query) {
        // A blocked request returns before the loading indicator, offset or flag changes.
        if (isRequestBlocked()) {
            return;
        }
        ((ChatConversationView) getView()).showLoading();
        // A reset zeroes the offset before the request is built, so offset 0 is the one sent.
        if (reset) {
            resetSearchOffset();
        }
        setLoading(true);

        // Page size is 50. A query that is blank after trimming becomes null, but a non-blank
        // query is sent untrimmed, e.g. "  " gives null and " abc" stays " abc". An app version
        // code of -1 becomes null; the batch id is sent as stored.
        getCompositeDisposable().add(getDataManager().getConversationListSearch(
                getDataManager().getUserName(), 50,
                searchOffset, (TextUtils.isEmpty(query.trim()) ? null : query),
                page == 1 ? null : 1,
                (getDataManager().getAppVersionCode() == -1) ? null : getDataManager().getAppVersionCode(),
                getDataManager().getBatchId()
        )
                .subscribeOn((getSchedulerProvider().io()))
                .observeOn((getSchedulerProvider().ui()))
                .subscribe(response ->
                                handleSearchSuccess(reset, response)
                        , throwable -> {
                            handleSearchError(throwable);
                        }));
    }

    /**
     * Paging rule: a full page moves the offset on, e.g. 50 items at offset 0 give offset 50 with
     * more to load, while 12 items mark the end and leave the offset unchanged. A missing response
     * or list leaves the paging state untouched.
     */
    private void handleSearchSuccess(boolean reset, ConversationModelV2 response) throws Exception {
        if (!isViewAttached()) return;
        if (response.getConversationResponse() != null && response.getConversationResponse().getConversationList() != null) {
            if (response.getConversationResponse().getConversationList().size() < 50)
                setHasMoreSearch(false);
            else {
                setHasMoreSearch(true);
                searchOffset += 50;
            }
        }
        ((ChatConversationView) getView()).hideLoading();
        setLoading(false);
        // Without a conversation response nothing else reaches the view.
        if (response.getConversationResponse() == null) return;
        ArrayList<Conversation> searchList = response.getConversationResponse().getConversationList();
        // The list is replaced by a null-free copy, or an empty list when absent, so the view
        // always receives a non-null list.
        response.getConversationResponse().setConversationList(removeNullConversations(searchList != null ? searchList : new ArrayList<>()));
        ((ChatConversationView) getView()).showConversationResponse(reset, response.getConversationResponse(), response.getConversationResponse().getHeaderText());
        ((ChatConversationView) getView()).showBottomSheetOptions(response.getConversationResponse().getCreateLinks());
        ((ChatConversationView) getView()).showErrorMessage(response.getConversationResponse().getTitle());
    }

    private void handleSearchError(Throwable throwable) throws Exception {
        // Non-Retrofit failures stop after clearing the loading state; the null bundle means a
        // retry of this tag needs no parameters.
        if (!isViewAttached()) return;
        ((ChatConversationView) getView()).hideLoading();
        setLoading(false);
        if (throwable instanceof RetrofitException) {
            Bundle bundle = null;
            handleError((RetrofitException) throwable, bundle, "Get_Conversation_List_API");
        }
    }

    @Override
    public boolean isHasMoreSearch() {
        return hasMoreSearch;
    }

    @Override
    public boolean hasMoreType2() {
        return hasMoreType2;
    }

    public void setHasMoreType2(boolean hasMoreType2) {
        this.hasMoreType2 = hasMoreType2;
    }

    public void resetSearchOffset() {
        searchOffset = 0;
        setHasMoreSearch(true);
    }

    public void setHasMoreSearch(boolean hasMoreSearch) {
        this.hasMoreSearch = hasMoreSearch;
    }

    @Override
    public boolean isLoading() {
        return isLoading;
    }

    @Override
    public void setLoading(boolean loading) {
        isLoading = loading;
    }

    //Remove Null Conversations From List
    public final ArrayList<Conversation> removeNullConversations(ArrayList<Conversation> conversationList) {
        // Builds a new list so the argument itself is not changed, keeping order, e.g. [a, null,
        // b] gives [a, b]. The argument must not be null.
        ArrayList<Conversation> alist = new ArrayList<>();
        for (int i = 0; i < conversationList.size(); ++i) {
            final Conversation conversation = conversationList.get(i);
            if (conversation != null) {
                alist.add(conversation);
            }
        }
        return alist;
    }

    @Override
    public void checkConversation(String participantId) {
        // No request is made when blocked, when the view reports it is not ready, or when there is
        // no participant id.
        if (isRequestBlocked() || !((ChatConversationView) getView()).isViewReady()) {
            return;
        }
        if (participantId == null) {
            return;
        }

        if (isViewAttached()) {
            ((ChatConversationView) getView()).showLoading();
        }
        // Unlike the list requests, a batch id of -1 is sent as null here, as is an app version
        // code of -1.
        getCompositeDisposable().add(getDataManager().getConversationByIds(
                getDataManager().getUserName(),
                participantId,
                (getDataManager().getAppVersionCode() == -1) ? null : getDataManager().getAppVersionCode(),
                (getDataManager().getBatchId() == -1) ? null : getDataManager().getBatchId())
                .subscribeOn((getSchedulerProvider().io()))
                .observeOn((getSchedulerProvider().ui()))
                .subscribe(response ->
                                handleCheckSuccess(response)
                        , throwable -> handleCheckError(participantId, throwable)));
    }

    private void handleCheckSuccess(ConversationModelV2 response) throws Exception {
        if (!isViewAttached()) return;
        ((ChatConversationView) getView()).hideLoading();
        // Only the first conversation of a non-empty list is shown; an empty or missing list just
        // ends the loading state.
        if (response != null && response.getConversationResponse() != null && response.getConversationResponse().getConversationList() != null) {
            if (response.getConversationResponse().getConversationList().size() > 0) {
                Conversation conversation = response.getConversationResponse().getConversationList().get(0);
                ((ChatConversationView) getView()).showConversation(conversation);
            }
        }
    }

    private void handleCheckError(String participantId, Throwable throwable) throws Exception {
        if (!isViewAttached()) return;
        ((ChatConversationView) getView()).hideLoading();
        // The participant id is stored under PARAM_PARTICIPANT_ID so onRetry can repeat this exact
        // check.
        Bundle bundle = new Bundle();
        bundle.putString("PARAM_PARTICIPANT_ID", participantId);
        if (throwable instanceof RetrofitException) {
            handleError((RetrofitException) throwable, bundle, "Get_Check_Conversation_API");
        }
    }


    @Override
    public void setLoadingType2(boolean loadingType2) {
        isLoadingType2 = loadingType2;
    }

    @Override
    public void onRetry(Bundle data, String apiTag) {
        // Both tags share one branch: a check retry first repeats the check with the stored id,
        // then either tag reloads the search from offset 0 with an empty query, which is sent as
        // null. Other tags, such as the tutor list tag, do nothing.
        switch (apiTag) {
            case "Get_Conversation_List_API":
            case "Get_Check_Conversation_API":
                if("Get_Check_Conversation_API".equals(apiTag)) {
                    checkConversation(data.getString("PARAM_PARTICIPANT_ID"));
                }
                loadConversations(true, "");
                break;
        }
    }

    @Override
    public boolean isLoadingType3() {
        return isLoadingType3;
    }

    @Override
    public void loadTutorList() {
        // Unlike the paged loads, this skips the blocked check and neither shows loading nor sets
        // a flag; on success the tutors go to the view without hiding loading.
        getCompositeDisposable().add(getDataManager().getTutorListChats(
                getDataManager().getUserName()
        )
                .subscribeOn((getSchedulerProvider().io()))
                .observeOn((getSchedulerProvider().ui()))
                .subscribe(response ->
                                handleTutorListSuccess(response)
                        , throwable -> {
                            handleTutorListError(throwable);
                        }));
    }

    private void handleTutorListSuccess(TutorListResponseModel response) throws Exception {
        if (!isViewAttached()) return;
        ((ChatConversationView) getView()).showTutors(response.getData());
    }

    private void handleTutorListError(Throwable throwable) throws Exception {
        if (!isViewAttached()) return;
        ((ChatConversationView) getView()).hideLoading();
        if (throwable instanceof RetrofitException) {
            Bundle bundle = null;
            handleError((RetrofitException) throwable, bundle, "Get_Tutor_List_API");
        }
    }

    /**
     * Restarts the type 2 stream at offset 0 and marks it as having more pages.
     */
    public void resetOffsetType2() {
        offsetType2 = 0;
        setHasMoreType2(true);
    }


    /**
     * Restarts the type 3 stream at offset 0 and marks it as having more pages.
     */
    public void resetOffsetType3() {
        offsetType3 = 0;
        setHasMoreType3(true);
    }

    public void setHasMoreType3(boolean hasMores) {
        hasMoreType3 = hasMores;
    }

    @Override
    public boolean isHasMoreType3() {
        return hasMoreType3;
    }

    @Override
    public void loadType2Conversations(boolean reset) {
        // Follows loadConversations, but requests list type 2 with no query and sends the app
        // version code only when ExtensionsKt.isNotInvalid accepts it.
        if (isRequestBlocked()) {
            return;
        }
        ((ChatConversationView) getView()).showLoading();
        if (reset) {
            resetOffsetType2();
        }
        setLoadingType2(true);
        getCompositeDisposable().add(getDataManager()
                .getConversationList(getDataManager()
                                .getUserName(), 50,
                        offsetType2,
                        2,
                        (ExtensionsKt.isNotInvalid(getDataManager().getAppVersionCode())) ? getDataManager().getAppVersionCode() : null, getDataManager().getBatchId()
                )
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response ->
                        handleType2Success(reset, response), throwable -> {
                    handleType2Error(throwable);
                }));
    }

    private void handleType2Success(boolean reset, ConversationModelV2 response) throws Exception {
        if (!isViewAttached()) return;
        // Same 50-item paging rule as the search, applied to offsetType2 and hasMoreType2.
        if (response.getConversationResponse() != null && response.getConversationResponse().getConversationList() != null) {
            if (response.getConversationResponse().getConversationList().size() < 50)
                setHasMoreType2(false);
            else {
                setHasMoreType2(true);
                offsetType2 += 50;
            }
        }
        ((ChatConversationView) getView()).hideLoading();
        setLoadingType2(false);
        ((ChatConversationView) getView()).showConversations(reset,
                removeNullConversations(response.getConversationResponse().getConversationList()), response.getConversationResponse().getHeaderText());
    }

    private void handleType2Error(Throwable throwable) throws Exception {
        // Type 2 failures only end the loading state; they are not passed to handleError, so no
        // retry tag is produced.
        if (!isViewAttached()) return;
        ((ChatConversationView) getView()).hideLoading();
        setLoadingType2(false);
    }

    @Override
    public void loadType3Conversations(boolean reset) {
        // Same flow as the type 2 load, but for list type 3 with its own offset and flags.
        if (isRequestBlocked()) {
            return;
        }
        ((ChatConversationView) getView()).showLoading();
        if (reset) {
            resetOffsetType3();
        }
        setLoadingType3(true);
        getCompositeDisposable().add(getDataManager()
                .getConversationList(getDataManager()
                                .getUserName(), 50,
                        offsetType3,
                        3,
                        (ExtensionsKt.isNotInvalid(getDataManager().getAppVersionCode())) ? getDataManager().getAppVersionCode() : null, getDataManager().getBatchId()
                )
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response ->
                        handleType3Success(reset, response), throwable -> handleType3Error(throwable)));
    }

    private void handleType3Success(boolean reset, ConversationModelV2 response) throws Exception {
        if (!isViewAttached()) return;
        // Same 50-item paging rule, applied to offsetType3 and hasMoreType3.
        if (response.getConversationResponse() != null && response.getConversationResponse().getConversationList() != null) {
            if (response.getConversationResponse().getConversationList().size() < 50)
                setHasMoreType3(false);
            else {
                setHasMoreType3(true);
                offsetType3 += 50;
            }
        }
        ((ChatConversationView) getView()).hideLoading();
        setLoadingType3(false);
        ((ChatConversationView) getView()).appendConversations(reset, removeNullConversations(response.getConversationResponse().getConversationList()), response.getConversationResponse().getHeaderText());
    }

    private void handleType3Error(Throwable throwable) throws Exception {
        // As with type 2, failures only end the loading state and are not reported through
        // handleError.
        if (!isViewAttached()) return;
        ((ChatConversationView) getView()).hideLoading();
        setLoadingType3(false);
    }

    @Override
    public int getUserId() {
        return getDataManager().getStoredUserId();
    }

    @Override
    public String getTutorId() {
        // Returns the data manager's user name, the same value sent as the first argument of every
        // request here.
        return getDataManager().getUserName();
    }

    @Override
    public void setLoadingType3(boolean loadingType3) {
        isLoadingType3 = loadingType3;
    }

    @Override
    public boolean isLoadingType2() {
        return isLoadingType2;
    }
}
