package app.prefs

import app.constants.AppConstants
import co.valmera.app.data.model.antmedia.StudentPollResultsModel
import co.valmera.app.data.model.dynamicStore.DynamicStoreTabsModel
import co.valmera.app.data.model.wellenia.cards.FetchCardsResponseModel
import co.valmera.app.data.model.jwplayer.HelpVideoData
import co.valmera.app.data.model.splash.OrgSettingsResponse
import co.valmera.app.data.model.utm.UtmModel
import co.valmera.app.data.model.videostore.overview.GetOverviewModel
import java.util.HashSet

/**
 * Contract for stored app settings. Non-null Int, Long, Boolean and Float getters must return some
 * value even when nothing was saved. Nullable getters let callers tell an unset value apart from a
 * stored one.
 */
interface PreferencesHelper {

    /**
     * Returns a HashSet, so callers receive a mutable set. Null means no set is available.
     */
    fun getFilterSet(): HashSet<String>?

    fun setAuthToken(value: String?)

    fun getAuthToken(): String?

    fun setFirstLaunch(value: Boolean)

    fun setRefreshToken(value: String?)

    /**
     * Accepts null. getLastSeenMillis returns Long?, so an absent timestamp stays distinct from
     * zero.
     */
    fun setLastSeenMillis(value: Long?)

    /**
     * Returns a mutable ArrayList, or null when no help videos are stored.
     */
    fun getHelpVideos(): ArrayList<HelpVideoData>?

    fun setPageSize(value: Int)

    fun getLastTabIndex(): Int

    fun setLanguageCode(value: String?)

    fun getRefreshToken(): String?

    fun isFirstLaunch(): Boolean

    fun getCurrentOrgId(): Int

    fun setDarkModeEnabled(value: Boolean)

    fun setCountryCode(value: String?)

    fun getLanguageCode(): String?

    fun getCountryCode(): String?

    fun setCurrencyCode(value: String?)

    fun getCurrencyCode(): String?

    fun setSortOrder(value: Int)

    fun getTimeZone(): String?

    fun getSelectedTab(): Int

    fun setTimeZone(value: String?)

    fun setEmailAddress(value: String?)

    fun setUserName(value: String?)

    fun setRetryCount(value: Int)

    fun setVersionIndex(value: Int)

    fun setOnboardingInProgress(value: Boolean)

    fun setAppIconIndex(value: Int)

    fun setSeenNotificationCount(value: Int)

    fun setIncompleteProfile(value: Boolean)

    fun setPlayerPosition(value: Int)

    fun getEmailAddress(): String?

    fun setBatchName(value: String?)

    fun getUserName(): String?

    fun getPageSize(): Int

    fun setPremiumOrg(value: Boolean)

    /**
     * Takes both credential values in one call, and either argument may be null.
     */
    fun updateCredentials(token: String?, secret: String?)

    fun setMaxParallelDownloads(value: Int)

    fun isDarkModeEnabled(): Boolean

    fun getSortOrder(): Int

    fun setAvatarUrl(value: String?)

    fun setBannerUrl(value: String?)

    fun setFcmToken(value: String?)

    fun isOnboardingInProgress(): Boolean

    /**
     * Org settings are written and read as OrgSettingsResponse objects, and null is allowed both
     * ways.
     */
    fun setOrgSettings(orgSettings: OrgSettingsResponse?)

    fun setRatingSubmitted(value: Int)

    /**
     * Unlike getPageSize, this value is looked up per filterId.
     */
    fun getCachedPageSize(filterId: Int): Int

    fun setStudyHours(value: Int)

    fun getRetryCount(): Int

    fun hasIncompleteProfile(): Boolean

    fun getBatchName(): String?

    fun setBatchFontSize(value: Int)

    fun setLastInstituteName(value: String?)

    fun getAvatarUrl(): String?

    fun getVersionIndex(): Int

    fun getDefaultOrgId(): Int

    fun getBannerUrl(): String?

    fun setCourseScrollPosition(value: Int)

    fun setLastPollIndex(value: Int)

    fun setStudentIdGridSpan(value: Int)

    fun setQuizCount(value: Int)

    fun getProgressExpiry(): Long

    fun setDownloadOnWifi(value: Boolean)

    fun setCustomDomain(value: String?)

    fun getAppIconIndex(): Int

    fun getSeenNotificationCount(): Int

    fun setBitrate(value: Int)

    fun getFcmToken(): String?

    fun getPlayerPosition(): Int

    fun getOrgSettings(): OrgSettingsResponse?

