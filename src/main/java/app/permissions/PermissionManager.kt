/*
 * Pairs each outgoing permission request with a code in one process-wide registry, so the system's
 * later answer reaches the callback that asked. Callers build a Request with request(), attach a
 * callback, then start it from a fragment or an activity. Starting registers the Request under the
 * next code before asking the system. When the answer comes back, the companion removes the entry
 * for that code, and the Request sorts each returned name and calls the callback once.
 */
package app.permissions

import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment

/**
 * Asks the system for runtime permissions and sorts the answer: granted, refused (may be asked
 * again), refused for good (the system no longer shows the prompt), and everything requested.
 * The screen that started a request passes its onRequestPermissionsResult to
 * onRequestPermissionsResult here.
 */
class PermissionManager private constructor() {

    fun interface Callback {
        fun onResult(
            granted: ArrayList<Permission>,
            denied: ArrayList<Permission>,
            permanentlyDenied: ArrayList<Permission>,
            requested: ArrayList<Permission>
        )
    }

    inner class Request(private val permissions: Array<out Permission>) {
        private var callback: Callback? = null

        fun withCallback(callback: Callback): Request {
            this.callback = callback
            return this
        }

        fun start(fragment: Fragment) {
            // The Request is registered before the system is asked, so its entry already exists
            // when the answer arrives.
            val code = register(this)
            @Suppress("DEPRECATION")
            fragment.requestPermissions(permissions.map { it.toString() }.toTypedArray(), code)
        }

        fun start(activity: Activity) {
            ActivityCompat.requestPermissions(activity, permissions.map { it.toString() }.toTypedArray(), register(this))
        }

        internal fun deliver(activity: Activity?, names: Array<out String>, results: IntArray) {
            val granted = ArrayList<Permission>()
            val denied = ArrayList<Permission>()
            val permanentlyDenied = ArrayList<Permission>()
            names.forEachIndexed { i, name ->
                val permission = Permission.fromManifestPermission(name)
                when {
                    // getOrNull treats a missing result for a name as not granted instead of
                    // throwing.
                    results.getOrNull(i) == PackageManager.PERMISSION_GRANTED -> granted.add(permission)
                    // Without an activity the rationale cannot be checked, so every refusal lands
                    // in permanentlyDenied. A fragment that is no longer attached passes a null
                    // activity.
                    activity != null && ActivityCompat.shouldShowRequestPermissionRationale(activity, name) -> denied.add(permission)
                    else -> permanentlyDenied.add(permission)
                }
            }
            // requested holds the permissions this Request was built with, not the names the
            // system returned. With no callback set, the answer is dropped.
            callback?.onResult(granted, denied, permanentlyDenied, ArrayList(permissions.toList()))
        }
    }

    private val pending = HashMap<Int, Request>()

    private var nextCode = FIRST_CODE

    private fun register(request: Request): Int {
        val code = nextCode
        // Codes cycle through 4200 to 4299. After 4299 the next code is 4200 again, and a request
        // still pending under that code is replaced in the map.
        nextCode = if (nextCode >= LAST_CODE) FIRST_CODE else nextCode + 1
        pending[code] = request
        return code
    }

    fun request(vararg permissions: Permission): Request = Request(permissions)

    companion object {
        private const val FIRST_CODE = 4200
        private const val LAST_CODE = 4299

        private val INSTANCE = PermissionManager()

        @JvmStatic
        fun getInstance(): PermissionManager = INSTANCE

        /** Hands a system answer to the request that asked; answers to other requests are ignored. */
        @JvmStatic
        fun onRequestPermissionsResult(fragment: Fragment, requestCode: Int, permissions: Array<out String>, grantResults: IntArray) =
            onRequestPermissionsResult(fragment.activity, requestCode, permissions, grantResults)

        @JvmStatic
        fun onRequestPermissionsResult(activity: Activity?, requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
            // remove() lets each answer be delivered once. An unknown or already used code yields
            // null, and nothing runs.
            INSTANCE.pending.remove(requestCode)?.deliver(activity, permissions, grantResults)
        }
    }
}
