/*
 * Declares a Dagger component whose generated implementation fills the @Inject members of screens,
 * fragments, dialogs and helper objects that already exist, using what AppComponent exposes plus
 * ActivityModule and ViewModelModule. Each method takes one target and returns nothing, and Dagger
 * matches it by parameter type alone, so method names matter only to callers. A caller builds an
 * instance of the generated component from an AppComponent and then calls the method for the
 * target's type. The target's injected members stay unset until that call returns, so the call has
 * to come before their first use.
 */
package app.component

import app.di.session.StudentBatchesFragment

import co.valmera.app.ValmeraBuildInfo
import co.valmera.app.ui.antmedia.ui.session.activities.HMSLiveClassActivity
import co.valmera.app.ui.antmedia.ui.session.activities.LiveSessionActivity
import co.valmera.app.ui.antmedia.ui.session.activities.SessionPreviewActivity
import co.valmera.app.ui.common.aboutus.CommonRefreshWebViewActivity
import co.valmera.app.ui.common.aboutus.CommonWebViewActivity
import co.valmera.app.ui.common.chat.chatwindow.ChatWindowActivity
import co.valmera.app.ui.common.chat.chatwindow.ShowAllFiltersActivity
import co.valmera.app.ui.common.chat.contacts.ChatContactsActivity
import co.valmera.app.ui.common.chatV2.createBroadcast.CreateBroadcastActivity
import co.valmera.app.ui.common.chatV2.createGroup.CreateGroupActivity
import co.valmera.app.ui.common.chatV2.options.CategoryActivity
import co.valmera.app.ui.common.chatV2.selectrecipient.SelectRecipientActivity
import co.valmera.app.ui.common.counselling.CounsellingActivity
import co.valmera.app.ui.common.qualatro.QualaTroActivity
import co.valmera.app.ui.common.qualatro.info.CreditInfoActivity
import co.valmera.app.ui.common.customgrading.CustomGradingActivity
import co.valmera.app.ui.common.deeplink.NotificationLandingActivity
import co.valmera.app.ui.common.dynamicscreen.DynamicScreenActivity
import co.valmera.app.ui.common.edituserprofile.EditUserProfile
import co.valmera.app.ui.common.freeresources.FreeResourcesActivity
import co.valmera.app.ui.common.freeresources.freetest.addtests.ImportTestTimelineActivity
import co.valmera.app.ui.common.freeresources.selecttags.SelectTagsActivity
import co.valmera.app.ui.common.freeresources.studymaterial.folderdetail.FolderDetailActivity
import co.valmera.app.ui.common.liveClasses.AgoraLiveClassesActivity
import co.valmera.app.ui.common.liveClasses.GlobalFolderActivity
import co.valmera.app.ui.common.liveClasses.courseList.CourseListLiveActivity
import co.valmera.app.ui.common.loginV2.LoginBottomSheetActivity
import co.valmera.app.ui.common.notifications.create.CreateNotificationsActivity
import co.valmera.app.ui.common.notifications.create.notificationRecipients.NotificationRecipientsActivity
import co.valmera.app.ui.common.notifications.create.notificationRecipients.notificationRecipientsDetails.RecipientDetailsActivity
import co.valmera.app.ui.common.notifications.details.NotificationDetailActivity
import co.valmera.app.ui.common.notifications.landing.LandingActivity
import co.valmera.app.ui.common.notifications.recieve.NotificationPanelActivity
import co.valmera.app.ui.common.offline.download.OfflineDownloadActivity
import co.valmera.app.ui.common.offline.download.OfflineDownloadFilesActivity
import co.valmera.app.ui.common.offline.player.OnlineExoPlayerActivity
import co.valmera.app.ui.common.profile.EditProfileActivity
import co.valmera.app.ui.common.recommendcourse.RecommendBundleCourseActivity
import co.valmera.app.ui.common.settings.SettingsActivity
import co.valmera.app.ui.common.signup.SignUpActivityV2
import co.valmera.app.ui.common.splash.KSplashActivity
import co.valmera.app.ui.common.userprofile.UserProfileActivity
import co.valmera.app.ui.common.userprofile.editparent.AddEditParentActivity
import co.valmera.app.ui.common.userprofile.paymentsfragment.paymentslisting.PaymentsListingActivity
import co.valmera.app.ui.common.utils.CommonOnlinePayActivity
import co.valmera.app.ui.common.videostore.batchdetail.ContentActivity
import co.valmera.app.ui.common.videostore.batchdetail.OnlineBatchDetailActivity
import co.valmera.app.ui.common.videostore.batchdetail.faculties.StoreFacultiesActivity
import co.valmera.app.ui.common.videostore.batchdetail.overview.permissions.CourseResellPermissionsActivity
import co.valmera.app.ui.common.videostore.batchdetail.settings.OnlineBatchSettingsActivity
import co.valmera.app.ui.common.videostore.categoryListing.CategoryListingActivity
import co.valmera.app.ui.common.videostore.alsaLio.AlsaLioActivity
import co.valmera.app.ui.common.videostore.coursedetail.CourseDetailActivity
import co.valmera.app.ui.common.videostore.editCourse.EditCourseActivity
import co.valmera.app.ui.common.videostore.editCourse.subcategorySelection.MultiItemSelectActivity
import co.valmera.app.ui.common.videostore.genericfilters.allfilters.AllFiltersActivity
import co.valmera.app.ui.common.videostore.recommendCourse.RecommendCourseActivity
import co.valmera.app.ui.common.videostore.recommendCourse.selectReceipt.RecommendReceiptActivity
import co.valmera.app.ui.common.videostore.subjectiveTest.UploadAnswerSheetActivity
import co.valmera.app.ui.common.videostore.teststats.StoreTestStatsActivity
import co.valmera.app.ui.common.videostore.webview.StoreCommonWebViewActivity
import co.valmera.app.ui.common.videostore.webview.StoreCommonWebViewFragment
import co.valmera.app.ui.common.zoom.ZoomWebViewActivity
import co.valmera.app.ui.parent.home.ParentHomeActivity
import co.valmera.app.ui.parent.linkstudent.SearchStudentActivity
import co.valmera.app.ui.student.batchdetails.StudentBatchDetailsActivity
import co.valmera.app.ui.student.batchdetails.homework.StudentHomeworkDetailActivity
import co.valmera.app.ui.student.cms.web.CMSWebviewActivity
import co.valmera.app.ui.student.home.StudentHomeActivity
import co.valmera.app.ui.student.onboardingKyc.StudentKycActivity
import co.valmera.app.ui.student.payfee.PayFeeActivity
import co.valmera.app.ui.student.peerchallenge.PeerChallengeWebViewActivity
import co.valmera.app.ui.student.testdetails.StudentTestPerformanceActivity
import co.valmera.app.ui.tutor.attendance.AttendanceActivity
import co.valmera.app.ui.tutor.batchTimings.BatchTimingActivity
import co.valmera.app.ui.tutor.batchTimings.batchTimingsWithCalender.BatchTimingsWithCalender
import co.valmera.app.ui.tutor.batchdetails.BatchDetailsActivity
import co.valmera.app.ui.tutor.batchdetails.announcements.view.AnnouncementPreviewActivity
import co.valmera.app.ui.tutor.batchdetails.homework.createupdate.create.AddHomeworkActivity
import co.valmera.app.ui.tutor.batchdetails.homework.createupdate.update.EditHomeworkActivity
import co.valmera.app.ui.tutor.batchdetails.homework.detail.HomeworkDetailActivity
import co.valmera.app.ui.tutor.batchdetails.homework.selectStudent.SelectHomeworkStudentActivity
import co.valmera.app.ui.tutor.batchdetails.homework.studenthw.StudentHwActivity
import co.valmera.app.ui.tutor.batchdetails.resources.playvideo.PlayVideoActivity
import co.valmera.app.ui.tutor.batchdetails.resources.ytcustom.YTPlayerActivity
import co.valmera.app.ui.tutor.batchdetails.settings.BatchSettingsActivity
import co.valmera.app.ui.tutor.batchdetails.settings.soldaNixSettings.SoldaNixSettingsActivity
import co.valmera.app.ui.tutor.batchdetails.settings.coownerdetails.CownerDetailsActivity
import co.valmera.app.ui.tutor.batchdetails.students.RequestedStudentsActivity
import co.valmera.app.ui.tutor.batchdetails.students.addstudent.AddStudentsActivity
import co.valmera.app.ui.tutor.batchdetails.students.addstudent.addfromcontacts.AddStudentFromContactsActivity
import co.valmera.app.ui.tutor.batchdetails.students.addstudent.addmanually.AddContactManuallyActivity
import co.valmera.app.ui.tutor.composemessage.CreateMessageActivity
import co.valmera.app.ui.tutor.couponManagement.couponCourseDetails.CouponCourseDetails
import co.valmera.app.ui.tutor.couponManagement.couponCreationDiscountType.CouponCreateDiscountType
import co.valmera.app.ui.tutor.couponManagement.couponHelp.CouponHelp
import co.valmera.app.ui.tutor.couponManagement.couponHistory.CouponHistory
import co.valmera.app.ui.tutor.couponManagement.couponListing.CouponListing
import co.valmera.app.ui.tutor.couponManagement.couponSelectedCourses.CouponSelectedCourses
import co.valmera.app.ui.tutor.couponManagement.braneRio.BraneRio
import co.valmera.app.ui.tutor.couponManagement.couponStudentDetails.CouponStudentDetails
import co.valmera.app.ui.tutor.couponManagement.couponStudentSelection.CouponStudentSelection
import co.valmera.app.ui.tutor.couponManagement.couponUsageDetails.CouponUsageDetails
import co.valmera.app.ui.tutor.couponManagement.coupondetails.CouponDetails
import co.valmera.app.ui.tutor.couponManagement.createCoupon.CreateCoupon
import co.valmera.app.ui.tutor.createbatch.CreateBatchActivity
import co.valmera.app.ui.tutor.createbatch.batchupdate.UpdateBatchActivity
import co.valmera.app.ui.tutor.createbatch.selectitem.SelectActivity
import co.valmera.app.ui.tutor.createclass.CreateClassActivity
import co.valmera.app.ui.tutor.createclass.UpdateClassActivity
import co.valmera.app.ui.tutor.createtest.CreateTestActivity
import co.valmera.app.ui.tutor.createtest.assignTest.AssignTestToStudentsActivity
import co.valmera.app.ui.tutor.deleteuser.DeleteUserActivity
import co.valmera.app.ui.tutor.editstudentparent.EditStudentParentActivity
import co.valmera.app.ui.tutor.enquiry.create.AddEnquiryActivity
import co.valmera.app.ui.tutor.enquiry.create.AssignLeadActivity
import co.valmera.app.ui.tutor.enquiry.details.EnquiryDetailsActivity
import co.valmera.app.ui.tutor.enquiry.details.history.EnquiryHistoryActivity
import co.valmera.app.ui.tutor.enquiry.edit.EditEnquiryActivity
import co.valmera.app.ui.tutor.enquiry.list.EnquiriesActivity
import co.valmera.app.ui.tutor.enquiry.list.filter.IxmeNixActivity
import co.valmera.app.ui.tutor.feemanagement.PaymentsActivity
import co.valmera.app.ui.tutor.feemanagement.zentelix.schemes.ZenteLixSchemesActivity
import co.valmera.app.ui.tutor.feemanagement.feerecord.FeeRecordActivity
import co.valmera.app.ui.tutor.feemanagement.feerecord.installments.PaymentsInstallmentsActivity
import co.valmera.app.ui.tutor.feemanagement.feerecord.studentlist.StudentListActivity
import co.valmera.app.ui.tutor.feemanagement.recordpayment.RecordPaymentActivity
import co.valmera.app.ui.tutor.feemanagement.settings.PaymentSettingsActivity
import co.valmera.app.ui.tutor.feemanagement.settings.caretaker.CaretakerSettingsActivity
import co.valmera.app.ui.tutor.feemanagement.settings.notifications.PaymentNotificationsActivity
import co.valmera.app.ui.tutor.feemanagement.settings.structures.StructuresSettingsActivity
import co.valmera.app.ui.tutor.feemanagement.settings.taxdetails.TaxDetailsActivity
import co.valmera.app.ui.tutor.feemanagement.structure.FeeStructureActivity
import co.valmera.app.ui.tutor.feemanagement.structure.installments.EditInstallmentActivity
import co.valmera.app.ui.tutor.feemanagement.structure.installments.StructureInstallmentsActivity
import co.valmera.app.ui.tutor.feemanagement.students.paymentdetails.StudentPaymentDetailsActivity
import co.valmera.app.ui.tutor.home.HomeActivity
import co.valmera.app.ui.tutor.home.batcheslist.allbatches.AllBatchesActivity
import co.valmera.app.ui.tutor.home.timetable.create.CreateEventActivity
import co.valmera.app.ui.tutor.referearn.ReferEarnActivity
import co.valmera.app.ui.tutor.signups.SignUpsActivity
import co.valmera.app.ui.tutor.smsrecharge.SmsRechargeActivity
import co.valmera.app.ui.tutor.studentDetails.StudentDetailsActivity
import co.valmera.app.ui.tutor.studentDetails.addparent.AddParentFromContactsActivity
import co.valmera.app.ui.tutor.testdetails.TestPerformanceActivity
import co.valmera.app.ui.tutor.testdetails.testupdate.UpdateTestActivity
import co.valmera.app.ui.tutor.wallet.TransactionsHistoryActivity
import co.valmera.app.ui.tutor.wallet.WalletActivity
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.common.leaderboard.LeaderboardActivity
import co.valmera.app.ui.common.liveClasses.LiveClassesHelper
import co.valmera.app.ui.common.notifications.recieve.NotificationReceiver
import co.valmera.app.ui.common.freeresources.freetest.addtests.AddTestsHelper
import co.valmera.app.ui.common.loginV2.LoginHelper
import co.valmera.app.ui.common.loginV2.LoginInputHelper
import co.valmera.app.ui.common.loginV2.LoginDetailsHelper
import co.valmera.app.ui.tutor.batchTimings.BatchTimingsHelper
import co.valmera.app.ui.tutor.home.chatslist.ChatsListHelper
import co.valmera.app.ui.tutor.home.chatslist.ChatListActivity
import co.valmera.app.ui.tutor.batchdetails.students.BatchStudentsHelper
import co.valmera.app.ui.tutor.batchdetails.students.StudentsHelper
import co.valmera.app.ui.tutor.grow.common.GrowCommonHelper