    fun getTotalCount(): Int

    fun setFrameRate(value: Int)

    fun setFaviconUrl(value: String?)

    fun setVideoFrameWidth(value: Int)

    fun getGoogleClientId(): String?

    fun setLanguage(value: String?)

    fun setProjectionOffsetSeconds(value: Int)

    fun setStreamPort(value: Int)

    fun getCourseCount(): Int

    fun getLastInstituteName(): String?

    fun getCustomDomain(): String?

    fun setLastSearchQuery(value: String?)

    fun getMaxParallelDownloads(): Int

    /**
     * Nullable, unlike getLastOpenTimeMillis, which always yields a Long.
     */
    fun getLastSeenMillis(): Long?

    fun setFilterSet(set: HashSet<String>?)

    fun getRatingSubmitted(): Int

    fun getStudyHours(): Int

    fun getFaviconUrl(): String?

    fun setBrandName(value: String?)

    fun getLanguage(): String?

    fun setReferralCode(value: String?)

    fun setLastPollId(value: String?)

    fun setAntMediaSubscriberCount(value: Int)

    fun setProgressExpiry(value: Long)

    fun getLastSearchQuery(): String?

    fun setCouponCode(value: String?)

    fun setAnalyticsRetry(value: Int)

    fun setPlanName(value: String?)

    fun setPasswordHash(value: String?)

    fun setPollResults(results: StudentPollResultsModel?)

    fun setAudioMuted(value: Boolean)

    fun setHelpVideos(videos: ArrayList<HelpVideoData>?)

    fun setStudentIdPollAdded(value: Boolean)

    fun setStudentId(value: String?)

    fun setHelpButtonSeen(value: Boolean)

    fun setPollQuestion(value: String?)

    fun isPremiumOrg(): Boolean

    fun setPollAnswer(value: String?)

    fun setCourseId(value: String?)

    fun isDownloadOnWifi(): Boolean

    fun getLikeCount(): Int

    fun getBrandName(): String?

    fun setVideoId(value: String?)

    fun setEducatorMyBatchLayoutType(value: Int)

    fun setFocusedChart(value: Int)

    fun setImageQuality(value: Int)

    /**
     * The only Float-valued setting here; read it back with getAutoSaveInterval.
     */
    fun setAutoSaveInterval(value: Float)

    fun clearPlaybackState()

    /**
     * Nullable Long, read back by getLastStudentId. It is separate from the String-based
     * setStudentId.
     */
    fun setLastStudentId(value: Long?)

    fun setQuizId(value: String?)

    fun setSessionId(value: String?)

    fun setSupportEmail(value: String?)

    fun getReplyCount(): Int

    fun setVideoBitrate(value: Int)

    fun getReferralCode(): String?

    fun getBatchFontSize(): Int

    fun setMaxTtsWords(value: Int)

    /**
     * Keyed by String. A null map means no flags are stored, which is not the same as an empty
     * map.
     */
    fun getFeatureFlags(): Map<String, Boolean>?

    fun isAudioMuted(): Boolean

    fun setListingSortPreference(value: Int)

    fun getScreenWidth(): Int

    fun getSubmitCount(): Int

    fun setPasswordHint(value: String?)

    fun getCourseScrollPosition(): Int

    fun isStudentIdPollAdded(): Boolean

    fun getLastPollId(): String?

    fun getLastPollIndex(): Int

    fun getStudentIdGridSpan(): Int

    fun setRtmpUrl(value: String?)

    fun getProgressPercent(): Int

    fun setLiveTimerDuration(value: Int)

    fun getCouponCode(): String?

    fun setSessionMode(mode: AppConstants.LoginMode?)

    /**
     * Returns only the model passed to setUtmData, not its extra String argument.
     */
    fun getUtmModel(): UtmModel?

    fun getLastOpenTimeMillis(): Long

    fun setNotificationCount(value: Int)

    fun getPlanName(): String?

    fun getPasswordHash(): String?

    fun getStudentId(): String?

    fun setEncoderProfile(value: String?)

    /**
     * Stores three strings in a single call, and any of them may be null.
     */
    fun saveStringValues(first: String?, second: String?, third: String?)

    fun setCachedLiveTitle(value: String?)

    fun getPollQuestion(): String?

    fun setAudioBitrate(value: Int)

    fun getPollAnswer(): String?

    fun getCardsData(): FetchCardsResponseModel?

    fun getFileCount(): Int

    fun getTtsEngineTimestamp(): Long

    fun setDownloadServerId(value: Int)

