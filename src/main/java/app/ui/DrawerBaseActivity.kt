/*
 * Base activity for home screens with a navigation drawer: it fills the drawer header for the
 * signed-in role (tutor, student, parent or guest), lists the organization's drawer options, and
 * reacts to the shared HomeScreensViewModel for org details, user data, surveys, terms,
 * roadblocks, deeplinks and APK updates. Subclasses supply viewModel and must call setupBinding
 * before initialize, which wires everything in a fixed order and starts data fetches. onResume and
 * the organization-loaded signal rerun refreshUi so the header and options follow the latest
 * cached data. The APK update path runs through checkAppUpdate, handleUpdate, the storage
 * permission, the unknown-sources prompt and UpdateUtils.checkAndDownload.
 */
package app.ui

import analytics2.WebEngageEvents
import android.Manifest
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.base.StudentBaseModel
import co.valmera.app.data.model.base.UserBaseModel
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.data.model.drawer.DrawerOptionsModel
import co.valmera.app.data.model.login_signup_otp.GuestLoginDetails
import co.valmera.app.data.model.login_signup_otp.OrganizationDetails
import co.valmera.app.data.model.login_signup_otp.ParentLoginDetails
import co.valmera.app.data.model.login_signup_otp.StudentLoginDetails
import co.valmera.app.data.model.login_signup_otp.TutorLoginDetails
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.common.loginV2.LoginLandingActivity
import co.valmera.app.ui.common.offline.manager.OfflineManager
import co.valmera.app.ui.common.offline.player.ExoPlayerActivity
import co.valmera.app.ui.parent.linkstudent.SearchStudentActivity
import co.valmera.app.ui.tutor.feemanagement.PaymentsActivity
import co.valmera.app.ui.tutor.smsrecharge.SmsRechargeActivity
import co.valmera.app.utils.RevolveTextView
import co.edvin.yaakj.R
import app.mvp.HomeActivity2
import app.mvp.ErrorResponse
import app.mvp.Status
import app.config.UrlProvider
import app.ui.binding.CommonDrawerBinding
import app.dialogs.TermsAndConditionsDialog
import app.dialogs.RoadblockDialogFragment
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import app.payment.di.isFalseOrNull
import app.payment.di.isNotEmpty
import app.payment.di.isNo
import app.payment.di.isYes
import app.payment.di.isYesString
import app.payment.di.visibilityOf
import kotlinx.coroutines.launch
import app.prefs.SessionStore
import ui.UpdateDialog
import ui.UpdateDialogCallback
import app.update.UpdateUtils
import app.constants.AppConstants
import app.constants.DateUtils2
import app.constants.DateUtils3
import app.constants.DeeplinkRouter
import app.constants.ErrorLogger
import app.constants.PermissionRequest
import app.permissions.PermissionManager
import app.constants.ViewUtils
import app.ui.support.HomeScreensViewModel
import androidx.lifecycle.Observer
import co.valmera.app.data.model.login_signup_otp.AllUserData
import co.valmera.app.data.model.login_signup_otp.OrgDetailsResponse
import kotlin.jvm.internal.FunctionAdapter
import kotlinx.coroutines.flow.FlowCollector

abstract class DrawerBaseActivity : BaseActivity(), UpdateDialogCallback {

    var toolbar: Toolbar? = null
    internal var drawerLayout: DrawerLayout? = null
    /**
     * Set through setupBinding; initialize and every header, option and update method read it, so
     * reading it before setupBinding throws UninitializedPropertyAccessException.
     */
    lateinit var binding: CommonDrawerBinding

    var rootView: View? = null

    /**
     * Only the details matching the current role are filled by setUserTypeDetails; the others keep
     * whatever they held, null until first set.
     */
    private var tutorLoginDetails: TutorLoginDetails? = null
    private var parentLoginDetails: ParentLoginDetails? = null
    private var studentLoginDetails: StudentLoginDetails? = null
    private var guestLoginDetails: GuestLoginDetails? = null
    /**
     * Stays null, or at its earlier value, when getUserType matches none of the four roles;
     * updateHeaderViews then only applies the share-view visibility.
     */
    private var userType: AppConstants.UserRole? = null
    private lateinit var optionsAdapter: DrawerAdapter
    /**
     * Non-null while the install-permission sheet from checkAppUpdate is open; onUpdateAction, the
     * settings result and onBackPressedInternal all branch on it.
     */
    internal var apkUpdateSheet: UpdateDialog? = null
    internal var offlineManager: OfflineManager? = null


    abstract val viewModel: HomeScreensViewModel

    /**
     * The companion init block runs once, when the class is first loaded, so vector drawables from
     * resources are enabled before any subclass inflates its layout.
     */
    companion object {
        init {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }
    }

    fun setupBinding(binding: CommonDrawerBinding) {
        this.binding = binding
    }