import dagger.Component
import alsalio.CourseListFragment as AlsalioCourseListFragment
import apiprovider.AssignTestFragment
import app.attachment.PracticeTestQuestionPaperFragment
import app.attachment.ui.BatchHomeworkFragment
import upgradedialog.UpgradeToProDialog

import app.batches.BatchesFragment

import app.live.settings.RoomFragment
import app.live.settings.RoomFragment2

import app.timetable.TimetableFragment

import app.profile.UserProfileFragment

import app.course.CourseOverviewFragment

import app.dalmero.DalmeRoFragment

import app.assignment.filter.AssignmentFilterFragment

import app.batch.StudentBatchInfoFragment

import app.testlist.BatchTestsFragment

import notices.NoticeHistoryFragment

import app.attachment.AttachmentHelper

import app.syribex.WelleNiaFragment

import app.galdetor.GaldeTorDialogFragment

import app.profile.info.StudentInfoFragment

import app.provider.BatchAttendanceFragment

import app.test.topics.TestTopicsFragment

import app.test.stats.TestStatsFragment

import app.base.inject.UserPaymentsFragment

import app.di.TestTimingsFragment

import app.courses.CourseListFragment

import app.batch3.HomeworkCreateUpdateFragment

import app.ui.batchlist.BatchListFragment

