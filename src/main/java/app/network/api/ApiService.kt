/*
 * Declares the Retrofit contract for the app's backend: each abstract method describes one HTTP
 * request, and Retrofit builds the implementation at runtime from the annotations. Most methods
 * send the caller's token in a header, plus a Gson JsonObject body or query parameters, and return
 * an RxJava Observable that performs the request when subscribed. A smaller set are suspend
 * functions returning Response, plain Call objects run with enqueue or execute, or one LiveData
 * form that depends on a matching call adapter. Many card and coupon fetches share one POST
 * endpoint and differ only in the body and in the model the reply is parsed into. Relative paths
 * extend the configured base URL's path, while paths starting with '/' replace that path and
 * resolve against the host root.
 */
package app.network.api

import androidx.lifecycle.LiveData

import app.config.UrlProvider
import app.constants.AppConstants
import app.coupon.students.StudentsResponse
import app.coupon3.CouponAmountValidation
import app.course.AddressListResponse
import app.course.ShipmentAddressResponseModel
import app.filters.GenericFiltersModel

import co.valmera.app.data.model.antmedia.TrialClassDeeplinkResponseModel;
import co.valmera.app.data.model.antmedia.createSessionRM.CreateOVLiveSessionResponseModel;
import co.valmera.app.data.model.antmedia.getExistingSession.GetExistingSessionResponseModel;
import co.valmera.app.data.model.antmedia.getExistingSession.GetExistingSessionV3ResponseModel;
import co.valmera.app.data.model.attendance.GetAttendanceModel;
import co.valmera.app.data.model.attendance.StudentAttendanceModel;
import co.valmera.app.data.model.base.ActiveSurveysResponseModel;
import co.valmera.app.data.model.base.AddCoownerResponseV2;
import co.valmera.app.data.model.base.AuthTokenModel;
import co.valmera.app.data.model.base.BaseResponseModel;
import co.valmera.app.data.model.base.ForceUpdateModel;
import co.valmera.app.data.model.base.NameIdModel;
import co.valmera.app.data.model.base.NameIdModelV1;
import co.valmera.app.data.model.base.SessionResponseModel;
import co.valmera.app.data.model.base.TaxGstResponseModel;
import co.valmera.app.data.model.batch.batchtiming.BatchTimingModel;
import co.valmera.app.data.model.batch.list.BatchBaseListModel;
import co.valmera.app.data.model.batch.list.BatchDetailResponseModel;
import co.valmera.app.data.model.batch.list.BatchList;
import co.valmera.app.data.model.batch.list.BatchListModel;
import co.valmera.app.data.model.batch.list.GetBatchesModel;
import co.valmera.app.data.model.batch.list.ResourceStatusResponseModel;
import co.valmera.app.data.model.batch.list.TotalBatchesModel;
import co.valmera.app.data.model.batch.settings.BatchSettingsModel;
import co.valmera.app.data.model.batch.settings.SoldaNixOrderSettings;
import co.valmera.app.data.model.batchV2.ArchiveBatchesResponse;
import co.valmera.app.data.model.batchV2.BatchesListingModel;
import co.valmera.app.data.model.bundlerecommendation.BaseBundleModel;
import co.valmera.app.data.model.bundlerecommendation.CartResponseModel;
import co.valmera.app.data.model.bundlerecommendation.GatewaysPayloadResponse;
import co.valmera.app.data.model.bundlerecommendation.SignedPayloadResponse;
import co.valmera.app.data.model.galdetor.CallbackRequestResponse;
import co.valmera.app.data.model.galdetor.PremiumTutorsList;
import co.valmera.app.data.model.caretaker.GetCaretakersModel;
import co.valmera.app.data.model.caretaker.GetTutorsModel;
import co.valmera.app.data.model.chat.ChatContactApiModel;
import co.valmera.app.data.model.chat.CreateConversationResponse;
import co.valmera.app.data.model.chatV2.CategoryPostResponseModel;
import co.valmera.app.data.model.chatV2.CategoryResponseModel;
import co.valmera.app.data.model.chatV2.ChatUsersResponseModel;
import co.valmera.app.data.model.chatV2.ConversationMessagesResponse;
import co.valmera.app.data.model.chatV2.ConversationModelV2;
import co.valmera.app.data.model.chatV2.ConversationResponse;
import co.valmera.app.data.model.chatV2.ParticipantsResponseModel;
import co.valmera.app.data.model.chatV2.ReportAbusiveChat;
import co.valmera.app.data.model.chatV2.ReportConversationModel;
import co.valmera.app.data.model.chatV2.TutorListResponseModel;
import co.valmera.app.data.model.chatV2.filters.FiltersData;
import co.valmera.app.data.model.cms.test.TestInstructionsResponse;
import co.valmera.app.data.model.common.InAppRoadblockResponseModel;
import co.valmera.app.data.model.counselling.CounsellingModel;
import co.valmera.app.data.model.credit.CreditInfoModel;
import co.valmera.app.data.model.credit.CreditsModel;
import co.valmera.app.data.model.credit.RechargeHeaderData;
import co.valmera.app.data.model.credit.SmsRechargeResponseModel;
import co.valmera.app.data.model.dynamicStore.FetchStoreTabsResponseModel;
import co.valmera.app.data.model.wellenia.ActionCarousel.ActionCarouselBaseResponseModel;
import co.valmera.app.data.model.wellenia.CarouselCardsWithText.CarouselCardsWithTextBaseResponseModel;
import co.valmera.app.data.model.wellenia.CarouselEvents.CarouselEventsBaseResponseModel;
import co.valmera.app.data.model.wellenia.CarouselFeaturedCard.CarouselFeaturedCardBaseResponseModel;
import co.valmera.app.data.model.wellenia.ContentCarousel.ContentCarouselBaseResponseModel;
import co.valmera.app.data.model.wellenia.Continue.ContinueBaseResponseModel;
import co.valmera.app.data.model.wellenia.AlsaLioCard.AlsaLioCardBaseResponseModel;
import co.valmera.app.data.model.wellenia.EmptyResource.EmptyResourceBaseResponseModel;
import co.valmera.app.data.model.wellenia.Feedback.FeedbackBaseResponseModel;
import co.valmera.app.data.model.wellenia.Fixed.FixedBaseResponseModel;
import co.valmera.app.data.model.wellenia.FocusContent.FocusContentBaseResponseModel;
import co.valmera.app.data.model.wellenia.Info.InfoBaseResponseModel;
import co.valmera.app.data.model.wellenia.ListingWithoutFilter.ListingWithoutFilterBaseResponseModel;
import co.valmera.app.data.model.wellenia.PaymentCarousel.PaymentCarouselBaseResponseModel;
import co.valmera.app.data.model.wellenia.ShareCard.ShareCardBaseResponseModel;
import co.valmera.app.data.model.wellenia.StaggeredText.StaggeredTextBaseResponseModel;
import co.valmera.app.data.model.wellenia.StatsCard.StatsCardBaseResponseModel;
import co.valmera.app.data.model.wellenia.TextList.TextListBaseResponseModel;
import co.valmera.app.data.model.wellenia.cards.FetchCardsResponseModel;
import co.valmera.app.data.model.wellenia.carouselFeaturedNew.CarouselCardNewResponse;
import co.valmera.app.data.model.wellenia.courseIn.CategoryDataModel;
import co.valmera.app.data.model.wellenia.coursefeedback.CourseFeedbackBaseResponseModel;
import co.valmera.app.data.model.wellenia.ezcred.EzCredCardResposeModel;
import co.valmera.app.data.model.wellenia.gamesListing.GamesCardResposeModel;
import co.valmera.app.data.model.wellenia.inlineVideo.InlineVideoResponseModel;
import co.valmera.app.data.model.wellenia.kycVideos.KycVideoCardResposeModel;
import co.valmera.app.data.model.wellenia.liveClasses.LiveClassesMainResponseModel;
import co.valmera.app.data.model.wellenia.liveClasses.LiveClassesNewResponseModel;
import co.valmera.app.data.model.wellenia.onboarding.OnboardingProcessModel;
import co.valmera.app.data.model.wellenia.purchaseCourse.PurchaseCourseResponseModel;
import co.valmera.app.data.model.wellenia.revampModels.SyriBexCommonResponseModel;
import co.valmera.app.data.model.wellenia.revampModels.DynamicScheduleCardResponseModel;
import co.valmera.app.data.model.wellenia.revampModels.ItemYourScheduleCardResponseModel;
import co.valmera.app.data.model.wellenia.safetynet.SafetyNetBaseResponseModel;
import co.valmera.app.data.model.wellenia.statsTilesCards.StatsTilesResponseModel;
import co.valmera.app.data.model.wellenia.webview.WebViewBaseResponseModel;
import co.valmera.app.data.model.editProfile.TermsAndConditionResponseModel;
import co.valmera.app.data.model.editProfile.VerifyEmailResponseModel;
import co.valmera.app.data.model.editProfile.VerifyOtpEmailResponseModel;
import co.valmera.app.data.model.enquiry.EnquiryHistoryList;
import co.valmera.app.data.model.enquiry.EnquiryListActivityModel;
import co.valmera.app.data.model.enquiry.EnquiryListModel;
import co.valmera.app.data.model.enquiry.GetTutorResponse;
import co.valmera.app.data.model.feedback.CustomerFeedbackResponseModel;
import co.valmera.app.data.model.freeresources.FolderDetailModel;
import co.valmera.app.data.model.freeresources.FreeTestResponseModel;
import co.valmera.app.data.model.freeresources.MultilevelFolderResponse;
import co.valmera.app.data.model.freeresources.NewAddedTagModel;
import co.valmera.app.data.model.freeresources.TagsListModel;
import co.valmera.app.data.model.gradingSetting.GradeResponse;
import co.valmera.app.data.model.grow.common.PosterFilterTagsResponseModel;
import co.valmera.app.data.model.grow.posters.PostersModel;
import co.valmera.app.data.model.hms.responseModel.HmsStreamUrlResponse;
import co.valmera.app.data.model.hms.responseModel.HybridSessionStudentCount;
import co.valmera.app.data.model.hms.responseModel.JoinHMSSessionResponseModel;
import co.valmera.app.data.model.hms.v3.JoinHmsSessionResponseV3;
import co.valmera.app.data.model.homework.AssignmentDetailModel;
import co.valmera.app.data.model.homework.AssignmentStudentDetailModel;
import co.valmera.app.data.model.homework.AssignmentStudentModel;
import co.valmera.app.data.model.homework.CreateHomeworkResponseModel;
import co.valmera.app.data.model.homework.HomeworkListModel;
import co.valmera.app.data.model.jwplayer.JWSignatureData;
import co.valmera.app.data.model.jwplayer.SubscriberUpdateResponse;
import co.valmera.app.data.model.kycSurvey.MultiLevelDropDownModel;
import co.valmera.app.data.model.kycSurvey.SurveyResponseModel;
import co.valmera.app.data.model.leaderboard.LeaderboardResponse;
import co.valmera.app.data.model.liveClasses.CreateLiveSessionResponseModel;
import co.valmera.app.data.model.liveClasses.EndLiveClassResponseModel;
import co.valmera.app.data.model.liveClasses.GetLiveSessionDetailsResponse;
import co.valmera.app.data.model.liveClasses.GetLiveSessionV3Response;
import co.valmera.app.data.model.liveClasses.GlobalFolderListResponseModel;
import co.valmera.app.data.model.liveClasses.LiveAssigneeResponseModel;
import co.valmera.app.data.model.liveClasses.LiveClassInfoResponseModel;
import co.valmera.app.data.model.liveClasses.LiveClassListingResponseModel;
import co.valmera.app.data.model.liveClasses.LiveClassSurveyResponseModel;
import co.valmera.app.data.model.liveClasses.LiveDataResponseModel;
import co.valmera.app.data.model.liveClasses.LiveSessionCourseDetails;
import co.valmera.app.data.model.liveClasses.LiveStreamResponseModel;
import co.valmera.app.data.model.liveClasses.SlotsLiveClassResponseModel;
import co.valmera.app.data.model.liveClasses.SuggestedSessionsLiveClassResponseModel;
import co.valmera.app.data.model.liveClasses.courseList.CourseListResponseModel;
import co.valmera.app.data.model.login_signup_otp.GenerateOtp;
import co.valmera.app.data.model.login_signup_otp.OrgDetailsResponse;
import co.valmera.app.data.model.login_signup_otp.TermsAndConditionsDataModel;
import co.valmera.app.data.model.login_signup_otp.UserDetailsAPIResponse;
import co.valmera.app.data.model.login_signup_otp.UsersRegisterVerifyAPIResponse;
import co.valmera.app.data.model.notices.history.NoticeHistoryModel;
import co.valmera.app.data.model.notifications.NotificationRecipientsModel;
import co.valmera.app.data.model.notifications.NotificationResponseModel;
import co.valmera.app.data.model.notifications.landing.LandingScreenBaseResponseModel;
import co.valmera.app.data.model.offline.OfflineActivityResponse;
import co.valmera.app.data.model.parent.searchstudent.SearchStudentModel;
import co.valmera.app.data.model.payments.SendReminderModel;
import co.valmera.app.data.model.payments.TutorBankDetailsModel;
import co.valmera.app.data.model.payments.zentelix.CreateLeadResponse;
import co.valmera.app.data.model.payments.zentelix.ZenteLixSchemesResponse;
import co.valmera.app.data.model.payments.feerecord.FeeRecordModel;
import co.valmera.app.data.model.payments.settings.FeeSettingsModel;
import co.valmera.app.data.model.payments.structure.FeeStructureModel;
import co.valmera.app.data.model.payments.structure.FeeStructurePostModel;
import co.valmera.app.data.model.payments.studentpayments.StudentSummaryModel;
import co.valmera.app.data.model.payments.transactions.FeeTransactionModel;
import co.valmera.app.data.model.payments.transactions.PaidSummaryModel;
import co.valmera.app.data.model.payments.transactions.UnpaidSummaryModel;
import co.valmera.app.data.model.payments.transactions.UpcomingSummaryModel;
import co.valmera.app.data.model.resources.AddBatchVideoResponseModel;
import co.valmera.app.data.model.resources.FreeResourceV2ApiModel;
import co.valmera.app.data.model.resources.YoutubeItemModel;
import co.valmera.app.data.model.reviewer.ReviewerResponseModel;
import co.valmera.app.data.model.s3Upload.UploadResponseModel;
import co.valmera.app.data.model.s3Upload.UploadResponseModelProfile;
import co.valmera.app.data.model.safetynet.DeviceAttestationResponse;
import co.valmera.app.data.model.safetynet.SafetynetData;
import co.valmera.app.data.model.signups.AllStudentsResponse;
import co.valmera.app.data.model.signups.MaskedUserResponseModel;
import co.valmera.app.data.model.signups.SignUpsModel;
import co.valmera.app.data.model.sms.SmsCountModel;
import co.valmera.app.data.model.sms.SmsDetailsModel;
import co.valmera.app.data.model.splash.OrgSettingsResponse;
import co.valmera.app.data.model.student.AddStudentErrorModel;
import co.valmera.app.data.model.student.TestLinkModel;
import co.valmera.app.data.model.student.dashboard.StudentBatchTestModel;
import co.valmera.app.data.model.student.dashboard.StudentDashboardModel;
import co.valmera.app.data.model.studentlist.StudentListModel;
import co.valmera.app.data.model.studentlist.StudentsArrayModel;
import co.valmera.app.data.model.studentprofile.Assignment.AssignmentModel;
import co.valmera.app.data.model.studentprofile.TabListResponseDataModel;
import co.valmera.app.data.model.studentprofile.TabsResponseModel;
import co.valmera.app.data.model.studentprofile.batch.BatchProgressModel;
import co.valmera.app.data.model.studentprofile.course.CoursesTabResponse;
import co.valmera.app.data.model.studentprofile.info.InfoResponseModel;
import co.valmera.app.data.model.studentprofile.payments.PaymentsResponseModel;
import co.valmera.app.data.model.studentprofile.performance.PerformanceResponseModel;
import co.valmera.app.data.model.tabs.BottomTabsResponse;
import co.valmera.app.data.model.tests.BatchTestModel;
import co.valmera.app.data.model.tests.CreateTestOkModel;
import co.valmera.app.data.model.tests.TopicsModel;
import co.valmera.app.data.model.tests.practiceTest.CreatedPracticeTestResponse;
import co.valmera.app.data.model.tests.stats.BatchStatsModel;
import co.valmera.app.data.model.tests.student.StudentTestStatsModelv2;
import co.valmera.app.data.model.tests.subjectiveTest.SubmitTestResponseModel;
import co.valmera.app.data.model.timetable.TimetableEventModel;
import co.valmera.app.data.model.tutorStudentdetails.StudentDetailsModel;
import co.valmera.app.data.model.tutordashboard.AddFacultyContactsModel;
import co.valmera.app.data.model.tutordashboard.TutorDashboardModel;
import co.valmera.app.data.model.user.DeleteUserApiModel;
import co.valmera.app.data.model.util.BlockedPackagesResponseModel;
import co.valmera.app.data.model.videostore.categories.GetCategoriesModel;
import co.valmera.app.data.model.videostore.categories.GetCategoryResponseModel;
import co.valmera.app.data.model.videostore.content.GetBatchContentModel;
import co.valmera.app.data.model.videostore.contentupdates.GetQuasaLixModel;
import co.valmera.app.data.model.videostore.course.CourseListModel;
import co.valmera.app.data.model.videostore.course.GetCourseDetailModel;
import co.valmera.app.data.model.videostore.overview.CourseCouponApplyModel;
import co.valmera.app.data.model.videostore.overview.CourseCouponsModel;
import co.valmera.app.data.model.videostore.overview.CourseMaxDiscountCouponModel;
import co.valmera.app.data.model.videostore.overview.GetOverviewModel;
import co.valmera.app.data.model.videostore.overview.LikeResponseModel;
import co.valmera.app.data.model.videostore.overview.MMCourseOverviewResponseModel;
import co.valmera.app.data.model.videostore.overview.PublishUnpublishResponseModel;
import co.valmera.app.data.model.videostore.overview.SubscribeCartResponseModel;
import co.valmera.app.data.model.videostore.overview.faculty.AllFacultiesResponseModel;
import co.valmera.app.data.model.videostore.overview.faculty.FacultyAddedResponseModel;
import co.valmera.app.data.model.videostore.overview.live.UpcomingListResponseModel;
import co.valmera.app.data.model.videostore.recommendCourse.RecommendUserResponseModel;
import co.valmera.app.data.model.videostore.storetabs.TabsListModel;
import co.valmera.app.data.model.wallet.WalletBalanceResponseModel;
import co.valmera.app.data.model.wallet.WalletOrderStatusModel;
import co.valmera.app.data.model.wallet.WalletTransactionsResponseModel;
import co.valmera.app.data.network.retrofit.ApiResult;
import co.valmera.app.ui.common.videostore.batchdetail.overview.AddShipmentAddressModel;
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponModel
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponBaseModel;
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponDataModel;
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponDetailsModel;
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponHistoryBaseModel;
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponListingBaseModel;
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponRedemptionBaseModel;
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponResponseModel;
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponStudentBaseModel;

import dialog.DialogPromptResponse

import io.reactivex.Observable

import com.google.gson.JsonObject

import okhttp3.RequestBody
import okhttp3.ResponseBody

import org.json.JSONObject

import session.BundlingRequest
import session.SessionJoinRequest
import session.SessionRequestModel
import session.SessionStartRequest

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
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

interface ApiService {
    /**
     * The relative URL "." resolves to the base URL's own directory, which needs the base URL to
     * end in '/'. The format value is appended as the only query, and a null format drops it. The
     * reply is kept as a raw Gson JsonObject, so callers read fields by name instead of through a
     * model.
     */
    @GET(".")
    fun getformattedResponse(@Query("format") format: String?): Observable<JsonObject>

    /**
     * Every "/cams/graph-api" method posts to the same endpoint. The JsonObject body carries
     * the query, and the return type only tells the converter how to read the reply, so a body
     * meant for one model sent through another method's signature will parse into the wrong shape.
     * Methods with a cacheKey query add it to the URL, which makes otherwise identical POSTs
     * distinct URLs for anything that caches or dedupes by URL.
     */
    @POST("/cams/graph-api")
    fun fetchCouponDetails(@Body requestParams: JsonObject?): Observable<CouponDetailsModel>

    /**
     * The leading '/' makes this resolve against the host root, so any path in the base URL is
     * dropped. A null cacheKey omits the query, leaving the bare endpoint; passing "home" gives
     * /cams/graph-api?cacheKey=home.
     */
    @POST("/cams/graph-api")
    fun fetchCarouselEvents(@Body requestParams: JsonObject?, @Query("cacheKey") cacheKey: String?): Observable<CarouselEventsBaseResponseModel>

    /**
     * Sends the same request shape as loadCouponStudents further down. Only the JsonObject decides
     * which data comes back, and the reply is read as CouponStudentBaseModel.
     */
    @POST("/cams/graph-api")
    fun fetchCouponStudents(@Body requestParams: JsonObject?): Observable<CouponStudentBaseModel>

    @POST("/cams/graph-api")
    fun fetchCouponData(@Body requestParams: JsonObject?): Observable<CouponDataModel>

