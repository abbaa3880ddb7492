/*
 * Wires activities, fragments, dialogs and helpers to their dependencies. The constructor runs
 * initialize, which fills one raw javax.inject Provider field per binding from the given
 * AppComponent (data manager, application, preferences) and app.di2.ActivityModule (scheduler,
 * disposable, messaging and presenter wrappers). Each inject method then calls get on the
 * providers it needs and passes the values to a per-screen members injector or to a public field.
 * Sixty-two view-model providers are collected into a class-keyed map behind
 * app.mvp.ViewModelFactory, which almost every screen receives. Instances come only from Builder,
 * which requires both inputs.
 */
package app.component;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * The implementation Dagger generates for {@link ActivityInjector}, written out by hand: bindings come
 * from the checked-in factories and members injectors.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerActivityInjector implements ActivityInjector {
  // Never null once built, because Builder rejects null. The anonymous wrapper providers call its
  // provideX methods inside get, so a module method runs again for each injection that needs it.
  private final app.di2.ActivityModule activityModule;

  // Used lazily: the data-manager, application and preferences providers call it inside get, not
  // during initialize.
  private final AppComponent appComponent;

  // Built by app.di.base.ActivityPresenterFactory from baseActivity2 and the data manager; its one
  // use here is the map entry under app.di.base.ActivityPresenter.
  private Provider activityPresenterProvider;

  // Comes from app.category.SelectTagsPresenterProvider; addCategoryPresenterProvider wraps it
  // through provideAddCategoryPresenter for SelectTagsActivity.
  private Provider addCategoryPresenterImplProvider;

  private Provider addCategoryPresenterProvider;

  private Provider announcementPreviewActivityPresenterImplProvider;

  // Wraps the AnnouncementPresenterFactory result through provideAnnouncementPreviewPresenter;
  // injectAnnouncementPreview reads it.
  private Provider announcementPreviewPresenterProvider;

  // Each get builds a new AppUtils2 around the application. It is given to
  // CallbackRequestViewModel's factory and, as preferences, to both SelectContactsFragment
  // injections.
  private Provider appUtils2Provider;

  // Calls getApplication on each get; checkNotNullFromComponent throws NullPointerException at
  // that moment if the result is null.
  private Provider applicationProvider;

  private Provider assignTestPresenterProvider;

  // Built by SelectRecipientFactory from chatRecipientPresenterProvider; SelectRecipientActivity
  // and ShowAllFiltersActivity both take it as their presenter.
  private Provider assignmentListAdapterProvider;

  // Made by app.mvp.BaseWrapperFactory and passed into batchViewModelProvider's factory, so it has
  // to be assigned first.
  private Provider attachmentPresenterProvider;

  private Provider attendancePresenterContractProvider;

  private Provider attendancePresenterImplProvider;

  // AttendanceActivity's presenter: provideAttendancePresenter applied to the app.attendance
  // presenter. The other two attendance presenter fields serve different screens.
  private Provider attendancePresenterProvider;

  // StudentAttendanceFragment's presenter, built by di.ProvideAttendancePresenterFactory from
  // attendance.ManagedPresenterFactory's provider.
  private Provider attendancePresenterProvider2;

  // The app.attendance2 presenter; attendancePresenterContractProvider wraps it for
  // AttendanceFragment.
  private Provider attendancePresenterProvider3;

  // Input to most view models, and itself a map entry under BaseActivity2, so the ViewModelFactory
  // map can return it as it returns view models.
  private Provider baseActivity2Provider;

  private Provider baseDelegateViewModelProvider;

  private Provider baseFragmentViewModelProvider;

  // Each get creates a new BaseHelper; its one consumer is LoginViewModelFactory.
  private Provider baseHelperProvider;

  private Provider basePresenterProvider;

  private Provider baseViewModelProvider;

  // Shared by CreateClassActivity and UpdateClassActivity. Each injection gets its own call to
  // provideBatchClassPresenterContract.
  private Provider batchClassPresenterContractProvider;

  private Provider batchClassPresenterProvider;

  private Provider batchDetailPresenterImplProvider;

  private Provider batchDetailPresenterProvider;

  private Provider batchDetailViewModelProvider;

  // The app.batch.info presenter; batchInfoPresenterProvider wraps it for both BatchInfoFragment
  // injections.
  private Provider batchDetailsPresenterProvider;

  private Provider batchDetailsTestsViewModelProvider;

  private Provider batchDetailsViewModelProvider;

  private Provider batchInfoPresenterProvider;

  // From app.batch.GenericListProvider; batchPresenterProvider wraps it.
  private Provider batchListPresenterProvider;

  // From apiprovider.ApiPresenterFactory; assignTestPresenterProvider wraps it for
  // AssignTestFragment.
  private Provider batchListPresenterProvider2;

  // Builds app.batches.BatchListViewModel and is mapped under that class.
  private Provider batchListViewModelProvider;

  // From SessionPresenterProvider and mapped under app.di.session.BatchListViewModel. Both
  // BatchListViewModel keys coexist because their packages differ.
  private Provider batchListViewModelProvider2;

  // Read by both StudentBatchInfoFragment methods, AddContactManuallyActivity and
  // AddStudentFromContactsActivity; every get calls provideBatchPresenter again.
  private Provider batchPresenterProvider;

  private Provider batchSettingsMvpPresenterProvider;

  private Provider batchSettingsPresenterProvider;

  // Each get creates a new app.batchlist.BatchStudentsPresenter, which mvpPresenterProvider2
  // wraps.
  private Provider batchStudentsPresenterProvider;

  private Provider batchViewModelProvider;

  private Provider broadcastContractProvider;

  private Provider broadcastPresenterProvider;

  private Provider callbackRequestViewModelProvider;

  private Provider categoryPresenterContractProvider;

  private Provider categoryPresenterProvider;

  private Provider chapterListPresenterImplProvider;

  // app.di2.ChapterListPresenterFactory applied to the app.chapters presenter; both
  // ChapterSelectionFragment injections read it.
  private Provider chapterListPresenterProvider;

  private Provider chatContactsPresenterProvider;

  private Provider chatListPresenterProvider;

  private Provider chatListViewProvider;

  private Provider chatPresenterProvider;

  // Each get creates a new ChatRecipientPresenter; assignmentListAdapterProvider is built from it.
  private Provider chatRecipientPresenterProvider;

  private Provider chatWindowContractProvider;

  private Provider chatWindowPresenterProvider;

  private Provider classEventsPresenterContractProvider;

  private Provider classEventsPresenterProvider;

  private Provider classTimingPresenterImplProvider;

  private Provider classTimingPresenterProvider;

  // From app.di2.DelegateFactory with the module, and passed to nearly every presenter and view
  // model. Whether they share one instance is decided inside that factory.
  private Provider compositeDisposableProvider;

  private Provider contactsViewModelProvider;

  private Provider contentDownloadViewProvider;

  private Provider contentPresenter2Provider;

  private Provider contentPresenterProvider;

  private Provider counsellingPresenterImplProvider;

  private Provider counsellingPresenterProvider;

  private Provider couponContractProvider;

  private Provider couponCoursesContractProvider;

  private Provider couponCoursesPresenterProvider;

  private Provider couponHistoryPresenterProvider;

  // ProvisionFactoryFifteen applied to couponHistoryPresenterProvider; CouponHistory receives it
  // through injectPresenterProvider.
  private Provider couponHistoryPresenterProviderProvider;

  private Provider couponListMvpPresenterProvider;

  private Provider couponListPresenterProvider;

  private Provider couponMvpPresenterProvider;

  private Provider couponPresenterContractProvider;

  private Provider couponPresenterImplProvider;

  // The app.di.coupon presenter; couponMvpPresenterProvider wraps it for CouponCreateDiscountType.
  private Provider couponPresenterProvider;

  // The app.coupon presenter; couponContractProvider wraps it for CouponCourseDetails.
  private Provider couponPresenterProvider2;

  // provideCouponLookupPresenter applied to a new coupon2.CouponPresenterImpl;
  // CourseOverviewFragment's coupon presenter.
  private Provider couponPresenterProvider3;

  // The top-level coupon package presenter; couponPresenterContractProvider wraps it for
  // CouponStudentDetails.
  private Provider couponPresenterProvider4;

  private Provider couponStudentsPresenterContractProvider;

  private Provider couponStudentsPresenterProvider;

  private Provider couponUsageMvpPresenterProvider;

  private Provider couponUsagePresenterProvider;

  private Provider couponViewModelProvider;

  private Provider courseListPresenterProvider;

  private Provider courseListViewModelProvider;

  private Provider courseOverviewContractProvider;

  // From overview.presenter.RecommendBundlePresenterFactory; it feeds
  // courseOverviewContractProvider for RecommendBundleCourseActivity.
  private Provider courseOverviewPresenterProvider;

  // From app.course.TutorProviderFactory; it feeds contentDownloadViewProvider for
  // CourseOverviewFragment.
  private Provider courseOverviewPresenterProvider2;

  private Provider coursePresenterImplProvider;

  private Provider coursePresenterProvider;

  private Provider cownerDetailsPresenterImplProvider;

  // Shared by CownerDetailsActivity and AddStudentFromContactsActivity, which stores it as
  // cownerPresenter.
  private Provider cownerDetailsPresenterProvider;

  private Provider createMessagePresenterImplProvider;

  private Provider createMessagePresenterProvider;

  private Provider creditPresenterImplProvider;

  private Provider creditPresenterProvider;

  private Provider creditsPresenterImplProvider;

  private Provider creditsPresenterProvider;

  private Provider customerFeedbackViewModelProvider;

  private Provider dalmeRoPresenterProvider;

  private Provider dashboardPresenterProvider;

  // Each get constructs a new DatePickerFragment; injectCouponCreateDiscountType reads it.
  private Provider datePickerFragmentProvider;

  // Read by every activity's first base step and passed to nearly every presenter. Each get asks
  // appComponent for the data manager again.
  private Provider delegatingApiServiceProvider;

  private Provider deleteUserMvpPresenterProvider;

  private Provider deleteUserPresenterProvider;

  private Provider editHomeworkMvpPresenterProvider;

  private Provider editHomeworkPresenterProvider;

  private Provider editStudentParentMvpPresenterProvider;

  private Provider editStudentParentPresenterProvider;

  private Provider endSessionViewModelProvider;

  private Provider enquiryHistoryContractProvider;

  private Provider enquiryHistoryPresenterProvider;

  private Provider enquiryMvpPresenterProvider;

  private Provider enquiryPresenterContractProvider;

  // The enquiry2 presenter; enquiryMvpPresenterProvider wraps it for EnquiriesActivity.
  private Provider enquiryPresenterProvider;

  // The enquiry package presenter; enquiryPresenterContractProvider wraps it for
  // EnquiryDetailsActivity.
  private Provider enquiryPresenterProvider2;

  // The app.di.enquiry presenter; enquiryViewProviderProvider wraps it for AddEnquiryActivity and
  // AssignLeadActivity.
  private Provider enquiryPresenterProvider3;

  private Provider enquiryViewProviderProvider;

  // Returns appComponent.getAppPreferences(); injectBuildInfo hands it to injectAppConfig.
  private Provider environmentManagerProvider;

  private Provider eventPresenterImplProvider;

  // Shared by CreateEventActivity and EnquiryDetailsFragment. Each get builds a new
  // EventPresenterImpl before provideEventPresenter wraps it.
  private Provider eventPresenterProvider;

  private Provider extrasViewModelProvider;

  private Provider feePresenterProvider;

  private Provider feeRecordInstalmentsMvpPresenterProvider;

  private Provider feeRecordInstalmentsPresenterProvider;

  private Provider feeStructureMvpPresenterProvider;

  private Provider feeStructureMvpViewProvider;

  // The app.fees presenter behind feeStructureMvpPresenterProvider, which FeeStructureActivity
  // receives.
  private Provider feeStructurePresenterProvider;

  // The feestructure presenter behind feeStructureMvpViewProvider, which
  // StructureInstallmentsActivity receives.
  private Provider feeStructurePresenterProvider2;

  private Provider feeTransactionPresenterProvider;

  private Provider feedbackPresenterImplProvider;

  // Both web-view activities read it; CommonRefreshWebViewActivity reads it twice.
  private Provider feedbackPresenterProvider;

  private Provider feesPresenterContractProvider;

  private Provider feesPresenterProvider;

  private Provider filterPresenterImplProvider;

  private Provider filterPresenterProvider;

  // From FirebaseMessagingFactory with the module; its single consumer is BaseActivityFactory.
  private Provider firebaseMessagingProvider;

  private Provider folderEditViewModelProvider;

  private Provider freeResourcesPresenterProvider;

  private Provider freeResourcesViewModelProvider;

  private Provider freeResourcesViewProvider;

  private Provider freeTestEditViewModelProvider;

  // CouponHelpPresenter_Factory result used twice: ProvisionFactoryTen makes
  // presenterContractProvider, and provideSharePresenter makes sharePresenterProvider.
  private Provider genericPresenterProvider;

  private Provider globalFolderViewModelProvider;

  private Provider groupChatMvpPresenterProvider;

  private Provider groupChatPresenterProvider;

  private Provider hMSLiveClassViewModelProvider;

  private Provider hmsParticipantsViewModelProvider;

  private Provider homeScreensViewModelProvider;

  private Provider homeworkAttachmentPresenterProvider;

  private Provider homeworkDetailPresenterContractProvider;

  private Provider homeworkDetailPresenterProvider;

  private Provider homeworkListViewModelProvider;

  private Provider homeworkPresenterProvider;

  private Provider homeworkStudentsPresenterImplProvider;

  private Provider homeworkStudentsPresenterProvider;

  private Provider importTestViewModelProvider;

  private Provider ixmeNixPresenterImplProvider;

  private Provider ixmeNixPresenterProvider;

  private Provider joinSessionViewModelProvider;

  private Provider kycSurveyViewModelProvider;

  private Provider landingPresenterImplProvider;

  private Provider landingPresenterProvider;

  private Provider leaderboardPresenterImplProvider;

  private Provider leaderboardPresenterProvider;

  private Provider liveClassContractProvider;

  private Provider liveClassListPresenterProvider;

  // Each get creates a new app.liveclass.session.LiveClassPresenter; liveClassContractProvider
  // wraps it for AgoraLiveClassesActivity.
  private Provider liveClassPresenterProvider;

  // provideLiveClassPresenter applied to liveClassListPresenterProvider; LiveStreamFragment
  // receives it through injectPresenter14.
  private Provider liveClassPresenterProvider2;

  private Provider liveRechargePresenterImplProvider;

  private Provider liveRechargePresenterProvider;

  private Provider liveSessionViewModelProvider;

  private Provider loginActivityViewModelProvider;

  private Provider loginFragmentViewModelProvider;

  private Provider loginViewModelProvider;

  // Yields Map<Class, Provider>. The entries stay providers, so reading the map builds no view
  // model.
  private Provider mapProvider;

  // provideMvpPresenter applied to basePresenterProvider. CommonOnlinePayActivity takes it as its
  // presenter, and SelectContactsFragment takes it through injectRxBus.
  private Provider mvpPresenterProvider;

  // provideBatchStudentsContract applied to batchStudentsPresenterProvider; BatchListFragment's
  // presenter.
  private Provider mvpPresenterProvider2;

  private Provider mvpViewModelProvider;

  private Provider noticeHistoryViewModelProvider;

  private Provider notificationContractProvider;

  private Provider notificationDeletePresenterImplProvider;

  private Provider notificationDeletePresenterProvider;

  private Provider notificationPresenterProvider;

  private Provider notificationRecipientsPresenterImplProvider;

  private Provider notificationRecipientsPresenterProvider;

  // Shared by OfflineDownloadActivity and OfflineDownloadFilesActivity; each injection runs
  // provideOfflineDownloadMvp anew.
  private Provider offlineDownloadMvpProvider;

  private Provider offlineDownloadPresenterProvider;

  private Provider offlinePlayerPresenterProvider;

  private Provider onlineCoursesContractProvider;

  private Provider onlineCoursesPresenterProvider;

  private Provider onlinePlayerPresenterProvider;

  private Provider optionsViewModelProvider;

  private Provider otpViewModelProvider;

  private Provider parentContactsPresenterImplProvider;

  private Provider parentContactsPresenterProvider;

  private Provider paymentContractProvider;

  private Provider paymentNotificationsPresenterProvider;

  private Provider paymentNotificationsViewProvider;

  private Provider paymentPresenterProvider;

  private Provider paymentReminderPresenterProvider;

  private Provider paymentSettingsPresenterProvider;

  private Provider paymentSettingsViewProvider;

  // The fee.ui presenter; app.di2.PaymentsPresenterFactory turns it into feePresenterProvider for
  // UnpaidFeesFragment.
  private Provider paymentsPresenterProvider;

  // providePaymentsPresenter applied to the BasePresenterProviderFactory presenter;
  // UserPaymentsFragment and PaymentsListingActivity read it.
  private Provider paymentsPresenterProvider2;

  private Provider performancePresenterImplProvider;

  private Provider performancePresenterProvider;

  private Provider playerPresenterProvider;

  private Provider posterListViewModelProvider;

  // ProvisionFactoryTen applied to genericPresenterProvider; CouponHelp's presenter.
  private Provider presenterContractProvider;

  // provideSubscriberPresenterContract applied to the DynamicScreenPresenter_Factory presenter;
  // DynamicScreenActivity's presenter.
  private Provider presenterContractProvider2;

  private Provider profileInfoPresenterImplProvider;

  private Provider profileInfoPresenterProvider;

  private Provider quasaLixViewModelProvider;

  private Provider rechargeViewModelProvider;

  private Provider recipientsPresenterContractProvider;

  private Provider recipientsPresenterProvider;

  private Provider recommendCoursePresenterProvider;

  private Provider recommendPresenterProvider;

  private Provider recommendUsersPresenterProvider;

  private Provider recommendUsersViewProvider;

  private Provider refreshViewModelProvider;

  private Provider resourceViewModelProvider;

  private Provider roomParticipantsViewModelProvider;

  // From ChatServiceFactory with the module. Every activity's injectAnalytics step receives its
  // value, and presenters take it as their second input.
  private Provider schedulerProviderProvider;

  private Provider searchStudentMvpPresenterProvider;

  private Provider searchStudentPresenterProvider;

  private Provider sectionContractProvider;

  private Provider sectionPresenterProvider;

  private Provider selectItemPresenterProvider;

  private Provider selectItemViewProvider;

  private Provider settingsPresenterContractProvider;

  private Provider settingsPresenterProvider;

  private Provider sharePresenterProvider;

  private Provider shipmentAddressViewModelProvider;

  private Provider signupViewModelProvider;

  private Provider soldaNixPresenterImplProvider;

  private Provider soldaNixPresenterProvider;

  private Provider splashViewModelProvider;

  private Provider storePresenterImplProvider;

  private Provider storePresenterProvider;

  private Provider structuresSettingsPresenterProvider;

  private Provider structuresSettingsViewProvider;

  private Provider studentActionPresenterProvider;

  private Provider studentActionViewProvider;

  private Provider studentAttendancePresenterProvider;

  private Provider studentHwPresenterContractProvider;

  private Provider studentHwPresenterProvider;

  private Provider studentListPresenterImplProvider;

  private Provider studentListPresenterProvider;

  private Provider studentProfilePresenterImplProvider;

  // provideStudentProfilePresenter applied to the app.profile presenter; UserProfileActivity and
  // UserProfileFragment both read it.
  private Provider studentProfilePresenterProvider;

  private Provider studentProfileTabsPresenterImplProvider;

  private Provider studentProfileTabsPresenterProvider;

  private Provider studentTestsPresenterProvider;

  private Provider studyMaterialViewModelProvider;

  private Provider subjectiveTestViewModelProvider;

  private Provider subscriberPresenterProvider;

  // ReportDataFactory result built from the data manager alone; playerPresenterProvider takes it
  // as its fourth input.
  private Provider subscriberUpdateUtilityProvider;

  private Provider tabsPresenterImplProvider;

  private Provider tabsPresenterProvider;

  private Provider taxDetailsPresenterProvider;

  private Provider taxDetailsViewProvider;

  private Provider termsViewModelProvider;

  private Provider testAssignViewModelProvider;

  private Provider testMarksPresenterImplProvider;

  // ProvisionFactoryTwelve applied to a new TestMarksPresenterImpl. TestStatsFragment,
  // TestMarksFragment and StudentTestPerformanceActivity all read it.
  private Provider testMarksPresenterProvider;

  // ProvisionFactoryNineteen applied to testPerformancePresenterProvider;
  // TestPerformanceActivity's presenter.
  private Provider testMarksViewProvider;

  private Provider testPerformancePresenterProvider;

  private Provider testStatsPresenterImplProvider;

  private Provider testStatsPresenterProvider;

  private Provider testTimingsPresenterImplProvider;

  private Provider testTimingsPresenterProvider;

  private Provider testTopicsMvpPresenterProvider;

  private Provider testTopicsPresenterProvider;

  private Provider testsViewModelProvider;

  private Provider timetablePresenter2Provider;

  private Provider timetablePresenterProvider;

  private Provider toolsViewModelProvider;

  private Provider tutorDashboardMvpPresenterProvider;

  private Provider tutorDashboardPresenterProvider;

  private Provider tutorFactoryViewModelProvider;

  private Provider tutorProfileViewModelProvider;

  private Provider tutorSignupsViewModelProvider;

  private Provider tutorsMvpPresenterProvider;

  private Provider tutorsPresenterProvider;

  private Provider updateBatchMvpPresenterProvider;

  private Provider updateBatchPresenterProvider;

  private Provider updateTestMvpPresenterProvider;

  private Provider updateTestPresenterProvider;

  private Provider userRemovalViewModelProvider;

  private Provider utilityViewModelProvider;

  private Provider verifyEmailViewModelProvider;

  private Provider videoCategoryPresenterImplProvider;

  private Provider videoCategoryPresenterProvider;

  // Each get builds a new app.mvp.ViewModelFactory over the map, so every injected screen holds
  // its own factory object.
  private Provider viewModelFactoryProvider;

  private Provider walletTransactionsViewModelProvider;

  private Provider walletViewModelProvider;

  // Left out of the view-model map; injectYtPlayer assigns its product straight to the activity's
  // viewModel field.
  private Provider yTPlayerViewModelProvider;

  private Provider youtubeResourceViewModelProvider;

  // Both arguments were null-checked by Builder.build. activityModule must be set before
  // initialize, because the module factories called there receive it at once.
  private DaggerActivityInjector(app.di2.ActivityModule activityModule, AppComponent appComponent) {
    this.activityModule = activityModule;
    this.appComponent = appComponent;
    initialize();
  }

  // Each call returns a fresh, empty Builder, so builders share nothing.
  public static Builder builder() {
    return new Builder();
  }

  // Assigns every provider field in one pass. Providers made by a static create call receive
  // whatever the fields hold at that moment, null if not yet assigned, so each such line must
  // follow the providers it is given. The anonymous providers read fields through the enclosing
  // instance only when get runs, so their position does not matter. For example,
  // baseActivity2Provider comes after its five inputs, and mapProvider after all 62 entries.
  private void initialize() {
    // Looks the data manager up on every get instead of holding it. A null from getDataManager
    // surfaces as NullPointerException in whichever inject method asked.
    this.delegatingApiServiceProvider = new Provider() {
      @Override
      public Object get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getDataManager());
      }
    };
    // Bindings built from the module alone take no other provider, so they can precede everything
    // that receives them.
    this.schedulerProviderProvider = app.di2.ChatServiceFactory.create(activityModule);
    // Passed as the disposable input to nearly every view model and presenter below.
    this.compositeDisposableProvider = app.di2.DelegateFactory.create(activityModule);
    // The same lazy lookup as the data manager, for getApplication.
    this.applicationProvider = new Provider() {
      @Override
      public Object get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getApplication());
      }
    };
    // Consumed on the next line by BaseActivityFactory.
    this.firebaseMessagingProvider = app.di2.FirebaseMessagingFactory.create(activityModule);
    // Its five inputs are all assigned above; if this line moved up, BaseActivityFactory would
    // receive nulls.
    this.baseActivity2Provider = app.mvp.BaseActivityFactory.create(delegatingApiServiceProvider, schedulerProviderProvider, applicationProvider, firebaseMessagingProvider, compositeDisposableProvider);
    // Created by app.course.BaseActivityProviderFactory and mapped under
    // app.course.ShipmentAddressViewModel. Its inputs come in the order data manager, disposable,
    // scheduler, baseActivity2, which most view-model factories below repeat.
    this.shipmentAddressViewModelProvider = app.course.BaseActivityProviderFactory.create(delegatingApiServiceProvider, compositeDisposableProvider, schedulerProviderProvider, baseActivity2Provider);
    // Mapped under app.tutorprofile.TutorProfileViewModel, though SubsectionPresenterFactory
    // builds it.
    this.tutorProfileViewModelProvider = app.tutorprofile.SubsectionPresenterFactory.create(delegatingApiServiceProvider, compositeDisposableProvider, schedulerProviderProvider, baseActivity2Provider);
    // VerifyEmailViewModelFactory takes the same four inputs in the same order.
    this.verifyEmailViewModelProvider = app.auth.viewmodel.VerifyEmailViewModelFactory.create(delegatingApiServiceProvider, compositeDisposableProvider, schedulerProviderProvider, baseActivity2Provider);
    // Anonymous: each get reads the five fields at that time and constructs a new
    // CustomerFeedbackViewModel, with the application as its fifth argument.
    this.customerFeedbackViewModelProvider = new Provider() {
      @Override
      public Object get() {
        return new app.chat.adapter.CustomerFeedbackViewModel(DaggerActivityInjector.get(delegatingApiServiceProvider), DaggerActivityInjector.get(compositeDisposableProvider), DaggerActivityInjector.get(schedulerProviderProvider), DaggerActivityInjector.get(baseActivity2Provider), DaggerActivityInjector.get(applicationProvider));
      }
    };
    // Mapped under app.studymaterial.ResourceViewModel.
    this.resourceViewModelProvider = app.studymaterial.PresenterFactory.create(delegatingApiServiceProvider, compositeDisposableProvider, schedulerProviderProvider, baseActivity2Provider);
    // A new ImportTestViewModel per get, with five arguments like CustomerFeedbackViewModel.
    this.importTestViewModelProvider = new Provider() {
      @Override
      public Object get() {
        return new app.freetest.ImportTestViewModel(DaggerActivityInjector.get(delegatingApiServiceProvider), DaggerActivityInjector.get(compositeDisposableProvider), DaggerActivityInjector.get(schedulerProviderProvider), DaggerActivityInjector.get(baseActivity2Provider), DaggerActivityInjector.get(applicationProvider));
      }
    };
    // A new FreeTestEditViewModel per get, with the application last.
    this.freeTestEditViewModelProvider = new Provider() {
      @Override
      public Object get() {
        return new app.freetest.FreeTestEditViewModel(DaggerActivityInjector.get(delegatingApiServiceProvider), DaggerActivityInjector.get(compositeDisposableProvider), DaggerActivityInjector.get(schedulerProviderProvider), DaggerActivityInjector.get(baseActivity2Provider), DaggerActivityInjector.get(applicationProvider));
      }
    };
    // TestsViewModel gets four arguments and no application.
    this.testsViewModelProvider = new Provider() {
      @Override
      public Object get() {
        return new app.calvivik.TestsViewModel(DaggerActivityInjector.get(delegatingApiServiceProvider), DaggerActivityInjector.get(compositeDisposableProvider), DaggerActivityInjector.get(schedulerProviderProvider), DaggerActivityInjector.get(baseActivity2Provider));
      }
    };
    // GlobalFolderViewModel takes the application fifth.
    this.globalFolderViewModelProvider = new Provider() {
      @Override
      public Object get() {
        return new app.liveclass.session.GlobalFolderViewModel(DaggerActivityInjector.get(delegatingApiServiceProvider), DaggerActivityInjector.get(compositeDisposableProvider), DaggerActivityInjector.get(schedulerProviderProvider), DaggerActivityInjector.get(baseActivity2Provider), DaggerActivityInjector.get(applicationProvider));
      }
    };
    // The application comes first here, then data manager, disposable, scheduler and
    // baseActivity2; the order must fit HMSLiveClassViewModelFactory.create.
    this.hMSLiveClassViewModelProvider = app.hms.viewmodel.HMSLiveClassViewModelFactory.create(applicationProvider, delegatingApiServiceProvider, compositeDisposableProvider, schedulerProviderProvider, baseActivity2Provider);
    // Only three inputs: application, data manager and baseActivity2.
    this.hmsParticipantsViewModelProvider = app.hms.viewmodel.HmsParticipantsViewModelFactory.create(applicationProvider, delegatingApiServiceProvider, baseActivity2Provider);
    // A new HomeScreensViewModel per get, with five arguments.
    this.homeScreensViewModelProvider = new Provider() {
      @Override
      public Object get() {
        return new app.ui.support.HomeScreensViewModel(DaggerActivityInjector.get(delegatingApiServiceProvider), DaggerActivityInjector.get(compositeDisposableProvider), DaggerActivityInjector.get(schedulerProviderProvider), DaggerActivityInjector.get(baseActivity2Provider), DaggerActivityInjector.get(applicationProvider));
      }
    };
    // Mapped under app.attachment.ui.HomeworkListViewModel.
    this.homeworkListViewModelProvider = app.attachment.ui.AttachmentPresenterProviderFactory.create(delegatingApiServiceProvider, compositeDisposableProvider, schedulerProviderProvider, baseActivity2Provider);
    // Application-first argument order, as for the HMS live-class view model.
    this.liveSessionViewModelProvider = app.hms.viewmodel.LiveSessionViewModelFactory.create(applicationProvider, delegatingApiServiceProvider, compositeDisposableProvider, schedulerProviderProvider, baseActivity2Provider);
    // posters.BaseDelegateViewModel, with four arguments and a new instance per get.
    this.baseDelegateViewModelProvider = new Provider() {
      @Override
      public Object get() {
        return new posters.BaseDelegateViewModel(DaggerActivityInjector.get(delegatingApiServiceProvider), DaggerActivityInjector.get(compositeDisposableProvider), DaggerActivityInjector.get(schedulerProviderProvider), DaggerActivityInjector.get(baseActivity2Provider));
      }
    };
    // A new FolderEditViewModel per get, with no application.
    this.folderEditViewModelProvider = new Provider() {
      @Override
      public Object get() {
        return new app.folder.FolderEditViewModel(DaggerActivityInjector.get(delegatingApiServiceProvider), DaggerActivityInjector.get(compositeDisposableProvider), DaggerActivityInjector.get(schedulerProviderProvider), DaggerActivityInjector.get(baseActivity2Provider));
      }
    };
    // OfflinePlayerPresenter, a presenter served through the view-model map, with the application
    // passed last.
    this.offlinePlayerPresenterProvider = app.player.OfflinePlayerPresenterFactory.create(delegatingApiServiceProvider, compositeDisposableProvider, schedulerProviderProvider, baseActivity2Provider, applicationProvider);
    // OtpViewModelFactory takes the four shared inputs.
    this.otpViewModelProvider = app.auth.viewmodel.OtpViewModelFactory.create(delegatingApiServiceProvider, compositeDisposableProvider, schedulerProviderProvider, baseActivity2Provider);
    // Mapped under app.batch4.BatchDetailsViewModel, with the application last.
    this.batchDetailsViewModelProvider = app.batch4.ApplicationPresenterFactory.create(delegatingApiServiceProvider, compositeDisposableProvider, schedulerProviderProvider, baseActivity2Provider, applicationProvider);
    // No-argument constructor, so none of the shared providers plays a part.
    this.extrasViewModelProvider = new Provider() {
      @Override
      public Object get() {
        return new extras.ExtrasViewModel();
      }
    };
    // A new PosterListViewModel per get.
    this.posterListViewModelProvider = new Provider() {
      @Override
      public Object get() {
        return new posters.PosterListViewModel(DaggerActivityInjector.get(delegatingApiServiceProvider), DaggerActivityInjector.get(compositeDisposableProvider), DaggerActivityInjector.get(schedulerProviderProvider), DaggerActivityInjector.get(baseActivity2Provider));
      }
    };
    // BaseViewModel gets only two arguments: the data manager and baseActivity2.
    this.baseViewModelProvider = new Provider() {
      @Override
      public Object get() {
        return new app.attachment.BaseViewModel(DaggerActivityInjector.get(delegatingApiServiceProvider), DaggerActivityInjector.get(baseActivity2Provider));
      }
    };
    // Mapped under app.resources.ui.FreeResourcesViewModel, with the application fifth.
    this.freeResourcesViewModelProvider = app.resources.ui.BasePresenterFactory.create(delegatingApiServiceProvider, compositeDisposableProvider, schedulerProviderProvider, baseActivity2Provider, applicationProvider);
    // Three inputs with the application first, like the participants view model above.
    this.roomParticipantsViewModelProvider = app.hms.viewmodel.RoomParticipantsViewModelFactory.create(applicationProvider, delegatingApiServiceProvider, baseActivity2Provider);
    // EndSessionViewModelFactory takes the four shared inputs.
    this.endSessionViewModelProvider = app.hms.viewmodel.EndSessionViewModelFactory.create(delegatingApiServiceProvider, compositeDisposableProvider, schedulerProviderProvider, baseActivity2Provider);
    // JoinSessionViewModelFactory takes the same four.
    this.joinSessionViewModelProvider = app.hms.viewmodel.JoinSessionViewModelFactory.create(delegatingApiServiceProvider, compositeDisposableProvider, schedulerProviderProvider, baseActivity2Provider);
    // Mapped under app.course.CouponViewModel.
    this.couponViewModelProvider = app.course.TutorPresenterProviderFactory.create(delegatingApiServiceProvider, compositeDisposableProvider, schedulerProviderProvider, baseActivity2Provider);
    // A no-argument TutorSignupsViewModel per get.
    this.tutorSignupsViewModelProvider = new Provider() {
      @Override
      public Object get() {
        return new co.valmera.app.ui.tutor.signups.TutorSignupsViewModel();
      }
    };
    // Mapped under app.youtube.YoutubeResourceViewModel.
    this.youtubeResourceViewModelProvider = app.youtube.CouponPresenterFactory.create(delegatingApiServiceProvider, compositeDisposableProvider, schedulerProviderProvider, baseActivity2Provider);
    // Mapped under app.injection.splash.SplashViewModel, with the application fifth.
    this.splashViewModelProvider = app.injection.splash.SplashPresenterFactory.create(delegatingApiServiceProvider, compositeDisposableProvider, schedulerProviderProvider, baseActivity2Provider, applicationProvider);
    // Mapped under app.contacts2.ContactsViewModel.
    this.contactsViewModelProvider = app.contacts2.BatchesProviderFactory.create(delegatingApiServiceProvider, compositeDisposableProvider, schedulerProviderProvider, baseActivity2Provider);
    // A no-argument TutorFactoryViewModel per get.
    this.tutorFactoryViewModelProvider = new Provider() {
      @Override
      public Object get() {
        return new factory.TutorFactoryViewModel();
      }
    };
    // NoticeHistoryViewModelFactory, with the application fifth.
    this.noticeHistoryViewModelProvider = notices.NoticeHistoryViewModelFactory.create(delegatingApiServiceProvider, compositeDisposableProvider, schedulerProviderProvider, baseActivity2Provider, applicationProvider);
    // A new KycSurveyViewModel per get.
    this.kycSurveyViewModelProvider = new Provider() {
      @Override
      public Object get() {
        return new kyc.KycSurveyViewModel(DaggerActivityInjector.get(delegatingApiServiceProvider), DaggerActivityInjector.get(compositeDisposableProvider), DaggerActivityInjector.get(schedulerProviderProvider), DaggerActivityInjector.get(baseActivity2Provider));
      }
    };
    // A new BatchDetailsTestsViewModel per get.
    this.batchDetailsTestsViewModelProvider = new Provider() {
      @Override
      public Object get() {
        return new app.testlist.BatchDetailsTestsViewModel(DaggerActivityInjector.get(delegatingApiServiceProvider), DaggerActivityInjector.get(compositeDisposableProvider), DaggerActivityInjector.get(schedulerProviderProvider), DaggerActivityInjector.get(baseActivity2Provider));
      }
    };
    // A new StudyMaterialViewModel per get.
    this.studyMaterialViewModelProvider = new Provider() {
      @Override
      public Object get() {
        return new app.freeresources.StudyMaterialViewModel(DaggerActivityInjector.get(delegatingApiServiceProvider), DaggerActivityInjector.get(compositeDisposableProvider), DaggerActivityInjector.get(schedulerProviderProvider), DaggerActivityInjector.get(baseActivity2Provider));
      }
    };
    // Mapped under app.injection.presenter.BatchDetailViewModel.
    this.batchDetailViewModelProvider = app.injection.presenter.PresenterFactory.create(delegatingApiServiceProvider, compositeDisposableProvider, schedulerProviderProvider, baseActivity2Provider);
    // TermsViewModelFactory takes the four shared inputs.
    this.termsViewModelProvider = app.auth.viewmodel.TermsViewModelFactory.create(delegatingApiServiceProvider, compositeDisposableProvider, schedulerProviderProvider, baseActivity2Provider);
    // A no-argument ToolsViewModel per get.
    this.toolsViewModelProvider = new Provider() {
      @Override
      public Object get() {
        return new tools.ToolsViewModel();
      }
    };
    // baseActivity2 comes first for the wallet factories. Because the fields are raw Provider, a
    // swapped position would still compile and fail only when the value is used.
    this.walletTransactionsViewModelProvider = wallet.TransactionsHistoryPresenter_Factory.create(baseActivity2Provider, delegatingApiServiceProvider, compositeDisposableProvider, schedulerProviderProvider);
    // A new app.batches.BatchListViewModel per get.
    this.batchListViewModelProvider = new Provider() {
      @Override
      public Object get() {
        return new app.batches.BatchListViewModel(DaggerActivityInjector.get(delegatingApiServiceProvider), DaggerActivityInjector.get(compositeDisposableProvider), DaggerActivityInjector.get(schedulerProviderProvider), DaggerActivityInjector.get(baseActivity2Provider));
      }
    };
    // A new SubjectiveTestViewModel per get.
    this.subjectiveTestViewModelProvider = new Provider() {
      @Override
      public Object get() {
        return new app.ui.subjectivetest.SubjectiveTestViewModel(DaggerActivityInjector.get(delegatingApiServiceProvider), DaggerActivityInjector.get(compositeDisposableProvider), DaggerActivityInjector.get(schedulerProviderProvider), DaggerActivityInjector.get(baseActivity2Provider));
      }
    };
    // Mapped under app.di.session.BatchListViewModel.
    this.batchListViewModelProvider2 = app.di.session.SessionPresenterProvider.create(delegatingApiServiceProvider, compositeDisposableProvider, schedulerProviderProvider, baseActivity2Provider);
    // The same baseActivity2-first order as the transactions view model.
    this.walletViewModelProvider = wallet.WalletPresenter_Factory.create(baseActivity2Provider, delegatingApiServiceProvider, compositeDisposableProvider, schedulerProviderProvider);
    // A no-argument MvpViewModel per get.
    this.mvpViewModelProvider = new Provider() {
      @Override
      public Object get() {
        return new mvp.MvpViewModel();
      }
    };
    // A no-argument OptionsViewModel per get.
    this.optionsViewModelProvider = new Provider() {
      @Override
      public Object get() {
        return new options.OptionsViewModel();
      }
    };
    // A no-argument BaseFragmentViewModel per get.
    this.baseFragmentViewModelProvider = new Provider() {
      @Override
      public Object get() {
        return new co.valmera.app.ui.base.BaseFragmentViewModel();
      }
    };
    // A no-argument LoginFragmentViewModel per get.
    this.loginFragmentViewModelProvider = new Provider() {
      @Override
      public Object get() {
        return new co.valmera.app.ui.common.loginV2.LoginFragmentViewModel();
      }
    };
    // A new CourseListViewModel per get.
    this.courseListViewModelProvider = new Provider() {
      @Override
      public Object get() {
        return new app.liveclass.session.CourseListViewModel(DaggerActivityInjector.get(delegatingApiServiceProvider), DaggerActivityInjector.get(compositeDisposableProvider), DaggerActivityInjector.get(schedulerProviderProvider), DaggerActivityInjector.get(baseActivity2Provider));
      }
    };
    // Two inputs, data manager and baseActivity2. It is assigned here because the next line passes
    // it on.
    this.attachmentPresenterProvider = app.mvp.BaseWrapperFactory.create(delegatingApiServiceProvider, baseActivity2Provider);
    // The third argument is the provider from the line above; mapped under
    // app.batch3.BatchViewModel.
    this.batchViewModelProvider = app.batch3.BasePresenterFactory.create(delegatingApiServiceProvider, baseActivity2Provider, attachmentPresenterProvider);
    // A no-argument LoginActivityViewModel per get.
    this.loginActivityViewModelProvider = new Provider() {
      @Override
      public Object get() {
        return new co.valmera.app.ui.common.loginV2.LoginActivityViewModel();
      }
    };
    // Precedes the login view model, which receives it as its last input.
    this.baseHelperProvider = new Provider() {
      @Override
      public Object get() {
        return new co.valmera.app.ui.base.BaseHelper();
      }
    };
    // Disposable first, data manager fifth and baseHelper sixth, an order unlike the other
    // factories.
    this.loginViewModelProvider = app.injection.login.LoginViewModelFactory.create(compositeDisposableProvider, schedulerProviderProvider, baseActivity2Provider, applicationProvider, delegatingApiServiceProvider, baseHelperProvider);
    // A new SignupViewModel per get.
    this.signupViewModelProvider = new Provider() {
      @Override
      public Object get() {
        return new app.signup.SignupViewModel(DaggerActivityInjector.get(delegatingApiServiceProvider), DaggerActivityInjector.get(compositeDisposableProvider), DaggerActivityInjector.get(schedulerProviderProvider), DaggerActivityInjector.get(baseActivity2Provider));
      }
    };
    // Inputs in the order baseActivity2, then data manager.
    this.activityPresenterProvider = app.di.base.ActivityPresenterFactory.create(baseActivity2Provider, delegatingApiServiceProvider);
    // RefreshViewModel takes baseActivity2 before the data manager, mirroring the line above.
    this.refreshViewModelProvider = new Provider() {
      @Override
      public Object get() {
        return new app.viewmodel.RefreshViewModel(DaggerActivityInjector.get(baseActivity2Provider), DaggerActivityInjector.get(delegatingApiServiceProvider));
      }
    };
    // No disposable input; mapped under app.config.UserRemovalViewModel.
    this.userRemovalViewModelProvider = app.config.BasePresenter_Factory.create(baseActivity2Provider, delegatingApiServiceProvider, schedulerProviderProvider, applicationProvider);
    // Assigned before CallbackRequestViewModel's factory, which takes it fifth.
    this.appUtils2Provider = new Provider() {
      @Override
      public Object get() {
        return new app.constants.AppUtils2(DaggerActivityInjector.get(applicationProvider));
      }
    };
    // Mapped under app.galdetor.CallbackRequestViewModel.
    this.callbackRequestViewModelProvider = app.galdetor.PaymentNotificationsViewFactory.create(delegatingApiServiceProvider, compositeDisposableProvider, schedulerProviderProvider, baseActivity2Provider, appUtils2Provider);
    // Mapped under app.base.di.RechargeViewModel.
    this.rechargeViewModelProvider = app.base.di.BaseHelperFactory.create(delegatingApiServiceProvider, compositeDisposableProvider, schedulerProviderProvider, baseActivity2Provider);
    // A no-argument UtilityViewModel per get.
    this.utilityViewModelProvider = new Provider() {
      @Override
      public Object get() {
        return new utility.UtilityViewModel();
      }
    };
    // Scheduler before disposable, the reverse of its neighbours; the constructor's parameter
    // order decides which is right.
    this.quasaLixViewModelProvider = new Provider() {
      @Override
      public Object get() {
        return new app.quasalix.QuasaLixViewModel(DaggerActivityInjector.get(delegatingApiServiceProvider), DaggerActivityInjector.get(schedulerProviderProvider), DaggerActivityInjector.get(compositeDisposableProvider), DaggerActivityInjector.get(baseActivity2Provider));
      }
    };
    // A new TestAssignViewModel per get; the last provider before the map.
    this.testAssignViewModelProvider = new Provider() {
      @Override
      public Object get() {
        return new app.tests.assign.TestAssignViewModel(DaggerActivityInjector.get(delegatingApiServiceProvider), DaggerActivityInjector.get(compositeDisposableProvider), DaggerActivityInjector.get(schedulerProviderProvider), DaggerActivityInjector.get(baseActivity2Provider));
      }
    };
    // Collects the view-model providers keyed by class. 62 is the expected size given to the
    // builder and equals the count of put calls below. A class that was never put has no entry, so
    // a new view model needs both a provider above and a put line here.
    this.mapProvider = MapProviderFactory.builder(62)
        .put(app.course.ShipmentAddressViewModel.class, shipmentAddressViewModelProvider)
        .put(app.tutorprofile.TutorProfileViewModel.class, tutorProfileViewModelProvider)
        .put(app.auth.viewmodel.VerifyEmailViewModel.class, verifyEmailViewModelProvider)
        .put(app.chat.adapter.CustomerFeedbackViewModel.class, customerFeedbackViewModelProvider)
        .put(app.studymaterial.ResourceViewModel.class, resourceViewModelProvider)
        .put(app.freetest.ImportTestViewModel.class, importTestViewModelProvider)
        .put(app.freetest.FreeTestEditViewModel.class, freeTestEditViewModelProvider)
        .put(app.calvivik.TestsViewModel.class, testsViewModelProvider)
        .put(app.liveclass.session.GlobalFolderViewModel.class, globalFolderViewModelProvider)
        .put(app.hms.viewmodel.HMSLiveClassViewModel.class, hMSLiveClassViewModelProvider)
        .put(app.hms.viewmodel.HmsParticipantsViewModel.class, hmsParticipantsViewModelProvider)
        .put(app.ui.support.HomeScreensViewModel.class, homeScreensViewModelProvider)
        .put(app.attachment.ui.HomeworkListViewModel.class, homeworkListViewModelProvider)
        .put(app.hms.viewmodel.LiveSessionViewModel.class, liveSessionViewModelProvider)
        .put(posters.BaseDelegateViewModel.class, baseDelegateViewModelProvider)
        .put(app.folder.FolderEditViewModel.class, folderEditViewModelProvider)
        .put(co.valmera.app.ui.common.offline.player.OfflinePlayerPresenter.class, offlinePlayerPresenterProvider)
        .put(app.auth.viewmodel.OtpViewModel.class, otpViewModelProvider)
        .put(app.batch4.BatchDetailsViewModel.class, batchDetailsViewModelProvider)
        .put(extras.ExtrasViewModel.class, extrasViewModelProvider)
        .put(posters.PosterListViewModel.class, posterListViewModelProvider)
        .put(app.attachment.BaseViewModel.class, baseViewModelProvider)
        .put(app.resources.ui.FreeResourcesViewModel.class, freeResourcesViewModelProvider)
        .put(app.hms.viewmodel.RoomParticipantsViewModel.class, roomParticipantsViewModelProvider)
        .put(app.hms.viewmodel.EndSessionViewModel.class, endSessionViewModelProvider)
        .put(app.hms.viewmodel.JoinSessionViewModel.class, joinSessionViewModelProvider)
        .put(app.course.CouponViewModel.class, couponViewModelProvider)
        .put(co.valmera.app.ui.tutor.signups.TutorSignupsViewModel.class, tutorSignupsViewModelProvider)
        .put(app.youtube.YoutubeResourceViewModel.class, youtubeResourceViewModelProvider)
        .put(app.injection.splash.SplashViewModel.class, splashViewModelProvider)
        .put(app.contacts2.ContactsViewModel.class, contactsViewModelProvider)
        .put(factory.TutorFactoryViewModel.class, tutorFactoryViewModelProvider)
        .put(notices.NoticeHistoryViewModel.class, noticeHistoryViewModelProvider)
        .put(kyc.KycSurveyViewModel.class, kycSurveyViewModelProvider)
        .put(app.testlist.BatchDetailsTestsViewModel.class, batchDetailsTestsViewModelProvider)
        .put(app.freeresources.StudyMaterialViewModel.class, studyMaterialViewModelProvider)
        .put(app.injection.presenter.BatchDetailViewModel.class, batchDetailViewModelProvider)
        .put(app.auth.viewmodel.TermsViewModel.class, termsViewModelProvider)
        .put(tools.ToolsViewModel.class, toolsViewModelProvider)
        .put(wallet.WalletTransactionsViewModel.class, walletTransactionsViewModelProvider)
        .put(app.batches.BatchListViewModel.class, batchListViewModelProvider)
        .put(app.ui.subjectivetest.SubjectiveTestViewModel.class, subjectiveTestViewModelProvider)
        .put(app.di.session.BatchListViewModel.class, batchListViewModelProvider2)
        .put(wallet.WalletViewModel.class, walletViewModelProvider)
        .put(mvp.MvpViewModel.class, mvpViewModelProvider)
        .put(options.OptionsViewModel.class, optionsViewModelProvider)
        .put(co.valmera.app.ui.base.BaseActivity2.class, baseActivity2Provider)
        .put(co.valmera.app.ui.base.BaseFragmentViewModel.class, baseFragmentViewModelProvider)
        .put(co.valmera.app.ui.common.loginV2.LoginFragmentViewModel.class, loginFragmentViewModelProvider)
        .put(app.liveclass.session.CourseListViewModel.class, courseListViewModelProvider)
        .put(app.batch3.BatchViewModel.class, batchViewModelProvider)
        .put(co.valmera.app.ui.common.loginV2.LoginActivityViewModel.class, loginActivityViewModelProvider)
        .put(co.valmera.app.ui.common.loginV2.LoginViewModel.class, loginViewModelProvider)
        .put(app.signup.SignupViewModel.class, signupViewModelProvider)
        .put(app.di.base.ActivityPresenter.class, activityPresenterProvider)
        .put(app.viewmodel.RefreshViewModel.class, refreshViewModelProvider)
        .put(app.config.UserRemovalViewModel.class, userRemovalViewModelProvider)
        .put(app.galdetor.CallbackRequestViewModel.class, callbackRequestViewModelProvider)
        .put(app.base.di.RechargeViewModel.class, rechargeViewModelProvider)
        .put(utility.UtilityViewModel.class, utilityViewModelProvider)
        .put(app.quasalix.QuasaLixViewModel.class, quasaLixViewModelProvider)
        .put(app.tests.assign.TestAssignViewModel.class, testAssignViewModelProvider)
        .build();
    // Reads mapProvider when get runs and gives a new ViewModelFactory the map of providers, not
    // built view models.
    this.viewModelFactoryProvider = new Provider() {
      @Override
      public Object get() {
        return new app.mvp.ViewModelFactory(DaggerActivityInjector.get(mapProvider));
      }
    };
    // Presenter section: inputs come as data manager, scheduler, disposable, unlike the view
    // models above where disposable precedes scheduler.
    this.tutorsPresenterProvider = app.tutor.feemanagement.TutorsPresenterFactory.create(delegatingApiServiceProvider, schedulerProviderProvider, compositeDisposableProvider);
    // ProvisionFactoryThirteen wraps it with the module; the result becomes PaymentsActivity's
    // presenter field.
    this.tutorsMvpPresenterProvider = app.di2.ProvisionFactoryThirteen.create(activityModule, tutorsPresenterProvider);
    // The PayFee presenter, which paymentContractProvider hands to providePaymentContract.
    this.paymentPresenterProvider = app.payfee.di.PayFeePresenterFactory.create(delegatingApiServiceProvider, schedulerProviderProvider, compositeDisposableProvider);
    // A null from providePaymentContract makes checkNotNullFromProvides throw inside injectPayFee.
    this.paymentContractProvider = new Provider() {
      @Override
      public Object get() {
        return Preconditions.checkNotNullFromProvides(activityModule.providePaymentContract(DaggerActivityInjector.get(paymentPresenterProvider)));
      }
    };
    // The app.attendance presenter; the wrapper below calls provideAttendancePresenter with it.
    this.attendancePresenterImplProvider = app.attendance.AttendancePresenterFactory.create(delegatingApiServiceProvider, schedulerProviderProvider, compositeDisposableProvider);
    this.attendancePresenterProvider = new Provider() {
      @Override
      public Object get() {
        return Preconditions.checkNotNullFromProvides(activityModule.provideAttendancePresenter(DaggerActivityInjector.get(attendancePresenterImplProvider)));
      }
    };
    // SearchStudentPresenter_Factory from app.di.parent; the module factory on the next line wraps
    // it.
    this.searchStudentPresenterProvider = app.di.parent.SearchStudentPresenter_Factory.create(delegatingApiServiceProvider, schedulerProviderProvider, compositeDisposableProvider);
    this.searchStudentMvpPresenterProvider = app.di2.SearchStudentPresenterFactory.create(activityModule, searchStudentPresenterProvider);
    // The ProfileProviderFactory presenter; provideStudentProfilePresenter wraps it below.
    this.studentProfilePresenterImplProvider = app.profile.ProfileProviderFactory.create(delegatingApiServiceProvider, schedulerProviderProvider, compositeDisposableProvider);
    this.studentProfilePresenterProvider = new Provider() {
      @Override
      public Object get() {
        return Preconditions.checkNotNullFromProvides(activityModule.provideStudentProfilePresenter(DaggerActivityInjector.get(studentProfilePresenterImplProvider)));
      }
    };
    // Constructed with new instead of a create method, with the same three inputs.
    this.selectItemPresenterProvider = new tutor.selectitem.SelectItemPresenter_Factory(delegatingApiServiceProvider, schedulerProviderProvider, compositeDisposableProvider);
    // SelectItemPresenterFactory produces SelectActivity's presenter.
    this.selectItemViewProvider = app.di2.SelectItemPresenterFactory.create(activityModule, selectItemPresenterProvider);
    // CownerDetailsPresenterImpl_Factory; provideCownerDetailsPresenter wraps it.
    this.cownerDetailsPresenterImplProvider = app.cowner.CownerDetailsPresenterImpl_Factory.create(delegatingApiServiceProvider, schedulerProviderProvider, compositeDisposableProvider);
    this.cownerDetailsPresenterProvider = new Provider() {
      @Override
      public Object get() {
        return Preconditions.checkNotNullFromProvides(activityModule.provideCownerDetailsPresenter(DaggerActivityInjector.get(cownerDetailsPresenterImplProvider)));
      }
    };
    // batch.BatchSettingsPresenterFactory; provideBatchSettingsMvpPresenter wraps it.
    this.batchSettingsPresenterProvider = batch.BatchSettingsPresenterFactory.create(delegatingApiServiceProvider, schedulerProviderProvider, compositeDisposableProvider);
    this.batchSettingsMvpPresenterProvider = new Provider() {
      @Override
      public Object get() {
        return Preconditions.checkNotNullFromProvides(activityModule.provideBatchSettingsMvpPresenter(DaggerActivityInjector.get(batchSettingsPresenterProvider)));
      }
    };
    // DeleteUserPresenterFactory; di.ProvideDeleteUserMvpPresenterFactory wraps it.
    this.deleteUserPresenterProvider = app.di.deleteuser.DeleteUserPresenterFactory.create(delegatingApiServiceProvider, schedulerProviderProvider, compositeDisposableProvider);
    this.deleteUserMvpPresenterProvider = di.ProvideDeleteUserMvpPresenterFactory.create(activityModule, deleteUserPresenterProvider);
    // A new HomeworkAttachmentPresenter per get.
    this.homeworkAttachmentPresenterProvider = new Provider() {
      @Override
      public Object get() {
        return new app.homework2.HomeworkAttachmentPresenter(DaggerActivityInjector.get(delegatingApiServiceProvider), DaggerActivityInjector.get(schedulerProviderProvider), DaggerActivityInjector.get(compositeDisposableProvider));
      }
    };
    // provideHomeworkPresenter applied to it; the result becomes StudentHomeworkDetailActivity's
    // presenter field.
    this.homeworkPresenterProvider = new Provider() {
      @Override
      public Object get() {
        return Preconditions.checkNotNullFromProvides(activityModule.provideHomeworkPresenter(DaggerActivityInjector.get(homeworkAttachmentPresenterProvider)));
      }
    };
    // A new EventPresenterImpl per get.
    this.eventPresenterImplProvider = new Provider() {
      @Override
      public Object get() {
        return new app.event2.EventPresenterImpl(DaggerActivityInjector.get(delegatingApiServiceProvider), DaggerActivityInjector.get(schedulerProviderProvider), DaggerActivityInjector.get(compositeDisposableProvider));
      }
    };
    // Shared by the create-event and enquiry-details screens.
    this.eventPresenterProvider = new Provider() {
      @Override
      public Object get() {
        return Preconditions.checkNotNullFromProvides(activityModule.provideEventPresenter(DaggerActivityInjector.get(eventPresenterImplProvider)));
      }
    };
    // The GenericListProvider presenter; provideBatchPresenter wraps it next.
    this.batchListPresenterProvider = app.batch.GenericListProvider.create(delegatingApiServiceProvider, schedulerProviderProvider, compositeDisposableProvider);
    this.batchPresenterProvider = new Provider() {
      @Override
      public Object get() {
        return Preconditions.checkNotNullFromProvides(activityModule.provideBatchPresenter(DaggerActivityInjector.get(batchListPresenterProvider)));
      }
    };
    // PaymentNotificationsPresenterFactory; providePaymentNotificationsView wraps it.
    this.paymentNotificationsPresenterProvider = app.callbacks.PaymentNotificationsPresenterFactory.create(delegatingApiServiceProvider, schedulerProviderProvider, compositeDisposableProvider);
    this.paymentNotificationsViewProvider = new Provider() {
      @Override
      public Object get() {
        return Preconditions.checkNotNullFromProvides(activityModule.providePaymentNotificationsView(DaggerActivityInjector.get(paymentNotificationsPresenterProvider)));
      }
    };
    // PaymentSettingsPresenterFactory; ProvisionFactoryTwo wraps it.
    this.paymentSettingsPresenterProvider = app.ui.payment.PaymentSettingsPresenterFactory.create(delegatingApiServiceProvider, schedulerProviderProvider, compositeDisposableProvider);
    this.paymentSettingsViewProvider = app.di2.ProvisionFactoryTwo.create(activityModule, paymentSettingsPresenterProvider);
    // NotificationRecipientsPresenterFactory; di.ProvideNotificationRecipientsPresenterFactory
    // wraps it.
    this.notificationRecipientsPresenterImplProvider = app.notifications.di.NotificationRecipientsPresenterFactory.create(delegatingApiServiceProvider, schedulerProviderProvider, compositeDisposableProvider);
    this.notificationRecipientsPresenterProvider = di.ProvideNotificationRecipientsPresenterFactory.create(activityModule, notificationRecipientsPresenterImplProvider);
    // A new RecipientsPresenter per get; ProvisionFactoryTwentyFive wraps it for
    // RecipientDetailsActivity.
    this.recipientsPresenterProvider = new Provider() {
      @Override
      public Object get() {
        return new app.notifications.recipients.RecipientsPresenter(DaggerActivityInjector.get(delegatingApiServiceProvider), DaggerActivityInjector.get(schedulerProviderProvider), DaggerActivityInjector.get(compositeDisposableProvider));
      }
    };
    this.recipientsPresenterContractProvider = app.di2.ProvisionFactoryTwentyFive.create(activityModule, recipientsPresenterProvider);
    // A new notification2.NotificationPresenter per get; NotificationReceiver's
    // notificationPresenter comes from the contract on the next line.
    this.notificationPresenterProvider = new Provider() {
      @Override
      public Object get() {
        return new notification2.NotificationPresenter(DaggerActivityInjector.get(delegatingApiServiceProvider), DaggerActivityInjector.get(schedulerProviderProvider), DaggerActivityInjector.get(compositeDisposableProvider));
      }
    };
    this.notificationContractProvider = di.ProvideNotificationContractFactory.create(activityModule, notificationPresenterProvider);
    // app.notification.inject.PresenterProviderFactory; it reaches NotificationDetailActivity
    // through ProvideNotificationDeletePresenterFactory.
    this.notificationDeletePresenterImplProvider = app.notification.inject.PresenterProviderFactory.create(delegatingApiServiceProvider, schedulerProviderProvider, compositeDisposableProvider);
    this.notificationDeletePresenterProvider = di.ProvideNotificationDeletePresenterFactory.create(activityModule, notificationDeletePresenterImplProvider);
    // StructuresSettingsPresenterFactory; ProvideStructuresSettingsViewFactory wraps it.
    this.structuresSettingsPresenterProvider = app.fees.structure.StructuresSettingsPresenterFactory.create(delegatingApiServiceProvider, schedulerProviderProvider, compositeDisposableProvider);
    this.structuresSettingsViewProvider = di.ProvideStructuresSettingsViewFactory.create(activityModule, structuresSettingsPresenterProvider);
    // Constructed with new; ProvisionFactoryFourteen wraps it for TaxDetailsActivity.
    this.taxDetailsPresenterProvider = new app.tax.details.TaxDetailsPresenterFactory(delegatingApiServiceProvider, schedulerProviderProvider, compositeDisposableProvider);
    this.taxDetailsViewProvider = app.di2.ProvisionFactoryFourteen.create(activityModule, taxDetailsPresenterProvider);
    // ParentPresenterFactory; provideParentContactsPresenter wraps it for AddEditParentActivity.
    this.parentContactsPresenterImplProvider = app.parent.di.ParentPresenterFactory.create(delegatingApiServiceProvider, schedulerProviderProvider, compositeDisposableProvider);
    this.parentContactsPresenterProvider = new Provider() {
      @Override
      public Object get() {
        return Preconditions.checkNotNullFromProvides(activityModule.provideParentContactsPresenter(DaggerActivityInjector.get(parentContactsPresenterImplProvider)));
      }
    };
    // app.mvp.BasePresenterFactory; mvpPresenterProvider wraps it.
    this.basePresenterProvider = app.mvp.BasePresenterFactory.create(delegatingApiServiceProvider, schedulerProviderProvider, compositeDisposableProvider);
    this.mvpPresenterProvider = new Provider() {
      @Override
      public Object get() {
        return Preconditions.checkNotNullFromProvides(activityModule.provideMvpPresenter(DaggerActivityInjector.get(basePresenterProvider)));
      }
    };
    // CreditPresenter_Factory; di.ProvideCreditsPresenterFactory wraps it for QualaTroActivity.
    this.creditsPresenterImplProvider = app.qualatro.CreditPresenter_Factory.create(delegatingApiServiceProvider, schedulerProviderProvider, compositeDisposableProvider);
    this.creditsPresenterProvider = di.ProvideCreditsPresenterFactory.create(activityModule, creditsPresenterImplProvider);
    // A new SettingsPresenter per get; provideSettingsPresenterContract wraps it.
    this.settingsPresenterProvider = new Provider() {
      @Override
      public Object get() {
        return new app.settings.SettingsPresenter(DaggerActivityInjector.get(delegatingApiServiceProvider), DaggerActivityInjector.get(schedulerProviderProvider), DaggerActivityInjector.get(compositeDisposableProvider));
      }
    };
    this.settingsPresenterContractProvider = new Provider() {
      @Override
      public Object get() {
        return Preconditions.checkNotNullFromProvides(activityModule.provideSettingsPresenterContract(DaggerActivityInjector.get(settingsPresenterProvider)));
      }
    };
    // attendance.ManagedPresenterFactory; the second attendance presenter wraps it.
    this.studentAttendancePresenterProvider = attendance.ManagedPresenterFactory.create(delegatingApiServiceProvider, schedulerProviderProvider, compositeDisposableProvider);
    this.attendancePresenterProvider2 = di.ProvideAttendancePresenterFactory.create(activityModule, studentAttendancePresenterProvider);
    // CreateMessagePresenterImplFactory; di.ProvideCreateMessagePresenterFactory wraps it.
    this.createMessagePresenterImplProvider = app.createmessage.CreateMessagePresenterImplFactory.create(delegatingApiServiceProvider, schedulerProviderProvider, compositeDisposableProvider);
    this.createMessagePresenterProvider = di.ProvideCreateMessagePresenterFactory.create(activityModule, createMessagePresenterImplProvider);
    // The enquiry2 presenter, wrapped by ProvisionFactorySeventeen.
    this.enquiryPresenterProvider = enquiry2.EnquiryPresenterFactory.create(delegatingApiServiceProvider, schedulerProviderProvider, compositeDisposableProvider);
    this.enquiryMvpPresenterProvider = app.di2.ProvisionFactorySeventeen.create(activityModule, enquiryPresenterProvider);
    // UpdateTestPresenterProvider; app.di2.UpdateTestPresenterFactory wraps it for
    // UpdateTestActivity.
    this.updateTestPresenterProvider = app.tests.UpdateTestPresenterProvider.create(delegatingApiServiceProvider, schedulerProviderProvider, compositeDisposableProvider);
    this.updateTestMvpPresenterProvider = app.di2.UpdateTestPresenterFactory.create(activityModule, updateTestPresenterProvider);
    // The app.coupon.tutor presenter; ProvisionFactoryTwentyOne wraps it for CouponListing.
    this.couponListPresenterProvider = app.coupon.tutor.CouponPresenterFactory.create(delegatingApiServiceProvider, schedulerProviderProvider, compositeDisposableProvider);
    this.couponListMvpPresenterProvider = app.di2.ProvisionFactoryTwentyOne.create(activityModule, couponListPresenterProvider);
    // The app.di.coupon presenter; provideCouponMvpPresenter wraps it.
    this.couponPresenterProvider = app.di.coupon.CouponPresenterFactory.create(delegatingApiServiceProvider, schedulerProviderProvider, compositeDisposableProvider);
    this.couponMvpPresenterProvider = new Provider() {
      @Override
      public Object get() {
        return Preconditions.checkNotNullFromProvides(activityModule.provideCouponMvpPresenter(DaggerActivityInjector.get(couponPresenterProvider)));
      }
    };
    // No inputs; a new DatePickerFragment on every get.
    this.datePickerFragmentProvider = new Provider() {
      @Override
      public Object get() {
        return new app.dialogs.DatePickerFragment();
      }
    };
    // CouponSelectionPresenterFactory; app.di2.CouponStudentsPresenterFactory wraps it.
    this.couponStudentsPresenterProvider = app.coupon.students.CouponSelectionPresenterFactory.create(delegatingApiServiceProvider, schedulerProviderProvider, compositeDisposableProvider);
    this.couponStudentsPresenterContractProvider = app.di2.CouponStudentsPresenterFactory.create(activityModule, couponStudentsPresenterProvider);
    // A new CouponCoursesPresenter per get; ProvisionFactoryTwentyTwo wraps it.
    this.couponCoursesPresenterProvider = new Provider() {
      @Override
      public Object get() {
        return new app.coupon.courses.CouponCoursesPresenter(DaggerActivityInjector.get(delegatingApiServiceProvider), DaggerActivityInjector.get(schedulerProviderProvider), DaggerActivityInjector.get(compositeDisposableProvider));
      }
    };
    this.couponCoursesContractProvider = app.di2.ProvisionFactoryTwentyTwo.create(activityModule, couponCoursesPresenterProvider);
    // The app.di.coupon2 presenter; ProvisionFactoryFifteen wraps it.
    this.couponHistoryPresenterProvider = app.di.coupon2.CouponHistoryPresenterFactory.create(delegatingApiServiceProvider, schedulerProviderProvider, compositeDisposableProvider);
    this.couponHistoryPresenterProviderProvider = app.di2.ProvisionFactoryFifteen.create(activityModule, couponHistoryPresenterProvider);
    // The app.factory.coupon presenter; app.di2.CouponUsagePresenterFactory wraps it.
    this.couponUsagePresenterProvider = app.factory.coupon.CouponPresenterFactory.create(delegatingApiServiceProvider, schedulerProviderProvider, compositeDisposableProvider);
    this.couponUsageMvpPresenterProvider = app.di2.CouponUsagePresenterFactory.create(activityModule, couponUsagePresenterProvider);
    // One presenter provider with two wrappers, on the next two assignments.
    this.genericPresenterProvider = app.coupon2.CouponHelpPresenter_Factory.create(delegatingApiServiceProvider, schedulerProviderProvider, compositeDisposableProvider);
    this.presenterContractProvider = app.di2.ProvisionFactoryTen.create(activityModule, genericPresenterProvider);
    this.sharePresenterProvider = new Provider() {
      @Override
      public Object get() {
        return Preconditions.checkNotNullFromProvides(activityModule.provideSharePresenter(DaggerActivityInjector.get(genericPresenterProvider)));
      }
    };
    // The app.coupon presenter; provideCouponContract wraps it.
    this.couponPresenterProvider2 = app.coupon.CouponPresenterFactory.create(delegatingApiServiceProvider, schedulerProviderProvider, compositeDisposableProvider);
    this.couponContractProvider = new Provider() {
      @Override
      public Object get() {
        return Preconditions.checkNotNullFromProvides(activityModule.provideCouponContract(DaggerActivityInjector.get(couponPresenterProvider2)));
      }
    };
    // The enquiry presenter, wrapped by ProvisionFactoryTwentyFour.
    this.enquiryPresenterProvider2 = enquiry.EnquiryPresenterFactory.create(delegatingApiServiceProvider, schedulerProviderProvider, compositeDisposableProvider);
    this.enquiryPresenterContractProvider = app.di2.ProvisionFactoryTwentyFour.create(activityModule, enquiryPresenterProvider2);
    // A new ChatRecipientPresenter per get.
    this.chatRecipientPresenterProvider = new Provider() {
      @Override
      public Object get() {
        return new chat.recipient.ChatRecipientPresenter(DaggerActivityInjector.get(delegatingApiServiceProvider), DaggerActivityInjector.get(schedulerProviderProvider), DaggerActivityInjector.get(compositeDisposableProvider));
      }
    };
    this.assignmentListAdapterProvider = app.di2.SelectRecipientFactory.create(activityModule, chatRecipientPresenterProvider);
    // app.courses.ContractFactory; provideOnlineCoursesContract wraps it for both
    // app.courses.CourseListFragment methods.
    this.onlineCoursesPresenterProvider = app.courses.ContractFactory.create(delegatingApiServiceProvider, schedulerProviderProvider, compositeDisposableProvider);
    this.onlineCoursesContractProvider = new Provider() {
      @Override
      public Object get() {
        return Preconditions.checkNotNullFromProvides(activityModule.provideOnlineCoursesContract(DaggerActivityInjector.get(onlineCoursesPresenterProvider)));
      }
    };
    // getAppPreferences is looked up and null-checked on each get.
    this.environmentManagerProvider = new Provider() {
      @Override
      public Object get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getAppPreferences());
      }
    };
    // app.di.PresenterFactory; ProvisionFactoryTwentySix wraps it for TestTimingsFragment.
    this.testTimingsPresenterImplProvider = app.di.PresenterFactory.create(delegatingApiServiceProvider, schedulerProviderProvider, compositeDisposableProvider);
    this.testTimingsPresenterProvider = app.di2.ProvisionFactoryTwentySix.create(activityModule, testTimingsPresenterImplProvider);
    // A new BatchStudentsPresenter per get.
    this.batchStudentsPresenterProvider = new Provider() {
      @Override
      public Object get() {
        return new app.batchlist.BatchStudentsPresenter(DaggerActivityInjector.get(delegatingApiServiceProvider), DaggerActivityInjector.get(schedulerProviderProvider), DaggerActivityInjector.get(compositeDisposableProvider));
      }
    };
    // provideBatchStudentsContract applied to the presenter above; the result is
    // BatchListFragment's presenter.
    this.mvpPresenterProvider2 = new Provider() {
      @Override
      public Object get() {
        return Preconditions.checkNotNullFromProvides(activityModule.provideBatchStudentsContract(DaggerActivityInjector.get(batchStudentsPresenterProvider)));
      }
    };
    // CoursePresenterProviderFactory; app.di2.CoursePresenterFactory wraps it for
    // CourseDetailActivity.
    this.coursePresenterImplProvider = app.course2.CoursePresenterProviderFactory.create(delegatingApiServiceProvider, schedulerProviderProvider, compositeDisposableProvider);
    this.coursePresenterProvider = app.di2.CoursePresenterFactory.create(activityModule, coursePresenterImplProvider);
    // A new ChatWindowPresenter per get; ChatWindowPresenterFactory wraps it.
    this.chatWindowPresenterProvider = new Provider() {
      @Override
      public Object get() {
        return new co.valmera.app.ui.common.chat.chatwindow.ChatWindowPresenter(DaggerActivityInjector.get(delegatingApiServiceProvider), DaggerActivityInjector.get(schedulerProviderProvider), DaggerActivityInjector.get(compositeDisposableProvider));
      }
    };
    this.chatWindowContractProvider = app.di2.ChatWindowPresenterFactory.create(activityModule, chatWindowPresenterProvider);
    // A new GroupChatPresenter per get; GroupChatPresenterFactory wraps it for
    // CreateGroupActivity.
    this.groupChatPresenterProvider = new Provider() {
      @Override
      public Object get() {
        return new chat.group.GroupChatPresenter(DaggerActivityInjector.get(delegatingApiServiceProvider), DaggerActivityInjector.get(schedulerProviderProvider), DaggerActivityInjector.get(compositeDisposableProvider));
      }
    };
    this.groupChatMvpPresenterProvider = app.di2.GroupChatPresenterFactory.create(activityModule, groupChatPresenterProvider);
    // A new ChatContactsPresenter per get; ProvisionFactoryTwentyThree turns it into
    // ChatContactsActivity's presenter.
    this.chatContactsPresenterProvider = new Provider() {
      @Override
      public Object get() {
        return new app.chat.contacts.ChatContactsPresenter(DaggerActivityInjector.get(delegatingApiServiceProvider), DaggerActivityInjector.get(schedulerProviderProvider), DaggerActivityInjector.get(compositeDisposableProvider));
      }
    };
    this.chatPresenterProvider = app.di2.ProvisionFactoryTwentyThree.create(activityModule, chatContactsPresenterProvider);
    // app.broadcast.di.PresenterFactory; ProvideBroadcastContractFactory wraps it.
    this.broadcastPresenterProvider = app.broadcast.di.PresenterFactory.create(delegatingApiServiceProvider, schedulerProviderProvider, compositeDisposableProvider);
    this.broadcastContractProvider = di.ProvideBroadcastContractFactory.create(activityModule, broadcastPresenterProvider);
    // CategoryListingPresenterFactory; provideVideoCategoryPresenter wraps it.
    this.videoCategoryPresenterImplProvider = app.categories.di.CategoryListingPresenterFactory.create(delegatingApiServiceProvider, schedulerProviderProvider, compositeDisposableProvider);
    this.videoCategoryPresenterProvider = new Provider() {
      @Override
      public Object get() {
        return Preconditions.checkNotNullFromProvides(activityModule.provideVideoCategoryPresenter(DaggerActivityInjector.get(videoCategoryPresenterImplProvider)));
      }
    };
    // A new ProfileInfoPresenterImpl per get; provideProfileInfoPresenter wraps it for
    // StudentInfoFragment.
    this.profileInfoPresenterImplProvider = new Provider() {
      @Override
      public Object get() {
        return new profileinfo.ProfileInfoPresenterImpl(DaggerActivityInjector.get(delegatingApiServiceProvider), DaggerActivityInjector.get(schedulerProviderProvider), DaggerActivityInjector.get(compositeDisposableProvider));
      }
    };
    this.profileInfoPresenterProvider = new Provider() {
      @Override
      public Object get() {
        return Preconditions.checkNotNullFromProvides(activityModule.provideProfileInfoPresenter(DaggerActivityInjector.get(profileInfoPresenterImplProvider)));
      }
    };
    // ItemPresenterFactory; app.di2.ContentPresenterFactory wraps it for CourseContentFragment.
    this.contentPresenter2Provider = app.presenter.di.ItemPresenterFactory.create(delegatingApiServiceProvider, schedulerProviderProvider, compositeDisposableProvider);
    this.contentPresenterProvider = app.di2.ContentPresenterFactory.create(activityModule, contentPresenter2Provider);
    // BatchPresenterProvider; provideTabsPresenter wraps it for StoreTabsFragment.
    this.tabsPresenterImplProvider = app.di.batch.BatchPresenterProvider.create(delegatingApiServiceProvider, schedulerProviderProvider, compositeDisposableProvider);
    this.tabsPresenterProvider = new Provider() {
      @Override
      public Object get() {
        return Preconditions.checkNotNullFromProvides(activityModule.provideTabsPresenter(DaggerActivityInjector.get(tabsPresenterImplProvider)));
      }
    };
    // MultiItemPresenter_Factory; provideCategoryPresenterContract wraps it for
    // MultiItemSelectActivity.
    this.categoryPresenterProvider = app.di.videostore.MultiItemPresenter_Factory.create(delegatingApiServiceProvider, schedulerProviderProvider, compositeDisposableProvider);
    this.categoryPresenterContractProvider = new Provider() {
      @Override
      public Object get() {
        return Preconditions.checkNotNullFromProvides(activityModule.provideCategoryPresenterContract(DaggerActivityInjector.get(categoryPresenterProvider)));
      }
    };
    // A new SoldaNixPresenterImpl per get; provideSoldaNixPresenter wraps it.
    this.soldaNixPresenterImplProvider = new Provider() {
      @Override
      public Object get() {
        return new app.soldanix.SoldaNixPresenterImpl(DaggerActivityInjector.get(delegatingApiServiceProvider), DaggerActivityInjector.get(schedulerProviderProvider), DaggerActivityInjector.get(compositeDisposableProvider));
      }
    };
    this.soldaNixPresenterProvider = new Provider() {
      @Override
      public Object get() {
        return Preconditions.checkNotNullFromProvides(activityModule.provideSoldaNixPresenter(DaggerActivityInjector.get(soldaNixPresenterImplProvider)));
      }
    };
    // EditStudentParentPresenter_Factory; ProvisionFactorySix wraps it.
    this.editStudentParentPresenterProvider = app.student.parent.EditStudentParentPresenter_Factory.create(delegatingApiServiceProvider, schedulerProviderProvider, compositeDisposableProvider);
    this.editStudentParentMvpPresenterProvider = app.di2.ProvisionFactorySix.create(activityModule, editStudentParentPresenterProvider);
    // GenericProvider; provideStorePresenter wraps it for StoreFragment.
    this.storePresenterImplProvider = app.injection.membersinjection.GenericProvider.create(delegatingApiServiceProvider, schedulerProviderProvider, compositeDisposableProvider);
    this.storePresenterProvider = new Provider() {
      @Override
      public Object get() {
        return Preconditions.checkNotNullFromProvides(activityModule.provideStorePresenter(DaggerActivityInjector.get(storePresenterImplProvider)));
      }
    };
    // StoreTestStatsPresenterFactory; di.ProvideTestStatsPresenterFactory wraps it.
    this.testStatsPresenterImplProvider = ui.teststats.StoreTestStatsPresenterFactory.create(delegatingApiServiceProvider, schedulerProviderProvider, compositeDisposableProvider);
    this.testStatsPresenterProvider = di.ProvideTestStatsPresenterFactory.create(activityModule, testStatsPresenterImplProvider);
    // A new TestMarksPresenterImpl per get; three screens get the wrapped result.
    this.testMarksPresenterImplProvider = new Provider() {
      @Override
      public Object get() {
        return new testmarks.TestMarksPresenterImpl(DaggerActivityInjector.get(delegatingApiServiceProvider), DaggerActivityInjector.get(schedulerProviderProvider), DaggerActivityInjector.get(compositeDisposableProvider));
      }
    };
    this.testMarksPresenterProvider = app.di2.ProvisionFactoryTwelve.create(activityModule, testMarksPresenterImplProvider);
    // A new RecommendCoursePresenter per get; di.ProvideRecommendPresenterFactory wraps it.
    this.recommendCoursePresenterProvider = new Provider() {
      @Override
      public Object get() {
        return new app.recommend.RecommendCoursePresenter(DaggerActivityInjector.get(delegatingApiServiceProvider), DaggerActivityInjector.get(schedulerProviderProvider), DaggerActivityInjector.get(compositeDisposableProvider));
      }
    };
    this.recommendPresenterProvider = di.ProvideRecommendPresenterFactory.create(activityModule, recommendCoursePresenterProvider);
    // RecommendReceiptPresenterFactory; provideRecommendUsersView wraps it.
    this.recommendUsersPresenterProvider = app.recommend2.RecommendReceiptPresenterFactory.create(delegatingApiServiceProvider, schedulerProviderProvider, compositeDisposableProvider);
    this.recommendUsersViewProvider = new Provider() {
      @Override
      public Object get() {
        return Preconditions.checkNotNullFromProvides(activityModule.provideRecommendUsersView(DaggerActivityInjector.get(recommendUsersPresenterProvider)));
      }
    };
    // AssignTestFactory; di.ProvideStudentListPresenterFactory wraps it for
    // AssignTestToStudentsActivity.
    this.studentListPresenterImplProvider = app.injection.assigntest.AssignTestFactory.create(delegatingApiServiceProvider, schedulerProviderProvider, compositeDisposableProvider);
    this.studentListPresenterProvider = di.ProvideStudentListPresenterFactory.create(activityModule, studentListPresenterImplProvider);
    // RecommendBundlePresenterFactory; di.ProvideCourseOverviewContractFactory wraps it.
    this.courseOverviewPresenterProvider = overview.presenter.RecommendBundlePresenterFactory.create(delegatingApiServiceProvider, schedulerProviderProvider, compositeDisposableProvider);
    this.courseOverviewContractProvider = di.ProvideCourseOverviewContractFactory.create(activityModule, courseOverviewPresenterProvider);
    // TutorDashboardPresenterFactory; di.ProvideTutorDashboardMvpPresenterFactory wraps it.
    this.tutorDashboardPresenterProvider = app.tutor.dashboard.TutorDashboardPresenterFactory.create(delegatingApiServiceProvider, schedulerProviderProvider, compositeDisposableProvider);
    this.tutorDashboardMvpPresenterProvider = di.ProvideTutorDashboardMvpPresenterFactory.create(activityModule, tutorDashboardPresenterProvider);
    // A new YTPlayerViewModel per get. It takes the four view-model inputs but stays outside the
    // map.
    this.yTPlayerViewModelProvider = new Provider() {
      @Override
      public Object get() {
        return new ytplayer.YTPlayerViewModel(DaggerActivityInjector.get(delegatingApiServiceProvider), DaggerActivityInjector.get(compositeDisposableProvider), DaggerActivityInjector.get(schedulerProviderProvider), DaggerActivityInjector.get(baseActivity2Provider));
      }
    };
    // app.ui.feedback.PresenterFactory; provideFeedbackPresenter wraps it.
    this.feedbackPresenterImplProvider = app.ui.feedback.PresenterFactory.create(delegatingApiServiceProvider, schedulerProviderProvider, compositeDisposableProvider);
    this.feedbackPresenterProvider = new Provider() {
      @Override
      public Object get() {
        return Preconditions.checkNotNullFromProvides(activityModule.provideFeedbackPresenter(DaggerActivityInjector.get(feedbackPresenterImplProvider)));
      }
    };
    // CounsellingPresenterImpl_Factory; app.di2.CounsellingPresenterFactory wraps it.
    this.counsellingPresenterImplProvider = app.counselling.CounsellingPresenterImpl_Factory.create(delegatingApiServiceProvider, schedulerProviderProvider, compositeDisposableProvider);
    this.counsellingPresenterProvider = app.di2.CounsellingPresenterFactory.create(activityModule, counsellingPresenterImplProvider);
    // FolderDetailPresenterFactory; app.di2.FreeResourcesPresenterFactory wraps it for
    // FolderDetailActivity.
    this.freeResourcesPresenterProvider = app.folderdetail.di.FolderDetailPresenterFactory.create(delegatingApiServiceProvider, schedulerProviderProvider, compositeDisposableProvider);
    this.freeResourcesViewProvider = app.di2.FreeResourcesPresenterFactory.create(activityModule, freeResourcesPresenterProvider);
    // SelectTagsPresenterProvider; provideAddCategoryPresenter wraps it.
    this.addCategoryPresenterImplProvider = app.category.SelectTagsPresenterProvider.create(delegatingApiServiceProvider, schedulerProviderProvider, compositeDisposableProvider);
    this.addCategoryPresenterProvider = new Provider() {
      @Override
      public Object get() {
        return Preconditions.checkNotNullFromProvides(activityModule.provideAddCategoryPresenter(DaggerActivityInjector.get(addCategoryPresenterImplProvider)));
      }
    };
    // Constructed with new; ProvisionFactoryNineteen wraps it as testMarksViewProvider.
    this.testPerformancePresenterProvider = new app.testdetails.TestPerformancePresenterFactory(delegatingApiServiceProvider, schedulerProviderProvider, compositeDisposableProvider);
    this.testMarksViewProvider = app.di2.ProvisionFactoryNineteen.create(activityModule, testPerformancePresenterProvider);
    // AllFiltersPresenterFactory; di.ProvideFilterPresenterFactory wraps it.
    this.filterPresenterImplProvider = app.filters2.AllFiltersPresenterFactory.create(delegatingApiServiceProvider, schedulerProviderProvider, compositeDisposableProvider);
    this.filterPresenterProvider = di.ProvideFilterPresenterFactory.create(activityModule, filterPresenterImplProvider);
    // TestTopicsPresenter_Factory; provideTestTopicsMvpPresenter wraps it.
    this.testTopicsPresenterProvider = app.test.topics.TestTopicsPresenter_Factory.create(delegatingApiServiceProvider, schedulerProviderProvider, compositeDisposableProvider);
    this.testTopicsMvpPresenterProvider = new Provider() {
      @Override
      public Object get() {
        return Preconditions.checkNotNullFromProvides(activityModule.provideTestTopicsMvpPresenter(DaggerActivityInjector.get(testTopicsPresenterProvider)));
      }
    };
    // StudentHwPresenterFactory; provideStudentHwPresenterContract wraps it.
    this.studentHwPresenterProvider = app.homework.StudentHwPresenterFactory.create(delegatingApiServiceProvider, schedulerProviderProvider, compositeDisposableProvider);
    this.studentHwPresenterContractProvider = new Provider() {
      @Override
      public Object get() {
        return Preconditions.checkNotNullFromProvides(activityModule.provideStudentHwPresenterContract(DaggerActivityInjector.get(studentHwPresenterProvider)));
      }
    };
    // The app.homework.students presenter; provideHomeworkStudentsPresenter wraps it.
    this.homeworkStudentsPresenterImplProvider = app.homework.students.HomeworkPresenterFactory.create(delegatingApiServiceProvider, schedulerProviderProvider, compositeDisposableProvider);
    this.homeworkStudentsPresenterProvider = new Provider() {
      @Override
      public Object get() {
        return Preconditions.checkNotNullFromProvides(activityModule.provideHomeworkStudentsPresenter(DaggerActivityInjector.get(homeworkStudentsPresenterImplProvider)));
      }
    };
    // The app.di.homework presenter; app.di2.HomeworkDetailPresenterFactory wraps it.
    this.homeworkDetailPresenterProvider = app.di.homework.HomeworkDetailPresenterFactory.create(delegatingApiServiceProvider, schedulerProviderProvider, compositeDisposableProvider);
    this.homeworkDetailPresenterContractProvider = app.di2.HomeworkDetailPresenterFactory.create(activityModule, homeworkDetailPresenterProvider);
    // EditHomeworkPresenter_Factory; provideEditHomeworkMvpPresenter wraps it.
    this.editHomeworkPresenterProvider = app.homework.edit.EditHomeworkPresenter_Factory.create(delegatingApiServiceProvider, schedulerProviderProvider, compositeDisposableProvider);
    this.editHomeworkMvpPresenterProvider = new Provider() {
      @Override
      public Object get() {
        return Preconditions.checkNotNullFromProvides(activityModule.provideEditHomeworkMvpPresenter(DaggerActivityInjector.get(editHomeworkPresenterProvider)));
      }
    };
    // The app.fees presenter; app.di2.FeeStructurePresenterFactory wraps it.
    this.feeStructurePresenterProvider = app.fees.FeeStructurePresenterProvider.create(delegatingApiServiceProvider, schedulerProviderProvider, compositeDisposableProvider);
    this.feeStructureMvpPresenterProvider = app.di2.FeeStructurePresenterFactory.create(activityModule, feeStructurePresenterProvider);
    // The second fee-structure presenter, from feestructure; the installments wrapper follows.
    this.feeStructurePresenterProvider2 = feestructure.FeeStructurePresenterFactory.create(delegatingApiServiceProvider, schedulerProviderProvider, compositeDisposableProvider);
    this.feeStructureMvpViewProvider = new Provider() {
      @Override
      public Object get() {
        return Preconditions.checkNotNullFromProvides(activityModule.provideStructureInstallmentsPresenter(DaggerActivityInjector.get(feeStructurePresenterProvider2)));
      }
    };
    // The app.misc presenter; ProvisionFactorySeven wraps it for PaymentsInstallmentsActivity.
    this.feeRecordInstalmentsPresenterProvider = app.misc.FeeRecordInstalmentsPresenterFactory.create(delegatingApiServiceProvider, schedulerProviderProvider, compositeDisposableProvider);
    this.feeRecordInstalmentsMvpPresenterProvider = app.di2.ProvisionFactorySeven.create(activityModule, feeRecordInstalmentsPresenterProvider);
    // The fee.ui presenter; app.di2.PaymentsPresenterFactory wraps it.
    this.paymentsPresenterProvider = fee.ui.PaymentsPresenterFactory.create(delegatingApiServiceProvider, schedulerProviderProvider, compositeDisposableProvider);
    this.feePresenterProvider = app.di2.PaymentsPresenterFactory.create(activityModule, paymentsPresenterProvider);
    // A new TimetablePresenterImpl per get; ChatRoomFactory wraps it for TimetableFragment.
    this.timetablePresenter2Provider = new Provider() {
      @Override
      public Object get() {
        return new app.timetable.TimetablePresenterImpl(DaggerActivityInjector.get(delegatingApiServiceProvider), DaggerActivityInjector.get(schedulerProviderProvider), DaggerActivityInjector.get(compositeDisposableProvider));
      }
    };
    this.timetablePresenterProvider = app.di2.ChatRoomFactory.create(activityModule, timetablePresenter2Provider);
    // OfflinePresenterFactory; provideOfflineDownloadMvp wraps it.
    this.offlineDownloadPresenterProvider = offline.download.OfflinePresenterFactory.create(delegatingApiServiceProvider, schedulerProviderProvider, compositeDisposableProvider);
    this.offlineDownloadMvpProvider = new Provider() {
      @Override
      public Object get() {
        return Preconditions.checkNotNullFromProvides(activityModule.provideOfflineDownloadMvp(DaggerActivityInjector.get(offlineDownloadPresenterProvider)));
      }
    };
    // The app.fees.presenter presenter; app.di2.FeesPresenterFactory wraps it for
    // UnpaidUpcomingFragment.
    this.feesPresenterProvider = app.fees.presenter.FeesPresenterFactory.create(delegatingApiServiceProvider, schedulerProviderProvider, compositeDisposableProvider);
    this.feesPresenterContractProvider = app.di2.FeesPresenterFactory.create(activityModule, feesPresenterProvider);
    // Must precede the next line, which passes it as PlayerPresenterFactory's fourth input.
    this.subscriberUpdateUtilityProvider = app.di.data.ReportDataFactory.create(delegatingApiServiceProvider);
    this.playerPresenterProvider = app.player.PlayerPresenterFactory.create(delegatingApiServiceProvider, schedulerProviderProvider, compositeDisposableProvider, subscriberUpdateUtilityProvider);
    // provideOnlinePlayerPresenter applied to the player presenter; the result is
    // OnlineExoPlayerActivity's presenter.
    this.onlinePlayerPresenterProvider = new Provider() {
      @Override
      public Object get() {
        return Preconditions.checkNotNullFromProvides(activityModule.provideOnlinePlayerPresenter(DaggerActivityInjector.get(playerPresenterProvider)));
      }
    };
    // A new coupon2.CouponPresenterImpl per get.
    this.couponPresenterImplProvider = new Provider() {
      @Override
      public Object get() {
        return new coupon2.CouponPresenterImpl(DaggerActivityInjector.get(delegatingApiServiceProvider), DaggerActivityInjector.get(schedulerProviderProvider), DaggerActivityInjector.get(compositeDisposableProvider));
      }
    };
    // provideCouponLookupPresenter wraps the presenter above.
    this.couponPresenterProvider3 = new Provider() {
      @Override
      public Object get() {
        return Preconditions.checkNotNullFromProvides(activityModule.provideCouponLookupPresenter(DaggerActivityInjector.get(couponPresenterImplProvider)));
      }
    };
    // TutorProviderFactory; provideContentDownloadView wraps it.
    this.courseOverviewPresenterProvider2 = app.course.TutorProviderFactory.create(delegatingApiServiceProvider, schedulerProviderProvider, compositeDisposableProvider);
    this.contentDownloadViewProvider = new Provider() {
      @Override
      public Object get() {
        return Preconditions.checkNotNullFromProvides(activityModule.provideContentDownloadView(DaggerActivityInjector.get(courseOverviewPresenterProvider2)));
      }
    };
    // AnnouncementPresenterFactory; provideAnnouncementPreviewPresenter wraps it.
    this.announcementPreviewActivityPresenterImplProvider = app.announcement.preview.AnnouncementPresenterFactory.create(delegatingApiServiceProvider, schedulerProviderProvider, compositeDisposableProvider);
    this.announcementPreviewPresenterProvider = new Provider() {
      @Override
      public Object get() {
        return Preconditions.checkNotNullFromProvides(activityModule.provideAnnouncementPreviewPresenter(DaggerActivityInjector.get(announcementPreviewActivityPresenterImplProvider)));
      }
    };
    // BasePresenterProviderFactory; providePaymentsPresenter wraps it.
    this.paymentReminderPresenterProvider = app.base.inject.BasePresenterProviderFactory.create(delegatingApiServiceProvider, schedulerProviderProvider, compositeDisposableProvider);
    this.paymentsPresenterProvider2 = new Provider() {
      @Override
      public Object get() {
        return Preconditions.checkNotNullFromProvides(activityModule.providePaymentsPresenter(DaggerActivityInjector.get(paymentReminderPresenterProvider)));
      }
    };
    // LeaderboardPresenterFactory; provideLeaderboardPresenter wraps it.
    this.leaderboardPresenterImplProvider = app.injection.leaderboard.LeaderboardPresenterFactory.create(delegatingApiServiceProvider, schedulerProviderProvider, compositeDisposableProvider);
    this.leaderboardPresenterProvider = new Provider() {
      @Override
      public Object get() {
        return Preconditions.checkNotNullFromProvides(activityModule.provideLeaderboardPresenter(DaggerActivityInjector.get(leaderboardPresenterImplProvider)));
      }
    };
    // A new LiveClassPresenter per get.
    this.liveClassPresenterProvider = new Provider() {
      @Override
      public Object get() {
        return new app.liveclass.session.LiveClassPresenter(DaggerActivityInjector.get(delegatingApiServiceProvider), DaggerActivityInjector.get(schedulerProviderProvider), DaggerActivityInjector.get(compositeDisposableProvider));
      }
    };
    this.liveClassContractProvider = di.ProvideLiveClassContractFactory.create(activityModule, liveClassPresenterProvider);
    // DynamicScreenPresenter_Factory; provideSubscriberPresenterContract wraps it.
    this.subscriberPresenterProvider = app.di.dynamic.DynamicScreenPresenter_Factory.create(delegatingApiServiceProvider, schedulerProviderProvider, compositeDisposableProvider);
    this.presenterContractProvider2 = new Provider() {
      @Override
      public Object get() {
        return Preconditions.checkNotNullFromProvides(activityModule.provideSubscriberPresenterContract(DaggerActivityInjector.get(subscriberPresenterProvider)));
      }
    };
    // ProfilePresenterFactory; ProvisionFactoryOne wraps it for EditUserProfile.
    this.sectionPresenterProvider = app.editprofile.di.ProfilePresenterFactory.create(delegatingApiServiceProvider, schedulerProviderProvider, compositeDisposableProvider);
    this.sectionContractProvider = app.di2.ProvisionFactoryOne.create(activityModule, sectionPresenterProvider);
    // A new StudentProfileTabsPresenterImpl per get; di.ProvideStudentProfileTabsPresenterFactory
    // wraps it.
    this.studentProfileTabsPresenterImplProvider = new Provider() {
      @Override
      public Object get() {
        return new app.assignment.filter.StudentProfileTabsPresenterImpl(DaggerActivityInjector.get(delegatingApiServiceProvider), DaggerActivityInjector.get(schedulerProviderProvider), DaggerActivityInjector.get(compositeDisposableProvider));
      }
    };
    this.studentProfileTabsPresenterProvider = di.ProvideStudentProfileTabsPresenterFactory.create(activityModule, studentProfileTabsPresenterImplProvider);
    // ListPresenter_Factory; ProvisionFactoryEighteen wraps it for PerformanceFragment.
    this.performancePresenterImplProvider = app.di.mvp.ListPresenter_Factory.create(delegatingApiServiceProvider, schedulerProviderProvider, compositeDisposableProvider);
    this.performancePresenterProvider = app.di2.ProvisionFactoryEighteen.create(activityModule, performancePresenterImplProvider);
    // CreditInfoPresenterFactory; di.ProvideCreditPresenterFactory wraps it.
    this.creditPresenterImplProvider = app.injection.credit.CreditInfoPresenterFactory.create(delegatingApiServiceProvider, schedulerProviderProvider, compositeDisposableProvider);
    this.creditPresenterProvider = di.ProvideCreditPresenterFactory.create(activityModule, creditPresenterImplProvider);
    // FeeTransactionPresenterFactory; provideDalmeRoPresenter wraps it.
    this.feeTransactionPresenterProvider = app.dalmero.FeeTransactionPresenterFactory.create(delegatingApiServiceProvider, schedulerProviderProvider, compositeDisposableProvider);
    this.dalmeRoPresenterProvider = new Provider() {
      @Override
      public Object get() {
        return Preconditions.checkNotNullFromProvides(activityModule.provideDalmeRoPresenter(DaggerActivityInjector.get(feeTransactionPresenterProvider)));
      }
    };
    // CreateClassProviderFactory; provideBatchClassPresenterContract wraps it.
    this.batchClassPresenterProvider = app.batch.schedule.CreateClassProviderFactory.create(delegatingApiServiceProvider, schedulerProviderProvider, compositeDisposableProvider);
    this.batchClassPresenterContractProvider = new Provider() {
      @Override
      public Object get() {
        return Preconditions.checkNotNullFromProvides(activityModule.provideBatchClassPresenterContract(DaggerActivityInjector.get(batchClassPresenterProvider)));
      }
    };
    // The app.di.enquiry presenter; ProvideEnquiryViewProviderFactory wraps it.
    this.enquiryPresenterProvider3 = app.di.enquiry.EnquiryPresenterFactory.create(delegatingApiServiceProvider, schedulerProviderProvider, compositeDisposableProvider);
    this.enquiryViewProviderProvider = di.ProvideEnquiryViewProviderFactory.create(activityModule, enquiryPresenterProvider3);
    // A new LiveRechargePresenterImpl per get; provideLiveRechargePresenter wraps it for
    // SmsRechargeActivity.
    this.liveRechargePresenterImplProvider = new Provider() {
      @Override
      public Object get() {
        return new recharge.LiveRechargePresenterImpl(DaggerActivityInjector.get(delegatingApiServiceProvider), DaggerActivityInjector.get(schedulerProviderProvider), DaggerActivityInjector.get(compositeDisposableProvider));
      }
    };
    this.liveRechargePresenterProvider = new Provider() {
      @Override
      public Object get() {
        return Preconditions.checkNotNullFromProvides(activityModule.provideLiveRechargePresenter(DaggerActivityInjector.get(liveRechargePresenterImplProvider)));
      }
    };
    // The batchupdate presenter; app.di2.UpdateBatchPresenterFactory wraps it.
    this.updateBatchPresenterProvider = batchupdate.UpdateBatchPresenterFactory.create(delegatingApiServiceProvider, schedulerProviderProvider, compositeDisposableProvider);
    this.updateBatchMvpPresenterProvider = app.di2.UpdateBatchPresenterFactory.create(activityModule, updateBatchPresenterProvider);
    // The top-level coupon presenter; ProvisionFactoryFour wraps it.
    this.couponPresenterProvider4 = coupon.CouponPresenterFactory.create(delegatingApiServiceProvider, schedulerProviderProvider, compositeDisposableProvider);
    this.couponPresenterContractProvider = app.di2.ProvisionFactoryFour.create(activityModule, couponPresenterProvider4);
    // IxmeNixPresenterFactory; ProvisionFactoryTwentyNine wraps it.
    this.ixmeNixPresenterImplProvider = ixmenix.IxmeNixPresenterFactory.create(delegatingApiServiceProvider, schedulerProviderProvider, compositeDisposableProvider);
    this.ixmeNixPresenterProvider = app.di2.ProvisionFactoryTwentyNine.create(activityModule, ixmeNixPresenterImplProvider);
    // LandingPresenterFactory; provideLandingPresenter wraps it.
    this.landingPresenterImplProvider = app.landing.presenter.LandingPresenterFactory.create(delegatingApiServiceProvider, schedulerProviderProvider, compositeDisposableProvider);
    this.landingPresenterProvider = new Provider() {
      @Override
      public Object get() {
        return Preconditions.checkNotNullFromProvides(activityModule.provideLandingPresenter(DaggerActivityInjector.get(landingPresenterImplProvider)));
      }
    };
    // ChatListPresenterFactory; provideChatListView wraps it.
    this.chatListPresenterProvider = app.chat2.ChatListPresenterFactory.create(delegatingApiServiceProvider, schedulerProviderProvider, compositeDisposableProvider);
    this.chatListViewProvider = new Provider() {
      @Override
      public Object get() {
        return Preconditions.checkNotNullFromProvides(activityModule.provideChatListView(DaggerActivityInjector.get(chatListPresenterProvider)));
      }
    };
    // Two classes named ChapterListPresenterFactory are used: the app.chapters one builds the
    // presenter and the app.di2 one wraps it.
    this.chapterListPresenterImplProvider = app.chapters.ChapterListPresenterFactory.create(delegatingApiServiceProvider, schedulerProviderProvider, compositeDisposableProvider);
    this.chapterListPresenterProvider = app.di2.ChapterListPresenterFactory.create(activityModule, chapterListPresenterImplProvider);
    // BatchDetailsPresenterFactory; provideBatchInfoPresenter wraps it.
    this.batchDetailsPresenterProvider = app.batch.info.BatchDetailsPresenterFactory.create(delegatingApiServiceProvider, schedulerProviderProvider, compositeDisposableProvider);
    this.batchInfoPresenterProvider = new Provider() {
      @Override
      public Object get() {
        return Preconditions.checkNotNullFromProvides(activityModule.provideBatchInfoPresenter(DaggerActivityInjector.get(batchDetailsPresenterProvider)));
      }
    };
    // Here app.injection.generated.ViewModelFactory, a different class from
    // app.mvp.ViewModelFactory, supplies a presenter.
    this.liveClassListPresenterProvider = app.injection.generated.ViewModelFactory.create(delegatingApiServiceProvider, schedulerProviderProvider, compositeDisposableProvider);
    this.liveClassPresenterProvider2 = new Provider() {
      @Override
      public Object get() {
        return Preconditions.checkNotNullFromProvides(activityModule.provideLiveClassPresenter(DaggerActivityInjector.get(liveClassListPresenterProvider)));
      }
    };
    // EnquiryHistoryPresenterFactory; provideEnquiryHistoryContract wraps it.
    this.enquiryHistoryPresenterProvider = app.enquiry.inject.EnquiryHistoryPresenterFactory.create(delegatingApiServiceProvider, schedulerProviderProvider, compositeDisposableProvider);
    this.enquiryHistoryContractProvider = new Provider() {
      @Override
      public Object get() {
        return Preconditions.checkNotNullFromProvides(activityModule.provideEnquiryHistoryContract(DaggerActivityInjector.get(enquiryHistoryPresenterProvider)));
      }
    };
    // app.provider.PresenterFactory; ClassEventsPresenterFactory wraps it for
    // BatchAttendanceFragment.
    this.classEventsPresenterProvider = app.provider.PresenterFactory.create(delegatingApiServiceProvider, schedulerProviderProvider, compositeDisposableProvider);
    this.classEventsPresenterContractProvider = app.di2.ClassEventsPresenterFactory.create(activityModule, classEventsPresenterProvider);
    // ViewPresenterFactory; provideStudentTestsPresenter wraps it.
    this.dashboardPresenterProvider = app.studentdashboard.ViewPresenterFactory.create(delegatingApiServiceProvider, schedulerProviderProvider, compositeDisposableProvider);
    this.studentTestsPresenterProvider = new Provider() {
      @Override
      public Object get() {
        return Preconditions.checkNotNullFromProvides(activityModule.provideStudentTestsPresenter(DaggerActivityInjector.get(dashboardPresenterProvider)));
      }
    };
    // The app.attendance2 presenter; provideAttendancePresenterContract wraps it.
    this.attendancePresenterProvider3 = app.attendance2.AttendancePresenterFactory.create(delegatingApiServiceProvider, schedulerProviderProvider, compositeDisposableProvider);
    this.attendancePresenterContractProvider = new Provider() {
      @Override
      public Object get() {
        return Preconditions.checkNotNullFromProvides(activityModule.provideAttendancePresenterContract(DaggerActivityInjector.get(attendancePresenterProvider3)));
      }
    };
    // The app.batchdetails presenter; di.ProvideBatchDetailPresenterContractFactory wraps it for
    // StudentBatchDetailsActivity.
    this.batchDetailPresenterImplProvider = app.batchdetails.BatchDetailsPresenterFactory.create(delegatingApiServiceProvider, schedulerProviderProvider, compositeDisposableProvider);
    this.batchDetailPresenterProvider = di.ProvideBatchDetailPresenterContractFactory.create(activityModule, batchDetailPresenterImplProvider);
    // A new alsalio.CourseListPresenter per get, assigned to the fragment without a wrapper.
    this.courseListPresenterProvider = new Provider() {
      @Override
      public Object get() {
        return new alsalio.CourseListPresenter(DaggerActivityInjector.get(delegatingApiServiceProvider), DaggerActivityInjector.get(schedulerProviderProvider), DaggerActivityInjector.get(compositeDisposableProvider));
      }
    };
    // ApiPresenterFactory; provideAssignTestPresenter wraps it.
    this.batchListPresenterProvider2 = apiprovider.ApiPresenterFactory.create(delegatingApiServiceProvider, schedulerProviderProvider, compositeDisposableProvider);
    this.assignTestPresenterProvider = new Provider() {
      @Override
      public Object get() {
        return Preconditions.checkNotNullFromProvides(activityModule.provideAssignTestPresenter(DaggerActivityInjector.get(batchListPresenterProvider2)));
      }
    };
    // Constructed with new; ProvisionFactoryEight wraps it for StudentFragment.
    this.studentActionPresenterProvider = new app.studentlist.StudentActionPresenter_Factory(delegatingApiServiceProvider, schedulerProviderProvider, compositeDisposableProvider);
    this.studentActionViewProvider = app.di2.ProvisionFactoryEight.create(activityModule, studentActionPresenterProvider);
    // The last binding. BatchTimingsProviderFactory's presenter goes through ProvisionFactoryFive
    // to inject(BatchTimingsActivity).
    this.classTimingPresenterImplProvider = app.batch.timing.BatchTimingsProviderFactory.create(delegatingApiServiceProvider, schedulerProviderProvider, compositeDisposableProvider);
    this.classTimingPresenterProvider = app.di2.ProvisionFactoryFive.create(activityModule, classTimingPresenterImplProvider);
  }

  // Unchecked cast: T is inferred from the target, such as the parameter or field the value is
  // passed to. If the provider yields another type, the ClassCastException arises at that call
  // site, not here.
  private static <T> T get(Provider provider) {
    return (T) provider.get();
  }

  // Activity pattern: BaseActivityMembersInjector first receives the data manager, the scheduler
  // provider's value and a ViewModelFactory. The splash activity then receives the data manager
  // again through its own injector, so getDataManager runs twice per call.
  @Override
  public void injectSplash(co.valmera.app.ui.common.splash.KSplashActivity instance) {
    // If getDataManager returns null, this line throws and the later members stay unset.
    app.mvp.BaseActivityMembersInjector.injectDataManager(instance, get(delegatingApiServiceProvider));
    app.mvp.BaseActivityMembersInjector.injectAnalytics(instance, get(schedulerProviderProvider));
    app.mvp.BaseActivityMembersInjector.injectCache(instance, get(viewModelFactoryProvider));
    app.injection.splash.SplashActivityMembersInjector.injectDataManager(instance, get(delegatingApiServiceProvider));
  }

  // Base steps only; no presenter is set.
  @Override
  public void injectSignUp(co.valmera.app.ui.common.signup.SignUpActivityV2 instance) {
    app.mvp.BaseActivityMembersInjector.injectDataManager(instance, get(delegatingApiServiceProvider));
    app.mvp.BaseActivityMembersInjector.injectAnalytics(instance, get(schedulerProviderProvider));
    app.mvp.BaseActivityMembersInjector.injectCache(instance, get(viewModelFactoryProvider));
  }

  // Leaves the helper unchanged: no provider is read.
  @Override
  public void injectCurrency(app.currency.CurrencyHelper instance) {
  }

  // The presenter is assigned straight to the public field, with no members injector.
  @Override
  public void injectPayments(co.valmera.app.ui.tutor.feemanagement.PaymentsActivity instance) {
    app.mvp.BaseActivityMembersInjector.injectDataManager(instance, get(delegatingApiServiceProvider));
    app.mvp.BaseActivityMembersInjector.injectAnalytics(instance, get(schedulerProviderProvider));
    app.mvp.BaseActivityMembersInjector.injectCache(instance, get(viewModelFactoryProvider));
    instance.presenter = get(tutorsMvpPresenterProvider);
  }

  // Each call runs providePaymentContract once, over the PayFee presenter.
  @Override
  public void injectPayFee(co.valmera.app.ui.student.payfee.PayFeeActivity instance) {
    app.mvp.BaseActivityMembersInjector.injectDataManager(instance, get(delegatingApiServiceProvider));
    app.mvp.BaseActivityMembersInjector.injectAnalytics(instance, get(schedulerProviderProvider));
    app.mvp.BaseActivityMembersInjector.injectCache(instance, get(viewModelFactoryProvider));
    app.payfee.di.PayFeeActivityInjector.injectPresenter(instance, get(paymentContractProvider));
  }

  // Gets the provideAttendancePresenter result, not the attendance2 contract that
  // AttendanceFragment receives.
  @Override
  public void injectAttendance(co.valmera.app.ui.tutor.attendance.AttendanceActivity instance) {
    app.mvp.BaseActivityMembersInjector.injectDataManager(instance, get(delegatingApiServiceProvider));
    app.mvp.BaseActivityMembersInjector.injectAnalytics(instance, get(schedulerProviderProvider));
    app.mvp.BaseActivityMembersInjector.injectCache(instance, get(viewModelFactoryProvider));
    app.attendance.AttendanceActivityMembersInjector.injectPresenter(instance, get(attendancePresenterProvider));
  }

  // The presenter comes through app.di2.SearchStudentPresenterFactory over app.di.parent's
  // presenter.
  @Override
  public void injectSearchStudent(co.valmera.app.ui.parent.linkstudent.SearchStudentActivity instance) {
    app.mvp.BaseActivityMembersInjector.injectDataManager(instance, get(delegatingApiServiceProvider));
    app.mvp.BaseActivityMembersInjector.injectAnalytics(instance, get(schedulerProviderProvider));
    app.mvp.BaseActivityMembersInjector.injectCache(instance, get(viewModelFactoryProvider));
    app.di.parent.SearchStudentActivity_MembersInjector.injectPresenter(instance, get(searchStudentMvpPresenterProvider));
  }

  // Base steps only, like HomeActivity below.
  @Override
  public void injectStudentHome(co.valmera.app.ui.student.home.StudentHomeActivity instance) {
    app.mvp.BaseActivityMembersInjector.injectDataManager(instance, get(delegatingApiServiceProvider));
    app.mvp.BaseActivityMembersInjector.injectAnalytics(instance, get(schedulerProviderProvider));
    app.mvp.BaseActivityMembersInjector.injectCache(instance, get(viewModelFactoryProvider));
  }

  @Override
  public void injectHome(co.valmera.app.ui.tutor.home.HomeActivity instance) {
    app.mvp.BaseActivityMembersInjector.injectDataManager(instance, get(delegatingApiServiceProvider));
    app.mvp.BaseActivityMembersInjector.injectAnalytics(instance, get(schedulerProviderProvider));
    app.mvp.BaseActivityMembersInjector.injectCache(instance, get(viewModelFactoryProvider));
  }

  // injectUserProfileField receives the provideStudentProfilePresenter result; UserProfileFragment
  // gets another result from the same provider.
  @Override
  public void injectUserProfile(co.valmera.app.ui.common.userprofile.UserProfileActivity instance) {
    app.mvp.BaseActivityMembersInjector.injectDataManager(instance, get(delegatingApiServiceProvider));
    app.mvp.BaseActivityMembersInjector.injectAnalytics(instance, get(schedulerProviderProvider));
    app.mvp.BaseActivityMembersInjector.injectCache(instance, get(viewModelFactoryProvider));
    app.profile.UserProfileActivityInjector.injectUserProfileField(instance, get(studentProfilePresenterProvider));
  }

  @Override
  public void injectSessionPreview(co.valmera.app.ui.antmedia.ui.session.activities.SessionPreviewActivity instance) {
    app.mvp.BaseActivityMembersInjector.injectDataManager(instance, get(delegatingApiServiceProvider));
    app.mvp.BaseActivityMembersInjector.injectAnalytics(instance, get(schedulerProviderProvider));
    app.mvp.BaseActivityMembersInjector.injectCache(instance, get(viewModelFactoryProvider));
  }

  @Override
  public void injectFeeRecord(co.valmera.app.ui.tutor.feemanagement.feerecord.FeeRecordActivity instance) {
    app.mvp.BaseActivityMembersInjector.injectDataManager(instance, get(delegatingApiServiceProvider));
    app.mvp.BaseActivityMembersInjector.injectAnalytics(instance, get(schedulerProviderProvider));
    app.mvp.BaseActivityMembersInjector.injectCache(instance, get(viewModelFactoryProvider));
  }

  // Plain activities like this each get a ViewModelFactory of their own, because that provider
  // builds a new one per get.
  @Override
  public void injectBatchDetails(co.valmera.app.ui.tutor.batchdetails.BatchDetailsActivity instance) {
    app.mvp.BaseActivityMembersInjector.injectDataManager(instance, get(delegatingApiServiceProvider));
    app.mvp.BaseActivityMembersInjector.injectAnalytics(instance, get(schedulerProviderProvider));
    app.mvp.BaseActivityMembersInjector.injectCache(instance, get(viewModelFactoryProvider));
  }

  @Override
  public void injectCreateBatch(co.valmera.app.ui.tutor.createbatch.CreateBatchActivity instance) {
    app.mvp.BaseActivityMembersInjector.injectDataManager(instance, get(delegatingApiServiceProvider));
    app.mvp.BaseActivityMembersInjector.injectAnalytics(instance, get(schedulerProviderProvider));
    app.mvp.BaseActivityMembersInjector.injectCache(instance, get(viewModelFactoryProvider));
  }

  // SelectActivity's presenter comes from SelectItemPresenterFactory over a presenter constructed
  // with new.
  @Override
  public void injectSelect(co.valmera.app.ui.tutor.createbatch.selectitem.SelectActivity instance) {
    app.mvp.BaseActivityMembersInjector.injectDataManager(instance, get(delegatingApiServiceProvider));
    app.mvp.BaseActivityMembersInjector.injectAnalytics(instance, get(schedulerProviderProvider));
    app.mvp.BaseActivityMembersInjector.injectCache(instance, get(viewModelFactoryProvider));
    tutor.selectitem.SelectActivityMembersInjector.injectPresenter(instance, get(selectItemViewProvider));
  }

  // The co-owner presenter here comes from the same provider that AddStudentFromContactsActivity's
  // cownerPresenter uses.
  @Override
  public void injectCownerDetails(co.valmera.app.ui.tutor.batchdetails.settings.coownerdetails.CownerDetailsActivity instance) {
    app.mvp.BaseActivityMembersInjector.injectDataManager(instance, get(delegatingApiServiceProvider));
    app.mvp.BaseActivityMembersInjector.injectAnalytics(instance, get(schedulerProviderProvider));
    app.mvp.BaseActivityMembersInjector.injectCache(instance, get(viewModelFactoryProvider));
    app.cowner.CownerDetailsActivityMembersInjector.injectPresenter(instance, get(cownerDetailsPresenterProvider));
  }

  // The batch-settings presenter passes through provideBatchSettingsMvpPresenter, which is
  // null-checked on this call.
  @Override
  public void injectBatchSettings(co.valmera.app.ui.tutor.batchdetails.settings.BatchSettingsActivity instance) {
    app.mvp.BaseActivityMembersInjector.injectDataManager(instance, get(delegatingApiServiceProvider));
    app.mvp.BaseActivityMembersInjector.injectAnalytics(instance, get(schedulerProviderProvider));
    app.mvp.BaseActivityMembersInjector.injectCache(instance, get(viewModelFactoryProvider));
    batch.BatchSettingsActivityInjector.injectPresenter(instance, get(batchSettingsMvpPresenterProvider));
  }

  // The delete-user presenter reaches the activity through
  // di.ProvideDeleteUserMvpPresenterFactory.
  @Override
  public void injectDeleteUser(co.valmera.app.ui.tutor.deleteuser.DeleteUserActivity instance) {
    app.mvp.BaseActivityMembersInjector.injectDataManager(instance, get(delegatingApiServiceProvider));
    app.mvp.BaseActivityMembersInjector.injectAnalytics(instance, get(schedulerProviderProvider));
    app.mvp.BaseActivityMembersInjector.injectCache(instance, get(viewModelFactoryProvider));
    app.di.deleteuser.DeleteUserActivityMembersInjector.injectPresenter(instance, get(deleteUserMvpPresenterProvider));
  }

  // The homework presenter wraps a HomeworkAttachmentPresenter built for this call.
  @Override
  public void injectStudentHomeworkDetail(co.valmera.app.ui.student.batchdetails.homework.StudentHomeworkDetailActivity instance) {
    app.mvp.BaseActivityMembersInjector.injectDataManager(instance, get(delegatingApiServiceProvider));
    app.mvp.BaseActivityMembersInjector.injectAnalytics(instance, get(schedulerProviderProvider));
    app.mvp.BaseActivityMembersInjector.injectCache(instance, get(viewModelFactoryProvider));
    instance.presenter = get(homeworkPresenterProvider);
  }

  @Override
  public void injectStudentPaymentDetails(co.valmera.app.ui.tutor.feemanagement.students.paymentdetails.StudentPaymentDetailsActivity instance) {
    app.mvp.BaseActivityMembersInjector.injectDataManager(instance, get(delegatingApiServiceProvider));
    app.mvp.BaseActivityMembersInjector.injectAnalytics(instance, get(schedulerProviderProvider));
    app.mvp.BaseActivityMembersInjector.injectCache(instance, get(viewModelFactoryProvider));
  }

  // Not an activity: only SecondaryMembersInjector.injectCache, with a ViewModelFactory.
  @Override
  public void injectRtcManagerFactory(app.rtc.RtcManagerFactory instance) {
    app.mvp.SecondaryMembersInjector.injectCache(instance, get(viewModelFactoryProvider));
  }

  // Fragment pattern: no data manager or scheduler.
  // PermissionFragment_MembersInjector.injectPresenter is handed the ViewModelFactory, not a
  // presenter.
  @Override
  public void injectFreeTestListFragment(app.calvivik.FreeTestListFragment instance) {
    app.mvp.PermissionFragment_MembersInjector.injectPresenter(instance, get(viewModelFactoryProvider));
  }

  @Override
  public void injectBatchTimingsWithCalender(co.valmera.app.ui.tutor.batchTimings.batchTimingsWithCalender.BatchTimingsWithCalender instance) {
    app.mvp.BaseActivityMembersInjector.injectDataManager(instance, get(delegatingApiServiceProvider));
    app.mvp.BaseActivityMembersInjector.injectAnalytics(instance, get(schedulerProviderProvider));
    app.mvp.BaseActivityMembersInjector.injectCache(instance, get(viewModelFactoryProvider));
  }

  @Override
  public void injectCreateEvent(co.valmera.app.ui.tutor.home.timetable.create.CreateEventActivity instance) {
    app.mvp.BaseActivityMembersInjector.injectDataManager(instance, get(delegatingApiServiceProvider));
    app.mvp.BaseActivityMembersInjector.injectAnalytics(instance, get(schedulerProviderProvider));
    app.mvp.BaseActivityMembersInjector.injectCache(instance, get(viewModelFactoryProvider));
    instance.presenter = get(eventPresenterProvider);
  }

  @Override
  public void injectBatchTimings(co.valmera.app.ui.tutor.batchTimings.BatchTimingActivity instance) {
    app.mvp.BaseActivityMembersInjector.injectDataManager(instance, get(delegatingApiServiceProvider));
    app.mvp.BaseActivityMembersInjector.injectAnalytics(instance, get(schedulerProviderProvider));
    app.mvp.BaseActivityMembersInjector.injectCache(instance, get(viewModelFactoryProvider));
  }

  @Override
  public void injectStudentDetails(co.valmera.app.ui.tutor.studentDetails.StudentDetailsActivity instance) {
    app.mvp.BaseActivityMembersInjector.injectDataManager(instance, get(delegatingApiServiceProvider));
    app.mvp.BaseActivityMembersInjector.injectAnalytics(instance, get(schedulerProviderProvider));
    app.mvp.BaseActivityMembersInjector.injectCache(instance, get(viewModelFactoryProvider));
  }

  // The same two steps as inject(StudentBatchInfoFragment); injectGeneric gets the
  // provideBatchPresenter result.
  @Override
  public void injectStudentBatchInfoFragment(app.batch.StudentBatchInfoFragment instance) {
    app.mvp.PermissionFragment_MembersInjector.injectPresenter(instance, get(viewModelFactoryProvider));
    app.batch.GenericMembersInjector.injectGeneric(instance, get(batchPresenterProvider));
  }

  // The notifications presenter is null-checked from providePaymentNotificationsView on each call.
  @Override
  public void injectPaymentNotifications(co.valmera.app.ui.tutor.feemanagement.settings.notifications.PaymentNotificationsActivity instance) {
    app.mvp.BaseActivityMembersInjector.injectDataManager(instance, get(delegatingApiServiceProvider));
    app.mvp.BaseActivityMembersInjector.injectAnalytics(instance, get(schedulerProviderProvider));
    app.mvp.BaseActivityMembersInjector.injectCache(instance, get(viewModelFactoryProvider));
    app.callbacks.PaymentNotificationsActivityInjector.injectPresenter(instance, get(paymentNotificationsViewProvider));
  }

  // The settings presenter comes from ProvisionFactoryTwo.
  @Override
  public void injectPaymentSettings(co.valmera.app.ui.tutor.feemanagement.settings.PaymentSettingsActivity instance) {
    app.mvp.BaseActivityMembersInjector.injectDataManager(instance, get(delegatingApiServiceProvider));
    app.mvp.BaseActivityMembersInjector.injectAnalytics(instance, get(schedulerProviderProvider));
    app.mvp.BaseActivityMembersInjector.injectCache(instance, get(viewModelFactoryProvider));
    app.ui.payment.PaymentSettingsMembersInjector.injectPresenter(instance, get(paymentSettingsViewProvider));
  }

  @Override
  public void injectCaretakerSettings(co.valmera.app.ui.tutor.feemanagement.settings.caretaker.CaretakerSettingsActivity instance) {
    app.mvp.BaseActivityMembersInjector.injectDataManager(instance, get(delegatingApiServiceProvider));
    app.mvp.BaseActivityMembersInjector.injectAnalytics(instance, get(schedulerProviderProvider));
    app.mvp.BaseActivityMembersInjector.injectCache(instance, get(viewModelFactoryProvider));
  }

  // The recipients presenter comes through di.ProvideNotificationRecipientsPresenterFactory.
  @Override
  public void injectNotificationRecipients(co.valmera.app.ui.common.notifications.create.notificationRecipients.NotificationRecipientsActivity instance) {
    app.mvp.BaseActivityMembersInjector.injectDataManager(instance, get(delegatingApiServiceProvider));
    app.mvp.BaseActivityMembersInjector.injectAnalytics(instance, get(schedulerProviderProvider));
    app.mvp.BaseActivityMembersInjector.injectCache(instance, get(viewModelFactoryProvider));
    app.notifications.di.NotificationRecipientsActivityInjector.injectPresenter(instance, get(notificationRecipientsPresenterProvider));
  }

  @Override
  public void injectCreateNotifications(co.valmera.app.ui.common.notifications.create.CreateNotificationsActivity instance) {
    app.mvp.BaseActivityMembersInjector.injectDataManager(instance, get(delegatingApiServiceProvider));
    app.mvp.BaseActivityMembersInjector.injectAnalytics(instance, get(schedulerProviderProvider));
    app.mvp.BaseActivityMembersInjector.injectCache(instance, get(viewModelFactoryProvider));
  }

  // Direct field assignment from ProvisionFactoryTwentyFive over a new RecipientsPresenter.
  @Override
  public void injectRecipientDetails(co.valmera.app.ui.common.notifications.create.notificationRecipients.notificationRecipientsDetails.RecipientDetailsActivity instance) {
    app.mvp.BaseActivityMembersInjector.injectDataManager(instance, get(delegatingApiServiceProvider));
    app.mvp.BaseActivityMembersInjector.injectAnalytics(instance, get(schedulerProviderProvider));
    app.mvp.BaseActivityMembersInjector.injectCache(instance, get(viewModelFactoryProvider));
    instance.presenter = get(recipientsPresenterContractProvider);
  }

  // A receiver handled like a fragment: the ViewModelFactory goes through the fragment injector,
  // then the public notificationPresenter is set.
  @Override
  public void injectNotificationReceiver(co.valmera.app.ui.common.notifications.recieve.NotificationReceiver instance) {
    app.mvp.PermissionFragment_MembersInjector.injectPresenter(instance, get(viewModelFactoryProvider));
    instance.notificationPresenter = get(notificationContractProvider);
  }

  @Override
  public void injectNotificationLanding(co.valmera.app.ui.common.deeplink.NotificationLandingActivity instance) {
    app.mvp.BaseActivityMembersInjector.injectDataManager(instance, get(delegatingApiServiceProvider));
    app.mvp.BaseActivityMembersInjector.injectAnalytics(instance, get(schedulerProviderProvider));
    app.mvp.BaseActivityMembersInjector.injectCache(instance, get(viewModelFactoryProvider));
  }

  // The detail screen's presenter comes from the notification-delete wrapper.
  @Override
  public void injectNotificationDetail(co.valmera.app.ui.common.notifications.details.NotificationDetailActivity instance) {
    app.mvp.BaseActivityMembersInjector.injectDataManager(instance, get(delegatingApiServiceProvider));
    app.mvp.BaseActivityMembersInjector.injectAnalytics(instance, get(schedulerProviderProvider));
    app.mvp.BaseActivityMembersInjector.injectCache(instance, get(viewModelFactoryProvider));
    app.notification.inject.NotificationDetailActivityMembersInjector.injectPresenter(instance, get(notificationDeletePresenterProvider));
  }

  // The structures presenter comes from ProvideStructuresSettingsViewFactory.
  @Override
  public void injectStructuresSettings(co.valmera.app.ui.tutor.feemanagement.settings.structures.StructuresSettingsActivity instance) {
    app.mvp.BaseActivityMembersInjector.injectDataManager(instance, get(delegatingApiServiceProvider));
    app.mvp.BaseActivityMembersInjector.injectAnalytics(instance, get(schedulerProviderProvider));
    app.mvp.BaseActivityMembersInjector.injectCache(instance, get(viewModelFactoryProvider));
    app.fees.structure.StructuresSettingsInjector.injectPresenter(instance, get(structuresSettingsViewProvider));
  }

  // The tax presenter wraps a TaxDetailsPresenterFactory constructed with new.
  @Override
  public void injectTaxDetails(co.valmera.app.ui.tutor.feemanagement.settings.taxdetails.TaxDetailsActivity instance) {
    app.mvp.BaseActivityMembersInjector.injectDataManager(instance, get(delegatingApiServiceProvider));
    app.mvp.BaseActivityMembersInjector.injectAnalytics(instance, get(schedulerProviderProvider));
    app.mvp.BaseActivityMembersInjector.injectCache(instance, get(viewModelFactoryProvider));
    app.tax.details.TaxDetailsActivityInjector.injectPresenter(instance, get(taxDetailsViewProvider));
  }

  // The parent-contacts presenter is null-checked from provideParentContactsPresenter.
  @Override
  public void injectAddEditParent(co.valmera.app.ui.common.userprofile.editparent.AddEditParentActivity instance) {
    app.mvp.BaseActivityMembersInjector.injectDataManager(instance, get(delegatingApiServiceProvider));
    app.mvp.BaseActivityMembersInjector.injectAnalytics(instance, get(schedulerProviderProvider));
    app.mvp.BaseActivityMembersInjector.injectCache(instance, get(viewModelFactoryProvider));
    app.parent.di.AddEditParentActivityInjector.injectPresenter(instance, get(parentContactsPresenterProvider));
  }

  @Override
  public void injectStudentList(co.valmera.app.ui.tutor.feemanagement.feerecord.studentlist.StudentListActivity instance) {
    app.mvp.BaseActivityMembersInjector.injectDataManager(instance, get(delegatingApiServiceProvider));
    app.mvp.BaseActivityMembersInjector.injectAnalytics(instance, get(schedulerProviderProvider));
    app.mvp.BaseActivityMembersInjector.injectCache(instance, get(viewModelFactoryProvider));
  }

  // The same mvpPresenterProvider that SelectContactsFragment passes to injectRxBus, but each get
  // calls provideMvpPresenter again.
  @Override
  public void injectCommonOnlinePay(co.valmera.app.ui.common.utils.CommonOnlinePayActivity instance) {
    app.mvp.BaseActivityMembersInjector.injectDataManager(instance, get(delegatingApiServiceProvider));
    app.mvp.BaseActivityMembersInjector.injectAnalytics(instance, get(schedulerProviderProvider));
    app.mvp.BaseActivityMembersInjector.injectCache(instance, get(viewModelFactoryProvider));
    app.payment.di.CommonOnlinePayActivity_MembersInjector.injectPresenter(instance, get(mvpPresenterProvider));
  }

  // The credits presenter comes through di.ProvideCreditsPresenterFactory.
  @Override
  public void injectQualaTro(co.valmera.app.ui.common.qualatro.QualaTroActivity instance) {
    app.mvp.BaseActivityMembersInjector.injectDataManager(instance, get(delegatingApiServiceProvider));
    app.mvp.BaseActivityMembersInjector.injectAnalytics(instance, get(schedulerProviderProvider));
    app.mvp.BaseActivityMembersInjector.injectCache(instance, get(viewModelFactoryProvider));
    app.qualatro.QualaTroActivity_MembersInjector.injectPresenter(instance, get(creditsPresenterProvider));
  }

  // The settings contract is assigned straight to the public presenter field.
  @Override
  public void injectSettings(co.valmera.app.ui.common.settings.SettingsActivity instance) {
    app.mvp.BaseActivityMembersInjector.injectDataManager(instance, get(delegatingApiServiceProvider));
    app.mvp.BaseActivityMembersInjector.injectAnalytics(instance, get(schedulerProviderProvider));
    app.mvp.BaseActivityMembersInjector.injectCache(instance, get(viewModelFactoryProvider));
    instance.presenter = get(settingsPresenterContractProvider);
  }

  // Gets the ManagedPresenterFactory-based attendance presenter, distinct from
  // AttendanceActivity's.
  @Override
  public void injectStudentAttendance(attendance.StudentAttendanceFragment instance) {
    app.mvp.PermissionFragment_MembersInjector.injectPresenter(instance, get(viewModelFactoryProvider));
    attendance.PresenterMembersInjector.injectPresenter(instance, get(attendancePresenterProvider2));
  }

  @Override
  public void injectLiveSession(co.valmera.app.ui.antmedia.ui.session.activities.LiveSessionActivity instance) {
    app.mvp.BaseActivityMembersInjector.injectDataManager(instance, get(delegatingApiServiceProvider));
    app.mvp.BaseActivityMembersInjector.injectAnalytics(instance, get(schedulerProviderProvider));
    app.mvp.BaseActivityMembersInjector.injectCache(instance, get(viewModelFactoryProvider));
  }

  @Override
  public void injectCmsWebview(co.valmera.app.ui.student.cms.web.CMSWebviewActivity instance) {
    app.mvp.BaseActivityMembersInjector.injectDataManager(instance, get(delegatingApiServiceProvider));
    app.mvp.BaseActivityMembersInjector.injectAnalytics(instance, get(schedulerProviderProvider));
    app.mvp.BaseActivityMembersInjector.injectCache(instance, get(viewModelFactoryProvider));
  }

  @Override
  public void injectZoomWebView(co.valmera.app.ui.common.zoom.ZoomWebViewActivity instance) {
    app.mvp.BaseActivityMembersInjector.injectDataManager(instance, get(delegatingApiServiceProvider));
    app.mvp.BaseActivityMembersInjector.injectAnalytics(instance, get(schedulerProviderProvider));
    app.mvp.BaseActivityMembersInjector.injectCache(instance, get(viewModelFactoryProvider));
  }

  // Leaves the helper unchanged.
  @Override
  public void injectLoginHelper(co.valmera.app.ui.common.loginV2.LoginHelper instance) {
  }

  // The create-message presenter comes through di.ProvideCreateMessagePresenterFactory.
  @Override
  public void injectCreateMessage(co.valmera.app.ui.tutor.composemessage.CreateMessageActivity instance) {
    app.mvp.BaseActivityMembersInjector.injectDataManager(instance, get(delegatingApiServiceProvider));
    app.mvp.BaseActivityMembersInjector.injectAnalytics(instance, get(schedulerProviderProvider));
    app.mvp.BaseActivityMembersInjector.injectCache(instance, get(viewModelFactoryProvider));
    app.createmessage.CreateMessageActivityInjector.injectPresenter(instance, get(createMessagePresenterProvider));
  }

  @Override
  public void injectSignUps(co.valmera.app.ui.tutor.signups.SignUpsActivity instance) {
    app.mvp.BaseActivityMembersInjector.injectDataManager(instance, get(delegatingApiServiceProvider));
    app.mvp.BaseActivityMembersInjector.injectAnalytics(instance, get(schedulerProviderProvider));
    app.mvp.BaseActivityMembersInjector.injectCache(instance, get(viewModelFactoryProvider));
  }

  // The enquiry2 presenter comes through ProvisionFactorySeventeen.
  @Override
  public void injectEnquiries(co.valmera.app.ui.tutor.enquiry.list.EnquiriesActivity instance) {
    app.mvp.BaseActivityMembersInjector.injectDataManager(instance, get(delegatingApiServiceProvider));
    app.mvp.BaseActivityMembersInjector.injectAnalytics(instance, get(schedulerProviderProvider));
    app.mvp.BaseActivityMembersInjector.injectCache(instance, get(viewModelFactoryProvider));
    enquiry2.EnquiriesActivityMembersInjector.injectPresenter(instance, get(enquiryMvpPresenterProvider));
  }

  @Override
  public void injectCreateTest(co.valmera.app.ui.tutor.createtest.CreateTestActivity instance) {
    app.mvp.BaseActivityMembersInjector.injectDataManager(instance, get(delegatingApiServiceProvider));
    app.mvp.BaseActivityMembersInjector.injectAnalytics(instance, get(schedulerProviderProvider));
    app.mvp.BaseActivityMembersInjector.injectCache(instance, get(viewModelFactoryProvider));
  }

  // The update-test presenter is assigned straight to the public field.
  @Override
  public void injectUpdateTest(co.valmera.app.ui.tutor.testdetails.testupdate.UpdateTestActivity instance) {
    app.mvp.BaseActivityMembersInjector.injectDataManager(instance, get(delegatingApiServiceProvider));
    app.mvp.BaseActivityMembersInjector.injectAnalytics(instance, get(schedulerProviderProvider));
    app.mvp.BaseActivityMembersInjector.injectCache(instance, get(viewModelFactoryProvider));
    instance.presenter = get(updateTestMvpPresenterProvider);
  }

  // WalletActivity receives the wallet view model directly, outside the ViewModelFactory map where
  // it is also entered.
  @Override
  public void injectWallet(co.valmera.app.ui.tutor.wallet.WalletActivity instance) {
    app.mvp.BaseActivityMembersInjector.injectDataManager(instance, get(delegatingApiServiceProvider));
    app.mvp.BaseActivityMembersInjector.injectAnalytics(instance, get(schedulerProviderProvider));
    app.mvp.BaseActivityMembersInjector.injectCache(instance, get(viewModelFactoryProvider));
    wallet.WalletActivity_MembersInjector.injectPresenter(instance, get(walletViewModelProvider));
  }

  // The coupon-listing presenter comes from ProvisionFactoryTwentyOne.
  @Override
  public void injectCouponListing(co.valmera.app.ui.tutor.couponManagement.couponListing.CouponListing instance) {
    app.mvp.BaseActivityMembersInjector.injectDataManager(instance, get(delegatingApiServiceProvider));
    app.mvp.BaseActivityMembersInjector.injectAnalytics(instance, get(schedulerProviderProvider));
    app.mvp.BaseActivityMembersInjector.injectCache(instance, get(viewModelFactoryProvider));
    app.coupon.tutor.CouponListingInjector.injectPresenter(instance, get(couponListMvpPresenterProvider));
  }

  @Override
  public void injectCreateCoupon(co.valmera.app.ui.tutor.couponManagement.createCoupon.CreateCoupon instance) {
    app.mvp.BaseActivityMembersInjector.injectDataManager(instance, get(delegatingApiServiceProvider));
    app.mvp.BaseActivityMembersInjector.injectAnalytics(instance, get(schedulerProviderProvider));
    app.mvp.BaseActivityMembersInjector.injectCache(instance, get(viewModelFactoryProvider));
  }

  // Two members besides the base steps: the coupon presenter from provideCouponMvpPresenter and a
  // newly created DatePickerFragment.
  @Override
  public void injectCouponCreateDiscountType(co.valmera.app.ui.tutor.couponManagement.couponCreationDiscountType.CouponCreateDiscountType instance) {
    app.mvp.BaseActivityMembersInjector.injectDataManager(instance, get(delegatingApiServiceProvider));
    app.mvp.BaseActivityMembersInjector.injectAnalytics(instance, get(schedulerProviderProvider));
    app.mvp.BaseActivityMembersInjector.injectCache(instance, get(viewModelFactoryProvider));
    app.di.coupon.CouponDiscountTypeMembersInjector.injectPresenter(instance, get(couponMvpPresenterProvider));
    app.di.coupon.CouponDiscountTypeMembersInjector.injectDatePicker(instance, get(datePickerFragmentProvider));
  }

  // The selection presenter is passed through injectSelection, not injectPresenter.
  @Override
  public void injectCouponStudentSelection(co.valmera.app.ui.tutor.couponManagement.couponStudentSelection.CouponStudentSelection instance) {
    app.mvp.BaseActivityMembersInjector.injectDataManager(instance, get(delegatingApiServiceProvider));
    app.mvp.BaseActivityMembersInjector.injectAnalytics(instance, get(schedulerProviderProvider));
    app.mvp.BaseActivityMembersInjector.injectCache(instance, get(viewModelFactoryProvider));
    app.coupon.students.CouponStudentSelectionInjector.injectSelection(instance, get(couponStudentsPresenterContractProvider));
  }

  // The coupon courses contract is assigned straight to the public field.
  @Override
  public void injectCouponSelectedCourses(co.valmera.app.ui.tutor.couponManagement.couponSelectedCourses.CouponSelectedCourses instance) {
    app.mvp.BaseActivityMembersInjector.injectDataManager(instance, get(delegatingApiServiceProvider));
    app.mvp.BaseActivityMembersInjector.injectAnalytics(instance, get(schedulerProviderProvider));
    app.mvp.BaseActivityMembersInjector.injectCache(instance, get(viewModelFactoryProvider));
    instance.presenter = get(couponCoursesContractProvider);
  }

  // CouponHistory's member receives the ProvisionFactoryFifteen wrapper.
  @Override
  public void injectCouponHistory(co.valmera.app.ui.tutor.couponManagement.couponHistory.CouponHistory instance) {
    app.mvp.BaseActivityMembersInjector.injectDataManager(instance, get(delegatingApiServiceProvider));
    app.mvp.BaseActivityMembersInjector.injectAnalytics(instance, get(schedulerProviderProvider));
    app.mvp.BaseActivityMembersInjector.injectCache(instance, get(viewModelFactoryProvider));
    app.di.coupon2.CouponHistoryMembersInjector.injectPresenterProvider(instance, get(couponHistoryPresenterProviderProvider));
  }

  @Override
  public void injectCouponDetails(co.valmera.app.ui.tutor.couponManagement.coupondetails.CouponDetails instance) {
    app.mvp.BaseActivityMembersInjector.injectDataManager(instance, get(delegatingApiServiceProvider));
    app.mvp.BaseActivityMembersInjector.injectAnalytics(instance, get(schedulerProviderProvider));
    app.mvp.BaseActivityMembersInjector.injectCache(instance, get(viewModelFactoryProvider));
  }

  // The usage presenter is assigned directly from app.di2.CouponUsagePresenterFactory's wrapper.
  @Override
  public void injectCouponUsageDetails(co.valmera.app.ui.tutor.couponManagement.couponUsageDetails.CouponUsageDetails instance) {
    app.mvp.BaseActivityMembersInjector.injectDataManager(instance, get(delegatingApiServiceProvider));
    app.mvp.BaseActivityMembersInjector.injectAnalytics(instance, get(schedulerProviderProvider));
    app.mvp.BaseActivityMembersInjector.injectCache(instance, get(viewModelFactoryProvider));
    instance.presenter = get(couponUsageMvpPresenterProvider);
  }

  // The ProvisionFactoryTen wrapper over the same presenter provider that BraneRio's
  // sharePresenterProvider uses.
  @Override
  public void injectCouponHelp(co.valmera.app.ui.tutor.couponManagement.couponHelp.CouponHelp instance) {
    app.mvp.BaseActivityMembersInjector.injectDataManager(instance, get(delegatingApiServiceProvider));
    app.mvp.BaseActivityMembersInjector.injectAnalytics(instance, get(schedulerProviderProvider));
    app.mvp.BaseActivityMembersInjector.injectCache(instance, get(viewModelFactoryProvider));
    app.coupon2.CouponHelp_MembersInjector.injectPresenter(instance, get(presenterContractProvider));
  }

  // provideSharePresenter runs once here over genericPresenterProvider's value.
  @Override
  public void injectBraneRio(co.valmera.app.ui.tutor.couponManagement.braneRio.BraneRio instance) {
    app.mvp.BaseActivityMembersInjector.injectDataManager(instance, get(delegatingApiServiceProvider));
    app.mvp.BaseActivityMembersInjector.injectAnalytics(instance, get(schedulerProviderProvider));
    app.mvp.BaseActivityMembersInjector.injectCache(instance, get(viewModelFactoryProvider));
    branerio.BraneRioMembersInjector.injectPresenter(instance, get(sharePresenterProvider));
  }

  // The contract is null-checked from provideCouponContract.
  @Override
  public void injectCouponCourseDetails(co.valmera.app.ui.tutor.couponManagement.couponCourseDetails.CouponCourseDetails instance) {
    app.mvp.BaseActivityMembersInjector.injectDataManager(instance, get(delegatingApiServiceProvider));
    app.mvp.BaseActivityMembersInjector.injectAnalytics(instance, get(schedulerProviderProvider));
    app.mvp.BaseActivityMembersInjector.injectCache(instance, get(viewModelFactoryProvider));
    app.coupon.CouponCourseDetailsInjector.injectPresenter(instance, get(couponContractProvider));
  }

  @Override
  public void injectStudentKyc(co.valmera.app.ui.student.onboardingKyc.StudentKycActivity instance) {
    app.mvp.BaseActivityMembersInjector.injectDataManager(instance, get(delegatingApiServiceProvider));
    app.mvp.BaseActivityMembersInjector.injectAnalytics(instance, get(schedulerProviderProvider));
    app.mvp.BaseActivityMembersInjector.injectCache(instance, get(viewModelFactoryProvider));
  }

  // The enquiry package presenter comes through ProvisionFactoryTwentyFour.
  @Override
  public void injectEnquiryDetails(co.valmera.app.ui.tutor.enquiry.details.EnquiryDetailsActivity instance) {
    app.mvp.BaseActivityMembersInjector.injectDataManager(instance, get(delegatingApiServiceProvider));
    app.mvp.BaseActivityMembersInjector.injectAnalytics(instance, get(schedulerProviderProvider));
    app.mvp.BaseActivityMembersInjector.injectCache(instance, get(viewModelFactoryProvider));
    enquiry.EnquiryDetailsInjector.injectPresenter(instance, get(enquiryPresenterContractProvider));
  }

  // assignmentListAdapterProvider, built from the chat recipient presenter, becomes the presenter.
  @Override
  public void injectSelectRecipient(co.valmera.app.ui.common.chatV2.selectrecipient.SelectRecipientActivity instance) {
    app.mvp.BaseActivityMembersInjector.injectDataManager(instance, get(delegatingApiServiceProvider));
    app.mvp.BaseActivityMembersInjector.injectAnalytics(instance, get(schedulerProviderProvider));
    app.mvp.BaseActivityMembersInjector.injectCache(instance, get(viewModelFactoryProvider));
    instance.presenter = get(assignmentListAdapterProvider);
  }

  // Gets the online courses contract through FieldInjector.injectContract.
  @Override
  public void injectCourseList(app.courses.CourseListFragment instance) {
    app.mvp.PermissionFragment_MembersInjector.injectPresenter(instance, get(viewModelFactoryProvider));
    app.courses.FieldInjector.injectContract(instance, get(onlineCoursesContractProvider));
  }

  // No base steps; only the app preferences reach injectAppConfig.
  @Override
  public void injectBuildInfo(co.valmera.app.ValmeraBuildInfo instance) {
    app.injection.ValmeraBuildInfoMembersInjector.injectAppConfig(instance, get(environmentManagerProvider));
  }

  // The test-timings presenter comes from ProvisionFactoryTwentySix.
  @Override
  public void injectTestTimings(app.di.TestTimingsFragment instance) {
    app.mvp.PermissionFragment_MembersInjector.injectPresenter(instance, get(viewModelFactoryProvider));
    app.di.TestTimingsInjector.injectPresenter(instance, get(testTimingsPresenterProvider));
  }

  @Override
  public void injectBatchDetailsFragment(app.batch4.BatchDetailsFragment instance) {
    app.mvp.PermissionFragment_MembersInjector.injectPresenter(instance, get(viewModelFactoryProvider));
  }

  // The presenter is the provideBatchStudentsContract result from mvpPresenterProvider2.
  @Override
  public void injectBatchList(app.ui.batchlist.BatchListFragment instance) {
    app.mvp.PermissionFragment_MembersInjector.injectPresenter(instance, get(viewModelFactoryProvider));
    app.ui.batchlist.BatchListFragmentMembersInjector.injectPresenter(instance, get(mvpPresenterProvider2));
  }

  // Reuses the event presenter wrapper that CreateEventActivity also gets.
  @Override
  public void injectEnquiryDetailsFragment(app.enquiry.details.EnquiryDetailsFragment instance) {
    app.mvp.PermissionFragment_MembersInjector.injectPresenter(instance, get(viewModelFactoryProvider));
    app.enquiry.details.EnquiryDetailsFragment_MembersInjector.injectPresenter(instance, get(eventPresenterProvider));
  }

  // The course presenter comes through app.di2.CoursePresenterFactory.
  @Override
  public void injectCourseDetail(co.valmera.app.ui.common.videostore.coursedetail.CourseDetailActivity instance) {
    app.mvp.BaseActivityMembersInjector.injectDataManager(instance, get(delegatingApiServiceProvider));
    app.mvp.BaseActivityMembersInjector.injectAnalytics(instance, get(schedulerProviderProvider));
    app.mvp.BaseActivityMembersInjector.injectCache(instance, get(viewModelFactoryProvider));
    app.course2.CourseDetailActivityMembersInjector.injectPresenter(instance, get(coursePresenterProvider));
  }

  @Override
  public void injectStudyMaterial(app.freeresources.StudyMaterialFragment instance) {
    app.mvp.PermissionFragment_MembersInjector.injectPresenter(instance, get(viewModelFactoryProvider));
  }

  // The chat window contract is assigned straight to the public field.
  @Override
  public void injectChatWindow(co.valmera.app.ui.common.chat.chatwindow.ChatWindowActivity instance) {
    app.mvp.BaseActivityMembersInjector.injectDataManager(instance, get(delegatingApiServiceProvider));
    app.mvp.BaseActivityMembersInjector.injectAnalytics(instance, get(schedulerProviderProvider));
    app.mvp.BaseActivityMembersInjector.injectCache(instance, get(viewModelFactoryProvider));
    instance.presenter = get(chatWindowContractProvider);
  }

  // The group chat presenter comes through GroupChatPresenterFactory.
  @Override
  public void injectCreateGroup(co.valmera.app.ui.common.chatV2.createGroup.CreateGroupActivity instance) {
    app.mvp.BaseActivityMembersInjector.injectDataManager(instance, get(delegatingApiServiceProvider));
    app.mvp.BaseActivityMembersInjector.injectAnalytics(instance, get(schedulerProviderProvider));
    app.mvp.BaseActivityMembersInjector.injectCache(instance, get(viewModelFactoryProvider));
    chat.group.CreateGroupActivity_MembersInjector.injectPresenter(instance, get(groupChatMvpPresenterProvider));
  }

  // injectPreferences receives a new AppUtils2, and injectRxBus receives mvpPresenterProvider's
  // value.
  @Override
  public void injectSelectContacts(app.contacts.SelectContactsFragment instance) {
    app.mvp.PermissionFragment_MembersInjector.injectPresenter(instance, get(viewModelFactoryProvider));
    app.contacts.ContactsFragmentInjector.injectPreferences(instance, get(appUtils2Provider));
    app.contacts.ContactsFragmentInjector.injectRxBus(instance, get(mvpPresenterProvider));
  }

  // The contacts presenter comes from ProvisionFactoryTwentyThree.
  @Override
  public void injectChatContacts(co.valmera.app.ui.common.chat.contacts.ChatContactsActivity instance) {
    app.mvp.BaseActivityMembersInjector.injectDataManager(instance, get(delegatingApiServiceProvider));
    app.mvp.BaseActivityMembersInjector.injectAnalytics(instance, get(schedulerProviderProvider));
    app.mvp.BaseActivityMembersInjector.injectCache(instance, get(viewModelFactoryProvider));
    instance.presenter = get(chatPresenterProvider);
  }

  // The broadcast contract comes through ProvideBroadcastContractFactory.
  @Override
  public void injectCreateBroadcast(co.valmera.app.ui.common.chatV2.createBroadcast.CreateBroadcastActivity instance) {
    app.mvp.BaseActivityMembersInjector.injectDataManager(instance, get(delegatingApiServiceProvider));
    app.mvp.BaseActivityMembersInjector.injectAnalytics(instance, get(schedulerProviderProvider));
    app.mvp.BaseActivityMembersInjector.injectCache(instance, get(viewModelFactoryProvider));
    app.broadcast.di.CreateBroadcastActivityMembersInjector.injectPresenter(instance, get(broadcastContractProvider));
  }

  @Override
  public void injectCategory(co.valmera.app.ui.common.chatV2.options.CategoryActivity instance) {
    app.mvp.BaseActivityMembersInjector.injectDataManager(instance, get(delegatingApiServiceProvider));
    app.mvp.BaseActivityMembersInjector.injectAnalytics(instance, get(schedulerProviderProvider));
    app.mvp.BaseActivityMembersInjector.injectCache(instance, get(viewModelFactoryProvider));
  }

  @Override
  public void injectWelleNia(app.syribex.WelleNiaFragment instance) {
    app.mvp.PermissionFragment_MembersInjector.injectPresenter(instance, get(viewModelFactoryProvider));
  }

  @Override
  public void injectOnlineBatchDetail(co.valmera.app.ui.common.videostore.batchdetail.OnlineBatchDetailActivity instance) {
    app.mvp.BaseActivityMembersInjector.injectDataManager(instance, get(delegatingApiServiceProvider));
    app.mvp.BaseActivityMembersInjector.injectAnalytics(instance, get(schedulerProviderProvider));
    app.mvp.BaseActivityMembersInjector.injectCache(instance, get(viewModelFactoryProvider));
  }

  @Override
  public void injectContent(co.valmera.app.ui.common.videostore.batchdetail.ContentActivity instance) {
    app.mvp.BaseActivityMembersInjector.injectDataManager(instance, get(delegatingApiServiceProvider));
    app.mvp.BaseActivityMembersInjector.injectAnalytics(instance, get(schedulerProviderProvider));
    app.mvp.BaseActivityMembersInjector.injectCache(instance, get(viewModelFactoryProvider));
  }

  // The video category presenter is null-checked from provideVideoCategoryPresenter.
  @Override
  public void injectCategoryListing(co.valmera.app.ui.common.videostore.categoryListing.CategoryListingActivity instance) {
    app.mvp.BaseActivityMembersInjector.injectDataManager(instance, get(delegatingApiServiceProvider));
    app.mvp.BaseActivityMembersInjector.injectAnalytics(instance, get(schedulerProviderProvider));
    app.mvp.BaseActivityMembersInjector.injectCache(instance, get(viewModelFactoryProvider));
    app.categories.di.CategoryListingActivityInjector.injectPresenter(instance, get(videoCategoryPresenterProvider));
  }

  @Override
  public void injectAlsaLio(co.valmera.app.ui.common.videostore.alsaLio.AlsaLioActivity instance) {
    app.mvp.BaseActivityMembersInjector.injectDataManager(instance, get(delegatingApiServiceProvider));
    app.mvp.BaseActivityMembersInjector.injectAnalytics(instance, get(schedulerProviderProvider));
    app.mvp.BaseActivityMembersInjector.injectCache(instance, get(viewModelFactoryProvider));
  }

  // The presenter comes from provideProfileInfoPresenter over a new ProfileInfoPresenterImpl.
  @Override
  public void injectStudentInfo(app.profile.info.StudentInfoFragment instance) {
    app.mvp.PermissionFragment_MembersInjector.injectPresenter(instance, get(viewModelFactoryProvider));
    instance.presenter = get(profileInfoPresenterProvider);
  }

  // The content presenter comes from app.di2.ContentPresenterFactory.
  @Override
  public void injectCourseContent(app.presenter.di.CourseContentFragment instance) {
    app.mvp.PermissionFragment_MembersInjector.injectPresenter(instance, get(viewModelFactoryProvider));
    app.presenter.di.PresenterFieldInjector.injectPresenter(instance, get(contentPresenterProvider));
  }

  // The tabs presenter is null-checked from provideTabsPresenter.
  @Override
  public void injectStoreTabs(app.di.batch.StoreTabsFragment instance) {
    app.mvp.PermissionFragment_MembersInjector.injectPresenter(instance, get(viewModelFactoryProvider));
    app.di.batch.BatchFragmentInjector.injectPresenter(instance, get(tabsPresenterProvider));
  }

  // The category contract comes from provideCategoryPresenterContract.
  @Override
  public void injectMultiItemSelect(co.valmera.app.ui.common.videostore.editCourse.subcategorySelection.MultiItemSelectActivity instance) {
    app.mvp.BaseActivityMembersInjector.injectDataManager(instance, get(delegatingApiServiceProvider));
    app.mvp.BaseActivityMembersInjector.injectAnalytics(instance, get(schedulerProviderProvider));
    app.mvp.BaseActivityMembersInjector.injectCache(instance, get(viewModelFactoryProvider));
    app.di.videostore.MultiItemSelectActivity_MembersInjector.injectPresenter(instance, get(categoryPresenterContractProvider));
  }

  @Override
  public void injectEditCourse(co.valmera.app.ui.common.videostore.editCourse.EditCourseActivity instance) {
    app.mvp.BaseActivityMembersInjector.injectDataManager(instance, get(delegatingApiServiceProvider));
    app.mvp.BaseActivityMembersInjector.injectAnalytics(instance, get(schedulerProviderProvider));
    app.mvp.BaseActivityMembersInjector.injectCache(instance, get(viewModelFactoryProvider));
  }

  // The SoldaNix presenter is assigned straight to the public field.
  @Override
  public void injectSoldaNixSettings(co.valmera.app.ui.tutor.batchdetails.settings.soldaNixSettings.SoldaNixSettingsActivity instance) {
    app.mvp.BaseActivityMembersInjector.injectDataManager(instance, get(delegatingApiServiceProvider));
    app.mvp.BaseActivityMembersInjector.injectAnalytics(instance, get(schedulerProviderProvider));
    app.mvp.BaseActivityMembersInjector.injectCache(instance, get(viewModelFactoryProvider));
    instance.presenter = get(soldaNixPresenterProvider);
  }

  @Override
  public void injectOnlineBatchSettings(co.valmera.app.ui.common.videostore.batchdetail.settings.OnlineBatchSettingsActivity instance) {
    app.mvp.BaseActivityMembersInjector.injectDataManager(instance, get(delegatingApiServiceProvider));
    app.mvp.BaseActivityMembersInjector.injectAnalytics(instance, get(schedulerProviderProvider));
    app.mvp.BaseActivityMembersInjector.injectCache(instance, get(viewModelFactoryProvider));
  }

  // The edit presenter comes from ProvisionFactorySix.
  @Override
  public void injectEditStudentParent(co.valmera.app.ui.tutor.editstudentparent.EditStudentParentActivity instance) {
    app.mvp.BaseActivityMembersInjector.injectDataManager(instance, get(delegatingApiServiceProvider));
    app.mvp.BaseActivityMembersInjector.injectAnalytics(instance, get(schedulerProviderProvider));
    app.mvp.BaseActivityMembersInjector.injectCache(instance, get(viewModelFactoryProvider));
    app.student.parent.EditStudentParentActivity_MembersInjector.injectPresenter(instance, get(editStudentParentMvpPresenterProvider));
  }

  @Override
  public void injectAddParentFromContacts(co.valmera.app.ui.tutor.studentDetails.addparent.AddParentFromContactsActivity instance) {
    app.mvp.BaseActivityMembersInjector.injectDataManager(instance, get(delegatingApiServiceProvider));
    app.mvp.BaseActivityMembersInjector.injectAnalytics(instance, get(schedulerProviderProvider));
    app.mvp.BaseActivityMembersInjector.injectCache(instance, get(viewModelFactoryProvider));
  }

  @Override
  public void injectCourseResellPermissions(co.valmera.app.ui.common.videostore.batchdetail.overview.permissions.CourseResellPermissionsActivity instance) {
    app.mvp.BaseActivityMembersInjector.injectDataManager(instance, get(delegatingApiServiceProvider));
    app.mvp.BaseActivityMembersInjector.injectAnalytics(instance, get(schedulerProviderProvider));
    app.mvp.BaseActivityMembersInjector.injectCache(instance, get(viewModelFactoryProvider));
  }

  // Gets the same provideBatchPresenter wrapper used by AddStudentFromContactsActivity.
  @Override
  public void injectAddContactManually(co.valmera.app.ui.tutor.batchdetails.students.addstudent.addmanually.AddContactManuallyActivity instance) {
    app.mvp.BaseActivityMembersInjector.injectDataManager(instance, get(delegatingApiServiceProvider));
    app.mvp.BaseActivityMembersInjector.injectAnalytics(instance, get(schedulerProviderProvider));
    app.mvp.BaseActivityMembersInjector.injectCache(instance, get(viewModelFactoryProvider));
    instance.presenter = get(batchPresenterProvider);
  }

  // Two presenters, one get each: provideBatchPresenter's and provideCownerDetailsPresenter's.
  @Override
  public void injectAddStudentFromContacts(co.valmera.app.ui.tutor.batchdetails.students.addstudent.addfromcontacts.AddStudentFromContactsActivity instance) {
    app.mvp.BaseActivityMembersInjector.injectDataManager(instance, get(delegatingApiServiceProvider));
    app.mvp.BaseActivityMembersInjector.injectAnalytics(instance, get(schedulerProviderProvider));
    app.mvp.BaseActivityMembersInjector.injectCache(instance, get(viewModelFactoryProvider));
    instance.presenter = get(batchPresenterProvider);
    instance.cownerPresenter = get(cownerDetailsPresenterProvider);
  }

  @Override
  public void injectStoreFaculties(co.valmera.app.ui.common.videostore.batchdetail.faculties.StoreFacultiesActivity instance) {
    app.mvp.BaseActivityMembersInjector.injectDataManager(instance, get(delegatingApiServiceProvider));
    app.mvp.BaseActivityMembersInjector.injectAnalytics(instance, get(schedulerProviderProvider));
    app.mvp.BaseActivityMembersInjector.injectCache(instance, get(viewModelFactoryProvider));
  }

  // The store presenter passes through BaseMembersInjector.injectGeneric.
  @Override
  public void injectStore(app.injection.membersinjection.StoreFragment instance) {
    app.mvp.PermissionFragment_MembersInjector.injectPresenter(instance, get(viewModelFactoryProvider));
    app.injection.membersinjection.BaseMembersInjector.injectGeneric(instance, get(storePresenterProvider));
  }

  // The test-stats presenter comes through di.ProvideTestStatsPresenterFactory.
  @Override
  public void injectStoreTestStats(co.valmera.app.ui.common.videostore.teststats.StoreTestStatsActivity instance) {
    app.mvp.BaseActivityMembersInjector.injectDataManager(instance, get(delegatingApiServiceProvider));
    app.mvp.BaseActivityMembersInjector.injectAnalytics(instance, get(schedulerProviderProvider));
    app.mvp.BaseActivityMembersInjector.injectCache(instance, get(viewModelFactoryProvider));
    ui.teststats.StoreTestStatsActivityInjector.injectPresenter(instance, get(testStatsPresenterProvider));
  }

  // Gets the test-marks wrapper, the same provider used by TestMarksFragment.
  @Override
  public void injectTestStats(app.test.stats.TestStatsFragment instance) {
    app.mvp.PermissionFragment_MembersInjector.injectPresenter(instance, get(viewModelFactoryProvider));
    app.test.stats.TestStatsFragmentInjector.injectPresenter(instance, get(testMarksPresenterProvider));
  }

  @Override
  public void injectStoreWebViewFragment(co.valmera.app.ui.common.videostore.webview.StoreCommonWebViewFragment instance) {
    app.mvp.PermissionFragment_MembersInjector.injectPresenter(instance, get(viewModelFactoryProvider));
  }

  @Override
  public void injectStoreCommonWebView(co.valmera.app.ui.common.videostore.webview.StoreCommonWebViewActivity instance) {
    app.mvp.BaseActivityMembersInjector.injectDataManager(instance, get(delegatingApiServiceProvider));
    app.mvp.BaseActivityMembersInjector.injectAnalytics(instance, get(schedulerProviderProvider));
    app.mvp.BaseActivityMembersInjector.injectCache(instance, get(viewModelFactoryProvider));
  }

  // The recommend presenter is assigned straight to the public field.
  @Override
  public void injectRecommendCourse(co.valmera.app.ui.common.videostore.recommendCourse.RecommendCourseActivity instance) {
    app.mvp.BaseActivityMembersInjector.injectDataManager(instance, get(delegatingApiServiceProvider));
    app.mvp.BaseActivityMembersInjector.injectAnalytics(instance, get(schedulerProviderProvider));
    app.mvp.BaseActivityMembersInjector.injectCache(instance, get(viewModelFactoryProvider));
    instance.presenter = get(recommendPresenterProvider);
  }

  // The recommend-users view is null-checked from provideRecommendUsersView.
  @Override
  public void injectRecommendReceipt(co.valmera.app.ui.common.videostore.recommendCourse.selectReceipt.RecommendReceiptActivity instance) {
    app.mvp.BaseActivityMembersInjector.injectDataManager(instance, get(delegatingApiServiceProvider));
    app.mvp.BaseActivityMembersInjector.injectAnalytics(instance, get(schedulerProviderProvider));
    app.mvp.BaseActivityMembersInjector.injectCache(instance, get(viewModelFactoryProvider));
    app.recommend2.RecommendReceiptMembersInjector.injectPresenter(instance, get(recommendUsersViewProvider));
  }

  @Override
  public void injectUploadAnswerSheet(co.valmera.app.ui.common.videostore.subjectiveTest.UploadAnswerSheetActivity instance) {
    app.mvp.BaseActivityMembersInjector.injectDataManager(instance, get(delegatingApiServiceProvider));
    app.mvp.BaseActivityMembersInjector.injectAnalytics(instance, get(schedulerProviderProvider));
    app.mvp.BaseActivityMembersInjector.injectCache(instance, get(viewModelFactoryProvider));
  }

  // The student-list presenter comes through di.ProvideStudentListPresenterFactory.
  @Override
  public void injectAssignTestToStudents(co.valmera.app.ui.tutor.createtest.assignTest.AssignTestToStudentsActivity instance) {
    app.mvp.BaseActivityMembersInjector.injectDataManager(instance, get(delegatingApiServiceProvider));
    app.mvp.BaseActivityMembersInjector.injectAnalytics(instance, get(schedulerProviderProvider));
    app.mvp.BaseActivityMembersInjector.injectCache(instance, get(viewModelFactoryProvider));
    app.injection.assigntest.AssignTestMembersInjector.injectPresenter(instance, get(studentListPresenterProvider));
  }

  // The course-overview contract comes through di.ProvideCourseOverviewContractFactory.
  @Override
  public void injectRecommendBundleCourse(co.valmera.app.ui.common.recommendcourse.RecommendBundleCourseActivity instance) {
    app.mvp.BaseActivityMembersInjector.injectDataManager(instance, get(delegatingApiServiceProvider));
    app.mvp.BaseActivityMembersInjector.injectAnalytics(instance, get(schedulerProviderProvider));
    app.mvp.BaseActivityMembersInjector.injectCache(instance, get(viewModelFactoryProvider));
    overview.presenter.RecommendBundleCourseActivityInjector.injectPresenter(instance, get(courseOverviewContractProvider));
  }

  // The dashboard presenter comes through di.ProvideTutorDashboardMvpPresenterFactory.
  @Override
  public void injectTutorDashboard(app.tutor.dashboard.TutorDashboardFragment instance) {
    app.mvp.PermissionFragment_MembersInjector.injectPresenter(instance, get(viewModelFactoryProvider));
    app.tutor.dashboard.TutorDashboardFragmentMembersInjector.injectPresenter(instance, get(tutorDashboardMvpPresenterProvider));
  }

  @Override
  public void injectPlayVideo(co.valmera.app.ui.tutor.batchdetails.resources.playvideo.PlayVideoActivity instance) {
    app.mvp.BaseActivityMembersInjector.injectDataManager(instance, get(delegatingApiServiceProvider));
    app.mvp.BaseActivityMembersInjector.injectAnalytics(instance, get(schedulerProviderProvider));
    app.mvp.BaseActivityMembersInjector.injectCache(instance, get(viewModelFactoryProvider));
  }

  // Assigned a new YTPlayerViewModel built from the four current providers.
  @Override
  public void injectYtPlayer(co.valmera.app.ui.tutor.batchdetails.resources.ytcustom.YTPlayerActivity instance) {
    app.mvp.BaseActivityMembersInjector.injectDataManager(instance, get(delegatingApiServiceProvider));
    app.mvp.BaseActivityMembersInjector.injectAnalytics(instance, get(schedulerProviderProvider));
    app.mvp.BaseActivityMembersInjector.injectCache(instance, get(viewModelFactoryProvider));
    instance.viewModel = get(yTPlayerViewModelProvider);
  }

  @Override
  public void injectFreeResources(co.valmera.app.ui.common.freeresources.FreeResourcesActivity instance) {
    app.mvp.BaseActivityMembersInjector.injectDataManager(instance, get(delegatingApiServiceProvider));
    app.mvp.BaseActivityMembersInjector.injectAnalytics(instance, get(schedulerProviderProvider));
    app.mvp.BaseActivityMembersInjector.injectCache(instance, get(viewModelFactoryProvider));
  }

  // The feedback presenter is null-checked from provideFeedbackPresenter.
  @Override
  public void injectCommonWebView(co.valmera.app.ui.common.aboutus.CommonWebViewActivity instance) {
    app.mvp.BaseActivityMembersInjector.injectDataManager(instance, get(delegatingApiServiceProvider));
    app.mvp.BaseActivityMembersInjector.injectAnalytics(instance, get(schedulerProviderProvider));
    app.mvp.BaseActivityMembersInjector.injectCache(instance, get(viewModelFactoryProvider));
    app.ui.feedback.CommonWebViewActivityInjector.injectPresenter(instance, get(feedbackPresenterProvider));
  }

  // get is called twice on feedbackPresenterProvider, so provideFeedbackPresenter runs twice;
  // whether both fields hold one object depends on that module method.
  @Override
  public void injectCommonRefreshWebView(co.valmera.app.ui.common.aboutus.CommonRefreshWebViewActivity instance) {
    app.mvp.BaseActivityMembersInjector.injectDataManager(instance, get(delegatingApiServiceProvider));
    app.mvp.BaseActivityMembersInjector.injectAnalytics(instance, get(schedulerProviderProvider));
    app.mvp.BaseActivityMembersInjector.injectCache(instance, get(viewModelFactoryProvider));
    app.ui.feedback.CommonWebViewActivityInjector.injectPresenter(instance, get(feedbackPresenterProvider));
    app.ui.feedback.CommonRefreshWebViewActivityInjector.injectPresenter(instance, get(feedbackPresenterProvider));
  }

  // The counselling presenter comes from app.di2.CounsellingPresenterFactory.
  @Override
  public void injectCounselling(co.valmera.app.ui.common.counselling.CounsellingActivity instance) {
    app.mvp.BaseActivityMembersInjector.injectDataManager(instance, get(delegatingApiServiceProvider));
    app.mvp.BaseActivityMembersInjector.injectAnalytics(instance, get(schedulerProviderProvider));
    app.mvp.BaseActivityMembersInjector.injectCache(instance, get(viewModelFactoryProvider));
    app.counselling.CounsellingActivityMembersInjector.injectPresenter(instance, get(counsellingPresenterProvider));
  }

  // The folder presenter comes from app.di2.FreeResourcesPresenterFactory.
  @Override
  public void injectFolderDetail(co.valmera.app.ui.common.freeresources.studymaterial.folderdetail.FolderDetailActivity instance) {
    app.mvp.BaseActivityMembersInjector.injectDataManager(instance, get(delegatingApiServiceProvider));
    app.mvp.BaseActivityMembersInjector.injectAnalytics(instance, get(schedulerProviderProvider));
    app.mvp.BaseActivityMembersInjector.injectCache(instance, get(viewModelFactoryProvider));
    app.folderdetail.di.FolderDetailActivityInjector.injectPresenter(instance, get(freeResourcesViewProvider));
  }

  // injectTagsDialog receives the add-category presenter.
  @Override
  public void injectSelectTags(co.valmera.app.ui.common.freeresources.selecttags.SelectTagsActivity instance) {
    app.mvp.BaseActivityMembersInjector.injectDataManager(instance, get(delegatingApiServiceProvider));
    app.mvp.BaseActivityMembersInjector.injectAnalytics(instance, get(schedulerProviderProvider));
    app.mvp.BaseActivityMembersInjector.injectCache(instance, get(viewModelFactoryProvider));
    app.category.SelectTagsActivityInjector.injectTagsDialog(instance, get(addCategoryPresenterProvider));
  }

  // The presenter comes from ProvisionFactoryNineteen over a TestPerformancePresenterFactory
  // constructed with new.
  @Override
  public void injectTestPerformance(co.valmera.app.ui.tutor.testdetails.TestPerformanceActivity instance) {
    app.mvp.BaseActivityMembersInjector.injectDataManager(instance, get(delegatingApiServiceProvider));
    app.mvp.BaseActivityMembersInjector.injectAnalytics(instance, get(schedulerProviderProvider));
    app.mvp.BaseActivityMembersInjector.injectCache(instance, get(viewModelFactoryProvider));
    app.testdetails.TestPerformanceActivityInjector.injectPresenter(instance, get(testMarksViewProvider));
  }

  @Override
  public void injectRequestedStudents(co.valmera.app.ui.tutor.batchdetails.students.RequestedStudentsActivity instance) {
    app.mvp.BaseActivityMembersInjector.injectDataManager(instance, get(delegatingApiServiceProvider));
    app.mvp.BaseActivityMembersInjector.injectAnalytics(instance, get(schedulerProviderProvider));
    app.mvp.BaseActivityMembersInjector.injectCache(instance, get(viewModelFactoryProvider));
  }

  @Override
  public void injectAddStudents(co.valmera.app.ui.tutor.batchdetails.students.addstudent.AddStudentsActivity instance) {
    app.mvp.BaseActivityMembersInjector.injectDataManager(instance, get(delegatingApiServiceProvider));
    app.mvp.BaseActivityMembersInjector.injectAnalytics(instance, get(schedulerProviderProvider));
    app.mvp.BaseActivityMembersInjector.injectCache(instance, get(viewModelFactoryProvider));
  }

  // The filter presenter comes through di.ProvideFilterPresenterFactory.
  @Override
  public void injectAllFilters(co.valmera.app.ui.common.videostore.genericfilters.allfilters.AllFiltersActivity instance) {
    app.mvp.BaseActivityMembersInjector.injectDataManager(instance, get(delegatingApiServiceProvider));
    app.mvp.BaseActivityMembersInjector.injectAnalytics(instance, get(schedulerProviderProvider));
    app.mvp.BaseActivityMembersInjector.injectCache(instance, get(viewModelFactoryProvider));
    app.filters2.AllFiltersActivityInjector.injectPresenter(instance, get(filterPresenterProvider));
  }

  // The test-topics presenter is null-checked from provideTestTopicsMvpPresenter.
  @Override
  public void injectTestTopics(app.test.topics.TestTopicsFragment instance) {
    app.mvp.PermissionFragment_MembersInjector.injectPresenter(instance, get(viewModelFactoryProvider));
    app.test.topics.TestTopicsFragment_MembersInjector.injectPresenter(instance, get(testTopicsMvpPresenterProvider));
  }

  @Override
  public void injectAddHomework(co.valmera.app.ui.tutor.batchdetails.homework.createupdate.create.AddHomeworkActivity instance) {
    app.mvp.BaseActivityMembersInjector.injectDataManager(instance, get(delegatingApiServiceProvider));
    app.mvp.BaseActivityMembersInjector.injectAnalytics(instance, get(schedulerProviderProvider));
    app.mvp.BaseActivityMembersInjector.injectCache(instance, get(viewModelFactoryProvider));
  }

  // The data manager is fetched twice, once for the base class and once for
  // StudentHwActivityInjector.
  @Override
  public void injectStudentHw(co.valmera.app.ui.tutor.batchdetails.homework.studenthw.StudentHwActivity instance) {
    app.mvp.BaseActivityMembersInjector.injectDataManager(instance, get(delegatingApiServiceProvider));
    app.mvp.BaseActivityMembersInjector.injectAnalytics(instance, get(schedulerProviderProvider));
    app.mvp.BaseActivityMembersInjector.injectCache(instance, get(viewModelFactoryProvider));
    app.homework.StudentHwActivityInjector.injectDataManager(instance, get(delegatingApiServiceProvider));
    app.homework.StudentHwActivityInjector.injectPresenter(instance, get(studentHwPresenterContractProvider));
  }

  // Leaves the helper unchanged.
  @Override
  public void injectRequestDemo(app.demo.RequestDemoHelper instance) {
  }

  @Override
  public void injectHomeworkCreateUpdate(app.batch3.HomeworkCreateUpdateFragment instance) {
    app.mvp.PermissionFragment_MembersInjector.injectPresenter(instance, get(viewModelFactoryProvider));
  }

  // The homework-students presenter is null-checked from provideHomeworkStudentsPresenter.
  @Override
  public void injectSelectHomeworkStudent(co.valmera.app.ui.tutor.batchdetails.homework.selectStudent.SelectHomeworkStudentActivity instance) {
    app.mvp.BaseActivityMembersInjector.injectDataManager(instance, get(delegatingApiServiceProvider));
    app.mvp.BaseActivityMembersInjector.injectAnalytics(instance, get(schedulerProviderProvider));
    app.mvp.BaseActivityMembersInjector.injectCache(instance, get(viewModelFactoryProvider));
    app.homework.students.HomeworkStudentInjector.injectPresenter(instance, get(homeworkStudentsPresenterProvider));
  }

  // The homework-detail contract comes from app.di2.HomeworkDetailPresenterFactory.
  @Override
  public void injectHomeworkDetail(co.valmera.app.ui.tutor.batchdetails.homework.detail.HomeworkDetailActivity instance) {
    app.mvp.BaseActivityMembersInjector.injectDataManager(instance, get(delegatingApiServiceProvider));
    app.mvp.BaseActivityMembersInjector.injectAnalytics(instance, get(schedulerProviderProvider));
    app.mvp.BaseActivityMembersInjector.injectCache(instance, get(viewModelFactoryProvider));
    app.di.homework.HomeworkDetailActivityMembersInjector.injectPresenter(instance, get(homeworkDetailPresenterContractProvider));
  }

  // The presenter first, then a second data-manager fetch for the activity's own field.
  @Override
  public void injectEditHomework(co.valmera.app.ui.tutor.batchdetails.homework.createupdate.update.EditHomeworkActivity instance) {
    app.mvp.BaseActivityMembersInjector.injectDataManager(instance, get(delegatingApiServiceProvider));
    app.mvp.BaseActivityMembersInjector.injectAnalytics(instance, get(schedulerProviderProvider));
    app.mvp.BaseActivityMembersInjector.injectCache(instance, get(viewModelFactoryProvider));
    app.homework.edit.EditHomeworkActivity_MembersInjector.injectPresenter(instance, get(editHomeworkMvpPresenterProvider));
    app.homework.edit.EditHomeworkActivity_MembersInjector.injectDataManager(instance, get(delegatingApiServiceProvider));
  }

  // Shares the test-marks provider with the two test fragments.
  @Override
  public void injectStudentTestPerformance(co.valmera.app.ui.student.testdetails.StudentTestPerformanceActivity instance) {
    app.mvp.BaseActivityMembersInjector.injectDataManager(instance, get(delegatingApiServiceProvider));
    app.mvp.BaseActivityMembersInjector.injectAnalytics(instance, get(schedulerProviderProvider));
    app.mvp.BaseActivityMembersInjector.injectCache(instance, get(viewModelFactoryProvider));
    app.testperformance.StudentTestPerformanceActivityMembersInjector.injectPresenter(instance, get(testMarksPresenterProvider));
  }

  // The fee-structure presenter is assigned straight to the public field.
  @Override
  public void injectFeeStructure(co.valmera.app.ui.tutor.feemanagement.structure.FeeStructureActivity instance) {
    app.mvp.BaseActivityMembersInjector.injectDataManager(instance, get(delegatingApiServiceProvider));
    app.mvp.BaseActivityMembersInjector.injectAnalytics(instance, get(schedulerProviderProvider));
    app.mvp.BaseActivityMembersInjector.injectCache(instance, get(viewModelFactoryProvider));
    instance.presenter = get(feeStructureMvpPresenterProvider);
  }

  // Gets the feestructure-based wrapper, not FeeStructureActivity's.
  @Override
  public void injectStructureInstallments(co.valmera.app.ui.tutor.feemanagement.structure.installments.StructureInstallmentsActivity instance) {
    app.mvp.BaseActivityMembersInjector.injectDataManager(instance, get(delegatingApiServiceProvider));
    app.mvp.BaseActivityMembersInjector.injectAnalytics(instance, get(schedulerProviderProvider));
    app.mvp.BaseActivityMembersInjector.injectCache(instance, get(viewModelFactoryProvider));
    feestructure.StructureInstallmentsMembersInjector.injectPresenter(instance, get(feeStructureMvpViewProvider));
  }

  // The instalments presenter comes through ProvisionFactorySeven.
  @Override
  public void injectPaymentsInstallments(co.valmera.app.ui.tutor.feemanagement.feerecord.installments.PaymentsInstallmentsActivity instance) {
    app.mvp.BaseActivityMembersInjector.injectDataManager(instance, get(delegatingApiServiceProvider));
    app.mvp.BaseActivityMembersInjector.injectAnalytics(instance, get(schedulerProviderProvider));
    app.mvp.BaseActivityMembersInjector.injectCache(instance, get(viewModelFactoryProvider));
    app.misc.PaymentsInstallmentsMembersInjector.injectPresenter(instance, get(feeRecordInstalmentsMvpPresenterProvider));
  }

  @Override
  public void injectEditInstallment(co.valmera.app.ui.tutor.feemanagement.structure.installments.EditInstallmentActivity instance) {
    app.mvp.BaseActivityMembersInjector.injectDataManager(instance, get(delegatingApiServiceProvider));
    app.mvp.BaseActivityMembersInjector.injectAnalytics(instance, get(schedulerProviderProvider));
    app.mvp.BaseActivityMembersInjector.injectCache(instance, get(viewModelFactoryProvider));
  }

  @Override
  public void injectRecordPayment(co.valmera.app.ui.tutor.feemanagement.recordpayment.RecordPaymentActivity instance) {
    app.mvp.BaseActivityMembersInjector.injectDataManager(instance, get(delegatingApiServiceProvider));
    app.mvp.BaseActivityMembersInjector.injectAnalytics(instance, get(schedulerProviderProvider));
    app.mvp.BaseActivityMembersInjector.injectCache(instance, get(viewModelFactoryProvider));
  }

  // The fee presenter is assigned straight to the public field.
  @Override
  public void injectUnpaidFees(fee.ui.UnpaidFeesFragment instance) {
    app.mvp.PermissionFragment_MembersInjector.injectPresenter(instance, get(viewModelFactoryProvider));
    instance.presenter = get(feePresenterProvider);
  }

  @Override
  public void injectTestMarks(app.test.marks.TestMarksFragment instance) {
    app.mvp.PermissionFragment_MembersInjector.injectPresenter(instance, get(viewModelFactoryProvider));
    app.test.marks.TestMarksFragmentInjector.injectPresenter(instance, get(testMarksPresenterProvider));
  }

  // The timetable presenter is assigned directly from ChatRoomFactory's wrapper.
  @Override
  public void injectTimetable(app.timetable.TimetableFragment instance) {
    app.mvp.PermissionFragment_MembersInjector.injectPresenter(instance, get(viewModelFactoryProvider));
    instance.presenter = get(timetablePresenterProvider);
  }

  // provideOfflineDownloadMvp runs once for this activity.
  @Override
  public void injectOfflineDownload(co.valmera.app.ui.common.offline.download.OfflineDownloadActivity instance) {
    app.mvp.BaseActivityMembersInjector.injectDataManager(instance, get(delegatingApiServiceProvider));
    app.mvp.BaseActivityMembersInjector.injectAnalytics(instance, get(schedulerProviderProvider));
    app.mvp.BaseActivityMembersInjector.injectCache(instance, get(viewModelFactoryProvider));
    offline.download.OfflineDownloadActivity_MembersInjector.injectPresenter(instance, get(offlineDownloadMvpProvider));
  }

  // The fees contract comes through app.di2.FeesPresenterFactory.
  @Override
  public void injectUnpaidUpcoming(app.fees.presenter.UnpaidUpcomingFragment instance) {
    app.mvp.PermissionFragment_MembersInjector.injectPresenter(instance, get(viewModelFactoryProvider));
    app.fees.presenter.UnpaidUpcomingFragmentInjector.injectPresenter(instance, get(feesPresenterContractProvider));
  }

  // The same wrapper as OfflineDownloadActivity, but a separate get and module call.
  @Override
  public void injectOfflineDownloadFiles(co.valmera.app.ui.common.offline.download.OfflineDownloadFilesActivity instance) {
    app.mvp.BaseActivityMembersInjector.injectDataManager(instance, get(delegatingApiServiceProvider));
    app.mvp.BaseActivityMembersInjector.injectAnalytics(instance, get(schedulerProviderProvider));
    app.mvp.BaseActivityMembersInjector.injectCache(instance, get(viewModelFactoryProvider));
    offline.download.OfflineDownloadFilesActivity_MembersInjector.injectPresenter(instance, get(offlineDownloadMvpProvider));
  }

  @Override
  public void injectQuasaLix(app.quasalix.QuasaLixFragment instance) {
    app.mvp.PermissionFragment_MembersInjector.injectPresenter(instance, get(viewModelFactoryProvider));
  }

  // Only vmFactory is assigned, directly; neither base injector runs.
  @Override
  public void injectGaldeTor(app.galdetor.GaldeTorDialogFragment instance) {
    instance.vmFactory = get(viewModelFactoryProvider);
  }

  // The player presenter is null-checked from provideOnlinePlayerPresenter.
  @Override
  public void injectOnlineExoPlayer(co.valmera.app.ui.common.offline.player.OnlineExoPlayerActivity instance) {
    app.mvp.BaseActivityMembersInjector.injectDataManager(instance, get(delegatingApiServiceProvider));
    app.mvp.BaseActivityMembersInjector.injectAnalytics(instance, get(schedulerProviderProvider));
    app.mvp.BaseActivityMembersInjector.injectCache(instance, get(viewModelFactoryProvider));
    app.player.OnlineExoPlayerActivityInjector.injectPresenter(instance, get(onlinePlayerPresenterProvider));
  }

  @Override
  public void injectStudentBatches(app.di.session.StudentBatchesFragment instance) {
    app.mvp.PermissionFragment_MembersInjector.injectPresenter(instance, get(viewModelFactoryProvider));
  }

  // Leaves the helper unchanged.
  @Override
  public void injectGrowCommonHelper(co.valmera.app.ui.tutor.grow.common.GrowCommonHelper instance) {
  }

  @Override
  public void injectRoom(app.live.settings.RoomFragment instance) {
    app.mvp.PermissionFragment_MembersInjector.injectPresenter(instance, get(viewModelFactoryProvider));
  }

  @Override
  public void injectRoom2(app.live.settings.RoomFragment2 instance) {
    app.mvp.PermissionFragment_MembersInjector.injectPresenter(instance, get(viewModelFactoryProvider));
  }

  @Override
  public void injectResources(app.resources.ui.ResourcesFragment instance) {
    app.mvp.PermissionFragment_MembersInjector.injectPresenter(instance, get(viewModelFactoryProvider));
  }

  @Override
  public void injectNoticeHistory(notices.NoticeHistoryFragment instance) {
    app.mvp.PermissionFragment_MembersInjector.injectPresenter(instance, get(viewModelFactoryProvider));
  }

  // Four members, fetched in order: ViewModelFactory, coupon lookup presenter, content download
  // presenter and data manager.
  @Override
  public void injectCourseOverview(app.course.CourseOverviewFragment instance) {
    app.mvp.PermissionFragment_MembersInjector.injectPresenter(instance, get(viewModelFactoryProvider));
    app.course.TutorFieldInjector.injectCouponPresenter(instance, get(couponPresenterProvider3));
    app.course.TutorFieldInjector.injectPresenter(instance, get(contentDownloadViewProvider));
    app.course.TutorFieldInjector.injectDataManager(instance, get(delegatingApiServiceProvider));
  }

  // The announcement presenter is null-checked from provideAnnouncementPreviewPresenter.
  @Override
  public void injectAnnouncementPreview(co.valmera.app.ui.tutor.batchdetails.announcements.view.AnnouncementPreviewActivity instance) {
    app.mvp.BaseActivityMembersInjector.injectDataManager(instance, get(delegatingApiServiceProvider));
    app.mvp.BaseActivityMembersInjector.injectAnalytics(instance, get(schedulerProviderProvider));
    app.mvp.BaseActivityMembersInjector.injectCache(instance, get(viewModelFactoryProvider));
    app.announcement.preview.AnnouncementPreviewActivityInjector.injectPresenter(instance, get(announcementPreviewPresenterProvider));
  }

  // ProfileDependencyInjector receives the same kind of presenter as UserProfileActivity.
  @Override
  public void injectUserProfileFragment(app.profile.UserProfileFragment instance) {
    app.mvp.PermissionFragment_MembersInjector.injectPresenter(instance, get(viewModelFactoryProvider));
    app.profile.ProfileDependencyInjector.injectDependency(instance, get(studentProfilePresenterProvider));
  }

  @Override
  public void injectParentHome(co.valmera.app.ui.parent.home.ParentHomeActivity instance) {
    app.mvp.BaseActivityMembersInjector.injectDataManager(instance, get(delegatingApiServiceProvider));
    app.mvp.BaseActivityMembersInjector.injectAnalytics(instance, get(schedulerProviderProvider));
    app.mvp.BaseActivityMembersInjector.injectCache(instance, get(viewModelFactoryProvider));
  }

  // The payments presenter is null-checked from providePaymentsPresenter.
  @Override
  public void injectUserPayments(app.base.inject.UserPaymentsFragment instance) {
    app.mvp.PermissionFragment_MembersInjector.injectPresenter(instance, get(viewModelFactoryProvider));
    app.base.inject.BaseActivityMembersInjector.injectPresenter(instance, get(paymentsPresenterProvider2));
  }

  @Override
  public void injectReports(app.reports.ReportsHelper instance) {
  }

  @Override
  public void injectAddTestsHelper(co.valmera.app.ui.common.freeresources.freetest.addtests.AddTestsHelper instance) {
  }

  // BaseActivity itself gets the three base steps and nothing else.
  @Override
  public void injectBaseHelper(co.valmera.app.ui.base.BaseActivity instance) {
    app.mvp.BaseActivityMembersInjector.injectDataManager(instance, get(delegatingApiServiceProvider));
    app.mvp.BaseActivityMembersInjector.injectAnalytics(instance, get(schedulerProviderProvider));
    app.mvp.BaseActivityMembersInjector.injectCache(instance, get(viewModelFactoryProvider));
  }

  @Override
  public void injectReminders(app.reminders.RemindersHelper instance) {
  }

  @Override
  public void injectPeerChallengeWebView(co.valmera.app.ui.student.peerchallenge.PeerChallengeWebViewActivity instance) {
    app.mvp.BaseActivityMembersInjector.injectDataManager(instance, get(delegatingApiServiceProvider));
    app.mvp.BaseActivityMembersInjector.injectAnalytics(instance, get(schedulerProviderProvider));
    app.mvp.BaseActivityMembersInjector.injectCache(instance, get(viewModelFactoryProvider));
  }

  // The leaderboard presenter is null-checked from provideLeaderboardPresenter.
  @Override
  public void injectLeaderboard(co.valmera.app.ui.common.leaderboard.LeaderboardActivity instance) {
    app.mvp.BaseActivityMembersInjector.injectDataManager(instance, get(delegatingApiServiceProvider));
    app.mvp.BaseActivityMembersInjector.injectAnalytics(instance, get(schedulerProviderProvider));
    app.mvp.BaseActivityMembersInjector.injectCache(instance, get(viewModelFactoryProvider));
    app.injection.leaderboard.LeaderboardMembersInjector.injectPresenter(instance, get(leaderboardPresenterProvider));
  }

  @Override
  public void injectLiveClassesHelper(co.valmera.app.ui.common.liveClasses.LiveClassesHelper instance) {
  }

  // The live-class contract is assigned straight to the public field.
  @Override
  public void injectAgoraLiveClasses(co.valmera.app.ui.common.liveClasses.AgoraLiveClassesActivity instance) {
    app.mvp.BaseActivityMembersInjector.injectDataManager(instance, get(delegatingApiServiceProvider));
    app.mvp.BaseActivityMembersInjector.injectAnalytics(instance, get(schedulerProviderProvider));
    app.mvp.BaseActivityMembersInjector.injectCache(instance, get(viewModelFactoryProvider));
    instance.presenter = get(liveClassContractProvider);
  }

  @Override
  public void injectGlobalFolder(co.valmera.app.ui.common.liveClasses.GlobalFolderActivity instance) {
    app.mvp.BaseActivityMembersInjector.injectDataManager(instance, get(delegatingApiServiceProvider));
    app.mvp.BaseActivityMembersInjector.injectAnalytics(instance, get(schedulerProviderProvider));
    app.mvp.BaseActivityMembersInjector.injectCache(instance, get(viewModelFactoryProvider));
  }

  @Override
  public void injectCourseListLive(co.valmera.app.ui.common.liveClasses.courseList.CourseListLiveActivity instance) {
    app.mvp.BaseActivityMembersInjector.injectDataManager(instance, get(delegatingApiServiceProvider));
    app.mvp.BaseActivityMembersInjector.injectAnalytics(instance, get(schedulerProviderProvider));
    app.mvp.BaseActivityMembersInjector.injectCache(instance, get(viewModelFactoryProvider));
  }

  @Override
  public void injectHmsLiveClass(co.valmera.app.ui.antmedia.ui.session.activities.HMSLiveClassActivity instance) {
    app.mvp.BaseActivityMembersInjector.injectDataManager(instance, get(delegatingApiServiceProvider));
    app.mvp.BaseActivityMembersInjector.injectAnalytics(instance, get(schedulerProviderProvider));
    app.mvp.BaseActivityMembersInjector.injectCache(instance, get(viewModelFactoryProvider));
  }

  // The dynamic-screen contract comes from presenterContractProvider2.
  @Override
  public void injectDynamicScreen(co.valmera.app.ui.common.dynamicscreen.DynamicScreenActivity instance) {
    app.mvp.BaseActivityMembersInjector.injectDataManager(instance, get(delegatingApiServiceProvider));
    app.mvp.BaseActivityMembersInjector.injectAnalytics(instance, get(schedulerProviderProvider));
    app.mvp.BaseActivityMembersInjector.injectCache(instance, get(viewModelFactoryProvider));
    app.di.dynamic.DynamicScreenActivity_MembersInjector.injectPresenter(instance, get(presenterContractProvider2));
  }

  // The profile presenter comes from ProvisionFactoryOne.
  @Override
  public void injectEditUserProfile(co.valmera.app.ui.common.edituserprofile.EditUserProfile instance) {
    app.mvp.BaseActivityMembersInjector.injectDataManager(instance, get(delegatingApiServiceProvider));
    app.mvp.BaseActivityMembersInjector.injectAnalytics(instance, get(schedulerProviderProvider));
    app.mvp.BaseActivityMembersInjector.injectCache(instance, get(viewModelFactoryProvider));
    app.editprofile.di.EditUserProfile_MembersInjector.injectPresenter(instance, get(sectionContractProvider));
  }

  // The tabs presenter is assigned straight to the public field.
  @Override
  public void injectAssignmentFilter(app.assignment.filter.AssignmentFilterFragment instance) {
    app.mvp.PermissionFragment_MembersInjector.injectPresenter(instance, get(viewModelFactoryProvider));
    instance.presenter = get(studentProfileTabsPresenterProvider);
  }

  // The list presenter comes from ProvisionFactoryEighteen.
  @Override
  public void injectPerformance(app.di.mvp.PerformanceFragment instance) {
    app.mvp.PermissionFragment_MembersInjector.injectPresenter(instance, get(viewModelFactoryProvider));
    app.di.mvp.ListScreen_MembersInjector.injectPresenter(instance, get(performancePresenterProvider));
  }

  // The credit presenter comes through di.ProvideCreditPresenterFactory.
  @Override
  public void injectCreditInfo(co.valmera.app.ui.common.qualatro.info.CreditInfoActivity instance) {
    app.mvp.BaseActivityMembersInjector.injectDataManager(instance, get(delegatingApiServiceProvider));
    app.mvp.BaseActivityMembersInjector.injectAnalytics(instance, get(schedulerProviderProvider));
    app.mvp.BaseActivityMembersInjector.injectCache(instance, get(viewModelFactoryProvider));
    app.injection.credit.CreditInfoMembersInjector.injectPresenter(instance, get(creditPresenterProvider));
  }

  @Override
  public void injectImportTestTimeline(co.valmera.app.ui.common.freeresources.freetest.addtests.ImportTestTimelineActivity instance) {
    app.mvp.BaseActivityMembersInjector.injectDataManager(instance, get(delegatingApiServiceProvider));
    app.mvp.BaseActivityMembersInjector.injectAnalytics(instance, get(schedulerProviderProvider));
    app.mvp.BaseActivityMembersInjector.injectCache(instance, get(viewModelFactoryProvider));
  }

  // paidPresenter is set from provideDalmeRoPresenter.
  @Override
  public void injectDalmeRo(app.dalmero.DalmeRoFragment instance) {
    app.mvp.PermissionFragment_MembersInjector.injectPresenter(instance, get(viewModelFactoryProvider));
    instance.paidPresenter = get(dalmeRoPresenterProvider);
  }

  // The batch-class contract is shared with UpdateClassActivity.
  @Override
  public void injectCreateClass(co.valmera.app.ui.tutor.createclass.CreateClassActivity instance) {
    app.mvp.BaseActivityMembersInjector.injectDataManager(instance, get(delegatingApiServiceProvider));
    app.mvp.BaseActivityMembersInjector.injectAnalytics(instance, get(schedulerProviderProvider));
    app.mvp.BaseActivityMembersInjector.injectCache(instance, get(viewModelFactoryProvider));
    app.batch.schedule.CreateClassActivityInjector.injectPresenter(instance, get(batchClassPresenterContractProvider));
  }

  // The same provider as SelectRecipientActivity's presenter.
  @Override
  public void injectShowAllFilters(co.valmera.app.ui.common.chat.chatwindow.ShowAllFiltersActivity instance) {
    app.mvp.BaseActivityMembersInjector.injectDataManager(instance, get(delegatingApiServiceProvider));
    app.mvp.BaseActivityMembersInjector.injectAnalytics(instance, get(schedulerProviderProvider));
    app.mvp.BaseActivityMembersInjector.injectCache(instance, get(viewModelFactoryProvider));
    instance.presenter = get(assignmentListAdapterProvider);
  }

  @Override
  public void injectEditProfile(co.valmera.app.ui.common.profile.EditProfileActivity instance) {
    app.mvp.BaseActivityMembersInjector.injectDataManager(instance, get(delegatingApiServiceProvider));
    app.mvp.BaseActivityMembersInjector.injectAnalytics(instance, get(schedulerProviderProvider));
    app.mvp.BaseActivityMembersInjector.injectCache(instance, get(viewModelFactoryProvider));
  }

  // injectPresenterProvider receives the app.di.enquiry wrapper, also used by AssignLeadActivity.
  @Override
  public void injectAddEnquiry(co.valmera.app.ui.tutor.enquiry.create.AddEnquiryActivity instance) {
    app.mvp.BaseActivityMembersInjector.injectDataManager(instance, get(delegatingApiServiceProvider));
    app.mvp.BaseActivityMembersInjector.injectAnalytics(instance, get(schedulerProviderProvider));
    app.mvp.BaseActivityMembersInjector.injectCache(instance, get(viewModelFactoryProvider));
    app.di.enquiry.AddEnquiryActivityMembersInjector.injectPresenterProvider(instance, get(enquiryViewProviderProvider));
  }

  @Override
  public void injectZenteLixSchemes(co.valmera.app.ui.tutor.feemanagement.zentelix.schemes.ZenteLixSchemesActivity instance) {
    app.mvp.BaseActivityMembersInjector.injectDataManager(instance, get(delegatingApiServiceProvider));
    app.mvp.BaseActivityMembersInjector.injectAnalytics(instance, get(schedulerProviderProvider));
    app.mvp.BaseActivityMembersInjector.injectCache(instance, get(viewModelFactoryProvider));
  }

  // The recharge presenter is assigned straight to the public field.
  @Override
  public void injectSmsRecharge(co.valmera.app.ui.tutor.smsrecharge.SmsRechargeActivity instance) {
    app.mvp.BaseActivityMembersInjector.injectDataManager(instance, get(delegatingApiServiceProvider));
    app.mvp.BaseActivityMembersInjector.injectAnalytics(instance, get(schedulerProviderProvider));
    app.mvp.BaseActivityMembersInjector.injectCache(instance, get(viewModelFactoryProvider));
    instance.presenter = get(liveRechargePresenterProvider);
  }

  // The update-batch presenter comes through app.di2.UpdateBatchPresenterFactory.
  @Override
  public void injectUpdateBatch(co.valmera.app.ui.tutor.createbatch.batchupdate.UpdateBatchActivity instance) {
    app.mvp.BaseActivityMembersInjector.injectDataManager(instance, get(delegatingApiServiceProvider));
    app.mvp.BaseActivityMembersInjector.injectAnalytics(instance, get(schedulerProviderProvider));
    app.mvp.BaseActivityMembersInjector.injectCache(instance, get(viewModelFactoryProvider));
    batchupdate.UpdateBatchActivityMembersInjector.injectPresenter(instance, get(updateBatchMvpPresenterProvider));
  }

  // Leaves the helper unchanged.
  @Override
  public void injectAttachment(app.attachment.AttachmentHelper instance) {
  }

  @Override
  public void injectAssignLead(co.valmera.app.ui.tutor.enquiry.create.AssignLeadActivity instance) {
    app.mvp.BaseActivityMembersInjector.injectDataManager(instance, get(delegatingApiServiceProvider));
    app.mvp.BaseActivityMembersInjector.injectAnalytics(instance, get(schedulerProviderProvider));
    app.mvp.BaseActivityMembersInjector.injectCache(instance, get(viewModelFactoryProvider));
    app.di.enquiry.AssignLeadActivityMembersInjector.injectPresenterProvider(instance, get(enquiryViewProviderProvider));
  }

  @Override
  public void injectBatchTimingsHelper(co.valmera.app.ui.tutor.batchTimings.BatchTimingsHelper instance) {
  }

  // A separate provideBatchClassPresenterContract call from CreateClassActivity's.
  @Override
  public void injectUpdateClass(co.valmera.app.ui.tutor.createclass.UpdateClassActivity instance) {
    app.mvp.BaseActivityMembersInjector.injectDataManager(instance, get(delegatingApiServiceProvider));
    app.mvp.BaseActivityMembersInjector.injectAnalytics(instance, get(schedulerProviderProvider));
    app.mvp.BaseActivityMembersInjector.injectCache(instance, get(viewModelFactoryProvider));
    app.batch.schedule.UpdateClassActivityInjector.injectPresenter(instance, get(batchClassPresenterContractProvider));
  }

  // The coupon contract comes from ProvisionFactoryFour.
  @Override
  public void injectCouponStudentDetails(co.valmera.app.ui.tutor.couponManagement.couponStudentDetails.CouponStudentDetails instance) {
    app.mvp.BaseActivityMembersInjector.injectDataManager(instance, get(delegatingApiServiceProvider));
    app.mvp.BaseActivityMembersInjector.injectAnalytics(instance, get(schedulerProviderProvider));
    app.mvp.BaseActivityMembersInjector.injectCache(instance, get(viewModelFactoryProvider));
    coupon.CouponStudentDetailsMembersInjector.injectPresenter(instance, get(couponPresenterContractProvider));
  }

  @Override
  public void injectLoginBottomSheet(co.valmera.app.ui.common.loginV2.LoginBottomSheetActivity instance) {
    app.mvp.BaseActivityMembersInjector.injectDataManager(instance, get(delegatingApiServiceProvider));
    app.mvp.BaseActivityMembersInjector.injectAnalytics(instance, get(schedulerProviderProvider));
    app.mvp.BaseActivityMembersInjector.injectCache(instance, get(viewModelFactoryProvider));
  }

  @Override
  public void injectBatchStudents(co.valmera.app.ui.tutor.batchdetails.students.BatchStudentsHelper instance) {
  }

  // Shares paymentsPresenterProvider2 with UserPaymentsFragment.
  @Override
  public void injectPaymentsListing(co.valmera.app.ui.common.userprofile.paymentsfragment.paymentslisting.PaymentsListingActivity instance) {
    app.mvp.BaseActivityMembersInjector.injectDataManager(instance, get(delegatingApiServiceProvider));
    app.mvp.BaseActivityMembersInjector.injectAnalytics(instance, get(schedulerProviderProvider));
    app.mvp.BaseActivityMembersInjector.injectCache(instance, get(viewModelFactoryProvider));
    app.di.payments.PaymentsListingActivityInjector.injectPresenter(instance, get(paymentsPresenterProvider2));
  }

  // The IxmeNix presenter comes from ProvisionFactoryTwentyNine.
  @Override
  public void injectIxmeNix(co.valmera.app.ui.tutor.enquiry.list.filter.IxmeNixActivity instance) {
    app.mvp.BaseActivityMembersInjector.injectDataManager(instance, get(delegatingApiServiceProvider));
    app.mvp.BaseActivityMembersInjector.injectAnalytics(instance, get(schedulerProviderProvider));
    app.mvp.BaseActivityMembersInjector.injectCache(instance, get(viewModelFactoryProvider));
    ixmenix.IxmeNixActivityInjector.injectPresenter(instance, get(ixmeNixPresenterProvider));
  }

  @Override
  public void injectNotificationPanel(co.valmera.app.ui.common.notifications.recieve.NotificationPanelActivity instance) {
    app.mvp.BaseActivityMembersInjector.injectDataManager(instance, get(delegatingApiServiceProvider));
    app.mvp.BaseActivityMembersInjector.injectAnalytics(instance, get(schedulerProviderProvider));
    app.mvp.BaseActivityMembersInjector.injectCache(instance, get(viewModelFactoryProvider));
  }

  // The landing presenter is null-checked from provideLandingPresenter.
  @Override
  public void injectLanding(co.valmera.app.ui.common.notifications.landing.LandingActivity instance) {
    app.mvp.BaseActivityMembersInjector.injectDataManager(instance, get(delegatingApiServiceProvider));
    app.mvp.BaseActivityMembersInjector.injectAnalytics(instance, get(schedulerProviderProvider));
    app.mvp.BaseActivityMembersInjector.injectCache(instance, get(viewModelFactoryProvider));
    app.landing.presenter.LandingActivityInjector.injectPresenter(instance, get(landingPresenterProvider));
  }

  @Override
  public void injectAllBatches(co.valmera.app.ui.tutor.home.batcheslist.allbatches.AllBatchesActivity instance) {
    app.mvp.BaseActivityMembersInjector.injectDataManager(instance, get(delegatingApiServiceProvider));
    app.mvp.BaseActivityMembersInjector.injectAnalytics(instance, get(schedulerProviderProvider));
    app.mvp.BaseActivityMembersInjector.injectCache(instance, get(viewModelFactoryProvider));
  }

  @Override
  public void injectChatsListHelper(co.valmera.app.ui.tutor.home.chatslist.ChatsListHelper instance) {
  }

  // The chat list view is null-checked from provideChatListView.
  @Override
  public void injectChatList(co.valmera.app.ui.tutor.home.chatslist.ChatListActivity instance) {
    app.mvp.BaseActivityMembersInjector.injectDataManager(instance, get(delegatingApiServiceProvider));
    app.mvp.BaseActivityMembersInjector.injectAnalytics(instance, get(schedulerProviderProvider));
    app.mvp.BaseActivityMembersInjector.injectCache(instance, get(viewModelFactoryProvider));
    app.chat2.ChatListMembersInjector.injectPresenter(instance, get(chatListViewProvider));
  }

  @Override
  public void injectLoginInput(co.valmera.app.ui.common.loginV2.LoginInputHelper instance) {
  }

  @Override
  public void injectReferEarn(co.valmera.app.ui.tutor.referearn.ReferEarnActivity instance) {
    app.mvp.BaseActivityMembersInjector.injectDataManager(instance, get(delegatingApiServiceProvider));
    app.mvp.BaseActivityMembersInjector.injectAnalytics(instance, get(schedulerProviderProvider));
    app.mvp.BaseActivityMembersInjector.injectCache(instance, get(viewModelFactoryProvider));
  }

  @Override
  public void injectLoginDetails(co.valmera.app.ui.common.loginV2.LoginDetailsHelper instance) {
  }

  @Override
  public void injectBatches(app.batches.BatchesFragment instance) {
    app.mvp.PermissionFragment_MembersInjector.injectPresenter(instance, get(viewModelFactoryProvider));
  }

  // The chapter presenter comes from app.di2.ChapterListPresenterFactory.
  @Override
  public void injectChapterSelection(app.chapters.ChapterSelectionFragment instance) {
    app.mvp.PermissionFragment_MembersInjector.injectPresenter(instance, get(viewModelFactoryProvider));
    app.chapters.ChapterSelectionFragmentInjector.injectPresenter(instance, get(chapterListPresenterProvider));
  }

  // The batch-info presenter is null-checked from provideBatchInfoPresenter.
  @Override
  public void injectBatchInfo(app.batch.info.BatchInfoFragment instance) {
    app.mvp.PermissionFragment_MembersInjector.injectPresenter(instance, get(viewModelFactoryProvider));
    app.batch.info.BatchInfoInjector.injectPresenter(instance, get(batchInfoPresenterProvider));
  }

  // injectPresenter14 receives the provideLiveClassPresenter result.
  @Override
  public void injectLiveStream(app.injection.generated.LiveStreamFragment instance) {
    app.mvp.PermissionFragment_MembersInjector.injectPresenter(instance, get(viewModelFactoryProvider));
    app.injection.generated.TutorMembersInjector.injectPresenter14(instance, get(liveClassPresenterProvider2));
  }

  @Override
  public void injectStudents(co.valmera.app.ui.tutor.batchdetails.students.StudentsHelper instance) {
  }

  // The enquiry-history contract is null-checked from provideEnquiryHistoryContract.
  @Override
  public void injectEnquiryHistory(co.valmera.app.ui.tutor.enquiry.details.history.EnquiryHistoryActivity instance) {
    app.mvp.BaseActivityMembersInjector.injectDataManager(instance, get(delegatingApiServiceProvider));
    app.mvp.BaseActivityMembersInjector.injectAnalytics(instance, get(schedulerProviderProvider));
    app.mvp.BaseActivityMembersInjector.injectCache(instance, get(viewModelFactoryProvider));
    app.enquiry.inject.EnquiryHistoryActivityMembersInjector.injectPresenter(instance, get(enquiryHistoryContractProvider));
  }

  // injectProvider receives the class-events contract.
  @Override
  public void injectBatchAttendance(app.provider.BatchAttendanceFragment instance) {
    app.mvp.PermissionFragment_MembersInjector.injectPresenter(instance, get(viewModelFactoryProvider));
    app.provider.ProviderFieldInjector.injectProvider(instance, get(classEventsPresenterContractProvider));
  }

  @Override
  public void injectEditEnquiry(co.valmera.app.ui.tutor.enquiry.edit.EditEnquiryActivity instance) {
    app.mvp.BaseActivityMembersInjector.injectDataManager(instance, get(delegatingApiServiceProvider));
    app.mvp.BaseActivityMembersInjector.injectAnalytics(instance, get(schedulerProviderProvider));
    app.mvp.BaseActivityMembersInjector.injectCache(instance, get(viewModelFactoryProvider));
  }

  // The student-tests presenter is null-checked from provideStudentTestsPresenter.
  @Override
  public void injectStudentTests(app.studentdashboard.StudentTestsFragment instance) {
    app.mvp.PermissionFragment_MembersInjector.injectPresenter(instance, get(viewModelFactoryProvider));
    app.studentdashboard.ViewPresenterInjector.injectPresenter(instance, get(studentTestsPresenterProvider));
  }

  @Override
  public void injectBatchTests(app.testlist.BatchTestsFragment instance) {
    app.mvp.PermissionFragment_MembersInjector.injectPresenter(instance, get(viewModelFactoryProvider));
  }

  @Override
  public void injectCustomGrading(co.valmera.app.ui.common.customgrading.CustomGradingActivity instance) {
    app.mvp.BaseActivityMembersInjector.injectDataManager(instance, get(delegatingApiServiceProvider));
    app.mvp.BaseActivityMembersInjector.injectAnalytics(instance, get(schedulerProviderProvider));
    app.mvp.BaseActivityMembersInjector.injectCache(instance, get(viewModelFactoryProvider));
  }

  // The transactions view model is passed directly, though it is also a map entry.
  @Override
  public void injectTransactionsHistory(co.valmera.app.ui.tutor.wallet.TransactionsHistoryActivity instance) {
    app.mvp.BaseActivityMembersInjector.injectDataManager(instance, get(delegatingApiServiceProvider));
    app.mvp.BaseActivityMembersInjector.injectAnalytics(instance, get(schedulerProviderProvider));
    app.mvp.BaseActivityMembersInjector.injectCache(instance, get(viewModelFactoryProvider));
    wallet.TransactionsHistoryActivity_MembersInjector.injectPresenter(instance, get(walletTransactionsViewModelProvider));
  }

  // The attendance2 contract is assigned straight to the public field.
  @Override
  public void injectAttendanceFragment(app.attendance2.AttendanceFragment instance) {
    app.mvp.PermissionFragment_MembersInjector.injectPresenter(instance, get(viewModelFactoryProvider));
    instance.presenter = get(attendancePresenterContractProvider);
  }

  // The batch-detail contract comes through di.ProvideBatchDetailPresenterContractFactory.
  @Override
  public void injectStudentBatchDetails(co.valmera.app.ui.student.batchdetails.StudentBatchDetailsActivity instance) {
    app.mvp.BaseActivityMembersInjector.injectDataManager(instance, get(delegatingApiServiceProvider));
    app.mvp.BaseActivityMembersInjector.injectAnalytics(instance, get(schedulerProviderProvider));
    app.mvp.BaseActivityMembersInjector.injectCache(instance, get(viewModelFactoryProvider));
    app.batchdetails.StudentBatchDetailsActivityInjector.injectPresenter(instance, get(batchDetailPresenterProvider));
  }

  // alsalio.CourseListFragment gets the unwrapped CourseListPresenter;
  // app.courses.CourseListFragment, a different class, gets the online courses contract.
  @Override
  public void inject(alsalio.CourseListFragment instance) {
    app.mvp.PermissionFragment_MembersInjector.injectPresenter(instance, get(viewModelFactoryProvider));
    instance.presenter = get(courseListPresenterProvider);
  }

  @Override
  public void inject(apiprovider.AssignTestFragment instance) {
    app.mvp.PermissionFragment_MembersInjector.injectPresenter(instance, get(viewModelFactoryProvider));
    apiprovider.AssignTestFragmentInjector.injectPresenter(instance, get(assignTestPresenterProvider));
  }

  // The same steps as injectAssignmentFilter, so either entry point leaves the fragment alike.
  @Override
  public void inject(app.assignment.filter.AssignmentFilterFragment instance) {
    app.mvp.PermissionFragment_MembersInjector.injectPresenter(instance, get(viewModelFactoryProvider));
    instance.presenter = get(studentProfileTabsPresenterProvider);
  }

  @Override
  public void inject(app.attachment.PracticeTestQuestionPaperFragment instance) {
    app.mvp.PermissionFragment_MembersInjector.injectPresenter(instance, get(viewModelFactoryProvider));
  }

  @Override
  public void inject(app.attachment.ui.BatchHomeworkFragment instance) {
    app.mvp.PermissionFragment_MembersInjector.injectPresenter(instance, get(viewModelFactoryProvider));
  }

  // The same steps as injectAttendanceFragment.
  @Override
  public void inject(app.attendance2.AttendanceFragment instance) {
    app.mvp.PermissionFragment_MembersInjector.injectPresenter(instance, get(viewModelFactoryProvider));
    instance.presenter = get(attendancePresenterContractProvider);
  }

  @Override
  public void inject(app.base.inject.UserPaymentsFragment instance) {
    app.mvp.PermissionFragment_MembersInjector.injectPresenter(instance, get(viewModelFactoryProvider));
    app.base.inject.BaseActivityMembersInjector.injectPresenter(instance, get(paymentsPresenterProvider2));
  }

  @Override
  public void inject(app.batch.StudentBatchInfoFragment instance) {
    app.mvp.PermissionFragment_MembersInjector.injectPresenter(instance, get(viewModelFactoryProvider));
    app.batch.GenericMembersInjector.injectGeneric(instance, get(batchPresenterProvider));
  }

  @Override
  public void inject(app.batch.info.BatchInfoFragment instance) {
    app.mvp.PermissionFragment_MembersInjector.injectPresenter(instance, get(viewModelFactoryProvider));
    app.batch.info.BatchInfoInjector.injectPresenter(instance, get(batchInfoPresenterProvider));
  }

  @Override
  public void inject(app.batch3.HomeworkCreateUpdateFragment instance) {
    app.mvp.PermissionFragment_MembersInjector.injectPresenter(instance, get(viewModelFactoryProvider));
  }

  @Override
  public void inject(app.batch4.BatchDetailsFragment instance) {
    app.mvp.PermissionFragment_MembersInjector.injectPresenter(instance, get(viewModelFactoryProvider));
  }

  @Override
  public void inject(app.batches.BatchesFragment instance) {
    app.mvp.PermissionFragment_MembersInjector.injectPresenter(instance, get(viewModelFactoryProvider));
  }

  @Override
  public void inject(app.calvivik.FreeTestListFragment instance) {
    app.mvp.PermissionFragment_MembersInjector.injectPresenter(instance, get(viewModelFactoryProvider));
  }

  // The same steps as injectChapterSelection.
  @Override
  public void inject(app.chapters.ChapterSelectionFragment instance) {
    app.mvp.PermissionFragment_MembersInjector.injectPresenter(instance, get(viewModelFactoryProvider));
    app.chapters.ChapterSelectionFragmentInjector.injectPresenter(instance, get(chapterListPresenterProvider));
  }

  @Override
  public void inject(app.contacts.SelectContactsFragment instance) {
    app.mvp.PermissionFragment_MembersInjector.injectPresenter(instance, get(viewModelFactoryProvider));
    app.contacts.ContactsFragmentInjector.injectPreferences(instance, get(appUtils2Provider));
    app.contacts.ContactsFragmentInjector.injectRxBus(instance, get(mvpPresenterProvider));
  }

  @Override
  public void inject(app.courses.CourseListFragment instance) {
    app.mvp.PermissionFragment_MembersInjector.injectPresenter(instance, get(viewModelFactoryProvider));
    app.courses.FieldInjector.injectContract(instance, get(onlineCoursesContractProvider));
  }

  @Override
  public void inject(app.di.TestTimingsFragment instance) {
    app.mvp.PermissionFragment_MembersInjector.injectPresenter(instance, get(viewModelFactoryProvider));
    app.di.TestTimingsInjector.injectPresenter(instance, get(testTimingsPresenterProvider));
  }

  @Override
  public void inject(app.di.batch.StoreTabsFragment instance) {
    app.mvp.PermissionFragment_MembersInjector.injectPresenter(instance, get(viewModelFactoryProvider));
    app.di.batch.BatchFragmentInjector.injectPresenter(instance, get(tabsPresenterProvider));
  }

  @Override
  public void inject(app.di.mvp.PerformanceFragment instance) {
    app.mvp.PermissionFragment_MembersInjector.injectPresenter(instance, get(viewModelFactoryProvider));
    app.di.mvp.ListScreen_MembersInjector.injectPresenter(instance, get(performancePresenterProvider));
  }

  @Override
  public void inject(app.di.session.StudentBatchesFragment instance) {
    app.mvp.PermissionFragment_MembersInjector.injectPresenter(instance, get(viewModelFactoryProvider));
  }

  @Override
  public void inject(app.enquiry.details.EnquiryDetailsFragment instance) {
    app.mvp.PermissionFragment_MembersInjector.injectPresenter(instance, get(viewModelFactoryProvider));
    app.enquiry.details.EnquiryDetailsFragment_MembersInjector.injectPresenter(instance, get(eventPresenterProvider));
  }

  @Override
  public void inject(app.fees.presenter.UnpaidUpcomingFragment instance) {
    app.mvp.PermissionFragment_MembersInjector.injectPresenter(instance, get(viewModelFactoryProvider));
    app.fees.presenter.UnpaidUpcomingFragmentInjector.injectPresenter(instance, get(feesPresenterContractProvider));
  }

  @Override
  public void inject(app.freeresources.StudyMaterialFragment instance) {
    app.mvp.PermissionFragment_MembersInjector.injectPresenter(instance, get(viewModelFactoryProvider));
  }

  // The same steps as injectGaldeTor: only vmFactory is set.
  @Override
  public void inject(app.galdetor.GaldeTorDialogFragment instance) {
    instance.vmFactory = get(viewModelFactoryProvider);
  }

  @Override
  public void inject(app.injection.generated.LiveStreamFragment instance) {
    app.mvp.PermissionFragment_MembersInjector.injectPresenter(instance, get(viewModelFactoryProvider));
    app.injection.generated.TutorMembersInjector.injectPresenter14(instance, get(liveClassPresenterProvider2));
  }

  @Override
  public void inject(app.injection.membersinjection.StoreFragment instance) {
    app.mvp.PermissionFragment_MembersInjector.injectPresenter(instance, get(viewModelFactoryProvider));
    app.injection.membersinjection.BaseMembersInjector.injectGeneric(instance, get(storePresenterProvider));
  }

  @Override
  public void inject(app.live.settings.RoomFragment instance) {
    app.mvp.PermissionFragment_MembersInjector.injectPresenter(instance, get(viewModelFactoryProvider));
  }

  @Override
  public void inject(app.live.settings.RoomFragment2 instance) {
    app.mvp.PermissionFragment_MembersInjector.injectPresenter(instance, get(viewModelFactoryProvider));
  }

  @Override
  public void inject(app.presenter.di.CourseContentFragment instance) {
    app.mvp.PermissionFragment_MembersInjector.injectPresenter(instance, get(viewModelFactoryProvider));
    app.presenter.di.PresenterFieldInjector.injectPresenter(instance, get(contentPresenterProvider));
  }

  @Override
  public void inject(app.profile.UserProfileFragment instance) {
    app.mvp.PermissionFragment_MembersInjector.injectPresenter(instance, get(viewModelFactoryProvider));
    app.profile.ProfileDependencyInjector.injectDependency(instance, get(studentProfilePresenterProvider));
  }

  @Override
  public void inject(app.provider.BatchAttendanceFragment instance) {
    app.mvp.PermissionFragment_MembersInjector.injectPresenter(instance, get(viewModelFactoryProvider));
    app.provider.ProviderFieldInjector.injectProvider(instance, get(classEventsPresenterContractProvider));
  }

  @Override
  public void inject(app.quasalix.QuasaLixFragment instance) {
    app.mvp.PermissionFragment_MembersInjector.injectPresenter(instance, get(viewModelFactoryProvider));
  }

  @Override
  public void inject(app.resources.ui.ResourcesFragment instance) {
    app.mvp.PermissionFragment_MembersInjector.injectPresenter(instance, get(viewModelFactoryProvider));
  }

  @Override
  public void inject(app.studentdashboard.StudentTestsFragment instance) {
    app.mvp.PermissionFragment_MembersInjector.injectPresenter(instance, get(viewModelFactoryProvider));
    app.studentdashboard.ViewPresenterInjector.injectPresenter(instance, get(studentTestsPresenterProvider));
  }

  @Override
  public void inject(app.test.marks.TestMarksFragment instance) {
    app.mvp.PermissionFragment_MembersInjector.injectPresenter(instance, get(viewModelFactoryProvider));
    app.test.marks.TestMarksFragmentInjector.injectPresenter(instance, get(testMarksPresenterProvider));
  }

  @Override
  public void inject(app.test.stats.TestStatsFragment instance) {
    app.mvp.PermissionFragment_MembersInjector.injectPresenter(instance, get(viewModelFactoryProvider));
    app.test.stats.TestStatsFragmentInjector.injectPresenter(instance, get(testMarksPresenterProvider));
  }

  @Override
  public void inject(app.test.topics.TestTopicsFragment instance) {
    app.mvp.PermissionFragment_MembersInjector.injectPresenter(instance, get(viewModelFactoryProvider));
    app.test.topics.TestTopicsFragment_MembersInjector.injectPresenter(instance, get(testTopicsMvpPresenterProvider));
  }

  @Override
  public void inject(app.testlist.BatchTestsFragment instance) {
    app.mvp.PermissionFragment_MembersInjector.injectPresenter(instance, get(viewModelFactoryProvider));
  }

  @Override
  public void inject(app.timetable.TimetableFragment instance) {
    app.mvp.PermissionFragment_MembersInjector.injectPresenter(instance, get(viewModelFactoryProvider));
    instance.presenter = get(timetablePresenterProvider);
  }

  @Override
  public void inject(app.tutor.dashboard.TutorDashboardFragment instance) {
    app.mvp.PermissionFragment_MembersInjector.injectPresenter(instance, get(viewModelFactoryProvider));
    app.tutor.dashboard.TutorDashboardFragmentMembersInjector.injectPresenter(instance, get(tutorDashboardMvpPresenterProvider));
  }

  @Override
  public void inject(app.ui.batchlist.BatchListFragment instance) {
    app.mvp.PermissionFragment_MembersInjector.injectPresenter(instance, get(viewModelFactoryProvider));
    app.ui.batchlist.BatchListFragmentMembersInjector.injectPresenter(instance, get(mvpPresenterProvider2));
  }

  @Override
  public void inject(attendance.StudentAttendanceFragment instance) {
    app.mvp.PermissionFragment_MembersInjector.injectPresenter(instance, get(viewModelFactoryProvider));
    attendance.PresenterMembersInjector.injectPresenter(instance, get(attendancePresenterProvider2));
  }

  // The same steps as injectTransactionsHistory.
  @Override
  public void inject(co.valmera.app.ui.tutor.wallet.TransactionsHistoryActivity instance) {
    app.mvp.BaseActivityMembersInjector.injectDataManager(instance, get(delegatingApiServiceProvider));
    app.mvp.BaseActivityMembersInjector.injectAnalytics(instance, get(schedulerProviderProvider));
    app.mvp.BaseActivityMembersInjector.injectCache(instance, get(viewModelFactoryProvider));
    wallet.TransactionsHistoryActivity_MembersInjector.injectPresenter(instance, get(walletTransactionsViewModelProvider));
  }

  @Override
  public void inject(fee.ui.UnpaidFeesFragment instance) {
    app.mvp.PermissionFragment_MembersInjector.injectPresenter(instance, get(viewModelFactoryProvider));
    instance.presenter = get(feePresenterProvider);
  }

  // Does what injectStudentInfo does: the ViewModelFactory, then the profile-info presenter.
  @Override
  public void injectPbHelper(app.profile.info.StudentInfoFragment instance) {
    app.mvp.PermissionFragment_MembersInjector.injectPresenter(instance, get(viewModelFactoryProvider));
    instance.presenter = get(profileInfoPresenterProvider);
  }

  // Only the data manager, through the dialog's own injector; no ViewModelFactory.
  @Override
  public void injectUpgradeToProDialog(upgradedialog.UpgradeToProDialog instance) {
    upgradedialog.UpgradeToProDialogMembersInjector.injectDataManager(instance, get(delegatingApiServiceProvider));
  }

  // StudentFragment's presenter comes from ProvisionFactoryEight.
  @Override
  public void inject(co.valmera.app.ui.tutor.batchdetails.students.StudentFragment instance) {
    app.mvp.PermissionFragment_MembersInjector.injectPresenter(instance, get(viewModelFactoryProvider));
    app.studentlist.StudentFragmentMembersInjector.injectPresenter(instance, get(studentActionViewProvider));
  }

  // BatchTimingsActivity, a different class from the BatchTimingActivity handled by
  // injectBatchTimings, gets the class-timing presenter.
  @Override
  public void inject(co.valmera.app.ui.tutor.batchTimings.BatchTimingsActivity instance) {
    app.mvp.BaseActivityMembersInjector.injectDataManager(instance, get(delegatingApiServiceProvider));
    app.mvp.BaseActivityMembersInjector.injectAnalytics(instance, get(schedulerProviderProvider));
    app.mvp.BaseActivityMembersInjector.injectCache(instance, get(viewModelFactoryProvider));
    app.batch.timing.BatchTimingsInjector.injectPresenter(instance, get(classTimingPresenterProvider));
  }

  // Collects the two required inputs before build.
  public static final class Builder {
    private app.di2.ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * A null module is rejected at once with NullPointerException; a second call replaces the
     * first module.
     */
    public Builder activityModule(app.di2.ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * The same null rule as activityModule; the last component set wins.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * checkBuilderRequirement throws IllegalStateException naming the missing class; for example,
     * setting only appComponent fails on ActivityModule. Every build makes a separate injector
     * with its own providers.
     */
    public ActivityInjector build() {
      Preconditions.checkBuilderRequirement(activityModule, app.di2.ActivityModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerActivityInjector(activityModule, appComponent);
    }
  }
}
