/*
 * Reads and writes the app's stored values through two SharedPreferences files, one accessor per
 * value. Each setter opens its own editor and calls apply(), and each getter reads straight from
 * the file with no cache in between, so any getter on the same key sees a write at once. Many
 * accessors share a key or delegate to another accessor, so a value written under one name is read
 * back under another. Nullable setters remove their key when given null. Getters fall back to
 * fixed defaults: 0, false, null, an empty string or -1.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import app.constants.AppConstants
import co.valmera.app.data.model.antmedia.StudentPollResultsModel
import co.valmera.app.data.model.dynamicStore.DynamicStoreTabsModel
import co.valmera.app.data.model.wellenia.cards.FetchCardsResponseModel
import co.valmera.app.data.model.jwplayer.HelpVideoData
import co.valmera.app.data.model.splash.OrgSettingsResponse
import co.valmera.app.data.model.utm.UtmModel
import co.valmera.app.data.model.videostore.overview.GetOverviewModel
import java.util.HashSet
import javax.inject.Inject
import javax.inject.Named

/**
 * PreferencesHelper on two SharedPreferences files: prefName holds the user's settings and is
 * emptied by clearCache; appPrefName holds what belongs to the device and outlives a sign-out
 * (device id and tokens, language, first launch, dark mode). Each value is stored under
 * its accessor's name without the get/set/is/has prefix, except the signed-in user's fields, kept
 * under the PREF_KEY_ names that the analytics helpers read; models and lists are stored as JSON.
 * The settings switches are saved under the key their reader reads: email TabPosition, group
 * study UserCount, push NotificationsEnabled.
 */