    /**
     * Has the same endpoint, parameter and CouponDetailsModel result as fetchCouponDetails,
     * queryCouponDetails, requestCouponDetails and loadCouponDetails. What goes over the wire
     * depends only on the JsonObject passed in.
     */
    @POST("/cams/graph-api")
    fun getCouponDetails(@Body requestParams: JsonObject?): Observable<CouponDetailsModel>

    /**
     * loadCouponBase and fetchCouponBase just below match in endpoint, parameter and
     * CouponBaseModel result, so a caller can use either one.
     */
    @POST("/cams/graph-api")
    fun loadCouponBase(@Body requestParams: JsonObject?): Observable<CouponBaseModel>

    @POST("/cams/graph-api")
    fun fetchCouponBase(@Body requestParams: JsonObject?): Observable<CouponBaseModel>

    /**
     * The reply is parsed as CourseMaxDiscountCouponModel from the video-store overview models,
     * not from the coupon management models, so the query in the body must ask for the fields that
     * class declares.
     */
    @POST("/cams/graph-api")
    fun fetchCouponMaxDiscount(@Body requestParams: JsonObject?): Observable<CourseMaxDiscountCouponModel>

    /**
     * Reads the graph reply as CouponModel. Any field the body does not request stays at the
     * model's default value after parsing.
     */
    @POST("/cams/graph-api")
    fun fetchCoupons(@Body requestParams: JsonObject?): Observable<CouponModel>

    @POST("/cams/graph-api")
    fun fetchStudentsResponse(@Body requestParams: JsonObject?): Observable<StudentsResponse>

    /**
     * getShareCard, fetchShareCard and requestShareCard share endpoint, parameters and
     * ShareCardBaseResponseModel. They differ only in the body and cacheKey values their callers
     * pass.
     */
    @POST("/cams/graph-api")
    fun getShareCard(@Body requestParams: JsonObject?, @Query("cacheKey") cacheKey: String?): Observable<ShareCardBaseResponseModel>

    /**
     * The featured-carousel card result. cacheKey is optional here, as in the other card fetches
     * that take it.
     */
    @POST("/cams/graph-api")
    fun fetchCarouselFeatured(@Body requestParams: JsonObject?, @Query("cacheKey") cacheKey: String?): Observable<CarouselFeaturedCardBaseResponseModel>

    /**
     * Unlike most card fetches, this one takes no cacheKey, so its URL is always the bare graph
     * endpoint.
     */
    @POST("/cams/graph-api")
    fun fetchCards(@Body requestParams: JsonObject?): Observable<FetchCardsResponseModel>

    @POST("/cams/graph-api")
    fun fetchInlineVideo(@Body requestParams: JsonObject?, @Query("cacheKey") cacheKey: String?): Observable<InlineVideoResponseModel>

    @POST("/cams/graph-api")
    fun fetchEzCredCard(@Body requestParams: JsonObject?, @Query("cacheKey") cacheKey: String?): Observable<EzCredCardResposeModel>

    /**
     * The live-classes card result. fetchLiveClassesNew further down posts to the same endpoint
     * but parses LiveClassesNewResponseModel, so a body written for one model should go through
     * the matching method.
     */
    @POST("/cams/graph-api")
    fun fetchLiveClassesMain(@Body requestParams: JsonObject?, @Query("cacheKey") cacheKey: String?): Observable<LiveClassesMainResponseModel>

    @POST("/cams/graph-api")
    fun fetchCarouselNew(@Body requestParams: JsonObject?, @Query("cacheKey") cacheKey: String?): Observable<CarouselCardNewResponse>

    /**
     * Every argument is nullable and Retrofit omits null headers and queries. For example, (tok,
     * 5, null, "tutor", false) sends ?userId=5&userType=tutor&isIntl=false with the x-access-token
     * header, and a null token sends no auth header at all.
     */
    @GET("/rs/v1/roadblocks")
    fun getRoadblocks(@Header("x-access-token") token: String?, @Query("userId") userId: Int?, @Query("orgId") orgId: Int?, @Query("userType") userType: String?, @Query("isIntl") isIntl: Boolean?): Observable<InAppRoadblockResponseModel>

    /**
     * As a suspend function returning Response, a non-2xx status returns normally with
     * isSuccessful false and an error body. Network or parsing failures throw from the call
     * instead, so callers must handle both paths.
     */
    @GET("wl/v1/premiumTutors")
    suspend fun getPremiumTutors(@Header("x-access-token") token: String?): Response<PremiumTutorsList>

    /**
     * Without a leading slash this path is appended to the base URL's path. The JsonObject
     * describes the cart addition, and the reply shares CartResponseModel with createCart and
     * createCartOrder.
     */
    @POST("v2/course/cart/addNew")
    fun addToCart(@Header("x-access-token") token: String?, @Body requestParams: JsonObject?): Observable<CartResponseModel>

    @GET
    fun getByUrl(@Url url: String?): Observable<BaseResponseModel>

    /**
     * PUT to a caller-supplied URL with token and JsonObject body. The reply is read as the
     * generic BaseResponseModel, whatever the endpoint.
     */
    @PUT
    fun updateUrl(@Header("x-access-token") token: String?, @Url url: String?, @Body requestParams: JsonObject?): Observable<BaseResponseModel>

    /**
     * DELETE to a caller-supplied URL, carrying only the token header and no body.
     */
    @DELETE
    fun deleteByUrl(@Header("x-access-token") token: String?, @Url url: String?): Observable<BaseResponseModel>

    @POST
    fun postByUrl(@Url url: String?): Observable<BaseResponseModel>

    /**
     * Like postByUrl, this PUT goes out with an empty body and no token header.
     */
    @PUT
    fun putUrl(@Url url: String?): Observable<BaseResponseModel>

    @DELETE
    fun deleteUrl(@Url url: String?): Observable<BaseResponseModel>

    /**
     * Same result model as addToCart, but the caller picks the target URL, so a relative url
     * resolves against the base URL and an absolute one replaces it.
     */
    @POST
    fun createCart(@Header("x-access-token") token: String?, @Url url: String?, @Body requestParams: JsonObject?): Observable<CartResponseModel>

    /**
     * Gateway lookup by caller-supplied URL. getPaymentGateways below reaches a fixed route with
     * orgId and source queries and parses the same GatewaysPayloadResponse.
     */
    @GET
    fun getGateways(@Header("x-access-token") token: String?, @Url url: String?): Observable<GatewaysPayloadResponse>

    @DELETE("students/batches/{batchCode}/{studentId}")
    fun deleteBatchStudent(@Header("x-access-token") token: String?, @Path("studentId") studentId: Int, @Path("batchCode") batchCode: String?): Observable<BaseResponseModel>

    /**
     * The token is sent under x-wl-access-token, not x-access-token, so the value passed must be
     * the one this route reads under that header name. PATCH carries the folder change as a
     * JsonObject.
     */
    @PATCH("tutor/api/v2/diy/folder")
    fun updateDiyFolder(@Header("x-wl-access-token") token: String?, @Body requestParams: JsonObject?): Observable<BaseResponseModel>

    /**
     * A null studentId drops the query and only the token identifies the caller. A non-null one
     * adds ?studentId=N.
     */
    @GET("students/dashboard")
    fun getStudentDashboard(@Header("x-access-token") token: String?, @Query("studentId") studentId: Int?): Observable<StudentDashboardModel>

    /**
     * batchCode fills the path and studentId is optional. The result is StudentBatchTestModel.
     */
    @GET("students/dashboard/batches/{batchCode}")
    fun getStudentBatchDashboard(@Header("x-access-token") token: String?, @Path("batchCode") batchCode: String?, @Query("studentId") studentId: Int?): Observable<StudentBatchTestModel>

    @GET("student/api/v2/diy/shared-test/appear/{sharedTestid}")
    fun getSharedTestAppear(@Header("x-wl-access-token") token: String?, @Path("sharedTestid") sharedTestId: String?, @Query("studentId") studentId: Int?): Observable<TestLinkModel>

    /**
     * batchTestId is a non-null Int, so the path is always filled. The reply carries the
     * TestLinkModel for that attempt.
     */
    @GET("students/tests/{batchTestId}/appear")
    fun getStudentTestAppear(@Header("x-access-token") token: String?, @Path("batchTestId") batchTestId: Int): Observable<TestLinkModel>

    /**
     * fetchStoreTabs and loadStoreTabs below are identical in endpoint, parameter and
     * FetchStoreTabsResponseModel result.
     */
    @POST("/cams/graph-api")
    fun fetchStoreTabs(@Body requestParams: JsonObject?): Observable<FetchStoreTabsResponseModel>

    @POST("/cams/graph-api")
    fun queryCouponDetails(@Body requestParams: JsonObject?): Observable<CouponDetailsModel>

    @POST("/cams/graph-api")
    fun loadStoreTabs(@Body requestParams: JsonObject?): Observable<FetchStoreTabsResponseModel>

    @POST("/cams/graph-api")
    fun loadCouponStudents(@Body requestParams: JsonObject?): Observable<CouponStudentBaseModel>

    /**
     * The card result is SyriBexCommonResponseModel, which getBuyNowSticky also returns from its
     * own GET route.
     */
    @POST("/cams/graph-api")
    fun fetchDynamicCommon(@Body requestParams: JsonObject?, @Query("cacheKey") cacheKey: String?): Observable<SyriBexCommonResponseModel>

    @POST("/cams/graph-api")
    fun fetchDynamicSchedule(@Body requestParams: JsonObject?, @Query("cacheKey") cacheKey: String?): Observable<DynamicScheduleCardResponseModel>

    /**
     * Unlike fetchDynamicSchedule just above, this takes no cacheKey, so it always posts to the
     * bare endpoint.
     */
    @POST("/cams/graph-api")
    fun fetchItemSchedule(@Body requestParams: JsonObject?): Observable<ItemYourScheduleCardResponseModel>

    /**
     * The carousel-with-text card. The body's query must select fields that
     * CarouselCardsWithTextBaseResponseModel declares.
     */
    @POST("/cams/graph-api")
    fun fetchCarouselCardsWithText(@Body requestParams: JsonObject?, @Query("cacheKey") cacheKey: String?): Observable<CarouselCardsWithTextBaseResponseModel>

    @POST("/cams/graph-api")
    fun fetchCourseFeedback(@Body requestParams: JsonObject?, @Query("cacheKey") cacheKey: String?): Observable<CourseFeedbackBaseResponseModel>

    @POST("/cams/graph-api")
    fun fetchListingWithoutFilter(@Body requestParams: JsonObject?, @Query("cacheKey") cacheKey: String?): Observable<ListingWithoutFilterBaseResponseModel>

    /**
     * The purchase-course card. The reply carries no HTTP-level link to the cart calls; it is only
     * parsed as PurchaseCourseResponseModel.
     */
    @POST("/cams/graph-api")
    fun fetchPurchaseCourse(@Body requestParams: JsonObject?, @Query("cacheKey") cacheKey: String?): Observable<PurchaseCourseResponseModel>

    @POST("/cams/graph-api")
    fun fetchFeedbackCard(@Body requestParams: JsonObject?, @Query("cacheKey") cacheKey: String?): Observable<FeedbackBaseResponseModel>

    @POST("/cams/graph-api")
    fun fetchContinueCard(@Body requestParams: JsonObject?, @Query("cacheKey") cacheKey: String?): Observable<ContinueBaseResponseModel>

    @POST("/cams/graph-api")
    fun fetchFocusContent(@Body requestParams: JsonObject?, @Query("cacheKey") cacheKey: String?): Observable<FocusContentBaseResponseModel>

    @POST("/cams/graph-api")
    fun fetchActionCarousel(@Body requestParams: JsonObject?, @Query("cacheKey") cacheKey: String?): Observable<ActionCarouselBaseResponseModel>

    /**
     * Matches getShareCard and requestShareCard exactly, with the same cacheKey handling.
     */
    @POST("/cams/graph-api")
    fun fetchShareCard(@Body requestParams: JsonObject?, @Query("cacheKey") cacheKey: String?): Observable<ShareCardBaseResponseModel>

    @POST("/cams/graph-api")
    fun fetchPaymentCarousel(@Body requestParams: JsonObject?, @Query("cacheKey") cacheKey: String?): Observable<PaymentCarouselBaseResponseModel>

    @POST("/cams/graph-api")
    fun fetchEmptyResource(@Body requestParams: JsonObject?, @Query("cacheKey") cacheKey: String?): Observable<EmptyResourceBaseResponseModel>

    /**
     * The result class is spelled KycVideoCardResposeModel and is used as written.
     */
    @POST("/cams/graph-api")
    fun fetchKycVideos(@Body requestParams: JsonObject?, @Query("cacheKey") cacheKey: String?): Observable<KycVideoCardResposeModel>

    @POST("/cams/graph-api")
    fun fetchStatsCard(@Body requestParams: JsonObject?, @Query("cacheKey") cacheKey: String?): Observable<StatsCardBaseResponseModel>

    /**
     * The stats-tiles card has its own StatsTilesResponseModel, separate from fetchStatsCard's
     * StatsCardBaseResponseModel above.
     */
    @POST("/cams/graph-api")
    fun fetchStatsTiles(@Body requestParams: JsonObject?, @Query("cacheKey") cacheKey: String?): Observable<StatsTilesResponseModel>

    @POST("/cams/graph-api")
    fun fetchInfoCard(@Body requestParams: JsonObject?, @Query("cacheKey") cacheKey: String?): Observable<InfoBaseResponseModel>

    /**
     * The web-view card model. As with the other cards, which data comes back is decided only by
     * the posted body.
     */
    @POST("/cams/graph-api")
    fun fetchWebView(@Body requestParams: JsonObject?, @Query("cacheKey") cacheKey: String?): Observable<WebViewBaseResponseModel>

    @POST("/cams/graph-api")
    fun fetchContentCarousel(@Body requestParams: JsonObject?, @Query("cacheKey") cacheKey: String?): Observable<ContentCarouselBaseResponseModel>

    @POST("/cams/graph-api")
    fun fetchFixedCard(@Body requestParams: JsonObject?, @Query("cacheKey") cacheKey: String?): Observable<FixedBaseResponseModel>

    /**
     * The games card parses into GamesCardResposeModel, spelled as the class declares it.
     */
    @POST("/cams/graph-api")
    fun fetchGames(@Body requestParams: JsonObject?, @Query("cacheKey") cacheKey: String?): Observable<GamesCardResposeModel>

    @POST("/cams/graph-api")
    fun fetchTextList(@Body requestParams: JsonObject?, @Query("cacheKey") cacheKey: String?): Observable<TextListBaseResponseModel>

    @POST("/cams/graph-api")
    fun fetchAlsaLioCard(@Body requestParams: JsonObject?, @Query("cacheKey") cacheKey: String?): Observable<AlsaLioCardBaseResponseModel>

    @POST("/cams/graph-api")
    fun requestShareCard(@Body requestParams: JsonObject?, @Query("cacheKey") cacheKey: String?): Observable<ShareCardBaseResponseModel>

    /**
     * A graph card named for safety-net data. It is separate from getDeviceStatus and
     * verifyDevice, which use their own REST routes and DeviceAttestationResponse.
     */
    @POST("/cams/graph-api")
    fun fetchSafetyNet(@Body requestParams: JsonObject?, @Query("cacheKey") cacheKey: String?): Observable<SafetyNetBaseResponseModel>

    /**
     * Another CouponDetailsModel reader on the graph endpoint; see getCouponDetails for the
     * equivalent methods.
     */
    @POST("/cams/graph-api")
    fun requestCouponDetails(@Body requestParams: JsonObject?): Observable<CouponDetailsModel>

    /**
     * The coupon listing result. Paging, if any, travels inside the JsonObject, since this method
     * has no query parameters.
     */
    @POST("/cams/graph-api")
    fun fetchCouponListing(@Body requestParams: JsonObject?): Observable<CouponListingBaseModel>

    @POST("/cams/graph-api")
    fun fetchCouponRedemption(@Body requestParams: JsonObject?): Observable<CouponRedemptionBaseModel>

    @POST("/cams/graph-api")
    fun fetchCouponHistory(@Body requestParams: JsonObject?): Observable<CouponHistoryBaseModel>

    /**
     * Validation of a coupon amount comes back as CouponAmountValidation. Whether the amount is
     * valid is read from that model, not from the HTTP status.
     */
    @POST("/cams/graph-api")
    fun fetchCouponAmountValidation(@Body requestParams: JsonObject?): Observable<CouponAmountValidation>

    /**
     * A fixed GET that returns the same SyriBexCommonResponseModel as fetchDynamicCommon.
     * removeBuyNowSticky further down deletes at a sibling path.
     */
    @GET("v2/course/buynowsticky/graphquery")
    fun getBuyNowSticky(@Header("x-access-token") token: String?): Observable<SyriBexCommonResponseModel>

    @POST("/cams/graph-api")
    fun fetchCouponResponse(@Body requestParams: JsonObject?): Observable<CouponResponseModel>

    /**
     * limit and offset are non-null Ints and always sent. search, sortBy, studentId and isArchive
     * are dropped when null, so (20, 0, null, null, null, 1) becomes
     * ?limit=20&offset=0&isArchive=1.
     */
    @GET("v2/batches/details")
    fun getBatchesListing(@Header("x-access-token") token: String?, @Query("limit") limit: Int, @Query("offset") offset: Int, @Query("search") search: String?, @Query("sortBy") sortBy: String?, @Query("studentId") studentId: Int?, @Query("isArchive") isArchive: Int?): Observable<BatchesListingModel>

    /**
     * Same path as getBatchesListing and getBatchDetailsByType but parsed as TotalBatchesModel, so
     * the reply shape depends on which query parameters the server receives.
     */
    @GET("v2/batches/details")
    fun getTotalBatches(@Header("x-access-token") token: String?, @Query("tutorId") tutorId: String?, @Query("batchType") batchType: Int?): Observable<TotalBatchesModel>

    /**
     * Like getTotalBatches without tutorId. A null batchType sends the route with no query at all.
     */
    @GET("v2/batches/details")
    fun getBatchDetailsByType(@Header("x-access-token") token: String?, @Query("batchType") batchType: Int?): Observable<TotalBatchesModel>

    /**
     * tutors/batches with filter, batchType and tutorId, each dropped when null. getTutorBatches
     * below is the same route without tutorId.
     */
    @GET("tutors/batches")
    fun getBatchesByFilter(@Header("x-access-token") token: String?, @Query("filter") filter: String?, @Query("batchType") batchType: Int?, @Query("tutorId") tutorId: Int?): Observable<BatchBaseListModel>

    @GET("tutors/batches")
    fun getTutorBatches(@Header("x-access-token") token: String?, @Query("filter") filter: String?, @Query("batchType") batchType: Int?): Observable<BatchBaseListModel>

    /**
     * The v2 tutor batch route returns GetBatchesModel, a different model from the
     * BatchBaseListModel of the unversioned tutors/batches above.
     */
    @GET("v2/tutors/batches")
    fun getTutorBatchesList(@Header("x-access-token") token: String?, @Query("tutorId") tutorId: Int?): Observable<GetBatchesModel>

    /**
     * manageAnnouncements is a non-null Int and always sent, while tutorId and userId are
     * optional. It shares GetBatchesModel with getTutorBatchesList.
     */
    @GET("v2/chats/batchList")
    fun getChatBatchList(@Header("x-access-token") token: String?, @Query("manageAnnouncements") manageAnnouncements: Int, @Query("tutorId") tutorId: Int?, @Query("userId") userId: Int?): Observable<GetBatchesModel>

    /**
     * A GET has no body, so Retrofit sends this static Content-Type as an ordinary request header.
     * The reply stays a raw JsonObject.
     */
    @GET("batches/{batchCode}/check")
    @Headers("Content-Type: application/json")
    fun getBatchCheck(@Header("x-access-token") token: String?, @Path("batchCode") batchCode: String?): Observable<JsonObject>

    /**
     * Only the token identifies the user. The reply parses into UserDetailsAPIResponse.
     */
    @GET("v2/users/details")
    @Headers("Content-Type: application/json")
    fun getUserDetails(@Header("x-access-token") token: String?): Observable<UserDetailsAPIResponse>

    @GET("v2/org/details")
    fun getOrgDetails(@Header("x-access-token") token: String?): Observable<OrgDetailsResponse>

    /**
     * Takes no token header, so the org is found from orgCode alone. As a suspend Response, HTTP
     * errors come back as a non-successful Response and do not throw.
     */
    @GET("orgs/{orgCode}")
    suspend fun getOrgByCode(@Path("orgCode") orgCode: String?): Response<ReviewerResponseModel>

    /**
     * No auth header. versionName is dropped when null, leaving only the orgCode path.
     */
    @GET("orgs/{orgCode}/forceUpdate")
    fun getForceUpdate(@Path("orgCode") orgCode: String?, @Query("versionName") versionName: String?): Observable<ForceUpdateModel>

    /**
     * orgId is a non-null Int and always sent, and the other three queries are dropped when null.
     * No token header is attached.
     */
    @GET("v2/org/settings/login")
    @Headers("Content-Type: application/json")
    fun getOrgSettings(@Query("appCountryCode") appCountryCode: String?, @Query("appTimeZone") appTimeZone: String?, @Query("orgId") orgId: Int, @Query("orgCode") orgCode: String?): Observable<OrgSettingsResponse>