import app.di.mvp.PerformanceFragment

import attendance.StudentAttendanceFragment

import fee.ui.UnpaidFeesFragment

import app.fees.presenter.UnpaidUpcomingFragment

import app.batch4.BatchDetailsFragment

import app.enquiry.details.EnquiryDetailsFragment

import app.calvivik.FreeTestListFragment

import app.resources.ui.ResourcesFragment

import app.injection.generated.LiveStreamFragment

import app.injection.membersinjection.StoreFragment

import app.presenter.di.CourseContentFragment

import app.quasalix.QuasaLixFragment

import app.batch.info.BatchInfoFragment

import app.contacts.SelectContactsFragment

import app.di.batch.StoreTabsFragment

import app.freeresources.StudyMaterialFragment

import app.studentdashboard.StudentTestsFragment

import app.attendance2.AttendanceFragment

import app.tutor.dashboard.TutorDashboardFragment

import app.chapters.ChapterSelectionFragment

import app.test.marks.TestMarksFragment

import app.di2.PerActivity
import app.di2.ActivityModule
import app.di2.ViewModelModule

import app.currency.CurrencyHelper

import app.reports.ReportsHelper

import app.reminders.RemindersHelper

import app.rtc.RtcManagerFactory

import app.demo.RequestDemoHelper

