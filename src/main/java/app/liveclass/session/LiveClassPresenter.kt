package app.liveclass.session

import android.annotation.SuppressLint
import android.os.Build
import app.constants.AppConstants
import app.constants.DateUtils3
import app.data.DelegatingApiService
import app.payment.di.isNotEmpty
import app.payment.di.isYes
import app.payment.di.toTriStateValue
import session.BundlingRequest
import app.request.DeviceInfo
import session.SessionRequestModel
import schedulers.SchedulerProvider
import co.valmera.app.data.model.antmedia.CreateSessionErrorResponseModel
import co.valmera.app.data.model.antmedia.createSessionRM.CreateOVLiveSessionResponseModel
import co.valmera.app.data.model.antmedia.getExistingSession.GetExistingSessionResponseModel
import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.common.deeplink.ParamList
import co.valmera.app.data.model.liveClasses.AssigneeData
import co.valmera.app.data.model.liveClasses.CreateLiveSessionResponseModel
import co.valmera.app.data.model.liveClasses.GetLiveSessionDetailsResponse
import co.valmera.app.data.model.liveClasses.GetLiveSessionV3Response
import co.valmera.app.data.model.liveClasses.LiveAssigneeResponseModel
import co.valmera.app.data.model.liveClasses.LiveDataResponseModel
import co.valmera.app.data.model.liveClasses.SlotsLiveClassResponseModel
import co.valmera.app.data.model.liveClasses.SuggestedSessionsLiveClassResponseModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.ui.common.liveClasses.LiveClassContract
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import javax.inject.Inject

/**
 * Presenter generic over the view type V, which must be a LiveSessionView; the data manager,
 * scheduler provider and disposable container are injected and passed straight to BasePresenter,
 * which supplies getMvpView, getDataManager, getSchedulerProvider and getCompositeDisposable.
 */
