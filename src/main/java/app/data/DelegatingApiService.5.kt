package app.data

import app.callback.ValueCallback
import app.content.ContentItem
import app.content.CourseItemQueries
import app.content.OfflineCourseItem
import app.network.api.ApiService
import app.prefs.PreferencesHelper
import co.valmera.app.data.model.antmedia.StudentPollResultsModel
import co.valmera.app.data.model.antmedia.getExistingSession.GetExistingSessionResponseModel
import co.valmera.app.data.model.attendance.GetAttendanceModel
import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.base.NameIdModel
import co.valmera.app.data.model.batch.list.BatchBaseListModel
import co.valmera.app.data.model.chat.CreateConversationResponse
import co.valmera.app.data.model.chatV2.CategoryPostResponseModel
import co.valmera.app.data.model.chatV2.ConversationModelV2
import co.valmera.app.data.model.dynamicStore.DynamicStoreTabsModel
import co.valmera.app.data.model.wellenia.ContentCarousel.ContentCarouselBaseResponseModel
import co.valmera.app.data.model.wellenia.PaymentCarousel.PaymentCarouselBaseResponseModel
import co.valmera.app.data.model.wellenia.ShareCard.ShareCardBaseResponseModel
import co.valmera.app.data.model.wellenia.StatsCard.StatsCardBaseResponseModel
import co.valmera.app.data.model.wellenia.carouselFeaturedNew.CarouselCardNewResponse
import co.valmera.app.data.model.wellenia.revampModels.SyriBexCommonResponseModel
import co.valmera.app.data.model.enquiry.GetTutorResponse
import co.valmera.app.data.model.freeresources.FolderDetailModel
import co.valmera.app.data.model.hms.v3.JoinHmsSessionResponseV3
import co.valmera.app.data.model.homework.CreateHomeworkResponseModel
import co.valmera.app.data.model.leaderboard.LeaderboardResponse
import co.valmera.app.data.model.liveClasses.EndLiveClassResponseModel
import co.valmera.app.data.model.liveClasses.GetLiveSessionDetailsResponse
import co.valmera.app.data.model.liveClasses.LiveSessionCourseDetails
import co.valmera.app.data.model.login_signup_otp.TermsAndConditionsDataModel
import co.valmera.app.data.model.login_signup_otp.UsersRegisterVerifyAPIResponse
import co.valmera.app.data.model.notifications.NotificationRecipientsModel
import co.valmera.app.data.model.offline.OfflineActivityResponse
import co.valmera.app.data.model.payments.SendReminderModel
import co.valmera.app.data.model.payments.TutorBankDetailsModel
import co.valmera.app.data.model.student.dashboard.StudentBatchTestModel
import co.valmera.app.data.model.studentlist.StudentListModel
import co.valmera.app.data.model.studentprofile.info.InfoResponseModel
import co.valmera.app.data.model.tutordashboard.AddFacultyContactsModel
import co.valmera.app.data.model.utm.UtmModel
import co.valmera.app.data.model.videostore.categories.GetCategoryResponseModel
import co.valmera.app.data.model.videostore.course.CourseListModel
import co.valmera.app.data.model.videostore.overview.CourseCouponApplyModel
import co.valmera.app.data.model.videostore.overview.PublishUnpublishResponseModel
import co.valmera.app.data.model.videostore.overview.faculty.AllFacultiesResponseModel

import dialog.DialogPromptResponse

import dw.Observable
import dw.ResultFlow

import ks.RequestParams

import qd.SessionJoinRequest
import qd.SessionStartRequest

import retrofit2.Call
import retrofit2.Response

