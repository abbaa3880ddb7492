/*
 * Provides a single injected data manager that builds DelegatingApiService from the preferences,
 * network API, message-attachment and course-content helpers, and adds an application context.
 */
package app.data

import android.content.Context
import app.attachment.MessageAttachmentHelper
import app.content.CourseItemQueries
import app.network.api.ApiService
import app.prefs.PreferencesHelper
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AppDataManager @Inject constructor(
    mContext: Context,
    mPreferencesHelper: PreferencesHelper,
    mApiHelper: ApiService,
    messageAttachmentHelper: MessageAttachmentHelper,
    contentHelper: CourseItemQueries
) :
    DelegatingApiService(mPreferencesHelper, mApiHelper, messageAttachmentHelper, contentHelper)
{

    /**
     * Keeps the injected Context as a public property, because a plain constructor parameter is
     * not stored on the object.
     */
    val context = mContext

    /**
     * Ending the user session only calls the inherited clearCache.
     */
    override fun clearUserSession() {
        clearCache()
    }

}
