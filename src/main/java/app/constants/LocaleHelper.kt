/*
 * Builds a Locale from a language and a country code and applies it to the process default. It
 * also applies the locale to the context's resources, but only when it differs from the current
 * locale. The current locale is read from the locale list on API 26 and above and from the single
 * locale field below that.
 */
package app.constants

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.LocaleList
import java.util.Locale

class LocaleHelper
{
    companion object
    {
        fun applyLocale(baseContext: Context, prefLocaleCode: String, countryCode: String)
        {
            val locale = createLocale(prefLocaleCode, countryCode)
            val currentLocale = getLocaleFromConfiguration(baseContext.resources.configuration)
            Locale.setDefault(locale)
            // The comparison uses toString ignoring case, so "en_US" and "en_us" count as equal
            // and skip the update; setDefault above runs either way.
            if (!currentLocale.toString().equals(locale.toString(), ignoreCase = true)) {
                val configuration = createConfiguration(locale)
                baseContext.resources.updateConfiguration(configuration , baseContext.resources.displayMetrics)
            }
        }

        fun getLocaleFromConfiguration(configuration: Configuration): Locale
        {
            return if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)  configuration.locales[0]
            else  configuration.locale
        }

        fun createLocale(prefLocaleCode: String, countryCode: String): Locale
        {
            return Locale(prefLocaleCode, countryCode)
        }

        fun createConfigurationForCode(prefLocaleCode: String, countryCode: String): Configuration
        {
            return createConfiguration(createLocale(prefLocaleCode, countryCode))
        }

        fun createConfiguration(locale: Locale): Configuration
        {
            val configuration = Configuration()
            // Layout direction follows the locale, so right-to-left languages mirror the layout.
            configuration.setLayoutDirection(locale)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                configuration.setLocale(locale)
                val localeList = LocaleList(locale)
                // Replaces the global default LocaleList as a side effect, even when a
                // configuration is only being built, as in createConfigurationForCode.
                LocaleList.setDefault(localeList)
                configuration.setLocales(localeList)
            }
            else {
                configuration.setLocale(locale)
            }
            return configuration
        }
    }
}
