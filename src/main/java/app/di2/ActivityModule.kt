/*
 * Supplies, through Dagger, the objects that activity screens inject: the Activity itself, a few
 * freshly built helpers, and a long run of interface-to-implementation bindings for presenters.
 * Dagger constructs each implementation named as a parameter, and the provider returns that same
 * object typed as its interface, so an injection site asks for the interface with its view type
 * argument and receives the concrete presenter. The interface together with its type argument
 * forms the key, so the same raw interface with a different argument is not covered. None of the
 * methods carries a scope annotation, so Dagger calls a provider again on every request. Many
 * imports are aliased, and the name in a signature often differs from the class's declared name or
 * package.
 */
package app.di2

import android.app.Activity
import android.content.Context
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.ui.common.chat.chatwindow.ChatWindowContract
import co.valmera.app.ui.common.chat.chatwindow.ChatWindowPresenter
import co.valmera.app.ui.common.chat.chatwindow.ChatWindowView
import co.valmera.app.ui.common.chatV2.options.CategoryOptionsMvpPresenter as ChatOptionsContract
import co.valmera.app.ui.common.chatV2.selectrecipient.AssignmentListAdapter as RecipientSelectionContract
import co.valmera.app.ui.common.liveClasses.LiveClassContract
import co.valmera.app.ui.common.videostore.batchdetail.VideoBatchDetailContract
import co.valmera.app.ui.common.videostore.batchdetail.VideoBatchDetailPresenter
import co.valmera.app.ui.common.videostore.batchdetail.VideoBatchDetailV2Contract
import co.valmera.app.ui.common.videostore.batchdetail.VideoBatchDetailV2Presenter
import com.google.firebase.messaging.FirebaseMessaging
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import schedulers.SchedulerProvider
import schedulers.SchedulerProviderImpl
import helpers.ActivityHelper
import videobatch.VideoBatchDetailView
import videobatch.VideoBatchDetailV2View
import apiprovider.AssignTestPresenter
import apiprovider.AssignTestView
import apiprovider.BatchListPresenter as AssignTestBatchListPresenter
import app.di.enquiry.EnquiryViewProvider
import app.di.enquiry.EnquiryPresenter
import app.di.enquiry.EnquiryView
import app.landing.presenter.LandingPresenter
import app.landing.presenter.LandingPresenterImpl
import app.landing.presenter.LandingView
import app.tests.UpdateTestMvpPresenter
import app.tests.UpdateTestPresenter
import app.tests.UpdateTestMvpView
import entity.EntityMvpPresenter
import entity.EntityPresenter
import entity.EntityMvpView
import app.injection.leaderboard.LeaderboardPresenter
import app.injection.leaderboard.LeaderboardPresenterImpl
import app.injection.leaderboard.LeaderboardView
import app.base.inject.PaymentsPresenter
import app.base.inject.PaymentReminderPresenter
import app.base.inject.PaymentsView
import app.filters2.FilterPresenter
import app.filters2.FilterPresenterImpl
import app.filters2.FilterView
import app.mvp.MvpPresenter
import app.mvp.MvpView
import app.profile.StudentProfilePresenter
import app.profile.StudentProfilePresenterImpl
import app.profile.StudentProfileView
import app.injection.assigntest.StudentListPresenter
import app.injection.assigntest.StudentListPresenterImpl
import app.injection.assigntest.StudentListView
import app.notification.inject.NotificationDeletePresenter
import app.notification.inject.NotificationDeletePresenterImpl
import app.notification.inject.NotificationDeleteView
import app.di.batch.TabsPresenter
import app.di.batch.TabsPresenterImpl
import app.di.batch.TabsView
import app.assignment.filter.StudentProfileTabsPresenter
import app.assignment.filter.StudentProfileTabsPresenterImpl
import app.assignment.filter.StudentProfileTabsView
import notification2.NotificationContract
import notification2.NotificationPresenter
import notification2.NotificationView
import app.announcement.preview.AnnouncementPreviewPresenter
import app.announcement.preview.AnnouncementPreviewActivityPresenterImpl as AnnouncementPreviewPresenterImpl
import app.announcement.preview.AnnouncementPreviewView
import app.attendance.AttendancePresenter
import app.attendance.AttendancePresenterImpl
import app.attendance.AttendanceView
import app.notifications.di.NotificationRecipientsPresenter
import app.notifications.di.NotificationRecipientsPresenterImpl
import app.notifications.di.NotificationRecipientsView
import app.createmessage.CreateMessagePresenter
import app.createmessage.CreateMessagePresenterImpl
import app.createmessage.CreateMessageView
import app.attendance2.AttendancePresenterContract
import app.attendance2.AttendancePresenter as MessageAttendancePresenter
import app.attendance2.MessageView
import app.qualatro.CreditsPresenter
import app.qualatro.CreditsPresenterImpl
import app.qualatro.CreditsView
import app.batch.info.BatchInfoPresenter
import app.batch.info.BatchDetailsPresenter
import app.batch.info.BatchDetailsMvpView
import app.batch2.BatchPresenterContract
import app.batch2.BatchPresenterImpl
import app.batch2.BatchView
import overview.presenter.CourseOverviewContract
import overview.presenter.CourseOverviewPresenter
import overview.presenter.CourseOverviewView
import app.batch.BatchPresenter
import app.batch.BatchListPresenter as BatchesPresenter
import app.batch.BatchView as BatchesView
import app.player.OnlinePlayerPresenter
import app.player.PlayerPresenter
import app.player.PlayerView2
import app.recommend.RecommendPresenter
import app.recommend.RecommendCoursePresenter
import app.recommend.RecommendView
import batch.BatchSettingsMvpPresenter
import batch.BatchSettingsPresenter
import batch.BatchSettingsView
import app.course.ContentDownloadView
import app.course.CourseOverviewPresenter as CourseContentPresenter
import app.course.CourseOverviewView as CourseContentView
import app.recommend2.RecommendUsersView
import app.recommend2.RecommendUsersPresenter
import app.recommend2.RecommendUsersViewContract
import app.soldanix.SoldaNixPresenter
import app.soldanix.SoldaNixPresenterImpl
import app.soldanix.SoldaNixView
import app.dalmero.DalmeRoPresenter
import app.dalmero.FeeTransactionPresenter
import app.dalmero.DalmeRoView
import app.homework.students.HomeworkStudentsPresenter
import app.homework.students.HomeworkStudentsPresenterImpl
import app.homework.students.HomeworkStudentsView
import app.batch.timing.ClassTimingPresenter
import app.batch.timing.ClassTimingPresenterImpl
import app.batch.timing.ClassTimingView
import app.payfee.di.PaymentContract
import app.payfee.di.PaymentPresenter
import app.payfee.di.PaymentView
import app.di.videostore.CategoryPresenterContract
import app.di.videostore.CategoryPresenter
import app.di.videostore.CategoryView
import app.batches.BatchListPresenterContract
import app.batches.BatchListPresenter
import app.batches.BatchListView
import app.batchlist.BatchStudentsPresenter
import app.batchlist.BatchListView as BatchStudentsView
import app.batchlist.MvpPresenter as BatchStudentsContract
import app.callbacks.PaymentNotificationsView
import app.callbacks.PaymentNotificationsPresenter
import app.callbacks.SectionActionListener
import app.presenter.LoginStatus
import app.presenter.LoginStatusPresenter
import app.ui.payment.PaymentSettingsView
import app.ui.payment.PaymentSettingsPresenter
import summary.SummaryMvpPresenter
import summary.SummaryPresenter
import summary.SummaryView
import app.misc.FeeRecordInstalmentsMvpPresenter
import app.misc.FeeRecordInstalmentsPresenter
import app.misc.MiscView
import app.chat.contacts.ChatPresenter
import app.chat.contacts.ChatContactsPresenter
import app.chat.contacts.ChatContactsView
import app.tutor.feemanagement.TutorsMvpPresenter
import app.tutor.feemanagement.TutorsPresenter
import app.tutor.feemanagement.TutorView
import chatconversation.ChatConversationMvpPresenter
import chatconversation.ChatConversationPresenter
import app.chat2.ChatConversationView
import app.di.mvp.PerformancePresenter
import app.di.mvp.PerformancePresenterImpl
import app.di.mvp.PerformanceView
import app.notifications.recipients.RecipientsPresenterContract
import app.notifications.recipients.RecipientsPresenter
import app.notifications.recipients.RecipientsView
import screen.ScreenContract
import screen.ScreenPresenter
import screen.ScreenView
import app.presenter.di.ContentPresenter
import app.presenter.di.ContentPresenterImpl
import app.presenter.di.ContentView2
import app.di.parent.SearchStudentMvpPresenter
import app.di.parent.SearchStudentPresenter
import app.di.parent.SearchStudentMvpView
import app.counselling.CounsellingPresenter
import app.counselling.CounsellingPresenterImpl
import app.counselling.CounsellingListener
import app.chapters.ChapterListPresenter
import app.chapters.ChapterListPresenterImpl
import app.chapters.ChapterSelectionView as ChapterListView
import app.course2.CoursePresenter
import app.course2.CoursePresenterImpl
import app.course2.CourseDetailView
import tutor.selectitem.SelectItemView
import tutor.selectitem.SelectItemPresenter
import tutor.selectitem.SelectItemMvpView
import details.DetailsMvpPresenter
import details.DetailsPresenter
import details.DetailsView
import chat.recipient.ChatRecipientPresenter
import chat.recipient.ChatRecipientView
import app.courses.OnlineCoursesContract
import app.courses.OnlineCoursesPresenter
import app.courses.OnlineCoursesView
import app.base.presenter.PresenterContract as DefaultPresenterContract
import app.base.presenter.DefaultPresenter
import app.cowner.CownerDetailsPresenter
import app.cowner.CownerDetailsPresenterImpl
import app.cowner.NameSelectionView
import review.ReviewMvpPresenter
import review.ReviewPresenter
import review.ReviewView
import app.liveclass.session.LiveClassPresenter as LiveSessionClassPresenter
import app.liveclass.session.LiveSessionView
import report.ReportMvpPresenter
import report.ReportPresenter
import report.ReportView
import app.category.AddCategoryPresenter
import app.category.AddCategoryPresenterImpl
import app.category.AddCategoryView
import app.broadcast.di.BroadcastContract
import app.broadcast.di.BroadcastPresenter
import app.broadcast.di.BroadcastView
import app.event2.EventPresenter
import app.event2.EventPresenterImpl
import app.event2.EventView
import app.test.topics.TestTopicsMvpPresenter
import app.test.topics.TestTopicsPresenter
import app.test.topics.TestTopicsMvpView as TestTopicsView
import app.chat.options.CategoryOptionsPresenter
import app.chat.options.CategoryOptionsView
import notification.NotificationMvpPresenter
import notification.NotificationPresenter as NotificationListPresenter
import notification.NotificationView as NotificationListView
import app.settings.SettingsPresenterContract
import app.settings.SettingsPresenter
import app.settings.SettingsView
import app.categories.di.VideoCategoryPresenter
import app.categories.di.VideoCategoryPresenterImpl
import app.categories.di.VideoCategoryView
import app.injection.credit.CreditPresenter
import app.injection.credit.CreditPresenterImpl
import app.injection.credit.CreditView
import recharge.LiveRechargePresenter
import recharge.LiveRechargePresenterImpl
import recharge.LiveRechargeView
import app.ui.feedback.FeedbackPresenter
import app.ui.feedback.FeedbackPresenterImpl
import grading.presenter.GradingMvpPresenter
import grading.presenter.GradingPresenter
import grading.presenter.GradingView
import ui.teststats.TestStatsPresenter
import ui.teststats.TestStatsPresenterImpl
import ui.teststats.TestStatsView
import app.tutor.dashboard.TutorDashboardMvpPresenter
import app.tutor.dashboard.TutorDashboardPresenter
import app.tutor.dashboard.TutorDashboardView
import listing.ListPresenterContract
import listing.ListPresenter
import listing.ListView
import app.batch.schedule.BatchClassPresenterContract
import app.batch.schedule.BatchClassPresenter
import app.batch.schedule.BatchClassView
import app.di.deleteuser.DeleteUserMvpPresenter
import app.di.deleteuser.DeleteUserPresenter
import app.di.deleteuser.DeleteUserMvpView
import app.fees.structure.StructuresSettingsView
import app.fees.structure.StructuresSettingsPresenter
import app.fees.structure.StructuresSettingsMvpView
import app.coupon.CouponContract
import app.coupon.CouponPresenter
import app.coupon.CouponView
import app.syribex.CardActionsView
import app.syribex.HomeCardsPresenter
import app.syribex.WelleNiaListView
import attendance.AttendancePresenter as StudentAttendanceMvpPresenter
import attendance.StudentAttendancePresenter
import attendance.AttendanceView as StudentAttendanceView
import app.di.coupon.CouponMvpPresenter
import app.di.coupon.CouponPresenter as CouponManagePresenter
import app.di.coupon.CouponView as CouponManageView
import app.di.dynamic.PresenterContract as SubscriberPresenterContract
import app.di.dynamic.SubscriberPresenter
import app.batchdetails.BatchDetailPresenter
import app.batchdetails.BatchDetailPresenterImpl
import app.batchdetails.BatchDetailView
import coupon.presenter.CouponPresenterContract
import coupon.presenter.CouponPresenter as CouponDetailPresenter
import coupon.presenter.CouponView as CouponDetailView
import app.injection.membersinjection.StorePresenter
import app.injection.membersinjection.StorePresenterImpl
import app.injection.membersinjection.StoreView
import app.studentdashboard.StudentTestsPresenter
import app.studentdashboard.DashboardPresenter
import app.studentdashboard.DashboardView
import app.coupon2.PresenterContract
import app.coupon2.GenericPresenter
import gallery.GalleryMvpPresenter
import gallery.GalleryPresenter
import gallery.GalleryView
import editor.EditorMvpPresenter
import editor.EditorPresenter
import editor.EditorView
import app.di.coupon2.CouponHistoryPresenterProvider
import app.di.coupon2.CouponHistoryPresenter
import app.di.coupon2.CouponHistoryView
import app.homework.edit.EditHomeworkMvpPresenter
import app.homework.edit.EditHomeworkPresenter
import app.homework.edit.AssignmentView
import app.homework2.HomeworkPresenter
import app.homework2.HomeworkAttachmentPresenter
import app.homework2.HomeworkView
import app.coupon.tutor.CouponListMvpPresenter
import app.coupon.tutor.CouponListPresenter
import app.coupon.tutor.CouponListView
import app.editprofile.di.SectionContract
import app.editprofile.di.SectionPresenter
import app.editprofile.di.SectionView
import app.homework.StudentHwPresenterContract
import app.homework.StudentHwPresenter
import app.homework.StudentHwView
import app.coupon.courses.CouponCoursesContract
import app.coupon.courses.CouponCoursesPresenter
import app.coupon.courses.CouponCoursesView
import app.student.parent.EditStudentParentMvpPresenter
import app.student.parent.EditStudentParentPresenter
import app.student.parent.EditStudentParentMvpView
import batchpicker.BatchPickerMvpPresenter
import batchpicker.BatchPickerPresenter
import batchpicker.BatchPickerView
import branerio.SharePresenter
import app.coupon2.GenericPresenter as SharePresenterImpl
import app.test.marks.TestMarksPresenter
import testmarks.TestMarksPresenterImpl
import app.test.marks.StudentTestPerformanceView
import items.ItemPresenterContract
import items.ItemPresenter
import items.ItemView
import couponapply.CouponMvpContract
import couponapply.CouponApplyPresenter
import couponapply.CouponApplyView
import enquiry2.EnquiryMvpPresenter
import enquiry2.EnquiryPresenter as EnquiryDetailPresenter
import enquiry2.EnquiryMvpView
import app.studentlist.StudentActionView
import app.studentlist.StudentActionPresenter
import app.studentlist.StudentListView as StudentActionListView
import app.coupon.students.CouponStudentsPresenterContract
import app.coupon.students.CouponStudentsPresenter
import app.coupon.students.CouponStudentsViewContract
import enquiry.EnquiryPresenterContract
import enquiry.EnquiryPresenter as EnquiryListPresenter
import enquiry.EnquiryView as EnquiryListView
import app.enquiry.inject.EnquiryHistoryContract
import app.enquiry.inject.EnquiryHistoryPresenter
import app.enquiry.inject.EnquiryHistoryView
import app.tax.details.TaxDetailsView
import app.tax.details.TaxDetailsPresenter
import app.tax.details.TaxDetailsMvpView
import couponusage.CouponUsageMvpPresenter
import couponusage.CouponUsagePresenter
import app.factory.coupon.CouponUsage
import ixmenix.IxmeNixPresenter
import ixmenix.IxmeNixPresenterImpl
import ixmenix.IxmeNixView
import app.testdetails.TestMarksView
import app.testdetails.TestPerformancePresenter
import app.testdetails.TestPerformanceView
import planner.PlannerMvpPresenter
import planner.PlannerPresenter
import planner.PlannerView
import enquiryform.EnquiryContract
import enquiryform.EnquiryFormPresenter
import enquiryform.EnquiryFormView
import app.di.TestTimingsPresenter
import app.di.TestTimingsPresenterImpl
import chat.group.GroupChatMvpPresenter
import chat.group.GroupChatPresenter
import chat.group.GroupChatMvpView
import schedule.ScheduleMvpPresenter
import schedule.SchedulePresenter
import schedule.ScheduleView
import app.videostore.validity.MultipleValidityPresenter
import app.videostore.validity.CoursePlanPresenter
import app.videostore.validity.CategoryOverviewView
import empty.EmptyContract
import empty.EmptyPresenter
import view.EmptyView
import app.injection.generated.LiveClassPresenter
import app.injection.generated.LiveClassListPresenter
import app.injection.generated.LiveClassListView
import app.fees.FeeStructureMvpPresenter
import app.fees.FeeStructurePresenter
import app.fees.FeeStructureMvpView
import feestructure.FeeStructureMvpView as StructureInstallmentsContract
import feestructure.FeeStructurePresenter as StructureInstallmentsPresenter
import feestructure.StructureInstallmentsView
import app.timetable.TimetablePresenter
import app.timetable.TimetablePresenterImpl
import app.timetable.TimetableView
import tracking.TrackingView
import tracking.TrackingPresenter
import app.folderdetail.di.FreeResourcesView
import app.folderdetail.di.FreeResourcesPresenter
import app.folderdetail.di.FreeResourcesMvpView
import app.provider.ClassEventsPresenterContract
import app.provider.ClassEventsPresenter
import app.provider.ClassEventsView
import offline.download.OfflineDownloadMvp
import offline.download.OfflineDownloadPresenter
import offline.download.OfflineDownloadView
import app.di.homework.HomeworkDetailPresenterContract
import app.di.homework.HomeworkDetailPresenter
import app.di.homework.HomeworkDetailView
import fee.ui.FeePresenter
import fee.ui.PaymentsPresenter as FeeTransactionsPresenter
import fee.ui.FeeTransactionsView
import app.profile.info.ProfileInfoPresenter
import profileinfo.ProfileInfoPresenterImpl
import app.profile.info.ProfileInfoView
import app.fees.presenter.FeesPresenterContract
import app.fees.presenter.FeesPresenter
import app.fees.presenter.FeesView
import app.parent.di.ParentContactsPresenter
import app.parent.di.ParentContactsPresenterImpl
import app.parent.di.ParentContactsView
import testinstructions.TestInstructionsMvpPresenter
import testinstructions.TestInstructionsPresenter
import testinstructions.TestInstructionsMvpView
import batchupdate.UpdateBatchMvpPresenter
import batchupdate.UpdateBatchPresenter
import batchupdate.UpdateBatchMvpView

