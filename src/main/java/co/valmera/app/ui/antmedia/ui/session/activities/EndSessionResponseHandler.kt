/*
 * Callback for the end-session response. It first signals the chat channel that the class is
 * ending, then closes the confirm dialog. It then posts the end-session payload, and any
 * shareability dialog data, on the application event bus. Finishing the activity after 500 ms is
 * scheduled last, after the dialog is dismissed and both posts are made.
 */
package co.valmera.app.ui.antmedia.ui.session.activities

import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.liveClasses.EndLiveClassResponseModel
import app.dialogs.ConfirmDialogFragment
import events.RecipeDataEvent
import live.chat2.LiveChatManager
import app.constants.AppLogger

class EndSessionResponseHandler(
    private val activity: HMSLiveClassActivity,
    private val dialog: ConfirmDialogFragment
) : (EndLiveClassResponseModel?) -> Unit {

    override fun invoke(endSession: EndLiveClassResponseModel?) {
        // This applies only when Ant Media is off, the chat manager is ready and the tutor is
        // ending. In that case an end-class event is emitted when layoutMode is 0, and a
        // student-disconnected event is emitted otherwise.
        if (!activity.mLiveSessionViewModel.isAntMediaEnabled()) {
            if (LiveChatManager.getInstance()
                    .isReady
            ) {
                if (activity.mLiveSessionViewModel.isTutorEnding()) {
                    if (activity.layoutMode == 0) {
                        LiveChatManager.getInstance().emitEndClass()
                    } else {
                        LiveChatManager.getInstance().emitStudentDisconnected()
                    }
                }
            }
        }
        if (activity.mLiveSessionViewModel.isSessionEnded() && activity.isTutor()) {
            LiveChatManager.getInstance()
                .emitEndLiveConversation(true)
        }
        dialog.dismiss()
        AppLogger.d(
            "HMSLiveClassActivity",
            "insides endSessionResponse.observe tutor end: "
        )
        (activity.application as ValmeraApplication)
            .eventBus
            .post(RecipeDataEvent(activity.endSessionPayload))
        // A null response or missing shareability data skips only this post; the payload post
        // above has already run.
        endSession?.data?.shareabilityDialog?.let {
            (activity.application as ValmeraApplication)
                .eventBus
                .post(it)
        }
        activity.finishSessionAfter(500L)

    }
}
