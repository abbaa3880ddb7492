package app.data

import androidx.lifecycle.LiveData
import app.network.api.ApiService
import bundling.BundlingRequest
import app.callback.ValueCallback
import co.valmera.app.data.model.base.ActiveSurveysResponseModel
import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.base.ForceUpdateModel
import co.valmera.app.data.model.base.NameIdModel
import co.valmera.app.data.model.batch.list.BatchDetailResponseModel
import co.valmera.app.data.model.batch.list.BatchList
import co.valmera.app.data.model.batch.list.BatchListModel
import co.valmera.app.data.model.batch.list.GetBatchesModel
import co.valmera.app.data.model.batch.settings.BatchSettingsModel
import co.valmera.app.data.model.bundlerecommendation.CartResponseModel
import co.valmera.app.data.model.credit.SmsRechargeResponseModel
import co.valmera.app.data.model.wellenia.Feedback.FeedbackBaseResponseModel
import co.valmera.app.data.model.wellenia.Info.InfoBaseResponseModel
import co.valmera.app.data.model.wellenia.ezcred.EzCredCardResposeModel
import co.valmera.app.data.model.wellenia.safetynet.SafetyNetBaseResponseModel
import co.valmera.app.data.model.wellenia.webview.WebViewBaseResponseModel
import co.valmera.app.data.model.feedback.CustomerFeedbackResponseModel
import co.valmera.app.data.model.freeresources.NewAddedTagModel
import co.valmera.app.data.model.freeresources.TagsListModel
import co.valmera.app.data.model.liveClasses.LiveClassListingResponseModel
import co.valmera.app.data.model.liveClasses.LiveStreamResponseModel
import co.valmera.app.data.model.login_signup_otp.GenerateOtp
import co.valmera.app.data.model.offline.OfflineActivityResponse
import co.valmera.app.data.model.payments.studentpayments.StudentSummaryModel
import co.valmera.app.data.model.payments.transactions.PaidSummaryModel
import co.valmera.app.data.model.s3Upload.UploadResponseModel
import co.valmera.app.data.model.splash.OrgSettingsResponse
import co.valmera.app.data.model.student.AddStudentErrorModel
import co.valmera.app.data.model.studentlist.StudentListModel
import co.valmera.app.data.model.tests.BatchTestModel
import co.valmera.app.data.model.tests.CreateTestOkModel
import co.valmera.app.data.model.tests.TopicsModel
import co.valmera.app.data.model.tests.practiceTest.CreatedPracticeTestResponse
import co.valmera.app.data.model.videostore.overview.CourseCouponsModel
import co.valmera.app.data.model.videostore.overview.GetOverviewModel
import co.valmera.app.data.model.wallet.WalletBalanceResponseModel
import co.valmera.app.data.network.retrofit.ApiResult
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponDetailsModel
import app.content.ContentItem
import app.content.CourseItemQueries
import dw.l_2
import dw.u_2
import ks.m_2
import org.json.JSONObject
import app.prefs.PreferencesHelper
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

