package app.window

import android.view.View
import android.view.WindowManager
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

// Utility functions for working with Android Window flags

/**
 * Default test tag, "DEFAULT_TEST_TAG" when none is provided
 */
val defaultTestTag: ProvidableCompositionLocal<String> = compositionLocalOf { "DEFAULT_TEST_TAG" }

/**
 * Returns whether the root window of this view has FLAG_SECURE set
 */
fun View.isSecureWindow(): Boolean {
    // Check if the root window has FLAG_SECURE set
    val rootWindow = rootView.layoutParams
    // Only a WindowManager.LayoutParams carries window flags. A root view held by an ordinary
    // ViewGroup or with no params yet skips the check and falls through to false.
    if (rootWindow is WindowManager.LayoutParams) {
        // A bitwise test, so other flags set on the same window do not affect the result.
        if (rootWindow.flags and WindowManager.LayoutParams.FLAG_SECURE != 0) {
            return true
        }
    }

    // No root params of the window kind means the window is not treated as secure.
    return false
}
