/*
 * Static wrappers that forward Size and SizeF values, null included, to the matching Bundle put
 * methods.
 */
package app.bundle2

import android.os.Bundle
import android.util.Size
import android.util.SizeF

object BundleSizeHelper {

	@JvmStatic
	fun putSize(bundle: Bundle, key: String, size: Size?) {
		bundle.putSize(key, size)
	}

	@JvmStatic
	fun putSizeF(bundle: Bundle, key: String, sizeF: SizeF?) {
		bundle.putSizeF(key, sizeF)
	}
}
