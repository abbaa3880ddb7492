/*
 * Stores the chosen country and language codes in a private SharedPreferences file, and both
 * getters fall back to "en" when nothing is saved. The setters use commit, which writes
 * synchronously before returning, so a read right afterwards sees the new value.
 */
package app.constants

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences

class LocalePrefs (context: Context)
{
    private val prefs: SharedPreferences = context.getSharedPreferences("valmera_pref_app", Context.MODE_PRIVATE)

    fun getSelectedCountry(): String = prefs.getString("PREF_KEY_SELECTED_COUNTRY", "en") ?: "en"
    fun getSelectedLanguage(): String = prefs.getString("PREF_KEY_SELECTED_LANGUAGE", "en") ?: "en"

    @SuppressLint("ApplySharedPref")
    fun setSelectedCountry(countryCode: String) { prefs.edit().putString("PREF_KEY_SELECTED_COUNTRY", countryCode).commit() }

    @SuppressLint("ApplySharedPref")
    fun setSelectedLanguage(localeCode: String) { prefs.edit().putString("PREF_KEY_SELECTED_LANGUAGE", localeCode).commit() }

}