/**
 * Dagger cannot create this module on its own because its constructor needs the Activity, so
 * whoever builds the component must pass in an ActivityModule instance. That activity is the only
 * state the module holds, and it is the object handed out by both provideContext and
 * provideActivity for as long as the module lives.
 */
@Module
class ActivityModule(private val mActivity: Activity) {

    /**
     * Binds the unqualified Context key to the activity itself, not to the application, so every
     * consumer of Context in this component gets an activity context. A second unqualified Context
     * binding in the same component would make Dagger report a duplicate binding.
     */
    @Provides
    fun provideContext(): Context = mActivity

    /**
     * Returns the same object as provideContext, under the Activity key, so code that needs the
     * Activity type gets it without a cast.
     */
    @Provides
    fun provideActivity(): Activity = mActivity

    /**
     * A new CompositeDisposable is built on every request, for the same reason as the scheduler provider.
     */
    @Provides
    fun provideDelegate(): CompositeDisposable = CompositeDisposable()

    /**
     * Builds a new SchedulerProviderImpl on each request because the method has no scope
     * annotation. Two classes that both inject SchedulerProvider receive distinct instances.
     */
    @Provides
    fun provideFactory(): SchedulerProvider = SchedulerProviderImpl()

    /**
     * Each request gets its own ActivityHelper built with the no-argument constructor. Nothing
     * from this module, including mActivity, is passed to it here.
     */
    @Provides
    fun provideActivityHelper(): ActivityHelper = ActivityHelper()

