package app.data

import co.valmera.app.data.model.antmedia.getExistingSession.GetExistingSessionV3ResponseModel
import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.base.SessionResponseModel
import co.valmera.app.data.model.batch.batchtiming.BatchTimingModel
import co.valmera.app.data.model.batch.list.ResourceStatusResponseModel
import co.valmera.app.data.model.bundlerecommendation.BaseBundleModel
import co.valmera.app.data.model.bundlerecommendation.CartResponseModel
import co.valmera.app.data.model.bundlerecommendation.GatewaysPayloadResponse
import co.valmera.app.data.model.credit.RechargeHeaderData
import co.valmera.app.data.model.dynamicStore.FetchStoreTabsResponseModel
import co.valmera.app.data.model.wellenia.CarouselCardsWithText.CarouselCardsWithTextBaseResponseModel
import co.valmera.app.data.model.wellenia.Continue.ContinueBaseResponseModel
import co.valmera.app.data.model.wellenia.EmptyResource.EmptyResourceBaseResponseModel
import co.valmera.app.data.model.wellenia.Fixed.FixedBaseResponseModel
import co.valmera.app.data.model.wellenia.ListingWithoutFilter.ListingWithoutFilterBaseResponseModel
import co.valmera.app.data.model.wellenia.ShareCard.ShareCardBaseResponseModel
import co.valmera.app.data.model.wellenia.revampModels.DynamicScheduleCardResponseModel
import co.valmera.app.data.model.enquiry.GetTutorResponse
import co.valmera.app.data.model.homework.AssignmentStudentDetailModel
import co.valmera.app.data.model.homework.HomeworkListModel
import co.valmera.app.data.model.liveClasses.CreateLiveSessionResponseModel
import co.valmera.app.data.model.liveClasses.SlotsLiveClassResponseModel
import co.valmera.app.data.model.liveClasses.SuggestedSessionsLiveClassResponseModel
import co.valmera.app.data.model.login_signup_otp.UsersRegisterVerifyAPIResponse
import co.valmera.app.data.model.notices.history.NoticeHistoryModel
import co.valmera.app.data.model.notifications.NotificationResponseModel
import co.valmera.app.data.model.notifications.landing.LandingScreenBaseResponseModel
import co.valmera.app.data.model.payments.structure.FeeStructurePostModel
import co.valmera.app.data.model.payments.transactions.FeeTransactionModel
import co.valmera.app.data.model.payments.transactions.UnpaidSummaryModel
import co.valmera.app.data.model.payments.transactions.UpcomingSummaryModel
import co.valmera.app.data.model.resources.FreeResourceV2ApiModel
import co.valmera.app.data.model.safetynet.DeviceAttestationResponse
import co.valmera.app.data.model.safetynet.SafetynetData
import co.valmera.app.data.model.signups.SignUpsModel
import co.valmera.app.data.model.student.AddStudentErrorModel
import co.valmera.app.data.model.studentprofile.TabListResponseDataModel
import co.valmera.app.data.model.studentprofile.batch.BatchProgressModel
import co.valmera.app.data.model.tutorStudentdetails.StudentDetailsModel
import co.valmera.app.data.model.tutordashboard.TutorDashboardModel
import co.valmera.app.data.model.user.DeleteUserApiModel
import co.valmera.app.data.model.videostore.overview.CourseMaxDiscountCouponModel
import co.valmera.app.data.model.videostore.overview.faculty.FacultyAddedResponseModel
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponBaseModel
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponStudentBaseModel
import app.callback.ValueCallback
import app.content.CourseItemQueries
import app.network.api.ApiService
import app.prefs.PreferencesHelper
import reactive.Observable
import json.FeeStructureRequest
import json.RequestParams
import livesession.SessionRequestModel
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

// Forwards each call either to the preferences helper or to the API service.
abstract class DelegatingApiService(val preferences: PreferencesHelper, val apiService: ApiService) : PreferencesHelper, ApiService, ValueCallback, CourseItemQueries{
    /**
     * Several methods post to the same graph-api endpoint. Which data comes back depends only on
     * the request body, so each method's return type must match the query its callers put in that
     * body.
     */
    @POST("/cams/graph-api")
    override fun fetchCouponMaxDiscount(@Body map: RequestParams): Observable<CourseMaxDiscountCouponModel> {
        return apiService.fetchCouponMaxDiscount(map)
    }

