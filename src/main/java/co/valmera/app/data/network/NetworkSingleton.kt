/*
 * Every getter funnels into build, which keeps one Retrofit per key, so the first call for a key
 * fixes its client and base URL and later calls return that same instance. Keys, not URLs, tell
 * instances apart: "api", "call", "config" and "json" all share UrlProvider.getApiUrl(), yet each
 * gets its own Retrofit and OkHttp client. The backend property is read only when a key is first
 * built, so setting it later leaves keys already built unchanged.
 */
package co.valmera.app.data.network

import app.config.UrlProvider
import co.valmera.app.data.network.retrofit.LiveDataCallAdapterFactory
import co.valmera.app.data.network.retrofit.RxErrorHandlingCallAdapterFactory
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Builds and keeps one Retrofit per backend the API talks to, each with Gson and RxJava 2. Base
 * URLs come from UrlProvider. When the system property "valmera.backend.url" is set (for example
 * http://127.0.0.1:8080/), every base URL keeps its path but is sent to that scheme, host and
 * port instead: runs and tests use it to reach a local server.
 */
@Singleton
class NetworkSingleton @Inject constructor() {

    private val instances = ConcurrentHashMap<String, Retrofit>()

    /** The default API: Observable, Single and LiveData<ApiResult> calls. */
    fun getRetrofit(): Retrofit = build("api", UrlProvider.getApiUrl())

    /** The default API for calls that return Call and run only on execute or enqueue. */
    fun getCallRetrofit(): Retrofit = build("call", UrlProvider.getApiUrl())

    /** Card and graph-api endpoints. */
    fun getCardsRetrofit(): Retrofit = build("cards", UrlProvider.getApiUrlAlt())

    fun getChatRetrofit(): Retrofit = build("chat", UrlProvider.getChatApiUrl())

    fun getConfigRetrofit(): Retrofit = build("config", UrlProvider.getApiUrl())

    fun getJsonRetrofit(): Retrofit = build("json", UrlProvider.getApiUrl())

    fun getRoadblockRetrofit(): Retrofit = build("roadblock", UrlProvider.getRoadblockUrl())

    fun getSecondaryRetrofit(): Retrofit = build("secondary", UrlProvider.getApiUrlAlt())

    /** Analytics sessions and events. */
    fun getSessionRetrofit(): Retrofit = build("session", UrlProvider.getEventApiUrl())

    /** Tests and their folders. */
    fun getTestRetrofit(): Retrofit = build("test", UrlProvider.getCmsUrl())

    /** The default API with connect, read and write timeouts of the given seconds. */
    fun getRetrofitWithTimeout(timeoutSeconds: Long = DEFAULT_TIMEOUT_SECONDS): Retrofit =
        build("timeout$timeoutSeconds", UrlProvider.getApiUrl(), timeoutSeconds)

    /**
     * getRetrofitWithTimeout(30) caches under "timeout30", and a second call with 30 returns that
     * instance. The no-argument call gives "timeout60", which is separate from "api" despite the
     * same URL and timeouts.
     */
    private fun build(key: String, baseUrl: String, timeoutSeconds: Long = DEFAULT_TIMEOUT_SECONDS): Retrofit =
        instances.getOrPut(key) {
            // A new client per key, so instances share no connection pool or dispatcher; only the
            // three timeouts are set.
            val client = OkHttpClient.Builder()
                .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .writeTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .build()
            // Retrofit tries adapter factories in the order they were added. The LiveData factory
            // claims LiveData return types and returns null for the rest, which pass on to the Rx
            // factory.
            Retrofit.Builder()
                .baseUrl(resolve(baseUrl))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(LiveDataCallAdapterFactory())
                .addCallAdapterFactory(RxErrorHandlingCallAdapterFactory.create())
                .build()
        }

    companion object {
        const val BACKEND_URL_PROPERTY = "valmera.backend.url"
        private const val DEFAULT_TIMEOUT_SECONDS = 60L

        /** The base URL itself, or its path on the server that BACKEND_URL_PROPERTY names. */
        fun resolve(baseUrl: String): String {
            val backend = System.getProperty(BACKEND_URL_PROPERTY)?.takeIf { it.isNotBlank() } ?: return baseUrl
            // toHttpUrl throws IllegalArgumentException unless the property is a full http or
            // https URL.
            val target = backend.toHttpUrl()
            // Only the scheme, host and port change. Path and query stay, so a base path such as
            // /v2/ keeps the trailing slash Retrofit requires. A backend written without a port
            // gets its scheme's default, 80 for http or 443 for https.
            return baseUrl.toHttpUrl().newBuilder()
                .scheme(target.scheme)
                .host(target.host)
                .port(target.port)
                .build()
                .toString()
        }
    }
}