// Forwards preference, API and course item calls to the objects it holds.
abstract class DelegatingApiService(
    @JvmField val preferences: PreferencesHelper,
    @JvmField val apiService: ApiService,
    @JvmField val analyticsTracker: CourseItemQueries
) : PreferencesHelper, ApiService, ValueCallback, CourseItemQueries {
    /**
     * Retrofit reads the annotations on the ApiService interface, so the copies on these overrides
     * change nothing. Each call returns exactly what apiService returns, with no added headers,
     * retries or token lookup. To change a path, query or header, edit ApiService; editing the
     * annotation here has no effect on the request.
     */
    @GET("v2/tutors/batches")
    override fun getTutorBatchesList(@Header("x-access-token") token: String?,@Query("tutorId")tutorId:Int?): l_2<GetBatchesModel> {
        return apiService.getTutorBatchesList(token,tutorId)
    }

    /**
     * Preference reads and writes go straight to preferences, so storage keys and defaults come
     * from that object.
     */
    override fun getAppVersionCode(): Int {
       return preferences.getAppVersionCode()
    }

    override fun getAuthToken(): String? {
       return preferences.getAuthToken()
    }

    override fun getOrgCode2(): String? {
        return preferences.getOrgCode2()
    }

    @DELETE("v2/course/student/address/{id}")
    override fun deleteAddress(@Header("x-access-token") token: String?,@Path("id")id:Int?): l_2<BaseResponseModel> {
        return apiService.deleteAddress(token,id)
    }

    /**
     * The Kotlin parameter is batchId, but it fills the {batchCode} segment, so the string passed
     * must fit that segment.
     */
    @POST("/v3/update/parentToStudent/{batchCode}")
    override fun updateParentToStudent(@Header("x-access-token") token: String?,@Path("batchCode") batchId: String?,@Body params: m_2?): l_2<AddStudentErrorModel> {
        return apiService.updateParentToStudent(token,batchId,params)
    }

    @PUT("/v2/course/edit")
    override fun editCourse(@Header("x-access-token") token: String?,@Body params: m_2?): l_2<BaseResponseModel> {
        return apiService.editCourse(token,params)
    }

    @POST("v2/notifications")
    override fun postNotification(@Header("x-access-token") token: String? ,@Body params: m_2?): l_2<BaseResponseModel> {
        return apiService.postNotification(token,params)
    }

    override fun setTrackingEnabled(enabled: Boolean) {
        preferences.setTrackingEnabled(enabled)
    }

    /**
     * Several fetch methods post to the same /cams/graph-api path and differ only in body and
     * result type. Some also send a cacheKey query and some do not, so the body decides what the
     * server returns.
     */
    @POST("/cams/graph-api")
    override fun fetchCouponB(@Body bodyParams: m_2?): l_2<CouponDetailsModel> {
        return apiService.fetchCouponB(bodyParams)
    }

    override fun setSessionKey(sessionKey: String?) {
       preferences.setSessionKey(sessionKey)
    }

    /**
     * cacheKey goes to apiService unchanged, and a null value is passed on as null.
     */
    @POST("/cams/graph-api")
    override fun fetchEzCredCard(@Body params: m_2?, @Query("cacheKey") cacheKey: String?): l_2<EzCredCardResposeModel> {
        return apiService.fetchEzCredCard(params,cacheKey)
    }

    override fun getDeviceId4(): String? {
        return preferences.getDeviceId4()
    }

    override fun setLastSyncIndex(index: Int) {
        preferences.setLastSyncIndex(index)
    }

    /**
     * Course item calls go to analyticsTracker, which is typed CourseItemQueries despite the name.
     */
    override fun deleteCourse(id: String) {
        analyticsTracker.deleteCourse(id)
    }

    override fun getRefreshToken3(): String? {
       return preferences.getRefreshToken3()
    }

    override fun setSelectedTab3(index: Int) {
        preferences.setSelectedTab3(index)
    }

    override fun setBatchFilter(filter: Int) {
        preferences.setBatchFilter(filter)
    }

    @POST("/cams/graph-api")
    override fun fetchCouponBTwo(@Body bodyParams: m_2?): l_2<CouponDetailsModel> {
        return apiService.fetchCouponBTwo(bodyParams)
    }

    override fun getTabIndex(): Int {
        return preferences.getTabIndex()
    }

    /**
     * The path segments are filled by name, not by parameter order, so studentId before batchCode
     * still builds batches/{batchCode}/{studentId}.
     */
    @DELETE("students/batches/{batchCode}/{studentId}")
    override fun deleteBatchStudent(@Header("x-access-token") token: String?,@Path("studentId") studentId: Int,@Path("batchCode") batchCode: String?): l_2<BaseResponseModel> {
        return apiService.deleteBatchStudent(token,studentId,batchCode)
    }

    /**
     * The Content-Type header sits on the interface method, and a copy here does not add it.
     */
    @GET("v2/batch/courses")
    @Headers("Content-Type: application/json")
    override fun getBatchCourses(@Header("x-access-token") token: String?,@Query("categoryId") categoryId: Int): l_2<NameIdModel> {
       return apiService.getBatchCourses(token,categoryId)
    }

    @POST("/v2/batches/multiple/appDownloads")
    override fun updateAppDownloads(@Header("x-access-token") token: String?, @Body params: m_2?): l_2<BaseResponseModel> {
       return apiService.updateAppDownloads(token,params)
    }

    @POST("v2/batches/tests")
    override fun createBatchTests(@Header("x-access-token") token: String?, @Body params: m_2?): l_2<CreateTestOkModel> {
       return apiService.createBatchTests(token,params)
    }

    override fun setUserLanguage(language: String?) {
        preferences.setUserLanguage(language)
    }

    override fun setCountryCode2(countryCode: String?) {
        preferences.setCountryCode2(countryCode)
    }

    @POST("/cams/graph-api")
    override fun fetchInfoCard(@Body bodyParams: m_2?, @Query("cacheKey") cacheKey: String?): l_2<InfoBaseResponseModel> {
        return apiService.fetchInfoCard(bodyParams,cacheKey)
    }

    override fun getSessionId(): String {
       return preferences.getSessionId()
    }

    @POST("/v3/student/homework/resubmit/{assignmentId}")
    override fun resubmitHomework(@Header("x-access-token") token: String?, @Path("assignmentId") assignmentId: Int, @Body params: m_2?): l_2<BaseResponseModel> {
       return apiService.resubmitHomework(token,assignmentId,params)
    }

    override fun setRetryCount(count: Int) {
        preferences.setRetryCount(count)
    }

    override fun getOrgId2(): Int {
       return preferences.getOrgId2()
    }

    @POST("v3/users/identityVerify")
    override fun verifyIdentity(@Header("x-access-token") token: String?, @Body param:m_2?): l_2<BaseResponseModel> {
       return apiService.verifyIdentity(token,param)
    }

    @POST("/cams/graph-api")
    override fun fetchFeedbackCard(@Body bodyParams: m_2?, @Query("cacheKey") cacheKey: String?): l_2<FeedbackBaseResponseModel> {
       return apiService.fetchFeedbackCard(bodyParams,cacheKey)
    }

    @POST("/survey/{surveyId}/submit")
    override fun submitSurvey(@Header("x-access-token") token: String?, @Path("surveyId") surveyId: String?, @Body params:m_2?):
            l_2<BaseResponseModel> {
       return apiService.submitSurvey(token,surveyId,params)
    }
    @GET("v2/batches/{batchCode}/overview")
    override fun getBatchOverviewStudent(@Header("x-access-token") token: String?, @Path("batchCode") batchCode: String?,
                                         @Query("studentId") studentId:Int?): l_2<BatchDetailResponseModel<BatchList>> {
        return apiService.getBatchOverviewStudent(token,batchCode,studentId)
    }

    @POST("v2/attachments")
    override fun addAttachments(@Header("x-access-token") token: String?, @Body params: m_2?): l_2<BaseResponseModel> {
        return apiService.addAttachments(token,params)
    }

    /**
     * This returns a raw Call rather than l_2, so nothing runs until the caller executes or
     * enqueues it.
     */
    @POST("v2/users/getS3SignedUrl")
    override fun getSignedUploadUrl(@Header("x-access-token") token: String?, @Body params: m_2?): Call<UploadResponseModel> {
        return apiService.getSignedUploadUrl(token,params)
    }

    override fun setDeviceToken4(token: String?) {
        preferences.setDeviceToken4(token)
    }

    /**
     * limit and offset are non-null Ints, so every listing request carries both; paging is left to
     * the caller.
     */
    @GET("/v2/live/classes/list/videos")
    override fun getLiveClassListing(
        @Header("x-access-token") token: String?,
        @Query("type") type: Int?,
        @Query("entityId") entityId: Int?,
        @Query("search") search: String?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): l_2<LiveClassListingResponseModel> {
        return apiService.getLiveClassListing(token,type,entityId,search,limit,offset)
    }

    override fun setLiveTab(index: Int) {
        preferences.setLiveTab(index)
    }

    override fun setPreferredLanguage2(language: String?) {
        preferences.setPreferredLanguage2(language)
    }

    @PATCH("/v2/batches/tests/grades/update/stats")
    override fun updateGradeStats(@Header("x-access-token") token: String?, @Body params: m_2?): l_2<BaseResponseModel> {
       return apiService.updateGradeStats(token,params)
    }

    @PUT("mm/v3/session/demo/sync")
    override fun updateDemoSyncMm(@Header("x-access-token") token: String?, @Body param: m_2?): l_2<BaseResponseModel> {
       return apiService.updateDemoSyncMm(token,param)
    }

    @GET("v2/chats/batchList")
    override fun getChatBatchList(@Header("x-access-token") token: String?,@Query("manageAnnouncements")manageAnnouncements:Int,
                                  @Query("tutorId")tutorId:Int?,@Query("userId")userId:Int?):
            l_2<GetBatchesModel> {
        return apiService.getChatBatchList(token,manageAnnouncements,tutorId,userId)
    }

    override fun setBadgeCount(count: Int) {
        preferences.setBadgeCount(count)
    }

    @POST("v3/batches/tests/create")
    override fun createPracticeTest(@Header("x-access-token") token: String?, @Body param: m_2?): l_2<CreatedPracticeTestResponse> {
        return apiService.createPracticeTest(token,param)
    }

    /**
     * Returns analyticsTracker's Int result unchanged; the three Long values keep the order they
     * came in.
     */
    override fun insertVideo(id: String, timeStamp: String, id1: Long, id2: Long, id3: Long): Int {
        return analyticsTracker.insertVideo(id, timeStamp, id1, id2, id3)
    }

    override fun setDarkMode3(enabled: Boolean) {
       preferences.setDarkMode3(enabled)
    }

    override fun isVideoMode(): Boolean {
        return preferences.isVideoMode()
    }

    override fun getIdNameMap(): Map<Long, String?> {
        return preferences.getIdNameMap()
    }

    @POST("v2/tags")
    override fun addTags(@Header("x-access-token") token: String?, @Body params: m_2?): l_2<NewAddedTagModel> {
        return apiService.addTags(token,params)
    }

    @GET("/survey/active")
    override fun getActiveSurveys(@Header("x-access-token") token: String?): l_2<ActiveSurveysResponseModel> {
        return apiService.getActiveSurveys(token)
    }

    @PATCH("v2/resources/{batchCode}/{folderId}")
    override fun updateResourcesFolder(@Header("x-access-token") token: String?,@Path("batchCode")batchCode: String?,@Path("folderId")folderId: Int,@Body params: m_2?): l_2<BaseResponseModel> {
        return apiService.updateResourcesFolder(token,batchCode,folderId,params)
    }

    @HTTP(method = "DELETE", path = "/mm/v3/session",hasBody = true)
    override fun deleteLiveSessionBody(
        @Header("x-access-token") token: String?,
        @Body bundleRequest: BundlingRequest?
    ): l_2<BaseResponseModel> {
        return apiService.deleteLiveSessionBody(token,bundleRequest)
    }

    override fun setSortOrder(sortOrder: Int) {
        preferences.setSortOrder(sortOrder)
    }

    override fun setFilterMode(dataMode: Int) {
       preferences.setFilterMode(dataMode)
    }

    /**
     * Returns a raw Call like getSignedUploadUrl; the request is only sent when the caller runs
     * it.
     */
    @POST("/v2/course/content/activity/offline")
    override fun postOfflineActivityCall(@Header("x-access-token") token: String?,
                                         @Body params: m_2?): Call<OfflineActivityResponse> {
      return apiService.postOfflineActivityCall(token,params)
    }

    override fun setSessionToken(sessionToken: String?) {
        preferences.setSessionToken(sessionToken)
    }

    override fun getUserName2(): String {
        return preferences.getUserName2()
    }

    /**
     * Same DELETE-with-body form as deleteLiveSessionBody; batchId is a non-null Int in the path,
     * and the body is passed through unchanged, null included.
     */
    @HTTP(method = "DELETE", path = "v2/batches/coowner/{batchId}",hasBody = true)
    @Headers("Content-Type: application/json")
    override fun removeCoowner(
        @Header("x-access-token") token: String?,
        @Path("batchId") batchId: Int, @Body body: m_2?
    ): l_2<BaseResponseModel> {
      return apiService.removeCoowner(token,batchId,body)
    }

    @PATCH("v2/batches/attendance/remarks")
    @Headers("Content-Type: application/json")
    override fun updateAttendanceRemarks(
        @Header("x-access-token") token: String?,
        @Body body: m_2?
    ): l_2<BaseResponseModel> {
        return apiService.updateAttendanceRemarks(token,body)
    }

    /**
     * Returns a raw Call; notificationId is a nullable String placed in the path.
     */
    @PATCH("v2/notifications/{notificationId}")
    override fun updateNotificationCall(@Header("x-access-token") token: String?,
                                        @Path("notificationId") notificationId: String?,
                                        @Body params: m_2?): Call<BaseResponseModel> {
       return apiService.updateNotificationCall(token,notificationId,params)
    }

    override fun getVersionCode(): Int {
        return preferences.getVersionCode()
    }

    @GET("v2/tags")
    override fun getTags(@Header("x-access-token") token: String?,@Query("default")default:Int?
                         ,@Query("batchCode")batchCode:String?,@Query("batchFreeResource")batchFreeResource:Int?): l_2<TagsListModel> {
       return apiService.getTags(token,default,batchCode,batchFreeResource)
    }

    override fun getCountryCode2(): String {
       return preferences.getCountryCode2()
    }

    /**
     * This and getOrgSettings share one path and parameters but differ in return type, LiveData
     * versus l_2. Both are nullable and are handed on as they come back, with no null check here.
     */
    @GET("v2/org/settings/login")
    @Headers("Content-Type: application/json")
    override fun getOrgSettingsLiveData(
        @Query("appCountryCode") appCountryCode: String,
        @Query("appTimeZone") appTimeZone: String,
        @Query("orgId") orgId: Int,
        @Query("orgCode") orgCode: String
    ): LiveData<ApiResult<OrgSettingsResponse?>?>? {
       return apiService.getOrgSettingsLiveData(appCountryCode,appTimeZone,orgId,orgCode)
    }

    override fun setUserType2(userType: Int) {
        preferences.setUserType2(userType)
    }

    override fun getTimeZone(): String {
        return preferences.getTimeZone()
    }

    @GET("v2/org/details/liveRecharge")
    override fun getLiveRecharge(@Header("x-access-token") token:String?): l_2<LiveStreamResponseModel> {
        return apiService.getLiveRecharge(token)
    }

    override fun getAppLaunchCount(): Int {
        return preferences.getAppLaunchCount()
    }

    @POST("/cams/graph-api")
    override fun fetchCouponsC(@Body bodyParams: m_2?): l_2<CourseCouponsModel> {
        return apiService.fetchCouponsC(bodyParams)
    }

    /**
     * The body is a JSONObject rather than m_2, so how it is written depends on the converter in
     * ApiService's Retrofit setup.
     */
    @POST("v2/users/youtube/subscriberActivity")
    override fun postYoutubeSubscriber(@Header("x-access-token") token: String?,@Body jsonParams: JSONObject?): Call<BaseResponseModel> {
        return apiService.postYoutubeSubscriber(token,jsonParams)
    }

    /**
     * Every query value here is nullable and is passed on unchanged.
     */
    @GET("v3/batch/tests/{batchCode}")
    @Headers("Content-Type: application/json")
    override fun getBatchTests(
        @Header("x-access-token")  accessToken: String?,
        @Path("batchCode") batchCode: String?,
        @Query("studentId") studentId: Int?,
        @Query("search") searchKey: String?,
        @Query("limit") limitValue: Int?,
        @Query("offset") offsetValue: Int?): l_2<BatchTestModel> {
        return apiService.getBatchTests(accessToken,batchCode,studentId,searchKey,limitValue,offsetValue)
    }

    override fun setLoginToken(loginToken: String?) {
        preferences.setLoginToken(loginToken)
    }

    @POST("v2/course/cart/addNew")
    override fun addToCart(@Header("x-access-token") token: String?, @Body params: m_2?): l_2<CartResponseModel>{
        return apiService.addToCart(token, params)
    }

    /**
     * No x-access-token header is sent, so this request goes out without the stored auth token.
     */
    @GET("orgs/{orgCode}/forceUpdate")
    override fun getForceUpdate(@Path("orgCode") orgCode: String?, @Query("versionName") versionName: String?): l_2<ForceUpdateModel> {
        return apiService.getForceUpdate(orgCode,versionName)
    }

    @GET("v2/course/{courseId}")
    override fun getCourseOverview(@Header("x-access-token") token: String?,
                                   @Path("courseId") courseId: Int?,
                                   @Query("storeEvent") storeEvent: Boolean?,
                                   @Query("endSession") endSession: Int?
    ): l_2<GetOverviewModel> {
       return apiService.getCourseOverview(token,courseId,storeEvent,endSession)
    }

    override fun setSelectedTabIndex3(index: Int) {
        preferences.setSelectedTabIndex3(index)
    }

    /**
     * The parameter is named batchCode but is an Int, and it is passed as is.
     */
    override fun loadItemsByType(batchCode: Int): u_2<List<ContentItem>> {
        return analyticsTracker.loadItemsByType(batchCode)
    }

    /**
     * courseId, limit and offset are non-null, while search may be null.
     */
    @GET("v2/course/students/{courseId}")
    @Headers("Content-Type: application/json")
    override fun getCourseStudents(
        @Header("x-access-token")  accessToken: String?,
        @Path("courseId") courseId: Int,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("search") search: String?): l_2<StudentListModel> {
        return apiService.getCourseStudents(accessToken,courseId,limit,offset,search)
    }

    /**
     * This is the only suspend method here, and it returns a Response rather than l_2 or Call.
     * Callers must run it from a coroutine and read the status code themselves.
     */
    @POST("v1/100ms/syncPollResult")
    override suspend fun postSyncPollResult(@Header("x-access-token") token: String?, @Body requestBody: m_2?): Response<BaseResponseModel> {
        return apiService.postSyncPollResult(token,requestBody)
    }

    @POST("/cams/graph-api")
    override fun fetchSafetyNet(@Body safetyNetParams: m_2?, @Query("cacheKey") cacheKey: String?): l_2<SafetyNetBaseResponseModel> {
        return apiService.fetchSafetyNet(safetyNetParams,cacheKey)
    }

    override fun getAppBuildNumber(): Int {
       return preferences.getAppBuildNumber()
    }
    @GET("batches/{batchCode}/settings")
    @Headers("Content-Type: application/json")
    override fun getBatchSettings(@Header("x-access-token") token: String?,@Path("batchCode") batchCode: String?):
            l_2<BatchSettingsModel> {
        return apiService.getBatchSettings(token,batchCode)
    }

    override fun getSelectedBatchCode(): String? {
        return preferences.getSelectedBatchCode()
    }

    override fun setPreviousIndex(index: Int) {
        preferences.setPreviousIndex(index)
    }

    override fun getNotificationCount2(): Int {
        return preferences.getNotificationCount2()
    }

    @GET("tests/chapters/{chapterId}/batchId/{batchId}")
    @Headers("Content-Type: application/json")
    override fun getTopics(@Header("x-access-token") token: String?, @Path("chapterId") chapterId: Int, @Path("batchId") batchId: Int): l_2<TopicsModel> {
        return apiService.getTopics(token,chapterId,batchId)
    }

    @POST("v2/videos/folders")
    override fun postVideoFolders(@Header("x-access-token") token: String?, @Body param: m_2?): l_2<BaseResponseModel> {
        return apiService.postVideoFolders(token,param)
    }

    @PATCH("tests/stats/update")
    @Headers("Content-Type: application/json")
    override fun updateTestStats(@Header("x-access-token") token: String?, @Body params: m_2?): l_2<BaseResponseModel> {
        return apiService.updateTestStats(token,params)
    }

    override fun setOfflineMode(enabled: Boolean) {
        preferences.setOfflineMode(enabled)
    }

    override fun setPreference(key: String?, value: Boolean) {
        preferences.setPreference(key, value)
    }

    @POST("tutor/broadcast")
    @Headers("Content-Type: application/json")
    override fun broadcastTutor(@Header("x-access-token") token: String?, @Body params: m_2?): l_2<BaseResponseModel> {
        return apiService.broadcastTutor(token,params)
    }

    override fun getRetryCount3(): Int {
       return preferences.getRetryCount3()
    }

    override fun deleteItem(itemId: Int) {
        analyticsTracker.deleteItem(itemId)
    }

    override fun getStartupCount(): Int {
       return preferences.getStartupCount()
    }

    override fun setDisplayMode(displayMode: Int) {
       preferences.setDisplayMode(displayMode)
    }

    @GET("v3/customerFeedback/question/{childQuestionId}")
    override fun getCustomerQuestion(@Header("x-access-token") token: String?, @Path("childQuestionId") childQuestionId: String?): l_2<CustomerFeedbackResponseModel> {
        return apiService.getCustomerQuestion(token,childQuestionId)
    }

    @GET("tutors/batches/details")
    override fun getTutorBatchDetails( @Header("x-access-token") token: String?): l_2<BatchListModel> {
       return apiService.getTutorBatchDetails(token)
    }

    @GET("v2/org/settings/login")
    @Headers("Content-Type: application/json")
    override fun getOrgSettings(
        @Query("appCountryCode") appCountryCode: String,
        @Query("appTimeZone") appTimeZone: String,
        @Query("orgId") orgId: Int,
        @Query("orgCode") orgCode: String
    ): l_2<OrgSettingsResponse?>? {
        return apiService.getOrgSettings(appCountryCode,appTimeZone,orgId,orgCode)
    }

    @POST("/cams/graph-api")
    override fun fetchWebView(@Body bodyParams: m_2?, @Query("cacheKey") cacheKey: String?): l_2<WebViewBaseResponseModel> {
        return apiService.fetchWebView(bodyParams,cacheKey)
    }

    override fun isSyncPending2(): Boolean {
        return preferences.isSyncPending2()
    }

    @POST("analytics-api/v1/event/mobile/add")
    override fun postEventMobile(@Header("x-access-token") token: String?, @Body params: m_2?): l_2<BaseResponseModel> {
       return apiService.postEventMobile(token,params)
    }

    @GET("wallet/v1/credits")
    override fun getWalletBalance(@Header("x-access-token") token: String?): l_2<WalletBalanceResponseModel> {
       return apiService.getWalletBalance(token)
    }

    /**
     * No access token is sent, unlike most POSTs here.
     */
    @POST("v2/otp/generate/identification")
    override fun generateOtpIdentification(@Body params: m_2?): l_2<GenerateOtp> {
       return apiService.generateOtpIdentification(params)
    }

    /**
     * DELETE with a body again; batchTestId is nullable here even though it fills a path segment,
     * and this layer does no check on it.
     */
    @HTTP(method = "DELETE", path = "wl/v1/batches/tests/{batchTestId}",hasBody = true)
    @Headers("Content-Type: application/json")
    override fun deleteBatchTest(@Header("x-access-token") token: String?,
                                 @Path("batchTestId") batchTestId: Int?,
                                 @Body body: m_2?): l_2<BaseResponseModel> {
        return apiService.deleteBatchTest(token,batchTestId,body)
    }

    @GET("/fees/summary?type=paid")
    override fun getPaidSummaryByTutor(
        @Header("x-access-token") token: String?, @Query("search") search: String?,
        @Query("startDate") startDate: String?, @Query("endDate") endDate: String?,
        @Query("tutorId") tutorId: Int?,
        @Query("batchIds") batchIds: String?
    ): l_2<PaidSummaryModel> {
    return apiService.getPaidSummaryByTutor(token,search,startDate,endDate,tutorId,batchIds)
    }

    override fun getCartCount(): Int {
        return preferences.getCartCount()
    }

    @POST("v3/redeemCoins/smsRecharge")
    override fun postSmsRecharge(@Header("x-access-token") token: String?, @Body body: m_2?): l_2<SmsRechargeResponseModel> {
        return apiService.postSmsRecharge(token,body)
    }

    override fun getPendingCount2(): Int {
       return preferences.getPendingCount2()
    }

    override fun loadAllItems(): u_2<List<ContentItem>> {
        return analyticsTracker.loadAllItems()
    }

    /**
     * The return here only hands on Unit; it is the same as a plain call.
     */
    override fun setIdNameMap(idMap: Map<Long, String?>) {
       return preferences.setIdNameMap(idMap)
    }

    @GET("/fees/student/{studentId}/summary")
    override fun getStudentSummary(
        @Header("x-access-token") token: String?,
        @Path("studentId") studentId: Int,
        @Query("tutorId") tutorId: Int?
    ): l_2<StudentSummaryModel> {
        return apiService.getStudentSummary(token,studentId,tutorId)
    }

    @POST("/v2/course/content/updates/accept/{courseId}")
    override fun acceptContentUpdates(@Header("x-access-token")token:String?,
                                      @Path("courseId")courseId: Int):l_2<BaseResponseModel> {
        return apiService.acceptContentUpdates(token,courseId)
    }

    override fun setDeviceKey(key: String?) {
       preferences.setDeviceKey(key)
    }

    @POST("v2/event/{courseId}")
    override fun postCourseEvent(@Header("x-access-token") token: String?, @Path("courseId") courseId: Int?, @Body params: m_2?): l_2<BaseResponseModel>{
       return apiService.postCourseEvent(token,courseId,params)
    }

}
