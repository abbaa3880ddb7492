/*
 * Declares the read and write calls the app uses for stored settings, session values and cached
 * models, mostly as getter and setter pairs whose storage is left to the implementing class.
 * Primitive return types always yield a value. String, boxed Long, collection and model returns
 * can come back null. The default methods near the end keep no state of their own: each forwards
 * to one abstract member, so it returns or writes exactly what that member does. No call order is
 * needed beyond writing a value before reading it back.
 */
package app.prefs;

import app.constants.AppConstants;
import co.valmera.app.data.model.antmedia.StudentPollResultsModel;
import co.valmera.app.data.model.dynamicStore.DynamicStoreTabsModel;
import co.valmera.app.data.model.wellenia.cards.FetchCardsResponseModel;
import co.valmera.app.data.model.jwplayer.HelpVideoData;
import co.valmera.app.data.model.splash.OrgSettingsResponse;
import co.valmera.app.data.model.utm.UtmModel;
import co.valmera.app.data.model.videostore.overview.GetOverviewModel;
import java.util.HashSet;

/**
 * Contract for stored app settings. Non-null Int, Long, Boolean and Float getters must return some
 * value even when nothing was saved. Nullable getters let callers tell an unset value apart from a
 * stored one.
 */
public interface PreferencesHelper {

    /**
     * Returns a HashSet, so callers receive a mutable set. Null means no set is available.
     */

    java.util.HashSet<String> getFilterSet();

    /**
     * Pairs with getAuthToken; nothing in the String parameter's signature rules out null, so null
     * can reach the implementation.
     */
    void setAuthToken(String value);

    String getAuthToken();

    /**
     * Takes a primitive boolean, so the flag can be set true or false but never returned to an
     * unset state; isFirstLaunch reads it back.
     */
    void setFirstLaunch(boolean value);

    void setUpgradeDialogJson(String value);

    /**
     * Accepts null. getLastSeenMillis returns Long?, so an absent timestamp stays distinct from
     * zero.
     */

    void setLastSeenMillis(Long value);

    /**
     * Returns a mutable ArrayList, or null when no help videos are stored.
     */

    java.util.ArrayList<HelpVideoData> getHelpVideos();

    void setPageSize(int value);

    /**
     * Tab state is spread over several independent members: getLastTabIndex, getSelectedTab,
     * getTabIndex, getTabPosition and the numbered setSelectedTab variants. The interface ties
     * none of them together, so read each through its own getter.
     */
    int getLastTabIndex();

    void setLanguageCode(String value);

    String getUpgradeDialogJson();

    boolean isFirstLaunch();

    /**
     * One of several org id members. getDefaultOrgId, the Long-valued getOrgId, getOrgId2,
     * getOrgId3 and the two setSelectedOrgId overloads are declared separately, and the interface
     * ties none of them together.
     */
    int getCurrentOrgId();

    void setDarkModeEnabled(boolean value);

    void setCountryCode(String value);

    String getLanguageCode();

    String getCountryCode();

    void setCurrencyCode(String value);

    String getCurrencyCode();

    void setSortOrder(int value);

    String getTimeZone();

    int getSelectedTab();

    void setTimeZone(String value);

    void setEmailAddress(String value);

    /** After an email change is verified: the cached user is dropped and the email stored. */
    void clearUserData(String email);

    void setUserName(String value);

    void setRetryCount(int value);

    void setVersionIndex(int value);

    void setOnboardingInProgress(boolean value);

    void setAppIconIndex(int value);

    void setSeenNotificationCount(int value);

    void setIncompleteProfile(boolean value);

    void setPlayerPosition(int value);

    String getEmailAddress();

    void setBatchName(String value);

    String getUserName();

    int getPageSize();

    void setPremiumOrg(boolean value);

    /**
     * Takes both credential values in one call, and either argument may be null.
     */

    void updateCredentials(String token, String secret);

    void setMaxParallelDownloads(int value);

    boolean isDarkModeEnabled();

    int getSortOrder();

    void setAvatarUrl(String value);

    void setBannerUrl(String value);

    void setFcmToken(String value);

    boolean isOnboardingInProgress();

    /**
     * Org settings are written and read as OrgSettingsResponse objects, and null is allowed both
     * ways.
     */

    void setOrgSettings(OrgSettingsResponse orgSettings);

    void setRatingSubmitted(int value);

