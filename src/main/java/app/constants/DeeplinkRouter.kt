/*
 * Maps a DeeplinkModel to an Intent and starts it. routeDeeplink is the entry point, and on
 * HomeActivity2 the home gets the first chance at the screen. Otherwise buildIntent picks an
 * activity by exact, case-sensitive match on the screen string and copies paramOne, paramTwo or
 * paramSeven into extras. Unknown screens fall through to webIntent, which openHelpVideo also uses
 * and which needs setHash to have stored a value for the {hash} placeholder. A null deeplink, a
 * missing required parameter or a non-web fallback all give null, and then nothing starts.
 */
package app.constants

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.ui.antmedia.ui.session.activities.HMSLiveClassActivity
import co.valmera.app.ui.antmedia.ui.session.activities.SessionPreviewActivity
import co.valmera.app.ui.common.liveClasses.AgoraLiveClassesActivity
import co.valmera.app.ui.tutor.home.chatslist.ChatListActivity
import co.valmera.app.ui.common.chat.contacts.ChatContactsActivity
import co.valmera.app.ui.common.chatV2.createBroadcast.CreateBroadcastActivity
import co.valmera.app.ui.common.chatV2.selectrecipient.SelectRecipientActivity
import co.valmera.app.data.model.jwplayer.HelpVideoData
import co.valmera.app.ui.common.aboutus.CommonWebViewActivity
import co.valmera.app.ui.common.counselling.CounsellingActivity
import co.valmera.app.ui.common.loginV2.LoginBottomSheetActivity
import co.valmera.app.ui.common.videostore.categoryListing.CategoryListingActivity
import co.valmera.app.ui.common.videostore.coursedetail.CourseDetailActivity
import co.valmera.app.ui.common.recommendcourse.RecommendBundleCourseActivity
import app.mvp.HomeActivity2
import co.valmera.app.ui.common.dynamicscreen.DynamicScreenActivity
import co.valmera.app.ui.common.freeresources.FreeResourcesActivity
import co.valmera.app.ui.common.notifications.recieve.NotificationPanelActivity
import co.valmera.app.ui.common.offline.download.OfflineDownloadActivity
import co.valmera.app.ui.common.qualatro.QualaTroActivity
import co.valmera.app.ui.common.settings.SettingsActivity
import co.valmera.app.ui.common.userprofile.UserProfileActivity
import co.valmera.app.ui.tutor.couponManagement.couponListing.CouponListing
import co.valmera.app.ui.tutor.deleteuser.DeleteUserActivity
import co.valmera.app.ui.tutor.enquiry.list.EnquiriesActivity
import co.valmera.app.ui.tutor.feemanagement.PaymentsActivity
import co.valmera.app.ui.tutor.smsrecharge.SmsRechargeActivity
import co.valmera.app.ui.tutor.wallet.WalletActivity
import co.valmera.app.ui.tutor.createbatch.CreateBatchActivity
import co.valmera.app.ui.student.onboardingKyc.StudentKycActivity

/**
 * Opens the screen a deeplink names. A deeplink is a screen name with positional parameters
 * (paramOne, paramTwo, ...); a screen this app does not know opens paramOne when that is a web
 * address, and otherwise nothing happens. Screen names take the form SCREEN_XXX (a drawer
 * option, card or list names one in the data the server sends); each gets one line in
 * buildIntent, and a name that is a home bottom tab's screen switches the home to that tab.
 */
object DeeplinkRouter {