    /**
     * Every method without an HTTP annotation forwards to preferences; every annotated one
     * forwards to apiService. The annotations here restate the interface contract, and the request
     * itself is built by apiService.
     */
    override fun storeSessionKey(sessionKey: String) {
        preferences.storeSessionKey(sessionKey)
    }

    @PATCH("wl/v1/batches/tests/stats/assignMarks")
    override fun assignMarks(
        @Header("x-access-token") token: String,
        @Body body: RequestParams
    ): Observable<BaseResponseModel> {
        return apiService.assignMarks(token, body)
    }

    @POST("/enquiries/{enquiryId}/activities")
    override fun addEnquiryActivity(
        @Header("x-access-token") token: String,
        @Path("enquiryId") enquiryId: Int,
        @Body body: RequestParams,
        @Query("tutorId") tutorId: Int?
    ): Observable<BaseResponseModel> {
        return apiService.addEnquiryActivity(token, enquiryId, body, tutorId)
    }

    /**
     * The explicit Content-Type header is sent even on this GET, which has no body.
     */
    @GET("v2/attendance/tab/{batchId}")
    @Headers("Content-Type: application/json")
    override fun getAttendanceTab(
        @Header("x-access-token") token: String,
        @Path("batchId") batchId: Int,
        @Query("attDate") attendanceDate: String?,
        @Query("myClasses") myClasses: String?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("search") query: String?
    ): Observable<BatchTimingModel> {
        return apiService.getAttendanceTab(token, batchId, attendanceDate, myClasses, limit, offset, query)
    }

    @POST("/v2/chats/message/update")
    override fun updateChatMessage(
        @Header("x-access-token") token: String,
        @Body body: RequestParams,
        @Query("tutorId") tutorId: Int?,
        @Query("userId") userId: Int?
    ): Observable<BaseResponseModel> {
        return apiService.updateChatMessage(token, body, tutorId, userId)
    }

    override fun setNotificationsEnabled3(flag: Boolean) {
        preferences.setNotificationsEnabled3(flag)
    }

    override fun saveStringValue(key: String) {
        preferences.saveStringValue(key)
    }

    /**
     * courseIds is sent as given, without percent-encoding. Callers must pre-encode it or pass
     * only URL-safe characters such as a comma-separated id list.
     */
    @GET("mm/v3/session/availableSlots")
    override fun getAvailableSlotsV2(
        @Header("x-access-token") token: String,
        @Query("scheduleTime") time: Long?,
        @Query(value = "courseIds", encoded = true) courseIds: String?,
        @Query("nextDayChecked") checked: Int?
    ): Observable<SlotsLiveClassResponseModel> {
        return apiService.getAvailableSlotsV2(token, time, courseIds, checked)
    }

    override fun isLoggedIn(): Boolean {
        return preferences.isLoggedIn()
    }

    @POST("/v2/chats/participants/update")
    override fun updateChatParticipants(
        @Header("x-access-token") token: String,
        @Body body: RequestParams,
        @Query("tutorId") tutorId: Int?,
        @Query("userId") userId: Int?
    ): Observable<BaseResponseModel> {
        return apiService.updateChatParticipants(token, body, tutorId, userId)
    }

    override fun setPreferredLanguage(language: String) {
        preferences.setPreferredLanguage(language)
    }

    @GET("students/fees/summary?type=unpaid")
    override fun getUnpaidFeeSummary(
        @Header("x-access-token") token: String,
        @Query("search") search: String?,
        @Query("startDate") start: String?,
        @Query("endDate") end: String?,
        @Query("studentId") studentId: Int?
    ): Observable<UnpaidSummaryModel> {
        return apiService.getUnpaidFeeSummary(token, search, start, end, studentId)
    }