    /**
     * Unlike getPageSize, this value is looked up per filterId.
     */

    int getCachedPageSize(int filterId);

    void setStudyHours(int value);

    int getRetryCount();

    boolean hasIncompleteProfile();

    String getBatchName();

    void setBatchFontSize(int value);

    void setLastInstituteName(String value);

    String getAvatarUrl();

    int getVersionIndex();

    int getDefaultOrgId();

    String getBannerUrl();

    void setCourseScrollPosition(int value);

    void setLastPollIndex(int value);

    void setStudentIdGridSpan(int value);

    void setQuizCount(int value);

    /**
     * Returns a primitive long, so an expiry that was never set cannot come back as null;
     * setProgressExpiry is its writer.
     */
    long getProgressExpiry();

    void setDownloadOnWifi(boolean value);

    void setCustomDomain(String value);

    int getAppIconIndex();

    int getSeenNotificationCount();

    void setBitrate(int value);

    String getFcmToken();

    /** The FCM token under the name the device calls read it by. */
    String getFcmToken2();

    int getPlayerPosition();

    /**
     * Has two writers with the same parameter type, setOrgSettings and applyOrgSettings. The
     * object return type lets this getter yield null.
     */
    OrgSettingsResponse getOrgSettings();

    int getTotalCount();

    void setFrameRate(int value);

    void setFaviconUrl(String value);

    void setVideoFrameWidth(int value);

    String getGoogleClientId();

    void setLanguage(String value);

    void setProjectionOffsetSeconds(int value);

    void setStreamPort(int value);

    int getCourseCount();

    String getLastInstituteName();

    String getCustomDomain();

    void setLastSearchQuery(String value);

    int getMaxParallelDownloads();

    /**
     * Nullable, unlike getLastOpenTimeMillis, which always yields a Long.
     */

    Long getLastSeenMillis();

    /**
     * Takes the same HashSet type that getFilterSet returns, so a set read there can be changed
     * and passed back here without converting it to another collection type.
     */
    void setFilterSet(java.util.HashSet<String> set);

    int getRatingSubmitted();

    int getStudyHours();

    String getFaviconUrl();

    void setBrandName(String value);

    String getLanguage();

    void setReferralCode(String value);

    void setLastPollId(String value);

    void setAntMediaSubscriberCount(int value);

    void setProgressExpiry(long value);

    String getLastSearchQuery();

    void setCouponCode(String value);

    void setAnalyticsRetry(int value);

    void setPlanName(String value);

    void setPasswordHash(String value);

    void setPollResults(StudentPollResultsModel results);

    void setAudioMuted(boolean value);

    void setHelpVideos(java.util.ArrayList<HelpVideoData> videos);

    void setStudentIdPollAdded(boolean value);

    void setStudentId(String value);

    void setHelpButtonSeen(boolean value);

    void setPollQuestion(String value);

    boolean isPremiumOrg();

    void setPollAnswer(String value);

    void setCourseId(String value);

    boolean isDownloadOnWifi();

    int getLikeCount();

    String getBrandName();

    void setVideoId(String value);

    void setEducatorMyBatchLayoutType(int value);

    void setFocusedChart(int value);

    void setImageQuality(int value);

    /**
     * The only Float-valued setting here; read it back with getAutoSaveInterval.
     */

    void setAutoSaveInterval(float value);

    void clearPlaybackState();

    /**
     * Nullable Long, read back by getLastStudentId. It is separate from the String-based
     * setStudentId.
     */

    void setLastStudentId(Long value);

    void setQuizId(String value);

    void setSessionId(String value);

    /** The refreshed access token, stored where getUserName reads it. */
    String getSessionDeviceId();

    void setSessionDeviceId(String token);

    void setSupportEmail(String value);

    int getReplyCount();

    void setVideoBitrate(int value);

    String getReferralCode();

    int getBatchFontSize();

    void setMaxTtsWords(int value);

    /**
     * Keyed by String. A null map means no flags are stored, which is not the same as an empty
     * map.
     */

    java.util.Map<String, Boolean> getFeatureFlags();

    boolean isAudioMuted();

    void setListingSortPreference(int value);

    int getScreenWidth();

    int getSubmitCount();

    void setPasswordHint(String value);

    int getCourseScrollPosition();

    boolean isStudentIdPollAdded();

    String getLastPollId();

    int getLastPollIndex();

