package app.network.api

import androidx.lifecycle.LiveData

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
import co.valmera.app.data.model.base.NameIdModelV1
import co.valmera.app.data.model.base.SessionResponseModel
import co.valmera.app.data.model.base.TaxGstResponseModel
import co.valmera.app.data.model.batch.batchtiming.BatchTimingModel
import co.valmera.app.data.model.batch.list.BatchBaseListModel
import co.valmera.app.data.model.batch.list.BatchDetailResponseModel
import co.valmera.app.data.model.batch.list.BatchList
import co.valmera.app.data.model.batch.list.BatchListModel
import co.valmera.app.data.model.batch.list.GetBatchesModel
import co.valmera.app.data.model.batch.list.ResourceStatusResponseModel
import co.valmera.app.data.model.batch.list.TotalBatchesModel
import co.valmera.app.data.model.batch.settings.BatchSettingsModel
import co.valmera.app.data.model.batch.settings.SoldaNixOrderSettings
import co.valmera.app.data.model.batchV2.ArchiveBatchesResponse
import co.valmera.app.data.model.batchV2.BatchesListingModel
import co.valmera.app.data.model.bundlerecommendation.BaseBundleModel
import co.valmera.app.data.model.bundlerecommendation.CartResponseModel
import co.valmera.app.data.model.bundlerecommendation.GatewaysPayloadResponse
import co.valmera.app.data.model.bundlerecommendation.SignedPayloadResponse
import co.valmera.app.data.model.galdetor.CallbackRequestResponse
import co.valmera.app.data.model.galdetor.PremiumTutorsList
import co.valmera.app.data.model.caretaker.GetCaretakersModel
import co.valmera.app.data.model.caretaker.GetTutorsModel
import co.valmera.app.data.model.chat.ChatContactApiModel
import co.valmera.app.data.model.chat.CreateConversationResponse
import co.valmera.app.data.model.chatV2.CategoryPostResponseModel
import co.valmera.app.data.model.chatV2.CategoryResponseModel
import co.valmera.app.data.model.chatV2.ChatUsersResponseModel
import co.valmera.app.data.model.chatV2.ConversationMessagesResponse
import co.valmera.app.data.model.chatV2.ConversationModelV2
import co.valmera.app.data.model.chatV2.ConversationResponse
import co.valmera.app.data.model.chatV2.ParticipantsResponseModel
import co.valmera.app.data.model.chatV2.ReportAbusiveChat
import co.valmera.app.data.model.chatV2.ReportConversationModel
import co.valmera.app.data.model.chatV2.TutorListResponseModel
import co.valmera.app.data.model.chatV2.filters.FiltersData
import co.valmera.app.data.model.cms.test.TestInstructionsResponse
import co.valmera.app.data.model.common.InAppRoadblockResponseModel
import co.valmera.app.data.model.counselling.CounsellingModel
import co.valmera.app.data.model.credit.CreditInfoModel
import co.valmera.app.data.model.credit.CreditsModel
import co.valmera.app.data.model.credit.RechargeHeaderData
import co.valmera.app.data.model.credit.SmsRechargeResponseModel
import co.valmera.app.data.model.dynamicStore.FetchStoreTabsResponseModel
import co.valmera.app.data.model.wellenia.ActionCarousel.ActionCarouselBaseResponseModel
import co.valmera.app.data.model.wellenia.CarouselCardsWithText.CarouselCardsWithTextBaseResponseModel
import co.valmera.app.data.model.wellenia.CarouselEvents.CarouselEventsBaseResponseModel
import co.valmera.app.data.model.wellenia.CarouselFeaturedCard.CarouselFeaturedCardBaseResponseModel
import co.valmera.app.data.model.wellenia.ContentCarousel.ContentCarouselBaseResponseModel
import co.valmera.app.data.model.wellenia.Continue.ContinueBaseResponseModel
import co.valmera.app.data.model.wellenia.AlsaLioCard.AlsaLioCardBaseResponseModel
import co.valmera.app.data.model.wellenia.EmptyResource.EmptyResourceBaseResponseModel
import co.valmera.app.data.model.wellenia.Feedback.FeedbackBaseResponseModel
import co.valmera.app.data.model.wellenia.Fixed.FixedBaseResponseModel
import co.valmera.app.data.model.wellenia.FocusContent.FocusContentBaseResponseModel
import co.valmera.app.data.model.wellenia.Info.InfoBaseResponseModel
import co.valmera.app.data.model.wellenia.ListingWithoutFilter.ListingWithoutFilterBaseResponseModel
import co.valmera.app.data.model.wellenia.PaymentCarousel.PaymentCarouselBaseResponseModel
import co.valmera.app.data.model.wellenia.ShareCard.ShareCardBaseResponseModel
import co.valmera.app.data.model.wellenia.StaggeredText.StaggeredTextBaseResponseModel
import co.valmera.app.data.model.wellenia.StatsCard.StatsCardBaseResponseModel
import co.valmera.app.data.model.wellenia.TextList.TextListBaseResponseModel
import co.valmera.app.data.model.wellenia.cards.FetchCardsResponseModel
import co.valmera.app.data.model.wellenia.carouselFeaturedNew.CarouselCardNewResponse
import co.valmera.app.data.model.wellenia.courseIn.CategoryDataModel
import co.valmera.app.data.model.wellenia.coursefeedback.CourseFeedbackBaseResponseModel
import co.valmera.app.data.model.wellenia.ezcred.EzCredCardResposeModel
import co.valmera.app.data.model.wellenia.gamesListing.GamesCardResposeModel
import co.valmera.app.data.model.wellenia.inlineVideo.InlineVideoResponseModel
import co.valmera.app.data.model.wellenia.kycVideos.KycVideoCardResposeModel
import co.valmera.app.data.model.wellenia.liveClasses.LiveClassesMainResponseModel
import co.valmera.app.data.model.wellenia.liveClasses.LiveClassesNewResponseModel
import co.valmera.app.data.model.wellenia.onboarding.OnboardingProcessModel
import co.valmera.app.data.model.wellenia.purchaseCourse.PurchaseCourseResponseModel
import co.valmera.app.data.model.wellenia.revampModels.SyriBexCommonResponseModel
import co.valmera.app.data.model.wellenia.revampModels.DynamicScheduleCardResponseModel
import co.valmera.app.data.model.wellenia.revampModels.ItemYourScheduleCardResponseModel
import co.valmera.app.data.model.wellenia.safetynet.SafetyNetBaseResponseModel
import co.valmera.app.data.model.wellenia.statsTilesCards.StatsTilesResponseModel
import co.valmera.app.data.model.wellenia.webview.WebViewBaseResponseModel
import co.valmera.app.data.model.editProfile.TermsAndConditionResponseModel
import co.valmera.app.data.model.editProfile.VerifyEmailResponseModel
import co.valmera.app.data.model.editProfile.VerifyOtpEmailResponseModel
import co.valmera.app.data.model.enquiry.EnquiryHistoryList
import co.valmera.app.data.model.enquiry.EnquiryListActivityModel
import co.valmera.app.data.model.enquiry.EnquiryListModel
import co.valmera.app.data.model.enquiry.GetTutorResponse
import co.valmera.app.data.model.feedback.CustomerFeedbackResponseModel
import co.valmera.app.data.model.freeresources.FolderDetailModel
import co.valmera.app.data.model.freeresources.FreeTestResponseModel
import co.valmera.app.data.model.freeresources.MultilevelFolderResponse
import co.valmera.app.data.model.freeresources.NewAddedTagModel
import co.valmera.app.data.model.freeresources.TagsListModel
import co.valmera.app.data.model.gradingSetting.GradeResponse
import co.valmera.app.data.model.grow.common.PosterFilterTagsResponseModel
import co.valmera.app.data.model.grow.posters.PostersModel
import co.valmera.app.data.model.hms.responseModel.HmsStreamUrlResponse
import co.valmera.app.data.model.hms.responseModel.HybridSessionStudentCount
import co.valmera.app.data.model.hms.responseModel.JoinHMSSessionResponseModel
import co.valmera.app.data.model.hms.v3.JoinHmsSessionResponseV3
import co.valmera.app.data.model.homework.AssignmentDetailModel
import co.valmera.app.data.model.homework.AssignmentStudentDetailModel
import co.valmera.app.data.model.homework.AssignmentStudentModel
import co.valmera.app.data.model.homework.CreateHomeworkResponseModel
import co.valmera.app.data.model.homework.HomeworkListModel
import co.valmera.app.data.model.jwplayer.JWSignatureData
import co.valmera.app.data.model.jwplayer.SubscriberUpdateResponse
import co.valmera.app.data.model.kycSurvey.MultiLevelDropDownModel
import co.valmera.app.data.model.kycSurvey.SurveyResponseModel
import co.valmera.app.data.model.leaderboard.LeaderboardResponse
import co.valmera.app.data.model.liveClasses.CreateLiveSessionResponseModel
import co.valmera.app.data.model.liveClasses.EndLiveClassResponseModel
import co.valmera.app.data.model.liveClasses.GetLiveSessionDetailsResponse
import co.valmera.app.data.model.liveClasses.GetLiveSessionV3Response
import co.valmera.app.data.model.liveClasses.GlobalFolderListResponseModel
import co.valmera.app.data.model.liveClasses.LiveAssigneeResponseModel
import co.valmera.app.data.model.liveClasses.LiveClassInfoResponseModel
import co.valmera.app.data.model.liveClasses.LiveClassListingResponseModel
import co.valmera.app.data.model.liveClasses.LiveClassSurveyResponseModel
import co.valmera.app.data.model.liveClasses.LiveDataResponseModel
import co.valmera.app.data.model.liveClasses.LiveSessionCourseDetails
import co.valmera.app.data.model.liveClasses.LiveStreamResponseModel
import co.valmera.app.data.model.liveClasses.SlotsLiveClassResponseModel
import co.valmera.app.data.model.liveClasses.SuggestedSessionsLiveClassResponseModel
import co.valmera.app.data.model.liveClasses.courseList.CourseListResponseModel
import co.valmera.app.data.model.login_signup_otp.GenerateOtp
import co.valmera.app.data.model.login_signup_otp.OrgDetailsResponse
import co.valmera.app.data.model.login_signup_otp.TermsAndConditionsDataModel
import co.valmera.app.data.model.login_signup_otp.UserDetailsAPIResponse
import co.valmera.app.data.model.login_signup_otp.UsersRegisterVerifyAPIResponse
import co.valmera.app.data.model.notices.history.NoticeHistoryModel
import co.valmera.app.data.model.notifications.NotificationRecipientsModel
import co.valmera.app.data.model.notifications.NotificationResponseModel
import co.valmera.app.data.model.notifications.landing.LandingScreenBaseResponseModel
import co.valmera.app.data.model.offline.OfflineActivityResponse
import co.valmera.app.data.model.parent.searchstudent.SearchStudentModel
import co.valmera.app.data.model.payments.SendReminderModel
import co.valmera.app.data.model.payments.TutorBankDetailsModel
import co.valmera.app.data.model.payments.zentelix.CreateLeadResponse
import co.valmera.app.data.model.payments.zentelix.ZenteLixSchemesResponse
import co.valmera.app.data.model.payments.feerecord.FeeRecordModel
import co.valmera.app.data.model.payments.settings.FeeSettingsModel
import co.valmera.app.data.model.payments.structure.FeeStructureModel
import co.valmera.app.data.model.payments.structure.FeeStructurePostModel
import co.valmera.app.data.model.payments.studentpayments.StudentSummaryModel
import co.valmera.app.data.model.payments.transactions.FeeTransactionModel
import co.valmera.app.data.model.payments.transactions.PaidSummaryModel
import co.valmera.app.data.model.payments.transactions.UnpaidSummaryModel
import co.valmera.app.data.model.payments.transactions.UpcomingSummaryModel
import co.valmera.app.data.model.resources.AddBatchVideoResponseModel
import co.valmera.app.data.model.resources.FreeResourceV2ApiModel
import co.valmera.app.data.model.resources.YoutubeItemModel
import co.valmera.app.data.model.reviewer.ReviewerResponseModel
import co.valmera.app.data.model.s3Upload.UploadResponseModel
import co.valmera.app.data.model.s3Upload.UploadResponseModelProfile
import co.valmera.app.data.model.safetynet.DeviceAttestationResponse
import co.valmera.app.data.model.safetynet.SafetynetData
import co.valmera.app.data.model.signups.AllStudentsResponse
import co.valmera.app.data.model.signups.MaskedUserResponseModel
import co.valmera.app.data.model.signups.SignUpsModel
import co.valmera.app.data.model.sms.SmsCountModel
import co.valmera.app.data.model.sms.SmsDetailsModel
import co.valmera.app.data.model.splash.OrgSettingsResponse
import co.valmera.app.data.model.student.AddStudentErrorModel
import co.valmera.app.data.model.student.TestLinkModel
import co.valmera.app.data.model.student.dashboard.StudentBatchTestModel
import co.valmera.app.data.model.student.dashboard.StudentDashboardModel
import co.valmera.app.data.model.studentlist.StudentListModel
import co.valmera.app.data.model.studentlist.StudentsArrayModel
import co.valmera.app.data.model.studentprofile.Assignment.AssignmentModel
import co.valmera.app.data.model.studentprofile.TabListResponseDataModel
import co.valmera.app.data.model.studentprofile.TabsResponseModel
import co.valmera.app.data.model.studentprofile.batch.BatchProgressModel
import co.valmera.app.data.model.studentprofile.course.CoursesTabResponse
import co.valmera.app.data.model.studentprofile.info.InfoResponseModel
import co.valmera.app.data.model.studentprofile.payments.PaymentsResponseModel
import co.valmera.app.data.model.studentprofile.performance.PerformanceResponseModel
import co.valmera.app.data.model.tabs.BottomTabsResponse
import co.valmera.app.data.model.tests.BatchTestModel
import co.valmera.app.data.model.tests.CreateTestOkModel
import co.valmera.app.data.model.tests.TopicsModel
import co.valmera.app.data.model.tests.practiceTest.CreatedPracticeTestResponse
import co.valmera.app.data.model.tests.stats.BatchStatsModel
import co.valmera.app.data.model.tests.student.StudentTestStatsModelv2
import co.valmera.app.data.model.tests.subjectiveTest.SubmitTestResponseModel
import co.valmera.app.data.model.timetable.TimetableEventModel
import co.valmera.app.data.model.tutorStudentdetails.StudentDetailsModel
import co.valmera.app.data.model.tutordashboard.AddFacultyContactsModel
import co.valmera.app.data.model.tutordashboard.TutorDashboardModel
import co.valmera.app.data.model.user.DeleteUserApiModel
import co.valmera.app.data.model.util.BlockedPackagesResponseModel
import co.valmera.app.data.model.videostore.categories.GetCategoriesModel
import co.valmera.app.data.model.videostore.categories.GetCategoryResponseModel
import co.valmera.app.data.model.videostore.content.GetBatchContentModel
import co.valmera.app.data.model.videostore.contentupdates.GetQuasaLixModel
import co.valmera.app.data.model.videostore.course.CourseListModel
import co.valmera.app.data.model.videostore.course.GetCourseDetailModel
import co.valmera.app.data.model.videostore.overview.CourseCouponApplyModel
import co.valmera.app.data.model.videostore.overview.CourseCouponsModel
import co.valmera.app.data.model.videostore.overview.CourseMaxDiscountCouponModel
import co.valmera.app.data.model.videostore.overview.GetOverviewModel
import co.valmera.app.data.model.videostore.overview.LikeResponseModel
import co.valmera.app.data.model.videostore.overview.MMCourseOverviewResponseModel
import co.valmera.app.data.model.videostore.overview.PublishUnpublishResponseModel
import co.valmera.app.data.model.videostore.overview.SubscribeCartResponseModel
import co.valmera.app.data.model.videostore.overview.faculty.AllFacultiesResponseModel
import co.valmera.app.data.model.videostore.overview.faculty.FacultyAddedResponseModel
import co.valmera.app.data.model.videostore.overview.live.UpcomingListResponseModel
import co.valmera.app.data.model.videostore.recommendCourse.RecommendUserResponseModel
import co.valmera.app.data.model.videostore.storetabs.TabsListModel
import co.valmera.app.data.model.wallet.WalletBalanceResponseModel
import co.valmera.app.data.model.wallet.WalletOrderStatusModel
import co.valmera.app.data.model.wallet.WalletTransactionsResponseModel
import co.valmera.app.data.network.NetworkSingleton
import co.valmera.app.data.network.retrofit.ApiResult
import co.valmera.app.ui.common.videostore.batchdetail.overview.AddShipmentAddressModel
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponBaseModel
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponDataModel
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponDetailsModel
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponHistoryBaseModel
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponListingBaseModel
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponRedemptionBaseModel
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponResponseModel
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponStudentBaseModel

