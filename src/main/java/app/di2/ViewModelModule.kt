package app.di2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dagger.Binds
import dagger.Module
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
import resources.FreeResourcesViewModel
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
import freeresources.FreeResourcesViewModel as FreeResourcesScreenViewModel
import app.injection.presenter.BatchDetailViewModel
import app.auth.viewmodel.TermsViewModel
import tools.ToolsViewModel
import wallet.WalletTransactionsViewModel
import batches.BatchListViewModel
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
import session.BatchListViewModel as SessionBatchListViewModel

/**
 * Each binding exposes a concrete class under a wider type without writing a factory body. The
 * concrete class must be constructible by Dagger, for example through an injectable constructor.
 */
@Module
abstract class ViewModelModule {
    /**
     * The parameter type picks the implementation and the return type picks the key it is
     * published under. Changing either changes what consumers of ViewModel receive.
     */
    @Binds
    abstract fun bindShipmentAddressViewModel(viewModel: ShipmentAddressViewModel): ViewModel

    @Binds
    abstract fun bindTutorProfileViewModel(viewModel: TutorProfileViewModel): ViewModel

    @Binds
    abstract fun bindVerifyEmailViewModel(viewModel: VerifyEmailViewModel): ViewModel

    @Binds
    abstract fun bindCustomerFeedbackViewModel(viewModel: CustomerFeedbackViewModel): ViewModel

    @Binds
    abstract fun bindResourceViewModel(viewModel: ResourceViewModel): ViewModel

    @Binds
    abstract fun bindImportTestViewModel(viewModel: ImportTestViewModel): ViewModel

    @Binds
    abstract fun bindFreeTestEditViewModel(viewModel: FreeTestEditViewModel): ViewModel

    @Binds
    abstract fun bindTestsViewModel(viewModel: TestsViewModel): ViewModel

    @Binds
    abstract fun bindGlobalFolderViewModel(viewModel: GlobalFolderViewModel): ViewModel

    @Binds
    abstract fun bindHMSLiveClassViewModel(viewModel: HMSLiveClassViewModel): ViewModel

    @Binds
    abstract fun bindHmsParticipantsViewModel(viewModel: HmsParticipantsViewModel): ViewModel

    @Binds
    abstract fun bindHomeScreensViewModel(viewModel: HomeScreensViewModel): ViewModel

    @Binds
    abstract fun bindHomeworkListViewModel(viewModel: HomeworkListViewModel): ViewModel

    @Binds
    abstract fun bindLiveSessionViewModel(viewModel: LiveSessionViewModel): ViewModel

    @Binds
    abstract fun bindBaseDelegateViewModel(viewModel: BaseDelegateViewModel): ViewModel

    @Binds
    abstract fun bindFolderEditViewModel(viewModel: FolderEditViewModel): ViewModel

    /**
     * The concrete class bound here is OfflinePlayerPresenter, whatever the method name says. It
     * must still be assignable to ViewModel for this to compile.
     */
    @Binds
    abstract fun bindOfflinePlayerViewModel(viewModel: OfflinePlayerPresenter): ViewModel

    @Binds
    abstract fun bindOtpViewModel(viewModel: OtpViewModel): ViewModel

    @Binds
    abstract fun bindBatchDetailsViewModel(viewModel: BatchDetailsViewModel): ViewModel

    @Binds
    abstract fun bindExtrasViewModel(viewModel: ExtrasViewModel): ViewModel

    @Binds
    abstract fun bindPosterListViewModel(viewModel: PosterListViewModel): ViewModel

    @Binds
    abstract fun bindBaseViewModel(viewModel: BaseViewModel): ViewModel

    /**
     * This FreeResourcesViewModel comes from the resources package. The freeresources one is
     * imported under an alias and bound separately below.
     */
    @Binds
    abstract fun bindFreeResourcesViewModel(viewModel: FreeResourcesViewModel): ViewModel

    @Binds
    abstract fun bindRoomParticipantsViewModel(viewModel: RoomParticipantsViewModel): ViewModel

    @Binds
    abstract fun bindEndSessionViewModel(viewModel: EndSessionViewModel): ViewModel

    @Binds
    abstract fun bindJoinSessionViewModel(viewModel: JoinSessionViewModel): ViewModel

    @Binds
    abstract fun bindCouponViewModel(viewModel: CouponViewModel): ViewModel

    @Binds
    abstract fun bindTutorSignupsViewModel(viewModel: TutorSignupsViewModel): ViewModel