class AppPreferencesImpl @Inject constructor(
    context: Context,
    @Named("prefName") prefName: String,
    @Named("appPrefName") appPrefName: String
) : PreferencesHelper {

    /**
     * Every accessor not pointed at appPrefs uses this file, so clearCache also drops AccessToken,
     * the Locale-keyed refresh token and every stored JSON model.
     */
    private val prefs: SharedPreferences = context.getSharedPreferences(prefName, Context.MODE_PRIVATE)

    /**
     * Only the device-level accessors write here: device ids and tokens, the language keys,
     * FirstLaunch, DarkModeEnabled, DarkMode3 and DeviceKey. Nothing in this class clears this
     * file.
     */
    private val appPrefs: SharedPreferences = context.getSharedPreferences(appPrefName, Context.MODE_PRIVATE)

    /**
     * This one instance serves every JSON getter and setter. Gson matches stored JSON to fields by
     * name, so a model is read back only into fields whose names match what was written.
     */
    private val gson: Gson = DefaultInstanceFactory.instance()

    /**
     * The stored set is copied into a new HashSet because the set SharedPreferences returns must
     * not be modified. The result is null when the key is absent.
     */
    override fun getFilterSet(): HashSet<String>? = prefs.getStringSet("FilterSet", null)?.let { HashSet(it) }

    /**
     * apply() updates the in-memory map at once and writes to disk in the background, so a getter
     * called right after sees the new value before the disk write finishes.
     */
    override fun setAuthToken(value: String?) = prefs.edit().putString("AuthToken", value).apply()

    /**
     * AuthToken is its own key, separate from AccessToken and from the AuthHeader key that
     * setAuthHeader writes.
     */
    override fun getAuthToken(): String? = prefs.getString("AuthToken", null)

    override fun setFirstLaunch(value: Boolean) = appPrefs.edit().putBoolean("FirstLaunch", value).apply()

    /**
     * This is stored under the RefreshToken key, which getUpgradeDialogJson reads. getRefreshToken
     * reads the Locale key instead, so the two never see each other's value.
     */
    override fun setUpgradeDialogJson(value: String?) = prefs.edit().putString("RefreshToken", value).apply()

    /**
     * A null removes the key instead of storing a number, which is what lets getLastSeenMillis
     * return null again. Any Long, including 0, is kept as given.
     */
    override fun setLastSeenMillis(value: Long?) = prefs.edit().apply { if (value == null) remove("LastSeenMillis") else putLong("LastSeenMillis", value) }.apply()

    /**
     * Passing a Type rather than a class lets Gson rebuild HelpVideoData elements instead of
     * generic maps. Stored text that is not valid JSON for this type makes the call throw.
     */
    override fun getHelpVideos(): ArrayList<HelpVideoData>? = prefs.getString("HelpVideos", null)?.let { gson.fromJson<ArrayList<HelpVideoData>>(it, HelpVideoListTypeToken().type) }

    override fun setPageSize(value: Int) = prefs.edit().putInt("PageSize", value).apply()

    override fun getLastTabIndex(): Int = prefs.getInt("LastTabIndex", 0)

    override fun setLanguageCode(value: String?) = appPrefs.edit().putString("LanguageCode", value).apply()

    override fun getUpgradeDialogJson(): String? = prefs.getString("RefreshToken", null)

    /**
     * This returns false when the key was never written, so a fresh install reads false until
     * setFirstLaunch(true) runs. The key is in appPrefs, so clearCache does not reset it.
     */
    override fun isFirstLaunch(): Boolean = appPrefs.getBoolean("FirstLaunch", false)

    override fun getCurrentOrgId(): Int = prefs.getInt("CurrentOrgId", 0)

    override fun setDarkModeEnabled(value: Boolean) = appPrefs.edit().putBoolean("DarkModeEnabled", value).apply()

    override fun setCountryCode(value: String?) = prefs.edit().putString("CountryCode", value).apply()

    override fun getLanguageCode(): String? = appPrefs.getString("LanguageCode", null)

    override fun getCountryCode(): String? = prefs.getString("CountryCode", null)

    override fun setCurrencyCode(value: String?) = prefs.edit().putString("CurrencyCode", value).apply()

    override fun getCurrencyCode(): String? = prefs.getString("CurrencyCode", null)

    override fun setSortOrder(value: Int) = prefs.edit().putInt("SortOrder", value).apply()

    override fun getTimeZone(): String? = prefs.getString("TimeZone", null)

    override fun getSelectedTab(): Int = prefs.getInt("SelectedTab", 0)

    override fun setTimeZone(value: String?) = prefs.edit().putString("TimeZone", value).apply()

    // One email, whichever name stores or reads it.
    override fun setEmailAddress(value: String?) = prefs.edit().putString("Email", value).apply()

    /**
     * This does two steps: it sets SessionStore's user data to null, then writes the given email
     * under Email. The method removes no prefs keys itself.
     */
    override fun clearUserData(email: String?) {
        SessionStore.setUserData(null)
        // A null email removes the Email key, so getEmail and getEmailAddress then return null.
        setEmailAddress(email)
    }

    // setUserName keeps the name the profile saves (read back as getDeviceId6); getUserName is the
    // access token that every call sends, stored by setAccessToken.
    override fun setUserName(value: String?) = prefs.edit().putString("PREF_KEY_CURRENT_USER_NAME", value).apply()

    override fun setRetryCount(value: Int) = prefs.edit().putInt("RetryCount", value).apply()

    override fun setVersionIndex(value: Int) = prefs.edit().putInt("VersionIndex", value).apply()

    override fun setOnboardingInProgress(value: Boolean) = prefs.edit().putBoolean("OnboardingInProgress", value).apply()

    override fun setAppIconIndex(value: Int) = prefs.edit().putInt("AppIconIndex", value).apply()

    override fun setSeenNotificationCount(value: Int) = prefs.edit().putInt("SeenNotificationCount", value).apply()

    override fun setIncompleteProfile(value: Boolean) = prefs.edit().putBoolean("IncompleteProfile", value).apply()

    override fun setPlayerPosition(value: Int) = prefs.edit().putInt("PlayerPosition", value).apply()

    override fun getEmailAddress(): String? = getEmail()

    override fun setBatchName(value: String?) = prefs.edit().putString("BatchName", value).apply()

    override fun getUserName(): String? = getAccessToken()

    /**
     * This reads the plain PageSize key. getCachedPageSize reads the per-id ValueForId_ keys
     * instead.
     */
    override fun getPageSize(): Int = prefs.getInt("PageSize", 0)

    override fun setPremiumOrg(value: Boolean) = prefs.edit().putBoolean("PremiumOrg", value).apply()

    /**
     * Both keys go in one editor, so a single apply() stores the token and the secret together. A
     * null in either argument removes that key.
     */
    override fun updateCredentials(token: String?, secret: String?) =
        prefs.edit().putString("CredentialsToken", token).putString("CredentialsSecret", secret).apply()

    override fun setMaxParallelDownloads(value: Int) = prefs.edit().putInt("MaxParallelDownloads", value).apply()

    /**
     * This lives in appPrefs, so it survives clearCache. It is separate from setDarkMode, which
     * writes NotificationsEnabled in prefs, and from setDarkMode3, which writes DarkMode3.
     */
    override fun isDarkModeEnabled(): Boolean = appPrefs.getBoolean("DarkModeEnabled", false)

    override fun getSortOrder(): Int = prefs.getInt("SortOrder", 0)

    override fun setAvatarUrl(value: String?) = prefs.edit().putString("AvatarUrl", value).apply()

    override fun setBannerUrl(value: String?) = prefs.edit().putString("BannerUrl", value).apply()

    override fun setFcmToken(value: String?) = appPrefs.edit().putString("FcmToken", value).apply()

    override fun isOnboardingInProgress(): Boolean = prefs.getBoolean("OnboardingInProgress", false)

    /**
     * A null settings object removes the OrgSettings key, because putString with null acts as a
     * remove. applyOrgSettings writes the same key with the same JSON.
     */
    override fun setOrgSettings(orgSettings: OrgSettingsResponse?) = prefs.edit().putString("OrgSettings", orgSettings?.let { gson.toJson(it) }).apply()

    override fun setRatingSubmitted(value: Int) = prefs.edit().putInt("RatingSubmitted", value).apply()

    /**
     * This reads the key that setValueForId builds. For example, setValueForId(7, 20) writes
     * ValueForId_7, and getCachedPageSize(7) then returns 20. An id that was never written gives
     * 0.
     */
    override fun getCachedPageSize(filterId: Int): Int = prefs.getInt("ValueForId_$filterId", 0)

    override fun setStudyHours(value: Int) = prefs.edit().putInt("StudyHours", value).apply()

    override fun getRetryCount(): Int = prefs.getInt("RetryCount", 0)

    override fun hasIncompleteProfile(): Boolean = prefs.getBoolean("IncompleteProfile", false)

    override fun getBatchName(): String? = prefs.getString("BatchName", null)

    override fun setBatchFontSize(value: Int) = prefs.edit().putInt("BatchFontSize", value).apply()

    override fun setLastInstituteName(value: String?) = prefs.edit().putString("LastInstituteName", value).apply()

    override fun getAvatarUrl(): String? = prefs.getString("AvatarUrl", null)

    override fun getVersionIndex(): Int = prefs.getInt("VersionIndex", 0)

    override fun getDefaultOrgId(): Int = prefs.getInt("DefaultOrgId", 0)

    override fun getBannerUrl(): String? = prefs.getString("BannerUrl", null)

    override fun setCourseScrollPosition(value: Int) = prefs.edit().putInt("CourseScrollPosition", value).apply()

    override fun setLastPollIndex(value: Int) = prefs.edit().putInt("LastPollIndex", value).apply()

    override fun setStudentIdGridSpan(value: Int) = prefs.edit().putInt("StudentIdGridSpan", value).apply()

    override fun setQuizCount(value: Int) = prefs.edit().putInt("QuizCount", value).apply()

    override fun getProgressExpiry(): Long = prefs.getLong("ProgressExpiry", 0L)

    override fun setDownloadOnWifi(value: Boolean) = prefs.edit().putBoolean("DownloadOnWifi", value).apply()

    override fun setCustomDomain(value: String?) = prefs.edit().putString("CustomDomain", value).apply()

    override fun getAppIconIndex(): Int = prefs.getInt("AppIconIndex", 0)

    override fun getSeenNotificationCount(): Int = prefs.getInt("SeenNotificationCount", 0)

    override fun setBitrate(value: Int) = prefs.edit().putInt("Bitrate", value).apply()

    /**
     * getFcmToken2 returns this same appPrefs value.
     */
    override fun getFcmToken(): String? = appPrefs.getString("FcmToken", null)

    override fun getFcmToken2(): String? = getFcmToken()

    override fun getPlayerPosition(): Int = prefs.getInt("PlayerPosition", 0)

    /**
     * This returns null when nothing is stored. Text that is not valid JSON for
     * OrgSettingsResponse makes Gson throw rather than return null.
     */
    override fun getOrgSettings(): OrgSettingsResponse? = prefs.getString("OrgSettings", null)?.let { gson.fromJson(it, OrgSettingsResponse::class.java) }

    override fun getTotalCount(): Int = prefs.getInt("TotalCount", 0)

    override fun setFrameRate(value: Int) = prefs.edit().putInt("FrameRate", value).apply()

    override fun setFaviconUrl(value: String?) = prefs.edit().putString("FaviconUrl", value).apply()

    override fun setVideoFrameWidth(value: Int) = prefs.edit().putInt("VideoFrameWidth", value).apply()

    override fun getGoogleClientId(): String? = prefs.getString("GoogleClientId", null)

    override fun setLanguage(value: String?) = appPrefs.edit().putString("Language", value).apply()

    override fun setProjectionOffsetSeconds(value: Int) = prefs.edit().putInt("ProjectionOffsetSeconds", value).apply()

    override fun setStreamPort(value: Int) = prefs.edit().putInt("StreamPort", value).apply()

    override fun getCourseCount(): Int = prefs.getInt("CourseCount", 0)

    override fun getLastInstituteName(): String? = prefs.getString("LastInstituteName", null)

    override fun getCustomDomain(): String? = prefs.getString("CustomDomain", null)

    override fun setLastSearchQuery(value: String?) = prefs.edit().putString("LastSearchQuery", value).apply()

    override fun getMaxParallelDownloads(): Int = prefs.getInt("MaxParallelDownloads", 0)

    /**
     * contains() separates never-set from zero. After setLastSeenMillis(0) this returns 0; after
     * setLastSeenMillis(null) or clearCache it returns null.
     */
    override fun getLastSeenMillis(): Long? = if (prefs.contains("LastSeenMillis")) prefs.getLong("LastSeenMillis", 0L) else null

    /**
     * A null set removes the key, so getFilterSet then returns null rather than an empty set.
     */
    override fun setFilterSet(set: HashSet<String>?) = prefs.edit().putStringSet("FilterSet", set).apply()

    override fun getRatingSubmitted(): Int = prefs.getInt("RatingSubmitted", 0)

    override fun getStudyHours(): Int = prefs.getInt("StudyHours", 0)

    override fun getFaviconUrl(): String? = prefs.getString("FaviconUrl", null)

    override fun setBrandName(value: String?) = prefs.edit().putString("BrandName", value).apply()

    /**
     * Language, LanguageCode, PreferredLanguage, PreferredLanguage2 and UserLanguage are separate
     * appPrefs keys, so writing one leaves the others unchanged.
     */
    override fun getLanguage(): String? = appPrefs.getString("Language", null)

    override fun setReferralCode(value: String?) = prefs.edit().putString("ReferralCode", value).apply()

    override fun setLastPollId(value: String?) = prefs.edit().putString("LastPollId", value).apply()

    override fun setAntMediaSubscriberCount(value: Int) = prefs.edit().putInt("AntMediaSubscriberCount", value).apply()

    override fun setProgressExpiry(value: Long) = prefs.edit().putLong("ProgressExpiry", value).apply()

    override fun getLastSearchQuery(): String? = prefs.getString("LastSearchQuery", null)

    override fun setCouponCode(value: String?) = prefs.edit().putString("CouponCode", value).apply()

    override fun setAnalyticsRetry(value: Int) = prefs.edit().putInt("AnalyticsRetry", value).apply()

    override fun setPlanName(value: String?) = prefs.edit().putString("PlanName", value).apply()

    override fun setPasswordHash(value: String?) = prefs.edit().putString("PasswordHash", value).apply()

    override fun setPollResults(results: StudentPollResultsModel?) = prefs.edit().putString("PollResults", results?.let { gson.toJson(it) }).apply()

    override fun setAudioMuted(value: Boolean) = prefs.edit().putBoolean("AudioMuted", value).apply()

    /**
     * The list is written as a JSON array, and getHelpVideos needs its matching Type to read it
     * back. A null list removes the key.
     */
    override fun setHelpVideos(videos: ArrayList<HelpVideoData>?) = prefs.edit().putString("HelpVideos", videos?.let { gson.toJson(it) }).apply()

    override fun setStudentIdPollAdded(value: Boolean) = prefs.edit().putBoolean("StudentIdPollAdded", value).apply()

    override fun setStudentId(value: String?) = prefs.edit().putString("StudentId", value).apply()

    override fun setHelpButtonSeen(value: Boolean) = prefs.edit().putBoolean("HelpButtonSeen", value).apply()

    override fun setPollQuestion(value: String?) = prefs.edit().putString("PollQuestion", value).apply()

    override fun isPremiumOrg(): Boolean = prefs.getBoolean("PremiumOrg", false)

    override fun setPollAnswer(value: String?) = prefs.edit().putString("PollAnswer", value).apply()

    override fun setCourseId(value: String?) = prefs.edit().putString("CourseId", value).apply()

    override fun isDownloadOnWifi(): Boolean = prefs.getBoolean("DownloadOnWifi", false)

    override fun getLikeCount(): Int = prefs.getInt("LikeCount", 0)

    override fun getBrandName(): String? = prefs.getString("BrandName", null)

    override fun setVideoId(value: String?) = prefs.edit().putString("VideoId", value).apply()

    override fun setEducatorMyBatchLayoutType(value: Int) = prefs.edit().putInt("EducatorMyBatchLayoutType", value).apply()

    override fun setFocusedChart(value: Int) = prefs.edit().putInt("FocusedChart", value).apply()

    override fun setImageQuality(value: Int) = prefs.edit().putInt("ImageQuality", value).apply()

    override fun setAutoSaveInterval(value: Float) = prefs.edit().putFloat("AutoSaveInterval", value).apply()

    /**
     * This removes only PlaybackUrl, the key setPlaybackUrl writes, and leaves every other player
     * value in place.
     */
    override fun clearPlaybackState() = prefs.edit().remove("PlaybackUrl").apply()

    override fun setLastStudentId(value: Long?) = prefs.edit().apply { if (value == null) remove("LastStudentId") else putLong("LastStudentId", value) }.apply()

    override fun setQuizId(value: String?) = prefs.edit().putString("QuizId", value).apply()

    override fun setSessionId(value: String?) = prefs.edit().putString("SessionId", value).apply()

    override fun getSessionDeviceId(): String? = getAccessToken()

    /**
     * Both session device id accessors go through the AccessToken key. Setting a session device id
     * therefore replaces the token that getAccessToken, getUserName and the getAccessToken2
     * fallback return.
     */
    override fun setSessionDeviceId(token: String?) = setAccessToken(token)

    override fun setSupportEmail(value: String?) = prefs.edit().putString("SupportEmail", value).apply()

    override fun getReplyCount(): Int = prefs.getInt("ReplyCount", 0)

    override fun setVideoBitrate(value: Int) = prefs.edit().putInt("VideoBitrate", value).apply()

    override fun getReferralCode(): String? = prefs.getString("ReferralCode", null)

    override fun getBatchFontSize(): Int = prefs.getInt("BatchFontSize", 0)

    override fun setMaxTtsWords(value: Int) = prefs.edit().putInt("MaxTtsWords", value).apply()

    /**
     * This returns null when nothing is stored or after setFeatureFlags(null), which removes the
     * key. It never falls back to an empty map.
     */
    override fun getFeatureFlags(): Map<String, Boolean>? = prefs.getString("FeatureFlags", null)?.let { gson.fromJson<Map<String, Boolean>>(it, MapStringBooleanTypeToken().type) }

    override fun isAudioMuted(): Boolean = prefs.getBoolean("AudioMuted", false)

    override fun setListingSortPreference(value: Int) = prefs.edit().putInt("ListingSortPreference", value).apply()

    override fun getScreenWidth(): Int = prefs.getInt("ScreenWidth", 0)

    override fun getSubmitCount(): Int = prefs.getInt("SubmitCount", 0)

    override fun setPasswordHint(value: String?) = prefs.edit().putString("PasswordHint", value).apply()

    override fun getCourseScrollPosition(): Int = prefs.getInt("CourseScrollPosition", 0)

    override fun isStudentIdPollAdded(): Boolean = prefs.getBoolean("StudentIdPollAdded", false)

    override fun getLastPollId(): String? = prefs.getString("LastPollId", null)

    override fun getLastPollIndex(): Int = prefs.getInt("LastPollIndex", 0)

    override fun getStudentIdGridSpan(): Int = prefs.getInt("StudentIdGridSpan", 0)

    override fun setRtmpUrl(value: String?) = prefs.edit().putString("RtmpUrl", value).apply()

    override fun getProgressPercent(): Int = prefs.getInt("ProgressPercent", 0)

    override fun setLiveTimerDuration(value: Int) = prefs.edit().putInt("LiveTimerDuration", value).apply()

    override fun getCouponCode(): String? = prefs.getString("CouponCode", null)

    /**
     * The enum's name is stored as text, and a null mode removes the key.
     */
    override fun setSessionMode(mode: AppConstants.LoginMode?) = prefs.edit().putString("SessionMode", mode?.name).apply()

    /**
     * This reads the UtmModel key written by setUtmData and saveUtmParams, and returns null when
     * the key is absent.
     */
    override fun getUtmModel(): UtmModel? = prefs.getString("UtmModel", null)?.let { gson.fromJson(it, UtmModel::class.java) }

    override fun getLastOpenTimeMillis(): Long = prefs.getLong("LastOpenTimeMillis", 0L)

    override fun setNotificationCount(value: Int) = prefs.edit().putInt("NotificationCount", value).apply()

    override fun getPlanName(): String? = prefs.getString("PlanName", null)

    override fun getPasswordHash(): String? = prefs.getString("PasswordHash", null)

    override fun getStudentId(): String? = prefs.getString("StudentId", null)

    override fun setEncoderProfile(value: String?) = prefs.edit().putString("EncoderProfile", value).apply()

    /**
     * All three strings go in one editor and one apply(), under StringValues1, StringValues2 and
     * StringValues3 in argument order. A null argument removes its key.
     */
    override fun saveStringValues(first: String?, second: String?, third: String?) =
        prefs.edit().putString("StringValues1", first).putString("StringValues2", second).putString("StringValues3", third).apply()

    override fun setCachedLiveTitle(value: String?) = prefs.edit().putString("CachedLiveTitle", value).apply()

    override fun getPollQuestion(): String? = prefs.getString("PollQuestion", null)

    override fun setAudioBitrate(value: Int) = prefs.edit().putInt("AudioBitrate", value).apply()

    override fun getPollAnswer(): String? = prefs.getString("PollAnswer", null)

    override fun getCardsData(): FetchCardsResponseModel? = prefs.getString("CardsData", null)?.let { gson.fromJson(it, FetchCardsResponseModel::class.java) }

    override fun getFileCount(): Int = prefs.getInt("FileCount", 0)

    override fun getTtsEngineTimestamp(): Long = prefs.getLong("TtsEngineTimestamp", 0L)

    override fun setDownloadServerId(value: Int) = prefs.edit().putInt("DownloadServerId", value).apply()

    override fun getDayCount(): Int = prefs.getInt("DayCount", 0)

    override fun getCourseId(): String? = prefs.getString("CourseId", null)

    override fun setUploadChunkSize(value: Int) = prefs.edit().putInt("UploadChunkSize", value).apply()

    override fun getAttemptCount(): Int = prefs.getInt("AttemptCount", 0)

    override fun setCachedLiveDescription(value: String?) = prefs.edit().putString("CachedLiveDescription", value).apply()

    override fun setMaxHistoryEntries(value: Int) = prefs.edit().putInt("MaxHistoryEntries", value).apply()

    override fun getQuizCount(): Int = prefs.getInt("QuizCount", 0)

    override fun getVideoId(): String? = prefs.getString("VideoId", null)

    override fun setCachedLiveStatus(value: String?) = prefs.edit().putString("CachedLiveStatus", value).apply()

    override fun setLastTabIndex(value: Int) = prefs.edit().putInt("LastTabIndex", value).apply()

    override fun getBitrate(): Int = prefs.getInt("Bitrate", 0)

    override fun getQuizId(): String? = prefs.getString("QuizId", null)

    override fun getSessionId(): String? = prefs.getString("SessionId", null)

    override fun setPasswordShown(value: Boolean) = prefs.edit().putBoolean("PasswordShown", value).apply()
    override fun setShownEmptyState(value: Boolean) = prefs.edit().putBoolean("ShownEmptyState", value).apply()

    override fun setStreamUrl(value: String?) = prefs.edit().putString("StreamUrl", value).apply()

    override fun getSupportEmail(): String? = prefs.getString("SupportEmail", null)

    override fun setCurrentOrgId(value: Int) = prefs.edit().putInt("CurrentOrgId", value).apply()

    override fun getPasswordHint(): String? = prefs.getString("PasswordHint", null)

    override fun setSelectedTab(value: Int) = prefs.edit().putInt("SelectedTab", value).apply()

    override fun setDefaultOrgId(value: Int) = prefs.edit().putInt("DefaultOrgId", value).apply()

    override fun getFrameRate(): Int = prefs.getInt("FrameRate", 0)

    override fun setJoinScreenImageUrl(value: String?) = prefs.edit().putString("JoinScreenImageUrl", value).apply()

    override fun setExpiryDate(value: String?) = prefs.edit().putString("ExpiryDate", value).apply()

    override fun getRtmpUrl(): String? = prefs.getString("RtmpUrl", null)

    override fun setTotalCount(value: Int) = prefs.edit().putInt("TotalCount", value).apply()

    override fun getVideoFrameWidth(): Int = prefs.getInt("VideoFrameWidth", 0)

    override fun setCategory(value: String?) = prefs.edit().putString("Category", value).apply()

    override fun setCourseCount(value: Int) = prefs.edit().putInt("CourseCount", value).apply()

    override fun setModuleUndoData(value: String?) = prefs.edit().putString("ModuleUndoData", value).apply()

    override fun setLikeCount(value: Int) = prefs.edit().putInt("LikeCount", value).apply()

    override fun setAcademicSession(value: Boolean) = prefs.edit().putBoolean("AcademicSession", value).apply()

    override fun isHelpButtonSeen(): Boolean = prefs.getBoolean("HelpButtonSeen", false)

    /**
     * Gson writes the Long keys as JSON object names. The Type turns them back into Long, so an
     * entry stored under "12" reads back with key 12L.
     */
    override fun getResumePointMap(): Map<Long, String>? = prefs.getString("ResumePointMap", null)?.let { gson.fromJson<Map<Long, String>>(it, LongStringMapTypeToken().type) }

    override fun setReplyCount(value: Int) = prefs.edit().putInt("ReplyCount", value).apply()

    override fun setScreenWidth(value: Int) = prefs.edit().putInt("ScreenWidth", value).apply()

    override fun setConnectScreenBranding(value: String?) = prefs.edit().putString("ConnectScreenBranding", value).apply()

    override fun getEncoderProfile(): String? = prefs.getString("EncoderProfile", null)

    override fun getProjectionOffsetSeconds(): Int = prefs.getInt("ProjectionOffsetSeconds", 0)

    override fun getCachedLiveTitle(): String? = prefs.getString("CachedLiveTitle", null)

    override fun setSubmitCount(value: Int) = prefs.edit().putInt("SubmitCount", value).apply()

    override fun getCachedLiveDescription(): String? = prefs.getString("CachedLiveDescription", null)

    override fun getStreamPort(): Int = prefs.getInt("StreamPort", 0)

    override fun setDynamicLabel(value: String?) = prefs.edit().putString("DynamicLabel", value).apply()

    override fun setProgressPercent(value: Int) = prefs.edit().putInt("ProgressPercent", value).apply()

    override fun getAntMediaSubscriberCount(): Int = prefs.getInt("AntMediaSubscriberCount", 0)

    override fun getCachedLiveStatus(): String? = prefs.getString("CachedLiveStatus", null)

    override fun setFileCount(value: Int) = prefs.edit().putInt("FileCount", value).apply()

    override fun getAntMediaLikeCount(): Int = prefs.getInt("AntMediaLikeCount", 0)

    override fun setActiveStream(value: Boolean) = prefs.edit().putBoolean("ActiveStream", value).apply()

    /**
     * This writes a boolean under any key the caller supplies, so it can overwrite another
     * accessor's value. For example, setFlagForKey("LoggedIn", true) makes isLoggedIn return true.
     * Using a key that an int or string getter reads makes that getter throw ClassCastException.
     */
    override fun setFlagForKey(key: String?, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    override fun getJoinScreenVideoShowTime(): Int = prefs.getInt("JoinScreenVideoShowTime", 0)

    override fun getAnalyticsCount(): Int = prefs.getInt("AnalyticsCount", 0)

    override fun setDayCount(value: Int) = prefs.edit().putInt("DayCount", value).apply()

    override fun isPasswordShown(): Boolean = prefs.getBoolean("PasswordShown", false)
    override fun hasShownEmptyState(): Boolean = prefs.getBoolean("ShownEmptyState", false)

    override fun getAnalyticsTotal(): Int = prefs.getInt("AnalyticsTotal", 0)

    override fun getAnalyticsRetry(): Int = prefs.getInt("AnalyticsRetry", 0)

    override fun setResumePointMap(map: Map<Long, String>?) = prefs.edit().putString("ResumePointMap", map?.let { gson.toJson(it) }).apply()

    override fun setDefaultTtsEngine(value: String?) = prefs.edit().putString("DefaultTtsEngine", value).apply()

    override fun isAcademicSession(): Boolean = prefs.getBoolean("AcademicSession", false)

    override fun getDynamicStoreTabs(): ArrayList<DynamicStoreTabsModel>? = prefs.getString("DynamicStoreTabs", null)?.let { gson.fromJson<ArrayList<DynamicStoreTabsModel>>(it, DynamicStoreTabsTypeToken().type) }

    override fun getStreamUrl(): String? = prefs.getString("StreamUrl", null)

    override fun setElevenLabsVoiceModel(value: String?) = prefs.edit().putString("ElevenLabsVoiceModel", value).apply()

    override fun getRetryNum(): Int = prefs.getInt("RetryNum", 0)

    override fun getJoinScreenImageUrl(): String? = prefs.getString("JoinScreenImageUrl", null)

    override fun getExpiryDate(): String? = prefs.getString("ExpiryDate", null)

    override fun setAttemptCount(value: Int) = prefs.edit().putInt("AttemptCount", value).apply()

    /**
     * This follows the same contains() rule as getLastSeenMillis: it returns null only when
     * LastStudentId is absent.
     */
    override fun getLastStudentId(): Long? = if (prefs.contains("LastStudentId")) prefs.getLong("LastStudentId", 0L) else null

    override fun getEducatorMyBatchLayoutType(): Int = prefs.getInt("EducatorMyBatchLayoutType", 0)

    override fun setGoogleClientId(value: String?) = prefs.edit().putString("GoogleClientId", value).apply()

    override fun getFilterCount(): Int = prefs.getInt("FilterCount", 0)

    /**
     * When the key was never written, this defaults to TriState NO's value rather than 0.
     */
    override fun getCreateBatchFlag(): Int = prefs.getInt("CreateBatchFlag", AppConstants.TriState.NO.value)

    override fun getSelectedCount(): Int = prefs.getInt("SelectedCount", 0)

    override fun getFocusedChart(): Int = prefs.getInt("FocusedChart", 0)

    /**
     * The model and the source are written in one apply(). A null model removes UtmModel, so
     * getUtmModel returns null. UtmSource is kept or removed according to its own argument.
     */
    override fun setUtmData(utmModel: UtmModel?, value: String?) =
        prefs.edit().putString("UtmModel", utmModel?.let { gson.toJson(it) }).putString("UtmSource", value).apply()

    override fun getCategory(): String? = prefs.getString("Category", null)

    override fun hasActiveStream(): Boolean = prefs.getBoolean("ActiveStream", false)

    override fun setAntMediaLikeCount(value: Int) = prefs.edit().putInt("AntMediaLikeCount", value).apply()

    override fun getRetryIndex(): Int = prefs.getInt("RetryIndex", 0)

    override fun setJoinScreenVideoShowTime(value: Int) = prefs.edit().putInt("JoinScreenVideoShowTime", value).apply()

    override fun getImageQuality(): Int = prefs.getInt("ImageQuality", 0)

    override fun getModuleUndoData(): String? = prefs.getString("ModuleUndoData", null)

    override fun getPollResults(): StudentPollResultsModel? = prefs.getString("PollResults", null)?.let { gson.fromJson(it, StudentPollResultsModel::class.java) }

    override fun getConnectScreenBranding(): String? = prefs.getString("ConnectScreenBranding", null)

    override fun setLastOpenTimeMillis(value: Long) = prefs.edit().putLong("LastOpenTimeMillis", value).apply()

    override fun setHelpText(value: String?) = prefs.edit().putString("HelpText", value).apply()

    override fun setFeatureFlags(flags: Map<String, Boolean>?) = prefs.edit().putString("FeatureFlags", flags?.let { gson.toJson(it) }).apply()

    override fun getVideoBitrate(): Int = prefs.getInt("VideoBitrate", 0)

    override fun setAnalyticsCount(value: Int) = prefs.edit().putInt("AnalyticsCount", value).apply()

    override fun getMaxTtsWords(): Int = prefs.getInt("MaxTtsWords", 0)

    override fun setTtsEngineTimestamp(value: Long) = prefs.edit().putLong("TtsEngineTimestamp", value).apply()

    override fun setPasswordLang(value: String?) = prefs.edit().putString("PasswordLang", value).apply()

    override fun isAudioOnLive(): Boolean = prefs.getBoolean("AudioOnLive", false)

    override fun setAnalyticsTotal(value: Int) = prefs.edit().putInt("AnalyticsTotal", value).apply()

    override fun getListingSortPreference(): Int = prefs.getInt("ListingSortPreference", 0)

    override fun setAudioOnLive(value: Boolean) = prefs.edit().putBoolean("AudioOnLive", value).apply()

    override fun setRetryNum(value: Int) = prefs.edit().putInt("RetryNum", value).apply()

    override fun setAudioAssetDir(value: String?) = prefs.edit().putString("AudioAssetDir", value).apply()

    override fun setRepoIndexUrl(value: String?) = prefs.edit().putString("RepoIndexUrl", value).apply()

    override fun getLiveTimerDuration(): Int = prefs.getInt("LiveTimerDuration", 0)

    override fun getVideoDuration(): Int = prefs.getInt("VideoDuration", 0)

    override fun getDynamicLabel(): String? = prefs.getString("DynamicLabel", null)

    /**
     * This returns null when the key is absent, unlike getOverviewStates, which parses "{}"
     * instead. The two read different keys.
     */
    override fun getVideoStoreState(): GetOverviewModel.States? = prefs.getString("VideoStoreState", null)?.let { gson.fromJson(it, GetOverviewModel.States::class.java) }

    override fun getCachedUnreadCount(): Int = prefs.getInt("CachedUnreadCount", 0)

    override fun setGatekeeperBypassed(value: Boolean) = prefs.edit().putBoolean("GatekeeperBypassed", value).apply()

    override fun setWelleNiaData(data: FetchCardsResponseModel?) = prefs.edit().putString("WelleNiaData", data?.let { gson.toJson(it) }).apply()

    override fun setNativeBackupEnabled(value: Boolean) = prefs.edit().putBoolean("NativeBackupEnabled", value).apply()

    override fun getNotificationCount(): Int = prefs.getInt("NotificationCount", 0)

    override fun getAudioBitrate(): Int = prefs.getInt("AudioBitrate", 0)

    override fun isGatekeeperBypassed(): Boolean = prefs.getBoolean("GatekeeperBypassed", false)

    override fun setValueForId(id: Int, value: Int) = prefs.edit().putInt("ValueForId_$id", value).apply()

    override fun getDefaultTtsEngine(): String? = prefs.getString("DefaultTtsEngine", null)

    override fun getDownloadServerId(): Int = prefs.getInt("DownloadServerId", 0)

    override fun getAutoSaveInterval(): Float = prefs.getFloat("AutoSaveInterval", 0f)

    override fun isNativeBackupEnabled(): Boolean = prefs.getBoolean("NativeBackupEnabled", false)

    override fun getUploadChunkSize(): Int = prefs.getInt("UploadChunkSize", 0)

    override fun getElevenLabsVoiceModel(): String? = prefs.getString("ElevenLabsVoiceModel", null)

    override fun setLargeItemArchive(value: String?) = prefs.edit().putString("LargeItemArchive", value).apply()

    override fun setFilterCount(value: Int) = prefs.edit().putInt("FilterCount", value).apply()

    override fun setRetryIndex(value: Int) = prefs.edit().putInt("RetryIndex", value).apply()

    override fun setVideoDuration(value: Int) = prefs.edit().putInt("VideoDuration", value).apply()

    override fun setCachedUnreadCount(value: Int) = prefs.edit().putInt("CachedUnreadCount", value).apply()

    override fun setSelectedBatchId(value: String?) = prefs.edit().putString("SelectedBatchId", value).apply()

    override fun getSelectedBatchId(): String? = prefs.getString("SelectedBatchId", null)

    override fun getMaxHistoryEntries(): Int = prefs.getInt("MaxHistoryEntries", 0)

    override fun setAudioFileDepth(value: Int) = prefs.edit().putInt("AudioFileDepth", value).apply()

    override fun setMediaSyncMode(value: Int) = prefs.edit().putInt("MediaSyncMode", value).apply()

    /**
     * AccessToken is also what getUserName and getSessionDeviceId return. getAccessToken2 falls
     * back to it when AccessToken2 is absent.
     */
    override fun getAccessToken(): String? = prefs.getString("AccessToken", null)

    override fun setAccessToken(accessToken: String?) = prefs.edit().putString("AccessToken", accessToken).apply()

    override fun getBatchTabPosition(): Int = prefs.getInt("BatchTabPosition", 0)

    override fun setBatchTabPosition(batchTabPosition: Int) = prefs.edit().putInt("BatchTabPosition", batchTabPosition).apply()

    /**
     * This writes NotificationsEnabled, the key setNotificationsEnabled also writes and
     * isNotificationsEnabled reads, so whichever of the two setters ran last decides the value.
     */
    override fun setDarkMode(darkMode: Boolean) = prefs.edit().putBoolean("NotificationsEnabled", darkMode).apply()

    override fun getDeviceId(): String? = appPrefs.getString("DeviceId", null)

    override fun setDeviceId(deviceId: String?) = appPrefs.edit().putString("DeviceId", deviceId).apply()

    override fun getRecentStudents(): String? = prefs.getString("RecentStudents", null)

    /**
     * The caller's text is stored as given. This class does not parse or check it.
     */
    override fun setRecentStudents(json: String?) = prefs.edit().putString("RecentStudents", json).apply()

    override fun getDeviceToken(): String? = appPrefs.getString("DeviceToken", null)

    override fun setDeviceToken(deviceToken: String?) = appPrefs.edit().putString("DeviceToken", deviceToken).apply()

    override fun setFavouriteIds(favouriteIds: HashSet<String>?) = prefs.edit().putStringSet("FavouriteIds", favouriteIds).apply()

    override fun getLastSeenId(): Int = prefs.getInt("LastSeenId", 0)

    override fun setLastSeenId(lastSeenId: Int) = prefs.edit().putInt("LastSeenId", lastSeenId).apply()

    // The refresh token the token refresh sends; it goes with the user on sign-out.
    override fun getRefreshToken(): String? = prefs.getString("Locale", null)

    override fun setRefreshToken(refreshToken: String?) = prefs.edit().putString("Locale", refreshToken).apply()

    override fun setNotificationsEnabled(notificationsEnabled: Boolean) = prefs.edit().putBoolean("NotificationsEnabled", notificationsEnabled).apply()

    /**
     * This returns null only when OrgId is absent. The value must have been stored as a long,
     * because getLong on an int value throws.
     */
    override fun getOrgId(): Long? = if (prefs.contains("OrgId")) prefs.getLong("OrgId", 0L) else null

    override fun getSelectedCourseId(): Int = prefs.getInt("SelectedCourseId", 0)

    override fun setSelectedCourseId(selectedCourseId: Int) = prefs.edit().putInt("SelectedCourseId", selectedCourseId).apply()

    /**
     * This returns -1 when the key was never set, unlike the 0 default of most other id getters.
     */
    override fun getSelectedTutorId(): Int = prefs.getInt("SelectedTutorId", -1)

    override fun setSelectedOrgId(selectedOrgId: String?) = prefs.edit().putString("SelectedOrgId", selectedOrgId).apply()

    override fun getSelectedOrgId(): String? = prefs.getString("SelectedOrgId", null)

    override fun setTabPosition(tabPosition: Int) = prefs.edit().putInt("TabPosition", tabPosition).apply()

    // The role is kept under the key that the analytics helpers read.
    override fun setUserType(userType: Int) = prefs.edit().putInt("PREF_KEY_CURRENT_USER_TYPE", userType).apply()

    /**
     * This returns -1 before any setUserType call or after clearCache. getVersionCode returns this
     * same value.
     */
    override fun getUserType(): Int = prefs.getInt("PREF_KEY_CURRENT_USER_TYPE", -1)

    override fun setStudentPollResults(model: StudentPollResultsModel?) = prefs.edit().putString("StudentPollResults", model?.let { gson.toJson(it) }).apply()

    override fun setLastSyncTime(lastSyncTime: Long) = prefs.edit().putLong("LastSyncTime", lastSyncTime).apply()

    override fun storeSessionKey(sessionKey: String) = prefs.edit().putString("SessionKey", sessionKey).apply()

    override fun setNotificationsEnabled3(flag: Boolean) = prefs.edit().putBoolean("NotificationsEnabled3", flag).apply()

    override fun saveStringValue(value: String) = prefs.edit().putString("StringValue", value).apply()

    override fun getStringValue(): String? = prefs.getString("StringValue", null)

    override fun getApkUrl(): String? = prefs.getString("ApkUrl", null)

    override fun canDownloadUpdate(): Boolean = prefs.getBoolean("CanDownloadUpdate", false)

    override fun setTermsAcceptedFlag(accepted: Boolean) = prefs.edit().putBoolean("TermsAcceptedFlag", accepted).apply()

    override fun setTermsAcceptedTime(time: Long) = prefs.edit().putLong("TermsAcceptedTime", time).apply()

    override fun setRefreshCount(count: Int) = prefs.edit().putInt("RefreshCount", count).apply()

    /**
     * This removes only SelectedUserId and SubscriberData. The PREF_KEY_CURRENT_STUDENT_ID copy
     * that setSelectedId wrote and the SubscriberDataSent flag stay, so getMaxRetries still
     * returns the last selected id while getSelectedUserId returns -1.
     */
    override fun clearUserData() = prefs.edit().remove("SelectedUserId").remove("SubscriberData").apply()

    override fun getSelectedUserId(): Int = prefs.getInt("SelectedUserId", -1)

    // The parent's selected child is also the current student that the parent's screens send (getMaxRetries).
    override fun setSelectedId(id: Int) = prefs.edit().putInt("SelectedUserId", id).putInt("PREF_KEY_CURRENT_STUDENT_ID", id).apply()

    override fun getGuestId(): Int = prefs.getInt("GuestId", 0)

    override fun getParentId(): Int = prefs.getInt("ParentId", 0)

    override fun getChildrenJson(): String? = prefs.getString("ChildrenJson", null)

    override fun getParentsJson(): String? = prefs.getString("ParentsJson", null)

    override fun getPremiumType(): String? = prefs.getString("PremiumType", null)

    /**
     * This reads DeviceToken3 from appPrefs, the key setDeviceToken3 writes.
     */
    override fun getBio(): String? = appPrefs.getString("DeviceToken3", null)

    override fun getDob(): String? = prefs.getString("Dob", null)

    /**
     * This reads SelectedBatchId through the full map with a safe cast. It returns null, instead
     * of throwing, when the key is absent or holds something other than a string.
     * setSelectedBatchId(String) writes this key.
     */
    override fun getImageUrl(): String? = prefs.all["SelectedBatchId"] as? String

    override fun getIsSubAdmin(): Int = prefs.getInt("IsSubAdmin", 0)

    override fun getOptionFlag(): Int = prefs.getInt("OptionFlag", 0)

    override fun isTutorialShown(): Boolean = prefs.getBoolean("TutorialShown", false)

    override fun isRatingShown(): Boolean = prefs.getBoolean("RatingShown", false)

    override fun setTutorLogin(isTutor: Boolean) = prefs.edit().putBoolean("TutorLogin", isTutor).apply()

    override fun setVoiceNotes(enabled: Int) = prefs.edit().putInt("VoiceNotes", enabled).apply()

    override fun setNotificationPanel(enabled: Int) = prefs.edit().putInt("NotificationPanel", enabled).apply()

    override fun getSessionStatus(): Int = prefs.getInt("SessionStatus", 0)

    override fun getDateFormat(): String? = prefs.getString("DateFormat", null)

    /** The org's time format, as the start stores it from the org settings (setDeviceKey). */
    override fun getTimeFormat(): String? = appPrefs.getString("DeviceKey", null)

    /**
     * This returns null after clearUserData() or clearCache, both of which remove SubscriberData.
     */
    override fun getSubscriberData(): String? = prefs.getString("SubscriberData", null)

    override fun isLoggedIn(): Boolean = prefs.getBoolean("LoggedIn", false)

    override fun setPreferredLanguage(language: String) = appPrefs.edit().putString("PreferredLanguage", language).apply()

    override fun saveRegion(region: String) = prefs.edit().putString("Region", region).apply()

    override fun hasPendingSync(): Boolean = prefs.getBoolean("PendingSync", false)

    /**
     * This reads PREF_KEY_CURRENT_TUTOR_ID and returns -1 when it is absent.
     */
    override fun getCachedCount2(): Int = prefs.getInt("PREF_KEY_CURRENT_TUTOR_ID", -1)

    /**
     * This is never null: an absent key gives an empty string, as in getUserName2, getCountryCode2
     * and getDeviceId5.
     */
    override fun getCurrentUserId(): String = prefs.getString("CurrentUserId", null) ?: ""

    override fun setDeviceToken3(deviceToken: String) = appPrefs.edit().putString("DeviceToken3", deviceToken).apply()

    /**
     * The Int is stored as decimal text under the same SelectedOrgId key as the String overload,
     * so the key keeps one type. For example, setSelectedOrgId(42) makes getSelectedOrgId return
     * "42".
     */
    override fun setSelectedOrgId(orgId: Int) = prefs.edit().putString("SelectedOrgId", orgId.toString()).apply()

    override fun setSelectedTabIndex2(tabIndex: Int) = prefs.edit().putInt("SelectedTabIndex2", tabIndex).apply()

    override fun setLastSyncedId(id: Int) = prefs.edit().putInt("LastSyncedId", id).apply()

    override fun setTextScale(scale: Float) = prefs.edit().putFloat("TextScale", scale).apply()

    override fun getTextScale(): Float = prefs.getFloat("TextScale", 0f)

    /**
     * This clears prefs only, so every appPrefs value survives. Afterwards the prefs getters
     * return their defaults; for example, getUserType returns -1 and isLoggedIn returns false.
     */
    override fun clearCache() = prefs.edit().clear().apply()

    override fun setLastUpdateTime(timestamp: Long?) = prefs.edit().apply { if (timestamp == null) remove("LastUpdateTime") else putLong("LastUpdateTime", timestamp) }.apply()

    override fun setUserName3(username: String) = prefs.edit().putString("UserName3", username).apply()

    /**
     * This writes the same Email key as setEmailAddress but takes a non-null value.
     */
    override fun setEmail(email: String) = prefs.edit().putString("Email", email).apply()

    override fun getUserCount(): Int = prefs.getInt("UserCount", 0)

    override fun setOrgId2(orgId: Int) = prefs.edit().putInt("OrgId2", orgId).apply()

    override fun getRetryCount2(): Int = prefs.getInt("RetryCount2", 0)

    override fun setReminderDays(days: Int) = prefs.edit().putInt("ReminderDays", days).apply()

    override fun isPremiumUser(): Boolean = prefs.getBoolean("PremiumUser", false)

    override fun setRetryLimit(limit: Int) = prefs.edit().putInt("RetryLimit", limit).apply()

    override fun getPendingCount(): Int = prefs.getInt("PendingCount", 0)

    override fun setAuthHeader(authHeader: String) = prefs.edit().putString("AuthHeader", authHeader).apply()

    override fun getSyncCount(): Int = prefs.getInt("SyncCount", 0)

    override fun isSyncPending(): Boolean = prefs.getBoolean("SyncPending", false)

    // The tutor a caretaker acts for (setUserType2); -1 until one is picked.
    override fun getAppVersionCode(): Int = prefs.getInt("UserType2", -1)

    override fun getOrgCode2(): String? = prefs.getString("OrgCode2", null)

    override fun setTrackingEnabled(enabled: Boolean) = prefs.edit().putBoolean("TrackingEnabled", enabled).apply()

    override fun setSessionKey(sessionKey: String?) = prefs.edit().putString("SessionKey", sessionKey).apply()

    override fun getDeviceId4(): String? = appPrefs.getString("DeviceId4", null)

    override fun setLastSyncIndex(index: Int) = prefs.edit().putInt("LastSyncIndex", index).apply()

    override fun getRefreshToken3(): String? = prefs.getString("RefreshToken3", null)

    override fun setSelectedTab3(index: Int) = prefs.edit().putInt("SelectedTab3", index).apply()

    /**
     * This defaults to TriState NO's value when Tab3 was never written.
     */
    override fun getTab3(): Int = prefs.getInt("Tab3", AppConstants.TriState.NO.value)

    override fun setTab3(value: Int) = prefs.edit().putInt("Tab3", value).apply()

    override fun setBatchFilter(filter: Int) = prefs.edit().putInt("BatchFilter", filter).apply()

    override fun getTabIndex(): Int = prefs.getInt("TabIndex", 0)

    override fun setUserLanguage(language: String?) = appPrefs.edit().putString("UserLanguage", language).apply()

    override fun setCountryCode2(countryCode: String?) = prefs.edit().putString("CountryCode2", countryCode).apply()

    override fun getOrgId2(): Int = prefs.getInt("OrgId2", 0)

    override fun setDeviceToken4(token: String?) = appPrefs.edit().putString("DeviceToken4", token).apply()

    override fun setLiveTab(index: Int) = prefs.edit().putInt("LiveTab", index).apply()

    override fun setPreferredLanguage2(language: String?) = appPrefs.edit().putString("PreferredLanguage2", language).apply()

    override fun setBadgeCount(count: Int) = prefs.edit().putInt("BadgeCount", count).apply()

    override fun setDarkMode3(enabled: Boolean) = appPrefs.edit().putBoolean("DarkMode3", enabled).apply()

    /**
     * This is true only when Tab3 holds TriState YES's value. An absent key reads as NO's value
     * through getTab3.
     */
    override fun isVideoMode(): Boolean = getTab3() == AppConstants.TriState.YES.value

    /**
     * This returns a fresh HashMap, so changes the caller makes are stored only when passed to
     * setIdNameMap. An absent key gives an empty map, never null.
     */
    override fun getIdNameMap(): MutableMap<Long, String?> = HashMap(prefs.getString("IdNameMap", null)?.let { gson.fromJson<Map<Long, String?>>(it, LongStringMapTypeToken().type) } ?: emptyMap())

    override fun setFilterMode(dataMode: Int) = prefs.edit().putInt("FilterMode", dataMode).apply()

    override fun setSessionToken(sessionToken: String?) = prefs.edit().putString("SessionToken", sessionToken).apply()

    override fun getUserName2(): String = prefs.getString("UserName2", null) ?: ""

    /**
     * This returns the same value as getUserType and has no key of its own.
     */
    override fun getVersionCode(): Int = getUserType()

    override fun getCountryCode2(): String = prefs.getString("CountryCode2", null) ?: ""

    /**
     * This writes UserType2, which is separate from the PREF_KEY_CURRENT_USER_TYPE key that
     * setUserType writes.
     */
    override fun setUserType2(userType: Int) = prefs.edit().putInt("UserType2", userType).apply()

    override fun getAppLaunchCount(): Int = prefs.getInt("AppLaunchCount", 0)

    override fun setLoginToken(loginToken: String?) = prefs.edit().putString("LoginToken", loginToken).apply()

    override fun setSelectedTabIndex3(index: Int) = prefs.edit().putInt("SelectedTabIndex3", index).apply()

    /**
     * getLoginMode and setLoginMode keep their value under AppBuildNumber. No other accessor in
     * this class reads or writes that key.
     */
    override fun getLoginMode(): Int = prefs.getInt("AppBuildNumber", 0)

    override fun setLoginMode(loginMode: Int) = prefs.edit().putInt("AppBuildNumber", loginMode).apply()

    override fun getSelectedBatchCode(): String? = prefs.getString("SelectedBatchCode", null)

    override fun setPreviousIndex(index: Int) = prefs.edit().putInt("PreviousIndex", index).apply()

    override fun getNotificationCount2(): Int = prefs.getInt("NotificationCount2", 0)

    override fun setOfflineMode(enabled: Boolean) = prefs.edit().putBoolean("OfflineMode", enabled).apply()

    // The player's unsent progress (JSON) and whether it has been sent; getSubscriberData reads it.
    override fun setPreference(key: String?, value: Boolean) =
        prefs.edit().putString("SubscriberData", key).putBoolean("SubscriberDataSent", value).apply()

    override fun getRetryCount3(): Int = prefs.getInt("RetryCount3", 0)

    override fun getStartupCount(): Int = prefs.getInt("StartupCount", 0)

    override fun setDisplayMode(displayMode: Int) = prefs.edit().putInt("DisplayMode", displayMode).apply()

    override fun isSyncPending2(): Boolean = prefs.getBoolean("SyncPending2", false)

    override fun getCartCount(): Int = prefs.getInt("CartCount", 0)

    override fun getPendingCount2(): Int = prefs.getInt("PendingCount2", 0)

    /**
     * Unlike the other JSON setters, this has no null case: the map is always written. An empty
     * map stores "{}", which getIdNameMap reads back as an empty map.
     */
    override fun setIdNameMap(idMap: Map<Long, String?>) = prefs.edit().putString("IdNameMap", gson.toJson(idMap)).apply()

    override fun setDeviceKey(key: String?) = appPrefs.edit().putString("DeviceKey", key).apply()

    override fun isSessionActive2(): Boolean = prefs.getBoolean("SessionActive2", false)

    override fun getSessionId2(): String? = prefs.getString("SessionId2", null)

    override fun setStoredString(string: String?) = prefs.edit().putString("StoredString", string).apply()

    // The user whose data was loaded last (stored by the user data handler); -1 before any.
    override fun getStoredUserId(): Int = prefs.getInt("StoredUserId", -1)

    /** The token the live-class calls send; nothing stores one of its own, so it is the sign-in's access token. */
    override fun getAccessToken2(): String? = prefs.getString("AccessToken2", null) ?: getAccessToken()

    override fun getUserPhone(): String? = prefs.getString("PREF_KEY_CURRENT_USER_MOBILE", null)

    override fun setStoredUserId(id: Int) = prefs.edit().putInt("StoredUserId", id).apply()

    /**
     * This returns null only when LastSyncTime2 was never written or was cleared. setLastSyncTime2
     * writes it.
     */
    override fun getLastSyncTime2(): Long? = if (prefs.contains("LastSyncTime2")) prefs.getLong("LastSyncTime2", 0L) else null

    override fun getTabCategoryId(): Int = prefs.getInt("TabCategoryId", 0)

    /**
     * AccessToken3 is its own key. getAccessToken and getAccessToken2 never read it.
     */
    override fun setAccessToken3(accessToken: String) = prefs.edit().putString("AccessToken3", accessToken).apply()

    override fun getSavedSortOrder(): Int = prefs.getInt("SavedSortOrder", 0)

    override fun getRetryCount4(): Int = prefs.getInt("RetryCount4", 0)

    /**
     * This delegates to setUtmData, so both names write UtmModel and UtmSource in one apply().
     */
    override fun saveUtmParams(innerUTMparams: UtmModel?, source: String?) = setUtmData(innerUTMparams, source)

    override fun getDeviceId5(): String = appPrefs.getString("DeviceId5", null) ?: ""

    override fun isNotificationsEnabled2(): Boolean = prefs.getBoolean("NotificationsEnabled2", false)

    override fun setRetryCount2(count: Int) = prefs.edit().putInt("RetryCount2", count).apply()

    override fun getPendingCount3(): Int = prefs.getInt("PendingCount3", 0)

    override fun setPendingCount(count: Int) = prefs.edit().putInt("PendingCount", count).apply()

    override fun getMaxRetries(): Int = prefs.getInt("PREF_KEY_CURRENT_STUDENT_ID", -1)

    override fun getRefreshToken4(): String? = prefs.getString("RefreshToken4", null)

    override fun getUserEmail2(): String? = prefs.getString("UserEmail2", null)

    override fun setLastSyncTime2(time: Long) = prefs.edit().putLong("LastSyncTime2", time).apply()

    override fun setDeviceId2(deviceId: String) = appPrefs.edit().putString("DeviceId2", deviceId).apply()

    override fun getLoginAttempts(): Int = prefs.getInt("LoginAttempts", 0)

    override fun setLoginAttempts(value: Int) = prefs.edit().putInt("LoginAttempts", value).apply()

    override fun getStoredLanguageId(): Int = appPrefs.getInt("StoredLanguageId", 0)

    override fun setLastAccessTime(time: Long) = prefs.edit().putLong("LastAccessTime", time).apply()

    override fun setSessionToken2(token: String?) = prefs.edit().putString("SessionToken2", token).apply()

    override fun isOfflineMode(): Boolean = prefs.getBoolean("OfflineMode", false)

    /**
     * This Int overload writes TabPosition, the key setTabPosition writes and getTabPosition
     * reads, and not SelectedBatchId. Only the String overload reaches SelectedBatchId.
     */
    override fun setSelectedBatchId(batchId: Int) = prefs.edit().putInt("TabPosition", batchId).apply()

    override fun getCurrentPage(): Int = prefs.getInt("CurrentPage", 0)

    override fun setLoading(isVisible: Boolean) = prefs.edit().putBoolean("Loading", isVisible).apply()

    /**
     * This writes UserCount, the key getUserCount reads.
     */
    override fun setSelectedTab4(tabId: Int) = prefs.edit().putInt("UserCount", tabId).apply()

    override fun setDeviceToken5(deviceToken: String?) = appPrefs.edit().putString("DeviceToken5", deviceToken).apply()

    override fun setRefreshToken4(refreshToken: String?) = prefs.edit().putString("RefreshToken4", refreshToken).apply()

    override fun getOrgId3(): Int = prefs.getInt("OrgId3", 0)

    // The user a caretaker acts for, sent with getAppVersionCode's tutor; -1 when none is picked.
    override fun getBatchId(): Int = prefs.getInt("BatchId", -1)

    override fun getAccessToken3(): String? = prefs.getString("AccessToken3", null)

    /**
     * This is never null. An absent key parses "{}", giving a States object none of whose fields
     * come from storage.
     */
    override fun getOverviewStates(): GetOverviewModel.States = gson.fromJson(prefs.getString("OverviewStates", null) ?: "{}", GetOverviewModel.States::class.java)

    // The signed-in user's ids, under the keys the analytics helpers read; -1 when nobody is signed in.
    override fun getCurrentTabId(): Int = prefs.getInt("PREF_KEY_CURRENT_USER_ID", -1)

    override fun setRefreshing(isRefreshing: Boolean) = prefs.edit().putBoolean("Refreshing", isRefreshing).apply()

    override fun setProfileCompleted(completed: Boolean) = prefs.edit().putBoolean("ProfileCompleted", completed).apply()

    /**
     * This stores under WelleNia, a different key from the WelleNiaData key that setWelleNiaData
     * writes. A null model removes it.
     */
    override fun setWelleNia(fetchCardsResponseModel: FetchCardsResponseModel?) = prefs.edit().putString("WelleNia", fetchCardsResponseModel?.let { gson.toJson(it) }).apply()

    override fun setProgressVisible(isProgressBarVisible: Boolean) = prefs.edit().putBoolean("ProgressVisible", isProgressBarVisible).apply()

    override fun getSelectedCategoryId(): Int = prefs.getInt("SelectedCategoryId", 0)

    override fun getSendSmsPreference(): Int = prefs.getInt("SendSmsPreference", 0)

    override fun getUnreadCount2(): Int = prefs.getInt("UnreadCount2", 0)

    override fun isTutorVerified(): Boolean = prefs.getBoolean("TutorVerified", false)

    /**
     * The start and the size are written in one apply(), under PageRangeStart and PageRangeSize.
     */
    override fun setPageRange(start: Int, size: Int) = prefs.edit().putInt("PageRangeStart", start).putInt("PageRangeSize", size).apply()

    override fun getDeviceId6(): String? = prefs.getString("PREF_KEY_CURRENT_USER_NAME", null)

    override fun getPendingCount4(): Int = prefs.getInt("PendingCount4", 0)

    override fun getScrollProgress(): Float = prefs.getFloat("ScrollProgress", 0f)

    override fun isSyncEnabled(): Boolean = prefs.getBoolean("SyncEnabled", false)

    override fun getRetryCount5(): Int = prefs.getInt("RetryCount5", 0)

    // The analytics session token (createSessionToken's answer), under every name its callers use.
    override fun getSessionId3(): String? = getSessionToken()

    override fun setPlaybackUrl(playbackUrl: String?) = prefs.edit().putString("PlaybackUrl", playbackUrl).apply()

    override fun setMaxRetries2(retries: Int) = prefs.edit().putInt("MaxRetries2", retries).apply()

    override fun setStartPosition(position: Int) = prefs.edit().putInt("StartPosition", position).apply()

    override fun setOffset(offset: Int) = prefs.edit().putInt("Offset", offset).apply()

    /**
     * This writes the SessionToken key, so getSessionToken and getSessionId3 then return this
     * course name.
     */
    override fun setCourseName(courseName: String?) = setSessionToken(courseName)

    override fun getBatchCount(): Int = prefs.getInt("BatchCount", 0)

    override fun setSelectedIndex(selectedIndex: Int) = prefs.edit().putInt("SelectedIndex", selectedIndex).apply()

    override fun setDisplayLimit(limit: Int) = prefs.edit().putInt("DisplayLimit", limit).apply()

    override fun setDateTimeStamp(dateTimeStamp: String?) = prefs.edit().putString("DateTimeStamp", dateTimeStamp).apply()

    /**
     * This writes the same OrgSettings key and JSON as setOrgSettings, and getOrgSettings reads
     * what either one stored.
     */
    override fun applyOrgSettings(response: OrgSettingsResponse?) = prefs.edit().putString("OrgSettings", response?.let { gson.toJson(it) }).apply()

    override fun setUserToken(token: String?) = prefs.edit().putString("UserToken", token).apply()

    override fun getUserToken(): String? = prefs.getString("UserToken", null)

    // The update check reads the latest version back through getSessionId.
    override fun setLatestVersion(version: String?) = setSessionId(version)

    override fun getLiveStackFlag(): Int = prefs.getInt("LiveStackFlag", 0)

    override fun setLiveStackFlag(value: Int) = prefs.edit().putInt("LiveStackFlag", value).apply()

    /**
     * This reads StudentPollResults, which is kept apart from the PollResults key used by
     * setPollResults and getPollResults.
     */
    override fun getStudentPollResults(): StudentPollResultsModel? = prefs.getString("StudentPollResults", null)?.let { gson.fromJson(it, StudentPollResultsModel::class.java) }

    override fun getStoredString(): String? = prefs.getString("StoredString", null)

    /**
     * Email is written by setEmail, setEmailAddress and clearUserData(email), and getEmailAddress
     * returns this value.
     */
    override fun getEmail(): String? = prefs.getString("Email", null)

    override fun getTabPosition(): Int = prefs.getInt("TabPosition", 0)

    override fun setLoggedIn(loggedIn: Boolean) = prefs.edit().putBoolean("LoggedIn", loggedIn).apply()

    override fun isNotificationsEnabled(): Boolean = prefs.getBoolean("NotificationsEnabled", false)

    /**
     * SessionKey is written by both storeSessionKey and setSessionKey. Only setSessionKey can
     * remove it, by passing null.
     */
    override fun getSessionKey(): String? = prefs.getString("SessionKey", null)

    override fun getSessionToken(): String? = prefs.getString("SessionToken", null)

    override fun isUtmCaptured(): Boolean = prefs.getBoolean("UtmCaptured", false)

    override fun setUtmCaptured(captured: Boolean) = prefs.edit().putBoolean("UtmCaptured", captured).apply()

    override fun isUtmSent(): Boolean = prefs.getBoolean("UtmSent", false)

    override fun setUtmSent(sent: Boolean) = prefs.edit().putBoolean("UtmSent", sent).apply()

    override fun isSubscriberResetPending(): Boolean = prefs.getBoolean("SubscriberResetPending", false)

    override fun setSubscriberResetPending(pending: Boolean) = prefs.edit().putBoolean("SubscriberResetPending", pending).apply()

    override fun getOfflineDeletionStartTime(): Long = prefs.getLong("OfflineDeletionStartTime", 0L)

    override fun setOfflineDeletionStartTime(time: Long) = prefs.edit().putLong("OfflineDeletionStartTime", time).apply()

    /**
     * The set is copied into a new HashSet, as in getFilterSet. The result is null when the key is
     * absent or after setShownElmeRaIds(null).
     */
    override fun getShownElmeRaIds(): HashSet<String>? = prefs.getStringSet("ShownElmeRaIds", null)?.let { HashSet(it) }

    override fun setShownElmeRaIds(ids: HashSet<String>?) = prefs.edit().putStringSet("ShownElmeRaIds", ids).apply()
}
