/*
 * Most members forward straight to one of the four constructor references (preferences, the
 * network service, the chat callback or the content queries) and return that object's result
 * unchanged. Members of those four interfaces that are not overridden here still reach the same
 * objects through Kotlin interface delegation. Network members return the delegate's Observable,
 * Single, Call, LiveData or suspend Response without subscribing, executing or switching threads,
 * so scheduling and error handling stay with the caller. Retrofit builds requests only from
 * interface declarations, and each annotated method here runs its own body. So apiService's
 * declarations, not the annotations here, shape each request. The members near the end give
 * further names for calls above or build small bodies first.
 */
package app.data

import androidx.lifecycle.LiveData
import app.callback.ValueCallback
import app.content.ContentItem
import app.content.CourseItemQueries
import app.content.OfflineCourseItem
import app.coupon.students.StudentsResponse
import app.course.AddressListResponse
import app.course.ShipmentAddressResponseModel
import app.filters.GenericFiltersModel
import app.network.api.ApiService
import app.prefs.PreferencesHelper
import app.prefs.SessionStore
import co.valmera.app.data.model.antmedia.StudentPollResultsModel
import co.valmera.app.data.model.antmedia.TrialClassDeeplinkResponseModel
import co.valmera.app.data.model.antmedia.createSessionRM.CreateOVLiveSessionResponseModel
import co.valmera.app.data.model.antmedia.getExistingSession.GetExistingSessionResponseModel
import co.valmera.app.data.model.antmedia.getExistingSession.GetExistingSessionV3ResponseModel
import co.valmera.app.data.model.attendance.GetAttendanceModel
import co.valmera.app.data.model.attendance.StudentAttendanceModel
import co.valmera.app.data.model.base.ActiveSurveysResponseModel
import co.valmera.app.data.model.base.AddCoownerResponseV2
import co.valmera.app.data.model.base.AuthTokenModel
import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.base.ForceUpdateModel
import co.valmera.app.data.model.base.NameIdModel
import co.valmera.app.data.model.base.SessionResponseModel
import co.valmera.app.data.model.base.TaxGstResponseModel
import co.valmera.app.data.model.batch.batchtiming.BatchTimingModel
import co.valmera.app.data.model.batch.list.BatchBaseListModel
import co.valmera.app.data.model.batch.list.BatchDetailResponseModel
import co.valmera.app.data.model.batch.list.BatchList
import co.valmera.app.data.model.batch.list.BatchListModel
import co.valmera.app.data.model.batch.list.GetBatchesModel
import co.valmera.app.data.model.batch.list.ResourceStatusResponseModel
import co.valmera.app.data.model.batch.settings.BatchSettingsModel
import co.valmera.app.data.model.batchV2.ArchiveBatchesResponse
import co.valmera.app.data.model.batchV2.BatchesListingModel
import co.valmera.app.data.model.bundlerecommendation.BaseBundleModel
import co.valmera.app.data.model.bundlerecommendation.CartResponseModel
import co.valmera.app.data.model.bundlerecommendation.GatewaysPayloadResponse
import co.valmera.app.data.model.caretaker.GetTutorsModel
import co.valmera.app.data.model.chat.CreateConversationResponse
import co.valmera.app.data.model.chatV2.CategoryPostResponseModel
import co.valmera.app.data.model.chatV2.CategoryResponseModel
import co.valmera.app.data.model.chatV2.ConversationMessagesResponse
import co.valmera.app.data.model.chatV2.ConversationModelV2
import co.valmera.app.data.model.chatV2.ConversationResponse
import co.valmera.app.data.model.chatV2.ReportAbusiveChat
import co.valmera.app.data.model.chatV2.TutorListResponseModel
import co.valmera.app.data.model.chatV2.filters.FiltersData
import co.valmera.app.data.model.cms.test.TestInstructionsResponse
import co.valmera.app.data.model.common.InAppRoadblockResponseModel
import co.valmera.app.data.model.credit.CreditsModel
import co.valmera.app.data.model.credit.RechargeHeaderData
import co.valmera.app.data.model.credit.SmsRechargeResponseModel
import co.valmera.app.data.model.dynamicStore.DynamicStoreTabsModel
import co.valmera.app.data.model.dynamicStore.FetchStoreTabsResponseModel
import co.valmera.app.data.model.editProfile.TermsAndConditionResponseModel
import co.valmera.app.data.model.editProfile.VerifyOtpEmailResponseModel
import co.valmera.app.data.model.enquiry.GetTutorResponse
import co.valmera.app.data.model.feedback.CustomerFeedbackResponseModel
import co.valmera.app.data.model.freeresources.FolderDetailModel
import co.valmera.app.data.model.freeresources.FreeTestResponseModel
import co.valmera.app.data.model.freeresources.MultilevelFolderResponse
import co.valmera.app.data.model.freeresources.NewAddedTagModel
import co.valmera.app.data.model.freeresources.TagsListModel
import co.valmera.app.data.model.galdetor.PremiumTutorsList
import co.valmera.app.data.model.gradingSetting.GradeResponse
import co.valmera.app.data.model.grow.common.PosterFilterTagsResponseModel
import co.valmera.app.data.model.hms.responseModel.HmsStreamUrlResponse
import co.valmera.app.data.model.hms.responseModel.HybridSessionStudentCount
import co.valmera.app.data.model.hms.responseModel.JoinHMSSessionResponseModel
import co.valmera.app.data.model.hms.v3.JoinHmsSessionResponseV3
import co.valmera.app.data.model.homework.AssignmentStudentDetailModel
import co.valmera.app.data.model.homework.AssignmentStudentModel
import co.valmera.app.data.model.homework.CreateHomeworkResponseModel
import co.valmera.app.data.model.homework.HomeworkListModel
import co.valmera.app.data.model.jwplayer.HelpVideoData
import co.valmera.app.data.model.jwplayer.JWSignatureData
import co.valmera.app.data.model.jwplayer.SubscriberUpdateResponse
import co.valmera.app.data.model.kycSurvey.MultiLevelDropDownModel
import co.valmera.app.data.model.kycSurvey.SurveyResponseModel
import co.valmera.app.data.model.leaderboard.LeaderboardResponse
import co.valmera.app.data.model.liveClasses.CreateLiveSessionResponseModel
import co.valmera.app.data.model.liveClasses.EndLiveClassResponseModel
import co.valmera.app.data.model.liveClasses.GetLiveSessionDetailsResponse
import co.valmera.app.data.model.liveClasses.GlobalFolderListResponseModel
import co.valmera.app.data.model.liveClasses.LiveClassInfoResponseModel
import co.valmera.app.data.model.liveClasses.LiveClassListingResponseModel
import co.valmera.app.data.model.liveClasses.LiveDataResponseModel
import co.valmera.app.data.model.liveClasses.LiveSessionCourseDetails
import co.valmera.app.data.model.liveClasses.LiveStreamResponseModel
import co.valmera.app.data.model.liveClasses.SlotsLiveClassResponseModel
import co.valmera.app.data.model.liveClasses.SuggestedSessionsLiveClassResponseModel
import co.valmera.app.data.model.liveClasses.courseList.CourseListResponseModel
import co.valmera.app.data.model.login_signup_otp.GenerateOtp
import co.valmera.app.data.model.login_signup_otp.TermsAndConditionsDataModel
import co.valmera.app.data.model.login_signup_otp.UsersRegisterVerifyAPIResponse
import co.valmera.app.data.model.notices.history.NoticeHistoryModel
import co.valmera.app.data.model.notifications.NotificationRecipientsModel
import co.valmera.app.data.model.notifications.NotificationResponseModel
import co.valmera.app.data.model.notifications.landing.LandingScreenBaseResponseModel
import co.valmera.app.data.model.offline.OfflineActivityResponse
import co.valmera.app.data.model.parent.searchstudent.SearchStudentModel
import co.valmera.app.data.model.payments.SendReminderModel
import co.valmera.app.data.model.payments.TutorBankDetailsModel
import co.valmera.app.data.model.payments.structure.FeeStructureModel
import co.valmera.app.data.model.payments.structure.FeeStructurePostModel
import co.valmera.app.data.model.payments.studentpayments.StudentSummaryModel
import co.valmera.app.data.model.payments.transactions.FeeTransactionModel
import co.valmera.app.data.model.payments.transactions.PaidSummaryModel
import co.valmera.app.data.model.payments.transactions.UnpaidSummaryModel
import co.valmera.app.data.model.payments.transactions.UpcomingSummaryModel
import co.valmera.app.data.model.payments.zentelix.CreateLeadResponse
import co.valmera.app.data.model.payments.zentelix.ZenteLixSchemesResponse
import co.valmera.app.data.model.resources.FreeResourceV2ApiModel
import co.valmera.app.data.model.resources.YoutubeItemModel
import co.valmera.app.data.model.s3Upload.UploadResponseModel
import co.valmera.app.data.model.s3Upload.UploadResponseModelProfile
import co.valmera.app.data.model.safetynet.DeviceAttestationResponse
import co.valmera.app.data.model.safetynet.SafetynetData
import co.valmera.app.data.model.signups.SignUpsModel
import co.valmera.app.data.model.sms.SmsCountModel
import co.valmera.app.data.model.sms.SmsDetailsModel
import co.valmera.app.data.model.splash.OrgSettingsResponse
import co.valmera.app.data.model.student.AddStudentErrorModel
import co.valmera.app.data.model.student.TestLinkModel
import co.valmera.app.data.model.student.dashboard.StudentBatchTestModel
import co.valmera.app.data.model.student.dashboard.StudentDashboardModel
import co.valmera.app.data.model.studentlist.StudentListModel
import co.valmera.app.data.model.studentprofile.Assignment.AssignmentModel
import co.valmera.app.data.model.studentprofile.TabListResponseDataModel
import co.valmera.app.data.model.studentprofile.batch.BatchProgressModel
import co.valmera.app.data.model.studentprofile.info.InfoResponseModel
import co.valmera.app.data.model.studentprofile.payments.PaymentsResponseModel
import co.valmera.app.data.model.studentprofile.performance.PerformanceResponseModel
import co.valmera.app.data.model.tabs.BottomTabsResponse
import co.valmera.app.data.model.tests.BatchTestModel
import co.valmera.app.data.model.tests.CreateTestOkModel
import co.valmera.app.data.model.tests.TopicsModel
import co.valmera.app.data.model.tests.practiceTest.CreatedPracticeTestResponse
import co.valmera.app.data.model.timetable.TimetableEventModel
import co.valmera.app.data.model.tutorStudentdetails.StudentDetailsModel
import co.valmera.app.data.model.tutordashboard.AddFacultyContactsModel
import co.valmera.app.data.model.tutordashboard.TutorDashboardModel
import co.valmera.app.data.model.user.DeleteUserApiModel
import co.valmera.app.data.model.util.BlockedPackagesResponseModel
import co.valmera.app.data.model.utm.UtmModel
import co.valmera.app.data.model.videostore.categories.GetCategoriesModel
import co.valmera.app.data.model.videostore.categories.GetCategoryResponseModel
import co.valmera.app.data.model.videostore.course.CourseListModel
import co.valmera.app.data.model.videostore.course.GetCourseDetailModel
import co.valmera.app.data.model.videostore.overview.CourseCouponApplyModel
import co.valmera.app.data.model.videostore.overview.CourseCouponsModel
import co.valmera.app.data.model.videostore.overview.CourseMaxDiscountCouponModel
import co.valmera.app.data.model.videostore.overview.GetOverviewModel
import co.valmera.app.data.model.videostore.overview.LikeResponseModel
import co.valmera.app.data.model.videostore.overview.MMCourseOverviewResponseModel
import co.valmera.app.data.model.videostore.overview.PublishUnpublishResponseModel
import co.valmera.app.data.model.videostore.overview.faculty.AllFacultiesResponseModel
import co.valmera.app.data.model.videostore.overview.faculty.FacultyAddedResponseModel
import co.valmera.app.data.model.videostore.recommendCourse.RecommendUserResponseModel
import co.valmera.app.data.model.wallet.WalletBalanceResponseModel
import co.valmera.app.data.model.wallet.WalletOrderStatusModel
import co.valmera.app.data.model.wellenia.ActionCarousel.ActionCarouselBaseResponseModel
import co.valmera.app.data.model.wellenia.CarouselCardsWithText.CarouselCardsWithTextBaseResponseModel
import co.valmera.app.data.model.wellenia.CarouselEvents.CarouselEventsBaseResponseModel
import co.valmera.app.data.model.wellenia.ContentCarousel.ContentCarouselBaseResponseModel
import co.valmera.app.data.model.wellenia.Continue.ContinueBaseResponseModel
import co.valmera.app.data.model.wellenia.EmptyResource.EmptyResourceBaseResponseModel
import co.valmera.app.data.model.wellenia.Feedback.FeedbackBaseResponseModel
import co.valmera.app.data.model.wellenia.Fixed.FixedBaseResponseModel
import co.valmera.app.data.model.wellenia.FocusContent.FocusContentBaseResponseModel
import co.valmera.app.data.model.wellenia.Info.InfoBaseResponseModel
import co.valmera.app.data.model.wellenia.ListingWithoutFilter.ListingWithoutFilterBaseResponseModel
import co.valmera.app.data.model.wellenia.PaymentCarousel.PaymentCarouselBaseResponseModel
import co.valmera.app.data.model.wellenia.ShareCard.ShareCardBaseResponseModel
import co.valmera.app.data.model.wellenia.StatsCard.StatsCardBaseResponseModel
import co.valmera.app.data.model.wellenia.TextList.TextListBaseResponseModel
import co.valmera.app.data.model.wellenia.cards.FetchCardsResponseModel
import co.valmera.app.data.model.wellenia.carouselFeaturedNew.CarouselCardNewResponse
import co.valmera.app.data.model.wellenia.ezcred.EzCredCardResposeModel
import co.valmera.app.data.model.wellenia.gamesListing.GamesCardResposeModel
import co.valmera.app.data.model.wellenia.kycVideos.KycVideoCardResposeModel
import co.valmera.app.data.model.wellenia.liveClasses.LiveClassesMainResponseModel
import co.valmera.app.data.model.wellenia.revampModels.DynamicScheduleCardResponseModel
import co.valmera.app.data.model.wellenia.revampModels.SyriBexCommonResponseModel
import co.valmera.app.data.model.wellenia.safetynet.SafetyNetBaseResponseModel
import co.valmera.app.data.model.wellenia.statsTilesCards.StatsTilesResponseModel
import co.valmera.app.data.model.wellenia.webview.WebViewBaseResponseModel
import co.valmera.app.data.network.retrofit.ApiResult
import co.valmera.app.ui.common.videostore.batchdetail.overview.AddShipmentAddressModel
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponBaseModel
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponDetailsModel
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponModel
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponStudentBaseModel
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponResponseModel
import dialog.DialogPromptResponse
import java.util.ArrayList
import java.util.HashSet
import org.json.JSONObject
import app.constants.AppConstants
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

import io.reactivex.Observable
import io.reactivex.Single
import com.google.gson.JsonObject
import session.SessionJoinRequest
import session.SessionStartRequest
import session.SessionRequestModel
import session.BundlingRequest