// Forwards each call to the preferences, the API service or the content queries.
abstract class DelegatingApiService(
    private val preferences: PreferencesHelper,
    private val apiService: ApiService,
    private val analyticsTracker: CourseItemQueries
) : PreferencesHelper, ApiService, ValueCallback, CourseItemQueries {
    /**
     * Every member forwards to one of three delegates: preferences, apiService or
     * analyticsTracker. No member here adds its own logic, caching, retries or threading. Each
     * member overrides something from PreferencesHelper, ApiService or CourseItemQueries.
     * ValueCallback is also implemented, but no member here overrides it, which is why the class
     * stays abstract and a subclass must supply those members. When a delegate interface gains a
     * member, a matching forwarder is needed here or in a subclass, or the concrete subclass will
     * not compile.
     */
    override fun addFeeCaretakers(accessToken: String, params: RequestParams): Observable<BaseResponseModel> =
        apiService.addFeeCaretakers(accessToken, params)

    override fun isSessionActive2(): Boolean =
        preferences.isSessionActive2()

    override fun getDynamicStoreTabs(): ArrayList<DynamicStoreTabsModel> =
        preferences.getDynamicStoreTabs()

    /**
     * The cacheKey is passed on as given, including null. How a null key differs from a non-null
     * one is up to apiService, not this class. The same holds for the other fetch methods that
     * take a cacheKey.
     */
    override fun fetchPaymentCarousel(params: RequestParams, cacheKey: String?): Observable<PaymentCarouselBaseResponseModel> =
        apiService.fetchPaymentCarousel(params, cacheKey)

    override fun fetchCarouselNew(params: RequestParams, cacheKey: String?): Observable<CarouselCardNewResponse> =
        apiService.fetchCarouselNew(params, cacheKey)

    override fun getCategoryDeeplink(accessToken: String, tabCategoryId: Int?): Observable<GetCategoryResponseModel> =
        apiService.getCategoryDeeplink(accessToken, tabCategoryId)

    /**
     * As a suspend function returning a Retrofit Response, a non-success HTTP status arrives as a
     * Response rather than as an exception. Callers must check isSuccessful themselves. Network
     * failures can still be thrown from here.
     */
    override suspend fun checkSubscribedTestAccess(accessToken: String, testId: String?, courseId: Int?, contentId: Int?): Response<BaseResponseModel> =
        apiService.checkSubscribedTestAccess(accessToken, testId, courseId, contentId)

    override fun fetchStatsCard(params: RequestParams, cacheKey: String?): Observable<StatsCardBaseResponseModel> =
        apiService.fetchStatsCard(params, cacheKey)

    override fun getCourseCoowners(accessToken: String, courseId: Int, limit: Int, offset: Int, searchText: String?): Observable<AllFacultiesResponseModel> =
        apiService.getCourseCoowners(accessToken, courseId, limit, offset, searchText)

    override fun getSessionId2(): String? =
        preferences.getSessionId2()

    /**
     * A null courseId is forwarded unchanged to the content queries. Whatever rows a null id
     * matches is decided there.
     */
    override fun loadItemsByCourse(courseId: String?): ResultFlow<List<ContentItem>> =
        analyticsTracker.loadItemsByCourse(courseId)

    override fun markNotificationPut(accessToken: String, notificationId: String): Observable<BaseResponseModel> =
        apiService.markNotificationPut(accessToken, notificationId)

    override fun getAttendanceHistory(accessToken: String, batchId: Int, attDate: String, classId: Int?, isOneTimeClass: Int?): Observable<GetAttendanceModel> =
        apiService.getAttendanceHistory(accessToken, batchId, attDate, classId, isOneTimeClass)

    override fun getBatchesByFilter(accessToken: String, filter: String?, batchType: Int?, tutorId: Int?): Observable<BatchBaseListModel> =
        apiService.getBatchesByFilter(accessToken, filter, batchType, tutorId)

    override fun getStudentBatchDashboard(accessToken: String, batchCode: String, studentId: Int?): Observable<StudentBatchTestModel> =
        apiService.getStudentBatchDashboard(accessToken, batchCode, studentId)

    override fun endLiveSession(accessToken: String, sessionId: Int, tutorOffline: Int?, params: RequestParams): Observable<EndLiveClassResponseModel> =
        apiService.endLiveSession(accessToken, sessionId, tutorOffline, params)

    override fun fetchContentCarousel(params: RequestParams, cacheKey: String?): Observable<ContentCarouselBaseResponseModel> =
        apiService.fetchContentCarousel(params, cacheKey)

    override fun deleteBatchTestBody(accessToken: String, batchTestId: Int, params: RequestParams): Observable<BaseResponseModel> =
        apiService.deleteBatchTestBody(accessToken, batchTestId, params)

    /**
     * The setter has an expression body, so it returns whatever the preferences call returns. If
     * PreferencesHelper ever changes the return type, this override follows it without a local
     * change.
     */
    override fun setStoredString(string: String?) =
        preferences.setStoredString(string)

    override fun deleteLiveVideoById(accessToken: String, id: Int, params: RequestParams): Observable<BaseResponseModel> =
        apiService.deleteLiveVideoById(accessToken, id, params)

    override fun addFacultyContactsFee(accessToken: String, params: RequestParams): Observable<AddFacultyContactsModel> =
        apiService.addFacultyContactsFee(accessToken, params)

    override fun getCourseSessionDetails(accessToken: String, sessionId: Int): Observable<LiveSessionCourseDetails> =
        apiService.getCourseSessionDetails(accessToken, sessionId)

    /**
     * A Retrofit Call does nothing until execute or enqueue is called on it. Returning it here
     * sends no request. A Call can be executed only once, so a caller that needs to retry must
     * clone it.
     */
    override fun postOfflineActivityDownload(accessToken: String, body: RequestParams): Call<OfflineActivityResponse> =
        apiService.postOfflineActivityDownload(accessToken, body)

    override fun deleteCaretaker(accessToken: String, caretakerTutorId: Int): Observable<BaseResponseModel> =
        apiService.deleteCaretaker(accessToken, caretakerTutorId)

    override fun getProfileInfo(accessToken: String, userId: Int, tabCategoryId: Int): Observable<InfoResponseModel> =
        apiService.getProfileInfo(accessToken, userId, tabCategoryId)

    override fun joinHmsSessionV3(accessToken: String, joinSessionRequest: SessionJoinRequest): Observable<JoinHmsSessionResponseV3> =
        apiService.joinHmsSessionV3(accessToken, joinSessionRequest)

    /**
     * This value comes from preferences on every call and is not cached here. A change made
     * through setStoredUserId is therefore visible on the next read.
     */
    override fun getStoredUserId(): Int =
        preferences.getStoredUserId()

    override fun getAccessToken2(): String? =
        preferences.getAccessToken2()

    override fun getUserPhone(): String? =
        preferences.getUserPhone()

    override fun setStoredUserId(id: Int) =
        preferences.setStoredUserId(id)

    override fun getLastSyncTime2(): Long? =
        preferences.getLastSyncTime2()

    override fun getFolderDetail(accessToken: String, parentFolderId: Int): Observable<FolderDetailModel> =
        apiService.getFolderDetail(accessToken, parentFolderId)

    override fun getTutorById(accessToken: String): Observable<GetTutorResponse> =
        apiService.getTutorById(accessToken)

    override fun getTabCategoryId(): Int =
        preferences.getTabCategoryId()

    override fun setAccessToken3(accessToken: String) =
        preferences.setAccessToken3(accessToken)

    override fun updateVideo(accessToken: String, resourceId: Int?, updateVideoParams: RequestParams): Observable<BaseResponseModel> =
        apiService.updateVideo(accessToken, resourceId, updateVideoParams)

    override fun deleteCourse(accessToken: String, courseId: Int): Observable<BaseResponseModel> =
        apiService.deleteCourse(accessToken, courseId)

    override fun createHomework(accessToken: String, batchId: Int, body: RequestParams): Observable<CreateHomeworkResponseModel> =
        apiService.createHomework(accessToken, batchId, body)

    override fun applyDropcard(accessToken: String, redemptionParams: RequestParams): Observable<CourseCouponApplyModel> =
        apiService.applyDropcard(accessToken, redemptionParams)

    /**
     * This returns the raw Response, like the other suspend methods. An error status does not
     * throw, so the body may be null even when the call returns normally.
     */
    override suspend fun getTermsAndConditions(accessToken: String): Response<TermsAndConditionsDataModel> =
        apiService.getTermsAndConditions(accessToken)

    override fun postAttendanceFeedback(accessToken: String, feedbackParams: RequestParams): Observable<BaseResponseModel> =
        apiService.postAttendanceFeedback(accessToken, feedbackParams)

    override fun getSavedSortOrder(): Int =
        preferences.getSavedSortOrder()

    /**
     * The returned ResultFlow comes straight from the content queries. Nothing here subscribes to
     * it or changes which thread it runs on.
     */
    override fun loadCourseItems(): ResultFlow<List<OfflineCourseItem>> =
        analyticsTracker.loadCourseItems()

    override fun getRetryCount4(): Int =
        preferences.getRetryCount4()

    override fun deleteClass(accessToken: String, classId: Int): Observable<BaseResponseModel> =
        apiService.deleteClass(accessToken, classId)

    override fun saveUtmParams(innerUTMparams: UtmModel, source: String) =
        preferences.saveUtmParams(innerUTMparams, source)

    /**
     * The apiUrl is handed to apiService without any checking or rewriting here. Whatever URL the
     * caller builds is the one apiService receives.
     */
    override fun getCourseListByUrl(accessToken: String, apiUrl: String): Observable<CourseListModel> =
        apiService.getCourseListByUrl(accessToken, apiUrl)

    override fun createFeeRecord(accessToken: String, body: RequestParams, tutorId: Int?): Observable<DialogPromptResponse> =
        apiService.createFeeRecord(accessToken, body, tutorId)

    /**
     * Like postOfflineActivityDownload, this returns an unexecuted Call. No notification is posted
     * until the caller runs it.
     */
    override fun postNotificationCall(accessToken: String, featuresParams: RequestParams): Call<BaseResponseModel> =
        apiService.postNotificationCall(accessToken, featuresParams)

    override fun getDeviceId5(): String =
        preferences.getDeviceId5()

    override fun completeHomework(accessToken: String, homeworkId: Int, completeHomeworkParams: RequestParams): Observable<BaseResponseModel> =
        apiService.completeHomework(accessToken, homeworkId, completeHomeworkParams)

    override fun isNotificationsEnabled2(): Boolean =
        preferences.isNotificationsEnabled2()

    override fun getBankAccounts(accessToken: String): Observable<TutorBankDetailsModel> =
        apiService.getBankAccounts(accessToken)

    override fun setRetryCount2(count: Int) =
        preferences.setRetryCount2(count)

    override fun getPendingCount3(): Int =
        preferences.getPendingCount3()

    override fun setPendingCount(count: Int) =
        preferences.setPendingCount(count)

    override fun captureTemplateExport(accessToken: String, captureTemplateParams: RequestParams): Observable<BaseResponseModel> =
        apiService.captureTemplateExport(accessToken, captureTemplateParams)

    override fun getMaxRetries(): Int =
        preferences.getMaxRetries()

    /**
     * Unlike loadItemsByCourse, courseId is non-null here. A caller holding a nullable id must
     * resolve it before choosing this overload.
     */
    override fun loadItemsByCourseAndType(courseId: String, type: Int): ResultFlow<List<ContentItem>> =
        analyticsTracker.loadItemsByCourseAndType(courseId, type)

    override fun getRefreshToken4(): String? =
        preferences.getRefreshToken4()

    override fun notifyGenerateHomework(accessToken: String, assignmentId: Int, selectedStudent: Int): Observable<BaseResponseModel> =
        apiService.notifyGenerateHomework(accessToken, assignmentId, selectedStudent)

    override fun fetchShareCardTwo(body: RequestParams, cacheKey: String?): Observable<ShareCardBaseResponseModel> =
        apiService.fetchShareCardTwo(body, cacheKey)

    override fun getPollResults(): StudentPollResultsModel? =
        preferences.getPollResults()

    override fun mapOrgCategory(accessToken: String, params: RequestParams): Observable<CategoryPostResponseModel> =
        apiService.mapOrgCategory(accessToken, params)

    override fun getUserEmail2(): String? =
        preferences.getUserEmail2()

    override fun updateBatchRequests(accessToken: String, batchCode: String?, reqBody: RequestParams): Observable<BaseResponseModel> =
        apiService.updateBatchRequests(accessToken, batchCode, reqBody)

    override fun setLastSyncTime2(time: Long) =
        preferences.setLastSyncTime2(time)

    override fun setDeviceId2(deviceId: String) =
        preferences.setDeviceId2(deviceId)

    override fun updateEnquiryActivity(accessToken: String, enquiryId: Int, activityId: Int, updateActivityParams: RequestParams, tutorId: Int?): Observable<BaseResponseModel> =
        apiService.updateEnquiryActivity(accessToken, enquiryId, activityId, updateActivityParams, tutorId)

    override fun updateDiyFolder(accessToken: String, createFolderRequest: RequestParams): Observable<BaseResponseModel> =
        apiService.updateDiyFolder(accessToken, createFolderRequest)

    /**
     * The whole map is passed as one argument. Whether it replaces or merges with stored flags is
     * decided by preferences.
     */
    override fun setFeatureFlags(flags: Map<String, Boolean>) =
        preferences.setFeatureFlags(flags)

    override fun updatePublishStatus(accessToken: String, statusParams: RequestParams): Observable<PublishUnpublishResponseModel> =
        apiService.updatePublishStatus(accessToken, statusParams)

    override fun deleteUsers(accessToken: String, userIds: String): Observable<BaseResponseModel> =
        apiService.deleteUsers(accessToken, userIds)

    override fun getEnquirySources(accessToken: String): Observable<GetTutorResponse> =
        apiService.getEnquirySources(accessToken)

    /**
     * The id, timeStamp and type are passed through unchanged. The meaning of the timeStamp string
     * format belongs to the content queries.
     */
    override fun countItems(id: String, timeStamp: String, type: Int): Int =
        analyticsTracker.countItems(id, timeStamp, type)

    override fun guestLogin(body: RequestParams): Observable<UsersRegisterVerifyAPIResponse> =
        apiService.guestLogin(body)

    override fun getLoginAttempts(): Int =
        preferences.getLoginAttempts()

    override fun postFeePayment(accessToken: String, paymentParams: RequestParams, tutorId: Int?): Observable<BaseResponseModel> =
        apiService.postFeePayment(accessToken, paymentParams, tutorId)

    override fun getBatchCoowners(accessToken: String, batchCode: String, ownerType: Int?): Observable<NameIdModel> =
        apiService.getBatchCoowners(accessToken, batchCode, ownerType)

    override fun deleteInstallment(accessToken: String, deleteInstallmentParams: RequestParams): Observable<BaseResponseModel> =
        apiService.deleteInstallment(accessToken, deleteInstallmentParams)

    override fun deleteFeeCaretaker(accessToken: String, caretakerTutorId: Int): Observable<BaseResponseModel> =
        apiService.deleteFeeCaretaker(accessToken, caretakerTutorId)

    override fun postResources(accessToken: String, batchCode: String, values: RequestParams): Observable<BaseResponseModel> =
        apiService.postResources(accessToken, batchCode, values)

    override fun getNotificationReceivers(accessToken: String, type: String): Observable<NotificationRecipientsModel> =
        apiService.getNotificationReceivers(accessToken, type)

    override fun getBatchStudents(accessToken: String, batchCode: String, isActive: Int?, type: String?, limit: Int?, offset: Int?, search: String?): Observable<StudentListModel> =
        apiService.getBatchStudents(accessToken, batchCode, isActive, type, limit, offset, search)

    override fun getConversationByIds(accessToken: String, conversationId: String, tutorId: Int?, userId: Int?): Observable<ConversationModelV2> =
        apiService.getConversationByIds(accessToken, conversationId, tutorId, userId)

    /**
     * The same Response rule applies as for getTermsAndConditions. A failed acceptance comes back
     * as a non-successful Response and must be checked by the caller.
     */
    override suspend fun postTermsAndConditions(accessToken: String): Response<BaseResponseModel> =
        apiService.postTermsAndConditions(accessToken)

    override fun fetchDynamicCommon(params: RequestParams, cacheKey: String?): Observable<SyriBexCommonResponseModel> =
        apiService.fetchDynamicCommon(params, cacheKey)

    override fun setLoginAttempts(value: Int) =
        preferences.setLoginAttempts(value)

    override fun checkConversation(accessToken: String, participantUserId: Int, tutorId: Int?, userId: Int?): Observable<CreateConversationResponse> =
        apiService.checkConversation(accessToken, participantUserId, tutorId, userId)

    override fun getStoredLanguageId(): Int =
        preferences.getStoredLanguageId()

    /**
     * This has the same argument shape as countItems but a separate delegate method. Keeping the
     * two distinct matters, because swapping them would still compile.
     */
    override fun countCompleted(id: String, timeStamp: String, type: Int): Int =
        analyticsTracker.countCompleted(id, timeStamp, type)

    override fun getExistingSession(accessToken: String, sessionId: Int?, isAgora: Int?): Observable<GetExistingSessionResponseModel> =
        apiService.getExistingSession(accessToken, sessionId, isAgora)

    override fun setLastAccessTime(time: Long) =
        preferences.setLastAccessTime(time)

    override fun deleteBatch(accessToken: String, batchCode: String): Observable<BaseResponseModel> =
        apiService.deleteBatch(accessToken, batchCode)

    override fun updateHomeworkStatus(accessToken: String, homeworkId: Int, studentId: Int, homeworkStatusParams: RequestParams): Observable<BaseResponseModel> =
        apiService.updateHomeworkStatus(accessToken, homeworkId, studentId, homeworkStatusParams)

    override fun startSession(accessToken: String, startSessionRequestModel: SessionStartRequest): Observable<GetLiveSessionDetailsResponse> =
        apiService.startSession(accessToken, startSessionRequestModel)

    override fun getBuyNowSticky(accessToken: String): Observable<SyriBexCommonResponseModel> =
        apiService.getBuyNowSticky(accessToken)

    override fun editHomework(accessToken: String, homeworkId: Int, createHomeworkParameterModel: RequestParams): Observable<BaseResponseModel> =
        apiService.editHomework(accessToken, homeworkId, createHomeworkParameterModel)

    override fun getContentLeaderboard(accessToken: String, contentId: Int, limit: Int, offset: Int, courseId: Int): Observable<LeaderboardResponse> =
        apiService.getContentLeaderboard(accessToken, contentId, limit, offset, courseId)

    /**
     * The return type is nullable and comes straight from apiService. Callers must handle a null
     * Observable as well as an error emitted by one.
     */
    override fun getInstalmentReminder(accessToken: String, recordId: Int, instalmentId: Int, tutorId: Int?): Observable<SendReminderModel>? =
        apiService.getInstalmentReminder(accessToken, recordId, instalmentId, tutorId)

}
