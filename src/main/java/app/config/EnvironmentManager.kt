/*
 * Loads the network configuration once and keeps it for the process. A JSON file previously saved
 * in private storage wins; otherwise an encrypted raw resource is read, decrypted and parsed.
 * Construction also registers this instance with UrlProvider, which reads completeConfig and
 * currentConfig, but those lateinit fields are set only after init() runs. saveConfig and
 * deleteConfigFile manage the same file that loadSavedConfig reads.
 */
package app.config

import android.app.Application
import android.content.Context.MODE_PRIVATE
import co.valmera.app.ValmeraApplication
import co.edvin.yaakj.R
import app.constants.AppLogger
import app.constants.HexAesDecryptor
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.io.BufferedReader
import java.io.InputStreamReader
import java.io.Reader
import java.io.StringWriter
import java.io.Writer
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class EnvironmentManager @Inject constructor(
    private val appContext: Application
) {
    private val configFileName = "network_config.txt"
    companion object {
        private val TAG = EnvironmentManager::class.java.simpleName
        private val allowedIds = arrayOf("170", "1", "1159", "94247")

        // Overrides are never allowed, so the built-in defaults are always used
        fun isOverrideAllowed(application: Application): Boolean = false
    }

    lateinit var completeConfig: BaseConfig
    lateinit var currentConfig: Env

    /**
     * The cast requires the injected Application to be a ValmeraApplication; anything else throws
     * here.
     */
    init {
        AppLogger.e(TAG, "ENV: Object created = $this")
        UrlProvider.init(
            appContext as ValmeraApplication,
            this
        )
    }

    fun init() {
        val application = appContext as ValmeraApplication
        // Repeated calls are no-ops once both fields are set, so a later saveConfig is not picked
        // up by this instance.
        if (this::completeConfig.isInitialized && this::currentConfig.isInitialized) {
            AppLogger.e(TAG, "ENV: Already initialised with\n$currentConfig")
            return
        }
        completeConfig = loadSavedConfig(application) ?: loadDefaultConfig(application)
        currentConfig = completeConfig.currentConfig
        AppLogger.e(TAG, "ENV: Initialised with\n$currentConfig")
    }

    fun loadSavedConfig(application: ValmeraApplication): BaseConfig? {
        // Only this app's internal storage is checked; a missing file yields null so init falls
        // back to the bundled default.
        return if (application.fileList().contains(configFileName)) {
            application
                .openFileInput(configFileName)
                .bufferedReader()
                .readText()
                .let {
                    Gson().fromJson(it, BaseConfig::class.java)
                }
        } else null
    }

    fun loadDefaultConfig(application: ValmeraApplication): BaseConfig {
        val writer: Writer = StringWriter()
        val buffer = CharArray(1024)
        application
            .resources
            .openRawResource(R.raw.network_config_default)
            .use { stream ->
                val reader: Reader = BufferedReader(InputStreamReader(stream, "UTF-8"))
                // Copies the stream in 1024-char chunks until read returns -1; for 2500 chars the
                // reads return 1024, 1024 and 452.
                var read = reader.read(buffer)
                while (read != -1) {
                    writer.write(buffer, 0, read)
                    read = reader.read(buffer)
                }
            }
        val decryptedJson = HexAesDecryptor.decrypt(writer.toString())
        val gson = Gson()
        // Parses twice, first into a JsonObject and then into BaseConfig; org code and id are then
        // replaced by the string resources, which configs loaded from the saved file do not get.
        return gson
            .fromJson(gson.fromJson(decryptedJson, JsonObject::class.java), BaseConfig::class.java)
            .apply {
                orgCode = application.getString(R.string.valmera_org_code)
                orgId = application.getString(R.string.valmera_org_id)
            }
    }

    fun saveConfig(completeConfig: BaseConfig) {
        val json = Gson().toJson(completeConfig)
        appContext.openFileOutput(configFileName, MODE_PRIVATE).use {
            it.write(json.toByteArray())
        }
    }

    fun deleteConfigFile() = appContext.deleteFile(configFileName)

}