    fun getDayCount(): Int

    fun getCourseId(): String?

    fun setUploadChunkSize(value: Int)

    fun getAttemptCount(): Int

    fun setCachedLiveDescription(value: String?)

    fun setMaxHistoryEntries(value: Int)

    fun getQuizCount(): Int

    fun getVideoId(): String?

    fun setCachedLiveStatus(value: String?)

    fun setLastTabIndex(value: Int)

    fun getBitrate(): Int

    fun getQuizId(): String?

    fun getSessionId(): String?

    fun setPasswordShown(value: Boolean)

    fun setStreamUrl(value: String?)

    fun getSupportEmail(): String?

    fun setCurrentOrgId(value: Int)

    fun getPasswordHint(): String?

    fun setSelectedTab(value: Int)

    fun setDefaultOrgId(value: Int)

    fun getFrameRate(): Int

    fun setJoinScreenImageUrl(value: String?)

    fun setExpiryDate(value: String?)

    fun getRtmpUrl(): String?

    fun setTotalCount(value: Int)

    fun getVideoFrameWidth(): Int

    fun setCategory(value: String?)

    fun setCourseCount(value: Int)

    fun setModuleUndoData(value: String?)

    fun setLikeCount(value: Int)

    fun setAcademicSession(value: Boolean)

    fun isHelpButtonSeen(): Boolean

    /**
     * Long keys map to String values, and null stands for no stored map.
     */
    fun getResumePointMap(): Map<Long, String>?

    fun setReplyCount(value: Int)

    fun setScreenWidth(value: Int)

    fun setConnectScreenBranding(value: String?)

    fun getEncoderProfile(): String?

    fun getProjectionOffsetSeconds(): Int

    fun getCachedLiveTitle(): String?

    fun setSubmitCount(value: Int)

    fun getCachedLiveDescription(): String?

    fun getStreamPort(): Int

    fun setDynamicLabel(value: String?)

    fun setProgressPercent(value: Int)

    fun getAntMediaSubscriberCount(): Int

    fun getCachedLiveStatus(): String?

    fun setFileCount(value: Int)

    fun getAntMediaLikeCount(): Int

    fun setActiveStream(value: Boolean)

    /**
     * Writes a Boolean under a caller-supplied key, and the key itself may be null.
     */
    fun setFlagForKey(key: String?, value: Boolean)

    fun getJoinScreenVideoShowTime(): Int

    fun getAnalyticsCount(): Int

    fun setDayCount(value: Int)

    fun isPasswordShown(): Boolean

    fun getAnalyticsTotal(): Int

    fun getAnalyticsRetry(): Int

    fun setResumePointMap(map: Map<Long, String>?)

    fun setDefaultTtsEngine(value: String?)

    fun isAcademicSession(): Boolean

    /**
     * Returns a mutable ArrayList, or null when no tabs are stored.
     */
    fun getDynamicStoreTabs(): ArrayList<DynamicStoreTabsModel>?

    fun getStreamUrl(): String?

    fun setElevenLabsVoiceModel(value: String?)

    fun getRetryNum(): Int

    fun getJoinScreenImageUrl(): String?

    fun getExpiryDate(): String?

    fun setAttemptCount(value: Int)

    fun getLastStudentId(): Long?

    fun getEducatorMyBatchLayoutType(): Int

    fun setGoogleClientId(value: String?)

    fun getFilterCount(): Int

    fun getFocusedChart(): Int

    /**
     * Takes the UTM model together with a separate String value in one call.
     */
    fun setUtmData(utmModel: UtmModel?, value: String?)

    fun getCategory(): String?

    fun hasActiveStream(): Boolean

    fun setAntMediaLikeCount(value: Int)

    fun getRetryIndex(): Int

    fun setJoinScreenVideoShowTime(value: Int)

    fun getImageQuality(): Int

    fun getModuleUndoData(): String?

    fun getPollResults(): StudentPollResultsModel?

    fun getConnectScreenBranding(): String?

    fun setLastOpenTimeMillis(value: Long)

    fun setHelpText(value: String?)

    fun setFeatureFlags(flags: Map<String, Boolean>?)

    fun getVideoBitrate(): Int

    fun setAnalyticsCount(value: Int)

    fun getMaxTtsWords(): Int

    fun setTtsEngineTimestamp(value: Long)

    fun setPasswordLang(value: String?)

    fun isAudioOnLive(): Boolean

    fun setAnalyticsTotal(value: Int)

    fun getListingSortPreference(): Int

    fun setAudioOnLive(value: Boolean)

