/*
 * Wraps libphonenumber for the app's phone fields: it checks a mobile number against an expected
 * dial code, splits a number into dial code and national number, and formats a number in
 * international form. Each method builds a fresh PhoneNumberUtil from the injected Application,
 * and the methods share no state.
 */
package app.constants

import android.app.Application
import android.util.Log
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import io.michaelrocks.libphonenumber.android.Phonenumber
import javax.inject.Inject

// Has Dagger injection
class AppUtils2 @Inject constructor (private val appContext: Application)
{

    fun validateMobile(number : String, countryCode: String?, codePrefix: String?): Pair<Boolean, String?>
    {
        // Without both a region and a dial code no parse is tried, and the raw number comes back
        // marked invalid.
        if(countryCode == null || codePrefix == null) return Pair(false, number)

        val regionCode = countryCode
        val phoneUtil = PhoneNumberUtil.createInstance(appContext)
        var isValid = false
        var nationalNumber: String? = null
        var nsn: Phonenumber.PhoneNumber? = null
        try {
            // Removes every plus sign, so a prefix of "+44" compares equal to a parsed country
            // code of 44 as a string.
            val prefix = "[+]".toRegex().replace(codePrefix, "")
            nsn = phoneUtil.parse(number, regionCode)
            isValid = nsn != null && prefix == "" + nsn.countryCode
                    && phoneUtil.isValidNumber(nsn)
            // The national number is returned even when the number is judged invalid; on a parse
            // exception the result stays false with a null number.
            nationalNumber = nsn.nationalNumber.toString()
        }
        catch (e: Exception) {
            Log.d(AppUtils2::class.java.simpleName, number + "" + e)
        }
        finally {
            Log.d(AppUtils2::class.java.simpleName, "Parsing: mobile: $number | Res: $nsn")
        }
        return Pair(isValid, nationalNumber)
    }

    fun parseNumber(number: String?, countryCode: String?): Pair<String, String>
    {
        val util = PhoneNumberUtil.createInstance(appContext)
        // Parse failures are not caught here and reach the caller.
        val parsedNumber = util.parse(number, countryCode)
        return Pair(parsedNumber.countryCode.toString(), parsedNumber.nationalNumber.toString())
    }

    fun formatNumber(number: String, countryCode: String?, countryISO: String?): Pair<Boolean, String>
    {
        // A number that does not parse for the region comes back as typed, after the country code
        // when one is given, with false.
        val util = PhoneNumberUtil.createInstance(appContext)
        return try {
            val parsedNumber = util.parse(number, countryISO)
            Pair(true, util.format(parsedNumber, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL))
        } catch (e: Exception) {
            Pair(false, if (countryCode.isNullOrEmpty() || number.isEmpty()) number else "$countryCode $number")
        }
    }
}