    @POST("v2/course/coowner/{courseId}")
    override fun addCourseCoowner(
        @Header("x-access-token") token: String,
        @Path("courseId") courseId: Int,
        @Body body: RequestParams
    ): Observable<FacultyAddedResponseModel> {
        return apiService.addCourseCoowner(token, courseId, body)
    }

    override fun saveRegion(region: String) {
        preferences.saveRegion(region)
    }

    @GET("/v2/enquiries/subjects")
    override fun getEnquirySubjects(@Header("x-access-token") token: String): Observable<GetTutorResponse> {
        return apiService.getEnquirySubjects(token)
    }

    override fun hasPendingSync(): Boolean {
        return preferences.hasPendingSync()
    }

    override fun getCachedCount2(): Int {
        return preferences.getCachedCount2()
    }

    override fun getCurrentUserId(): String {
        return preferences.getCurrentUserId()
    }

    override fun setDeviceToken3(deviceToken: String) {
        preferences.setDeviceToken3(deviceToken)
    }

    override fun setSelectedOrgId(orgId: Int) {
        preferences.setSelectedOrgId(orgId)
    }

    @DELETE("v2/tutors/remove/parent/{studentId}/{parentId}")
    override fun removeParent(
        @Header("x-access-token") token: String,
        @Path("studentId") studentId: Int,
        @Path("parentId") parentId: Int
    ): Observable<BaseResponseModel> {
        return apiService.removeParent(token, studentId, parentId)
    }

    @POST("batches/{batchCode}/students")
    override fun addStudentsToBatch(
        @Header("x-access-token") token: String,
        @Path("batchCode") batchCode: String,
        @Body body: RequestParams
    ): Observable<AddStudentErrorModel> {
        return apiService.addStudentsToBatch(token, batchCode, body)
    }

    @GET("/fees/student/{studentId}/transactions")
    override fun getStudentTransactions(
        @Header("x-access-token") token: String,
        @Path("studentId") studentId: Int,
        @Query("type") type: String?,
        @Query("tutorId") tutorId: Int?
    ): Observable<FeeTransactionModel> {
        return apiService.getStudentTransactions(token, studentId, type, tutorId)
    }

    @POST("v3/customerFeedback/answer")
    override fun submitCustomerFeedback(
        @Header("x-access-token") token: String,
        @Body body: RequestParams
    ): Observable<BaseResponseModel> {
        return apiService.submitCustomerFeedback(token, body)
    }

    @POST("v2/enquiry/{enquiryId}/message")
    override fun postEnquiryMessage(
        @Header("x-access-token") token: String,
        @Path("enquiryId") enquiryId: Int,
        @Query("tutorId") tutorId: Int?,
        @Body body: RequestParams
    ): Observable<BaseResponseModel> {
        return apiService.postEnquiryMessage(token, enquiryId, tutorId, body)
    }

    @GET("batches/{batchCode}/check")
    @Headers("Content-Type: application/json")
    override fun getBatchCheck(
        @Header("x-access-token") token: String,
        @Path("batchCode") batchCode: String
    ): Observable<RequestParams> {
        return apiService.getBatchCheck(token, batchCode)
    }

    /**
     * This uses the same fixed type=unpaid as the per-student summary but is filtered by tutorId
     * and batchIds. batchIds is sent as one string, so callers must join several ids themselves.
     */
    @GET("/fees/summary?type=unpaid")
    override fun getUnpaidSummaryByBatch(
        @Header("x-access-token") token: String,
        @Query("search") search: String?,
        @Query("startDate") start: String?,
        @Query("endDate") end: String?,
        @Query("tutorId") tutorId: Int?,
        @Query("batchIds") batchIds: String?
    ): Observable<UnpaidSummaryModel> {
        return apiService.getUnpaidSummaryByBatch(token, search, start, end, tutorId, batchIds)
    }

    @GET("v2/notifications")
    override fun getNotifications(
        @Header("x-access-token") token: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("type") type: String?,
        @Query("studentId") studentId: Int?
    ): Observable<NotificationResponseModel> {
        return apiService.getNotifications(token, limit, offset, type, studentId)
    }

