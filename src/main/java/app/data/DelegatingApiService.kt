package app.data

import co.valmera.app.data.model.antmedia.StudentPollResultsModel
import co.valmera.app.data.model.antmedia.createSessionRM.CreateOVLiveSessionResponseModel
import co.valmera.app.data.model.base.AddCoownerResponseV2
import co.valmera.app.data.model.base.AuthTokenModel
import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.base.NameIdModel
import co.valmera.app.data.model.batch.list.BatchBaseListModel
import co.valmera.app.data.model.batchV2.ArchiveBatchesResponse
import co.valmera.app.data.model.batchV2.BatchesListingModel
import co.valmera.app.data.model.caretaker.GetTutorsModel
import co.valmera.app.data.model.chatV2.CategoryResponseModel
import co.valmera.app.data.model.chatV2.ConversationModelV2
import co.valmera.app.data.model.chatV2.ConversationResponse
import co.valmera.app.data.model.chatV2.TutorListResponseModel
import co.valmera.app.data.model.cms.test.TestInstructionsResponse
import co.valmera.app.data.model.credit.CreditsModel
import co.valmera.app.data.model.wellenia.FocusContent.FocusContentBaseResponseModel
import co.valmera.app.data.model.wellenia.cards.FetchCardsResponseModel
import co.valmera.app.data.model.wellenia.gamesListing.GamesCardResposeModel
import co.valmera.app.data.model.wellenia.kycVideos.KycVideoCardResposeModel
import co.valmera.app.data.model.wellenia.statsTilesCards.StatsTilesResponseModel
import co.valmera.app.data.model.editProfile.TermsAndConditionResponseModel
import co.valmera.app.data.model.freeresources.FreeTestResponseModel
import co.valmera.app.data.model.gradingSetting.GradeResponse
import co.valmera.app.data.model.hms.responseModel.HybridSessionStudentCount
import co.valmera.app.data.model.homework.AssignmentStudentDetailModel
import co.valmera.app.data.model.jwplayer.HelpVideoData
import co.valmera.app.data.model.jwplayer.SubscriberUpdateResponse
import co.valmera.app.data.model.kycSurvey.MultiLevelDropDownModel
import co.valmera.app.data.model.liveClasses.GlobalFolderListResponseModel
import co.valmera.app.data.model.liveClasses.LiveDataResponseModel
import co.valmera.app.data.model.liveClasses.courseList.CourseListResponseModel
import co.valmera.app.data.model.login_signup_otp.GenerateOtp
import co.valmera.app.data.model.payments.structure.FeeStructureModel
import co.valmera.app.data.model.resources.FreeResourceV2ApiModel
import co.valmera.app.data.model.resources.YoutubeItemModel
import co.valmera.app.data.model.s3Upload.UploadResponseModelProfile
import co.valmera.app.data.model.sms.SmsCountModel
import co.valmera.app.data.model.student.TestLinkModel
import co.valmera.app.data.model.student.dashboard.StudentDashboardModel
import co.valmera.app.data.model.tabs.BottomTabsResponse
import co.valmera.app.data.model.tests.practiceTest.CreatedPracticeTestResponse
import co.valmera.app.data.model.tutordashboard.AddFacultyContactsModel
import co.valmera.app.data.model.videostore.overview.LikeResponseModel
import co.valmera.app.data.model.videostore.recommendCourse.RecommendUserResponseModel
import co.valmera.app.ui.common.videostore.batchdetail.overview.AddShipmentAddressModel
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponBaseModel

import app.network.api.ApiService
import app.content.CourseItemQueries
import app.course.ShipmentAddressResponseModel
import dialog.DialogPromptResponse
import app.filters.GenericFiltersModel
import app.prefs.PreferencesHelper
import request.RequestParams
import source.DataSource
import stream.Observable

import java.util.ArrayList
import java.util.HashSet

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
import retrofit2.http.QueryMap
import retrofit2.http.Url