    /**
     * Same request as getOrgSettings, but returned as LiveData of ApiResult. That needs a call
     * adapter for this exact return type on the Retrofit instance, and without one Retrofit throws
     * when the method is first called.
     */
    @GET("v2/org/settings/login")
    @Headers("Content-Type: application/json")
    fun getOrgSettingsLiveData(@Query("appCountryCode") appCountryCode: String?, @Query("appTimeZone") appTimeZone: String?, @Query("orgId") orgId: Int, @Query("orgCode") orgCode: String?): LiveData<ApiResult<OrgSettingsResponse?>?>

    /**
     * The landing-page notification data for the token's user.
     */
    @GET("v2/notifications/landingPages")
    fun getLandingPages(@Header("x-access-token") token: String?): Observable<LandingScreenBaseResponseModel>

    /**
     * The leading '/' resolves /fees/structure against the host root. Create is POST, update is
     * PATCH on the same path, delete takes structureId in the path, and read is a paged GET.
     * tutorId is an optional query on all four.
     */
    @POST("/fees/structure")
    fun createFeeStructure(@Header("x-access-token") token: String?, @Body feeStructureRequest: JsonObject?, @Query("tutorId") tutorId: Int?): Observable<FeeStructurePostModel>

    @PATCH("/fees/structure")
    fun updateFeeStructure(@Header("x-access-token") token: String?, @Body feeStructureRequest: JsonObject?, @Query("tutorId") tutorId: Int?): Observable<BaseResponseModel>

    /**
     * structureId is a non-null Int, so the path is always complete, and tutorId is dropped when
     * null.
     */
    @DELETE("/fees/structure/{structureId}")
    fun deleteFeeStructure(@Header("x-access-token") token: String?, @Path("structureId") structureId: Int, @Query("tutorId") tutorId: Int?): Observable<BaseResponseModel>

    /**
     * Here limit and offset are nullable, unlike many paged routes, so both can be left out and
     * the server picks its defaults.
     */
    @GET("/fees/structure")
    fun getFeeStructure(@Header("x-access-token") token: String?, @Query("limit") limit: Int?, @Query("offset") offset: Int?, @Query("tutorId") tutorId: Int?): Observable<FeeStructureModel>

    @GET("/fees/settings")
    fun getFeeSettings(@Header("x-access-token") token: String?, @Query("tutorId") tutorId: Int?): Observable<FeeSettingsModel>

    /**
     * updateFeeSettings and saveFeeSettings further down send the same PATCH /fees/settings with
     * the same arguments, only in a different parameter order.
     */
    @PATCH("/fees/settings")
    fun updateFeeSettings(@Header("x-access-token") token: String?, @Body requestParams: JsonObject?, @Query("tutorId") tutorId: Int?): Observable<BaseResponseModel>

    /**
     * limit and offset are always sent, and the seven nullable filters are dropped when null.
     * batchIds is a single string encoded as one query value, so a list has to be joined before it
     * is passed.
     */
    @GET("/fees/transactions")
    fun getFeeTransactionsByBatch(@Header("x-access-token") token: String?, @Query("type") type: String?, @Query("search") search: String?, @Query("limit") limit: Int, @Query("offset") offset: Int, @Query("startDate") startDate: String?, @Query("endDate") endDate: String?, @Query("tutorId") tutorId: Int?, @Query("batchIds") batchIds: String?): Observable<FeeTransactionModel>

    /**
     * The static type=paid stays in the template and Retrofit appends the rest, so tutorId 7 with
     * batchIds "3" gives /fees/summary?type=paid&tutorId=7&batchIds=3.
     */
    @GET("/fees/summary?type=paid")
    fun getPaidSummaryByTutor(@Header("x-access-token") token: String?, @Query("search") search: String?, @Query("startDate") startDate: String?, @Query("endDate") endDate: String?, @Query("tutorId") tutorId: Int?, @Query("batchIds") batchIds: String?): Observable<PaidSummaryModel>

    /**
     * Same shape as the paid summary, with type=unpaid fixed in the template.
     */
    @GET("/fees/summary?type=unpaid")
    fun getUnpaidSummaryByBatch(@Header("x-access-token") token: String?, @Query("search") search: String?, @Query("startDate") startDate: String?, @Query("endDate") endDate: String?, @Query("tutorId") tutorId: Int?, @Query("batchIds") batchIds: String?): Observable<UnpaidSummaryModel>

    /**
     * The upcoming variant of the tutor-side fee summary.
     */
    @GET("/fees/summary?type=upcoming")
    fun getFeeSummaryUpcoming(@Header("x-access-token") token: String?, @Query("search") search: String?, @Query("startDate") startDate: String?, @Query("endDate") endDate: String?, @Query("tutorId") tutorId: Int?, @Query("batchIds") batchIds: String?): Observable<UpcomingSummaryModel>

    /**
     * No leading slash, so the path extends the base URL's path, while the tutor-side /fees routes
     * resolve against the host root. The two groups differ whenever the base URL has a path.
     */
    @GET("students/fees/transactions")
    fun getStudentFeeTransactions(@Header("x-access-token") token: String?, @Query("type") type: String?, @Query("search") search: String?, @Query("limit") limit: Int, @Query("offset") offset: Int, @Query("startDate") startDate: String?, @Query("endDate") endDate: String?, @Query("studentId") studentId: Int?): Observable<FeeTransactionModel>

    /**
     * The student-side paid summary, keyed by studentId instead of tutorId and batchIds.
     */
    @GET("students/fees/summary?type=paid")
    fun getPaidFeeSummary(@Header("x-access-token") token: String?, @Query("search") search: String?, @Query("startDate") startDate: String?, @Query("endDate") endDate: String?, @Query("studentId") studentId: Int?): Observable<PaidSummaryModel>

    @GET("students/fees/summary?type=unpaid")
    fun getUnpaidFeeSummary(@Header("x-access-token") token: String?, @Query("search") search: String?, @Query("startDate") startDate: String?, @Query("endDate") endDate: String?, @Query("studentId") studentId: Int?): Observable<UnpaidSummaryModel>

    @GET("students/fees/summary?type=upcoming")
    fun getUpcomingFeeSummary(@Header("x-access-token") token: String?, @Query("search") search: String?, @Query("startDate") startDate: String?, @Query("endDate") endDate: String?, @Query("studentId") studentId: Int?): Observable<UpcomingSummaryModel>

    /**
     * studentId is in the path and always required. tutorId is an optional query.
     */
    @GET("/fees/student/{studentId}/summary")
    fun getStudentSummary(@Header("x-access-token") token: String?, @Path("studentId") studentId: Int, @Query("tutorId") tutorId: Int?): Observable<StudentSummaryModel>

    /**
     * type filters which transactions come back, and is dropped when null.
     */
    @GET("/fees/student/{studentId}/transactions")
    fun getStudentTransactions(@Header("x-access-token") token: String?, @Path("studentId") studentId: Int, @Query("type") type: String?, @Query("tutorId") tutorId: Int?): Observable<FeeTransactionModel>

    /**
     * Records a payment posted as a JsonObject. Only the HTTP outcome and BaseResponseModel come
     * back.
     */
    @POST("/fees/record/payment")
    fun postFeePayment(@Header("x-access-token") token: String?, @Body requestParams: JsonObject?, @Query("tutorId") tutorId: Int?): Observable<BaseResponseModel>

    /**
     * Create returns DialogPromptResponse, not BaseResponseModel, so the reply may carry content
     * for the caller to present. updateFeeRecordPatch returns the same type.
     */
    @POST("/fees/record")
    fun createFeeRecord(@Header("x-access-token") token: String?, @Body requestParams: JsonObject?, @Query("tutorId") tutorId: Int?): Observable<DialogPromptResponse>

    @PATCH("/fees/record")
    fun updateFeeRecordPatch(@Header("x-access-token") token: String?, @Body requestParams: JsonObject?, @Query("tutorId") tutorId: Int?): Observable<DialogPromptResponse>

    /**
     * Fetches one fee record by its Int id. deleteFeeRecord below uses the same path with DELETE.
     */
    @GET("/fees/record/{recordId}")
    fun getFeeRecord(@Header("x-access-token") token: String?, @Path("recordId") recordId: Int, @Query("tutorId") tutorId: Int?): Observable<FeeRecordModel>

    @DELETE("/fees/record/{recordId}")
    fun deleteFeeRecord(@Header("x-access-token") token: String?, @Path("recordId") recordId: Int, @Query("tutorId") tutorId: Int?): Observable<BaseResponseModel>

    /**
     * This path starts with '/', while getZenteLixSchemes just below does not, so against a base
     * URL that has a path the two resolve under different prefixes.
     */
    @POST("/v2/fees/ezCred/lead/create")
    fun createLeadEzCred(@Header("x-access-token") token: String?, @Body requestParams: JsonObject?): Observable<CreateLeadResponse>

    @GET("v2/fees/ezCred/emi/schemes")
    fun getZenteLixSchemes(@Header("x-access-token") token: String?): Observable<ZenteLixSchemesResponse>

    /**
     * A GET keyed by record and instalment ids. Both Ints are required path values and tutorId is
     * optional.
     */
    @GET("/fees/record/{recordId}/instalment/{instalmentId}/reminder")
    fun getInstalmentReminder(@Header("x-access-token") token: String?, @Path("recordId") recordId: Int, @Path("instalmentId") instalmentId: Int, @Query("tutorId") tutorId: Int?): Observable<SendReminderModel>

    /**
     * type=1 is fixed in the template. studentId is appended after it when non-null, and the
     * JsonObject is the payment body.
     */
    @POST("students/fees/transactions/pay?type=1")
    fun payStudentFee(@Header("x-access-token") token: String?, @Query("studentId") studentId: Int?, @Body requestParams: JsonObject?): Observable<BaseResponseModel>

    @GET("tutors/batches/details")
    fun getTutorBatchDetails(@Header("x-access-token") token: String?): Observable<BatchListModel>

    /**
     * Settings for one batch. The static Content-Type goes out as a header because a GET has no
     * body.
     */
    @GET("batches/{batchCode}/settings")
    @Headers("Content-Type: application/json")
    fun getBatchSettings(@Header("x-access-token") token: String?, @Path("batchCode") batchCode: String?): Observable<BatchSettingsModel>

    /**
     * Every query is nullable, so a call with only a batchCode fetches the route unfiltered and
     * unpaged.
     */
    @GET("v2/batches/{batchCode}/students")
    @Headers("Content-Type: application/json")
    fun getBatchStudents(@Header("x-access-token") token: String?, @Path("batchCode") batchCode: String?, @Query("isActive") isActive: Int?, @Query("type") type: String?, @Query("limit") limit: Int?, @Query("offset") offset: Int?, @Query("search") search: String?): Observable<StudentListModel>

    /**
     * type=chats is fixed in the template, and the result lists tutors for chat.
     */
    @GET("v3/careTaker/tutors?type=chats")
    fun getTutorListChats(@Header("x-access-token") token: String?): Observable<TutorListResponseModel>

    @GET("v2/notifications/receivers/data")
    fun getNotificationReceivers(@Header("x-access-token") token: String?, @Query("type") type: String?): Observable<NotificationRecipientsModel>

    @POST("v2/notifications")
    fun postNotification(@Header("x-access-token") token: String?, @Body requestParams: JsonObject?): Observable<BaseResponseModel>

    /**
     * The same POST as postNotification, returned as a Call. It runs once through execute or
     * enqueue, and retrying needs clone().
     */
    @POST("v2/notifications")
    fun postNotificationCall(@Header("x-access-token") token: String?, @Body requestParams: JsonObject?): Call<BaseResponseModel>

    /**
     * limit and offset are always sent, while type and studentId are optional filters.
     */
    @GET("v2/notifications")
    fun getNotifications(@Header("x-access-token") token: String?, @Query("limit") limit: Int, @Query("offset") offset: Int, @Query("type") type: String?, @Query("studentId") studentId: Int?): Observable<NotificationResponseModel>

    /**
     * A bodyless PUT on the notifications collection. Retrofit sends an empty body for it.
     */
    @PUT("v2/notifications")
    fun markNotificationsRead(@Header("x-access-token") token: String?): Observable<BaseResponseModel>

    @PATCH("v2/notifications/{notificationId}")
    fun updateNotification(@Header("x-access-token") token: String?, @Path("notificationId") notificationId: String?, @Body requestParams: JsonObject?): Observable<BaseResponseModel>

    /**
     * The Call form of updateNotification, with the same PATCH and body.
     */
    @PATCH("v2/notifications/{notificationId}")
    fun updateNotificationCall(@Header("x-access-token") token: String?, @Path("notificationId") notificationId: String?, @Body requestParams: JsonObject?): Call<BaseResponseModel>

    /**
     * A PUT on one notification with no body, distinct from the PATCH above that carries a
     * JsonObject.
     */
    @PUT("v2/notifications/{notificationId}")
    fun markNotificationPut(@Header("x-access-token") token: String?, @Path("notificationId") notificationId: String?): Observable<BaseResponseModel>

    @DELETE("v2/notifications/{notificationId}")
    fun deleteNotification(@Header("x-access-token") token: String?, @Path("notificationId") notificationId: String?): Observable<BaseResponseModel>

    /**
     * No x-access-token header, so this can be called while the current access token is rejected.
     * The body supplies what the route needs to issue the AuthTokenModel.
     */
    @POST("users/refreshAccessToken")
    fun refreshAccessToken(@Body requestParams: JsonObject?): Observable<AuthTokenModel>

    /**
     * The same token refresh as a Call, which can run synchronously with execute() on the current
     * thread.
     */
    @POST("users/refreshAccessToken")
    fun refreshTokenCall(@Body requestParams: JsonObject?): Call<AuthTokenModel>

    @Headers("Content-Type: application/json")
    @POST("tutor/broadcast")
    fun broadcastTutor(@Header("x-access-token") token: String?, @Body requestParams: JsonObject?): Observable<BaseResponseModel>

    @POST("v3/captureTemplateExport")
    fun captureTemplateExport(@Header("x-access-token") token: String?, @Body requestParams: JsonObject?): Observable<BaseResponseModel>

    /**
     * The absolute-root path /v3/... and the Int assignmentId are both required. The body carries
     * the resubmission.
     */
    @POST("/v3/student/homework/resubmit/{assignmentId}")
    fun resubmitHomework(@Header("x-access-token") token: String?, @Path("assignmentId") assignmentId: Int, @Body requestParams: JsonObject?): Observable<BaseResponseModel>

    @POST("v3/users/identityVerify")
    fun verifyIdentity(@Header("x-access-token") token: String?, @Body requestParams: JsonObject?): Observable<BaseResponseModel>

    /**
     * Login for a guest posts without any token header. The reply is the same
     * UsersRegisterVerifyAPIResponse as registerUser and verifyUser.
     */
    @POST("v3/guest/login")
    fun guestLogin(@Body requestParams: JsonObject?): Observable<UsersRegisterVerifyAPIResponse>

    /**
     * A POST even though it returns a count: the text to measure travels in the JsonObject body
     * and the SmsCountModel holds the result.
     */
    @POST("/v3/utilities/sms_length")
    fun getSmsLength(@Header("x-access-token") token: String?, @Body requestParams: JsonObject?): Observable<SmsCountModel>

    /**
     * acceptTermsAndConditions further down POSTs to this same path. This suspend GET returns the
     * terms as a Response.
     */
    @GET("wl/v1/termsAndCondition")
    suspend fun getTermsAndConditions(@Header("x-access-token") token: String?): Response<TermsAndConditionsDataModel>

    /**
     * Both ids are required Ints in the path. There is no body.
     */
    @DELETE("v2/tutors/remove/parent/{studentId}/{parentId}")
    fun removeParent(@Header("x-access-token") token: String?, @Path("studentId") studentId: Int, @Path("parentId") parentId: Int): Observable<BaseResponseModel>

    @HTTP(hasBody = true, method = "DELETE", path = "v2/videos/folders")
    @Headers("Content-Type: application/json")
    fun deleteVideoFolders(@Header("x-access-token") token: String?, @Body requestParams: JsonObject?): Observable<BaseResponseModel>

    /**
     * The batchId path and limit and offset are always sent. search, studentId and sortBy are
     * optional.
     */
    @GET("v3/student/homeworks/{batchId}")
    fun getStudentHomeworks(@Header("x-access-token") token: String?, @Path("batchId") batchId: Int, @Query("limit") limit: Int, @Query("offset") offset: Int, @Query("search") search: String?, @Query("studentId") studentId: Int?, @Query("sortBy") sortBy: String?): Observable<HomeworkListModel>

    @GET("v3/student/homework/{homeworkId}")
    fun getStudentHomework(@Header("x-access-token") token: String?, @Path("homeworkId") homeworkId: Int, @Query("studentId") studentId: Int?): Observable<AssignmentStudentDetailModel>

    /**
     * PATCH of user settings. The static Content-Type overrides the media type of the serialized
     * body.
     */
    @Headers("Content-Type: application/json")
    @PATCH("users/settings")
    fun updateUserSettings(@Header("x-access-token") token: String?, @Body requestParams: JsonObject?): Observable<BaseResponseModel>

    /**
     * This DIY route also authenticates with x-wl-access-token. folderId is a String path value,
     * and all paging and filter queries are optional.
     */
    @GET("tutor/api/v2/diy/shared-test/list/{folderId}")
    fun getSharedTests(@Header("x-wl-access-token") token: String?, @Path("folderId") folderId: String?, @Query("limit") limit: Int?, @Query("offset") offset: Int?, @Query("search") search: String?, @Query("sortBy") sortBy: String?): Observable<FreeTestResponseModel>

    @POST("v2/batches/tests/stats")
    fun createBatchTestStats(@Header("x-access-token") token: String?, @Body requestParams: JsonObject?): Observable<BaseResponseModel>

    /**
     * testId is a required Int path value, and batchIdArray is one string query, so a list must be
     * joined before it is passed.
     */
    @GET("/v2/leaderboard/batches/tests/stats/{testId}")
    fun getLeaderboard(@Header("x-access-token") token: String?, @Path("testId") testId: Int, @Query("limit") limit: Int, @Query("offset") offset: Int, @Query("batchTestId") batchTestId: String?, @Query("batchIdArray") batchIdArray: String?): Observable<LeaderboardResponse>

    /**
     * Three path values, where testId is a String and courseId and contentId are Ints. studentId
     * narrows the stats when non-null.
     */
    @GET("v2/course/content/testStats/{courseId}/{testId}/{contentId}")
    @Headers("Content-Type: application/json")
    fun getCourseContentTestStats(@Header("x-access-token") token: String?, @Path("courseId") courseId: Int, @Path("testId") testId: String?, @Path("contentId") contentId: Int, @Query("studentId") studentId: Int?): Observable<StudentTestStatsModelv2>

    @GET("students/{studentId}/batches/{batchCode}/details")
    fun getStudentBatchDetails(@Header("x-access-token") token: String?, @Path("studentId") studentId: Int, @Path("batchCode") batchCode: String?): Observable<StudentDetailsModel>

    @HTTP(hasBody = true, method = "DELETE", path = "v2/folders")
    fun deleteFolders(@Header("x-access-token") token: String?, @Body requestParams: JsonObject?): Observable<BaseResponseModel>

    /**
     * batchId here is a String path value, while postFolder and updateFolder take Int folder ids.
     */
    @POST("v2/folders/{batchId}")
    fun postBatchFolder(@Header("x-access-token") token: String?, @Path("batchId") batchId: String?, @Body requestParams: JsonObject?): Observable<BaseResponseModel>

    /**
     * Creating under a folder returns MultilevelFolderResponse, unlike the plain BaseResponseModel
     * of postBatchFolder.
     */
    @POST("v2/folder/{folderId}")
    fun postFolder(@Header("x-access-token") token: String?, @Path("folderId") folderId: Int, @Body requestParams: JsonObject?): Observable<MultilevelFolderResponse>

    @PATCH("v2/folders/{folderId}")
    fun updateFolder(@Header("x-access-token") token: String?, @Path("folderId") folderId: Int, @Body requestParams: JsonObject?): Observable<BaseResponseModel>

    @GET("wl/v1/batches/tests/stats/{batchTestId}")
    fun getBatchTestStats(@Header("x-access-token") token: String?, @Path("batchTestId") batchTestId: Int?, @Query("limit") limit: Int?, @Query("offset") offset: Int?, @Query("sortByName") sortByName: String?, @Query("sortType") sortType: Boolean?): Observable<BatchStatsModel>

    /**
     * The v3 form of the batch-test stats, parsed into the same BatchStatsModel as the wl/v1 route
     * above.
     */
    @GET("v3/batch/tests/stats/{batchTestId}")
    @Headers("Content-Type: application/json")
    fun getBatchTestStatsV3(@Header("x-access-token") token: String?, @Path("batchTestId") batchTestId: Int?, @Query("limit") limit: Int?, @Query("offset") offset: Int?, @Query("sortBy") sortBy: String?, @Query("sortType") sortType: Boolean?): Observable<BatchStatsModel>

    /**
     * The three methods on v2/course/filters differ only in which queries they send. A null
     * argument is omitted, so they can produce identical URLs.
     */
    @GET("v2/course/filters")
    fun getCourseFilters(@Header("x-access-token") token: String?, @Query("typeId") typeId: Int?, @Query("search") search: String?, @Query("offset") offset: Int?, @Query("limit") limit: Int?, @Query("screenName") screenName: String?, @Query("tabCategoryId") tabCategoryId: Int?): Observable<GenericFiltersModel>