    @PATCH("/mm/v3/session")
    override fun updateLiveSessionPatch(
        @Header("x-access-token") token: String,
        @Body requestModel: SessionRequestModel
    ): Observable<CreateLiveSessionResponseModel> {
        return apiService.updateLiveSessionPatch(token, requestModel)
    }

    @GET("v3/resource/video/status/{youtubeKey}")
    override fun getResourceVideoStatus(
        @Header("x-access-token") token: String,
        @Path("youtubeKey") youtubeKey: String,
        @Query("type") type: String,
        @Query("orgId") orgId: Int
    ): Observable<ResourceStatusResponseModel> {
        return apiService.getResourceVideoStatus(token, youtubeKey, type, orgId)
    }

    /**
     * cacheKey goes in the query rather than the body, so identical graph bodies with different
     * keys form distinct URLs.
     */
    @POST("/cams/graph-api")
    override fun fetchShareCard(@Body body: RequestParams, @Query("cacheKey") cacheKey: String): Observable<ShareCardBaseResponseModel> {
        return apiService.fetchShareCard(body, cacheKey)
    }

    @GET("v2/course/recommended/courses")
    override fun getRecommendedBundles(@Header("x-access-token") token: String, @Query("courseId") courseId: String): Observable<BaseBundleModel> {
        return apiService.getRecommendedBundles(token, courseId)
    }

    override fun setSelectedTabIndex2(tabIndex: Int) {
        preferences.setSelectedTabIndex2(tabIndex)
    }

    @GET("v2/course/payment/gateways")
    override fun getPaymentGateways(
        @Header("x-access-token") token: String,
        @Query("orgId") orgId: Int?,
        @Query("source") source: String?,
    ): Observable<GatewaysPayloadResponse> {
        return apiService.getPaymentGateways(token, orgId, source)
    }

    override fun setLastSyncedId(id: Int) {
        preferences.setLastSyncedId(id)
    }

    override fun setTextScale(scale: Float) {
        preferences.setTextScale(scale)
    }

    @POST("/cams/graph-api")
    override fun fetchFixedCard(@Body map: RequestParams, @Query("cacheKey") cacheKey: String): Observable<FixedBaseResponseModel> {
        return apiService.fetchFixedCard(map, cacheKey)
    }

    /**
     * token here is nullable. When it is null, Retrofit sends no x-access-token header at all
     * rather than an empty one.
     */
    @GET("v2/org/details/rechargeSmsEmail/diy")
    override fun getRechargeHeader(
            @Header("x-access-token") token: String?,
            @Query("orgId") orgId: Int?,
            @Query("getEmail") getEmail: Int?,
            @Query("getSms") getSms: Int?,
            @Query("getLiveCredits") getLiveCredits: Int?
    ): Observable<RechargeHeaderData> {
        return apiService.getRechargeHeader(token, orgId, getEmail, getSms, getLiveCredits)
    }

    @POST("/fees/structure")
    override fun createFeeStructure(
        @Header("x-access-token") token: String,
        @Body body: FeeStructureRequest,
        @Query("tutorId") tutorId: Int?
    ): Observable<FeeStructurePostModel> {
        return apiService.createFeeStructure(token, body, tutorId)
    }

    @DELETE("/fees/structure/{structureId}")
    override fun deleteFeeStructure(
        @Header("x-access-token") token: String,
        @Path("structureId") structureId: Int,
        @Query("tutorId") tutorId: Int?
    ): Observable<BaseResponseModel> {
        return apiService.deleteFeeStructure(token, structureId, tutorId)
    }

    @GET("/v2/tutors/student/makeInactive")
    override fun makeStudentInactive(
        @Header("x-access-token") token: String,
        @Query("studentId") studentId: Int,
        @Query("isActive") isActive: Int
    ): Observable<BaseResponseModel> {
        return apiService.makeStudentInactive(token, studentId, isActive)
    }

    @Headers("Content-Type: application/json")
    @POST("parents/students")
    override fun addParentsToStudent(
        @Header("x-access-token") token: String,
        @Body body: RequestParams
    ): Observable<BaseResponseModel> {
        return apiService.addParentsToStudent(token, body)
    }

    override fun clearCache() {
        preferences.clearCache()
    }

