package app.di2

import android.app.Application
import android.content.Context
import com.google.firebase.messaging.FirebaseMessaging
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton
import app.network.api.ApiService
import app.network.api.NetworkApiImpl
import app.content.CourseItemQueries
import content.ContentHelper
import app.data.DelegatingApiService
import app.data.AppDataManager
import app.callback.ValueCallback
import app.attachment.MessageAttachmentHelper
import app.constants.AppUtils2
import app.prefs.PreferencesHelper
import app.prefs.AppPreferencesImpl
import schedulers.SchedulerProvider
import schedulers.SchedulerProviderImpl

/**
 * Constructed by hand with the Application. Every Context and Application requested from this
 * graph is that same object.
 */
@Module
class AppModule(private val mApplication: Application) {
    /**
     * Not scoped, but it always returns the one instance the module holds.
     */
    @Provides
    fun provideApplication(): Application {
        return mApplication
    }

    @Provides
    fun provideContext(): Context {
        // The application context lives as long as the process, so holders of it outlive any
        // single screen.
        return mApplication
    }

    /**
     * Provides a FirebaseMessaging instance.
     */
    @Provides
    fun provideFirebaseMessaging(): FirebaseMessaging {
        // Delegates to the Firebase default instance. The method is unscoped, so no caching
        // happens here.
        return FirebaseMessaging.getInstance()
    }

    /**
     * Provides a singleton instance of SchedulerProvider.
     */
    @Provides
    @Singleton
    fun provideSchedulerProvider(): SchedulerProvider {
        // Singleton, so every consumer in this component shares one SchedulerProviderImpl.
        return SchedulerProviderImpl()
    }

    /**
     * Provides a singleton instance of ApiService.
     */
    @Provides
    @Singleton
    fun provideAppApi(appApiHelper: NetworkApiImpl): ApiService {
        return appApiHelper
    }

    /**
     * Provides the name for Shared Preferences.
     */
    @Provides
    @Named("appPrefName")
    fun providePrefsAppName(): String {
        // Changing this literal points readers at a different preferences file, and existing
        // stored values would no longer be found.
        return "valmera_pref_app"
    }

    /**
     * Provides a singleton instance of CourseItemQueries.
     */
    @Provides
    @Singleton
    fun provideContentHelper(contentHelper: ContentHelper): CourseItemQueries {
        return contentHelper
    }

    /**
     * Provides a singleton instance of DelegatingApiService.
     */
    @Provides
    @Singleton
    fun provideAppDataManager(appDataManager: AppDataManager): DelegatingApiService {
        return appDataManager
    }

    /**
     * Provides the database name.
     */
    @Provides
    @Named("dbName")
    fun provideDbName(): String {
        // Renaming the file opens a fresh database, and data in the old file is no longer read.
        return "valmera_v2.db"
    }

    /**
     * Provides a singleton instance of ValueCallback.
     */
    @Provides
    @Singleton
    fun provideMessageAttachmentHelper(messageAttachmentHelper: MessageAttachmentHelper): ValueCallback {
        return messageAttachmentHelper
    }

    /**
     * Provides a singleton instance of AppUtils2.
     */
    @Provides
    @Singleton
    fun provideNumberUtils(application: Application): AppUtils2 {
        // Builds AppUtils2 from the Application to add singleton scope. Callers get one shared instance.
        return AppUtils2(application)
    }

    /**
     * Provides a singleton instance of PreferencesHelper.
     */
    @Provides
    @Singleton
    fun provideAppPreferencesHelper(appPreferencesHelper: AppPreferencesImpl): PreferencesHelper {
        return appPreferencesHelper
    }

    /**
     * Provides the name for Shared Preferences.
     */
    @Provides
    @Named("prefName")
    fun providePrefName(): String {
        // A second String preferences name besides the one above. Which one a consumer gets
        // depends on how its request is keyed.
        return "valmera_pref"
    }
}