    fun setRetryNum(value: Int)

    fun setAudioAssetDir(value: String?)

    fun setRepoIndexUrl(value: String?)

    fun getLiveTimerDuration(): Int

    fun getVideoDuration(): Int

    fun getDynamicLabel(): String?

    fun getVideoStoreState(): GetOverviewModel.States?

    fun getCachedUnreadCount(): Int

    fun setGatekeeperBypassed(value: Boolean)

    fun setWelleNiaData(data: FetchCardsResponseModel?)

    fun setNativeBackupEnabled(value: Boolean)

    fun getNotificationCount(): Int

    fun getAudioBitrate(): Int

    fun isGatekeeperBypassed(): Boolean

    /**
     * Stores an Int value under an Int id.
     */
    fun setValueForId(id: Int, value: Int)

    fun getDefaultTtsEngine(): String?

    fun getDownloadServerId(): Int

    fun getAutoSaveInterval(): Float

    fun isNativeBackupEnabled(): Boolean

    fun getUploadChunkSize(): Int

    fun getElevenLabsVoiceModel(): String?

    fun setLargeItemArchive(value: String?)

    fun setFilterCount(value: Int)

    fun setRetryIndex(value: Int)

    fun setVideoDuration(value: Int)

    fun setCachedUnreadCount(value: Int)

    fun setSelectedBatchId(value: String?)

    fun getMaxHistoryEntries(): Int

    fun setAudioFileDepth(value: Int)

    fun setMediaSyncMode(value: Int)

    // Members the data manager forwards for its callers.
    fun getAccessToken(): String?

    fun setAccessToken(accessToken: String?)

    fun getBatchTabPosition(): Int

    fun setBatchTabPosition(batchTabPosition: Int)

    fun setDarkMode(darkMode: Boolean)

    fun getDeviceId(): String?

    fun setDeviceId(deviceId: String?)

    fun getDeviceToken(): String?

    fun setDeviceToken(deviceToken: String?)

    fun setFavouriteIds(favouriteIds: HashSet<String>?)

    fun getLastSeenId(): Int

    fun setLastSeenId(lastSeenId: Int)

    fun getLocale(): String?

    fun setLocale(locale: String?)

    fun setNotificationsEnabled(notificationsEnabled: Boolean)

    fun getOrgId(): Long?

    fun getSelectedCourseId(): Int

    fun setSelectedCourseId(selectedCourseId: Int)

    fun setSelectedOrgId(selectedOrgId: String?)

    fun setTabPosition(tabPosition: Int)

    fun setUserType(userType: Int)

    fun getUserType(): Int

    fun setStudentPollResults(model: StudentPollResultsModel?)

    fun setLastSyncTime(lastSyncTime: Long)

    fun storeSessionKey(sessionKey: String)

    fun setNotificationsEnabled3(flag: Boolean)

    fun saveStringValue(key: String)

    fun isLoggedIn(): Boolean

    fun setPreferredLanguage(language: String)

    fun saveRegion(region: String)

    fun hasPendingSync(): Boolean

    fun getCachedCount2(): Int

    fun getCurrentUserId(): String

    fun setDeviceToken3(deviceToken: String)

    fun setSelectedOrgId(orgId: Int)

    fun setSelectedTabIndex2(tabIndex: Int)

    fun setLastSyncedId(id: Int)

    fun setTextScale(scale: Float)

    fun clearCache()

    fun setLastUpdateTime(timestamp: Long?)

    fun setUserName3(username: String)

    fun setEmail(email: String)

    fun getUserCount(): Int

    fun setOrgId2(orgId: Int)

    fun getRetryCount2(): Int

    fun setReminderDays(days: Int)

    fun isPremiumUser(): Boolean

    fun setRetryLimit(limit: Int)

    fun getPendingCount(): Int

    fun setAuthHeader(authHeader: String)

    fun getSyncCount(): Int

    fun isSyncPending(): Boolean

    fun getAppVersionCode(): Int

    fun getOrgCode2(): String?

    fun setTrackingEnabled(enabled: Boolean)

    fun setSessionKey(sessionKey: String?)

    fun getDeviceId4(): String?

    fun setLastSyncIndex(index: Int)

    fun getRefreshToken3(): String?

    fun setSelectedTab3(index: Int)

    fun setBatchFilter(filter: Int)

    fun getTabIndex(): Int

    fun setUserLanguage(language: String?)

    fun setCountryCode2(countryCode: String?)

    fun getOrgId2(): Int

    fun setDeviceToken4(token: String?)