    @GET
    override fun getGateways(@Header("x-access-token") token: String, @Url string: String): Observable<GatewaysPayloadResponse> {
        return apiService.getGateways(token, string)
    }

    override fun setLastUpdateTime(timestamp: Long?) {
        preferences.setLastUpdateTime(timestamp)
    }

    /**
     * "." resolves to the base URL itself, so only the format query is added, with no path
     * segment.
     */
    @GET(".")
    override fun getFormattedResponse(@Query("format") json: String): Observable<RequestParams> {
        return apiService.getFormattedResponse(json)
    }

    @GET("v3/{batchId}/homeworks")
    override fun getHomeworks(
            @Header("x-access-token") token: String?,
            @Path("batchId") batchId: Int,
            @Query("limit") limit: Int,
            @Query("offset") offset: Int,
            @Query("search") search: String?,
            @Query("sortBy") sortBy: String?
    ): Observable<HomeworkListModel> {
        return apiService.getHomeworks(token, batchId, limit, offset, search, sortBy)
    }

    @POST("wallet/v1/recharge/create/order")
    override fun createRechargeOrder(
        @Header("x-access-token") token: String,
        @Body body: RequestParams
    ): Observable<CartResponseModel> {
        return apiService.createRechargeOrder(token, body)
    }

    @GET("v1/announcement/get")
    override fun getAnnouncements(
        @Header("x-access-token") token: String?,
        @Query("entityId") entityId: Int?,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?,
        @Query("search") search: String?,
        @Query("type") type: Int?,
    ): Observable<NoticeHistoryModel> {
        return apiService.getAnnouncements(token, entityId, limit, offset, search, type)
    }

    override fun setUserName3(username: String) {
        preferences.setUserName3(username)
    }

    @POST("v2/batches/tests/stats")
    override fun createBatchTestStats(
        @Header("x-access-token") token: String,
        @Body body: RequestParams
    ): Observable<BaseResponseModel> {
        return apiService.createBatchTestStats(token, body)
    }

    override fun setDeviceId(deviceId: String) {
        preferences.setDeviceId(deviceId)
    }

    override fun setEmail(email: String) {
        preferences.setEmail(email)
    }

    override fun getUserCount(): Int {
        return preferences.getUserCount()
    }

    override fun setOrgId2(orgId: Int) {
        preferences.setOrgId2(orgId)
    }

    override fun getLocale(): String {
        return preferences.getLocale()
    }

    @POST("/cams/graph-api")
    override fun fetchEmptyResource(@Body map: RequestParams, @Query("cacheKey") cacheKey: String): Observable<EmptyResourceBaseResponseModel> {
        return apiService.fetchEmptyResource(map, cacheKey)
    }

    /**
     * parentFolderId is a path segment, so folderId fills part of the URL rather than a query
     * value.
     */
    @POST("v2/students/resources/{batchCode}/{parentFolderId}")
    override fun postStudentResources(
        @Header("x-access-token") token: String,
        @Path("batchCode") batchCode: String,
        @Path("parentFolderId") folderId: Int?,
        @Body body: RequestParams
    ): Observable<FreeResourceV2ApiModel> {
        return apiService.postStudentResources(token, batchCode, folderId, body)
    }

    /**
     * courseIds is again sent unencoded. scheduleTime and expectedEndTime are Long timestamps
     * whose units must match what the session endpoints expect.
     */
    @GET("mm/v3/session/scheduled/overlapping")
    override fun getOverlappingSessions(
        @Header("x-access-token") token: String,
        @Query("scheduleTime") time: Long?,
        @Query(value = "courseIds", encoded = true) courseIds: String?,
        @Query("expectedEndTime") endTime: Long?,
        @Query("sessionId") sessionId: Int?,
        @Query("isScheduled") isScheduled: Int?
    ): Observable<SuggestedSessionsLiveClassResponseModel> {
        return apiService.getOverlappingSessions(token, time, courseIds, endTime, sessionId, isScheduled)
    }

    override fun getRetryCount2(): Int {
        return preferences.getRetryCount2()
    }

