/*
 * Builds and sends a broadcast conversation request, and offers small string helpers for
 * attachment URLs. sendBroadcast turns the recipients and message into a JSON body through
 * getBroadcastJson. It then hands that body, with the user name, version code and batch id, to the
 * data manager's createConversation. The result goes back to BroadcastView: the dialog closes on
 * success, and on failure a Bundle of the inputs goes to handleError. Subscriptions join the
 * CompositeDisposable held by BasePresenter.
 */
package app.broadcast.di

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import app.constants.AppConstants
import app.constants.DateUtils2
import app.data.DelegatingApiService
import app.payment.di.isNotInvalid
import schedulers.SchedulerProvider
import co.valmera.app.data.model.chat.Message
import co.valmera.app.data.model.chatV2.ChatUser
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import java.util.ArrayList
import javax.inject.Inject

class BroadcastPresenter<V : BroadcastView> @Inject constructor(
    dataManager: DelegatingApiService,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable),
    BroadcastContract<V> {
    override fun sendBroadcast(
        courseIds: ArrayList<Int>,
        batchIds: ArrayList<Int>,
        userIds: ArrayList<Int>,
        appDownloadsIds: ArrayList<Int>,
        selectedList: ArrayList<ChatUser>,
        unselectedList: ArrayList<ChatUser>,
        isAllSelected: Boolean,
        message: Message,
        attachmentType: String
    ) {
        // The request runs on the io scheduler and its callbacks on the ui scheduler, so the view
        // methods below are called on the main thread. The version code is sent only when
        // isNotInvalid accepts it, otherwise null.
        getCompositeDisposable().add(
            getDataManager().createConversation(
                getDataManager().userName, getBroadcastJson(
                    courseIds, batchIds, userIds, appDownloadsIds, selectedList,
                    unselectedList, isAllSelected, message, attachmentType
                ),
                if (isNotInvalid(getDataManager().getAppVersionCode()))
                    getDataManager().getAppVersionCode() else null,
                getDataManager().batchId
            )
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe({
                    // The view can detach while the request is in flight, so both callbacks return
                    // early rather than touch it.
                    if (!isViewAttached()) return@subscribe
                    getView().hideProgress()
                    getView().closeBroadcastDialog()

                }, { throwable: Throwable ->
                    if (!isViewAttached()) return@subscribe
                    getView().hideProgress()
                    // The Bundle carries the selected and unselected users, the all-selected flag
                    // and the message under fixed keys. handleError gets it with the tag
                    // Send_Broadcast_API and the throwable cast to RetrofitException, which
                    // becomes null for any other error type.
                    val bundle = Bundle()
                    bundle.putParcelableArrayList(
                        "param_selected",
                        selectedList
                    )
                    bundle.putParcelableArrayList(
                        "param_unselected",
                        unselectedList
                    )
                    bundle.putBoolean(
                        "param_all_selected",
                        isAllSelected
                    )
                    bundle.putParcelable("param_message", message)
                    handleError(
                        throwable as? RetrofitException,
                        bundle,
                        "Send_Broadcast_API"
                    )
                })
        )
    }

    override fun getSelectedCount(): Int {
        return getDataManager().getSelectedCount()
    }
    /**
     * Each list becomes a JSON array in its original order, with userIds written under userTypes
     * and exportType under appDownloads. Although the return type is nullable, an object is always
     * returned. Example: selected users with ids 4 and 9 and isAllSelected true give
     * participantList [4,9] and isAllSelected 1.
     */
    private fun getBroadcastJson(
        courseIds: ArrayList<Int>,
        batchIds: ArrayList<Int>,
        userIds: ArrayList<Int>,
        exportType: ArrayList<Int>,
        selectedList: ArrayList<ChatUser>,
        unSelectedList: ArrayList<ChatUser>,
        isAllSelected: Boolean,
        message: Message,
        attachmentType: String?
    ): JsonObject? {
        val jsonObject = JsonObject()
        val participantIds = JsonArray()
        for (chatUser in selectedList) {
            participantIds.add(chatUser.getUserId())
        }
        val unselectedIds = JsonArray()
        for (chatUser in unSelectedList) {
            unselectedIds.add(chatUser.getUserId())
        }
        val batchIdsJsonArray = JsonArray()
        for (i in batchIds) {
            batchIdsJsonArray.add(i)
        }
        val courseIdsJsonArray = JsonArray()
        for (i in courseIds) {
            courseIdsJsonArray.add(i)
        }
        val userTypesJsonArray = JsonArray()
        for (i in userIds) {
            userTypesJsonArray.add(i)
        }
        val appDownloadsJsonArray = JsonArray()
        for (i in exportType) {
            appDownloadsJsonArray.add(i)
        }
        // type is always set. attachmentUrl is added only when non-empty, and attachmentType only
        // alongside a URL and when itself non-empty. message is added only when the text is
        // non-empty, so a text-only message yields just type and message.
        val messageDetail = JsonObject()
        messageDetail.addProperty("type", message.getMessageType())
        if (!TextUtils.isEmpty(message.getAttachmentUrl())) {
            messageDetail.addProperty("attachmentUrl", message.getAttachmentUrl())
            if (!TextUtils.isEmpty(attachmentType)) {
                messageDetail.addProperty("attachmentType", attachmentType)
            }
        }
        if (!TextUtils.isEmpty(message.getMessage())) {
            messageDetail.addProperty("message", message.getMessage())
        }
        jsonObject.addProperty("conversationType", AppConstants.ChatType.BROADCAST.value)
        jsonObject.add("participantList", participantIds)
        jsonObject.add("unSelectedIds", unselectedIds)
        jsonObject.add("batchIds", batchIdsJsonArray)
        jsonObject.add("courseIds", courseIdsJsonArray)
        jsonObject.add("userTypes", userTypesJsonArray)
        jsonObject.add("appDownloads", appDownloadsJsonArray)
        jsonObject.addProperty("isAllSelected", if (isAllSelected) 1 else 0)
        jsonObject.add("messageDetails", messageDetail)
        Log.d("CHECK ON", "getBroadcastJson: $jsonObject")
        return jsonObject
    }

    override fun getNavigationTitle(): String? {
        return null
    }

    /**
     * Adds the 7 characters of "upload/" to where it starts, giving the index just after it. That
     * index, the URL and the transformation segment go to DateUtils2.insertAt; with "upload/" at
     * index 30 the position is 37.
     */
    override fun getThumbnailUrl(fileUrl: String): String? {
        return DateUtils2.insertAt(
            fileUrl, "w_300,h_300,e_blur:500/",
            fileUrl.indexOf(
                "upload/"
            ) + 7
        )
    }

    /**
     * Takes from the last dot to the end, so "notes.v2.pdf" gives ".pdf".
     */
    override fun getFileExtension(attachment: String): String{
        return attachment.substring(attachment.lastIndexOf(".") )
    }

    /**
     * With no slash, lastIndexOf gives -1 and the +1 makes it 0, so the whole string comes back;
     * "a/b/c.pdf" gives "c.pdf".
     */
    override fun getFileNameFromUrl(attachment: String): String{
        return attachment.substring(attachment.lastIndexOf("/") +1)
    }
}