@PerActivity
@Component(
    dependencies = [AppComponent::class],
    modules = [ActivityModule::class, ViewModelModule::class]
)
interface ActivityInjector {
    fun injectSplash(target: KSplashActivity)
    fun injectSignUp(target: SignUpActivityV2)
    /**
     * CurrencyHelper is not a screen, but it is handled the same way: the caller constructs it and
     * passes it in, and Dagger supplies only its annotated members, never its constructor
     * arguments.
     */
    fun injectCurrency(target: CurrencyHelper)
    fun injectPayments(target: PaymentsActivity)
    fun injectPayFee(target: PayFeeActivity)
    fun injectAttendance(target: AttendanceActivity)
    fun injectSearchStudent(target: SearchStudentActivity)
    fun injectStudentHome(target: StudentHomeActivity)
    fun injectHome(target: HomeActivity)
    /**
     * UserProfileActivity is a different type from UserProfileFragment, which
     * injectUserProfileFragment takes. Injecting one does not fill the other's members, because
     * members injection covers only the passed object and its supertypes.
     */
    fun injectUserProfile(target: UserProfileActivity)
    fun injectSessionPreview(target: SessionPreviewActivity)

    fun injectFeeRecord(target: FeeRecordActivity)
    /**
     * This method takes BatchDetailsActivity. The similarly named app.batch4.BatchDetailsFragment
     * goes through injectBatchDetailsFragment or its plain inject overload instead.
     */
    fun injectBatchDetails(target: BatchDetailsActivity)
    fun injectCreateBatch(target: CreateBatchActivity)
    fun injectSelect(target: SelectActivity)


    fun injectCownerDetails(target: CownerDetailsActivity)
    fun injectBatchSettings(target: BatchSettingsActivity)
    fun injectDeleteUser(target: DeleteUserActivity)
    fun injectStudentHomeworkDetail(target: StudentHomeworkDetailActivity)