    /**
     * The call order matters: setUserTypeDetails sets userType and the login details that
     * updateHeaderViews and setUserInfo read, and setupOptionsList reads the cached organization
     * details.
     */
    open fun initialize(drawerLayout: DrawerLayout?, toolbar: Toolbar?) {

        // A null drawerLayout keeps any layout set by an earlier call instead of clearing it.
        drawerLayout?.let {
            this.drawerLayout = it
        }
        this.toolbar = toolbar

        rootView = binding.root

        setUserTypeDetails()
        setupDrawer()
        updateHeaderViews()
        setupOptionsList()
        setClickListeners()
        observeViewModel()
        initCollectors()

        // When the app-wide prefetch has not run, each request is sent only if its SessionStore
        // flow still holds null, so data already held is not fetched again.
        if (!ValmeraApplication.dataPrefetched) {
            if (SessionStore.orgDetailsFlow.value == null) {
                viewModel.fetchOrgDetails()
            }

            if (SessionStore.userDataFlow.value == null) {
                viewModel.fetchUserDetails()
            }
        }

        // Roadblocks are fetched only for tutors and only when isDailyRefreshDue says so.
        if (viewModel.isTutor() && viewModel.isDailyRefreshDue()) {
            viewModel.fetchRoadblocks()
        }

        offlineManager = (application as ValmeraApplication).offlineManager
    }