    /**
     * This is the pattern used by most remaining methods. Dagger builds
     * EnquiryPresenter<EnquiryView> from app.di.enquiry, and this method republishes it as
     * EnquiryViewProvider<EnquiryView>. A screen that injects EnquiryViewProvider<EnquiryView>
     * therefore receives an EnquiryPresenter. EnquiryViewProvider is an ordinary class from
     * app.di.enquiry and not a Dagger or javax Provider, so the injected value is the presenter
     * itself, not a factory for it.
     */
    @Provides
    fun provideEnquiryViewProvider(presenter: EnquiryPresenter<EnquiryView>): EnquiryViewProvider<EnquiryView> {
        // The argument is returned as is, only widened to the interface type, so no wrapper sits
        // between the injection site and the implementation.
        return presenter
    }

    @Provides
    fun provideLandingPresenter(presenter: LandingPresenterImpl<LandingView>): LandingPresenter<LandingView> {
        return presenter
    }

    /**
     * If another method in the same component returned UpdateTestMvpPresenter<UpdateTestMvpView>,
     * Dagger would reject the graph as a duplicate binding. The key includes the package, so
     * same-named types imported under aliases elsewhere in this module do not collide with this
     * one.
     */
    @Provides
    fun provideUpdateTestMvpPresenter(presenter: UpdateTestPresenter<UpdateTestMvpView>): UpdateTestMvpPresenter<UpdateTestMvpView> {
        return presenter
    }

    @Provides
    fun provideEntityMvpPresenter(presenter: EntityPresenter<EntityMvpView>): EntityMvpPresenter<EntityMvpView> {
        return presenter
    }

    @Provides
    fun provideLeaderboardPresenter(presenter: LeaderboardPresenterImpl<LeaderboardView>): LeaderboardPresenter<LeaderboardView> {
        return presenter
    }

    /**
     * PaymentsPresenter here is app.base.inject.PaymentsPresenter, implemented by
     * PaymentReminderPresenter. fee.ui.PaymentsPresenter is imported under the alias
     * FeeTransactionsPresenter and used in provideFeePresenter, so the two classes never share a
     * key.
     */
    @Provides
    fun providePaymentsPresenter(presenter: PaymentReminderPresenter<PaymentsView>): PaymentsPresenter<PaymentsView> {
        return presenter
    }