    /**
     * screenName is the only filter this one can send.
     */
    @GET("v2/course/filters")
    fun getFilterScreen(@Header("x-access-token") token: String?, @Query("screenName") screenName: String?): Observable<GenericFiltersModel>

    @GET("v2/course/filters")
    fun getCourseFiltersByScreen(@Header("x-access-token") token: String?, @Query("screenName") screenName: String?, @Query("tabCategoryId") tabCategoryId: Int?): Observable<GenericFiltersModel>

    /**
     * limit and offset are required. tabCategoryId, filterId and categoryId are Strings here, so a
     * list has to be pre-joined.
     */
    @GET("v2/courses")
    fun getCoursesFiltered(@Header("x-access-token") token: String?, @Query("tabCategoryId") tabCategoryId: String?, @Query("search") search: String?, @Query("sortId") sortId: Int?, @Query("filterId") filterId: String?, @Query("categoryId") categoryId: String?, @Query("limit") limit: Int, @Query("offset") offset: Int): Observable<CourseListModel>

    /**
     * Kotlin fills the endSession default on the caller's side, so omitting it sends no endSession
     * query. Java callers have to pass every argument explicitly.
     */
    @GET("v2/course/{courseId}")
    fun getOnlineBatchOverview(@Header("x-access-token") token: String?, @Path("courseId") courseId: Int?, @Query("storeEvent") storeEvent: Boolean?, @Query("endSession") endSession: Int? = null): Observable<GetOverviewModel>

    /**
     * Creates a cart order and reads the reply as the same CartResponseModel as addToCart.
     */
    @POST("v2/course/order/create")
    fun createCartOrder(@Header("x-access-token") token: String?, @Body requestParams: JsonObject?): Observable<CartResponseModel>

    @POST("v2/course/cart/subscribe")
    fun subscribeCart(@Header("x-access-token") token: String?, @Body requestParams: JsonObject?): Observable<SubscribeCartResponseModel>

    /**
     * A dropcard redemption returns CourseCouponApplyModel, the same type as applyCourseCoupon on
     * the graph endpoint.
     */
    @POST("v2/course/dropcard/redemptionId")
    fun applyDropcard(@Header("x-access-token") token: String?, @Body requestParams: JsonObject?): Observable<CourseCouponApplyModel>

    @PUT("v2/course/shared/permissions/{courseId}")
    fun updateSharedPermissions(@Header("x-access-token") token: String?, @Path("courseId") courseId: Int, @Body requestParams: JsonObject?): Observable<BaseResponseModel>

    /**
     * limit, offset and myClasses are non-null Ints and always sent. date, studentId, search and
     * filter are dropped when null.
     */
    @GET("v2/events")
    fun getTimetableEvents(@Header("x-access-token") token: String?, @Query("date") date: String?, @Query("studentId") studentId: Int?, @Query("limit") limit: Int, @Query("offset") offset: Int, @Query("search") search: String?, @Query("filter") filter: String?, @Query("myClasses") myClasses: Int): Observable<TimetableEventModel>

    @PATCH("tutors/events")
    fun updateTutorEvents(@Header("x-access-token") token: String?, @Body requestParams: JsonObject?): Observable<BaseResponseModel>

    /**
     * Deletes a tutor event by its Int id. There is no body.
     */
    @DELETE("tutors/events/{id}")
    fun deleteEvent(@Header("x-access-token") token: String?, @Path("id") id: Int): Observable<BaseResponseModel>

    @Headers("Content-Type: application/json")
    @POST("tutors/events")
    fun createTutorEvent(@Header("x-access-token") token: String?, @Body requestParams: JsonObject?): Observable<BaseResponseModel>

    @POST("v2/event/{courseId}")
    fun postCourseEvent(@Header("x-access-token") token: String?, @Path("courseId") courseId: Int?, @Body requestParams: JsonObject?): Observable<BaseResponseModel>

    /**
     * Adding a co-owner returns FacultyAddedResponseModel. The list GET and update PUT below use
     * the same path.
     */
    @POST("v2/course/coowner/{courseId}")
    fun addCourseCoowner(@Header("x-access-token") token: String?, @Path("courseId") courseId: Int, @Body requestParams: JsonObject?): Observable<FacultyAddedResponseModel>

    /**
     * The chat routes pass tutorId and userId as optional queries. The conversation id travels as
     * the _conversationId query, with its leading underscore.
     */
    @GET("/v2/chats/participants/get")
    fun getParticipants(@Header("x-access-token") token: String?, @Query("_conversationId") conversationId: String?, @Query("search") search: String?, @Query("limit") limit: Int, @Query("offset") offset: Int, @Query("tutorId") tutorId: Int?, @Query("userId") userId: Int?): Observable<ParticipantsResponseModel>

    /**
     * limit and offset are required and search is optional. The path is shared with
     * addCourseCoowner and updateCoowner.
     */
    @GET("v2/course/coowner/{courseId}")
    fun getCourseCoowners(@Header("x-access-token") token: String?, @Path("courseId") courseId: Int, @Query("limit") limit: Int, @Query("offset") offset: Int, @Query("search") search: String?): Observable<AllFacultiesResponseModel>

    @PUT("v2/course/coowner/{courseId}")
    fun updateCoowner(@Header("x-access-token") token: String?, @Path("courseId") courseId: Int, @Body requestParams: JsonObject?): Observable<BaseResponseModel>

    /**
     * In the chat filters lookup, even limit and offset are nullable, so an unpaged call is
     * possible.
     */
    @GET("/v2/chats/filter/get")
    fun getChatFilters(@Header("x-access-token") token: String?, @Query("type") type: String?, @Query("search") search: String?, @Query("limit") limit: Int?, @Query("offset") offset: Int?, @Query("tutorId") tutorId: Int?, @Query("userId") userId: Int?): Observable<FiltersData>

    /**
     * Creates a conversation from the JsonObject. The reply's CreateConversationResponse type is
     * shared with checkConversation.
     */
    @POST("/v2/chats/conversations/add")
    fun createConversation(@Header("x-access-token") token: String?, @Body requestParams: JsonObject?, @Query("tutorId") tutorId: Int?, @Query("userId") userId: Int?): Observable<CreateConversationResponse>

    @POST("/v2/chats/conversations/update")
    fun updateChatConversation(@Header("x-access-token") token: String?, @Body requestParams: JsonObject?, @Query("tutorId") tutorId: Int?, @Query("userId") userId: Int?): Observable<BaseResponseModel>

    /**
     * Pages by _lastMessageId. getConversationMessagesPaged below hits the same route but anchors
     * on parent and child message ids, and each query is sent only when non-null.
     */
    @GET("/v2/chats/conversations/get")
    fun getConversationMessages(@Header("x-access-token") token: String?, @Query("_conversationId") conversationId: String?, @Query("_lastMessageId") lastMessageId: String?, @Query("tutorId") tutorId: Int?, @Query("userId") userId: Int?): Observable<ConversationMessagesResponse>

    @GET("/v2/chats/conversations/get")
    fun getConversationMessagesPaged(@Header("x-access-token") token: String?, @Query("_conversationId") conversationId: String?, @Query("_parentMessageId") parentMessageId: String?, @Query("_childMessageId") childMessageId: String?, @Query("tutorId") tutorId: Int?, @Query("userId") userId: Int?): Observable<ConversationMessagesResponse>

    /**
     * Leaving a conversation is a POST with a JsonObject body, not a DELETE.
     */
    @POST("/v2/chats/conversations/leave")
    fun leaveConversation(@Header("x-access-token") token: String?, @Body requestParams: JsonObject?, @Query("tutorId") tutorId: Int?, @Query("userId") userId: Int?): Observable<BaseResponseModel>

    @POST("/v2/chats/participants/update")
    fun updateChatParticipants(@Header("x-access-token") token: String?, @Body requestParams: JsonObject?, @Query("tutorId") tutorId: Int?, @Query("userId") userId: Int?): Observable<BaseResponseModel>

    @POST("/v2/chats/permissions/update")
    fun updateChatPermissions(@Header("x-access-token") token: String?, @Body requestParams: JsonObject?, @Query("tutorId") tutorId: Int?, @Query("userId") userId: Int?): Observable<BaseResponseModel>

    /**
     * The typed AddShipmentAddressModel body is serialized by the converter, not built by hand. A
     * null id or body throws before sending.
     */
    @PUT("v2/course/student/address/{id}")
    fun updateShipmentAddress(@Header("x-access-token") token: String?, @Path("id") id: Int?, @Body addShipmentAddressModel: AddShipmentAddressModel?): Observable<ShipmentAddressResponseModel>

    @POST("v2/course/student/address")
    fun addShipmentAddress(@Header("x-access-token") token: String?, @Body addShipmentAddressModel: AddShipmentAddressModel?): Observable<ShipmentAddressResponseModel>

    /**
     * A null id makes Retrofit throw even though the type allows it.
     */
    @DELETE("v2/course/student/address/{id}")
    fun deleteAddress(@Header("x-access-token") token: String?, @Path("id") id: Int?): Observable<BaseResponseModel>

    /**
     * Lists the token owner's saved shipment addresses.
     */
    @GET("v2/course/student/address")
    fun getShipmentAddresses(@Header("x-access-token") token: String?): Observable<AddressListResponse>

    @GET("conversationContacts")
    fun getConversationContacts(@Header("x-access-token") token: String?): Observable<ChatContactApiModel>

    /**
     * limit, offset and filterNonAddedUser are always sent, and the nine other parameters are
     * optional. batchId and courseId are Strings, so lists must be joined.
     */
    @GET("/v2/chats/users/get")
    fun getChatUsers(@Header("x-access-token") token: String?, @Query("_idleConversationId") idleConversationId: String?, @Query("search") search: String?, @Query("batchId") batchId: String?, @Query("courseId") courseId: String?, @Query("appDownloads") appDownloads: String?, @Query("userType") userType: String?, @Query("limit") limit: Int, @Query("offset") offset: Int, @Query("filterNonAddedUser") filterNonAddedUser: Int, @Query("tutorId") tutorId: Int?, @Query("userId") userId: Int?): Observable<ChatUsersResponseModel>

    /**
     * enquiryId sits in the path and tutorId is an optional query. postEnquiryMessageV2 below
     * carries everything in its body.
     */
    @POST("v2/enquiry/{enquiryId}/message")
    fun postEnquiryMessage(@Header("x-access-token") token: String?, @Path("enquiryId") enquiryId: Int, @Query("tutorId") tutorId: Int?, @Body requestParams: JsonObject?): Observable<BaseResponseModel>

    @POST("v2/enquiries/message")
    fun postEnquiryMessageV2(@Header("x-access-token") token: String?, @Body requestParams: JsonObject?): Observable<BaseResponseModel>

    /**
     * status=created is fixed in the template, and tutorId is appended after it when non-null.
     */
    @GET("v2/enquiries/{enquiryId}/activities?status=created")
    fun getEnquiryActivities(@Header("x-access-token") token: String?, @Path("enquiryId") enquiryId: Int, @Query("tutorId") tutorId: Int?): Observable<EnquiryListActivityModel>

    /**
     * Paths under /enquiries start with '/', while the v2/enquiries routes do not, so the two
     * groups resolve differently when the base URL has a path.
     */
    @PATCH("/enquiries/{enquiryId}/activities/{activityId}")
    fun updateEnquiryActivity(@Header("x-access-token") token: String?, @Path("enquiryId") enquiryId: Int, @Path("activityId") activityId: Int, @Body requestParams: JsonObject?, @Query("tutorId") tutorId: Int?): Observable<BaseResponseModel>

    @POST("/enquiries/{enquiryId}/activities")
    fun addEnquiryActivity(@Header("x-access-token") token: String?, @Path("enquiryId") enquiryId: Int, @Body requestParams: JsonObject?, @Query("tutorId") tutorId: Int?): Observable<BaseResponseModel>

    /**
     * Subjects, sources and getTutorById all parse into GetTutorResponse, so that model is what
     * the caller has to interpret for each one.
     */
    @GET("/v2/enquiries/subjects")
    fun getEnquirySubjects(@Header("x-access-token") token: String?): Observable<GetTutorResponse>

    @GET("/v2/enquiries/sources")
    fun getEnquirySources(@Header("x-access-token") token: String?): Observable<GetTutorResponse>

    @GET("/v2/tutors/get")
    fun getTutorById(@Header("x-access-token") token: String?): Observable<GetTutorResponse>

    @GET("/v2/enquiry/caretakers")
    fun getEnquiryCaretakers(@Header("x-access-token") token: String?): Observable<GetCaretakersModel>

    /**
     * addEnquiryCaretakerContacts below posts to the same route but reads the reply as
     * AddFacultyContactsModel instead of BaseResponseModel.
     */
    @POST("/v2/enquiry/caretakers")
    fun addEnquiryCaretaker(@Header("x-access-token") token: String?, @Body requestParams: JsonObject?): Observable<BaseResponseModel>

    @POST("/v2/enquiries/caretaker/multiple")
    fun assignCaretakers(@Header("x-access-token") token: String?, @Body requestParams: JsonObject?): Observable<BaseResponseModel>

    /**
     * The same POST as addEnquiryCaretaker, with a different result model.
     */
    @POST("/v2/enquiry/caretakers")
    fun addEnquiryCaretakerContacts(@Header("x-access-token") token: String?, @Body requestParams: JsonObject?): Observable<AddFacultyContactsModel>

    /**
     * caretakerTutorId is a required Int path value.
     */
    @DELETE("/v2/enquiry/caretakers/{caretakerTutorId}")
    fun deleteCaretaker(@Header("x-access-token") token: String?, @Path("caretakerTutorId") caretakerTutorId: Int): Observable<BaseResponseModel>

    @GET("v2/fees/caretakers")
    fun getFeeCaretakers(@Header("x-access-token") token: String?): Observable<GetCaretakersModel>

    @GET("v2/fees/caretaker/tutors")
    fun getFeeCaretakerTutors(@Header("x-access-token") token: String?): Observable<GetTutorsModel>

    /**
     * addFacultyContactsFee below posts to /v2/fees/caretakers with a leading slash. It matches
     * this route only when the base URL has no path.
     */
    @POST("v2/fees/caretakers")
    fun addFeeCaretakers(@Header("x-access-token") token: String?, @Body requestParams: JsonObject?): Observable<BaseResponseModel>

    @POST("/v2/fees/caretakers")
    fun addFacultyContactsFee(@Header("x-access-token") token: String?, @Body requestParams: JsonObject?): Observable<AddFacultyContactsModel>

    @DELETE("v2/fees/caretakers/{caretakerTutorId}")
    fun deleteFeeCaretaker(@Header("x-access-token") token: String?, @Path("caretakerTutorId") caretakerTutorId: Int): Observable<BaseResponseModel>

    /**
     * The enquiry-side caretaker tutor list. getFeeCaretakerTutors above is the fee-side
     * counterpart.
     */
    @GET("v2/enquiry/caretaker/tutors")
    fun getCaretakerTutors(@Header("x-access-token") token: String?): Observable<GetTutorsModel>

    @GET("v2/chats/report/meta/get")
    fun getConversationReportMeta(@Header("x-access-token") token: String?, @Query("tutorId") tutorId: Int?, @Query("userId") userId: Int?): Observable<ReportConversationModel>

    /**
     * The body is the typed ReportAbusiveChat, serialized by the converter. tutorId and userId are
     * optional queries.
     */
    @POST("v2/chats/report/conversation/new")
    fun reportAbusiveChat(@Header("x-access-token") token: String?, @Body reportAbusiveChat: ReportAbusiveChat?, @Query("tutorId") tutorId: Int?, @Query("userId") userId: Int?): Observable<BaseResponseModel>

    /**
     * userId is nullable in the signature, but a null path value throws.
     */
    @GET("wl/v1/users/{userId}")
    fun getMaskedUser(@Header("x-access-token") token: String?, @Path("userId") userId: Int?): Observable<MaskedUserResponseModel>

    @POST("v2/course/installment/alert")
    fun createInstallmentAlert(@Header("x-access-token") token: String?, @Body requestParams: JsonObject?): Observable<BaseResponseModel>

    @POST("v2/course/installment/delete")
    fun deleteInstallment(@Header("x-access-token") token: String?, @Body requestParams: JsonObject?): Observable<BaseResponseModel>

    /**
     * Publish state changes through a PUT whose reply is PublishUnpublishResponseModel.
     */
    @PUT("v2/course/status")
    fun updatePublishStatus(@Header("x-access-token") token: String?, @Body requestParams: JsonObject?): Observable<PublishUnpublishResponseModel>

    @PUT("/v2/course/edit")
    fun editCourse(@Header("x-access-token") token: String?, @Body requestParams: JsonObject?): Observable<BaseResponseModel>

    @DELETE("v2/course/delete/{courseId}")
    fun deleteCourse(@Header("x-access-token") token: String?, @Path("courseId") courseId: Int): Observable<BaseResponseModel>

    /**
     * courseId, limit and offset are required Ints, and facultyClasses is optional.
     */
    @GET("v2/course/live/upcoming")
    fun getCysaNixCourse(@Header("x-access-token") token: String?, @Query("courseId") courseId: Int, @Query("facultyClasses") facultyClasses: Int?, @Query("limit") limit: Int, @Query("offset") offset: Int): Observable<UpcomingListResponseModel>

    @POST("/v2/course/shared/addCourseToLibrary")
    fun addCourseToLibrary(@Header("x-access-token") token: String?, @Body requestParams: JsonObject?): Observable<BaseResponseModel>

    @GET("v2/courses/list")
    fun getCoursesList(@Header("x-access-token") token: String?, @Query(encoded = true, value = "selectedCourses") selectedCourses: String?, @Query("sortOrder") sortOrder: Int?, @Query("limit") limit: Int?, @Query("offset") offset: Int?, @Query("search") search: String?): Observable<CourseListResponseModel>

    /**
     * courseIds is also sent unescaped, so a value like "4,9" reaches the server with a literal
     * comma.
     */
    @GET("v2/course/live/assignees")
    fun getLiveAssignees(@Header("x-access-token") token: String?, @Query(encoded = true, value = "courseIds") courseIds: String?, @Query("limit") limit: Int?, @Query("offset") offset: Int?): Observable<LiveAssigneeResponseModel>

    /**
     * A suspend Response: a failed status does not throw, so callers check isSuccessful before
     * trusting the body.
     */
    @PATCH("/mm/v3/session/updateMetadata")
    suspend fun updateLiveSessionMetadata(@Header("x-access-token") token: String?, @Body requestParams: JsonObject?): Response<BaseResponseModel>

    /**
     * type is optional. The survey comes back as LiveClassSurveyResponseModel inside a Response.
     */
    @GET("/survey/liveClassSurvey/active")
    suspend fun getLiveClassSurvey(@Header("x-access-token") token: String?, @Query("type") type: Int?): Response<LiveClassSurveyResponseModel>

    /**
     * Both ids are required path values, and the status change travels in the JsonObject.
     */
    @PATCH("v3/homework/updateStatus/{homeworkId}/{studentId}")
    fun updateHomeworkStatus(@Header("x-access-token") token: String?, @Path("homeworkId") homeworkId: Int, @Path("studentId") studentId: Int, @Body requestParams: JsonObject?): Observable<BaseResponseModel>

    @GET("/v2/course/content/leaderboard/{contentId}")
    fun getContentLeaderboard(@Header("x-access-token") token: String?, @Path("contentId") contentId: Int, @Query("limit") limit: Int, @Query("offset") offset: Int, @Query("courseId") courseId: Int): Observable<LeaderboardResponse>

    /**
     * The Kotlin parameter isDefault maps to the query name "default". Each of the three queries
     * is dropped when null.
     */
    @GET("v2/tags")
    fun getTags(@Header("x-access-token") token: String?, @Query("default") isDefault: Int?, @Query("batchCode") batchCode: String?, @Query("batchFreeResource") batchFreeResource: Int?): Observable<TagsListModel>

    /**
     * Creating tags returns NewAddedTagModel, so the caller can read back what the server created.
     */
    @POST("v2/tags")
    fun addTags(@Header("x-access-token") token: String?, @Body requestParams: JsonObject?): Observable<NewAddedTagModel>

    @GET("v2/course/recommended/courses")
    fun getRecommendedBundles(@Header("x-access-token") token: String?, @Query("courseId") courseId: String?): Observable<BaseBundleModel>

    /**
     * Retrofit hands the converter the full parameterized type
     * BatchDetailResponseModel<BatchList?>, so the generic argument decides how the payload is
     * parsed.
     */
    @GET("v2/batches/{batchCode}/overview")
    fun getBatchOverview(@Header("x-access-token") token: String?, @Path("batchCode") batchCode: String?): Observable<BatchDetailResponseModel<BatchList?>>

    /**
     * The student-facing overview adds an optional studentId to the same route.
     */
    @GET("v2/batches/{batchCode}/overview")
    fun getBatchOverviewStudent(@Header("x-access-token") token: String?, @Path("batchCode") batchCode: String?, @Query("studentId") studentId: Int?): Observable<BatchDetailResponseModel<BatchList?>>

    /**
     * Announcements are added and updated through Call objects, so each request runs once via
     * execute or enqueue.
     */
    @POST("v1/announcement/add")
    fun addAnnouncement(@Header("x-access-token") token: String?, @Body requestParams: JsonObject?): Call<BaseResponseModel>