    private fun observeViewModel() {

        // Loading state follows the request; after a successful load, offline data is synced when
        // isOptionEnabled is true, using the offlineManager assigned at the end of initialize.
        viewModel.getAllUserData().observe(this, FunctionObserver {
            when (it.status) {
                Status.LOADING -> showLoading()

                Status.SUCCESS -> {
                    hideLoading()
                    if (viewModel.isOptionEnabled()) {
                        println("Offline Sync: Drawer Base Activity")
                        viewModel.syncOfflineData(offlineManager)
                    }
                }

                Status.ERROR -> hideLoading()
                else -> {
                }
            }
        })

        // Only true refreshes the screen; false and null emissions are ignored.
        viewModel.getOrganizationLoaded().observe(this, FunctionObserver { status ->
            if (status == true) {
                refreshUi()
            }
        })

        viewModel.getOrgDetailsLiveData().observe(this, FunctionObserver {
            when (it.status) {
                Status.SUCCESS -> {

                    // The token is requested only while the application-wide sessionTokenFetched
                    // flag is false, so activities created after it is set skip the request.
                    if (!ValmeraApplication.sessionTokenFetched) {
                        viewModel.getSessionToken()
                    }

                    it.data?.orgDetailsData?.organizationDetails?.let { socketOrgDetails ->
                        val isWebSocketEnabled = socketOrgDetails.isWebSocketEnabled
                        // The offline store is refreshed when initSocketOnLoad passes isYes or the
                        // user is a tutor; isWebSocketEnabled is passed along as read from the
                        // same org details.
                        if (isYes(it.data?.orgDetailsData?.organizationDetails?.initSocketOnLoad) || viewModel.isTutor()) {
                            viewModel.refreshOfflineStore(isWebSocketEnabled)
                        }
                    }

                    it.data?.orgDetailsData?.organizationDetails?.let { orgDetails ->
                        viewModel.updateElmeRaData(orgDetails)
                        checkAppUpdate(orgDetails)
                    }

                    // Surveys need isOptionEnabled, the org's surveyEnabled flag and a launching
                    // intent without the OPEN_TRIAL_CLASS_REQUEST extra; only the extra's presence
                    // is checked, not its value.
                    if (viewModel.isOptionEnabled() && isYes(it.data?.orgDetailsData?.organizationDetails?.surveyEnabled) && !intent.hasExtra(
                            "OPEN_TRIAL_CLASS_REQUEST"
                        )
                    ) {
                        viewModel.fetchActiveSurveys()
                    }

                    // Terms are fetched only for tutors whose org has showTCAcceptedDialog set;
                    // the dialog itself is shown by the getTerms observer below.
                    if (viewModel.isTutor() && isYes(it.data?.orgDetailsData?.organizationDetails?.showTCAcceptedDialog)) {
                        viewModel.fetchTermsAndConditions()
                    }
                }

                else -> {}
            }
        })

        viewModel.getActiveSurveys().observe(this, FunctionObserver {
            when (it.status) {
                // Loading is shown only when progressDialog is not already showing, so a repeated
                // LOADING emission does not show it again.
                Status.LOADING -> if (progressDialog?.isShowing != true) {
                    showLoading()
                }
                Status.SUCCESS -> {

                    hideLoading()
                    // A successful survey response carrying a deeplink is routed at once with the
                    // current user type; one without a deeplink only hides the loader.
                    it.data?.let { response ->
                        response.deeplink?.let { deeplinkModel ->
                            DeeplinkRouter.routeDeeplink(this, deeplinkModel, viewModel.getUserType())
                        }
                    }
                }
                Status.ERROR -> {
                    // A message is shown only when the error is an ErrorResponse with a non-null
                    // retrofit error message; other errors just hide the loader.
                    hideLoading()
                    (it.error as? ErrorResponse)?.retrofitException?.errorMessage?.let { msg ->
                        showMessage(msg)
                    }
                }

                else -> {}
            }
        })

        // The organisation's terms, fetched for a tutor who has not accepted them yet: accepting
        // sends the acceptance and closes them.
        viewModel.getTerms().observe(this, FunctionObserver {
            it.data?.let { terms ->
                lateinit var termsDialog: TermsAndConditionsDialog
                // termsDialog is lateinit so the listener object can refer to the dialog it is
                // passed to; onAccept can only run after show, by which point the variable is
                // assigned.
                termsDialog = TermsAndConditionsDialog(terms, object : TermsAndConditionsDialog.TermsAcceptListener {
                    override fun onAccept() {
                        viewModel.acceptTermsAndConditions()
                        termsDialog.dismiss()
                    }
                })
                termsDialog.show(supportFragmentManager, "TermsAndConditionsDialog")
            }
        })

        // A tutor's roadblock: its image is loaded, then shown full screen until closed or tapped.
        viewModel.getRoadblocks().observe(this, FunctionObserver {
            val roadblock = it.data?.data
            val app = application as ValmeraApplication
            // The application-wide isRoadblockVisible flag is set before loading starts, so later
            // emissions are ignored while a roadblock is loading or shown; this observer resets it
            // only when the image fails to load.
            if (it.status == Status.SUCCESS && roadblock?.imageUrl != null && !app.isRoadblockVisible) {
                app.isRoadblockVisible = true
                Glide.with(this).asBitmap().load(roadblock.imageUrl).into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        // The dialog receives the decoded bitmap, so it appears only after Glide
                        // has finished loading the image.
                        RoadblockDialogFragment.newInstance(roadblock.roadblockData, resource, viewModel.dataManager)
                            .show(supportFragmentManager, "RoadblockDialogFragment")
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        app.isRoadblockVisible = false
                    }

                    // Nothing to release: the bitmap is handed to the dialog and not kept by this
                    // target.
                    override fun onLoadCleared(placeholder: Drawable?) {}
                })
            }
        })

        viewModel.getDeeplink().observe(this, FunctionObserver {
            // Routed with the two-argument overload, without the user type the other routing calls
            // pass.
            it?.let { deeplink ->
                DeeplinkRouter.routeDeeplink(this, deeplink)
            }
        })

    }

    /**
     * Each flow is collected in its own coroutine in lifecycleScope, so collection ends when the
     * activity is destroyed; every call starts another four collectors.
     */
    fun initCollectors() {

        this.lifecycleScope.launch {
            SessionStore.orgDetailsFlow.collect(OrgDetailsCollector())
        }

        lifecycleScope.launch {
            SessionStore.userDataFlow.collect(
                UserDataCollector()
            )
        }

        lifecycleScope.launch {
            // loadingFlow drives a user-details fetch and refreshFlow an org-details fetch; see
            // the collector classes at the end of the class.
            SessionStore.loadingFlow.collect(
                ProfileFlagCollector()
            )
        }

        lifecycleScope.launch {
            SessionStore.refreshFlow.collect(
                ClassFlagCollector()
            )
        }

    }

    fun setupDrawer() {

        // After every open or close the options menu is invalidated and the toggle re-synced, so
        // the toolbar icon follows the drawer state; the toggle is only added as a listener when
        // drawerLayout is non-null.
        val toggle = object : ActionBarDrawerToggle(
            this,
            drawerLayout,
            toolbar,
            R.string.drawer_open,
            R.string.drawer_close
        ) {
            override fun onDrawerOpened(drawerView: View) {
                super.onDrawerOpened(drawerView)
                invalidateOptionsMenu()
                syncState()
            }

            override fun onDrawerClosed(view: View) {
                super.onDrawerClosed(view)
                invalidateOptionsMenu()
                syncState()
            }
        }

        drawerLayout?.addDrawerListener(toggle)
        toggle.syncState()
        ViewCompat.setNestedScrollingEnabled(binding.p, false)
    }

    fun setClickListeners() {

        // Handlers are bound function references; each ignores the clicked View and runs its
        // action.
        binding.o.setOnClickListener(::openAppStoreListener)
        binding.k.setOnClickListener(::openAppStoreListenerAlt)
        binding.h.setOnClickListener(::openSettingsListener)
        binding.n.setOnClickListener(::closeDrawerListener)
        binding.c.setOnClickListener(::checkForceUpdateListener)

    }

    private fun openAppStoreListener(view: View) {
        openAppStore()
    }

    private fun openAppStoreListenerAlt(view: View) {
        openAppStore()
    }

    private fun openSettingsListener(view: View) {
        showChildSelector()
    }

    private fun closeDrawerListener(view: View) {
        closeDrawer()
    }

    /**
     * Does nothing until org details are available; otherwise handleUpdate runs with the org's
     * isForceUpdateAPKEnabled value and termsDialog left at false.
     */
    private fun checkForceUpdateListener(view: View) {
        viewModel.getOrgDetails()?.let {
            handleUpdate(it.isForceUpdateAPKEnabled)
        }
    }

    /**
     * Returns without showing anything when the parent has no children list; otherwise each child
     * gets signedUp = 1 before the list is passed to the dialog under "param_list".
     */
    fun showChildSelector() {
        val parentLoginDetails = viewModel.buildParentLoginDetails()
        val students = parentLoginDetails.children ?: return

        for (student in students) {
            student.signedUp = 1
        }

        val dialog = StudentListDialog()
        dialog.arguments = Bundle().apply {
            putParcelableArrayList("param_list", students)
        }

        // The first lambda becomes the StudentCallback and the second the RetryCallback, which
        // StudentListAdapter's footer row triggers; so tapping the footer closes the dialog and
        // opens student search.
        dialog.setListeners(
            { selectedChild ->
                onChildSelected(dialog, selectedChild)
            },
            {
                onChildSelectionCancelled(dialog)
            }
        )

        dialog.show(supportFragmentManager, StudentListDialog.getTag())

    }

    private fun onChildSelected(dialog: StudentListDialog, selectedChild: StudentBaseModel) {
        // Choosing a child other than the session's stores its id and starts LoginLandingActivity
        // without closing the dialog; choosing the current child only closes it.
        if (viewModel.buildSessionUserId() != selectedChild.studentId) {
            viewModel.setSelectedId(selectedChild.studentId)
            startActivity(LoginLandingActivity.newIntent(this))
        } else {
            dialog.dismiss()
        }
    }

    private fun onChildSelectionCancelled(dialog: StudentListDialog) {
        dialog.dismiss()
        openSearchStudent()
    }

    fun openSearchStudent() {
        val intent = Intent(this, SearchStudentActivity::class.java)
        intent.putExtra("param_can_go_back", true)
        startActivity(intent)
    }

    fun openAppStore() {
        // A null or empty appUrl falls back to the Play Store listing for this app's package name.
        val appUrl = viewModel.getOrgDetails()?.appUrl
        if (appUrl.isNullOrEmpty()) {
            ErrorLogger.openUrl(
                this,
                "https://play.google.com/store/apps/details?id=${applicationContext.packageName}"
            )
        } else {
            ErrorLogger.openUrl(this, appUrl)
        }
    }

    fun closeDrawer() {
        drawerLayout?.closeDrawers()
    }

    fun openPayments() {

        // Parents need at least one linked child and otherwise get a message; tutors go straight
        // to payments; any other role does nothing.
        if (viewModel.isParent()) {
            if (!viewModel.buildParentLoginDetails().children.isNullOrEmpty()) {
                startActivity(Intent(this, PaymentsActivity::class.java))
            } else {
                showMessage(getString(R.string.please_link_student_first))
            }
        } else if (viewModel.isTutor()) {
            startActivity(Intent(this, PaymentsActivity::class.java))
        }
    }

    override fun onPermissionResult(permissionUseCase: PermissionRequest) {

        // Only Storage requests are handled here; a grant continues the APK install flow with the
        // cached organization details, if any, and super still runs afterwards for every request.
        when (permissionUseCase) {
            is PermissionRequest.Storage -> {
                if (permissionUseCase.isGranted()) {
                    viewModel.getCachedOrganizationDetails()?.let {
                        showUnknownSourcesDialog(it)
                    }
                } else {
                    showMessage(getString(R.string.storage_permission_required))
                }
            }
            else -> {}
        }

        super.onPermissionResult(permissionUseCase)
    }

    /** Asks for the request's permissions; the answer comes back to onPermissionResult. */
    private fun requestPermission(request: PermissionRequest) {
        // The result is granted only when both the denied and permanently denied lists are empty;
        // e.g. with one permission permanently denied, granted is false and shouldOpenSettings is
        // true.
        PermissionManager.getInstance().request(*request.permissions.toTypedArray())
            .withCallback { _, denied, permanentlyDenied, _ ->
                request.setGranted(denied.isEmpty() && permanentlyDenied.isEmpty())
                request.setShouldOpenSettings(permanentlyDenied.isNotEmpty())
                onPermissionResult(request)
            }
            .start(this)
    }

    fun openSmsRecharge() {
        // Only tutors are sent to SMS recharge; for other roles nothing happens.
        if (viewModel.isTutor()) {
            startActivity(Intent(this, SmsRechargeActivity::class.java))
        }
    }

    internal fun trackEvent(eventName: String, tabName: String?) {
        // Any exception while building or sending the event, including from getUserModel, is
        // logged and swallowed, so the caller carries on.
        try {
            val params = HashMap<String, Any>()
            if (viewModel.isTutor()) {
                params["tutor_id"] = viewModel.getUserModel().id
            }

            if (tabName != null) {
                params["tab_name"] = tabName
            }

            WebEngageEvents.trackEvent(eventName, params, this)
        } catch (e: Exception) {
            ErrorLogger.logError(e)
        }
    }

    fun setupOptionsList() {


        binding.p.setHasFixedSize(true)
        binding.p.layoutManager = LinearLayoutManager(this)
        // A new adapter is made on every call, and refreshUi calls this on each resume, so the
        // list always reflects the organization details cached at that time.
        optionsAdapter = DrawerAdapter(this, viewModel.getCachedOrganizationDetails())
        optionsAdapter.setListener(object : DrawerAdapter.DrawerClickListener {
            override fun onItemSelected(option: DrawerOptionsModel) {

                // Options without a deeplink are neither tracked nor routed, but the drawer closes
                // in every case.
                option?.deeplinkModel?.let { deeplink ->
                    trackEvent("sidepanel_particular_tab_click", option.displayName)
                    DeeplinkRouter.routeDeeplink(this@DrawerBaseActivity, deeplink, viewModel.getUserType())
                }
                drawerLayout?.closeDrawers()
            }
        })
        binding.p.adapter = optionsAdapter

        // The launcher icon drawable is passed to ViewUtils.loadImage together with the org's app
        // icon URL.
        ViewUtils.loadImage(
            binding.g,
            viewModel.getCachedOrganizationDetails()?.appIconUrl,
            ContextCompat.getDrawable(this, R.mipmap.ic_launcher)
        )
    }

    fun setUserTypeDetails() {
        // getUserType is compared with each role's value in turn; an unmatched value leaves
        // userType and the stored details unchanged.
        if (viewModel.getUserType() == AppConstants.UserRole.TUTOR.value) {
            userType = AppConstants.UserRole.TUTOR
            tutorLoginDetails = viewModel.buildTutorLoginDetails()
        } else if (viewModel.getUserType() == AppConstants.UserRole.STUDENT.value) {

            userType = AppConstants.UserRole.STUDENT
            studentLoginDetails = viewModel.buildStudentLoginDetails()
        } else if (viewModel.getUserType() == AppConstants.UserRole.PARENT.value) {
            userType = AppConstants.UserRole.PARENT
            parentLoginDetails = viewModel.buildParentLoginDetails()
        } else if (viewModel.getUserType() == AppConstants.UserRole.GUEST.value) {
            userType = AppConstants.UserRole.GUEST
            guestLoginDetails = viewModel.buildGuestLoginDetails()
        }
    }

    fun setUserInfo() {

        // Guests and an unset role give null, so nothing is loaded for them.
        val userDetails: UserBaseModel? =
            when (userType) {
                AppConstants.UserRole.TUTOR -> tutorLoginDetails?.user
                AppConstants.UserRole.STUDENT -> studentLoginDetails?.user
                AppConstants.UserRole.PARENT -> parentLoginDetails?.user
                else -> null
            }

        userDetails?.let {
            // When the view model's image URL fails isNotEmpty, an empty URL is passed along with
            // the name.
            if (isNotEmpty(viewModel.getUserImageUrl())) {
                ViewUtils.loadUserPlaceholder(binding.d, viewModel.getUserImageUrl(), it.name)
            } else {
                ViewUtils.loadUserPlaceholder(binding.d, "", it.name)
            }
        }
    }

    fun updateHeaderViews() {
        // Starts from the visibilityOf result for the org's share-visibility flag, or for null
        // when no org details are cached; the guest check below overrides it.
        binding.o.visibility =
            visibilityOf(viewModel.getCachedOrganizationDetails()?.let { isYes(it.isShareOnFacebookVisible) })

        if (userType == AppConstants.UserRole.GUEST) {
            binding.k.visibility = View.VISIBLE
            binding.o.visibility = View.GONE
        }

        if (userType == AppConstants.UserRole.TUTOR) {

            tutorLoginDetails?.user?.let { tutorUserDetails ->
                binding.u.text = tutorUserDetails.name
                ViewUtils.loadUserPlaceholder(
                    binding.d,
                    tutorUserDetails.imageUrl,
                    tutorUserDetails.name
                )
            }
            binding.h.visibility = View.GONE

            // The bio is shown only when non-empty; visibility is set both ways because the header
            // is rebuilt on every refresh.
            if (tutorLoginDetails?.user?.bio.isNullOrEmpty()) {
                binding.q.visibility = View.GONE
            } else {
                binding.q.visibility = View.VISIBLE
                binding.q.text = tutorLoginDetails?.user?.bio
            }

            // The sub-admin background and label are applied only when isSubAdmin passes isYes.
            if (isYes(tutorLoginDetails?.user?.isSubAdmin)) {
                binding.t.background = ContextCompat.getDrawable(this, R.drawable.bg_rounded_purple)
                binding.t.text = getString(R.string.sub_admin)
            }

            // Three cases: premiumType "faculty" (case-sensitive, and null never matches) hides
            // both views; otherwise premiumStatus 1 shows the expiry, converted with toLong and
            // formatted with DateUtils3.dateFormat; anything else shows the other view instead.
            if (tutorLoginDetails?.premiumType.equals("faculty")) {
                binding.n.setVisibility(View.GONE)
                binding.l.setVisibility(View.GONE)
            } else if (tutorLoginDetails != null && tutorLoginDetails?.premiumStatus == 1) {
                binding.l.setVisibility(View.VISIBLE)
                binding.w.setText(
                    tutorLoginDetails?.premiumExpiry?.let {
                        DateUtils2.formatMillis(it.toLong(), DateUtils3.dateFormat)
                    }
                )
                binding.n.setVisibility(View.GONE)
            } else {
                binding.l.setVisibility(View.GONE)
                binding.n.setVisibility(View.VISIBLE)
            }
        } else if (userType == AppConstants.UserRole.STUDENT) {

            val studentUserDetails = studentLoginDetails?.user
            // In reviewer mode a student's name is blanked; with no student user the text is set
            // to null.
            if (studentUserDetails != null && isYes(ValmeraApplication.reviewerMode)) {
                binding.u.text = ""
            } else {
                binding.u.text = studentUserDetails?.name
            }

            studentUserDetails?.let {
                ViewUtils.loadUserPlaceholder(
                    binding.d,
                    it.imageUrl,
                    it.name
                )
            }

            binding.h.visibility = View.GONE

            studentUserDetails?.let {
                if (it.bio.isNullOrEmpty()) {
                    binding.q.visibility = View.GONE
                } else {
                    binding.q.visibility = View.VISIBLE
                    binding.q.text = it.bio
                }
            }

            binding.l.visibility = View.GONE
            binding.n.visibility = View.GONE

        } else if (userType == AppConstants.UserRole.PARENT) {

            parentLoginDetails?.user?.let { parentUserDetails ->
                binding.u.text = parentUserDetails.name
                ViewUtils.loadUserPlaceholder(
                    binding.d,
                    parentUserDetails.imageUrl,
                    parentUserDetails.name
                )
            }

            binding.h.visibility = View.VISIBLE

            binding.l.visibility = View.GONE
            binding.n.visibility = View.GONE

            // The selected child is the linked child whose studentId equals the session user id;
            // with no match the header keeps its earlier image and text.
            val selectedStudent =
                findSelectedChild(viewModel.buildParentLoginDetails().children)

            selectedStudent?.let {
                ViewUtils.loadUserPlaceholder(binding.e, it.imageUrl, it.name)

                binding.q.text = getString(R.string.currently_viewing_student, it.name)
            }

        } else if (userType == AppConstants.UserRole.GUEST) {

            guestLoginDetails?.user?.let {
                binding.u.text = it.name
                ViewUtils.loadUserPlaceholder(binding.d, it.imageUrl, it.name)
            }

            binding.h.visibility = View.GONE
            binding.j.visibility = View.VISIBLE
            // The signup listener is set again each time the header is updated for a guest.
            binding.b.setOnClickListener(::onGuestSignupClick)

            if (guestLoginDetails?.user?.bio.isNullOrEmpty()) {
                binding.q.visibility = View.GONE
            } else {
                binding.q.visibility = View.VISIBLE
                binding.q.text = guestLoginDetails?.user?.bio
            }

            binding.l.visibility = View.GONE
            binding.n.visibility = View.GONE
        }

    }

    fun findSelectedChild(children: ArrayList<StudentBaseModel>): StudentBaseModel? {
        // -1 from buildSessionUserId means no child is selected; otherwise a linear search by
        // studentId returns the first match or null.
        if (viewModel.buildSessionUserId() == -1) {
            return null
        }
        for (child in children) {
            if (child.studentId == viewModel.buildSessionUserId()) {
                return child
            }
        }
        return null
    }

    private fun onGuestSignupClick(view: View) {

        try {
            // Tracking failures are logged and do not stop the navigation below.
            val params = HashMap<String, Any>()
            WebEngageEvents.trackEvent("guest_signup_click", params, this)
        } catch (e: Exception) {
            ErrorLogger.logError(e)
        }

        drawerLayout?.closeDrawers()
        // A fresh DeeplinkModel for the UTIL_LOGIN_REGISTRATION screen with paramOne "level_0",
        // routed with the guest role value.
        val model = DeeplinkModel()
        model.screen = "UTIL_LOGIN_REGISTRATION"
        model.paramOne = "level_0"

        DeeplinkRouter.routeDeeplink(this, model, AppConstants.UserRole.GUEST.value)
    }

    fun handleUpdate(updateMode: Int, termsDialog: Boolean = false) {
        // termsDialog is true only for the call from checkAppUpdate; it is kept in
        // viewModel.termsAccepted, which onBackPressedInternal reads later.
        viewModel.termsAccepted = termsDialog
        // Loading is turned on only when isNo accepts updateMode and the call came from
        // checkAppUpdate; every other call turns it off.
        viewModel.getIsLoadingMutable().setValue(isNo(updateMode) && termsDialog)

        // Direct download: with isNo(updateMode), canDownloadUpdate, the install-source permission
        // and the storage permission all present, the download starts and no dialog is shown.
        if (isNo(updateMode) && viewModel.dataManager.canDownloadUpdate()) {
            if (UpdateUtils.checkAcquisitionSettingPermission() && hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                UpdateUtils.checkAndDownload(
                    viewModel.dataManager.latestApkVersion,
                    viewModel.dataManager.apkUrl,
                    viewModel.listener,
                    this,
                    this
                )
                return
            }
        }

        // Otherwise the update dialog is built when isNo(updateMode) holds and the daily refresh
        // is due, when isYes(updateMode) holds, or when isFalseOrNull(termsDialog) holds.
        if ((isNo(updateMode) && viewModel.isDailyRefreshDue()) || isYes(updateMode) || isFalseOrNull(
                termsDialog
            )
        ) {
            // The dialog is kept as viewModel.listener; onUpdateAction and onBackPressedInternal
            // treat a non-null listener as a pending update, and later downloads pass it to
            // UpdateUtils.checkAndDownload.
            viewModel.listener = UpdateUtils.createUpdateDialog(
                updateMode,
                this,
                this,
                false
            )
            viewModel.listener?.showNow(DrawerBaseActivity::class.java.name, this)
        }
    }

    /**
     * Registered in a property initializer, so registration happens during construction, before
     * the activity starts, as the Activity Result API requires. Only RESULT_OK resumes the
     * download, with the cached organization's version and APK URL.
     */
    private val unknownSourcesLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            UpdateUtils.checkAndDownload(
                viewModel.getCachedOrganizationDetails()?.latestApkVersion,
                viewModel.getCachedOrganizationDetails()?.apkURL,
                viewModel.listener,
                this,
                this
            )
        }
    }

    fun checkStoragePermission(orgDetails: OrganizationDetails) {
        // On Android 10 (Q) and below the storage permission is checked and, if missing, requested
        // with code 1028 and the currently denied permissions; the answer returns through
        // onPermissionResult. Later versions skip the check.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            if (hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                showUnknownSourcesDialog(orgDetails)
            } else {
                requestPermission(
                    PermissionRequest.Storage(
                        1028,
                        viewModel.getDeniedPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    )
                )
            }
        } else {
            showUnknownSourcesDialog(orgDetails)
        }
    }

    fun showUnknownSourcesDialog(orgDetails: OrganizationDetails) {

        // The dialog is built on every call but shown only while
        // UpdateUtils.checkAcquisitionSettingPermission is false; when it is true the download
        // starts straight away.
        val dialog = AlertDialog.Builder(this)
            .setCancelable(true)
            .setMessage(getString(R.string.enable_install_unknown_sources))
            .setPositiveButton(getString(R.string.settings_caps)) { dialogInterface, which ->
                openUnknownSourcesSettings(dialogInterface, which)
            }
            .create()

        dialog.setOnCancelListener { dialogInterface -> dismissDialog(dialog, dialogInterface) }

        if (!UpdateUtils.checkAcquisitionSettingPermission()) {
            dialog.show()
        } else {
            UpdateUtils.checkAndDownload(
                orgDetails.latestApkVersion,
                orgDetails.apkURL,
                viewModel.listener,
                this,
                this
            )
        }
    }

    private fun openUnknownSourcesSettings(dialog: DialogInterface, which: Int) {

        // From Android O the per-app unknown sources screen is used, before that the security
        // settings; both get this package's URI, and the result arrives in unknownSourcesLauncher.
        val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES)
        } else {
            Intent(Settings.ACTION_SECURITY_SETTINGS, Uri.parse("package:$packageName"))
        }

        intent.data = Uri.parse("package:$packageName")
        unknownSourcesLauncher.launch(intent)
    }

    private fun dismissDialog(dialog: AlertDialog, dialogInterface: DialogInterface) {
        dialog.dismiss()
    }

    internal fun checkAppUpdate(orgDetailsData: OrganizationDetails) {

        // Only builds whose is_apk string resource passes isYesString check for updates.
        val isApkBuild = isYesString(getString(R.string.is_apk))

        if (isApkBuild) {
            // An update is offered when compareVersions(latest, current) passes isYes and an APK
            // URL exists; handleUpdate then runs with termsDialog true.
            if (isYes(
                    UpdateUtils.compareVersions(
                        orgDetailsData.latestApkVersion,
                        UrlProvider.getAppVersion()
                    )
                ) && isNotEmpty(orgDetailsData.apkURL)
            ) {
                binding.m.visibility = View.VISIBLE
                handleUpdate(orgDetailsData.isForceUpdateAPKEnabled, termsDialog = true)
            } else {
                // With no update, the install-permission sheet is shown if installs from this
                // source are still not allowed and isPermissionPopupDue agrees; it is kept in
                // apkUpdateSheet.
                if (!UpdateUtils.checkAcquisitionSettingPermission() && viewModel.isPermissionPopupDue()) {
                    apkUpdateSheet = UpdateDialog.newInstance(
                        getString(R.string.allow_to_auto_update),
                        getString(R.string.allow_app_install_from_this_source),
                        null,
                        R.raw.unknown_source,
                        this,
                        AppConstants.TriState.NO.value,
                        true
                    )
                    apkUpdateSheet?.showNow(HomeActivity2::class.java.simpleName, this)
                }
            }
        }
    }

    override fun onUpdateAction() {

        // Called back from an update dialog. While the permission sheet exists and the permission
        // is still missing, the settings screen opens; otherwise a pending update listener leads
        // to the storage-permission step.
        if (apkUpdateSheet != null && !UpdateUtils.checkAcquisitionSettingPermission()) {

            val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES)
            } else {
                Intent(Settings.ACTION_SECURITY_SETTINGS, Uri.parse("package:$packageName"))
            }

            intent.setData(Uri.parse("package:$packageName"))
            unknownSourcesSettingsLauncher.launch(intent)

        } else if (viewModel.listener != null) {
            viewModel.getOrgDetails()?.let {
                checkStoragePermission(it)
            }
        }

    }

    private val unknownSourcesSettingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // Dismiss the sheet after coming back from settings
        if (it.resultCode == RESULT_OK) {
            // A result other than RESULT_OK leaves the sheet and apkUpdateSheet as they are.
            if (apkUpdateSheet != null) {
                apkUpdateSheet?.dismiss()
                apkUpdateSheet = null
            }
        }
    }

    override fun onBackPressedInternal() {
        // Closing the permission sheet records the popup time through the view model and forgets
        // the sheet; closing an update dialog clears the listener and, if termsAccepted was set,
        // stores the terms flag as false with the current time.
        if (apkUpdateSheet != null) {
            viewModel.savePermissionPopupTime()
            apkUpdateSheet = null
        } else if (viewModel.listener != null) {
            if (viewModel.termsAccepted) {
                viewModel.dataManager.setTermsAcceptedFlag(false)
                viewModel.dataManager.setTermsAcceptedTime(System.currentTimeMillis())
            }
            viewModel.listener = null
        }
    }

    fun refreshUi() {
        // Reruns the user-type, header and option steps of initialize, then updates the revolving
        // text; runs on every resume and whenever the organization-loaded signal is true.
        setUserTypeDetails()
        updateHeaderViews()
        setupOptionsList()
        updateRevolveState()
    }

    override fun onResume() {
        super.onResume()
        refreshUi()
    }

    fun updateRevolveState() {

        // Only a pending count of exactly 1 shows the message. A name longer than 10 characters is
        // cut to its first 9: "abcdefghijkl" with mobile "12345" gives "abcdefghi:12345"; with an
        // empty mobile the email follows the colon instead.
        if (viewModel.getPendingCount() == 1) {
            val name = viewModel.getUserModel().name ?: ""
            val nameText = if (name.length > 10) name.substring(0, 9) else name
            val number = viewModel.getUserModel().mobile ?: ""
            val message =
                StringBuilder(nameText.plus(if (number.isNotEmpty()) ":${viewModel.getUserModel().mobile}" else ":${viewModel.getUserModel().email}")).toString()
            message.let { RevolveTextView.setMessage(it) }
            RevolveTextView.setVisible(true)
            ExoPlayerActivity.setRevolveEnabled(true)
        } else {
            RevolveTextView.setVisible(false)
            ExoPlayerActivity.setRevolveEnabled(false)
        }

    }

    inner class UserDataCollector : FlowCollector<AllUserData?> {
        override suspend fun emit(response: AllUserData?) {
            // Null values are skipped, so an empty flow does not reach the view model.
            response?.let {
                viewModel.handleAllUser(it)
            }
        }
    }

    inner class OrgDetailsCollector : FlowCollector<OrgDetailsResponse?> {
        override suspend fun emit(response: OrgDetailsResponse?) {
            response?.let {
                viewModel.handleOrgDetailsResponse(it)
            }
        }
    }

    inner class ProfileFlagCollector : FlowCollector<Boolean> {

        /**
         * Collected from SessionStore.loadingFlow: each true value triggers a user-details fetch,
         * false does nothing.
         */
        override suspend fun emit(value: Boolean) {
            if (value) {
                viewModel.fetchUserDetails()
            }
        }
    }

    inner class ClassFlagCollector : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            // Collected from SessionStore.refreshFlow: each true value triggers an org-details
            // fetch.
            if (value) {
                viewModel.fetchOrgDetails()
            }
        }
    }

    /**
     * Wraps a lambda as a LiveData Observer and exposes it through FunctionAdapter; equals and
     * hashCode follow the wrapped function, so two wrappers of the same function count as equal
     * observers.
     */
    class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>,
        FunctionAdapter {
        override fun onChanged(change: T) {
            function.invoke(change)
        }

        override fun getFunctionDelegate(): Function<*> = function

        override fun equals(other: Any?): Boolean {
            return when {
                // Anything that is not both an Observer and a FunctionAdapter is unequal.
                other !is Observer<*> || other !is FunctionAdapter ->{
                    false
                }

                else ->{
                    functionDelegate == other.functionDelegate
                }

            }
        }

        override fun hashCode(): Int {
            return functionDelegate.hashCode()
        }
    }
}
