/*
 * Exposes Bundle.putBinder as a static call that passes the binder through unchanged.
 */
package app.bundle2

import android.os.Bundle
import android.os.IBinder

object BundleBinderHelper {

	@JvmStatic
	fun putBinder(bundle: Bundle, key: String, value: IBinder?) {
		bundle.putBinder(key, value)
	}
}