    @POST("v1/announcement/update")
    fun updateAnnouncement(@Header("x-access-token") token: String?, @Body requestParams: JsonObject?): Call<BaseResponseModel>

    /**
     * Every query is nullable. entityId with type selects which announcements come back.
     */
    @GET("v1/announcement/get")
    fun getAnnouncements(@Header("x-access-token") token: String?, @Query("entityId") entityId: Int?, @Query("limit") limit: Int?, @Query("offset") offset: Int?, @Query("search") search: String?, @Query("type") type: Int?): Observable<NoticeHistoryModel>

    /**
     * Several methods share /v2/profiles/users/data and differ in the model they parse.
     * tabCategoryId decides the payload, so it has to match the model of the method called.
     */
    @GET("/v2/profiles/users/data")
    fun getProfileCourseTabs(@Header("x-access-token") token: String?, @Query("userId") userId: Int, @Query("tabCategoryId") tabCategoryId: Int): Observable<CoursesTabResponse>

    /**
     * Returns the tab list whose categories feed the tabCategoryId values used by the profile data
     * calls.
     */
    @GET("/v2/profiles/users/tabs")
    fun getProfileTabs(@Header("x-access-token") token: String?, @Query("userId") userId: Int): Observable<TabsResponseModel>

    @POST("/enquiries")
    fun createEnquiry(@Header("x-access-token") token: String?, @Body requestParams: JsonObject?, @Query("tutorId") tutorId: Int?): Observable<BaseResponseModel>

    /**
     * updateEnquiry and updateEnquiryPatch below send identical PATCH requests with identical
     * parameters.
     */
    @PATCH("/enquiries/{enquiryId}")
    fun updateEnquiry(@Header("x-access-token") token: String?, @Path("enquiryId") enquiryId: Int, @Body requestParams: JsonObject?, @Query("tutorId") tutorId: Int?): Observable<BaseResponseModel>

    @PATCH("/enquiries/{enquiryId}")
    fun updateEnquiryPatch(@Header("x-access-token") token: String?, @Path("enquiryId") enquiryId: Int, @Body requestParams: JsonObject?, @Query("tutorId") tutorId: Int?): Observable<BaseResponseModel>

    @DELETE("/enquiries/{enquiryId}")
    fun deleteEnquiry(@Header("x-access-token") token: String?, @Path("enquiryId") enquiryId: Int, @Query("tutorId") tutorId: Int?): Observable<BaseResponseModel>

    /**
     * Fourteen parameters, all optional apart from the token. The query name is "activitystatus"
     * in lower case while the Kotlin name is activityStatus, and the server sees only the query
     * name.
     */
    @GET("v2/enquiries")
    fun getEnquiries(@Header("x-access-token") token: String?, @Query("limit") limit: Int?, @Query("offset") offset: Int?, @Query("sort") sort: String?, @Query("search") search: String?, @Query("followUpType") followUpType: String?, @Query("status") status: String?, @Query("tutorId") tutorId: Int?, @Query("startDate") startDate: String?, @Query("endDate") endDate: String?, @Query("source") source: String?, @Query("activitystatus") activityStatus: String?, @Query("assignedLead") assignedLead: String?, @Query("subject") subject: String?): Observable<EnquiryListModel>

    /**
     * History of one enquiry. enquiryId is a required Int and the paging values are optional.
     */
    @GET("/enquiries/{enquiryId}/history")
    fun getEnquiryHistory(@Header("x-access-token") token: String?, @Path("enquiryId") enquiryId: Int, @Query("limit") limit: Int?, @Query("offset") offset: Int?, @Query("tutorId") tutorId: Int?): Observable<EnquiryHistoryList>

    /**
     * Posts the cart JsonObject and parses the reply as SignedPayloadResponse.
     */
    @POST("v2/course/cart/signedPayload")
    fun getSignedCoursePayload(@Header("x-access-token") token: String?, @Body requestParams: JsonObject?): Observable<SignedPayloadResponse>

    /**
     * batchCode is the path value and the body describes the change. Errors come back as
     * AddStudentErrorModel, the same model addBatchStudents returns.
     */
    @POST("/v3/update/parentToStudent/{batchCode}")
    fun updateParentToStudent(@Header("x-access-token") token: String?, @Path("batchCode") batchCode: String?, @Body requestParams: JsonObject?): Observable<AddStudentErrorModel>

    @POST("v3/redeemCoins/smsRecharge")
    fun postSmsRecharge(@Header("x-access-token") token: String?, @Body requestParams: JsonObject?): Observable<SmsRechargeResponseModel>

    /**
     * The tax configuration for courses. Content-Type is sent as a plain header, since a GET has
     * no body.
     */
    @GET("v2/course/config/get")
    @Headers("Content-Type: application/json")
    fun getTaxConfig(@Header("x-access-token") token: String?): Observable<TaxGstResponseModel>

    @POST("/v2/course/feature/status/update")
    fun updateFeatureStatus(@Header("x-access-token") token: String?, @Body requestParams: JsonObject?): Observable<BaseResponseModel>

    /**
     * The trailing slash is kept in the URL, so this reaches v2/batch/class/ with a slash, while
     * createBatchClass and updatePatchClass post to v2/batch/class without one. batchId and day
     * are required.
     */
    @GET("v2/batch/class/")
    @Headers("Content-Type: application/json")
    fun getBatchTiming(@Header("x-access-token") token: String?, @Query("batchId") batchId: Int, @Query("day") day: Int): Observable<BatchTimingModel>

    /**
     * Creating a student live session returns GetExistingSessionResponseModel, the same type
     * getExistingSession reads.
     */
    @POST("v2/live/create/student")
    fun createStudentLive(@Header("x-access-token") token: String?, @Body requestParams: JsonObject?): Observable<GetExistingSessionResponseModel>

    @GET("v2/live/student/existing/{sessionId}")
    fun getTrialClassDeeplink(@Header("x-access-token") token: String?, @Path("sessionId") sessionId: Int): Observable<TrialClassDeeplinkResponseModel>

    /**
     * Create and update share /v2/live/classes/createSession as POST and PATCH and both return
     * CreateLiveSessionResponseModel. Delete appends the sessionId.
     */
    @POST("/v2/live/classes/createSession")
    fun createLiveSessionV2(@Header("x-access-token") token: String?, @Body requestParams: JsonObject?): Observable<CreateLiveSessionResponseModel>

    @PATCH("/v2/live/classes/createSession")
    fun updateLiveSession(@Header("x-access-token") token: String?, @Body requestParams: JsonObject?): Observable<CreateLiveSessionResponseModel>

    /**
     * sessionId is typed Int?, but a null path value throws.
     */
    @DELETE("/v2/live/classes/createSession/{sessionId}")
    fun deleteLiveSession(@Header("x-access-token") token: String?, @Path("sessionId") sessionId: Int?): Observable<BaseResponseModel>

    @GET("/v2/live/classes/{sessionId}")
    fun getLiveSessionDetails(@Header("x-access-token") token: String?, @Path("sessionId") sessionId: Int?): Observable<GetLiveSessionDetailsResponse>

    /**
     * The /mm/v3/session routes take typed request classes instead of JsonObject, so the converter
     * serializes SessionRequestModel and BundlingRequest as declared.
     */
    @POST("/mm/v3/session")
    fun createLiveSession(@Header("x-access-token") token: String?, @Body sessionRequestModel: SessionRequestModel?): Observable<CreateLiveSessionResponseModel>

    @PATCH("/mm/v3/session")
    fun updateLiveSessionPatch(@Header("x-access-token") token: String?, @Body sessionRequestModel: SessionRequestModel?): Observable<CreateLiveSessionResponseModel>

    @HTTP(hasBody = true, method = "DELETE", path = "/mm/v3/session")
    fun deleteLiveSessionBody(@Header("x-access-token") token: String?, @Body bundlingRequest: BundlingRequest?): Observable<BaseResponseModel>

    /**
     * scheduleTime and expectedEndTime are Longs sent as decimal strings, and courseIds goes out
     * unescaped. Each query is omitted when null.
     */
    @GET("mm/v3/session/scheduled/overlapping")
    fun getOverlappingSessions(@Header("x-access-token") token: String?, @Query("scheduleTime") scheduleTime: Long?, @Query(encoded = true, value = "courseIds") courseIds: String?, @Query("expectedEndTime") expectedEndTime: Long?, @Query("sessionId") sessionId: Int?, @Query("isScheduled") isScheduled: Int?): Observable<SuggestedSessionsLiveClassResponseModel>

    /**
     * Same parameters and SuggestedSessionsLiveClassResponseModel as getOverlappingSessions, but
     * on the wl/v1 route.
     */
    @GET("wl/v1/liveClass/scheduled")
    fun getScheduledLiveClasses(@Header("x-access-token") token: String?, @Query("scheduleTime") scheduleTime: Long?, @Query(encoded = true, value = "courseIds") courseIds: String?, @Query("expectedEndTime") expectedEndTime: Long?, @Query("sessionId") sessionId: Int?, @Query("isScheduled") isScheduled: Int?): Observable<SuggestedSessionsLiveClassResponseModel>

    /**
     * isAgora is an optional Int flag, and the path sessionId must be non-null.
     */
    @GET("v2/live/get/existing/{sessionId}")
    fun getExistingSession(@Header("x-access-token") token: String?, @Path("sessionId") sessionId: Int?, @Query("isAgora") isAgora: Int?): Observable<GetExistingSessionResponseModel>

    /**
     * GET /mm/v3/session is also declared by getLiveDataSession, getLiveSessionsByEntity and
     * getLiveSessionV3, each parsing a different model, so the query sent and the model chosen
     * must belong together.
     */
    @GET("/mm/v3/session")
    fun getExistingSessionV3(@Header("x-access-token") token: String?, @Query("sessionId") sessionId: Int?, @Query("entityType") entityType: String?, @Query("entityId") entityId: Int?): Observable<GetExistingSessionV3ResponseModel>

    @GET("/v2/live/classes/before")
    fun getLiveBeforeSessions(@Header("x-access-token") token: String?, @Query("type") type: Int?, @Query("entityId") entityId: Int?): Observable<LiveDataResponseModel>

    /**
     * Starting a session is a PUT with a JsonObject body. It returns
     * CreateOVLiveSessionResponseModel, also used by updateLiveSchedule and createLiveClass.
     */
    @PUT("v2/live/start/{sessionId}")
    fun startLiveSession(@Header("x-access-token") token: String?, @Path("sessionId") sessionId: Int, @Body requestParams: JsonObject?): Observable<CreateOVLiveSessionResponseModel>

    /**
     * fcmId is an optional query. A non-2xx status comes back inside the Response rather than
     * being thrown.
     */
    @GET("v3/getStatus")
    suspend fun getDeviceStatus(@Header("x-access-token") token: String?, @Query("fcmId") fcmId: String?): Response<DeviceAttestationResponse>

    /**
     * Poll results sync under /mm/v3 here, and under v1/100ms in postSyncPollResult below. The two
     * are separate routes with the same body type.
     */
    @POST("mm/v3/sessions/syncPollResult")
    suspend fun syncPollResult(@Header("x-access-token") token: String?, @Body requestParams: JsonObject?): Response<BaseResponseModel>

    /**
     * limit and offset are always sent. The same LiveClassListingResponseModel comes from
     * getLiveClassRecordings and getRecordings.
     */
    @GET("/v2/live/classes/list/videos")
    fun getLiveClassListing(@Header("x-access-token") token: String?, @Query("type") type: Int?, @Query("entityId") entityId: Int?, @Query("search") search: String?, @Query("limit") limit: Int, @Query("offset") offset: Int): Observable<LiveClassListingResponseModel>

    @GET("/v2/course/live/videos")
    fun getLiveBatchListing(@Header("x-access-token") token: String?, @Query("sessionId") sessionId: Int?, @Query("isAgora") isAgora: Int?): Observable<LiveClassInfoResponseModel>

    @HTTP(hasBody = true, method = "DELETE", path = "v2/live/delete/{sessionId}")
    fun deleteLiveVideo(@Header("x-access-token") token: String?, @Path("sessionId") sessionId: Int?, @Body requestParams: JsonObject?): Observable<BaseResponseModel>

    /**
     * courseIds is unescaped, and nextDayChecked is an optional Int flag. getAvailableSlots below
     * has the same parameters on the wl/v1 route.
     */
    @GET("mm/v3/session/availableSlots")
    fun getAvailableSlotsV2(@Header("x-access-token") token: String?, @Query("scheduleTime") scheduleTime: Long?, @Query(encoded = true, value = "courseIds") courseIds: String?, @Query("nextDayChecked") nextDayChecked: Int?): Observable<SlotsLiveClassResponseModel>

    @GET("wl/v1/liveClass/availableSlots")
    fun getAvailableSlots(@Header("x-access-token") token: String?, @Query("scheduleTime") scheduleTime: Long?, @Query(encoded = true, value = "courseIds") courseIds: String?, @Query("nextDayChecked") nextDayChecked: Int?): Observable<SlotsLiveClassResponseModel>

    /**
     * Joining returns JoinHMSSessionResponseModel. The v3 join at /mm/v3/session/join uses a typed
     * SessionJoinRequest and a different model.
     */
    @POST("/v1/100ms/joinSession")
    fun joinHmsSession(@Header("x-access-token") token: String?, @Body requestParams: JsonObject?): Observable<JoinHMSSessionResponseModel>

    /**
     * A suspend Response with a JsonObject body. A failed lookup shows up as isSuccessful false.
     */
    @POST("/v1/100ms/getStreamUrl")
    suspend fun getStreamUrl(@Header("x-access-token") token: String?, @Body requestParams: JsonObject?): Response<HmsStreamUrlResponse>

    @POST("v1/100ms/syncPollResult")
    suspend fun postSyncPollResult(@Header("x-access-token") token: String?, @Body requestParams: JsonObject?): Response<BaseResponseModel>

    /**
     * Demo sync exists on both /mm/v3 and v2/live. Both are bodied PUTs returning
     * BaseResponseModel.
     */
    @PUT("mm/v3/session/demo/sync")
    fun updateDemoSyncMm(@Header("x-access-token") token: String?, @Body requestParams: JsonObject?): Observable<BaseResponseModel>

    @PUT("v2/live/demo/sync")
    fun syncDemoLive(@Header("x-access-token") token: String?, @Body requestParams: JsonObject?): Observable<BaseResponseModel>

    @GET("/v2/course/live/list/videos")
    fun getLiveClassRecordings(@Header("x-access-token") token: String?, @Query("type") type: Int?, @Query("entityId") entityId: Int?, @Query("search") search: String?, @Query("limit") limit: Int, @Query("offset") offset: Int): Observable<LiveClassListingResponseModel>

    /**
     * courseId, facultyClasses and isWlOverview are optional. limit, offset and viewAll are always
     * sent.
     */
    @GET("mm/v3/tutor/courseOverview")
    fun getCourseOverviewMM(@Header("x-access-token") token: String?, @Query("courseId") courseId: Int?, @Query("facultyClasses") facultyClasses: Int?, @Query("isWlOverview") isWlOverview: Int?, @Query("limit") limit: Int, @Query("offset") offset: Int, @Query("viewAll") viewAll: Int): Observable<MMCourseOverviewResponseModel>

    /**
     * categoryId, limit and offset are all required Ints.
     */
    @GET("v3/marketingCollateral")
    fun getMarketingPosters(@Header("x-access-token") token: String?, @Query("categoryId") categoryId: Int, @Query("limit") limit: Int, @Query("offset") offset: Int): Observable<PostersModel>

    /**
     * entityType is a String here, while the older listing routes take an Int type.
     */
    @GET("/mm/v3/video/recordings")
    fun getRecordings(@Header("x-access-token") token: String?, @Query("entityType") entityType: String?, @Query("entityId") entityId: Int?, @Query("search") search: String?, @Query("limit") limit: Int, @Query("offset") offset: Int): Observable<LiveClassListingResponseModel>

    @GET("/mm/v3/session")
    fun getLiveDataSession(@Header("x-access-token") token: String?, @Query("sessionId") sessionId: Int?, @Query("entityType") entityType: String?, @Query("entityId") entityId: Int?): Observable<LiveDataResponseModel>

    /**
     * liveSessionId is a String query, while most other session ids in this interface are Ints.
     */
    @GET("/v3/live/attendance")
    suspend fun getHybridAttendance(@Header("x-access-token") token: String?, @Query("liveSessionId") liveSessionId: String?): Response<HybridSessionStudentCount>

    @GET("/mm/v3/session")
    fun getLiveSessionsByEntity(@Header("x-access-token") token: String?, @Query("entityType") entityType: String?, @Query("entityId") entityId: Int?): Observable<LiveDataResponseModel>

    /**
     * The typed SessionJoinRequest body is serialized by the converter. A null body throws before
     * sending.
     */
    @POST("/mm/v3/session/join")
    fun joinHmsSessionV3(@Header("x-access-token") token: String?, @Body sessionJoinRequest: SessionJoinRequest?): Observable<JoinHmsSessionResponseV3>

    @GET("/mm/v3/session")
    fun getLiveSessionV3(@Header("x-access-token") token: String?, @Query("sessionId") sessionId: Int?, @Query("entityType") entityType: String?, @Query("entityId") entityId: Int?): Observable<GetLiveSessionV3Response>

    /**
     * tutorOffline is an optional query alongside the required sessionId path value and the
     * JsonObject body. The Content-Type value written without a space after the colon is still
     * parsed, because Retrofit splits on the first colon and trims.
     */
    @Headers("Content-Type:application/json")
    @PUT("v2/live/end/{sessionId}")
    fun endLiveSession(@Header("x-access-token") token: String?, @Path("sessionId") sessionId: Int, @Query("tutorOffline") tutorOffline: Int?, @Body requestParams: JsonObject?): Observable<EndLiveClassResponseModel>

    /**
     * Ending through /mm/v3 takes a BundlingRequest body and returns the same
     * EndLiveClassResponseModel as endLiveSession.
     */
    @POST("/mm/v3/session/end")
    fun endSession(@Header("x-access-token") token: String?, @Body bundlingRequest: BundlingRequest?): Observable<EndLiveClassResponseModel>

    /**
     * A bodyless POST, so Retrofit sends an empty body. Only the token identifies what is ended.
     */
    @POST("/mm/v3/session/forceEnd")
    fun forceEndSession(@Header("x-access-token") token: String?): Observable<BaseResponseModel>

    /**
     * Returns a Call whose UploadResponseModel carries the signed upload target, which is then
     * passed to uploadToUrl.
     */
    @POST("v2/users/getS3SignedUrl")
    fun getSignedUploadUrl(@Header("x-access-token") token: String?, @Body requestParams: JsonObject?): Call<UploadResponseModel>

    /**
     * The profile variant takes no token header, so only the body goes to the server.
     */
    @POST("v2/users/getS3SignedProfileUrl")
    fun getSignedProfileUrl(@Body requestParams: JsonObject?): Call<UploadResponseModelProfile>

    @PUT
    fun uploadToUrl(@Url url: String?, @Body requestBody: RequestBody?, @Header("Content-Type") contentType: String?): Call<ResponseBody>

    /**
     * The query map entries are added after the named queries. A null map, or any null key or
     * value in it, makes Retrofit throw, even though the type allows nulls.
     */
    @GET("/v2/course/recommend/users")
    fun getRecommendedUsers(@Header("x-access-token") token: String?, @Query("limit") limit: Int, @Query("offset") offset: Int, @Query("recommendCourseId") recommendCourseId: Int, @Query("search") search: String?, @QueryMap map: Map<String?, String?>?): Observable<RecommendUserResponseModel>

    @POST("/v2/course/recommend/notify")
    fun notifyRecommendation(@Header("x-access-token") token: String?, @Body requestParams: JsonObject?): Observable<BaseResponseModel>

    /**
     * Lists active surveys. The start, submit and multi-dropdown routes below take the surveyId
     * from that reply.
     */
    @GET("/survey/active")
    fun getActiveSurveys(@Header("x-access-token") token: String?): Observable<ActiveSurveysResponseModel>

    @GET("/survey/{surveyId}/start")
    fun getSurveyStart(@Header("x-access-token") token: String?, @Path("surveyId") surveyId: String?): Observable<SurveyResponseModel>

    @POST("/survey/{surveyId}/submit")
    fun submitSurvey(@Header("x-access-token") token: String?, @Path("surveyId") surveyId: String?, @Body requestParams: JsonObject?): Observable<BaseResponseModel>

    /**
     * No leading slash here, while the other survey routes start with '/survey'. The three String
     * ids are each percent-encoded as a path segment.
     */
    @GET("survey/{surveyId}/multi-dropdown/{questionId}/option/{optionId}")
    fun getSurveyMultiDropdown(@Header("x-access-token") token: String?, @Path("surveyId") surveyId: String?, @Path("questionId") questionId: String?, @Path("optionId") optionId: String?): Observable<MultiLevelDropDownModel>

    /**
     * liveRecharge, emailRecharge and smsRecharge details are separate GETs. The email and SMS
     * ones share SmsDetailsModel.
     */
    @GET("v2/org/details/liveRecharge")
    fun getLiveRecharge(@Header("x-access-token") token: String?): Observable<LiveStreamResponseModel>