    int getStudentIdGridSpan();

    void setRtmpUrl(String value);

    int getProgressPercent();

    void setLiveTimerDuration(int value);

    String getCouponCode();

    /**
     * Takes the LoginMode enum, whereas setLoginMode and getLoginMode work with an int; the
     * interface states no mapping between the two forms.
     */
    void setSessionMode(AppConstants.LoginMode mode);

    /**
     * Returns only the model passed to setUtmData, not its extra String argument.
     */

    UtmModel getUtmModel();

    /**
     * Primitive long, so a missing value cannot surface as null here. getLastRefreshTime forwards
     * straight to this method, so a value stored through setLastOpenTimeMillis is also what
     * getLastRefreshTime reports.
     */
    long getLastOpenTimeMillis();

    void setNotificationCount(int value);

    String getPlanName();

    String getPasswordHash();

    String getStudentId();

    void setEncoderProfile(String value);

    /**
     * Stores three strings in a single call, and any of them may be null.
     */

    void saveStringValues(String first, String second, String third);

    void setCachedLiveTitle(String value);

    String getPollQuestion();

    void setAudioBitrate(int value);

    String getPollAnswer();

    /**
     * Two setters take this model type, setWelleNiaData and setWelleNia, and the interface does
     * not say which of them this getter reads. Check the implementation before moving a caller
     * from one setter to the other.
     */
    FetchCardsResponseModel getCardsData();

    int getFileCount();

    long getTtsEngineTimestamp();

    void setDownloadServerId(int value);

    int getDayCount();

    String getCourseId();

    void setUploadChunkSize(int value);

    int getAttemptCount();

    void setCachedLiveDescription(String value);

    void setMaxHistoryEntries(int value);

    int getQuizCount();

    String getVideoId();

    void setCachedLiveStatus(String value);

    void setLastTabIndex(int value);

    int getBitrate();

    String getQuizId();

    /**
     * Both getSelectedLanguage and getLatestApkVersion forward here, so anything that changes what
     * this returns changes all three names at once.
     */
    String getSessionId();

    void setPasswordShown(boolean value);

    /** Whether the live chat's first-time empty prompt has been shown. */
    void setShownEmptyState(boolean value);

    void setStreamUrl(String value);

    String getSupportEmail();

    void setCurrentOrgId(int value);

    String getPasswordHint();

    void setSelectedTab(int value);

    void setDefaultOrgId(int value);

    int getFrameRate();

    void setJoinScreenImageUrl(String value);

    void setExpiryDate(String value);

    String getRtmpUrl();

    void setTotalCount(int value);

    int getVideoFrameWidth();

    void setCategory(String value);

    void setCourseCount(int value);

    void setModuleUndoData(String value);

    void setLikeCount(int value);

    void setAcademicSession(boolean value);

    boolean isHelpButtonSeen();

    /**
     * Long keys map to String values, and null stands for no stored map.
     */

    java.util.Map<Long, String> getResumePointMap();

    void setReplyCount(int value);

    void setScreenWidth(int value);

    void setConnectScreenBranding(String value);

    String getEncoderProfile();

    int getProjectionOffsetSeconds();

    String getCachedLiveTitle();

    void setSubmitCount(int value);

    String getCachedLiveDescription();

    int getStreamPort();

    void setDynamicLabel(String value);

    void setProgressPercent(int value);

    int getAntMediaSubscriberCount();

    String getCachedLiveStatus();

    void setFileCount(int value);

    int getAntMediaLikeCount();

    void setActiveStream(boolean value);

    /**
     * Writes a Boolean under a caller-supplied key, and the key itself may be null.
     */

    void setFlagForKey(String key, boolean value);

    int getJoinScreenVideoShowTime();

    int getAnalyticsCount();

    void setDayCount(int value);

    boolean isPasswordShown();

    boolean hasShownEmptyState();

    int getAnalyticsTotal();

    int getAnalyticsRetry();

    void setResumePointMap(java.util.Map<Long, String> map);

    void setDefaultTtsEngine(String value);

    boolean isAcademicSession();

    /**
     * Returns a mutable ArrayList, or null when no tabs are stored.
     */

    java.util.ArrayList<DynamicStoreTabsModel> getDynamicStoreTabs();

    String getStreamUrl();

    void setElevenLabsVoiceModel(String value);

    int getRetryNum();

    String getJoinScreenImageUrl();

