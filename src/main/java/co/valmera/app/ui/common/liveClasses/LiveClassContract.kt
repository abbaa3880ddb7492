/*
 * Declares the operations a live-session view calls on its presenter, tied to that view type
 * through MvpPresenter. Besides requests, it exposes two pieces of state that the presenter keeps
 * between calls, the live-class type and the chosen assignee, each with a getter and setter.
 */
package co.valmera.app.ui.common.liveClasses

import app.liveclass.session.LiveSessionView
import app.mvp.MvpPresenter
import co.valmera.app.data.model.common.deeplink.ParamList
import co.valmera.app.data.model.liveClasses.AssigneeData

/**
 * Presenter contract of the live-session screen: creating, updating, stopping and listing live
 * sessions, with the provider type (liveClassType) choosing the endpoints. Served by
 * app.liveclass.session.LiveClassPresenter.
 */
interface LiveClassContract<V : LiveSessionView> : MvpPresenter<V> {
    /**
     * The type is set and read back as a plain Int, so any value a caller sets here is what later
     * calls see.
     */
    fun getLiveClassType(): Int
    fun setLiveClassType(type: Int)
    fun getSelectedAssignee(): AssigneeData?
    fun setSelectedAssignee(assignee: AssigneeData?)
    fun canLoadMore(): Boolean
    fun loadLiveData(entityId: Int, scopeLevel: Int)
    /**
     * The nullable parameters (entityIdArray, scheduleTime, assignee, parentFolderId,
     * promotedCourseId, expectedEndTime) may be passed as null. isSchedule and isWeb are Int
     * flags, while sendSms and showVideoOnWeb are Booleans.
     */
    fun createLiveSession(
        entityIdArray: IntArray?,
        entityId: Int,
        type: Int,
        title: String,
        scheduleTime: Long?,
        isSchedule: Int,
        isWeb: Int,
        isUpdate: Boolean,
        liveSessionId: Int,
        sendSms: Boolean,
        showVideoOnWeb: Boolean,
        assignee: AssigneeData?,
        parentFolderId: Int?,
        promotedCourseId: Int?,
        expectedEndTime: Long?,
        stackType: String
    )
    fun loadAssignees(courseIds: ArrayList<Int>, isRefresh: Boolean)
    fun deleteLiveSession(paramList: ParamList)
    fun clearLiveSessions()
    fun loadSlotSuggestions(date: Long, courseIds: List<Int>, includeAll: Boolean)
    fun loadSuggestedSessions(startTime: Long, courseIds: List<Int>, endTime: Long, exceptSession: Int?, host: Int)
    fun getExistingSession(entityType: String, sessionId: Int?, entityId: Int?)
    fun stopLiveSession(sessionId: Int)
    /**
     * Takes the same three parameters as getExistingSession, with sessionId and entityId both
     * nullable.
     */
    fun loadLiveDataForEntity(entityType: String, sessionId: Int?, entityId: Int?)
    fun setLiveStackType(stackType: String)
    fun loadSessionDetails(sessionId: Int)
    /**
     * Takes the fields of createLiveSession without stackType, adds a ParamList and moves
     * entityIdArray to the end, so arguments must not be passed in the other method's order.
     */
    fun createSessionFromParams(
        entityId: Int,
        type: Int,
        title: String,
        scheduleTime: Long?,
        isSchedule: Int,
        isWeb: Int,
        isUpdate: Boolean,
        liveSessionId: Int,
        sendSms: Boolean,
        showVideoOnWeb: Boolean,
        paramListModel: ParamList,
        assignee: AssigneeData?,
        parentFolderId: Int?,
        promotedCourseId: Int?, expectedEndTime: Long?, entityIdArray: IntArray?
    )
}