    @GET("/fees/summary?type=upcoming")
    override fun getFeeSummaryUpcoming(
        @Header("x-access-token") token: String,
        @Query("search") search: String?,
        @Query("startDate") start: String?,
        @Query("endDate") end: String?,
        @Query("tutorId") tutorId: Int?,
        @Query("batchIds") batchIds: String?
    ): Observable<UpcomingSummaryModel> {
        return apiService.getFeeSummaryUpcoming(token, search, start, end, tutorId, batchIds)
    }

    @POST("/cams/graph-api")
    override fun fetchStoreTabs(@Body body: RequestParams): Observable<FetchStoreTabsResponseModel> {
        return apiService.fetchStoreTabs(body)
    }

    /**
     * As a suspend function returning Response, this call does not throw on non-2xx status codes.
     * Callers must check isSuccessful. It authenticates with x-session-token rather than
     * x-access-token.
     */
    @POST("analytics-api/v1/event/capture")
    override suspend fun captureAnalyticsEvent(
        @Header("x-session-token") sessionToken: String,
        @Body body: RequestParams
    ): Response<BaseResponseModel> {
        return apiService.captureAnalyticsEvent(sessionToken, body)
    }

    @GET("v2/notifications/landingPages")
    override fun getLandingPages(@Header("x-access-token") token: String): Observable<LandingScreenBaseResponseModel> {
        return apiService.getLandingPages(token)
    }

    @GET("v3/student/homework/{homeworkId}")
    override fun getStudentHomework(
        @Header("x-access-token") token: String,
        @Path("homeworkId") homeworkId: Int,
        @Query("studentId") studentId: Int?
    ): Observable<AssignmentStudentDetailModel> {
        return apiService.getStudentHomework(token, homeworkId, studentId)
    }

    @POST("/cams/graph-api")
    override fun fetchContinueCard(@Body map: RequestParams, @Query("cacheKey") cacheKey: String): Observable<ContinueBaseResponseModel> {
        return apiService.fetchContinueCard(map, cacheKey)
    }

    override fun setReminderDays(days: Int) {
        preferences.setReminderDays(days)
    }

    override fun getFeatureFlags(): Map<String, Boolean> {
        return preferences.getFeatureFlags()
    }

    override fun isPremiumUser(): Boolean {
        return preferences.isPremiumUser()
    }

    /**
     * This issues the session token used by captureAnalyticsEvent. Callers must keep that order:
     * create the token first, then capture events with it.
     */
    @POST("analytics-api/v1/session/token")
    override suspend fun createSessionToken(@Header("x-access-token") token: String, @Body body: RequestParams): Response<SessionResponseModel> {
        return apiService.createSessionToken(token, body)
    }

    override fun setRetryLimit(limit: Int) {
        preferences.setRetryLimit(limit)
    }

    @GET("tutors/dashboard")
    override fun getTutorDashboard(
        @Header("x-access-token") token: String
    ): Observable<TutorDashboardModel> {
        return apiService.getTutorDashboard(token)
    }

    override fun getPendingCount(): Int {
        return preferences.getPendingCount()
    }

    override fun getTotalCount(): Int {
        return preferences.getTotalCount()
    }

    /**
     * A non-2xx reply comes back in the Response instead of as an exception. The token may be
     * null, in which case the header is omitted.
     */
    @POST("v3/verifyDevice")
    override suspend fun verifyDevice(
        @Header("x-access-token") token: String?,
        @Body body: SafetynetData
    ): Response<DeviceAttestationResponse> {
        return apiService.verifyDevice(token, body)
    }

    @POST("/v2/course/recommend/notify")
    override fun notifyRecommendation(@Header("x-access-token") token: String, @Body map: RequestParams): Observable<BaseResponseModel> {
        return apiService.notifyRecommendation(token, map)
    }

    @GET("/v2/profiles/users/data")
    override fun getBatchProgressTabs(
            @Header("x-access-token") token: String,
            @Query("userId") userId: Int,
            @Query("tabCategoryId") tabCategoryId: Int
    ): Observable<TabListResponseDataModel<BatchProgressModel>> {
        return apiService.getBatchProgressTabs(token, userId, tabCategoryId)
    }