    @Provides
    fun provideFilterPresenter(presenter: FilterPresenterImpl<FilterView>): FilterPresenter<FilterView> {
        return presenter
    }

    /**
     * The implementation is BasePresenter from co.valmera.app.ui.base, and the key is
     * app.mvp.MvpPresenter<MvpView>. app.batchlist.MvpPresenter is a different type, imported as
     * BatchStudentsContract, and has its own binding in provideBatchStudentsContract.
     */
    @Provides
    fun provideMvpPresenter(presenter: BasePresenter<MvpView>): MvpPresenter<MvpView> {
        return presenter
    }

    @Provides
    fun provideStudentProfilePresenter(presenter: StudentProfilePresenterImpl<StudentProfileView>): StudentProfilePresenter<StudentProfileView> {
        return presenter
    }

    /**
     * StudentListView here is app.injection.assigntest.StudentListView.
     * app.studentlist.StudentListView appears as StudentActionListView in
     * provideStudentActionView, which is a separate key.
     */
    @Provides
    fun provideStudentListPresenter(presenter: StudentListPresenterImpl<StudentListView>): StudentListPresenter<StudentListView> {
        return presenter
    }

    @Provides
    fun provideNotificationDeletePresenter(presenter: NotificationDeletePresenterImpl<NotificationDeleteView>): NotificationDeletePresenter<NotificationDeleteView> {
        return presenter
    }

    @Provides
    fun provideTabsPresenter(presenter: TabsPresenterImpl<TabsView>): TabsPresenter<TabsView> {
        return presenter
    }

    @Provides
    fun provideStudentProfileTabsPresenter(presenter: StudentProfileTabsPresenterImpl<StudentProfileTabsView>): StudentProfileTabsPresenter<StudentProfileTabsView> {
        return presenter
    }

    /**
     * NotificationPresenter and NotificationView in this binding come from notification2. The
     * same-named classes in package notification are aliased NotificationListPresenter and
     * NotificationListView and back provideNotificationMvpPresenter.
     */
    @Provides
    fun provideNotificationContract(presenter: NotificationPresenter<NotificationView>): NotificationContract<NotificationView> {
        return presenter
    }

    /**
     * AnnouncementPreviewPresenterImpl is an alias for AnnouncementPreviewActivityPresenterImpl,
     * so that is the class Dagger constructs for this key.
     */
    @Provides
    fun provideAnnouncementPreviewPresenter(presenter: AnnouncementPreviewPresenterImpl<AnnouncementPreviewView>): AnnouncementPreviewPresenter<AnnouncementPreviewView> {
        return presenter
    }

    /**
     * AttendancePresenter is app.attendance's interface here. Two other types share that simple
     * name: app.attendance2.AttendancePresenter, aliased MessageAttendancePresenter and used as an
     * argument, and attendance.AttendancePresenter, aliased StudentAttendanceMvpPresenter and used
     * as a return type.
     */
    @Provides
    fun provideAttendancePresenter(presenter: AttendancePresenterImpl<AttendanceView>): AttendancePresenter<AttendanceView> {
        return presenter
    }

    @Provides
    fun provideNotificationRecipientsPresenter(presenter: NotificationRecipientsPresenterImpl<NotificationRecipientsView>): NotificationRecipientsPresenter<NotificationRecipientsView> {
        return presenter
    }

    @Provides
    fun provideCreateMessagePresenter(presenter: CreateMessagePresenterImpl<CreateMessageView>): CreateMessagePresenter<CreateMessageView> {
        return presenter
    }

    /**
     * The argument is app.attendance2.AttendancePresenter, reached through the alias
     * MessageAttendancePresenter, with MessageView as its view type.
     */
    @Provides
    fun provideAttendancePresenterContract(presenter: MessageAttendancePresenter<MessageView>): AttendancePresenterContract<MessageView> {
        return presenter
    }

    /**
     * The non-V2 contract is bound separately in provideVideoBatchDetailContract with different
     * interface and view types, so both keys can live in the same component.
     */
    @Provides
    fun provideVideoBatchDetailV2Contract(presenter: VideoBatchDetailV2Presenter<VideoBatchDetailV2View>): VideoBatchDetailV2Contract<VideoBatchDetailV2View> {
        return presenter
    }

    @Provides
    fun provideCreditsPresenter(presenter: CreditsPresenterImpl<CreditsView>): CreditsPresenter<CreditsView> {
        return presenter
    }

    /**
     * The key's raw type is BatchInfoPresenter, while the object is BatchDetailsPresenter. Both
     * are parameterised with BatchDetailsMvpView from app.batch.info.
     */
    @Provides
    fun provideBatchInfoPresenter(presenter: BatchDetailsPresenter<BatchDetailsMvpView>): BatchInfoPresenter<BatchDetailsMvpView> {
        return presenter
    }

    /**
     * BatchView here is app.batch2.BatchView. app.batch.BatchView is aliased BatchesView and used
     * in provideBatchPresenter.
     */
    @Provides
    fun provideBatchPresenterContract(presenter: BatchPresenterImpl<BatchView>): BatchPresenterContract<BatchView> {
        return presenter
    }

    /**
     * CourseOverviewPresenter and CourseOverviewView are the overview.presenter classes.
     * app.course's classes of the same names are aliased CourseContentPresenter and
     * CourseContentView and feed provideContentDownloadView.
     */
    @Provides
    fun provideCourseOverviewContract(presenter: CourseOverviewPresenter<CourseOverviewView>): CourseOverviewContract<CourseOverviewView> {
        return presenter
    }

    /**
     * BatchesPresenter is app.batch.BatchListPresenter and BatchesView is app.batch.BatchView. The
     * key is app.batch.BatchPresenter<app.batch.BatchView>, distinct from
     * app.batches.BatchListPresenterContract, which is bound further down.
     */
    @Provides
    fun provideBatchPresenter(presenter: BatchesPresenter<BatchesView>): BatchPresenter<BatchesView> {
        return presenter
    }

    /**
     * The key uses PlayerView2 as its type argument, so a request for OnlinePlayerPresenter with
     * any other view type finds no binding here.
     */
    @Provides
    fun provideOnlinePlayerPresenter(presenter: PlayerPresenter<PlayerView2>): OnlinePlayerPresenter<PlayerView2> {
        return presenter
    }

    @Provides
    fun provideRecommendPresenter(presenter: RecommendCoursePresenter<RecommendView>): RecommendPresenter<RecommendView> {
        return presenter
    }

    @Provides
    fun provideBatchSettingsMvpPresenter(presenter: BatchSettingsPresenter<BatchSettingsView>): BatchSettingsMvpPresenter<BatchSettingsView> {
        return presenter
    }

    /**
     * The return type is named ContentDownloadView, but the object supplied is app.course's
     * CourseOverviewPresenter, reached through the alias CourseContentPresenter.
     */
    @Provides
    fun provideContentDownloadView(presenter: CourseContentPresenter<CourseContentView>): ContentDownloadView<CourseContentView> {
        return presenter
    }

    /**
     * RecommendUsersView is the key's raw type and RecommendUsersViewContract its type argument.
     * The object is RecommendUsersPresenter from app.recommend2.
     */
    @Provides
    fun provideRecommendUsersView(presenter: RecommendUsersPresenter<RecommendUsersViewContract>): RecommendUsersView<RecommendUsersViewContract> {
        return presenter
    }

    @Provides
    fun provideSoldaNixPresenter(presenter: SoldaNixPresenterImpl<SoldaNixView>): SoldaNixPresenter<SoldaNixView> {
        return presenter
    }

