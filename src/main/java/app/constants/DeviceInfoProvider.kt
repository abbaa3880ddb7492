/*
 * Derives short hashes from the running app's signing certificates by wrapping a Context to reach
 * its package manager and package name. getSignatureHashes fetches the package's signatures and
 * passes each one, with the package name, through computeHash, which returns an 11-character
 * Base64 string or null. Null results are dropped, so the list holds one entry per signature that
 * could be hashed, and it is empty when the package lookup fails.
 */
package app.constants

import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.util.Base64
import android.util.Log
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Arrays

class DeviceInfoProvider(base: Context?) : ContextWrapper(base) {
    fun getSignatureHashes(): ArrayList<String> {
        var hashes = ArrayList<String>()
        try {
            val packageInfo = packageManager.getPackageInfo(
                packageName, PackageManager.GET_SIGNATURES
            )
            for (signature in packageInfo.signatures) {
                val hash = computeHash(packageName, signature.toCharsString())
                if (hash != null) {
                    hashes.add(java.lang.String.format("%s", hash))
                }
            }
        } catch (e: PackageManager.NameNotFoundException) {
            println("Unable to find package to obtain hash.")
            Log.e(TAG, "Unable to find package to obtain hash.", e)
        }
        return hashes
    }

    fun computeHash(packageName: String, signature: String): String? {
        // The name and signature string are joined by a single space before hashing, so both the
        // separator and the order decide the output.
        val appInfo = "$packageName $signature"
        try {
            val messageDigest = MessageDigest.getInstance("SHA-256")
            messageDigest.update(appInfo.toByteArray(StandardCharsets.UTF_8))
            // truncated into 11 characters
            // 9 bytes result in 12 characters in base64
            val hashSignature = Arrays.copyOfRange(messageDigest.digest(), 0, 9)
            val base64Hash = Base64.encodeToString(
                hashSignature,
                Base64.NO_PADDING or Base64.NO_WRAP
            )
            val truncatedHash = base64Hash.substring(0, 11)
            val msg = "hash generated : $truncatedHash"
            println(msg)
            return truncatedHash
        } catch (e: NoSuchAlgorithmException) {
            Log.e(TAG, "hash:NoSuchAlgorithm", e)
            println("hash:NoSuchAlgorithm")
        }
        // Reached only when SHA-256 is unavailable; getSignatureHashes skips this null rather than
        // adding it.
        return null
    }

    companion object {
        @JvmField
        val TAG = DeviceInfoProvider::class.java.simpleName
    }
}