    String getExpiryDate();

    void setAttemptCount(int value);

    Long getLastStudentId();

    int getEducatorMyBatchLayoutType();

    void setGoogleClientId(String value);

    int getFilterCount();

    /** A TriState: yes lets a user without an unlimited plan still create a batch. */
    int getCreateBatchFlag();

    /** How many recipients the broadcast selection holds. */
    int getSelectedCount();

    int getFocusedChart();

    /**
     * Takes the UTM model together with a separate String value in one call.
     */

    void setUtmData(UtmModel utmModel, String value);

    String getCategory();

    boolean hasActiveStream();

    void setAntMediaLikeCount(int value);

    int getRetryIndex();

    void setJoinScreenVideoShowTime(int value);

    int getImageQuality();

    String getModuleUndoData();

    StudentPollResultsModel getPollResults();

    String getConnectScreenBranding();

    void setLastOpenTimeMillis(long value);

    void setHelpText(String value);

    void setFeatureFlags(java.util.Map<String, Boolean> flags);

    int getVideoBitrate();

    void setAnalyticsCount(int value);

    int getMaxTtsWords();

    void setTtsEngineTimestamp(long value);

    void setPasswordLang(String value);

    boolean isAudioOnLive();

    void setAnalyticsTotal(int value);

    int getListingSortPreference();

    void setAudioOnLive(boolean value);

    void setRetryNum(int value);

    void setAudioAssetDir(String value);

    void setRepoIndexUrl(String value);

    int getLiveTimerDuration();

    int getVideoDuration();

    String getDynamicLabel();

    /**
     * Returns the same enum type as getOverviewStates, but the two are separate abstract members,
     * so the interface does not promise they hold the same state.
     */
    GetOverviewModel.States getVideoStoreState();

    int getCachedUnreadCount();

    void setGatekeeperBypassed(boolean value);

    void setWelleNiaData(FetchCardsResponseModel data);

    void setNativeBackupEnabled(boolean value);

    int getNotificationCount();

    int getAudioBitrate();

    boolean isGatekeeperBypassed();

    /**
     * Stores an Int value under an Int id.
     */

    void setValueForId(int id, int value);

    String getDefaultTtsEngine();

    int getDownloadServerId();

    float getAutoSaveInterval();

    boolean isNativeBackupEnabled();

    int getUploadChunkSize();

    String getElevenLabsVoiceModel();

    void setLargeItemArchive(String value);

    void setFilterCount(int value);

    void setRetryIndex(int value);

    void setVideoDuration(int value);

    void setCachedUnreadCount(int value);

    void setSelectedBatchId(String value);

    /** What setSelectedBatchId(String) stores: the signed-in user's profile image URL. */
    String getSelectedBatchId();

    int getMaxHistoryEntries();

    void setAudioFileDepth(int value);

    void setMediaSyncMode(int value);
    // Members the data manager forwards for its callers.

    String getAccessToken();

    void setAccessToken(String accessToken);

    int getBatchTabPosition();

    void setBatchTabPosition(int batchTabPosition);

    void setDarkMode(boolean darkMode);

    String getDeviceId();

    void setDeviceId(String deviceId);

    /** The students a parent picked in the student search (JSON), which it lists first. */
    String getRecentStudents();

    void setRecentStudents(String json);

    String getDeviceToken();

    void setDeviceToken(String deviceToken);

    void setFavouriteIds(java.util.HashSet<String> favouriteIds);

    int getLastSeenId();

    void setLastSeenId(int lastSeenId);

    String getRefreshToken();

    void setRefreshToken(String refreshToken);

    void setNotificationsEnabled(boolean notificationsEnabled);

    /**
     * Boxed Long, unlike the int-valued getOrgId2 and getOrgId3, so the result can be null;
     * unboxing a null result into a long throws NullPointerException.
     */
    Long getOrgId();

    int getSelectedCourseId();

    void setSelectedCourseId(int selectedCourseId);

    /** The tutor a tutor filter was narrowed to; -1 when none was picked. */
    int getSelectedTutorId();

    void setSelectedOrgId(String selectedOrgId);

    /** What setSelectedOrgId(String) stores: the refreshed token's expiry time. */
    String getSelectedOrgId();

    void setTabPosition(int tabPosition);

    void setUserType(int userType);

    int getUserType();

    void setStudentPollResults(StudentPollResultsModel model);