import actions.ActionResponseModel
import content.ContentResponseModel
import app.course.AddressListResponse
import app.course.ShipmentAddressResponseModel
import app.coupon.students.StudentsResponse

import reactive.Observable

import javax.inject.Inject
import javax.inject.Singleton

import json.FeeStructureRequest
import json.RequestParams

import livesession.CreateSessionRequest
import livesession.EndSessionRequest
import livesession.SessionDetailsRequest
import livesession.SessionJoinRequest

import okhttp3.RequestBody
import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Header

/**
 * Every method is a pass-through: it asks NetworkSingleton for a Retrofit instance and builds an
 * ApiService proxy on each call, then forwards its arguments unchanged. The Retrofit instance
 * picked per method (default, call, cards, chat, test, session, config, JSON, roadblock, secondary
 * or timeout) decides which client setup serves that endpoint, so keep the same getter when moving
 * or copying a method.
 */
@Singleton
class NetworkApiImpl @Inject constructor(private val network: NetworkSingleton) : ApiService {

    /**
     * Methods that return Call use getCallRetrofit. The returned Call sends nothing until the
     * caller runs execute or enqueue, and a Call can run only once.
     */
    override fun deleteUserDevices(token: String?, params: RequestParams?): Call<BaseResponseModel> {
        return network.getCallRetrofit().create(ApiService::class.java).deleteUserDevices(token, params)
    }

    /**
     * Methods that return Observable do no network work here. The request starts only when the
     * caller subscribes, and each new subscription sends the request again.
     */
    override fun getWalletTransactions(
        token: String?,
        page: Int?,
        pageSize: Int?,
        transactionType: String?,
        addOns: String?
    ): Observable<WalletTransactionsResponseModel> {
        // Paging and filter arguments are passed straight through. Null query values are left for
        // the interface annotations to handle.
        return network.getRetrofit().create(ApiService::class.java).getWalletTransactions(token, page, pageSize, transactionType, addOns)
    }

    override fun getSmsRechargeDetails(token: String?): Observable<SmsDetailsModel> {
        return network.getRetrofit().create(ApiService::class.java).getSmsRechargeDetails(token)
    }

    override fun getScheduledLiveClasses(
        token: String?,
        startDate: Long?,
        timezone: String?,
        endDate: Long?,
        baseCourseId: Int?,
        batchId: Int?
    ): Observable<SuggestedSessionsLiveClassResponseModel> {
        // getOverlappingSessions forwards the same parameter list in the same order.
        return network.getRetrofit().create(ApiService::class.java).getScheduledLiveClasses(token,
            startDate, timezone, endDate, baseCourseId, batchId)
    }

    /**
     * Suspend methods that return Response do not throw on non-2xx status codes. The caller has to
     * check isSuccessful and read errorBody itself. Network failures still throw.
     */
    override suspend fun updateHmsMetadata(token: String?, params: RequestParams?): Response<BaseResponseModel> {
        // Uses the timeout-configured instance without an argument, unlike getHmsStreamUrl, which
        // passes 3L. Keep the two separate when changing timeouts.
        return network.getRetrofitWithTimeout().create(ApiService::class.java).updateHmsMetadata(token, params)
    }

