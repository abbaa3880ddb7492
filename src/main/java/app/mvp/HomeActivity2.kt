/*
 * Runs the home screen and its startup work. Subclasses supply the binding, the bottom tabs,
 * drawer opening and the step after permission acceptance; initViews wires Crashlytics, Freshchat,
 * toolbar, drawer, search and the notification bell, then registers the LiveData observers for
 * force-update, user-data, trial-deeplink and loading results. Updates come two ways: the Play
 * in-app update flow, whose state lives in appUpdateManager and installStateListener and which
 * onActivityResult restarts through request code 70, and, for APK-built orgs, an update banner and
 * dialog. onResume re-checks update progress, permissions and cached formats on every return.
 */
package app.mvp

import android.content.IntentSender
import androidx.lifecycle.Observer
import co.valmera.app.ValmeraApplication
import com.google.android.play.core.appupdate.AppUpdateInfo
import app.constants.ErrorLogger
import kotlin.jvm.internal.FunctionAdapter
import analytics2.WebEngageEvents
import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import app.config.UrlProvider
import app.payment.di.isGreaterThan
import app.payment.di.isNo
import app.payment.di.isNoString
import app.payment.di.isNotEmpty
import app.payment.di.isTrue
import app.payment.di.isYes
import app.payment.di.isYesString
import app.payment.di.visibilityOf
import app.ui.DrawerBaseActivity
import app.ui.binding.AcceptPermissionDialogBinding
import app.ui.binding.HomeBinding
import app.ui.binding.ErrorStateBinding
import app.ui.support.SearchListener
import app.update.UpdateUtils
import calendar.TabPagerAdapter
import co.valmera.app.data.model.antmedia.TrialClassDeeplinkErrorResponseModel
import co.valmera.app.data.model.antmedia.TrialLiveClassData
import co.valmera.app.data.model.base.ForceUpdateModel
import co.valmera.app.data.model.chatV2.events.GlobalSocketEvent
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.data.model.login_signup_otp.AllUserData
import co.valmera.app.data.model.tabs.BottomTabs
import app.syribex.WelleNiaFragment
import androidx.fragment.app.Fragment
import app.batches.BatchesFragment
import app.di.batch.StoreTabsFragment
import app.di.session.StudentBatchesFragment
import app.profile.UserProfileFragment
import app.timetable.TimetableFragment
import app.tutor.dashboard.TutorDashboardFragment
import co.valmera.app.data.model.utm.UtmModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.common.notifications.recieve.NotificationPanelActivity
import co.valmera.app.ui.common.offline.download.OfflineDownloadActivity
import co.valmera.app.ui.common.splash.updateUtm.UtmUpdateService
import co.valmera.app.ui.tutor.home.batcheslist.allbatches.AllBatchesActivity
import co.edvin.yaakj.R
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.freshchat.consumer.sdk.Freshchat
import com.freshchat.consumer.sdk.FreshchatConfig
import com.freshchat.consumer.sdk.FreshchatNotificationConfig
import com.freshchat.consumer.sdk.exception.MethodNotAllowedException
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.constants.AppConstants
import app.constants.AppLogger
import app.constants.DateUtils3
import app.constants.DeeplinkRouter
import app.config.FreshchatKeys
import com.google.gson.Gson
import app.permissions.Permission as PermissionRequest
import app.util.VersionInfo
import java.net.URLDecoder
import java.util.ArrayList
import java.util.HashMap

/** Starts the in-app update flow (immediate or flexible) when that update type is available. */
class UpdateInfoListener(
    private val isImmediate: Boolean,
    private val activity: HomeActivity2
) : Function1<AppUpdateInfo, Unit> {
    /**
     * Acts only when the reported availability and the allowed update type both match the flag;
     * for an immediate update the application's shouldCheckUpdate and shouldShowUpdateDialog are
     * cleared before the flow starts.
     */
    private fun handleUpdateInfo(appUpdateInfo: AppUpdateInfo) {
        if (appUpdateInfo.updateAvailability() == 2 && appUpdateInfo.isUpdateTypeAllowed(if (isImmediate) 1 else 0)) {
            try {
                if (isImmediate) {
                    (activity.application as ValmeraApplication).shouldCheckUpdate = false
                    (activity.application as ValmeraApplication).shouldShowUpdateDialog = false
                }
                // The immediate flow uses request code 70, the one onActivityResult checks to
                // offer the immediate update again when it does not end with RESULT_OK; code 69 is
                // not checked in this activity's onActivityResult.
                activity.appUpdateManager?.startUpdateFlowForResult(
                    appUpdateInfo,
                    if (isImmediate) 1 else 0,
                    activity,
                    if (isImmediate) 70 else 69
                )
            } catch (e: IntentSender.SendIntentException) {
                // A failed launch is only logged; no dialog or retry follows.
                ErrorLogger.logException(e)
            }
        }
    }

    /**
     * Lets this object stand wherever a one-argument Kotlin function of AppUpdateInfo is expected.
     */
    override fun invoke(appUpdateInfo: AppUpdateInfo) {
        handleUpdateInfo(appUpdateInfo)
    }
}



/**
 * Adapts a plain function to a LiveData Observer. Equality and hash code come from the wrapped
 * function, so two wrappers around the same function object compare equal and hash alike.
 */
internal class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(any: Any?) {
        function(any)
    }

    /**
     * Both sides must be Observer and FunctionAdapter; a plain Observer holding the same function
     * is not equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}


/**
 * Abstract because the binding, the tab list, drawer opening and the step after permission
 * acceptance belong to each concrete home screen.
 */