    void setLastSyncTime(long lastSyncTime);

    void storeSessionKey(String sessionKey);

    void setNotificationsEnabled3(boolean flag);

    /**
     * Its value reaches callers through two getters: getStringValue reads it directly, and
     * getSessionLocale forwards to getStringValue, so one call here feeds both.
     */
    void saveStringValue(String key);

    boolean isLoggedIn();

    void setPreferredLanguage(String language);

    void saveRegion(String region);

    boolean hasPendingSync();

    /**
     * getTutorId forwards here, so both names always return the same int.
     */
    int getCachedCount2();

    String getCurrentUserId();

    void setDeviceToken3(String deviceToken);

    /**
     * Overloads setSelectedOrgId(String). An int argument binds here, while a String argument or a
     * null literal binds to the String version, because null cannot convert to int.
     */
    void setSelectedOrgId(int orgId);

    void setSelectedTabIndex2(int tabIndex);

    void setLastSyncedId(int id);

    void setTextScale(float scale);

    /** What setTextScale stores: the organization's tax. */
    float getTextScale();

    void clearCache();

    void setLastUpdateTime(Long timestamp);

    void setUserName3(String username);

    void setEmail(String email);

    /**
     * getStudentCount forwards here, so both names report the same count.
     */
    int getUserCount();

    void setOrgId2(int orgId);

    int getRetryCount2();

    void setReminderDays(int days);

    boolean isPremiumUser();

    void setRetryLimit(int limit);

    int getPendingCount();

    void setAuthHeader(String authHeader);

    int getSyncCount();

    boolean isSyncPending();

    int getAppVersionCode();

    String getOrgCode2();

    void setTrackingEnabled(boolean enabled);

    void setSessionKey(String sessionKey);

    String getDeviceId4();

    void setLastSyncIndex(int index);

    String getRefreshToken3();

    void setSelectedTab3(int index);

    /** The SMS setting as a TriState value; isVideoMode reads it. */
    int getTab3();

    void setTab3(int value);

    void setBatchFilter(int filter);

    int getTabIndex();

    void setUserLanguage(String language);

    void setCountryCode2(String countryCode);

    int getOrgId2();

    void setDeviceToken4(String token);

    void setLiveTab(int index);

    void setPreferredLanguage2(String language);

    void setBadgeCount(int count);

    void setDarkMode3(boolean enabled);

    boolean isVideoMode();

    java.util.Map<Long, String> getIdNameMap();

    void setFilterMode(int dataMode);

    void setSessionToken(String sessionToken);

    String getUserName2();

    int getVersionCode();

    String getCountryCode2();

    void setUserType2(int userType);

    int getAppLaunchCount();

    void setLoginToken(String loginToken);

    void setSelectedTabIndex3(int index);

    int getLoginMode();

    /** The login mode (AppConstants.LoginMode) that getLoginMode reads. */

    void setLoginMode(int loginMode);

    String getSelectedBatchCode();

    void setPreviousIndex(int index);

    int getNotificationCount2();

    void setOfflineMode(boolean enabled);

    /**
     * setSubscriberData forwards here with its data string as the key and its sent flag as the
     * value. For example, setSubscriberData("abc", true) becomes setPreference("abc", true).
     */
    void setPreference(String key, boolean value);

    int getRetryCount3();

    int getStartupCount();

    void setDisplayMode(int displayMode);

    boolean isSyncPending2();

    int getCartCount();

    int getPendingCount2();

    void setIdNameMap(java.util.Map<Long, String> idMap);

    void setDeviceKey(String key);

    boolean isSessionActive2();

    String getSessionId2();

    void setStoredString(String string);

    /**
     * getPreviousUserId forwards here, so setStoredUserId sets the value that both names report.
     */
    int getStoredUserId();

    String getAccessToken2();

    /**
     * getSessionBearer returns this value unchanged, so both names yield the same phone string or
     * the same null.
     */
    String getUserPhone();

    void setStoredUserId(int id);

    /**
     * Returns a boxed Long even though setLastSyncTime2 takes a primitive long, so callers need a
     * null check because the return type allows null.
     */
    Long getLastSyncTime2();

    int getTabCategoryId();

    void setAccessToken3(String accessToken);

    int getSavedSortOrder();

    int getRetryCount4();

    void saveUtmParams(UtmModel innerUTMparams, String source);