    /** The intent that opens the deeplink's screen, or null when there is none. */
    @JvmStatic
    fun buildIntent(context: Context, deeplink: DeeplinkModel?): Intent? {
        if (deeplink == null) return null
        // A web view or app launch without paramOne gives null. A course id that is missing or not
        // a number is sent as -1. An app launch opens the package when the package manager has a
        // launch intent for it, and its Play Store page otherwise. AGORA_LIVE and AGORA_SCHEDULED
        // read the signed-in user type on every call: a tutor gets the preview, any other role the
        // live class. Extras built from null parameters are still put, as null values.
        return when (deeplink.screen) {
            "UTIL_WEBVIEW" -> deeplink.paramOne?.let {
                Intent(context, CommonWebViewActivity::class.java).putExtra("PARAM_URL", it)
            }
            "UTIL_APP_LAUNCH" -> deeplink.paramOne?.let { packageName ->
                context.packageManager.getLaunchIntentForPackage(packageName)
                    ?: Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
            }
            "UTIL_LOGIN_REGISTRATION" -> Intent(context, LoginBottomSheetActivity::class.java)
            "COURSE_DETAILS" -> Intent(context, CourseDetailActivity::class.java)
                .putExtra("PARAM_COURSE_ID", deeplink.paramOne?.toIntOrNull() ?: -1)
            "PAYMENT_CHECKOUT" -> Intent(context, RecommendBundleCourseActivity::class.java)
                .putExtra("PARAM_COURSE_ID", deeplink.paramOne?.toIntOrNull() ?: -1)
            "SCREEN_CATEGORY_LISTING" -> Intent(context, CategoryListingActivity::class.java)
                .putExtra("PARAM_CATEGORY_ID", deeplink.paramOne)
            "SCREEN_PROFILE" -> Intent(context, UserProfileActivity::class.java)
            // A user's profile (paramOne, their user id) on its tab paramTwo, such as "payments".
            "USER_PROFILE" -> Intent(context, UserProfileActivity::class.java)
                .putExtra("EXTRA_USER_ID", deeplink.paramOne).putExtra("EXTRA_TAB_NAME", deeplink.paramTwo)
            "SCREEN_FEES" -> Intent(context, PaymentsActivity::class.java)
            "SCREEN_SMS_RECHARGE" -> Intent(context, SmsRechargeActivity::class.java)
            "SCREEN_ENQUIRIES" -> Intent(context, EnquiriesActivity::class.java)
            "SCREEN_COUPONS" -> Intent(context, CouponListing::class.java)
            "SCREEN_WALLET" -> Intent(context, WalletActivity::class.java)
            "SCREEN_CREDITS" -> Intent(context, QualaTroActivity::class.java)
            "SCREEN_NOTIFICATIONS" -> Intent(context, NotificationPanelActivity::class.java)
            "SCREEN_MATERIAL" -> Intent(context, FreeResourcesActivity::class.java)
            "SCREEN_OFFLINE_DOWNLOADS" -> Intent(context, OfflineDownloadActivity::class.java)
            "SCREEN_SETTINGS" -> Intent(context, SettingsActivity::class.java)
            "SCREEN_COUNSELLING" -> Intent(context, CounsellingActivity::class.java)
            "SCREEN_DELETE_USERS" -> Intent(context, DeleteUserActivity::class.java)
            "SCREEN_DYNAMIC" -> Intent(context, DynamicScreenActivity::class.java)
                .putExtra("PARAM_QUERY", deeplink.paramOne).putExtra("PARAM_TITLE", deeplink.paramTwo)
            "SCREEN_CREATE_BATCH" -> Intent(context, CreateBatchActivity::class.java)
            "SCREEN_CHAT" -> ChatListActivity.newIntent(context)
            "SCREEN_NEW_GROUP" -> Intent(context, SelectRecipientActivity::class.java)
            "SCREEN_BROADCAST" -> Intent(context, CreateBroadcastActivity::class.java)
            "SCREEN_CHAT_CONTACTS" -> Intent(context, ChatContactsActivity::class.java)
            "SCREEN_SURVEY" -> Intent(context, StudentKycActivity::class.java).putExtra("PARAM_SURVEY_ID", deeplink.paramOne)
            // A batch's live card: a new class for the batch (paramOne, of entity type paramTwo), or its
            // class paramTwo, which the tutor starts from its preview and a student joins.
            "AGORA_NEW" -> AgoraLiveClassesActivity.newIntentForBatch(context, deeplink.paramTwo, deeplink.paramOne, AppConstants.LiveClassProvider.AGORA.liveClassType)
                .putExtra("PARAM_BATCH_NAME", deeplink.paramSeven)
            "AGORA_LIVE", "AGORA_SCHEDULED" ->
                if (ValmeraApplication.getInstance().dataManager.userType == AppConstants.UserRole.TUTOR.value) SessionPreviewActivity.newIntent(context, deeplink.paramTwo, deeplink.paramSeven)
                else HMSLiveClassActivity.newIntent(context, deeplink.paramTwo, deeplink.paramSeven)
            else -> webIntent(deeplink.paramOne)
        }
    }

    /** The signed-in user's hash, which fills a web deeplink's "{hash}" placeholder. */
    private var hash: String? = null

    /**
     * Stores the hash in this object for the rest of the process. Nothing here clears it, so it
     * stays until this is called again.
     */
    @JvmStatic
    fun setHash(value: String) {
        hash = value
    }

    private fun webIntent(url: String?): Intent? {
        if (url == null || !(url.startsWith("http://") || url.startsWith("https://"))) return null
        // Every "{hash}" is replaced, so with hash "ab12", "…?u={hash}" becomes "…?u=ab12". Before
        // setHash is called, the placeholder stays in the address unchanged.
        val filled = hash?.let { url.replace("{hash}", it) } ?: url
        // With no component set, the system picks the handler. If none is installed, startActivity
        // throws ActivityNotFoundException, which both callers catch.
        return Intent(Intent.ACTION_VIEW, Uri.parse(filled))
    }

    /**
     * Opens the deeplink's screen. userType (an AppConstants.UserRole value, or null for the
     * signed-in user) is passed on to the screen.
     */
    @JvmStatic
    @JvmOverloads
    fun routeDeeplink(context: Context?, deeplink: DeeplinkModel?, userType: Int? = null) {
        if (context == null) return
        // On the home, a screen that is one of its bottom tabs (or that it opens itself) opens there.
        if (context is HomeActivity2 && context.openScreen(deeplink?.screen)) return
        // Reached only when the home did not take the screen, so userType never reaches a screen
        // the home opens itself. A null intent ends the call quietly.
        val intent = buildIntent(context, deeplink) ?: return
        // Added only when given; buildIntent never sets PARAM_USER_TYPE itself.
        if (userType != null) intent.putExtra("PARAM_USER_TYPE", userType)
        // Starting an activity from an application or service context fails without
        // FLAG_ACTIVITY_NEW_TASK, so any non-Activity context gets the flag.
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // Only ActivityNotFoundException is caught and logged; other failures from
            // startActivity reach the caller.
            AppLogger.e("DeeplinkRouter", "No screen for ${deeplink?.screen}: ${e.message}")
        }
    }

    /** Plays a help video from its web address. */
    @JvmStatic
    fun openHelpVideo(context: Context, video: HelpVideoData) {
        // Goes through webIntent, so a non-web address opens nothing and the stored hash fills any
        // placeholder.
        val intent = webIntent(video.url) ?: return
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            AppLogger.e("DeeplinkRouter", "No player for ${video.url}")
        }
    }
}