class LiveClassPresenter <V : LiveSessionView> @Inject constructor(
    dataManager: DelegatingApiService,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable),
    LiveClassContract<V> {

    /**
     * Provider selector, -1 until set; compared with AgORA's liveClassType to choose endpoints,
     * and for non-AGORA providers sent as the "isAgora" value by buildCreateSessionParams and
     * buildAgoraQuery.
     */
    private var liveClassType: Int = -1
    /**
     * Value reported by isLoading; the request methods shown here do not change it.
     */
    private var isBusy = false
    /**
     * Offset sent with the next assignee page request; it advances by pageSize only after a full
     * page arrives and returns to 0 in resetPagination.
     */
    private var pageOffset = 0
    /**
     * True until an assignee page comes back shorter than pageSize; exposed through canLoadMore so
     * the caller can stop asking for further pages.
     */
    private var hasMore = true
    /**
     * Used both as the page limit sent to the server and as the threshold that decides whether
     * another page may exist.
     */
    private val pageSize = 20
    /**
     * Held only for the view to read back later; no request in this presenter reads it, because
     * assignees are passed in as arguments instead.
     */
    private var selectedAssignee: AssigneeData? = null

    override fun getLiveClassType(): Int = liveClassType

    /**
     * Must be called before createLiveSession, stopLiveSession or loadSessionDetails, because each
     * of them branches on this value when the call is made.
     */
    override fun setLiveClassType(type: Int) {
        liveClassType = type
    }

    /**
     * Public so the caller can stop paging; loadAssignees also sets it from the size of each page
     * it receives.
     */
    fun setHasMore(value: Boolean) {
        hasMore = value
    }

    /**
     * Restarts assignee paging at offset 0 with more pages assumed; loadAssignees calls it when
     * isRefresh is true, before it builds its request.
     */
    fun resetPagination() {
        pageOffset = 0
        setHasMore(true)
    }

    override fun getSelectedAssignee(): AssigneeData? = selectedAssignee

    override fun setSelectedAssignee(assignee: AssigneeData?) {
        selectedAssignee = assignee
    }

    /**
     * Lets the caller check before calling loadAssignees with isRefresh false for the next page.
     */
    override fun canLoadMore(): Boolean = hasMore

    override fun isLoading(): Boolean = isBusy


    /**
     * Picks the endpoint: when scopeLevel is MULTIPLE_COURSE and the organization's
     * mmServiceEnabledOnCourses passes isYes, sessions are fetched by entity with kind COURSE;
     * otherwise getLiveBeforeSessions gets scopeLevel unchanged. Both return
     * LiveDataResponseModel, so one subscriber chain serves either branch.
     */
    override fun loadLiveData(entityId: Int, scopeLevel: Int) {
        // Progress is shown before subscribing, and each callback hides it unless the view has
        // been detached in the meantime.
        getMvpView().showProgress()
        getCompositeDisposable().add(
            (if (scopeLevel == AppConstants.ScopeLevel.MULTIPLE_COURSE.value && isYes(getOrganizationDetails()?.mmServiceEnabledOnCourses))
                getDataManager().getLiveSessionsByEntity(
                    getDataManager().userName,
                    AppConstants.EntityKind.COURSE.value,
                    entityId
                )
            else
                getDataManager().getLiveBeforeSessions(
                    getDataManager().userName,
                    scopeLevel,
                    entityId
                ))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(object : Consumer<LiveDataResponseModel> {
                    // The attachment check stops a late response from touching a view that has
                    // gone; the whole response is forwarded without a null check.
                    override fun accept(response: LiveDataResponseModel) {
                        if (!isViewAttached())
                            return
                        getMvpView().hideProgress()
                        getMvpView().onLiveDataLoaded(response)
                    }
                }, object : Consumer<Throwable> {
                    // For this load, failures only clear the progress indicator; no error message
                    // reaches the view.
                    override fun accept(throwable: Throwable) {
                        if (!isViewAttached()) {
                            return
                        }
                        getMvpView().hideProgress()
                        if (throwable is RetrofitException) {
                            val retrofitException = throwable as RetrofitException?
                        }
                    }
                })
        )
    }


    /**
     * Four-way dispatch on liveClassType and isUpdate. AGORA uses createLiveSessionV2 or
     * updateLiveSessionV2 and reports the whole response through onLiveSessionCreated. Other
     * providers use createOVLiveSession or updateLiveSchedule and report only response.createData
     * through onSessionCreated. Every branch builds its body with buildCreateSessionParams, so the
     * field rules there apply to all four.
     */
    override fun createLiveSession(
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
    ) {
        // Shown once before the branch; every branch's callbacks hide it.
        getMvpView().showProgress()
        // Read at call time, so a later setLiveClassType does not change a request that has
        // already been sent.
        if (liveClassType == AppConstants.LiveClassProvider.AGORA.liveClassType) {
            // Creation passes -1 as the session id, so buildCreateSessionParams leaves out
            // "liveSessionId"; the update branch below passes the real id.
            if (!isUpdate) {
                getCompositeDisposable().add(
                    getDataManager().createLiveSessionV2(
                        getDataManager().userName, buildCreateSessionParams(
                            entityIdArray,
                            entityId, type, title, scheduleTime, isSchedule, isWeb, -1, sendSms, showVideoOnWeb, assignee, parentFolderId,
                            promotedCourseId, expectedEndTime
                        )
                    )
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(object : Consumer<CreateLiveSessionResponseModel> {
                            override fun accept(response: CreateLiveSessionResponseModel) {
                                if (!isViewAttached())
                                    return
                                getMvpView().hideProgress()
                                getMvpView().onLiveSessionCreated(response)
                            }
                        }, object : Consumer<Throwable> {
                            // Only a RetrofitException with a non-null message is shown to the
                            // user; any other throwable just clears progress without feedback.
                            override fun accept(throwable: Throwable) {
                                if (!isViewAttached()) {
                                    return
                                }
                                getMvpView().hideProgress()
                                if (throwable is RetrofitException) {
                                    var errorMsg = (throwable as RetrofitException?)!!.getErrorMessage();
                                    if (errorMsg != null) {
                                        getMvpView().showError(errorMsg)
                                    }
                                }
                            }
                        })
                )
            } else
                getCompositeDisposable().add(
                    getDataManager().updateLiveSessionV2(
                        getDataManager().userName, buildCreateSessionParams(
                            entityIdArray,
                            entityId, type, title, scheduleTime, isSchedule, isWeb, liveSessionId, sendSms, showVideoOnWeb, assignee, parentFolderId,
                            promotedCourseId, expectedEndTime
                        )
                    )
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(object : Consumer<CreateLiveSessionResponseModel> {
                            // An update reports through the same onLiveSessionCreated callback as
                            // a create, so the view handles both outcomes the same way.
                            override fun accept(response: CreateLiveSessionResponseModel) {
                                if (!isViewAttached())
                                    return
                                getMvpView().hideProgress()
                                getMvpView().onLiveSessionCreated(response)
                            }
                        }, object : Consumer<Throwable> {
                            override fun accept(throwable: Throwable) {
                                if (!isViewAttached()) {
                                    return
                                }
                                getMvpView().hideProgress()
                                if (throwable is RetrofitException) {
                                    var errorMsg = (throwable as RetrofitException?)!!.getErrorMessage();
                                    if (errorMsg != null) {
                                        getMvpView().showError(errorMsg)
                                    }
                                }
                            }
                        })
                )
        } else {
            // Non-AGORA providers; the liveClassType value also ends up in the body as "isAgora".
            if (!isUpdate) {
                getCompositeDisposable().add(
                    getDataManager().createOVLiveSession(
                        getDataManager().userName, buildCreateSessionParams(
                            entityIdArray,
                            entityId, type, title, scheduleTime, isSchedule, isWeb, -1, sendSms, showVideoOnWeb, assignee, parentFolderId,
                            promotedCourseId, expectedEndTime
                        )
                    )
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(object : Consumer<CreateOVLiveSessionResponseModel> {
                            // Only createData is handed on, unlike the AGORA branch, which passes
                            // the whole response.
                            override fun accept(response: CreateOVLiveSessionResponseModel) {
                                if (!isViewAttached())
                                    return
                                getMvpView().hideProgress()
                                getMvpView().onSessionCreated(response.createData)
                            }
                        }, object : Consumer<Throwable> {
                            override fun accept(throwable: Throwable) {
                                if (!isViewAttached()) {
                                    return
                                }
                                getMvpView().hideProgress()
                                if (throwable is RetrofitException) {
                                    var errorMsg = (throwable as RetrofitException?)!!.getErrorMessage();
                                    if (errorMsg != null) {
                                        getMvpView().showError(errorMsg)
                                    }
                                }
                            }
                        })
                )
            } else
                getCompositeDisposable().add(
                    getDataManager().updateLiveSchedule(
                        getDataManager().userName, buildCreateSessionParams(
                            entityIdArray,
                            entityId, type, title, scheduleTime, isSchedule, isWeb, liveSessionId, sendSms, showVideoOnWeb, assignee, parentFolderId,
                            promotedCourseId, expectedEndTime
                        )
                    )
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(object : Consumer<CreateOVLiveSessionResponseModel> {
                            // The update goes to updateLiveSchedule but returns the same response
                            // type and callback as the create above.
                            override fun accept(response: CreateOVLiveSessionResponseModel) {
                                if (!isViewAttached())
                                    return
                                getMvpView().hideProgress()
                                getMvpView().onSessionCreated(response.createData)
                            }
                        }, object : Consumer<Throwable> {
                            override fun accept(throwable: Throwable) {
                                if (!isViewAttached()) {
                                    return
                                }
                                getMvpView().hideProgress()
                                if (throwable is RetrofitException) {
                                    var errorMsg = (throwable as RetrofitException?)!!.getErrorMessage();
                                    if (errorMsg != null) {
                                        getMvpView().showError(errorMsg)
                                    }
                                }
                            }
                        })
                )
        }
    }

    /**
     * Wraps the provider type in a one-field JSON object; stopLiveSession sends it for non-AGORA
     * deletes. With isAgora = 2 the result is {"isAgora":2}, and Gson stores a null argument as a
     * JSON null.
     */
    fun buildAgoraQuery(isAgora: Int?): JsonObject {
        val params = JsonObject()
        params.addProperty("isAgora", isAgora)
        return params
    }

    /**
     * Builds the JSON body for createLiveSession. The value -1 (or -1L) in liveSessionId,
     * promotedCourseId, parentFolderId and expectedEndTime means leave the key out. A null
     * nullable argument is not -1, so its key is still written, with a JSON null value through
     * Gson's addProperty.
     */
    fun buildCreateSessionParams(
        entityIdArray: IntArray?,
        entityId: Int,
        type: Int,
        title: String?,
        scheduleTime: Long?,
        isSchedule: Int,
        isWeb: Int,
        liveSessionId: Int,
        sendSms: Boolean,
        showVideoOnWeb: Boolean,
        assignee: AssigneeData?,
        parentFolderId: Int?,
        promotedCourseId: Int?, expectedEndTime: Long?
    ): JsonObject {
        val params = JsonObject()
        // -1 means a new session; any other value marks the body as an update of that session.
        if (liveSessionId != -1)
            params.addProperty("liveSessionId", liveSessionId)
        if (promotedCourseId != -1)
            params.addProperty("promotedCourseId", promotedCourseId)
        // Booleans are sent as 1 or 0, for example sendSms true becomes "sendSms":1.
        params.addProperty("sendSms", if (sendSms) 1 else 0)
        params.addProperty("showVideoOnWeb", if (showVideoOnWeb) 1 else 0)
        // Here type is compared with a ScopeLevel value. Example: type MULTIPLE_COURSE with
        // entityIdArray [3,7] sends "entityId":[3,7]; the same type with a null array, or any
        // other type, sends the single entityId number.
        if ((type == AppConstants.ScopeLevel.MULTIPLE_COURSE.value) && entityIdArray != null) {
            var array = JsonArray()
            for (item in entityIdArray) {
                array.add(item)
            }
            params.add("entityId", array)
        } else
            params.addProperty("entityId", entityId)
        params.addProperty("type", type)
        params.addProperty("title", title)
        // Both time fields are sent only when isSchedule is 1; with isSchedule 0, scheduleTime is
        // dropped even if the caller filled it in. A null scheduleTime still writes the key as
        // JSON null.
        if (isSchedule == 1) {
            params.addProperty("scheduleTime", scheduleTime)
            if (expectedEndTime != -1L)
                params.addProperty("expectedEndTime", expectedEndTime)
        }
        params.addProperty("isSchedule", isSchedule)
        params.addProperty("isWeb", isWeb)
        // Only non-AGORA providers get "isAgora", and it carries liveClassType itself, which is
        // still -1 if no type was ever set.
        if (liveClassType != AppConstants.LiveClassProvider.AGORA.liveClassType)
            params.addProperty("isAgora", liveClassType)
        // The assignee is flattened into three top-level keys; with no assignee none of them is
        // sent.
        if (assignee != null) {
            params.addProperty("assigneeUserId", assignee.userId)
            params.addProperty("assigneeTutorId", assignee.tutorId)
            params.addProperty("assigneeName", assignee.assigneeName)
        }
        // Same -1 rule as above; a null folder id is written as JSON null.
        if (parentFolderId != -1)
            params.addProperty("parentFolderId", parentFolderId)
        return params
    }

    /**
     * Requests one page of assignees for the given courses. The list's toString gives "[1, 2]",
     * and removing spaces gives "[1,2]" as the query value. Paging state is updated only on
     * success, so after a failure a retry asks for the same offset again.
     */
    override fun loadAssignees(courseIds: ArrayList<Int>, isRefresh: Boolean) {
        getMvpView().showProgress()
        // Reset must happen before the request is built, because pageOffset is read while the
        // arguments below are evaluated.
        if (isRefresh)
            resetPagination()
        getCompositeDisposable().add(
            getDataManager().getLiveAssignees(
                getDataManager().userName,
                courseIds.toString().replace(" ", "", false),
                pageSize,
                pageOffset
            )
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(object : Consumer<LiveAssigneeResponseModel> {
                    // Example with pageSize 20: offset 0 returning 20 rows sets hasMore true and
                    // offset 20; the next call returning 5 rows sets hasMore false and leaves
                    // offset at 20.
                    override fun accept(response: LiveAssigneeResponseModel) {
                        if (!isViewAttached())
                            return
                        getMvpView().hideProgress()
                        // A missing data block or list leaves paging state unchanged, but the view
                        // is still called, with null.
                        val assigneeDataList = response.data?.assigneeDataList
                        if (assigneeDataList != null) {
                            if (assigneeDataList.size < pageSize)
                                setHasMore(false)
                            else {
                                setHasMore(true)
                                pageOffset += pageSize
                            }
                        }
                        getMvpView().onAssigneesLoaded(response.data?.assigneeDataList)
                    }
                }, object : Consumer<Throwable> {
                    // Paging state is untouched on failure; only the progress indicator and, when
                    // present, the error message are handled.
                    override fun accept(throwable: Throwable) {
                        if (!isViewAttached()) {
                            return
                        }
                        getMvpView().hideProgress()
                        if (throwable is RetrofitException) {
                            var errorMsg = (throwable as RetrofitException?)!!.getErrorMessage();
                            if (errorMsg != null) {
                                getMvpView().showError(errorMsg)
                            }
                        }
                    }
                })
        )
    }

    /**
     * Deletes through a body made of the ParamList's entityName and sessionId. Unlike most request
     * methods here it does not call showProgress first, though both callbacks still call
     * hideProgress.
     */
    override fun deleteLiveSession(paramList: ParamList) {
        getCompositeDisposable().add(
            getDataManager().deleteLiveSessionBody(
                getDataManager().userName,
                BundlingRequest(paramList.entityName, paramList.sessionId)
            )
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(object : Consumer<BaseResponseModel> {
                    // Success gives no data to the view; it hides progress and then calls
                    // showLoader.
                    override fun accept(response: BaseResponseModel) {
                        if (!isViewAttached())
                            return
                        getMvpView().hideProgress()
                        getMvpView().showLoader()
                    }
                }, object : Consumer<Throwable> {
                    override fun accept(throwable: Throwable) {
                        if (!isViewAttached()) {
                            return
                        }
                        getMvpView().hideProgress()
                        if (throwable is RetrofitException) {
                            var errorMsg = (throwable as RetrofitException?)!!.getErrorMessage();
                            if (errorMsg != null) {
                                getMvpView().showError(errorMsg)
                            }
                        }
                    }
                })
        )
    }

    /**
     * Force-ends sessions for the current user name; no session id is sent, and success is
     * reported only through onSessionEnded.
     */
    override fun clearLiveSessions() {
        getMvpView().showProgress()
        getCompositeDisposable().add(
            getDataManager().forceEndSession(getDataManager().userName)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(object : Consumer<BaseResponseModel> {
                    override fun accept(response: BaseResponseModel) {
                        if (!isViewAttached())
                            return
                        getMvpView().hideProgress()
                        getMvpView().onSessionEnded()
                    }
                }, object : Consumer<Throwable> {
                    override fun accept(throwable: Throwable) {
                        if (!isViewAttached()) {
                            return
                        }
                        getMvpView().hideProgress()
                        if (throwable is RetrofitException) {
                            var errorMsg = (throwable as RetrofitException?)!!.getErrorMessage();
                            if (errorMsg != null) {
                                getMvpView().showError(errorMsg)
                            }
                        }
                    }
                })
        )
    }

    /**
     * Uses getAvailableSlotsV2 when the organization's mmServiceEnabledOnCourses passes isYes,
     * otherwise getAvailableSlots, with the same arguments. courseIds are serialized as "[a,b]"
     * without spaces, and includeAll goes through toTriStateValue.
     */
    override fun loadSlotSuggestions(date: Long, courseIds: List<Int>, includeAll: Boolean) {
        getMvpView().showProgress()
        getCompositeDisposable().add(
            (if (isYes(getOrganizationDetails()?.mmServiceEnabledOnCourses))
                getDataManager().getAvailableSlotsV2(
                    getDataManager().userName,
                    date,
                    courseIds.toString().replace(" ", "", false),
                    includeAll.toTriStateValue()
                )
            else
                getDataManager().getAvailableSlots(
                    getDataManager().userName,
                    date,
                    courseIds.toString().replace(" ", "", false),
                    includeAll.toTriStateValue()
                ))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(object : Consumer<SlotsLiveClassResponseModel> {
                    override fun accept(response: SlotsLiveClassResponseModel) {
                        if (!isViewAttached())
                            return
                        getMvpView().hideProgress()
                        // When slotsData is null the view gets no callback at all; only the
                        // progress indicator is cleared.
                        if (response.slotsData != null)
                            getMvpView().onSlotSuggestions(response.slotsData)
                    }
                }, object : Consumer<Throwable> {
                    override fun accept(throwable: Throwable) {
                        if (!isViewAttached()) {
                            return
                        }
                        getMvpView().hideProgress()
                        if (throwable is RetrofitException) {
                            var errorMsg = (throwable as RetrofitException?)!!.getErrorMessage();
                            if (errorMsg != null) {
                                getMvpView().showError(errorMsg)
                            }
                        }
                    }
                })
        )


    }

    /**
     * Builds the SessionRequestModel used on the "agora" path of createSessionFromParams. It
     * records device details, entity ids from the argument or from paramList, session and entity
     * fields copied from paramList, and a GMT timestamp when scheduled. The liveSessionId and type
     * arguments are not placed in the model, so the session id comes only from
     * paramList.sessionId.
     */
    @SuppressLint("SimpleDateFormat")
    fun buildSessionRequest(
        entityId: Int,
        type: Int,
        title: String,
        scheduleTime: Long?,
        isSchedule: Int,
        isWeb: Int,
        liveSessionId: Int,
        sendSms: Boolean,
        showVideoOnWeb: Boolean,
        paramList: ParamList
    ): SessionRequestModel {
        // entityIds starts as an empty mutable list that the collected ids are appended to below.
        val sessionRequestModel = SessionRequestModel(
            null,
            null, null, ArrayList()
        )
        val entityIdList: ArrayList<String> = ArrayList<String>()
        sessionRequestModel.batchCode = paramList.batchCode
        sessionRequestModel.isWeb = isWeb == 1
        val deviceInfo = DeviceInfo()
        // Device name is BRAND and MODEL joined by an underscore; osVersion is the numeric SDK
        // level as text, not the release name.
        deviceInfo.deviceName = Build.BRAND + "_" + Build.MODEL
        deviceInfo.platform = "Mobile - Android"
        deviceInfo.osVersion = Build.VERSION.SDK_INT.toString()
        sessionRequestModel.deviceInfo = deviceInfo
        // -1 means use paramList's ids instead of a single id; with a null paramList.entityIds the
        // list stays empty. map is used only for its side effect of adding to entityIdList.
        if (entityId != -1) {
            entityIdList.add(entityId.toString())
        } else
            paramList.entityIds?.map { entityIdList.add(it) }
        sessionRequestModel.entityIds.addAll(entityIdList)
        sessionRequestModel.sessionId = paramList.sessionId
        sessionRequestModel.entityName = paramList.entityName
        sessionRequestModel.entityType = paramList.entityType
        sessionRequestModel.isSchedule = isSchedule == 1
        sessionRequestModel.isTrialClass = paramList.isTrialClass
        // Precondition: when isSchedule is 1, scheduleTime must be non-null, or the !! below
        // throws NullPointerException. Example: 0L becomes "1970-01-01T00:00:00Z".
        if (isSchedule == 1) {
            // The formatter is set to GMT so that the literal 'Z' matches the written time.
            val formatter: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
            formatter.setTimeZone(TimeZone.getTimeZone("GMT"))
            val formattedDate = formatter.format(Date(scheduleTime!!))
            sessionRequestModel.scheduleTime = formattedDate
        }
        sessionRequestModel.sendSms = sendSms
        sessionRequestModel.showVideoOnWeb = showVideoOnWeb
        sessionRequestModel.stackType = paramList.stackType
        sessionRequestModel.title = title
        return sessionRequestModel
    }

    /**
     * Checks the given time window for existing sessions: getOverlappingSessions when the
     * organization's mmServiceEnabledOnCourses passes isYes, else getScheduledLiveClasses.
     * exceptSession, which may be null, and host are passed through unchanged, and courseIds use
     * the same "[a,b]" form as elsewhere.
     */
    override fun loadSuggestedSessions(
        startTime: Long,
        courseIds: List<Int>,
        endTime: Long,
        exceptSession: Int?,
        host: Int
    ) {
        getMvpView().showProgress()
        getCompositeDisposable().add(
            (if (isYes(getOrganizationDetails()?.mmServiceEnabledOnCourses))
                getDataManager().getOverlappingSessions(
                    getDataManager().userName,
                    startTime,
                    courseIds.toString().replace(" ", "", false),
                    endTime, exceptSession, host
                )
            else
                getDataManager().getScheduledLiveClasses(
                    getDataManager().userName,
                    startTime,
                    courseIds.toString().replace(" ", "", false),
                    endTime, exceptSession, host
                ))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(object : Consumer<SuggestedSessionsLiveClassResponseModel> {
                    override fun accept(response: SuggestedSessionsLiveClassResponseModel) {
                        if (!isViewAttached())
                            return
                        getMvpView().hideProgress()
                        // A null sessionData produces no view callback; only progress is hidden.
                        if (response.sessionData != null)
                            getMvpView().onSessionDetails(response.sessionData)
                    }
                }, object : Consumer<Throwable> {
                    override fun accept(throwable: Throwable) {
                        if (!isViewAttached()) {
                            return
                        }
                        getMvpView().hideProgress()
                        if (throwable is RetrofitException) {
                            var errorMsg = (throwable as RetrofitException?)!!.getErrorMessage();
                            if (errorMsg != null) {
                                getMvpView().showError(errorMsg)
                            }
                        }
                    }
                })
        )
    }

    /**
     * Fetches one session through getLiveSessionV3, which takes sessionId before entityType and
     * entityId, unlike this method's own order. The arguments are first printed to standard
     * output.
     */
    override fun getExistingSession(entityType: String, sessionId: Int?, entityId: Int?) {
        println("getExistingSession entityType = [${entityType}], sessionId = [${sessionId}], entityId = [${entityId}]")
        getMvpView().showProgress()
        getCompositeDisposable().add(
            getDataManager().getLiveSessionV3(
                getDataManager().userName, sessionId, entityType, entityId
            )
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(object : Consumer<GetLiveSessionV3Response> {
                    @Throws(ParseException::class)
                    override fun accept(response: GetLiveSessionV3Response) {
                        if (!isViewAttached())
                            return
                        getMvpView().hideProgress()
                        // Nothing is forwarded when data is null, so the view sees only the
                        // progress indicator disappear.
                        if (response.data != null)
                            getMvpView().onSessionListLoaded(response.data)
                    }
                }, object : Consumer<Throwable> {
                    override fun accept(throwable: Throwable) {
                        if (!isViewAttached()) {
                            return
                        }
                        getMvpView().hideProgress()
                        if (throwable is RetrofitException) {
                            var errorMsg = (throwable as RetrofitException?)!!.getErrorMessage();
                            if (errorMsg != null) {
                                getMvpView().showError(errorMsg)
                            }
                        }
                    }
                })
        )
    }

    /**
     * Builds the SessionRequestModel for non-"agora" stacks. The base fields match
     * buildSessionRequest, with two differences: a null scheduleTime is skipped instead of
     * failing, and a null title falls back to paramList.entityName. Assignee, folder, promoted
     * course, expected end time and multiple entity ids are added only for MULTIPLE_COURSE with
     * the organization's mmServiceEnabledOnCourses passing isYes.
     */
    fun buildOvSessionRequest(
        entityId: Int,
        title: String?,
        scheduleTime: Long?,
        isSchedule: Int,
        isWeb: Int,
        sendSms: Boolean,
        showVideoOnWeb: Boolean,
        paramList: ParamList,
        assignee: AssigneeData?,
        parentFolderId: Int?,
        promotedCourseId: Int?, expectedEndTime: Long?, type: Int,
        entityIdArray: IntArray?
    ): SessionRequestModel {
        val sessionRequestModel = SessionRequestModel(
            null,
            null, null, ArrayList()
        )
        // Feeds entityIds: the single entityId when it is not -1, otherwise paramList.entityIds.
        // It is separate from the multipleEntityIds list built further down.
        val entityIdList: ArrayList<String> = ArrayList<String>()
        sessionRequestModel.batchCode = paramList.batchCode
        sessionRequestModel.isWeb = isWeb == 1
        val deviceInfo = DeviceInfo()
        deviceInfo.deviceName = Build.BRAND + "_" + Build.MODEL
        deviceInfo.platform = "Mobile - Android"
        deviceInfo.osVersion = Build.VERSION.SDK_INT.toString()
        sessionRequestModel.deviceInfo = deviceInfo
        if (entityId != -1) {
            entityIdList.add(entityId.toString())
        } else
            paramList.entityIds?.map { entityIdList.add(it) }
        sessionRequestModel.entityIds.addAll(entityIdList)
        sessionRequestModel.sessionId = paramList.sessionId
        sessionRequestModel.entityName = paramList.entityName
        sessionRequestModel.entityType = paramList.entityType
        sessionRequestModel.isSchedule = isSchedule == 1
        sessionRequestModel.isTrialClass = paramList.isTrialClass
        // Both conditions are required, so isSchedule 1 with a null scheduleTime leaves
        // scheduleTime unset rather than throwing.
        if (isSchedule == 1 && scheduleTime != null) {
            val formatter: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
            // The formatter is set to GMT so that the literal 'Z' matches the written time.
            formatter.setTimeZone(TimeZone.getTimeZone("GMT"))
            val formattedDate = formatter.format(Date(scheduleTime))
            sessionRequestModel.scheduleTime = formattedDate
        }
        sessionRequestModel.sendSms = sendSms
        sessionRequestModel.showVideoOnWeb = showVideoOnWeb
        sessionRequestModel.stackType = paramList.stackType
        // Example: a null title with entityName "Algebra" sends "Algebra" as the title.
        sessionRequestModel.title = title ?: paramList.entityName
        // type is compared with a ScopeLevel value, as in buildCreateSessionParams; for any other
        // type, or when the service flag is off, none of the fields in this block are set.
        if ((type == AppConstants.ScopeLevel.MULTIPLE_COURSE.value) && isYes(getOrganizationDetails()?.mmServiceEnabledOnCourses)) {
            if (assignee != null) {
                sessionRequestModel.assigneeUserId = assignee.userId
                sessionRequestModel.assigneeTutorId = assignee.tutorId
                sessionRequestModel.assigneeName = assignee.assigneeName
            }
            // -1 means leave the field unset; a null id is not -1 and is assigned as null.
            if (parentFolderId != -1)
                sessionRequestModel.parentFolderId = parentFolderId
            if (promotedCourseId != -1)
                sessionRequestModel.promotedCourseId = promotedCourseId
            // expectedEndTime is formatted by DateUtils3.formatIsoDate with true as its second
            // argument, and only when isSchedule passes isYes.
            if (isYes(isSchedule))
                sessionRequestModel.expectedEndTime = DateUtils3.formatIsoDate(expectedEndTime, true)
            if (entityIdArray != null) {
                // Declared again inside this block, so the list shadows the outer entityIdList.
                // Example: entityIdArray [3,7] becomes multipleEntityIds ["3","7"], while
                // entityIds keeps whatever the outer list collected.
                var entityIdList: ArrayList<String> = ArrayList()
                entityIdArray.map { entityId -> entityIdList.add(entityId.toString()) }
                sessionRequestModel.multipleEntityIds = entityIdList
            }
        }
        return sessionRequestModel
    }

    /**
     * Stops a session on the provider chosen by liveClassType: AGORA calls deleteAgoraLiveSession
     * with only the id; others call deleteLiveVideo with a {"isAgora": liveClassType} object from
     * buildAgoraQuery.
     */
    override fun stopLiveSession(sessionId: Int) {
        getMvpView().showProgress()
        getCompositeDisposable().add(
            (if (liveClassType == AppConstants.LiveClassProvider.AGORA.liveClassType)
                getDataManager().deleteAgoraLiveSession(
                    getDataManager().userName, sessionId
                )
            else
                getDataManager().deleteLiveVideo(
                    getDataManager().userName, sessionId, buildAgoraQuery(liveClassType)
                ))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(object : Consumer<BaseResponseModel> {
                    // Success hides progress and calls showLoader; no response data is read.
                    override fun accept(response: BaseResponseModel) {
                        if (!isViewAttached())
                            return
                        getMvpView().hideProgress()
                        getMvpView().showLoader()
                    }
                }, object : Consumer<Throwable> {
                    override fun accept(throwable: Throwable) {
                        if (!isViewAttached()) {
                            return
                        }
                        getMvpView().hideProgress()
                        if (throwable is RetrofitException) {
                            var errorMsg = (throwable as RetrofitException?)!!.getErrorMessage();
                            if (errorMsg != null) {
                                getMvpView().showError(errorMsg)
                            }
                        }
                    }
                })
        )
    }

    /**
     * Loads live data for one entity or session through getLiveDataSession and reports it through
     * the same onLiveDataLoaded callback as loadLiveData. As there, failures only hide progress.
     */
    override fun loadLiveDataForEntity(entityType: String, sessionId: Int?, entityId: Int?) {
        getMvpView().showProgress()
        getCompositeDisposable().add(
            getDataManager().getLiveDataSession(
                getDataManager().userName,
                sessionId, entityType, entityId
            )
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(object : Consumer<LiveDataResponseModel> {
                    override fun accept(response: LiveDataResponseModel) {
                        if (!isViewAttached())
                            return
                        getMvpView().hideProgress()
                        getMvpView().onLiveDataLoaded(response)
                    }
                }, object : Consumer<Throwable> {
                    override fun accept(throwable: Throwable) {
                        if (!isViewAttached()) {
                            return
                        }
                        getMvpView().hideProgress()
                        if (throwable is RetrofitException) {
                            val retrofitException = throwable as RetrofitException?
                        }
                    }
                })
        )

    }

    /**
     * Only the exact, case-sensitive string "agora" has an effect, setting liveClassType to 1. Any
     * other value leaves the current type as it is; it is not reset.
     */
    override fun setLiveStackType(stackType: String) {
        if (stackType == "agora") {
            liveClassType = 1
        }
    }

    /**
     * Branches on liveClassType. AGORA fetches getLiveSessionDetails and forwards non-null data to
     * onLiveSessionDetailsLoaded. Other providers call getExistingSessionDetails with
     * liveClassType as an argument and forward existingData without a null check.
     */
    override fun loadSessionDetails(sessionId: Int) {
        getMvpView().showProgress()
        if (liveClassType == AppConstants.LiveClassProvider.AGORA.liveClassType)
            getCompositeDisposable().add(
                getDataManager().getLiveSessionDetails(
                    getDataManager().userName, sessionId
                )
                    .subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui())
                    .subscribe(object : Consumer<GetLiveSessionDetailsResponse> {
                        @Throws(ParseException::class)
                        override fun accept(response: GetLiveSessionDetailsResponse) {
                            if (!isViewAttached())
                                return
                            getMvpView().hideProgress()
                            if (response.data != null)
                                getMvpView().onLiveSessionDetailsLoaded(response.data)
                        }
                    }, object : Consumer<Throwable> {
                        override fun accept(throwable: Throwable) {
                            if (!isViewAttached()) {
                                return
                            }
                            getMvpView().hideProgress()
                            if (throwable is RetrofitException) {
                                var errorMsg = (throwable as RetrofitException?)!!.getErrorMessage();
                                if (errorMsg != null) {
                                    getMvpView().showError(errorMsg)
                                }
                            }
                        }
                    })
            )
        else
            getCompositeDisposable().add(
                getDataManager().getExistingSessionDetails(
                    getDataManager().userName, sessionId, liveClassType
                )
                    .subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui())
                    .subscribe(object : Consumer<GetExistingSessionResponseModel> {
                        // Unlike the AGORA branch, existingData is passed to onExistingSession
                        // even when it is null.
                        override fun accept(response: GetExistingSessionResponseModel) {
                            if (!isViewAttached())
                                return
                            getMvpView().hideProgress()
                            getMvpView().onExistingSession(response.existingData)
                        }
                    }, object : Consumer<Throwable> {
                        override fun accept(throwable: Throwable) {
                            if (!isViewAttached()) {
                                return
                            }
                            getMvpView().hideProgress()
                            if (throwable is RetrofitException) {
                                var errorMsg = (throwable as RetrofitException?)!!.getErrorMessage();
                                if (errorMsg != null) {
                                    getMvpView().showError(errorMsg)
                                }
                            }
                        }
                    })
            )
    }

    /**
     * Branches on paramListModel.stackType == "agora", not on liveClassType. The "agora" stack
     * builds its body with buildSessionRequest, which leaves out assignee, folder, promoted
     * course, end time and entityIdArray. Other stacks use buildOvSessionRequest. Create goes to
     * createLiveSession and update to updateLiveSessionPatch, and all four outcomes report through
     * onLiveSessionCreated. No progress is shown here, though the callbacks call hideProgress.
     */
    override fun createSessionFromParams(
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
    ) {
        if (paramListModel.stackType == "agora") {
            if (!isUpdate) {
                // The -1 and liveSessionId arguments are not read by buildSessionRequest, so both
                // create and update identify the session only through paramListModel.sessionId.
                getCompositeDisposable().add(
                    getDataManager().createLiveSession(
                        getDataManager().userName,
                        buildSessionRequest(
                            entityId,
                            type,
                            title,
                            scheduleTime,
                            isSchedule,
                            isWeb,
                            -1,
                            sendSms,
                            showVideoOnWeb,
                            paramListModel
                        )
                    )
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(object : Consumer<CreateLiveSessionResponseModel> {
                            override fun accept(response: CreateLiveSessionResponseModel) {
                                if (!isViewAttached())
                                    return
                                getMvpView().hideProgress()
                                getMvpView().onLiveSessionCreated(response)
                            }
                        }, object : Consumer<Throwable> {
                            override fun accept(throwable: Throwable) {
                                if (!isViewAttached()) {
                                    return
                                }
                                getMvpView().hideProgress()
                                if (throwable is RetrofitException) {
                                    var errorMsg = (throwable as RetrofitException?)!!.getErrorMessage();
                                    if (errorMsg != null) {
                                        getMvpView().showError(errorMsg)
                                    }
                                }
                            }
                        })
                )
            } else
                getCompositeDisposable().add(
                    getDataManager().updateLiveSessionPatch(
                        getDataManager().userName, buildSessionRequest(
                            entityId,
                            type,
                            title,
                            scheduleTime,
                            isSchedule,
                            isWeb,
                            -1,
                            sendSms,
                            showVideoOnWeb,
                            paramListModel
                        )
                    )
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(object : Consumer<CreateLiveSessionResponseModel> {
                            override fun accept(response: CreateLiveSessionResponseModel) {
                                if (!isViewAttached())
                                    return
                                getMvpView().hideProgress()
                                getMvpView().onLiveSessionCreated(response)
                            }
                        }, object : Consumer<Throwable> {
                            override fun accept(throwable: Throwable) {
                                if (!isViewAttached()) {
                                    return
                                }
                                getMvpView().hideProgress()
                                if (throwable is RetrofitException) {
                                    var errorMsg = (throwable as RetrofitException?)!!.getErrorMessage();
                                    if (errorMsg != null) {
                                        getMvpView().showError(errorMsg)
                                    }
                                }
                            }
                        })
                )
        } else {
            // buildOvSessionRequest takes no session id argument either, so updates on this path
            // also rely on paramListModel.sessionId.
            if (!isUpdate) {
                getCompositeDisposable().add(
                    getDataManager().createLiveSession(
                        getDataManager().userName, buildOvSessionRequest(
                            entityId,
                            title,
                            scheduleTime,
                            isSchedule,
                            isWeb,
                            sendSms, showVideoOnWeb, paramListModel, assignee, parentFolderId,
                            promotedCourseId, expectedEndTime, type, entityIdArray
                        )
                    )
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(object : Consumer<CreateLiveSessionResponseModel> {
                            override fun accept(response: CreateLiveSessionResponseModel) {
                                if (!isViewAttached())
                                    return
                                getMvpView().hideProgress()
                                getMvpView().onLiveSessionCreated(response)
                            }
                        }, object : Consumer<Throwable> {
                            // Only this create branch reads the error body; the other three
                            // branches show only getErrorMessage.
                            override fun accept(throwable: Throwable) {
                                if (!isViewAttached()) {
                                    return
                                }
                                getMvpView().hideProgress()
                                if (throwable is RetrofitException) {
                                    // isNotEmpty decides whether the error body text is parsed as
                                    // JSON into CreateSessionErrorResponseModel or skipped in
                                    // favor of the plain message.
                                    if (isNotEmpty(throwable.getErrorBody().toString())) {
                                        val errorMessageModelM: CreateSessionErrorResponseModel =
                                            Gson().fromJson(
                                                throwable.getErrorBody().toString(),
                                                CreateSessionErrorResponseModel::class.java
                                            )
                                        // When data is present and showPopup is true, the view
                                        // gets the parsed data through onCreateSessionError; in
                                        // every other case it gets the exception's error message
                                        // through showError.
                                        if (errorMessageModelM.data != null) {
                                            if (errorMessageModelM.data.showPopup)
                                                getMvpView().onCreateSessionError(errorMessageModelM.data)
                                            else
                                                getMvpView().showError(throwable.getErrorMessage())
                                        } else
                                            getMvpView().showError(throwable.getErrorMessage())
                                    } else {
                                        // Same fallback as the other branches: a null message
                                        // leaves the view with only its progress cleared.
                                        var errorMsg = (throwable as RetrofitException?)!!.getErrorMessage();
                                        if (errorMsg != null) {
                                            getMvpView().showError(errorMsg)
                                        }
                                    }
                                }
                            }
                        })
                )
            } else
                getCompositeDisposable().add(
                    getDataManager().updateLiveSessionPatch(
                        getDataManager().userName, buildOvSessionRequest(
                            entityId,
                            title,
                            scheduleTime,
                            isSchedule,
                            isWeb,
                            sendSms, showVideoOnWeb, paramListModel, assignee, parentFolderId,
                            promotedCourseId, expectedEndTime, type, entityIdArray
                        )
                    )
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(object : Consumer<CreateLiveSessionResponseModel> {
                            override fun accept(response: CreateLiveSessionResponseModel) {
                                if (!isViewAttached())
                                    return
                                getMvpView().hideProgress()
                                getMvpView().onLiveSessionCreated(response)
                            }
                        }, object : Consumer<Throwable> {
                            override fun accept(throwable: Throwable) {
                                if (!isViewAttached()) {
                                    return
                                }
                                getMvpView().hideProgress()
                                if (throwable is RetrofitException) {
                                    var errorMsg = (throwable as RetrofitException?)!!.getErrorMessage();
                                    if (errorMsg != null) {
                                        getMvpView().showError(errorMsg)
                                    }
                                }
                            }
                        })
                )
        }
    }

}
