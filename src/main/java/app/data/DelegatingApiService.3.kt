package app.data

import app.callback.ValueCallback
import app.content.CourseItemQueries
import app.network.api.ApiService
import app.prefs.PreferencesHelper
import co.valmera.app.data.model.attendance.StudentAttendanceModel
import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.base.NameIdModel
import co.valmera.app.data.model.galdetor.PremiumTutorsList
import co.valmera.app.data.model.caretaker.GetTutorsModel
import co.valmera.app.data.model.chatV2.ConversationModelV2
import co.valmera.app.data.model.chatV2.ReportAbusiveChat
import co.valmera.app.data.model.chatV2.filters.FiltersData
import co.valmera.app.data.model.dynamicStore.FetchStoreTabsResponseModel
import co.valmera.app.data.model.wellenia.ActionCarousel.ActionCarouselBaseResponseModel
import co.valmera.app.data.model.editProfile.VerifyOtpEmailResponseModel
import co.valmera.app.data.model.freeresources.MultilevelFolderResponse
import co.valmera.app.data.model.hms.responseModel.HmsStreamUrlResponse
import co.valmera.app.data.model.hms.responseModel.JoinHMSSessionResponseModel
import co.valmera.app.data.model.jwplayer.JWSignatureData
import co.valmera.app.data.model.payments.zentelix.ZenteLixSchemesResponse
import co.valmera.app.data.model.sms.SmsDetailsModel
import co.valmera.app.data.model.studentprofile.payments.PaymentsResponseModel
import co.valmera.app.data.model.tests.CreateTestOkModel
import co.valmera.app.data.model.util.BlockedPackagesResponseModel
import co.valmera.app.data.model.videostore.course.GetCourseDetailModel
import co.valmera.app.data.model.videostore.overview.CourseCouponApplyModel
import dw.l_2
import ks.m_2
import retrofit2.Response