    /**
     * DalmeRoPresenter<DalmeRoView> resolves to FeeTransactionPresenter from app.dalmero. That is
     * a different class from fee.ui's presenter, which is bound under FeePresenter near the end.
     */
    @Provides
    fun provideDalmeRoPresenter(presenter: FeeTransactionPresenter<DalmeRoView>): DalmeRoPresenter<DalmeRoView> {
        return presenter
    }

    @Provides
    fun provideHomeworkStudentsPresenter(presenter: HomeworkStudentsPresenterImpl<HomeworkStudentsView>): HomeworkStudentsPresenter<HomeworkStudentsView> {
        return presenter
    }

    @Provides
    fun provideClassTimingPresenter(presenter: ClassTimingPresenterImpl<ClassTimingView>): ClassTimingPresenter<ClassTimingView> {
        return presenter
    }

    @Provides
    fun providePaymentContract(presenter: PaymentPresenter<PaymentView>): PaymentContract<PaymentView> {
        return presenter
    }

    @Provides
    fun provideCategoryPresenterContract(presenter: CategoryPresenter<CategoryView>): CategoryPresenterContract<CategoryView> {
        return presenter
    }

    /**
     * BatchListView here is app.batches.BatchListView. app.batchlist.BatchListView is imported as
     * BatchStudentsView and used by the next binding, so the two simple names do not collide.
     */
    @Provides
    fun provideBatchListPresenterContract(presenter: BatchListPresenter<BatchListView>): BatchListPresenterContract<BatchListView> {
        return presenter
    }

    /**
     * BatchStudentsContract is the alias for app.batchlist.MvpPresenter. A request for
     * app.mvp.MvpPresenter<MvpView> is served by provideMvpPresenter instead.
     */
    @Provides
    fun provideBatchStudentsContract(presenter: BatchStudentsPresenter<BatchStudentsView>): BatchStudentsContract<BatchStudentsView> {
        return presenter
    }

    /**
     * The type argument is SectionActionListener from app.callbacks rather than a view type. The
     * key is PaymentNotificationsView<SectionActionListener>, and the object is
     * PaymentNotificationsPresenter.
     */
    @Provides
    fun providePaymentNotificationsView(presenter: PaymentNotificationsPresenter<SectionActionListener>): PaymentNotificationsView<SectionActionListener> {
        return presenter
    }

    /**
     * Bound with the type argument MvpView. An injection site must request LoginStatus<MvpView>; a
     * request written with a different type argument is a different key and finds no binding here.
     * The same holds for every other binding below whose type argument is Any.
     */
    @Provides
    fun provideLoginStatus(presenter: LoginStatusPresenter<MvpView>): LoginStatus<MvpView> {
        return presenter
    }

    /**
     * PaymentSettingsView<MvpView> yields PaymentSettingsPresenter<MvpView>. The return type is
     * named as a view, while the object is a presenter.
     */
    @Provides
    fun providePaymentSettingsView(presenter: PaymentSettingsPresenter<MvpView>): PaymentSettingsView<MvpView> {
        return presenter
    }

    @Provides
    fun provideSummaryMvpPresenter(presenter: SummaryPresenter<SummaryView>): SummaryMvpPresenter<SummaryView> {
        return presenter
    }

    /**
     * MiscView is the type argument on both sides of this binding. A request for
     * FeeRecordInstalmentsMvpPresenter must use exactly MiscView.
     */
    @Provides
    fun provideFeeRecordInstalmentsMvpPresenter(presenter: FeeRecordInstalmentsPresenter<MiscView>): FeeRecordInstalmentsMvpPresenter<MiscView> {
        return presenter
    }

    @Provides
    fun provideChatPresenter(presenter: ChatContactsPresenter<ChatContactsView>): ChatPresenter<ChatContactsView> {
        return presenter
    }

    @Provides
    fun provideTutorsMvpPresenter(presenter: TutorsPresenter<TutorView>): TutorsMvpPresenter<TutorView> {
        return presenter
    }

    /**
     * ChatConversationView from app.chat2 is the type argument of this key and also of
     * provideChatListView below. The keys differ by raw type, so the two bindings coexist.
     */
    @Provides
    fun provideChatConversationMvpPresenter(presenter: ChatConversationPresenter<ChatConversationView>): ChatConversationMvpPresenter<ChatConversationView> {
        return presenter
    }

    /** The chat list's presenter (ChatListActivity, through app.chat2.ChatListMembersInjector). */
    @Provides
    fun provideChatListView(presenter: app.chat2.ChatListPresenter<ChatConversationView>): app.chat2.ChatListView<ChatConversationView> {
        return presenter
    }

    @Provides
    fun providePerformancePresenter(presenter: PerformancePresenterImpl<PerformanceView>): PerformancePresenter<PerformanceView> {
        return presenter
    }

    /**
     * The contract, presenter and view all come from co.valmera.app.ui.common.chat.chatwindow. The
     * key is ChatWindowContract<ChatWindowView>.
     */
    @Provides
    fun provideChatWindowContract(presenter: ChatWindowPresenter<ChatWindowView>): ChatWindowContract<ChatWindowView> {
        return presenter
    }

    @Provides
    fun provideRecipientsPresenterContract(presenter: RecipientsPresenter<RecipientsView>): RecipientsPresenterContract<RecipientsView> {
        return presenter
    }

    @Provides
    fun provideScreenContract(presenter: ScreenPresenter<ScreenView>): ScreenContract<ScreenView> {
        return presenter
    }

    @Provides
    fun provideContentPresenter(presenter: ContentPresenterImpl<ContentView2>): ContentPresenter<ContentView2> {
        return presenter
    }

    @Provides
    fun provideSearchStudentMvpPresenter(presenter: SearchStudentPresenter<SearchStudentMvpView>): SearchStudentMvpPresenter<SearchStudentMvpView> {
        return presenter
    }

    /**
     * The type argument is CounsellingListener rather than a view type, and injection sites must
     * name it exactly.
     */
    @Provides
    fun provideCounsellingPresenter(presenter: CounsellingPresenterImpl<CounsellingListener>): CounsellingPresenter<CounsellingListener> {
        return presenter
    }

    /**
     * ChapterListView is an alias for app.chapters.ChapterSelectionView, so the real key is
     * ChapterListPresenter<ChapterSelectionView>.
     */
    @Provides
    fun provideChapterListPresenter(presenter: ChapterListPresenterImpl<ChapterListView>): ChapterListPresenter<ChapterListView> {
        return presenter
    }

    @Provides
    fun provideCoursePresenter(presenter: CoursePresenterImpl<CourseDetailView>): CoursePresenter<CourseDetailView> {
        return presenter
    }

    /**
     * SelectItemView<SelectItemMvpView> resolves to SelectItemPresenter from tutor.selectitem. The
     * raw type named as a view is the key, and the presenter is the object.
     */
    @Provides
    fun provideSelectItemView(presenter: SelectItemPresenter<SelectItemMvpView>): SelectItemView<SelectItemMvpView> {
        return presenter
    }

    @Provides
    fun provideDetailsMvpPresenter(presenter: DetailsPresenter<DetailsView>): DetailsMvpPresenter<DetailsView> {
        return presenter
    }

    /**
     * RecipientSelectionContract is an alias for AssignmentListAdapter from
     * co.valmera.app.ui.common.chatV2.selectrecipient. The key is therefore
     * AssignmentListAdapter<ChatRecipientView>, and the object is ChatRecipientPresenter.
     */
    @Provides
    fun provideRecipientSelectionContract(presenter: ChatRecipientPresenter<ChatRecipientView>): RecipientSelectionContract<ChatRecipientView> {
        return presenter
    }

    @Provides
    fun provideOnlineCoursesContract(presenter: OnlineCoursesPresenter<OnlineCoursesView>): OnlineCoursesContract<OnlineCoursesView> {
        return presenter
    }

    /**
     * Type argument MvpView, so only DefaultPresenterContract<MvpView> resolves to this presenter.
     */
    @Provides
    fun provideDefaultPresenterContract(presenter: DefaultPresenter<MvpView>): DefaultPresenterContract<MvpView> {
        return presenter
    }

