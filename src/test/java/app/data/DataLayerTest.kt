/*
 * Runs AppDataManager against a real HTTP server on a free local port. Each test sets the status
 * and body the server returns, calls the data manager, and checks the parsed model or error and
 * the requests the server logged. setUp starts the server and sets the backend property before
 * building the network stack; tearDown stops the server and clears the property. The preference
 * and configuration tests use the same wiring without the server.
 */
package app.data

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import app.attachment.MessageAttachmentHelper
import app.config.BaseConfig
import app.config.Env
import app.config.EnvironmentManager
import app.config.Vertical
import app.config.baseUrl
import app.network.api.NetworkApiImpl
import app.prefs.AppPreferencesImpl
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.network.NetworkSingleton
import co.valmera.app.data.network.retrofit.RetrofitException
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpServer
import content.ContentHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.net.InetSocketAddress

/**
 * The data layer as AppModule joins it: AppDataManager over AppPreferencesImpl, NetworkApiImpl
 * (NetworkSingleton pointed at a server on 127.0.0.1 by its system property) and ContentHelper.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataLayerTest {

    private lateinit var server: HttpServer
    /**
     * One entry per request: method, path and body, joined by spaces.
     */
    private val requests = mutableListOf<String>()
    /**
     * The canned reply for every request, set by each test before it calls the data manager.
     */
    private var status = 200
    private var body = ""
    private lateinit var app: Application
    private lateinit var dataManager: AppDataManager

    @Before
    fun setUp() {
        // Port 0 lets the system pick a free port, which is read back through server.address
        // below.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            requests += exchange.requestMethod + " " + exchange.requestURI.path + " " +
                exchange.requestBody.bufferedReader().readText()
            // The body is read when the request arrives, so a test must set status and body before
            // making its call.
            val bytes = body.toByteArray()
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        System.setProperty(NetworkSingleton.BACKEND_URL_PROPERTY, "http://127.0.0.1:${server.address.port}/")
        app = RuntimeEnvironment.getApplication()
        EnvironmentManager(valmeraApp())
        dataManager = AppDataManager(
            app,
            AppPreferencesImpl(app, "valmera_pref", "valmera_pref_app"),
            NetworkApiImpl(NetworkSingleton()),
            MessageAttachmentHelper(),
            ContentHelper(app, "valmera_v2.db")
        )
    }

    /** The app's Application class on Robolectric's context, without starting the app. */
    private fun valmeraApp(): ValmeraApplication = ValmeraApplication().also {
        // attachBaseContext is protected, so reflection calls it to give the Application
        // Robolectric's context without running onCreate.
        ContextWrapper::class.java.getDeclaredMethod("attachBaseContext", Context::class.java)
            .apply { isAccessible = true }
            .invoke(it, app)
    }

    @After
    fun tearDown() {
        server.stop(0)
        // Cleared so the port of a stopped server does not leak into later tests.
        System.clearProperty(NetworkSingleton.BACKEND_URL_PROPERTY)
    }

    @Test
    fun apiCallReachesLocalServerAndComesBackAsModel() {
        body = """{"data":{"studentsCount":7,"list":[]}}"""
        val query = JsonObject().apply { addProperty("query", "students") }

        val response = dataManager.fetchStudents(query)!!.blockingFirst()

        assertEquals(7, response!!.data!!.studentsCount)
        // single() also fails if more than one request was sent.
        assertEquals("""POST /cams/graph-api {"query":"students"}""", requests.single())
    }

    @Test
    fun httpErrorReachesSubscriberAsRetrofitExceptionWithServerMessage() {
        status = 406
        body = """{"message":"Batch is full"}"""
        try {
            dataManager.fetchStudents(JsonObject())!!.blockingFirst()
            // fail throws an AssertionError, which the RetrofitException catch below does not
            // swallow.
            fail("expected an error")
        } catch (e: RetrofitException) {
            assertEquals(406, e.statusCode)
            assertEquals("Batch is full", e.errorMessage)
            assertTrue(!e.isSessionExpired)
        }
    }

    @Test
    fun clearUserSessionForgetsUserSettingsButKeepsDeviceOnes() {
        dataManager.setAccessToken("token-1")
        dataManager.setDeviceId("device-1")

        dataManager.clearUserSession()

        assertNull(dataManager.getAccessToken())
        // Read through a fresh AppPreferencesImpl over the same two preference names, not through
        // the cleared data manager.
        assertEquals("device-1", AppPreferencesImpl(app, "valmera_pref", "valmera_pref_app").getDeviceId())
    }

    @Test
    fun savedConfigurationIsReadBeforeTheBundledOne() {
        val manager = EnvironmentManager(valmeraApp())
        val local = Env("local", listOf(Vertical("BASE URL", listOf("http://127.0.0.1:8080/"), 0)))
        manager.saveConfig(BaseConfig(name = "run", configList = listOf(local)))

        // init picks the saved configuration over the bundled one, so currentConfig's baseUrl
        // comes from the local Env.
        manager.init()

        assertEquals("http://127.0.0.1:8080/", manager.currentConfig.baseUrl)
    }
}