    fun injectStudentPaymentDetails(target: StudentPaymentDetailsActivity)
    fun injectRtcManagerFactory(target: RtcManagerFactory)
    fun injectFreeTestListFragment(target: FreeTestListFragment)
    /**
     * BatchTimingsWithCalender, BatchTimingActivity, BatchTimingsHelper and the fully qualified
     * BatchTimingsActivity are four separate targets, each with its own entry.
     */
    fun injectBatchTimingsWithCalender(target: BatchTimingsWithCalender)
    fun injectCreateEvent(target: CreateEventActivity)
    /**
     * This takes BatchTimingActivity, not
     * co.valmera.app.ui.tutor.batchTimings.BatchTimingsActivity. The latter, whose name differs by
     * one letter, reaches injection only through the fully qualified inject overload at the end of
     * this interface.
     */
    fun injectBatchTimings(target: BatchTimingActivity)
    fun injectStudentDetails(target: StudentDetailsActivity)
    fun injectStudentBatchInfoFragment(target: StudentBatchInfoFragment)
    fun injectPaymentNotifications(target: PaymentNotificationsActivity)
    fun injectPaymentSettings(target: PaymentSettingsActivity)

    fun injectCaretakerSettings(target: CaretakerSettingsActivity)
    fun injectNotificationRecipients(target: NotificationRecipientsActivity)
    fun injectCreateNotifications(target: CreateNotificationsActivity)
    fun injectRecipientDetails(target: RecipientDetailsActivity)
    /**
     * The receiver's members are filled only when this is called on it, so any of its code that
     * runs before the call sees them unset.
     */
    fun injectNotificationReceiver(target: NotificationReceiver)
    fun injectNotificationLanding(target: NotificationLandingActivity)
    fun injectNotificationDetail(target: NotificationDetailActivity)
    fun injectStructuresSettings(target: StructuresSettingsActivity)
    fun injectTaxDetails(target: TaxDetailsActivity)
    fun injectAddEditParent(target: AddEditParentActivity)

    fun injectStudentList(target: StudentListActivity)
    fun injectCommonOnlinePay(target: CommonOnlinePayActivity)
    fun injectQualaTro(target: QualaTroActivity)
    fun injectSettings(target: SettingsActivity)
    /**
     * This is one of four attendance targets, alongside AttendanceActivity,
     * app.provider.BatchAttendanceFragment and app.attendance2.AttendanceFragment. Each needs its
     * own method because Dagger picks members by type, not by name.
     */
    fun injectStudentAttendance(target: StudentAttendanceFragment)
    fun injectLiveSession(target: LiveSessionActivity)
    fun injectCmsWebview(target: CMSWebviewActivity)

    fun injectZoomWebView(target: ZoomWebViewActivity)
    /**
     * LoginHelper, LoginInputHelper and LoginDetailsHelper are three separate types with three
     * separate methods. Each caller passes its own instance to the method that matches its type.
     */
    fun injectLoginHelper(target: LoginHelper)
    fun injectCreateMessage(target: CreateMessageActivity)
    fun injectSignUps(target: SignUpsActivity)
    fun injectEnquiries(target: EnquiriesActivity)
    fun injectCreateTest(target: CreateTestActivity)
    fun injectUpdateTest(target: UpdateTestActivity)
    fun injectWallet(target: WalletActivity)
    fun injectCouponListing(target: CouponListing)
    fun injectCreateCoupon(target: CreateCoupon)
    fun injectCouponCreateDiscountType(target: CouponCreateDiscountType)
    fun injectCouponStudentSelection(target: CouponStudentSelection)
    fun injectCouponSelectedCourses(target: CouponSelectedCourses)
    fun injectCouponHistory(target: CouponHistory)
    fun injectCouponDetails(target: CouponDetails)
    fun injectCouponUsageDetails(target: CouponUsageDetails)
    fun injectCouponHelp(target: CouponHelp)
    fun injectBraneRio(target: BraneRio)
    fun injectCouponCourseDetails(target: CouponCourseDetails)
    fun injectStudentKyc(target: StudentKycActivity)
    fun injectEnquiryDetails(target: EnquiryDetailsActivity)
    fun injectSelectRecipient(target: SelectRecipientActivity)
    /**
     * This takes app.courses.CourseListFragment. The alsalio.CourseListFragment type, imported
     * under the alias AlsalioCourseListFragment, is a different class and reaches injection only
     * through its plain inject overload.
     */
    fun injectCourseList(target: CourseListFragment)
    fun injectBuildInfo(target: ValmeraBuildInfo)
    fun injectTestTimings(target: TestTimingsFragment)
    fun injectBatchDetailsFragment(target: BatchDetailsFragment)
    fun injectBatchList(target: BatchListFragment)
    /**
     * EnquiryDetailsFragment and EnquiryDetailsActivity are distinct types, and each needs its own
     * call to have its members set.
     */
    fun injectEnquiryDetailsFragment(target: EnquiryDetailsFragment)
    fun injectCourseDetail(target: CourseDetailActivity)
    fun injectStudyMaterial(target: StudyMaterialFragment)
    fun injectChatWindow(target: ChatWindowActivity)
    fun injectCreateGroup(target: CreateGroupActivity)
    fun injectSelectContacts(target: SelectContactsFragment)
    fun injectChatContacts(target: ChatContactsActivity)
    fun injectCreateBroadcast(target: CreateBroadcastActivity)
    fun injectCategory(target: CategoryActivity)
    fun injectWelleNia(target: WelleNiaFragment)
    fun injectOnlineBatchDetail(target: OnlineBatchDetailActivity)
    fun injectContent(target: ContentActivity)
    fun injectCategoryListing(target: CategoryListingActivity)
    fun injectAlsaLio(target: AlsaLioActivity)
    /**
     * StudentInfoFragment is also taken by injectPbHelper near the end of this interface. Because
     * both methods have the same parameter type, they set the same members.
     */
    fun injectStudentInfo(target: StudentInfoFragment)
    fun injectCourseContent(target: CourseContentFragment)
    fun injectStoreTabs(target: StoreTabsFragment)
    fun injectMultiItemSelect(target: MultiItemSelectActivity)
    fun injectEditCourse(target: EditCourseActivity)
    fun injectSoldaNixSettings(target: SoldaNixSettingsActivity)
    fun injectOnlineBatchSettings(target: OnlineBatchSettingsActivity)
    fun injectEditStudentParent(target: EditStudentParentActivity)
    fun injectAddParentFromContacts(target: AddParentFromContactsActivity)
    fun injectCourseResellPermissions(target: CourseResellPermissionsActivity)
    fun injectAddContactManually(target: AddContactManuallyActivity)
    fun injectAddStudentFromContacts(target: AddStudentFromContactsActivity)