    @Binds
    abstract fun bindYoutubeResourceViewModel(viewModel: YoutubeResourceViewModel): ViewModel

    @Binds
    abstract fun bindSplashViewModel(viewModel: SplashViewModel): ViewModel

    @Binds
    abstract fun bindContactsViewModel(viewModel: ContactsViewModel): ViewModel

    @Binds
    abstract fun bindTutorFactoryViewModel(viewModel: TutorFactoryViewModel): ViewModel

    @Binds
    abstract fun bindNoticeHistoryViewModel(viewModel: NoticeHistoryViewModel): ViewModel

    @Binds
    abstract fun bindKycSurveyViewModel(viewModel: KycSurveyViewModel): ViewModel

    @Binds
    abstract fun bindBatchDetailsTestsViewModel(viewModel: BatchDetailsTestsViewModel): ViewModel

    /**
     * Alias of freeresources.FreeResourcesViewModel. The alias keeps it apart from the same-named
     * class in the resources package.
     */
    @Binds
    abstract fun bindFreeResourcesScreenViewModel(viewModel: FreeResourcesScreenViewModel): ViewModel

    @Binds
    abstract fun bindBatchDetailViewModel(viewModel: BatchDetailViewModel): ViewModel

    @Binds
    abstract fun bindTermsViewModel(viewModel: TermsViewModel): ViewModel

    @Binds
    abstract fun bindToolsViewModel(viewModel: ToolsViewModel): ViewModel

    @Binds
    abstract fun bindWalletTransactionsViewModel(viewModel: WalletTransactionsViewModel): ViewModel

    @Binds
    abstract fun bindBatchListViewModel(viewModel: BatchListViewModel): ViewModel

    @Binds
    abstract fun bindSubjectiveTestViewModel(viewModel: SubjectiveTestViewModel): ViewModel

    /**
     * Alias of session.BatchListViewModel, distinct from batches.BatchListViewModel bound above.
     */
    @Binds
    abstract fun bindSessionBatchListViewModel(viewModel: SessionBatchListViewModel): ViewModel

    @Binds
    abstract fun bindWalletViewModel(viewModel: WalletViewModel): ViewModel

    @Binds
    abstract fun bindMvpViewModel(viewModel: MvpViewModel): ViewModel

    @Binds
    abstract fun bindOptionsViewModel(viewModel: OptionsViewModel): ViewModel

    /**
     * BaseActivity2 is bound as a ViewModel, so it must be assignable to ViewModel.
     */
    @Binds
    abstract fun bindBaseActivity2(viewModel: BaseActivity2): ViewModel

    @Binds
    abstract fun bindBaseFragmentViewModel(viewModel: BaseFragmentViewModel): ViewModel

    @Binds
    abstract fun bindLoginFragmentViewModel(viewModel: LoginFragmentViewModel): ViewModel

    @Binds
    abstract fun bindCourseListViewModel(viewModel: CourseListViewModel): ViewModel

    @Binds
    abstract fun bindBatchViewModel(viewModel: BatchViewModel): ViewModel

    @Binds
    abstract fun bindLoginActivityViewModel(viewModel: LoginActivityViewModel): ViewModel

    @Binds
    abstract fun bindSignupViewModel(viewModel: SignupViewModel): ViewModel

    /**
     * ActivityPresenter is bound as a ViewModel, so it must be assignable to ViewModel.
     */
    @Binds
    abstract fun bindActivityPresenter(viewModel: ActivityPresenter): ViewModel

    @Binds
    abstract fun bindRefreshViewModel(viewModel: RefreshViewModel): ViewModel


    /**
     * The only binding in this module whose key is not ViewModel. Screens asking for
     * ViewModelProvider.Factory receive ViewModelFactory.
     */
    @Binds
    abstract fun bindViewModelFactory(factory: ViewModelFactory): ViewModelProvider.Factory

    @Binds
    abstract fun bindUserRemovalViewModel(viewModel: UserRemovalViewModel): ViewModel

    @Binds
    abstract fun bindCallbackRequestViewModel(viewModel: CallbackRequestViewModel): ViewModel

    @Binds
    abstract fun bindRechargeViewModel(viewModel: RechargeViewModel): ViewModel

    @Binds
    abstract fun bindUtilityViewModel(viewModel: UtilityViewModel): ViewModel

    @Binds
    abstract fun bindQuasaLixViewModel(viewModel: QuasaLixViewModel): ViewModel

    @Binds
    abstract fun bindTestAssignViewModel(viewModel: TestAssignViewModel): ViewModel
}
