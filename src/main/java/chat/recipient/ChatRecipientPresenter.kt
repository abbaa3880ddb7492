/*
 * Loads recipient filters and paged chat users, and creates group conversations, for a
 * ChatRecipientView. Each call runs on the io scheduler, delivers its result on the ui scheduler
 * and adds its subscription to the shared CompositeDisposable. The offset, hasMore and loading
 * fields carry paging state from one call to the next. A reset call zeroes offset and sets hasMore
 * before the request is sent, and each successful page decides whether more pages exist and moves
 * the offset. Fetch failures hide the loading indicator, clear the loading flag and pass the error
 * to handleError with an API tag.
 */
package chat.recipient

import android.os.Bundle
import android.text.TextUtils
import app.data.DelegatingApiService
import app.payment.di.isNotInvalid
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.chatV2.ChatUser
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.ui.common.chatV2.selectrecipient.AssignmentListAdapter
import co.edvin.yaakj.R
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import schedulers.SchedulerProvider

class ChatRecipientPresenter<V : ChatRecipientView>@Inject constructor(dataManager: DelegatingApiService, schedulerProvider: SchedulerProvider, compositeDisposable: CompositeDisposable) :
    BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), AssignmentListAdapter<V> {
    /**
     * Start of the next page to request; it moves only after a full page arrives.
     */
    private var offset = 0
    private var loading: Boolean = false
    /**
     * When true, fetchChatUsers adds user type 3 to the caller's set before building the request.
     */
    private var includeAdmin = false
    private var pageSize = 20
    /**
     * Read through getHasMore; set to false once a response returns fewer than pageSize items.
     */
    private var hasMore: Boolean = true

    override fun createGroupConversation(conversationId: String?, participants: HashMap<Int, ChatUser>?, action: Int) {
        val conversationIdList = ArrayList<Int>()
        // Only the map keys become participant ids; the ChatUser values are ignored.
        participants?.forEach { entry ->
            conversationIdList.add(entry.key)
        }

        // A null or empty participant map sends no request and shows a toast instead.
        if(conversationIdList.isNotEmpty()) {
            getView().showLoading()
            getCompositeDisposable().add(getDataManager().createConversation(
                getDataManager().getAccessToken(),
                buildCreateGroupBody(conversationId, conversationIdList, action),
                getDataManager().getAppVersionCode().takeIf { isNotInvalid(getDataManager().getAppVersionCode()) },
                getDataManager().getBatchId())
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe({
                    getView().hideLoading()
                    getView().onGroupCreated()

                }) { t: Throwable? ->
                    if (!isViewAttached()) return@subscribe

                    getView().hideLoading()
                    // The bundle holds the request's inputs, so handleError gets the conversation
                    // id, action and participant ids along with the tag.
                    handleError(
                            t as? RetrofitException, Bundle().apply {
                                putString("PARAM_CONVERSATION_ID", conversationId)
                                putInt("PARAM_ACTION", action)
                                putIntegerArrayList("PARAM_CONVERSATION_LIST", conversationIdList)
                            },
                            "API_CREATE_GROUP")

                })
        }
        else{
            getView().showToast(ValmeraApplication.context.getString(R.string.select_atleast_one_participant))
        }
    }

    override fun fetchUsers(reset: Boolean, type: String?, query: String?) {
        getView().showLoading()
        if (reset) {
            resetOffset()
        }
        // Paging params are sent only when a filter type is given
        val pageSizeParam = pageSize.takeIf { !TextUtils.isEmpty(type) }
        val offsetParam = offset.takeIf { !TextUtils.isEmpty(type) }

        getCompositeDisposable().add(getDataManager().getChatFilters(
            getDataManager().getAccessToken(),
            type,
            query,
            pageSizeParam,
            offsetParam,
            getDataManager().getAppVersionCode().takeIf { isNotInvalid(getDataManager().getAppVersionCode()) },
            getDataManager().getBatchId())
            .subscribeOn(getSchedulerProvider().io())
            .observeOn(getSchedulerProvider().ui())
            .subscribe({ response ->
                if (!isViewAttached()) return@subscribe
                // Example: type "1" with 12 batches is under 20, so hasMore becomes false and
                // offset stays put, while a full page of 20 moves offset from 0 to 20. Any other
                // type, or a null type, always takes the else branch.
                if (type?.equals("1") == true && (response?.data?.batchData?.batchesList?.size ?: 0) < pageSize) {
                    setHasMore(false)

                } else if (type?.equals("2") == true && (response?.data?.courseData?.coursesList?.size
                        ?: 0) < pageSize) {
                    setHasMore(false)

                } else {
                    setHasMore(true)
                    offset += pageSize
                }
                // reset is passed on so the view knows whether this page began a fresh listing.
                getView().onFiltersLoaded(reset, response)

                getView().hideLoading()
                this.setLoading(false)
            }) { t: Throwable? ->
                if (!isViewAttached()) return@subscribe

                getView().hideLoading()
                this.setLoading(false)
                handleError(t as? RetrofitException, null, "API_GET_USERS")
            })
    }

    /**
     * Called by both fetch methods when reset is true, before the paging params are read.
     */
    fun resetOffset() {
        offset = 0
        setHasMore(true)
    }

    override fun fetchChatUsers(
        type: String?,
        reset: Boolean,
        query: String?,
        batchId: HashSet<Int>,
        courseId: HashSet<Int>,
        appDownloadsId: HashSet<Int>,
        userType: HashSet<Int>,
        showAll: Boolean
    ) {
        getView().showLoading()
        // Sent only when type is non-null; a null type sends 0.
        val apiVersion = 1

        // Only this method sets loading to true; fetchUsers only clears it.
        loading = true

        if (reset) {
            resetOffset()
        }
        if (includeAdmin)
            // This changes the caller's set, so 3 stays in it after the call returns.
            userType?.add(3)

        // Sets are sent as "[a,b,c]" strings without spaces
        val batchIdParam = if (batchId.size == 0) null else batchId.toString().replace(" ", "")
        // Example: a set holding 4 and 9 prints as "[4, 9]" in iteration order and is sent as
        // "[4,9]"; an empty set becomes null.
        val courseIdParam = if (courseId.size == 0) null else courseId.toString().replace(" ", "")
        val userTypeParam = if (userType.size == 0) null else userType.toString().replace(" ", "")
        val appDownloadsIdParam = if (appDownloadsId.size == 0) null else appDownloadsId.toString().replace(" ", "")
        getCompositeDisposable().add(getDataManager().getChatUsers(getDataManager().getAccessToken(),
            type,
            query?.takeIf { !TextUtils.isEmpty(query) },
            batchIdParam,
            courseIdParam,
            appDownloadsIdParam,
            userTypeParam,
            pageSize,
            offset,
            if (type == null) 0 else apiVersion,
            getDataManager().getAppVersionCode().takeIf { isNotInvalid(getDataManager().getAppVersionCode()) },
            getDataManager().getBatchId()
            )
            .subscribeOn(getSchedulerProvider().io())
            .observeOn(getSchedulerProvider().ui())
            .subscribe({ response ->
                if (!isViewAttached()) return@subscribe

                // A short page ends paging. After a full page, a typed request takes its next
                // offset from the server (0 if that is absent), and an untyped one adds pageSize,
                // for example 20 to 40.
                if (response?.data?.users!!.size < pageSize) {
                    setHasMore(false)
                } else {
                    setHasMore(true)
                    if (type != null)
                        offset = response.data?.offset ?: 0
                    else
                        offset += pageSize
                }
                // append is the inverse of reset: a reset page replaces the list and a later page
                // extends it.
                getView().onUsersLoaded(!reset, response.data?.users!!, response.data?.totalCount
                        ?: 0, response.data?.recipientAllowed
                        ?: 0, showAll)

                getView().hideLoading()
                this.setLoading(false)
            }) { t: Throwable? ->
                if (!isViewAttached()) return@subscribe

                getView().hideLoading()
                this.setLoading(false)
                handleError(t as? RetrofitException, null, "API_GET_USERS")
            })
    }

    /**
     * Example: id "c1", action 2 and participants [5, 8] give
     * {"_conversationId":"c1","action":2,"participantIdList":[5,8]}. A null id is written as JSON
     * null.
     */
    fun buildCreateGroupBody(conversationId: String?, participants: ArrayList<Int>, action: Int): JsonObject {
        val requestParams = JsonObject()
        requestParams.addProperty("_conversationId", conversationId)
        requestParams.addProperty("action", action)
        requestParams.add("participantIdList", Gson().toJsonTree(participants, object : TypeToken<ArrayList<Int>>() {}.type).asJsonArray)

        return requestParams
    }

    override fun getHasMore(): Boolean {
        return hasMore
    }

    override fun isLoading(): Boolean {
        return loading
    }

    /**
     * Public so resetOffset and the response handlers can share one setter.
     */
    fun setHasMore(hasMore: Boolean) {
        this.hasMore = hasMore
    }

    /**
     * Both fetch handlers call this with false on success and on failure.
     */
    override fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    companion object

}