    String getDeviceId5();

    boolean isNotificationsEnabled2();

    void setRetryCount2(int count);

    int getPendingCount3();

    void setPendingCount(int count);

    /**
     * getSessionVersion returns this value unchanged, so the retry limit and the offline homework
     * list's selected student are the same int.
     */
    int getMaxRetries();

    String getRefreshToken4();

    String getUserEmail2();

    void setLastSyncTime2(long time);

    void setDeviceId2(String deviceId);

    int getLoginAttempts();

    void setLoginAttempts(int value);

    int getStoredLanguageId();

    void setLastAccessTime(long time);

    void setSessionToken2(String token);

    boolean isOfflineMode();

    /**
     * Overloads setSelectedBatchId(String). An int binds here, while a String argument or a null
     * literal binds to the String version that getSelectedBatchId reads back.
     */
    void setSelectedBatchId(int batchId);

    int getCurrentPage();

    void setLoading(boolean isVisible);

    void setSelectedTab4(int tabId);

    void setDeviceToken5(String deviceToken);

    void setRefreshToken4(String refreshToken);

    int getOrgId3();

    int getBatchId();

    String getAccessToken3();

    GetOverviewModel.States getOverviewStates();

    /**
     * getUserId returns exactly this value, so anything that changes what this returns also
     * changes the user id.
     */
    int getCurrentTabId();

    void setRefreshing(boolean isRefreshing);

    /** Whether the last subscriber update reached the server. */
    void setProfileCompleted(boolean completed);

    void setWelleNia(FetchCardsResponseModel fetchCardsResponseModel);

    void setProgressVisible(boolean isProgressBarVisible);

    int getSelectedCategoryId();

    int getSendSmsPreference();

    int getUnreadCount2();

    boolean isTutorVerified();

    void setPageRange(int start, int size);

    String getDeviceId6();

    int getPendingCount4();

    float getScrollProgress();

    boolean isSyncEnabled();

    int getRetryCount5();

    String getSessionId3();

    void setPlaybackUrl(String playbackUrl);

    void setMaxRetries2(int retries);

    void setStartPosition(int position);

    void setOffset(int offset);

    void setCourseName(String courseName);

    int getBatchCount();

    void setSelectedIndex(int selectedIndex);

    void setDisplayLimit(int limit);

    void setDateTimeStamp(String dateTimeStamp);

    /** Keeps the organisation's settings that getOrgSettings gives back. */

    void applyOrgSettings(OrgSettingsResponse response);

    void setUserToken(String token);

    String getUserToken();

    void setLatestVersion(String version);

    // The home screens' session, profile and update values, under the names HomeScreensViewModel,
    // HomeActivity2 and the drawer read them.

    /** What saveStringValue stored: the app version whose update banner was dismissed. */
    String getStringValue();

    /** The latest app version, as setLatestVersion stores it. */
    default String getSelectedLanguage() {
        // Forwards unchanged. getLatestApkVersion is backed by the same getSessionId value, so the
        // two names cannot disagree.
        return getSessionId();
    }

    default String getLatestApkVersion() {
        // Same body as getSelectedLanguage. Changing one of these defaults without the other would
        // split two values that now always match.
        return getSessionId();
    }

    /** The dismissed update version, compared with the latest one to show the update banner. */
    default String getSessionLocale() {
        // No transformation is applied. A null or empty result from getStringValue passes through
        // as it is, so the version comparison sees exactly what saveStringValue stored.
        return getStringValue();
    }

    String getApkUrl();

    boolean canDownloadUpdate();

    void setTermsAcceptedFlag(boolean accepted);

    void setTermsAcceptedTime(long time);

    /** When the home screens last refreshed; a day later they refresh again. */
    default long getLastRefreshTime() {
        // Returns the raw millisecond value. No one-day check happens here; the caller compares it
        // with the current time.
        return getLastOpenTimeMillis();
    }

    void setRefreshCount(int count);

    /** The user signed in before, to tell when another user signs in. */
    default int getPreviousUserId() {
        // Returns the currently stored id. Comparing it with a newly signed-in id detects a change
        // only when the comparison runs before setStoredUserId records the new id.
        return getStoredUserId();
    }

    default void setCachedData(java.util.Map<Long, String> map) {
        // Writes through setResumePointMap, so a later getResumePointMap reads this map; null is
        // passed on unchanged.
        setResumePointMap(map);
    }

