/*
 * Root singleton Dagger graph built from AppModule; it exposes context, application,
 * EnvironmentManager and DelegatingApiService to dependent components and injects
 * ValmeraApplication's fields.
 */
package app.component

import android.app.Application
import android.content.Context
import app.config.EnvironmentManager
import app.data.DelegatingApiService
import app.di2.AppModule
import co.valmera.app.ValmeraApplication
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(
    modules = [AppModule::class]
)
interface AppComponent {

    val context: Context

    val application: Application

    val appPreferences: EnvironmentManager

    val dataManager:DelegatingApiService

    fun inject(app: ValmeraApplication)
}