// Forwards the app's API and preference calls to the wrapped preferences, API service and query objects.
abstract class DelegatingApiService internal constructor(
    @JvmField val preferences: PreferencesHelper,
    @JvmField val apiService: ApiService,
    @JvmField val chatService: ValueCallback,
    @JvmField val analyticsTracker: CourseItemQueries
) : PreferencesHelper by preferences,
    ApiService by apiService,
    ValueCallback by chatService,
    CourseItemQueries by analyticsTracker {

    /**
     * Ends the signed-in user's session; the concrete data manager decides what that clears.
     */
    abstract fun clearUserSession()


    /**
     * The token is read from preferences on every call and nothing here caches it, so a token just
     * written through setAccessToken is what the next call returns.
     */
    override fun getAccessToken(): String? {
        return preferences.getAccessToken()
    }

    /**
     * Same value as getAccessToken, because both end in the same preferences read;
     * currentUserLoggedInMode near the end returns it as well.
     */
    fun getToken(): String? = getAccessToken()

    /** The caretaker screen's id for the fee calls; they send it as studentId, as FeesPresenter sends getMaxRetries. */
    fun getCaretakerTutorId(): Int = getMaxRetries()

    /** The signed-in user's name as the sign-in and profile store it. */
    fun getDisplayName(): String? = getDeviceId6()

    /** The SMS setting that the settings screen saves (TriState). */
    fun getSmsSetting(): Int = getTab3()

    /** The student search's recent list, read back through getDeviceId. */
    fun setSelectedOrgName(value: String?) = setRecentStudents(value)

    /**
     * Storing the token is the only effect. refreshAccessToken and refreshTokenCall below return a
     * new token model but do not write it here, so later getAccessToken calls see a new token only
     * after it is passed to this setter.
     */
    override fun setAccessToken(accessToken: String?) {
        preferences.setAccessToken(accessToken)
    }

    /**
     * Returned as preferences holds it; nothing here checks it against the number of tabs a screen
     * has.
     */
    override fun getBatchTabPosition(): Int {
        return preferences.getBatchTabPosition()
    }

    /**
     * Any Int is stored as given, negative or past the last tab included; range checks, if any,
     * belong to the screen that reads it back.
     */
    override fun setBatchTabPosition(batchTabPosition: Int) {
        preferences.setBatchTabPosition(batchTabPosition)
    }

    /**
     * setDarkMode3 further down forwards to a different preferences method, so a value written
     * here is read back only through whatever getter preferences pairs with setDarkMode.
     */
    override fun setDarkMode(darkMode: Boolean) {
        preferences.setDarkMode(darkMode)
    }

    /**
     * The student search's recent list (setSelectedOrgName); what the splash stores through
     * setDeviceId (the org's default language) stays apart.
     */
    override fun getDeviceId(): String? {
        return preferences.getRecentStudents()
    }

    override fun setDeviceId(deviceId: String?) {
        preferences.setDeviceId(deviceId)
    }

    /**
     * One of several device-token accessors: setDeviceToken3, setDeviceToken4 and setDeviceToken5
     * each forward to their own preferences method, so a token stored here is not written through
     * those.
     */
    override fun getDeviceToken(): String? {
        return preferences.getDeviceToken()
    }

    /**
     * Null is passed through unchanged, so clearing the token is done by calling this with null.
     */
    override fun setDeviceToken(deviceToken: String?) {
        preferences.setDeviceToken(deviceToken)
    }

    /**
     * The same HashSet instance goes to preferences and nothing here copies it, so later changes a
     * caller makes to that set are on the object preferences was handed.
     */
    override fun setFavouriteIds(favouriteIds: HashSet<String>?) {
        preferences.setFavouriteIds(favouriteIds)
    }

    /**
     * The FCM token is kept apart from the device-token getters and setters; each pair reaches its
     * own preferences method.
     */
    override fun getFcmToken(): String? {
        return preferences.getFcmToken()
    }

    /**
     * A nullable value, passed through as given, null included.
     */
    override fun setFcmToken(fcmToken: String?) {
        preferences.setFcmToken(fcmToken)
    }

    /**
     * Read back as the Int preferences stores; setLastSeenId below is its writer.
     */
    override fun getLastSeenId(): Int {
        return preferences.getLastSeenId()
    }

    override fun setLastSeenId(lastSeenId: Int) {
        preferences.setLastSeenId(lastSeenId)
    }

    /**
     * getRefreshToken3 and getRefreshToken4 read other preferences methods; this getter pairs with
     * setRefreshToken, while setRefreshToken4 pairs with getRefreshToken4.
     */
    override fun getRefreshToken(): String? {
        return preferences.getRefreshToken()
    }

    /**
     * Like setAccessToken, nothing here calls this after a token refresh; the caller stores the
     * refresh token it receives.
     */
    override fun setRefreshToken(refreshToken: String?) {
        preferences.setRefreshToken(refreshToken)
    }

    /**
     * setNotificationsEnabled3 and isNotificationsEnabled2 reach different preferences methods, so
     * this flag is not the one those two read or write.
     */
    override fun setNotificationsEnabled(notificationsEnabled: Boolean) {
        preferences.setNotificationsEnabled(notificationsEnabled)
    }

    /**
     * A nullable Long, while getOrgId2 and getOrgId3 return Ints from their own preferences
     * methods; getPremiumExpiry near the end returns this same value.
     */
    override fun getOrgId(): Long? {
        return preferences.getOrgId()
    }

    /**
     * The dialog definition is kept as a raw JSON string; nothing here parses or checks it, so a
     * malformed string comes back exactly as stored.
     */
    override fun getUpgradeDialogJson(): String? {
        return preferences.getUpgradeDialogJson()
    }

    /**
     * Null is stored as given; parsing the JSON is left to whoever reads it back.
     */
    override fun setUpgradeDialogJson(upgradeJson: String?) {
        preferences.setUpgradeDialogJson(upgradeJson)
    }

    /**
     * An Int id; setSelectedCourseId below writes it, and nothing here checks that the course
     * exists.
     */
    override fun getSelectedCourseId(): Int {
        return preferences.getSelectedCourseId()
    }

    override fun setSelectedCourseId(selectedCourseId: Int) {
        preferences.setSelectedCourseId(selectedCourseId)
    }

    /**
     * String overload of setSelectedOrgId; the Int overload further down reaches a different
     * preferences signature, so the two are not interchangeable.
     */
    override fun setSelectedOrgId(selectedOrgId: String?) {
        preferences.setSelectedOrgId(selectedOrgId)
    }

    /**
     * setSelectedTab3, setSelectedTab4, setSelectedTabIndex2 and setSelectedTabIndex3 are separate
     * setters; only setSelectedTab below pairs with this getter here.
     */
    override fun getSelectedTab(): Int {
        return preferences.getSelectedTab()
    }

    override fun setSelectedTab(selectedTab: Int) {
        preferences.setSelectedTab(selectedTab)
    }

    /**
     * Stored through setTabPosition; setBatchTabPosition above keeps the batch screen's position
     * in a separate preferences method.
     */
    override fun setTabPosition(tabPosition: Int) {
        preferences.setTabPosition(tabPosition)
    }

    /**
     * getTimeZone further down reads the stored zone back; the string's format is not checked
     * here.
     */
    override fun setTimeZone(timeZone: String?) {
        preferences.setTimeZone(timeZone)
    }

    /**
     * setUserName3 takes a non-null name and reaches another preferences method; getUserName2 is
     * the getter shown.
     */
    override fun setUserName(userName: String?) {
        preferences.setUserName(userName)
    }

    /**
     * setUserType2 is a separate setter, and getType near the end reads getVersionCode instead of
     * any user-type preference.
     */
    override fun setUserType(userType: Int) {
        preferences.setUserType(userType)
    }

    /**
     * getPollResults further down reads the stored model back; null is passed through.
     */
    override fun setStudentPollResults(model: StudentPollResultsModel?) {
        preferences.setStudentPollResults(model)
    }

    /**
     * The ArrayList is handed to preferences as is, and nothing here copies it.
     */
    override fun setHelpVideos(list: ArrayList<HelpVideoData>?) {
        preferences.setHelpVideos(list)
    }

    /**
     * Returns an Int directly rather than a Single, so the content store does its work on
     * whichever thread calls this.
     */
    override fun countCourseItems(id: String, courseId: Int): Int {
        return analyticsTracker.countCourseItems(id, courseId)
    }

    /**
     * Not an override: the delegate member is getHybridAttendance, which delegation also exposes
     * under its own name. As a suspend call returning Response, an HTTP error arrives as a
     * non-success status that the caller reads, not as an Observable error.
     */
    @GET("/v3/live/attendance")
    suspend fun getLiveAttendance(
        @Header("x-access-token") accessToken: String?,
        @Query("liveSessionId") liveSessionId: String?
    ): Response<HybridSessionStudentCount> {
        return apiService.getHybridAttendance(accessToken, liveSessionId)
    }

    @GET("/v2/orgCat/get")
    override fun getOrgCategories(
        @Header("x-access-token") accessToken: String?,
        @Query("pcIds") pcIds: String?
    ): Observable<CategoryResponseModel> {
        return apiService.getOrgCategories(accessToken, pcIds)
    }

    /**
     * limit and offset are non-null Ints, so both are always sent. A null filterId, tutorId or
     * userId is left out. The other chat calls here take the same optional tutorId and userId
     * pair.
     */
    @GET("v2/chats/conversationList/get")
    override fun getConversationList(
        @Header("x-access-token") accessToken: String?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("filterId") filterId: Int?,
        @Query("tutorId") tutorId: Int?,
        @Query("userId") userId: Int?
    ): Observable<ConversationModelV2> {
        return apiService.getConversationList(accessToken, limit, offset, filterId, tutorId, userId)
    }

    /**
     * Shares v2/course/filters with getCourseFiltersByScreen but sends only screenName;
     * getGenericFilters near the end is another name for this call.
     */
    @GET("v2/course/filters")
    override fun getFilterScreen(
        @Header("x-access-token") accessToken: String?,
        @Query("screenName") screen: String?
    ): Observable<GenericFiltersModel> {
        return apiService.getFilterScreen(accessToken, screen)
    }

    /**
     * Same path as getFilterScreen plus tabCategoryId. With tabCategoryId null the query drops
     * that parameter and matches what getFilterScreen sends for the same screen.
     */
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
        @QueryMap metadata: Map<String?, String?>?
    ): Observable<RecommendUserResponseModel> {
        return apiService.getRecommendedUsers(accessToken, limit, offset, recommendCourseId, search, metadata)
    }

    /**
     * Not an override: the delegate member is updateCourseLike, which delegation still exposes
     * under its own name. The body is passed through untouched.
     */
    @POST("/v2/course/like/update")
    fun likeCourse(
        @Header("x-access-token") accessToken: String?,
        @Body body: JsonObject?
    ): Observable<LikeResponseModel> {
        return apiService.updateCourseLike(accessToken, body)
    }

    /**
     * Plural form on the multiple-caretakers path. assignCaretaker below sends the identical
     * request under a singular name.
     */
    @POST("/v2/enquiries/caretaker/multiple")
    override fun assignCaretakers(
        @Header("x-access-token") accessToken: String?,
        @Body body: JsonObject?
    ): Observable<BaseResponseModel> {
        return apiService.assignCaretakers(accessToken, body)
    }

    /**
     * Calls assignCaretakers, so both names build the same request to the same delegate method.
     */
    fun assignCaretaker(accessToken: String?, body: JsonObject?) = assignCaretakers(accessToken, body)

    /**
     * Returns AddFacultyContactsModel, the same model that addFacultyContactsFee and
     * addBatchCoowners return, so a shared result handler can serve all three.
     */
    @POST("/v2/enquiry/caretakers")
    override fun addEnquiryCaretakerContacts(
        @Header("x-access-token") accessToken: String?,
        @Body body: JsonObject?
    ): Observable<AddFacultyContactsModel> {
        return apiService.addEnquiryCaretakerContacts(accessToken, body)
    }

    /**
     * Takes no access-token parameter, only the body. The AuthTokenModel comes back and is not
     * stored. refreshTokenCall further down posts to the same path and returns a Call, and
     * fetchAuthToken near the end forwards here.
     */
    @POST("users/refreshAccessToken")
    override fun refreshAccessToken(@Body body: JsonObject?): Observable<AuthTokenModel> {
        return apiService.refreshAccessToken(body)
    }

    /**
     * Same path as postSubscriberActivity further down, which returns a one-shot Call; this form
     * returns an Observable, and updateSubscriber near the end forwards here.
     */
    @POST("v2/course/content/updateSubscriberActivity")
    override fun updateSubscriberActivity(
        @Header("x-access-token") accessToken: String?,
        @Body body: JsonObject?
    ): Observable<SubscriberUpdateResponse> {
        return apiService.updateSubscriberActivity(accessToken, body)
    }

    /**
     * The path carries no id, so which class is changed depends wholly on the body; the declared
     * JSON content type goes with it.
     */
    @Headers("Content-Type: application/json")
    @PATCH("v2/batch/class")
    override fun updatePatchClass(
        @Header("x-access-token") accessToken: String?,
        @Body body: JsonObject?
    ): Observable<BaseResponseModel> {
        return apiService.updatePatchClass(accessToken, body)
    }

    /**
     * Each id fills its own segment: surveyId s1, questionId q2 and optionId o3 give
     * survey/s1/multi-dropdown/q2/option/o3. As annotated, Retrofit refuses a null path value and
     * percent-encodes a slash inside one. This path has no leading slash, unlike /survey/active
     * and /survey/{surveyId}/submit, so it resolves under the base URL's path.
     */
    @GET("survey/{surveyId}/multi-dropdown/{questionId}/option/{optionId}")
    override fun getSurveyMultiDropdown(
        @Header("x-access-token") accessToken: String?,
        @Path("surveyId") surveyId: String?,
        @Path("questionId") questionId: String?,
        @Path("optionId") optionId: String?
    ): Observable<MultiLevelDropDownModel> {
        return apiService.getSurveyMultiDropdown(accessToken, surveyId, questionId, optionId)
    }

    /**
     * limit and offset are required Ints, so both are always sent; the token header is the only
     * other input.
     */
    @GET("credits")
    override fun getCredits(
        @Header("x-access-token") accessToken: String?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Observable<CreditsModel> {
        return apiService.getCredits(accessToken, limit, offset)
    }

    /**
     * Only the token is sent, and nothing here keeps the BottomTabsResponse, so every call is a
     * fresh request.
     */
    @GET("/v2/org/home/tabs")
    override fun getBottomTabs(@Header("x-access-token") accessToken: String?): Observable<BottomTabsResponse> {
        return apiService.getBottomTabs(accessToken)
    }

    /**
     * The token goes out under x-wl-access-token rather than x-access-token; getShareableTests,
     * deleteDiyFolderOrTest and updateSharedTestTwo use that header too. This forwards to
     * getStudentSharedTests. Any null among studentId, limit, offset, search and sortBy is simply
     * left out of the query.
     */
    @GET("student/api/v2/diy/sharedTest/listwithfolder/{folderId}")
    fun getSharedTestsWithFolder(
        @Header("x-wl-access-token") accessToken: String?,
        @Path("folderId") folderId: String?,
        @Query("studentId") studentId: Int?,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?,
        @Query("search") search: String?,
        @Query("sortBy") sortBy: String?
    ): Observable<FreeTestResponseModel> {
        return apiService.getStudentSharedTests(accessToken, folderId, studentId, limit, offset, search, sortBy)
    }

    /**
     * Takes only the token; updateGradeStats further down PATCHes the related grades stats path.
     */
    @GET("/v2/batches/tests/grades/stats")
    override fun getGradeStats(@Header("x-access-token") accessToken: String?): Observable<GradeResponse> {
        return apiService.getGradeStats(accessToken)
    }

    /**
     * batchTestId is a non-null Int, so the path always carries an id; createPracticeTest creates
     * the tests this updates, and both return CreatedPracticeTestResponse.
     */
    @Headers("Content-Type: application/json")
    @PATCH("v3/batches/tests/update/{batchTestId}")
    override fun updatePracticeTest(
        @Header("x-access-token") accessToken: String?,
        @Path("batchTestId") batchTestId: Int,
        @Body body: JsonObject?
    ): Observable<CreatedPracticeTestResponse> {
        return apiService.updatePracticeTest(accessToken, batchTestId, body)
    }

    /**
     * The leading slash makes the path absolute, so only the base URL's host is kept: with a base
     * URL ending in /api/, this reaches /fees/structure, not /api/fees/structure.
     * createFeeStructure, deleteFeeStructure and updateFeeStructure share that root.
     */
    @GET("/fees/structure")
    override fun getFeeStructure(
        @Header("x-access-token") accessToken: String?,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?,
        @Query("tutorId") tutorId: Int?
    ): Observable<FeeStructureModel> {
        return apiService.getFeeStructure(accessToken, limit, offset, tutorId)
    }

    /**
     * A second name for getFeeStructure with the same four arguments in the same order.
     */
    fun getFeeStructures(accessToken: String?, limit: Int?, offset: Int?, tutorId: Int?) = getFeeStructure(accessToken, limit, offset, tutorId)

    /** The students' own fee list (students/fees/transactions); tutors use getFeeTransactionsByBatch. */
    fun getFeeTransactions(accessToken: String?, type: String?, search: String?, limit: Int, offset: Int, startDate: String?, endDate: String?, studentId: Int?) =
        getStudentFeeTransactions(accessToken, type, search, limit, offset, startDate, endDate, studentId)

    /**
     * filter and batchType are optional and dropped when null; getBatchesByFilter further down
     * adds tutorId and returns the same BatchBaseListModel.
     */
    @GET("tutors/batches")
    override fun getTutorBatches(
        @Header("x-access-token") accessToken: String?,
        @Query("filter") filter: String?,
        @Query("batchType") batchType: Int?
    ): Observable<BatchBaseListModel> {
        return apiService.getTutorBatches(accessToken, filter, batchType)
    }

    /**
     * Returns GetTutorsModel, as getFeeCaretakerTutors does, but from the enquiry caretaker path;
     * getChatTutors reads another list with its own model.
     */
    @GET("v2/enquiry/caretaker/tutors")
    override fun getCaretakerTutors(@Header("x-access-token") accessToken: String?): Observable<GetTutorsModel> {
        return apiService.getCaretakerTutors(accessToken)
    }

    /**
     * type=chats is fixed inside the path string, so it goes out on every call; the delegate
     * member is getTutorListChats.
     */
    @GET("v3/careTaker/tutors?type=chats")
    fun getChatTutors(@Header("x-access-token") accessToken: String?): Observable<TutorListResponseModel> {
        return apiService.getTutorListChats(accessToken)
    }

    /**
     * A null studentId is dropped from the query, which leaves the token as the only input.
     */
    @GET("students/dashboard")
    override fun getStudentDashboard(
        @Header("x-access-token") accessToken: String?,
        @Query("studentId") studentId: Int?
    ): Observable<StudentDashboardModel> {
        return apiService.getStudentDashboard(accessToken, studentId)
    }

    /**
     * The whole registration goes as one JsonObject, and nothing here checks its fields before
     * sending.
     */
    @POST("v2/tutors/register")
    override fun registerTutor(
        @Header("x-access-token") accessToken: String?,
        @Body body: JsonObject?
    ): Observable<BaseResponseModel> {
        return apiService.registerTutor(accessToken, body)
    }

    /**
     * Despite the get prefix this is a PATCH with a body. It forwards to updateFeeRecordPatch, the
     * same delegate method updateFeeRecord below reaches through delegation.
     */
    @PATCH("/fees/record")
    fun getFeeRecord(
        @Header("x-access-token") accessToken: String?,
        @Body body: JsonObject?,
        @Query("tutorId") tutorId: Int?
    ): Observable<DialogPromptResponse> {
        return apiService.updateFeeRecordPatch(accessToken, body, tutorId)
    }

    /**
     * Reaches updateFeeRecordPatch by its delegated name, so for equal arguments it builds the
     * same request as getFeeRecord.
     */
    fun updateFeeRecord(accessToken: String?, body: JsonObject?, tutorId: Int?) = updateFeeRecordPatch(accessToken, body, tutorId)

    /**
     * The student is named in the path here, whereas addParentsToStudent posts everything to
     * parents/students in its body; note that the Kotlin order puts body before studentId.
     */
    @Headers("Content-Type: application/json")
    @POST("tutors/students/{studentId}/parents")
    fun addParents(
        @Header("x-access-token") accessToken: String?,
        @Body body: JsonObject?,
        @Path("studentId") studentId: Int
    ): Observable<BaseResponseModel> {
        return apiService.addStudentParent(accessToken, body, studentId)
    }

    /**
     * Not an override: the delegate member is getHomeworkStudentDetail. getStudentHomework further
     * down returns the same model but takes studentId as an optional query instead of a required
     * path segment.
     */
    @GET("v3/homework/{homeworkId}/{studentId}")
    fun getAssignmentStudentDetail(
        @Header("x-access-token") accessToken: String?,
        @Path("homeworkId") homeworkId: Int,
        @Path("studentId") studentId: Int
    ): Observable<AssignmentStudentDetailModel> {
        return apiService.getHomeworkStudentDetail(accessToken, homeworkId, studentId)
    }

    /**
     * Returns the TestLinkModel for one batch test; getTestLink near the end forwards here under
     * another name.
     */
    @GET("students/tests/{batchTestId}/appear")
    override fun getStudentTestAppear(
        @Header("x-access-token") accessToken: String?,
        @Path("batchTestId") id: Int
    ): Observable<TestLinkModel> {
        return apiService.getStudentTestAppear(accessToken, id)
    }

    /**
     * The token goes under x-cms-access-token instead of x-access-token. testId is a String path
     * segment that Retrofit percent-encodes as annotated.
     */
    @GET("test/{testId}/instructions")
    override fun getTestInstructions(
        @Header("x-cms-access-token") accessToken: String?,
        @Path("testId") testId: String?
    ): Observable<TestInstructionsResponse> {
        return apiService.getTestInstructions(accessToken, testId)
    }

    /**
     * subjectId and batchId are non-null Ints, so both query parameters are always present;
     * getTopics further down narrows one chapter to its topics.
     */
    @GET("v2/tests/chapters")
    @Headers("Content-Type: application/json")
    override fun getChapters(
        @Header("x-access-token") accessToken: String?,
        @Query("subjectId") subjectId: Int,
        @Query("batchId") batchId: Int
    ): Observable<NameIdModel> {
        return apiService.getChapters(accessToken, subjectId, batchId)
    }

    /**
     * Uses x-wl-access-token. parentFolderId fills the path as a String, while limit, offset and
     * search are optional and dropped when null.
     */
    @GET("tutor/api/v2/diy/shared-test/shareable-list/{parentFolderId}")
    override fun getShareableTests(
        @Header("x-wl-access-token") accessToken: String?,
        @Path("parentFolderId") parentFolderId: String?,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?,
        @Query("search") search: String?
    ): Observable<FreeTestResponseModel> {
        return apiService.getShareableTests(accessToken, parentFolderId, limit, offset, search)
    }

    /**
     * The path is v3/batches/tests/stats/update, not the tests/stats/update used by
     * updateTestStats; updateStudentMarks near the middle forwards here.
     */
    @PATCH("v3/batches/tests/stats/update")
    override fun updateStatsAssignMarks(
        @Header("x-access-token") accessToken: String?,
        @Body body: JsonObject?
    ): Observable<BaseResponseModel> {
        return apiService.updateStatsAssignMarks(accessToken, body)
    }

    /**
     * With encoded = true Retrofit treats selectedCourseIds as already URL-encoded, so a value
     * holding %2C goes out as %2C instead of being re-encoded to %252C; the caller does any
     * encoding.
     */
    @GET("v2/courses/list")
    override fun getCoursesList(
        @Header("x-access-token") accessToken: String?,
        @Query(encoded = true, value = "selectedCourses") selectedCourseIds: String?,
        @Query("sortOrder") sortOrder: Int?,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?,
        @Query("search") search: String?
    ): Observable<CourseListResponseModel> {
        return apiService.getCoursesList(accessToken, selectedCourseIds, sortOrder, limit, offset, search)
    }

    /**
     * Not an override: the delegate member is addStudentsToBatches. Several batches are handled in
     * one POST described by the body, while addStudentsToBatch targets a single batchCode and
     * returns an error model.
     */
    @POST("batches/students/multiple")
    fun addStudentsMultiple(
        @Header("x-access-token") accessToken: String?,
        @Body body: JsonObject?
    ): Observable<BaseResponseModel> {
        return apiService.addStudentsToBatches(accessToken, body)
    }

    /**
     * courseIds is sent pre-encoded, as in getCoursesList; a null parentFolderId, search, limit or
     * offset is left out. The delegate member is getGlobalLiveFolders.
     */
    @GET("v3/course/globalFolder/live/folder/list")
    fun getGlobalFolderList(
        @Header("x-access-token") accessToken: String?,
        @Query(encoded = true, value = "courseIds") courseIds: String?,
        @Query("parentFolderId") parentFolderId: Int?,
        @Query("search") search: String?,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?
    ): Observable<GlobalFolderListResponseModel> {
        return apiService.getGlobalLiveFolders(accessToken, courseIds, parentFolderId, search, limit, offset)
    }

    /**
     * Not an override: the delegate member is deleteDiyFolder, and the token goes under
     * x-wl-access-token like the other diy calls.
     */
    @HTTP(hasBody = true, method = "DELETE", path = "tutor/api/v2/diy/folder")
    fun deleteDiyFolderOrTest(
        @Header("x-wl-access-token") accessToken: String?,
        @Body body: JsonObject?
    ): Observable<BaseResponseModel> {
        // Retrofit's @DELETE cannot carry a request body. The @HTTP form with hasBody = true is
        // what allows this DELETE to send JsonObject.
        return apiService.deleteDiyFolder(accessToken, body)
    }

    /**
     * limit and offset are always sent. isArchive, studentId, search and sortBy are optional, so
     * whether archived batches are asked for rides on isArchive alone.
     */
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
        return apiService.getBatchesListing(accessToken, limit, offset, search, sortBy, studentId, isArchive)
    }

    /**
     * Not an override: the delegate member is changeBatchStudentStatus, and the status change is
     * carried wholly in the body.
     */
    @PATCH("v2/batches/student/changeStatus")
    fun changeStudentStatus(
        @Header("x-access-token") accessToken: String?,
        @Body body: JsonObject?
    ): Observable<BaseResponseModel> {
        return apiService.changeBatchStudentStatus(accessToken, body)
    }

    /**
     * Returns ArchiveBatchesResponse rather than the BaseResponseModel most PATCH calls here
     * return.
     */
    @PATCH("v2/batches/archive")
    override fun archiveBatches(
        @Header("x-access-token") accessToken: String?,
        @Body body: JsonObject?
    ): Observable<ArchiveBatchesResponse> {
        return apiService.archiveBatches(accessToken, body)
    }

    /**
     * The path is batches/{batchCode}/coowners, while addBatchCoowners further down posts to
     * v2/batches/coowners/{batchCode} and returns a different model; addCoowner below is another
     * name for this call.
     */
    @Headers("Content-Type: application/json")
    @POST("batches/{batchCode}/coowners")
    override fun addCoowners(
        @Header("x-access-token") accessToken: String?,
        @Path("batchCode") batchCode: String?,
        @Body body: JsonObject?
    ): Observable<AddCoownerResponseV2> {
        return apiService.addCoowners(accessToken, batchCode, body)
    }

    /**
     * Forwards to addCoowners unchanged, so both names send the same request.
     */
    fun addCoowner(accessToken: String?, batchCode: String?, body: JsonObject?) = addCoowners(accessToken, batchCode, body)

    /**
     * Not an override: the delegate member is getSmsLength. The absolute path resolves at the host
     * root, and the answer is read as SmsCountModel.
     */
    @POST("/v3/utilities/sms_length")
    fun getSMSLength(
        @Header("x-access-token") accessToken: String?,
        @Body body: JsonObject?
    ): Observable<SmsCountModel> {
        return apiService.getSmsLength(accessToken, body)
    }

    /**
     * No token header: only the body is sent. The result is a Call that does nothing until
     * executed or enqueued; getSignedUploadUrl is the counterpart that carries x-access-token.
     */
    @POST("v2/users/getS3SignedProfileUrl")
    override fun getSignedProfileUrl(@Body body: JsonObject?): Call<UploadResponseModelProfile> {
        return apiService.getSignedProfileUrl(body)
    }

    /**
     * type and entityId are both optional. getLiveSessions below queries /mm/v3/session by
     * entityType instead of this older path.
     */
    @GET("/v2/live/classes/before")
    override fun getLiveBeforeSessions(
        @Header("x-access-token") accessToken: String?,
        @Query("type") type: Int?,
        @Query("entityId") entityId: Int?
    ): Observable<LiveDataResponseModel> {
        return apiService.getLiveBeforeSessions(accessToken, type, entityId)
    }

    /**
     * Not an override: the delegate member is getLiveSessionsByEntity. /mm/v3/session is shared by
     * getExistingSessionV3 and getLiveDataSession (GET with sessionId), updateLiveSessionPatch
     * (PATCH) and deleteLiveSessionBody (DELETE with a body).
     */
    @GET("/mm/v3/session")
    fun getLiveSessions(
        @Header("x-access-token") accessToken: String?,
        @Query("entityType") entityType: String?,
        @Query("entityId") entityId: Int?
    ): Observable<LiveDataResponseModel> {
        return apiService.getLiveSessionsByEntity(accessToken, entityType, entityId)
    }

    /**
     * A POST with no body, so the token alone identifies what the server ends.
     */
    @POST("/mm/v3/session/forceEnd")
    override fun forceEndSession(@Header("x-access-token") accessToken: String?): Observable<BaseResponseModel> {
        return apiService.forceEndSession(accessToken)
    }

    /**
     * A PUT with the numeric sessionId in the path and a body; the answer is read as
     * CreateOVLiveSessionResponseModel, the model createOVLiveSession also returns.
     */
    @PUT("v2/live/start/{sessionId}")
    override fun startLiveSession(
        @Header("x-access-token") accessToken: String?,
        @Path("sessionId") sessionId: Int,
        @Body body: JsonObject?
    ): Observable<CreateOVLiveSessionResponseModel> {
        return apiService.startLiveSession(accessToken, sessionId, body)
    }

    @HTTP(hasBody = true, method = "DELETE", path = "v2/live/delete/{sessionId}")
    override fun deleteLiveVideo(
        @Header("x-access-token") accessToken: String?,
        @Path("sessionId") sessionId: Int?,
        @Body body: JsonObject?
    ): Observable<BaseResponseModel> {
        return apiService.deleteLiveVideo(accessToken, sessionId, body)
    }

    /**
     * Not an override: the delegate member is checkYoutubeLink, which getYoutubeItem near the end
     * also calls under another name.
     */
    @POST("v2/youtubeCheck")
    fun youTubeCheck(
        @Header("x-access-token") accessToken: String?,
        @Body body: JsonObject?
    ): Observable<YoutubeItemModel> {
        return apiService.checkYoutubeLink(accessToken, body)
    }

    /**
     * The recharge is described wholly by the body, and the answer is the generic
     * BaseResponseModel.
     */
    @POST("v2/org/liveVideoRecharge")
    override fun rechargeLiveVideo(
        @Header("x-access-token") accessToken: String?,
        @Body body: JsonObject?
    ): Observable<BaseResponseModel> {
        return apiService.rechargeLiveVideo(accessToken, body)
    }

    /**
     * A PUT with no body that forwards to markNotificationsRead. markNotificationPut and
     * updateNotificationCall act on a single notification instead.
     */
    @PUT("v2/notifications")
    fun updateNotifications(@Header("x-access-token") accessToken: String?): Observable<BaseResponseModel> {
        return apiService.markNotificationsRead(accessToken)
    }

    /**
     * No token parameter, like generateOtpIdentification and generateOtp; the answer is read as
     * GenerateOtp.
     */
    @POST("v2/otp/retry/identification")
    fun retryOtpIdentification(@Body body: JsonObject?): Observable<GenerateOtp> {
        return apiService.requestOtpRetryIdentification(body)
    }

    /**
     * The body is the typed AddShipmentAddressModel, which the converter serializes field by
     * field. id is Int?, yet as annotated Retrofit refuses a null path value, so an id is needed.
     */
    @PUT("v2/course/student/address/{id}")
    override fun updateShipmentAddress(
        @Header("x-access-token") accessToken: String?,
        @Path("id") id: Int?,
        @Body addShipmentAddressModel: AddShipmentAddressModel?
    ): Observable<ShipmentAddressResponseModel> {
        return apiService.updateShipmentAddress(accessToken, id, addShipmentAddressModel)
    }

    /**
     * This two-argument overload of editHomework PATCHes v2/homeworks/edit and returns a Call
     * through editHomeworks. The three-argument override further down returns an Observable
     * instead.
     */
    @PATCH("v2/homeworks/edit")
    fun editHomework(
        @Header("x-access-token") accessToken: String?,
        @Body body: JsonObject?
    ): Call<BaseResponseModel> {
        return apiService.editHomeworks(accessToken, body)
    }

    @PUT
    fun updateAtUrl(
        @Header("x-access-token") accessToken: String?,
        @Url url: String?,
        @Body body: JsonObject?
    ): Observable<BaseResponseModel> {
        return apiService.updateUrl(accessToken, url, body)
    }

    /**
     * Not an override: the delegate member is getBankTermsAndConditions. getTermsAndConditions
     * further down is a different, suspend call.
     */
    @GET("v3/users/bank/tnc")
    fun getBankTnc(@Header("x-access-token") accessToken: String?): Observable<TermsAndConditionResponseModel> {
        return apiService.getBankTermsAndConditions(accessToken)
    }

    /**
     * Takes a non-null Long. setLastSyncTime2 and getLastSyncTime2 reach other preferences
     * methods, so a time written here is not the one getLastSyncTime2 returns.
     */
    override fun setLastSyncTime(lastSyncTime: Long) {
        preferences.setLastSyncTime(lastSyncTime)
    }

    /**
     * A tutor-side resource post. postStudentResources further down has the same shape under
     * v2/students/resources. parentFolderId is Int? but fills a path segment.
     */
    @POST("v2/resourcesV2/{batchCode}/{parentFolderId}")
    override fun postResourcesV2(
        @Header("x-access-token") accessToken: String?,
        @Path("batchCode") batchCode: String?,
        @Path("parentFolderId") parentFolderId: Int?,
        @Body body: JsonObject?
    ): Observable<FreeResourceV2ApiModel> {
        return apiService.postResourcesV2(accessToken, batchCode, parentFolderId, body)
    }

    /**
     * The first of many POSTs to /cams/graph-api. Every such call shares that one URL, so only the
     * body and any cacheKey tell the requests apart, and each method's declared model decides how
     * the answer is read. This one sends no cacheKey.
     */
    @POST("/cams/graph-api")
    override fun fetchCards(@Body body: JsonObject?): Observable<FetchCardsResponseModel> {
        return apiService.fetchCards(body)
    }

    /**
     * cacheKey goes as a query parameter. When it is null it is left out, and the URL is the same
     * one fetchCards uses.
     */
    @POST("/cams/graph-api")
    override fun fetchGames(
        @Body body: JsonObject?,
        @Query("cacheKey") cacheKey: String?
    ): Observable<GamesCardResposeModel> {
        return apiService.fetchGames(body, cacheKey)
    }

    /**
     * Same graph-api URL; whatever the body asks for, the answer is read as
     * KycVideoCardResposeModel.
     */
    @POST("/cams/graph-api")
    override fun fetchKycVideos(
        @Body body: JsonObject?,
        @Query("cacheKey") cacheKey: String?
    ): Observable<KycVideoCardResposeModel> {
        return apiService.fetchKycVideos(body, cacheKey)
    }

    /**
     * Same graph-api URL with an optional cacheKey; the answer is read as StatsTilesResponseModel.
     */
    @POST("/cams/graph-api")
    override fun fetchStatsTiles(
        @Body body: JsonObject?,
        @Query("cacheKey") cacheKey: String?
    ): Observable<StatsTilesResponseModel> {
        return apiService.fetchStatsTiles(body, cacheKey)
    }

    /**
     * Same graph-api URL with an optional cacheKey; the answer is read as
     * FocusContentBaseResponseModel.
     */
    @POST("/cams/graph-api")
    override fun fetchFocusContent(
        @Body body: JsonObject?,
        @Query("cacheKey") cacheKey: String?
    ): Observable<FocusContentBaseResponseModel> {
        return apiService.fetchFocusContent(body, cacheKey)
    }

    /**
     * A graph-api call without cacheKey; fetchCoupon and fetchCouponBaseY near the end are two
     * more names for it.
     */
    @POST("/cams/graph-api")
    override fun fetchCouponBase(@Body body: JsonObject?): Observable<CouponBaseModel> {
        return apiService.fetchCouponBase(body)
    }

    /**
     * A DELETE with no body; a null tutorId leaves the tutorId query out.
     */
    @DELETE("/enquiries/{enquiryId}")
    override fun deleteEnquiry(
        @Header("x-access-token") accessToken: String?,
        @Path("enquiryId") enquiryId: Int,
        @Query("tutorId") tutorId: Int?
    ): Observable<BaseResponseModel> {
        return apiService.deleteEnquiry(accessToken, enquiryId, tutorId)
    }

    /**
     * PATCHes the same /enquiries/{enquiryId} path that deleteEnquiry deletes. updateEnquiryPatch
     * further down is a separate delegate member that takes orgId instead of tutorId.
     */
    @PATCH("/enquiries/{enquiryId}")
    override fun updateEnquiry(
        @Header("x-access-token") accessToken: String?,
        @Path("enquiryId") enquiryId: Int,
        @Body body: JsonObject?,
        @Query("tutorId") tutorId: Int?
    ): Observable<BaseResponseModel> {
        return apiService.updateEnquiry(accessToken, enquiryId, body, tutorId)
    }

    /**
     * The parameter is named map but is a JsonObject body; no cacheKey is sent.
     */
    @POST("/cams/graph-api")
    override fun fetchCouponMaxDiscount(@Body map: JsonObject?): Observable<CourseMaxDiscountCouponModel> {
        return apiService.fetchCouponMaxDiscount(map)
    }

    /**
     * Takes a non-null key, while setSessionKey further down takes a nullable one; each reaches
     * its own preferences method.
     */
    override fun storeSessionKey(sessionKey: String) {
        preferences.storeSessionKey(sessionKey)
    }

    /**
     * On the wl/v1 path rather than the v3 stats update; updateDiyStudentMarks forwards here.
     */
    @PATCH("wl/v1/batches/tests/stats/assignMarks")
    override fun assignMarks(
        @Header("x-access-token") token: String?,
        @Body body: JsonObject?
    ): Observable<BaseResponseModel> {
        return apiService.assignMarks(token, body)
    }

    /**
     * enquiryId is a required path Int and tutorId an optional query; updateEnquiryActivity
     * further down edits one activity by its own id.
     */
    @POST("/enquiries/{enquiryId}/activities")
    override fun addEnquiryActivity(
        @Header("x-access-token") token: String?,
        @Path("enquiryId") enquiryId: Int,
        @Body body: JsonObject?,
        @Query("tutorId") tutorId: Int?
    ): Observable<BaseResponseModel> {
        return apiService.addEnquiryActivity(token, enquiryId, body, tutorId)
    }

    /**
     * attDate and myClasses are Strings here, whereas getTimetableEvents takes myClasses as a
     * required Int. limit and offset are always sent, and a null search is dropped.
     */
    @GET("v2/attendance/tab/{batchId}")
    @Headers("Content-Type: application/json")
    override fun getAttendanceTab(
        @Header("x-access-token") token: String?,
        @Path("batchId") batchId: Int,
        @Query("attDate") attendanceDate: String?,
        @Query("myClasses") myClasses: String?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("search") query: String?
    ): Observable<BatchTimingModel> {
        return apiService.getAttendanceTab(token, batchId, attendanceDate, myClasses, limit, offset, query)
    }

    /**
     * The message change travels in the body, with tutorId and userId as optional query values, as
     * in the other chat calls.
     */
    @POST("/v2/chats/message/update")
    override fun updateChatMessage(
        @Header("x-access-token") token: String?,
        @Body body: JsonObject?,
        @Query("tutorId") tutorId: Int?,
        @Query("userId") userId: Int?
    ): Observable<BaseResponseModel> {
        return apiService.updateChatMessage(token, body, tutorId, userId)
    }

    /**
     * A third notifications flag, kept apart from setNotificationsEnabled and
     * isNotificationsEnabled2 in preferences.
     */
    override fun setNotificationsEnabled3(flag: Boolean) {
        preferences.setNotificationsEnabled3(flag)
    }

    /**
     * Takes only a key; which value is stored under it is decided inside preferences.
     */
    override fun saveStringValue(key: String) {
        preferences.saveStringValue(key)
    }

    /**
     * scheduleTime is a Long and courseIds is sent pre-encoded. nextDayChecked goes as an Int flag
     * and is left out when null.
     */
    @GET("mm/v3/session/availableSlots")
    override fun getAvailableSlotsV2(
        @Header("x-access-token") token: String?,
        @Query("scheduleTime") time: Long?,
        @Query(value = "courseIds", encoded = true) courseIds: String?,
        @Query("nextDayChecked") checked: Int?
    ): Observable<SlotsLiveClassResponseModel> {
        return apiService.getAvailableSlotsV2(token, time, courseIds, checked)
    }

    /**
     * Read from preferences on every call, so a change to the login state shows up on the next
     * check.
     */
    override fun isLoggedIn(): Boolean {
        return preferences.isLoggedIn()
    }

    /**
     * Participant changes go in the body, with the usual optional tutorId and userId query values.
     */
    @POST("/v2/chats/participants/update")
    override fun updateChatParticipants(
        @Header("x-access-token") token: String?,
        @Body body: JsonObject?,
        @Query("tutorId") tutorId: Int?,
        @Query("userId") userId: Int?
    ): Observable<BaseResponseModel> {
        return apiService.updateChatParticipants(token, body, tutorId, userId)
    }

    /**
     * One of three language setters. setPreferredLanguage2 and setUserLanguage take nullable
     * strings and reach other preferences methods.
     */
    override fun setPreferredLanguage(language: String) {
        preferences.setPreferredLanguage(language)
    }

    /**
     * type=unpaid is fixed in the path, and the optional filters follow it: search ra and
     * studentId 5, with no dates, give students/fees/summary?type=unpaid&search=ra&studentId=5.
     * There is no leading slash, unlike the /fees/summary calls.
     */
    @GET("students/fees/summary?type=unpaid")
    override fun getUnpaidFeeSummary(
        @Header("x-access-token") token: String?,
        @Query("search") search: String?,
        @Query("startDate") start: String?,
        @Query("endDate") end: String?,
        @Query("studentId") studentId: Int?
    ): Observable<UnpaidSummaryModel> {
        return apiService.getUnpaidFeeSummary(token, search, start, end, studentId)
    }

    /**
     * courseId is a required path Int. updateCoowner and getCourseCoowners further down take the
     * same courseId.
     */
    @POST("v2/course/coowner/{courseId}")
    override fun addCourseCoowner(
        @Header("x-access-token") token: String?,
        @Path("courseId") courseId: Int,
        @Body body: JsonObject?
    ): Observable<FacultyAddedResponseModel> {
        return apiService.addCourseCoowner(token, courseId, body)
    }

    /**
     * Takes a non-null region string and stores it as given.
     */
    override fun saveRegion(region: String) {
        preferences.saveRegion(region)
    }

    /**
     * Returns GetTutorResponse, the model that getEnquirySources and getTutorById also return.
     */
    @GET("/v2/enquiries/subjects")
    override fun getEnquirySubjects(@Header("x-access-token") token: String?): Observable<GetTutorResponse> {
        return apiService.getEnquirySubjects(token)
    }

    /**
     * hasPendingSync, isSyncPending, isSyncPending2 and isSyncEnabled each read their own
     * preferences method, so they are not four names for one flag.
     */
    override fun hasPendingSync(): Boolean {
        return preferences.hasPendingSync()
    }

    /**
     * A plain Int read from preferences on each call.
     */
    override fun getCachedCount2(): Int {
        return preferences.getCachedCount2()
    }

    /**
     * Returns a non-null String, unlike the nullable token and id getters near it.
     */
    override fun getCurrentUserId(): String {
        return preferences.getCurrentUserId()
    }

    override fun setDeviceToken3(deviceToken: String) {
        preferences.setDeviceToken3(deviceToken)
    }

    /**
     * Int overload of setSelectedOrgId. The String? overload above reaches a different preferences
     * signature.
     */
    override fun setSelectedOrgId(orgId: Int) {
        preferences.setSelectedOrgId(orgId)
    }

    /**
     * Both ids fill path segments, studentId first and then parentId, in the same order as the
     * parameters.
     */
    @DELETE("v2/tutors/remove/parent/{studentId}/{parentId}")
    override fun removeParent(
        @Header("x-access-token") token: String?,
        @Path("studentId") studentId: Int,
        @Path("parentId") parentId: Int
    ): Observable<BaseResponseModel> {
        return apiService.removeParent(token, studentId, parentId)
    }

    /**
     * Not an override: the delegate member is addBatchStudents. It returns AddStudentErrorModel,
     * as updateParentToStudent does, so a partial failure can be reported per student.
     */
    @POST("batches/{batchCode}/students")
    fun addStudentsToBatch(
        @Header("x-access-token") token: String?,
        @Path("batchCode") batchCode: String?,
        @Body body: JsonObject?
    ): Observable<AddStudentErrorModel> {
        return apiService.addBatchStudents(token, batchCode, body)
    }

    /**
     * studentId is a required path Int; type and tutorId are optional queries.
     */
    @GET("/fees/student/{studentId}/transactions")
    override fun getStudentTransactions(
        @Header("x-access-token") token: String?,
        @Path("studentId") studentId: Int,
        @Query("type") type: String?,
        @Query("tutorId") tutorId: Int?
    ): Observable<FeeTransactionModel> {
        return apiService.getStudentTransactions(token, studentId, type, tutorId)
    }

    /**
     * submitFeedback near the end builds a body with one feedback field and posts it through here.
     */
    @POST("v3/customerFeedback/answer")
    override fun submitCustomerFeedback(
        @Header("x-access-token") token: String?,
        @Body body: JsonObject?
    ): Observable<BaseResponseModel> {
        return apiService.submitCustomerFeedback(token, body)
    }

    /**
     * tutorId comes before body in the parameter list, unlike most calls here.
     * postEnquiryMessageV2 instead sends everything, enquiry id included, in its body.
     */
    @POST("v2/enquiry/{enquiryId}/message")
    override fun postEnquiryMessage(
        @Header("x-access-token") token: String?,
        @Path("enquiryId") enquiryId: Int,
        @Query("tutorId") tutorId: Int?,
        @Body body: JsonObject?
    ): Observable<BaseResponseModel> {
        return apiService.postEnquiryMessage(token, enquiryId, tutorId, body)
    }

    /**
     * The answer is a raw JsonObject, so callers pick fields out themselves; checkBatchCode below
     * is another name for this call.
     */
    @GET("batches/{batchCode}/check")
    @Headers("Content-Type: application/json")
    override fun getBatchCheck(
        @Header("x-access-token") token: String?,
        @Path("batchCode") batchCode: String?
    ): Observable<JsonObject> {
        return apiService.getBatchCheck(token, batchCode)
    }

    /**
     * Forwards to getBatchCheck with the same two arguments.
     */
    fun checkBatchCode(token: String?, batchCode: String?) = getBatchCheck(token, batchCode)

    /**
     * An absolute /fees/summary path with type=unpaid fixed. batchIds is a single String sent as
     * one query value, and a null one is left out.
     */
    @GET("/fees/summary?type=unpaid")
    override fun getUnpaidSummaryByBatch(
        @Header("x-access-token") token: String?,
        @Query("search") search: String?,
        @Query("startDate") start: String?,
        @Query("endDate") end: String?,
        @Query("tutorId") tutorId: Int?,
        @Query("batchIds") batchIds: String?
    ): Observable<UnpaidSummaryModel> {
        return apiService.getUnpaidSummaryByBatch(token, search, start, end, tutorId, batchIds)
    }

    /**
     * limit and offset are always sent; type and studentId are optional.
     */
    @GET("v2/notifications")
    override fun getNotifications(
        @Header("x-access-token") token: String?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("type") type: String?,
        @Query("studentId") studentId: Int?
    ): Observable<NotificationResponseModel> {
        return apiService.getNotifications(token, limit, offset, type, studentId)
    }

    /**
     * PATCHes /mm/v3/session with a typed SessionRequestModel body. updateLiveSession further down
     * PATCHes the older classes path with a JsonObject.
     */
    @PATCH("/mm/v3/session")
    override fun updateLiveSessionPatch(
        @Header("x-access-token") token: String?,
        @Body requestModel: SessionRequestModel?
    ): Observable<CreateLiveSessionResponseModel> {
        return apiService.updateLiveSessionPatch(token, requestModel)
    }

    /**
     * Not an override: the delegate member is getVideoStatusByOrg. getResourceStatusBatch further
     * down uses the same path but sends batchCode instead of type and the required orgId.
     */
    @GET("v3/resource/video/status/{youtubeKey}")
    fun getResourceVideoStatus(
        @Header("x-access-token") token: String?,
        @Path("youtubeKey") youtubeKey: String?,
        @Query("type") type: String?,
        @Query("orgId") orgId: Int
    ): Observable<ResourceStatusResponseModel> {
        return apiService.getVideoStatusByOrg(token, youtubeKey, type, orgId)
    }

    /**
     * fetchShareCardTwo further down reaches the same delegate member.
     */
    @POST("/cams/graph-api")
    override fun fetchShareCard(@Body body: JsonObject?, @Query("cacheKey") cacheKey: String?): Observable<ShareCardBaseResponseModel> {
        return apiService.fetchShareCard(body, cacheKey)
    }

    /**
     * courseId is a String? here, although most course ids in this class are Ints.
     */
    @GET("v2/course/recommended/courses")
    override fun getRecommendedBundles(@Header("x-access-token") token: String?, @Query("courseId") courseId: String?): Observable<BaseBundleModel> {
        return apiService.getRecommendedBundles(token, courseId)
    }

    /**
     * One of several selected-tab setters, each reaching its own preferences method.
     */
    override fun setSelectedTabIndex2(tabIndex: Int) {
        preferences.setSelectedTabIndex2(tabIndex)
    }

    /**
     * orgId and source are optional; getGateways further down fetches a gateway payload from a URL
     * the caller supplies.
     */
    @GET("v2/course/payment/gateways")
    override fun getPaymentGateways(
        @Header("x-access-token") token: String?,
        @Query("orgId") orgId: Int?,
        @Query("source") source: String?,
    ): Observable<GatewaysPayloadResponse> {
        return apiService.getPaymentGateways(token, orgId, source)
    }

    /**
     * Takes a non-null Int and stores it as given.
     */
    override fun setLastSyncedId(id: Int) {
        preferences.setLastSyncedId(id)
    }

    /**
     * Takes the scale as a Float, and nothing here checks its range.
     */
    override fun setTextScale(scale: Float) {
        preferences.setTextScale(scale)
    }

    /**
     * Same graph-api URL; map is a JsonObject body, and cacheKey is dropped when null.
     */
    @POST("/cams/graph-api")
    override fun fetchFixedCard(@Body map: JsonObject?, @Query("cacheKey") cacheKey: String?): Observable<FixedBaseResponseModel> {
        return apiService.fetchFixedCard(map, cacheKey)
    }

    /**
     * Not an override: the delegate member is getRechargeHeaderData. getEmail, getSms and
     * getLiveCredits are optional Int flags, each left out when null.
     */
    @GET("v2/org/details/rechargeSmsEmail/diy")
    fun getRechargeHeader(
            @Header("x-access-token") token: String?,
            @Query("orgId") orgId: Int?,
            @Query("getEmail") getEmail: Int?,
            @Query("getSms") getSms: Int?,
            @Query("getLiveCredits") getLiveCredits: Int?
    ): Observable<RechargeHeaderData> {
        return apiService.getRechargeHeaderData(token, orgId, getEmail, getSms, getLiveCredits)
    }

    /**
     * tutorId goes in the query and is dropped when null. The answer is read as
     * FeeStructurePostModel, not BaseResponseModel.
     */
    @POST("/fees/structure")
    override fun createFeeStructure(
        @Header("x-access-token") token: String?,
        @Body body: JsonObject?,
        @Query("tutorId") tutorId: Int?
    ): Observable<FeeStructurePostModel> {
        return apiService.createFeeStructure(token, body, tutorId)
    }

    /**
     * structureId is a required path Int; tutorId is optional.
     */
    @DELETE("/fees/structure/{structureId}")
    override fun deleteFeeStructure(
        @Header("x-access-token") token: String?,
        @Path("structureId") structureId: Int,
        @Query("tutorId") tutorId: Int?
    ): Observable<BaseResponseModel> {
        return apiService.deleteFeeStructure(token, structureId, tutorId)
    }

    /**
     * A GET whose query carries the state change. Both studentId and isActive are required Ints,
     * so both are always sent.
     */
    @GET("/v2/tutors/student/makeInactive")
    override fun makeStudentInactive(
        @Header("x-access-token") token: String?,
        @Query("studentId") studentId: Int,
        @Query("isActive") isActive: Int
    ): Observable<BaseResponseModel> {
        return apiService.makeStudentInactive(token, studentId, isActive)
    }

    /**
     * Not an override: the delegate member is addParentStudent. Everything goes in the body,
     * unlike addParents, whose path names the student.
     */
    @Headers("Content-Type: application/json")
    @POST("parents/students")
    fun addParentsToStudent(
        @Header("x-access-token") token: String?,
        @Body body: JsonObject?
    ): Observable<BaseResponseModel> {
        return apiService.addParentStudent(token, body)
    }

    /**
     * Clears only what preferences.clearCache clears. clearUserSession is abstract, and the
     * subclass decides what that one does.
     */
    override fun clearCache() {
        preferences.clearCache()
    }

    @GET
    override fun getGateways(@Header("x-access-token") token: String?, @Url string: String?): Observable<GatewaysPayloadResponse> {
        return apiService.getGateways(token, string)
    }

    /**
     * The Long is nullable, so null reaches preferences unchanged.
     */
    override fun setLastUpdateTime(timestamp: Long?) {
        preferences.setLastUpdateTime(timestamp)
    }

    /**
     * A path of "." resolves to the base URL's own directory, so the request targets the base URL
     * with only format added. No token header is sent. The delegate member is spelled
     * getformattedResponse, in a different case.
     */
    @GET(".")
    fun getFormattedResponse(@Query("format") json: String?): Observable<JsonObject> {
        return apiService.getformattedResponse(json)
    }

    /**
     * batchId sits between v3 and homeworks in the path; limit and offset are always sent.
     */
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

    /**
     * Returns CartResponseModel, as addToCart and createCartOrder do; the order's details come
     * from the body.
     */
    @POST("wallet/v1/recharge/create/order")
    override fun createRechargeOrder(
        @Header("x-access-token") token: String?,
        @Body body: JsonObject?
    ): Observable<CartResponseModel> {
        return apiService.createRechargeOrder(token, body)
    }

    /**
     * Every filter is optional, and each is dropped from the query when null.
     */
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

    /**
     * Takes a non-null name, unlike setUserName above.
     */
    override fun setUserName3(username: String) {
        preferences.setUserName3(username)
    }

    /**
     * POSTs new stats. uploadTestStats forwards here, while editTestStats and updateTestSections
     * go to updateTestStats instead.
     */
    @POST("v2/batches/tests/stats")
    override fun createBatchTestStats(
        @Header("x-access-token") token: String?,
        @Body body: JsonObject?
    ): Observable<BaseResponseModel> {
        return apiService.createBatchTestStats(token, body)
    }

    /**
     * Same request as createBatchTestStats.
     */
    fun uploadTestStats(token: String?, body: JsonObject?) = createBatchTestStats(token, body)

    /**
     * Reaches updateTestStats, the tests/stats/update PATCH, exactly as updateTestSections below
     * does.
     */
    fun editTestStats(token: String?, body: JsonObject?) = updateTestStats(token, body)

    /**
     * Reaches updateStatsAssignMarks, the v3 stats PATCH.
     */
    fun updateStudentMarks(token: String?, body: JsonObject?) = updateStatsAssignMarks(token, body)

    /**
     * Reaches assignMarks, the wl/v1 assignMarks PATCH.
     */
    fun updateDiyStudentMarks(token: String?, body: JsonObject?) = assignMarks(token, body)

    /**
     * Identical to editTestStats: both call updateTestStats with the same arguments.
     */
    fun updateTestSections(token: String?, body: JsonObject?) = updateTestStats(token, body)

    /**
     * Reaches updateBatchTests through delegation, not updateTestStats.
     */
    fun updateDiyTestSections(token: String?, body: JsonObject?) = updateBatchTests(token, body)

    /**
     * Three-argument overload of fetchStudents that reaches getStudentsBatchTests. The
     * one-argument fetchStudents near the end posts to the graph API instead.
     */
    fun fetchStudents(token: String?, batchCode: String?, batchTestId: Int?) = getStudentsBatchTests(token, batchCode, batchTestId)

    /**
     * Goes to getBatchTestStatsV3. getDiyTestStats takes the same six arguments but reaches
     * getBatchTestStats.
     */
    fun getTestStats(token: String?, batchTestId: Int?, limit: Int?, offset: Int?, sortBy: String?, sortType: Boolean?) =
        getBatchTestStatsV3(token, batchTestId, limit, offset, sortBy, sortType)

    /**
     * sortType is a Boolean? passed through unchanged, so null reaches the delegate as null.
     */
    fun getDiyTestStats(token: String?, batchTestId: Int?, limit: Int?, offset: Int?, sortBy: String?, sortType: Boolean?) =
        getBatchTestStats(token, batchTestId, limit, offset, sortBy, sortType)

    /**
     * Reaches the deleteBatchTest override further down, which forwards to apiService;
     * deleteBatchTestBody makes that same delegate call directly.
     */
    fun deleteDiyTest(token: String?, batchTestId: Int?, body: JsonObject?) = deleteBatchTest(token, batchTestId, body)

    /**
     * Takes a non-null address string and stores it as given.
     */
    override fun setEmail(email: String) {
        preferences.setEmail(email)
    }

    override fun getUserCount(): Int {
        return preferences.getUserCount()
    }

    /**
     * Writes an Int. getOrgId returns a Long? and getOrgId2 and getOrgId3 return Ints, each from
     * its own preferences method.
     */
    override fun setOrgId2(orgId: Int) {
        preferences.setOrgId2(orgId)
    }

    /**
     * Same graph-api URL; the answer is read as EmptyResourceBaseResponseModel.
     */
    @POST("/cams/graph-api")
    override fun fetchEmptyResource(@Body map: JsonObject?, @Query("cacheKey") cacheKey: String?): Observable<EmptyResourceBaseResponseModel> {
        return apiService.fetchEmptyResource(map, cacheKey)
    }

    /**
     * folderId is the Kotlin name for the parentFolderId path segment; it is typed Int?, but a
     * path value is still needed.
     */
    @POST("v2/students/resources/{batchCode}/{parentFolderId}")
    override fun postStudentResources(
        @Header("x-access-token") token: String?,
        @Path("batchCode") batchCode: String?,
        @Path("parentFolderId") folderId: Int?,
        @Body body: JsonObject?
    ): Observable<FreeResourceV2ApiModel> {
        return apiService.postStudentResources(token, batchCode, folderId, body)
    }

    /**
     * scheduleTime and expectedEndTime are Longs, and courseIds is pre-encoded. sessionId and
     * isScheduled are optional and dropped when null.
     */
    @GET("mm/v3/session/scheduled/overlapping")
    override fun getOverlappingSessions(
        @Header("x-access-token") token: String?,
        @Query("scheduleTime") time: Long?,
        @Query(value = "courseIds", encoded = true) courseIds: String?,
        @Query("expectedEndTime") endTime: Long?,
        @Query("sessionId") sessionId: Int?,
        @Query("isScheduled") isScheduled: Int?
    ): Observable<SuggestedSessionsLiveClassResponseModel> {
        return apiService.getOverlappingSessions(token, time, courseIds, endTime, sessionId, isScheduled)
    }

    /**
     * getRetryCount2 through getRetryCount5 each read their own preferences method.
     */
    override fun getRetryCount2(): Int {
        return preferences.getRetryCount2()
    }

    /**
     * An absolute /fees/summary path with type=upcoming fixed; its optional filters match
     * getUnpaidSummaryByBatch.
     */
    @GET("/fees/summary?type=upcoming")
    override fun getFeeSummaryUpcoming(
        @Header("x-access-token") token: String?,
        @Query("search") search: String?,
        @Query("startDate") start: String?,
        @Query("endDate") end: String?,
        @Query("tutorId") tutorId: Int?,
        @Query("batchIds") batchIds: String?
    ): Observable<UpcomingSummaryModel> {
        return apiService.getFeeSummaryUpcoming(token, search, start, end, tutorId, batchIds)
    }

    /**
     * No cacheKey is sent; fetchStoreTabsTwo further down reaches the same delegate member.
     */
    @POST("/cams/graph-api")
    override fun fetchStoreTabs(@Body body: JsonObject?): Observable<FetchStoreTabsResponseModel> {
        return apiService.fetchStoreTabs(body)
    }

    /**
     * A suspend call returning Response, with the token under x-session-token instead of
     * x-access-token. createSessionToken returns a session token, but nothing here stores it;
     * setSessionToken and setSessionToken2 are separate calls.
     */
    @POST("analytics-api/v1/event/capture")
    override suspend fun captureAnalyticsEvent(
        @Header("x-session-token") sessionToken: String?,
        @Body body: JsonObject?
    ): Response<BaseResponseModel> {
        return apiService.captureAnalyticsEvent(sessionToken, body)
    }

    /**
     * Takes only the token and returns the landing-pages model; nothing here keeps it.
     */
    @GET("v2/notifications/landingPages")
    override fun getLandingPages(@Header("x-access-token") token: String?): Observable<LandingScreenBaseResponseModel> {
        return apiService.getLandingPages(token)
    }

    /**
     * homeworkId is a required path Int; studentId is an optional query, dropped when null.
     */
    @GET("v3/student/homework/{homeworkId}")
    override fun getStudentHomework(
        @Header("x-access-token") token: String?,
        @Path("homeworkId") homeworkId: Int,
        @Query("studentId") studentId: Int?
    ): Observable<AssignmentStudentDetailModel> {
        return apiService.getStudentHomework(token, homeworkId, studentId)
    }

    /**
     * Same graph-api URL; the answer is read as ContinueBaseResponseModel.
     */
    @POST("/cams/graph-api")
    override fun fetchContinueCard(@Body map: JsonObject?, @Query("cacheKey") cacheKey: String?): Observable<ContinueBaseResponseModel> {
        return apiService.fetchContinueCard(map, cacheKey)
    }

    /**
     * Takes an Int day count, and nothing here checks its range.
     */
    override fun setReminderDays(days: Int) {
        preferences.setReminderDays(days)
    }

    /**
     * Nullable map; setFeatureFlags further down writes it.
     */
    override fun getFeatureFlags(): Map<String, Boolean>? {
        return preferences.getFeatureFlags()
    }

    /**
     * sessionTier below reads this same preferences method directly.
     */
    override fun isPremiumUser(): Boolean {
        return preferences.isPremiumUser()
    }

    /** The premium tier as a TriState, as the players read it. */
    val sessionTier: Int
        get() = if (preferences.isPremiumUser()) AppConstants.TriState.YES.value else AppConstants.TriState.NO.value

    /**
     * Suspend and Response-returning: it sends the access token and returns a SessionResponseModel
     * for the caller to read.
     */
    @POST("analytics-api/v1/session/token")
    override suspend fun createSessionToken(@Header("x-access-token") token: String?, @Body body: JsonObject?): Response<SessionResponseModel> {
        return apiService.createSessionToken(token, body)
    }

    /**
     * Takes an Int, and nothing here checks it against the retry counters.
     */
    override fun setRetryLimit(limit: Int) {
        preferences.setRetryLimit(limit)
    }

    /**
     * Takes only the token and returns TutorDashboardModel.
     */
    @GET("tutors/dashboard")
    override fun getTutorDashboard(
        @Header("x-access-token") token: String?
    ): Observable<TutorDashboardModel> {
        return apiService.getTutorDashboard(token)
    }

    /**
     * getPendingCount through getPendingCount4 each read their own preferences method;
     * setPendingCount is the one setter shown.
     */
    override fun getPendingCount(): Int {
        return preferences.getPendingCount()
    }

    /**
     * A plain Int read from preferences.
     */
    override fun getTotalCount(): Int {
        return preferences.getTotalCount()
    }

    /**
     * A suspend call with a typed SafetynetData body; the attestation result comes back as a
     * Response for the caller to inspect.
     */
    @POST("v3/verifyDevice")
    override suspend fun verifyDevice(
        @Header("x-access-token") token: String?,
        @Body body: SafetynetData?
    ): Response<DeviceAttestationResponse> {
        return apiService.verifyDevice(token, body)
    }

    /**
     * The body is named map but is a JsonObject; the answer is the generic BaseResponseModel.
     */
    @POST("/v2/course/recommend/notify")
    override fun notifyRecommendation(@Header("x-access-token") token: String?, @Body map: JsonObject?): Observable<BaseResponseModel> {
        return apiService.notifyRecommendation(token, map)
    }

    /**
     * Not an override: the delegate member is getBatchProgressTab. /v2/profiles/users/data is
     * shared with getAssignmentTabs, getAssignmentTabsV2, getPerformanceTab and
     * getPerformanceTabFull. tabCategoryId varies between them, and each method's model decides
     * how the answer is read.
     */
    @GET("/v2/profiles/users/data")
    fun getBatchProgressTabs(
            @Header("x-access-token") token: String?,
            @Query("userId") userId: Int,
            @Query("tabCategoryId") tabCategoryId: Int
    ): Observable<TabListResponseDataModel<BatchProgressModel?>> {
        return apiService.getBatchProgressTab(token, userId, tabCategoryId)
    }

    /**
     * The path names the student first and then the batch; batchCode is percent-encoded as a path
     * segment.
     */
    @GET("students/{studentId}/batches/{batchCode}/details")
    override fun getStudentBatchDetails(@Header("x-access-token") token: String?, @Path("studentId") studId: Int, @Path("batchCode") batchCode: String?): Observable<StudentDetailsModel> {
        return apiService.getStudentBatchDetails(token, studId, batchCode)
    }

    @HTTP(method = "DELETE", path = "v2/attachments", hasBody = true)
    override fun deleteAttachments(@Header("x-access-token") token: String?, @Body map: JsonObject?): Observable<BaseResponseModel> {
        return apiService.deleteAttachments(token, map)
    }

    /**
     * type=1 is fixed in the path. getDeletedUsers further down hits v2/users with type as a
     * parameter instead.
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
        // newStudents, limit, offset, search and signedUp are all optional and dropped when null.
        return apiService.getSignUps(token, newStudents, limit, offset, search, signedUp)
    }

    /**
     * sessionId, entityType and entityId are all optional, so with all three null only the bare
     * path goes out.
     */
    @GET("/mm/v3/session")
    override fun getExistingSessionV3(
        @Header("x-access-token") token: String?,
        @Query("sessionId") sessionId: Int?,
        @Query("entityType") entityType: String?,
        @Query("entityId") entityId: Int?
    ): Observable<GetExistingSessionV3ResponseModel> {
        return apiService.getExistingSessionV3(token, sessionId, entityType, entityId)
    }

    /**
     * Same graph-api URL; the answer is read as DynamicScheduleCardResponseModel.
     */
    @POST("/cams/graph-api")
    override fun fetchDynamicSchedule(@Body body: JsonObject?, @Query("cacheKey") cacheKey: String?): Observable<DynamicScheduleCardResponseModel> {
        return apiService.fetchDynamicSchedule(body, cacheKey)
    }

    /**
     * POSTs attendance for one batch. markBatchAttendance below reaches updateBatchAttendance, not
     * this method.
     */
    @Headers("Content-Type: application/json")
    @POST("v2/batches/markAttendance/{batchId}")
    override fun postBatchAttendance(
        @Header("x-access-token") token: String?,
        @Path("batchId") batchId: Int,
        @Body body: JsonObject?
    ): Observable<BaseResponseModel> {
        return apiService.postBatchAttendance(token, batchId, body)
    }

    /**
     * Goes to updateBatchAttendance through delegation, not to postBatchAttendance above.
     */
    fun markBatchAttendance(token: String?, batchId: Int, body: JsonObject?) = updateBatchAttendance(token, batchId, body)

    /**
     * No token: the body alone is sent, with a JSON content type declared.
     */
    @Headers("Content-Type: application/json")
    @POST("/v2/users/register")
    override fun registerUser(@Body body: JsonObject?): Observable<UsersRegisterVerifyAPIResponse> {
        return apiService.registerUser(body)
    }

    /**
     * Not an override: the delegate member is getUsers. Here type is a String parameter rather
     * than fixed in the path, unlike getSignUps.
     */
    @GET("v2/users")
    fun getDeletedUsers(
        @Header("x-access-token") token: String?,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?,
        @Query("type") type: String?,
        @Query("search") search: String?,
        @Query("signedUp") signedUp: Int?
    ): Observable<DeleteUserApiModel> {
        return apiService.getUsers(token, limit, offset, type, search, signedUp)
    }

    /**
     * Takes a non-null header string and stores it as given.
     */
    override fun setAuthHeader(authHeader: String) {
        preferences.setAuthHeader(authHeader)
    }

    /**
     * Same graph-api URL; the answer is read as ListingWithoutFilterBaseResponseModel.
     */
    @POST("/cams/graph-api")
    override fun fetchListingWithoutFilter(@Body map: JsonObject?, @Query("cacheKey") cacheKey: String?): Observable<ListingWithoutFilterBaseResponseModel> {
        return apiService.fetchListingWithoutFilter(map, cacheKey)
    }

    /**
     * Same graph-api URL without cacheKey; fetchCouponStudentTwo near the end forwards here.
     */
    @POST("/cams/graph-api")
    override fun fetchCouponStudents(@Body map: JsonObject?): Observable<CouponStudentBaseModel> {
        return apiService.fetchCouponStudents(map)
    }

    /**
     * A plain Int from preferences.
     */
    override fun getSyncCount(): Int {
        return preferences.getSyncCount()
    }

    /**
     * isSyncPending2 further down reads a different preferences method.
     */
    override fun isSyncPending(): Boolean {
        return preferences.isSyncPending()
    }

    /**
     * Same graph-api URL; the answer is read as CarouselCardsWithTextBaseResponseModel.
     */
    @POST("/cams/graph-api")
    override fun fetchCarouselCardsWithText(@Body map: JsonObject?, @Query("cacheKey") cacheKey: String?): Observable<CarouselCardsWithTextBaseResponseModel> {
        return apiService.fetchCarouselCardsWithText(map, cacheKey)
    }

    
    /**
     * An expression body, so the return type is whatever apiService.reportAbusiveChat declares,
     * and changing that declaration changes this member's type too.
     */
    override fun reportAbusiveChat(
         token: String?,
        reportChat: ReportAbusiveChat?,
        tutorId: Int?,
        userId: Int?
    ) = apiService.reportAbusiveChat(token, reportChat, tutorId, userId)

    /**
     * resourceId is a non-null Int and batchCode nullable, both passed through unchanged.
     */
    override fun deleteBatchResource(
         token: String?,
        batchCode: String?,
        resourceId: Int
    ) = apiService.deleteBatchResource(token, batchCode, resourceId)

    /**
     * The JsonObject payload is forwarded as given, null included, so the payload rule for each endpoint
     * stays with apiService.
     */
    override fun deleteDocuments(token: String?, data: JsonObject?) =
        apiService.deleteDocuments(token, data)

    /**
     * A suspend forwarder with an inferred type. postSyncPollResult further down is another
     * suspend member that reaches a different delegate method.
     */
    override suspend fun syncPollResult(token: String?, data: JsonObject?) =
        apiService.syncPollResult(token, data)

    /**
     * No token argument; getDeeplinkApi near the end forwards here.
     */
    override fun getByUrl(url: String?) = apiService.getByUrl(url)

    /**
     * Uses named arguments, so courseIds reaches the right delegate parameter even though it comes
     * second here; switching to positional arguments would require matching the delegate's own
     * order.
     */
    override fun getLiveAssignees(
         token: String?,
        courseIds: String?,
        limit: Int?,
        offset: Int?
    ) = apiService.getLiveAssignees(token = token, limit = limit, offset = offset, courseIds = courseIds)

    /**
     * limit and offset are non-null and the rest nullable; all are passed positionally in the
     * delegate's order.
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
     * Not an override: the delegate member is fetchOnboardingProcess.
     */
    fun fetchOnboarding(data: JsonObject?, cacheKey: String?) =
        apiService.fetchOnboardingProcess(data, cacheKey)

    /**
     * Passes the body and cacheKey through with an inferred return type.
     */
    override fun fetchStaggeredText(data: JsonObject?, cacheKey: String?) =
        apiService.fetchStaggeredText(data, cacheKey)

    /**
     * Forwards to fetchCouponData. fetchCouponB and fetchCouponBTwo use fetchCouponDetails
     * instead.
     */
    fun fetchCouponD(cparams: JsonObject?) = apiService.fetchCouponData(cparams)

    /**
     * Body only, with no token or cacheKey.
     */
    override fun fetchCouponHistory(cparams: JsonObject?) = apiService.fetchCouponHistory(cparams)

    /**
     * Body and cacheKey passed through with an inferred return type.
     */
    override fun fetchAlsaLioCard(data: JsonObject?, cacheKey: String?) =
        apiService.fetchAlsaLioCard(data, cacheKey)

    /**
     * Token and body passed through unchanged.
     */
    override fun submitSubjectiveTest(token: String?, params: JsonObject?) =
        apiService.submitSubjectiveTest(token, params)

    override fun postStoreDeeplink(token: String?, data: JsonObject?) =
        apiService.postStoreDeeplink(token, data)

    /**
     * Not an override: the delegate member is deleteUserDevices. There is no access-token
     * argument; the first value is userId.
     */
    fun deleteUserDevicesJson(userId: String?, deviceRequest: JsonObject?) =
        apiService.deleteUserDevices(userId, deviceRequest)

    /**
     * header carries the token value, and resourceId is the whole JsonObject body despite its
     * name.
     */
    override fun moveSharedTests(header: String?, resourceId: JsonObject?) =
        apiService.moveSharedTests(header, resourceId)

    /**
     * orgId is optional and passed through with the body.
     */
    override fun createEnquiry(token: String?, json: JsonObject?, orgId: Int?) =
        apiService.createEnquiry(token, json, orgId)

    /**
     * Not an override: the delegate member is requestCallback.
     */
    fun receiveCallback(token: String?, data: JsonObject?) =
        apiService.requestCallback(token, data)

    /**
     * Takes orgId where updateEnquiry above takes tutorId; enquiryId is a required Int.
     */
    override fun updateEnquiryPatch(
        token: String?,
        enquiryId: Int,
        params: JsonObject?,
        orgId: Int?
    ) = apiService.updateEnquiryPatch(token, enquiryId, params, orgId)

    /**
     * The Observable form. postOfflineActivityCall and postOfflineActivityDownload return Calls
     * instead.
     */
    override fun postOfflineActivity(token: String?, params: JsonObject?) =
        apiService.postOfflineActivity(token, params)

    /**
     * Token and body passed through unchanged.
     */
    override fun updateFeatureStatus(token: String?, params: JsonObject?) =
        apiService.updateFeatureStatus(token, params)

    /**
     * All filters are optional; batchIds is one String.
     */
    override fun getAllStudents(
         token: String?,
        limit: Int?,
        offset: Int?,
        studentName: String?,
        batchIds: String?
    ) = apiService.getAllStudents(token, limit, offset, studentName, batchIds)

    /**
     * Not an override: the delegate member is getBatchStudentAttendance. month and year are
     * optional, while limit and offset are required.
     */
    fun getByDate(
         token: String?,
        batchId: Int?,
        studentId: Int?,
        month: Int?,
        year: Int?,
        limit: Int,
        offset: Int
    ) = apiService.getBatchStudentAttendance(token, batchId, studentId, month, year, limit, offset)

    /**
     * The three-argument fetchStudents forwards here.
     */
    override fun getStudentsBatchTests(
         token: String?,
        batchCode: String?,
        batchTestId: Int?
    ) =
        apiService.getStudentsBatchTests(token, batchCode, batchTestId)

    /**
     * Body only, with no token.
     */
    override fun fetchItemSchedule(cparams: JsonObject?) =
        apiService.fetchItemSchedule(cparams)

    /**
     * queries is a String and params the body; there is no token argument.
     */
    override fun addUserDevices(queries: String?, params: JsonObject?) =
        apiService.addUserDevices(queries, params)

    /**
     * The Observable form. updateNotificationCall further down PATCHes one notification and
     * returns a Call.
     */
    override fun updateNotification(
         token: String?,
        id: String?,
        params: JsonObject?
    ) = apiService.updateNotification(token, id, params)

    /**
     * deleteDocuments above is its counterpart, taking the same token and body shape.
     */
    override fun createDocuments(token: String?, data: JsonObject?) =
        apiService.createDocuments(token, data)

    /**
     * The Observable return type is written out, so a change in the delegate's return type fails here
     * instead of spreading through inference.
     */
    override fun verifyOtpEmail(
        token: String?,
        params: JsonObject?
    ): Observable<VerifyOtpEmailResponseModel> = apiService.verifyOtpEmail(token, params)

    /**
     * The return type is written out; getSubjects below forwards here.
     */
    override fun getBatchSubjects(
        token: String?,
        courseId: Int?,
        batchId: Int
    ) : Observable<NameIdModel>   = apiService.getBatchSubjects(token, courseId, batchId)

    /**
     * Forwards to getBatchSubjects with the same arguments.
     */
    fun getSubjects(token: String?, courseId: Int?, batchId: Int) = getBatchSubjects(token, courseId, batchId)

    /**
     * batchTestId and batchIdArray are Strings, while testId, limit and offset are required Ints.
     */
    override fun getLeaderboard(
        token: String?,
        testId: Int,
        limit: Int,
        offset : Int,
        batchTestId : String?,
        batchIdArray: String?

    ) = apiService.getLeaderboard(token, testId, limit, offset, batchTestId, batchIdArray)

    /**
     * userId is a required Int, and the changes go in the body.
     */
    override fun updateUserDetails(
        token: String?,
        userId: Int,
        params: JsonObject?
    ): Observable<BaseResponseModel> = apiService.updateUserDetails(token, userId, params)

    /**
     * Everything, enquiry id included, travels in the body, unlike postEnquiryMessage.
     */
    override fun postEnquiryMessageV2(
        token: String?,
        params: JsonObject?
    ): Observable<BaseResponseModel> = apiService.postEnquiryMessageV2(token, params)

    /**
     * Takes only the token; the return type is written out.
     */
    override fun getBlockedPackages(token: String?): Observable<BlockedPackagesResponseModel> = apiService.getBlockedPackages(token)

    /**
     * userId and tabCategoryId are both required Ints.
     */
    override fun getPaymentsTab(
        token: String?,
        userId: Int,
        tabCategoryId: Int
    ): Observable<PaymentsResponseModel> = apiService.getPaymentsTab(token, userId, tabCategoryId)

    /**
     * Not an override: the delegate member is updateFeeSettings. tutorId is optional.
     */
    fun updateFeeSettingsPatch(
        token: String?,
        params: JsonObject?,
        tutorId: Int?
    ): Observable<BaseResponseModel> = apiService.updateFeeSettings(token, params, tutorId)

    /**
     * studentId is optional. postFeePayment further down is the call that takes a tutorId.
     */
    override fun payStudentFee(
        token: String?,
        studentId: Int?,
        params: JsonObject?
    ): Observable<BaseResponseModel> = apiService.payStudentFee(token, studentId, params)

    /**
     * Not an override: the delegate member is searchConversationList. getConversationList above
     * pages the same list without a search value.
     */
    fun getConversationListSearch(
        token: String?,
        limit: Int,
        offset: Int,
        searchVal: String?,
        filterId: Int?,
        tutorId: Int?,
        userId: Int?
    ): Observable<ConversationModelV2> = apiService.searchConversationList(token, limit, offset, searchVal, filterId, tutorId, userId)

    /**
     * Paging values are optional here, unlike the required limit and offset of
     * getConversationList.
     */
    override fun getChatFilters(
        token: String?,
        filterCard: String?,
        search: String?,
        limit: Int?,
        offset: Int?,
        tutorId: Int?,
        userId: Int?
    ): Observable<FiltersData> = apiService.getChatFilters(token, filterCard, search, limit, offset, tutorId, userId)

    /**
     * notificationId is a String, passed through unchanged.
     */
    override fun deleteNotification(
        token: String?,
        notificationId: String?
    ): Observable<BaseResponseModel> = apiService.deleteNotification(token, notificationId)

    /**
     * Conversation changes go in the body, with the usual optional tutorId and userId.
     */
    override fun updateChatConversation(
        token: String?,
        data: JsonObject?,
        tutorId: Int?,
        userId: Int?
    ): Observable<BaseResponseModel> = apiService.updateChatConversation(token, data, tutorId, userId)

    /**
     * courseId is required; the change goes in the body.
     */
    override fun updateCoowner(
        token: String?,
        courseId: Int,
        data: JsonObject?
    ): Observable<BaseResponseModel> = apiService.updateCoowner(token, courseId, data)

    /**
     * Takes an Int courseId. getCourseOverview further down reaches getOnlineBatchOverview with
     * more options.
     */
    override fun getCourseDetail(
        token: String?,
        courseId: Int
    ): Observable<GetCourseDetailModel> = apiService.getCourseDetail(token, courseId)

    /**
     * Only a body and no token. The two-argument applyCourseCoupon near the end drops its token
     * and calls this.
     */
    override fun applyCourseCoupon(cparams: JsonObject?): Observable<CourseCouponApplyModel> = apiService.applyCourseCoupon(cparams)

    /**
     * createBatchTests further down reaches the same delegate member.
     */
    override fun createBatchTest(
        token: String?,
        params: JsonObject?
    ): Observable<CreateTestOkModel> = apiService.createBatchTest(token, params)

    /**
     * Token and body passed through; the answer is the generic BaseResponseModel.
     */
    override fun postMessageRecharge(
        token: String?,
        params: JsonObject?
    ): Observable<BaseResponseModel> = apiService.postMessageRecharge(token, params)

    /**
     * Takes only the token and passes it through unchanged.
     */
    override fun getZenteLixSchemes(
         token: String?
    ): Observable<ZenteLixSchemesResponse> = apiService.getZenteLixSchemes(token)

    /**
     * Not an override: the delegate member is getJwSignedUrlByResource. The three annotated
     * jw-signed-url members further down select by url, liveSessionId or contentId instead.
     */
    fun getJwSignedUrl(
         token: String?,
        videoResId: String?,
        isOfflineDownload: Boolean
    ): Observable<JWSignatureData> = apiService.getJwSignedUrlByResource(token, videoResId, isOfflineDownload)

    /**
     * The answer is read as SmsDetailsModel.
     */
    override fun getEmailRechargeDetails(
         token: String?
    ): Observable<SmsDetailsModel> = apiService.getEmailRechargeDetails(token)

    /**
     * Returns the same GetTutorsModel as getCaretakerTutors, but through a separate delegate
     * member.
     */
    override fun getFeeCaretakerTutors(
         token: String?
    ): Observable<GetTutorsModel> = apiService.getFeeCaretakerTutors(token)

    /**
     * Suspend members return Response directly, while the non-suspend ones return Observable.
     */
    override suspend fun getPremiumTutors(token: String?): Response<PremiumTutorsList> = apiService.getPremiumTutors(token)

    /**
     * orgId is a required Int.
     */
    override fun postFolder(
        token: String?,
        orgId: Int,
        createFolderMap: JsonObject?
    ): Observable<MultilevelFolderResponse> = apiService.postFolder(token, orgId, createFolderMap)

    /**
     * queryParams is a JsonObject body, not a set of query values.
     */
    override fun updateBatchPermissions(
        token: String?,
        batchCode: String?,
        queryParams: JsonObject?
    ): Observable<BaseResponseModel> = apiService.updateBatchPermissions(token, batchCode, queryParams)

    /**
     * Forwards to editBatch through delegation.
     */
    fun updateBatchDetails(token: String?, batchCode: String?, body: JsonObject?) = editBatch(token, batchCode, body)

    /**
     * This has to stay suspend to forward to the suspend delegate; it returns a Response rather
     * than Observable.
     */
    override suspend fun getStreamUrl(
        token: String?,
        params: JsonObject?
    ): Response<HmsStreamUrlResponse> = apiService.getStreamUrl(token, params)

    /**
     * Takes a JsonObject body. joinHmsSessionV3 takes a typed SessionJoinRequest and returns a
     * different model.
     */
    override fun joinHmsSession(
        token: String?,
        params: JsonObject?
    ): Observable<JoinHMSSessionResponseModel> = apiService.joinHmsSession(token, params)

    /**
     * Not an override: the delegate member is removeBuyNowSticky. getBuyNowSticky further down
     * reads the sticky.
     */
    fun deleteBuyNowSticky(token: String?): Observable<BaseResponseModel> = apiService.removeBuyNowSticky(token)

    /**
     * batchId is a String here.
     */
    override fun postBatchFolder(
        token: String?,
        batchId: String?,
        params: JsonObject?
    ): Observable<BaseResponseModel> = apiService.postBatchFolder(token, batchId, params)

    /**
     * Not an override: the delegate member is getStudentAttendance, which takes userId, whereas
     * getByDate passes studentId to getBatchStudentAttendance.
     */
    fun getStudentAttendanceV2(
        token: String?,
        batchId: Int?,
        userId: Int?,
        month: Int?,
        year: Int?,
        limit: Int,
        offset: Int
    ): Observable<StudentAttendanceModel> = apiService.getStudentAttendance(token, batchId, userId, month, year, limit, offset)

    /**
     * Body and cacheKey passed through; the answer is read as ActionCarouselBaseResponseModel.
     */
    override fun fetchActionCarousel(
        cparams: JsonObject?,
        cacheKey: String?,
    ): Observable<ActionCarouselBaseResponseModel> = apiService.fetchActionCarousel(cparams, cacheKey)

    /**
     * Same delegate call as fetchStoreTabs.
     */
    fun fetchStoreTabsTwo(cparams: JsonObject?): Observable<FetchStoreTabsResponseModel> = apiService.fetchStoreTabs(cparams)

    /**
     * v2/tutors/batches with an optional tutorId returns GetBatchesModel. This is a different path
     * and model from the tutors/batches used by getTutorBatches.
     */
    @GET("v2/tutors/batches")
    override fun getTutorBatchesList(@Header("x-access-token") token: String?,@Query("tutorId")tutorId:Int?): Observable<GetBatchesModel> {
        return apiService.getTutorBatchesList(token,tutorId)
    }

    /**
     * getType and userRole near the end read getVersionCode, not this method.
     */
    override fun getAppVersionCode(): Int {
       return preferences.getAppVersionCode()
    }

    /**
     * Read from preferences on every call.
     */
    override fun getAuthToken(): String? {
       return preferences.getAuthToken()
    }

    /**
     * A nullable String from its own preferences method.
     */
    override fun getOrgCode2(): String? {
        return preferences.getOrgCode2()
    }

    /**
     * id is Int?, but it fills the path, so as annotated a value is needed.
     */
    @DELETE("v2/course/student/address/{id}")
    override fun deleteAddress(@Header("x-access-token") token: String?,@Path("id")id:Int?): Observable<BaseResponseModel> {
        return apiService.deleteAddress(token,id)
    }

    /**
     * The path's {batchCode} placeholder is filled from the Kotlin parameter named batchId.
     */
    @POST("/v3/update/parentToStudent/{batchCode}")
    override fun updateParentToStudent(@Header("x-access-token") token: String?,@Path("batchCode") batchId: String?,@Body params: JsonObject?): Observable<AddStudentErrorModel> {
        return apiService.updateParentToStudent(token,batchId,params)
    }

    /**
     * A PUT on an absolute path, with the whole edit in the body.
     */
    @PUT("/v2/course/edit")
    override fun editCourse(@Header("x-access-token") token: String?,@Body params: JsonObject?): Observable<BaseResponseModel> {
        return apiService.editCourse(token,params)
    }

    /**
     * The Observable form; postNotificationCall further down returns a Call.
     */
    @POST("v2/notifications")
    override fun postNotification(@Header("x-access-token") token: String? ,@Body params: JsonObject?): Observable<BaseResponseModel> {
        return apiService.postNotification(token,params)
    }

    /**
     * Takes a Boolean and stores it as given.
     */
    override fun setTrackingEnabled(enabled: Boolean) {
        preferences.setTrackingEnabled(enabled)
    }

    /**
     * Not an override: the delegate member is fetchCouponDetails. fetchCouponBTwo and the
     * updateCoupon, deleteCoupon and related members near the end all reach it, so the body alone
     * tells them apart.
     */
    @POST("/cams/graph-api")
    fun fetchCouponB(@Body bodyParams: JsonObject?): Observable<CouponDetailsModel> {
        return apiService.fetchCouponDetails(bodyParams)
    }

    /**
     * Takes a nullable key; storeSessionKey above takes a non-null one.
     */
    override fun setSessionKey(sessionKey: String?) {
       preferences.setSessionKey(sessionKey)
    }

    /**
     * Same graph-api URL; the answer is read as EzCredCardResposeModel.
     */
    @POST("/cams/graph-api")
    override fun fetchEzCredCard(@Body params: JsonObject?, @Query("cacheKey") cacheKey: String?): Observable<EzCredCardResposeModel> {
        return apiService.fetchEzCredCard(params,cacheKey)
    }

    /**
     * A nullable String from its own preferences method.
     */
    override fun getDeviceId4(): String? {
        return preferences.getDeviceId4()
    }

    /**
     * Takes an Int index and stores it as given.
     */
    override fun setLastSyncIndex(index: Int) {
        preferences.setLastSyncIndex(index)
    }

    /**
     * The content-store overload, keyed by a String id; the network deleteCourse further down
     * takes a token and an Int.
     */
    override fun deleteCourse(id: String) {
        analyticsTracker.deleteCourse(id)
    }

    /**
     * Its own preferences getter, not the one getRefreshToken reads.
     */
    override fun getRefreshToken3(): String? {
       return preferences.getRefreshToken3()
    }

    override fun setSelectedTab3(index: Int) {
        preferences.setSelectedTab3(index)
    }

    /**
     * Takes an Int filter and stores it as given.
     */
    override fun setBatchFilter(filter: Int) {
        preferences.setBatchFilter(filter)
    }

    /**
     * The same request as fetchCouponB.
     */
    @POST("/cams/graph-api")
    fun fetchCouponBTwo(@Body bodyParams: JsonObject?): Observable<CouponDetailsModel> {
        return apiService.fetchCouponDetails(bodyParams)
    }

    /**
     * getIsStore near the end returns this value.
     */
    override fun getTabIndex(): Int {
        return preferences.getTabIndex()
    }

    @DELETE("students/batches/{batchCode}/{studentId}")
    override fun deleteBatchStudent(@Header("x-access-token") token: String?,@Path("studentId") studentId: Int,@Path("batchCode") batchCode: String?): Observable<BaseResponseModel> {
        return apiService.deleteBatchStudent(token,studentId,batchCode)
    }

    /**
     * categoryId is a required Int; getCourses below forwards here.
     */
    @GET("v2/batch/courses")
    @Headers("Content-Type: application/json")
    override fun getBatchCourses(@Header("x-access-token") token: String?,@Query("categoryId") categoryId: Int): Observable<NameIdModel> {
       return apiService.getBatchCourses(token,categoryId)
    }

    /**
     * Forwards to getBatchCourses with the same arguments.
     */
    fun getCourses(token: String?, categoryId: Int) = getBatchCourses(token, categoryId)

    /**
     * Forwards to getChangemakers through delegation.
     */
    fun getCounsellingList(token: String?, limit: Int, offset: Int) = getChangemakers(token, limit, offset)

    /**
     * Not an override: the delegate member is postBatchAppDownloads.
     */
    @POST("/v2/batches/multiple/appDownloads")
    fun updateAppDownloads(@Header("x-access-token") token: String?, @Body params: JsonObject?): Observable<BaseResponseModel> {
       return apiService.postBatchAppDownloads(token,params)
    }

    /**
     * The same delegate call as createBatchTest.
     */
    @POST("v2/batches/tests")
    fun createBatchTests(@Header("x-access-token") token: String?, @Body params: JsonObject?): Observable<CreateTestOkModel> {
       return apiService.createBatchTest(token,params)
    }

    /**
     * Takes a nullable language string.
     */
    override fun setUserLanguage(language: String?) {
        preferences.setUserLanguage(language)
    }

    /**
     * getCountryCode2 further down returns a non-null String.
     */
    override fun setCountryCode2(countryCode: String?) {
        preferences.setCountryCode2(countryCode)
    }

    /**
     * Same graph-api URL; the answer is read as InfoBaseResponseModel.
     */
    @POST("/cams/graph-api")
    override fun fetchInfoCard(@Body bodyParams: JsonObject?, @Query("cacheKey") cacheKey: String?): Observable<InfoBaseResponseModel> {
        return apiService.fetchInfoCard(bodyParams,cacheKey)
    }

    /**
     * getSessionId, getSessionId2 and getSessionId3 each read their own preferences method.
     */
    override fun getSessionId(): String? {
       return preferences.getSessionId()
    }

    /**
     * assignmentId is a required path Int.
     */
    @POST("/v3/student/homework/resubmit/{assignmentId}")
    override fun resubmitHomework(@Header("x-access-token") token: String?, @Path("assignmentId") assignmentId: Int, @Body params: JsonObject?): Observable<BaseResponseModel> {
       return apiService.resubmitHomework(token,assignmentId,params)
    }

    /**
     * Takes an Int; setRetryCount2 further down reaches another preferences method.
     */
    override fun setRetryCount(count: Int) {
        preferences.setRetryCount(count)
    }

    /**
     * An Int org id, unlike the Long? from getOrgId.
     */
    override fun getOrgId2(): Int {
       return preferences.getOrgId2()
    }

    /**
     * The body is named param; the answer is the generic BaseResponseModel.
     */
    @POST("v3/users/identityVerify")
    override fun verifyIdentity(@Header("x-access-token") token: String?, @Body param:JsonObject?): Observable<BaseResponseModel> {
       return apiService.verifyIdentity(token,param)
    }

    /**
     * Same graph-api URL; the answer is read as FeedbackBaseResponseModel.
     */
    @POST("/cams/graph-api")
    override fun fetchFeedbackCard(@Body bodyParams: JsonObject?, @Query("cacheKey") cacheKey: String?): Observable<FeedbackBaseResponseModel> {
       return apiService.fetchFeedbackCard(bodyParams,cacheKey)
    }

    /**
     * The leading slash resolves this at the host root, as with /survey/active and
     * /survey/{surveyId}/start.
     */
    @POST("/survey/{surveyId}/submit")
    override fun submitSurvey(@Header("x-access-token") token: String?, @Path("surveyId") surveyId: String?, @Body params:JsonObject?):
            Observable<BaseResponseModel> {
       return apiService.submitSurvey(token,surveyId,params)
    }

    /**
     * The answer uses the generic model BatchDetailResponseModel<BatchList?>; studentId is
     * optional.
     */
    @GET("v2/batches/{batchCode}/overview")
    override fun getBatchOverviewStudent(@Header("x-access-token") token: String?, @Path("batchCode") batchCode: String?,
                                         @Query("studentId") studentId:Int?): Observable<BatchDetailResponseModel<BatchList?>> {
        return apiService.getBatchOverviewStudent(token,batchCode,studentId)
    }

    /**
     * POSTs to the same v2/attachments path that deleteAttachments deletes from with a body.
     */
    @POST("v2/attachments")
    override fun addAttachments(@Header("x-access-token") token: String?, @Body params: JsonObject?): Observable<BaseResponseModel> {
        return apiService.addAttachments(token,params)
    }

    /**
     * This returns a raw Call rather than Observable, so nothing runs until the caller executes or
     * enqueues it.
     */
    @POST("v2/users/getS3SignedUrl")
    override fun getSignedUploadUrl(@Header("x-access-token") token: String?, @Body params: JsonObject?): Call<UploadResponseModel> {
        // Carries x-access-token, unlike getSignedProfileUrl.
        return apiService.getSignedUploadUrl(token,params)
    }

    /**
     * Takes a nullable token.
     */
    override fun setDeviceToken4(token: String?) {
        preferences.setDeviceToken4(token)
    }

    /**
     * limit and offset are required; type, entityId and search are optional.
     */
    @GET("/v2/live/classes/list/videos")
    override fun getLiveClassListing(
        @Header("x-access-token") token: String?,
        @Query("type") type: Int?,
        @Query("entityId") entityId: Int?,
        @Query("search") search: String?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Observable<LiveClassListingResponseModel> {
        return apiService.getLiveClassListing(token,type,entityId,search,limit,offset)
    }

    /**
     * Takes an Int index.
     */
    override fun setLiveTab(index: Int) {
        preferences.setLiveTab(index)
    }

    /**
     * Takes a nullable language string.
     */
    override fun setPreferredLanguage2(language: String?) {
        preferences.setPreferredLanguage2(language)
    }

    /**
     * A PATCH on an absolute path.
     */
    @PATCH("/v2/batches/tests/grades/update/stats")
    override fun updateGradeStats(@Header("x-access-token") token: String?, @Body params: JsonObject?): Observable<BaseResponseModel> {
       return apiService.updateGradeStats(token,params)
    }

    /**
     * A PUT whose sync data is all in the body.
     */
    @PUT("mm/v3/session/demo/sync")
    override fun updateDemoSyncMm(@Header("x-access-token") token: String?, @Body param: JsonObject?): Observable<BaseResponseModel> {
       return apiService.updateDemoSyncMm(token,param)
    }

    /**
     * manageAnnouncements is a required Int, while tutorId and userId are optional.
     */
    @GET("v2/chats/batchList")
    override fun getChatBatchList(@Header("x-access-token") token: String?,@Query("manageAnnouncements")manageAnnouncements:Int,
                                  @Query("tutorId")tutorId:Int?,@Query("userId")userId:Int?):
            Observable<GetBatchesModel> {
        return apiService.getChatBatchList(token,manageAnnouncements,tutorId,userId)
    }

    /**
     * Takes an Int count and stores it as given.
     */
    override fun setBadgeCount(count: Int) {
        preferences.setBadgeCount(count)
    }

    /**
     * Creates the test that updatePracticeTest changes; both return CreatedPracticeTestResponse.
     */
    @POST("v3/batches/tests/create")
    override fun createPracticeTest(@Header("x-access-token") token: String?, @Body param: JsonObject?): Observable<CreatedPracticeTestResponse> {
        return apiService.createPracticeTest(token,param)
    }

    /**
     * Three Long ids and two Strings go to the content store, and an Int comes back on the calling
     * thread.
     */
    override fun insertVideo(id: String, timeStamp: String, id1: Long, id2: Long, id3: Long): Int {
        return analyticsTracker.insertVideo(id, timeStamp, id1, id2, id3)
    }

    /**
     * setDarkMode above reaches a different preferences method.
     */
    override fun setDarkMode3(enabled: Boolean) {
       preferences.setDarkMode3(enabled)
    }

    override fun isVideoMode(): Boolean {
        return preferences.isVideoMode()
    }

    /**
     * Returns a MutableMap; setIdNameMap further down is the write path shown here.
     */
    override fun getIdNameMap(): MutableMap<Long, String?> {
        return preferences.getIdNameMap()
    }

    /**
     * The answer is read as NewAddedTagModel; getTags further down lists tags.
     */
    @POST("v2/tags")
    override fun addTags(@Header("x-access-token") token: String?, @Body params: JsonObject?): Observable<NewAddedTagModel> {
        return apiService.addTags(token,params)
    }

    /**
     * The leading slash resolves this at the host root.
     */
    @GET("/survey/active")
    override fun getActiveSurveys(@Header("x-access-token") token: String?): Observable<ActiveSurveysResponseModel> {
        return apiService.getActiveSurveys(token)
    }

    /**
     * folderId is a required Int here.
     */
    @PATCH("v2/resources/{batchCode}/{folderId}")
    override fun updateResourcesFolder(@Header("x-access-token") token: String?,@Path("batchCode")batchCode: String?,@Path("folderId")folderId: Int,@Body params: JsonObject?): Observable<BaseResponseModel> {
        return apiService.updateResourcesFolder(token,batchCode,folderId,params)
    }

    @HTTP(method = "DELETE", path = "/mm/v3/session",hasBody = true)
    override fun deleteLiveSessionBody(
        @Header("x-access-token") token: String?,
        @Body bundleRequest: BundlingRequest?
    ): Observable<BaseResponseModel> {
        return apiService.deleteLiveSessionBody(token,bundleRequest)
    }

    /**
     * getSavedSortOrder further down is the getter shown here.
     */
    override fun setSortOrder(sortOrder: Int) {
        preferences.setSortOrder(sortOrder)
    }

    /**
     * Takes an Int mode and stores it as given.
     */
    override fun setFilterMode(dataMode: Int) {
       preferences.setFilterMode(dataMode)
    }

    /**
     * The Call form, to execute or enqueue; postOfflineActivity returns an Observable.
     */
    @POST("/v2/course/content/activity/offline")
    override fun postOfflineActivityCall(@Header("x-access-token") token: String?,
                                         @Body params: JsonObject?): Call<OfflineActivityResponse> {
      return apiService.postOfflineActivityCall(token,params)
    }

    /**
     * setSessionToken2 further down reaches a different preferences method.
     */
    override fun setSessionToken(sessionToken: String?) {
        preferences.setSessionToken(sessionToken)
    }

    /**
     * Returns a non-null String.
     */
    override fun getUserName2(): String {
        return preferences.getUserName2()
    }

    /** The signed-in user's name from the session's user data; null until that data has arrived. */
    val loggedInUserName: String?
        get() = SessionStore.userDataFlow.value?.user?.name

    /** What stands for the user where no name is known: the stored phone number. */
    fun getDefaultUserName(): String = getUserPhone() ?: ""

    /**
     * A snapshot read of the same user data as loggedInUserName; null when the data or its user is
     * absent.
     */
    fun getProfileImageUrl(): String? = SessionStore.userDataFlow.value?.user?.imageUrl

    /**
     * A DELETE with a body and an explicit JSON content type; deleteCoowner below forwards here.
     */
    @HTTP(method = "DELETE", path = "v2/batches/coowner/{batchId}",hasBody = true)
    @Headers("Content-Type: application/json")
    override fun removeCoowner(
        @Header("x-access-token") token: String?,
        @Path("batchId") batchId: Int, @Body body: JsonObject?
    ): Observable<BaseResponseModel> {
      return apiService.removeCoowner(token,batchId,body)
    }

    /**
     * Forwards to removeCoowner with the same arguments.
     */
    fun deleteCoowner(token: String?, batchId: Int, body: JsonObject?) = removeCoowner(token, batchId, body)

    /**
     * A PATCH with the remarks in the body.
     */
    @PATCH("v2/batches/attendance/remarks")
    @Headers("Content-Type: application/json")
    override fun updateAttendanceRemarks(
        @Header("x-access-token") token: String?,
        @Body body: JsonObject?
    ): Observable<BaseResponseModel> {
        return apiService.updateAttendanceRemarks(token,body)
    }

    /**
     * The Call form, with notificationId in the path.
     */
    @PATCH("v2/notifications/{notificationId}")
    override fun updateNotificationCall(@Header("x-access-token") token: String?,
                                        @Path("notificationId") notificationId: String?,
                                        @Body params: JsonObject?): Call<BaseResponseModel> {
       return apiService.updateNotificationCall(token,notificationId,params)
    }

    /**
     * getType and userRole near the end return this value.
     */
    override fun getVersionCode(): Int {
        return preferences.getVersionCode()
    }

    /**
     * default is an ordinary parameter name in Kotlin; all three filters are optional and dropped
     * when null.
     */
    @GET("v2/tags")
    override fun getTags(@Header("x-access-token") token: String?,@Query("default")default:Int?
                         ,@Query("batchCode")batchCode:String?,@Query("batchFreeResource")batchFreeResource:Int?): Observable<TagsListModel> {
       return apiService.getTags(token,default,batchCode,batchFreeResource)
    }

    /**
     * Returns a non-null String.
     */
    override fun getCountryCode2(): String {
       return preferences.getCountryCode2()
    }

    /**
     * This and getOrgSettings share one path and parameters but differ in return type, LiveData
     * versus Observable. Both are nullable and are handed on as they come back, with no null check here.
     */
    @GET("v2/org/settings/login")
    @Headers("Content-Type: application/json")
    override fun getOrgSettingsLiveData(
        @Query("appCountryCode") appCountryCode: String?,
        @Query("appTimeZone") appTimeZone: String?,
        @Query("orgId") orgId: Int,
        @Query("orgCode") orgCode: String?
    ): LiveData<ApiResult<OrgSettingsResponse?>?> {
       // No access-token header: the org is named by orgId, orgCode and the app's country code and
       // time zone.
       return apiService.getOrgSettingsLiveData(appCountryCode,appTimeZone,orgId,orgCode)
    }

    /**
     * A separate setter from setUserType.
     */
    override fun setUserType2(userType: Int) {
        preferences.setUserType2(userType)
    }

    /**
     * Returns the zone that setTimeZone stored.
     */
    override fun getTimeZone(): String? {
        return preferences.getTimeZone()
    }

    /**
     * Takes only the token.
     */
    @GET("v2/org/details/liveRecharge")
    override fun getLiveRecharge(@Header("x-access-token") token:String?): Observable<LiveStreamResponseModel> {
        return apiService.getLiveRecharge(token)
    }

    /**
     * A plain Int from preferences.
     */
    override fun getAppLaunchCount(): Int {
        return preferences.getAppLaunchCount()
    }

    /**
     * Not an override: the delegate member is fetchCourseCoupons.
     */
    @POST("/cams/graph-api")
    fun fetchCouponsC(@Body bodyParams: JsonObject?): Observable<CourseCouponsModel> {
        return apiService.fetchCourseCoupons(bodyParams)
    }

    /**
     * The body is a JSONObject rather than JsonObject, so how it is written depends on the converter in
     * ApiService's Retrofit setup.
     */
    @POST("v2/users/youtube/subscriberActivity")
    /** A YouTube watch session, reported as the subscriber's activity. */
    suspend fun sendYoutubeAnalytics(token: String?, payload: JSONObject?) =
        apiService.postSubscriberActivityObject(token, payload)

    /**
     * The Call form, with an org.json JSONObject body; sendYoutubeAnalytics and
     * postSubscriberActivityObject are the suspend paths.
     */
    override fun postYoutubeSubscriber(@Header("x-access-token") token: String?,@Body jsonParams: JSONObject?): Call<BaseResponseModel> {
        return apiService.postYoutubeSubscriber(token,jsonParams)
    }

    /**
     * All filters are optional; batchCode fills the path.
     */
    @GET("v3/batch/tests/{batchCode}")
    @Headers("Content-Type: application/json")
    override fun getBatchTests(
        @Header("x-access-token")  accessToken: String?,
        @Path("batchCode") batchCode: String?,
        @Query("studentId") studentId: Int?,
        @Query("search") searchKey: String?,
        @Query("limit") limitValue: Int?,
        @Query("offset") offsetValue: Int?): Observable<BatchTestModel> {
        return apiService.getBatchTests(accessToken,batchCode,studentId,searchKey,limitValue,offsetValue)
    }

    /**
     * Takes a nullable token.
     */
    override fun setLoginToken(loginToken: String?) {
        preferences.setLoginToken(loginToken)
    }

    /**
     * Returns CartResponseModel, as createRechargeOrder and createCartOrder do.
     */
    @POST("v2/course/cart/addNew")
    override fun addToCart(@Header("x-access-token") token: String?, @Body params: JsonObject?): Observable<CartResponseModel>{
        return apiService.addToCart(token, params)
    }

    /**
     * No token header: orgCode is in the path and versionName in the query. checkForceUpdate near
     * the end forwards here.
     */
    @GET("orgs/{orgCode}/forceUpdate")
    override fun getForceUpdate(@Path("orgCode") orgCode: String?, @Query("versionName") versionName: String?): Observable<ForceUpdateModel> {
        return apiService.getForceUpdate(orgCode,versionName)
    }

    /**
     * Not an override: the delegate member is getOnlineBatchOverview. storeEvent is a Boolean that
     * Retrofit sends as true or false, or leaves out when null.
     */
    @GET("v2/course/{courseId}")
    fun getCourseOverview(@Header("x-access-token") token: String?,
                                   @Path("courseId") courseId: Int?,
                                   @Query("storeEvent") storeEvent: Boolean?,
                                   @Query("endSession") endSession: Int?
    ): Observable<GetOverviewModel> {
       return apiService.getOnlineBatchOverview(token,courseId,storeEvent,endSession)
    }

    /**
     * Takes an Int index.
     */
    override fun setSelectedTabIndex3(index: Int) {
        preferences.setSelectedTabIndex3(index)
    }

    /**
     * A Single from the content store, not subscribed here; the parameter named batchCode is an
     * Int.
     */
    override fun loadItemsByType(batchCode: Int): Single<List<ContentItem>> {
        return analyticsTracker.loadItemsByType(batchCode)
    }

    /**
     * limit and offset are required; search is optional.
     */
    @GET("v2/course/students/{courseId}")
    @Headers("Content-Type: application/json")
    override fun getCourseStudents(
        @Header("x-access-token")  accessToken: String?,
        @Path("courseId") courseId: Int,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("search") search: String?): Observable<StudentListModel> {
        return apiService.getCourseStudents(accessToken,courseId,limit,offset,search)
    }

    /**
     * This is the only suspend method here, and it returns a Response rather than Observable or Call.
     * Callers must run it from a coroutine and read the status code themselves.
     */
    @POST("v1/100ms/syncPollResult")
    override suspend fun postSyncPollResult(@Header("x-access-token") token: String?, @Body requestBody: JsonObject?): Response<BaseResponseModel> {
        // Sends the poll result under x-access-token. syncPollResult above is another suspend
        // member and reaches apiService.syncPollResult instead.
        return apiService.postSyncPollResult(token,requestBody)
    }

    /**
     * Same graph-api URL; the answer is read as SafetyNetBaseResponseModel.
     */
    @POST("/cams/graph-api")
    override fun fetchSafetyNet(@Body safetyNetParams: JsonObject?, @Query("cacheKey") cacheKey: String?): Observable<SafetyNetBaseResponseModel> {
        return apiService.fetchSafetyNet(safetyNetParams,cacheKey)
    }

    /**
     * A plain Int from preferences.
     */
    override fun getLoginMode(): Int {
       return preferences.getLoginMode()
    }

    /**
     * batchCode fills the path; only the token goes alongside it.
     */
    @GET("batches/{batchCode}/settings")
    @Headers("Content-Type: application/json")
    override fun getBatchSettings(@Header("x-access-token") token: String?,@Path("batchCode") batchCode: String?):
            Observable<BatchSettingsModel> {
        return apiService.getBatchSettings(token,batchCode)
    }

    /**
     * A nullable batch code from preferences.
     */
    override fun getSelectedBatchCode(): String? {
        return preferences.getSelectedBatchCode()
    }

    /**
     * Takes an Int index.
     */
    override fun setPreviousIndex(index: Int) {
        preferences.setPreviousIndex(index)
    }

    /**
     * A plain Int from preferences.
     */
    override fun getNotificationCount2(): Int {
        return preferences.getNotificationCount2()
    }

    /**
     * Not an override: the delegate member is getChapterTopics. Both ids fill path segments.
     */
    @GET("tests/chapters/{chapterId}/batchId/{batchId}")
    @Headers("Content-Type: application/json")
    fun getTopics(@Header("x-access-token") token: String?, @Path("chapterId") chapterId: Int, @Path("batchId") batchId: Int): Observable<TopicsModel> {
        return apiService.getChapterTopics(token,chapterId,batchId)
    }

    /**
     * postVideoFolderResource further down adds to a parent folder by id, and updateVideoFolder
     * PATCHes one folder.
     */
    @POST("v2/videos/folders")
    override fun postVideoFolders(@Header("x-access-token") token: String?, @Body param: JsonObject?): Observable<BaseResponseModel> {
        return apiService.postVideoFolders(token,param)
    }

    /**
     * tests/stats/update, reached by editTestStats and updateTestSections.
     */
    @PATCH("tests/stats/update")
    @Headers("Content-Type: application/json")
    override fun updateTestStats(@Header("x-access-token") token: String?, @Body params: JsonObject?): Observable<BaseResponseModel> {
        return apiService.updateTestStats(token,params)
    }

    /**
     * isOfflineMode further down reads it back.
     */
    override fun setOfflineMode(enabled: Boolean) {
        preferences.setOfflineMode(enabled)
    }

    /**
     * key is nullable and passed through with the Boolean.
     */
    override fun setPreference(key: String?, value: Boolean) {
        preferences.setPreference(key, value)
    }

    /**
     * The broadcast content goes in the body.
     */
    @POST("tutor/broadcast")
    @Headers("Content-Type: application/json")
    override fun broadcastTutor(@Header("x-access-token") token: String?, @Body params: JsonObject?): Observable<BaseResponseModel> {
        return apiService.broadcastTutor(token,params)
    }

    /**
     * A plain Int from its own preferences method.
     */
    override fun getRetryCount3(): Int {
       return preferences.getRetryCount3()
    }

    /**
     * A content-store delete by Int id, run on the calling thread.
     */
    override fun deleteItem(itemId: Int) {
        analyticsTracker.deleteItem(itemId)
    }

    /**
     * A plain Int from preferences.
     */
    override fun getStartupCount(): Int {
       return preferences.getStartupCount()
    }

    /**
     * Takes an Int mode.
     */
    override fun setDisplayMode(displayMode: Int) {
       preferences.setDisplayMode(displayMode)
    }

    /**
     * fetchCustomerFeedback near the end forwards here.
     */
    @GET("v3/customerFeedback/question/{childQuestionId}")
    override fun getCustomerQuestion(@Header("x-access-token") token: String?, @Path("childQuestionId") childQuestionId: String?): Observable<CustomerFeedbackResponseModel> {
        return apiService.getCustomerQuestion(token,childQuestionId)
    }

    /**
     * Takes only the token; getTutorBatches uses a different path.
     */
    @GET("tutors/batches/details")
    override fun getTutorBatchDetails( @Header("x-access-token") token: String?): Observable<BatchListModel> {
       return apiService.getTutorBatchDetails(token)
    }

    /**
     * The Observable form of getOrgSettingsLiveData, with the same path and queries.
     */
    @GET("v2/org/settings/login")
    @Headers("Content-Type: application/json")
    override fun getOrgSettings(
        @Query("appCountryCode") appCountryCode: String?,
        @Query("appTimeZone") appTimeZone: String?,
        @Query("orgId") orgId: Int,
        @Query("orgCode") orgCode: String?
    ): Observable<OrgSettingsResponse> {
        return apiService.getOrgSettings(appCountryCode,appTimeZone,orgId,orgCode)
    }

    /**
     * Same graph-api URL; the answer is read as WebViewBaseResponseModel.
     */
    @POST("/cams/graph-api")
    override fun fetchWebView(@Body bodyParams: JsonObject?, @Query("cacheKey") cacheKey: String?): Observable<WebViewBaseResponseModel> {
        return apiService.fetchWebView(bodyParams,cacheKey)
    }

    /**
     * Its own preferences method, apart from isSyncPending.
     */
    override fun isSyncPending2(): Boolean {
        return preferences.isSyncPending2()
    }

    /**
     * Mobile events posted with the access token; captureAnalyticsEvent uses the session token
     * instead.
     */
    @POST("analytics-api/v1/event/mobile/add")
    override fun postEventMobile(@Header("x-access-token") token: String?, @Body params: JsonObject?): Observable<BaseResponseModel> {
       return apiService.postEventMobile(token,params)
    }

    /**
     * Reads the balance; getWalletOrderStatus further down checks a single order.
     */
    @GET("wallet/v1/credits")
    override fun getWalletBalance(@Header("x-access-token") token: String?): Observable<WalletBalanceResponseModel> {
       return apiService.getWalletBalance(token)
    }

    /**
     * No token; retryOtpIdentification above retries the same kind of request.
     */
    @POST("v2/otp/generate/identification")
    override fun generateOtpIdentification(@Body params: JsonObject?): Observable<GenerateOtp> {
       return apiService.generateOtpIdentification(params)
    }

    /**
     * A wl/v1 DELETE with a body; deleteDiyTest forwards here.
     */
    @HTTP(method = "DELETE", path = "wl/v1/batches/tests/{batchTestId}",hasBody = true)
    @Headers("Content-Type: application/json")
    override fun deleteBatchTest(@Header("x-access-token") token: String?,
                                 @Path("batchTestId") batchTestId: Int?,
                                 @Body body: JsonObject?): Observable<BaseResponseModel> {
        return apiService.deleteBatchTest(token,batchTestId,body)
    }

    /**
     * The paid counterpart of the unpaid and upcoming summaries, with the same optional filters.
     */
    @GET("/fees/summary?type=paid")
    override fun getPaidSummaryByTutor(
        @Header("x-access-token") token: String?, @Query("search") search: String?,
        @Query("startDate") startDate: String?, @Query("endDate") endDate: String?,
        @Query("tutorId") tutorId: Int?,
        @Query("batchIds") batchIds: String?
    ): Observable<PaidSummaryModel> {
    return apiService.getPaidSummaryByTutor(token,search,startDate,endDate,tutorId,batchIds)
    }

    /**
     * A plain Int from preferences.
     */
    override fun getCartCount(): Int {
        return preferences.getCartCount()
    }

    /**
     * Not an override is not the case here; the delegate member shares the name postSmsRecharge.
     */
    @POST("v3/redeemCoins/smsRecharge")
    override fun postSmsRecharge(@Header("x-access-token") token: String?, @Body body: JsonObject?): Observable<SmsRechargeResponseModel> {
        return apiService.postSmsRecharge(token,body)
    }

    /**
     * Its own preferences method among the pending counters.
     */
    override fun getPendingCount2(): Int {
       return preferences.getPendingCount2()
    }

    /**
     * getOfflineItems near the end uses findAll, not this method.
     */
    override fun loadAllItems(): Single<List<ContentItem>> {
        return analyticsTracker.loadAllItems()
    }

    /**
     * setIdNameMap returns Unit, so the return keyword changes nothing.
     */
    override fun setIdNameMap(idMap: Map<Long, String?>) {
       return preferences.setIdNameMap(idMap)
    }

    /**
     * studentId is a required path Int.
     */
    @GET("/fees/student/{studentId}/summary")
    override fun getStudentSummary(
        @Header("x-access-token") token: String?,
        @Path("studentId") studentId: Int,
        @Query("tutorId") tutorId: Int?
    ): Observable<StudentSummaryModel> {
        return apiService.getStudentSummary(token,studentId,tutorId)
    }

    /**
     * Not an override: the delegate member is acceptQuasaLix. A POST with no body.
     */
    @POST("/v2/course/content/updates/accept/{courseId}")
    fun acceptContentUpdates(@Header("x-access-token")token:String?,
                                      @Path("courseId")courseId: Int):Observable<BaseResponseModel> {
        return apiService.acceptQuasaLix(token,courseId)
    }

    /**
     * Takes a nullable key.
     */
    override fun setDeviceKey(key: String?) {
       preferences.setDeviceKey(key)
    }

    /**
     * courseId is Int? but fills the path.
     */
    @POST("v2/event/{courseId}")
    override fun postCourseEvent(@Header("x-access-token") token: String?, @Path("courseId") courseId: Int?, @Body params: JsonObject?): Observable<BaseResponseModel>{
       return apiService.postCourseEvent(token,courseId,params)
    }

    /**
     * addCaretaker below forwards here.
     */
    override fun addFeeCaretakers(accessToken: String?, params: JsonObject?): Observable<BaseResponseModel> =
        apiService.addFeeCaretakers(accessToken, params)

    /**
     * Same request as addFeeCaretakers.
     */
    fun addCaretaker(accessToken: String?, params: JsonObject?) = addFeeCaretakers(accessToken, params)

    /**
     * A Boolean from its own preferences method.
     */
    override fun isSessionActive2(): Boolean =
        preferences.isSessionActive2()

    /**
     * Returns a nullable list from preferences.
     */
    override fun getDynamicStoreTabs(): ArrayList<DynamicStoreTabsModel>? =
        preferences.getDynamicStoreTabs()

    /**
     * Body and cacheKey passed through unchanged.
     */
    override fun fetchPaymentCarousel(params: JsonObject?, cacheKey: String?): Observable<PaymentCarouselBaseResponseModel> =
        apiService.fetchPaymentCarousel(params, cacheKey)

    /**
     * Body and cacheKey passed through unchanged.
     */
    override fun fetchCarouselNew(params: JsonObject?, cacheKey: String?): Observable<CarouselCardNewResponse> =
        apiService.fetchCarouselNew(params, cacheKey)

    /**
     * tabCategoryId is optional.
     */
    override fun getCategoryDeeplink(accessToken: String?, tabCategoryId: Int?): Observable<GetCategoryResponseModel> =
        apiService.getCategoryDeeplink(accessToken, tabCategoryId)

    /**
     * A suspend call, not an override: the delegate member is checkTestBundleAccess.
     */
    suspend fun checkSubscribedTestAccess(accessToken: String?, testId: String?, courseId: Int?, contentId: Int?): Response<BaseResponseModel> =
        apiService.checkTestBundleAccess(accessToken, testId, courseId, contentId)

    /**
     * Body and cacheKey passed through unchanged.
     */
    override fun fetchStatsCard(params: JsonObject?, cacheKey: String?): Observable<StatsCardBaseResponseModel> =
        apiService.fetchStatsCard(params, cacheKey)

    /**
     * limit and offset are required, and searchText is optional.
     */
    override fun getCourseCoowners(accessToken: String?, courseId: Int, limit: Int, offset: Int, searchText: String?): Observable<AllFacultiesResponseModel> =
        apiService.getCourseCoowners(accessToken, courseId, limit, offset, searchText)

    /**
     * Its own preferences method, apart from getSessionId.
     */
    override fun getSessionId2(): String? =
        preferences.getSessionId2()

    /**
     * courseId is a nullable String here.
     */
    override fun loadItemsByCourse(courseId: String?): Single<List<ContentItem>> =
        analyticsTracker.loadItemsByCourse(courseId)

    /**
     * Acts on one notification, unlike updateNotifications above.
     */
    override fun markNotificationPut(accessToken: String?, notificationId: String?): Observable<BaseResponseModel> =
        apiService.markNotificationPut(accessToken, notificationId)

    /**
     * batchId is required, while attDate, classId and isOneTimeClass are optional.
     */
    override fun getAttendanceHistory(accessToken: String?, batchId: Int, attDate: String?, classId: Int?, isOneTimeClass: Int?): Observable<GetAttendanceModel> =
        apiService.getAttendanceHistory(accessToken, batchId, attDate, classId, isOneTimeClass)

    /**
     * Adds tutorId to the filters of getTutorBatches.
     */
    override fun getBatchesByFilter(accessToken: String?, filter: String?, batchType: Int?, tutorId: Int?): Observable<BatchBaseListModel> =
        apiService.getBatchesByFilter(accessToken, filter, batchType, tutorId)

    /**
     * batchCode and studentId are both optional.
     */
    override fun getStudentBatchDashboard(accessToken: String?, batchCode: String?, studentId: Int?): Observable<StudentBatchTestModel> =
        apiService.getStudentBatchDashboard(accessToken, batchCode, studentId)

    /**
     * endLiveClass near the end forwards here.
     */
    override fun endLiveSession(accessToken: String?, sessionId: Int, tutorOffline: Int?, params: JsonObject?): Observable<EndLiveClassResponseModel> =
        apiService.endLiveSession(accessToken, sessionId, tutorOffline, params)

    /**
     * Body and cacheKey passed through unchanged.
     */
    override fun fetchContentCarousel(params: JsonObject?, cacheKey: String?): Observable<ContentCarouselBaseResponseModel> =
        apiService.fetchContentCarousel(params, cacheKey)

    /**
     * A direct delegate call, the same one the deleteBatchTest override makes.
     */
    fun deleteBatchTestBody(accessToken: String?, batchTestId: Int?, params: JsonObject?): Observable<BaseResponseModel> =
        apiService.deleteBatchTest(accessToken, batchTestId, params)

    /**
     * Takes a nullable string.
     */
    override fun setStoredString(string: String?) =
        preferences.setStoredString(string)

    /**
     * Same delegate call as deleteLiveVideo.
     */
    fun deleteLiveVideoById(accessToken: String?, id: Int?, params: JsonObject?): Observable<BaseResponseModel> =
        apiService.deleteLiveVideo(accessToken, id, params)

    /**
     * Returns AddFacultyContactsModel.
     */
    override fun addFacultyContactsFee(accessToken: String?, params: JsonObject?): Observable<AddFacultyContactsModel> =
        apiService.addFacultyContactsFee(accessToken, params)

    /**
     * Not an override: the delegate member is getLiveSessionCourseDetails.
     */
    fun getCourseSessionDetails(accessToken: String?, sessionId: Int): Observable<LiveSessionCourseDetails> =
        apiService.getLiveSessionCourseDetails(accessToken, sessionId)

    /**
     * The Call form.
     */
    override fun postOfflineActivityDownload(accessToken: String?, body: JsonObject?): Call<OfflineActivityResponse> =
        apiService.postOfflineActivityDownload(accessToken, body)

    /**
     * deleteEnquiryCaretaker below forwards here; deleteFeeCaretaker further down is a separate
     * delegate member.
     */
    override fun deleteCaretaker(accessToken: String?, caretakerTutorId: Int): Observable<BaseResponseModel> =
        apiService.deleteCaretaker(accessToken, caretakerTutorId)

    /** DELETE /v2/enquiry/caretakers/{id}, the enquiry caretaker's removal. */
    fun deleteEnquiryCaretaker(accessToken: String?, caretakerTutorId: Int) = deleteCaretaker(accessToken, caretakerTutorId)

    /**
     * userId and tabCategoryId are required.
     */
    override fun getProfileInfo(accessToken: String?, userId: Int, tabCategoryId: Int): Observable<InfoResponseModel> =
        apiService.getProfileInfo(accessToken, userId, tabCategoryId)

    /**
     * A typed SessionJoinRequest body.
     */
    override fun joinHmsSessionV3(accessToken: String?, joinSessionRequest: SessionJoinRequest?): Observable<JoinHmsSessionResponseV3> =
        apiService.joinHmsSessionV3(accessToken, joinSessionRequest)

    /**
     * Returns an Int id; setStoredUserId further down writes it.
     */
    override fun getStoredUserId(): Int =
        preferences.getStoredUserId()

    /**
     * Its own preferences getter, apart from getAccessToken.
     */
    override fun getAccessToken2(): String? =
        preferences.getAccessToken2()

    /**
     * getDefaultUserName and getMobile near the end read this.
     */
    override fun getUserPhone(): String? =
        preferences.getUserPhone()

    override fun setStoredUserId(id: Int) =
        preferences.setStoredUserId(id)

    /**
     * getOrgCreatedDate near the end returns this value.
     */
    override fun getLastSyncTime2(): Long? =
        preferences.getLastSyncTime2()

    /**
     * parentFolderId is required.
     */
    override fun getFolderDetail(accessToken: String?, parentFolderId: Int): Observable<FolderDetailModel> =
        apiService.getFolderDetail(accessToken, parentFolderId)

    /**
     * Takes only the token; no tutor id is passed.
     */
    override fun getTutorById(accessToken: String?): Observable<GetTutorResponse> =
        apiService.getTutorById(accessToken)

    /**
     * A plain Int from preferences.
     */
    override fun getTabCategoryId(): Int =
        preferences.getTabCategoryId()

    /**
     * Takes a non-null token, unlike setAccessToken.
     */
    override fun setAccessToken3(accessToken: String) =
        preferences.setAccessToken3(accessToken)

    /**
     * resourceId is optional.
     */
    override fun updateVideo(accessToken: String?, resourceId: Int?, updateVideoParams: JsonObject?): Observable<BaseResponseModel> =
        apiService.updateVideo(accessToken, resourceId, updateVideoParams)

    /**
     * The network overload; deleteCourse(String) removes from the content store instead.
     */
    override fun deleteCourse(accessToken: String?, courseId: Int): Observable<BaseResponseModel> =
        apiService.deleteCourse(accessToken, courseId)

    /**
     * batchId is required.
     */
    override fun createHomework(accessToken: String?, batchId: Int, body: JsonObject?): Observable<CreateHomeworkResponseModel> =
        apiService.createHomework(accessToken, batchId, body)

    /**
     * The redemption details go in the body.
     */
    override fun applyDropcard(accessToken: String?, redemptionParams: JsonObject?): Observable<CourseCouponApplyModel> =
        apiService.applyDropcard(accessToken, redemptionParams)

    /**
     * A suspend call returning Response. postTermsAndConditions further down forwards to
     * acceptTermsAndConditions.
     */
    override suspend fun getTermsAndConditions(accessToken: String?): Response<TermsAndConditionsDataModel> =
        apiService.getTermsAndConditions(accessToken)

    /**
     * Token and body passed through.
     */
    override fun postAttendanceFeedback(accessToken: String?, feedbackParams: JsonObject?): Observable<BaseResponseModel> =
        apiService.postAttendanceFeedback(accessToken, feedbackParams)

    /**
     * setSortOrder above is its writer.
     */
    override fun getSavedSortOrder(): Int =
        preferences.getSavedSortOrder()

    /**
     * The returned Single comes straight from the content queries. Nothing here subscribes to
     * it or changes which thread it runs on.
     */
    override fun loadCourseItems(): Single<List<OfflineCourseItem>> =
        analyticsTracker.loadCourseItems()

    /**
     * Its own preferences method among the retry counters.
     */
    override fun getRetryCount4(): Int =
        preferences.getRetryCount4()

    /**
     * deleteLiveClass further down is a separate delegate member.
     */
    override fun deleteClass(accessToken: String?, classId: Int): Observable<BaseResponseModel> =
        apiService.deleteClass(accessToken, classId)

    /**
     * Stores UTM data with a source. setUtmModel near the end forwards to setUtmData, which is a
     * different member.
     */
    override fun saveUtmParams(innerUTMparams: UtmModel?, source: String?) =
        preferences.saveUtmParams(innerUTMparams, source)

    /**
     * Not an override: the delegate member is getCoursesByUrl.
     */
    fun getCourseListByUrl(accessToken: String?, apiUrl: String?): Observable<CourseListModel> =
        apiService.getCoursesByUrl(accessToken, apiUrl)

    /**
     * Returns DialogPromptResponse, as getFeeRecord does.
     */
    override fun createFeeRecord(accessToken: String?, body: JsonObject?, tutorId: Int?): Observable<DialogPromptResponse> =
        apiService.createFeeRecord(accessToken, body, tutorId)

    /**
     * The Call form of posting a notification.
     */
    override fun postNotificationCall(accessToken: String?, featuresParams: JsonObject?): Call<BaseResponseModel> =
        apiService.postNotificationCall(accessToken, featuresParams)

    /**
     * Returns a non-null String.
     */
    override fun getDeviceId5(): String =
        preferences.getDeviceId5()

    /**
     * homeworkId is required.
     */
    override fun completeHomework(accessToken: String?, homeworkId: Int, completeHomeworkParams: JsonObject?): Observable<BaseResponseModel> =
        apiService.completeHomework(accessToken, homeworkId, completeHomeworkParams)

    /**
     * A Boolean from its own preferences method.
     */
    override fun isNotificationsEnabled2(): Boolean =
        preferences.isNotificationsEnabled2()

    /**
     * Takes only the token.
     */
    override fun getBankAccounts(accessToken: String?): Observable<TutorBankDetailsModel> =
        apiService.getBankAccounts(accessToken)

    /**
     * A separate setter from setRetryCount.
     */
    override fun setRetryCount2(count: Int) =
        preferences.setRetryCount2(count)

    /**
     * Its own preferences method among the pending counters.
     */
    override fun getPendingCount3(): Int =
        preferences.getPendingCount3()

    /**
     * Takes an Int count.
     */
    override fun setPendingCount(count: Int) =
        preferences.setPendingCount(count)

    /**
     * Token and body passed through.
     */
    override fun captureTemplateExport(accessToken: String?, captureTemplateParams: JsonObject?): Observable<BaseResponseModel> =
        apiService.captureTemplateExport(accessToken, captureTemplateParams)

    /**
     * getCaretakerTutorId above returns this value.
     */
    override fun getMaxRetries(): Int =
        preferences.getMaxRetries()

    /**
     * A Single filtered by course and type, not subscribed here.
     */
    override fun loadItemsByCourseAndType(courseId: String, type: Int): Single<List<ContentItem>> =
        analyticsTracker.loadItemsByCourseAndType(courseId, type)

    /**
     * Its own preferences getter among the refresh tokens.
     */
    override fun getRefreshToken4(): String? =
        preferences.getRefreshToken4()

    /**
     * assignmentId and selectedStudent are required.
     */
    override fun notifyGenerateHomework(accessToken: String?, assignmentId: Int, selectedStudent: Int): Observable<BaseResponseModel> =
        apiService.notifyGenerateHomework(accessToken, assignmentId, selectedStudent)

    /**
     * Same as fetchShareCard.
     */
    fun fetchShareCardTwo(body: JsonObject?, cacheKey: String?): Observable<ShareCardBaseResponseModel> =
        apiService.fetchShareCard(body, cacheKey)

    /**
     * setStudentPollResults above is its writer.
     */
    override fun getPollResults(): StudentPollResultsModel? =
        preferences.getPollResults()

    /**
     * Token and body passed through.
     */
    override fun mapOrgCategory(accessToken: String?, params: JsonObject?): Observable<CategoryPostResponseModel> =
        apiService.mapOrgCategory(accessToken, params)

    /**
     * A nullable email from preferences.
     */
    override fun getUserEmail2(): String? =
        preferences.getUserEmail2()

    /**
     * batchCode is optional and reqBody is the body.
     */
    override fun updateBatchRequests(accessToken: String?, batchCode: String?, reqBody: JsonObject?): Observable<BaseResponseModel> =
        apiService.updateBatchRequests(accessToken, batchCode, reqBody)

    /**
     * setLastSyncTime above reaches a different preferences method.
     */
    override fun setLastSyncTime2(time: Long) =
        preferences.setLastSyncTime2(time)

    /**
     * Takes a non-null id.
     */
    override fun setDeviceId2(deviceId: String) =
        preferences.setDeviceId2(deviceId)

    /**
     * enquiryId and activityId are required, and tutorId is optional.
     */
    override fun updateEnquiryActivity(accessToken: String?, enquiryId: Int, activityId: Int, updateActivityParams: JsonObject?, tutorId: Int?): Observable<BaseResponseModel> =
        apiService.updateEnquiryActivity(accessToken, enquiryId, activityId, updateActivityParams, tutorId)

    /**
     * Token and body passed through.
     */
    override fun updateDiyFolder(accessToken: String?, createFolderRequest: JsonObject?): Observable<BaseResponseModel> =
        apiService.updateDiyFolder(accessToken, createFolderRequest)

    /**
     * getFeatureFlags above reads the map back.
     */
    override fun setFeatureFlags(flags: Map<String, Boolean>?) =
        preferences.setFeatureFlags(flags)

    /**
     * The answer is read as PublishUnpublishResponseModel.
     */
    override fun updatePublishStatus(accessToken: String?, statusParams: JsonObject?): Observable<PublishUnpublishResponseModel> =
        apiService.updatePublishStatus(accessToken, statusParams)

    /**
     * userIds is one String.
     */
    override fun deleteUsers(accessToken: String?, userIds: String?): Observable<BaseResponseModel> =
        apiService.deleteUsers(accessToken, userIds)

    /**
     * Returns GetTutorResponse.
     */
    override fun getEnquirySources(accessToken: String?): Observable<GetTutorResponse> =
        apiService.getEnquirySources(accessToken)

    /**
     * A synchronous Int from the content store.
     */
    override fun countItems(id: String, timeStamp: String, type: Int): Int =
        analyticsTracker.countItems(id, timeStamp, type)

    /**
     * No token, only the body.
     */
    override fun guestLogin(body: JsonObject?): Observable<UsersRegisterVerifyAPIResponse> =
        apiService.guestLogin(body)

    /**
     * setLoginAttempts further down is its writer.
     */
    override fun getLoginAttempts(): Int =
        preferences.getLoginAttempts()

    /**
     * tutorId is optional.
     */
    override fun postFeePayment(accessToken: String?, paymentParams: JsonObject?, tutorId: Int?): Observable<BaseResponseModel> =
        apiService.postFeePayment(accessToken, paymentParams, tutorId)

    /**
     * ownerType is optional.
     */
    override fun getBatchCoowners(accessToken: String?, batchCode: String?, ownerType: Int?): Observable<NameIdModel> =
        apiService.getBatchCoowners(accessToken, batchCode, ownerType)

    /**
     * Token and body passed through.
     */
    override fun deleteInstallment(accessToken: String?, deleteInstallmentParams: JsonObject?): Observable<BaseResponseModel> =
        apiService.deleteInstallment(accessToken, deleteInstallmentParams)

    /**
     * Separate from deleteCaretaker.
     */
    override fun deleteFeeCaretaker(accessToken: String?, caretakerTutorId: Int): Observable<BaseResponseModel> =
        apiService.deleteFeeCaretaker(accessToken, caretakerTutorId)

    /**
     * batchCode is optional.
     */
    override fun postResources(accessToken: String?, batchCode: String?, values: JsonObject?): Observable<BaseResponseModel> =
        apiService.postResources(accessToken, batchCode, values)

    /**
     * type is optional.
     */
    override fun getNotificationReceivers(accessToken: String?, type: String?): Observable<NotificationRecipientsModel> =
        apiService.getNotificationReceivers(accessToken, type)

    /**
     * All filters are optional.
     */
    override fun getBatchStudents(accessToken: String?, batchCode: String?, isActive: Int?, type: String?, limit: Int?, offset: Int?, search: String?): Observable<StudentListModel> =
        apiService.getBatchStudents(accessToken, batchCode, isActive, type, limit, offset, search)

    /**
     * Not an override: the delegate member is getConversationById, without the s.
     */
    fun getConversationByIds(accessToken: String?, conversationId: String?, tutorId: Int?, userId: Int?): Observable<ConversationModelV2> =
        apiService.getConversationById(accessToken, conversationId, tutorId, userId)

    /**
     * A suspend call, not an override: the delegate member is acceptTermsAndConditions.
     */
    suspend fun postTermsAndConditions(accessToken: String?): Response<BaseResponseModel> =
        apiService.acceptTermsAndConditions(accessToken)

    /**
     * Body and cacheKey passed through unchanged.
     */
    override fun fetchDynamicCommon(params: JsonObject?, cacheKey: String?): Observable<SyriBexCommonResponseModel> =
        apiService.fetchDynamicCommon(params, cacheKey)

    /**
     * Takes an Int.
     */
    override fun setLoginAttempts(value: Int) =
        preferences.setLoginAttempts(value)

    /**
     * participantUserId is required.
     */
    override fun checkConversation(accessToken: String?, participantUserId: Int, tutorId: Int?, userId: Int?): Observable<CreateConversationResponse> =
        apiService.checkConversation(accessToken, participantUserId, tutorId, userId)

    /**
     * A plain Int from preferences.
     */
    override fun getStoredLanguageId(): Int =
        preferences.getStoredLanguageId()

    /**
     * A synchronous Int from the content store.
     */
    override fun countCompleted(id: String, timeStamp: String, type: Int): Int =
        analyticsTracker.countCompleted(id, timeStamp, type)

    /**
     * getExistingSessionDetails near the end forwards here.
     */
    override fun getExistingSession(accessToken: String?, sessionId: Int?, isAgora: Int?): Observable<GetExistingSessionResponseModel> =
        apiService.getExistingSession(accessToken, sessionId, isAgora)

    /**
     * Takes a non-null Long.
     */
    override fun setLastAccessTime(time: Long) =
        preferences.setLastAccessTime(time)

    /**
     * batchCode is optional.
     */
    override fun deleteBatch(accessToken: String?, batchCode: String?): Observable<BaseResponseModel> =
        apiService.deleteBatch(accessToken, batchCode)

    /**
     * homeworkId and studentId are required.
     */
    override fun updateHomeworkStatus(accessToken: String?, homeworkId: Int, studentId: Int, homeworkStatusParams: JsonObject?): Observable<BaseResponseModel> =
        apiService.updateHomeworkStatus(accessToken, homeworkId, studentId, homeworkStatusParams)

    /**
     * A typed SessionStartRequest body.
     */
    override fun startSession(accessToken: String?, startSessionRequestModel: SessionStartRequest?): Observable<GetLiveSessionDetailsResponse> =
        apiService.startSession(accessToken, startSessionRequestModel)

    /**
     * getWelleNia and getCouponStatus near the end both return this call.
     */
    override fun getBuyNowSticky(accessToken: String?): Observable<SyriBexCommonResponseModel> =
        apiService.getBuyNowSticky(accessToken)

    /**
     * The Observable overload with homeworkId; the two-argument editHomework returns a Call.
     */
    override fun editHomework(accessToken: String?, homeworkId: Int, createHomeworkParameterModel: JsonObject?): Observable<BaseResponseModel> =
        apiService.editHomework(accessToken, homeworkId, createHomeworkParameterModel)

    /**
     * contentId, limit, offset and courseId are required.
     */
    override fun getContentLeaderboard(accessToken: String?, contentId: Int, limit: Int, offset: Int, courseId: Int): Observable<LeaderboardResponse> =
        apiService.getContentLeaderboard(accessToken, contentId, limit, offset, courseId)

    /**
     * recordId and instalmentId are required, and tutorId is optional.
     */
    override fun getInstalmentReminder(accessToken: String?, recordId: Int, instalmentId: Int, tutorId: Int?): Observable<SendReminderModel> =
        apiService.getInstalmentReminder(accessToken, recordId, instalmentId, tutorId)


    /**
     * A separate setter from setSessionToken.
     */
    override fun setSessionToken2(token: String?) = preferences.setSessionToken2(token)

    /**
     * userId and tabCategoryId are required; the date, id collection and testType filters are
     * optional Strings.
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
    ): Observable<TabListResponseDataModel<AssignmentModel?>> = apiService.getAssignmentTabs(
        accessToken, userId, tabCategoryId, batchIdCollList, coursesList, startDate, endDate, testType
    )

    /**
     * setOfflineMode above writes it.
     */
    override fun isOfflineMode(): Boolean = preferences.isOfflineMode()

    /**
     * A JSON content type is declared, and the body is JsonObject.
     */
    @Headers("Content-Type: application/json")
    @POST("v2/batch/subject")
    override fun createSubject(
        @Header("x-access-token") accessToken: String?,
        @Body requestParams: JsonObject?
    ): Observable<NameIdModel> = apiService.createSubject(accessToken, requestParams)

    /**
     * No token, only the body.
     */
    @Headers("Content-Type: application/json")
    @POST("v2/otp/generate")
    override fun generateOtp(@Body requestParams: JsonObject?): Observable<GenerateOtp> =
        apiService.generateOtp(requestParams)

    /**
     * getBatchId further down reads an Int from preferences.
     */
    override fun setSelectedBatchId(batchId: Int) = preferences.setSelectedBatchId(batchId)

    /**
     * A nullable result straight from the content store, obtained synchronously.
     */
    override fun findItem(id: String): ContentItem? = analyticsTracker.findItem(id)

    /**
     * getIsRenewed near the end returns this value.
     */
    override fun getCurrentPage(): Int = preferences.getCurrentPage()

    /**
     * Takes a Boolean.
     */
    override fun setLoading(isVisible: Boolean) = preferences.setLoading(isVisible)

    /**
     * A POST on tests/stats.
     */
    @Headers("Content-Type: application/json")
    @POST("tests/stats")
    override fun postTestStats(
        @Header("x-access-token") accessToken: String?,
        @Body requestParams: JsonObject?
    ): Observable<BaseResponseModel> = apiService.postTestStats(accessToken, requestParams)

    /**
     * Takes an Int tab id.
     */
    override fun setSelectedTab4(tabId: Int) = preferences.setSelectedTab4(tabId)

    /**
     * Token and body passed through.
     */
    @POST("tutors/update/profile")
    override fun updateTutorProfile(
        @Header("x-access-token") accessToken: String?,
        @Body requestParams: JsonObject?
    ): Observable<BaseResponseModel> = apiService.updateTutorProfile(accessToken, requestParams)

    /**
     * Not an override: the delegate member is getPosterTemplateCategories.
     */
    @GET("v3/posterTemplateCategories")
    fun getPosterTags(
        @Header("x-access-token") accessToken: String?
    ): Observable<PosterFilterTagsResponseModel> = apiService.getPosterTemplateCategories(accessToken)

    /**
     * Not an override: the delegate member is createLiveClass.
     */
    @POST("v2/live/create/new")
    fun createOVLiveSession(
        @Header("x-access-token") accessToken: String?,
        @Body requestParams: JsonObject?
    ): Observable<CreateOVLiveSessionResponseModel> = apiService.createLiveClass(accessToken, requestParams)

    /**
     * Returns CartResponseModel.
     */
    @POST("v2/course/order/create")
    override fun createCartOrder(
        @Header("x-access-token") accessToken: String?,
        @Body requestParams: JsonObject?
    ): Observable<CartResponseModel> = apiService.createCartOrder(accessToken, requestParams)

    /**
     * A PATCH on the absolute /fees/structure path.
     */
    @PATCH("/fees/structure")
    override fun updateFeeStructure(
        @Header("x-access-token") accessToken: String?,
        @Body feeStructureRequest: JsonObject?,
        @Query("tutorId") tutorId: Int?
    ): Observable<BaseResponseModel> = apiService.updateFeeStructure(
        accessToken, feeStructureRequest, tutorId
    )

    /**
     * Takes a nullable token.
     */
    override fun setDeviceToken5(deviceToken: String?) = preferences.setDeviceToken5(deviceToken)

    /**
     * The chat callback, forwarded to the chatService field.
     */
    override fun onValue(messageId: String, path: String) = chatService.onValue(messageId, path)

    /**
     * The Kotlin name userBatchTestId feeds the batchTestId query.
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
     * id is required; deleteClass is a separate delegate member.
     */
    @DELETE("v2/live/classes/{id}")
    override fun deleteLiveClass(
        @Header("x-access-token") accessToken: String?,
        @Path("id") id: Int
    ): Observable<BaseResponseModel> = apiService.deleteLiveClass(accessToken, id)

    /**
     * Same graph-api URL; the answer is read as TextListBaseResponseModel.
     */
    @POST("/cams/graph-api")
    override fun fetchTextList(
        @Body requestParams: JsonObject?,
        @Query("cacheKey") cacheKey: String?
    ): Observable<TextListBaseResponseModel> = apiService.fetchTextList(requestParams, cacheKey)

    /**
     * A PATCH on the classes path; createLiveSessionV2 POSTs to the same path.
     */
    @PATCH("/v2/live/classes/createSession")
    override fun updateLiveSession(
        @Header("x-access-token") accessToken: String?,
        @Body requestParams: JsonObject?
    ): Observable<CreateLiveSessionResponseModel> = apiService.updateLiveSession(accessToken, requestParams)

    /**
     * Token and body passed through.
     */
    @POST("/v2/course/subcategory")
    override fun createSubcategory(
        @Header("x-access-token") accessToken: String?,
        @Body requestParams: JsonObject?
    ): Observable<NameIdModel> = apiService.createSubcategory(accessToken, requestParams)

    /**
     * Takes a nullable token.
     */
    override fun setRefreshToken4(refreshToken: String?) = preferences.setRefreshToken4(refreshToken)

    /**
     * Same path as getAssignmentTabs, without the filters.
     */
    @GET("/v2/profiles/users/data")
    override fun getAssignmentTabsV2(
        @Header("x-access-token") accessToken: String?,
        @Query("userId") userId: Int,
        @Query("tabCategoryId") tabCategoryId: Int
    ): Observable<TabListResponseDataModel<AssignmentModel?>> = apiService.getAssignmentTabsV2(
        accessToken, userId, tabCategoryId
    )

    /**
     * folderId is Int? but fills the path.
     */
    @POST("v2/videos/folder/{parentFolderId}")
    override fun postVideoFolderResource(
        @Header("x-access-token") accessToken: String?,
        @Path("parentFolderId") folderId: Int?,
        @Body requestParams: JsonObject?
    ): Observable<FreeResourceV2ApiModel> = apiService.postVideoFolderResource(
        accessToken, folderId, requestParams
    )

    /**
     * The Call form on the same path as updateSubscriberActivity.
     */
    @POST("v2/course/content/updateSubscriberActivity")
    override fun postSubscriberActivity(
        @Header("x-access-token") accessToken: String?, @Body body: JsonObject?
    ): Call<SubscriberUpdateResponse> = apiService.postSubscriberActivity(accessToken, body)

    /**
     * Its own preferences getter, apart from getOrgId.
     */
    override fun getOrgId3(): Int = preferences.getOrgId3()

    @DELETE
    fun deleteByUrlTwo(
        @Header("x-access-token") accessToken: String?,
        @Url url: String?
    ): Observable<BaseResponseModel> = apiService.deleteByUrl(accessToken, url)

    /**
     * subTabId is required; getPerformanceTabFull further down adds filters.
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
     * courseId is required.
     */
    @PUT("v2/course/shared/permissions/{courseId}")
    override fun updateSharedPermissions(
        @Header("x-access-token") accessToken: String?,
        @Path("courseId") courseId: Int,
        @Body requestParams: JsonObject?
    ): Observable<BaseResponseModel> = apiService.updateSharedPermissions(
        accessToken, courseId, requestParams
    )

    /**
     * Returns an Int from preferences.
     */
    override fun getBatchId(): Int = preferences.getBatchId()

    /**
     * Its own preferences getter among the access tokens.
     */
    override fun getAccessToken3(): String? = preferences.getAccessToken3()

    /**
     * Its path differs from that of addCoowners.
     */
    @Headers("Content-Type: application/json")
    @POST("v2/batches/coowners/{batchCode}")
    override fun addBatchCoowners(
        @Header("x-access-token") accessToken: String?,
        @Path("batchCode") batchCode: String?,
        @Body requestParams: JsonObject?
    ): Observable<AddFacultyContactsModel> = apiService.addBatchCoowners(
        accessToken, batchCode, requestParams
    )

    /**
     * A suspend call returning the body model directly, nullable, so no status code reaches the
     * caller.
     */
    @POST("v2/users/youtube/subscriberActivity")
    override suspend fun postSubscriberActivityObject(
        @Header("x-access-token") accessToken: String?,
        @Body body: JSONObject?
    ): BaseResponseModel? = apiService.postSubscriberActivityObject(accessToken, body)

    /**
     * Same graph-api URL; the answer is read as CarouselEventsBaseResponseModel.
     */
    @POST("/cams/graph-api")
    override fun fetchCarouselEvents(
        @Body requestParams: JsonObject?,
        @Query("cacheKey") cacheKey: String?
    ): Observable<CarouselEventsBaseResponseModel> = apiService.fetchCarouselEvents(
        requestParams, cacheKey
    )

    /**
     * Returns GetExistingSessionResponseModel.
     */
    @POST("v2/live/create/student")
    override fun createStudentLive(
        @Header("x-access-token") accessToken: String?,
        @Body requestParams: JsonObject?
    ): Observable<GetExistingSessionResponseModel> = apiService.createStudentLive(
        accessToken, requestParams
    )

    /**
     * Returns the overview state from preferences.
     */
    override fun getOverviewStates(): GetOverviewModel.States = preferences.getOverviewStates()

    /**
     * The leading slash resolves this at the host root.
     */
    @GET("/survey/{surveyId}/start")
    override fun getSurveyStart(
        @Header("x-access-token") accessToken: String?,
        @Path("surveyId") surveyId: String?
    ): Observable<SurveyResponseModel> = apiService.getSurveyStart(accessToken, surveyId)

    /**
     * A plain Int from preferences.
     */
    override fun getCurrentTabId(): Int = preferences.getCurrentTabId()

    /**
     * Takes a Boolean.
     */
    override fun setRefreshing(isRefreshing: Boolean) = preferences.setRefreshing(isRefreshing)

    /**
     * folderId is required.
     */
    @PATCH("v2/videos/folders/{folderId}")
    override fun updateVideoFolder(
        @Header("x-access-token") accessToken: String?,
        @Path("folderId") folderId: Int,
        @Body requestParams: JsonObject?
    ): Observable<BaseResponseModel> = apiService.updateVideoFolder(
        accessToken, folderId, requestParams
    )

    /**
     * The model is nullable.
     */
    override fun setWelleNia(fetchCardsResponseModel: FetchCardsResponseModel?) = preferences.setWelleNia(
        fetchCardsResponseModel
    )

    /**
     * Chat permissions, with optional tutorId and userId.
     */
    @POST("/v2/chats/permissions/update")
    override fun updateChatPermissions(
        @Header("x-access-token") accessToken: String?,
        @Body requestParams: JsonObject?,
        @Query("tutorId") tutorId: Int?,
        @Query("userId") userId: Int?
    ): Observable<BaseResponseModel> = apiService.updateChatPermissions(
        accessToken, requestParams, tutorId, userId
    )

    /**
     * The Call form of refreshAccessToken.
     */
    @POST("users/refreshAccessToken")
    override fun refreshTokenCall(@Body params: JsonObject?): Call<AuthTokenModel>
            = apiService.refreshTokenCall(params)

    /**
     * Takes a Boolean.
     */
    override fun setProgressVisible(isProgressBarVisible: Boolean)
            = preferences.setProgressVisible(isProgressBarVisible)

    /**
     * A plain Int from preferences.
     */
    override fun getSelectedCategoryId(): Int = preferences.getSelectedCategoryId()

    /**
     * Not an override: the delegate member is getLiveBatchListing.
     */
    @GET("/v2/course/live/videos")
    fun getLiveVideos(
        @Header("x-access-token") accessToken: String?,
        @Query("sessionId") sessionId: Int?,
        @Query("isAgora") isAgora: Int?
    ): Observable<LiveClassInfoResponseModel> {
        return apiService.getLiveBatchListing(accessToken, sessionId, isAgora)
    }

    /**
     * Token and body passed through.
     */
    @POST("v2/org/emailRecharge/coins/diy")
    override fun rechargeEmailCoins(
        @Header("x-access-token") accessToken: String?,
        @Body diyRequest: JsonObject?
    ): Observable<BaseResponseModel>
            = apiService.rechargeEmailCoins(accessToken, diyRequest)

    /**
     * Not an override: the delegate member is getVideoStatus.
     */
    @GET("v3/resource/video/status/{youtubeKey}")
    fun getResourceStatusBatch(
        @Header("x-access-token") accessToken: String?,
        @Path("youtubeKey") youtubeKey: String?,
        @Query("batchCode") batchCode: String?
    ): Observable<ResourceStatusResponseModel>
            = apiService.getVideoStatus(accessToken, youtubeKey, batchCode)

    /**
     * One of the /mm/v3/session calls, with all filters optional.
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
     * The query names begin with underscores.
     */
    @GET("/v2/chats/conversations/get")
    override fun getConversationMessagesPaged(
        @Header("x-access-token") accessToken: String?,
        @Query("_conversationId") conversationId: String?,
        @Query("_parentMessageId") parentMessageId: String?,
        @Query("_childMessageId") childMessageId: String?,
        @Query("tutorId") tutorId: Int?,
        @Query("userId") userId: Int?
    ): Observable<ConversationMessagesResponse>
            = apiService.getConversationMessagesPaged(
                accessToken, conversationId, parentMessageId, childMessageId, tutorId, userId
            )

    /**
     * A plain Int from preferences.
     */
    override fun getUnreadCount2(): Int = preferences.getUnreadCount2()

    /**
     * tabCategoryId and filterId are Strings; limit and offset are required.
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
    ): Observable<CourseListModel>
            = apiService.getCoursesFiltered(
        accessToken, tabCategoryId, search, sortId, filterId, categoryId, limit, offset
    )

    /**
     * assignmentId is required.
     */
    @POST("/v3/homework/bulkapprove/{assignmentId}")
    override fun postBulkApprove(
        @Header("x-access-token") accessToken: String?,
        @Path("assignmentId") assignmentId: Int,
        @Body requestParams: JsonObject?
    ): Observable<BaseResponseModel>
            = apiService.postBulkApprove(accessToken, assignmentId, requestParams)

    /**
     * limit, offset and viewAll are required Ints.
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
    ): Observable<MMCourseOverviewResponseModel> {
        return apiService.getCourseOverviewMM(
            accessToken, courseId, facultyCourse, isWLOverview, limit, offset, viewAll
        )
    }

    /**
     * A Boolean from preferences.
     */
    override fun isTutorVerified(): Boolean = preferences.isTutorVerified()

    /**
     * start and size are both forwarded.
     */
    override fun setPageRange(start: Int, size: Int) = preferences.setPageRange(start, size)

    /**
     * sessionId is a required query.
     */
    @DELETE("mm/v3/video")
    override fun deleteSessionVideo(
        @Header("x-access-token") accessToken: String?,
        @Query("sessionId") sessionId: Int
    ): Observable<BaseResponseModel> = apiService.deleteSessionVideo(accessToken, sessionId)

    /**
     * getDisplayName and getName return this value.
     */
    override fun getDeviceId6(): String? = preferences.getDeviceId6()

    /**
     * A POST on the classes path.
     */
    @POST("/v2/live/classes/createSession")
    override fun createLiveSessionV2(
        @Header("x-access-token") accessToken: String?,
        @Body requestParams: JsonObject?
    ): Observable<CreateLiveSessionResponseModel> = apiService.createLiveSessionV2(accessToken, requestParams)

    /**
     * id is required.
     */
    @DELETE("tutors/events/{id}")
    override fun deleteEvent(
        @Header("x-access-token") accessToken: String?,
        @Path("id") id: Int
    ): Observable<BaseResponseModel> = apiService.deleteEvent(accessToken, id)

    /**
     * Its own preferences method among the pending counters.
     */
    override fun getPendingCount4(): Int = preferences.getPendingCount4()

    /**
     * Token and body passed through.
     */
    @POST("/v2/fees/ezCred/lead/create")
    override fun createLeadEzCred(
        @Header("x-access-token") accessToken: String?,
        @Body requestParams: JsonObject?
    ): Observable<CreateLeadResponse>
            = apiService.createLeadEzCred(accessToken, requestParams)

    /**
     * The body is a non-null AddShipmentAddressModel rather than JsonObject.
     */
    @POST("v2/course/student/address")
    override fun addShipmentAddress(
        @Header("x-access-token") accessToken: String?,
        @Body addShipmentAddressModel: AddShipmentAddressModel?
    ): Observable<ShipmentAddressResponseModel> = apiService.addShipmentAddress(accessToken, addShipmentAddressModel)

    /**
     * Not an override: the delegate member is getPerformanceTabFiltered.
     */
    @GET("/v2/profiles/users/data")
    fun getPerformanceTabFull(
        @Header("x-access-token") accessToken: String?,
        @Query("userId") userId: Int,
        @Query("tabCategoryId") tabCategoryId: Int,
        @Query("subTabId") subTabId: Int,
        @Query("batchIdColl") batchIds: String?,
        @Query("courses") courseIds: String?,
        @Query("startDate") startDate: String?,
        @Query("endDate") endDate: String?,
        @Query("testType") testType: String?
    ): Observable<PerformanceResponseModel> = apiService.getPerformanceTabFiltered(
        accessToken, userId, tabCategoryId, subTabId, batchIds, courseIds, startDate, endDate, testType)

    /**
     * Takes only the token.
     */
    @Headers("Content-Type: application/json")
    @GET("v2/course/config/get")
    override fun getTaxConfig(@Header("x-access-token") accessToken: String?): Observable<TaxGstResponseModel>
            = apiService.getTaxConfig(accessToken)

    /**
     * offlineDownload is a required Boolean.
     */
    @GET("cams/uploader/video/jw-signed-url")
    override fun getJwSignedUrlByUrl(
        @Header("x-access-token") accessToken: String?,
        @Query("url") jwUrl: String?,
        @Query("contentId") contentId: String?,
        @Query("offlineDownload") offlineDownload: Boolean
    ): Observable<JWSignatureData>
            = apiService.getJwSignedUrlByUrl(accessToken, jwUrl, contentId, offlineDownload)

    /**
     * Same graph-api URL, with no cacheKey.
     */
    @POST("/cams/graph-api")
    override fun fetchCoupons(@Body requestParams: JsonObject?): Observable<CouponModel>
            = apiService.fetchCoupons(requestParams)

    /**
     * limit and offset are required.
     */
    @GET("v3/homework/{homeworkId}/students")
    override fun getHomeworkStudents(
        @Header("x-access-token") accessToken: String?,
        @Path("homeworkId") homeworkId: Int,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("search") search: String?,
        @Query("status") status: String?
    ): Observable<AssignmentStudentModel> = apiService.getHomeworkStudents(
        accessToken, homeworkId, limit, offset, search, status
    )

    /**
     * Returns a Float.
     */
    override fun getScrollProgress(): Float = preferences.getScrollProgress()

    /**
     * A Boolean from its own preferences method.
     */
    override fun isSyncEnabled(): Boolean = preferences.isSyncEnabled()

    /**
     * Uses x-wl-access-token; the delegate member is updateSharedTest.
     */
    @PATCH("tutor/api/v2/diy/shared-test/update/{testId}")
    fun updateSharedTestTwo(
        @Header("x-wl-access-token") accessToken: String?,
        @Path("testId") testId: String?,
        @Body requestParams: JsonObject?
    ): Observable<BaseResponseModel> = apiService.updateSharedTest(accessToken, testId, requestParams)

    /**
     * Token and body passed through.
     */
    @Headers("Content-Type: application/json")
    @POST("parents/students/search")
    override fun searchStudents(
        @Header("x-access-token") accessToken: String?,
        @Body requestParams: JsonObject?
    ): Observable<SearchStudentModel> = apiService.searchStudents(accessToken, requestParams)

    /**
     * Its own preferences method among the retry counters.
     */
    override fun getRetryCount5(): Int = preferences.getRetryCount5()

    /**
     * No token header; the url is the whole target.
     */
    @POST
    override fun postByUrl(@Url url: String?): Observable<BaseResponseModel>
            = apiService.postByUrl(url)

    /**
     * A suspend call returning Response.
     */
    @GET("wallet/v1/status/order")
    override suspend fun getWalletOrderStatus(
        @Header("x-access-token") accessToken: String?, @Query("orderId") orderId: String?
    ): Response<WalletOrderStatusModel> = apiService.getWalletOrderStatus(accessToken, orderId)

    /**
     * Not an override: the delegate member is getJwSignedUrlByLiveSession.
     */
    @GET("cams/uploader/video/jw-signed-url")
    fun getJwSignedUrlLive(
        @Header("x-access-token") accessToken: String?,
        @Query("liveSessionId") liveSessionId: String?,
        @Query("offlineDownload") offlineDownload: Boolean
    ): Observable<JWSignatureData>
            = apiService.getJwSignedUrlByLiveSession(accessToken, liveSessionId, offlineDownload)

    /**
     * The one-argument overload of fetchStudents; the delegate member is fetchStudentsResponse,
     * which getCouponStudents also reaches.
     */
    @POST("/cams/graph-api")
    fun fetchStudents(@Body requestParams: JsonObject?): Observable<StudentsResponse>
            = apiService.fetchStudentsResponse(requestParams)

    /**
     * Its own preferences getter among the session ids.
     */
    override fun getSessionId3(): String? = preferences.getSessionId3()

    /**
     * Takes a nullable url.
     */
    override fun setPlaybackUrl(playbackUrl: String?) = preferences.setPlaybackUrl(playbackUrl)

    /**
     * A separate setter from getMaxRetries.
     */
    override fun setMaxRetries2(retries: Int) = preferences.setMaxRetries2(retries)

    /**
     * Takes an Int.
     */
    override fun setStartPosition(position: Int) = preferences.setStartPosition(position)

    /**
     * Not an override: the delegate member is getJwSignedUrlByContent.
     */
    @GET("cams/uploader/video/jw-signed-url")
    fun getJwSignedUrlContent(
        @Header("x-access-token") accessToken: String?,
        @Query("contentId") contentId: String?,
        @Query("offlineDownload") offlineDownload: Boolean
    ): Observable<JWSignatureData>
            = apiService.getJwSignedUrlByContent(accessToken, contentId, offlineDownload)

    /**
     * The chat callback's resolve, run synchronously.
     */
    override fun resolve(messageId: String): String = chatService.resolve(messageId)

    /**
     * Takes an Int; getPremiumStatus near the end reads getPageSize.
     */
    override fun setPageSize(pageSize: Int) = preferences.setPageSize(pageSize)

    /**
     * Takes an Int.
     */
    override fun setOffset(offset: Int) = preferences.setOffset(offset)

    /**
     * isIntl is a Boolean, sent as true or false when set.
     */
    @GET("/rs/v1/roadblocks")
    override fun getRoadblocks(
        @Header("x-access-token") accessToken: String?,
        @Query("userId") userId: Int?,
        @Query("orgId") orgId: Int?,
        @Query("userType") userType: String?,
        @Query("isIntl") isIntl: Boolean?
    ): Observable<InAppRoadblockResponseModel>
            = apiService.getRoadblocks(accessToken, userId, orgId, userType, isIntl)

    /**
     * Same graph-api URL; the answer is read as LiveClassesMainResponseModel.
     */
    @POST("/cams/graph-api")
    override fun fetchLiveClassesMain(
        @Body requestParams: JsonObject?,
        @Query("cacheKey") cacheKey: String?
    ): Observable<LiveClassesMainResponseModel>
            = apiService.fetchLiveClassesMain(requestParams, cacheKey)

    /**
     * Takes a nullable name.
     */
    override fun setCourseName(courseName: String?) = preferences.setCourseName(courseName)

    /**
     * A plain Int from preferences.
     */
    override fun getBatchCount(): Int = preferences.getBatchCount()

    /**
     * Token and body passed through.
     */
    @POST("/v3/zoom/profile")
    override fun updateZoomProfile(
        @Header("x-access-token") accessToken: String?,
        @Body requestParams: JsonObject?
    ): Observable<BaseResponseModel>
            = apiService.updateZoomProfile(accessToken, requestParams)

    /**
     * homeworkId is required.
     */
    @DELETE("v3/homework/delete/{homeworkId}")
    override fun deleteHomework(
        @Header("x-access-token") accessToken: String?,
        @Path("homeworkId") homeworkId: Int
    ): Observable<BaseResponseModel>
            = apiService.deleteHomework(accessToken, homeworkId)

    /**
     * level and categoryId are optional.
     */
    @GET("v2/course/categoryList/get")
    override fun getCategoryList(
        @Header("x-access-token") accessToken: String?,
        @Query("level") level: Int?,
        @Query("categoryId") categoryId: String?
    ): Observable<GetCategoriesModel>
            = apiService.getCategoryList(accessToken, level, categoryId)

    /**
     * Takes an Int index.
     */
    override fun setSelectedIndex(selectedIndex: Int) = preferences.setSelectedIndex(selectedIndex)

    /**
     * myClasses is a required Int and the date a String.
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
    ): Observable<TimetableEventModel>
            = apiService.getTimetableEvents(
                accessToken, appDate, studentId, limit, offset, search, filter, myClasses
            )

    /**
     * The content store's deleteAll, run synchronously.
     */
    override fun deleteAll() = analyticsTracker.deleteAll()

    /**
     * Takes an Int limit.
     */
    override fun setDisplayLimit(limit: Int) = preferences.setDisplayLimit(limit)

    /**
     * sessionId is required.
     */
    @GET("v2/live/student/existing/{sessionId}")
    override fun getTrialClassDeeplink(
        @Header("x-access-token") accessToken: String?,
        @Path("sessionId") sessionId: Int
    ): Observable<TrialClassDeeplinkResponseModel> =
        apiService.getTrialClassDeeplink(accessToken, sessionId)

    /**
     * The Call form, with no token.
     */
    @Headers("Content-Type: application/json")
    @POST("v2/users/verify")
    override fun verifyUsersCall(@Body params: JsonObject?): Call<UsersRegisterVerifyAPIResponse>
            = apiService.verifyUsersCall(params)

    /**
     * A chat call with the usual optional tutorId and userId.
     */
    @POST("/v2/chats/conversations/leave")
    override fun leaveConversation(
        @Header("x-access-token") token: String?,
        @Body params: JsonObject?,
        @Query("tutorId") tutorId: Int?,
        @Query("userId") userId: Int?,
    ): Observable<BaseResponseModel>
            = apiService.leaveConversation(token, params, tutorId, userId)

    /**
     * Takes only the token.
     */
    @GET("v2/course/student/address")
    override fun getShipmentAddresses(
        @Header("x-access-token") accessToken: String?
    ): Observable<AddressListResponse>
            = apiService.getShipmentAddresses(accessToken)

    // ---- Names some callers use for the members above: each forwards to the one with the same preference or endpoint ----

    /** The UTM model that setUtmData stores. */
    fun getUtmData(): UtmModel? = getUtmModel()

    /**
     * Forwards to setUtmData.
     */
    fun setUtmModel(utmModel: UtmModel?, source: String?) = setUtmData(utmModel, source)

    // The home screens' names (HomeScreensViewModel) for the calls above.
    fun applyCourseCoupon(token: String?, params: JsonObject?): Observable<CourseCouponApplyModel> = applyCourseCoupon(params)

    /** Sets the profile picture of the signed-in user, or of the selected user when one is given. */
    fun updateProfile(token: String?, imageUrl: String?, userId: Int?): Observable<BaseResponseModel> {
        // With Gson's addProperty, a null imageUrl is stored as a JsonNull member rather than
        // being left out of the object.
        val body = JsonObject().apply { addProperty("imageUrl", imageUrl) }
        // If userId is null, this goes to updateProfile(token, body); otherwise it goes to
        // updateProfileForUser. For example, userId 42 sends the body {"imageUrl": url} for user
        // 42.
        return if (userId == null) updateProfile(token, body) else updateProfileForUser(token, body, userId)
    }

    /** Every downloaded item, for the offline sync. */
    fun getOfflineItems(): Single<List<ContentItem>> = findAll()

    /**
     * Forwards to getBatchOverview.
     */
    fun getBatchDetails(token: String?, batchCode: String?) = getBatchOverview(token, batchCode)

    /**
     * Forwards to requestBatchJoin.
     */
    fun enrolInBatch(token: String?, batchCode: String?, studentId: Int?) = requestBatchJoin(token, batchCode, studentId)

    /** The user's conversation, created when there is none yet. */
    fun getConversation(token: String?) = createConversation(token, JsonObject(), null, null)

    /**
     * Returns getBuyNowSticky's call.
     */
    fun getWelleNia(token: String?): Observable<SyriBexCommonResponseModel> = getBuyNowSticky(token)

    /** The buy-now sticky card, whose state carries the course coupon's status. */
    fun getCouponStatus(token: String?): Observable<SyriBexCommonResponseModel> = getBuyNowSticky(token)

    /**
     * Builds the body {"feedback": feedback} and posts it through submitCustomerFeedback.
     */
    fun submitFeedback(token: String?, feedback: String?): Observable<BaseResponseModel> =
        submitCustomerFeedback(token, JsonObject().apply { addProperty("feedback", feedback) })

    // A deeplink's paramOne is the URL its API call goes to; the verb comes from its name.
    fun postDeeplinkApi(url: String?) = postByUrl(url)

    /**
     * Forwards to getByUrl.
     */
    fun getDeeplinkApi(url: String?) = getByUrl(url)

    /**
     * Forwards to putUrl.
     */
    fun putDeeplinkApi(url: String?) = putUrl(url)

    /**
     * Forwards to deleteUrl.
     */
    fun deleteDeeplinkApi(url: String?) = deleteUrl(url)

    /** The reviewer flag of the bottom tabs answer, which the drawer and the batch screens read. */
    fun setIsReviewer(isReviewer: Int) {
        // Writes reviewerMode on the application class rather than to preferences.
        co.valmera.app.ValmeraApplication.reviewerMode = isReviewer
    }

    // The user details the session payload sends (WebEngageEvents and HomeScreensViewModel build
    // the same payload, field for field, under these two sets of names).
    fun getName(): String? = getDeviceId6()

    /**
     * Returns getUserPhone's value.
     */
    fun getMobile(): String? = getUserPhone()

    /**
     * Returns getLastSyncTime2's value.
     */
    fun getOrgCreatedDate(): Long? = getLastSyncTime2()

    /**
     * Returns getCurrentPage's value.
     */
    fun getIsRenewed(): Int = getCurrentPage()

    /**
     * Returns getTabIndex's value.
     */
    fun getIsStore(): Int = getTabIndex()

    /**
     * Returns getOrgId's value.
     */
    fun getPremiumExpiry(): Long? = getOrgId()

    /**
     * Returns getPageSize's value.
     */
    fun getPremiumStatus(): Int = getPageSize()

    /** The access token, under the name the batch details calls pass as their x-access-token. */
    val currentUserLoggedInMode: String?
        get() = getAccessToken()

    /** The user's role (AppConstants.UserRole), as getVersionCode holds it. */
    fun getType(): Int = getVersionCode()

    /**
     * Returns getVersionCode's value.
     */
    val userRole: Int
        get() = getVersionCode()

    /**
     * Forwards to getForceUpdate.
     */
    fun checkForceUpdate(orgCode: String?, versionName: String?): Observable<ForceUpdateModel> =
        getForceUpdate(orgCode, versionName)

    /**
     * Forwards to refreshAccessToken.
     */
    fun fetchAuthToken(body: JsonObject?): Observable<AuthTokenModel> = refreshAccessToken(body)

    /**
     * Forwards to updateSubscriberActivity.
     */
    fun updateSubscriber(accessToken: String?, body: JsonObject?): Observable<SubscriberUpdateResponse> =
        updateSubscriberActivity(accessToken, body)

    /**
     * Forwards to getStudentTestAppear.
     */
    fun getTestLink(accessToken: String?, batchTestId: Int): Observable<TestLinkModel> =
        getStudentTestAppear(accessToken, batchTestId)

    /**
     * Forwards to getExistingSession.
     */
    fun getExistingSessionDetails(accessToken: String?, sessionId: Int?, isAgora: Int?): Observable<GetExistingSessionResponseModel> =
        getExistingSession(accessToken, sessionId, isAgora)

    // Coupon queries and mutations all post to the graph API; the body names the operation.
    fun fetchCoupon(body: JsonObject?): Observable<CouponBaseModel> = fetchCouponBase(body)

    /**
     * Forwards to fetchCouponBase.
     */
    fun fetchCouponBaseY(body: JsonObject?): Observable<CouponBaseModel> = fetchCouponBase(body)

    /**
     * Forwards to fetchCouponStudents.
     */
    fun fetchCouponStudentTwo(body: JsonObject?): Observable<CouponStudentBaseModel> = fetchCouponStudents(body)

    /**
     * Forwards to fetchStudentsResponse.
     */
    fun getCouponStudents(body: JsonObject?): Observable<StudentsResponse> = fetchStudentsResponse(body)

    /**
     * Forwards to fetchCouponDetails.
     */
    fun updateCoupon(body: JsonObject?): Observable<CouponDetailsModel> = fetchCouponDetails(body)

    /**
     * Forwards to fetchCouponDetails.
     */
    fun updateCouponActive(body: JsonObject?): Observable<CouponDetailsModel> = fetchCouponDetails(body)

    /**
     * Forwards to fetchCouponDetails.
     */
    fun updateCouponUserLimit(body: JsonObject?): Observable<CouponDetailsModel> = fetchCouponDetails(body)

    /**
     * Forwards to fetchCouponDetails.
     */
    fun updateCouponMinCartValue(body: JsonObject?): Observable<CouponDetailsModel> = fetchCouponDetails(body)

    /**
     * Forwards to fetchCouponDetails.
     */
    fun updateCouponTotalLimit(body: JsonObject?): Observable<CouponDetailsModel> = fetchCouponDetails(body)

    /**
     * Forwards to fetchCouponDetails.
     */
    fun deleteCoupon(body: JsonObject?): Observable<CouponDetailsModel> = fetchCouponDetails(body)

    /**
     * Forwards to fetchCouponResponse.
     */
    fun mutateCoupon(body: JsonObject?): Observable<CouponResponseModel> = fetchCouponResponse(body)

    /**
     * Forwards to getFilterScreen.
     */
    fun getGenericFilters(accessToken: String?, screenName: String?): Observable<GenericFiltersModel> =
        getFilterScreen(accessToken, screenName)

    /**
     * Forwards to checkYoutubeLink.
     */
    fun getYoutubeItem(accessToken: String?, body: JsonObject?): Observable<YoutubeItemModel> =
        checkYoutubeLink(accessToken, body)

    /**
     * Forwards to getCustomerQuestion.
     */
    fun fetchCustomerFeedback(accessToken: String?, questionId: String?): Observable<CustomerFeedbackResponseModel> =
        getCustomerQuestion(accessToken, questionId)

    /**
     * Forwards to updateLiveSession.
     */
    fun updateLiveSessionV2(accessToken: String?, body: JsonObject?): Observable<CreateLiveSessionResponseModel> =
        updateLiveSession(accessToken, body)

    /**
     * Forwards to deleteLiveSession.
     */
    fun deleteAgoraLiveSession(accessToken: String?, sessionId: Int?): Observable<BaseResponseModel> =
        deleteLiveSession(accessToken, sessionId)

    /**
     * Forwards to endLiveSession.
     */
    fun endLiveClass(accessToken: String?, sessionId: Int, tutorOffline: Int?, body: JsonObject?): Observable<EndLiveClassResponseModel> =
        endLiveSession(accessToken, sessionId, tutorOffline, body)
}