    @GET("v2/org/details/emailRecharge")
    fun getEmailRechargeDetails(@Header("x-access-token") token: String?): Observable<SmsDetailsModel>

    @POST("v2/org/emailRecharge/coins/diy")
    fun rechargeEmailCoins(@Header("x-access-token") token: String?, @Body requestParams: JsonObject?): Observable<BaseResponseModel>

    @GET("v2/org/details/smsRecharge")
    fun getSmsRechargeDetails(@Header("x-access-token") token: String?): Observable<SmsDetailsModel>

    @POST("v2/org/smsRecharge")
    fun rechargeSms(@Header("x-access-token") token: String?, @Body requestParams: JsonObject?): Observable<BaseResponseModel>

    /**
     * /credits/info resolves against the host root, while getCredits below has no leading slash
     * and extends the base path.
     */
    @GET("/credits/info")
    fun getCreditsInfo(@Header("x-access-token") token: String?): Observable<CreditInfoModel>

    /**
     * limit and offset are required. The reply is paged CreditsModel.
     */
    @GET("credits")
    fun getCredits(@Header("x-access-token") token: String?, @Query("limit") limit: Int, @Query("offset") offset: Int): Observable<CreditsModel>

    /**
     * level=1 is fixed in the template, and categoryId is appended when non-null. getCategoryList
     * below lets the caller set level.
     */
    @GET("v2/course/categoryList/get?level=1")
    fun getCategories(@Header("x-access-token") token: String?, @Query("categoryId") categoryId: String?): Observable<GetCategoriesModel>

    @GET("v2/course/categoryList/get")
    fun getCategoryList(@Header("x-access-token") token: String?, @Query("level") level: Int?, @Query("categoryId") categoryId: String?): Observable<GetCategoriesModel>

    /**
     * catFormat=deeplink is fixed in the template, and tabCategoryId is optional.
     */
    @GET("v2/course/category/get?catFormat=deeplink")
    fun getCategoryDeeplink(@Header("x-access-token") token: String?, @Query("tabCategoryId") tabCategoryId: Int?): Observable<GetCategoryResponseModel>

    /**
     * The caller supplies the whole URL. The result is always parsed as CategoryDataModel,
     * whatever endpoint it names.
     */
    @GET
    fun getCategoryData(@Header("x-access-token") token: String?, @Url url: String?): Observable<CategoryDataModel>

    /**
     * pcIds is one String query, so several ids have to be joined by the caller, and any comma is
     * escaped as %2C.
     */
    @GET("/v2/orgCat/get")
    fun getOrgCategories(@Header("x-access-token") token: String?, @Query("pcIds") pcIds: String?): Observable<CategoryResponseModel>

    @GET("/v2/blockedPackages")
    fun getBlockedPackages(@Header("x-access-token") token: String?): Observable<BlockedPackagesResponseModel>

    /**
     * Mapping org categories returns CategoryPostResponseModel rather than the generic base model.
     */
    @POST("/v2/orgCat/map")
    fun mapOrgCategory(@Header("x-access-token") token: String?, @Body requestParams: JsonObject?): Observable<CategoryPostResponseModel>

    @POST("/v3/zoom/profile")
    fun updateZoomProfile(@Header("x-access-token") token: String?, @Body requestParams: JsonObject?): Observable<BaseResponseModel>

    /**
     * Same route as getProfileCourseTabs, parsed as PaymentsResponseModel. The tabCategoryId has
     * to select the payments tab for the fields to line up.
     */
    @GET("/v2/profiles/users/data")
    fun getPaymentsTab(@Header("x-access-token") token: String?, @Query("userId") userId: Int, @Query("tabCategoryId") tabCategoryId: Int): Observable<PaymentsResponseModel>

    /**
     * subTabId is required here, and the filtered form below adds five optional filters on top.
     */
    @GET("/v2/profiles/users/data")
    fun getPerformanceTab(@Header("x-access-token") token: String?, @Query("userId") userId: Int, @Query("tabCategoryId") tabCategoryId: Int, @Query("subTabId") subTabId: Int): Observable<PerformanceResponseModel>

    /**
     * batchIdColl and courses are single String queries, so collections must be joined before the
     * call.
     */
    @GET("/v2/profiles/users/data")
    fun getPerformanceTabFiltered(@Header("x-access-token") token: String?, @Query("userId") userId: Int, @Query("tabCategoryId") tabCategoryId: Int, @Query("subTabId") subTabId: Int, @Query("batchIdColl") batchIdColl: String?, @Query("courses") courses: String?, @Query("startDate") startDate: String?, @Query("endDate") endDate: String?, @Query("testType") testType: String?): Observable<PerformanceResponseModel>

    /**
     * The generic TabListResponseDataModel<AssignmentModel?> reaches the converter with its type
     * argument intact.
     */
    @GET("/v2/profiles/users/data")
    fun getAssignmentTabs(@Header("x-access-token") token: String?, @Query("userId") userId: Int, @Query("tabCategoryId") tabCategoryId: Int, @Query("batchIdColl") batchIdColl: String?, @Query("courses") courses: String?, @Query("startDate") startDate: String?, @Query("endDate") endDate: String?, @Query("testType") testType: String?): Observable<TabListResponseDataModel<AssignmentModel?>>

    @GET("/v2/profiles/users/data")
    fun getAssignmentTabsV2(@Header("x-access-token") token: String?, @Query("userId") userId: Int, @Query("tabCategoryId") tabCategoryId: Int): Observable<TabListResponseDataModel<AssignmentModel?>>

    /**
     * The info tab of the shared profile data route, parsed as InfoResponseModel.
     */
    @GET("/v2/profiles/users/data")
    fun getProfileInfo(@Header("x-access-token") token: String?, @Query("userId") userId: Int, @Query("tabCategoryId") tabCategoryId: Int): Observable<InfoResponseModel>

    /**
     * batchId sits in the path ahead of "homework". Creation returns CreateHomeworkResponseModel.
     */
    @POST("v3/{batchId}/homework")
    fun createHomework(@Header("x-access-token") token: String?, @Path("batchId") batchId: Int, @Body requestParams: JsonObject?): Observable<CreateHomeworkResponseModel>

    @POST("v2/storeDeeplink")
    fun postStoreDeeplink(@Header("x-access-token") token: String?, @Body requestParams: JsonObject?): Observable<BaseResponseModel>

    /**
     * The email is a path segment, so characters such as '/' or '?' are percent-encoded rather
     * than splitting the path. A null emailId throws.
     */
    @GET("v3/users/verify/{emailID}")
    fun verifyEmail(@Header("x-access-token") token: String?, @Path("emailID") emailId: String?): Observable<VerifyEmailResponseModel>

    /**
     * Confirms the email change with an OTP carried in the JsonObject.
     */
    @POST("v3/users/verifyemail/update")
    fun verifyOtpEmail(@Header("x-access-token") token: String?, @Body requestParams: JsonObject?): Observable<VerifyOtpEmailResponseModel>

    /**
     * The wallet recharge order reply uses the cart's CartResponseModel. getWalletOrderStatus
     * below looks the order up by orderId.
     */
    @POST("wallet/v1/recharge/create/order")
    fun createRechargeOrder(@Header("x-access-token") token: String?, @Body requestParams: JsonObject?): Observable<CartResponseModel>

    /**
     * A suspend Response, so a pending or failed order can come back either in the model or as a
     * non-2xx status, and the caller checks both.
     */
    @GET("wallet/v1/status/order")
    suspend fun getWalletOrderStatus(@Header("x-access-token") token: String?, @Query("orderId") orderId: String?): Response<WalletOrderStatusModel>

    @GET("wallet/v1/credits")
    fun getWalletBalance(@Header("x-access-token") token: String?): Observable<WalletBalanceResponseModel>

    /**
     * Every query is optional, including limit and offset.
     */
    @GET("wallet/v1/transactions")
    fun getWalletTransactions(@Header("x-access-token") token: String?, @Query("limit") limit: Int?, @Query("offset") offset: Int?, @Query("startDate") startDate: String?, @Query("endDate") endDate: String?): Observable<WalletTransactionsResponseModel>

    @POST("messageRecharge/order")
    fun postMessageRecharge(@Header("x-access-token") token: String?, @Body requestParams: JsonObject?): Observable<BaseResponseModel>

    /**
     * This route authenticates with x-session-token, not x-access-token. The value comes from a
     * session token such as createSessionToken's SessionResponseModel reply, and a null
     * sessionToken sends no header.
     */
    @POST("analytics-api/v1/event/capture")
    suspend fun captureAnalyticsEvent(@Header("x-session-token") sessionToken: String?, @Body requestParams: JsonObject?): Response<BaseResponseModel>

    /**
     * The mobile analytics add route uses the normal x-access-token and returns an Observable,
     * unlike the suspend capture route above.
     */
    @POST("analytics-api/v1/event/mobile/add")
    fun postEventMobile(@Header("x-access-token") token: String?, @Body requestParams: JsonObject?): Observable<BaseResponseModel>

    /**
     * orgId and source are optional. The reply shares GatewaysPayloadResponse with getGateways.
     */
    @GET("v2/course/payment/gateways")
    fun getPaymentGateways(@Header("x-access-token") token: String?, @Query("orgId") orgId: Int?, @Query("source") source: String?): Observable<GatewaysPayloadResponse>

    @Headers("Content-Type: application/json")
    @PATCH("batches/{batchCode}/requests")
    fun updateBatchRequests(@Header("x-access-token") token: String?, @Path("batchCode") batchCode: String?, @Body requestParams: JsonObject?): Observable<BaseResponseModel>

    @Headers("Content-Type: application/json")
    @POST("students/batches/{batchCode}/requests")
    fun requestBatchJoin(@Header("x-access-token") token: String?, @Path("batchCode") batchCode: String?, @Query("studentId") studentId: Int?): Observable<BaseResponseModel>

    @POST("analytics-api/v1/session/token")
    suspend fun createSessionToken(@Header("x-access-token") token: String?, @Body requestParams: JsonObject?): Response<SessionResponseModel>

    /**
     * The typed SafetynetData body is serialized by the converter, and the reply is a
     * DeviceAttestationResponse in a Response.
     */
    @POST("v3/verifyDevice")
    suspend fun verifyDevice(@Header("x-access-token") token: String?, @Body safetynetData: SafetynetData?): Response<DeviceAttestationResponse>

    /**
     * OTP generation and retry carry no token, since the body identifies the user. All four OTP
     * methods parse GenerateOtp.
     */
    @Headers("Content-Type: application/json")
    @POST("v2/otp/generate")
    fun generateOtp(@Body requestParams: JsonObject?): Observable<GenerateOtp>

    @Headers("Content-Type: application/json")
    @POST("v2/otp/retry")
    fun requestOtpRetry(@Body requestParams: JsonObject?): Observable<GenerateOtp>

    /**
     * The identification variants drop the explicit Content-Type header. The converter's own media
     * type is used instead.
     */
    @POST("v2/otp/generate/identification")
    fun generateOtpIdentification(@Body requestParams: JsonObject?): Observable<GenerateOtp>

    @POST("v2/otp/retry/identification")
    fun requestOtpRetryIdentification(@Body requestParams: JsonObject?): Observable<GenerateOtp>

    @GET("/v2/org/home/tabs")
    fun getBottomTabs(@Header("x-access-token") token: String?): Observable<BottomTabsResponse>

    /**
     * batchId is a path segment before "homeworks". limit and offset are required, and search and
     * sortBy are optional.
     */
    @GET("v3/{batchId}/homeworks")
    fun getHomeworks(@Header("x-access-token") token: String?, @Path("batchId") batchId: Int, @Query("limit") limit: Int, @Query("offset") offset: Int, @Query("search") search: String?, @Query("sortBy") sortBy: String?): Observable<HomeworkListModel>

    @PATCH("v3/homework/edit/{homeworkId}")
    fun editHomework(@Header("x-access-token") token: String?, @Path("homeworkId") homeworkId: Int, @Body requestParams: JsonObject?): Observable<BaseResponseModel>

    @DELETE("v3/homework/delete/{homeworkId}")
    fun deleteHomework(@Header("x-access-token") token: String?, @Path("homeworkId") homeworkId: Int): Observable<BaseResponseModel>

    /**
     * A bulk approve for one assignment, with the selection sent in the JsonObject.
     */
    @POST("/v3/homework/bulkapprove/{assignmentId}")
    fun postBulkApprove(@Header("x-access-token") token: String?, @Path("assignmentId") assignmentId: Int, @Body requestParams: JsonObject?): Observable<BaseResponseModel>

    /**
     * childQuestionId is a String path value. Customer feedback answers post back through
     * submitCustomerFeedback.
     */
    @GET("v3/customerFeedback/question/{childQuestionId}")
    fun getCustomerQuestion(@Header("x-access-token") token: String?, @Path("childQuestionId") childQuestionId: String?): Observable<CustomerFeedbackResponseModel>

    @POST("v3/customerFeedback/answer")
    fun submitCustomerFeedback(@Header("x-access-token") token: String?, @Body requestParams: JsonObject?): Observable<BaseResponseModel>

    @GET("v3/homework/{homeworkId}")
    fun getHomeworkDetail(@Header("x-access-token") token: String?, @Path("homeworkId") homeworkId: Int): Observable<AssignmentDetailModel>

    /**
     * limit and offset are required. search and status narrow the student list when non-null.
     */
    @GET("v3/homework/{homeworkId}/students")
    fun getHomeworkStudents(@Header("x-access-token") token: String?, @Path("homeworkId") homeworkId: Int, @Query("limit") limit: Int, @Query("offset") offset: Int, @Query("search") search: String?, @Query("status") status: String?): Observable<AssignmentStudentModel>

    @GET("v3/homework/{homeworkId}/{studentId}")
    fun getHomeworkStudentDetail(@Header("x-access-token") token: String?, @Path("homeworkId") homeworkId: Int, @Path("studentId") studentId: Int): Observable<AssignmentStudentDetailModel>

    @POST("v3/homework/notifyGenerate")
    @FormUrlEncoded
    fun notifyGenerateHomework(@Header("x-access-token") token: String?, @Field("assignmentId") assignmentId: Int, @Field("selectedStudent") selectedStudent: Int): Observable<BaseResponseModel>

    @POST("/v3/student/homework/addattachment/{assignmentId}")
    fun addHomeworkAttachment(@Header("x-access-token") token: String?, @Path("assignmentId") assignmentId: Int, @Body requestParams: JsonObject?): Observable<BaseResponseModel>

    /**
     * Deleting a class by id. The static Content-Type is sent as a header, since there is no body.
     */
    @DELETE("v2/batch/class/{classId}")
    @Headers("Content-Type: application/json")
    fun deleteClass(@Header("x-access-token") token: String?, @Path("classId") classId: Int): Observable<BaseResponseModel>

    @Headers("Content-Type: application/json")
    @POST("v2/batch/class")
    fun createBatchClass(@Header("x-access-token") token: String?, @Body requestParams: JsonObject?): Observable<BaseResponseModel>

    @Headers("Content-Type: application/json")
    @PATCH("v2/batch/class")
    fun updatePatchClass(@Header("x-access-token") token: String?, @Body requestParams: JsonObject?): Observable<BaseResponseModel>

    /**
     * completeHomework targets the v2 homeworks routes. The v3 homework routes above use different
     * paths and models.
     */
    @PATCH("v2/homeworks/complete/{homeworkId}")
    fun completeHomework(@Header("x-access-token") token: String?, @Path("homeworkId") homeworkId: Int, @Body requestParams: JsonObject?): Observable<BaseResponseModel>

    /**
     * A Call form of a PATCH edit, run once via execute or enqueue.
     */
    @PATCH("v2/homeworks/edit")
    fun editHomeworks(@Header("x-access-token") token: String?, @Body requestParams: JsonObject?): Call<BaseResponseModel>

    /**
     * Offline download activity returns OfflineActivityResponse through a Call.
     */
    @POST("v2/course/content/download/activity/offline")
    fun postOfflineActivityDownload(@Header("x-access-token") token: String?, @Body requestParams: JsonObject?): Call<OfflineActivityResponse>

    @GET("payments/accounts")
    fun getBankAccounts(@Header("x-access-token") token: String?): Observable<TutorBankDetailsModel>

    /**
     * resourceId is an Int? path value, and it must be non-null or Retrofit throws.
     */
    @PATCH("/v2/videos/{resourceID}")
    fun updateVideo(@Header("x-access-token") token: String?, @Path("resourceID") resourceId: Int?, @Body requestParams: JsonObject?): Observable<BaseResponseModel>

    @Headers("Content-Type: application/json")
    @POST("v2/videos")
    fun addBatchVideo(@Header("x-access-token") token: String?, @Body requestParams: JsonObject?): Observable<AddBatchVideoResponseModel>

    /**
     * batchCode and videoId together locate the resource. updateBatchResource below PATCHes the
     * same path with a body.
     */
    @DELETE("batches/{batchCode}/resources/{videoId}")
    fun deleteBatchResource(@Header("x-access-token") token: String?, @Path("batchCode") batchCode: String?, @Path("videoId") videoId: Int): Observable<BaseResponseModel>

    @PATCH("batches/{batchCode}/resources/{videoId}")
    fun updateBatchResource(@Header("x-access-token") token: String?, @Path("batchCode") batchCode: String?, @Path("videoId") videoId: Int, @Body requestParams: JsonObject?): Observable<BaseResponseModel>

    /**
     * A bodied DELETE on v2/resources/{batchCode}. postResources below POSTs to the same path.
     */
    @HTTP(hasBody = true, method = "DELETE", path = "v2/resources/{batchCode}")
    @Headers("Content-Type: application/json")
    fun deleteBatchResources(@Header("x-access-token") token: String?, @Path("batchCode") batchCode: String?, @Body requestParams: JsonObject?): Observable<BaseResponseModel>

    /**
     * Adding resources returns AddBatchVideoResponseModel, the same type addBatchVideo returns.
     */
    @Headers("Content-Type: application/json")
    @POST("batches/{batchCode}/resources")
    fun addBatchResources(@Header("x-access-token") token: String?, @Path("batchCode") batchCode: String?, @Body requestParams: JsonObject?): Observable<AddBatchVideoResponseModel>

    @POST("v2/batches/{batchCode}/study-material")
    fun addBatchStudyMaterial(@Header("x-access-token") token: String?, @Path("batchCode") batchCode: String?, @Body requestParams: JsonObject?): Observable<BaseResponseModel>

    @POST("v2/resources/{batchCode}")
    fun postResources(@Header("x-access-token") token: String?, @Path("batchCode") batchCode: String?, @Body requestParams: JsonObject?): Observable<BaseResponseModel>

    /**
     * parentFolderId is Int?, but a null path value throws. The reply is FreeResourceV2ApiModel.
     */
    @POST("v2/resourcesV2/{batchCode}/{parentFolderId}")
    fun postResourcesV2(@Header("x-access-token") token: String?, @Path("batchCode") batchCode: String?, @Path("parentFolderId") parentFolderId: Int?, @Body requestParams: JsonObject?): Observable<FreeResourceV2ApiModel>

    /**
     * A POST, not a PATCH, updates a single resource. The leading '/' resolves against the host
     * root.
     */
    @POST("/v2/resource/{resourceID}")
    fun updateResource(@Header("x-access-token") token: String?, @Path("resourceID") resourceId: Int?, @Body requestParams: JsonObject?): Observable<BaseResponseModel>

    @PATCH("v2/resources/{batchCode}/{folderId}")
    fun updateResourcesFolder(@Header("x-access-token") token: String?, @Path("batchCode") batchCode: String?, @Path("folderId") folderId: Int, @Body requestParams: JsonObject?): Observable<BaseResponseModel>

    @POST("v2/videos/folders")
    fun postVideoFolders(@Header("x-access-token") token: String?, @Body requestParams: JsonObject?): Observable<BaseResponseModel>

    /**
     * Creating inside a parent video folder returns FreeResourceV2ApiModel, like postResourcesV2.
     */
    @POST("v2/videos/folder/{parentFolderId}")
    fun postVideoFolderResource(@Header("x-access-token") token: String?, @Path("parentFolderId") parentFolderId: Int?, @Body requestParams: JsonObject?): Observable<FreeResourceV2ApiModel>

    @PATCH("v2/videos/folders/{folderId}")
    fun updateVideoFolder(@Header("x-access-token") token: String?, @Path("folderId") folderId: Int, @Body requestParams: JsonObject?): Observable<BaseResponseModel>

    /**
     * The student-facing resource listing under a batch and parent folder also parses
     * FreeResourceV2ApiModel.
     */
    @POST("v2/students/resources/{batchCode}/{parentFolderId}")
    fun postStudentResources(@Header("x-access-token") token: String?, @Path("batchCode") batchCode: String?, @Path("parentFolderId") parentFolderId: Int?, @Body requestParams: JsonObject?): Observable<FreeResourceV2ApiModel>

    /**
     * The attachments of one folder, parsed into FolderDetailModel.
     */
    @GET("v2/attachments/{folderId}")
    fun getFolderDetail(@Header("x-access-token") token: String?, @Path("folderId") folderId: Int): Observable<FolderDetailModel>

    @HTTP(hasBody = true, method = "DELETE", path = "v2/documents")
    fun deleteDocuments(@Header("x-access-token") token: String?, @Body requestParams: JsonObject?): Observable<BaseResponseModel>