    fun injectStoreFaculties(target: StoreFacultiesActivity)
    fun injectStore(target: StoreFragment)
    fun injectStoreTestStats(target: StoreTestStatsActivity)
    fun injectTestStats(target: TestStatsFragment)
    /**
     * StoreCommonWebViewFragment and StoreCommonWebViewActivity, on the next method, are injected
     * separately. Filling one does not fill the other, since each call reaches only the passed
     * object and its supertypes.
     */
    fun injectStoreWebViewFragment(target: StoreCommonWebViewFragment)
    fun injectStoreCommonWebView(target: StoreCommonWebViewActivity)
    fun injectRecommendCourse(target: RecommendCourseActivity)
    fun injectRecommendReceipt(target: RecommendReceiptActivity)
    fun injectUploadAnswerSheet(target: UploadAnswerSheetActivity)
    fun injectAssignTestToStudents(target: AssignTestToStudentsActivity)
    fun injectRecommendBundleCourse(target: RecommendBundleCourseActivity)
    fun injectTutorDashboard(target: TutorDashboardFragment)
    fun injectPlayVideo(target: PlayVideoActivity)
    fun injectYtPlayer(target: YTPlayerActivity)
    fun injectFreeResources(target: FreeResourcesActivity)
    /**
     * CommonWebViewActivity and CommonRefreshWebViewActivity are separate types. A call with one
     * of them sets only that type's members and those of its supertypes.
     */
    fun injectCommonWebView(target: CommonWebViewActivity)
    fun injectCommonRefreshWebView(target: CommonRefreshWebViewActivity)
    fun injectCounselling(target: CounsellingActivity)
    fun injectFolderDetail(target: FolderDetailActivity)
    fun injectSelectTags(target: SelectTagsActivity)
    fun injectTestPerformance(target: TestPerformanceActivity)
    fun injectRequestedStudents(target: RequestedStudentsActivity)
    fun injectAddStudents(target: AddStudentsActivity)
    fun injectAllFilters(target: AllFiltersActivity)
    fun injectTestTopics(target: TestTopicsFragment)
    fun injectAddHomework(target: AddHomeworkActivity)
    fun injectStudentHw(target: StudentHwActivity)
    /**
     * Like the other helper targets, RequestDemoHelper has to be constructed by its caller before
     * this is called. Dagger only fills in its annotated members.
     */
    fun injectRequestDemo(target: RequestDemoHelper)
    /**
     * HomeworkCreateUpdateFragment can also be passed to the plain inject overload, and either
     * entry sets the same members.
     */
    fun injectHomeworkCreateUpdate(target: HomeworkCreateUpdateFragment)
    fun injectSelectHomeworkStudent(target: SelectHomeworkStudentActivity)
    fun injectHomeworkDetail(target: HomeworkDetailActivity)
    fun injectEditHomework(target: EditHomeworkActivity)
    fun injectStudentTestPerformance(target: StudentTestPerformanceActivity)
    fun injectFeeStructure(target: FeeStructureActivity)
    fun injectStructureInstallments(target: StructureInstallmentsActivity)
    fun injectPaymentsInstallments(target: PaymentsInstallmentsActivity)
    fun injectEditInstallment(target: EditInstallmentActivity)
    fun injectRecordPayment(target: RecordPaymentActivity)
    /**
     * fee.ui.UnpaidFeesFragment and app.fees.presenter.UnpaidUpcomingFragment are separate types
     * with separate methods. This one is also declared as a plain inject overload.
     */
    fun injectUnpaidFees(target: UnpaidFeesFragment)
    fun injectTestMarks(target: TestMarksFragment)
    fun injectTimetable(target: TimetableFragment)
    fun injectOfflineDownload(target: OfflineDownloadActivity)
    fun injectUnpaidUpcoming(target: UnpaidUpcomingFragment)
    fun injectOfflineDownloadFiles(target: OfflineDownloadFilesActivity)
    fun injectQuasaLix(target: QuasaLixFragment)
    fun injectGaldeTor(target: GaldeTorDialogFragment)
    fun injectOnlineExoPlayer(target: OnlineExoPlayerActivity)
    fun injectStudentBatches(target: StudentBatchesFragment)
    fun injectGrowCommonHelper(target: GrowCommonHelper)
    fun injectRoom(target: RoomFragment)
    /**
     * RoomFragment2 has its own method because injecting RoomFragment fills only RoomFragment's
     * members and those of its supertypes.
     */
    fun injectRoom2(target: RoomFragment2)
    fun injectResources(target: ResourcesFragment)