    override fun updateSoldaNix(token: String?, params: RequestParams?, type: String?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).updateSoldaNix(token, params, type)
    }

    override fun fetchLiveClassesNew(params: RequestParams?, token: String?): Observable<LiveClassesNewResponseModel> {
        // Card endpoints go through getCardsRetrofit. Here params comes first and token second,
        // which is the reverse of most other methods.
        return network.getCardsRetrofit().create(ApiService::class.java).fetchLiveClassesNew(params, token)
    }

    override fun getFeeTransactions(
        token: String?,
        filterId: String?,
        filterType: String?,
        month: Int,
        year: Int,
        date: String?,
        monthUpdatedAt: String?,
        page: Int?
    ): Observable<FeeTransactionModel> {
        // month and year are non-null Ints, unlike the nullable page, so the caller must always
        // supply them.
        return network.getRetrofit().create(ApiService::class.java)
            .getFeeTransactions(token, filterId, filterType, month, year, date, monthUpdatedAt, page)
    }

    override fun getSignedCoursePayload(token: String?, params: RequestParams?): Observable<SignedPayloadResponse> {
        return network.getRetrofit().create(ApiService::class.java).getSignedCoursePayload(token, params)
    }

    override fun getPaidFeeSummary(
        token: String?,
        filterId: String?,
        filterType: String?,
        date: String?,
        page: Int?
    ): Observable<PaidSummaryModel> {
        return network.getRetrofit().create(ApiService::class.java).getPaidFeeSummary(token, filterId, filterType, date, page)
    }

    override fun submitSurvey(token: String?, surveyId: String?, params: RequestParams?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).submitSurvey(token, surveyId, params)
    }

    override fun fetchCouponResponse(params: RequestParams?): Observable<CouponResponseModel> {
        // Coupon methods send no token argument, only params, through the cards instance.
        return network.getCardsRetrofit().create(ApiService::class.java).fetchCouponResponse(params)
    }

    override fun reviseInstallmentAlert(token: String?, params: RequestParams?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).reviseInstallmentAlert(token, params)
    }

    override fun addInstallmentAlert(token: String?, params: RequestParams?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).addInstallmentAlert(token, params)
    }

    override fun processAutomaticallyRegister(token: String?, recordId: Int, status: Int?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).processAutomaticallyRegister(token, recordId, status)
    }

    override fun getStudentTestStats(token: String?, testId: String?, studentId: Int, orgId: Int?): Observable<StudentTestStatsModelv2> {
        return network.getRetrofit().create(ApiService::class.java).getStudentTestStats(token, testId, studentId, orgId)
    }

    override fun getContentList(
        token: String?,
        page: Int?,
        search: String?,
        limit: Int?,
        offset: Int?,
        type: String?,
        orgId: Int?
    ): Observable<ContentResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).getContentList(token, page, search, limit, offset, type, orgId)
    }

    override fun postEventCall(token: String?, params: RequestParams?): Call<BaseResponseModel> {
        // Event, heartbeat, watch-time and log posts use Call, so a caller can run them
        // synchronously with execute on a background thread, outside any Rx chain.
        return network.getCallRetrofit().create(ApiService::class.java).postEventCall(token, params)
    }

    override fun createDiyFolder(token: String?, parentEntityId: Int?, params: RequestParams?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).createDiyFolder(token, parentEntityId, params)
    }

    override fun getProfileCourseTabs(token: String?, tabId: Int, courseId: Int): Observable<CoursesTabResponse> {
        return network.getRetrofit().create(ApiService::class.java).getProfileCourseTabs(token, tabId, courseId)
    }

    override fun getBatchStats(
        token: String?,
        batchId: Int?,
        testId: Int?,
        studentId: Int?,
        type: String?,
        refresh: Boolean?
    ): Observable<BatchStatsModel> {
        return network.getRetrofit().create(ApiService::class.java).getBatchStats(token, batchId, testId, studentId, type, refresh)
    }

    override fun postHeartbeatCall(token: String?, params: RequestParams?): Call<BaseResponseModel> {
        return network.getCallRetrofit().create(ApiService::class.java).postHeartbeatCall(token, params)
    }

    override fun payStudentFee(token: String?, courseId: Int, params: RequestParams?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).payStudentFee(token, courseId, params)
    }

    override fun getUpcomingFeeSummary(
        token: String?,
        filterId: String?,
        filterType: String?,
        date: String?,
        page: Int?
    ): Observable<UpcomingSummaryModel> {
        return network.getRetrofit().create(ApiService::class.java).getUpcomingFeeSummary(token, filterId, filterType, date, page)
    }

    override fun getChatUsers(
        token: String?,
        search: String?,
        type: String?,
        batchId: String?,
        courseId: String?,
        role: String?,
        filter: String?,
        offset: Int,
        limit: Int,
        page: Int,
        platform: Int?,
        orgId: Int?
    ): Observable<ChatUsersResponseModel> {
        // Chat endpoints use getChatRetrofit. offset, limit and page are non-null here, while
        // platform and orgId may be null.
        return network.getChatRetrofit().create(ApiService::class.java)
            .getChatUsers(token, search, type, batchId, courseId, role, filter, offset, limit, page, platform, orgId)
    }

    override fun fetchCouponDetails(params: RequestParams?): Observable<CouponDetailsModel> {
        return network.getCardsRetrofit().create(ApiService::class.java).fetchCouponDetails(params)
    }

    override fun deleteCourse(token: String?, courseId: Int?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).deleteCourse(token, courseId)
    }

    /**
     * A suspend method with a Response return type. The nonce comes from the default instance, the
     * same one verifyDevice uses.
     */
    override suspend fun getAttestationNonce(token: String?, deviceId: String?): Response<DeviceAttestationResponse> {
        return network.getRetrofit().create(ApiService::class.java).getAttestationNonce(token, deviceId)
    }

    override fun getTotalBatchesByCode(token: String?, code: String?, orgId: Int?): Observable<TotalBatchesModel> {
        return network.getRetrofit().create(ApiService::class.java).getTotalBatchesByCode(token, code, orgId)
    }

    override fun addParents(token: String?, params: RequestParams?, baseCourseId: Int?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).addParents(token, params, baseCourseId)
    }

    override fun getCourses(
        token: String?,
        subjectId: Int,
        categoryId: Int,
        searchText: String?,
        params: HashMap<String, String>,
        filterparams: HashMap<String, String>
    ): Observable<CourseListModel> {
        // params and filterparams are non-null maps. Their entries are forwarded as they are, so
        // the caller controls every key and value.
        return network.getRetrofit().create(ApiService::class.java)
            .getCourses(token, subjectId, categoryId, searchText, params, filterparams)
    }

    override fun getCysaNixList(token: String?, courseId: Int, orgId: Int?, page: Int, limit: Int): Observable<UpcomingListResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).getCysaNixList(token, courseId, orgId, page, limit)
    }

    override fun markNotificationsRead(token: String?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).markNotificationsRead(token)
    }

    override fun updateInstallment(token: String?, params: RequestParams?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).updateInstallment(token, params)
    }

    override fun getAvailableSlots(
        token: String?,
        startDate: Long?,
        timezone: String?,
        baseCourseId: Int?
    ): Observable<SlotsLiveClassResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).getAvailableSlots(token, startDate, timezone, baseCourseId)
    }

    override fun getConversationContacts(token: String?): Observable<ChatContactApiModel> {
        return network.getRetrofit().create(ApiService::class.java).getConversationContacts(token)
    }

    override fun getLiveClassListing(
        token: String?,
        courseId: Int?,
        batchId: Int?,
        type: String?,
        page: Int,
        limit: Int
    ): Observable<LiveClassListingResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).getLiveClassListing(token, courseId, batchId, type, page, limit)
    }

    override fun fetchCouponSummary(params: RequestParams?): Observable<CouponDetailsModel> {
        return network.getCardsRetrofit().create(ApiService::class.java).fetchCouponSummary(params)
    }

    override fun updateOVLiveSession(token: String?, params: RequestParams?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).updateOVLiveSession(token, params)
    }

    override fun getStudentTestStatsByBatch(
        token: String?,
        batchId: Int,
        testId: String?,
        studentId: Int,
        orgId: Int?
    ): Observable<StudentTestStatsModelv2> {
        return network.getRetrofit().create(ApiService::class.java).getStudentTestStatsByBatch(token, batchId, testId, studentId, orgId)
    }

    override fun getAssignmentDetail(token: String?, assignmentId: Int): Observable<AssignmentDetailModel> {
        return network.getRetrofit().create(ApiService::class.java).getAssignmentDetail(token, assignmentId)
    }

    override fun createDocuments(token: String?, params: RequestParams?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).createDocuments(token, params)
    }

    override fun getEnquiryActivities(token: String?, enquiryId: Int, orgId: Int?): Observable<EnquiryListActivityModel> {
        return network.getRetrofit().create(ApiService::class.java).getEnquiryActivities(token, enquiryId, orgId)
    }

    override fun getCalviVik(
        token: String?,
        folderId: String?,
        offset: Int?,
        limit: Int?,
        search: String?,
        type: String?
    ): Observable<FreeTestResponseModel> {
        // Test-taking endpoints use getTestRetrofit. Moving one to getRetrofit changes which
        // client serves it.
        return network.getTestRetrofit().create(ApiService::class.java).getCalviVik(token, folderId, offset, limit, search, type)
    }

    override fun updateResourceSettings(token: String?, params: RequestParams?, type: String?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).updateResourceSettings(token, params, type)
    }

    override fun verifyIdentity(token: String?, params: RequestParams?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).verifyIdentity(token, params)
    }

    override fun getBatchDetail(token: String?, batchCode: String?): Observable<BatchDetailResponseModel<BatchList>> {
        return network.getRetrofit().create(ApiService::class.java).getBatchDetail(token, batchCode)
    }

    override fun createOVLiveSession(token: String?, params: RequestParams?): Observable<CreateOVLiveSessionResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).createOVLiveSession(token, params)
    }

    override fun getMarketingPosters(token: String?, page: Int, status: Int, category: Int): Observable<PostersModel> {
        return network.getRetrofit().create(ApiService::class.java).getMarketingPosters(token, page, status, category)
    }

    override fun subscribeCart(token: String?, params: RequestParams?): Observable<SubscribeCartResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).subscribeCart(token, params)
    }

    override fun getFeeSettings(token: String?, orgId: Int?): Observable<FeeSettingsModel> {
        return network.getRetrofit().create(ApiService::class.java).getFeeSettings(token, orgId)
    }

    override fun getUserDetails(token: String?): Observable<UserDetailsAPIResponse> {
        return network.getRetrofit().create(ApiService::class.java).getUserDetails(token)
    }

    override fun getLiveClassListingByCourse(
        token: String?,
        courseId: String?,
        batchId: Int?,
        type: String?,
        page: Int,
        limit: Int
    ): Observable<LiveClassListingResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).getLiveClassListingByCourse(token, courseId, batchId, type, page, limit)
    }

    override fun deleteResource(token: String?, resourceId: String?, courseId: Int?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).deleteResource(token, resourceId, courseId)
    }

    override fun deleteInstallment(token: String?, params: RequestParams?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).deleteInstallment(token, params)
    }

    override fun deleteFolders(token: String?, params: RequestParams?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).deleteFolders(token, params)
    }

    override fun getOrgDetails(token: String?): Observable<OrgDetailsResponse> {
        return network.getRetrofit().create(ApiService::class.java).getOrgDetails(token)
    }

    override fun getCalviVikPaged(
        token: String?,
        folderId: String?,
        offset: Int?,
        limit: Int?,
        search: String?,
        type: Int?,
        orgId: Int?
    ): Observable<FreeTestResponseModel> {
        return network.getTestRetrofit().create(ApiService::class.java).getCalviVikPaged(token, folderId, offset, limit, search, type, orgId)
    }

    override fun getCategoryData(token: String?, categoryId: String?): Observable<CategoryDataModel> {
        return network.getRetrofit().create(ApiService::class.java).getCategoryData(token, categoryId)
    }

    override fun getCategories(token: String?, name: String?): Observable<GetCategoriesModel> {
        return network.getRetrofit().create(ApiService::class.java).getCategories(token, name)
    }

    override suspend fun updateLiveSessionMetadata(token: String?, params: RequestParams?): Response<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).updateLiveSessionMetadata(token, params)
    }

    override fun updateCoowner(token: String?, facultyId: Int, params: RequestParams?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).updateCoowner(token, facultyId, params)
    }

    override fun notifyFacultyExport(token: String?, params: RequestParams?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).notifyFacultyExport(token, params)
    }

    override fun updateCart(token: String?, cartId: String?, params: RequestParams?): Observable<CartResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).updateCart(token, cartId, params)
    }

    override fun getSoldaNixOrder(token: String?, batchCode: String?): Observable<SoldaNixOrderSettings> {
        return network.getRetrofit().create(ApiService::class.java).getSoldaNixOrder(token, batchCode)
    }

    override fun removeCoowner(token: String?, courseId: Int, params: RequestParams?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).removeCoowner(token, courseId, params)
    }

    override fun verifyEmail(token: String?, email: String?): Observable<VerifyEmailResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).verifyEmail(token, email)
    }

    override fun createLiveSession(token: String?, request: CreateSessionRequest?): Observable<CreateLiveSessionResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).createLiveSession(token, request)
    }

    override fun postTnc(token: String?, params: RequestParams?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).postTnc(token, params)
    }

    override fun sendMandate(token: String?, params: RequestParams?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).sendMandate(token, params)
    }

    override fun addUserDevices(token: String?, params: RequestParams?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).addUserDevices(token, params)
    }

    override fun getMaskedUser(token: String?, baseCourseId: Int?): Observable<MaskedUserResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).getMaskedUser(token, baseCourseId)
    }

    override fun fetchCouponRedemption(params: RequestParams?): Observable<CouponRedemptionBaseModel> {
        return network.getCardsRetrofit().create(ApiService::class.java).fetchCouponRedemption(params)
    }

    override fun getConversationMessages(
        token: String?,
        conversationId: String?,
        lastMessageId: String?,
        platform: Int?,
        orgId: Int?
    ): Observable<ConversationMessagesResponse> {
        return network.getChatRetrofit().create(ApiService::class.java)
            .getConversationMessages(token, conversationId, lastMessageId, platform, orgId)
    }

    override fun captureAnalyticsEvent(token: String?, params: RequestParams?): Call<BaseResponseModel> {
        // Returns a Call yet is built from getRetrofit rather than getCallRetrofit. The choice of
        // instance is separate from the return type, so match each method as written.
        return network.getRetrofit().create(ApiService::class.java).captureAnalyticsEvent(token, params)
    }

    override fun fetchCarouselFeaturedCard(params: RequestParams?, token: String?): Observable<CarouselFeaturedCardBaseResponseModel> {
        return network.getCardsRetrofit().create(ApiService::class.java).fetchCarouselFeaturedCard(params, token)
    }

    override fun getHomeworkList(
        token: String?,
        batchId: Int,
        page: Int,
        limit: Int,
        search: String?,
        orgId: Int?,
        sort: String?
    ): Observable<HomeworkListModel> {
        return network.getRetrofit().create(ApiService::class.java).getHomeworkList(token, batchId, page, limit, search, orgId, sort)
    }

    override fun fetchShareCard(params: RequestParams?, token: String?): Observable<ShareCardBaseResponseModel> {
        return network.getCardsRetrofit().create(ApiService::class.java).fetchShareCard(params, token)
    }

    override fun getProfileTabList(token: String?, courseId: Int): Observable<TabsResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).getProfileTabList(token, courseId)
    }

    override fun getCaretakers(token: String?): Observable<GetCaretakersModel> {
        return network.getRetrofit().create(ApiService::class.java).getCaretakers(token)
    }

    override fun getBatchCaretakers(token: String?): Observable<GetCaretakersModel> {
        return network.getRetrofit().create(ApiService::class.java).getBatchCaretakers(token)
    }

    override fun getReportedConversations(token: String?, platform: Int?, orgId: Int?): Observable<ReportConversationModel> {
        return network.getChatRetrofit().create(ApiService::class.java).getReportedConversations(token, platform, orgId)
    }

    override fun updatePermission(token: String?, id: String?, params: RequestParams?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).updatePermission(token, id, params)
    }

    override fun getCourseTabList(token: String?, baseCourseId: Int?): Observable<SoldaNixOrderSettings> {
        return network.getRetrofit().create(ApiService::class.java).getCourseTabList(token, baseCourseId)
    }

    override fun uploadToUrl(urlWithId: String?, body: RequestBody?, authorization: String?): Call<ResponseBody> {
        // The upload target comes whole from urlWithId, and authorization is passed in by the
        // caller rather than taken from a token parameter.
        return network.getCallRetrofit().create(ApiService::class.java)
            .uploadToUrl(urlWithId, body, authorization)
    }

    override fun getBatchTimings(token: String?, batchId: Int, page: Int): Observable<BatchTimingModel> {
        return network.getRetrofit().create(ApiService::class.java).getBatchTimings(token, batchId, page)
    }

    override fun getLiveSessionV3(token: String?, sessionId: Int?, source: String?, courseId: Int?): Observable<GetLiveSessionV3Response> {
        return network.getRetrofit().create(ApiService::class.java).getLiveSessionV3(token, sessionId, source, courseId)
    }

    override fun generateOtp(params: RequestParams?): Observable<GenerateOtp> {
        return network.getRetrofit().create(ApiService::class.java).generateOtp(params)
    }

    override fun createEnquiry(token: String?, params: RequestParams?, limit: Int): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).createEnquiry(token, params, limit)
    }

    override fun postOfflineActivity(token: String?, params: RequestParams?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).postOfflineActivity(token, params)
    }

    override suspend fun getReviewer(token: String?): Response<ReviewerResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).getReviewer(token)
    }

    override fun getTestLink(token: String?, testId: String?, orgId: Int?): Observable<TestLinkModel> {
        return network.getTestRetrofit().create(ApiService::class.java).getTestLink(token, testId, orgId)
    }

    override fun fetchCourseFeedbackCard(params: RequestParams?, token: String?): Observable<CourseFeedbackBaseResponseModel> {
        return network.getCardsRetrofit().create(ApiService::class.java).fetchCourseFeedbackCard(params, token)
    }

    override fun uploadBulkDiyVideo(token: String?, baseCourseId: Int?, params: RequestParams?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).uploadBulkDiyVideo(token, baseCourseId, params)
    }

    override fun fetchCouponStudent(params: RequestParams?): Observable<CouponStudentBaseModel> {
        return network.getCardsRetrofit().create(ApiService::class.java).fetchCouponStudent(params)
    }

    override fun getCreditsInfo(token: String?): Observable<CreditInfoModel> {
        return network.getRetrofit().create(ApiService::class.java).getCreditsInfo(token)
    }

    override fun registerUser(params: RequestParams?): Observable<UsersRegisterVerifyAPIResponse> {
        return network.getRetrofit().create(ApiService::class.java).registerUser(params)
    }

    override fun getEnquiryList(
        token: String?,
        page: Int?,
        limit: Int?,
        search: String?,
        status: String?,
        source: String?,
        assignedTo: String?,
        orgId: Int?,
        startDate: String?,
        endDate: String?,
        sortBy: String?,
        sortOrder: String?,
        priority: String?,
        tags: String?
    ): Observable<EnquiryListModel> {
        return network.getRetrofit().create(ApiService::class.java).getEnquiryList(
            token, page, limit, search, status, source, assignedTo, orgId, startDate, endDate, sortBy, sortOrder, priority, tags
        )
    }

    override fun getFeeTransactionsByBatch(
        token: String?,
        filterId: String?,
        filterType: String?,
        month: Int,
        year: Int,
        date: String?,
        monthUpdatedAt: String?,
        page: Int?,
        batchMonthUpdatedAt: String?
    ): Observable<FeeTransactionModel> {
        return network.getRetrofit().create(ApiService::class.java).getFeeTransactionsByBatch(
            token, filterId, filterType, month, year, date, monthUpdatedAt, page, batchMonthUpdatedAt
        )
    }

    override fun getTotalBatches(token: String?, orgId: Int?): Observable<TotalBatchesModel> {
        return network.getRetrofit().create(ApiService::class.java).getTotalBatches(token, orgId)
    }

    override fun getFeeRecord(token: String?, studentId: Int, courseId: Int?): Observable<FeeRecordModel> {
        return network.getRetrofit().create(ApiService::class.java).getFeeRecord(token, studentId, courseId)
    }

    override fun addAttachments(token: String?, params: RequestParams?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).addAttachments(token, params)
    }

    override fun submitTestAnswers(token: String?, testId: String?, params: RequestParams?): Observable<BaseResponseModel> {
        return network.getTestRetrofit().create(ApiService::class.java).submitTestAnswers(token, testId, params)
    }

    override fun getCoursesTabList(token: String?): Observable<TabsListModel> {
        return network.getRetrofit().create(ApiService::class.java).getCoursesTabList(token)
    }

    override fun getQuasaLix(token: String?, courseId: Int, page: Int, limit: Int): Observable<GetQuasaLixModel> {
        return network.getRetrofit().create(ApiService::class.java).getQuasaLix(token, courseId, page, limit)
    }

    override fun postWatchTimeCall(token: String?, params: RequestParams?): Call<BaseResponseModel> {
        return network.getCallRetrofit().create(ApiService::class.java).postWatchTimeCall(token, params)
    }

    override fun getTestStats(
        token: String?,
        batchId: Int?,
        testId: Int?,
        studentId: Int?,
        type: String?,
        refresh: Boolean?
    ): Observable<BatchStatsModel> {
        return network.getRetrofit().create(ApiService::class.java).getTestStats(token, batchId, testId, studentId, type, refresh)
    }

    override fun fetchPurchaseCourseCard(params: RequestParams?, token: String?): Observable<PurchaseCourseResponseModel> {
        return network.getCardsRetrofit().create(ApiService::class.java).fetchPurchaseCourseCard(params, token)
    }

    override fun endLiveClass(token: String?, request: EndSessionRequest?): Observable<EndLiveClassResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).endLiveClass(token, request)
    }

    override fun updateResource(token: String?, fileId: Int, params: RequestParams?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).updateResource(token, fileId, params)
    }

    override fun fetchInlineVideoCard(params: RequestParams?, token: String?): Observable<InlineVideoResponseModel> {
        return network.getCardsRetrofit().create(ApiService::class.java).fetchInlineVideoCard(params, token)
    }

    override fun getEnquiryHistory(
        token: String?,
        enquiryId: Int,
        page: Int?,
        limit: Int?,
        orgId: Int?
    ): Observable<EnquiryHistoryList> {
        return network.getRetrofit().create(ApiService::class.java).getEnquiryHistory(token, enquiryId, page, limit, orgId)
    }

    override suspend fun getLiveClassSurvey(token: String?, sessionId: Int?): Response<LiveClassSurveyResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).getLiveClassSurvey(token, sessionId)
    }

    override fun getOptions(token: String?): Observable<NameIdModel> {
        return network.getRetrofit().create(ApiService::class.java).getOptions(token)
    }

    override fun createConversation(
        token: String?,
        params: RequestParams?,
        platform: Int?,
        submitStatus: Int?
    ): Observable<CreateConversationResponse> {
        return network.getChatRetrofit().create(ApiService::class.java).createConversation(token, params, platform, submitStatus)
    }

    override fun fetchCouponListing(params: RequestParams?): Observable<CouponListingBaseModel> {
        return network.getCardsRetrofit().create(ApiService::class.java).fetchCouponListing(params)
    }

    override fun getLiveSessionDetails(token: String?, sessionId: Int?): Observable<GetLiveSessionDetailsResponse> {
        return network.getRetrofit().create(ApiService::class.java).getLiveSessionDetails(token, sessionId)
    }

    override fun addItem(token: String?, params: RequestParams?): Observable<NameIdModelV1> {
        return network.getRetrofit().create(ApiService::class.java).addItem(token, params)
    }

    override fun addBatchVideo(token: String?, params: RequestParams?): Observable<AddBatchVideoResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).addBatchVideo(token, params)
    }

    override fun getParticipants(
        token: String?,
        conversationId: String?,
        search: String?,
        page: Int,
        limit: Int,
        platform: Int?,
        orgId: Int?
    ): Observable<ParticipantsResponseModel> {
        return network.getChatRetrofit().create(ApiService::class.java)
            .getParticipants(token, conversationId, search, page, limit, platform, orgId)
    }

    override fun updateBatchStudents(token: String?, batchId: String?, params: RequestParams?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).updateBatchStudents(token, batchId, params)
    }

    override fun getByUrl(url: String?): Observable<BaseResponseModel> {
        // getByUrl, putUrl and deleteByUrl take a full URL and no token. Any authentication has to
        // come from the URL itself or the client setup.
        return network.getRetrofit().create(ApiService::class.java).getByUrl(url)
    }

    override fun updateBatchContent(
        token: String?,
        batchId: String?,
        contentId: Int,
        params: RequestParams?
    ): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).updateBatchContent(token, batchId, contentId, params)
    }

    override suspend fun getHybridAttendance(token: String?, url: String?): Response<HybridSessionStudentCount> {
        return network.getRetrofit().create(ApiService::class.java).getHybridAttendance(token, url)
    }

    override fun getStudentDashboard(token: String?, orgId: Int?): Observable<StudentDashboardModel> {
        return network.getRetrofit().create(ApiService::class.java).getStudentDashboard(token, orgId)
    }

    override fun getContentByCode(token: String?, code: String?, orgId: Int?): Observable<ContentResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).getContentByCode(token, code, orgId)
    }

    override fun getSignedProfileUrl(params: RequestParams?): Call<UploadResponseModelProfile> {
        return network.getCallRetrofit().create(ApiService::class.java).getSignedProfileUrl(params)
    }

    override fun getBatchList(token: String?, type: String?, orgId: Int?): Observable<BatchBaseListModel> {
        return network.getRetrofit().create(ApiService::class.java).getBatchList(token, type, orgId)
    }

    override fun getRecommendedUsers(
        token: String?,
        courseId: Int,
        page: Int,
        roleId: Int,
        search: String?,
        filters: Map<String, String>?
    ): Observable<RecommendUserResponseModel> {
        return network.getRetrofit().create(ApiService::class.java)
            .getRecommendedUsers(token, courseId, page, roleId, search, filters)
    }

    override fun deleteDocuments(token: String?, params: RequestParams?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).deleteDocuments(token, params)
    }

    override fun updateSubscriberActivity(token: String?, params: RequestParams?): Observable<SubscriberUpdateResponse> {
        return network.getRetrofit().create(ApiService::class.java).updateSubscriberActivity(token, params)
    }

    override fun getCredits(token: String?, page: Int, filterType: Int): Observable<CreditsModel> {
        return network.getRetrofit().create(ApiService::class.java).getCredits(token, page, filterType)
    }

    override fun fetchGamesCard(params: RequestParams?, token: String?): Observable<GamesCardResposeModel> {
        return network.getCardsRetrofit().create(ApiService::class.java).fetchGamesCard(params, token)
    }

    override fun rechargeSms(token: String?, params: RequestParams?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).rechargeSms(token, params)
    }

    override fun rechargeEmailCoins(token: String?, params: RequestParams?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).rechargeEmailCoins(token, params)
    }

    override fun updateEnquiry(token: String?, params: RequestParams?, enquiryId: Int): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).updateEnquiry(token, params, enquiryId)
    }

    override fun getAvailableCategories(token: String?, type: String?): Observable<CategoryResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).getAvailableCategories(token, type)
    }

    override fun getBatchesListing(
        token: String?,
        page: Int,
        limit: Int,
        search: String?,
        sort: String?,
        orgId: Int?,
        status: Int?
    ): Observable<BatchesListingModel> {
        return network.getRetrofit().create(ApiService::class.java).getBatchesListing(token, page, limit, search, sort, orgId, status)
    }

    override fun getTestLinkById(token: String?, testId: Int): Observable<TestLinkModel> {
        return network.getRetrofit().create(ApiService::class.java).getTestLinkById(token, testId)
    }

    override fun performAction(token: String?, params: RequestParams?, orgId: Int?): Observable<ActionResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).performAction(token, params, orgId)
    }

    override fun getAssignmentStudentDetail(token: String?, assignmentId: Int, studentId: Int): Observable<AssignmentStudentDetailModel> {
        return network.getRetrofit().create(ApiService::class.java).getAssignmentStudentDetail(token, assignmentId, studentId)
    }

    override fun getTutorList(token: String?): Observable<TutorListResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).getTutorList(token)
    }

    override fun updateFeeInstallment(
        token: String?,
        installmentId: Int,
        params: RequestParams?,
        userId: Int?
    ): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).updateFeeInstallment(token, installmentId, params, userId)
    }

    override fun startTest(token: String?, params: RequestParams?): Observable<BaseResponseModel> {
        return network.getTestRetrofit().create(ApiService::class.java).startTest(token, params)
    }

    override fun getSurveyMultiDropdown(
        token: String?,
        batchId: String?,
        userRole: String?,
        surveyId: String?
    ): Observable<MultiLevelDropDownModel> {
        return network.getRetrofit().create(ApiService::class.java)
            .getSurveyMultiDropdown(token, batchId, userRole, surveyId)
    }

    override fun getLiveData(token: String?, sessionId: String?, orgId: Int?): Observable<LiveDataResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).getLiveData(token, sessionId, orgId)
    }

    override fun fetchCards(params: RequestParams?): Observable<FetchCardsResponseModel> {
        return network.getCardsRetrofit().create(ApiService::class.java).fetchCards(params)
    }

    override fun getConversations(
        token: String?,
        page: Int,
        limit: Int,
        type: Int?,
        platform: Int?,
        orgId: Int?
    ): Observable<ConversationModelV2> {
        return network.getChatRetrofit().create(ApiService::class.java).getConversations(token, page, limit, type, platform, orgId)
    }

    override fun getGlobalFolders(
        token: String?,
        parent: String?,
        offset: Int?,
        search: String?,
        limit: Int?,
        orgId: Int?
    ): Observable<GlobalFolderListResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).getGlobalFolders(token, parent, offset, search, limit, orgId)
    }

    override fun getGradingSystem(token: String?): Observable<GradeResponse> {
        return network.getRetrofit().create(ApiService::class.java).getGradingSystem(token)
    }

    override fun createPracticeTest(token: String?, batchId: Int, params: RequestParams?): Observable<CreatedPracticeTestResponse> {
        return network.getRetrofit().create(ApiService::class.java).createPracticeTest(token, batchId, params)
    }

    override fun fetchCouponBase(params: RequestParams?): Observable<CouponBaseModel> {
        return network.getCardsRetrofit().create(ApiService::class.java).fetchCouponBase(params)
    }

    override fun addFacultyContactsFee(token: String?, params: RequestParams?): Observable<AddFacultyContactsModel> {
        return network.getRetrofit().create(ApiService::class.java).addFacultyContactsFee(token, params)
    }

    override fun putUrl(url: String?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).putUrl(url)
    }

    override fun getLiveDataForSession(token: String?, sessionId: Int?, orgId: Int?): Observable<LiveDataResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).getLiveDataForSession(token, sessionId, orgId)
    }

    override fun getSmsCount(token: String?, params: RequestParams?): Observable<SmsCountModel> {
        return network.getRetrofit().create(ApiService::class.java).getSmsCount(token, params)
    }

    override fun fetchFocusContentCard(params: RequestParams?, token: String?): Observable<FocusContentBaseResponseModel> {
        return network.getCardsRetrofit().create(ApiService::class.java).fetchFocusContentCard(params, token)
    }

    override fun getOptionsPaged(token: String?, page: Int, limit: Int): Observable<NameIdModel> {
        return network.getRetrofit().create(ApiService::class.java).getOptionsPaged(token, page, limit)
    }

    override fun getBottomTabs(token: String?): Observable<BottomTabsResponse> {
        return network.getRetrofit().create(ApiService::class.java).getBottomTabs(token)
    }

    override fun getApplicableTnc(token: String?): Observable<TermsAndConditionResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).getApplicableTnc(token)
    }

    override fun updateFeatureStatus(token: String?, params: RequestParams?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).updateFeatureStatus(token, params)
    }

    override fun getTestInstructions(token: String?, testId: String?): Observable<TestInstructionsResponse> {
        return network.getTestRetrofit().create(ApiService::class.java).getTestInstructions(token, testId)
    }

    override fun updateMultiDiyVideos(token: String?, baseCourseId: Int?, params: RequestParams?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).updateMultiDiyVideos(token, baseCourseId, params)
    }

    override fun getCaretakerTutors(token: String?): Observable<GetTutorsModel> {
        return network.getRetrofit().create(ApiService::class.java).getCaretakerTutors(token)
    }

    override fun getYoutubeItem(token: String?, params: RequestParams?): Observable<YoutubeItemModel> {
        return network.getRetrofit().create(ApiService::class.java).getYoutubeItem(token, params)
    }

    override fun resendOtp(params: RequestParams?): Observable<GenerateOtp> {
        return network.getRetrofit().create(ApiService::class.java).resendOtp(params)
    }

    override fun removeParent(token: String?, id: Int, parentId: Int?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).removeParent(token, id, parentId)
    }

    override fun notifyRecommendation(token: String?, params: RequestParams?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).notifyRecommendation(token, params)
    }

    override fun updateShipmentAddress(
        token: String?,
        addressId: Int?,
        addShipmentAddressModel: AddShipmentAddressModel
    ): Observable<ShipmentAddressResponseModel> {
        return network.getRetrofit().create(ApiService::class.java)
            .updateShipmentAddress(token, addressId, addShipmentAddressModel)
    }

    override fun refreshAccessToken(params: RequestParams?): Observable<AuthTokenModel> {
        return network.getRetrofit().create(ApiService::class.java).refreshAccessToken(params)
    }

    override fun updateOVLiveSessionById(token: String?, sessionId: Int, params: RequestParams?): Observable<CreateOVLiveSessionResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).updateOVLiveSessionById(token, sessionId, params)
    }

    override fun getFolderTests(
        token: String?,
        parentFolderId: String,
        offset: Int?,
        limit: Int?,
        search: String?
    ): Observable<FreeTestResponseModel> {
        return network.getTestRetrofit().create(ApiService::class.java).getFolderTests(token, parentFolderId, offset, limit, search)
    }

    override fun postErrorLogCall(token: String?, params: RequestParams?): Call<BaseResponseModel> {
        return network.getCallRetrofit().create(ApiService::class.java).postErrorLogCall(token, params)
    }

    override fun deleteByUrl(url: String?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).deleteByUrl(url)
    }

    override fun archiveBatches(token: String?, params: RequestParams?): Observable<ArchiveBatchesResponse> {
        return network.getRetrofit().create(ApiService::class.java).archiveBatches(token, params)
    }

    override fun addCoowners(token: String?, userId: String?, params: RequestParams?): Observable<AddCoownerResponseV2> {
        return network.getRetrofit().create(ApiService::class.java).addCoowners(token, userId, params)
    }

    override fun fetchKycVideoCard(params: RequestParams?, token: String?): Observable<KycVideoCardResposeModel> {
        return network.getCardsRetrofit().create(ApiService::class.java).fetchKycVideoCard(params, token)
    }

    override fun updateGradeStats(token: String?, params: RequestParams?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).updateGradeStats(token, params)
    }

    override fun likeCourse(token: String?, params: RequestParams?): Observable<LikeResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).likeCourse(token, params)
    }

    override fun assignMarks(token: String?, params: RequestParams?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).assignMarks(token, params)
    }

    override fun getContentById(token: String?, id: String?): Observable<ContentResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).getContentById(token, id)
    }

    override fun getCalviVikFiltered(
        token: String?,
        folderId: String?,
        offset: Int?,
        limit: Int?,
        type: Int?,
        search: String?,
        sort: String?
    ): Observable<FreeTestResponseModel> {
        return network.getTestRetrofit().create(ApiService::class.java).getCalviVikFiltered(token, folderId, offset, limit, type, search, sort)
    }

    override fun fetchStatsTilesCard(params: RequestParams?, token: String?): Observable<StatsTilesResponseModel> {
        return network.getCardsRetrofit().create(ApiService::class.java).fetchStatsTilesCard(params, token)
    }

    override fun addBatchResource(
        token: String?,
        batchId: String?,
        orgId: Int?,
        params: RequestParams?
    ): Observable<FreeResourceV2ApiModel> {
        return network.getRetrofit().create(ApiService::class.java).addBatchResource(token, batchId, orgId, params)
    }

    override fun getFeeStructure(token: String?, courseId: Int?, orgId: Int?, userId: Int?): Observable<FeeStructureModel> {
        return network.getRetrofit().create(ApiService::class.java).getFeeStructure(token, courseId, orgId, userId)
    }

    override fun getLiveCourseList(
        token: String?,
        search: String?,
        page: Int?,
        limit: Int?,
        orgId: Int?,
        type: String?
    ): Observable<CourseListResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).getLiveCourseList(token, search, page, limit, orgId, type)
    }

    override fun createStudentChat(token: String?): Observable<ConversationResponse> {
        return network.getRetrofit().create(ApiService::class.java).createStudentChat(token)
    }

    override fun addBatchStudents(token: String?, batchId: String?, params: RequestParams?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).addBatchStudents(token, batchId, params)
    }

    override fun fetchCouponMaxDiscount(params: RequestParams?): Observable<CourseMaxDiscountCouponModel> {
        return network.getCardsRetrofit().create(ApiService::class.java).fetchCouponMaxDiscount(params)
    }

    override fun paymentCallback(token: String?, params: RequestParams?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).paymentCallback(token, params)
    }

    override fun updateStudentBatch(
        token: String?,
        studentId: Int,
        params: RequestParams?,
        userId: Int?
    ): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).updateStudentBatch(token, studentId, params, userId)
    }

    override fun getBatchTimingsFiltered(
        token: String?,
        batchId: Int,
        startDate: String?,
        endDate: String?,
        page: Int,
        limit: Int,
        type: String?
    ): Observable<BatchTimingModel> {
        return network.getRetrofit().create(ApiService::class.java)
            .getBatchTimingsFiltered(token, batchId, startDate, endDate, page, limit, type)
    }

    override fun updateConversation(
        token: String?,
        params: RequestParams?,
        platform: Int?,
        submitStatus: Int?
    ): Observable<BaseResponseModel> {
        return network.getChatRetrofit().create(ApiService::class.java).updateConversation(token, params, platform, submitStatus)
    }

    override fun getAvailableSlotsV2(
        token: String?,
        startDate: Long?,
        timezone: String?,
        courseId: Int?
    ): Observable<SlotsLiveClassResponseModel> {
        return network.getRetrofit().create(ApiService::class.java)
            .getAvailableSlotsV2(token, startDate, timezone, courseId)
    }

    override fun addConversationParticipants(
        token: String?,
        params: RequestParams?,
        platform: Int?,
        submitStatus: Int?
    ): Observable<BaseResponseModel> {
        return network.getChatRetrofit().create(ApiService::class.java).addConversationParticipants(token, params, platform, submitStatus)
    }

    override fun getUnpaidFeeSummary(
        token: String?,
        filterId: String?,
        filterType: String?,
        date: String?,
        page: Int?
    ): Observable<UnpaidSummaryModel> {
        return network.getRetrofit().create(ApiService::class.java).getUnpaidFeeSummary(token, filterId, filterType, date, page)
    }

    override fun addCourseCoowner(token: String?, baseCourseId: Int, params: RequestParams?): Observable<FacultyAddedResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).addCourseCoowner(token, baseCourseId, params)
    }

    override fun getTutor(token: String?): Observable<GetTutorResponse> {
        return network.getRetrofit().create(ApiService::class.java).getTutor(token)
    }

    override fun publishGradeBook(token: String?, testId: Int, batchId: Int): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).publishGradeBook(token, testId, batchId)
    }

    override fun addStudents(token: String?, batchCode: String?, params: RequestParams?): Observable<AddStudentErrorModel> {
        return network.getRetrofit().create(ApiService::class.java).addStudents(token, batchCode, params)
    }

    override fun getStudentTransactions(
        token: String?,
        studentId: Int,
        courseId: String?,
        limit: Int?
    ): Observable<FeeTransactionModel> {
        return network.getRetrofit().create(ApiService::class.java).getStudentTransactions(token, studentId, courseId, limit)
    }

    override fun manageWishlistItems(token: String?, params: RequestParams?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).manageWishlistItems(token, params)
    }

    override fun updateStudentFee(
        token: String?,
        studentId: Int,
        courseId: Int?,
        params: RequestParams?
    ): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).updateStudentFee(token, studentId, courseId, params)
    }

    override fun getJsonResponse(token: String?, url: String?): Observable<RequestParams> {
        // The response is parsed into RequestParams rather than a typed model, so the caller reads
        // fields by key.
        return network.getRetrofit().create(ApiService::class.java).getJsonResponse(token, url)
    }

    override fun getUnpaidSummaryByBatch(
        token: String?,
        filterId: String?,
        filterType: String?,
        date: String?,
        page: Int?,
        batchMonthUpdatedAt: String?
    ): Observable<UnpaidSummaryModel> {
        return network.getRetrofit().create(ApiService::class.java).getUnpaidSummaryByBatch(token, filterId, filterType, date, page, batchMonthUpdatedAt)
    }

    override fun getNotifications(token: String?, page: Int, limit: Int, type: String?, orgId: Int?): Observable<NotificationResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).getNotifications(token, page, limit, type, orgId)
    }

    override fun updateLiveSession(token: String?, request: CreateSessionRequest?): Observable<CreateLiveSessionResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).updateLiveSession(token, request)
    }

    override fun getResourceStatus(token: String?, batchCode: String?, type: String, contentId: Int): Observable<ResourceStatusResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).getResourceStatus(token, batchCode, type, contentId)
    }

    override fun fetchReferralCard(params: RequestParams?, token: String?): Observable<ShareCardBaseResponseModel> {
        return network.getCardsRetrofit().create(ApiService::class.java).fetchReferralCard(params, token)
    }

    override fun getRecommendedBundles(token: String?, courseId: String?): Observable<BaseBundleModel> {
        return network.getRetrofit().create(ApiService::class.java).getRecommendedBundles(token, courseId)
    }

    override fun getPaymentGateways(token: String?, tutorId: Int?, platform: String?): Observable<GatewaysPayloadResponse> {
        return network.getRetrofit().create(ApiService::class.java).getPaymentGateways(token, tutorId, platform)
    }

    override fun fetchFixedCard(params: RequestParams?, token: String?): Observable<FixedBaseResponseModel> {
        return network.getCardsRetrofit().create(ApiService::class.java).fetchFixedCard(params, token)
    }

    /**
     * The parameter order here is courseId, userId, orgId. The forwarded call passes courseId,
     * orgId, userId. Check the ApiService declaration before reordering either list.
     */
    override fun getRechargeHeader(
        token: String?,
        courseId: Int?,
        userId: Int?,
        orgId: Int?,
        getType: Int?
    ): Observable<RechargeHeaderData> {
        return network.getRetrofit().create(ApiService::class.java)
            .getRechargeHeader(token, courseId, orgId, userId, getType)
    }

    override fun createFeeStructure(token: String?, request: FeeStructureRequest?, courseId: Int?): Observable<FeeStructurePostModel> {
        return network.getRetrofit().create(ApiService::class.java).createFeeStructure(token, request, courseId)
    }

    override fun deleteBatchStudent(token: String?, studentId: Int, courseId: Int?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).deleteBatchStudent(token, studentId, courseId)
    }

    override fun markInactiveStudent(token: String?, studentId: Int, courseId: Int): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).markInactiveStudent(token, studentId, courseId)
    }

    override fun addCourseToLibrary(token: String?, params: RequestParams?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).addCourseToLibrary(token, params)
    }

    override fun getGateways(token: String?, orgCode: String?): Observable<GatewaysPayloadResponse> {
        return network.getRetrofit().create(ApiService::class.java).getGateways(token, orgCode)
    }

    override fun getJsonConfig(json: String): Observable<RequestParams> {
        // The only method on getJsonRetrofit. Its json argument is non-null and there is no token.
        return network.getJsonRetrofit().create(ApiService::class.java).getJsonConfig(json)
    }

    override fun getHomeworkListByBatch(
        token: String?,
        batchId: Int,
        page: Int,
        limit: Int,
        search: String?,
        sort: String?
    ): Observable<HomeworkListModel> {
        return network.getRetrofit().create(ApiService::class.java).getHomeworkListByBatch(token, batchId, page, limit, search, sort)
    }

    override fun createCartOrder(token: String?, params: RequestParams?): Observable<CartResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).createCartOrder(token, params)
    }

    override fun getNoticeHistory(
        token: String?,
        page: Int?,
        limit: Int?,
        batchId: Int?,
        search: String?,
        orgId: Int?
    ): Observable<NoticeHistoryModel> {
        return network.getRetrofit().create(ApiService::class.java).getNoticeHistory(token, page, limit, batchId, search, orgId)
    }

    override fun broadcastTutor(token: String?, params: RequestParams?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).broadcastTutor(token, params)
    }

    override fun fetchEmptyResourceCard(params: RequestParams?, token: String?): Observable<EmptyResourceBaseResponseModel> {
        return network.getCardsRetrofit().create(ApiService::class.java).fetchEmptyResourceCard(params, token)
    }

    override fun updateBatchResource(
        token: String?,
        batchId: String?,
        orgId: Int?,
        params: RequestParams?
    ): Observable<FreeResourceV2ApiModel> {
        return network.getRetrofit().create(ApiService::class.java).updateBatchResource(token, batchId, orgId, params)
    }

    override fun getOverlappingSessions(
        token: String?,
        startDate: Long?,
        timezone: String?,
        endDate: Long?,
        baseCourseId: Int?,
        batchId: Int?
    ): Observable<SuggestedSessionsLiveClassResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).getOverlappingSessions(token,
            startDate, timezone, endDate, baseCourseId, batchId)
    }

    override fun getFeeSummaryUpcoming(
        token: String?,
        filterId: String?,
        filterType: String?,
        date: String?,
        page: Int?,
        batchMonthUpdatedAt: String?
    ): Observable<UpcomingSummaryModel> {
        return network.getRetrofit().create(ApiService::class.java).getFeeSummaryUpcoming(token, filterId, filterType, date, page, batchMonthUpdatedAt)
    }

    override fun fetchStoreTabs(params: RequestParams?): Observable<FetchStoreTabsResponseModel> {
        return network.getCardsRetrofit().create(ApiService::class.java).fetchStoreTabs(params)
    }

    override suspend fun postAnalyticsEvent(token: String?, params: RequestParams?): Response<BaseResponseModel> {
        // Analytics and session-token calls use getSessionRetrofit, as does captureEventMobile.
        return network.getSessionRetrofit().create(ApiService::class.java).postAnalyticsEvent(token, params)
    }

    override fun getInAppNotifications(token: String?): Observable<LandingScreenBaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).getInAppNotifications(token)
    }

    override fun getStudentAssignmentDetail(token: String?, assignmentId: Int, orgId: Int?): Observable<AssignmentStudentDetailModel> {
        return network.getRetrofit().create(ApiService::class.java).getStudentAssignmentDetail(token, assignmentId, orgId)
    }

    override fun fetchContinueCard(params: RequestParams?, token: String?): Observable<ContinueBaseResponseModel> {
        return network.getCardsRetrofit().create(ApiService::class.java).fetchContinueCard(params, token)
    }

    override suspend fun createSessionToken(token: String?, params: RequestParams?): Response<SessionResponseModel> {
        return network.getSessionRetrofit().create(ApiService::class.java).createSessionToken(token, params)
    }

    override fun getTutorDashboard(token: String?): Observable<TutorDashboardModel> {
        return network.getRetrofit().create(ApiService::class.java).getTutorDashboard(token)
    }

    override suspend fun verifyDevice(token: String?, data: SafetynetData?): Response<DeviceAttestationResponse> {
        return network.getRetrofit().create(ApiService::class.java).verifyDevice(token, data)
    }

    override fun postPosterStats(token: String?, params: RequestParams?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).postPosterStats(token, params)
    }

    override fun getBatchProgress(
        token: String?,
        tabId: Int,
        baseCourseId: Int
    ): Observable<TabListResponseDataModel<BatchProgressModel>> {
        return network.getRetrofit().create(ApiService::class.java).getBatchProgress(token, tabId, baseCourseId)
    }

    override fun getStudentBatchDetails(token: String?, studentId: Int, filterId: String?): Observable<StudentDetailsModel> {
        return network.getRetrofit().create(ApiService::class.java).getStudentBatchDetails(token, studentId, filterId)
    }

    override fun postMultiplePosterStats(token: String?, params: RequestParams?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).postMultiplePosterStats(token, params)
    }

    override fun getSignUps(
        token: String?,
        courseType: Int?,
        userId: Int?,
        isFree: Int?,
        systemPrice: String?,
        pendingInstallment: Int?
    ): Observable<SignUpsModel> {
        return network.getRetrofit().create(ApiService::class.java).getSignUps(token, courseType, userId, isFree, systemPrice, pendingInstallment)
    }

    override fun getExistingSessionV3(
        token: String?,
        sessionId: Int?,
        source: String?,
        courseId: Int?
    ): Observable<GetExistingSessionV3ResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).getExistingSessionV3(token, sessionId, source, courseId)
    }

    override fun createCouponBase(params: RequestParams?): Observable<CouponBaseModel> {
        return network.getCardsRetrofit().create(ApiService::class.java).createCouponBase(params)
    }

    override fun fetchScheduleCard(params: RequestParams?, token: String?): Observable<DynamicScheduleCardResponseModel> {
        return network.getCardsRetrofit().create(ApiService::class.java).fetchScheduleCard(params, token)
    }

    override fun updateSharedPermissions(token: String?, facultyId: Int, params: RequestParams?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).updateSharedPermissions(token, facultyId, params)
    }

    override fun verifyUser(params: RequestParams?): Observable<UsersRegisterVerifyAPIResponse> {
        return network.getRetrofit().create(ApiService::class.java).verifyUser(params)
    }

    override fun getDeletedUsers(
        token: String?,
        status: Int?,
        page: Int?,
        filterId: String?,
        filterType: String?,
        offset: Int?
    ): Observable<DeleteUserApiModel> {
        return network.getRetrofit().create(ApiService::class.java).getDeletedUsers(token, status, page, filterId, filterType, offset)
    }

    override fun fetchListingCard(params: RequestParams?, token: String?): Observable<ListingWithoutFilterBaseResponseModel> {
        return network.getCardsRetrofit().create(ApiService::class.java).fetchListingCard(params, token)
    }

    override fun fetchCouponStudentList(params: RequestParams?): Observable<CouponStudentBaseModel> {
        return network.getCardsRetrofit().create(ApiService::class.java).fetchCouponStudentList(params)
    }

    override fun fetchCarouselCardsWithText(params: RequestParams?, token: String?): Observable<CarouselCardsWithTextBaseResponseModel> {
        return network.getCardsRetrofit().create(ApiService::class.java).fetchCarouselCardsWithText(params, token)
    }

    override fun getStudentsBatchTests(token: String?, batchId: String?, organisationWise: Int?): Observable<StudentsArrayModel> {
        return network.getRetrofit().create(ApiService::class.java).getStudentsBatchTests(token, batchId, organisationWise)
    }

    override suspend fun postSessionFeedback(token: String?, params: RequestParams?): Response<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).postSessionFeedback(token, params)
    }

    override fun updateStudentBatchTests(token: String?, params: RequestParams?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).updateStudentBatchTests(token, params)
    }

    override fun reportAbusiveChat(
        token: String?,
        reportChat: ReportAbusiveChat,
        platform: Int?,
        orgId: Int?
    ): Observable<BaseResponseModel> {
        return network.getChatRetrofit().create(ApiService::class.java).reportAbusiveChat(token, reportChat, platform, orgId)
    }

    override fun getLeaderboard(
        token: String?,
        studentId: Int,
        parentBaseCourseId: Int,
        childBaseCourseId: Int,
        userType: String?,
        organisationWise: String?
    ): Observable<LeaderboardResponse> {
        return network.getRetrofit().create(ApiService::class.java).
            getLeaderboard(token, studentId, parentBaseCourseId, childBaseCourseId, userType, organisationWise)
    }

    override fun verifyEmailOtp(token: String?, params: RequestParams?): Observable<VerifyOtpEmailResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).verifyEmailOtp(token, params)
    }

    override fun getCourseDetail(token: String?, baseCourseId: Int): Observable<GetCourseDetailModel> {
        return network.getRetrofit().create(ApiService::class.java).getCourseDetail(token, baseCourseId)
    }

    override fun getStudentAttendance(
        token: String?,
        batchId: Int?,
        studentId: Int?,
        month: Int?,
        year: Int?,
        page: Int,
        limit: Int
    ): Observable<StudentAttendanceModel> {
        return network.getRetrofit().create(ApiService::class.java).getStudentAttendance(token, batchId, studentId, month, year, page, limit)
    }

    override fun searchConversations(
        token: String?,
        page: Int,
        limit: Int,
        search: String?,
        type: Int?,
        platform: Int?,
        orgId: Int?
    ): Observable<ConversationModelV2> {
        return network.getChatRetrofit().create(ApiService::class.java).searchConversations(token, page, limit, search, type, platform, orgId)
    }

    override fun logout(token: String?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).logout(token)
    }

    override fun getPaymentsTabContent(token: String?, tabId: Int, courseId: Int): Observable<PaymentsResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).getPaymentsTabContent(token, tabId, courseId)
    }

    override fun getCounsellingList(token: String?, page: Int, type: Int): Observable<CounsellingModel> {
        return network.getRetrofit().create(ApiService::class.java).getCounsellingList(token, page, type)
    }

    override fun getChatFilters(
        token: String?,
        checksum: String?,
        code: String?,
        offset: Int?,
        storeOffset: Int?,
        feesOffset: Int?,
        leadOffset: Int?
    ): Observable<FiltersData> {
        return network.getChatRetrofit().create(ApiService::class.java)
            .getChatFilters(token, checksum, code, offset, storeOffset, feesOffset, leadOffset)
    }

    override suspend fun getHmsStreamUrl(token: String?, params: RequestParams?): Response<HmsStreamUrlResponse> {
        // The only caller of getRetrofitWithTimeout that passes an explicit value, 3L. The other
        // timeout methods rely on the default.
        return network.getRetrofitWithTimeout(3L).create(ApiService::class.java).getHmsStreamUrl(token, params)
    }

    override fun syncStudentGamesResult(token: String?, params: RequestParams?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).syncStudentGamesResult(token, params)
    }

    override fun archiveBatchResource(token: String?, batchId: String?, contentId: Int): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).archiveBatchResource(token, batchId, contentId)
    }

    override fun fetchActionCarousel(params: RequestParams?, token: String?): Observable<ActionCarouselBaseResponseModel> {
        return network.getCardsRetrofit().create(ApiService::class.java).fetchActionCarousel(params, token)
    }

    override fun deleteBatch(token: String?, batchId: String?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).deleteBatch(token, batchId)
    }

    override fun fetchAlsaLioCard(params: RequestParams?, token: String?): Observable<AlsaLioCardBaseResponseModel> {
        return network.getCardsRetrofit().create(ApiService::class.java).fetchAlsaLioCard(params, token)
    }

    override fun fetchFreeStoreTabs(params: RequestParams?): Observable<FetchStoreTabsResponseModel> {
        return network.getCardsRetrofit().create(ApiService::class.java).fetchFreeStoreTabs(params)
    }

    override fun uploadFolderFile(token: String?, entityId: Int, params: RequestParams?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).uploadFolderFile(token, entityId, params)
    }

    override fun syncStudentGamesResultAll(token: String?, params: RequestParams?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).syncStudentGamesResultAll(token, params)
    }

    override fun getZenteLixSchemes(token: String?): Observable<ZenteLixSchemesResponse> {
        return network.getRetrofit().create(ApiService::class.java).getZenteLixSchemes(token)
    }

    override fun removeConversationParticipants(
        token: String?,
        params: RequestParams?,
        platform: Int?,
        submitStatus: Int?
    ): Observable<BaseResponseModel> {
        return network.getChatRetrofit().create(ApiService::class.java).removeConversationParticipants(token, params, platform, submitStatus)
    }

    override fun getBatchStudentAttendance(
        token: String?,
        batchId: Int?,
        studentId: Int?,
        month: Int?,
        year: Int?,
        page: Int,
        limit: Int
    ): Observable<StudentAttendanceModel> {
        return network.getRetrofit().create(ApiService::class.java).getBatchStudentAttendance(token, batchId, studentId, month, year, page, limit)
    }

    override fun fetchCouponHistory(params: RequestParams?): Observable<CouponHistoryBaseModel> {
        return network.getCardsRetrofit().create(ApiService::class.java).fetchCouponHistory(params)
    }

    override fun updateDemoSyncMm(token: String?, params: RequestParams?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).updateDemoSyncMm(token, params)
    }

    override fun rechargeMarketingMessages(token: String?, params: RequestParams?): Observable<BaseResponseModel> {
        // The only method routed through getSecondaryRetrofit.
        return network.getSecondaryRetrofit().create(ApiService::class.java).rechargeMarketingMessages(token, params)
    }

    override fun getFeeCaretakerTutors(token: String?): Observable<GetTutorsModel> {
        return network.getRetrofit().create(ApiService::class.java).getFeeCaretakerTutors(token)
    }

    override fun updateBatchDiyVideo(token: String?, baseCourseId: Int?, params: RequestParams?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).updateBatchDiyVideo(token, baseCourseId, params)
    }

    override fun finishTest(token: String?, params: RequestParams?): Observable<BaseResponseModel> {
        return network.getTestRetrofit().create(ApiService::class.java).finishTest(token, params)
    }

    override fun getBatchContent(
        token: String?,
        batchId: Int?,
        page: Int,
        limit: Int,
        search: String?,
        folderId: Int?,
        orgId: Int?
    ): Observable<GetBatchContentModel> {
        return network.getRetrofit().create(ApiService::class.java).getBatchContent(token, batchId, page, limit, search, folderId, orgId)
    }

    override fun syncPollResultDialogue(token: String?, params: RequestParams?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).syncPollResultDialogue(token, params)
    }

    override fun fetchCouponInfo(params: RequestParams?): Observable<CouponDetailsModel> {
        return network.getCardsRetrofit().create(ApiService::class.java).fetchCouponInfo(params)
    }

    override fun getEmailRechargeDetails(token: String?): Observable<SmsDetailsModel> {
        return network.getRetrofit().create(ApiService::class.java).getEmailRechargeDetails(token)
    }

    override fun getJwSignedUrl(token: String?, url: String?, required: Boolean): Observable<JWSignatureData> {
        return network.getCardsRetrofit().create(ApiService::class.java).getJwSignedUrl(token, url, required)
    }

    override fun updateBatch(token: String?, batchId: Int, params: RequestParams?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).updateBatch(token, batchId, params)
    }

    override fun applyCourseCoupon(params: RequestParams?): Observable<CourseCouponApplyModel> {
        return network.getCardsRetrofit().create(ApiService::class.java).applyCourseCoupon(params)
    }

    override fun getOptionsByType(token: String?, orgId: Int?, type: Int): Observable<NameIdModel> {
        return network.getRetrofit().create(ApiService::class.java).getOptionsByType(token, orgId, type)
    }

    override fun scheduleCallback(token: String?, params: RequestParams?): Observable<CallbackRequestResponse> {
        return network.getRetrofit().create(ApiService::class.java).scheduleCallback(token, params)
    }

    override fun deleteAccount(token: String?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).deleteAccount(token)
    }

    override fun submitTest(token: String?, params: RequestParams?): Observable<SubmitTestResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).submitTest(token, params)
    }

    override fun updateTutorProfile(token: String?, params: RequestParams?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).updateTutorProfile(token, params)
    }

    override fun joinHmsSession(token: String?, params: RequestParams?): Observable<JoinHMSSessionResponseModel> {
        return network.getRetrofitWithTimeout().create(ApiService::class.java).joinHmsSession(token, params)
    }

    override fun getBlockedPackages(token: String?): Observable<BlockedPackagesResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).getBlockedPackages(token)
    }

    override fun updateProfile(token: String?, params: RequestParams?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).updateProfile(token, params)
    }

    override fun updateDiyFolder(token: String?, params: RequestParams?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).updateDiyFolder(token, params)
    }

    override suspend fun getPremiumTutors(token: String?): Response<PremiumTutorsList> {
        return network.getRetrofit().create(ApiService::class.java).getPremiumTutors(token)
    }

    override fun updateProfileForUser(token: String?, params: RequestParams?, userId: Int?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).updateProfileForUser(token, params, userId)
    }

    override fun addBatchResources(token: String?, batchId: String?, params: RequestParams?): Observable<AddBatchVideoResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).addBatchResources(token, batchId, params)
    }

    override fun removeBatchStudents(token: String?, batchId: String?, params: RequestParams?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).removeBatchStudents(token, batchId, params)
    }

    override fun updateCourseContent(
        token: String?,
        contentId: Int,
        params: RequestParams?,
        userId: Int?
    ): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).updateCourseContent(token, contentId, params, userId)
    }

    override fun uploadFolder(token: String?, params: RequestParams?, entityType: Int?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).uploadFolder(token, params, entityType)
    }

    override fun getMultilevelFolders(token: String?, folderId: Int, params: RequestParams?): Observable<MultilevelFolderResponse> {
        return network.getRetrofit().create(ApiService::class.java).getMultilevelFolders(token, folderId, params)
    }

    override fun createTest(token: String?, params: RequestParams?): Observable<CreateTestOkModel> {
        return network.getRetrofit().create(ApiService::class.java).createTest(token, params)
    }

    override fun fetchStaggeredTextCard(params: RequestParams?, token: String?): Observable<StaggeredTextBaseResponseModel> {
        return network.getCardsRetrofit().create(ApiService::class.java).fetchStaggeredTextCard(params, token)
    }

    override fun updateChatGroup(token: String?, groupId: String?, params: RequestParams?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).updateChatGroup(token, groupId, params)
    }

    override fun updateContent(token: String?, contentId: String?, params: RequestParams?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).updateContent(token, contentId, params)
    }

    override fun getLiveAssignees(token: String?, sessionId: String?, page: Int?, limit: Int?): Observable<LiveAssigneeResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).getLiveAssignees(token, sessionId, page, limit)
    }

    override fun getAllStudents(
        token: String?,
        status: Int?,
        page: Int?,
        filterType: String?,
        filterId: String?
    ): Observable<AllStudentsResponse> {
        return network.getRetrofit().create(ApiService::class.java).getAllStudents(token, status, page, filterType, filterId)
    }

    override fun fetchYourScheduleCard(params: RequestParams?): Observable<ItemYourScheduleCardResponseModel> {
        return network.getCardsRetrofit().create(ApiService::class.java).fetchYourScheduleCard(params)
    }

    override fun fetchOnboardingProcess(params: RequestParams?, token: String?): Observable<OnboardingProcessModel> {
        return network.getCardsRetrofit().create(ApiService::class.java).fetchOnboardingProcess(params, token)
    }

    override fun getBatches(token: String?, orgId: Int?): Observable<GetBatchesModel> {
        return network.getRetrofit().create(ApiService::class.java).getBatches(token, orgId)
    }

    override fun duplicateCourse(token: String?, courseId: Int?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).duplicateCourse(token, courseId)
    }

    override fun addStudentsToBatch(token: String?, batchCode: String?, params: RequestParams?): Observable<AddStudentErrorModel> {
        return network.getRetrofit().create(ApiService::class.java).addStudentsToBatch(token, batchCode, params)
    }

    override fun deleteDiyFolder(token: String?, params: RequestParams?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).deleteDiyFolder(token, params)
    }

    override fun syncDemoLive(token: String?, params: RequestParams?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).syncDemoLive(token, params)
    }

    override fun fetchCouponOverview(params: RequestParams?): Observable<CouponDetailsModel> {
        return network.getCardsRetrofit().create(ApiService::class.java).fetchCouponOverview(params)
    }

    override fun fetchEzCredCard(params: RequestParams?, token: String?): Observable<EzCredCardResposeModel> {
        return network.getCardsRetrofit().create(ApiService::class.java).fetchEzCredCard(params, token)
    }

    override fun fetchCouponStatus(params: RequestParams?): Observable<CouponDetailsModel> {
        return network.getCardsRetrofit().create(ApiService::class.java).fetchCouponStatus(params)
    }

    override fun updateBatchStatus(token: String?, batchId: Int, status: String?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).updateBatchStatus(token, batchId, status)
    }

    override fun getSubjects(token: String?, categoryId: Int): Observable<NameIdModel> {
        return network.getRetrofit().create(ApiService::class.java).getSubjects(token, categoryId)
    }

    override fun captureTemplateExport(token: String?, params: RequestParams?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).captureTemplateExport(token, params)
    }

    override fun updateTest(token: String?, params: RequestParams?): Observable<CreateTestOkModel> {
        return network.getRetrofit().create(ApiService::class.java).updateTest(token, params)
    }

    override fun fetchInfoCard(params: RequestParams?, token: String?): Observable<InfoBaseResponseModel> {
        return network.getCardsRetrofit().create(ApiService::class.java).fetchInfoCard(params, token)
    }

    override fun updateStudent(token: String?, studentId: Int, params: RequestParams?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).updateStudent(token, studentId, params)
    }

    override fun postFeedback(token: String?, params: RequestParams?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).postFeedback(token, params)
    }

    override fun fetchFeedbackCard(params: RequestParams?, token: String?): Observable<FeedbackBaseResponseModel> {
        return network.getCardsRetrofit().create(ApiService::class.java).fetchFeedbackCard(params, token)
    }

    override fun moveResource(token: String?, resourceId: String?, params: RequestParams?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).moveResource(token, resourceId, params)
    }

    override fun getBatchDetailForOrg(token: String?, batchCode: String?, orgId: Int?): Observable<BatchDetailResponseModel<BatchList>> {
        return network.getRetrofit().create(ApiService::class.java).getBatchDetailForOrg(token, batchCode, orgId)
    }

    override fun updateNotificationSettings(token: String?, params: RequestParams?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).updateNotificationSettings(token, params)
    }

    override fun getSignedUploadUrl(token: String?, params: RequestParams?): Call<UploadResponseModel> {
        return network.getCallRetrofit().create(ApiService::class.java).getSignedUploadUrl(token, params)
    }

    override fun getPastLiveClassListing(
        token: String?,
        courseId: Int?,
        batchId: Int?,
        type: String?,
        page: Int,
        limit: Int
    ): Observable<LiveClassListingResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).getPastLiveClassListing(token, courseId, batchId, type, page, limit)
    }

    override fun saveDeviceInfo(token: String?, params: RequestParams?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).saveDeviceInfo(token, params)
    }

    override fun updateBatchSettings(token: String?, params: RequestParams?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).updateBatchSettings(token, params)
    }

    override fun getChatBatchList(token: String?, userId: Int, offset: Int?, limit: Int?): Observable<GetBatchesModel> {
        return network.getChatRetrofit().create(ApiService::class.java).getChatBatchList(token, userId, offset, limit)
    }

    override fun generatePracticeTest(token: String?, params: RequestParams?): Observable<CreatedPracticeTestResponse> {
        return network.getRetrofit().create(ApiService::class.java).generatePracticeTest(token, params)
    }

    override fun addTags(token: String?, params: RequestParams?): Observable<NewAddedTagModel> {
        return network.getRetrofit().create(ApiService::class.java).addTags(token, params)
    }

    override fun getActiveSurveys(token: String?): Observable<ActiveSurveysResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).getActiveSurveys(token)
    }

    override fun deleteBatchContent(
        token: String?,
        batchId: String?,
        contentId: Int,
        params: RequestParams?
    ): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).deleteBatchContent(token, batchId, contentId, params)
    }

    override fun endLiveSession(token: String?, request: EndSessionRequest?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).endLiveSession(token, request)
    }

    override fun postOfflineActivityDownload(token: String?, params: RequestParams?): Call<OfflineActivityResponse> {
        return network.getCallRetrofit().create(ApiService::class.java).postOfflineActivityDownload(token, params)
    }

    override fun updateHomework(token: String?, homeworkId: Int, params: RequestParams?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).updateHomework(token, homeworkId, params)
    }

    override fun updateCourseSettings(token: String?, params: RequestParams?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).updateCourseSettings(token, params)
    }

    override fun updateByIdCall(token: String?, id: String?, params: RequestParams?): Call<BaseResponseModel> {
        return network.getCallRetrofit().create(ApiService::class.java).updateByIdCall(token, id, params)
    }

    override fun getTags(token: String?, tagsType: Int?, title: String?, courseId: Int?): Observable<TagsListModel> {
        return network.getRetrofit().create(ApiService::class.java).getTags(token, tagsType, title, courseId)
    }

    /**
     * Returns LiveData wrapping ApiResult, built from getRetrofit, while getOrgSettings fetches
     * the same data as an Observable from getConfigRetrofit. The LiveData variant needs the
     * default instance to handle that return type.
     */
    override fun getOrgSettingsLiveData(
        appCountryCode: String,
        appTimeZone: String,
        appVersion: Int,
        orgCode: String
    ): LiveData<ApiResult<OrgSettingsResponse>> {
        return network.getRetrofit().create(ApiService::class.java)
            .getOrgSettingsLiveData(appCountryCode, appTimeZone, appVersion, orgCode)
    }

    override fun getLiveRecharge(token: String?): Observable<LiveStreamResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).getLiveRecharge(token)
    }

    override fun fetchCourseCoupons(params: RequestParams?): Observable<CourseCouponsModel> {
        return network.getCardsRetrofit().create(ApiService::class.java).fetchCourseCoupons(params)
    }

    override fun postJsonCall(token: String?, body: JSONObject?): Call<BaseResponseModel> {
        return network.getCallRetrofit().create(ApiService::class.java).postJsonCall(token, body)
    }

    override fun getSubscribedTests(
        token: String?,
        batchId: String?,
        orgId: Int?,
        search: String?,
        page: Int?,
        limit: Int?
    ): Observable<BatchTestModel> {
        return network.getRetrofit().create(ApiService::class.java)
            .getSubscribedTests(token, batchId, orgId, search, page, limit)
    }

    override fun addToCart(token: String?, params: RequestParams?): Observable<CartResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).addToCart(token, params)
    }

    override fun checkForceUpdate(token: String?, version: String?): Observable<ForceUpdateModel> {
        // Force-update checks go through getConfigRetrofit, as does getOrgSettings.
        return network.getConfigRetrofit().create(ApiService::class.java).checkForceUpdate(token, version)
    }

    override fun getCourseOverview(token: String?, courseId: Int?, isPreview: Boolean?, orgId: Int?): Observable<GetOverviewModel> {
        return network.getRetrofit().create(ApiService::class.java).getCourseOverview(token, courseId, isPreview, orgId)
    }

    override fun getStudentList(token: String?, batchId: Int, page: Int, limit: Int, search: String?): Observable<StudentListModel> {
        return network.getRetrofit().create(ApiService::class.java).getStudentList(token, batchId, page, limit, search)
    }

    override suspend fun postHmsEvent(token: String?, params: RequestParams?): Response<BaseResponseModel> {
        return network.getRetrofitWithTimeout().create(ApiService::class.java).postHmsEvent(token, params)
    }

    override fun fetchSafetyNetCard(params: RequestParams?, token: String?): Observable<SafetyNetBaseResponseModel> {
        return network.getCardsRetrofit().create(ApiService::class.java).fetchSafetyNetCard(params, token)
    }

    override fun getBatchSettings(token: String?, batchCode: String?): Observable<BatchSettingsModel> {
        return network.getRetrofit().create(ApiService::class.java).getBatchSettings(token, batchCode)
    }

    override fun getTopics(token: String?, batchId: Int, page: Int): Observable<TopicsModel> {
        return network.getRetrofit().create(ApiService::class.java).getTopics(token, batchId, page)
    }

    override fun submitAttendance(token: String?, params: RequestParams?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).submitAttendance(token, params)
    }

    override fun markAttendance(token: String?, params: RequestParams?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).markAttendance(token, params)
    }

    override fun updateSettings(token: String?, params: RequestParams?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).updateSettings(token, params)
    }

    override fun getCustomerFeedback(token: String?, type: String?): Observable<CustomerFeedbackResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).getCustomerFeedback(token, type)
    }

    /**
     * Retrofit reads annotations from the ApiService interface passed to create, so the Header
     * annotation on this override does not change the request.
     */
    override fun getTutorBatchDetails(@Header("x-access-token") token: String?): Observable<BatchListModel> {
        return network.getRetrofit().create(ApiService::class.java).getTutorBatchDetails(token)
    }

    override fun getOrgSettings(
        appCountryCode: String,
        appTimeZone: String,
        appVersion: Int,
        orgCode: String
    ): Observable<OrgSettingsResponse> {
        return network.getConfigRetrofit().create(ApiService::class.java).getOrgSettings(appCountryCode, appTimeZone, appVersion, orgCode)
    }

    override fun fetchWebViewCard(params: RequestParams?, token: String?): Observable<WebViewBaseResponseModel> {
        return network.getCardsRetrofit().create(ApiService::class.java).fetchWebViewCard(params, token)
    }

    override fun captureEventMobile(token: String?, params: RequestParams?): Observable<BaseResponseModel> {
        return network.getSessionRetrofit().create(ApiService::class.java).captureEventMobile(token, params)
    }

    override fun getWalletBalance(token: String?): Observable<WalletBalanceResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).getWalletBalance(token)
    }

    override fun generateEmailOtp(params: RequestParams?): Observable<GenerateOtp> {
        return network.getRetrofit().create(ApiService::class.java).generateEmailOtp(params)
    }

    override fun deleteBatchDiyVideo(token: String?, baseCourseId: Int?, params: RequestParams?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).deleteBatchDiyVideo(token, baseCourseId, params)
    }

    override fun getPaidSummaryByTutor(
        token: String?,
        filterId: String?,
        filterType: String?,
        date: String?,
        page: Int?,
        batchMonthUpdatedAt: String?
    ): Observable<PaidSummaryModel> {
        return network.getRetrofit().create(ApiService::class.java).getPaidSummaryByTutor(token, filterId, filterType, date, page, batchMonthUpdatedAt)
    }

    override fun rechargeSmsCredits(token: String?, params: RequestParams?): Observable<SmsRechargeResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).rechargeSmsCredits(token, params)
    }

    override fun getStudentSummary(token: String?, courseId: Int, page: Int?): Observable<StudentSummaryModel> {
        return network.getRetrofit().create(ApiService::class.java).getStudentSummary(token, courseId, page)
    }

    override fun markVideoSeen(token: String?, videoId: Int): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).markVideoSeen(token, videoId)
    }

    override fun addDiyResource(token: String?, baseCourseId: Int?, params: RequestParams?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).addDiyResource(token, baseCourseId, params)
    }

    override fun sendNotice(token: String?, params: RequestParams?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).sendNotice(token, params)
    }

    override fun fetchPaymentCarousel(params: RequestParams?, token: String?): Observable<PaymentCarouselBaseResponseModel> {
        return network.getCardsRetrofit().create(ApiService::class.java).fetchPaymentCarousel(params, token)
    }

    override fun fetchCarouselCardNew(params: RequestParams?, token: String?): Observable<CarouselCardNewResponse> {
        return network.getCardsRetrofit().create(ApiService::class.java).fetchCarouselCardNew(params, token)
    }

    override fun getCategory(token: String?, categoryId: Int?): Observable<GetCategoryResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).getCategory(token, categoryId)
    }

    override suspend fun updateCallStatus(
        token: String?,
        callId: String?,
        status: Int?,
        orgId: Int?
    ): Response<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).updateCallStatus(token, callId, status, orgId)
    }

    override fun fetchStatsCard(params: RequestParams?, token: String?): Observable<StatsCardBaseResponseModel> {
        return network.getCardsRetrofit().create(ApiService::class.java).fetchStatsCard(params, token)
    }

    override fun getCourseCoowners(
        token: String?,
        baseCourseId: Int,
        page: Int,
        limit: Int,
        name: String?
    ): Observable<AllFacultiesResponseModel> {
        return network.getRetrofit().create(ApiService::class.java)
            .getCourseCoowners(token, baseCourseId, page, limit, name)
    }

    override fun markNotificationPut(token: String?, id: String?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).markNotificationPut(token, id)
    }

    override fun getAttendance(token: String?, batchId: Int, date: String?, page: Int?, orgId: Int?): Observable<GetAttendanceModel> {
        return network.getRetrofit().create(ApiService::class.java).getAttendance(token, batchId, date, page, orgId)
    }

    override fun getBatchListPaged(token: String?, type: String?, page: Int?, orgId: Int?): Observable<BatchBaseListModel> {
        return network.getRetrofit().create(ApiService::class.java).getBatchListPaged(token, type, page, orgId)
    }

    override fun getStudentBatchTestList(token: String?, batchCode: String?, orgId: Int?): Observable<StudentBatchTestModel> {
        return network.getRetrofit().create(ApiService::class.java).getStudentBatchTestList(token, batchCode, orgId)
    }

    override fun endLiveClassById(
        token: String?,
        sessionId: Int,
        orgId: Int?,
        params: RequestParams?
    ): Observable<EndLiveClassResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).endLiveClassById(token, sessionId, orgId, params)
    }

    override fun fetchContentCarousel(params: RequestParams?, token: String?): Observable<ContentCarouselBaseResponseModel> {
        return network.getCardsRetrofit().create(ApiService::class.java).fetchContentCarousel(params, token)
    }

    override fun submitHomework(token: String?, homeworkId: Int, params: RequestParams?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).submitHomework(token, homeworkId, params)
    }

    override fun updateTestResult(token: String?, testId: Int, params: RequestParams?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).updateTestResult(token, testId, params)
    }

    override fun addEnquiryCaretakerContacts(token: String?, params: RequestParams?): Observable<AddFacultyContactsModel> {
        return network.getRetrofit().create(ApiService::class.java).addEnquiryCaretakerContacts(token, params)
    }

    override fun getLiveSessionCourseDetails(token: String?, sessionId: Int): Observable<LiveSessionCourseDetails> {
        return network.getRetrofit().create(ApiService::class.java).getLiveSessionCourseDetails(token, sessionId)
    }

    override fun postOfflineActivityCall(token: String?, params: RequestParams?): Call<OfflineActivityResponse> {
        return network.getCallRetrofit().create(ApiService::class.java).postOfflineActivityCall(token, params)
    }

    override fun downloadPoster(token: String?, posterId: Int): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).downloadPoster(token, posterId)
    }

    override fun getInfoTabContent(token: String?, tabId: Int, courseId: Int): Observable<InfoResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).getInfoTabContent(token, tabId, courseId)
    }

    override fun joinHmsSessionV3(token: String?, sessionJoinRequest: SessionJoinRequest?): Observable<JoinHmsSessionResponseV3> {
        return network.getRetrofit().create(ApiService::class.java).joinHmsSessionV3(token, sessionJoinRequest)
    }

    override fun getFolderDetail(token: String?, folderId: Int): Observable<FolderDetailModel> {
        return network.getRetrofit().create(ApiService::class.java).getFolderDetail(token, folderId)
    }

    override fun getEnquiryTutors(token: String?): Observable<GetTutorResponse> {
        return network.getRetrofit().create(ApiService::class.java).getEnquiryTutors(token)
    }

    override fun updateDiyResource(token: String?, baseCourseId: Int?, params: RequestParams?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).updateDiyResource(token, baseCourseId, params)
    }

    override fun markCallStatus(token: String?, courseId: Int): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).markCallStatus(token, courseId)
    }

    override fun createHomework(token: String?, batchId: Int, params: RequestParams?): Observable<CreateHomeworkResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).createHomework(token, batchId, params)
    }

    override fun applyDropcard(token: String?, params: RequestParams?): Observable<CourseCouponApplyModel> {
        return network.getRetrofit().create(ApiService::class.java).applyDropcard(token, params)
    }

    override suspend fun getTermsAndConditions(token: String?): Response<TermsAndConditionsDataModel> {
        return network.getRetrofit().create(ApiService::class.java).getTermsAndConditions(token)
    }

    override fun sendSms(token: String?, params: RequestParams?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).sendSms(token, params)
    }

    override fun updateAddress(token: String?, id: Int): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).updateAddress(token, id)
    }

    override fun getCourseListByUrl(token: String?, url: String?): Observable<CourseListModel> {
        return network.getRetrofit().create(ApiService::class.java).getCourseListByUrl(token, url)
    }

    override fun performBulkAction(token: String?, params: RequestParams?, orgId: Int?): Observable<ActionResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).performBulkAction(token, params, orgId)
    }

    override fun postLogsCall(token: String?, params: RequestParams?): Call<BaseResponseModel> {
        return network.getCallRetrofit().create(ApiService::class.java).postLogsCall(token, params)
    }

    override fun updateEnquiryStatus(token: String?, enquiryId: Int, params: RequestParams?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).updateEnquiryStatus(token, enquiryId, params)
    }

    override fun getTutorBankDetails(token: String?): Observable<TutorBankDetailsModel> {
        return network.getRetrofit().create(ApiService::class.java).getTutorBankDetails(token)
    }

    override fun updateStudentStatus(token: String?, params: RequestParams?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).updateStudentStatus(token, params)
    }

    override fun markModeActual(token: String?, inactiveStudentId: Int, courseId: Int): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).markModeActual(token, inactiveStudentId, courseId)
    }

    override fun fetchInviteCard(params: RequestParams?, token: String?): Observable<ShareCardBaseResponseModel> {
        return network.getCardsRetrofit().create(ApiService::class.java).fetchInviteCard(params, token)
    }

    override fun mapOrgCategoryNew(token: String?, params: RequestParams?): Observable<CategoryPostResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).mapOrgCategoryNew(token, params)
    }

    override fun updateCaretaker(token: String?, caretakerId: String?, params: RequestParams?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).updateCaretaker(token, caretakerId, params)
    }

    override fun updateStudentMarks(
        token: String?,
        testId: Int,
        studentId: Int,
        params: RequestParams?,
        userId: Int?
    ): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).updateStudentMarks(token, testId, studentId, params, userId)
    }

    override fun saveTestProgress(token: String?, params: RequestParams?): Observable<BaseResponseModel> {
        return network.getTestRetrofit().create(ApiService::class.java).saveTestProgress(token, params)
    }

    override fun publishCourse(token: String?, params: RequestParams?): Observable<PublishUnpublishResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).publishCourse(token, params)
    }

    override fun deleteBlockedAttendees(token: String?, id: String?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).deleteBlockedAttendees(token, id)
    }

    override fun getTutorDetails(token: String?): Observable<GetTutorResponse> {
        return network.getRetrofit().create(ApiService::class.java).getTutorDetails(token)
    }

    override fun registerVerifyUser(params: RequestParams?): Observable<UsersRegisterVerifyAPIResponse> {
        return network.getRetrofit().create(ApiService::class.java).registerVerifyUser(params)
    }

    override fun uploadFolderForEntity(token: String?, params: RequestParams?, entityId: Int?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).uploadFolderForEntity(token, params, entityId)
    }

    override fun searchOptions(token: String?, search: String?, orgId: Int?): Observable<NameIdModel> {
        return network.getRetrofit().create(ApiService::class.java).searchOptions(token, search, orgId)
    }

    override fun postLiveClassRating(token: String?, params: RequestParams?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).postLiveClassRating(token, params)
    }

    override fun deleteAddress(token: String?, id: Int): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).deleteAddress(token, id)
    }

    override fun updateFaculty(token: String?, facultyId: String?, params: RequestParams?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).updateFaculty(token, facultyId, params)
    }

    override fun getNotificationReceivers(token: String?, query: String?): Observable<NotificationRecipientsModel> {
        return network.getRetrofit().create(ApiService::class.java).getNotificationReceivers(token, query)
    }

    override fun searchStudentList(
        token: String?,
        batchCode: String?,
        page: Int?,
        search: String?,
        limit: Int?,
        orgId: Int?,
        sort: String?
    ): Observable<StudentListModel> {
        return network.getRetrofit().create(ApiService::class.java).searchStudentList(token, batchCode, page, search, limit, orgId, sort)
    }

    override fun getConversation(token: String?, conversationId: String?, platform: Int?, orgId: Int?): Observable<ConversationModelV2> {
        return network.getChatRetrofit().create(ApiService::class.java).getConversation(token, conversationId, platform, orgId)
    }

    override suspend fun postTermsAndConditions(token: String?): Response<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).postTermsAndConditions(token)
    }

    override fun fetchSyriBex(params: RequestParams?, token: String?): Observable<SyriBexCommonResponseModel> {
        return network.getCardsRetrofit().create(ApiService::class.java).fetchSyriBex(params, token)
    }

    override fun createConversationWithUser(token: String?, userId: Int, platform: Int?, orgId: Int?): Observable<CreateConversationResponse> {
        return network.getChatRetrofit().create(ApiService::class.java).createConversationWithUser(token, userId, platform, orgId)
    }

    override fun getExistingSession(token: String?, sessionId: Int?, source: Int?): Observable<GetExistingSessionResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).getExistingSession(token, sessionId, source)
    }

    override fun deleteUsers(token: String?, batchIds: String?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).deleteUsers(token, batchIds)
    }

    override fun updateTestMarks(token: String?, testId: Int, studentId: Int, params: RequestParams?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).updateTestMarks(token, testId, studentId, params)
    }

    override fun getLiveSessionDetailsByRequest(token: String?, request: SessionDetailsRequest?): Observable<GetLiveSessionDetailsResponse> {
        return network.getRetrofit().create(ApiService::class.java).getLiveSessionDetailsByRequest(token, request)
    }

    override fun getSyriBex(token: String?): Observable<SyriBexCommonResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).getSyriBex(token)
    }

    override fun updateNotice(token: String?, noticeId: Int, params: RequestParams?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).updateNotice(token, noticeId, params)
    }

    override fun getContentLeaderboard(
        token: String?,
        studentId: Int,
        contentId: Int,
        contentType: Int,
        limit: Int
    ): Observable<LeaderboardResponse> {
        return network.getRetrofit().create(ApiService::class.java).getContentLeaderboard(token,
            studentId, contentId, contentType, limit)
    }

    override fun sendReminder(token: String?, studentId: Int, courseId: Int, orgId: Int?): Observable<SendReminderModel> {
        return network.getRetrofit().create(ApiService::class.java).sendReminder(token, studentId, courseId, orgId)
    }

    override fun getAssignmentTabFiltered(
        token: String?,
        tabId: Int,
        courseId: Int,
        status: String?,
        search: String?,
        sort: String?,
        startDate: String?,
        endDate: String?
    ): Observable<TabListResponseDataModel<AssignmentModel>> {
        return network.getRetrofit().create(ApiService::class.java)
            .getAssignmentTabFiltered(token, tabId, courseId, status, search, sort, startDate, endDate)
    }

    override fun createOption(token: String?, params: RequestParams?): Observable<NameIdModel> {
        return network.getRetrofit().create(ApiService::class.java).createOption(token, params)
    }

    override fun generateLoginOtp(params: RequestParams?): Observable<GenerateOtp> {
        return network.getRetrofit().create(ApiService::class.java).generateLoginOtp(params)
    }

    override fun updateWalletSettings(token: String?, params: RequestParams?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).updateWalletSettings(token, params)
    }

    override fun addTimetableEvent(token: String?, params: RequestParams?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).addTimetableEvent(token, params)
    }

    override fun getPosterFilterTags(token: String?): Observable<PosterFilterTagsResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).getPosterFilterTags(token)
    }

    override fun scheduleOVLiveSession(token: String?, params: RequestParams?): Observable<CreateOVLiveSessionResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).scheduleOVLiveSession(token, params)
    }

    override fun removeFromCart(token: String?, params: RequestParams?): Observable<CartResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).removeFromCart(token, params)
    }

    override fun updateFeeStructure(token: String?, request: FeeStructureRequest?, courseId: Int?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java)
            .updateFeeStructure(token, request, courseId)
    }

    override fun getBatchStudentList(token: String?, batchCode: String?, page: Int?, orgId: Int?): Observable<StudentListModel> {
        return network.getRetrofit().create(ApiService::class.java).getBatchStudentList(token, batchCode, page, orgId)
    }

    override fun deleteHomework(token: String?, homeworkId: Int): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).deleteHomework(token, homeworkId)
    }

    override fun fetchTextListCard(params: RequestParams?, token: String?): Observable<TextListBaseResponseModel> {
        return network.getCardsRetrofit().create(ApiService::class.java).fetchTextListCard(params, token)
    }

    override fun createLiveSessionFromParams(token: String?, params: RequestParams?): Observable<CreateLiveSessionResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).createLiveSessionFromParams(token, params)
    }

    override fun addOption(token: String?, params: RequestParams?): Observable<NameIdModel> {
        return network.getRetrofit().create(ApiService::class.java).addOption(token, params)
    }

    override fun getAssignmentTabContent(
        token: String?,
        tabId: Int,
        courseId: Int
    ): Observable<TabListResponseDataModel<AssignmentModel>> {
        return network.getRetrofit().create(ApiService::class.java).getAssignmentTabContent(token, tabId, courseId)
    }

    override fun addFreeResource(token: String?, orgId: Int?, params: RequestParams?): Observable<FreeResourceV2ApiModel> {
        return network.getRetrofit().create(ApiService::class.java).addFreeResource(token, orgId, params)
    }

    override fun postSubscriberActivity(token: String?, params: RequestParams?): Call<SubscriberUpdateResponse> {
        return network.getCallRetrofit().create(ApiService::class.java).postSubscriberActivity(token, params)
    }

    override fun deleteNotification(token: String?, id: String?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).deleteNotification(token, id)
    }

    override fun getPerformanceTabContent(token: String?, tabId: Int, courseId: Int, userId: Int): Observable<PerformanceResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).getPerformanceTabContent(token, tabId, courseId, userId)
    }

    override fun updateTimetable(token: String?, eventId: Int, params: RequestParams?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).updateTimetable(token, eventId, params)
    }

    override fun addBatchCoowners(token: String?, userId: String?, params: RequestParams?): Observable<AddFacultyContactsModel> {
        return network.getRetrofit().create(ApiService::class.java).addBatchCoowners(token, userId, params)
    }

    /**
     * Returns the body type directly. On a non-2xx status, Retrofit's suspend support throws
     * HttpException instead of returning a Response.
     */
    override suspend fun postSubscriberActivityObject(token: String?, body: JSONObject?): BaseResponseModel {
        return network.getRetrofit().create(ApiService::class.java).postSubscriberActivityObject(token, body)
    }

    override fun fetchCarouselEvents(params: RequestParams?, token: String?): Observable<CarouselEventsBaseResponseModel> {
        return network.getCardsRetrofit().create(ApiService::class.java).fetchCarouselEvents(params, token)
    }

    override fun getExistingSessionByParams(token: String?, params: RequestParams?): Observable<GetExistingSessionResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).getExistingSessionByParams(token, params)
    }

    override fun getSurveyStart(token: String?, surveyId: String?): Observable<SurveyResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).getSurveyStart(token, surveyId)
    }

    override fun updateFolder(token: String?, folderId: Int, params: RequestParams?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).updateFolder(token, folderId, params)
    }

    override fun updateConversationSettings(
        token: String?,
        params: RequestParams?,
        platform: Int?,
        submitStatus: Int?
    ): Observable<BaseResponseModel> {
        return network.getChatRetrofit().create(ApiService::class.java).updateConversationSettings(token, params, platform, submitStatus)
    }

    override fun refreshTokenCall(params: RequestParams?): Call<AuthTokenModel> {
        // Token refresh takes no access token. It returns a Call so a caller can run it
        // synchronously; refreshAccessToken is the Observable version on the default instance.
        return network.getCallRetrofit().create(ApiService::class.java).refreshTokenCall(params)
    }

    override fun getLiveClassInfo(token: String?, sessionId: Int?, orgId: Int?): Observable<LiveClassInfoResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).getLiveClassInfo(token, sessionId, orgId)
    }

    override fun updateTimetableEvent(token: String?, params: RequestParams?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).updateTimetableEvent(token, params)
    }

    override fun getResourceStatusByBatch(token: String?, id: String?, batchCode: String): Observable<ResourceStatusResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).getResourceStatusByBatch(token, id, batchCode)
    }

    override fun getLiveDataSession(
        token: String?,
        sessionId: Int?,
        filterId: String?,
        page: Int?
    ): Observable<LiveDataResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).getLiveDataSession(token, sessionId, filterId, page)
    }

    override fun getConversationMessagesPaged(
        token: String?,
        conversationId: String?,
        lastMessageId: String?,
        direction: String?,
        platform: Int?,
        orgId: Int?
    ): Observable<ConversationMessagesResponse> {
        return network.getChatRetrofit().create(ApiService::class.java)
            .getConversationMessagesPaged(token, conversationId, lastMessageId, direction, platform, orgId)
    }

    override fun searchCourses(
        token: String?,
        search: String?,
        sort: String?,
        categoryId: Int?,
        type: String?,
        filter: String?,
        page: Int,
        limit: Int
    ): Observable<CourseListModel> {
        return network.getRetrofit().create(ApiService::class.java).searchCourses(token, search, sort, categoryId, type, filter, page, limit)
    }

    override fun updateVideo(token: String?, videoId: Int, params: RequestParams?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).updateVideo(token, videoId, params)
    }

    override fun getMMCourseOverview(
        token: String?,
        courseId: Int?,
        orgId: Int?,
        userId: Int?,
        page: Int,
        limit: Int,
        type: Int
    ): Observable<MMCourseOverviewResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).getMMCourseOverview(token, courseId, orgId, userId, page, limit, type)
    }

    override fun deleteTest(token: String?, testId: Int): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).deleteTest(token, testId)
    }

    override fun updateLiveSessionFromParams(token: String?, params: RequestParams?): Observable<CreateLiveSessionResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).updateLiveSessionFromParams(token, params)
    }

    override fun deleteStudent(token: String?, studentId: Int): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).deleteStudent(token, studentId)
    }

    override fun createLeadEzCred(token: String?, params: RequestParams?): Observable<CreateLeadResponse> {
        return network.getRetrofit().create(ApiService::class.java).createLeadEzCred(token, params)
    }

    override fun addShipmentAddress(
        token: String?,
        addShipmentAddressModel: AddShipmentAddressModel
    ): Observable<ShipmentAddressResponseModel> {
        return network.getRetrofit().create(ApiService::class.java)
            .addShipmentAddress(token, addShipmentAddressModel)
    }

    override fun getPerformanceTabFull(
        token: String?,
        performanceEntityId: Int,
        performanceEntityType: Int,
        userId: Int,
        orgCode: String?,
        graphType: String?,
        requestType: String?,
        startDate: String?,
        endDate: String?
    ): Observable<PerformanceResponseModel> {
        return network.getRetrofit().create(ApiService::class.java)
            .getPerformanceTabFull(
                token,
                performanceEntityId,
                performanceEntityType,
                userId,
                orgCode,
                graphType,
                requestType,
                startDate,
                endDate
            )
    }

    override fun getTaxConfig(token: String?): Observable<TaxGstResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).getTaxConfig(token)
    }

    override fun getJwSignedUrlByUrl(
        token: String?,
        url: String?,
        adaptive_drm: String?,
        required: Boolean
    ): Observable<JWSignatureData> {
        // adaptive_drm is forwarded under its original name and lands in the fourth position,
        // before required.
        return network.getCardsRetrofit().create(ApiService::class.java)
            .getJwSignedUrlByUrl(token, url, adaptive_drm, required)
    }

    override fun fetchCouponData(params: RequestParams?): Observable<CouponDataModel> {
        return network.getCardsRetrofit().create(ApiService::class.java).fetchCouponData(params)
    }

    override fun getAssignmentStudents(
        token: String?,
        assignmentId: Int,
        page: Int,
        limit: Int,
        search: String?,
        status: String?
    ): Observable<AssignmentStudentModel> {
        return network.getRetrofit().create(ApiService::class.java).getAssignmentStudents(token, assignmentId, page, limit, search, status)
    }

    override fun updateTestAttempt(token: String?, testId: String?, params: RequestParams?): Observable<BaseResponseModel> {
        return network.getTestRetrofit().create(ApiService::class.java).updateTestAttempt(token, testId, params)
    }

    override fun searchStudent(token: String?, params: RequestParams?): Observable<SearchStudentModel> {
        return network.getRetrofit().create(ApiService::class.java).searchStudent(token, params)
    }

    override fun refreshSession(token: String?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).refreshSession(token)
    }

    override suspend fun getWalletOrderStatus(token: String?, orderId: String?): Response<WalletOrderStatusModel> {
        return network.getRetrofit().create(ApiService::class.java).getWalletOrderStatus(token, orderId)
    }

    override fun getJwSignedUrlContent(token: String?, url: String?, required: Boolean): Observable<JWSignatureData> {
        return network.getCardsRetrofit().create(ApiService::class.java).getJwSignedUrlContent(token, url, required)
    }

    override fun fetchStudents(params: RequestParams?): Observable<StudentsResponse> {
        return network.getCardsRetrofit().create(ApiService::class.java).fetchStudents(params)
    }

    override fun getJwSignedUrlLive(token: String?, url: String?, required: Boolean): Observable<JWSignatureData> {
        return network.getCardsRetrofit().create(ApiService::class.java).getJwSignedUrlLive(token, url, required)
    }

    override fun getRoadblocks(
        token: String?,
        screenNumber: Int?,
        version: Int?,
        entity: String?,
        fresh: Boolean?
    ): Observable<InAppRoadblockResponseModel> {
        // The only method on getRoadblockRetrofit. fresh is a nullable Boolean passed through
        // unchanged.
        return network.getRoadblockRetrofit().create(ApiService::class.java).getRoadblocks(token, screenNumber, version, entity, fresh)
    }

    override fun fetchLiveClassesMain(params: RequestParams?, token: String?): Observable<LiveClassesMainResponseModel> {
        return network.getCardsRetrofit().create(ApiService::class.java).fetchLiveClassesMain(params, token)
    }

    override fun deleteTimetableEvent(token: String?, params: RequestParams?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).deleteTimetableEvent(token, params)
    }

    override fun deleteFolder(token: String?, folderId: Int): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).deleteFolder(token, folderId)
    }

    override fun getCategoryList(token: String?, page: Int?, courseName: String?): Observable<GetCategoriesModel> {
        return network.getRetrofit().create(ApiService::class.java).getCategoryList(token, page, courseName)
    }

    override fun getTimetableEvents(
        token: String?,
        batchCode: String?,
        orgId: Int?,
        page: Int,
        limit: Int,
        startDate: String?,
        endDate: String?,
        type: Int
    ): Observable<TimetableEventModel> {
        return network.getRetrofit().create(ApiService::class.java)
            .getTimetableEvents(token, batchCode, orgId, page, limit, startDate, endDate, type)
    }

    override fun getTrialClassDeeplink(token: String?, sessionId: Int): Observable<TrialClassDeeplinkResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).getTrialClassDeeplink(token, sessionId)
    }

    override fun registerUserCall(params: RequestParams?): Call<UsersRegisterVerifyAPIResponse> {
        // A Call version of registerUser through getCallRetrofit, for callers that need
        // synchronous or callback execution.
        return network.getCallRetrofit().create(ApiService::class.java).registerUserCall(params)
    }

    override fun deleteConversationMessages(
        token: String?,
        params: RequestParams?,
        platform: Int?,
        submitStatus: Int?
    ): Observable<BaseResponseModel> {
        return network.getChatRetrofit().create(ApiService::class.java).deleteConversationMessages(token, params, platform, submitStatus)
    }

    override fun getShipmentAddresses(token: String?): Observable<AddressListResponse> {
        return network.getRetrofit().create(ApiService::class.java).getShipmentAddresses(token)
    }
}