    @HTTP(hasBody = true, method = "DELETE", path = "v2/videos")
    @Headers("Content-Type: application/json")
    fun deleteVideos(@Header("x-access-token") token: String?, @Body requestParams: JsonObject?): Observable<BaseResponseModel>

    @HTTP(hasBody = true, method = "DELETE", path = "v2/attachments")
    fun deleteAttachments(@Header("x-access-token") token: String?, @Body requestParams: JsonObject?): Observable<BaseResponseModel>

    @POST("v2/attachments")
    fun addAttachments(@Header("x-access-token") token: String?, @Body requestParams: JsonObject?): Observable<BaseResponseModel>

    /**
     * attachmentId is a nullable path value, and null throws.
     */
    @POST("/v2/folder/file/{attachmentId}")
    fun uploadFolderFile(@Header("x-access-token") token: String?, @Path("attachmentId") attachmentId: Int?, @Body requestParams: JsonObject?): Observable<BaseResponseModel>

    @POST("v2/documents")
    fun createDocuments(@Header("x-access-token") token: String?, @Body requestParams: JsonObject?): Observable<BaseResponseModel>

    /**
     * A Call form of the subscriber activity update. updateSubscriberActivity further down sends
     * the same POST as an Observable.
     */
    @POST("v2/course/content/updateSubscriberActivity")
    fun postSubscriberActivity(@Header("x-access-token") token: String?, @Body requestParams: JsonObject?): Call<SubscriberUpdateResponse>

    /**
     * The body here is an org.json JSONObject, not a Gson JsonObject. How it is serialized depends
     * on the converter configured for the Retrofit instance.
     */
    @POST("v2/users/youtube/subscriberActivity")
    fun postYoutubeSubscriber(@Header("x-access-token") token: String?, @Body jsonObject: JSONObject?): Call<BaseResponseModel>

    /**
     * A suspend method that returns the body directly, not wrapped in Response, so a non-2xx
     * status throws an HttpException from the call.
     */
    @POST("v2/users/youtube/subscriberActivity")
    suspend fun postSubscriberActivityObject(@Header("x-access-token") token: String?, @Body jsonObject: JSONObject?): BaseResponseModel?

    @POST("v2/users/userTrack")
    fun addUserTrack(@Header("x-access-token") token: String?, @Body requestParams: JsonObject?): Call<BaseResponseModel>

    /**
     * Marking attendance is a POST on the batch id. updateBatchAttendance further down PATCHes the
     * same path.
     */
    @Headers("Content-Type: application/json")
    @POST("v2/batches/markAttendance/{batchId}")
    fun postBatchAttendance(@Header("x-access-token") token: String?, @Path("batchId") batchId: Int, @Body requestParams: JsonObject?): Observable<BaseResponseModel>

    /**
     * month and year are optional Ints, while limit and offset are always sent.
     */
    @GET("v2/attendance/tab/student/{batchId}")
    fun getStudentAttendance(@Header("x-access-token") token: String?, @Path("batchId") batchId: Int?, @Query("studentId") studentId: Int?, @Query("month") month: Int?, @Query("year") year: Int?, @Query("limit") limit: Int, @Query("offset") offset: Int): Observable<StudentAttendanceModel>

    @Headers("Content-Type: application/json")
    @PATCH("v2/batches/attendance/remarks")
    fun updateAttendanceRemarks(@Header("x-access-token") token: String?, @Body requestParams: JsonObject?): Observable<BaseResponseModel>

    /**
     * batchTestId is typed Int?, but null throws as a path value.
     */
    @GET("v2/batches/tests/students/{batchCode}/{batchTestId}")
    fun getStudentsBatchTests(@Header("x-access-token") token: String?, @Path("batchCode") batchCode: String?, @Path("batchTestId") batchTestId: Int?): Observable<StudentsArrayModel>

    /**
     * Marks are assigned through the wl/v1 route here and through v3 in updateStatsAssignMarks
     * below. Both are PATCHes with JsonObject bodies.
     */
    @PATCH("wl/v1/batches/tests/stats/assignMarks")
    fun assignMarks(@Header("x-access-token") token: String?, @Body requestParams: JsonObject?): Observable<BaseResponseModel>

    @PATCH("v3/batches/tests/stats/update")
    fun updateStatsAssignMarks(@Header("x-access-token") token: String?, @Body requestParams: JsonObject?): Observable<BaseResponseModel>

    @PATCH("/v2/batches/tests/grades/update/stats")
    fun updateGradeStats(@Header("x-access-token") token: String?, @Body requestParams: JsonObject?): Observable<BaseResponseModel>

    /**
     * A bodied DELETE for a batch test on wl/v1. deleteTest further down uses the unversioned
     * tests/{batchTestId} route.
     */
    @HTTP(hasBody = true, method = "DELETE", path = "wl/v1/batches/tests/{batchTestId}")
    @Headers("Content-Type: application/json")
    fun deleteBatchTest(@Header("x-access-token") token: String?, @Path("batchTestId") batchTestId: Int?, @Body requestParams: JsonObject?): Observable<BaseResponseModel>

    @Headers("Content-Type: application/json")
    @PATCH("tests/stats/update")
    fun updateTestStats(@Header("x-access-token") token: String?, @Body requestParams: JsonObject?): Observable<BaseResponseModel>

    @Headers("Content-Type: application/json")
    @POST("tests/stats")
    fun postTestStats(@Header("x-access-token") token: String?, @Body requestParams: JsonObject?): Observable<BaseResponseModel>

    /**
     * batchTestId is a required Int. The reply shares StudentTestStatsModelv2 with
     * getCourseContentTestStats.
     */
    @GET("v2/students/batches/{batchCode}/tests/{batchTestId}/stats")
    @Headers("Content-Type: application/json")
    fun getStudentTestStats(@Header("x-access-token") token: String?, @Path("batchCode") batchCode: String?, @Path("batchTestId") batchTestId: Int, @Query("studentId") studentId: Int?): Observable<StudentTestStatsModelv2>

    @DELETE("v2/live/classes/{id}")
    fun deleteLiveClass(@Header("x-access-token") token: String?, @Path("id") id: Int): Observable<BaseResponseModel>

    /**
     * updateProfile and updateProfileForUser below PATCH the same path. The latter adds a required
     * userId query.
     */
    @Headers("Content-Type: application/json")
    @PATCH("profiles")
    fun updateProfile(@Header("x-access-token") token: String?, @Body requestParams: JsonObject?): Observable<BaseResponseModel>

    /**
     * userId is a required query even though the route is a POST with a body.
     */
    @Headers("Content-Type: application/json")
    @POST("/v2/profiles/users/details/update")
    fun updateUserDetails(@Header("x-access-token") token: String?, @Query("userId") userId: Int, @Body requestParams: JsonObject?): Observable<BaseResponseModel>

    @Headers("Content-Type: application/json")
    @PATCH("profiles")
    fun updateProfileForUser(@Header("x-access-token") token: String?, @Body requestParams: JsonObject?, @Query("userId") userId: Int): Observable<BaseResponseModel>

    @Headers("Content-Type: application/json")
    @POST("users/devices")
    fun addUserDevices(@Header("x-access-token") token: String?, @Body requestParams: JsonObject?): Observable<BaseResponseModel>

    @HTTP(hasBody = true, method = "DELETE", path = "users/devices")
    @Headers("Content-Type: application/json")
    fun deleteUserDevices(@Header("x-access-token") token: String?, @Body requestParams: JsonObject?): Observable<BaseResponseModel>

    /**
     * The same DELETE as deleteUserDevices, returned as a Call that can run synchronously.
     */
    @HTTP(hasBody = true, method = "DELETE", path = "users/devices")
    @Headers("Content-Type: application/json")
    fun deleteUserDevicesCall(@Header("x-access-token") token: String?, @Body requestParams: JsonObject?): Call<BaseResponseModel>

    @POST("v2/tutors/register")
    fun registerTutor(@Header("x-access-token") token: String?, @Body requestParams: JsonObject?): Observable<BaseResponseModel>

    /**
     * Both query maps are appended after the named queries. A key present in both maps is sent
     * twice, and a null map, key or value throws. HashMap order decides the sequence of the
     * appended queries.
     */
    @GET("v2/courses")
    fun getCourses(@Header("x-access-token") token: String?, @Query("offset") offset: Int, @Query("limit") limit: Int, @Query("search") search: String?, @QueryMap hashMap: HashMap<String?, String?>?, @QueryMap hashMap2: HashMap<String?, String?>?): Observable<CourseListModel>

    /**
     * courseId is a required Int. getOnlineBatchOverview reaches the same path with different
     * queries and model.
     */
    @GET("v2/course/{courseId}")
    fun getCourseDetail(@Header("x-access-token") token: String?, @Path("courseId") courseId: Int): Observable<GetCourseDetailModel>

    /**
     * The graph card for new live classes, with an optional cacheKey. It is parsed as
     * LiveClassesNewResponseModel.
     */
    @POST("/cams/graph-api")
    fun fetchLiveClassesNew(@Body requestParams: JsonObject?, @Query("cacheKey") cacheKey: String?): Observable<LiveClassesNewResponseModel>

    /**
     * Adding co-owners by batchCode returns AddCoownerResponseV2. addBatchCoowners below uses a v2
     * route and AddFacultyContactsModel.
     */
    @Headers("Content-Type: application/json")
    @POST("batches/{batchCode}/coowners")
    fun addCoowners(@Header("x-access-token") token: String?, @Path("batchCode") batchCode: String?, @Body requestParams: JsonObject?): Observable<AddCoownerResponseV2>

    @Headers("Content-Type: application/json")
    @POST("v2/batches/coowners/{batchCode}")
    fun addBatchCoowners(@Header("x-access-token") token: String?, @Path("batchCode") batchCode: String?, @Body requestParams: JsonObject?): Observable<AddFacultyContactsModel>

    /**
     * Removal keys on the Int batchId, while adding uses batchCode. The body lists who to remove.
     */
    @HTTP(hasBody = true, method = "DELETE", path = "v2/batches/coowner/{batchId}")
    @Headers("Content-Type: application/json")
    fun removeCoowner(@Header("x-access-token") token: String?, @Path("batchId") batchId: Int, @Body requestParams: JsonObject?): Observable<BaseResponseModel>

    /**
     * batchCode travels in the path after the JsonObject parameter. Parameter order does not
     * change the URL.
     */
    @Headers("Content-Type: application/json")
    @POST("v2/batches/create/{batchCode}")
    fun createBatch(@Header("x-access-token") token: String?, @Body requestParams: JsonObject?, @Path("batchCode") batchCode: String?): Observable<BaseResponseModel>

    /**
     * categoryId is a required Int, and the reply is a NameIdModel list.
     */
    @GET("v2/batch/courses")
    @Headers("Content-Type: application/json")
    fun getBatchCourses(@Header("x-access-token") token: String?, @Query("categoryId") categoryId: Int): Observable<NameIdModel>

    /**
     * courseId is optional, but batchId is always sent.
     */
    @GET("v2/batch/subjects")
    @Headers("Content-Type: application/json")
    fun getBatchSubjects(@Header("x-access-token") token: String?, @Query("courseId") courseId: Int?, @Query("batchId") batchId: Int): Observable<NameIdModel>

    /**
     * Course creation returns NameIdModelV1, while subject and subcategory creation return
     * NameIdModel.
     */
    @Headers("Content-Type: application/json")
    @POST("tutors/courses")
    fun createCourse(@Header("x-access-token") token: String?, @Body requestParams: JsonObject?): Observable<NameIdModelV1>

    @Headers("Content-Type: application/json")
    @POST("v2/batch/subject")
    fun createSubject(@Header("x-access-token") token: String?, @Body requestParams: JsonObject?): Observable<NameIdModel>

    /**
     * updateSoldaNix and getSoldaNixOrder share v2/batch/tabs/{batchCode} as PATCH and GET.
     */
    @PATCH("v2/batch/tabs/{batchCode}")
    fun updateSoldaNix(@Header("x-access-token") token: String?, @Body requestParams: JsonObject?, @Path("batchCode") batchCode: String?): Observable<BaseResponseModel>

    @POST("/v2/course/subcategory")
    fun createSubcategory(@Header("x-access-token") token: String?, @Body requestParams: JsonObject?): Observable<NameIdModel>

    /**
     * Registration carries no token. The body identifies the new user and the reply is
     * UsersRegisterVerifyAPIResponse.
     */
    @Headers("Content-Type: application/json")
    @POST("/v2/users/register")
    fun registerUser(@Body requestParams: JsonObject?): Observable<UsersRegisterVerifyAPIResponse>

    @Headers("Content-Type: application/json")
    @POST("v2/users/verify")
    fun verifyUser(@Body requestParams: JsonObject?): Observable<UsersRegisterVerifyAPIResponse>

    /**
     * The Call form of verifyUser, with the same POST and model.
     */
    @Headers("Content-Type: application/json")
    @POST("v2/users/verify")
    fun verifyUsersCall(@Body requestParams: JsonObject?): Call<UsersRegisterVerifyAPIResponse>

    /**
     * subjectId and batchId are both required Ints.
     */
    @GET("v2/tests/chapters")
    @Headers("Content-Type: application/json")
    fun getChapters(@Header("x-access-token") token: String?, @Query("subjectId") subjectId: Int, @Query("batchId") batchId: Int): Observable<NameIdModel>

    /**
     * The v1/100ms metadata update, as a suspend Response. updateLiveSessionMetadata uses PATCH on
     * the /mm/v3 route instead.
     */
    @POST("v1/100ms/updateMetadata")
    suspend fun updateHmsMetadata(@Header("x-access-token") token: String?, @Body requestParams: JsonObject?): Response<BaseResponseModel>

    /**
     * Folder creation through a Call, run once via execute or enqueue.
     */
    @POST("v2/folders")
    fun createFolder(@Header("x-access-token") token: String?, @Body requestParams: JsonObject?): Call<BaseResponseModel>

    @Headers("Content-Type: application/json")
    @PATCH("v2/batches/tests/{batchTestId}")
    fun updateBatchTest(@Header("x-access-token") token: String?, @Path("batchTestId") batchTestId: Int, @Body requestParams: JsonObject?): Observable<BaseResponseModel>

    /**
     * Rescheduling through a PUT returns CreateOVLiveSessionResponseModel.
     */
    @PUT("v2/live/schedule/update")
    fun updateLiveSchedule(@Header("x-access-token") token: String?, @Body requestParams: JsonObject?): Observable<CreateOVLiveSessionResponseModel>

    /**
     * A DIY route, so the token goes under x-wl-access-token. isDiyBatch and batchId are optional.
     */
    @GET("tutor/api/v2/diy/batchtest-mapping/{folderId}")
    fun getBatchTestMapping(@Header("x-wl-access-token") token: String?, @Path("folderId") folderId: String?, @Query("limit") limit: Int?, @Query("offset") offset: Int?, @Query("search") search: String?, @Query("isDiyBatch") isDiyBatch: Int?, @Query("batchId") batchId: Int?): Observable<FreeTestResponseModel>

    @GET("v2/batch/tabs/{batchCode}")
    fun getSoldaNixOrder(@Header("x-access-token") token: String?, @Path("batchCode") batchCode: String?): Observable<SoldaNixOrderSettings>

    /**
     * The PATCH counterpart of postBatchAttendance on the same path.
     */
    @Headers("Content-Type: application/json")
    @PATCH("v2/batches/markAttendance/{batchId}")
    fun updateBatchAttendance(@Header("x-access-token") token: String?, @Path("batchId") batchId: Int, @Body requestParams: JsonObject?): Observable<BaseResponseModel>

    /**
     * A PUT on the wl/v1 batch-tests collection, with the updates in the body.
     */
    @PUT("wl/v1/batches/tests")
    fun updateBatchTests(@Header("x-access-token") token: String?, @Body requestParams: JsonObject?): Observable<BaseResponseModel>

    @Headers("Content-Type: application/json")
    @PATCH("v2/batches/{batchCode}/edit")
    fun editBatch(@Header("x-access-token") token: String?, @Path("batchCode") batchCode: String?, @Body requestParams: JsonObject?): Observable<BaseResponseModel>

    /**
     * A course's tab order comes back as SoldaNixOrderSettings, the same type as the batch tab
     * order.
     */
    @GET("v2/course/courseTabList/{courseId}")
    fun getCourseTabsOrder(@Header("x-access-token") token: String?, @Path("courseId") courseId: Int?): Observable<SoldaNixOrderSettings>

    /**
     * updateSharedTest and editSharedTest further down send identical PATCHes with the
     * x-wl-access-token header.
     */
    @PATCH("tutor/api/v2/diy/shared-test/update/{testId}")
    fun updateSharedTest(@Header("x-wl-access-token") token: String?, @Path("testId") testId: String?, @Body requestParams: JsonObject?): Observable<BaseResponseModel>

    @GET("v2/course/coursesTabList")
    fun getCoursesTabList(@Header("x-access-token") token: String?): Observable<TabsListModel>

    /**
     * courseId, limit and offset are required Ints. acceptQuasaLix further down POSTs for the same
     * courseId.
     */
    @GET("v2/course/content/updates/get/{courseId}")
    fun getQuasaLix(@Header("x-access-token") token: String?, @Path("courseId") courseId: Int, @Query("limit") limit: Int, @Query("offset") offset: Int): Observable<GetQuasaLixModel>

    @GET("/v3/batches/categories")
    fun getBatchCategories(@Header("x-access-token") token: String?): Observable<NameIdModel>

    /**
     * The Observable form of postSubscriberActivity, reading SubscriberUpdateResponse.
     */
    @POST("v2/course/content/updateSubscriberActivity")
    fun updateSubscriberActivity(@Header("x-access-token") token: String?, @Body requestParams: JsonObject?): Observable<SubscriberUpdateResponse>

    /**
     * studentId sits in the path after the body parameter. The route adds a parent for that
     * student.
     */
    @Headers("Content-Type: application/json")
    @POST("tutors/students/{studentId}/parents")
    fun addStudentParent(@Header("x-access-token") token: String?, @Body requestParams: JsonObject?, @Path("studentId") studentId: Int): Observable<BaseResponseModel>

    /**
     * A bodied DELETE on the DIY folder route, authenticated with x-wl-access-token.
     */
    @HTTP(hasBody = true, method = "DELETE", path = "tutor/api/v2/diy/folder")
    fun deleteDiyFolder(@Header("x-wl-access-token") token: String?, @Body requestParams: JsonObject?): Observable<BaseResponseModel>

    /**
     * limit and offset are always sent, and filterId, tutorId and userId are optional.
     * searchConversationList and getConversationById hit the same route.
     */
    @GET("v2/chats/conversationList/get")
    fun getConversationList(@Header("x-access-token") token: String?, @Query("limit") limit: Int, @Query("offset") offset: Int, @Query("filterId") filterId: Int?, @Query("tutorId") tutorId: Int?, @Query("userId") userId: Int?): Observable<ConversationModelV2>

    /**
     * courseIds is sent unescaped, while parentFolderId, search and paging are each dropped when
     * null.
     */
    @GET("v3/course/globalFolder/live/folder/list")
    fun getGlobalLiveFolders(@Header("x-access-token") token: String?, @Query(encoded = true, value = "courseIds") courseIds: String?, @Query("parentFolderId") parentFolderId: Int?, @Query("search") search: String?, @Query("limit") limit: Int?, @Query("offset") offset: Int?): Observable<GlobalFolderListResponseModel>

    @GET("/v2/batches/tests/grades/stats")
    fun getGradeStats(@Header("x-access-token") token: String?): Observable<GradeResponse>

    /**
     * Editing a practice test returns CreatedPracticeTestResponse, the same type
     * createPracticeTest returns.
     */
    @Headers("Content-Type: application/json")
    @PATCH("v3/batches/tests/update/{batchTestId}")
    fun updatePracticeTest(@Header("x-access-token") token: String?, @Path("batchTestId") batchTestId: Int, @Body requestParams: JsonObject?): Observable<CreatedPracticeTestResponse>

    @GET("v3/users/bank/tnc")
    fun getBankTermsAndConditions(@Header("x-access-token") token: String?): Observable<TermsAndConditionResponseModel>

    /**
     * Only this route takes an x-cms-access-token header. Passing the regular access token here
     * still sends it under that header name.
     */
    @GET("test/{testId}/instructions")
    fun getTestInstructions(@Header("x-cms-access-token") cmsToken: String?, @Path("testId") testId: String?): Observable<TestInstructionsResponse>

    /**
     * The link to check travels in the body. The reply is read as YoutubeItemModel.
     */
    @POST("v2/youtubeCheck")
    fun checkYoutubeLink(@Header("x-access-token") token: String?, @Body requestParams: JsonObject?): Observable<YoutubeItemModel>

    @POST("batches/students/multiple")
    fun addStudentsToBatches(@Header("x-access-token") token: String?, @Body requestParams: JsonObject?): Observable<BaseResponseModel>

    /**
     * Shareable tests under a parent folder. search and paging are optional, and the header is
     * x-wl-access-token.
     */
    @GET("tutor/api/v2/diy/shared-test/shareable-list/{parentFolderId}")
    fun getShareableTests(@Header("x-wl-access-token") token: String?, @Path("parentFolderId") parentFolderId: String?, @Query("limit") limit: Int?, @Query("offset") offset: Int?, @Query("search") search: String?): Observable<FreeTestResponseModel>

