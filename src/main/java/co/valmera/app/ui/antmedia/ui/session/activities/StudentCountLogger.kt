/*
 * Logs the active student count and posts it to the chat event bus. A null response logs "count:
 * null" and posts nothing; otherwise the event carries 0 and the count.
 */
package co.valmera.app.ui.antmedia.ui.session.activities

import co.valmera.app.data.model.hms.responseModel.HybridSessionStudentCount
import events.ParticipantsUpdatedEvent
import live.chat2.LiveChatManager
import app.constants.AppLogger

object StudentCountLogger : (HybridSessionStudentCount?) -> Unit {

    override fun invoke(p1: HybridSessionStudentCount?) {
        val count = p1?.data?.activeStudents
        AppLogger.d("HMSLiveClassActivity", "count: $count")
        if (p1 != null) {
            LiveChatManager.getInstance().getEventBus().post(ParticipantsUpdatedEvent(0, p1.data.activeStudents))
        }
    }

}