    fun injectNoticeHistory(target: NoticeHistoryFragment)
    fun injectCourseOverview(target: CourseOverviewFragment)
    fun injectAnnouncementPreview(target: AnnouncementPreviewActivity)
    fun injectUserProfileFragment(target: UserProfileFragment)
    fun injectParentHome(target: ParentHomeActivity)
    fun injectUserPayments(target: UserPaymentsFragment)
    fun injectReports(target: ReportsHelper)
    fun injectAddTestsHelper(target: AddTestsHelper)
    fun injectBaseHelper(target: BaseActivity)
    fun injectReminders(target: RemindersHelper)

    fun injectPeerChallengeWebView(target: PeerChallengeWebViewActivity)
    fun injectLeaderboard(target: LeaderboardActivity)
    fun injectLiveClassesHelper(target: LiveClassesHelper)
    fun injectAgoraLiveClasses(target: AgoraLiveClassesActivity)
    fun injectGlobalFolder(target: GlobalFolderActivity)
    fun injectCourseListLive(target: CourseListLiveActivity)
    fun injectHmsLiveClass(target: HMSLiveClassActivity)
    fun injectDynamicScreen(target: DynamicScreenActivity)
    /**
     * EditUserProfile is a different type from EditProfileActivity, which injectEditProfile takes,
     * and each one's members are set only by its own method.
     */
    fun injectEditUserProfile(target: EditUserProfile)

    fun injectAssignmentFilter(target: AssignmentFilterFragment)
    fun injectPerformance(target: PerformanceFragment)
    fun injectCreditInfo(target: CreditInfoActivity)
    fun injectImportTestTimeline(target: ImportTestTimelineActivity)
    fun injectDalmeRo(target: DalmeRoFragment)
    fun injectCreateClass(target: CreateClassActivity)
    fun injectShowAllFilters(target: ShowAllFiltersActivity)
    fun injectEditProfile(target: EditProfileActivity)
    fun injectAddEnquiry(target: AddEnquiryActivity)
    fun injectZenteLixSchemes(target: ZenteLixSchemesActivity)
    fun injectSmsRecharge(target: SmsRechargeActivity)
    fun injectUpdateBatch(target: UpdateBatchActivity)
    fun injectAttachment(target: AttachmentHelper)
    fun injectAssignLead(target: AssignLeadActivity)
    fun injectBatchTimingsHelper(target: BatchTimingsHelper)
    fun injectUpdateClass(target: UpdateClassActivity)
    fun injectCouponStudentDetails(target: CouponStudentDetails)
    fun injectLoginBottomSheet(target: LoginBottomSheetActivity)
    fun injectBatchStudents(target: BatchStudentsHelper)
    fun injectPaymentsListing(target: PaymentsListingActivity)
    fun injectIxmeNix(target: IxmeNixActivity)
    fun injectNotificationPanel(target: NotificationPanelActivity)
    fun injectLanding(target: LandingActivity)
    fun injectAllBatches(target: AllBatchesActivity)
    fun injectChatsListHelper(target: ChatsListHelper)
    fun injectChatList(target: ChatListActivity)
    fun injectLoginInput(target: LoginInputHelper)
    fun injectReferEarn(target: ReferEarnActivity)
    fun injectLoginDetails(target: LoginDetailsHelper)
    fun injectBatches(target: BatchesFragment)
    fun injectChapterSelection(target: ChapterSelectionFragment)
    fun injectBatchInfo(target: BatchInfoFragment)
    fun injectLiveStream(target: LiveStreamFragment)
    /**
     * StudentsHelper and BatchStudentsHelper are distinct helper types. Each must be constructed
     * by its caller and then passed to its own method.
     */
    fun injectStudents(target: StudentsHelper)
    fun injectEnquiryHistory(target: EnquiryHistoryActivity)
    fun injectBatchAttendance(target: BatchAttendanceFragment)
    fun injectEditEnquiry(target: EditEnquiryActivity)
    fun injectStudentTests(target: StudentTestsFragment)
    fun injectBatchTests(target: BatchTestsFragment)
    fun injectCustomGrading(target: CustomGradingActivity)
    fun injectTransactionsHistory(target: TransactionsHistoryActivity)
    /**
     * This is app.attendance2.AttendanceFragment, not the AttendanceActivity taken by
     * injectAttendance. The same type is also listed among the plain inject overloads.
     */
    fun injectAttendanceFragment(target: AttendanceFragment)
    fun injectStudentBatchDetails(target: StudentBatchDetailsActivity)

