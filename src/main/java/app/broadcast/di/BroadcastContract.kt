package app.broadcast.di

import app.mvp.MvpPresenter
import app.mvp.MvpView
import co.valmera.app.data.model.chat.Message
import co.valmera.app.data.model.chatV2.ChatUser
import java.util.ArrayList

/**
 * Presenter contract for sending one broadcast message to a chosen audience.
 */
interface BroadcastContract<V: MvpView>: MvpPresenter<V> {

    /**
     * The id lists and the selected/unselected users together describe the audience; isAllSelected
     * decides which of the two user lists matters.
     */
    fun sendBroadcast(courseIds: ArrayList<Int>,
        batchIds: ArrayList<Int>,
        userIds: ArrayList<Int>,
        appDownloadsIds: ArrayList<Int>,
        selectedList:ArrayList<ChatUser>,
        unselectedList:ArrayList<ChatUser>,
        isAllSelected: Boolean,
        message : Message,
        attachmentType: String)

    fun getSelectedCount():Int

    fun getNavigationTitle(): String?

    /** A blurred 300x300 preview of an uploaded image. */
    fun getThumbnailUrl(fileUrl: String): String?

    /** The extension with its dot. */
    fun getFileExtension(attachment: String): String

    /** The text after the last slash. */
    fun getFileNameFromUrl(attachment: String): String
}
