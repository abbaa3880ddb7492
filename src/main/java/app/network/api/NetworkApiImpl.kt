/*
 * Implements ApiService by routing each override to one of the Retrofit instances that the
 * injected NetworkSingleton exposes. Each override asks that instance to create an ApiService
 * proxy and calls the same-named method on it, passing its own arguments in the same order.
 * Control runs from the caller to this object, then to the NetworkSingleton getter, then to the
 * generated proxy. The proxy hands back a deferred request object (Observable, Call or LiveData),
 * or for suspend methods it suspends the caller until the reply arrives. The object holds no
 * mutable state beyond the network reference, and Retrofit.create builds a fresh proxy on every
 * call. Any headers, caching or timeouts therefore come from whichever instance the method picks.
 */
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

import app.course.AddressListResponse
import app.course.ShipmentAddressResponseModel
import app.coupon.students.StudentsResponse
import app.coupon3.CouponAmountValidation

import io.reactivex.Observable

import javax.inject.Inject
import javax.inject.Singleton

import com.google.gson.JsonObject

import session.SessionJoinRequest

import okhttp3.RequestBody
import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Header
import app.filters.GenericFiltersModel
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponModel
import dialog.DialogPromptResponse
import session.BundlingRequest
import session.SessionRequestModel
import session.SessionStartRequest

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
    override fun deleteUserDevices(token: String?, params: JsonObject?): Observable<BaseResponseModel> {
        // Returns an Observable even though the proxy comes from getCallRetrofit.
        // deleteUserDevicesCall is the Call-returning counterpart, with the same two arguments on
        // the same instance.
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

    /**
     * Takes only the access token. getEmailRechargeDetails has the same shape and also parses into
     * SmsDetailsModel, so a change to that model affects both calls.
     */
    override fun getSmsRechargeDetails(token: String?): Observable<SmsDetailsModel> {
        return network.getRetrofit().create(ApiService::class.java).getSmsRechargeDetails(token)
    }

    /**
     * startDate and endDate travel as nullable Long values, not formatted Strings like the dates
     * of the fee and attendance calls, so the caller decides their unit.
     */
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
    override suspend fun updateHmsMetadata(token: String?, params: JsonObject?): Response<BaseResponseModel> {
        // Uses the timeout-configured instance without an argument, unlike getHmsStreamUrl, which
        // passes 3L. Keep the two separate when changing timeouts.
        return network.getRetrofitWithTimeout().create(ApiService::class.java).updateHmsMetadata(token, params)
    }

    /**
     * type travels as its own argument next to the body rather than inside params, and both go
     * through unchanged without being merged.
     */
    override fun updateSoldaNix(token: String?, params: JsonObject?, type: String?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).updateSoldaNix(token, params, type)
    }

    /**
     * fetchLiveClassesMain takes the same params-then-token pair on the same instance but parses
     * into LiveClassesMainResponseModel.
     */
    override fun fetchLiveClassesNew(params: JsonObject?, token: String?): Observable<LiveClassesNewResponseModel> {
        // Card endpoints go through getCardsRetrofit. Here params comes first and token second,
        // which is the reverse of most other methods.
        return network.getCardsRetrofit().create(ApiService::class.java).fetchLiveClassesNew(params, token)
    }

    /**
     * getFeeTransactionsByBatch takes this exact list plus a trailing batchMonthUpdatedAt and
     * returns the same FeeTransactionModel.
     */
    override fun getStudentFeeTransactions(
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
            .getStudentFeeTransactions(token, filterId, filterType, month, year, date, monthUpdatedAt, page)
    }

    /**
     * Sends token and body on the default instance. The signed payload comes back as
     * SignedPayloadResponse, and nothing here inspects it.
     */
    override fun getSignedCoursePayload(token: String?, params: JsonObject?): Observable<SignedPayloadResponse> {
        return network.getRetrofit().create(ApiService::class.java).getSignedCoursePayload(token, params)
    }

    /**
     * getUpcomingFeeSummary and getUnpaidFeeSummary take the same five arguments in the same order
     * and differ only in the response model. If the interface order changes, all three need the
     * same change.
     */
    override fun getPaidFeeSummary(
        token: String?,
        filterId: String?,
        filterType: String?,
        date: String?,
        page: Int?
    ): Observable<PaidSummaryModel> {
        return network.getRetrofit().create(ApiService::class.java).getPaidFeeSummary(token, filterId, filterType, date, page)
    }

    /**
     * surveyId is a String forwarded ahead of the body. getSurveyStart takes its surveyId as the
     * same type.
     */
    override fun submitSurvey(token: String?, surveyId: String?, params: JsonObject?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).submitSurvey(token, surveyId, params)
    }

    /**
     * Anything the endpoint needs beyond the body, such as the user's identity, must travel inside
     * params or come from the cards client setup.
     */
    override fun fetchCouponResponse(params: JsonObject?): Observable<CouponResponseModel> {
        // Coupon methods send no token argument, only params, through the cards instance.
        return network.getCardsRetrofit().create(ApiService::class.java).fetchCouponResponse(params)
    }

    /**
     * Token and body go through unchanged. The reply is the generic BaseResponseModel, so any
     * alert data must be read from that shared model.
     */
    override fun createInstallmentAlert(token: String?, params: JsonObject?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).createInstallmentAlert(token, params)
    }

    /**
     * addEnquiryCaretakerContacts sends the same token and body pair but expects
     * AddFacultyContactsModel back, so calling the wrong one changes the parsed type.
     */
    override fun addEnquiryCaretaker(token: String?, params: JsonObject?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).addEnquiryCaretaker(token, params)
    }

    /**
     * recordId is a non-null Int while status may be null. A caller can leave status out but must
     * always name the record.
     */
    override fun deleteFeeRecord(token: String?, recordId: Int, status: Int?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).deleteFeeRecord(token, recordId, status)
    }

    /**
     * testId is a String while studentId is a non-null Int. getCourseContentTestStats returns the
     * same StudentTestStatsModelv2 and adds a batchId in front of testId.
     */
    override fun getStudentTestStats(token: String?, testId: String?, studentId: Int, orgId: Int?): Observable<StudentTestStatsModelv2> {
        return network.getRetrofit().create(ApiService::class.java).getStudentTestStats(token, testId, studentId, orgId)
    }

    /**
     * Carries both page and offset/limit, all nullable and forwarded as given, so the caller
     * decides which paging values the request carries.
     */
    override fun getCourseFilters(
        token: String?,
        page: Int?,
        search: String?,
        limit: Int?,
        offset: Int?,
        type: String?,
        orgId: Int?
    ): Observable<GenericFiltersModel> {
        return network.getRetrofit().create(ApiService::class.java).getCourseFilters(token, page, search, limit, offset, type, orgId)
    }

    /**
     * postNotification sends the same token and body as an Observable on the default instance
     * instead of a Call.
     */
    override fun postNotificationCall(token: String?, params: JsonObject?): Call<BaseResponseModel> {
        // Event, heartbeat, watch-time and log posts use Call, so a caller can run them
        // synchronously with execute on a background thread, outside any Rx chain.
        return network.getCallRetrofit().create(ApiService::class.java).postNotificationCall(token, params)
    }

    /**
     * parentEntityId is a non-null Int placed before the body. editHomeworks takes only token and
     * body and returns a Call on the call instance.
     */
    override fun editHomework(token: String?, parentEntityId: Int, params: JsonObject?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).editHomework(token, parentEntityId, params)
    }

    /**
     * tabId and courseId are both non-null Ints. getPaymentsTab, getProfileInfo and
     * getAssignmentTabsV2 take the same trio and differ only in the model they parse.
     */
    override fun getProfileCourseTabs(token: String?, tabId: Int, courseId: Int): Observable<CoursesTabResponse> {
        return network.getRetrofit().create(ApiService::class.java).getProfileCourseTabs(token, tabId, courseId)
    }

    /**
     * getBatchTestStatsV3 has the identical parameter list and return type. The two differ only in
     * which ApiService method the proxy invokes.
     */
    override fun getBatchTestStats(
        token: String?,
        batchId: Int?,
        testId: Int?,
        studentId: Int?,
        type: String?,
        refresh: Boolean?
    ): Observable<BatchStatsModel> {
        return network.getRetrofit().create(ApiService::class.java).getBatchTestStats(token, batchId, testId, studentId, type, refresh)
    }

    /**
     * Shares its token-plus-body shape with postNotificationCall. Both are built on
     * getCallRetrofit and return Call<BaseResponseModel>.
     */
    override fun addUserTrack(token: String?, params: JsonObject?): Call<BaseResponseModel> {
        return network.getCallRetrofit().create(ApiService::class.java).addUserTrack(token, params)
    }

    /**
     * courseId is nullable and sits between the token and the body. postFeePayment puts its extra
     * id after the body instead, so the two cannot be swapped by position.
     */
    override fun payStudentFee(token: String?, courseId: Int?, params: JsonObject?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).payStudentFee(token, courseId, params)
    }

    /**
     * getFeeSummaryUpcoming returns the same UpcomingSummaryModel with an extra trailing
     * batchMonthUpdatedAt, the same way getUnpaidSummaryByBatch extends getUnpaidFeeSummary.
     */
    override fun getUpcomingFeeSummary(
        token: String?,
        filterId: String?,
        filterType: String?,
        date: String?,
        page: Int?
    ): Observable<UpcomingSummaryModel> {
        return network.getRetrofit().create(ApiService::class.java).getUpcomingFeeSummary(token, filterId, filterType, date, page)
    }

    /**
     * batchId and courseId are Strings here, unlike the Int ids that most non-chat calls in this
     * class take.
     */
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

    /**
     * loadCouponDetails, requestCouponDetails, queryCouponDetails and getCouponDetails share this
     * params-only signature, the cards instance and the CouponDetailsModel result. Each forwards
     * to its own ApiService method, so the name alone picks the endpoint.
     */
    override fun fetchCouponDetails(params: JsonObject?): Observable<CouponDetailsModel> {
        return network.getCardsRetrofit().create(ApiService::class.java).fetchCouponDetails(params)
    }

    /**
     * courseId is a non-null Int and the only identifier passed, so the caller must have it before
     * building the request.
     */
    override fun deleteCourse(token: String?, courseId: Int): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).deleteCourse(token, courseId)
    }

    /**
     * A suspend method with a Response return type. The nonce comes from the default instance, the
     * same one verifyDevice uses.
     */
    override suspend fun getDeviceStatus(token: String?, deviceId: String?): Response<DeviceAttestationResponse> {
        // deviceId goes through as a nullable String. verifyDevice sends a SafetynetData body
        // instead of an id and parses into the same DeviceAttestationResponse.
        return network.getRetrofit().create(ApiService::class.java).getDeviceStatus(token, deviceId)
    }

    /**
     * getBatchDetailsByType returns the same TotalBatchesModel but takes no code, only token and
     * orgId.
     */
    override fun getTotalBatches(token: String?, code: String?, orgId: Int?): Observable<TotalBatchesModel> {
        return network.getRetrofit().create(ApiService::class.java).getTotalBatches(token, code, orgId)
    }

    /**
     * baseCourseId is a non-null Int placed after the body, whereas addParentStudent sends only
     * token and body.
     */
    override fun addStudentParent(token: String?, params: JsonObject?, baseCourseId: Int): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).addStudentParent(token, params, baseCourseId)
    }

    /**
     * subjectId and categoryId are non-null Ints, so a caller with no subject or category must
     * still pass some Int value.
     */
    override fun getCourses(
        token: String?,
        subjectId: Int,
        categoryId: Int,
        searchText: String?,
        params: HashMap<String?, String?>?,
        filterparams: HashMap<String?, String?>?
    ): Observable<CourseListModel> {
        // params and filterparams are non-null maps. Their entries are forwarded as they are, so
        // the caller controls every key and value.
        return network.getRetrofit().create(ApiService::class.java)
            .getCourses(token, subjectId, categoryId, searchText, params, filterparams)
    }

    /**
     * page and limit are non-null and forwarded unchanged, so the number of the first page is
     * whatever the caller's paging starts from. Only orgId may be null.
     */
    override fun getCysaNixCourse(token: String?, courseId: Int, orgId: Int?, page: Int, limit: Int): Observable<UpcomingListResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).getCysaNixCourse(token, courseId, orgId, page, limit)
    }

    /**
     * Sends no notification id, unlike markNotificationPut, which adds a String id after the
     * token.
     */
    override fun markNotificationsRead(token: String?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).markNotificationsRead(token)
    }

    /**
     * A token-plus-body wrapper on the default instance. updateProfile and updateTutorProfile have
     * the same shape, so check the method name when copying one.
     */
    override fun updateZoomProfile(token: String?, params: JsonObject?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).updateZoomProfile(token, params)
    }

    /**
     * getAvailableSlotsV2 takes four arguments with the same types in the same order, naming the
     * last one courseId instead of baseCourseId, and returns the same SlotsLiveClassResponseModel.
     */
    override fun getAvailableSlots(
        token: String?,
        startDate: Long?,
        timezone: String?,
        baseCourseId: Int?
    ): Observable<SlotsLiveClassResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).getAvailableSlots(token, startDate, timezone, baseCourseId)
    }

    /**
     * A chat lookup that goes through the default instance. The chat calls that carry platform and
     * orgId use getChatRetrofit instead.
     */
    override fun getConversationContacts(token: String?): Observable<ChatContactApiModel> {
        return network.getRetrofit().create(ApiService::class.java).getConversationContacts(token)
    }

    /**
     * getLiveClassRecordings has this exact signature and result. getRecordings differs only in
     * taking courseId as a String.
     */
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

    override fun loadCouponDetails(params: JsonObject?): Observable<CouponDetailsModel> {
        return network.getCardsRetrofit().create(ApiService::class.java).loadCouponDetails(params)
    }

    /**
     * There is no id argument, so whatever identifies the videos must be inside params.
     */
    override fun deleteVideos(token: String?, params: JsonObject?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).deleteVideos(token, params)
    }

    /**
     * batchId and studentId must be real Ints, while testId and orgId may be null.
     */
    override fun getCourseContentTestStats(
        token: String?,
        batchId: Int,
        testId: String?,
        studentId: Int,
        orgId: Int?
    ): Observable<StudentTestStatsModelv2> {
        return network.getRetrofit().create(ApiService::class.java).getCourseContentTestStats(token, batchId, testId, studentId, orgId)
    }

    /**
     * assignmentId is a non-null Int. getHomeworkStudentDetail takes the same assignmentId
     * followed by a studentId.
     */
    override fun getHomeworkDetail(token: String?, assignmentId: Int): Observable<AssignmentDetailModel> {
        return network.getRetrofit().create(ApiService::class.java).getHomeworkDetail(token, assignmentId)
    }

    /**
     * deleteDocuments has the same token and body pair. Neither carries an id outside the body.
     */
    override fun createDocuments(token: String?, params: JsonObject?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).createDocuments(token, params)
    }

    /**
     * enquiryId is required, and orgId may be null and follows it.
     */
    override fun getEnquiryActivities(token: String?, enquiryId: Int, orgId: Int?): Observable<EnquiryListActivityModel> {
        return network.getRetrofit().create(ApiService::class.java).getEnquiryActivities(token, enquiryId, orgId)
    }

    /**
     * type is a String here, while getBatchTestMapping and getStudentSharedTests take their type
     * as Int?, so the values are not interchangeable without conversion.
     */
    override fun getSharedTests(
        token: String?,
        folderId: String?,
        offset: Int?,
        limit: Int?,
        search: String?,
        type: String?
    ): Observable<FreeTestResponseModel> {
        // Test-taking endpoints use getTestRetrofit. Moving one to getRetrofit changes which
        // client serves it.
        return network.getTestRetrofit().create(ApiService::class.java).getSharedTests(token, folderId, offset, limit, search, type)
    }

    /**
     * type goes beside the body as its own argument, as in updateSoldaNix, rather than being read
     * from params.
     */
    override fun createBatch(token: String?, params: JsonObject?, type: String?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).createBatch(token, params, type)
    }

    /**
     * Sends token and body only. The BaseResponseModel reply is all the caller gets back.
     */
    override fun verifyIdentity(token: String?, params: JsonObject?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).verifyIdentity(token, params)
    }

    /**
     * The result is a generic BatchDetailResponseModel parameterised with a nullable BatchList.
     * getBatchOverviewStudent returns the same type and adds orgId.
     */
    override fun getBatchOverview(token: String?, batchCode: String?): Observable<BatchDetailResponseModel<BatchList?>> {
        return network.getRetrofit().create(ApiService::class.java).getBatchOverview(token, batchCode)
    }

    /**
     * Parses into CreateOVLiveSessionResponseModel, the same model that startLiveSession and
     * updateLiveSchedule return. createLiveSession and createLiveSessionV2 return
     * CreateLiveSessionResponseModel instead.
     */
    override fun createLiveClass(token: String?, params: JsonObject?): Observable<CreateOVLiveSessionResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).createLiveClass(token, params)
    }

    /**
     * page, status and category are all non-null Ints, so the caller must supply every one of
     * them.
     */
    override fun getMarketingPosters(token: String?, page: Int, status: Int, category: Int): Observable<PostersModel> {
        return network.getRetrofit().create(ApiService::class.java).getMarketingPosters(token, page, status, category)
    }

    /**
     * Returns SubscribeCartResponseModel rather than the CartResponseModel used by createCart,
     * addToCart and createCartOrder.
     */
    override fun subscribeCart(token: String?, params: JsonObject?): Observable<SubscribeCartResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).subscribeCart(token, params)
    }

    /**
     * updateFeeSettings and saveFeeSettings write settings through separate methods, each with a
     * different third argument: enquiryId for one, entityType for the other.
     */
    override fun getFeeSettings(token: String?, orgId: Int?): Observable<FeeSettingsModel> {
        return network.getRetrofit().create(ApiService::class.java).getFeeSettings(token, orgId)
    }

    /**
     * No user id is passed, only the token.
     */
    override fun getUserDetails(token: String?): Observable<UserDetailsAPIResponse> {
        return network.getRetrofit().create(ApiService::class.java).getUserDetails(token)
    }

    /**
     * courseId is a String here while batchId stays an Int?, so a caller holding an Int course id
     * must convert it first.
     */
    override fun getRecordings(
        token: String?,
        courseId: String?,
        batchId: Int?,
        type: String?,
        page: Int,
        limit: Int
    ): Observable<LiveClassListingResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).getRecordings(token, courseId, batchId, type, page, limit)
    }

    /**
     * resourceId is a String and courseId a non-null Int. deleteBatchResources, the plural form,
     * goes through getTestRetrofit and sends a body instead of a course id.
     */
    override fun deleteBatchResource(token: String?, resourceId: String?, courseId: Int): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).deleteBatchResource(token, resourceId, courseId)
    }

    /**
     * Which installment to remove is carried only in params.
     */
    override fun deleteInstallment(token: String?, params: JsonObject?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).deleteInstallment(token, params)
    }

    /**
     * deleteVideoFolders and deleteDiyFolder take the same token and body pair. Each maps to its
     * own ApiService method on the default instance.
     */
    override fun deleteFolders(token: String?, params: JsonObject?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).deleteFolders(token, params)
    }

    /**
     * Token-only. getOrgByCode is a suspend call returning Response<ReviewerResponseModel>, and
     * getOrgSettings needs no token at all.
     */
    override fun getOrgDetails(token: String?): Observable<OrgDetailsResponse> {
        return network.getRetrofit().create(ApiService::class.java).getOrgDetails(token)
    }

    /**
     * Adds orgId after type compared with getSharedTests. Both go through getTestRetrofit and
     * parse FreeTestResponseModel.
     */
    override fun getBatchTestMapping(
        token: String?,
        folderId: String?,
        offset: Int?,
        limit: Int?,
        search: String?,
        type: Int?,
        orgId: Int?
    ): Observable<FreeTestResponseModel> {
        return network.getTestRetrofit().create(ApiService::class.java).getBatchTestMapping(token, folderId, offset, limit, search, type, orgId)
    }

    /**
     * categoryId is a String here, while getCategoryDeeplink takes it as Int?.
     */
    override fun getCategoryData(token: String?, categoryId: String?): Observable<CategoryDataModel> {
        return network.getRetrofit().create(ApiService::class.java).getCategoryData(token, categoryId)
    }

    /**
     * getCategoryList returns the same GetCategoriesModel but takes a nullable page and a
     * courseName String.
     */
    override fun getCategories(token: String?, name: String?): Observable<GetCategoriesModel> {
        return network.getRetrofit().create(ApiService::class.java).getCategories(token, name)
    }

    /**
     * Same token-and-body suspend shape as updateHmsMetadata, but on the default instance rather
     * than the timeout one.
     */
    override suspend fun updateLiveSessionMetadata(token: String?, params: JsonObject?): Response<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).updateLiveSessionMetadata(token, params)
    }

    /**
     * facultyId is a non-null Int. updateSharedPermissions has the identical signature, so only
     * the method name selects the endpoint.
     */
    override fun updateCoowner(token: String?, facultyId: Int, params: JsonObject?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).updateCoowner(token, facultyId, params)
    }

    /**
     * Sends only token and body. getCustomerQuestion, the other customer-feedback call, takes a
     * type String instead of a body.
     */
    override fun submitCustomerFeedback(token: String?, params: JsonObject?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).submitCustomerFeedback(token, params)
    }

    /**
     * cartId may be null and sits between token and body. addToCart and createCartOrder have no
     * cart id argument.
     */
    override fun createCart(token: String?, cartId: String?, params: JsonObject?): Observable<CartResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).createCart(token, cartId, params)
    }

    /**
     * getCourseTabsOrder parses into the same SoldaNixOrderSettings but is keyed by an Int?
     * baseCourseId instead of a String batchCode.
     */
    override fun getSoldaNixOrder(token: String?, batchCode: String?): Observable<SoldaNixOrderSettings> {
        return network.getRetrofit().create(ApiService::class.java).getSoldaNixOrder(token, batchCode)
    }

    /**
     * courseId here is a non-null Int in the same position where updateCoowner takes facultyId.
     */
    override fun removeCoowner(token: String?, courseId: Int, params: JsonObject?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).removeCoowner(token, courseId, params)
    }

    /**
     * email is passed as a plain argument, not in a body. verifyOtpEmail sends a body and returns
     * VerifyOtpEmailResponseModel.
     */
    override fun verifyEmail(token: String?, email: String?): Observable<VerifyEmailResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).verifyEmail(token, email)
    }

    /**
     * Takes a typed SessionRequestModel instead of a JsonObject. updateLiveSessionPatch sends the
     * same request type and returns the same model.
     */
    override fun createLiveSession(token: String?, request: SessionRequestModel?): Observable<CreateLiveSessionResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).createLiveSession(token, request)
    }

    override fun postStoreDeeplink(token: String?, params: JsonObject?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).postStoreDeeplink(token, params)
    }

    override fun deleteVideoFolders(token: String?, params: JsonObject?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).deleteVideoFolders(token, params)
    }

    /**
     * This add call uses the default instance, while deleteUserDevices and deleteUserDevicesCall
     * both go through getCallRetrofit.
     */
    override fun addUserDevices(token: String?, params: JsonObject?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).addUserDevices(token, params)
    }

    /**
     * baseCourseId may be null and is the only argument besides the token.
     */
    override fun getMaskedUser(token: String?, baseCourseId: Int?): Observable<MaskedUserResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).getMaskedUser(token, baseCourseId)
    }

    override fun fetchCouponRedemption(params: JsonObject?): Observable<CouponRedemptionBaseModel> {
        return network.getCardsRetrofit().create(ApiService::class.java).fetchCouponRedemption(params)
    }

    /**
     * getConversationMessagesPaged adds a direction String between lastMessageId and platform and
     * returns the same ConversationMessagesResponse.
     */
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

    override fun updateAnnouncement(token: String?, params: JsonObject?): Call<BaseResponseModel> {
        // Returns a Call yet is built from getRetrofit rather than getCallRetrofit. The choice of
        // instance is separate from the return type, so match each method as written.
        return network.getRetrofit().create(ApiService::class.java).updateAnnouncement(token, params)
    }

    /**
     * fetchCarouselNew is a separate card call on the same instance with its own
     * CarouselCardNewResponse model.
     */
    override fun fetchCarouselFeatured(params: JsonObject?, token: String?): Observable<CarouselFeaturedCardBaseResponseModel> {
        return network.getCardsRetrofit().create(ApiService::class.java).fetchCarouselFeatured(params, token)
    }

    /**
     * getHomeworks takes the same leading arguments but has no orgId, so sort sits in the sixth
     * position there instead of the seventh.
     */
    override fun getStudentHomeworks(
        token: String?,
        batchId: Int,
        page: Int,
        limit: Int,
        search: String?,
        orgId: Int?,
        sort: String?
    ): Observable<HomeworkListModel> {
        return network.getRetrofit().create(ApiService::class.java).getStudentHomeworks(token, batchId, page, limit, search, orgId, sort)
    }

    /**
     * getShareCard and requestShareCard take the same params-then-token pair and return the same
     * ShareCardBaseResponseModel. Each forwards to its own ApiService method.
     */
    override fun fetchShareCard(params: JsonObject?, token: String?): Observable<ShareCardBaseResponseModel> {
        return network.getCardsRetrofit().create(ApiService::class.java).fetchShareCard(params, token)
    }

    /**
     * courseId is a non-null Int and the only key besides the token.
     */
    override fun getProfileTabs(token: String?, courseId: Int): Observable<TabsResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).getProfileTabs(token, courseId)
    }

    /**
     * getEnquiryCaretakers returns the same GetCaretakersModel from a separate method and is also
     * token-only.
     */
    override fun getFeeCaretakers(token: String?): Observable<GetCaretakersModel> {
        return network.getRetrofit().create(ApiService::class.java).getFeeCaretakers(token)
    }

    override fun getEnquiryCaretakers(token: String?): Observable<GetCaretakersModel> {
        return network.getRetrofit().create(ApiService::class.java).getEnquiryCaretakers(token)
    }

    /**
     * reportAbusiveChat posts a typed ReportAbusiveChat body with the same platform and orgId pair
     * on the chat instance.
     */
    override fun getConversationReportMeta(token: String?, platform: Int?, orgId: Int?): Observable<ReportConversationModel> {
        return network.getChatRetrofit().create(ApiService::class.java).getConversationReportMeta(token, platform, orgId)
    }

    /**
     * id is a nullable String placed between token and body.
     */
    override fun updateBatchPermissions(token: String?, id: String?, params: JsonObject?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).updateBatchPermissions(token, id, params)
    }

    override fun getCourseTabsOrder(token: String?, baseCourseId: Int?): Observable<SoldaNixOrderSettings> {
        return network.getRetrofit().create(ApiService::class.java).getCourseTabsOrder(token, baseCourseId)
    }

    /**
     * The body is a raw OkHttp RequestBody and the reply a raw ResponseBody, so no converter turns
     * either into a model. The caller has to close the ResponseBody after reading it.
     */
    override fun uploadToUrl(urlWithId: String?, body: RequestBody?, authorization: String?): Call<ResponseBody> {
        // The upload target comes whole from urlWithId, and authorization is passed in by the
        // caller rather than taken from a token parameter.
        return network.getCallRetrofit().create(ApiService::class.java)
            .uploadToUrl(urlWithId, body, authorization)
    }

    /**
     * batchId and page are non-null Ints. getAttendanceTab also returns BatchTimingModel but adds
     * dates, limit and type.
     */
    override fun getBatchTiming(token: String?, batchId: Int, page: Int): Observable<BatchTimingModel> {
        return network.getRetrofit().create(ApiService::class.java).getBatchTiming(token, batchId, page)
    }

    /**
     * getExistingSessionV3 takes the same four arguments in the same order, with source as a
     * String. The older getExistingSession takes source as Int? and has no courseId.
     */
    override fun getLiveSessionV3(token: String?, sessionId: Int?, source: String?, courseId: Int?): Observable<GetLiveSessionV3Response> {
        return network.getRetrofit().create(ApiService::class.java).getLiveSessionV3(token, sessionId, source, courseId)
    }

    /**
     * No token argument. generateOtpIdentification, requestOtpRetry and
     * requestOtpRetryIdentification share this params-only form and the GenerateOtp result.
     */
    override fun generateOtp(params: JsonObject?): Observable<GenerateOtp> {
        return network.getRetrofit().create(ApiService::class.java).generateOtp(params)
    }

    /**
     * limit follows the body as a nullable Int and is forwarded unchanged.
     */
    override fun createEnquiry(token: String?, params: JsonObject?, limit: Int?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).createEnquiry(token, params, limit)
    }

    /**
     * postOfflineActivityCall and postOfflineActivityDownload send the same token and body through
     * getCallRetrofit as Calls. They parse OfflineActivityResponse instead of BaseResponseModel.
     */
    override fun postOfflineActivity(token: String?, params: JsonObject?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).postOfflineActivity(token, params)
    }

    /**
     * Only the token is passed, and the ReviewerResponseModel arrives wrapped in Response.
     */
    override suspend fun getOrgByCode(token: String?): Response<ReviewerResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).getOrgByCode(token)
    }

    /**
     * getStudentTestAppear returns the same TestLinkModel from the default instance and takes
     * testId as a non-null Int instead of a String.
     */
    override fun getSharedTestAppear(token: String?, testId: String?, orgId: Int?): Observable<TestLinkModel> {
        return network.getTestRetrofit().create(ApiService::class.java).getSharedTestAppear(token, testId, orgId)
    }

    override fun fetchCourseFeedback(params: JsonObject?, token: String?): Observable<CourseFeedbackBaseResponseModel> {
        return network.getCardsRetrofit().create(ApiService::class.java).fetchCourseFeedback(params, token)
    }

    /**
     * baseCourseId is a non-null Int placed before the body.
     */
    override fun postBulkApprove(token: String?, baseCourseId: Int, params: JsonObject?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).postBulkApprove(token, baseCourseId, params)
    }

    /**
     * loadCouponStudents has the same signature and CouponStudentBaseModel result.
     * fetchStudentsResponse, also params-only on the cards instance, parses StudentsResponse
     * instead.
     */
    override fun fetchCouponStudents(params: JsonObject?): Observable<CouponStudentBaseModel> {
        return network.getCardsRetrofit().create(ApiService::class.java).fetchCouponStudents(params)
    }

    /**
     * getCredits pages the credit list with non-null page and filterType Ints. This call takes
     * only the token and parses CreditInfoModel.
     */
    override fun getCreditsInfo(token: String?): Observable<CreditInfoModel> {
        return network.getRetrofit().create(ApiService::class.java).getCreditsInfo(token)
    }

    /**
     * verifyUser and guestLogin take the same params-only argument and return the same
     * UsersRegisterVerifyAPIResponse. verifyUsersCall returns that type as a Call.
     */
    override fun registerUser(params: JsonObject?): Observable<UsersRegisterVerifyAPIResponse> {
        return network.getRetrofit().create(ApiService::class.java).registerUser(params)
    }

    /**
     * Fourteen arguments, all nullable, forwarded by position. Most are Strings, so swapping two
     * of them (for example startDate and endDate, or sortBy and sortOrder) still compiles. Keep
     * the order identical to the interface.
     */
    override fun getEnquiries(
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
        return network.getRetrofit().create(ApiService::class.java).getEnquiries(
            token, page, limit, search, status, source, assignedTo, orgId, startDate, endDate, sortBy, sortOrder, priority, tags
        )
    }

    /**
     * The two month-stamp Strings, monthUpdatedAt and batchMonthUpdatedAt, share a type and are
     * not adjacent, so a mix-up between them would still compile.
     */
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

    override fun getBatchDetailsByType(token: String?, orgId: Int?): Observable<TotalBatchesModel> {
        return network.getRetrofit().create(ApiService::class.java).getBatchDetailsByType(token, orgId)
    }

    /**
     * studentId is required and courseId optional. deleteFeeRecord instead removes a record by its
     * own recordId.
     */
    override fun getFeeRecord(token: String?, studentId: Int, courseId: Int?): Observable<FeeRecordModel> {
        return network.getRetrofit().create(ApiService::class.java).getFeeRecord(token, studentId, courseId)
    }

    /**
     * deleteAttachments sends the same token and body pair.
     */
    override fun addAttachments(token: String?, params: JsonObject?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).addAttachments(token, params)
    }

    /**
     * Goes through getTestRetrofit with testId as a String. updateSharedTest has the same argument
     * types but uses the default instance.
     */
    override fun editSharedTest(token: String?, testId: String?, params: JsonObject?): Observable<BaseResponseModel> {
        return network.getTestRetrofit().create(ApiService::class.java).editSharedTest(token, testId, params)
    }

    override fun getCoursesTabList(token: String?): Observable<TabsListModel> {
        return network.getRetrofit().create(ApiService::class.java).getCoursesTabList(token)
    }

    /**
     * courseId, page and limit are all non-null Ints. acceptQuasaLix takes a courseId of the same
     * type.
     */
    override fun getQuasaLix(token: String?, courseId: Int, page: Int, limit: Int): Observable<GetQuasaLixModel> {
        return network.getRetrofit().create(ApiService::class.java).getQuasaLix(token, courseId, page, limit)
    }

    /**
     * Returns a Call on the call instance, while postFolder takes a folderId Int and returns an
     * Observable of MultilevelFolderResponse.
     */
    override fun createFolder(token: String?, params: JsonObject?): Call<BaseResponseModel> {
        return network.getCallRetrofit().create(ApiService::class.java).createFolder(token, params)
    }

    override fun getBatchTestStatsV3(
        token: String?,
        batchId: Int?,
        testId: Int?,
        studentId: Int?,
        type: String?,
        refresh: Boolean?
    ): Observable<BatchStatsModel> {
        return network.getRetrofit().create(ApiService::class.java).getBatchTestStatsV3(token, batchId, testId, studentId, type, refresh)
    }

    override fun fetchPurchaseCourse(params: JsonObject?, token: String?): Observable<PurchaseCourseResponseModel> {
        return network.getCardsRetrofit().create(ApiService::class.java).fetchPurchaseCourse(params, token)
    }

    /**
     * Takes a typed BundlingRequest body. deleteLiveSessionBody sends the same type and expects
     * BaseResponseModel, and endLiveSession sends a JsonObject with a sessionId.
     */
    override fun endSession(token: String?, request: BundlingRequest?): Observable<EndLiveClassResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).endSession(token, request)
    }

    /**
     * fileId is a nullable Int placed between token and body.
     */
    override fun updateResource(token: String?, fileId: Int?, params: JsonObject?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).updateResource(token, fileId, params)
    }

    override fun fetchInlineVideo(params: JsonObject?, token: String?): Observable<InlineVideoResponseModel> {
        return network.getCardsRetrofit().create(ApiService::class.java).fetchInlineVideo(params, token)
    }

    /**
     * enquiryId must be given, while page, limit and orgId may be null.
     */
    override fun getEnquiryHistory(
        token: String?,
        enquiryId: Int,
        page: Int?,
        limit: Int?,
        orgId: Int?
    ): Observable<EnquiryHistoryList> {
        return network.getRetrofit().create(ApiService::class.java).getEnquiryHistory(token, enquiryId, page, limit, orgId)
    }

    /**
     * sessionId may be null and is the only key. The survey model arrives wrapped in Response.
     */
    override suspend fun getLiveClassSurvey(token: String?, sessionId: Int?): Response<LiveClassSurveyResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).getLiveClassSurvey(token, sessionId)
    }

    /**
     * getBatchSubjects, getBatchCourses, getChapters, getBatchCoowners, createSubject and
     * createSubcategory also return NameIdModel, so a change to that model touches all of them.
     */
    override fun getBatchCategories(token: String?): Observable<NameIdModel> {
        return network.getRetrofit().create(ApiService::class.java).getBatchCategories(token)
    }

    /**
     * updateChatConversation, updateChatParticipants, updateChatMessage, updateChatPermissions and
     * leaveConversation use the same token, body, platform, submitStatus order on the chat
     * instance. Among them, only this one parses CreateConversationResponse.
     */
    override fun createConversation(
        token: String?,
        params: JsonObject?,
        platform: Int?,
        submitStatus: Int?
    ): Observable<CreateConversationResponse> {
        return network.getChatRetrofit().create(ApiService::class.java).createConversation(token, params, platform, submitStatus)
    }

    override fun fetchCouponListing(params: JsonObject?): Observable<CouponListingBaseModel> {
        return network.getCardsRetrofit().create(ApiService::class.java).fetchCouponListing(params)
    }

    /**
     * startSession returns the same GetLiveSessionDetailsResponse after sending a
     * SessionStartRequest.
     */
    override fun getLiveSessionDetails(token: String?, sessionId: Int?): Observable<GetLiveSessionDetailsResponse> {
        return network.getRetrofit().create(ApiService::class.java).getLiveSessionDetails(token, sessionId)
    }

    /**
     * Parses into NameIdModelV1, not the NameIdModel that createSubject and createSubcategory
     * return.
     */
    override fun createCourse(token: String?, params: JsonObject?): Observable<NameIdModelV1> {
        return network.getRetrofit().create(ApiService::class.java).createCourse(token, params)
    }

    /**
     * addBatchResources returns the same AddBatchVideoResponseModel and adds a batchId String
     * before the body.
     */
    override fun addBatchVideo(token: String?, params: JsonObject?): Observable<AddBatchVideoResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).addBatchVideo(token, params)
    }

    /**
     * page and limit are non-null here while platform and orgId are nullable, the same split as in
     * getConversationList.
     */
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

    /**
     * batchId is a String, the same form that requestBatchJoin uses.
     */
    override fun updateBatchRequests(token: String?, batchId: String?, params: JsonObject?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).updateBatchRequests(token, batchId, params)
    }

    override fun getByUrl(url: String?): Observable<BaseResponseModel> {
        // getByUrl, putUrl and deleteByUrl take a full URL and no token. Any authentication has to
        // come from the URL itself or the client setup.
        return network.getRetrofit().create(ApiService::class.java).getByUrl(url)
    }

    /**
     * contentId is a non-null Int placed after the String batchId.
     */
    override fun updateResourcesFolder(
        token: String?,
        batchId: String?,
        contentId: Int,
        params: JsonObject?
    ): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).updateResourcesFolder(token, batchId, contentId, params)
    }

    /**
     * Passes a caller-supplied url String with the token and returns
     * Response<HybridSessionStudentCount>.
     */
    override suspend fun getHybridAttendance(token: String?, url: String?): Response<HybridSessionStudentCount> {
        return network.getRetrofit().create(ApiService::class.java).getHybridAttendance(token, url)
    }

    /**
     * getTutorDashboard is the token-only counterpart and parses TutorDashboardModel.
     */
    override fun getStudentDashboard(token: String?, orgId: Int?): Observable<StudentDashboardModel> {
        return network.getRetrofit().create(ApiService::class.java).getStudentDashboard(token, orgId)
    }

    /**
     * getCourseFilters, getFilterScreen and this call all parse GenericFiltersModel. This one is
     * keyed by a code String plus orgId.
     */
    override fun getCourseFiltersByScreen(token: String?, code: String?, orgId: Int?): Observable<GenericFiltersModel> {
        return network.getRetrofit().create(ApiService::class.java).getCourseFiltersByScreen(token, code, orgId)
    }

    /**
     * No token argument: the body alone goes to the call instance, and the Call yields
     * UploadResponseModelProfile. getSignedUploadUrl takes a token and yields UploadResponseModel.
     */
    override fun getSignedProfileUrl(params: JsonObject?): Call<UploadResponseModelProfile> {
        return network.getCallRetrofit().create(ApiService::class.java).getSignedProfileUrl(params)
    }

    /**
     * getBatchesByFilter returns the same BatchBaseListModel and adds a nullable page between type
     * and orgId.
     */
    override fun getTutorBatches(token: String?, type: String?, orgId: Int?): Observable<BatchBaseListModel> {
        return network.getRetrofit().create(ApiService::class.java).getTutorBatches(token, type, orgId)
    }

    /**
     * filters is a nullable Map of nullable Strings passed through as it is. courseId, page and
     * roleId are non-null.
     */
    override fun getRecommendedUsers(
        token: String?,
        courseId: Int,
        page: Int,
        roleId: Int,
        search: String?,
        filters: Map<String?, String?>?
    ): Observable<RecommendUserResponseModel> {
        return network.getRetrofit().create(ApiService::class.java)
            .getRecommendedUsers(token, courseId, page, roleId, search, filters)
    }

    override fun deleteDocuments(token: String?, params: JsonObject?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).deleteDocuments(token, params)
    }

    /**
     * postSubscriberActivity returns the same SubscriberUpdateResponse as a Call from the call
     * instance. postSubscriberActivityObject sends an org.json JSONObject from a suspend call.
     */
    override fun updateSubscriberActivity(token: String?, params: JsonObject?): Observable<SubscriberUpdateResponse> {
        return network.getRetrofit().create(ApiService::class.java).updateSubscriberActivity(token, params)
    }

    override fun getCredits(token: String?, page: Int, filterType: Int): Observable<CreditsModel> {
        return network.getRetrofit().create(ApiService::class.java).getCredits(token, page, filterType)
    }

    override fun fetchGames(params: JsonObject?, token: String?): Observable<GamesCardResposeModel> {
        return network.getCardsRetrofit().create(ApiService::class.java).fetchGames(params, token)
    }

    /**
     * postSmsRecharge takes the same arguments but parses SmsRechargeResponseModel instead of
     * BaseResponseModel. rechargeEmailCoins and postMessageRecharge share this exact form.
     */
    override fun rechargeSms(token: String?, params: JsonObject?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).rechargeSms(token, params)
    }

    override fun rechargeEmailCoins(token: String?, params: JsonObject?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).rechargeEmailCoins(token, params)
    }

    /**
     * enquiryId follows the body and may be null. saveFeeSettings puts an entityType Int? in the
     * same slot.
     */
    override fun updateFeeSettings(token: String?, params: JsonObject?, enquiryId: Int?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).updateFeeSettings(token, params, enquiryId)
    }

    /**
     * mapOrgCategory posts a body and parses CategoryPostResponseModel. This read takes a type
     * String and parses CategoryResponseModel.
     */
    override fun getOrgCategories(token: String?, type: String?): Observable<CategoryResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).getOrgCategories(token, type)
    }

    /**
     * page and limit are required. search, sort, orgId and status may be null and go in that
     * order.
     */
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

    override fun getStudentTestAppear(token: String?, testId: Int): Observable<TestLinkModel> {
        return network.getRetrofit().create(ApiService::class.java).getStudentTestAppear(token, testId)
    }

    /**
     * Parses into DialogPromptResponse rather than BaseResponseModel. updateFeeRecordPatch has the
     * same arguments and the same result type.
     */
    override fun createFeeRecord(token: String?, params: JsonObject?, orgId: Int?): Observable<DialogPromptResponse> {
        return network.getRetrofit().create(ApiService::class.java).createFeeRecord(token, params, orgId)
    }

    /**
     * getStudentHomework returns the same AssignmentStudentDetailModel keyed by assignmentId, with
     * orgId in place of studentId.
     */
    override fun getHomeworkStudentDetail(token: String?, assignmentId: Int, studentId: Int): Observable<AssignmentStudentDetailModel> {
        return network.getRetrofit().create(ApiService::class.java).getHomeworkStudentDetail(token, assignmentId, studentId)
    }

    /**
     * A chat list that goes through the default instance, not getChatRetrofit.
     */
    override fun getTutorListChats(token: String?): Observable<TutorListResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).getTutorListChats(token)
    }

    /**
     * installmentId is a non-null Int before the body and userId a nullable Int after it.
     * updateEnquiry and updateEnquiryPatch use the same Int, body, Int? layout.
     */
    override fun addEnquiryActivity(
        token: String?,
        installmentId: Int,
        params: JsonObject?,
        userId: Int?
    ): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).addEnquiryActivity(token, installmentId, params, userId)
    }

    /**
     * Goes through getTestRetrofit with only token and body, so which tests move, and where to, is
     * carried in params.
     */
    override fun moveSharedTests(token: String?, params: JsonObject?): Observable<BaseResponseModel> {
        return network.getTestRetrofit().create(ApiService::class.java).moveSharedTests(token, params)
    }

    /**
     * All three keys are Strings, with surveyId last after batchId and userRole, so a positional
     * mix-up compiles.
     */
    override fun getSurveyMultiDropdown(
        token: String?,
        batchId: String?,
        userRole: String?,
        surveyId: String?
    ): Observable<MultiLevelDropDownModel> {
        return network.getRetrofit().create(ApiService::class.java)
            .getSurveyMultiDropdown(token, batchId, userRole, surveyId)
    }

    /**
     * sessionId is a String here, whereas getLiveBeforeSessions takes it as Int?. Both parse
     * LiveDataResponseModel.
     */
    override fun getLiveSessionsByEntity(token: String?, sessionId: String?, orgId: Int?): Observable<LiveDataResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).getLiveSessionsByEntity(token, sessionId, orgId)
    }

    /**
     * Takes only params on the cards instance and no token, unlike the card fetches that pass
     * params then token.
     */
    override fun fetchCards(params: JsonObject?): Observable<FetchCardsResponseModel> {
        return network.getCardsRetrofit().create(ApiService::class.java).fetchCards(params)
    }

    /**
     * searchConversationList inserts a search String after limit and otherwise keeps this order
     * and result type.
     */
    override fun getConversationList(
        token: String?,
        page: Int,
        limit: Int,
        type: Int?,
        platform: Int?,
        orgId: Int?
    ): Observable<ConversationModelV2> {
        return network.getChatRetrofit().create(ApiService::class.java).getConversationList(token, page, limit, type, platform, orgId)
    }

    /**
     * parent is a String. offset comes before search and limit after it, unlike the offset, limit,
     * search order of getSharedTests.
     */
    override fun getGlobalLiveFolders(
        token: String?,
        parent: String?,
        offset: Int?,
        search: String?,
        limit: Int?,
        orgId: Int?
    ): Observable<GlobalFolderListResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).getGlobalLiveFolders(token, parent, offset, search, limit, orgId)
    }

    /**
     * updateGradeStats writes back with a body on the same instance.
     */
    override fun getGradeStats(token: String?): Observable<GradeResponse> {
        return network.getRetrofit().create(ApiService::class.java).getGradeStats(token)
    }

    /**
     * batchId is a non-null Int. createPracticeTest returns the same CreatedPracticeTestResponse
     * without a batchId.
     */
    override fun updatePracticeTest(token: String?, batchId: Int, params: JsonObject?): Observable<CreatedPracticeTestResponse> {
        return network.getRetrofit().create(ApiService::class.java).updatePracticeTest(token, batchId, params)
    }

    /**
     * loadCouponBase has the same call shape and the same CouponBaseModel result.
     */
    override fun fetchCouponBase(params: JsonObject?): Observable<CouponBaseModel> {
        return network.getCardsRetrofit().create(ApiService::class.java).fetchCouponBase(params)
    }

    /**
     * Returns AddFacultyContactsModel, as addEnquiryCaretakerContacts and addBatchCoowners also
     * do.
     */
    override fun addFacultyContactsFee(token: String?, params: JsonObject?): Observable<AddFacultyContactsModel> {
        return network.getRetrofit().create(ApiService::class.java).addFacultyContactsFee(token, params)
    }

    /**
     * Takes only the url, the same as getByUrl and deleteUrl. deleteByUrl, despite the similar
     * name, takes a token and an id.
     */
    override fun putUrl(url: String?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).putUrl(url)
    }

    override fun getLiveBeforeSessions(token: String?, sessionId: Int?, orgId: Int?): Observable<LiveDataResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).getLiveBeforeSessions(token, sessionId, orgId)
    }

    /**
     * Sends token and body and parses SmsCountModel.
     */
    override fun getSmsLength(token: String?, params: JsonObject?): Observable<SmsCountModel> {
        return network.getRetrofit().create(ApiService::class.java).getSmsLength(token, params)
    }

    override fun fetchFocusContent(params: JsonObject?, token: String?): Observable<FocusContentBaseResponseModel> {
        return network.getCardsRetrofit().create(ApiService::class.java).fetchFocusContent(params, token)
    }

    /**
     * page may be null but limit is a non-null Int.
     */
    override fun getBatchSubjects(token: String?, page: Int?, limit: Int): Observable<NameIdModel> {
        return network.getRetrofit().create(ApiService::class.java).getBatchSubjects(token, page, limit)
    }

    override fun getBottomTabs(token: String?): Observable<BottomTabsResponse> {
        return network.getRetrofit().create(ApiService::class.java).getBottomTabs(token)
    }

    /**
     * An Observable that takes only the token. getTermsAndConditions is a separate suspend call
     * returning Response<TermsAndConditionsDataModel>.
     */
    override fun getBankTermsAndConditions(token: String?): Observable<TermsAndConditionResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).getBankTermsAndConditions(token)
    }

    override fun updateFeatureStatus(token: String?, params: JsonObject?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).updateFeatureStatus(token, params)
    }

    /**
     * testId is a String, the same as in getSharedTestAppear on the same test instance.
     */
    override fun getTestInstructions(token: String?, testId: String?): Observable<TestInstructionsResponse> {
        return network.getTestRetrofit().create(ApiService::class.java).getTestInstructions(token, testId)
    }

    /**
     * baseCourseId is nullable here. deleteLiveRecording takes it as a non-null Int in the same
     * position.
     */
    override fun deleteLiveVideo(token: String?, baseCourseId: Int?, params: JsonObject?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).deleteLiveVideo(token, baseCourseId, params)
    }

    /**
     * getFeeCaretakerTutors returns the same GetTutorsModel and is also token-only.
     */
    override fun getCaretakerTutors(token: String?): Observable<GetTutorsModel> {
        return network.getRetrofit().create(ApiService::class.java).getCaretakerTutors(token)
    }

    /**
     * Sends token and body and parses YoutubeItemModel.
     */
    override fun checkYoutubeLink(token: String?, params: JsonObject?): Observable<YoutubeItemModel> {
        return network.getRetrofit().create(ApiService::class.java).checkYoutubeLink(token, params)
    }

    override fun requestOtpRetry(params: JsonObject?): Observable<GenerateOtp> {
        return network.getRetrofit().create(ApiService::class.java).requestOtpRetry(params)
    }

    /**
     * id and parentId are both non-null Ints in that order, so swapping them still compiles.
     */
    override fun removeParent(token: String?, id: Int, parentId: Int): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).removeParent(token, id, parentId)
    }

    override fun notifyRecommendation(token: String?, params: JsonObject?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).notifyRecommendation(token, params)
    }

    /**
     * addressId may be null and comes before the typed AddShipmentAddressModel body.
     * addShipmentAddress takes the same body without an id.
     */
    override fun updateShipmentAddress(
        token: String?,
        addressId: Int?,
        addShipmentAddressModel: AddShipmentAddressModel?
    ): Observable<ShipmentAddressResponseModel> {
        return network.getRetrofit().create(ApiService::class.java)
            .updateShipmentAddress(token, addressId, addShipmentAddressModel)
    }

    /**
     * Params only, with no token argument, parsed into AuthTokenModel.
     */
    override fun refreshAccessToken(params: JsonObject?): Observable<AuthTokenModel> {
        return network.getRetrofit().create(ApiService::class.java).refreshAccessToken(params)
    }

    /**
     * sessionId is a non-null Int placed before the body.
     */
    override fun startLiveSession(token: String?, sessionId: Int, params: JsonObject?): Observable<CreateOVLiveSessionResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).startLiveSession(token, sessionId, params)
    }

    /**
     * parentFolderId takes the place of folderId and there is no type, so this list has five
     * arguments instead of six.
     */
    override fun getShareableTests(
        token: String?,
        parentFolderId: String?,
        offset: Int?,
        limit: Int?,
        search: String?
    ): Observable<FreeTestResponseModel> {
        return network.getTestRetrofit().create(ApiService::class.java).getShareableTests(token, parentFolderId, offset, limit, search)
    }

    /**
     * Shares the instance and arguments with deleteUserDevices. Only the return type and the
     * ApiService method differ.
     */
    override fun deleteUserDevicesCall(token: String?, params: JsonObject?): Call<BaseResponseModel> {
        return network.getCallRetrofit().create(ApiService::class.java).deleteUserDevicesCall(token, params)
    }

    /**
     * Takes only a url, like getByUrl and putUrl.
     */
    override fun deleteUrl(url: String?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).deleteUrl(url)
    }

    /**
     * Parses ArchiveBatchesResponse rather than BaseResponseModel.
     */
    override fun archiveBatches(token: String?, params: JsonObject?): Observable<ArchiveBatchesResponse> {
        return network.getRetrofit().create(ApiService::class.java).archiveBatches(token, params)
    }

    /**
     * userId is a String here. addBatchCoowners has the same argument types but parses
     * AddFacultyContactsModel instead of AddCoownerResponseV2.
     */
    override fun addCoowners(token: String?, userId: String?, params: JsonObject?): Observable<AddCoownerResponseV2> {
        return network.getRetrofit().create(ApiService::class.java).addCoowners(token, userId, params)
    }

    override fun fetchKycVideos(params: JsonObject?, token: String?): Observable<KycVideoCardResposeModel> {
        return network.getCardsRetrofit().create(ApiService::class.java).fetchKycVideos(params, token)
    }

    override fun updateGradeStats(token: String?, params: JsonObject?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).updateGradeStats(token, params)
    }

    /**
     * The reply is LikeResponseModel, not BaseResponseModel.
     */
    override fun updateCourseLike(token: String?, params: JsonObject?): Observable<LikeResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).updateCourseLike(token, params)
    }

    /**
     * updateStatsAssignMarks has the same token and body shape. Each forwards to its own method.
     */
    override fun assignMarks(token: String?, params: JsonObject?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).assignMarks(token, params)
    }

    /**
     * id is a String. getCourseFiltersByScreen is the code-keyed variant that also takes orgId.
     */
    override fun getFilterScreen(token: String?, id: String?): Observable<GenericFiltersModel> {
        return network.getRetrofit().create(ApiService::class.java).getFilterScreen(token, id)
    }

    /**
     * type is an Int? placed before search, and sort comes last. getSharedTests instead has type
     * as a trailing String.
     */
    override fun getStudentSharedTests(
        token: String?,
        folderId: String?,
        offset: Int?,
        limit: Int?,
        type: Int?,
        search: String?,
        sort: String?
    ): Observable<FreeTestResponseModel> {
        return network.getTestRetrofit().create(ApiService::class.java).getStudentSharedTests(token, folderId, offset, limit, type, search, sort)
    }

    override fun fetchStatsTiles(params: JsonObject?, token: String?): Observable<StatsTilesResponseModel> {
        return network.getCardsRetrofit().create(ApiService::class.java).fetchStatsTiles(params, token)
    }

    /**
     * orgId comes before the body. postStudentResources uses the same layout with a contentId in
     * that slot and parses the same FreeResourceV2ApiModel.
     */
    override fun postResourcesV2(
        token: String?,
        batchId: String?,
        orgId: Int?,
        params: JsonObject?
    ): Observable<FreeResourceV2ApiModel> {
        return network.getRetrofit().create(ApiService::class.java).postResourcesV2(token, batchId, orgId, params)
    }

    /**
     * courseId, orgId and userId are all Int? and adjacent, so a swap among them compiles without
     * warning.
     */
    override fun getFeeStructure(token: String?, courseId: Int?, orgId: Int?, userId: Int?): Observable<FeeStructureModel> {
        return network.getRetrofit().create(ApiService::class.java).getFeeStructure(token, courseId, orgId, userId)
    }

    /**
     * search comes before page and limit here, whereas getCourseFilters puts page first.
     */
    override fun getCoursesList(
        token: String?,
        search: String?,
        page: Int?,
        limit: Int?,
        orgId: Int?,
        type: String?
    ): Observable<CourseListResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).getCoursesList(token, search, page, limit, orgId, type)
    }

    /**
     * Token-only and on the default instance. It parses ConversationResponse, not the
     * CreateConversationResponse of createConversation.
     */
    override fun createStudentChat(token: String?): Observable<ConversationResponse> {
        return network.getRetrofit().create(ApiService::class.java).createStudentChat(token)
    }

    /**
     * Parses AddStudentErrorModel, the same type that updateParentToStudent returns.
     */
    override fun addBatchStudents(token: String?, batchId: String?, params: JsonObject?): Observable<AddStudentErrorModel> {
        return network.getRetrofit().create(ApiService::class.java).addBatchStudents(token, batchId, params)
    }

    override fun fetchCouponMaxDiscount(params: JsonObject?): Observable<CourseMaxDiscountCouponModel> {
        return network.getCardsRetrofit().create(ApiService::class.java).fetchCouponMaxDiscount(params)
    }

    /**
     * Adds through a body. deleteFeeCaretaker removes by a single Int instead.
     */
    override fun addFeeCaretakers(token: String?, params: JsonObject?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).addFeeCaretakers(token, params)
    }

    override fun updateEnquiryPatch(
        token: String?,
        studentId: Int,
        params: JsonObject?,
        userId: Int?
    ): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).updateEnquiryPatch(token, studentId, params, userId)
    }

    /**
     * startDate and endDate are Strings here, so their format is the caller's to match. page and
     * limit are required.
     */
    override fun getAttendanceTab(
        token: String?,
        batchId: Int,
        startDate: String?,
        endDate: String?,
        page: Int,
        limit: Int,
        type: String?
    ): Observable<BatchTimingModel> {
        return network.getRetrofit().create(ApiService::class.java)
            .getAttendanceTab(token, batchId, startDate, endDate, page, limit, type)
    }

    override fun updateChatConversation(
        token: String?,
        params: JsonObject?,
        platform: Int?,
        submitStatus: Int?
    ): Observable<BaseResponseModel> {
        return network.getChatRetrofit().create(ApiService::class.java).updateChatConversation(token, params, platform, submitStatus)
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

    override fun updateChatParticipants(
        token: String?,
        params: JsonObject?,
        platform: Int?,
        submitStatus: Int?
    ): Observable<BaseResponseModel> {
        return network.getChatRetrofit().create(ApiService::class.java).updateChatParticipants(token, params, platform, submitStatus)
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

    /**
     * baseCourseId is a non-null Int and the reply is FacultyAddedResponseModel. getCourseCoowners
     * takes the same id type.
     */
    override fun addCourseCoowner(token: String?, baseCourseId: Int, params: JsonObject?): Observable<FacultyAddedResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).addCourseCoowner(token, baseCourseId, params)
    }

    /**
     * Only the token is passed. The result type, GetTutorResponse, is shared with
     * getEnquirySources and getEnquirySubjects.
     */
    override fun getTutorById(token: String?): Observable<GetTutorResponse> {
        return network.getRetrofit().create(ApiService::class.java).getTutorById(token)
    }

    /**
     * testId and batchId are both non-null Ints in that order, so swapping them still compiles.
     */
    override fun notifyGenerateHomework(token: String?, testId: Int, batchId: Int): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).notifyGenerateHomework(token, testId, batchId)
    }

    /**
     * batchCode is a String placed before the body.
     */
    override fun updateParentToStudent(token: String?, batchCode: String?, params: JsonObject?): Observable<AddStudentErrorModel> {
        return network.getRetrofit().create(ApiService::class.java).updateParentToStudent(token, batchCode, params)
    }

    /**
     * courseId is a String here, unlike the Int courseId of getFeeRecord, and limit may be null.
     */
    override fun getStudentTransactions(
        token: String?,
        studentId: Int,
        courseId: String?,
        limit: Int?
    ): Observable<FeeTransactionModel> {
        return network.getRetrofit().create(ApiService::class.java).getStudentTransactions(token, studentId, courseId, limit)
    }

    override fun addParentStudent(token: String?, params: JsonObject?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).addParentStudent(token, params)
    }

    /**
     * postEnquiryMessageV2 drops studentId and courseId and sends only token and body.
     */
    override fun postEnquiryMessage(
        token: String?,
        studentId: Int,
        courseId: Int?,
        params: JsonObject?
    ): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).postEnquiryMessage(token, studentId, courseId, params)
    }

    override fun getBatchCheck(token: String?, url: String?): Observable<JsonObject> {
        // The response is parsed into JsonObject rather than a typed model, so the caller reads
        // fields by key.
        return network.getRetrofit().create(ApiService::class.java).getBatchCheck(token, url)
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

    /**
     * page and limit are required, while type and orgId may be null.
     */
    override fun getNotifications(token: String?, page: Int, limit: Int, type: String?, orgId: Int?): Observable<NotificationResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).getNotifications(token, page, limit, type, orgId)
    }

    override fun updateLiveSessionPatch(token: String?, request: SessionRequestModel?): Observable<CreateLiveSessionResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).updateLiveSessionPatch(token, request)
    }

    /**
     * getVideoStatus parses the same ResourceStatusResponseModel from an id String and batchCode,
     * with no contentId.
     */
    override fun getVideoStatusByOrg(token: String?, batchCode: String?, type: String?, contentId: Int): Observable<ResourceStatusResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).getVideoStatusByOrg(token, batchCode, type, contentId)
    }

    override fun getShareCard(params: JsonObject?, token: String?): Observable<ShareCardBaseResponseModel> {
        return network.getCardsRetrofit().create(ApiService::class.java).getShareCard(params, token)
    }

    /**
     * courseId is a String and the reply is BaseBundleModel.
     */
    override fun getRecommendedBundles(token: String?, courseId: String?): Observable<BaseBundleModel> {
        return network.getRetrofit().create(ApiService::class.java).getRecommendedBundles(token, courseId)
    }

    /**
     * getGateways returns the same GatewaysPayloadResponse but is keyed by orgCode instead of
     * tutorId and platform.
     */
    override fun getPaymentGateways(token: String?, tutorId: Int?, platform: String?): Observable<GatewaysPayloadResponse> {
        return network.getRetrofit().create(ApiService::class.java).getPaymentGateways(token, tutorId, platform)
    }

    override fun fetchFixedCard(params: JsonObject?, token: String?): Observable<FixedBaseResponseModel> {
        return network.getCardsRetrofit().create(ApiService::class.java).fetchFixedCard(params, token)
    }

    /**
     * The parameter order here is courseId, userId, orgId. The forwarded call passes courseId,
     * userId, orgId. Check the ApiService declaration before reordering either list.
     */
    override fun getRechargeHeaderData(
        token: String?,
        courseId: Int?,
        userId: Int?,
        orgId: Int?,
        getType: Int?
    ): Observable<RechargeHeaderData> {
        return network.getRetrofit().create(ApiService::class.java)
            .getRechargeHeaderData(token, courseId, userId, orgId, getType)
    }

    /**
     * The body parameter is named request and courseId follows it. updateFeeStructure has the same
     * argument list but returns BaseResponseModel instead of FeeStructurePostModel.
     */
    override fun createFeeStructure(token: String?, request: JsonObject?, courseId: Int?): Observable<FeeStructurePostModel> {
        return network.getRetrofit().create(ApiService::class.java).createFeeStructure(token, request, courseId)
    }

    /**
     * studentId is required and courseId optional.
     */
    override fun deleteFeeStructure(token: String?, studentId: Int, courseId: Int?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).deleteFeeStructure(token, studentId, courseId)
    }

    /**
     * studentId and courseId are both non-null Ints, so both must be known before calling.
     */
    override fun makeStudentInactive(token: String?, studentId: Int, courseId: Int): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).makeStudentInactive(token, studentId, courseId)
    }

    override fun addCourseToLibrary(token: String?, params: JsonObject?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).addCourseToLibrary(token, params)
    }

    override fun getGateways(token: String?, orgCode: String?): Observable<GatewaysPayloadResponse> {
        return network.getRetrofit().create(ApiService::class.java).getGateways(token, orgCode)
    }

    override fun getformattedResponse(json: String?): Observable<JsonObject> {
        // The only method on getJsonRetrofit. Its json argument is non-null and there is no token.
        return network.getJsonRetrofit().create(ApiService::class.java).getformattedResponse(json)
    }

    override fun getHomeworks(
        token: String?,
        batchId: Int,
        page: Int,
        limit: Int,
        search: String?,
        sort: String?
    ): Observable<HomeworkListModel> {
        return network.getRetrofit().create(ApiService::class.java).getHomeworks(token, batchId, page, limit, search, sort)
    }

    override fun createCartOrder(token: String?, params: JsonObject?): Observable<CartResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).createCartOrder(token, params)
    }

    /**
     * Every filter is nullable, including page and limit, so a caller may send none of them.
     */
    override fun getAnnouncements(
        token: String?,
        page: Int?,
        limit: Int?,
        batchId: Int?,
        search: String?,
        orgId: Int?
    ): Observable<NoticeHistoryModel> {
        return network.getRetrofit().create(ApiService::class.java).getAnnouncements(token, page, limit, batchId, search, orgId)
    }

    override fun broadcastTutor(token: String?, params: JsonObject?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).broadcastTutor(token, params)
    }

    override fun fetchEmptyResource(params: JsonObject?, token: String?): Observable<EmptyResourceBaseResponseModel> {
        return network.getCardsRetrofit().create(ApiService::class.java).fetchEmptyResource(params, token)
    }

    /**
     * orgId is a non-null Int here, unlike the nullable orgId in postResourcesV2.
     */
    override fun updateBatchResource(
        token: String?,
        batchId: String?,
        orgId: Int,
        params: JsonObject?
    ): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).updateBatchResource(token, batchId, orgId, params)
    }

    /**
     * Returns the same SuggestedSessionsLiveClassResponseModel as getScheduledLiveClasses.
     */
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

    /**
     * loadStoreTabs has the same params-only form and the same FetchStoreTabsResponseModel result.
     */
    override fun fetchStoreTabs(params: JsonObject?): Observable<FetchStoreTabsResponseModel> {
        return network.getCardsRetrofit().create(ApiService::class.java).fetchStoreTabs(params)
    }

    override suspend fun captureAnalyticsEvent(token: String?, params: JsonObject?): Response<BaseResponseModel> {
        // Analytics and session-token calls use getSessionRetrofit, as does captureEventMobile.
        return network.getSessionRetrofit().create(ApiService::class.java).captureAnalyticsEvent(token, params)
    }

    override fun getLandingPages(token: String?): Observable<LandingScreenBaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).getLandingPages(token)
    }

    override fun getStudentHomework(token: String?, assignmentId: Int, orgId: Int?): Observable<AssignmentStudentDetailModel> {
        return network.getRetrofit().create(ApiService::class.java).getStudentHomework(token, assignmentId, orgId)
    }

    override fun fetchContinueCard(params: JsonObject?, token: String?): Observable<ContinueBaseResponseModel> {
        return network.getCardsRetrofit().create(ApiService::class.java).fetchContinueCard(params, token)
    }

    override suspend fun createSessionToken(token: String?, params: JsonObject?): Response<SessionResponseModel> {
        return network.getSessionRetrofit().create(ApiService::class.java).createSessionToken(token, params)
    }

    override fun getTutorDashboard(token: String?): Observable<TutorDashboardModel> {
        return network.getRetrofit().create(ApiService::class.java).getTutorDashboard(token)
    }

    override suspend fun verifyDevice(token: String?, data: SafetynetData?): Response<DeviceAttestationResponse> {
        return network.getRetrofit().create(ApiService::class.java).verifyDevice(token, data)
    }

    /**
     * updateTestStats and createBatchTestStats take the same token and body pair.
     */
    override fun postTestStats(token: String?, params: JsonObject?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).postTestStats(token, params)
    }

    /**
     * The result is TabListResponseDataModel parameterised by a nullable BatchProgressModel.
     * getAssignmentTabs and getAssignmentTabsV2 reuse that wrapper with AssignmentModel.
     */
    override fun getBatchProgressTab(
        token: String?,
        tabId: Int,
        baseCourseId: Int
    ): Observable<TabListResponseDataModel<BatchProgressModel?>> {
        return network.getRetrofit().create(ApiService::class.java).getBatchProgressTab(token, tabId, baseCourseId)
    }

    /**
     * studentId is required and filterId is a String.
     */
    override fun getStudentBatchDetails(token: String?, studentId: Int, filterId: String?): Observable<StudentDetailsModel> {
        return network.getRetrofit().create(ApiService::class.java).getStudentBatchDetails(token, studentId, filterId)
    }

    /**
     * updateVideoFolder changes a folder by an Int id, and deleteVideoFolders removes through a
     * body.
     */
    override fun postVideoFolders(token: String?, params: JsonObject?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).postVideoFolders(token, params)
    }

    /**
     * systemPrice is a String while the other filters are Int?, so a numeric price must be
     * converted by the caller.
     */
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

    override fun loadCouponBase(params: JsonObject?): Observable<CouponBaseModel> {
        return network.getCardsRetrofit().create(ApiService::class.java).loadCouponBase(params)
    }

    /**
     * fetchItemSchedule is a schedule card call that takes only params and no token.
     */
    override fun fetchDynamicSchedule(params: JsonObject?, token: String?): Observable<DynamicScheduleCardResponseModel> {
        return network.getCardsRetrofit().create(ApiService::class.java).fetchDynamicSchedule(params, token)
    }

    override fun updateSharedPermissions(token: String?, facultyId: Int, params: JsonObject?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).updateSharedPermissions(token, facultyId, params)
    }

    override fun verifyUser(params: JsonObject?): Observable<UsersRegisterVerifyAPIResponse> {
        return network.getRetrofit().create(ApiService::class.java).verifyUser(params)
    }

    /**
     * status and page lead, then filterId comes before filterType. getAllStudents has the reverse,
     * with filterType first.
     */
    override fun getUsers(
        token: String?,
        status: Int?,
        page: Int?,
        filterId: String?,
        filterType: String?,
        offset: Int?
    ): Observable<DeleteUserApiModel> {
        return network.getRetrofit().create(ApiService::class.java).getUsers(token, status, page, filterId, filterType, offset)
    }

    override fun fetchListingWithoutFilter(params: JsonObject?, token: String?): Observable<ListingWithoutFilterBaseResponseModel> {
        return network.getCardsRetrofit().create(ApiService::class.java).fetchListingWithoutFilter(params, token)
    }

    override fun loadCouponStudents(params: JsonObject?): Observable<CouponStudentBaseModel> {
        return network.getCardsRetrofit().create(ApiService::class.java).loadCouponStudents(params)
    }

    override fun fetchCarouselCardsWithText(params: JsonObject?, token: String?): Observable<CarouselCardsWithTextBaseResponseModel> {
        return network.getCardsRetrofit().create(ApiService::class.java).fetchCarouselCardsWithText(params, token)
    }

    /**
     * organisationWise is an Int? here, while getLeaderboard takes its organisationWise as a
     * String.
     */
    override fun getStudentsBatchTests(token: String?, batchId: String?, organisationWise: Int?): Observable<StudentsArrayModel> {
        return network.getRetrofit().create(ApiService::class.java).getStudentsBatchTests(token, batchId, organisationWise)
    }

    /**
     * postSyncPollResult sends the same pair through getRetrofitWithTimeout. This one uses the
     * default instance.
     */
    override suspend fun syncPollResult(token: String?, params: JsonObject?): Response<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).syncPollResult(token, params)
    }

    /**
     * updateBatchTest takes a batchId Int before the body. This plural form sends only token and
     * body.
     */
    override fun updateBatchTests(token: String?, params: JsonObject?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).updateBatchTests(token, params)
    }

    override fun reportAbusiveChat(
        token: String?,
        reportChat: ReportAbusiveChat?,
        platform: Int?,
        orgId: Int?
    ): Observable<BaseResponseModel> {
        return network.getChatRetrofit().create(ApiService::class.java).reportAbusiveChat(token, reportChat, platform, orgId)
    }

    /**
     * studentId, parentBaseCourseId and childBaseCourseId are non-null Ints in a row, so their
     * order must match the interface exactly.
     */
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

    override fun verifyOtpEmail(token: String?, params: JsonObject?): Observable<VerifyOtpEmailResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).verifyOtpEmail(token, params)
    }

    /**
     * baseCourseId is required.
     */
    override fun getCourseDetail(token: String?, baseCourseId: Int): Observable<GetCourseDetailModel> {
        return network.getRetrofit().create(ApiService::class.java).getCourseDetail(token, baseCourseId)
    }

    /**
     * getBatchStudentAttendance has the identical signature and StudentAttendanceModel result.
     * month and year may be null here, unlike in the fee transaction calls.
     */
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

    override fun searchConversationList(
        token: String?,
        page: Int,
        limit: Int,
        search: String?,
        type: Int?,
        platform: Int?,
        orgId: Int?
    ): Observable<ConversationModelV2> {
        return network.getChatRetrofit().create(ApiService::class.java).searchConversationList(token, page, limit, search, type, platform, orgId)
    }

    /**
     * Takes only the token, unlike getByUrl, putUrl and deleteUrl, which take a url and no token.
     */
    override fun postByUrl(token: String?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).postByUrl(token)
    }

    override fun getPaymentsTab(token: String?, tabId: Int, courseId: Int): Observable<PaymentsResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).getPaymentsTab(token, tabId, courseId)
    }

    /**
     * page and type are non-null Ints, and the reply is CounsellingModel.
     */
    override fun getChangemakers(token: String?, page: Int, type: Int): Observable<CounsellingModel> {
        return network.getRetrofit().create(ApiService::class.java).getChangemakers(token, page, type)
    }

    /**
     * checksum and code are Strings followed by four nullable Int offsets of the same type, so a
     * positional mix-up among the offsets compiles.
     */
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

    override suspend fun getStreamUrl(token: String?, params: JsonObject?): Response<HmsStreamUrlResponse> {
        // The only caller of getRetrofitWithTimeout that passes an explicit value, 3L. The other
        // timeout methods rely on the default.
        return network.getRetrofitWithTimeout(3L).create(ApiService::class.java).getStreamUrl(token, params)
    }

    override fun addStudentsToBatches(token: String?, params: JsonObject?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).addStudentsToBatches(token, params)
    }

    /**
     * contentId may be null and follows the String batchId.
     */
    override fun requestBatchJoin(token: String?, batchId: String?, contentId: Int?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).requestBatchJoin(token, batchId, contentId)
    }

    override fun fetchActionCarousel(params: JsonObject?, token: String?): Observable<ActionCarouselBaseResponseModel> {
        return network.getCardsRetrofit().create(ApiService::class.java).fetchActionCarousel(params, token)
    }

    override fun deleteBatch(token: String?, batchId: String?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).deleteBatch(token, batchId)
    }

    override fun fetchAlsaLioCard(params: JsonObject?, token: String?): Observable<AlsaLioCardBaseResponseModel> {
        return network.getCardsRetrofit().create(ApiService::class.java).fetchAlsaLioCard(params, token)
    }

    override fun loadStoreTabs(params: JsonObject?): Observable<FetchStoreTabsResponseModel> {
        return network.getCardsRetrofit().create(ApiService::class.java).loadStoreTabs(params)
    }

    /**
     * The body is a JsonObject rather than the RequestBody that uploadToUrl takes.
     */
    override fun uploadFolderFile(token: String?, entityId: Int?, params: JsonObject?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).uploadFolderFile(token, entityId, params)
    }

    override fun changeBatchStudentStatus(token: String?, params: JsonObject?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).changeBatchStudentStatus(token, params)
    }

    override fun getZenteLixSchemes(token: String?): Observable<ZenteLixSchemesResponse> {
        return network.getRetrofit().create(ApiService::class.java).getZenteLixSchemes(token)
    }

    override fun updateChatMessage(
        token: String?,
        params: JsonObject?,
        platform: Int?,
        submitStatus: Int?
    ): Observable<BaseResponseModel> {
        return network.getChatRetrofit().create(ApiService::class.java).updateChatMessage(token, params, platform, submitStatus)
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

    override fun fetchCouponHistory(params: JsonObject?): Observable<CouponHistoryBaseModel> {
        return network.getCardsRetrofit().create(ApiService::class.java).fetchCouponHistory(params)
    }

    override fun fetchCouponAmountValidation(params: JsonObject?): Observable<CouponAmountValidation> {
        return network.getCardsRetrofit().create(ApiService::class.java).fetchCouponAmountValidation(params)
    }

    /**
     * syncDemoLive sends the same token and body pair to its own method.
     */
    override fun updateDemoSyncMm(token: String?, params: JsonObject?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).updateDemoSyncMm(token, params)
    }

    override fun rechargeLiveVideo(token: String?, params: JsonObject?): Observable<BaseResponseModel> {
        // The only method routed through getSecondaryRetrofit.
        return network.getSecondaryRetrofit().create(ApiService::class.java).rechargeLiveVideo(token, params)
    }

    override fun getFeeCaretakerTutors(token: String?): Observable<GetTutorsModel> {
        return network.getRetrofit().create(ApiService::class.java).getFeeCaretakerTutors(token)
    }

    /**
     * postBatchAttendance has the same Int-then-body layout. Each forwards to its own method.
     */
    override fun updateBatchAttendance(token: String?, baseCourseId: Int, params: JsonObject?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).updateBatchAttendance(token, baseCourseId, params)
    }

    /**
     * Routed through getTestRetrofit with token and body.
     */
    override fun registerTutor(token: String?, params: JsonObject?): Observable<BaseResponseModel> {
        return network.getTestRetrofit().create(ApiService::class.java).registerTutor(token, params)
    }

    /**
     * batchId and folderId may be null, but page and limit may not.
     */
    override fun getCourseContent(
        token: String?,
        batchId: Int?,
        page: Int,
        limit: Int,
        search: String?,
        folderId: Int?,
        orgId: Int?
    ): Observable<GetBatchContentModel> {
        return network.getRetrofit().create(ApiService::class.java).getCourseContent(token, batchId, page, limit, search, folderId, orgId)
    }

    override fun assignCaretakers(token: String?, params: JsonObject?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).assignCaretakers(token, params)
    }

    override fun requestCouponDetails(params: JsonObject?): Observable<CouponDetailsModel> {
        return network.getCardsRetrofit().create(ApiService::class.java).requestCouponDetails(params)
    }

    override fun getEmailRechargeDetails(token: String?): Observable<SmsDetailsModel> {
        return network.getRetrofit().create(ApiService::class.java).getEmailRechargeDetails(token)
    }

    /**
     * getJwSignedUrlByContent and getJwSignedUrlByLiveSession share this token, url, required
     * signature on the cards instance. getJwSignedUrlByUrl adds adaptive_drm.
     */
    override fun getJwSignedUrlByResource(token: String?, url: String?, required: Boolean): Observable<JWSignatureData> {
        return network.getCardsRetrofit().create(ApiService::class.java).getJwSignedUrlByResource(token, url, required)
    }

    override fun updateBatchTest(token: String?, batchId: Int, params: JsonObject?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).updateBatchTest(token, batchId, params)
    }

    /**
     * applyDropcard returns the same CourseCouponApplyModel but takes a token and goes through the
     * default instance.
     */
    override fun applyCourseCoupon(params: JsonObject?): Observable<CourseCouponApplyModel> {
        return network.getCardsRetrofit().create(ApiService::class.java).applyCourseCoupon(params)
    }

    /**
     * orgId and type are both non-null Ints here.
     */
    override fun getChapters(token: String?, orgId: Int, type: Int): Observable<NameIdModel> {
        return network.getRetrofit().create(ApiService::class.java).getChapters(token, orgId, type)
    }

    override fun requestCallback(token: String?, params: JsonObject?): Observable<CallbackRequestResponse> {
        return network.getRetrofit().create(ApiService::class.java).requestCallback(token, params)
    }

    /**
     * getBuyNowSticky is token-only as well and parses SyriBexCommonResponseModel, the model that
     * fetchDynamicCommon also returns.
     */
    override fun removeBuyNowSticky(token: String?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).removeBuyNowSticky(token)
    }

    override fun submitSubjectiveTest(token: String?, params: JsonObject?): Observable<SubmitTestResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).submitSubjectiveTest(token, params)
    }

    override fun updateTutorProfile(token: String?, params: JsonObject?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).updateTutorProfile(token, params)
    }

    /**
     * Calls getRetrofitWithTimeout with no argument. joinHmsSessionV3 sends a typed
     * SessionJoinRequest on the default instance and parses JoinHmsSessionResponseV3.
     */
    override fun joinHmsSession(token: String?, params: JsonObject?): Observable<JoinHMSSessionResponseModel> {
        return network.getRetrofitWithTimeout().create(ApiService::class.java).joinHmsSession(token, params)
    }

    override fun getBlockedPackages(token: String?): Observable<BlockedPackagesResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).getBlockedPackages(token)
    }

    /**
     * updateProfileForUser adds a non-null userId after the body.
     */
    override fun updateProfile(token: String?, params: JsonObject?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).updateProfile(token, params)
    }

    override fun updateDiyFolder(token: String?, params: JsonObject?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).updateDiyFolder(token, params)
    }

    /**
     * Token-only suspend call whose PremiumTutorsList arrives wrapped in Response.
     */
    override suspend fun getPremiumTutors(token: String?): Response<PremiumTutorsList> {
        return network.getRetrofit().create(ApiService::class.java).getPremiumTutors(token)
    }

    override fun updateProfileForUser(token: String?, params: JsonObject?, userId: Int): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).updateProfileForUser(token, params, userId)
    }

    override fun addBatchResources(token: String?, batchId: String?, params: JsonObject?): Observable<AddBatchVideoResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).addBatchResources(token, batchId, params)
    }

    /**
     * batchId is a String placed before the body.
     */
    override fun postBatchFolder(token: String?, batchId: String?, params: JsonObject?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).postBatchFolder(token, batchId, params)
    }

    override fun updateEnquiry(
        token: String?,
        contentId: Int,
        params: JsonObject?,
        userId: Int?
    ): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).updateEnquiry(token, contentId, params, userId)
    }

    override fun saveFeeSettings(token: String?, params: JsonObject?, entityType: Int?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).saveFeeSettings(token, params, entityType)
    }

    /**
     * folderId is a non-null Int.
     */
    override fun postFolder(token: String?, folderId: Int, params: JsonObject?): Observable<MultilevelFolderResponse> {
        return network.getRetrofit().create(ApiService::class.java).postFolder(token, folderId, params)
    }

    /**
     * createWlBatchTest has the same signature and CreateTestOkModel result.
     */
    override fun createBatchTest(token: String?, params: JsonObject?): Observable<CreateTestOkModel> {
        return network.getRetrofit().create(ApiService::class.java).createBatchTest(token, params)
    }

    override fun fetchStaggeredText(params: JsonObject?, token: String?): Observable<StaggeredTextBaseResponseModel> {
        return network.getCardsRetrofit().create(ApiService::class.java).fetchStaggeredText(params, token)
    }

    /**
     * groupId is a String. updateNotificationCall sends the same String-id-and-body shape as a
     * Call on the call instance.
     */
    override fun updateNotification(token: String?, groupId: String?, params: JsonObject?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).updateNotification(token, groupId, params)
    }

    /**
     * contentId is a String here.
     */
    override fun editBatch(token: String?, contentId: String?, params: JsonObject?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).editBatch(token, contentId, params)
    }

    /**
     * sessionId is a String, and page and limit may be null.
     */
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

    override fun fetchItemSchedule(params: JsonObject?): Observable<ItemYourScheduleCardResponseModel> {
        return network.getCardsRetrofit().create(ApiService::class.java).fetchItemSchedule(params)
    }

    override fun fetchOnboardingProcess(params: JsonObject?, token: String?): Observable<OnboardingProcessModel> {
        return network.getCardsRetrofit().create(ApiService::class.java).fetchOnboardingProcess(params, token)
    }

    /**
     * getChatBatchList returns the same GetBatchesModel from the chat instance and takes a userId
     * plus offset and limit.
     */
    override fun getTutorBatchesList(token: String?, orgId: Int?): Observable<GetBatchesModel> {
        return network.getRetrofit().create(ApiService::class.java).getTutorBatchesList(token, orgId)
    }

    /**
     * Takes a single non-null Int after the token.
     */
    override fun deleteCaretaker(token: String?, courseId: Int): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).deleteCaretaker(token, courseId)
    }

    /**
     * batchCode is a String placed before the body.
     */
    override fun addBatchStudyMaterial(token: String?, batchCode: String?, params: JsonObject?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).addBatchStudyMaterial(token, batchCode, params)
    }

    override fun deleteDiyFolder(token: String?, params: JsonObject?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).deleteDiyFolder(token, params)
    }

    override fun syncDemoLive(token: String?, params: JsonObject?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).syncDemoLive(token, params)
    }

    override fun queryCouponDetails(params: JsonObject?): Observable<CouponDetailsModel> {
        return network.getCardsRetrofit().create(ApiService::class.java).queryCouponDetails(params)
    }

    override fun fetchEzCredCard(params: JsonObject?, token: String?): Observable<EzCredCardResposeModel> {
        return network.getCardsRetrofit().create(ApiService::class.java).fetchEzCredCard(params, token)
    }

    override fun getCouponDetails(params: JsonObject?): Observable<CouponDetailsModel> {
        return network.getCardsRetrofit().create(ApiService::class.java).getCouponDetails(params)
    }

    /**
     * batchId is a non-null Int and status a String.
     */
    override fun deleteBatchStudent(token: String?, batchId: Int, status: String?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).deleteBatchStudent(token, batchId, status)
    }

    /**
     * categoryId is a non-null Int.
     */
    override fun getBatchCourses(token: String?, categoryId: Int): Observable<NameIdModel> {
        return network.getRetrofit().create(ApiService::class.java).getBatchCourses(token, categoryId)
    }

    override fun captureTemplateExport(token: String?, params: JsonObject?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).captureTemplateExport(token, params)
    }

    override fun createWlBatchTest(token: String?, params: JsonObject?): Observable<CreateTestOkModel> {
        return network.getRetrofit().create(ApiService::class.java).createWlBatchTest(token, params)
    }

    override fun fetchInfoCard(params: JsonObject?, token: String?): Observable<InfoBaseResponseModel> {
        return network.getCardsRetrofit().create(ApiService::class.java).fetchInfoCard(params, token)
    }

    /**
     * studentId is required and placed before the body.
     */
    override fun updateUserDetails(token: String?, studentId: Int, params: JsonObject?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).updateUserDetails(token, studentId, params)
    }

    override fun postAttendanceFeedback(token: String?, params: JsonObject?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).postAttendanceFeedback(token, params)
    }

    override fun fetchFeedbackCard(params: JsonObject?, token: String?): Observable<FeedbackBaseResponseModel> {
        return network.getCardsRetrofit().create(ApiService::class.java).fetchFeedbackCard(params, token)
    }

    /**
     * resourceId is a String placed before the body.
     */
    override fun postResources(token: String?, resourceId: String?, params: JsonObject?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).postResources(token, resourceId, params)
    }

    override fun getBatchOverviewStudent(token: String?, batchCode: String?, orgId: Int?): Observable<BatchDetailResponseModel<BatchList?>> {
        return network.getRetrofit().create(ApiService::class.java).getBatchOverviewStudent(token, batchCode, orgId)
    }

    override fun postNotification(token: String?, params: JsonObject?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).postNotification(token, params)
    }

    override fun getSignedUploadUrl(token: String?, params: JsonObject?): Call<UploadResponseModel> {
        return network.getCallRetrofit().create(ApiService::class.java).getSignedUploadUrl(token, params)
    }

    override fun getLiveClassRecordings(
        token: String?,
        courseId: Int?,
        batchId: Int?,
        type: String?,
        page: Int,
        limit: Int
    ): Observable<LiveClassListingResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).getLiveClassRecordings(token, courseId, batchId, type, page, limit)
    }

    override fun postOfflineDevice(token: String?, params: JsonObject?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).postOfflineDevice(token, params)
    }

    override fun updatePatchClass(token: String?, params: JsonObject?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).updatePatchClass(token, params)
    }

    /**
     * userId is required, while offset and limit may be null.
     */
    override fun getChatBatchList(token: String?, userId: Int, offset: Int?, limit: Int?): Observable<GetBatchesModel> {
        return network.getChatRetrofit().create(ApiService::class.java).getChatBatchList(token, userId, offset, limit)
    }

    override fun createPracticeTest(token: String?, params: JsonObject?): Observable<CreatedPracticeTestResponse> {
        return network.getRetrofit().create(ApiService::class.java).createPracticeTest(token, params)
    }

    /**
     * getTags lists tags filtered by tagsType, title and courseId. This call posts a body and
     * parses NewAddedTagModel.
     */
    override fun addTags(token: String?, params: JsonObject?): Observable<NewAddedTagModel> {
        return network.getRetrofit().create(ApiService::class.java).addTags(token, params)
    }

    /**
     * getSurveyStart and submitSurvey take a surveyId String, while this call takes only the
     * token.
     */
    override fun getActiveSurveys(token: String?): Observable<ActiveSurveysResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).getActiveSurveys(token)
    }

    override fun postStudentResources(
        token: String?,
        batchId: String?,
        contentId: Int?,
        params: JsonObject?
    ): Observable<FreeResourceV2ApiModel> {
        return network.getRetrofit().create(ApiService::class.java).postStudentResources(token, batchId, contentId, params)
    }

    override fun deleteLiveSessionBody(token: String?, request: BundlingRequest?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).deleteLiveSessionBody(token, request)
    }

    override fun postOfflineActivityDownload(token: String?, params: JsonObject?): Call<OfflineActivityResponse> {
        return network.getCallRetrofit().create(ApiService::class.java).postOfflineActivityDownload(token, params)
    }

    override fun postOfflineActivityCall(token: String?, params: JsonObject?): Call<OfflineActivityResponse> {
        return network.getCallRetrofit().create(ApiService::class.java).postOfflineActivityCall(token, params)
    }

    /**
     * resubmitHomework has the same Int-then-body layout and result type.
     */
    override fun completeHomework(token: String?, homeworkId: Int, params: JsonObject?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).completeHomework(token, homeworkId, params)
    }

    override fun updateUserSettings(token: String?, params: JsonObject?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).updateUserSettings(token, params)
    }

    override fun updateNotificationCall(token: String?, id: String?, params: JsonObject?): Call<BaseResponseModel> {
        return network.getCallRetrofit().create(ApiService::class.java).updateNotificationCall(token, id, params)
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
        appCountryCode: String?,
        appTimeZone: String?,
        appVersion: Int,
        orgCode: String?
    ): LiveData<ApiResult<OrgSettingsResponse?>?> {
        // appVersion is a non-null Int while the other three values may be null, the same as in
        // getOrgSettings.
        return network.getRetrofit().create(ApiService::class.java)
            .getOrgSettingsLiveData(appCountryCode, appTimeZone, appVersion, orgCode)
    }

    override fun getLiveRecharge(token: String?): Observable<LiveStreamResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).getLiveRecharge(token)
    }

    override fun fetchCourseCoupons(params: JsonObject?): Observable<CourseCouponsModel> {
        return network.getCardsRetrofit().create(ApiService::class.java).fetchCourseCoupons(params)
    }

    /**
     * The body is an org.json JSONObject, not the Gson JsonObject used elsewhere, so how it is
     * written depends on the converters registered on the call instance.
     */
    override fun postYoutubeSubscriber(token: String?, body: JSONObject?): Call<BaseResponseModel> {
        return network.getCallRetrofit().create(ApiService::class.java).postYoutubeSubscriber(token, body)
    }

    /**
     * orgId comes right after batchId, before search, page and limit.
     */
    override fun getBatchTests(
        token: String?,
        batchId: String?,
        orgId: Int?,
        search: String?,
        page: Int?,
        limit: Int?
    ): Observable<BatchTestModel> {
        return network.getRetrofit().create(ApiService::class.java)
            .getBatchTests(token, batchId, orgId, search, page, limit)
    }

    override fun addToCart(token: String?, params: JsonObject?): Observable<CartResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).addToCart(token, params)
    }

    override fun getForceUpdate(token: String?, version: String?): Observable<ForceUpdateModel> {
        // Force-update checks go through getConfigRetrofit, as does getOrgSettings.
        return network.getConfigRetrofit().create(ApiService::class.java).getForceUpdate(token, version)
    }

    /**
     * isPreview is a nullable Boolean placed between courseId and orgId.
     */
    override fun getOnlineBatchOverview(token: String?, courseId: Int?, isPreview: Boolean?, orgId: Int?): Observable<GetOverviewModel> {
        return network.getRetrofit().create(ApiService::class.java).getOnlineBatchOverview(token, courseId, isPreview, orgId)
    }

    /**
     * batchId, page and limit are non-null, and only search may be null.
     */
    override fun getCourseStudents(token: String?, batchId: Int, page: Int, limit: Int, search: String?): Observable<StudentListModel> {
        return network.getRetrofit().create(ApiService::class.java).getCourseStudents(token, batchId, page, limit, search)
    }

    override suspend fun postSyncPollResult(token: String?, params: JsonObject?): Response<BaseResponseModel> {
        return network.getRetrofitWithTimeout().create(ApiService::class.java).postSyncPollResult(token, params)
    }

    override fun fetchSafetyNet(params: JsonObject?, token: String?): Observable<SafetyNetBaseResponseModel> {
        return network.getCardsRetrofit().create(ApiService::class.java).fetchSafetyNet(params, token)
    }

    /**
     * The batchCode String is the only key.
     */
    override fun getBatchSettings(token: String?, batchCode: String?): Observable<BatchSettingsModel> {
        return network.getRetrofit().create(ApiService::class.java).getBatchSettings(token, batchCode)
    }

    /**
     * batchId and page are non-null Ints, and there is no limit argument.
     */
    override fun getChapterTopics(token: String?, batchId: Int, page: Int): Observable<TopicsModel> {
        return network.getRetrofit().create(ApiService::class.java).getChapterTopics(token, batchId, page)
    }

    override fun updateAttendanceRemarks(token: String?, params: JsonObject?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).updateAttendanceRemarks(token, params)
    }

    override fun createBatchClass(token: String?, params: JsonObject?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).createBatchClass(token, params)
    }

    override fun updateStatsAssignMarks(token: String?, params: JsonObject?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).updateStatsAssignMarks(token, params)
    }

    override fun getCustomerQuestion(token: String?, type: String?): Observable<CustomerFeedbackResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).getCustomerQuestion(token, type)
    }

    /**
     * Retrofit reads annotations from the ApiService interface passed to create, so the Header
     * annotation on this override does not change the request.
     */
    override fun getTutorBatchDetails(@Header("x-access-token") token: String?): Observable<BatchListModel> {
        return network.getRetrofit().create(ApiService::class.java).getTutorBatchDetails(token)
    }

    override fun getOrgSettings(
        appCountryCode: String?,
        appTimeZone: String?,
        appVersion: Int,
        orgCode: String?
    ): Observable<OrgSettingsResponse> {
        // No token argument is passed.
        return network.getConfigRetrofit().create(ApiService::class.java).getOrgSettings(appCountryCode, appTimeZone, appVersion, orgCode)
    }

    override fun fetchWebView(params: JsonObject?, token: String?): Observable<WebViewBaseResponseModel> {
        return network.getCardsRetrofit().create(ApiService::class.java).fetchWebView(params, token)
    }

    /**
     * Returns an Observable from getSessionRetrofit, while captureAnalyticsEvent on the same
     * instance is a suspend call returning Response.
     */
    override fun postEventMobile(token: String?, params: JsonObject?): Observable<BaseResponseModel> {
        return network.getSessionRetrofit().create(ApiService::class.java).postEventMobile(token, params)
    }

    /**
     * Token-only and parsed into WalletBalanceResponseModel. getWalletTransactions and
     * getWalletOrderStatus read other wallet data.
     */
    override fun getWalletBalance(token: String?): Observable<WalletBalanceResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).getWalletBalance(token)
    }

    override fun generateOtpIdentification(params: JsonObject?): Observable<GenerateOtp> {
        return network.getRetrofit().create(ApiService::class.java).generateOtpIdentification(params)
    }

    /**
     * baseCourseId may be null here.
     */
    override fun deleteBatchTest(token: String?, baseCourseId: Int?, params: JsonObject?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).deleteBatchTest(token, baseCourseId, params)
    }

    /**
     * Adds batchMonthUpdatedAt to the five arguments of getPaidFeeSummary and returns the same
     * PaidSummaryModel.
     */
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

    override fun postSmsRecharge(token: String?, params: JsonObject?): Observable<SmsRechargeResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).postSmsRecharge(token, params)
    }

    /**
     * courseId is required and page optional.
     */
    override fun getStudentSummary(token: String?, courseId: Int, page: Int?): Observable<StudentSummaryModel> {
        return network.getRetrofit().create(ApiService::class.java).getStudentSummary(token, courseId, page)
    }

    /**
     * videoId is a nullable Int and the only key.
     */
    override fun deleteLiveSession(token: String?, videoId: Int?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).deleteLiveSession(token, videoId)
    }

    override fun deleteLiveRecording(token: String?, baseCourseId: Int, params: JsonObject?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).deleteLiveRecording(token, baseCourseId, params)
    }

    override fun postBatchAppDownloads(token: String?, params: JsonObject?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).postBatchAppDownloads(token, params)
    }

    override fun fetchPaymentCarousel(params: JsonObject?, token: String?): Observable<PaymentCarouselBaseResponseModel> {
        return network.getCardsRetrofit().create(ApiService::class.java).fetchPaymentCarousel(params, token)
    }

    override fun fetchCarouselNew(params: JsonObject?, token: String?): Observable<CarouselCardNewResponse> {
        return network.getCardsRetrofit().create(ApiService::class.java).fetchCarouselNew(params, token)
    }

    override fun getCategoryDeeplink(token: String?, categoryId: Int?): Observable<GetCategoryResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).getCategoryDeeplink(token, categoryId)
    }

    /**
     * callId is a String, and status and orgId are nullable Ints. The suspend call returns
     * Response<BaseResponseModel>.
     */
    override suspend fun checkTestBundleAccess(
        token: String?,
        callId: String?,
        status: Int?,
        orgId: Int?
    ): Response<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).checkTestBundleAccess(token, callId, status, orgId)
    }

    override fun fetchStatsCard(params: JsonObject?, token: String?): Observable<StatsCardBaseResponseModel> {
        return network.getCardsRetrofit().create(ApiService::class.java).fetchStatsCard(params, token)
    }

    /**
     * baseCourseId, page and limit are required, while name may be null.
     */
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

    /**
     * batchId is required and date is a String, while page and orgId may be null.
     */
    override fun getAttendanceHistory(token: String?, batchId: Int, date: String?, page: Int?, orgId: Int?): Observable<GetAttendanceModel> {
        return network.getRetrofit().create(ApiService::class.java).getAttendanceHistory(token, batchId, date, page, orgId)
    }

    override fun getBatchesByFilter(token: String?, type: String?, page: Int?, orgId: Int?): Observable<BatchBaseListModel> {
        return network.getRetrofit().create(ApiService::class.java).getBatchesByFilter(token, type, page, orgId)
    }

    /**
     * Keyed by the batchCode String and parsed into StudentBatchTestModel.
     */
    override fun getStudentBatchDashboard(token: String?, batchCode: String?, orgId: Int?): Observable<StudentBatchTestModel> {
        return network.getRetrofit().create(ApiService::class.java).getStudentBatchDashboard(token, batchCode, orgId)
    }

    /**
     * sessionId is required, orgId is nullable, and then comes the body.
     */
    override fun endLiveSession(
        token: String?,
        sessionId: Int,
        orgId: Int?,
        params: JsonObject?
    ): Observable<EndLiveClassResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).endLiveSession(token, sessionId, orgId, params)
    }

    override fun fetchContentCarousel(params: JsonObject?, token: String?): Observable<ContentCarouselBaseResponseModel> {
        return network.getCardsRetrofit().create(ApiService::class.java).fetchContentCarousel(params, token)
    }

    override fun resubmitHomework(token: String?, homeworkId: Int, params: JsonObject?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).resubmitHomework(token, homeworkId, params)
    }

    /**
     * testId is a non-null Int, and a body is sent as well.
     */
    override fun deleteTest(token: String?, testId: Int, params: JsonObject?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).deleteTest(token, testId, params)
    }

    override fun addEnquiryCaretakerContacts(token: String?, params: JsonObject?): Observable<AddFacultyContactsModel> {
        return network.getRetrofit().create(ApiService::class.java).addEnquiryCaretakerContacts(token, params)
    }

    /**
     * sessionId is non-null here, unlike the nullable sessionId of getLiveSessionDetails.
     */
    override fun getLiveSessionCourseDetails(token: String?, sessionId: Int): Observable<LiveSessionCourseDetails> {
        return network.getRetrofit().create(ApiService::class.java).getLiveSessionCourseDetails(token, sessionId)
    }

    /**
     * Built on getCallRetrofit, while updateAnnouncement builds its Call from getRetrofit.
     */
    override fun addAnnouncement(token: String?, params: JsonObject?): Call<BaseResponseModel> {
        return network.getCallRetrofit().create(ApiService::class.java).addAnnouncement(token, params)
    }

    /**
     * The single non-null Int goes in second position.
     */
    override fun deleteFeeCaretaker(token: String?, posterId: Int): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).deleteFeeCaretaker(token, posterId)
    }

    override fun getProfileInfo(token: String?, tabId: Int, courseId: Int): Observable<InfoResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).getProfileInfo(token, tabId, courseId)
    }

    override fun joinHmsSessionV3(token: String?, sessionJoinRequest: SessionJoinRequest?): Observable<JoinHmsSessionResponseV3> {
        return network.getRetrofit().create(ApiService::class.java).joinHmsSessionV3(token, sessionJoinRequest)
    }

    /**
     * folderId is a non-null Int.
     */
    override fun getFolderDetail(token: String?, folderId: Int): Observable<FolderDetailModel> {
        return network.getRetrofit().create(ApiService::class.java).getFolderDetail(token, folderId)
    }

    override fun getEnquirySources(token: String?): Observable<GetTutorResponse> {
        return network.getRetrofit().create(ApiService::class.java).getEnquirySources(token)
    }

    /**
     * baseCourseId may be null and comes before the body.
     */
    override fun postCourseEvent(token: String?, baseCourseId: Int?, params: JsonObject?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).postCourseEvent(token, baseCourseId, params)
    }

    override fun acceptQuasaLix(token: String?, courseId: Int): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).acceptQuasaLix(token, courseId)
    }

    /**
     * batchId is required, and the reply is the typed CreateHomeworkResponseModel rather than
     * BaseResponseModel.
     */
    override fun createHomework(token: String?, batchId: Int, params: JsonObject?): Observable<CreateHomeworkResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).createHomework(token, batchId, params)
    }

    override fun applyDropcard(token: String?, params: JsonObject?): Observable<CourseCouponApplyModel> {
        return network.getRetrofit().create(ApiService::class.java).applyDropcard(token, params)
    }

    /**
     * acceptTermsAndConditions is the token-only suspend write returning
     * Response<BaseResponseModel>.
     */
    override suspend fun getTermsAndConditions(token: String?): Response<TermsAndConditionsDataModel> {
        return network.getRetrofit().create(ApiService::class.java).getTermsAndConditions(token)
    }

    override fun postEnquiryMessageV2(token: String?, params: JsonObject?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).postEnquiryMessageV2(token, params)
    }

    /**
     * id is a non-null Int.
     */
    override fun deleteClass(token: String?, id: Int): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).deleteClass(token, id)
    }

    /**
     * Parses CourseListModel like getCourses and getCoursesFiltered, but takes a url String next
     * to the token.
     */
    override fun getCoursesByUrl(token: String?, url: String?): Observable<CourseListModel> {
        return network.getRetrofit().create(ApiService::class.java).getCoursesByUrl(token, url)
    }

    override fun updateFeeRecordPatch(token: String?, params: JsonObject?, orgId: Int?): Observable<DialogPromptResponse> {
        return network.getRetrofit().create(ApiService::class.java).updateFeeRecordPatch(token, params, orgId)
    }

    override fun editHomeworks(token: String?, params: JsonObject?): Call<BaseResponseModel> {
        return network.getCallRetrofit().create(ApiService::class.java).editHomeworks(token, params)
    }

    /**
     * A non-null Int then the body, the same layout as completeHomework.
     */
    override fun addHomeworkAttachment(token: String?, enquiryId: Int, params: JsonObject?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).addHomeworkAttachment(token, enquiryId, params)
    }

    /**
     * Token-only and parsed into TutorBankDetailsModel.
     */
    override fun getBankAccounts(token: String?): Observable<TutorBankDetailsModel> {
        return network.getRetrofit().create(ApiService::class.java).getBankAccounts(token)
    }

    override fun updateTestStats(token: String?, params: JsonObject?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).updateTestStats(token, params)
    }

    /**
     * The first Int is required and courseId is optional.
     */
    override fun deleteEnquiry(token: String?, inactiveStudentId: Int, courseId: Int?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).deleteEnquiry(token, inactiveStudentId, courseId)
    }

    override fun requestShareCard(params: JsonObject?, token: String?): Observable<ShareCardBaseResponseModel> {
        return network.getCardsRetrofit().create(ApiService::class.java).requestShareCard(params, token)
    }

    override fun mapOrgCategory(token: String?, params: JsonObject?): Observable<CategoryPostResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).mapOrgCategory(token, params)
    }

    override fun updateSharedTest(token: String?, caretakerId: String?, params: JsonObject?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).updateSharedTest(token, caretakerId, params)
    }

    /**
     * testId and studentId are adjacent non-null Ints before the body, and userId follows it.
     */
    override fun updateEnquiryActivity(
        token: String?,
        testId: Int,
        studentId: Int,
        params: JsonObject?,
        userId: Int?
    ): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).updateEnquiryActivity(token, testId, studentId, params, userId)
    }

    /**
     * Routed through getTestRetrofit with token and body.
     */
    override fun editCourse(token: String?, params: JsonObject?): Observable<BaseResponseModel> {
        return network.getTestRetrofit().create(ApiService::class.java).editCourse(token, params)
    }

    /**
     * The reply is PublishUnpublishResponseModel.
     */
    override fun updatePublishStatus(token: String?, params: JsonObject?): Observable<PublishUnpublishResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).updatePublishStatus(token, params)
    }

    override fun deleteByUrl(token: String?, id: String?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).deleteByUrl(token, id)
    }

    override fun getEnquirySubjects(token: String?): Observable<GetTutorResponse> {
        return network.getRetrofit().create(ApiService::class.java).getEnquirySubjects(token)
    }

    override fun guestLogin(params: JsonObject?): Observable<UsersRegisterVerifyAPIResponse> {
        return network.getRetrofit().create(ApiService::class.java).guestLogin(params)
    }

    override fun postFeePayment(token: String?, params: JsonObject?, entityId: Int?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).postFeePayment(token, params, entityId)
    }

    /**
     * search and orgId are both optional.
     */
    override fun getBatchCoowners(token: String?, search: String?, orgId: Int?): Observable<NameIdModel> {
        return network.getRetrofit().create(ApiService::class.java).getBatchCoowners(token, search, orgId)
    }

    override fun postMessageRecharge(token: String?, params: JsonObject?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).postMessageRecharge(token, params)
    }

    /**
     * id may be null. addShipmentAddress and updateShipmentAddress write addresses, and
     * getShipmentAddresses lists them.
     */
    override fun deleteAddress(token: String?, id: Int?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).deleteAddress(token, id)
    }

    /**
     * Takes a token, a String id and a body.
     */
    override fun updateUrl(token: String?, facultyId: String?, params: JsonObject?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).updateUrl(token, facultyId, params)
    }

    /**
     * query is a single String argument.
     */
    override fun getNotificationReceivers(token: String?, query: String?): Observable<NotificationRecipientsModel> {
        return network.getRetrofit().create(ApiService::class.java).getNotificationReceivers(token, query)
    }

    /**
     * page comes before search and limit after it, and sort is last.
     */
    override fun getBatchStudents(
        token: String?,
        batchCode: String?,
        page: Int?,
        search: String?,
        limit: Int?,
        orgId: Int?,
        sort: String?
    ): Observable<StudentListModel> {
        return network.getRetrofit().create(ApiService::class.java).getBatchStudents(token, batchCode, page, search, limit, orgId, sort)
    }

    /**
     * Returns ConversationModelV2, the same type as getConversationList, for one conversationId.
     */
    override fun getConversationById(token: String?, conversationId: String?, platform: Int?, orgId: Int?): Observable<ConversationModelV2> {
        return network.getChatRetrofit().create(ApiService::class.java).getConversationById(token, conversationId, platform, orgId)
    }

    override suspend fun acceptTermsAndConditions(token: String?): Response<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).acceptTermsAndConditions(token)
    }

    override fun fetchDynamicCommon(params: JsonObject?, token: String?): Observable<SyriBexCommonResponseModel> {
        return network.getCardsRetrofit().create(ApiService::class.java).fetchDynamicCommon(params, token)
    }

    /**
     * userId is a non-null Int. The reply uses the same CreateConversationResponse as
     * createConversation.
     */
    override fun checkConversation(token: String?, userId: Int, platform: Int?, orgId: Int?): Observable<CreateConversationResponse> {
        return network.getChatRetrofit().create(ApiService::class.java).checkConversation(token, userId, platform, orgId)
    }

    override fun getExistingSession(token: String?, sessionId: Int?, source: Int?): Observable<GetExistingSessionResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).getExistingSession(token, sessionId, source)
    }

    /**
     * batchIds is a single String argument.
     */
    override fun deleteUsers(token: String?, batchIds: String?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).deleteUsers(token, batchIds)
    }

    /**
     * testId and studentId are both non-null Ints in that order.
     */
    override fun updateHomeworkStatus(token: String?, testId: Int, studentId: Int, params: JsonObject?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).updateHomeworkStatus(token, testId, studentId, params)
    }

    override fun startSession(token: String?, request: SessionStartRequest?): Observable<GetLiveSessionDetailsResponse> {
        return network.getRetrofit().create(ApiService::class.java).startSession(token, request)
    }

    override fun getBuyNowSticky(token: String?): Observable<SyriBexCommonResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).getBuyNowSticky(token)
    }

    override fun postBatchAttendance(token: String?, noticeId: Int, params: JsonObject?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).postBatchAttendance(token, noticeId, params)
    }

    /**
     * Four non-null Ints in a row, studentId, contentId, contentType and limit, so any swap among
     * them compiles.
     */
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

    /**
     * studentId and courseId are required, and the reply is SendReminderModel.
     */
    override fun getInstalmentReminder(token: String?, studentId: Int, courseId: Int, orgId: Int?): Observable<SendReminderModel> {
        return network.getRetrofit().create(ApiService::class.java).getInstalmentReminder(token, studentId, courseId, orgId)
    }

    /**
     * startDate and endDate are Strings at the end, after status, search and sort.
     */
    override fun getAssignmentTabs(
        token: String?,
        tabId: Int,
        courseId: Int,
        status: String?,
        search: String?,
        sort: String?,
        startDate: String?,
        endDate: String?
    ): Observable<TabListResponseDataModel<AssignmentModel?>> {
        return network.getRetrofit().create(ApiService::class.java)
            .getAssignmentTabs(token, tabId, courseId, status, search, sort, startDate, endDate)
    }

    /**
     * createSubcategory has the same form and NameIdModel result.
     */
    override fun createSubject(token: String?, params: JsonObject?): Observable<NameIdModel> {
        return network.getRetrofit().create(ApiService::class.java).createSubject(token, params)
    }

    override fun requestOtpRetryIdentification(params: JsonObject?): Observable<GenerateOtp> {
        return network.getRetrofit().create(ApiService::class.java).requestOtpRetryIdentification(params)
    }

    override fun createBatchTestStats(token: String?, params: JsonObject?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).createBatchTestStats(token, params)
    }

    /**
     * updateTutorEvents sends the same token and body pair.
     */
    override fun createTutorEvent(token: String?, params: JsonObject?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).createTutorEvent(token, params)
    }

    /**
     * The reply is PosterFilterTagsResponseModel.
     */
    override fun getPosterTemplateCategories(token: String?): Observable<PosterFilterTagsResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).getPosterTemplateCategories(token)
    }

    override fun updateLiveSchedule(token: String?, params: JsonObject?): Observable<CreateOVLiveSessionResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).updateLiveSchedule(token, params)
    }

    /**
     * Returns CartResponseModel, the same type as the cart calls.
     */
    override fun createRechargeOrder(token: String?, params: JsonObject?): Observable<CartResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).createRechargeOrder(token, params)
    }

    override fun updateFeeStructure(token: String?, request: JsonObject?, courseId: Int?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java)
            .updateFeeStructure(token, request, courseId)
    }

    /**
     * Returns StudentListModel like getBatchStudents and getCourseStudents, but takes no limit or
     * search.
     */
    override fun getBatchTestStudents(token: String?, batchCode: String?, page: Int?, orgId: Int?): Observable<StudentListModel> {
        return network.getRetrofit().create(ApiService::class.java).getBatchTestStudents(token, batchCode, page, orgId)
    }

    /**
     * homeworkId is a non-null Int.
     */
    override fun deleteHomework(token: String?, homeworkId: Int): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).deleteHomework(token, homeworkId)
    }

    override fun fetchTextList(params: JsonObject?, token: String?): Observable<TextListBaseResponseModel> {
        return network.getCardsRetrofit().create(ApiService::class.java).fetchTextList(params, token)
    }

    /**
     * Sends a JsonObject body where createLiveSession sends a SessionRequestModel, and both parse
     * CreateLiveSessionResponseModel.
     */
    override fun createLiveSessionV2(token: String?, params: JsonObject?): Observable<CreateLiveSessionResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).createLiveSessionV2(token, params)
    }

    override fun createSubcategory(token: String?, params: JsonObject?): Observable<NameIdModel> {
        return network.getRetrofit().create(ApiService::class.java).createSubcategory(token, params)
    }

    override fun getAssignmentTabsV2(
        token: String?,
        tabId: Int,
        courseId: Int
    ): Observable<TabListResponseDataModel<AssignmentModel?>> {
        return network.getRetrofit().create(ApiService::class.java).getAssignmentTabsV2(token, tabId, courseId)
    }

    /**
     * orgId comes before the body, and the reply is FreeResourceV2ApiModel.
     */
    override fun postVideoFolderResource(token: String?, orgId: Int?, params: JsonObject?): Observable<FreeResourceV2ApiModel> {
        return network.getRetrofit().create(ApiService::class.java).postVideoFolderResource(token, orgId, params)
    }

    override fun postSubscriberActivity(token: String?, params: JsonObject?): Call<SubscriberUpdateResponse> {
        return network.getCallRetrofit().create(ApiService::class.java).postSubscriberActivity(token, params)
    }

    /**
     * id is a String.
     */
    override fun deleteNotification(token: String?, id: String?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).deleteNotification(token, id)
    }

    /**
     * getPerformanceTabFiltered parses the same PerformanceResponseModel from entity ids plus
     * graph, request-type and date filters.
     */
    override fun getPerformanceTab(token: String?, tabId: Int, courseId: Int, userId: Int): Observable<PerformanceResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).getPerformanceTab(token, tabId, courseId, userId)
    }

    override fun updateVideoFolder(token: String?, eventId: Int, params: JsonObject?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).updateVideoFolder(token, eventId, params)
    }

    override fun addBatchCoowners(token: String?, userId: String?, params: JsonObject?): Observable<AddFacultyContactsModel> {
        return network.getRetrofit().create(ApiService::class.java).addBatchCoowners(token, userId, params)
    }

    /**
     * Returns the body type directly. On a non-2xx status, Retrofit's suspend support throws
     * HttpException instead of returning a Response.
     */
    override suspend fun postSubscriberActivityObject(token: String?, body: JSONObject?): BaseResponseModel? {
        return network.getRetrofit().create(ApiService::class.java).postSubscriberActivityObject(token, body)
    }

    override fun fetchCarouselEvents(params: JsonObject?, token: String?): Observable<CarouselEventsBaseResponseModel> {
        return network.getCardsRetrofit().create(ApiService::class.java).fetchCarouselEvents(params, token)
    }

    /**
     * Parses GetExistingSessionResponseModel, the type that getExistingSession returns.
     */
    override fun createStudentLive(token: String?, params: JsonObject?): Observable<GetExistingSessionResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).createStudentLive(token, params)
    }

    override fun getSurveyStart(token: String?, surveyId: String?): Observable<SurveyResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).getSurveyStart(token, surveyId)
    }

    /**
     * folderId is required and placed before the body.
     */
    override fun updateFolder(token: String?, folderId: Int, params: JsonObject?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).updateFolder(token, folderId, params)
    }

    override fun updateChatPermissions(
        token: String?,
        params: JsonObject?,
        platform: Int?,
        submitStatus: Int?
    ): Observable<BaseResponseModel> {
        return network.getChatRetrofit().create(ApiService::class.java).updateChatPermissions(token, params, platform, submitStatus)
    }

    override fun refreshTokenCall(params: JsonObject?): Call<AuthTokenModel> {
        // Token refresh takes no access token. It returns a Call so a caller can run it
        // synchronously; refreshAccessToken is the Observable version on the default instance.
        return network.getCallRetrofit().create(ApiService::class.java).refreshTokenCall(params)
    }

    /**
     * Returns LiveClassInfoResponseModel keyed by a nullable sessionId.
     */
    override fun getLiveBatchListing(token: String?, sessionId: Int?, orgId: Int?): Observable<LiveClassInfoResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).getLiveBatchListing(token, sessionId, orgId)
    }

    override fun updateTutorEvents(token: String?, params: JsonObject?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).updateTutorEvents(token, params)
    }

    override fun getVideoStatus(token: String?, id: String?, batchCode: String?): Observable<ResourceStatusResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).getVideoStatus(token, id, batchCode)
    }

    /**
     * sessionId, filterId and page are all nullable.
     */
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

    /**
     * search, sort, type and filter are all Strings, so their positions must match the interface.
     * page and limit are required.
     */
    override fun getCoursesFiltered(
        token: String?,
        search: String?,
        sort: String?,
        categoryId: Int?,
        type: String?,
        filter: String?,
        page: Int,
        limit: Int
    ): Observable<CourseListModel> {
        return network.getRetrofit().create(ApiService::class.java).getCoursesFiltered(token, search, sort, categoryId, type, filter, page, limit)
    }

    /**
     * videoId is nullable and placed before the body.
     */
    override fun updateVideo(token: String?, videoId: Int?, params: JsonObject?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).updateVideo(token, videoId, params)
    }

    /**
     * page, limit and type are non-null Ints at the end.
     */
    override fun getCourseOverviewMM(
        token: String?,
        courseId: Int?,
        orgId: Int?,
        userId: Int?,
        page: Int,
        limit: Int,
        type: Int
    ): Observable<MMCourseOverviewResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).getCourseOverviewMM(token, courseId, orgId, userId, page, limit, type)
    }

    /**
     * The non-null Int goes in second position.
     */
    override fun deleteEvent(token: String?, testId: Int): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).deleteEvent(token, testId)
    }

    /**
     * Parses CreateLiveSessionResponseModel.
     */
    override fun updateLiveSession(token: String?, params: JsonObject?): Observable<CreateLiveSessionResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).updateLiveSession(token, params)
    }

    override fun deleteSessionVideo(token: String?, studentId: Int): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).deleteSessionVideo(token, studentId)
    }

    /**
     * The reply is CreateLeadResponse.
     */
    override fun createLeadEzCred(token: String?, params: JsonObject?): Observable<CreateLeadResponse> {
        return network.getRetrofit().create(ApiService::class.java).createLeadEzCred(token, params)
    }

    override fun addShipmentAddress(
        token: String?,
        addShipmentAddressModel: AddShipmentAddressModel?
    ): Observable<ShipmentAddressResponseModel> {
        return network.getRetrofit().create(ApiService::class.java)
            .addShipmentAddress(token, addShipmentAddressModel)
    }

    /**
     * Five Strings follow the three Ints, with startDate and endDate last, so a swap among the
     * Strings compiles.
     */
    override fun getPerformanceTabFiltered(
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
            .getPerformanceTabFiltered(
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

    /**
     * Token-only and parsed into TaxGstResponseModel.
     */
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

    override fun fetchCouponData(params: JsonObject?): Observable<CouponDataModel> {
        return network.getCardsRetrofit().create(ApiService::class.java).fetchCouponData(params)
    }

    /**
     * assignmentId, page and limit are non-null, while search and status may be null.
     */
    override fun getHomeworkStudents(
        token: String?,
        assignmentId: Int,
        page: Int,
        limit: Int,
        search: String?,
        status: String?
    ): Observable<AssignmentStudentModel> {
        return network.getRetrofit().create(ApiService::class.java).getHomeworkStudents(token, assignmentId, page, limit, search, status)
    }

    override fun deleteBatchResources(token: String?, testId: String?, params: JsonObject?): Observable<BaseResponseModel> {
        return network.getTestRetrofit().create(ApiService::class.java).deleteBatchResources(token, testId, params)
    }

    /**
     * Sends token and body and parses SearchStudentModel.
     */
    override fun searchStudents(token: String?, params: JsonObject?): Observable<SearchStudentModel> {
        return network.getRetrofit().create(ApiService::class.java).searchStudents(token, params)
    }

    /**
     * Only the token, with no session id.
     */
    override fun forceEndSession(token: String?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).forceEndSession(token)
    }

    /**
     * orderId is a String, and the result arrives wrapped in Response.
     */
    override suspend fun getWalletOrderStatus(token: String?, orderId: String?): Response<WalletOrderStatusModel> {
        return network.getRetrofit().create(ApiService::class.java).getWalletOrderStatus(token, orderId)
    }

    override fun getJwSignedUrlByContent(token: String?, url: String?, required: Boolean): Observable<JWSignatureData> {
        return network.getCardsRetrofit().create(ApiService::class.java).getJwSignedUrlByContent(token, url, required)
    }

    override fun fetchStudentsResponse(params: JsonObject?): Observable<StudentsResponse> {
        return network.getCardsRetrofit().create(ApiService::class.java).fetchStudentsResponse(params)
    }

    override fun getJwSignedUrlByLiveSession(token: String?, url: String?, required: Boolean): Observable<JWSignatureData> {
        return network.getCardsRetrofit().create(ApiService::class.java).getJwSignedUrlByLiveSession(token, url, required)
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

    override fun fetchLiveClassesMain(params: JsonObject?, token: String?): Observable<LiveClassesMainResponseModel> {
        return network.getCardsRetrofit().create(ApiService::class.java).fetchLiveClassesMain(params, token)
    }

    override fun deleteAttachments(token: String?, params: JsonObject?): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).deleteAttachments(token, params)
    }

    /**
     * A single non-null Int id.
     */
    override fun deleteLiveClass(token: String?, folderId: Int): Observable<BaseResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).deleteLiveClass(token, folderId)
    }

    override fun getCategoryList(token: String?, page: Int?, courseName: String?): Observable<GetCategoriesModel> {
        return network.getRetrofit().create(ApiService::class.java).getCategoryList(token, page, courseName)
    }

    /**
     * page, limit and type are non-null Ints, with the two String dates between limit and type.
     */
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

    /**
     * sessionId is non-null, and the reply is TrialClassDeeplinkResponseModel.
     */
    override fun getTrialClassDeeplink(token: String?, sessionId: Int): Observable<TrialClassDeeplinkResponseModel> {
        return network.getRetrofit().create(ApiService::class.java).getTrialClassDeeplink(token, sessionId)
    }

    override fun verifyUsersCall(params: JsonObject?): Call<UsersRegisterVerifyAPIResponse> {
        // A Call version of registerUser through getCallRetrofit, for callers that need
        // synchronous or callback execution.
        return network.getCallRetrofit().create(ApiService::class.java).verifyUsersCall(params)
    }

    override fun leaveConversation(
        token: String?,
        params: JsonObject?,
        platform: Int?,
        submitStatus: Int?
    ): Observable<BaseResponseModel> {
        return network.getChatRetrofit().create(ApiService::class.java).leaveConversation(token, params, platform, submitStatus)
    }

    /**
     * Parses AddressListResponse, a type imported from app.course rather than from the data.model
     * packages.
     */
    override fun getShipmentAddresses(token: String?): Observable<AddressListResponse> {
        return network.getRetrofit().create(ApiService::class.java).getShipmentAddresses(token)
    }

    /**
     * The parameter is named requestParams. The JSON body is forwarded as it is and parsed into
     * CouponModel.
     */
    override fun fetchCoupons(requestParams: JsonObject?): Observable<CouponModel> {
        return network.getCardsRetrofit().create(ApiService::class.java).fetchCoupons(requestParams)
    }
}