// Forwards each call to the preferences, API, callback and course item delegates.
abstract class DelegatingApiService(
    @JvmField val preferences: PreferencesHelper,
    @JvmField val apiService: ApiService,
    @JvmField val analyticsTracker: ValueCallback,
    @JvmField val chatService: CourseItemQueries,
) : PreferencesHelper by preferences, 
    ApiService by apiService, 
    ValueCallback by analyticsTracker, 
    CourseItemQueries by chatService {
    
    /**
     * Forwarding to apiService fixes which delegate answers, so a same-signature member in another
     * delegated interface cannot take over. Token and ids pass through unchanged and may be null;
     * nothing is checked or defaulted here.
     */
    override fun reportAbusiveChat(
         token: String?,
        reportChat: ReportAbusiveChat,
        tutorId: Int?,
        userId: Int?
    ) = apiService.reportAbusiveChat(token, reportChat, tutorId, userId)

    override fun deleteBatchResource(
         token: String?,
        batchCode: String?,
        resourceId: Int
    ) = apiService.deleteBatchResource(token, batchCode, resourceId)

    /**
     * The m_2 payload is forwarded as given, null included, so the payload rule for each endpoint
     * stays with apiService.
     */
    override fun deleteDocuments(token: String?, data: m_2?) =
        apiService.deleteDocuments(token, data)

    /**
     * This has to stay suspend because it forwards to a suspend member; dropping the modifier
     * would not compile.
     */
    override suspend fun syncPollResult(token: String?, data: m_2?) =
        apiService.syncPollResult(token, data)

    /**
     * The URL is handed over as is, null included, with no token and no rewriting.
     */
    override fun getByUrl(url: String?) = apiService.getByUrl(url)

    /**
     * Named arguments are needed because courseIds comes second here but is passed by name after
     * limit and offset. Positional passing would shift values whenever the two parameter orders
     * differ.
     */
    override fun getLiveAssignees(
         token: String?,
        courseIds: String?,
        limit: Int?,
        offset: Int?
    ) = apiService.getLiveAssignees(token = token, limit = limit, offset = offset, courseIds = courseIds)

    /**
     * limit and offset are non-null Ints here, unlike the nullable paging values elsewhere, so
     * callers must always supply a page.
     */
    override fun getCourseContent(
         token: String?,
        folderId: Int?,
        limit: Int,
        offset: Int,
        searchText: String?,
        courseId: Int?,
        freeContent: Int?
    ) = apiService.getCourseContent(token, folderId, limit, offset, searchText, courseId, freeContent)

    /**
     * cacheKey is passed beside the payload and not used in this class; any caching is up to the
     * delegate.
     */
    override fun fetchOnboarding(data: m_2?, cacheKey: String?) =
        apiService.fetchOnboarding(data, cacheKey)

    override fun fetchStaggeredText(data: m_2?, cacheKey: String?) =
        apiService.fetchStaggeredText(data, cacheKey)

    override fun fetchCouponD(cparams: m_2?) = apiService.fetchCouponD(cparams)

    override fun fetchCouponHistory(cparams: m_2?) = apiService.fetchCouponHistory(cparams)

    override fun fetchAlsaLioCard(data: m_2?, cacheKey: String?) =
        apiService.fetchAlsaLioCard(data, cacheKey)

    override fun submitSubjectiveTest(token: String?, params: m_2?) =
        apiService.submitSubjectiveTest(token, params)

    override fun postStoreDeeplink(token: String?, data: m_2?) =
        apiService.postStoreDeeplink(token, data)

    override fun deleteUserDevicesJson(token: String?, requestData: m_2?) =
        apiService.deleteUserDevicesJson(token, requestData)

    override fun moveSharedTests(header: String?, resourceId: m_2?) =
        apiService.moveSharedTests(header, resourceId)

    override fun createEnquiry(token: String?, json: m_2?, orgId: Int?) =
        apiService.createEnquiry(token, json, orgId)

    override fun receiveCallback(token: String?, data: m_2?) =
        apiService.receiveCallback(token, data)

    /**
     * enquiryId is a non-null Int, while orgId may be null and is forwarded untouched.
     */
    override fun updateEnquiryPatch(
        token: String?,
        enquiryId: Int,
        params: m_2?,
        orgId: Int?
    ) = apiService.updateEnquiryPatch(token, enquiryId, params, orgId)

    override fun postOfflineActivity(token: String?, params: m_2?) =
        apiService.postOfflineActivity(token, params)

    override fun updateFeatureStatus(token: String?, params: m_2?) =
        apiService.updateFeatureStatus(token, params)

    override fun getAllStudents(
         token: String?,
        limit: Int?,
        offset: Int?,
        studentName: String?,
        batchIds: String?
    ) = apiService.getAllStudents(token, limit, offset, studentName, batchIds)

    /**
     * Argument order must match the delegate's parameter order, since these are passed by position
     * and several neighbours share type Int?.
     */
    override fun getByDate(
         token: String?,
        batchId: Int?,
        studentId: Int?,
        month: Int?,
        year: Int?,
        limit: Int,
        offset: Int
    ) = apiService.getByDate(token, batchId, studentId, month, year, limit, offset)

    /**
     * The body sits on its own line, but this is still a plain expression-bodied forward.
     */
    override fun getStudentsBatchTests(
         token: String?,
        batchCode: String?,
        batchTestId: Int?
    ) =
        apiService.getStudentsBatchTests(token, batchCode, batchTestId)

    override fun fetchItemSchedule(cparams: m_2?) =
        apiService.fetchItemSchedule(cparams)

    override fun addUserDevices(queries: String?, params: m_2?) =
        apiService.addUserDevices(queries, params)

    override fun updateNotification(
         token: String?,
        id: String?,
        params: m_2?
    ) = apiService.updateNotification(token, id, params)

    override fun createDocuments(token: String?, data: m_2?) =
        apiService.createDocuments(token, data)

    /**
     * The l_2 return type is written out, so a change in the delegate's return type fails here
     * instead of spreading through inference.
     */
    override fun verifyOtpEmail(
        token: String?,
        params: m_2?
    ): l_2<VerifyOtpEmailResponseModel> = apiService.verifyOtpEmail(token, params)

    /**
     * batchId is non-null while courseId may be null; both go to the delegate in the same order.
     */
    override fun getBatchSubjects(
        token: String?,
        courseId: Int?,
        batchId: Int
    ) : l_2<NameIdModel>   = apiService.getBatchSubjects(token, courseId, batchId)

    /**
     * batchTestId and batchIdArray are Strings, not Ints, and are forwarded without parsing.
     */
    override fun getLeaderboard(
        token: String?,
        testId: Int,
        limit: Int,
        offset : Int,
        batchTestId : String?,
        batchIdArray: String?

    ) = apiService.getLeaderboard(token, testId, limit, offset, batchTestId, batchIdArray)

    override fun updateUserDetails(
        token: String?,
        userId: Int,
        params: m_2?
    ): l_2<BaseResponseModel> = apiService.updateUserDetails(token, userId, params)

    override fun postEnquiryMessageV2(
        token: String?,
        params: m_2?
    ): l_2<BaseResponseModel> = apiService.postEnquiryMessageV2(token, params)

    override fun getBlockedPackages(token: String?): l_2<BlockedPackagesResponseModel> = apiService.getBlockedPackages(token)

    override fun getPaymentsTab(
        token: String?,
        userId: Int,
        tabCategoryId: Int
    ): l_2<PaymentsResponseModel> = apiService.getPaymentsTab(token, userId, tabCategoryId)

    override fun updateFeeSettingsPatch(
        token: String?,
        params: m_2?,
        tutorId: Int?
    ): l_2<BaseResponseModel> = apiService.updateFeeSettingsPatch(token, params, tutorId)

    override fun payStudentFee(
        token: String?,
        studentId: Int?,
        params: m_2?
    ): l_2<BaseResponseModel> = apiService.payStudentFee(token, studentId, params)

    /**
     * Seven positional arguments, several of type Int?; keep the order in step with ApiService,
     * because a swap still compiles.
     */
    override fun getConversationListSearch(
        token: String?,
        limit: Int,
        offset: Int,
        searchVal: String?,
        filterId: Int?,
        tutorId: Int?,
        userId: Int?
    ): l_2<ConversationModelV2> = apiService.getConversationListSearch(token, limit, offset, searchVal, filterId, tutorId, userId)

    /**
     * limit and offset are nullable here, unlike in getConversationListSearch, and nulls are
     * passed straight through.
     */
    override fun getChatFilters(
        token: String?,
        filterCard: String?,
        search: String?,
        limit: Int?,
        offset: Int?,
        tutorId: Int?,
        userId: Int?
    ): l_2<FiltersData> = apiService.getChatFilters(token, filterCard, search, limit, offset, tutorId, userId)

    override fun deleteNotification(
        token: String?,
        notificationId: String?
    ): l_2<BaseResponseModel> = apiService.deleteNotification(token, notificationId)

    override fun updateChatConversation(
        token: String?,
        data: m_2?,
        tutorId: Int?,
        userId: Int?
    ): l_2<BaseResponseModel> = apiService.updateChatConversation(token, data, tutorId, userId)

    override fun updateCoowner(
        token: String?,
        courseId: Int,
        data: m_2?
    ): l_2<BaseResponseModel> = apiService.updateCoowner(token, courseId, data)

    override fun getCourseDetail(
        token: String?,
        courseId: Int
    ): l_2<GetCourseDetailModel> = apiService.getCourseDetail(token, courseId)

    override fun applyCourseCoupon(cparams: m_2?): l_2<CourseCouponApplyModel> = apiService.applyCourseCoupon(cparams)

    override fun createBatchTest(
        token: String?,
        params: m_2?
    ): l_2<CreateTestOkModel> = apiService.createBatchTest(token, params)

    override fun postMessageRecharge(
        token: String?,
        params: m_2?
    ): l_2<BaseResponseModel> = apiService.postMessageRecharge(token, params)

    override fun getZenteLixSchemes(
         token: String?
    ): l_2<ZenteLixSchemesResponse> = apiService.getZenteLixSchemes(token)

    /**
     * isOfflineDownload is a non-null Boolean, so callers must always choose.
     */
    override fun getJwSignedUrl(
         token: String?,
        videoResId: String?,
        isOfflineDownload: Boolean
    ): l_2<JWSignatureData> = apiService.getJwSignedUrl(token, videoResId, isOfflineDownload)

    override fun getEmailRechargeDetails(
         token: String?
    ): l_2<SmsDetailsModel> = apiService.getEmailRechargeDetails(token)

    override fun getFeeCaretakerTutors(
         token: String?
    ): l_2<GetTutorsModel> = apiService.getFeeCaretakerTutors(token)

    /**
     * Suspend members return Response directly, while the non-suspend ones return l_2.
     */
    override suspend fun getPremiumTutors(token: String?): Response<PremiumTutorsList> = apiService.getPremiumTutors(token)

    override fun postFolder(
        token: String?,
        orgId: Int,
        createFolderMap: m_2?
    ): l_2<MultilevelFolderResponse> = apiService.postFolder(token, orgId, createFolderMap)

    override fun updateBatchPermissions(
        token: String?,
        batchCode: String?,
        queryParams: m_2?
    ): l_2<BaseResponseModel> = apiService.updateBatchPermissions(token, batchCode, queryParams)

    /**
     * This has to stay suspend to forward to the suspend delegate; it returns a Response rather
     * than l_2.
     */
    override suspend fun getStreamUrl(
        token: String?,
        params: m_2?
    ): Response<HmsStreamUrlResponse> = apiService.getStreamUrl(token, params)

    override fun joinHmsSession(
        token: String?,
        params: m_2?
    ): l_2<JoinHMSSessionResponseModel> = apiService.joinHmsSession(token, params)

    override fun deleteBuyNowSticky(token: String?): l_2<BaseResponseModel> = apiService.deleteBuyNowSticky(token)

    override fun postBatchFolder(
        token: String?,
        batchId: String?,
        params: m_2?
    ): l_2<BaseResponseModel> = apiService.postBatchFolder(token, batchId, params)

    /**
     * Seven positional arguments, with month and year both Int?; their order must match the
     * delegate exactly.
     */
    override fun getStudentAttendanceV2(
        token: String?,
        batchId: Int?,
        userId: Int?,
        month: Int?,
        year: Int?,
        limit: Int,
        offset: Int
    ): l_2<StudentAttendanceModel> = apiService.getStudentAttendanceV2(token, batchId, userId, month, year, limit, offset)

    /**
     * The trailing comma after cacheKey is legal Kotlin and has no effect on the call.
     */
    override fun fetchActionCarousel(
        cparams: m_2?,
        cacheKey: String?,
    ): l_2<ActionCarouselBaseResponseModel> = apiService.fetchActionCarousel(cparams, cacheKey)

    override fun fetchStoreTabsTwo(cparams: m_2?): l_2<FetchStoreTabsResponseModel> = apiService.fetchStoreTabsTwo(cparams)

}