    @GET("students/{studentId}/batches/{batchCode}/details")
    override fun getStudentBatchDetails(@Header("x-access-token") token: String, @Path("studentId") studId: Int, @Path("batchCode") batchCode: String): Observable<StudentDetailsModel> {
        return apiService.getStudentBatchDetails(token, studId, batchCode)
    }

    @HTTP(method = "DELETE", path = "v2/attachments", hasBody = true)
    override fun deleteAttachments(@Header("x-access-token") token: String, @Body map: RequestParams): Observable<BaseResponseModel> {
        return apiService.deleteAttachments(token, map)
    }

    /**
     * The fixed type=1 stays in the path, and the nullable queries are appended only when
     * non-null.
     */
    @GET("v2/users?type=1")
    override fun getSignUps(
        @Header("x-access-token") token: String?,
        @Query("newStudents") newStudents: Int?,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?,
        @Query("search") search: String?,
        @Query("signedUp") signedUp: Int?
    ): Observable<SignUpsModel> {
        return apiService.getSignUps(token, newStudents, limit, offset, search, signedUp)
    }

    @GET("/mm/v3/session")
    override fun getExistingSessionV3(
        @Header("x-access-token") token: String?,
        @Query("sessionId") sessionId: Int?,
        @Query("entityType") entityType: String?,
        @Query("entityId") entityId: Int?
    ): Observable<GetExistingSessionV3ResponseModel> {
        return apiService.getExistingSessionV3(token, sessionId, entityType, entityId)
    }

    @POST("/cams/graph-api")
    override fun fetchCouponBase(@Body map: RequestParams): Observable<CouponBaseModel> {
        return apiService.fetchCouponBase(map)
    }

    @POST("/cams/graph-api")
    override fun fetchDynamicSchedule(@Body body: RequestParams, @Query("cacheKey") cacheKey: String): Observable<DynamicScheduleCardResponseModel> {
        return apiService.fetchDynamicSchedule(body, cacheKey)
    }

    @Headers("Content-Type: application/json")
    @POST("v2/batches/markAttendance/{batchId}")
    override fun postBatchAttendance(
        @Header("x-access-token") token: String,
        @Path("batchId") batchId: Int,
        @Body body: RequestParams
    ): Observable<BaseResponseModel> {
        return apiService.postBatchAttendance(token, batchId, body)
    }

    @Headers("Content-Type: application/json")
    @POST("/v2/users/register")
    override fun registerUser(@Body body: RequestParams): Observable<UsersRegisterVerifyAPIResponse> {
        return apiService.registerUser(body)
    }

    /**
     * Unlike getSignUps, type is passed per call here. That means the same path serves different
     * user lists depending on the value given.
     */
    @GET("v2/users")
    override fun getDeletedUsers(
        @Header("x-access-token") token: String?,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?,
        @Query("type") type: String?,
        @Query("search") search: String?,
        @Query("signedUp") signedUp: Int?
    ): Observable<DeleteUserApiModel> {
        return apiService.getDeletedUsers(token, limit, offset, type, search, signedUp)
    }

    override fun setAuthHeader(authHeader: String) {
        preferences.setAuthHeader(authHeader)
    }

    @POST("/cams/graph-api")
    override fun fetchListingWithoutFilter(@Body map: RequestParams, @Query("cacheKey") cacheKey: String): Observable<ListingWithoutFilterBaseResponseModel> {
        return apiService.fetchListingWithoutFilter(map, cacheKey)
    }

    @POST("/cams/graph-api")
    override fun fetchCouponStudents(@Body map: RequestParams): Observable<CouponStudentBaseModel> {
        return apiService.fetchCouponStudents(map)
    }

    override fun getSyncCount(): Int {
        return preferences.getSyncCount()
    }

    override fun isSyncPending(): Boolean {
        return preferences.isSyncPending()
    }

    @POST("/cams/graph-api")
    override fun fetchCarouselCardsWithText(@Body map: RequestParams, @Query("cacheKey") cacheKey: String): Observable<CarouselCardsWithTextBaseResponseModel> {
        return apiService.fetchCarouselCardsWithText(map, cacheKey)
    }

}