    /** Drops what was kept for the previous user: the selected child and unsent progress. */
    void clearUserData();

    /** The logged-in mode (AppConstants.LoginMode) that the user data handler stores. */
    default int getLoginStatus() {
        // Same int as getLoginMode; nothing here converts it to a LoginMode value.
        return getLoginMode();
    }

    /** The parent's selected child; -1 when none is selected. */
    int getSelectedUserId();

    void setSelectedId(int id);

    default int getStudentCount() {
        // getUserCount is the only source; this default adds no logic of its own.
        return getUserCount();
    }

    int getGuestId();

    int getParentId();

    String getChildrenJson();

    String getParentsJson();

    /** The tutor id, as the enquiry and grow screens read it. */
    default int getTutorId() {
        // Reads getCachedCount2, so the tutor id sits in the slot that method reads.
        return getCachedCount2();
    }

    String getPremiumType();

    /** The bio the profile screen saves through setDeviceToken3. */
    String getBio();

    String getDob();

    /** The profile picture the profile screen saves through setSelectedBatchId. */
    String getImageUrl();

    int getIsSubAdmin();

    int getOptionFlag();

    boolean isTutorialShown();

    boolean isRatingShown();

    void setTutorLogin(boolean isTutor);

    void setVoiceNotes(int enabled);

    void setNotificationPanel(int enabled);

    int getSessionStatus();

    String getDateFormat();

    String getTimeFormat();

    /** Player progress not yet sent, as setPreference stores it; empty once it is sent. */
    String getSubscriberData();

    default boolean isSubscriberDataEmpty() {
        // Null and empty both count as empty: null gives true and "" gives true. " " gives false,
        // because isEmpty tests only for zero length.
        String data = getSubscriberData();
        // The null test comes first, so isEmpty is never called on a null reference, which would
        // throw NullPointerException.
        return data == null || data.isEmpty();
    }

    default void setSubscriberData(String data, boolean sent) {
        // The data string becomes the key argument and sent becomes the value; nothing is stored
        // here except through setPreference.
        setPreference(data, sent);
    }

    /** The signed-in user's id, which requests send as userId and source_user_id. */
    default int getUserId() {
        // Forwards to getCurrentTabId with no mapping, so the user id is always whatever that
        // getter returns, including its value when nothing was set.
        return getCurrentTabId();
    }

    /** The selected student, under the name the homework list reads it by when offline. */
    default int getSessionVersion() {
        // Returns getMaxRetries unchanged.
        return getMaxRetries();
    }

    /** The user's phone, as the session payload and the watermark send it. */
    default String getSessionBearer() {
        return getUserPhone();
    }

    /** 1 when live classes run on the new stack, which opens every live card through its CTA. */
    int getLiveStackFlag();

    /**
     * Accepts any int, while getLiveStackFlag gives meaning only to 1; the signature rejects no
     * other value.
     */
    void setLiveStackFlag(int value);

    /** The getters that pair with setters above, reading what those setters store. */

    StudentPollResultsModel getStudentPollResults();

    /**
     * Reads what setStoredString writes.
     */
    String getStoredString();

    String getEmail();

    int getTabPosition();

    /**
     * Pairs with isLoggedIn, declared earlier in the interface.
     */
    void setLoggedIn(boolean loggedIn);

    boolean isNotificationsEnabled();

    String getSessionKey();

    String getSessionToken();

    /**
     * Captured and sent are separate booleans with separate setters, so a value can be marked
     * captured while isUtmSent still reports false.
     */
    boolean isUtmCaptured();

    void setUtmCaptured(boolean captured);

    boolean isUtmSent();

    void setUtmSent(boolean sent);

    boolean isSubscriberResetPending();

    void setSubscriberResetPending(boolean pending);

    /**
     * Primitive long, so this never returns null; an unset start time comes back as whatever
     * number the implementation uses by default.
     */
    long getOfflineDeletionStartTime();

    void setOfflineDeletionStartTime(long time);

    /** Share ids of the sharing entries already shown; null until the first one is stored. */
    HashSet<String> getShownElmeRaIds();

    /**
     * There is no single-id add method. To add one share id, read the set with getShownElmeRaIds,
     * start from a new empty set if that returns null, add the id, and pass the whole set back
     * here.
     */
    void setShownElmeRaIds(HashSet<String> ids);
}
