/*
 * Registers ViewModel classes with Dagger so that they can be looked up by class at runtime. Each
 * @Binds @IntoMap method adds one entry to a multibound map. The entry's key is the class named in
 * ViewModelKey, and its value is the parameter's instance upcast to ViewModel. Dagger also exposes
 * this map with Provider values, so an entry is only built when it is requested. The one plain
 * @Binds exposes ViewModelFactory as ViewModelProvider.Factory. Nothing here runs at runtime:
 * Dagger reads the abstract methods at compile time and generates the map-building code, so the
 * order of the methods has no effect.
 */
package app.di2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap
import app.course.ShipmentAddressViewModel
import app.tutorprofile.TutorProfileViewModel
import app.auth.viewmodel.VerifyEmailViewModel
import app.chat.adapter.CustomerFeedbackViewModel
import app.studymaterial.ResourceViewModel
import app.freetest.ImportTestViewModel
import app.freetest.FreeTestEditViewModel
import app.calvivik.TestsViewModel
import app.liveclass.session.GlobalFolderViewModel
import app.hms.viewmodel.HMSLiveClassViewModel
import app.hms.viewmodel.HmsParticipantsViewModel
import app.ui.support.HomeScreensViewModel
import app.attachment.ui.HomeworkListViewModel
import app.hms.viewmodel.LiveSessionViewModel
import posters.BaseDelegateViewModel
import app.folder.FolderEditViewModel
import co.valmera.app.ui.common.offline.player.OfflinePlayerPresenter
import app.auth.viewmodel.OtpViewModel
import app.batch4.BatchDetailsViewModel
import extras.ExtrasViewModel
import posters.PosterListViewModel
import app.attachment.BaseViewModel
import app.resources.ui.FreeResourcesViewModel
import app.hms.viewmodel.RoomParticipantsViewModel
import app.hms.viewmodel.EndSessionViewModel
import app.hms.viewmodel.JoinSessionViewModel
import app.course.CouponViewModel
import co.valmera.app.ui.tutor.signups.TutorSignupsViewModel
import app.youtube.YoutubeResourceViewModel
import app.injection.splash.SplashViewModel
import app.contacts2.ContactsViewModel
import factory.TutorFactoryViewModel
import notices.NoticeHistoryViewModel
import kyc.KycSurveyViewModel
import app.testlist.BatchDetailsTestsViewModel
import app.freeresources.StudyMaterialViewModel as FreeResourcesScreenViewModel
import app.injection.presenter.BatchDetailViewModel
import app.auth.viewmodel.TermsViewModel
import tools.ToolsViewModel
import wallet.WalletTransactionsViewModel
import app.batches.BatchListViewModel
import app.ui.subjectivetest.SubjectiveTestViewModel
import wallet.WalletViewModel
import mvp.MvpViewModel
import options.OptionsViewModel
import co.valmera.app.ui.base.BaseActivity2
import co.valmera.app.ui.base.BaseFragmentViewModel
import co.valmera.app.ui.common.loginV2.LoginFragmentViewModel
import app.liveclass.session.CourseListViewModel
import app.batch3.BatchViewModel
import co.valmera.app.ui.common.loginV2.LoginActivityViewModel
import co.valmera.app.ui.common.loginV2.LoginViewModel
import app.signup.SignupViewModel
import app.di.base.ActivityPresenter
import app.viewmodel.RefreshViewModel
import app.mvp.ViewModelFactory
import app.config.UserRemovalViewModel
import app.galdetor.CallbackRequestViewModel
import app.base.di.RechargeViewModel
import utility.UtilityViewModel
import app.quasalix.QuasaLixViewModel
import app.tests.assign.TestAssignViewModel
import app.di.session.BatchListViewModel as SessionBatchListViewModel