    /**
     * NameSelectionView is the type argument on both CownerDetailsPresenterImpl and the
     * CownerDetailsPresenter key.
     */
    @Provides
    fun provideCownerDetailsPresenter(presenter: CownerDetailsPresenterImpl<NameSelectionView>): CownerDetailsPresenter<NameSelectionView> {
        return presenter
    }

    @Provides
    fun provideReviewMvpPresenter(presenter: ReviewPresenter<ReviewView>): ReviewMvpPresenter<ReviewView> {
        return presenter
    }

    /**
     * LiveClassContract<LiveSessionView> is served by app.liveclass.session.LiveClassPresenter.
     */
    @Provides
    fun provideLiveClassContract(presenter: LiveSessionClassPresenter<LiveSessionView>): LiveClassContract<LiveSessionView> {
        return presenter
    }

    @Provides
    fun provideReportMvpPresenter(presenter: ReportPresenter<ReportView>): ReportMvpPresenter<ReportView> {
        return presenter
    }

    /**
     * All three types come from app.category, and the key is
     * AddCategoryPresenter<AddCategoryView>.
     */
    @Provides
    fun provideAddCategoryPresenter(presenter: AddCategoryPresenterImpl<AddCategoryView>): AddCategoryPresenter<AddCategoryView> {
        return presenter
    }

    @Provides
    fun provideBroadcastContract(presenter: BroadcastPresenter<BroadcastView>): BroadcastContract<BroadcastView> {
        return presenter
    }

    @Provides
    fun provideEventPresenter(presenter: EventPresenterImpl<EventView>): EventPresenter<EventView> {
        return presenter
    }

    @Provides
    fun provideTestTopicsMvpPresenter(presenter: TestTopicsPresenter<TestTopicsView>): TestTopicsMvpPresenter<TestTopicsView> {
        return presenter
    }

    /**
     * ChatOptionsContract is an alias for CategoryOptionsMvpPresenter from
     * co.valmera.app.ui.common.chatV2.options. The object is
     * app.chat.options.CategoryOptionsPresenter.
     */
    @Provides
    fun provideChatOptionsContract(presenter: CategoryOptionsPresenter<CategoryOptionsView>): ChatOptionsContract<CategoryOptionsView> {
        return presenter
    }

    /**
     * The key is NotificationMvpPresenter<notification.NotificationView>. It does not overlap with
     * the notification2 binding in provideNotificationContract.
     */
    @Provides
    fun provideNotificationMvpPresenter(presenter: NotificationListPresenter<NotificationListView>): NotificationMvpPresenter<NotificationListView> {
        return presenter
    }

    @Provides
    fun provideSettingsPresenterContract(presenter: SettingsPresenter<SettingsView>): SettingsPresenterContract<SettingsView> {
        return presenter
    }

    /**
     * This key from app.categories.di and CategoryPresenterContract<CategoryView> from
     * app.di.videostore resolve to different implementations and can both be injected.
     */
    @Provides
    fun provideVideoCategoryPresenter(presenter: VideoCategoryPresenterImpl<VideoCategoryView>): VideoCategoryPresenter<VideoCategoryView> {
        return presenter
    }

    /**
     * CreditPresenter<CreditView> from app.injection.credit is a separate key from
     * CreditsPresenter<CreditsView> from app.qualatro, and each has its own implementation.
     */
    @Provides
    fun provideCreditPresenter(presenter: CreditPresenterImpl<CreditView>): CreditPresenter<CreditView> {
        return presenter
    }

    @Provides
    fun provideLiveRechargePresenter(presenter: LiveRechargePresenterImpl<LiveRechargeView>): LiveRechargePresenter<LiveRechargeView> {
        return presenter
    }

    /**
     * Type argument MvpView, so only FeedbackPresenter<MvpView> resolves here.
     */
    @Provides
    fun provideFeedbackPresenter(presenter: FeedbackPresenterImpl<MvpView>): FeedbackPresenter<MvpView> {
        return presenter
    }

    @Provides
    fun provideGradingMvpPresenter(presenter: GradingPresenter<GradingView>): GradingMvpPresenter<GradingView> {
        return presenter
    }

    /**
     * The implementation and the interface both come from ui.teststats, and TestStatsView is the
     * type argument of the key.
     */
    @Provides
    fun provideTestStatsPresenter(presenter: TestStatsPresenterImpl<TestStatsView>): TestStatsPresenter<TestStatsView> {
        return presenter
    }

    /**
     * The key is VideoBatchDetailContract<VideoBatchDetailView>. The view is imported from package
     * videobatch, not from the contract's own package.
     */
    @Provides
    fun provideVideoBatchDetailContract(presenter: VideoBatchDetailPresenter<VideoBatchDetailView>): VideoBatchDetailContract<VideoBatchDetailView> {
        return presenter
    }

    @Provides
    fun provideTutorDashboardMvpPresenter(presenter: TutorDashboardPresenter<TutorDashboardView>): TutorDashboardMvpPresenter<TutorDashboardView> {
        return presenter
    }

    /**
     * ListPresenterContract, ListPresenter and ListView all come from package listing.
     */
    @Provides
    fun provideListPresenterContract(presenter: ListPresenter<ListView>): ListPresenterContract<ListView> {
        return presenter
    }

    @Provides
    fun provideBatchClassPresenterContract(presenter: BatchClassPresenter<BatchClassView>): BatchClassPresenterContract<BatchClassView> {
        return presenter
    }

    @Provides
    fun provideDeleteUserMvpPresenter(presenter: DeleteUserPresenter<DeleteUserMvpView>): DeleteUserMvpPresenter<DeleteUserMvpView> {
        return presenter
    }

    /**
     * StructuresSettingsView<StructuresSettingsMvpView> resolves to StructuresSettingsPresenter.
     * The raw type is named as a view.
     */
    @Provides
    fun provideStructuresSettingsView(presenter: StructuresSettingsPresenter<StructuresSettingsMvpView>): StructuresSettingsView<StructuresSettingsMvpView> {
        return presenter
    }

    /**
     * CouponPresenter here is app.coupon.CouponPresenter. The module also refers to
     * app.di.coupon.CouponPresenter (alias CouponManagePresenter),
     * coupon.presenter.CouponPresenter (alias CouponDetailPresenter) and coupon2.CouponPresenter
     * (written in full), each in a different binding.
     */
    @Provides
    fun provideCouponContract(presenter: CouponPresenter<CouponView>): CouponContract<CouponView> {
        return presenter
    }

    /**
     * Injecting CardActionsView<WelleNiaListView> yields the HomeCardsPresenter.
     */
    @Provides
    fun provideCardActionsView(presenter: HomeCardsPresenter<WelleNiaListView>): CardActionsView<WelleNiaListView> {
        return presenter
    }

    /**
     * StudentAttendanceMvpPresenter is the alias for attendance.AttendancePresenter, and
     * StudentAttendanceView is the alias for attendance.AttendanceView. The object is
     * attendance.StudentAttendancePresenter.
     */
    @Provides
    fun provideStudentAttendanceMvpPresenter(presenter: StudentAttendancePresenter<StudentAttendanceView>): StudentAttendanceMvpPresenter<StudentAttendanceView> {
        return presenter
    }

    /**
     * CouponManagePresenter and CouponManageView alias app.di.coupon's CouponPresenter and
     * CouponView. The key is app.di.coupon.CouponMvpPresenter<CouponView>.
     */
    @Provides
    fun provideCouponMvpPresenter(presenter: CouponManagePresenter<CouponManageView>): CouponMvpPresenter<CouponManageView> {
        return presenter
    }

    /**
     * Type argument MvpView, so only SubscriberPresenterContract<MvpView> resolves here.
     */
    @Provides
    fun provideSubscriberPresenterContract(presenter: SubscriberPresenter<MvpView>): SubscriberPresenterContract<MvpView> {
        return presenter
    }

