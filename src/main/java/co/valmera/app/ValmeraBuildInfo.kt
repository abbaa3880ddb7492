/*
 * Holds an EnvironmentManager that the injector fills in; reading appConfig before injection
 * throws UninitializedPropertyAccessException.
 */
package co.valmera.app

import app.config.EnvironmentManager
import javax.inject.Inject

class ValmeraBuildInfo {

    @Inject
    lateinit var appConfig: EnvironmentManager
}