@Module
abstract class ViewModelModule {
    @Binds
    @IntoMap
    @ViewModelKey(ShipmentAddressViewModel::class)
    abstract fun bindShipmentAddressViewModel(viewModel: ShipmentAddressViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(TutorProfileViewModel::class)
    abstract fun bindTutorProfileViewModel(viewModel: TutorProfileViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(VerifyEmailViewModel::class)
    abstract fun bindVerifyEmailViewModel(viewModel: VerifyEmailViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(CustomerFeedbackViewModel::class)
    abstract fun bindCustomerFeedbackViewModel(viewModel: CustomerFeedbackViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ResourceViewModel::class)
    abstract fun bindResourceViewModel(viewModel: ResourceViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ImportTestViewModel::class)
    abstract fun bindImportTestViewModel(viewModel: ImportTestViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(FreeTestEditViewModel::class)
    abstract fun bindFreeTestEditViewModel(viewModel: FreeTestEditViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(TestsViewModel::class)
    abstract fun bindTestsViewModel(viewModel: TestsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(GlobalFolderViewModel::class)
    abstract fun bindGlobalFolderViewModel(viewModel: GlobalFolderViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(HMSLiveClassViewModel::class)
    abstract fun bindHMSLiveClassViewModel(viewModel: HMSLiveClassViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(HmsParticipantsViewModel::class)
    abstract fun bindHmsParticipantsViewModel(viewModel: HmsParticipantsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(HomeScreensViewModel::class)
    abstract fun bindHomeScreensViewModel(viewModel: HomeScreensViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(HomeworkListViewModel::class)
    abstract fun bindHomeworkListViewModel(viewModel: HomeworkListViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(LiveSessionViewModel::class)
    abstract fun bindLiveSessionViewModel(viewModel: LiveSessionViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(BaseDelegateViewModel::class)
    abstract fun bindBaseDelegateViewModel(viewModel: BaseDelegateViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(FolderEditViewModel::class)
    abstract fun bindFolderEditViewModel(viewModel: FolderEditViewModel): ViewModel

    /**
     * The method name says OfflinePlayerViewModel, but the key and the parameter are
     * OfflinePlayerPresenter. Only the key matters, so lookups must use
     * OfflinePlayerPresenter::class.
     */
    @Binds
    @IntoMap
    @ViewModelKey(OfflinePlayerPresenter::class)
    abstract fun bindOfflinePlayerViewModel(viewModel: OfflinePlayerPresenter): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(OtpViewModel::class)
    abstract fun bindOtpViewModel(viewModel: OtpViewModel): ViewModel

    /**
     * BatchDetailsViewModel from app.batch4 and BatchDetailViewModel from app.injection.presenter
     * differ by one letter and by package. They are separate keys, so requesting one never yields
     * the other.
     */
    @Binds
    @IntoMap
    @ViewModelKey(BatchDetailsViewModel::class)
    abstract fun bindBatchDetailsViewModel(viewModel: BatchDetailsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ExtrasViewModel::class)
    abstract fun bindExtrasViewModel(viewModel: ExtrasViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PosterListViewModel::class)
    abstract fun bindPosterListViewModel(viewModel: PosterListViewModel): ViewModel

    /**
     * This BaseViewModel is the one imported from app.attachment. A class with the same simple
     * name in another package would be a distinct key.
     */
    @Binds
    @IntoMap
    @ViewModelKey(BaseViewModel::class)
    abstract fun bindBaseViewModel(viewModel: BaseViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(FreeResourcesViewModel::class)
    abstract fun bindFreeResourcesViewModel(viewModel: FreeResourcesViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(RoomParticipantsViewModel::class)
    abstract fun bindRoomParticipantsViewModel(viewModel: RoomParticipantsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(EndSessionViewModel::class)
    abstract fun bindEndSessionViewModel(viewModel: EndSessionViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(JoinSessionViewModel::class)
    abstract fun bindJoinSessionViewModel(viewModel: JoinSessionViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(CouponViewModel::class)
    abstract fun bindCouponViewModel(viewModel: CouponViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(TutorSignupsViewModel::class)
    abstract fun bindTutorSignupsViewModel(viewModel: TutorSignupsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(YoutubeResourceViewModel::class)
    abstract fun bindYoutubeResourceViewModel(viewModel: YoutubeResourceViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SplashViewModel::class)
    abstract fun bindSplashViewModel(viewModel: SplashViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ContactsViewModel::class)
    abstract fun bindContactsViewModel(viewModel: ContactsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(TutorFactoryViewModel::class)
    abstract fun bindTutorFactoryViewModel(viewModel: TutorFactoryViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(NoticeHistoryViewModel::class)
    abstract fun bindNoticeHistoryViewModel(viewModel: NoticeHistoryViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(KycSurveyViewModel::class)
    abstract fun bindKycSurveyViewModel(viewModel: KycSurveyViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(BatchDetailsTestsViewModel::class)
    abstract fun bindBatchDetailsTestsViewModel(viewModel: BatchDetailsTestsViewModel): ViewModel

    /**
     * FreeResourcesScreenViewModel is an import alias for
     * app.freeresources.StudyMaterialViewModel. That class is the key, and it is distinct from the
     * FreeResourcesViewModel bound above, so both entries coexist.
     */
    @Binds
    @IntoMap
    @ViewModelKey(FreeResourcesScreenViewModel::class)
    abstract fun bindFreeResourcesScreenViewModel(viewModel: FreeResourcesScreenViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(BatchDetailViewModel::class)
    abstract fun bindBatchDetailViewModel(viewModel: BatchDetailViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(TermsViewModel::class)
    abstract fun bindTermsViewModel(viewModel: TermsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ToolsViewModel::class)
    abstract fun bindToolsViewModel(viewModel: ToolsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(WalletTransactionsViewModel::class)
    abstract fun bindWalletTransactionsViewModel(viewModel: WalletTransactionsViewModel): ViewModel

    /**
     * This BatchListViewModel comes from app.batches. The one from app.di.session is imported as
     * SessionBatchListViewModel and bound separately below, so the two keys differ even though
     * their simple names match.
     */
    @Binds
    @IntoMap
    @ViewModelKey(BatchListViewModel::class)
    abstract fun bindBatchListViewModel(viewModel: BatchListViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SubjectiveTestViewModel::class)
    abstract fun bindSubjectiveTestViewModel(viewModel: SubjectiveTestViewModel): ViewModel

    /**
     * Alias for app.di.session.BatchListViewModel. Without the alias, the two imports would clash
     * by simple name and the file would not compile.
     */
    @Binds
    @IntoMap
    @ViewModelKey(SessionBatchListViewModel::class)
    abstract fun bindSessionBatchListViewModel(viewModel: SessionBatchListViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(WalletViewModel::class)
    abstract fun bindWalletViewModel(viewModel: WalletViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(MvpViewModel::class)
    abstract fun bindMvpViewModel(viewModel: MvpViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(OptionsViewModel::class)
    abstract fun bindOptionsViewModel(viewModel: OptionsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(BaseActivity2::class)
    abstract fun bindBaseActivity2(viewModel: BaseActivity2): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(BaseFragmentViewModel::class)
    abstract fun bindBaseFragmentViewModel(viewModel: BaseFragmentViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(LoginFragmentViewModel::class)
    abstract fun bindLoginFragmentViewModel(viewModel: LoginFragmentViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(CourseListViewModel::class)
    abstract fun bindCourseListViewModel(viewModel: CourseListViewModel): ViewModel

    /**
     * app.batch3.BatchViewModel is one more distinct key, alongside BatchListViewModel,
     * SessionBatchListViewModel and the batch-detail entries.
     */
    @Binds
    @IntoMap
    @ViewModelKey(BatchViewModel::class)
    abstract fun bindBatchViewModel(viewModel: BatchViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(LoginActivityViewModel::class)
    abstract fun bindLoginActivityViewModel(viewModel: LoginActivityViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(LoginViewModel::class)
    abstract fun bindLoginViewModel(viewModel: LoginViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SignupViewModel::class)
    abstract fun bindSignupViewModel(viewModel: SignupViewModel): ViewModel

    /**
     * ActivityPresenter is bound the same way as the classes named as ViewModels. The map only
     * cares about the key class, so callers fetch it with ActivityPresenter::class.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ActivityPresenter::class)
    abstract fun bindActivityPresenter(viewModel: ActivityPresenter): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(RefreshViewModel::class)
    abstract fun bindRefreshViewModel(viewModel: RefreshViewModel): ViewModel


    @Binds
    abstract fun bindViewModelFactory(factory: ViewModelFactory): ViewModelProvider.Factory

    @Binds
    @IntoMap
    @ViewModelKey(UserRemovalViewModel::class)
    abstract fun bindUserRemovalViewModel(viewModel: UserRemovalViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(CallbackRequestViewModel::class)
    abstract fun bindCallbackRequestViewModel(viewModel: CallbackRequestViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(RechargeViewModel::class)
    abstract fun bindRechargeViewModel(viewModel: RechargeViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(UtilityViewModel::class)
    abstract fun bindUtilityViewModel(viewModel: UtilityViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(QuasaLixViewModel::class)
    abstract fun bindQuasaLixViewModel(viewModel: QuasaLixViewModel): ViewModel

    /**
     * Last map entry. A new ViewModel needs one more method of this shape here, or a lookup by its
     * class finds no key in the map.
     */
    @Binds
    @IntoMap
    @ViewModelKey(TestAssignViewModel::class)
    abstract fun bindTestAssignViewModel(viewModel: TestAssignViewModel): ViewModel
}
