/*
 * Static accessor for endpoint URLs, API and app versions, and organisation values. Each getter
 * checks EnvironmentManager.isOverrideAllowed, and because that returns false, every getter
 * returns its hard-coded fallback or string resource rather than the loaded environment. init must
 * run before any getter, since application is lateinit; EnvironmentManager's constructor calls it.
 */
package app.config

import android.annotation.SuppressLint
import app.payment.di.base64Decode
import co.valmera.app.ValmeraApplication
import co.edvin.yaakj.R

object UrlProvider {

    /**
     * Holds the application object for the process lifetime; getters read string resources through
     * it.
     */
    @SuppressLint("StaticFieldLeak")
    lateinit var application: ValmeraApplication
    lateinit var environment: EnvironmentManager

    fun init(
        application: ValmeraApplication,
        environment: EnvironmentManager
    ) {
        this.application = application
        this.environment = environment
    }

    /**
     * The override branch reads environment.currentConfig, which throws if
     * EnvironmentManager.init() has not run yet; the same applies to completeConfig in the other
     * getters.
     */
    fun getLiveSocketUrl(): String {
        return if (EnvironmentManager.isOverrideAllowed(application)) {
            environment.currentConfig.amsChatSocketUrl
        } else "https://livesocket.live-platform.example"
    }

    fun getApiVersion(): String {
        return if (EnvironmentManager.isOverrideAllowed(application)) {
            environment.completeConfig.apiVersion
        } else "53"
    }

    /**
     * Decodes the base64 resource value; a null result from base64Decode becomes an empty string,
     * and this getter skips the override check entirely.
     */
    fun getAppId(): String {
        // Always load appId from string resources
        return base64Decode(application.getString(R.string.valmera_app_id)) ?: ""

    }

    fun getApiUrl(): String {
        return if (EnvironmentManager.isOverrideAllowed(application)) {
            environment.currentConfig.baseUrl
        } else "https://api.edu-platform.example/"
    }

    /**
     * Its fallback is the same base URL that getApiUrl returns.
     */
    fun getApiUrlAlt(): String {
        return if (EnvironmentManager.isOverrideAllowed(application)) {
            environment.currentConfig.camsUrl
        } else "https://api.edu-platform.example/"
    }

    fun getChatSocketUrl(): String {
        return if (EnvironmentManager.isOverrideAllowed(application)) {
            environment.currentConfig.chatSocketUrl
        } else "https://chatsocket.edu-platform.example"
    }

    fun getChatApiUrl(): String {
        return if (EnvironmentManager.isOverrideAllowed(application)) {
            environment.currentConfig.chatUrl
        } else "https://chatapi.edu-platform.example/"
    }

    fun getCmsUrl(): String {
        return if (EnvironmentManager.isOverrideAllowed(application)) {
            environment.currentConfig.cmsBaseUrl
        } else "https://cms-gcp.edu-platform.example/"
    }

    fun getDiyApiUrl(): String {
        return if (EnvironmentManager.isOverrideAllowed(application)) {
            environment.currentConfig.diyBaseUrl
        } else "https://diy-api.edu-platform.example/v1/diy/"
    }

    fun getEventApiUrl(): String {
        return if (EnvironmentManager.isOverrideAllowed(application)) {
            environment.currentConfig.newTrackerUrl
        } else "https://event-api.edu-platform.example/"
    }

    /**
     * Unlike the URL getters, the fallback comes from string resources, matching the values
     * loadDefaultConfig writes into the default config.
     */
    fun getOrgCode(): String {
        return if (EnvironmentManager.isOverrideAllowed(application)) {
            environment.completeConfig.orgCode
        } else application.getString(R.string.valmera_org_code)
    }

    fun getOrgId(): String {
        return if (EnvironmentManager.isOverrideAllowed(application)) {
            environment.completeConfig.orgId
        } else application.getString(R.string.valmera_org_id)
    }

    fun getRoadblockUrl(): String {
        return if (EnvironmentManager.isOverrideAllowed(application)) {
            environment.currentConfig.roadBlockUrl
        } else "https://roadblock.edu-platform.example/"
    }

    /**
     * The fallback matches the versionName default in BaseConfig, as getApiVersion's matches
     * apiVersion.
     */
    fun getAppVersion(): String {
        return if (EnvironmentManager.isOverrideAllowed(application)) {
            environment.completeConfig.versionName
        } else "1.8.2.1"
    }
}
