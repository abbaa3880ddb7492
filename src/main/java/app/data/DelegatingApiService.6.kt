package app.data

import app.content.ContentItem
import app.content.CourseItemQueries
import app.callback.ValueCallback
import app.network.api.ApiService
import app.prefs.PreferencesHelper
import app.coupon.students.StudentsResponse
import app.course.AddressListResponse
import app.course.ShipmentAddressResponseModel
import co.valmera.app.data.model.antmedia.TrialClassDeeplinkResponseModel
import co.valmera.app.data.model.antmedia.createSessionRM.CreateOVLiveSessionResponseModel
import co.valmera.app.data.model.antmedia.getExistingSession.GetExistingSessionResponseModel
import co.valmera.app.data.model.base.AuthTokenModel
import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.base.NameIdModel
import co.valmera.app.data.model.base.TaxGstResponseModel
import co.valmera.app.data.model.batch.list.ResourceStatusResponseModel
import co.valmera.app.data.model.bundlerecommendation.CartResponseModel
import co.valmera.app.data.model.chatV2.ConversationMessagesResponse
import co.valmera.app.data.model.common.InAppRoadblockResponseModel
import co.valmera.app.data.model.wellenia.CarouselEvents.CarouselEventsBaseResponseModel
import co.valmera.app.data.model.wellenia.TextList.TextListBaseResponseModel
import co.valmera.app.data.model.wellenia.cards.FetchCardsResponseModel
import co.valmera.app.data.model.wellenia.liveClasses.LiveClassesMainResponseModel
import co.valmera.app.data.model.grow.common.PosterFilterTagsResponseModel
import co.valmera.app.data.model.homework.AssignmentStudentModel
import co.valmera.app.data.model.jwplayer.JWSignatureData
import co.valmera.app.data.model.jwplayer.SubscriberUpdateResponse
import co.valmera.app.data.model.kycSurvey.SurveyResponseModel
import co.valmera.app.data.model.liveClasses.CreateLiveSessionResponseModel
import co.valmera.app.data.model.liveClasses.LiveClassInfoResponseModel
import co.valmera.app.data.model.liveClasses.LiveDataResponseModel
import co.valmera.app.data.model.login_signup_otp.GenerateOtp
import co.valmera.app.data.model.login_signup_otp.UsersRegisterVerifyAPIResponse
import co.valmera.app.data.model.parent.searchstudent.SearchStudentModel
import co.valmera.app.data.model.payments.zentelix.CreateLeadResponse
import co.valmera.app.data.model.resources.FreeResourceV2ApiModel
import co.valmera.app.data.model.studentlist.StudentListModel
import co.valmera.app.data.model.studentprofile.Assignment.AssignmentModel
import co.valmera.app.data.model.studentprofile.TabListResponseDataModel
import co.valmera.app.data.model.studentprofile.performance.PerformanceResponseModel
import co.valmera.app.data.model.timetable.TimetableEventModel
import co.valmera.app.data.model.tutordashboard.AddFacultyContactsModel
import co.valmera.app.data.model.videostore.categories.GetCategoriesModel
import co.valmera.app.data.model.videostore.course.CourseListModel
import co.valmera.app.data.model.videostore.overview.GetOverviewModel
import co.valmera.app.data.model.videostore.overview.MMCourseOverviewResponseModel
import co.valmera.app.data.model.wallet.WalletOrderStatusModel
import co.valmera.app.ui.common.videostore.batchdetail.overview.AddShipmentAddressModel
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponModel
import dw.Observable
import ks.FeeStructureRequest
import ks.RequestParams
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