abstract class HomeActivity2 : DrawerBaseActivity() {

    companion object {}

    abstract fun getBindingInstance(): HomeBinding

    /** The error-state views inside the included retry layout. */
    private fun retryViews() = ErrorStateBinding.bind(getBindingInstance().llRetryLayoutNew.root)

    /**
     * Internal so UpdateInfoListener can start flows on it. It is created lazily by
     * showRestartDialog and onResume, but checkInAppUpdate replaces it on every call; onResume's
     * in-progress check runs only while it is still null.
     */
    internal var appUpdateManager: AppUpdateManager? = null

    /**
     * Registered only for flexible updates in checkInAppUpdate; once the download finishes it
     * opens the restart prompt, and showRestartDialog unregisters it before showing that prompt.
     */
    private val installStateListener: InstallStateUpdatedListener =
        InstallStateUpdatedListener { state ->
            if (state.installStatus() == InstallStatus.DOWNLOADED) {
                showRestartDialog()
            }
        }

    /**
     * When null or empty, the back press skips the tab reset and leaves the activity normally.
     */
    abstract val bottomTabs: ArrayList<BottomTabs>?
    abstract fun openDrawer()
    /**
     * Called when there is no declaration to accept, in reviewer mode, or after the declaration
     * box is ticked and Done pressed.
     */
    abstract fun onPermissionAccepted()

    /**
     * Held in a field because the setup callback reads the referrer through it and ends the
     * connection afterwards.
     */
    private var installReferrerClient: InstallReferrerClient? = null

    /**
     * Picks title, subtitle and image in order: no network wins over any msg, then the update-mode
     * and interruption messages, else the generic error; each branch tracks its own WebEngage
     * event. For example, being offline while msg is the update-mode value still shows the
     * connection-problem screen.
     */
    override fun showErrorState(bundle: Bundle?, tag: String?, msg: String?) {
        findViewById<View>(R.id.ll_retry_layout_new).visibility = View.VISIBLE
        var title = getString(R.string.something_went_wrong_exclamation)
        var subtitle = getString(R.string.sorry_this_page_cannot_be_loaded_properly)
        val image = when {
            !isNetworkConnected() -> {
                title = getString(R.string.connection_problem)
                subtitle = getString(R.string.looks_like_your_internet_connection_is_down)
                WebEngageEvents.trackEvent("internet_issue", HashMap<String, Any>(), this)
                R.drawable.ic_connection_error
            }
            msg == AppConstants.AppMessage.UPDATE_MODE.value -> {
                title = getString(R.string.update_mode_on)
                subtitle = getString(R.string.we_are_currently_working_to_make_your_app_bigger_and_better)
                WebEngageEvents.trackEvent("maintenance_mode_on", HashMap<String, Any>(), this)
                R.drawable.ic_update_mode
            }
            msg == AppConstants.AppMessage.INTERRUPTION.value -> {
                title = getString(R.string.pardon_the_interruption)
                subtitle = getString(R.string.your_app_is_under_repair_rest_assured_our_team_is_working)
                WebEngageEvents.trackEvent("app_down", HashMap<String, Any>(), this)
                R.drawable.ic_pardon_interruption
            }
            else -> {
                WebEngageEvents.trackEvent("something_went_wrong", HashMap<String, Any>(), this)
                R.drawable.ic_something_went_wrong
            }
        }

        // retryViews() binds the included layout anew on every call, so each of these lines does
        // its own binding lookup.
        retryViews().titleText.text = title
        retryViews().descriptionText.text = subtitle
        retryViews().errorImage.setImageResource(image)
        // The offline-downloads button appears only when viewModel.isOptionEnabled() says so;
        // visibilityOf turns the flag into a visibility value.
        retryViews().buttonOffline.visibility = viewModel.isOptionEnabled().visibilityOf()
        // The home button is hidden while the panel covers the screen and comes back only through
        // the retry button.
        getBindingInstance().fabHome.hide()

        // Retry restores the home button, hides the panel and clears the view model cache before
        // calling onRetry with the bundle and tag this error came with.
        retryViews().buttonRetry.setOnClickListener {
            getBindingInstance().fabHome.show()
            retryViews().root.visibility = View.GONE
            viewModel.clearCache()
            viewModel.onRetry(bundle, tag)
        }

        retryViews().buttonOffline.setOnClickListener {
            WebEngageEvents.trackEvent("offline_downloads_click", HashMap<String, Any>(), this)
            startActivity(Intent(this, OfflineDownloadActivity::class.java))
        }
    }

    /**
     * Set by the tab screen that wants search text; while it is null, typing in the search view is
     * left to the SearchView's default handling.
     */
    var searchListener: SearchListener? = null
    /**
     * Created on first use over the activity's fragment manager; showHomeTabs empties and refills
     * its fragment and title lists.
     */
    val pagerAdapter by lazy { TabPagerAdapter(supportFragmentManager) }

    private fun setupSearch() {
        // The text view is looked up by AppCompat's internal id, so a failure to find or recolour
        // it is only logged and setup carries on with the default colour.
        try {
            val textView =
                getBindingInstance().searchViewHome.findViewById<EditText>(androidx.appcompat.R.id.search_src_text)
            textView.setTextColor(ContextCompat.getColor(this, com.otpless.R.color.white))
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }

        // The separate search icon opens AllBatchesActivity; the inline search view is handled
        // below.
        getBindingInstance().ivSearchHome.setOnClickListener {
            startActivity(Intent(this, AllBatchesActivity::class.java))
        }

        getBindingInstance().searchViewHome.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning false leaves submit to the SearchView's default action; results come from
            // the text-change path.
            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }

            // Each keystroke sends the current pager page's title and the text to searchListener,
            // so the listener can tell which tab the query belongs to; with no listener it returns
            // false.
            override fun onQueryTextChange(newText: String): Boolean {
                return if (searchListener != null) {
                    val title = pagerAdapter.getPageTitle(getBindingInstance().viewPagerHome.currentItem).toString()
                    searchListener?.onSearchQuery(title, newText)
                    true
                } else false
            }
        })

        // Closing shows the search label again; returning false lets the SearchView collapse as
        // usual.
        getBindingInstance().searchViewHome.setOnCloseListener {
            getBindingInstance().tvSearchHome.visibility = View.VISIBLE
            false
        }

        getBindingInstance().searchViewHome.setOnSearchClickListener {
            if (!getBindingInstance().searchViewHome.isIconified) {
                getBindingInstance().tvSearchHome.visibility = View.GONE
            }
        }
    }

    private fun setupToolbar() {
        if (ValmeraApplication.reviewerMode.isYes()) {
            getBindingInstance().tvSearchHome.text = ""
        }
        setSupportActionBar(getBindingInstance().toolbarHome)
    }

    /**
     * Sets up the notification bell, then decides whether a declaration must be accepted. The bell
     * shows when notifications are off or the user is premium, and uses the new-style icon when
     * getStudentCount() is above zero. A null permissionAcceptance or reviewer mode goes straight
     * to onPermissionAccepted; otherwise a dialog with the message as HTML is shown.
     */
    fun showPermissionAcceptance(userModel: AllUserData) {
        if (!viewModel.dataManager.isNotificationsEnabled || viewModel.isPremiumUser()) {
            getBindingInstance().ivNotificationPanel.visibility = View.VISIBLE
        }
        getBindingInstance().ivNotificationPanel.setImageDrawable(
            ErrorLogger.getDrawable(
                if (viewModel.getStudentCount() > 0)
                    R.drawable.ic_notification_bell_new else
                    R.drawable.ic_notification_bell,
                this
            )
        )

        if (userModel.permissionAcceptance == null) {
            onPermissionAccepted()
            return
        }
        when (ValmeraApplication.reviewerMode.isYes()) {
            true -> onPermissionAccepted()
            else -> {
                val dialogBinding = AcceptPermissionDialogBinding.inflate(LayoutInflater.from(this))
                val title = dialogBinding.tvTitle
                val scrollView = dialogBinding.scrollViewMsg
                val textView = dialogBinding.tvMessage
                val checkbox = dialogBinding.cbAccept
                val doneButton = dialogBinding.tvDone
                checkbox.text = userModel.permissionAcceptance.buttonText
                title.text = userModel.permissionAcceptance.title
                // The flag-taking fromHtml exists from Android N; older versions use the
                // one-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    textView.text = Html.fromHtml(
                        userModel.permissionAcceptance.message,
                        Html.FROM_HTML_MODE_LEGACY
                    )
                } else {
                    textView.text = Html.fromHtml(userModel.permissionAcceptance.message)
                }
                // The checkbox only shows up once the message has been scrolled to the end
                if (scrollView.height < scrollView.getChildAt(0).height
                    + scrollView.paddingTop + scrollView.paddingBottom
                ) {
                    checkbox.visibility = View.GONE
                } else checkbox.visibility = View.VISIBLE

                // Reaching the bottom of the message reveals the checkbox, the only way to accept
                // when the message is taller than the scroll view.
                scrollView.setOnBottomReachedListener {
                    checkbox.visibility = View.VISIBLE
                }
                // A forced declaration makes the dialog non-cancellable, so it can only be closed
                // by accepting.
                val dialog = androidx.appcompat.app.AlertDialog.Builder(this)
                    .setCancelable(!userModel.permissionAcceptance.isForced)
                    .setView(dialogBinding.root).create()
                try {
                    // A transparent window lets the dialog layout's own background show; a failure
                    // here is only logged.
                    dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
                } catch (e: Exception) {
                    ErrorLogger.logException(e)
                }
                dialog.show()
                // Done accepts only with the box ticked: setTutorLogin(true), dismiss, then
                // onPermissionAccepted, in that order; unticked, it shows a toast and the dialog
                // stays.
                doneButton.setOnClickListener {
                    if (checkbox.isChecked) {
                        viewModel.setTutorLogin(true)
                        dialog.dismiss()
                        onPermissionAccepted()
                    } else Toast.makeText(
                        applicationContext,
                        getString(R.string.please_accept_the_declaration),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    /**
     * Tags crash reports with the user's id, name, mobile, email and org code, and Firebase
     * Analytics with the user type; null text fields are sent as empty strings. Any exception is
     * caught and logged as Crashlytics not being initialized.
     */
    fun setCrashlyticsUser() {
        try {
            val userModel = viewModel.getUserModel()
            FirebaseCrashlytics.getInstance().setUserId(userModel.id.toString())
            FirebaseCrashlytics.getInstance().setCustomKey("User Id", userModel.id)
            FirebaseCrashlytics.getInstance().setCustomKey("User Name", userModel.name.orEmpty())
            FirebaseCrashlytics.getInstance().setCustomKey("User Mobile", userModel.mobile.orEmpty())
            FirebaseCrashlytics.getInstance().setCustomKey("User Email", userModel.email.orEmpty())
            FirebaseCrashlytics.getInstance().setCustomKey("Org Code", UrlProvider.getOrgCode())
            FirebaseAnalytics.getInstance(this)
                .setUserProperty("user_type", userModel.type.toString())
        } catch (e: java.lang.Exception) {
            AppLogger.log(
                HomeActivity2::class.java.simpleName, "Crashlytics not initialized !!"
            )
            e.printStackTrace()
        }
    }

    /**
     * Turns the fixed course card into an app-update banner: the card and its buy button both
     * start loadApkUpdateInfo, and the close button hides the card after saving
     * viewModel.dataManager.selectedLanguage through saveStringValue.
     */
    fun showUpdateBanner() {
        getBindingInstance().clFixedCard.fixedCard.let {
            it.visibility = View.VISIBLE
            it.alpha = 0.97f
            it.setBackgroundColor(
                ContextCompat.getColor(this, R.color.lightblue)
            )
        }
        getBindingInstance().clFixedCard.tvCourseTitleFixedCard.text = getString(R.string.app_update_available_without_exclamation)
        getBindingInstance().clFixedCard.ivCourseThumbnailFixedCard.visibility = View.GONE
        getBindingInstance().clFixedCard.tvBuyNowFixedCard.text = getString(R.string.update_now)
        getBindingInstance().clFixedCard.tvCoursePriceFixedCard.text = getString(R.string.update_app_info)
        getBindingInstance().clFixedCard.tvCoursePriceFixedCard.setTextColor(getColor(R.color.colorSecondaryTextAlpha))

        getBindingInstance().clFixedCard.tvBuyNowFixedCard.setOnClickListener {
            loadApkUpdateInfo()
        }

        getBindingInstance().clFixedCard.fixedCard.setOnClickListener {
            loadApkUpdateInfo()
        }

        getBindingInstance().clFixedCard.ivCloseFixedCard.setOnClickListener {
            viewModel.dataManager.saveStringValue(
                viewModel.dataManager.selectedLanguage
            )
            getBindingInstance().clFixedCard.fixedCard.visibility = View.GONE
        }
    }

    /**
     * Starts Freshchat with the org keys and fills the chat user: name, email, phone and a map of
     * ids. The phone is sent only when the stored mobile is longer than two characters, as "+"
     * plus the org's countryISO and the rest of the number, so "xy12345" becomes "12345".
     * MethodNotAllowedException from setUser or setUserProperties is logged and the rest still
     * runs.
     */
    fun initFreshchat() {
        val config = FreshchatConfig(
            FreshchatKeys.appId, FreshchatKeys.appKey
        )
        config.setDomain("msdk.in.freshchat.com")
        config.setCameraCaptureEnabled(true)
        config.setGallerySelectionEnabled(true)
        Freshchat.getInstance(applicationContext).init(config)
        val freshchatUser = Freshchat.getInstance(applicationContext).user
        val userData = viewModel.getUserModel()
        freshchatUser.setFirstName(userData.name)
        freshchatUser.setEmail(userData.email)
        val countryCode = viewModel.organizationDetails()?.countryISO.orEmpty()
        // The stored mobile number carries a two-character prefix that is dropped here
        val mobile = userData.mobile?.takeIf { it.length.isGreaterThan(2) }
        mobile?.let { freshchatUser.setPhone("+$countryCode", it.substring(2)) }
        try {
            Freshchat.getInstance(applicationContext).setUser(freshchatUser)
        } catch (e: MethodNotAllowedException) {
            ErrorLogger.logException(e)
        }

        val meta = HashMap<String, String>().apply {
            put("userId", userData.id.toString())
            put("orgId", UrlProvider.getOrgId())
            put("orgCode", UrlProvider.getOrgCode())
            put("userImageUrl", userData.imageUrl.orEmpty())
            put("userType", userData.type.toString())
            // Only the tutor, student, parent and guest roles add their own id; any other type
            // sends the shared keys alone.
            when (userData.type) {
                AppConstants.UserRole.TUTOR.value -> {
                    put("tutorId", viewModel.buildTutorLoginDetails().tutorId.toString())
                    // isTutorPremium is the text of an exact, case-sensitive match with "premium":
                    // "true" or "false", and "null" when premiumType is null.
                    put("isTutorPremium", viewModel.buildTutorLoginDetails().premiumType?.contentEquals("premium").toString())
                }
                AppConstants.UserRole.STUDENT.value -> {
                    put("studentId", viewModel.buildStudentLoginDetails().studentId.toString())
                }
                AppConstants.UserRole.PARENT.value -> {
                    put("parentId", viewModel.buildParentLoginDetails().parentId.toString())
                }
                AppConstants.UserRole.GUEST.value -> {
                    put("guestId", viewModel.buildGuestLoginDetails().guestId.toString())
                }
            }
        }

        try {
            Freshchat.getInstance(applicationContext).setUserProperties(meta)
        } catch (e: MethodNotAllowedException) {
            ErrorLogger.logException(e)
        }

        val freshchatNotificationConfig = FreshchatNotificationConfig()
            .setNotificationSoundEnabled(true)
            .setSmallIcon(R.drawable.ic_notification)
            .setLargeIcon(R.drawable.ic_notification)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
        Freshchat.getInstance(applicationContext).setNotificationConfig(freshchatNotificationConfig)
        // The session key, when present, is passed to Freshchat as the push registration token;
        // without one no token is set.
        viewModel.getSessionKey()?.let { sessionKey ->
            Freshchat.getInstance(this).setPushRegistrationToken(sessionKey)
        }
    }

    /**
     * Runs once the binding exists: identities for Crashlytics and Freshchat, toolbar, drawer and
     * search setup, click handlers, a cache clear, the install-referrer check, and last the
     * observers, so LiveData results arrive only after the views they touch are wired.
     */
    fun initViews() {
        setCrashlyticsUser()
        initFreshchat()
        setupToolbar()
        getBindingInstance().run {
            setupBinding(llCommonDrawer)
            initialize(drawerLayout, toolbarHome)
            setupDrawer()
            setupSearch()
            // The bell resets to the plain icon and the refresh count, logs
            // notification_icon_click with the current page title in lower case (and tutor_id for
            // tutors), then opens the notification panel; the event is skipped when the page has
            // no title.
            ivNotificationPanel.setOnClickListener {
                ivNotificationPanel.setImageDrawable(
                    ErrorLogger.getDrawable(R.drawable.ic_notification_bell, this@HomeActivity2)
                )
                viewModel.resetRefreshCount()
                val eventMap = HashMap<String, Any>()
                pagerAdapter.getPageTitle(getBindingInstance().viewPagerHome.currentItem)?.let {
                    val title = it.toString().lowercase()
                    eventMap["screen_name"] = title
                    if (viewModel.isTutor()) eventMap["tutor_id"] = viewModel.dataManager.tutorId
                    WebEngageEvents.trackEvent("notification_icon_click", eventMap, this@HomeActivity2)
                }
                startActivity(
                    Intent(
                        this@HomeActivity2,
                        NotificationPanelActivity::class.java
                    )
                )
            }
        }
        getBindingInstance().fabHome.setOnClickListener { openDrawer() }
        // A null tint list keeps each menu icon in its own colours instead of the selection tint.
        getBindingInstance().bottomNav.itemIconTintList = null
        viewModel.clearCache()
        trackInstallReferrer()
        observeViewModels()
    }

    /**
     * Cancellable unless isForceUpdate is true; with only an Update button, a forced dialog can be
     * left only by going to the Play Store.
     */
    fun showForceUpdateDialog(item: ForceUpdateModel.ForceUpdate) {
        androidx.appcompat.app.AlertDialog.Builder(this)
            .setTitle(item.title)
            .setMessage(item.message)
            .setCancelable(
                !item.isForceUpdate.isTrue()
            )
            .setPositiveButton(getString(R.string.update)) { _, _ ->
                openPlayStore()
            }.create().show()
    }

    fun showRestartDialog() {
        // The manager may not exist yet when this is reached, so it is created before the listener
        // is removed; removing the listener first keeps later install events from opening a second
        // prompt.
        if (appUpdateManager == null) appUpdateManager = AppUpdateManagerFactory.create(this)
        try {
            appUpdateManager?.unregisterListener(installStateListener)
            androidx.appcompat.app.AlertDialog.Builder(this)
                .setTitle(getString(R.string.update_downloaded))
                .setMessage(getString(R.string.please_restart_app_to_update))
                .setCancelable(true)
                .setPositiveButton(getString(R.string.restart)) { _, _ ->
                    appUpdateManager?.completeUpdate()
                }
                .setNegativeButton(getString(R.string.cancel)) { dialog, _ ->
                    dialog.dismiss()
                }.create().show()
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }
    }

    /**
     * Sends the ACTION_POST_UTM intent to UtmUpdateService. From Android O a background start must
     * go through startForegroundService; any failure to start is logged.
     */
    fun startUtmService() {
        try {
            val intent = Intent(applicationContext, UtmUpdateService::class.java)
            intent.action = "ACTION_POST_UTM"
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(intent)
            } else {
                startService(intent)
            }
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }
    }

    /**
     * Reads the latest APK version, URL and force flag from the org details; a missing force flag
     * counts as TriState.NO.
     */
    fun loadApkUpdateInfo() {
        checkApkUpdate(
            viewModel.organizationDetails()?.latestApkVersion,
            viewModel.organizationDetails()?.apkURL,
            viewModel.organizationDetails()?.isForceUpdateAPKEnabled ?: AppConstants.TriState.NO.value
        )
    }

    fun checkApkUpdate(
        apkVersion: String?,
        apkURL: String?,
        isForceUpdateAPKEnabled: Int
    ) {
        // Only builds whose is_apk string is yes, for which
        // UpdateUtils.compareVersions(apkVersion, current version) answers yes and whose URL is
        // not empty get the update dialog; any other case does nothing.
        val isApkOrg = getString(R.string.is_apk).isYesString()
        if (isApkOrg && UpdateUtils.compareVersions(
                apkVersion, UrlProvider.getAppVersion()
            ).isYes() &&
            apkURL.isNotEmpty()
        ) {
            loadBottomTabs(isForceUpdateAPKEnabled)
        }
    }

    fun checkInAppUpdate(isFull: Boolean) {
        try {
            // A new manager is made on every call, replacing the one onResume or showRestartDialog
            // may have created.
            appUpdateManager = AppUpdateManagerFactory.create(this)
            // Only the flexible flow downloads in the background, so only it needs the listener
            // that later prompts a restart.
            if (!isFull) {
                appUpdateManager?.registerListener(installStateListener)
            }

            // When an update is available the flow starts, immediate for isFull and flexible
            // otherwise, both with request code 70, so a declined flexible update also makes
            // onActivityResult start the immediate flow. An already downloaded update goes
            // straight to the restart prompt.
            appUpdateManager?.appUpdateInfo?.addOnSuccessListener { appUpdateInfo ->
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                    try {
                        appUpdateManager?.startUpdateFlowForResult(
                            appUpdateInfo,
                            if (isFull) AppUpdateType.IMMEDIATE else AppUpdateType.FLEXIBLE,
                            this, 70
                        )
                    } catch (e: IntentSender.SendIntentException) {
                        ErrorLogger.logException(e)
                    }
                } else if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                    showRestartDialog()
                }
            }
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }
    }

    fun clearSearch() {
        // Clears the query without submitting, then drops focus and collapses the view.
        getBindingInstance().searchViewHome.setQuery("", false)
        getBindingInstance().searchViewHome.clearFocus()
        getBindingInstance().searchViewHome.isIconified = true
    }

    fun handleTrialClassIntent() {
        // Acts only when the intent carries the trial-class extra with a non-null session whose
        // session id and course id are both non-empty; the answer arrives through the trial
        // deeplink observer in observeViewModels.
        if (intent.hasExtra(
                "OPEN_TRIAL_CLASS_REQUEST"
            )
        ) {
            val sessionData: TrialLiveClassData? = intent.getParcelableExtra(
                "OPEN_TRIAL_CLASS_REQUEST"
            )

            if (sessionData != null && sessionData.sessionId.isNotEmpty() &&
                sessionData.courseId.isNotEmpty()
            ) {
                viewModel.fetchTrialClassDeeplink(sessionData)
            }
        }
    }

    // Counts through the tabs up to the first one whose screen matches, ignoring case
    fun getTabPosition(screen: String?, mTabs: List<BottomTabs>): Int {
        // Starts at -1 and counts before testing, so it returns the index of the first match: for
        // screens [HOME, TIMETABLE] and "timetable" it returns 1. With no match it ends at the
        // last index, and an empty list gives -1; openScreen calls it only after confirming a
        // match.
        var position = -1
        for (tab in mTabs) {
            position++
            if (tab.screen != null && tab.screen.equals(screen, ignoreCase = true)) {
                break
            }
        }
        return position
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than RESULT_OK for request 70, such as the user leaving the update,
        // starts the immediate flow again.
        if (requestCode == 70) {
            if (resultCode != Activity.RESULT_OK) {
                checkInAppUpdate(true)
            }
        }
    }

    /**
     * Back closes an open drawer first. With tabs present it returns to the first tab (item id 0,
     * since showHomeTabs uses indices as ids) before letting the activity go back; any exception
     * falls back to the default back press.
     */
    override fun onBackPressed() {
        try {
            if (getBindingInstance().drawerLayout.isDrawerOpen(GravityCompat.START)) {
                getBindingInstance().drawerLayout.closeDrawers()
            } else {
                val tabs = bottomTabs
                if (tabs != null && tabs.size > 0) {
                    if (getBindingInstance().bottomNav.selectedItemId != 0) {
                        getBindingInstance().bottomNav.selectedItemId = 0
                    } else {
                        super.onBackPressed()
                    }
                } else super.onBackPressed()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            super.onBackPressed()
        }
    }

    /**
     * Runs on every return to the screen: asks for notification permission, checks for a
     * developer-triggered update in progress, re-requests force-update data while a check is
     * pending for non-APK builds, syncs the subscriber, and refreshes the date and time formats.
     */
    override fun onResume() {
        super.onResume()
        requestNotificationPermission()
        // This check runs only while no manager exists yet; once one is created, later resumes
        // skip it.
        if (appUpdateManager == null) {
            appUpdateManager = AppUpdateManagerFactory.create(this)
            appUpdateManager?.appUpdateInfo?.addOnSuccessListener { appUpdateInfo ->
                when (appUpdateInfo.updateAvailability()) {
                    // An immediate update already started is resumed with the immediate flow,
                    // after clearing the application's update flags as UpdateInfoListener does.
                    UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS -> {
                        val app = application as ValmeraApplication
                        app.shouldCheckUpdate = false
                        app.shouldShowUpdateDialog = false
                        try {
                            appUpdateManager?.startUpdateFlowForResult(
                                appUpdateInfo,
                                AppUpdateType.IMMEDIATE,
                                this, 70
                            )
                        } catch (e: IntentSender.SendIntentException) {
                            ErrorLogger.logException(e)
                        }
                    }

                    else -> {
                        if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED)
                            showRestartDialog()
                    }
                }
            }
        }
        // handleForceUpdate clears updateCheckPending, so the server check repeats on each resume
        // only until one result has been handled.
        if (ValmeraApplication.updateCheckPending && getString(R.string.is_apk).isNoString())
            viewModel.checkForceUpdate(UrlProvider.getOrgCode(), UrlProvider.getAppVersion())
        viewModel.orgCode = UrlProvider.getOrgCode()
        viewModel.syncSubscriber()
        if (viewModel.dataManager.sessionStatus.isYes() || viewModel.isTutor())
            viewModel.resetCache()
        DateUtils3.dateFormat =
            viewModel.dataManager.dateFormat ?: DateUtils3.dateFormat
        DateUtils3.timeFormat =
            viewModel.dataManager.timeFormat ?: DateUtils3.timeFormat
        // viewModel.loading gates the trial-class intent, so it is handled when loading is off and
        // setLoading(true) is called right after.
        if (!viewModel.loading) {
            handleTrialClassIntent()
            viewModel.setLoading(true)
        }
    }

    fun observeViewModels() {
        // isPending is cleared before handling, so a force-update result already acted on is not
        // handled again when the observer receives it once more.
        viewModel.getForceUpdate().observe(this) {
            if (it.isPending) {
                it.isPending = false
                it.data?.let { update -> handleForceUpdate(update) }
            }
        }
        viewModel.getAllUserData().observe(this) {
            if (it.status == Status.SUCCESS) it.data?.let { userData -> showPermissionAcceptance(userData) }
        }
        viewModel.getTrialDeeplink().observe(this) { res ->
            when (res.status) {
                Status.LOADING -> showLoading()
                // Success routes the course-details screen when a course id is present and the
                // returned deeplink when one is present; with both, both are routed in that order.
                Status.SUCCESS -> {
                    hideLoading()
                    res.data?.courseId?.let { courseId ->
                        val model = DeeplinkModel().apply {
                            screen = "COURSE_DETAILS"
                            paramOne = courseId
                        }
                        DeeplinkRouter.routeDeeplink(this, model, null)
                    }
                    res.data?.deeplink?.let {
                        DeeplinkRouter.routeDeeplink(this, it, null)
                    }
                }
                Status.ERROR -> {
                    hideLoading()
                    // Errors are read only from a RetrofitException: its error body is parsed as
                    // TrialClassDeeplinkErrorResponseModel, and a dialog appears only when the
                    // data's logout flag is yes; the logout button calls setLogoutRequested(true),
                    // cancel just dismisses, and any other error is silent after hiding the
                    // loader.
                    if (res.error != null && res.error is RetrofitException) {
                        val message = (res.error as RetrofitException).errorBody.toString()
                        val parsed = Gson().fromJson(message, TrialClassDeeplinkErrorResponseModel::class.java)
                        if (parsed != null) {
                            val data = parsed.data
                            if (data != null && data.logout.isYes()) {
                                AlertDialog.Builder(this)
                                    .setMessage(parsed.message)
                                    .setCancelable(false)
                                    .setNegativeButton(
                                        R.string.cancel
                                    ) { di, _ -> di?.dismiss() }
                                    .setPositiveButton(
                                        R.string.logout
                                    ) { _, _ ->
                                        viewModel.setLogoutRequested(true)
                                    }.create().show()
                            }
                        }
                    }
                }
                else -> {}
            }
        }
        // A true loading value shows the update banner when the session locale is empty or when
        // compareVersions of the selected language against it answers yes.
        viewModel.getIsLoading().observe(this) { mgs: Boolean? ->
            if (mgs.isTrue()) {
                val sessionLocale = viewModel.dataManager.sessionLocale
                if (sessionLocale.isNullOrEmpty() || UpdateUtils.compareVersions(
                        viewModel.dataManager.selectedLanguage,
                        viewModel.dataManager.sessionLocale
                    ).isYes()
                ) showUpdateBanner()
            }
        }
    }

    fun trackInstallReferrer() {
        // Reads the install referrer only for logged-in users who are not subscribed.
        if (viewModel.isLoggedIn && !viewModel.isSubscribed()) {
            installReferrerClient = InstallReferrerClient.newBuilder(this).build()
            installReferrerClient?.startConnection(object : InstallReferrerStateListener {
                override fun onInstallReferrerServiceDisconnected() {}
                override fun onInstallReferrerSetupFinished(responseCode: Int) {
                    if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                        try {
                            val response = installReferrerClient?.installReferrer

                            // The referrer is URL-decoded and split on & and =:
                            // "utm_source=ads&utm_medium=cpc" gives utm_source=ads and
                            // utm_medium=cpc. Pieces without = are dropped, and for "a=b=c" only b
                            // is kept.
                            val referrerUrl = URLDecoder.decode(response?.installReferrer, "UTF-8")
                            val referrerClickTimestamp = response?.referrerClickTimestampSeconds
                            val installBeginTimestamp = response?.installBeginTimestampSeconds

                            if (!TextUtils.isEmpty(referrerUrl)) {
                                val keyMap = HashMap<String, Any>()
                                for (x in referrerUrl.split("&".toRegex())) {
                                    val parts = x.split("=".toRegex())
                                    if (parts.size >= 2) {
                                        keyMap[parts[0]] = parts[1]
                                    }
                                }
                                val utmSource = keyMap["utm_source"]
                                val utmMedium = keyMap["utm_medium"]
                                val utmTerm = keyMap["utm_term"]
                                val utmContent = keyMap["utm_content"]
                                val utmCampaign = keyMap["utm_campaign"]
                                val anid = keyMap["anid"]
                                keyMap["referrerClickTime"] = referrerClickTimestamp.toString()
                                keyMap["appInstallTime"] = installBeginTimestamp.toString()
                                keyMap["orgCode"] = UrlProvider.getOrgCode()
                                keyMap["orgId"] = UrlProvider.getOrgId()
                                keyMap["userType"] = viewModel.getUserModel().type.toString()
                                keyMap["userId"] = viewModel.getUserModel().id.toString()
                                println("keyMap $keyMap")
                                // The event name is the utm_source value, and missing keys become
                                // the text "null" here and in UtmModel. The same map also carries
                                // the timestamps, org and user fields added above.
                                WebEngageEvents.trackEvent(utmSource.toString(), keyMap, this@HomeActivity2)

                                val utmLog = UtmModel(
                                    utmSource.toString(),
                                    utmMedium.toString(),
                                    utmCampaign.toString(),
                                    utmTerm.toString(),
                                    utmContent.toString(),
                                    anid.toString()
                                )
                                viewModel.storeUtm(utmLog, referrerUrl)
                                startUtmService()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        } finally {
                            installReferrerClient?.endConnection()
                        }
                    }
                }
            })
        }
    }

    /**
     * Plain string comparison: "1.0" and "1.0.0" count as different, and two nulls count as the
     * same.
     */
    fun isVersionDifferent(apkVersion: String?, orgAppVersion: String?): Boolean {
        return !apkVersion.equals(orgAppVersion)
    }

    fun connectChatSocket() {
        // The chat socket is connected only when sessionStatus is no; the chatListOpen event is
        // emitted in every case.
        if (viewModel.dataManager.sessionStatus.isNo())
            (application as? ValmeraApplication)?.let {
                viewModel.dataManager.let { model ->
                    it.eventTracker.connect(model.userName, model.storedUserId)
                }
            }
        val event = GlobalSocketEvent("chat", "chatListOpen")
        (application as ValmeraApplication).eventTracker.emitGlobalEvent(event)
    }

    fun openPlayStore() {
        // The link is the app_link_header string followed by the package name; when no installed
        // app can open it, nothing happens.
        Intent(
            Intent.ACTION_VIEW,
            Uri.parse("${getString(R.string.app_link_header)}$packageName")
        ).also {
            if (it.resolveActivity(packageManager) != null)
                startActivity(it)
        }
    }

    fun handleForceUpdate(item: ForceUpdateModel.ForceUpdate) {
        // With toUpdate yes, in-app updates go through Play, immediate when isForceUpdate is true
        // and flexible otherwise; without in-app updates a dialog appears only if the running
        // version differs from versionName. updateCheckPending is cleared in every case, ending
        // onResume's re-checks.
        if (item.toUpdate.isYesString()) {
            if (item.isEnableInAppUpdate.isTrue()) {
                try {
                    checkInAppUpdate(item.isForceUpdate.isTrue())
                } catch (e: Exception) {
                    ErrorLogger.logException(e)
                }
            } else if (isVersionDifferent(UrlProvider.getAppVersion(), item.versionName))
                showForceUpdateDialog(item)
        }
        ValmeraApplication.updateCheckPending = false
    }

    /**
     * One page of cards per bottom tab, each filled from the tab's query; picking a tab in the
     * bottom bar turns the pager to it.
     */
    fun showHomeTabs(tabs: List<BottomTabs>) {
        val nav = getBindingInstance().bottomNav
        // The menu and adapter lists are emptied first so a repeat call rebuilds the tabs instead
        // of adding to them.
        nav.menu.clear()
        pagerAdapter.fragments.clear()
        pagerAdapter.titles.clear()
        tabs.forEachIndexed { index, tab ->
            pagerAdapter.addFragmentWithTitle(tabFragment(tab), tab.name)
            // Each item's id is its index, which is what lets the selection listener,
            // onBackPressed and openScreen use ids as pager positions.
            nav.menu.add(0, index, index, tab.name)
        }
        getBindingInstance().viewPagerHome.adapter = pagerAdapter
        // All tab pages are kept alive; the floor keeps the limit at 1 or more when the tab list
        // is empty.
        getBindingInstance().viewPagerHome.offscreenPageLimit = tabs.size.coerceAtLeast(1)
        nav.setOnItemSelectedListener { item ->
            getBindingInstance().viewPagerHome.currentItem = item.itemId
            true
        }
    }

    /**
     * The screen of a bottom tab, by the tab's screen name: the batch list and the profile by the
     * user's role (the tutor's profile tab is the dashboard, which links to the profile), the
     * timetable and the store; any other tab is a page of the cards its query names.
     */
    fun tabFragment(tab: BottomTabs): Fragment = when (tab.screen) {
        "SCREEN_BATCHES" -> if (viewModel.isTutor()) BatchesFragment.newInstanceWithApiWork(null, null, true)
        else StudentBatchesFragment.newInstanceWithApiWork(null, null, true)
        "SCREEN_PROFILE" -> if (viewModel.isTutor()) TutorDashboardFragment.newInstanceForApiWork(true)
        else UserProfileFragment.newInstance(dataManager.getUserId(), "")
        "SCREEN_TIMETABLE" -> TimetableFragment.newInstanceWithWork(true)
        "SCREEN_STORE" -> StoreTabsFragment.newApiWorkInstance(true)
        else -> WelleNiaFragment.newInstance(tab.query, tab.name, 0, null, false, tab.screen)
    }

    /**
     * Opens a screen that the home serves itself, for DeeplinkRouter: a bottom tab (by its screen
     * name), or the payments and SMS recharge that the drawer offers. False when it serves none.
     */
    fun openScreen(screen: String?): Boolean {
        val tabs = bottomTabs
        when {
            // Bottom tabs are checked first, so a tab whose screen is SCREEN_FEES would open as a
            // tab; selecting the item moves the pager through the listener set in showHomeTabs.
            tabs != null && tabs.any { it.screen.equals(screen, ignoreCase = true) } ->
                getBindingInstance().bottomNav.selectedItemId = getTabPosition(screen, tabs)
            screen == "SCREEN_FEES" -> openPayments()
            screen == "SCREEN_SMS_RECHARGE" -> openSmsRecharge()
            else -> return false
        }
        return true
    }

    fun loadBottomTabs(isForceUpdate: Int) {
        // Builds the APK update dialog for the force flag, keeps it on viewModel.listener and
        // shows it tagged with DrawerBaseActivity's class name.
        viewModel.listener = UpdateUtils.createUpdateDialog(isForceUpdate, this, this)
        viewModel.listener?.show(DrawerBaseActivity::class.java.name, this)
    }

    fun requestNotificationPermission() {
        // Asks only while the application flag is unset, VersionInfo.hasMediaPermissions() holds
        // and the permission is not yet granted; the flag is set before the request, so ignoring
        // the prompt does not bring it back on later resumes.
        if (VersionInfo.hasMediaPermissions() && !ValmeraApplication.notificationPermissionAsked
            && !hasPermission(PermissionRequest.POST_NOTIFICATIONS.toString())
        ) {
            ValmeraApplication.notificationPermissionAsked = true
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                1027
            )
        }
    }
}
