/*
 * Forwards to ContextCompat.getDrawable with its two arguments swapped and returns whatever that
 * call returns.
 */
package utils

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

/**
 * Resource lookups taking the resource id first.
 */
object ResourceUtils {
    fun getDrawable(resId: Int, context: Context): Drawable? = ContextCompat.getDrawable(context, resId)
}