    @Provides
    fun provideBatchDetailPresenter(presenter: BatchDetailPresenterImpl<BatchDetailView>): BatchDetailPresenter<BatchDetailView> {
        return presenter
    }

    /**
     * CouponDetailPresenter and CouponDetailView alias coupon.presenter's CouponPresenter and
     * CouponView. The key is CouponPresenterContract from the same package.
     */
    @Provides
    fun provideCouponPresenterContract(presenter: CouponDetailPresenter<CouponDetailView>): CouponPresenterContract<CouponDetailView> {
        return presenter
    }

    @Provides
    fun provideStorePresenter(presenter: StorePresenterImpl<StoreView>): StorePresenter<StoreView> {
        return presenter
    }

    /**
     * StudentTestsPresenter<DashboardView> resolves to DashboardPresenter, and both come from
     * app.studentdashboard.
     */
    @Provides
    fun provideStudentTestsPresenter(presenter: DashboardPresenter<DashboardView>): StudentTestsPresenter<DashboardView> {
        return presenter
    }

    /**
     * Type argument MvpView, so only PresenterContract<MvpView> resolves here.
     */
    @Provides
    fun providePresenterContract(presenter: GenericPresenter<MvpView>): PresenterContract<MvpView> {
        return presenter
    }

    @Provides
    fun provideGalleryMvpPresenter(presenter: GalleryPresenter<GalleryView>): GalleryMvpPresenter<GalleryView> {
        return presenter
    }

    @Provides
    fun provideEditorMvpPresenter(presenter: EditorPresenter<EditorView>): EditorMvpPresenter<EditorView> {
        return presenter
    }

    /**
     * CouponHistoryPresenterProvider is an ordinary type from app.di.coupon2, not Dagger's
     * Provider. Injecting it yields the CouponHistoryPresenter instance directly.
     */
    @Provides
    fun provideCouponHistoryPresenterProvider(presenter: CouponHistoryPresenter<CouponHistoryView>): CouponHistoryPresenterProvider<CouponHistoryView> {
        return presenter
    }

    /**
     * AssignmentView from app.homework.edit is the type argument, so the key is
     * EditHomeworkMvpPresenter<AssignmentView>.
     */
    @Provides
    fun provideEditHomeworkMvpPresenter(presenter: EditHomeworkPresenter<AssignmentView>): EditHomeworkMvpPresenter<AssignmentView> {
        return presenter
    }

    /**
     * HomeworkPresenter<HomeworkView> resolves to HomeworkAttachmentPresenter from app.homework2.
     * app.di.homework's HomeworkDetailPresenterContract is a separate key near the end.
     */
    @Provides
    fun provideHomeworkPresenter(presenter: HomeworkAttachmentPresenter<HomeworkView>): HomeworkPresenter<HomeworkView> {
        return presenter
    }

    @Provides
    fun provideCouponListMvpPresenter(presenter: CouponListPresenter<CouponListView>): CouponListMvpPresenter<CouponListView> {
        return presenter
    }

    @Provides
    fun provideSectionContract(presenter: SectionPresenter<SectionView>): SectionContract<SectionView> {
        return presenter
    }

    @Provides
    fun provideStudentHwPresenterContract(presenter: StudentHwPresenter<StudentHwView>): StudentHwPresenterContract<StudentHwView> {
        return presenter
    }

    @Provides
    fun provideCouponCoursesContract(presenter: CouponCoursesPresenter<CouponCoursesView>): CouponCoursesContract<CouponCoursesView> {
        return presenter
    }

    @Provides
    fun provideEditStudentParentMvpPresenter(presenter: EditStudentParentPresenter<EditStudentParentMvpView>): EditStudentParentMvpPresenter<EditStudentParentMvpView> {
        return presenter
    }

    @Provides
    fun provideBatchPickerMvpPresenter(presenter: BatchPickerPresenter<BatchPickerView>): BatchPickerMvpPresenter<BatchPickerView> {
        return presenter
    }

    /**
     * Type argument MvpView, so only SharePresenter<MvpView> resolves here.
     */
    @Provides
    fun provideSharePresenter(presenter: SharePresenterImpl<MvpView>): SharePresenter<MvpView> {
        // SharePresenterImpl is an alias for app.coupon2.GenericPresenter, the same class that
        // providePresenterContract takes. Both bindings therefore request the argument key
        // GenericPresenter<MvpView>, and whether they share one instance depends only on how that
        // key is bound.
        return presenter
    }

    /**
     * The interface comes from app.test.marks, while TestMarksPresenterImpl comes from package
     * testmarks. The view type is StudentTestPerformanceView.
     */
    @Provides
    fun provideTestMarksPresenter(presenter: TestMarksPresenterImpl<StudentTestPerformanceView>): TestMarksPresenter<StudentTestPerformanceView> {
        return presenter
    }

    @Provides
    fun provideItemPresenterContract(presenter: ItemPresenter<ItemView>): ItemPresenterContract<ItemView> {
        return presenter
    }

    /**
     * The key is CouponMvpContract<CouponApplyView> from couponapply, another coupon key that does
     * not overlap with the CouponPresenter bindings.
     */
    @Provides
    fun provideCouponMvpContract(presenter: CouponApplyPresenter<CouponApplyView>): CouponMvpContract<CouponApplyView> {
        return presenter
    }

    @Provides
    fun provideEnquiryMvpPresenter(presenter: EnquiryDetailPresenter<EnquiryMvpView>): EnquiryMvpPresenter<EnquiryMvpView> {
        return presenter
    }

    /**
     * StudentActionListView is the alias for app.studentlist.StudentListView. It is distinct from
     * app.injection.assigntest.StudentListView, used by provideStudentListPresenter.
     */
    @Provides
    fun provideStudentActionView(presenter: StudentActionPresenter<StudentActionListView>): StudentActionView<StudentActionListView> {
        return presenter
    }

    @Provides
    fun provideCouponStudentsPresenterContract(presenter: CouponStudentsPresenter<CouponStudentsViewContract>): CouponStudentsPresenterContract<CouponStudentsViewContract> {
        return presenter
    }

    /**
     * Three classes named EnquiryPresenter are bound in this module: app.di.enquiry's, bound as
     * EnquiryViewProvider; enquiry2's, alias EnquiryDetailPresenter; and this one from package
     * enquiry, alias EnquiryListPresenter. Each sits under a different interface, so there is no
     * clash.
     */
    @Provides
    fun provideEnquiryPresenterContract(presenter: EnquiryListPresenter<EnquiryListView>): EnquiryPresenterContract<EnquiryListView> {
        return presenter
    }

    @Provides
    fun provideEnquiryHistoryContract(presenter: EnquiryHistoryPresenter<EnquiryHistoryView>): EnquiryHistoryContract<EnquiryHistoryView> {
        return presenter
    }

    @Provides
    fun provideTaxDetailsView(presenter: TaxDetailsPresenter<TaxDetailsMvpView>): TaxDetailsView<TaxDetailsMvpView> {
        return presenter
    }

    /**
     * The type argument is CouponUsage from app.factory.coupon, which sits in the view position of
     * this key.
     */
    @Provides
    fun provideCouponUsageMvpPresenter(presenter: CouponUsagePresenter<CouponUsage>): CouponUsageMvpPresenter<CouponUsage> {
        return presenter
    }

    @Provides
    fun provideIxmeNixPresenter(presenter: IxmeNixPresenterImpl<IxmeNixView>): IxmeNixPresenter<IxmeNixView> {
        return presenter
    }

    /**
     * TestMarksView<TestPerformanceView> resolves to TestPerformancePresenter from
     * app.testdetails. It is unrelated to TestMarksPresenter<StudentTestPerformanceView> above,
     * which uses different types.
     */
    @Provides
    fun provideTestMarksView(presenter: TestPerformancePresenter<TestPerformanceView>): TestMarksView<TestPerformanceView> {
        return presenter
    }