    /**
     * The fragments and screens that call a plain inject(this) reach their members through these
     * overloads; each injects the same members as the named method for its type.
     */
    fun inject(target: AlsalioCourseListFragment)
    /**
     * AssignTestFragment, PracticeTestQuestionPaperFragment, BatchHomeworkFragment and
     * alsalio.CourseListFragment appear only among these overloads, with no named method. Removing
     * one of these overloads leaves its type with no injection entry.
     */
    fun inject(target: AssignTestFragment)
    fun inject(target: AssignmentFilterFragment)
    fun inject(target: PracticeTestQuestionPaperFragment)
    fun inject(target: BatchHomeworkFragment)
    /**
     * This is app.attendance2.AttendanceFragment, the same type as injectAttendanceFragment, so
     * both calls set the same members.
     */
    fun inject(target: AttendanceFragment)
    fun inject(target: UserPaymentsFragment)
    fun inject(target: StudentBatchInfoFragment)
    fun inject(target: BatchInfoFragment)
    fun inject(target: HomeworkCreateUpdateFragment)
    fun inject(target: BatchDetailsFragment)
    fun inject(target: BatchesFragment)
    fun inject(target: FreeTestListFragment)
    fun inject(target: ChapterSelectionFragment)
    fun inject(target: SelectContactsFragment)
    /**
     * This is app.courses.CourseListFragment. Because the alsalio type with the same simple name
     * has its own overload, inject(this) resolves by the caller's static type. Kotlin reports an
     * ambiguity at compile time if that type is a subtype of two listed parameter types and
     * neither is more specific.
     */
    fun inject(target: CourseListFragment)
    fun inject(target: TestTimingsFragment)
    fun inject(target: StoreTabsFragment)
    fun inject(target: PerformanceFragment)
    fun inject(target: StudentBatchesFragment)
    fun inject(target: EnquiryDetailsFragment)
    fun inject(target: UnpaidUpcomingFragment)
    fun inject(target: StudyMaterialFragment)
    fun inject(target: GaldeTorDialogFragment)
    fun inject(target: LiveStreamFragment)
    fun inject(target: StoreFragment)
    fun inject(target: RoomFragment)
    fun inject(target: RoomFragment2)
    fun inject(target: CourseContentFragment)
    fun inject(target: UserProfileFragment)
    fun inject(target: BatchAttendanceFragment)
    fun inject(target: QuasaLixFragment)
    fun inject(target: ResourcesFragment)
    fun inject(target: StudentTestsFragment)
    fun inject(target: TestMarksFragment)
    fun inject(target: TestStatsFragment)
    fun inject(target: TestTopicsFragment)
    fun inject(target: BatchTestsFragment)
    fun inject(target: TimetableFragment)
    fun inject(target: TutorDashboardFragment)
    fun inject(target: BatchListFragment)
    fun inject(target: StudentAttendanceFragment)
    /**
     * TransactionsHistoryActivity is also declared as injectTransactionsHistory. Either name gives
     * the same result, so callers may use whichever they like.
     */
    fun inject(target: TransactionsHistoryActivity)
    fun inject(target: UnpaidFeesFragment)
    /**
     * This takes StudentInfoFragment, the same type as injectStudentInfo, and Dagger treats the
     * two as equivalent members-injection methods.
     */
    fun injectPbHelper(target: StudentInfoFragment)
    /**
     * UpgradeToProDialog has no other entry in this interface, so this method is the only way its
     * annotated members get set.
     */
    fun injectUpgradeToProDialog(target: UpgradeToProDialog)
    /**
     * The full package name is written out because StudentFragment is not among the imports. This
     * overload is the only entry for that type.
     */
    fun inject(target: co.valmera.app.ui.tutor.batchdetails.students.StudentFragment)
    /**
     * This fully qualified BatchTimingsActivity is a different type from BatchTimingActivity,
     * taken by injectBatchTimings. Passing an instance of one to the other's method does not
     * compile unless one extends the other.
     */
    fun inject(target: co.valmera.app.ui.tutor.batchTimings.BatchTimingsActivity)
}