// Forwards the app's API and preference calls to the wrapped preferences, API service and query objects.
abstract class DelegatingApiService internal constructor(
    val preferences: PreferencesHelper,
    val apiService: ApiService,
    val analyticsTracker: CourseItemQueries
) : ApiService, PreferencesHelper, DataSource, CourseItemQueries {

    override fun getAccessToken(): String? {
        // Preference reads and writes pass straight through to the wrapped PreferencesHelper.
        // Nullability and defaults come from that implementation.
        return preferences.getAccessToken()
    }

    override fun setAccessToken(accessToken: String?) {
        preferences.setAccessToken(accessToken)
    }

    override fun getBatchTabPosition(): Int {
        return preferences.getBatchTabPosition()
    }

    override fun setBatchTabPosition(batchTabPosition: Int) {
        preferences.setBatchTabPosition(batchTabPosition)
    }

    override fun setDarkMode(darkMode: Boolean) {
        preferences.setDarkMode(darkMode)
    }

    override fun getDeviceId(): String? {
        return preferences.getDeviceId()
    }

    override fun setDeviceId(deviceId: String?) {
        preferences.setDeviceId(deviceId)
    }

    override fun getDeviceToken(): String? {
        return preferences.getDeviceToken()
    }

    override fun setDeviceToken(deviceToken: String?) {
        preferences.setDeviceToken(deviceToken)
    }

    override fun setFavouriteIds(favouriteIds: HashSet<String>?) {
        preferences.setFavouriteIds(favouriteIds)
    }

    override fun getFcmToken(): String? {
        return preferences.getFcmToken()
    }

    override fun setFcmToken(fcmToken: String?) {
        preferences.setFcmToken(fcmToken)
    }

    override fun getLastSeenId(): Int {
        return preferences.getLastSeenId()
    }

    override fun setLastSeenId(lastSeenId: Int) {
        preferences.setLastSeenId(lastSeenId)
    }

    override fun getLocale(): String? {
        return preferences.getLocale()
    }

    override fun setLocale(locale: String?) {
        preferences.setLocale(locale)
    }

    override fun setNotificationsEnabled(notificationsEnabled: Boolean) {
        preferences.setNotificationsEnabled(notificationsEnabled)
    }

    override fun getOrgId(): Long? {
        // The org id is nullable, so callers must handle a missing value.
        return preferences.getOrgId()
    }

    override fun getRefreshToken(): String? {
        return preferences.getRefreshToken()
    }

    override fun setRefreshToken(refreshToken: String?) {
        preferences.setRefreshToken(refreshToken)
    }

    override fun getSelectedCourseId(): Int {
        return preferences.getSelectedCourseId()
    }

    override fun setSelectedCourseId(selectedCourseId: Int) {
        preferences.setSelectedCourseId(selectedCourseId)
    }

    override fun setSelectedOrgId(selectedOrgId: String?) {
        preferences.setSelectedOrgId(selectedOrgId)
    }

    override fun getSelectedTab(): Int {
        return preferences.getSelectedTab()
    }

    override fun setSelectedTab(selectedTab: Int) {
        preferences.setSelectedTab(selectedTab)
    }

    override fun setTabPosition(tabPosition: Int) {
        preferences.setTabPosition(tabPosition)
    }

    override fun setTimeZone(timeZone: String?) {
        preferences.setTimeZone(timeZone)
    }

    override fun setUserName(userName: String?) {
        preferences.setUserName(userName)
    }

    override fun setUserType(userType: Int) {
        preferences.setUserType(userType)
    }

    override fun setStudentPollResults(model: StudentPollResultsModel?) {
        preferences.setStudentPollResults(model)
    }

    override fun setHelpVideos(list: ArrayList<HelpVideoData>?) {
        preferences.setHelpVideos(list)
    }

    override fun countCourseItems(id: String, courseId: Int): Int {
        // Counting is handed to the query object passed in as analyticsTracker, not to preferences
        // or the API service.
        return analyticsTracker.countCourseItems(id, courseId)
    }

    @GET("/v3/live/attendance")
    override suspend fun getLiveAttendance(
        @Header("x-access-token") accessToken: String?,
        @Query("liveSessionId") liveSessionId: String?
    ): Response<HybridSessionStudentCount> {
        // Because this is a suspend function returning Response, a non-2xx status does not throw;
        // the caller must check isSuccessful and read errorBody itself. Network failures still
        // surface as exceptions.
        return apiService.getLiveAttendance(accessToken, liveSessionId)
    }

    @GET("/v2/orgCat/get")
    override fun getOrgCategories(
        @Header("x-access-token") accessToken: String?,
        @Query("pcIds") pcIds: String?
    ): Observable<CategoryResponseModel> {
        // Paths beginning with "/" resolve against the host root and drop any path segment of the
        // base URL. Paths without the slash are appended to the base path, so the two styles here
        // can reach different URLs.
        return apiService.getOrgCategories(accessToken, pcIds)
    }

    @GET("v2/chats/conversationList/get")
    override fun getConversationList(
        @Header("x-access-token") accessToken: String?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("filterId") filterId: Int?,
        @Query("tutorId") tutorId: Int?,
        @Query("userId") userId: Int?
    ): Observable<ConversationModelV2> {
        // limit and offset are non-null and always sent. Null filterId, tutorId or userId values
        // are omitted from the query.
        return apiService.getConversationList(accessToken, limit, offset, filterId, tutorId, userId)
    }

    @GET("v2/course/filters")
    override fun getFilterScreen(
        @Header("x-access-token") accessToken: String?,
        @Query("screenName") screen: String?
    ): Observable<GenericFiltersModel> {
        // This uses the same path as getCourseFiltersByScreen, just without tabCategoryId. When
        // tabCategoryId is null there, Retrofit omits it, and the two requests become identical.
        return apiService.getFilterScreen(accessToken, screen)
    }

    @GET("v2/course/filters")
    override fun getCourseFiltersByScreen(
        @Header("x-access-token") accessToken: String?,
        @Query("screenName") screen: String?,
        @Query("tabCategoryId") tabCategoryId: Int?
    ): Observable<GenericFiltersModel> {
        return apiService.getCourseFiltersByScreen(accessToken, screen, tabCategoryId)
    }

    @POST("v3/chat/createStudentChat")
    override fun createStudentChat(@Header("x-access-token") accessToken: String?): Observable<ConversationResponse> {
        return apiService.createStudentChat(accessToken)
    }

    @GET("/v2/course/recommend/users")
    override fun getRecommendedUsers(
        @Header("x-access-token") accessToken: String?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("recommendCourseId") recommendCourseId: Int,
        @Query("search") search: String?,
        @QueryMap metadata: Map<String, String>?
    ): Observable<RecommendUserResponseModel> {
        return apiService.getRecommendedUsers(accessToken, limit, offset, recommendCourseId, search, metadata)
    }

    @POST("/v2/course/like/update")
    override fun likeCourse(
        @Header("x-access-token") accessToken: String?,
        @Body body: RequestParams?
    ): Observable<LikeResponseModel> {
        return apiService.likeCourse(accessToken, body)
    }

    @POST("/v2/enquiries/caretaker/multiple")
    override fun assignCaretakers(
        @Header("x-access-token") accessToken: String?,
        @Body body: RequestParams?
    ): Observable<BaseResponseModel> {
        return apiService.assignCaretakers(accessToken, body)
    }

    @POST("/v2/enquiry/caretakers")
    override fun addEnquiryCaretakerContacts(
        @Header("x-access-token") accessToken: String?,
        @Body body: RequestParams?
    ): Observable<AddFacultyContactsModel> {
        return apiService.addEnquiryCaretakerContacts(accessToken, body)
    }

    @POST("users/refreshAccessToken")
    override fun refreshAccessToken(@Body body: RequestParams?): Observable<AuthTokenModel> {
        // No access token header is sent here. The refresh request relies only on the body, so it
        // can be made after the access token has expired.
        return apiService.refreshAccessToken(body)
    }

    @POST("v2/course/content/updateSubscriberActivity")
    override fun updateSubscriberActivity(
        @Header("x-access-token") accessToken: String?,
        @Body body: RequestParams?
    ): Observable<SubscriberUpdateResponse> {
        return apiService.updateSubscriberActivity(accessToken, body)
    }

    @Headers("Content-Type: application/json")
    @PATCH("v2/batch/class")
    override fun updatePatchClass(
        @Header("x-access-token") accessToken: String?,
        @Body body: RequestParams?
    ): Observable<BaseResponseModel> {
        return apiService.updatePatchClass(accessToken, body)
    }

    @GET("survey/{surveyId}/multi-dropdown/{questionId}/option/{optionId}")
    override fun getSurveyMultiDropdown(
        @Header("x-access-token") accessToken: String?,
        @Path("surveyId") surveyId: String?,
        @Path("questionId") questionId: String?,
        @Path("optionId") optionId: String?
    ): Observable<MultiLevelDropDownModel> {
        // All three values fill @Path segments. A null for any of them makes Retrofit throw
        // IllegalArgumentException before the request is sent.
        return apiService.getSurveyMultiDropdown(accessToken, surveyId, questionId, optionId)
    }

    @GET("credits")
    override fun getCredits(
        @Header("x-access-token") accessToken: String?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Observable<CreditsModel> {
        return apiService.getCredits(accessToken, limit, offset)
    }

    @GET("/v2/org/home/tabs")
    override fun getBottomTabs(@Header("x-access-token") accessToken: String?): Observable<BottomTabsResponse> {
        return apiService.getBottomTabs(accessToken)
    }

    @GET("student/api/v2/diy/sharedTest/listwithfolder/{folderId}")
    override fun getSharedTestsWithFolder(
        @Header("x-wl-access-token") accessToken: String?,
        @Path("folderId") folderId: String?,
        @Query("studentId") studentId: Int?,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?,
        @Query("search") search: String?,
        @Query("sortBy") sortBy: String?
    ): Observable<FreeTestResponseModel> {
        // This endpoint authenticates with x-wl-access-token instead of x-access-token, so the
        // caller must supply the token meant for that header.
        return apiService.getSharedTestsWithFolder(accessToken, folderId, studentId, limit, offset, search, sortBy)
    }

    @GET("/v2/batches/tests/grades/stats")
    override fun getGradeStats(@Header("x-access-token") accessToken: String?): Observable<GradeResponse> {
        return apiService.getGradeStats(accessToken)
    }

    @Headers("Content-Type: application/json")
    @PATCH("v3/batches/tests/update/{batchTestId}")
    override fun updatePracticeTest(
        @Header("x-access-token") accessToken: String?,
        @Path("batchTestId") batchTestId: Int,
        @Body body: RequestParams?
    ): Observable<CreatedPracticeTestResponse> {
        return apiService.updatePracticeTest(accessToken, batchTestId, body)
    }

    @GET("/fees/structure")
    override fun getFeeStructure(
        @Header("x-access-token") accessToken: String?,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?,
        @Query("tutorId") tutorId: Int?
    ): Observable<FeeStructureModel> {
        return apiService.getFeeStructure(accessToken, limit, offset, tutorId)
    }

    @GET("tutors/batches")
    override fun getTutorBatches(
        @Header("x-access-token") accessToken: String?,
        @Query("filter") filter: String?,
        @Query("batchType") batchType: Int?
    ): Observable<BatchBaseListModel> {
        return apiService.getTutorBatches(accessToken, filter, batchType)
    }

    @GET("v2/enquiry/caretaker/tutors")
    override fun getCaretakerTutors(@Header("x-access-token") accessToken: String?): Observable<GetTutorsModel> {
        return apiService.getCaretakerTutors(accessToken)
    }

    @GET("v3/careTaker/tutors?type=chats")
    override fun getChatTutors(@Header("x-access-token") accessToken: String?): Observable<TutorListResponseModel> {
        // The type=chats filter is fixed inside the path string and is always sent. No parameter
        // can change it.
        return apiService.getChatTutors(accessToken)
    }

    @GET("students/dashboard")
    override fun getStudentDashboard(
        @Header("x-access-token") accessToken: String?,
        @Query("studentId") studentId: Int?
    ): Observable<StudentDashboardModel> {
        return apiService.getStudentDashboard(accessToken, studentId)
    }

    @POST("v2/tutors/register")
    override fun registerTutor(
        @Header("x-access-token") accessToken: String?,
        @Body body: RequestParams?
    ): Observable<BaseResponseModel> {
        return apiService.registerTutor(accessToken, body)
    }

    @PATCH("/fees/record")
    override fun getFeeRecord(
        @Header("x-access-token") accessToken: String?,
        @Body body: RequestParams?,
        @Query("tutorId") tutorId: Int?
    ): Observable<DialogPromptResponse> {
        return apiService.getFeeRecord(accessToken, body, tutorId)
    }

    @Headers("Content-Type: application/json")
    @POST("tutors/students/{studentId}/parents")
    override fun addParents(
        @Header("x-access-token") accessToken: String?,
        @Body body: RequestParams?,
        @Path("studentId") studentId: Int
    ): Observable<BaseResponseModel> {
        // studentId is a non-null Int path segment, so it is always present in the URL. The header
        // is declared explicitly as JSON for this body.
        return apiService.addParents(accessToken, body, studentId)
    }

    @GET("v3/homework/{homeworkId}/{studentId}")
    override fun getAssignmentStudentDetail(
        @Header("x-access-token") accessToken: String?,
        @Path("homeworkId") homeworkId: Int,
        @Path("studentId") studentId: Int
    ): Observable<AssignmentStudentDetailModel> {
        return apiService.getAssignmentStudentDetail(accessToken, homeworkId, studentId)
    }

    @GET("students/tests/{batchTestId}/appear")
    override fun getStudentTestAppear(
        @Header("x-access-token") accessToken: String?,
        @Path("batchTestId") id: Int
    ): Observable<TestLinkModel> {
        return apiService.getStudentTestAppear(accessToken, id)
    }

    @GET("test/{testId}/instructions")
    override fun getTestInstructions(
        @Header("x-cms-access-token") accessToken: String?,
        @Path("testId") testId: String?
    ): Observable<TestInstructionsResponse> {
        // The token goes in x-cms-access-token, a header separate from the usual access token.
        return apiService.getTestInstructions(accessToken, testId)
    }

    @GET("v2/tests/chapters")
    @Headers("Content-Type: application/json")
    override fun getChapters(
        @Header("x-access-token") accessToken: String?,
        @Query("subjectId") subjectId: Int,
        @Query("batchId") batchId: Int
    ): Observable<NameIdModel> {
        return apiService.getChapters(accessToken, subjectId, batchId)
    }

    @GET("tutor/api/v2/diy/shared-test/shareable-list/{parentFolderId}")
    override fun getShareableTests(
        @Header("x-wl-access-token") accessToken: String?,
        @Path("parentFolderId") parentFolderId: String,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?,
        @Query("search") search: String?
    ): Observable<FreeTestResponseModel> {
        return apiService.getShareableTests(accessToken, parentFolderId, limit, offset, search)
    }

    @PATCH("v3/batches/tests/stats/update")
    override fun updateStatsAssignMarks(
        @Header("x-access-token") accessToken: String?,
        @Body body: RequestParams?
    ): Observable<BaseResponseModel> {
        return apiService.updateStatsAssignMarks(accessToken, body)
    }

    @GET("v2/courses/list")
    override fun getCoursesList(
        @Header("x-access-token") accessToken: String?,
        @Query(encoded = true, value = "selectedCourses") selectedCourseIds: String?,
        @Query("sortOrder") sortOrder: Int?,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?,
        @Query("search") search: String?
    ): Observable<CourseListResponseModel> {
        // selectedCourses is sent with encoded = true, so Retrofit inserts the string as given.
        // Callers must percent-encode it beforehand, or any reserved characters in the id list
        // will change the query.
        return apiService.getCoursesList(accessToken, selectedCourseIds, sortOrder, limit, offset, search)
    }

    @POST("batches/students/multiple")
    override fun addStudentsMultiple(
        @Header("x-access-token") accessToken: String?,
        @Body body: RequestParams?
    ): Observable<BaseResponseModel> {
        return apiService.addStudentsMultiple(accessToken, body)
    }

    @GET("v3/course/globalFolder/live/folder/list")
    override fun getGlobalFolderList(
        @Header("x-access-token") accessToken: String?,
        @Query(encoded = true, value = "courseIds") courseIds: String?,
        @Query("parentFolderId") parentFolderId: Int?,
        @Query("search") search: String?,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?
    ): Observable<GlobalFolderListResponseModel> {
        // courseIds is marked encoded = true like selectedCourses. The string is placed into the
        // URL unescaped, so it must already be URL-safe.
        return apiService.getGlobalFolderList(accessToken, courseIds, parentFolderId, search, limit, offset)
    }

    @HTTP(hasBody = true, method = "DELETE", path = "tutor/api/v2/diy/folder")
    override fun deleteDiyFolderOrTest(
        @Header("x-wl-access-token") accessToken: String?,
        @Body body: RequestParams?
    ): Observable<BaseResponseModel> {
        // Retrofit's @DELETE cannot carry a request body. The @HTTP form with hasBody = true is
        // what allows this DELETE to send RequestParams.
        return apiService.deleteDiyFolderOrTest(accessToken, body)
    }

    @GET("v2/batches/details")
    override fun getBatchesListing(
        @Header("x-access-token") accessToken: String?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("search") search: String?,
        @Query("sortBy") sortBy: String?,
        @Query("studentId") studentId: Int?,
        @Query("isArchive") isArchive: Int?
    ): Observable<BatchesListingModel> {
        // isArchive is an Int query value, not a Boolean, and it is left out entirely when null.
        return apiService.getBatchesListing(accessToken, limit, offset, search, sortBy, studentId, isArchive)
    }

    @PATCH("v2/batches/student/changeStatus")
    override fun changeStudentStatus(
        @Header("x-access-token") accessToken: String?,
        @Body body: RequestParams?
    ): Observable<BaseResponseModel> {
        return apiService.changeStudentStatus(accessToken, body)
    }

    @PATCH("v2/batches/archive")
    override fun archiveBatches(
        @Header("x-access-token") accessToken: String?,
        @Body body: RequestParams?
    ): Observable<ArchiveBatchesResponse> {
        return apiService.archiveBatches(accessToken, body)
    }

    @Headers("Content-Type: application/json")
    @POST("batches/{batchCode}/coowners")
    override fun addCoowners(
        @Header("x-access-token") accessToken: String?,
        @Path("batchCode") batchCode: String?,
        @Body body: RequestParams?
    ): Observable<AddCoownerResponseV2> {
        return apiService.addCoowners(accessToken, batchCode, body)
    }

    @POST("/v3/utilities/sms_length")
    override fun getSMSLength(
        @Header("x-access-token") accessToken: String?,
        @Body body: RequestParams?
    ): Observable<SmsCountModel> {
        return apiService.getSMSLength(accessToken, body)
    }

    @POST("v2/users/getS3SignedProfileUrl")
    override fun getSignedProfileUrl(@Body body: RequestParams?): Call<UploadResponseModelProfile> {
        // This returns a Retrofit Call rather than an Observable. Nothing is sent until execute or
        // enqueue is called, and a Call can be executed only once.
        return apiService.getSignedProfileUrl(body)
    }

    @GET("/v2/live/classes/before")
    override fun getLiveBeforeSessions(
        @Header("x-access-token") accessToken: String?,
        @Query("type") type: Int?,
        @Query("entityId") entityId: Int?
    ): Observable<LiveDataResponseModel> {
        return apiService.getLiveBeforeSessions(accessToken, type, entityId)
    }

    @GET("/mm/v3/session")
    override fun getLiveSessions(
        @Header("x-access-token") accessToken: String?,
        @Query("entityType") entityType: String?,
        @Query("entityId") entityId: Int?
    ): Observable<LiveDataResponseModel> {
        return apiService.getLiveSessions(accessToken, entityType, entityId)
    }

    @POST("/mm/v3/session/forceEnd")
    override fun forceEndSession(@Header("x-access-token") accessToken: String?): Observable<BaseResponseModel> {
        return apiService.forceEndSession(accessToken)
    }

    @PUT("v2/live/start/{sessionId}")
    override fun startLiveSession(
        @Header("x-access-token") accessToken: String?,
        @Path("sessionId") sessionId: Int,
        @Body body: RequestParams?
    ): Observable<CreateOVLiveSessionResponseModel> {
        return apiService.startLiveSession(accessToken, sessionId, body)
    }

    @HTTP(hasBody = true, method = "DELETE", path = "v2/live/delete/{sessionId}")
    override fun deleteLiveVideo(
        @Header("x-access-token") accessToken: String?,
        @Path("sessionId") sessionId: Int?,
        @Body body: RequestParams?
    ): Observable<BaseResponseModel> {
        // This DELETE has a body too, so it uses @HTTP with hasBody = true. A null sessionId fills
        // a @Path, and Retrofit rejects null path values with IllegalArgumentException.
        return apiService.deleteLiveVideo(accessToken, sessionId, body)
    }

    @POST("v2/youtubeCheck")
    override fun youTubeCheck(
        @Header("x-access-token") accessToken: String?,
        @Body body: RequestParams?
    ): Observable<YoutubeItemModel> {
        return apiService.youTubeCheck(accessToken, body)
    }

    @POST("v2/org/liveVideoRecharge")
    override fun rechargeLiveVideo(
        @Header("x-access-token") accessToken: String?,
        @Body body: RequestParams?
    ): Observable<BaseResponseModel> {
        return apiService.rechargeLiveVideo(accessToken, body)
    }

    @PUT("v2/notifications")
    override fun updateNotifications(@Header("x-access-token") accessToken: String?): Observable<BaseResponseModel> {
        return apiService.updateNotifications(accessToken)
    }

    @POST("v2/otp/retry/identification")
    override fun retryOtpIdentification(@Body body: RequestParams?): Observable<GenerateOtp> {
        return apiService.retryOtpIdentification(body)
    }

    @PUT("v2/course/student/address/{id}")
    override fun updateShipmentAddress(
        @Header("x-access-token") accessToken: String?,
        @Path("id") id: Int?,
        @Body addShipmentAddressModel: AddShipmentAddressModel
    ): Observable<ShipmentAddressResponseModel> {
        // The address body is non-nullable here, so a request always carries one. A null id in the
        // path is rejected by Retrofit.
        return apiService.updateShipmentAddress(accessToken, id, addShipmentAddressModel)
    }

    @PATCH("v2/homeworks/edit")
    override fun editHomework(
        @Header("x-access-token") accessToken: String?,
        @Body body: RequestParams?
    ): Call<BaseResponseModel> {
        // Like getSignedProfileUrl, this yields a single-use Call that must be executed or
        // enqueued explicitly.
        return apiService.editHomework(accessToken, body)
    }

    @PUT
    override fun updateAtUrl(
        @Header("x-access-token") accessToken: String?,
        @Url url: String?,
        @Body body: RequestParams?
    ): Observable<BaseResponseModel> {
        // With @Url, the argument replaces the relative path. An absolute URL overrides the base
        // URL entirely, while a relative one resolves against it, so the caller decides the
        // endpoint.
        return apiService.updateAtUrl(accessToken, url, body)
    }

    @GET("v3/users/bank/tnc")
    override fun getBankTnc(@Header("x-access-token") accessToken: String?): Observable<TermsAndConditionResponseModel> {
        return apiService.getBankTnc(accessToken)
    }

    override fun setLastSyncTime(lastSyncTime: Long) {
        // Like the other setters, this stores the value through the wrapped preferences without
        // changing it.
        preferences.setLastSyncTime(lastSyncTime)
    }

    @POST("v2/resourcesV2/{batchCode}/{parentFolderId}")
    override fun postResourcesV2(
        @Header("x-access-token") accessToken: String?,
        @Path("batchCode") batchCode: String?,
        @Path("parentFolderId") parentFolderId: Int?,
        @Body body: RequestParams?
    ): Observable<FreeResourceV2ApiModel> {
        return apiService.postResourcesV2(accessToken, batchCode, parentFolderId, body)
    }

    @POST("/cams/graph-api")
    override fun fetchCards(@Body body: RequestParams?): Observable<FetchCardsResponseModel> {
        // All the fetch* calls post to the same /cams/graph-api endpoint. The request body alone
        // selects what is returned, and the sibling calls add a cacheKey query on top.
        return apiService.fetchCards(body)
    }

    @POST("/cams/graph-api")
    override fun fetchGames(
        @Body body: RequestParams?,
        @Query("cacheKey") cacheKey: String?
    ): Observable<GamesCardResposeModel> {
        // A null cacheKey is left out of the query by Retrofit rather than sent empty.
        return apiService.fetchGames(body, cacheKey)
    }

    @POST("/cams/graph-api")
    override fun fetchKycVideos(
        @Body body: RequestParams?,
        @Query("cacheKey") cacheKey: String?
    ): Observable<KycVideoCardResposeModel> {
        return apiService.fetchKycVideos(body, cacheKey)
    }

    @POST("/cams/graph-api")
    override fun fetchStatsTiles(
        @Body body: RequestParams?,
        @Query("cacheKey") cacheKey: String?
    ): Observable<StatsTilesResponseModel> {
        return apiService.fetchStatsTiles(body, cacheKey)
    }

    @POST("/cams/graph-api")
    override fun fetchFocusContent(
        @Body body: RequestParams?,
        @Query("cacheKey") cacheKey: String?
    ): Observable<FocusContentBaseResponseModel> {
        return apiService.fetchFocusContent(body, cacheKey)
    }

    @POST("/cams/graph-api")
    override fun fetchCouponBase(@Body body: RequestParams?): Observable<CouponBaseModel> {
        return apiService.fetchCouponBase(body)
    }

    @DELETE("/enquiries/{enquiryId}")
    override fun deleteEnquiry(
        @Header("x-access-token") accessToken: String?,
        @Path("enquiryId") enquiryId: Int,
        @Query("tutorId") tutorId: Int?
    ): Observable<BaseResponseModel> {
        return apiService.deleteEnquiry(accessToken, enquiryId, tutorId)
    }

    @PATCH("/enquiries/{enquiryId}")
    override fun updateEnquiry(
        @Header("x-access-token") accessToken: String?,
        @Path("enquiryId") enquiryId: Int,
        @Body body: RequestParams?,
        @Query("tutorId") tutorId: Int?
    ): Observable<BaseResponseModel> {
        return apiService.updateEnquiry(accessToken, enquiryId, body, tutorId)
    }

}