// Forwards calls to its wrapped preference, API, chat and query services.
abstract class DelegatingApiService(
    @JvmField val preferences: PreferencesHelper,
    @JvmField val apiService: ApiService,
    @JvmField val chatService: ValueCallback,
    @JvmField val courseQueries: CourseItemQueries
) : PreferencesHelper, ValueCallback, ApiService, CourseItemQueries {

    /**
     * Preference accessors only forward to preferences. Any storage or default behaviour lives
     * there.
     */
    override fun setSessionToken2(token: String?) = preferences.setSessionToken2(token)

    /**
     * Three methods here send GET to the same /v2/profiles/users/data path and differ only in
     * their query parameters. The response type is chosen by which method is called, so a caller
     * must pick the method that matches the tab it asks for.
     */
    @GET("/v2/profiles/users/data")
    override fun getAssignmentTabs(
        @Header("x-access-token") accessToken: String?,
        @Query("userId") userId: Int,
        @Query("tabCategoryId") tabCategoryId: Int,
        @Query("batchIdColl") batchIdCollList: String?,
        @Query("courses") coursesList: String?,
        @Query("startDate") startDate: String?,
        @Query("endDate") endDate: String?,
        @Query("testType") testType: String?
    ): Observable<TabListResponseDataModel<AssignmentModel>> = apiService.getAssignmentTabs(
        accessToken, userId, tabCategoryId, batchIdCollList, coursesList, startDate, endDate, testType
    )

    override fun isOfflineMode(): Boolean = preferences.isOfflineMode()

    /**
     * A JSON content type is declared, and the body is RequestParams.
     */
    @Headers("Content-Type: application/json")
    @POST("v2/batch/subject")
    override fun createSubject(
        @Header("x-access-token") accessToken: String?,
        @Body requestParams: RequestParams?
    ): Observable<NameIdModel> = apiService.createSubject(accessToken, requestParams)

    /**
     * This takes no access-token header, so it can be called before the user has a session.
     */
    @Headers("Content-Type: application/json")
    @POST("v2/otp/generate")
    override fun generateOtp(@Body requestParams: RequestParams?): Observable<GenerateOtp> =
        apiService.generateOtp(requestParams)

    override fun setSelectedBatchId(batchId: Int) = preferences.setSelectedBatchId(batchId)

    /**
     * This may return null when courseQueries finds no item for the id.
     */
    override fun findItem(id: String): ContentItem? = courseQueries.findItem(id)

    override fun getCurrentPage(): Int = preferences.getCurrentPage()

    override fun setLoading(isVisible: Boolean) = preferences.setLoading(isVisible)

    /**
     * Stats travel in the body, and the access token goes in a header.
     */
    @Headers("Content-Type: application/json")
    @POST("tests/stats")
    override fun postTestStats(
        @Header("x-access-token") accessToken: String?,
        @Body requestParams: RequestParams?
    ): Observable<BaseResponseModel> = apiService.postTestStats(accessToken, requestParams)

    override fun setSelectedTab4(tabId: Int) = preferences.setSelectedTab4(tabId)

    /**
     * The profile fields travel in the body.
     */
    @POST("tutors/update/profile")
    override fun updateTutorProfile(
        @Header("x-access-token") accessToken: String?,
        @Body requestParams: RequestParams?
    ): Observable<BaseResponseModel> = apiService.updateTutorProfile(accessToken, requestParams)

    /**
     * This takes only the access token.
     */
    @GET("v3/posterTemplateCategories")
    override fun getPosterTags(
        @Header("x-access-token") accessToken: String?
    ): Observable<PosterFilterTagsResponseModel> = apiService.getPosterTags(accessToken)

    /**
     * The reply is read as CreateOVLiveSessionResponseModel, which differs from the createSession
     * methods.
     */
    @POST("v2/live/create/new")
    override fun createOVLiveSession(
        @Header("x-access-token") accessToken: String?,
        @Body requestParams: RequestParams?
    ): Observable<CreateOVLiveSessionResponseModel> = apiService.createOVLiveSession(accessToken, requestParams)

    /**
     * The order details travel in the body, and the reply is read as CartResponseModel.
     */
    @POST("v2/course/order/create")
    override fun createCartOrder(
        @Header("x-access-token") accessToken: String?,
        @Body requestParams: RequestParams?
    ): Observable<CartResponseModel> = apiService.createCartOrder(accessToken, requestParams)

    /**
     * tutorId is nullable. The value is forwarded as given, with no default substituted here.
     */
    @PATCH("/fees/structure")
    override fun updateFeeStructure(
        @Header("x-access-token") accessToken: String?,
        @Body feeStructureRequest: FeeStructureRequest?,
        @Query("tutorId") tutorId: Int?
    ): Observable<BaseResponseModel> = apiService.updateFeeStructure(
        accessToken, feeStructureRequest, tutorId
    )

    override fun setDeviceToken5(deviceToken: String?) = preferences.setDeviceToken5(deviceToken)

    /**
     * Chat callbacks are forwarded unchanged to chatService.
     */
    override fun onValue(messageId: String, path: String) = chatService.onValue(messageId, path)

    /**
     * batchTestId and hideTestDetail are nullable Ints, forwarded without defaults.
     */
    @GET("wl/v1/{batchCode}/batchTest/students")
    override fun getBatchTestStudents(
        @Header("x-access-token") accessToken: String?,
        @Path("batchCode") batchCode: String?,
        @Query("batchTestId") userBatchTestId: Int?,
        @Query("hideTestDetail") hideTestDetails: Int?
    ): Observable<StudentListModel> = apiService.getBatchTestStudents(
        accessToken, batchCode, userBatchTestId, hideTestDetails
    )

    /**
     * The id is a non-null Int placed in the path.
     */
    @DELETE("v2/live/classes/{id}")
    override fun deleteLiveClass(
        @Header("x-access-token") accessToken: String?,
        @Path("id") id: Int
    ): Observable<BaseResponseModel> = apiService.deleteLiveClass(accessToken, id)

    /**
     * Several methods post to /cams/graph-api. They differ only by body and result type, so the
     * query inside requestParams decides what comes back. The result type must match that query.
     */
    @POST("/cams/graph-api")
    override fun fetchTextList(
        @Body requestParams: RequestParams?,
        @Query("cacheKey") cacheKey: String?
    ): Observable<TextListBaseResponseModel> = apiService.fetchTextList(requestParams, cacheKey)

    /**
     * This uses the same path as createLiveSessionV2 but sends a PATCH instead of a POST, and has
     * a non-null result type.
     */
    @PATCH("/v2/live/classes/createSession")
    override fun updateLiveSession(
        @Header("x-access-token") accessToken: String?,
        @Body requestParams: RequestParams?
    ): Observable<CreateLiveSessionResponseModel> = apiService.updateLiveSession(accessToken, requestParams)

    /**
     * The reply is read as NameIdModel, like createSubject.
     */
    @POST("/v2/course/subcategory")
    override fun createSubcategory(
        @Header("x-access-token") accessToken: String?,
        @Body requestParams: RequestParams?
    ): Observable<NameIdModel> = apiService.createSubcategory(accessToken, requestParams)

    override fun setRefreshToken4(refreshToken: String?) = preferences.setRefreshToken4(refreshToken)

    /**
     * This is the short form of getAssignmentTabs. It sends no batch, course, date or test-type
     * filters, and returns the same model type.
     */
    @GET("/v2/profiles/users/data")
    override fun getAssignmentTabsV2(
        @Header("x-access-token") accessToken: String?,
        @Query("userId") userId: Int,
        @Query("tabCategoryId") tabCategoryId: Int
    ): Observable<TabListResponseDataModel<AssignmentModel>> = apiService.getAssignmentTabsV2(
        accessToken, userId, tabCategoryId
    )

    /**
     * folderId is nullable even though it fills a path segment. It is forwarded unchanged.
     */
    @POST("v2/videos/folder/{parentFolderId}")
    override fun postVideoFolderResource(
        @Header("x-access-token") accessToken: String?,
        @Path("parentFolderId") folderId: Int?,
        @Body requestParams: RequestParams?
    ): Observable<FreeResourceV2ApiModel> = apiService.postVideoFolderResource(
        accessToken, folderId, requestParams
    )

    /**
     * This returns a retrofit Call, not an Observable. Nothing is sent until the caller executes
     * or enqueues it.
     */
    @POST("v2/course/content/updateSubscriberActivity")
    override fun postSubscriberActivity(
        @Header("x-access-token") accessToken: String?, @Body body: RequestParams?
    ): Call<SubscriberUpdateResponse> = apiService.postSubscriberActivity(accessToken, body)

    override fun getOrgId3(): Int = preferences.getOrgId3()

    /**
     * The whole target comes from url, so the caller must supply a complete path. A null url is
     * handed on unchanged.
     */
    @DELETE
    override fun deleteByUrlTwo(
        @Header("x-access-token") accessToken: String?,
        @Url url: String?
    ): Observable<BaseResponseModel> = apiService.deleteByUrlTwo(accessToken, url)

    /**
     * This hits the same path as the assignment tabs. It adds subTabId and reads the reply as
     * PerformanceResponseModel instead.
     */
    @GET("/v2/profiles/users/data")
    override fun getPerformanceTab(
        @Header("x-access-token") accessToken: String?,
        @Query("userId") userId: Int,
        @Query("tabCategoryId") tabCategoryId: Int,
        @Query("subTabId") subTabId: Int
    ): Observable<PerformanceResponseModel> = apiService.getPerformanceTab(
        accessToken, userId, tabCategoryId, subTabId
    )

    /**
     * courseId is a required path value, and the body carries the permission changes.
     */
    @PUT("v2/course/shared/permissions/{courseId}")
    override fun updateSharedPermissions(
        @Header("x-access-token") accessToken: String?,
        @Path("courseId") courseId: Int,
        @Body requestParams: RequestParams?
    ): Observable<BaseResponseModel> = apiService.updateSharedPermissions(
        accessToken, courseId, requestParams
    )

    override fun getBatchId(): Int = preferences.getBatchId()

    override fun getAccessToken3(): String? = preferences.getAccessToken3()

    /**
     * batchCode fills the path, while the coowner details travel in the body.
     */
    @Headers("Content-Type: application/json")
    @POST("v2/batches/coowners/{batchCode}")
    override fun addBatchCoowners(
        @Header("x-access-token") accessToken: String?,
        @Path("batchCode") batchCode: String?,
        @Body requestParams: RequestParams?
    ): Observable<AddFacultyContactsModel> = apiService.addBatchCoowners(
        accessToken, batchCode, requestParams
    )

    /**
     * This is a suspend function. It returns the body directly, so a failed request surfaces as an
     * exception in the caller's coroutine rather than as an error value.
     */
    @POST("v2/users/youtube/subscriberActivity")
    override suspend fun postSubscriberActivityObject(
        @Header("x-access-token") accessToken: String?,
        @Body body: JSONObject?
    ): BaseResponseModel = apiService.postSubscriberActivityObject(accessToken, body)

    /**
     * This uses the same graph endpoint as fetchTextList. cacheKey is passed as a query value
     * beside the body.
     */
    @POST("/cams/graph-api")
    override fun fetchCarouselEvents(
        @Body requestParams: RequestParams?,
        @Query("cacheKey") cacheKey: String?
    ): Observable<CarouselEventsBaseResponseModel> = apiService.fetchCarouselEvents(
        requestParams, cacheKey
    )

    /**
     * The reply is read as GetExistingSessionResponseModel rather than a create-session model.
     */
    @POST("v2/live/create/student")
    override fun createStudentLive(
        @Header("x-access-token") accessToken: String?,
        @Body requestParams: RequestParams?
    ): Observable<GetExistingSessionResponseModel> = apiService.createStudentLive(
        accessToken, requestParams
    )

    override fun getOverviewStates(): GetOverviewModel.States = preferences.getOverviewStates()

    /**
     * surveyId is a nullable String in the path, forwarded as given.
     */
    @GET("/survey/{surveyId}/start")
    override fun getSurveyStart(
        @Header("x-access-token") accessToken: String?,
        @Path("surveyId") surveyId: String?
    ): Observable<SurveyResponseModel> = apiService.getSurveyStart(accessToken, surveyId)

    override fun getCurrentTabId(): Int = preferences.getCurrentTabId()

    override fun setRefreshing(isRefreshing: Boolean) = preferences.setRefreshing(isRefreshing)

    /**
     * folderId is a required Int path value.
     */
    @PATCH("v2/videos/folders/{folderId}")
    override fun updateVideoFolder(
        @Header("x-access-token") accessToken: String?,
        @Path("folderId") folderId: Int,
        @Body requestParams: RequestParams?
    ): Observable<BaseResponseModel> = apiService.updateVideoFolder(
        accessToken, folderId, requestParams
    )

    /**
     * A null model is forwarded to preferences as is.
     */
    override fun setWelleNia(fetchCardsResponseModel: FetchCardsResponseModel?) = preferences.setWelleNia(
        fetchCardsResponseModel
    )

    /**
     * Both tutorId and userId are nullable and are forwarded unchanged alongside the body.
     */
    @POST("/v2/chats/permissions/update")
    override fun updateChatPermissions(
        @Header("x-access-token") accessToken: String?,
        @Body requestParams: RequestParams?,
        @Query("tutorId") tutorId: Int?,
        @Query("userId") userId: Int?
    ): Observable<BaseResponseModel> = apiService.updateChatPermissions(
        accessToken, requestParams, tutorId, userId
    )

    /**
     * This returns a nullable Call and takes no access-token header, so it can run when the
     * current token is no longer accepted.
     */
    @POST("users/refreshAccessToken")
    override fun refreshTokenCall(@Body params: RequestParams?): Call<AuthTokenModel>?
            = apiService.refreshTokenCall(params)

    override fun setProgressVisible(isProgressBarVisible: Boolean)
            = preferences.setProgressVisible(isProgressBarVisible)

    override fun getSelectedCategoryId(): Int = preferences.getSelectedCategoryId()

    /**
     * sessionId and isAgora are nullable Ints, passed through.
     */
    @GET("/v2/course/live/videos")
    override fun getLiveVideos(
        @Header("x-access-token") accessToken: String?,
        @Query("sessionId") sessionId: Int?,
        @Query("isAgora") isAgora: Int?
    ): Observable<LiveClassInfoResponseModel> {
        return apiService.getLiveVideos(accessToken, sessionId, isAgora)
    }

    /**
     * Both the Observable and its item are nullable in this signature. Callers must handle a null
     * Observable as well as a null response.
     */
    @POST("v2/org/emailRecharge/coins/diy")
    override fun rechargeEmailCoins(
        @Header("x-access-token") accessToken: String?,
        @Body diyRequest: RequestParams?
    ): Observable<BaseResponseModel?>?
            = apiService.rechargeEmailCoins(accessToken, diyRequest)

    /**
     * batchCode is non-null here, unlike most path and query values in this class.
     */
    @GET("v3/resource/video/status/{youtubeKey}")
    override fun getResourceStatusBatch(
        @Header("x-access-token") accessToken: String?,
        @Path("youtubeKey") youtubeKey: String?,
        @Query("batchCode") batchCode: String
    ): Observable<ResourceStatusResponseModel>?
            = apiService.getResourceStatusBatch(accessToken, youtubeKey, batchCode)

    /**
     * entityType and entityId go together with sessionId. All three are nullable and forwarded as
     * given.
     */
    @GET("/mm/v3/session")
    override fun getLiveDataSession(
        @Header("x-access-token") accessToken: String?,
        @Query("sessionId") sessionId: Int?,
        @Query("entityType") entityType: String?,
        @Query("entityId")entityId: Int?
    ): Observable<LiveDataResponseModel>
            = apiService.getLiveDataSession(accessToken, sessionId, entityType, entityId)

    /**
     * The three conversation ids are passed in the order conversation, parent, child. Swapping
     * parentMessageId and childMessageId would still compile, since all three are String?.
     */
    @GET("/v2/chats/conversations/get")
    override fun getConversationMessagesPaged(
        @Header("x-access-token") accessToken: String?,
        @Query("_conversationId") conversationId: String?,
        @Query("_parentMessageId") parentMessageId: String?,
        @Query("_childMessageId") childMessageId: String?,
        @Query("tutorId") tutorId: Int?,
        @Query("userId") userId: Int?
    ): Observable<ConversationMessagesResponse?>?
            = apiService.getConversationMessagesPaged(
                accessToken, conversationId, parentMessageId, childMessageId, tutorId, userId
            )

    override fun getUnreadCount2(): Int = preferences.getUnreadCount2()

    /**
     * limit and offset are non-null Ints and are always sent. For example, limit 20 and offset 40
     * ask for the third page of 20. The other filters are nullable and forwarded unchanged.
     */
    @GET("v2/courses")
    override fun getCoursesFiltered(
        @Header("x-access-token") accessToken: String?,
        @Query("tabCategoryId") tabCategoryId: String?,
        @Query("search") search: String?,
        @Query("sortId") sortId: Int?,
        @Query("filterId") filterId: String?,
        @Query("categoryId") categoryId: String?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Observable<CourseListModel>?
            = apiService.getCoursesFiltered(
        accessToken, tabCategoryId, search, sortId, filterId, categoryId, limit, offset
    )

    /**
     * assignmentId fills the path, and the body carries the approval details.
     */
    @POST("/v3/homework/bulkapprove/{assignmentId}")
    override fun postBulkApprove(
        @Header("x-access-token") accessToken: String?,
        @Path("assignmentId") assignmentId: Int,
        @Body requestParams: RequestParams?
    ): Observable<BaseResponseModel?>?
            = apiService.postBulkApprove(accessToken, assignmentId, requestParams)

    /**
     * limit, offset and viewAll are non-null Ints. courseId, facultyCourse and isWLOverview may be
     * null.
     */
    @GET("mm/v3/tutor/courseOverview")
    override fun getCourseOverviewMM(
        @Header("x-access-token") accessToken: String?,
        @Query("courseId") courseId: Int?,
        @Query("facultyClasses") facultyCourse: Int?,
        @Query("isWlOverview") isWLOverview: Int?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("viewAll") viewAll: Int
    ): Observable<MMCourseOverviewResponseModel?>? {
        return apiService.getCourseOverviewMM(
            accessToken, courseId, facultyCourse, isWLOverview, limit, offset, viewAll
        )
    }

    override fun isTutorVerified(): Boolean = preferences.isTutorVerified()

    /**
     * start and size are forwarded as given. Nothing here checks their range.
     */
    override fun setPageRange(start: Int, size: Int) = preferences.setPageRange(start, size)

    /**
     * sessionId is sent as a query value, not in the path.
     */
    @DELETE("mm/v3/video")
    override fun deleteSessionVideo(
        @Header("x-access-token") accessToken: String?,
        @Query("sessionId") sessionId: Int
    ): Observable<BaseResponseModel?>? = apiService.deleteSessionVideo(accessToken, sessionId)

    override fun getDeviceId6(): String? = preferences.getDeviceId6()

    /**
     * This POSTs to the path that updateLiveSession PATCHes.
     */
    @POST("/v2/live/classes/createSession")
    override fun createLiveSessionV2(
        @Header("x-access-token") accessToken: String?,
        @Body requestParams: RequestParams?
    ): Observable<CreateLiveSessionResponseModel?>? = apiService.createLiveSessionV2(accessToken, requestParams)

    /**
     * id is a required path value.
     */
    @DELETE("tutors/events/{id}")
    override fun deleteEvent(
        @Header("x-access-token") accessToken: String?,
        @Path("id") id: Int
    ): Observable<BaseResponseModel?>? = apiService.deleteEvent(accessToken, id)

    override fun getPendingCount4(): Int = preferences.getPendingCount4()

    /**
     * The request details travel in the body, and the result may be null at both levels.
     */
    @POST("/v2/fees/ezCred/lead/create")
    override fun createLeadEzCred(
        @Header("x-access-token") accessToken: String?,
        @Body requestParams: RequestParams?
    ): Observable<CreateLeadResponse?>?
            = apiService.createLeadEzCred(accessToken, requestParams)

    /**
     * The body is a non-null AddShipmentAddressModel rather than RequestParams.
     */
    @POST("v2/course/student/address")
    override fun addShipmentAddress(
        @Header("x-access-token") accessToken: String?,
        @Body addShipmentAddressModel: AddShipmentAddressModel
    ): Observable<ShipmentAddressResponseModel?>? = apiService.addShipmentAddress(accessToken, addShipmentAddressModel)

    /**
     * This is the filtered form of getPerformanceTab. It takes the same userId, tabCategoryId and
     * subTabId plus the batch, course, date and test-type filters, and passes them all through in
     * declared order.
     */
    @GET("/v2/profiles/users/data")
    override fun getPerformanceTabFull(
        @Header("x-access-token") accessToken: String?,
        @Query("userId") userId: Int,
        @Query("tabCategoryId") tabCategoryId: Int,
        @Query("subTabId") subTabId: Int,
        @Query("batchIdColl") batchIds: String?,
        @Query("courses") courseIds: String?,
        @Query("startDate") startDate: String?,
        @Query("endDate") endDate: String?,
        @Query("testType") testType: String?
    ): Observable<PerformanceResponseModel?>? = apiService.getPerformanceTabFull(
        accessToken, userId, tabCategoryId, subTabId, batchIds, courseIds, startDate, endDate, testType)

    /**
     * This GET declares a JSON content type although it carries no body.
     */
    @Headers("Content-Type: application/json")
    @GET("v2/course/config/get")
    override fun getTaxConfig(@Header("x-access-token") accessToken: String?): Observable<TaxGstResponseModel?>?
            = apiService.getTaxConfig(accessToken)

    /**
     * There are three variants of the jw-signed-url request. Each sends a different identifier:
     * url plus contentId here, liveSessionId or contentId in the others. offlineDownload is a
     * non-null Boolean and is always sent.
     */
    @GET("cams/uploader/video/jw-signed-url")
    override fun getJwSignedUrlByUrl(
        @Header("x-access-token") accessToken: String?,
        @Query("url") jwUrl: String?,
        @Query("contentId") contentId: String?,
        @Query("offlineDownload") offlineDownload: Boolean
    ): Observable<JWSignatureData?>?
            = apiService.getJwSignedUrlByUrl(accessToken, jwUrl, contentId, offlineDownload)

    /**
     * This posts to the graph endpoint with no access-token header and no cacheKey. Anything the
     * server needs must be inside requestParams.
     */
    @POST("/cams/graph-api")
    override fun fetchCoupons(@Body requestParams: RequestParams?): Observable<CouponModel?>?
            = apiService.fetchCoupons(requestParams)

    /**
     * limit and offset are required, while search and status may be null. All are handed to
     * apiService in the declared order.
     */
    @GET("v3/homework/{homeworkId}/students")
    override fun getHomeworkStudents(
        @Header("x-access-token") accessToken: String?,
        @Path("homeworkId") homeworkId: Int,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("search") search: String?,
        @Query("status") status: String?
    ): Observable<AssignmentStudentModel>? = apiService.getHomeworkStudents(
        accessToken, homeworkId, limit, offset, search, status
    )

    override fun getScrollProgress(): Float = preferences.getScrollProgress()

    override fun isSyncEnabled(): Boolean = preferences.isSyncEnabled()

    /**
     * This method sends its token under x-wl-access-token, not x-access-token. Passing it through
     * the wrong parameter would put the token under the other header name.
     */
    @PATCH("tutor/api/v2/diy/shared-test/update/{testId}")
    override fun updateSharedTestTwo(
        @Header("x-wl-access-token") accessToken: String?,
        @Path("testId") testId: String?,
        @Body requestParams: RequestParams?
    ): Observable<BaseResponseModel?>? = apiService.updateSharedTestTwo(accessToken, testId, requestParams)

    /**
     * The search terms travel in the body as JSON.
     */
    @Headers("Content-Type: application/json")
    @POST("parents/students/search")
    override fun searchStudents(
        @Header("x-access-token") accessToken: String?,
        @Body requestParams: RequestParams?
    ): Observable<SearchStudentModel?>? = apiService.searchStudents(accessToken, requestParams)

    override fun getRetryCount5(): Int = preferences.getRetryCount5()

    /**
     * This sends no access-token header. The target is taken from url alone.
     */
    @POST
    override fun postByUrl(@Url url: String?): Observable<BaseResponseModel>
            = apiService.postByUrl(url)

    /**
     * This is a suspend function returning the full retrofit Response. The caller must check
     * whether it succeeded before reading the body, which may be null.
     */
    @GET("wallet/v1/status/order")
    override suspend fun getWalletOrderStatus(
        @Header("x-access-token") accessToken: String?, @Query("orderId") orderId: String?
    ): Response<WalletOrderStatusModel> = apiService.getWalletOrderStatus(accessToken, orderId)

    /**
     * This asks for a signed URL for a live session by liveSessionId instead of contentId.
     */
    @GET("cams/uploader/video/jw-signed-url")
    override fun getJwSignedUrlLive(
        @Header("x-access-token") accessToken: String?,
        @Query("liveSessionId") liveSessionId: String?,
        @Query("offlineDownload") offlineDownload: Boolean
    ): Observable<JWSignatureData?>?
            = apiService.getJwSignedUrlLive(accessToken, liveSessionId, offlineDownload)

    /**
     * This is the same graph endpoint as fetchCoupons, read as StudentsResponse.
     */
    @POST("/cams/graph-api")
    override fun fetchStudents(@Body requestParams: RequestParams?): Observable<StudentsResponse?>?
            = apiService.fetchStudents(requestParams)

    override fun getSessionId3(): String? = preferences.getSessionId3()

    override fun setPlaybackUrl(playbackUrl: String?) = preferences.setPlaybackUrl(playbackUrl)

    override fun setMaxRetries2(retries: Int) = preferences.setMaxRetries2(retries)

    override fun setStartPosition(position: Int) = preferences.setStartPosition(position)

    /**
     * This asks for a signed URL by contentId alone.
     */
    @GET("cams/uploader/video/jw-signed-url")
    override fun getJwSignedUrlContent(
        @Header("x-access-token") accessToken: String?,
        @Query("contentId") contentId: String?,
        @Query("offlineDownload") offlineDownload: Boolean
    ): Observable<JWSignatureData?>?
            = apiService.getJwSignedUrlContent(accessToken, contentId, offlineDownload)

    /**
     * The resolved value comes from chatService, and its non-null String result is passed straight
     * back.
     */
    override fun resolve(messageId: String): String = chatService.resolve(messageId)

    override fun setPageSize(pageSize: Int) = preferences.setPageSize(pageSize)

    override fun setOffset(offset: Int) = preferences.setOffset(offset)

    /**
     * isIntl is a nullable Boolean, so null, true and false are all forwarded as distinct values.
     */
    @GET("/rs/v1/roadblocks")
    override fun getRoadblocks(
        @Header("x-access-token") accessToken: String?,
        @Query("userId") userId: Int?,
        @Query("orgId") orgId: Int?,
        @Query("userType") userType: String?,
        @Query("isIntl") isIntl: Boolean?
    ): Observable<InAppRoadblockResponseModel?>?
            = apiService.getRoadblocks(accessToken, userId, orgId, userType, isIntl)

    /**
     * This is the graph endpoint with a cacheKey, like fetchTextList and fetchCarouselEvents.
     */
    @POST("/cams/graph-api")
    override fun fetchLiveClassesMain(
        @Body requestParams: RequestParams?,
        @Query("cacheKey") cacheKey: String?
    ): Observable<LiveClassesMainResponseModel?>?
            = apiService.fetchLiveClassesMain(requestParams, cacheKey)

    override fun setCourseName(courseName: String?) = preferences.setCourseName(courseName)

    override fun getBatchCount(): Int = preferences.getBatchCount()

    /**
     * The profile details travel in the body.
     */
    @POST("/v3/zoom/profile")
    override fun updateZoomProfile(
        @Header("x-access-token") accessToken: String?,
        @Body requestParams: RequestParams?
    ): Observable<BaseResponseModel?>?
            = apiService.updateZoomProfile(accessToken, requestParams)

    /**
     * homeworkId is a required Int in the path.
     */
    @DELETE("v3/homework/delete/{homeworkId}")
    override fun deleteHomework(
        @Header("x-access-token") accessToken: String?,
        @Path("homeworkId") homeworkId: Int
    ): Observable<BaseResponseModel?>?
            = apiService.deleteHomework(accessToken, homeworkId)

    /**
     * level and categoryId may both be null and are forwarded as given.
     */
    @GET("v2/course/categoryList/get")
    override fun getCategoryList(
        @Header("x-access-token") accessToken: String?,
        @Query("level") level: Int?,
        @Query("categoryId") categoryId: String?
    ): Observable<GetCategoriesModel?>?
            = apiService.getCategoryList(accessToken, level, categoryId)

    override fun setSelectedIndex(selectedIndex: Int) = preferences.setSelectedIndex(selectedIndex)

    /**
     * myClasses is a non-null Int, unlike the other filters, so it is always passed on.
     */
    @GET("v2/events")
    override fun getTimetableEvents(
        @Header("x-access-token") accessToken: String?,
        @Query("date") appDate: String?,
        @Query("studentId") studentId: Int?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("search") search: String?,
        @Query("filter") filter: String?,
        @Query("myClasses") myClasses: Int
    ): Observable<TimetableEventModel?>?
            = apiService.getTimetableEvents(
                accessToken, appDate, studentId, limit, offset, search, filter, myClasses
            )

    /**
     * This removes everything through courseQueries, and nothing in this class is cleared with it.
     */
    override fun deleteAll() = courseQueries.deleteAll()

    override fun setDisplayLimit(limit: Int) = preferences.setDisplayLimit(limit)

    /**
     * sessionId is a required Int in the path.
     */
    @GET("v2/live/student/existing/{sessionId}")
    override fun getTrialClassDeeplink(
        @Header("x-access-token") accessToken: String?,
        @Path("sessionId") sessionId: Int
    ): Observable<TrialClassDeeplinkResponseModel?>? =
        apiService.getTrialClassDeeplink(accessToken, sessionId)

    /**
     * Like refreshTokenCall, this returns a nullable Call without an access token. The caller must
     * run it.
     */
    @Headers("Content-Type: application/json")
    @POST("v2/users/verify")
    override fun verifyUsersCall(@Body params: RequestParams?): Call<UsersRegisterVerifyAPIResponse>?
            = apiService.verifyUsersCall(params)

    /**
     * This passes the same tutorId/userId pair as updateChatPermissions. The trailing comma after
     * userId is allowed Kotlin syntax.
     */
    @POST("/v2/chats/conversations/leave")
    override fun leaveConversation(
        @Header("x-access-token") token: String?,
        @Body params: RequestParams?,
        @Query("tutorId") tutorId: Int?,
        @Query("userId") userId: Int?,
    ): Observable<BaseResponseModel?>?
            = apiService.leaveConversation(token, params, tutorId, userId)

    /**
     * This takes only the access token and may return null.
     */
    @GET("v2/course/student/address")
    override fun getShipmentAddresses(
        @Header("x-access-token") accessToken: String?
    ): Observable<AddressListResponse?>?
            = apiService.getShipmentAddresses(accessToken)


}