    @Provides
    fun providePlannerMvpPresenter(presenter: PlannerPresenter<PlannerView>): PlannerMvpPresenter<PlannerView> {
        return presenter
    }

    @Provides
    fun provideEnquiryContract(presenter: EnquiryFormPresenter<EnquiryFormView>): EnquiryContract<EnquiryFormView> {
        return presenter
    }

    /**
     * Type argument MvpView, so only TestTimingsPresenter<MvpView> resolves here.
     */
    @Provides
    fun provideTestTimingsPresenter(presenter: TestTimingsPresenterImpl<MvpView>): TestTimingsPresenter<MvpView> {
        return presenter
    }

    @Provides
    fun provideGroupChatMvpPresenter(presenter: GroupChatPresenter<GroupChatMvpView>): GroupChatMvpPresenter<GroupChatMvpView> {
        // All three types come from chat.group, and the key is
        // GroupChatMvpPresenter<GroupChatMvpView>.
        return presenter
    }

    /**
     * FirebaseMessaging.getInstance returns the default instance tied to the default FirebaseApp
     * and throws IllegalStateException if that app has not been initialised. The same object comes
     * back on every call, so the missing scope here creates no copies, and the object's lifetime
     * is not bound to this activity.
     */
    @Provides
    fun provideFirebaseMessaging(): FirebaseMessaging = FirebaseMessaging.getInstance()

    @Provides
    fun provideScheduleMvpPresenter(presenter: SchedulePresenter<ScheduleView>): ScheduleMvpPresenter<ScheduleView> {
        return presenter
    }

    /**
     * MultipleValidityPresenter<CategoryOverviewView> resolves to CoursePlanPresenter, and all
     * three types come from app.videostore.validity.
     */
    @Provides
    fun provideMultipleValidityPresenter(presenter: CoursePlanPresenter<CategoryOverviewView>): MultipleValidityPresenter<CategoryOverviewView> {
        return presenter
    }

    /**
     * EmptyView comes from package view, while EmptyContract and EmptyPresenter come from package
     * empty.
     */
    @Provides
    fun provideEmptyContract(presenter: EmptyPresenter<EmptyView>): EmptyContract<EmptyView> {
        return presenter
    }

    /**
     * LiveClassPresenter here is app.injection.generated.LiveClassPresenter. The session
     * LiveClassPresenter is aliased LiveSessionClassPresenter and is bound as
     * LiveClassContract<LiveSessionView> above.
     */
    @Provides
    fun provideLiveClassPresenter(presenter: LiveClassListPresenter<LiveClassListView>): LiveClassPresenter<LiveClassListView> {
        return presenter
    }

    @Provides
    fun provideFeeStructureMvpPresenter(presenter: FeeStructurePresenter<FeeStructureMvpView>): FeeStructureMvpPresenter<FeeStructureMvpView> {
        return presenter
    }

    /**
     * StructureInstallmentsContract aliases feestructure.FeeStructureMvpView, and
     * StructureInstallmentsPresenter aliases feestructure.FeeStructurePresenter. The key is
     * feestructure.FeeStructureMvpView<StructureInstallmentsView>, separate from
     * app.fees.FeeStructureMvpPresenter in the previous binding.
     */
    @Provides
    fun provideStructureInstallmentsPresenter(presenter: StructureInstallmentsPresenter<StructureInstallmentsView>): StructureInstallmentsContract<StructureInstallmentsView> {
        return presenter
    }

    /**
     * The key is TimetablePresenter<TimetableView>, implemented by TimetablePresenterImpl, all
     * from app.timetable.
     */
    @Provides
    fun provideTimetablePresenter(presenter: TimetablePresenterImpl<TimetableView>): TimetablePresenter<TimetableView> {
        return presenter
    }

    /**
     * The return type is named as a view, but the object supplied is the TrackingPresenter.
     * Injecting TrackingView<MvpView> yields that presenter. The type argument is MvpView.
     */
    @Provides
    fun provideTrackingView(presenter: TrackingPresenter<MvpView>): TrackingView<MvpView> {
        return presenter
    }

    @Provides
    fun provideFreeResourcesView(presenter: FreeResourcesPresenter<FreeResourcesMvpView>): FreeResourcesView<FreeResourcesMvpView> {
        return presenter
    }

    /**
     * ClassEventsPresenterContract<ClassEventsView> resolves to ClassEventsPresenter, all from
     * app.provider.
     */
    @Provides
    fun provideClassEventsPresenterContract(presenter: ClassEventsPresenter<ClassEventsView>): ClassEventsPresenterContract<ClassEventsView> {
        return presenter
    }

    /**
     * OfflineDownloadMvp<OfflineDownloadView> resolves to OfflineDownloadPresenter, all from
     * offline.download.
     */
    @Provides
    fun provideOfflineDownloadMvp(presenter: OfflineDownloadPresenter<OfflineDownloadView>): OfflineDownloadMvp<OfflineDownloadView> {
        return presenter
    }

    @Provides
    fun provideHomeworkDetailPresenterContract(presenter: HomeworkDetailPresenter<HomeworkDetailView>): HomeworkDetailPresenterContract<HomeworkDetailView> {
        return presenter
    }

    /**
     * FeeTransactionsPresenter aliases fee.ui.PaymentsPresenter, so the key
     * fee.ui.FeePresenter<FeeTransactionsView> is served by that class.
     */
    @Provides
    fun provideFeePresenter(presenter: FeeTransactionsPresenter<FeeTransactionsView>): FeePresenter<FeeTransactionsView> {
        return presenter
    }

    /**
     * The interface and view come from app.profile.info, while ProfileInfoPresenterImpl comes from
     * package profileinfo.
     */
    @Provides
    fun provideProfileInfoPresenter(presenter: ProfileInfoPresenterImpl<ProfileInfoView>): ProfileInfoPresenter<ProfileInfoView> {
        return presenter
    }

    @Provides
    fun provideFeesPresenterContract(presenter: FeesPresenter<FeesView>): FeesPresenterContract<FeesView> {
        return presenter
    }

    /**
     * The key is ParentContactsPresenter<ParentContactsView>, all from app.parent.di.
     */
    @Provides
    fun provideParentContactsPresenter(presenter: ParentContactsPresenterImpl<ParentContactsView>): ParentContactsPresenter<ParentContactsView> {
        return presenter
    }

    @Provides
    fun provideTestInstructionsMvpPresenter(presenter: TestInstructionsPresenter<TestInstructionsMvpView>): TestInstructionsMvpPresenter<TestInstructionsMvpView> {
        return presenter
    }

    /**
     * All three types come from batchupdate, and the key is
     * UpdateBatchMvpPresenter<UpdateBatchMvpView>.
     */
    @Provides
    fun provideUpdateBatchMvpPresenter(presenter: UpdateBatchPresenter<UpdateBatchMvpView>): UpdateBatchMvpPresenter<UpdateBatchMvpView> {
        return presenter
    }

    /**
     * AssignTestBatchListPresenter aliases apiprovider.BatchListPresenter. The key is
     * AssignTestPresenter<AssignTestView>, distinct from the app.batch and app.batches
     * BatchListPresenter bindings.
     */
    @Provides
    fun provideAssignTestPresenter(presenter: AssignTestBatchListPresenter<AssignTestView>): AssignTestPresenter<AssignTestView> {
        return presenter
    }

    /** The coupon lookup a student's course overview applies a typed code through. */
    @Provides
    fun provideCouponLookupPresenter(presenter: coupon2.CouponPresenterImpl<coupon2.CouponView>): coupon2.CouponPresenter<coupon2.CouponView> {
        // The coupon2 types are written with their package in full. A plain import of
        // coupon2.CouponPresenter or coupon2.CouponView would clash with the unaliased app.coupon
        // imports of the same simple names.
        return presenter
    }

}