    /**
     * Archiving returns ArchiveBatchesResponse rather than the base model, so per-batch results
     * can be read from it.
     */
    @PATCH("v2/batches/archive")
    fun archiveBatches(@Header("x-access-token") token: String?, @Body requestParams: JsonObject?): Observable<ArchiveBatchesResponse>

    @PATCH("v2/batches/student/changeStatus")
    fun changeBatchStudentStatus(@Header("x-access-token") token: String?, @Body requestParams: JsonObject?): Observable<BaseResponseModel>

    @POST("/v2/course/like/update")
    fun updateCourseLike(@Header("x-access-token") token: String?, @Body requestParams: JsonObject?): Observable<LikeResponseModel>

    /**
     * Live video recharge is posted with a JsonObject and answered with the generic base model.
     */
    @POST("v2/org/liveVideoRecharge")
    fun rechargeLiveVideo(@Header("x-access-token") token: String?, @Body requestParams: JsonObject?): Observable<BaseResponseModel>

    /**
     * Student shared tests use the student DIY route with x-wl-access-token. Each query is
     * optional.
     */
    @GET("student/api/v2/diy/sharedTest/listwithfolder/{folderId}")
    fun getStudentSharedTests(@Header("x-wl-access-token") token: String?, @Path("folderId") folderId: String?, @Query("studentId") studentId: Int?, @Query("limit") limit: Int?, @Query("offset") offset: Int?, @Query("search") search: String?, @Query("sortBy") sortBy: String?): Observable<FreeTestResponseModel>

    /**
     * A bodyless POST, so Retrofit sends an empty body. The reply is ConversationResponse.
     */
    @POST("v3/chat/createStudentChat")
    fun createStudentChat(@Header("x-access-token") token: String?): Observable<ConversationResponse>

    /**
     * The attendance tab reuses BatchTimingModel. myClasses is a String here, while
     * getTimetableEvents sends it as an Int.
     */
    @GET("v2/attendance/tab/{batchId}")
    @Headers("Content-Type: application/json")
    fun getAttendanceTab(@Header("x-access-token") token: String?, @Path("batchId") batchId: Int, @Query("attDate") attDate: String?, @Query("myClasses") myClasses: String?, @Query("limit") limit: Int, @Query("offset") offset: Int, @Query("search") search: String?): Observable<BatchTimingModel>

    @POST("/v2/chats/message/update")
    fun updateChatMessage(@Header("x-access-token") token: String?, @Body requestParams: JsonObject?, @Query("tutorId") tutorId: Int?, @Query("userId") userId: Int?): Observable<BaseResponseModel>

    /**
     * Adding students returns AddStudentErrorModel, which the caller reads for per-student
     * failures.
     */
    @POST("batches/{batchCode}/students")
    fun addBatchStudents(@Header("x-access-token") token: String?, @Path("batchCode") batchCode: String?, @Body requestParams: JsonObject?): Observable<AddStudentErrorModel>

    /**
     * orgId is a required Int query. getVideoStatus further down reaches the same path with
     * batchCode instead.
     */
    @GET("v3/resource/video/status/{youtubeKey}")
    fun getVideoStatusByOrg(@Header("x-access-token") token: String?, @Path("youtubeKey") youtubeKey: String?, @Query("type") type: String?, @Query("orgId") orgId: Int): Observable<ResourceStatusResponseModel>

    /**
     * Each default is evaluated on the caller's side at every call that omits the argument, so
     * orgId is read from UrlProvider at call time. Java callers must supply all four.
     */
    @GET("v2/org/details/rechargeSmsEmail/diy")
    fun getRechargeHeaderData(
        @Header("x-access-token") token: String?,
        @Query("orgId") orgId: Int? = UrlProvider.getOrgId().toInt(),
        @Query("getEmail") getEmail: Int? = AppConstants.TriState.YES.value,
        @Query("getSms") getSms: Int? = AppConstants.TriState.YES.value,
        @Query("getLiveCredits") getLiveCredits: Int? = AppConstants.TriState.YES.value
    ): Observable<RechargeHeaderData>

    /**
     * A GET that changes state: studentId and isActive are both required Ints.
     */
    @GET("/v2/tutors/student/makeInactive")
    fun makeStudentInactive(@Header("x-access-token") token: String?, @Query("studentId") studentId: Int, @Query("isActive") isActive: Int): Observable<BaseResponseModel>

    @Headers("Content-Type: application/json")
    @POST("parents/students")
    fun addParentStudent(@Header("x-access-token") token: String?, @Body requestParams: JsonObject?): Observable<BaseResponseModel>

    @GET("tutors/dashboard")
    fun getTutorDashboard(@Header("x-access-token") token: String?): Observable<TutorDashboardModel>

    /**
     * The generic TabListResponseDataModel<BatchProgressModel?> reaches the converter with its
     * argument, on the shared profile data route.
     */
    @GET("/v2/profiles/users/data")
    fun getBatchProgressTab(@Header("x-access-token") token: String?, @Query("userId") userId: Int, @Query("tabCategoryId") tabCategoryId: Int): Observable<TabListResponseDataModel<BatchProgressModel?>>

    /**
     * type=1 is fixed in the template. newStudents, paging, search and signedUp are appended when
     * non-null.
     */
    @GET("v2/users?type=1")
    fun getSignUps(@Header("x-access-token") token: String?, @Query("newStudents") newStudents: Int?, @Query("limit") limit: Int?, @Query("offset") offset: Int?, @Query("search") search: String?, @Query("signedUp") signedUp: Int?): Observable<SignUpsModel>

    /**
     * Here type is a caller-supplied String, unlike getSignUps, and the reply is
     * DeleteUserApiModel.
     */
    @GET("v2/users")
    fun getUsers(@Header("x-access-token") token: String?, @Query("limit") limit: Int?, @Query("offset") offset: Int?, @Query("type") type: String?, @Query("search") search: String?, @Query("signedUp") signedUp: Int?): Observable<DeleteUserApiModel>

    /**
     * Same route as getConversationList, with an extra search query.
     */
    @GET("v2/chats/conversationList/get")
    fun searchConversationList(@Header("x-access-token") token: String?, @Query("limit") limit: Int, @Query("offset") offset: Int, @Query("search") search: String?, @Query("filterId") filterId: Int?, @Query("tutorId") tutorId: Int?, @Query("userId") userId: Int?): Observable<ConversationModelV2>

    @GET("v2/changemakers")
    fun getChangemakers(@Header("x-access-token") token: String?, @Query("limit") limit: Int, @Query("offset") offset: Int): Observable<CounsellingModel>

    /**
     * The same path as getAttendanceTab, but it returns StudentAttendanceModel and takes month and
     * year.
     */
    @GET("v2/attendance/tab/{batchId}")
    fun getBatchStudentAttendance(@Header("x-access-token") token: String?, @Path("batchId") batchId: Int?, @Query("studentId") studentId: Int?, @Query("month") month: Int?, @Query("year") year: Int?, @Query("limit") limit: Int, @Query("offset") offset: Int): Observable<StudentAttendanceModel>

    @POST("tutor/api/v2/diy/shared-test/multi/move")
    fun moveSharedTests(@Header("x-wl-access-token") token: String?, @Body requestParams: JsonObject?): Observable<BaseResponseModel>

    /**
     * limit and offset are required. folderId, search, courseId and freeContent are optional.
     */
    @GET("v2/course/content/get")
    fun getCourseContent(@Header("x-access-token") token: String?, @Query("folderId") folderId: Int?, @Query("limit") limit: Int, @Query("offset") offset: Int, @Query("search") search: String?, @Query("courseId") courseId: Int?, @Query("freeContent") freeContent: Int?): Observable<GetBatchContentModel>

    /**
     * Four methods hit this signed-URL route. Each sends a different identifying query, and
     * offlineDownload is a required Boolean sent as "true" or "false".
     */
    @GET("cams/uploader/video/jw-signed-url")
    fun getJwSignedUrlByResource(@Header("x-access-token") token: String?, @Query("resourceId") resourceId: String?, @Query("offlineDownload") offlineDownload: Boolean): Observable<JWSignatureData>

    /**
     * The graph form of coupon application, returning the same CourseCouponApplyModel as
     * applyDropcard.
     */
    @POST("/cams/graph-api")
    fun applyCourseCoupon(@Body requestParams: JsonObject?): Observable<CourseCouponApplyModel>

    @POST("v3/receiveCallBack")
    fun requestCallback(@Header("x-access-token") token: String?, @Body requestParams: JsonObject?): Observable<CallbackRequestResponse>

    /**
     * Removes the item that getBuyNowSticky reads, using a DELETE with no body.
     */
    @DELETE("v2/course/buynowsticky/remove")
    fun removeBuyNowSticky(@Header("x-access-token") token: String?): Observable<BaseResponseModel>

    @POST("v2/course/content/test/subjective/submit")
    fun submitSubjectiveTest(@Header("x-access-token") token: String?, @Body requestParams: JsonObject?): Observable<SubmitTestResponseModel>

    @POST("v2/course/content/device/offline")
    fun postOfflineDevice(@Header("x-access-token") token: String?, @Body requestParams: JsonObject?): Observable<BaseResponseModel>

    /**
     * Batch permissions change through a PATCH whose static Content-Type overrides the serialized
     * body's media type.
     */
    @Headers("Content-Type: application/json")
    @PATCH("batches/{batchCode}/permissions")
    fun updateBatchPermissions(@Header("x-access-token") token: String?, @Path("batchCode") batchCode: String?, @Body requestParams: JsonObject?): Observable<BaseResponseModel>

    @PATCH("/fees/settings")
    fun saveFeeSettings(@Header("x-access-token") token: String?, @Body requestParams: JsonObject?, @Query("tutorId") tutorId: Int?): Observable<BaseResponseModel>

    /**
     * The wl/v1 batch test creation. createBatchTest below uses v2 and returns the same
     * CreateTestOkModel.
     */
    @POST("wl/v1/batches/tests")
    fun createWlBatchTest(@Header("x-access-token") token: String?, @Body requestParams: JsonObject?): Observable<CreateTestOkModel>

    /**
     * The staggered-text card on the graph endpoint, with an optional cacheKey.
     */
    @POST("/cams/graph-api")
    fun fetchStaggeredText(@Body requestParams: JsonObject?, @Query("cacheKey") cacheKey: String?): Observable<StaggeredTextBaseResponseModel>

    /**
     * type=1 is fixed in the template. batchIdColl is a single String, so several batches must be
     * joined.
     */
    @GET("v2/users?type=1")
    fun getAllStudents(@Header("x-access-token") token: String?, @Query("limit") limit: Int?, @Query("offset") offset: Int?, @Query("search") search: String?, @Query("batchIdColl") batchIdColl: String?): Observable<AllStudentsResponse>

    /**
     * The onboarding graph card. Its reply parses into OnboardingProcessModel.
     */
    @POST("/cams/graph-api")
    fun fetchOnboardingProcess(@Body requestParams: JsonObject?, @Query("cacheKey") cacheKey: String?): Observable<OnboardingProcessModel>

    @POST("/cams/graph-api")
    fun loadCouponDetails(@Body requestParams: JsonObject?): Observable<CouponDetailsModel>

    @POST("/v2/batches/multiple/appDownloads")
    fun postBatchAppDownloads(@Header("x-access-token") token: String?, @Body requestParams: JsonObject?): Observable<BaseResponseModel>

    @POST("v2/batches/tests")
    fun createBatchTest(@Header("x-access-token") token: String?, @Body requestParams: JsonObject?): Observable<CreateTestOkModel>

    /**
     * Practice tests go to v3/batches/tests/create, distinct from the v2 batch test route above.
     */
    @POST("v3/batches/tests/create")
    fun createPracticeTest(@Header("x-access-token") token: String?, @Body requestParams: JsonObject?): Observable<CreatedPracticeTestResponse>

    @POST("/v2/course/content/activity/offline")
    fun postOfflineActivity(@Header("x-access-token") token: String?, @Body requestParams: JsonObject?): Observable<BaseResponseModel>

    /**
     * The Call form of postOfflineActivity, reading OfflineActivityResponse instead of
     * BaseResponseModel.
     */
    @POST("/v2/course/content/activity/offline")
    fun postOfflineActivityCall(@Header("x-access-token") token: String?, @Body requestParams: JsonObject?): Call<OfflineActivityResponse>

    /**
     * Course coupons on the graph endpoint. There is no cacheKey, so the URL is always the bare
     * endpoint.
     */
    @POST("/cams/graph-api")
    fun fetchCourseCoupons(@Body requestParams: JsonObject?): Observable<CourseCouponsModel>

    /**
     * All queries are optional here, including limit and offset.
     */
    @GET("v3/batch/tests/{batchCode}")
    @Headers("Content-Type: application/json")
    fun getBatchTests(@Header("x-access-token") token: String?, @Path("batchCode") batchCode: String?, @Query("studentId") studentId: Int?, @Query("search") search: String?, @Query("limit") limit: Int?, @Query("offset") offset: Int?): Observable<BatchTestModel>

    @GET("v2/course/students/{courseId}")
    @Headers("Content-Type: application/json")
    fun getCourseStudents(@Header("x-access-token") token: String?, @Path("courseId") courseId: Int, @Query("limit") limit: Int, @Query("offset") offset: Int, @Query("search") search: String?): Observable<StudentListModel>

    /**
     * chapterId and batchId are both required path Ints.
     */
    @GET("tests/chapters/{chapterId}/batchId/{batchId}")
    @Headers("Content-Type: application/json")
    fun getChapterTopics(@Header("x-access-token") token: String?, @Path("chapterId") chapterId: Int, @Path("batchId") batchId: Int): Observable<TopicsModel>

    @POST("/v2/course/content/updates/accept/{courseId}")
    fun acceptQuasaLix(@Header("x-access-token") token: String?, @Path("courseId") courseId: Int): Observable<BaseResponseModel>

    /**
     * A suspend Response keyed by test, course and content ids. Lack of access can show up either
     * as a non-2xx status or in the body, so the caller checks both.
     */
    @GET("v2/course/tb/subscribed-test/tb-access")
    suspend fun checkTestBundleAccess(@Header("x-access-token") token: String?, @Query("testId") testId: String?, @Query("courseId") courseId: Int?, @Query("contentId") contentId: Int?): Response<BaseResponseModel>

    /**
     * batchId is required. attDate, classId and isOneTimeClass narrow the history when non-null.
     */
    @GET("v2/batches/attendance/history/{batchId}")
    @Headers("Content-Type: application/json")
    fun getAttendanceHistory(@Header("x-access-token") token: String?, @Path("batchId") batchId: Int, @Query("attDate") attDate: String?, @Query("classId") classId: Int?, @Query("isOneTimeClass") isOneTimeClass: Int?): Observable<GetAttendanceModel>

    @HTTP(hasBody = true, method = "DELETE", path = "tests/{batchTestId}")
    @Headers("Content-Type: application/json")
    fun deleteTest(@Header("x-access-token") token: String?, @Path("batchTestId") batchTestId: Int, @Body requestParams: JsonObject?): Observable<BaseResponseModel>

    @HTTP(hasBody = true, method = "DELETE", path = "v2/live/video/delete/{id}")
    fun deleteLiveRecording(@Header("x-access-token") token: String?, @Path("id") id: Int, @Body requestParams: JsonObject?): Observable<BaseResponseModel>

    @GET("v2/course/student/courseDetail/{sessionId}")
    fun getLiveSessionCourseDetails(@Header("x-access-token") token: String?, @Path("sessionId") sessionId: Int): Observable<LiveSessionCourseDetails>

    @POST("v2/attendance/feedback")
    fun postAttendanceFeedback(@Header("x-access-token") token: String?, @Body requestParams: JsonObject?): Observable<BaseResponseModel>

    /**
     * The full URL comes from the caller and is always parsed as CourseListModel.
     */
    @GET
    fun getCoursesByUrl(@Header("x-access-token") token: String?, @Url url: String?): Observable<CourseListModel>

    @HTTP(method = "DELETE", path = "v2/users")
    fun deleteUsers(@Header("x-access-token") token: String?, @Query("userIds") userIds: String?): Observable<BaseResponseModel>

    /**
     * ownerType is an optional Int filter, and the reply is a NameIdModel list.
     */
    @GET("v2/batch/coowner/{batchCode}")
    @Headers("Content-Type: application/json")
    fun getBatchCoowners(@Header("x-access-token") token: String?, @Path("batchCode") batchCode: String?, @Query("ownerType") ownerType: Int?): Observable<NameIdModel>

    /**
     * Fetches one conversation through the list route by _conversationId. The reply is still a
     * ConversationModelV2 list.
     */
    @GET("v2/chats/conversationList/get")
    fun getConversationById(@Header("x-access-token") token: String?, @Query("_conversationId") conversationId: String?, @Query("tutorId") tutorId: Int?, @Query("userId") userId: Int?): Observable<ConversationModelV2>

    /**
     * A bodyless POST, so Retrofit sends an empty body. The Response reports success or failure
     * without throwing.
     */
    @POST("wl/v1/termsAndCondition")
    suspend fun acceptTermsAndConditions(@Header("x-access-token") token: String?): Response<BaseResponseModel>

    /**
     * conversationType=1 is fixed in the template. participantUserId is required, and tutorId and
     * userId are optional.
     */
    @GET("/v2/chats/conversations/check?conversationType=1")
    fun checkConversation(@Header("x-access-token") token: String?, @Query("participantUserId") participantUserId: Int, @Query("tutorId") tutorId: Int?, @Query("userId") userId: Int?): Observable<CreateConversationResponse>

    @DELETE("batches/{batchCode}")
    @Headers("Content-Type: application/json")
    fun deleteBatch(@Header("x-access-token") token: String?, @Path("batchCode") batchCode: String?): Observable<BaseResponseModel>

    /**
     * Starting through /mm/v3 takes a typed SessionStartRequest and returns
     * GetLiveSessionDetailsResponse.
     */
    @POST("/mm/v3/session/start")
    fun startSession(@Header("x-access-token") token: String?, @Body sessionStartRequest: SessionStartRequest?): Observable<GetLiveSessionDetailsResponse>

    @POST("tutors/update/profile")
    fun updateTutorProfile(@Header("x-access-token") token: String?, @Body requestParams: JsonObject?): Observable<BaseResponseModel>

    @GET("v3/posterTemplateCategories")
    fun getPosterTemplateCategories(@Header("x-access-token") token: String?): Observable<PosterFilterTagsResponseModel>

    /**
     * Creating a live class returns CreateOVLiveSessionResponseModel, shared with
     * startLiveSession.
     */
    @POST("v2/live/create/new")
    fun createLiveClass(@Header("x-access-token") token: String?, @Body requestParams: JsonObject?): Observable<CreateOVLiveSessionResponseModel>

    /**
     * batchCode sits in the path, and batchTestId and hideTestDetail are optional queries.
     */
    @GET("wl/v1/{batchCode}/batchTest/students")
    fun getBatchTestStudents(@Header("x-access-token") token: String?, @Path("batchCode") batchCode: String?, @Query("batchTestId") batchTestId: Int?, @Query("hideTestDetail") hideTestDetail: Int?): Observable<StudentListModel>

    @GET("v3/resource/video/status/{youtubeKey}")
    fun getVideoStatus(@Header("x-access-token") token: String?, @Path("youtubeKey") youtubeKey: String?, @Query("batchCode") batchCode: String?): Observable<ResourceStatusResponseModel>

    /**
     * sessionId is a required query, not a path value, on this DELETE.
     */
    @DELETE("mm/v3/video")
    fun deleteSessionVideo(@Header("x-access-token") token: String?, @Query("sessionId") sessionId: Int): Observable<BaseResponseModel>

    /**
     * The signed URL is requested by source url plus contentId, and both are escaped as ordinary
     * query values.
     */
    @GET("cams/uploader/video/jw-signed-url")
    fun getJwSignedUrlByUrl(@Header("x-access-token") token: String?, @Query("url") url: String?, @Query("contentId") contentId: String?, @Query("offlineDownload") offlineDownload: Boolean): Observable<JWSignatureData>

    @PATCH("tutor/api/v2/diy/shared-test/update/{testId}")
    fun editSharedTest(@Header("x-wl-access-token") token: String?, @Path("testId") testId: String?, @Body requestParams: JsonObject?): Observable<BaseResponseModel>

    /**
     * A search posted as a JsonObject. The static Content-Type overrides the body's media type.
     */
    @Headers("Content-Type: application/json")
    @POST("parents/students/search")
    fun searchStudents(@Header("x-access-token") token: String?, @Body requestParams: JsonObject?): Observable<SearchStudentModel>

    /**
     * Requested by live session id. offlineDownload is always sent.
     */
    @GET("cams/uploader/video/jw-signed-url")
    fun getJwSignedUrlByLiveSession(@Header("x-access-token") token: String?, @Query("liveSessionId") liveSessionId: String?, @Query("offlineDownload") offlineDownload: Boolean): Observable<JWSignatureData>

    /**
     * Requested by content id alone. The same JWSignatureData comes back as from the other three
     * signed-URL calls.
     */
    @GET("cams/uploader/video/jw-signed-url")
    fun getJwSignedUrlByContent(@Header("x-access-token") token: String?, @Query("contentId") contentId: String?, @Query("offlineDownload") offlineDownload: Boolean): Observable<JWSignatureData>
}
