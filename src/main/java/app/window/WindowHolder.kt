package app.window

import android.view.Window

/**
 * Interface for objects that hold a reference to a window
 */
interface WindowHolder {
    /**
     * Read-only, so implementers decide whether the same Window is returned on every access.
     */
    val window: Window
}
