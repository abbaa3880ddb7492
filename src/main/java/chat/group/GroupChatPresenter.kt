/*
 * Runs the group-chat network calls (create a group, page through participants, rename, switch a
 * participant's reply status, remove a participant) through dataManager. Each call is subscribed
 * on the io scheduler, observed on the ui scheduler and held in compositeDisposable. Request
 * bodies come from the build...Body helpers, and every call sends the app version code only when
 * it isNotInvalid, otherwise null. On failure each call packs its arguments into a Bundle under a
 * fixed identifier for handleError, and onRetry reads those same keys back to repeat the call.
 * Paging state (offset, hasMore, loadingPage) is shared between loadParticipants and the view.
 */
package chat.group

import android.os.Bundle
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.chatV2.ChatUser
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import co.edvin.yaakj.R
import app.data.DelegatingApiService
import app.payment.di.isNotInvalid
import schedulers.SchedulerProvider
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import javax.inject.Inject

class GroupChatPresenter<V : GroupChatMvpView> @Inject constructor(
    dataManager: DelegatingApiService,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: io.reactivex.disposables.CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable),
    GroupChatMvpPresenter<V> {

    companion object {
        /**
         * Sent as conversationSource in the create-group body, and only when isStudent() is true.
         */
        const val CONVERSATION_SOURCE: Int = 8
    }

    /**
     * Page limit sent with every participant request; a page holding fewer items than this marks
     * the end of the list.
     */
    private var pageSize: Int = 20
    /**
     * Start index of the next page; it moves forward by pageSize only after a full page arrives.
     */
    private var offset = 0
    /**
     * Stays true until a page comes back shorter than pageSize.
     */
    override var hasMore: Boolean = true
    /**
     * Set true at the start of every loadParticipants call.
     */
    override var loadingPage = false

    /**
     * Each token carries the generic ArrayList<Int> type to Gson.toJsonTree, which a plain class
     * literal would lose to erasure; the first serves the create-group body, the second the
     * one-element id list in buildGroupUpdateBody.
     */
    class ParticipantListTypeToken : TypeToken<ArrayList<Int>>()
    class ParticipantIdListTypeToken : TypeToken<ArrayList<Int>>()

    /**
     * Returns paging to the first page; loadParticipants calls it before reading offset, so a
     * cleared load always requests offset 0.
     */
    fun resetPagination() {
        offset = 0
        hasMore = true
    }

    /**
     * Repeats a failed call from the Bundle its error handler saved, so each identifier and key
     * here must match the ones that method puts, or the retry reads defaults. A null bundle or an
     * unknown identifier does nothing.
     */
    override fun onRetry(bundle: Bundle?, identifier: String?) {
        when (identifier) {
            "API_CREATE_GROUP" -> {
                bundle?.run {
                    val conversationType =
                        getInt("PARAM_CONVERSATION_TYPE")
                    val conversationName =
                        getString("PARAM_GROUP_NAME", "")
                    val conversationList =
                        getIntegerArrayList("PARAM_CONVERSATION_LIST") as ArrayList<Int>
                    createGroup(
                        conversationType = conversationType,
                        conversaionName = conversationName,
                        list = conversationList
                    )
                }
            }
            "API_GET_PARTICIPANTS_LIST" -> {
                bundle?.run {
                    val clearList =
                        getBoolean("PARAM_TO_CLEAR", false)
                    val conversationId =
                        getString("PARAM_CONVERSATION_ID", "N/A")
                    val query =
                        getString("PARAM_QUERY", "")
                    loadParticipants(
                        clearList,
                        conversationId,
                        query
                    )
                }
            }
            "API_REMOVE_PARTICIPANT" -> {
                bundle?.run {
                    val conversationId =
                        getString("PARAM_CONVERSATION_ID", "N/A")
                    val participantId =
                        getInt("PARAM_PARTICIPANT_ID")
                    removeParticipant(
                        conversationId,
                        participantId
                    )
                }
            }
            "API_SWITCH_REPLY_STATUS" -> {
                bundle?.run {
                    val conversationId =
                        getString("PARAM_CONVERSATION_ID", "N/A")
                    val participantId =
                        getInt("PARAM_PARTICIPANT_ID")
                    // Defaults to -1 when absent, and buildReplyStatusBody then leaves canReply
                    // out of the body entirely.
                    val replyStatus =
                        getInt("PARAM_REPLY_STATUS", -1)
                    switchReplyStatus(
                        conversationId = conversationId,
                        participantId = participantId,
                        replyStatus = replyStatus
                    )
                }
            }
            "API_UPDATE_GROUP_NAME" -> {
                bundle?.run {
                    val conversationId =
                        getString("PARAM_CONVERSATION_ID", "N/A")
                    val grupName =
                        getString("PARAM_GROUP_NAME", "N/A")
                    updateGroupName(
                        conversationId = conversationId,
                        name = grupName
                    )
                }
            }
        }
    }

    /**
     * Shows loading, posts the body from buildCreateGroupBody, and on success hands the new
     * conversation id to the view; on failure it saves type, name and id list for onRetry.
     */
    override fun createGroup(
        conversationType: Int,
        conversaionName: String,
        list: ArrayList<Int>
    ) {
        view.showLoading()
        compositeDisposable.add(dataManager
            .createConversation(
                dataManager.getUserName(),
                buildCreateGroupBody(
                    conversationType,
                    conversaionName,
                    list
                ),
                if (dataManager.getAppVersionCode()
                        .isNotInvalid
                ) dataManager.getAppVersionCode() else null,
                dataManager.getBatchId()
            )
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ response ->
                view.hideLoading()
                view.onGroupCreated(response.conversationDetail.conversationId)
            }, { throwable ->
                if (!isViewAttached()) return@subscribe
                view.hideLoading()
                // A throwable that is not a RetrofitException reaches handleError as null through
                // the safe cast; the bundle and identifier let onRetry rebuild this exact call.
                handleError(
                    throwable as? RetrofitException,
                    Bundle().apply {
                        putInt("PARAM_CONVERSATION_TYPE", conversationType)
                        putString("PARAM_GROUP_NAME", conversaionName)
                        putIntegerArrayList("PARAM_CONVERSATION_LIST", list)
                    },
                    "API_CREATE_GROUP"
                )
            }


            )
        )
    }

    /**
     * Fetches one page of participants matching search. With clearList the paging resets first, so
     * the request starts at offset 0; otherwise it continues from the offset left by the last full
     * page.
     */
    override fun loadParticipants(
        clearList: Boolean,
        conversationId: String,
        search: String
    ) {
        view.showLoading()
        loadingPage = true
        // Must run before the request arguments are built, since offset is read at that moment.
        if (clearList) {
            resetPagination()
        }
        compositeDisposable.add(dataManager
            .getParticipants(
                dataManager.getUserName(),
                conversationId,
                search,
                pageSize,
                offset,
                if (dataManager.getAppVersionCode()
                        .isNotInvalid
                ) dataManager.getAppVersionCode() else null,
                dataManager.getBatchId()
            )
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ response ->
                if (!isViewAttached()) return@subscribe
                // A null list leaves hasMore and offset unchanged. With pageSize 20, a first page
                // of 20 items moves offset from 0 to 20 and keeps hasMore true; a next page of 7
                // sets hasMore false and leaves offset at 20.
                response.participantsResponse?.participantList?.run {
                    if (this.size < pageSize) {
                        hasMore = false
                    } else {
                        hasMore = true
                        offset += pageSize
                    }
                }
                view.hideLoading()
                // The view gets the whole response, a copy of the participant list (empty when the
                // response has none) and the clearList flag this page was loaded with.
                view.showParticipants(
                    response,
                    clearList,
                    participantList = (response.participantsResponse?.participantList?.toMutableList()
                        ?: ArrayList()) as ArrayList<ChatUser>
                )
            }, { throwable ->
                if (!isViewAttached()) return@subscribe
                view.hideLoading()
                handleError(
                    throwable as? RetrofitException,
                    Bundle().apply {
                        // The retried request still uses whatever offset is current at that time.
                        putBoolean("PARAM_TO_CLEAR", clearList)
                        putString("PARAM_CONVERSATION_ID", conversationId)
                        putString("PARAM_QUERY", search)
                    },
                    "API_GET_PARTICIPANTS_LIST"
                )
            }


            )
        )
    }


    /**
     * Builds the create-group JSON. Example: type 2, name Team and ids [4, 9] for a student give
     * {conversationType:2, conversationName:Team, conversationSource:8, participantList:[4,9]};
     * for anyone else conversationSource is absent.
     */
    fun buildCreateGroupBody(
        conversationType: Int,
        conversationName: String,
        participantIds: ArrayList<Int>
    ): JsonObject {
        return JsonObject().apply {
            addProperty("conversationType", conversationType)
            addProperty("conversationName", conversationName)
            if (isStudent()) addProperty(
                "conversationSource",
                CONVERSATION_SOURCE
            )
            add(
                "participantList", Gson().toJsonTree(
                    participantIds,
                    ParticipantListTypeToken().type
                ).getAsJsonArray()
            )
        }
    }

    /**
     * Builds the body for renaming or participant changes, where -1 means leave the field out. A
     * participant id goes in as a one-element participantIdList. Only one of conversationName,
     * action and canReply is added, tried in that order, so a non-empty name hides the other two.
     * Example: removeParticipant(c1, 5) gives {_conversationId:c1, participantIdList:[5],
     * action:0}.
     */
    fun buildGroupUpdateBody(
        conversationId: String,
        participantId: Int,
        conversationName: String,
        canReply: Int,
        action: Int
    ): JsonObject {
        return JsonObject().apply {
            addProperty("_conversationId", conversationId)
            if (participantId != -1) {
                add(
                    "participantIdList",
                    Gson().toJsonTree(arrayListOf<Int>().apply { add(participantId) }, ParticipantIdListTypeToken().type).getAsJsonArray()
                )
            }
            if (conversationName.isNotEmpty()) {
                addProperty("conversationName", conversationName)
            } else if (action != -1) {
                addProperty("action", action)
            } else if (canReply != -1) {
                addProperty("canReply", canReply)
            }
        }
    }

    /**
     * Same rules as buildGroupUpdateBody, except the participant goes in as a single participantId
     * number. Example: switchReplyStatus(c1, 5, 0) gives {_conversationId:c1, participantId:5,
     * canReply:0}; only -1 drops the id, so 0 is still sent.
     */
    fun buildReplyStatusBody(
        conversationId: String,
        participantId: Int,
        conversationName: String,
        canReply: Int,
        action: Int
    ): JsonObject {
        return JsonObject().apply {
            addProperty("_conversationId", conversationId)
            if (participantId != -1) {
                addProperty("participantId", participantId)
            }
            if (conversationName.isNotEmpty()) {
                addProperty("conversationName", conversationName)
            } else if (action != -1) {
                addProperty("action", action)
            } else if (canReply != -1) {
                addProperty("canReply", canReply)
            }
        }
    }

    /**
     * Sends the new canReply value for one participant through updateChatPermissions; success
     * shows a toast and signals onGroupUpdated.
     */
    override fun switchReplyStatus(
        conversationId: String,
        participantId: Int,
        replyStatus: Int
    ) {
        compositeDisposable.add(dataManager
            .updateChatPermissions(
                dataManager.getUserName(),
                buildReplyStatusBody(
                    conversationId,
                    participantId,
                    "",
                    replyStatus,
                    -1
                ),
                if (dataManager.getAppVersionCode()
                        .isNotInvalid
                ) dataManager.getAppVersionCode() else null,
                dataManager.getBatchId()
            )
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ response ->
                if (!isViewAttached()) return@subscribe
                // Only 0 picks the off message; any other replyStatus, including 1, shows the on
                // message.
                if (replyStatus == 0) view.showToast(R.string.replies_are_turned_off) else view.showToast(
                    ValmeraApplication.context.getString(R.string.replies_are_turned_on)
                )
                view.onGroupUpdated()
                view.hideLoading()
            }, { throwable ->
                if (!isViewAttached()) return@subscribe
                view.hideLoading()
                handleError(
                    throwable as? RetrofitException,
                    Bundle().apply {
                        putString("PARAM_CONVERSATION_ID", conversationId)
                        putInt(
                            "PARAM_PARTICIPANT_ID",
                            participantId
                        )
                        putInt("PARAM_REPLY_STATUS", replyStatus)
                    },
                    "API_SWITCH_REPLY_STATUS"
                )
            }


            )
        )
    }

    /**
     * Renames the conversation through updateChatConversation; the body carries only the id and
     * the name because every other field is -1. On success the view gets the name that was sent,
     * not a value from the response.
     */
    override fun updateGroupName(conversationId: String, name: String) {
        compositeDisposable.add(dataManager
            .updateChatConversation(
                dataManager.getUserName(),
                buildGroupUpdateBody(
                    conversationId = conversationId,
                    participantId = -1,
                    conversationName = name,
                    canReply = -1,
                    action = -1
                ),
                if (dataManager.getAppVersionCode()
                        .isNotInvalid
                ) dataManager.getAppVersionCode() else null,
                dataManager.getBatchId()
            )
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ response ->
                if (!isViewAttached()) return@subscribe
                view.setGroupName(name)
                view.hideLoading()
            }, { throwable ->
                if (!isViewAttached()) return@subscribe
                view.hideLoading()
                handleError(
                    throwable as? RetrofitException,
                    Bundle().apply {
                        putString("PARAM_CONVERSATION_ID", conversationId)
                        putString("PARAM_GROUP_NAME", name)
                    },
                    "API_UPDATE_GROUP_NAME"
                )
            }

            )
        )
    }

    /**
     * Removes one participant by sending action 0 with a one-element id list through
     * updateChatParticipants, then shows a toast and signals onGroupUpdated.
     */
    override fun removeParticipant(
        conversationId: String,
        participantId: Int
    ) {
        compositeDisposable.add(dataManager
            .updateChatParticipants(
                dataManager.getUserName(),
                buildGroupUpdateBody(
                    conversationId = conversationId,
                    participantId = participantId,
                    conversationName = "",
                    canReply = -1,
                    action = 0
                ),
                if (dataManager.getAppVersionCode()
                        .isNotInvalid
                ) dataManager.getAppVersionCode() else null,
                dataManager.getBatchId()
            )
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ response ->
                if (!isViewAttached()) return@subscribe
                view.showToast(
                    ValmeraApplication.context.getString(R.string.participant_removed)
                )
                view.onGroupUpdated()
                view.hideLoading()
            }, { throwable ->
                if (!isViewAttached()) return@subscribe
                view.hideLoading()
                handleError(
                    throwable as? RetrofitException,
                    Bundle().apply {
                        putString("PARAM_CONVERSATION_ID", conversationId)
                        putInt(
                            "PARAM_PARTICIPANT_ID",
                            participantId
                        )
                    },
                    "API_REMOVE_PARTICIPANT"
                )
            }


            )
        )
    }
}