    fun setLiveTab(index: Int)

    fun setPreferredLanguage2(language: String?)

    fun setBadgeCount(count: Int)

    fun setDarkMode3(enabled: Boolean)

    fun isVideoMode(): Boolean

    fun getIdNameMap(): Map<Long, String?>

    fun setFilterMode(dataMode: Int)

    fun setSessionToken(sessionToken: String?)

    fun getUserName2(): String

    fun getVersionCode(): Int

    fun getCountryCode2(): String

    fun setUserType2(userType: Int)

    fun getAppLaunchCount(): Int

    fun setLoginToken(loginToken: String?)

    fun setSelectedTabIndex3(index: Int)

    fun getAppBuildNumber(): Int

    /** The login mode (AppConstants.LoginMode) that getAppBuildNumber reads. */
    fun setAppBuildNumber(loginMode: Int)

    fun getSelectedBatchCode(): String?

    fun setPreviousIndex(index: Int)

    fun getNotificationCount2(): Int

    fun setOfflineMode(enabled: Boolean)

    fun setPreference(key: String?, value: Boolean)

    fun getRetryCount3(): Int

    fun getStartupCount(): Int

    fun setDisplayMode(displayMode: Int)

    fun isSyncPending2(): Boolean

    fun getCartCount(): Int

    fun getPendingCount2(): Int

    fun setIdNameMap(idMap: Map<Long, String?>)

    fun setDeviceKey(key: String?)

    fun isSessionActive2(): Boolean

    fun getSessionId2(): String?

    fun setStoredString(string: String?)

    fun getStoredUserId(): Int

    fun getAccessToken2(): String?

    fun getUserPhone(): String?

    fun setStoredUserId(id: Int)

    fun getLastSyncTime2(): Long?

    fun getTabCategoryId(): Int

    fun setAccessToken3(accessToken: String)

    fun getSavedSortOrder(): Int

    fun getRetryCount4(): Int

    fun saveUtmParams(innerUTMparams: UtmModel?, source: String?)

    fun getDeviceId5(): String

    fun isNotificationsEnabled2(): Boolean

    fun setRetryCount2(count: Int)

    fun getPendingCount3(): Int

    fun setPendingCount(count: Int)

    fun getMaxRetries(): Int

    fun getRefreshToken4(): String?

    fun getUserEmail2(): String?

    fun setLastSyncTime2(time: Long)

    fun setDeviceId2(deviceId: String)

    fun getLoginAttempts(): Int

    fun setLoginAttempts(value: Int)

    fun getStoredLanguageId(): Int

    fun setLastAccessTime(time: Long)

    fun setSessionToken2(token: String?)

    fun isOfflineMode(): Boolean

    fun setSelectedBatchId(batchId: Int)

    fun getCurrentPage(): Int

    fun setLoading(isVisible: Boolean)

    fun setSelectedTab4(tabId: Int)

    fun setDeviceToken5(deviceToken: String?)

    fun setRefreshToken4(refreshToken: String?)

    fun getOrgId3(): Int

    fun getBatchId(): Int

    fun getAccessToken3(): String?

    fun getOverviewStates(): GetOverviewModel.States

    fun getCurrentTabId(): Int

    fun setRefreshing(isRefreshing: Boolean)

    fun setWelleNia(fetchCardsResponseModel: FetchCardsResponseModel?)

    fun setProgressVisible(isProgressBarVisible: Boolean)

    fun getSelectedCategoryId(): Int

    fun getUnreadCount2(): Int

    fun isTutorVerified(): Boolean

    fun setPageRange(start: Int, size: Int)

    fun getDeviceId6(): String?

    fun getPendingCount4(): Int

    fun getScrollProgress(): Float

    fun isSyncEnabled(): Boolean

    fun getRetryCount5(): Int

    fun getSessionId3(): String?

    fun setPlaybackUrl(playbackUrl: String?)

    fun setMaxRetries2(retries: Int)

    fun setStartPosition(position: Int)

    fun setOffset(offset: Int)

    fun setCourseName(courseName: String?)

    fun getBatchCount(): Int

    fun setSelectedIndex(selectedIndex: Int)

    fun setDisplayLimit(limit: Int)

    fun setDateTimeStamp(dateTimeStamp: String?)

    /** Keeps the organisation's settings that getOrgSettings gives back. */
    fun applyOrgSettings(response: OrgSettingsResponse?)

    fun setUserToken(token: String?)

    fun getUserToken(): String?

    fun setLatestVersion(version: String?)
}
